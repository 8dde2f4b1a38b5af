package com.google.firebase.crashlytics;

import android.util.Log;

/** Stand-in for Firebase Crashlytics, which no registry here serves: reports go to android.util.Log. */
public class FirebaseCrashlytics {

    public static final String TAG = "FirebaseCrashlytics";
    public static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        // Only logged, never kept as a non-fatal report the way the library keeps it.
        Log.w(TAG, throwable.toString(), throwable);
    }
}
