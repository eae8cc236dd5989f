/*
 * Checks when ads appear while reading. The interstitial shows on every fifth step between middle
 * pages, and the count restarts at either end of the book. The banner names its unit and keywords,
 * and a failed banner retries after five seconds only while the activity runs. Each test starts
 * through RunningApp with the cookies notice already answered and drives the screen by clicks and
 * looper idling.
 */
package com.velritec.arabicbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.velritec.arabicbooklib.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class AdsTest extends RunningApp {

	private boolean interstitialShowing() {
		// The interstitial appears as a Dialog, so the latest dialog shown tells whether it is up;
		// this is null before any dialog has been shown.
		Dialog latest = ShadowDialog.getLatestDialog();
		return latest != null && latest.isShowing();
	}

	private void step(int arrowId, int times) {
		for (int i = 0; i < times; i++)
			click(arrowId);
	}

	/** Four steps show no interstitial, the fifth shows it. */
	private void fifthStepShowsTheInterstitial(int arrowId) {
		step(arrowId, 4);
		assertFalse(interstitialShowing());
		click(arrowId);
		assertTrue(interstitialShowing());
	}

	@Test
	public void everyFifthNewMiddlePageShowsTheInterstitialAndClosingLoadsTheNext() {
		start();
		click(R.id.imageView_start);
		fifthStepShowsTheInterstitial(R.id.imageView_next);

		// Idling after the dismiss lets the queued close callback run, so the count must start
		// again and the fifth following step shows the interstitial again.
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		fifthStepShowsTheInterstitial(R.id.imageView_next);
	}

	@Test
	public void eitherEndOfTheBookRestartsTheCount() {
		start();
		click(R.id.imageView_start);
		// Three steps, then Home back to item 0, then four more: a count that carried over would
		// reach seven and show the interstitial, so no dialog proves it restarted.
		step(R.id.imageView_next, 3);
		click(R.id.imageView_home_toc);
		step(R.id.imageView_next, 4);
		assertFalse(interstitialShowing());

		// Item 21 is the other end; five Back steps from it reach item 16, and the fifth shows the
		// interstitial.
		pager().setCurrentItem(21);
		idle();
		fifthStepShowsTheInterstitial(R.id.imageView_back);
	}

	@Test
	public void bannerShowsItsUnitAndKeywords() {
		start();
		String shown = ((TextView) banner().getChildAt(0)).getText().toString();
		assertTrue(shown.contains(activity.getResources().getStringArray(R.array.AdKeys_01)[0]));
		// Reads the ten keywords as admob_keyWord_01 plus 0 to 9, which relies on those string ids
		// being consecutive in R.
		for (int keyword = 0; keyword < 10; keyword++)
			assertTrue(shown.contains(activity.getString(R.string.admob_keyWord_01 + keyword)));
	}

	@Test
	public void failedBannerTriesAgainAfterFiveSecondsWhileTheActivityRuns() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = connectivity.getActiveNetworkInfo();
		ShadowConnectivityManager network = shadowOf(connectivity);
		// With no active network the first banner load fails, so the banner starts with no child.
		network.setActiveNetworkInfo(null);
		start();
		assertEquals(0, banner().getChildCount());

		network.setActiveNetworkInfo(connected);
		// 4.9 s after the failure is still short of the five-second retry.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertEquals(0, banner().getChildCount());
		// The retry falls due at 5 s while the activity is paused; the banner must stay empty
		// until resume, when exactly one view appears.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, banner().getChildCount());
		controller.resume();
		assertEquals(1, banner().getChildCount());
	}
}
