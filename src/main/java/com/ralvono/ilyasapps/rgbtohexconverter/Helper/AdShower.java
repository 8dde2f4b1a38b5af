/*
 * Shows Google Mobile Ads interstitial and adaptive banner ads for the given activity. Ad unit ids
 * come from string resources. loadIntersitialAd starts an asynchronous load whose callback
 * receives this AdShower. displayInterstitial then shows whatever ad is in interstitialAd, so it
 * does nothing until that field has been set. Every ad call is wrapped so that exceptions are sent
 * to Logger instead of propagating.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralvono.ilyasapps.rgbtohexconverter.R;

import com.ralvono.ilyasapps.rgbtohexconverter.AdShowerBannerListener;
import com.ralvono.ilyasapps.rgbtohexconverter.AdShowerLoadCallback;

public class AdShower {

    public final Context context;
    public final Activity activity;
    /**
     * Public so the load callback, which is handed this instance, can set it; it stays null until
     * then.
     */
    public InterstitialAd interstitialAd;
    public final String tag = "AdShower";

    public AdShower(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadIntersitialAd()
    {
        try {
            String adUnitId = context.getResources().getString(R.string.intertitial_ad_unit_id);
            Logger.Info(tag,adUnitId);
            // The load finishes later, so interstitialAd is not yet set when this method returns.
            InterstitialAd.load(context,adUnitId, new AdRequest.Builder().build(), new AdShowerLoadCallback(this));
        } catch (Exception exception) {
            Logger.Error(tag, exception);
        }
    }


    public void displayInterstitial()
    {
        try {
            // Without this check, calling show before a load succeeds would throw; now that call
            // is just skipped.
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
        } catch (Exception exception) {
            Logger.Error(tag, exception);
        }
    }

    /**
     * Converts the screen width to density-independent pixels for the adaptive banner size, e.g.
     * 1080 px at density 2.75 gives 392.
     */
    public int getScreenWidth() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        return (int) (adWidthPixels / displayMetrics.density);
    }

    public void showBannerAd(AdView adView) {
        try {
            Logger.Info(tag, context.getResources().getString(R.string.banner_ad_unit_id));
            // The adaptive size depends on the current orientation, so it is computed each time a
            // banner is set up.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, getScreenWidth());
            adView.setAdUnitId(context.getResources().getString(R.string.banner_ad_unit_id));
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The listener is given this AdShower so banner events can reach the same logging and
            // context.
            adView.setAdListener(new AdShowerBannerListener(this));
        } catch (Exception exception) {
            Logger.Error(tag, exception);
        }
    }

}
