/*
 * Checks reading the book. The start button opens the chapters screen on pager item 0, the table
 * of contents, followed by twenty chapter items and the end-of-book item 21. The tests cover the
 * contents rows, each chapter's WebView asset and title, the Next, Back and Home buttons with
 * their icons, the device Back key, restoring saved state, and the last page's link. Every test
 * begins with the notice answered and the start button clicked.
 */
package com.velritec.arabicbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerTitleStrip;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.velritec.arabicbooklib.R;
import com.velritec.arabicbooklib.string.GenericValues;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ReadingTest extends RunningApp {

	@Before
	public void startReading() {
		start();
		click(R.id.imageView_start);
	}

	@Test
	public void startShowsTheContentsWithTheirIcons() {
		assertEquals(View.GONE, activity.findViewById(R.id.screen_main).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_chapters).getVisibility());
		// Item 0 is the contents: the home icon shows, Back is disabled and Next is enabled.
		assertEquals(0, pager().getCurrentItem());
		assertTrue(iconsAre(R.drawable.icon_home, false, true));
	}

	@Test
	public void contentsListEveryChapterAndOpenTheTappedOne() {
		ListView list = (ListView) activity.findViewById(R.id.listView_TOC);
		// There are twenty rows, and chapter n is pager item n, since item 0 holds the contents.
		assertEquals(20, list.getAdapter().getCount());
		for (int row : new int[] {0, 8, 9, 19}) {
			View view = list.getAdapter().getView(row, null, list);
			// Row 8, for example, must read "09 - " plus button_chapter_01 + 8 and show img_01 +
			// 8, which relies on those ids being consecutive.
			String number = String.format("%02d", row + 1);
			assertEquals(number + " - " + activity.getString(R.string.button_chapter_01 + row),
					((TextView) view.findViewById(R.id.chapter_name)).getText().toString());
			assertTrue(shows(view.findViewById(R.id.chapter_image), R.drawable.img_01 + row));
		}

		// Tapping row 6, chapter 07, moves the pager to item 7.
		list.performItemClick(null, 6, 6);
		idle();
		assertEquals(7, pager().getCurrentItem());
	}

	/** The URL that the WebView of pager item n has loaded. */
	private String loadedUrl(int item) {
		// Uses the support FragmentPagerAdapter's tag form, android:switcher:<pager id>:<item>;
		// the fragment exists only after the pager has created that item, so callers set the item
		// and idle first.
		View page = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + item).getView();
		return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
	}

	@Test
	public void chapterPageLoadsItsAssetUnderItsTitle() throws Exception {
		pager().setCurrentItem(7);
		idle();
		assertEquals("file:///android_asset/html_pages/html_chapter_07.html", loadedUrl(7));
		// The asset itself must contain the chapter's title, read as UTF-8.
		try (InputStream asset = activity.getAssets().open("html_pages/html_chapter_07.html")) {
			String html = new String(asset.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(html.contains(activity.getString(R.string.button_chapter_07)));
		}
		// Child 1 of the title strip shows the current title: two digits, a dot and the chapter
		// name.
		PagerTitleStrip strip = (PagerTitleStrip) pager().getChildAt(0);
		assertEquals("07. " + activity.getString(R.string.button_chapter_07),
				((TextView) strip.getChildAt(1)).getText().toString());
		assertEquals(GenericValues.TABLE_OF_CONTENT, pager().getAdapter().getPageTitle(0));
		assertEquals(GenericValues.END_OF_BOOK, pager().getAdapter().getPageTitle(21));
	}

	@Test
	public void nextAndBackStepOneItemWithinTheBookAndSetTheIcons() {
		// Back on item 0 stays there.
		click(R.id.imageView_back);
		assertEquals(0, pager().getCurrentItem());

		click(R.id.imageView_next);
		assertEquals(1, pager().getCurrentItem());
		assertTrue(iconsAre(R.drawable.icon_toc, true, true));

		// Twenty Next clicks go from item 1 to 21, where Next is disabled and a further click
		// stays on 21.
		for (int item = 1; item < 21; item++)
			click(R.id.imageView_next);
		assertEquals(21, pager().getCurrentItem());
		assertTrue(iconsAre(R.drawable.icon_toc, true, false));
		click(R.id.imageView_next);
		assertEquals(21, pager().getCurrentItem());

		click(R.id.imageView_back);
		assertEquals(20, pager().getCurrentItem());
		assertTrue(iconsAre(R.drawable.icon_toc, true, true));

		// The Back click right after setCurrentItem(1) must reach item 0 and restore the contents
		// icons.
		pager().setCurrentItem(1);
		click(R.id.imageView_back);
		assertEquals(0, pager().getCurrentItem());
		assertTrue(iconsAre(R.drawable.icon_home, false, true));
	}

	@Test
	public void swipingSetsTheIconsOfEachPart() {
		pager().setCurrentItem(12);
		idle();
		assertTrue(iconsAre(R.drawable.icon_toc, true, true));
		pager().setCurrentItem(21);
		idle();
		assertTrue(iconsAre(R.drawable.icon_toc, true, false));
		pager().setCurrentItem(0);
		idle();
		assertTrue(iconsAre(R.drawable.icon_home, false, true));
	}

	@Test
	public void homeButtonGoesToTheContentsThenToTheMainScreenWithTheInterstitial() {
		pager().setCurrentItem(9);
		// From a chapter, Home goes to the contents; a second press leaves for the main screen and
		// shows the interstitial.
		click(R.id.imageView_home_toc);
		assertEquals(0, pager().getCurrentItem());
		assertTrue(iconsAre(R.drawable.icon_home, false, true));

		click(R.id.imageView_home_toc);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_main).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.screen_chapters).getVisibility());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void deviceBackStepsOutOneLevelAtATime() {
		pager().setCurrentItem(9);
		// Each Back steps out one level: from chapter to contents, from contents to the main
		// screen, then to the exit dialog.
		activity.onBackPressed();
		idle();
		assertEquals(0, pager().getCurrentItem());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_chapters).getVisibility());

		activity.onBackPressed();
		idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_main).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.screen_chapters).getVisibility());

		activity.onBackPressed();
		idle();
		assertEquals(activity.getString(R.string.main_exit_title_enjoy),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void contentsAndChaptersWorkAgainWhenTheAppIsRestored() {
		pager().setCurrentItem(7);
		idle();
		Bundle saved = new Bundle();
		// The saved state feeds a new activity; the pager must come back on item 7 and reload its
		// chapter, and the contents must still open chapters.
		controller.saveInstanceState(saved);
		activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
		click(R.id.imageView_start);
		assertEquals(7, pager().getCurrentItem());
		assertEquals("file:///android_asset/html_pages/html_chapter_07.html", loadedUrl(7));

		pager().setCurrentItem(0);
		idle();
		((ListView) activity.findViewById(R.id.listView_TOC)).performItemClick(null, 2, 2);
		idle();
		assertEquals(3, pager().getCurrentItem());
	}

	@Test
	public void lastPageImageOpensTheMoreBooksAddress() {
		pager().setCurrentItem(21);
		idle();
		click(R.id.image_more_books);
		// The image on item 21 must start an ACTION_VIEW of urlMoreBooks.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(activity.getString(R.string.urlMoreBooks), started.getDataString());
	}
}
