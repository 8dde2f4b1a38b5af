/*
 * Receives the banner's load outcome from the ads library callbacks. It holds only the AdShower,
 * reuses its tag, and changes no state.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.AdShower;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Logger;

/**
 * Logs the banner's load or failure.
 */
public class AdShowerBannerListener extends AdListener
{
    public final AdShower adShower;

    public AdShowerBannerListener(AdShower adShower)
    {
        this.adShower = adShower;
    }

    @Override
    public void onAdLoaded()
    {
        Logger.Info(adShower.tag, "Banner ad loaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error)
    {
        // Only the error's message goes into the log, not its code.
        Logger.Error(adShower.tag, "Banner ad failed: " + error.getMessage());
    }
}
