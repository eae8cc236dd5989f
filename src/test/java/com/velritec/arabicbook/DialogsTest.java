/*
 * Checks the dialogs and outside links of the main screen: the exit dialog, the about dialog, the
 * share chooser and the Facebook page. Each test starts on the main screen with the cookies notice
 * answered, presses dialog buttons directly, and idles the main looper so that posted work runs.
 * Steps that leave the app are wrapped in endsTheApp, which reports a System.exit call instead of
 * letting it stop the test run.
 */
package com.velritec.arabicbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.velritec.arabicbooklib.Facebook;
import com.velritec.arabicbooklib.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class DialogsTest extends RunningApp {

	/**
	 * Package id expected in both the market and the web store links.
	 */
	private static final String PACKAGE = "com.velritec.arabicbook.recipesvarietyofcuisine";

	@Before
	public void startOnTheMainScreen() {
		start();
	}

	private AlertDialog exitDialog() {
		// Back on the main screen opens the exit dialog, which is then the latest AlertDialog.
		activity.onBackPressed();
		idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void exitDestroysTheBannerAndEndsTheApp() {
		final AlertDialog dialog = exitDialog();
		assertEquals(activity.getString(R.string.main_exit_title_enjoy), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.main_exit_rate_question), shadowOf(dialog).getMessage().toString());

		// The positive button exits through System.exit; after it, the last child of the screen is
		// no longer the banner.
		assertTrue(endsTheApp(() -> press(dialog, AlertDialog.BUTTON_POSITIVE)));
		assertNull(banner());
	}

	@Test
	public void rateAndExitOpensTheStoreAppThenEndsTheApp() {
		final AlertDialog dialog = exitDialog();
		// The neutral button also exits, but first starts a market: link; getNextStartedActivity
		// reads that start after the exit has been caught.
		assertTrue(endsTheApp(() -> press(dialog, AlertDialog.BUTTON_NEUTRAL)));
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
	}

	@Test
	public void aboutRatesOnTheWebStoreWhereNothingHandlesMarketThenEndsTheApp() {
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only a browser resolves the web store link, and checkActivities makes Robolectric throw
		// for intents that nothing resolves, so the market: link fails and the app must fall back
		// to the https address.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		click(R.id.imageView_about);
		final AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.app_name), shadowOf(about).getTitle().toString());
		assertEquals(activity.getString(R.string.about), shadowOf(about).getMessage().toString());

		// The about dialog's negative button rates and exits; the intent it started must carry the
		// web store address.
		assertTrue(endsTheApp(() -> press(about, AlertDialog.BUTTON_NEGATIVE)));
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void shareOffersTheAppAndItsStoreLink() {
		click(R.id.imageView_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		String appName = activity.getString(R.string.app_name);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.main_share) + " " + appName,
				chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the send intent as EXTRA_INTENT; that intent carries plain text with
		// the app name and the web store link.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(appName));
		assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
	}

	@Test
	public void facebookOpensThePublishersPage() {
		Facebook.goToFacebook(activity);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("http://social.example/Example.Projects", page.getDataString());
	}
}
