/*
 * Holds one interstitial ad and keeps it ready for display. The constructor only configures the
 * ad, so loadNewInterstitial must be called once before displayInterstitial can show anything.
 * After that, each close starts loading the next ad with the request captured at construction.
 */
package com.velritec.arabicbooklib;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivityAdsInterstitial {
    private InterstitialAd interstitial;

    /**
     * This class handles interstitial ads
     *
     */
    public MainActivityAdsInterstitial(Activity activity, String admobID, final AdRequest adRequest){

        //Create the interstitial ad
        //Activate a listener on the interstitial ad
        interstitial = new InterstitialAd(activity);

        interstitial.setAdUnitId(admobID);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                //Start loading the next interstitial
                loadNewInterstitial(adRequest);
            }
        });

    }




    public void loadNewInterstitial(AdRequest adRequest){
        // Skips the request while an ad is already loaded, so repeated calls don't replace an ad
        // that is waiting to be shown.
        if (!interstitial.isLoaded()){
            interstitial.loadAd(adRequest);
        }
    }

    public void displayInterstitial() {

        if (interstitial.isLoaded()) {
            interstitial.show();
        }

    }
}
