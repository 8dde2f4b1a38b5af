/*
 * Robolectric tests of app start-up and the base screen's lifecycle. The first test resolves the
 * launcher activity from the manifest instead of naming it, builds it, and checks that the home
 * cards start both tool screens. The second test tracks the wake lock across pause and resume, and
 * checks that destroying a screen removes its pending cleanup.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** Starts the app as Android does: MyApplication, then the manifest's launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
    @Test
    public void launcherOpensHomeWhoseCardsOpenBothScreens() throws Exception
    {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving through the package manager makes the test follow the manifest's launcher
        // entry; a different launcher fails the instanceof check below.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(screen, main).setup().get();
        assertTrue(home instanceof activity_home);

        home.findViewById(R.id.layoutRgbToHex).performClick();
        // getNextStartedActivity consumes the intent, so the second click is checked on its own.
        assertEquals(activity_rgb_to_hex.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.layoutCameraImageColorPicker).performClick();
        assertEquals(activity_camera_color_picker.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenHoldsWakeLockOnlyWhileShownAndDropsCleanupOnDestroy()
    {
        ActivityController<activity_home> controller = Robolectric.buildActivity(activity_home.class).setup();
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        controller.pause();
        assertFalse(wakeLock.isHeld());
        controller.resume();
        assertTrue(wakeLock.isHeld());

        activity_home home = controller.get();
        // The test sets the handler and posts the cleanup itself, so the destroy check does not
        // depend on whether the screen posted one.
        home.handler = new Handler(Looper.getMainLooper());
        home.handler.postDelayed(home.cleanupRunnable, 1000);
        controller.pause().stop().destroy();
        assertFalse(home.handler.hasCallbacks(home.cleanupRunnable));
    }
}
