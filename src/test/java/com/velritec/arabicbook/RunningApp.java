package com.velritec.arabicbook;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.velritec.arabicbooklib.R;
import com.velritec.arabicbooklib.string.GenericValues;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

/**
 * The app started in Robolectric as Android starts it, and the steps a person takes in it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	/** Starts the app for a user who has already answered the cookies notice. */
	protected void start() {
		RuntimeEnvironment.getApplication()
				.getSharedPreferences(GenericValues.TAG_VELRITEC_SHARED_PREFERENCES, Context.MODE_PRIVATE)
				.edit().putBoolean(GenericValues.TAG_IS_FIRST_RUN, false).commit();
		open();
	}

	/** Starts the app as Android starts it from the launcher. */
	protected void open() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void click(int viewId) {
		activity.findViewById(viewId).performClick();
		idle();
	}

	protected ViewPager pager() {
		return (ViewPager) activity.findViewById(R.id.pager);
	}

	/** The banner at the foot of the screen, or null when there is none. */
	protected AdView banner() {
		ViewGroup parent = (ViewGroup) activity.findViewById(R.id.screen_parent);
		View last = parent.getChildAt(parent.getChildCount() - 1);
		return last instanceof AdView ? (AdView) last : null;
	}

	/** Runs a step and tells whether it ended the app through System.exit. */
	protected static boolean endsTheApp(Runnable step) {
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
		try {
			step.run();
			return false;
		} catch (SecurityException exit) {
			return true;
		} finally {
			System.setSecurityManager(previous);
		}
	}

	/** Whether the image view shows the bitmap of the given drawable. */
	protected boolean shows(View view, int drawableId) {
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeResource(activity.getResources(), drawableId));
	}

	/** Home icon, Back enabled or not, Next enabled or not. */
	protected boolean iconsAre(int homeId, boolean backEnabled, boolean nextEnabled) {
		return shows(activity.findViewById(R.id.imageView_home_toc), homeId)
				&& shows(activity.findViewById(R.id.imageView_back),
						backEnabled ? R.drawable.icon_back : R.drawable.icon_back_disabled)
				&& shows(activity.findViewById(R.id.imageView_next),
						nextEnabled ? R.drawable.icon_next : R.drawable.icon_next_disabled);
	}
}
