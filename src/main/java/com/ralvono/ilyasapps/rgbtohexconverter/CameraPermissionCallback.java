/*
 * Serves as the camera picker's PermissionHandler. The answer decides whether the image-capture
 * intent is started.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.content.Intent;
import android.provider.MediaStore;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Logger;
import com.ralvono.ilyasapps.rgbtohexconverter.permissions.PermissionHandler;

/**
 * With the camera permission granted, takes a photo for request code 1, which onActivityResult
 * shows; denied, it only tells the user.
 */
public class CameraPermissionCallback implements PermissionHandler
{
    public final activity_camera_color_picker activity;

    public CameraPermissionCallback(activity_camera_color_picker activity)
    {
        this.activity = activity;
    }

    @Override
    public void onGranted()
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no installed app handles the capture action, resolveActivity returns null and nothing
        // happens, with no message. The test registers a camera component so that the intent
        // resolves.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onDenied()
    {
        Logger.showToast(activity, "Camera permission denied.");
    }
}
