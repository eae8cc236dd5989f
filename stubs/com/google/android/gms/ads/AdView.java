// Stand-in for AdView of Google's mobile ads SDK, which no registry here serves:
// a banner of its size's height that shows a plain placeholder naming its unit and keywords.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private AdRequest pendingRequest;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A paused banner keeps the request and loads it on resume; a destroyed one loads nothing.
     */
    public void loadAd(AdRequest adRequest) {
        if (destroyed) {
            return;
        }
        if (paused) {
            pendingRequest = adRequest;
            return;
        }
        removeAllViews();
        if (!AdRequest.isOnline(getContext())) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            return;
        }
        // Unlike the SDK's AdView, which fetches an ad from the network, this stub shows text
        // naming the unit id and keywords.
        TextView placeholder = new TextView(getContext());
        placeholder.setText("إعلان " + adUnitId + "\n" + adRequest.describe());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextSize(11);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.rgb(255, 245, 157));
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adListener.onAdLoaded();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (pendingRequest != null) {
            AdRequest adRequest = pendingRequest;
            pendingRequest = null;
            loadAd(adRequest);
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 50dp times density here, while the SDK's smart banner picks its
        // height by screen size.
        int height = Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
