/*
 * Initializes the Mobile Ads SDK once at process start, before any activity asks AdShower for ads.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
    }
}
