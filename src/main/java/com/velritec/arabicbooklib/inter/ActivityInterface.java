/*
 * Contract the hosting activity fulfils: chapter titles and image indices, the current reading
 * chapter, image controls for start, middle and end pages, ad access and lifecycle hooks.
 */
package com.velritec.arabicbooklib.inter;

import com.velritec.arabicbooklib.MainActivityAds;

public interface ActivityInterface {
	
	public String getChapterName(int index);
	public int getChapterOneTitleIndex();
	public int getChapterOneImageIndex();

	public int getCurrentReadingChapterIndex();
	public void setCurrentReadingChapterIndex(int num);
	
	public void controlImagesEndOfBook();
	public void controlImagesReset();
	public void controlImagesMiddlePages();
	
	/**
	 * The interstitial countdown is kept on the activity, and callers read and write it through
	 * this getter and setter pair.
	 */
	public int getCurrentInterstitialCountDown();
	public void setCurrentInterstitialCountDown(int num);
	
	public int getTotalPages(); 
	
	public String getSiteURL();

	 public MainActivityAds getMainActivityAds();
	 public void myOnPause();
	 public void myOnResume();
	 public void myOnDestroy();
	 
	 public int getTotalTabs();

}
