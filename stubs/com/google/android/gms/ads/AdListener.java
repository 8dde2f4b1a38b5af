package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: hears a banner's load or failure. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
