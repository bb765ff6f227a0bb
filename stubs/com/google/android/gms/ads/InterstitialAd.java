// Stand-in for Google Mobile Ads, which no registry serves. There is no ad server here, so no ad
// ever loads: loadAd() only keeps the request, which nothing answers; isLoaded() is always false
// and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private AdRequest adRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing, unlike the real SDK.
     */
    public void show() {
    }
}
