/*
 * Start screen with two cards, one per tool; each card gets a HomeCardClickListener given index 0
 * or 1, and the navigation is left to that listener.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

public class activity_home extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        CardView rgbToHex = findViewById(R.id.layoutRgbToHex);
        CardView cameraColorPicker = findViewById(R.id.layoutCameraImageColorPicker);

        rgbToHex.setOnClickListener(new HomeCardClickListener(this, 0));
        cameraColorPicker.setOnClickListener(new HomeCardClickListener(this, 1));
    }

}
