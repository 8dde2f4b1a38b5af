/*
 * Waits until the screen's ad layout has been laid out before building ads. It then stores a new
 * AdShower on the BaseActivity and shows the banner in that activity's adView.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.AdShower;

/**
 * Once the ad layout is laid out, creates the screen's AdShower and shows the banner, only the first
 * time.
 */
public class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final BaseActivity baseActivity;
    public final Activity activity;

    public AdLayoutListener(BaseActivity baseActivity, Activity activity)
    {
        this.baseActivity = baseActivity;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout()
    {
        // Layout passes repeat on every relayout. Without this shared flag, each pass would build
        // another AdShower and banner.
        if (baseActivity.adLoaded) return;
        baseActivity.adLoaded = true;
        baseActivity.adShower = new AdShower(baseActivity, activity);
        baseActivity.adShower.showBannerAd(baseActivity.adView);
    }
}
