/*
 * Converts RGB channel values to a hex colour string and shows a live preview. Each channel has an
 * EditText limited by InputFilterMinMax to "0" and "255" and a SeekBar, and all of them start at
 * 128. The fields and sliders get listeners indexed by channel, and the hex field gets index 3.
 * The copy, save and share buttons get ActionButtonClickListener with 0, 1 and 2.
 * updateColorPreview reads the three fields, paints the swatch and calls updateHexFromRgb, which
 * writes the hex field.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Analytics;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.ButtonClickTypes;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Constants;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.InputFilterMinMax;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Logger;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.storage.RgbStorage;

/**
 * Provides rgb to hex convertion
 */
public class activity_rgb_to_hex extends BaseActivity
{
    public final String rgbToHexLogTag = "activity_main";
    public static final int DEFAULT_VALUE = 0;

    public EditText redEditText;
    public EditText greenEditText;
    public EditText blueEditText;
    public EditText hexEditText;

    public final String newline = "\n";

    public SeekBar redSeekBar;
    public SeekBar greenSeekBar;
    public SeekBar blueSeekBar;
    public View colorView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgb_to_hex);

        redEditText = findViewById(R.id.redEditText);
        greenEditText = findViewById(R.id.greenEditText);
        blueEditText = findViewById(R.id.blueEditText);
        hexEditText = findViewById(R.id.hexEditText);

        redSeekBar = findViewById(R.id.redSeekBar);
        greenSeekBar = findViewById(R.id.greenSeekBar);
        blueSeekBar = findViewById(R.id.blueSeekBar);

        // The fields and sliders start at the same mid value, and are set before any watcher or
        // slider listener is attached, so none of them fires.
        redEditText.setText("128");
        greenEditText.setText("128");
        blueEditText.setText("128");

        redSeekBar.setProgress(128);
        greenSeekBar.setProgress(128);
        blueSeekBar.setProgress(128);

        colorView = findViewById(R.id.colorView);

        // The filters are set after the starting text, so they only judge what the user types
        // later.
        redEditText.setFilters(new InputFilter[]{new InputFilterMinMax("0", "255")});
        greenEditText.setFilters(new InputFilter[]{new InputFilterMinMax("0", "255")});
        blueEditText.setFilters(new InputFilter[]{new InputFilterMinMax("0", "255")});


        Button copyBtn = findViewById(R.id.btnCopy);
        Button shareBtn = findViewById(R.id.btnShare);
        Button saveBtn = findViewById(R.id.btnSave);

        redEditText.addTextChangedListener(new HexTextWatcher(this, 0));
        greenEditText.addTextChangedListener(new HexTextWatcher(this, 1));
        blueEditText.addTextChangedListener(new HexTextWatcher(this, 2));
        hexEditText.addTextChangedListener(new HexTextWatcher(this, 3));

        redSeekBar.setOnSeekBarChangeListener(new RgbSeekBarChangeListener(this, 0));
        greenSeekBar.setOnSeekBarChangeListener(new RgbSeekBarChangeListener(this, 1));
        blueSeekBar.setOnSeekBarChangeListener(new RgbSeekBarChangeListener(this, 2));

        copyBtn.setOnClickListener(new ActionButtonClickListener(this, 0));
        saveBtn.setOnClickListener(new ActionButtonClickListener(this, 1));
        shareBtn.setOnClickListener(new ActionButtonClickListener(this, 2));


        setupAdView(this);
        // Called once directly, because the starting values were set before any listener could
        // react to them.
        updateColorPreview();
    }


    /**
     * Build the rgb and hex text
     * @return  String
     */
    public final String buildShareText()
    {
        // Uses the field text as typed. Example: 255,8,0 with hex #ff0800 gives
        // "RGB:\n255,8,0\n\nHex:\n#ff0800\n\n".
        return "RGB: " + newline + redEditText.getText() + "," + greenEditText.getText() + ","
                + blueEditText.getText() + newline + newline + "Hex: " + newline +
                hexEditText.getText() + newline + newline;
    }

    /**
     * Share a small info
     */
    public void ShareColorInfo()
    {
        try {
            StringBuilder message = new StringBuilder();
            // The credit line and store link come after the colour text.
            message.append(buildShareText()).append("Info provided by: ").append(newline);
            String appUrl = Constants.playStoreUrl + context.getPackageName();
            message.append(appUrl);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, message.toString());

            startActivity(Intent.createChooser(shareIntent, "Sharing Option"));
            // Logged only when starting the chooser did not throw.
            Analytics.buttonsClick(context, ButtonClickTypes.ShareInfo);
        } catch (Exception e) {
            Logger.Error("BaseActivity", e);
        }
    }

    /**
     * Calculate the value of the hexadecimal field
     */
    public final void updateHexFromRgb()
    {
        try {
            // parseInt throws on an empty field, for example while the user is typing; the catch
            // logs it and leaves the hex field unchanged.
            int red = Integer.parseInt(redEditText.getText().toString());
            int green = Integer.parseInt(greenEditText.getText().toString());
            int blue = Integer.parseInt(blueEditText.getText().toString());

            // Each channel becomes two lowercase hex digits, so 128,128,128 gives #808080.
            String hexValue = String.format("#%02x%02x%02x", red, green, blue);
            // setText also fires the TextWatcher that was attached to the hex field with index 3.
            hexEditText.setText(hexValue);
        } catch (Exception e) {
            Logger.Error(rgbToHexLogTag, e);
        }
    }

    public final void updateColorPreview()
    {
        try {
            // If any field fails to parse, the catch skips both the swatch and the hex update.
            int red = Integer.parseInt(redEditText.getText().toString());
            int green = Integer.parseInt(greenEditText.getText().toString());
            int blue = Integer.parseInt(blueEditText.getText().toString());
            // Color.rgb sets alpha to 255, so the preview is always opaque.
            int color = Color.rgb(red, green, blue);
            colorView.setBackgroundColor(color);

            updateHexFromRgb();
        } catch (Exception e) {
            Logger.Error(rgbToHexLogTag, e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem listMenu = menu.findItem(R.id.listing);
        // The listing entry is made visible so the saved list can be opened from here.
        listMenu.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume()
    {
        try {
            Logger.Info(rgbToHexLogTag, "onResume called");
            // Reloaded on every resume, so colours deleted on the list screen are gone from
            // rgbModels when the user returns, and saveRgbModel's duplicate check matches what is
            // in storage.
            rgbModels = RgbStorage.loadModels(context);
        } catch (Exception e) {
            Logger.Error(rgbToHexLogTag, e);
        }
        super.onResume();
    }

}
