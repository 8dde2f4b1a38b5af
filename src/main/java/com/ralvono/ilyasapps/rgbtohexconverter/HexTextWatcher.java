/*
 * Keeps the screen's channel fields, seek bars, preview and hex field in step. A channel edit
 * moves its seek bar and then refreshes the preview. A valid hex edit writes all three channel
 * fields, whose own watchers then fire while the static flag is set. All watchers of the screen
 * share that flag, and the finally block resets it even if an update throws.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.SeekBar;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.ChangedValue;

/**
 * Watches a field of the RGB-to-hex screen: 0 red, 1 green, 2 blue, 3 hex.
 */
public class HexTextWatcher implements TextWatcher
{
    /**
     * The side a watcher is writing from; while it is set, the fields it writes only move their
     * seek bars, which ends the chain of watchers.
     */
    public static ChangedValue changing;

    public final activity_rgb_to_hex activity;
    public final int index;

    public HexTextWatcher(activity_rgb_to_hex activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable editable)
    {
        String text = editable.toString();
        boolean rgb = index < 3;
        if (rgb && !text.isEmpty()) {
            SeekBar[] seekBars = { activity.redSeekBar, activity.greenSeekBar, activity.blueSeekBar };
            // This runs before the flag check, so channels written by a hex edit still move their
            // bars.
            seekBars[index].setProgress(Integer.parseInt(text));
        }
        // An empty channel or a hex that is not six digits changes nothing.
        if (changing != null || (rgb ? text.isEmpty() : !text.matches("#?[0-9a-fA-F]{6}"))) return;

        changing = rgb ? ChangedValue.RGB : ChangedValue.Hex;
        try {
            if (!rgb) {
                // Only the last six characters are parsed, which drops an optional '#'. For
                // example, '#1e90ff' gives 0x1e90ff, which is red 30, green 144 and blue 255.
                int color = Integer.parseInt(text.substring(text.length() - 6), 16);
                activity.redEditText.setText(String.valueOf(Color.red(color)));
                activity.greenEditText.setText(String.valueOf(Color.green(color)));
                activity.blueEditText.setText(String.valueOf(Color.blue(color)));
            }
            activity.updateColorPreview();
        } finally {
            changing = null;
        }
    }
}
