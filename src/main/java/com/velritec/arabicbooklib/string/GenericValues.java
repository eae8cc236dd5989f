/*
 * Shared constants for the book app: preference keys, fixed Arabic headings, splash and
 * interstitial settings, publisher links and ad network labels.
 */
package com.velritec.arabicbooklib.string;

public class GenericValues {
	/**
	 * Preference file name and first-run key. Renaming either points reads at a different entry,
	 * so values saved under the old name are no longer found.
	 */
	public static final String TAG_VELRITEC_SHARED_PREFERENCES = "tag_TwayeshsharedPreferences";
	public static final String TAG_IS_FIRST_RUN = "tag_isFirstRun";

	
	public static final String TABLE_OF_CONTENT = "فهرس المحتويات";
	public static final String END_OF_BOOK = "نهاية الكتاب";

	public static final int SPLASH_TIME = 1000;
	/**
	 * Pages to turn before an interstitial is due.
	 */
	public final static int TOTAL_PAGES_UNTIL_DISPLAY_INTERSTITIAL = 5;

	public final static String URL_FACEBOOK = "http://www.facebook.com/Sample.Publisher";
	public final static String URL_GOOGLE_PLAY_APP = "market://search?q=pub:Sample+Publisher";
	public final static String URL_GOOGLE_PLAY_WEB = "https://play.google.com/store/apps/developer?id=Sample+Publisher";
	public final static String URL_VELRITEC_PROJECTS = "http://publisher.example/";

	public final static String AD_SOURCE_ADMOB = "AdMob";
	public final static String AD_SOURCE_FACEBOOK = "Facebook";


}
