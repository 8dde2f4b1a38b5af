/*
 * Finishes an interstitial load that the AdShower started, by writing the result into that
 * AdShower's interstitialAd field. That field is the only state the two share.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.AdShower;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Logger;

/**
 * Keeps a loaded interstitial in its AdShower, so displayInterstitial shows it.
 */
public class AdShowerLoadCallback extends InterstitialAdLoadCallback
{
    public final AdShower adShower;

    public AdShowerLoadCallback(AdShower adShower)
    {
        this.adShower = adShower;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd)
    {
        adShower.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error)
    {
        // Clearing the field on failure drops any ad kept from an earlier load, so a failed load
        // always leaves null behind.
        adShower.interstitialAd = null;
        Logger.Error(adShower.tag, "Interstitial ad failed: " + error.getMessage());
    }
}
