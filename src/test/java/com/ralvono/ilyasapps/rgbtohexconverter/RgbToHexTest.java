/*
 * Robolectric tests of the RGB-to-hex screen, each on a newly built screen. They check that the
 * fields, seek bars, hex and preview stay in step, and cover the copy, save and share buttons with
 * their toasts, storage and log lines.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.SeekBar;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.RgbModel;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.storage.RgbStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RgbToHexTest
{
    activity_rgb_to_hex screen;

    @Before
    public void open()
    {
        screen = Robolectric.buildActivity(activity_rgb_to_hex.class).setup().get();
    }

    /**
     * Joins the channels with commas, so a failure message shows all three values at once.
     */
    void assertShows(int red, int green, int blue, String hex)
    {
        assertEquals(red + "," + green + "," + blue, screen.redEditText.getText() + "," + screen.greenEditText.getText() + "," + screen.blueEditText.getText());
        assertEquals(red + "," + green + "," + blue, screen.redSeekBar.getProgress() + "," + screen.greenSeekBar.getProgress() + "," + screen.blueSeekBar.getProgress());
        assertEquals(Color.rgb(red, green, blue), ((ColorDrawable) screen.colorView.getBackground()).getColor());
        assertEquals(hex, screen.hexEditText.getText().toString());
    }

    /**
     * The analytics and crash helpers are observed only through the log lines under their tags.
     */
    static boolean logged(String tag, String start)
    {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(start));
    }

    @Test
    public void typedChannelsMoveBarsPreviewAndHex()
    {
        assertShows(128, 128, 128, "#808080");
        screen.redEditText.setText("25");
        // Appending 6 to 25 would give 256, which is more than 255, so the field must stay at 25;
        // appending 5 afterwards gives 255.
        screen.redEditText.append("6");
        assertEquals("25", screen.redEditText.getText().toString());
        screen.redEditText.append("5");
        screen.greenEditText.setText("8");
        screen.blueEditText.setText("0");
        assertShows(255, 8, 0, "#ff0800");
        // Clearing a channel leaves the hex unchanged, because the watcher returns early on empty
        // text.
        screen.blueEditText.setText("");
        assertEquals("#ff0800", screen.hexEditText.getText().toString());
    }

    @Test
    public void draggedBarWritesItsChannel()
    {
        SeekBar green = screen.greenSeekBar;
        green.setProgress(200);
        // The listener ignores changes made from code, so the user flag is passed by calling it
        // directly. The value 200 is 0xc8, which gives #80c880.
        shadowOf(green).getOnSeekBarChangeListener().onProgressChanged(green, 200, true);
        assertShows(128, 200, 128, "#80c880");
    }

    @Test
    public void typedHexSetsChannelsAndBadHexChangesNothing()
    {
        screen.hexEditText.setText("#1e90ff");
        assertShows(30, 144, 255, "#1e90ff");
        // '#12' is too short and 'zz' is not hex, so neither changes the channels; setting red to
        // its current value 30 keeps everything as it was.
        screen.hexEditText.setText("#12");
        screen.hexEditText.setText("zz");
        screen.redEditText.setText("30");
        assertShows(30, 144, 255, "#1e90ff");
    }

    @Test
    public void copyPutsColourOnClipboard()
    {
        screen.findViewById(R.id.btnCopy).performClick();
        assertEquals("RGB: \n128,128,128\n\nHex: \n#808080\n\n", SavedListMenuAdsTest.clipboardText(screen));
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("FirebaseAnalytics", "buttons_click_copy"));
    }

    @Test
    public void saveStoresOnceAndEmptyFieldSavesNothing()
    {
        screen.findViewById(R.id.btnSave).performClick();
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("Rgb value already exist.", ShadowToast.getTextOfLatestToast());
        ArrayList<RgbModel> saved = RgbStorage.loadModels(screen);
        assertEquals(1, saved.size());
        assertEquals(128, saved.get(0).Blue);

        screen.redEditText.setText("");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals(1, RgbStorage.loadModels(screen).size());
        // The empty red field makes the parse throw, the caught exception appears in the crash
        // log, and the count stays at 1.
        assertTrue(logged("FirebaseCrashlytics", "java.lang.NumberFormatException"));
    }

    @Test
    public void shareOpensChooserWithColourAndStoreLink()
    {
        screen.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the copy text followed by a line linking to this package's store
        // page.
        assertEquals(screen.buildShareText() + "Info provided by: \nhttp://play.google.com/store/apps/details?id=" + screen.getPackageName(), text);
    }
}
