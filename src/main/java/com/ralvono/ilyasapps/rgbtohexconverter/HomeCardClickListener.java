/*
 * Opens a screen from the home page with a plain intent and no extras. Any index other than 0
 * opens the camera picker.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.content.Intent;
import android.view.View;

/**
 * Home card: index 0 opens the RGB-to-hex screen, index 1 the camera color picker.
 */
public class HomeCardClickListener implements View.OnClickListener
{
    public final activity_home activity;
    public final int index;

    public HomeCardClickListener(activity_home activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view)
    {
        Class<?> screen = index == 0 ? activity_rgb_to_hex.class : activity_camera_color_picker.class;
        activity.startActivity(new Intent(activity, screen));
    }
}
