/*
 * Links each channel seek bar back to its text field. Together with HexTextWatcher, which moves
 * the bar when the field changes, this makes the binding two-way.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.widget.EditText;
import android.widget.SeekBar;

/**
 * A seek bar moved by the user writes its channel field (0 red, 1 green, 2 blue), whose watcher
 * updates the preview and hex.
 */
public class RgbSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener
{
    public final activity_rgb_to_hex activity;
    public final int index;

    public RgbSeekBarChangeListener(activity_rgb_to_hex activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Changes made from code are ignored. Otherwise the watcher's own setProgress call would
        // write the field again while it is being edited.
        if (!fromUser) return;
        EditText[] fields = { activity.redEditText, activity.greenEditText, activity.blueEditText };
        fields[index].setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
