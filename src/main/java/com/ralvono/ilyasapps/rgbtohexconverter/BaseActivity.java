/*
 * Supplies what the app's screens share: a dim-screen wake lock, hiding the soft keyboard, a
 * banner ad slot, sharing and rating the app, opening the saved list, and saving colour models.
 * Subclasses call super.onCreate first and then set their own layout. After that they may call
 * setupAdView, which needs a view with id adLayout in that layout. Each subclass inflates its menu
 * and returns through onCreateOptionsMenu here, and onOptionsItemSelected here handles the share,
 * rate and listing entries for every screen. rgbModels is the in-memory list that saveRgbModel
 * checks before it writes to storage.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.AdShower;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Analytics;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.AppButtonClickTypes;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Constants;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Logger;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.RgbModel;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.storage.RgbStorage;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity
{
    /**
     * Set to this in onCreate and null before that, so ShareApp, saveRgbModel and the rate option
     * must not run earlier.
     */
    public BaseActivity context;
    public AdView adView;
    public boolean adLoaded = false;
    public final String logTag = "BaseActivity";
    public AdShower adShower;
    public ArrayList<RgbModel> rgbModels = new ArrayList<>();
    /**
     * May be null; onDestroy clears its queued work only when it has been set.
     */
    public Handler handler;
    // Held while the screen is shown: released in onPause and taken again in onResume.
    public PowerManager.WakeLock wakeLock;

    // removed from the handler when the activity is destroyed
    public final DelayedCleanupTask cleanupRunnable = new DelayedCleanupTask(9, this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;

        try {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The lock keeps the screen on, possibly dimmed, while held; logTag is used as the
            // lock's tag.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, logTag);
            // Not counted, so onResume taking it again needs only one release in onPause.
            wakeLock.setReferenceCounted(false);
            // The timeout lets the lock drop by itself after ten minutes even if onPause never
            // runs.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        } catch (Exception e) {
            Logger.Error(logTag, e);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each call restarts the ten-minute timeout, so on a first launch onCreate and onResume
        // both acquire it, and the lock lasts ten minutes from the latest resume.
        if (wakeLock != null) wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
    }

    @Override
    public void onPause()
    {
        if (wakeLock != null) wakeLock.release();
        super.onPause();
    }

    /**
     * Hides the soft keyboard through the window token of whichever view has focus. Nothing
     * happens when no view is focused, and the focused view keeps its focus.
     */
    public void clearFocus()
    {
        try
        {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null && getCurrentFocus() != null)
            {
                View view = getCurrentFocus();
                if (view != null)
                {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e)
        {
            Logger.Error(logTag, e);
        }
    }

    /**
     * Puts a fresh AdView in the adLayout container and leaves the rest of the ad work to an
     * AdLayoutListener, which is given this activity and the activity argument. An error, such as
     * the layout having no adLayout so that removeAllViews throws, is logged and not thrown, and
     * adView is then left unset.
     */
    public final void setupAdView(Activity activity)
    {
        try
        {
            LinearLayout layout = findViewById(R.id.adLayout);
            // Clearing first means that calling this twice leaves one ad view in the container,
            // not two.
            layout.removeAllViews();
            adView = new AdView(this);
            layout.addView(adView);

            ViewTreeObserver viewTreeObserver = layout.getViewTreeObserver();
            // The global layout callback fires once the view tree, which now includes the new
            // AdView, has been measured, so the container's size is known by then.
            viewTreeObserver.addOnGlobalLayoutListener(new AdLayoutListener(this, activity));

        } catch (Exception e) {
            Logger.Error(logTag, e);
        }
    }

    /**
     * Drops every pending post on handler before teardown so that queued work does not run against
     * a destroyed activity. removeCallbacksAndMessages(null) removes all callbacks and messages,
     * so it also covers cleanupRunnable.
     */
    @Override
    public void onDestroy()
    {
        try {
            try {
                if (handler != null) {
                    handler.removeCallbacks(cleanupRunnable);
                    handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) { Logger.Error(logTag, e); }
            // The inner try stops a failure while removing callbacks from skipping
            // super.onDestroy.
            super.onDestroy();
        } catch (Exception e) {
            Logger.Error(logTag, e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu is shown; the subclasses add the items before they call up to
        // here.
        return true;
    }

    /**
     * Sends plain text through the system chooser, with the app name as the subject and a message
     * that ends in a store link built from the package name. The share analytics event is logged
     * only when starting the chooser did not throw.
     */
    public void ShareApp()
    {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            String appUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            String message = "Hi, download this " + context.getString(R.string.app_name) + " app:" + "\n" + appUrl;
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);

            startActivity(Intent.createChooser(shareIntent, "Sharing Option"));
            Analytics.appButtonsClick(context, AppButtonClickTypes.Share);
        } catch (Exception e) {
            Logger.Error("BaseActivity", e);
        }
    }

    /**
     * When RgbModel.checkAvailability reports the model as already in rgbModels, nothing is stored
     * and the "already exist" toast shows. Otherwise the model is added to the list and also
     * persisted, which keeps rgbModels in step with storage.
     */
    public final void saveRgbModel(RgbModel rgbModel)
    {
        if (!RgbModel.checkAvailability(rgbModels, rgbModel)) {
            rgbModels.add(rgbModel);
            RgbStorage.saveModel(context, rgbModel);
            Logger.showToast(context, "Rgb value saved.");
        }
        else  {   Logger.showToast(context, "Rgb value already exist.");  }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each handled item returns true to mark the event as consumed; any other id goes to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.share:
                ShareApp();
                break;
            case R.id.rate:
                try {
                    // The market: URI opens the store app directly. The flags keep that screen out
                    // of this app's history and start it in a task of its own.
                    Uri uri =
                            Uri.parse("market://details?id=" + context.getPackageName());
                    Intent intent =
                            new Intent(
                                    Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles market: links, the same listing opens through
                    // Constants.playStoreUrl as a web address.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(Constants.playStoreUrl + context.getPackageName())));
                } catch (Exception e) {
                    Logger.Error(logTag, e);
                }
                break;
            case R.id.listing:
                // Opens the saved-colour list; activity_list hides this menu entry on its own
                // screen.
                Intent intent = new Intent(getApplicationContext(), activity_list.class);
                startActivity(intent);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
