/*
 * Static logging helpers. Info and Error write to Logcat only when Constants.IS_PRODUCTION is
 * false. Both Error overloads also send a non-fatal report to Firebase Crashlytics whatever that
 * flag is. showToast keeps at most one toast of its own on screen.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Logger {

    /**
     * Kept so the next showToast can cancel this toast before showing a new one.
     */
    public static Toast lastToast;

    public static void Info(String tag, String msg) {
        if (!Constants.IS_PRODUCTION)
            Log.i(tag, msg);
    }

    public static void Error(String tag, Exception ex) {
        try {
            String str = "Exception: " + ex.toString();
            if (!Constants.IS_PRODUCTION)
                Log.e(tag, str);
            FirebaseCrashlytics.getInstance().recordException(ex);
        } catch (Exception exception) {
            String str = exception.getMessage();
            if (!Constants.IS_PRODUCTION)
                Log.e(tag, str);
        }
    }

    public static void Error(String tag, String message) {
        try {
            String str = "Exception: " + message;
            if (!Constants.IS_PRODUCTION)
                Log.e(tag, str);
            // Wraps the message in an Exception because Crashlytics records throwables; its stack
            // trace starts inside this method.
            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
        } catch (Exception exception) {
            String str = exception.getMessage();
            if (!Constants.IS_PRODUCTION)
                Log.e(tag, str);
        }
    }

    public static void showToast(Context context, String message) {
        if (lastToast != null)
            lastToast.cancel();

        lastToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        lastToast.show();
    }

}
