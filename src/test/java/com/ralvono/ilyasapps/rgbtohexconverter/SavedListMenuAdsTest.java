/*
 * Robolectric tests of the saved-values list, the options menu shared by the screens, and the ad
 * helpers. Colors are saved to storage before the list screen is built, because the screen reads
 * them when it is created. The ad test switches the production flag off, and the flag is restored
 * after every test.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.AdShower;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Constants;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.RgbModel;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.storage.RgbStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedListMenuAdsTest
{
    /**
     * Builds a model directly, without going through any screen.
     */
    static RgbModel rgb(int red, int green, int blue)
    {
        RgbModel model = new RgbModel();
        model.Red = red;
        model.Green = green;
        model.Blue = blue;
        return model;
    }

    /**
     * Saving with the application context before the build means the screen finds the values on
     * its first load. Called with no arguments, it opens an empty list.
     */
    activity_list openList(RgbModel... models)
    {
        for (RgbModel model : models) RgbStorage.saveModel(RuntimeEnvironment.getApplication(), model);
        return Robolectric.buildActivity(activity_list.class).setup().get();
    }

    static String clipboardText(Context context)
    {
        // Reads the first item of the primary clip, and throws if nothing has been copied.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @After
    public void production()
    {
        // Static fields keep their value for later tests in the same JVM, so the flag that the ad
        // test lowers is restored here.
        Constants.IS_PRODUCTION = true;
    }

    @Test
    public void rowsShowCopyAndDelete()
    {
        activity_list list = openList(rgb(255, 8, 0), rgb(30, 144, 255));
        assertEquals(View.GONE, list.emptyMessageView.getVisibility());
        ListView listView = list.rgbListView;
        // Rows are built directly from the adapter instead of from the laid-out ListView.
        View first = list.listAdapter.getView(0, null, listView);
        View second = list.listAdapter.getView(1, null, listView);
        assertEquals("255,8,0", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Each row's background is a GradientDrawable tinted with the saved color.
        assertEquals(Color.rgb(255, 8, 0), ((GradientDrawable) first.findViewById(R.id.background).getBackground()).getColor().getDefaultColor());
        assertEquals(Color.rgb(30, 144, 255), ((GradientDrawable) second.findViewById(R.id.background).getBackground()).getColor().getDefaultColor());
    
        first.findViewById(R.id.title).performClick();
        assertEquals("255,8,0", clipboardText(list));
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        // Deleting the first row removes it from storage and leaves the (30, 144, 255) entry.
        first.findViewById(R.id.deleteBtn).performClick();
        assertEquals(1, RgbStorage.loadModels(list).size());
        assertEquals(30, RgbStorage.loadModels(list).get(0).Red);

        // CopyToClipboard can also be called directly with any text.
        list.CopyToClipboard("1,2,3");
        assertEquals("1,2,3", clipboardText(list));
    }

    @Test
    public void deletingLastValueAndClearAllShowEmptyMessage()
    {
        assertEquals(View.VISIBLE, openList().emptyMessageView.getVisibility());

        activity_list list = openList(rgb(1, 2, 3));
        // DeleteItem by position must update storage, the adapter and the empty message together.
        list.DeleteItem(0);
        assertTrue(RgbStorage.loadModels(list).isEmpty());
        assertEquals(0, list.rgbListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.emptyMessageView.getVisibility());

        list = openList(rgb(4, 5, 6), rgb(7, 8, 9));
        // Clear all runs the refresh synchronously, so these checks need no looper idle.
        list.findViewById(R.id.clearAllBtn).performClick();
        assertTrue(RgbStorage.loadModels(list).isEmpty());
        assertEquals(0, list.rgbListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.emptyMessageView.getVisibility());
    }

    static Menu optionsMenu(BaseActivity screen)
    {
        // A popup menu supplies a real Menu to inflate the options into, without needing an action
        // bar.
        Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
        screen.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void optionsMenuSharesRatesAndOpensList()
    {
        activity_rgb_to_hex screen = Robolectric.buildActivity(activity_rgb_to_hex.class).setup().get();
        Menu menu = optionsMenu(screen);
        assertTrue(menu.findItem(R.id.listing).isVisible());
        // The list entry is visible on the converter screen and hidden on the list screen.
        assertFalse(optionsMenu(openList()).findItem(R.id.listing).isVisible());

        screen.onOptionsItemSelected(menu.findItem(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
        // Sharing from the menu logs its own analytics event, separate from the copy button's
        // event.
        assertTrue(RgbToHexTest.logged("FirebaseAnalytics", "app_buttons_click_share"));

        screen.onOptionsItemSelected(menu.findItem(R.id.rate));
        // No app resolves the market link here, but the shadow still records the intent as
        // started.
        assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());

        screen.onOptionsItemSelected(menu.findItem(R.id.listing));
        assertEquals(activity_list.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateWithoutStoreAppOpensWebLink()
    {
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        // checkActivities makes unresolvable intents fail, so the market link fails and the screen
        // falls back to the web link that the browser component handles.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity_camera_color_picker screen = Robolectric.buildActivity(activity_camera_color_picker.class).setup().get();
        // Discards what the screen started while opening, such as the capture request, so that the
        // next started activity is the rate link.
        shadowOf(screen).clearNextStartedActivities();
        screen.onOptionsItemSelected(optionsMenu(screen).findItem(R.id.rate));
        assertEquals(Constants.playStoreUrl + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerShownOnceAfterLayoutAndInterstitialOnlyOnceLoaded()
    {
        // The flag is turned off before the screen is built; the After method restores it.
        Constants.IS_PRODUCTION = false;
        activity_rgb_to_hex screen = Robolectric.buildActivity(activity_rgb_to_hex.class).setup().get();
        // Idling the main looper runs the layout pass that creates the AdShower and the banner.
        shadowOf(Looper.getMainLooper()).idle();
        AdShower adShower = screen.adShower;
        assertNotNull(adShower);
        assertSame(screen.adView, ((android.view.ViewGroup) screen.findViewById(R.id.adLayout)).getChildAt(0));
        assertTrue(RgbToHexTest.logged("AdShower", "Banner ad loaded"));
        // A second layout must keep the same AdShower, which shows that the adLoaded guard holds.
        screen.findViewById(R.id.adLayout).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(adShower, screen.adShower);

        boolean[] shown = { false };
        // A subclass whose show method only records the call, so no real ad has to load.
        InterstitialAd interstitial = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown[0] = true;
            }
        };
        // Displaying with no interstitial loaded must not throw.
        adShower.displayInterstitial();
        new AdShowerLoadCallback(adShower).onAdFailedToLoad(new LoadAdError("no fill"));
        assertNull(adShower.interstitialAd);
        // The crash log records the failure message wrapped as an Exception.
        assertTrue(RgbToHexTest.logged("FirebaseCrashlytics", "java.lang.Exception: Interstitial ad failed: no fill"));
        new AdShowerLoadCallback(adShower).onAdLoaded(interstitial);
        adShower.displayInterstitial();
        assertTrue(shown[0]);

        // After the field is cleared, a new load must store a new interstitial once the looper has
        // run.
        adShower.interstitialAd = null;
        adShower.loadIntersitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(adShower.interstitialAd);
    }
}
