/*
 * Runs a book reader with two screens: a start screen with start, share and about buttons, and a
 * chapter screen holding a ViewPager of pages. The adapter receives a table-of-contents fragment
 * and a last-page fragment. The home/TOC, back and next buttons move the pager and switch the
 * button bitmaps between three states: at the contents page, in the middle, and at the end of the
 * book. Through ActivityInterface the activity exposes page counts, chapter resources, the ad
 * helper, an interstitial countdown and the reading index to other code. The ad helper is built
 * last in onCreate, and the lifecycle callbacks forward to it.
 */
package com.velritec.arabicbook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velritec.arabicbooklib.AboutDialog;
import com.velritec.arabicbooklib.ExitTheApp;
import com.velritec.arabicbooklib.MainActivityAds;
import com.velritec.arabicbooklib.MyShareIntent;
import com.velritec.arabicbooklib.R;
import com.velritec.arabicbooklib.fragment.FragmentPageLast;
import com.velritec.arabicbooklib.fragment.FragmentPageTOC;
import com.velritec.arabicbooklib.fragment.SectionsPagerAdapter;
import com.velritec.arabicbooklib.inter.ActivityInterface;
import com.velritec.arabicbooklib.string.GenericValues;

public class MainActivity extends FragmentActivity implements
		ActivityInterface {

	public static MainActivity mainActivity;

	private LinearLayout screen_main;
	private LinearLayout screen_chapters;

	private MyShareIntent myShareIntent;

	private ImageView imageView_start;
	private ImageView imageView_share;
	private ImageView imageView_about;
	private ImageView imageView_home_toc;
	private ImageView imageView_back;
	private ImageView imageView_next;

	private Bitmap bitmap_home;
	private Bitmap bitmap_toc;
	private Bitmap bitmap_back;
	private Bitmap bitmap_back_disabled;
	private Bitmap bitmap_next;
	private Bitmap bitmap_next_disabled;

	private static final String siteUrl = "file:///android_asset/html_pages/html_chapter_";

	private MainActivityAds mainActivityAds;

	SectionsPagerAdapter mSectionsPagerAdapter;
	private ViewPager mViewPager;

	private Fragment fragmentPageTOC;

	private String chapterText = "";

	@Override
	protected void onStart() {
		super.onStart();

		// Ask the user about cookies
		final SharedPreferences settings = this.getSharedPreferences(
				GenericValues.TAG_VELRITEC_SHARED_PREFERENCES, MODE_PRIVATE);

		// The notice appears on every start while the flag is still true. Only the neutral button
		// clears it, so closing the dialog another way brings it back on the next onStart.
		if (settings.getBoolean(GenericValues.TAG_IS_FIRST_RUN, true)) {
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.cookies))
					.setMessage(
							getResources().getString(R.string.cookies_description))
					.setNeutralButton(
							getResources().getString(R.string.cookies_understand),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// commit() writes to disk synchronously, so the flag is stored
									// before the click handler returns.
									settings.edit()
											.putBoolean(
													GenericValues.TAG_IS_FIRST_RUN,
													false).commit();
								}
							}).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_main);

		mainActivity = new MainActivity();

		myShareIntent = new MyShareIntent(this);

		// All six button bitmaps are decoded once here. The image-control methods then only swap
		// among them and never decode again.
		bitmap_home = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_home);
		bitmap_toc = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_toc);
		bitmap_back = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_back);
		bitmap_back_disabled = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_back_disabled);
		bitmap_next = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_next);
		bitmap_next_disabled = BitmapFactory.decodeResource(getResources(),
				R.drawable.icon_next_disabled);

		// Find Views
		screen_main = (LinearLayout) findViewById(R.id.screen_main);
		screen_chapters = (LinearLayout) findViewById(R.id.screen_chapters);

		/******************************* Start image Click Listener *******************************/
		imageView_start = (ImageView) findViewById(R.id.imageView_start);
		// Resets the arrows and starts an interstitial load when the chapter screen opens. This
		// relies on mainActivityAds being assigned at the end of onCreate, before any click can
		// arrive.
		imageView_start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				controlImagesReset();
				screen_main.setVisibility(View.GONE);
				screen_chapters.setVisibility(View.VISIBLE);
				mainActivityAds.loadNewInterstitial();
			}
		});

		/******************************* Share image Click Listener *******************************/
		imageView_share = (ImageView) findViewById(R.id.imageView_share);
		imageView_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myShareIntent.startActivity();
			}
		});

		/******************************* About image Click Listener *******************************/
		imageView_about = (ImageView) findViewById(R.id.imageView_about);
		imageView_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AboutDialog.showAbout(MainActivity.this, getResources()
						.getString(R.string.app_name), getResources()
						.getString(R.string.about));
			}
		});

		/******************************* Home/TOC image Click Listener *******************************/
		imageView_home_toc = (ImageView) findViewById(R.id.imageView_home_toc);
		// On the contents page (index 0) this leaves the chapter screen and shows the
		// interstitial. On any other page it restores the first-page images and jumps back to
		// index 0.
		imageView_home_toc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mViewPager.getCurrentItem() == 0) {
					mainActivityAds.displayInterstitial();
					screen_main.setVisibility(View.VISIBLE);
					screen_chapters.setVisibility(View.GONE);
				} else {
					controlImagesReset();
					returnToTOC();
				}
			}
		});

		/******************************* Back Arrow image Click Listener *******************************/
		imageView_back = (ImageView) findViewById(R.id.imageView_back);
		// inMiddlePages is only false at the two ends, so middle images are set once on leaving an
		// end, not on every step. Example: from the last page (21), back first enables both
		// arrows, then moves to 20. From page 1, back moves to 0 and controlImagesReset disables
		// the back arrow again.
		imageView_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mViewPager.getCurrentItem() > 0) {
					if (!inMiddlePages)
						controlImagesMiddlePages();
					mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
					if (mViewPager.getCurrentItem() == 0)
						controlImagesReset();
				}
			}
		});

		/******************************* Next Arrow image Click Listener *******************************/
		imageView_next = (ImageView) findViewById(R.id.imageView_next);
		imageView_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With 22 tabs the valid indexes are 0 to 21. Next works only below 21, and when
				// it lands on 21 the end-of-book images disable the next arrow.
				if (mViewPager.getCurrentItem() < TOTAL_TABS - 1) {
					if (!inMiddlePages)
						controlImagesMiddlePages();
					mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
					if (mViewPager.getCurrentItem() == TOTAL_TABS - 1)
						controlImagesEndOfBook();
				}
			}
		});

		// Create the adapter that will return a fragment for each page
		mSectionsPagerAdapter = new SectionsPagerAdapter(this,
				getSupportFragmentManager());

		// Setup viewPager
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);

		// Table of contents page
		fragmentPageTOC = new FragmentPageTOC(this);
		((FragmentPageTOC) fragmentPageTOC).setViewPager(mViewPager);

		Fragment fragmentPageLast = new FragmentPageLast();

		mSectionsPagerAdapter.setFragmentPages(fragmentPageTOC,
				fragmentPageLast);

		LinearLayout screen_parent = (LinearLayout) findViewById(R.id.screen_parent);
		// Ten keyword strings come from the recipes package's R class. They are passed to the ad
		// helper together with the key array from the library resources.
		String[] adKeywords = {
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_01),
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_02),
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_03),
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_04),
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_05),
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_06),
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_07),
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_08),
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_09),
				getResources().getString(com.velritec.arabicbook.recipesvarietyofcuisine.R.string.admob_keyWord_10) };
		mainActivityAds = new MainActivityAds(this, screen_parent,
				getResources().getStringArray(R.array.AdKeys_01), adKeywords);
	}

	@Override
	public MainActivityAds getMainActivityAds() {
		return mainActivityAds;
	}

	/**
	 * Starts at the library's page threshold. Other code reads and rewrites it through the
	 * interface getter and setter to count down toward an interstitial.
	 */
	private int counterToDisplayInterstitial = GenericValues.TOTAL_PAGES_UNTIL_DISPLAY_INTERSTITIAL;

	@Override
	public int getCurrentInterstitialCountDown() {
		return counterToDisplayInterstitial;
	}

	@Override
	public void setCurrentInterstitialCountDown(int countDown) {
		counterToDisplayInterstitial = countDown;
	}

	@Override
	public int getTotalPages() {
		return TOTAL_PAGES;
	}

	@Override
	public int getTotalTabs() {
		return TOTAL_TABS;
	}

	/**
	 * Returns resource ids, not positions: a string id for the first chapter's title and a
	 * drawable id for its image.
	 */
	@Override
	public int getChapterOneTitleIndex() {
		return com.velritec.arabicbook.recipesvarietyofcuisine.R.string.button_chapter_01;
	}

	@Override
	public int getChapterOneImageIndex() {
		return com.velritec.arabicbook.recipesvarietyofcuisine.R.drawable.img_01;
	}

	/**
	 * Only stored here; callers set and read it through the interface.
	 */
	private int currentChapterIndex = 0;

	@Override
	public int getCurrentReadingChapterIndex() {
		return currentChapterIndex;
	}

	@Override
	public void setCurrentReadingChapterIndex(int currentChapterIndex) {
		this.currentChapterIndex = currentChapterIndex;
	}

	@Override
	public String getChapterName(int chapter_index) {
		return getString(chapter_index);
	}

	public String getCurrentlyLoadedChapterText() {
		return chapterText;
	}

	@Override
	public String getSiteURL() {
		return siteUrl;
	}

	/**
	 * Returning false keeps the options menu from being shown.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return false;
	}

	/**
	 * On the start screen, back exits the app. On the chapter screen it leaves for the start
	 * screen from index 0 with an interstitial, and from any other page it jumps to the contents
	 * page.
	 */
	@Override
	public void onBackPressed() {
		if (screen_main.getVisibility() == View.VISIBLE) {
			ExitTheApp.exitTheApp(this);
		} else {
			if (mViewPager.getCurrentItem() == 0) {
				mainActivityAds.displayInterstitial();
				screen_main.setVisibility(View.VISIBLE);
				screen_chapters.setVisibility(View.GONE);
			} else {
				returnToTOC();
			}
		}
	}

	/**
	 * State for the contents page: home icon, back disabled, next enabled, and inMiddlePages
	 * cleared so the next arrow press switches to middle images.
	 */
	@Override
	public void controlImagesReset() {
		inMiddlePages = false;
		imageView_home_toc.setImageBitmap(bitmap_home);

		setBackButtonImageEnabled(false);
		setNextButtonImageEnabled(true);
	}

	/**
	 * State for any page strictly between the contents page and the last page: TOC icon with both
	 * arrows enabled.
	 */
	@Override
	public void controlImagesMiddlePages() {
		inMiddlePages = true;
		imageView_home_toc.setImageBitmap(bitmap_toc);

		setBackButtonImageEnabled(true);
		setNextButtonImageEnabled(true);
	}

	/**
	 * inMiddlePages is cleared here as well, so the next back press from the last page restores
	 * the middle images.
	 */
	@Override
	public void controlImagesEndOfBook() {
		inMiddlePages = false;
		imageView_home_toc.setImageBitmap(bitmap_toc);

		setBackButtonImageEnabled(true);
		setNextButtonImageEnabled(false);
	}

	private void setBackButtonImageEnabled(boolean enabled) {
		if (enabled)
			imageView_back.setImageBitmap(bitmap_back);
		else
			imageView_back.setImageBitmap(bitmap_back_disabled);
	}

	private void setNextButtonImageEnabled(boolean enabled) {
		if (enabled)
			imageView_next.setImageBitmap(bitmap_next);
		else
			imageView_next.setImageBitmap(bitmap_next_disabled);
	}

	/**
	 * Number of chapter pages; TOTAL_TABS is derived from it, giving 22 pager items in total.
	 */
	private final int TOTAL_PAGES = 20;
	// Chapter pages plus the table of contents and the last page
	private final int TOTAL_TABS = TOTAL_PAGES + 2;
	private boolean inMiddlePages = false;

	/**
	 * Only moves the pager to index 0; the button images are left as they are.
	 */
	public void returnToTOC() {
		mViewPager.setCurrentItem(0);
	}

	// Override activity-lifecycle
	@Override
	protected void onResume() {
		super.onResume();

		// Lets the ad view resume together with the activity.
		mainActivityAds.resumeAdView();
	}

	@Override
	protected void onPause() {
		super.onPause();

		mainActivityAds.pauseAdView();
	}

	@Override
	public void onDestroy() {
		// The ad view is destroyed first, then the whole process is ended.
		mainActivityAds.destroyAdView();

		System.exit(0);

		super.onDestroy();
	}

	@Override
	public void myOnResume() {
		onResume();
	}

	@Override
	public void myOnPause() {
		onPause();
	}

	@Override
	public void myOnDestroy() {
		onDestroy();
	}
}
