/*
 * Sends Firebase Analytics events that combine a category key with a click value, both as the
 * event name and as a single bundle parameter.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    public static void appButtonsClick(Context context, String appClickType) {
        logKeyValueEvent(context, "app_buttons_click", appClickType);
    }

    public static void buttonsClick(Context context, String clickType) {
        logKeyValueEvent(context, "buttons_click", clickType);
    }

    public static void logKeyValueEvent(Context context, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // For example, buttons_click with copy logs the event buttons_click_copy with bundle entry
        // buttons_click=copy.
        analytics.logEvent(key + "_" + value, bundle);
    }

}
