/*
 * Lets the user take a photo and pick a colour from it. onCreate starts a capture at once, going
 * through a camera permission check on Android 6.0 and later. onActivityResult stores the returned
 * bitmap in capturedBitmap and shows it, and touches on the image go to a ColorPickTouchListener.
 * getPixelColor maps a touch from view coordinates to a bitmap pixel. showColor shows that colour
 * as a swatch and as RGB and hex text, and keeps it in colorModel for the save button. Until a
 * photo arrives, getPixelColor returns 0.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Logger;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.RgbModel;
import com.ralvono.ilyasapps.rgbtohexconverter.permissions.Permissions;

public class activity_camera_color_picker extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;
    public final String[] cameraPermissions = { Manifest.permission.CAMERA };
    /**
     * Null until a successful capture result arrives; getPixelColor checks it before it samples.
     */
    public Bitmap capturedBitmap = null;
    /**
     * Replaced with a new RgbModel on each showColor call, and null before the first pick.
     */
    public RgbModel colorModel;

    public ImageView capturedImageView;
    public TextView rgbValueTextView;
    public TextView hexValueTextView;
    public View colorView;
    public View colorPointer;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_color_picker);

        capturedImageView = findViewById(R.id.capturedImageView);
        rgbValueTextView = findViewById(R.id.rgbValueTextView);
        hexValueTextView = findViewById(R.id.hexValueTextView);
        colorView = findViewById(R.id.colorView);
        colorPointer = findViewById(R.id.colorPointer);

        Button saveButton = findViewById(R.id.btnSaveColor);
        FloatingActionButton cameraImageBtn = findViewById(R.id.btnCaptureImage);
        cameraImageBtn.setOnClickListener(new CameraButtonClickListener(7, this));

        // Capture starts as soon as the screen opens, not only when the camera button is pressed.
        captureImage();

        capturedImageView.setOnTouchListener(new ColorPickTouchListener(this, 0));
        capturedImageView.setOnTouchListener(new ColorPickTouchListener(this, 1));

        saveButton.setOnClickListener(new ButtonClickListener(5, this));

        setupAdView(this);
    }

    public final void captureImage()
    {
        try
        {
            // From API 23 the camera permission is granted at run time, so the capture is left to
            // the permission callback. On older versions the permission is granted at install, and
            // the capture intent starts here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Permissions.check(context, cameraPermissions, null, null, new CameraPermissionCallback(this));
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no camera app can handle the intent, and then
                // nothing starts.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // Request code 1 is the code that onActivityResult checks for.
                    startActivityForResult(intent, 1);
                }
            }

            Logger.showToast(this, "Taking camera image....");
        } catch (Exception e) {
            Logger.Error(logTag, e);
        }
    }

    /**
     * Shows the thumbnail returned by the camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request 1 is handled; a cancelled capture leaves the
        // previous bitmap in place.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            Bundle extras = intent.getExtras();
            // With no output URI, ACTION_IMAGE_CAPTURE returns only a small bitmap under the
            // "data" extra, so colours are sampled from this thumbnail, not from a full-size
            // photo.
            capturedBitmap = (Bitmap) extras.get("data");
            capturedImageView.setImageBitmap(capturedBitmap);
        }
    }

    /**
     * Scales the touch point on each axis by the ratio of bitmap size to view size, then clamps it
     * into the bitmap. Example: a 200x150 bitmap in an 800x600 view touched at (400, 300) gives
     * pixel (100, 75), and x=800 gives 200, which is clamped to 199. The mapping treats the bitmap
     * as stretched over the whole view.
     */
    public final int getPixelColor(MotionEvent event)
    {
        if (capturedBitmap == null)  return DEFAULT_VALUE;

        int viewWidth = capturedImageView.getWidth();
        int viewHeight = capturedImageView.getHeight();

        int bitmapWidth = capturedBitmap.getWidth();
        int bitmapHeight = capturedBitmap.getHeight();

        // Casting to float before dividing keeps the fractional ratio; integer division would make
        // 200/800 zero.
        int pixelX = (int) (event.getX() * ((float) bitmapWidth / viewWidth));
        int pixelY = (int) (event.getY() * ((float) bitmapHeight / viewHeight));

        // Ensure pixelX and pixelY are within the bitmap's bounds
        if (pixelX < 0) pixelX = 0;
        else if (pixelX >= bitmapWidth) pixelX = bitmapWidth - 1;


        if (pixelY < 0) pixelY = 0;
        else if (pixelY >= bitmapHeight) pixelY = bitmapHeight - 1;

        // getPixel returns a packed ARGB int.
        return capturedBitmap.getPixel(pixelX, pixelY);
    }

    /**
     * Get rgb value from pixel
     * @param color int:
     */
    public final void showColor(int color)
    {
        // Alpha is dropped, so the swatch is rebuilt opaque from the three channels. The hex text
        // uses two lowercase digits per channel: red 255, green 8, blue 0 gives #ff0800.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        colorView.setBackgroundColor(Color.rgb(red, green, blue));

        // A new object for each pick, because saveRgbModel keeps the object itself in rgbModels,
        // so changing an earlier model would alter a saved entry.
        colorModel = new RgbModel();
        colorModel.Red = red;
        colorModel.Green = green;
        colorModel.Blue  = blue;

        String hexValue = String.format("#%02x%02x%02x", red, green, blue);
        rgbValueTextView.setText(String.format("RGB: %d, %d, %d", red, green, blue));
        hexValueTextView.setText("Hex: " + hexValue);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // The listing entry is made visible so the saved list can be opened from this screen.
        MenuItem listMenu = menu.findItem(R.id.listing);
        listMenu.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

}
