package com.velritec.arabicbooklib;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Owns one banner AdView added to the given layout and one interstitial. Both use the single
 * AdRequest built in createAds.
 */
public class MainActivityAds {
    private Activity activity;
    private AdView adView;
    private AdRequest adRequest;
    private MainActivityAdsInterstitial mainActivityAdsInterstitial;

    /**
     * This class implements the following:
     * <ul>
     * <li>Banner ads</li>
     * <li>Interstitial ads</li>
     * </ul>
     *
     */
    public MainActivityAds(Activity activity, LinearLayout linearLayout, String[] admobIDs, String[] adsKeywords){

        //Pass location
        this.activity = activity;

        //Initialization will happen here
        createAds(linearLayout, admobIDs, adsKeywords );

    }

    /**
     * Creates the banner ad, the ad request and the interstitial ad
     *
     *
     */
    public void createAds(LinearLayout linearLayout, String[] admobIDs, String[] adsKeywords){



        //Create the Ad View
        adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        // admobIDs must hold at least two entries: index 0 is the banner unit and index 1 the
        // interstitial unit.
        adView.setAdUnitId(admobIDs[0]);

        //Activate a listener on the banner ad
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // Each failure schedules one more load of the same request after 5000 ms. The
                // Handler posts to the looper of the thread running this callback.
                Handler handler = new Handler();
                Runnable codeToRun = new Runnable() {
                    @Override
                    public void run() {
                        adView.loadAd(adRequest);
                    }
                };
                int delayInMilliseconds = 5000; //Try again in 5 secs
                handler.postDelayed(codeToRun, delayInMilliseconds);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });

        //Put the banner ad in the linear layout
        linearLayout.addView(adView);

        //create an ad request
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        //Add the keywords
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        // adsKeywords must hold at least ten entries. Fewer throw ArrayIndexOutOfBoundsException,
        // and any beyond index 9 are ignored.
        adRequestBuilder.addKeyword(adsKeywords[0]);
        adRequestBuilder.addKeyword(adsKeywords[1]);
        adRequestBuilder.addKeyword(adsKeywords[2]);
        adRequestBuilder.addKeyword(adsKeywords[3]);
        adRequestBuilder.addKeyword(adsKeywords[4]);
        adRequestBuilder.addKeyword(adsKeywords[5]);
        adRequestBuilder.addKeyword(adsKeywords[6]);
        adRequestBuilder.addKeyword(adsKeywords[7]);
        adRequestBuilder.addKeyword(adsKeywords[8]);
        adRequestBuilder.addKeyword(adsKeywords[9]);

        //Build the AD request
        adRequest = adRequestBuilder.build();

        //Load the actual ad
        adView.loadAd(adRequest);

        //Initialize the interstitial ad
        mainActivityAdsInterstitial = new MainActivityAdsInterstitial(activity, admobIDs[1], adRequest);

    }




    /**
     * Reuses the request built in createAds, and does nothing while an interstitial is already
     * loaded.
     */
    public void loadNewInterstitial(){
        mainActivityAdsInterstitial.loadNewInterstitial(adRequest);
    }

    public void displayInterstitial(){
        mainActivityAdsInterstitial.displayInterstitial();
    }


    //Basic ad view manipulations
    public void resumeAdView(){
        // These lifecycle calls only forward to the banner and are no-ops while adView is null.
        if (adView != null) {
            adView.resume();
        }
    }

    public void pauseAdView(){
        if (adView != null) {
            adView.pause();
        }
    }

    public void destroyAdView(){
        if (adView != null) {
            adView.destroy();
        }
    }

}
