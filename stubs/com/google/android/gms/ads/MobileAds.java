// Stand-in for Google Mobile Ads, which no registry serves. There is no ad server here: it only
// lets the app's code run, and no ad is ever fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
