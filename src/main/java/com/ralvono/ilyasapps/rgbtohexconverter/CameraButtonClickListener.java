/*
 * Passes a camera-button click to the picker screen, which starts the capture flow again; the test
 * sees a second capture request.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.view.View;

/**
 * The camera button takes a new photo.
 */
public class CameraButtonClickListener implements View.OnClickListener
{
    public final int index;
    public final activity_camera_color_picker activity;

    public CameraButtonClickListener(int index, activity_camera_color_picker activity)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.captureImage();
    }
}
