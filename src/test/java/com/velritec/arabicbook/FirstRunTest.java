/*
 * Checks the first-run cookies notice. The main screen and banner show beneath it, only its
 * neutral button stores the answer, and any other way of closing it brings it back on the next
 * start. The tests use open() rather than start(), so the first-run flag is left unset.
 */
package com.velritec.arabicbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.velritec.arabicbooklib.R;
import com.velritec.arabicbooklib.string.GenericValues;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class FirstRunTest extends RunningApp {

	@Test
	public void mainScreenOpensUnderTheCookiesNoticeUntilItsButtonIsPressed() {
		open();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.screen_main).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.screen_chapters).getVisibility());
		assertNotNull(banner());
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.cookies), shadowOf(notice).getTitle().toString());

		// The neutral button must write false under the first-run flag.
		notice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(activity.getSharedPreferences(GenericValues.TAG_VELRITEC_SHARED_PREFERENCES, Context.MODE_PRIVATE)
				.getBoolean(GenericValues.TAG_IS_FIRST_RUN, true));

		open();
		// The second open adds no dialog, so only the first notice is counted.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void noticeClosedAnotherWayShowsAgainOnTheNextStart() {
		open();
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();

		open();
		// Cancelling stored no answer, so the notice shows again, making two.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}
}
