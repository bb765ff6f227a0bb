// Stand-in for Google Mobile Ads, which no registry serves: an ad request, made with its Builder.
// It carries nothing, as there is no ad server here to read it.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
