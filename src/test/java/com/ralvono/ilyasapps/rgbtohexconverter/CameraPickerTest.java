/*
 * Robolectric tests of the camera color picker: the capture request on open, the photo result,
 * touch picking, saving, and both permission answers. A camera component is registered before each
 * test, because the permission callback only starts the capture when the intent resolves.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.storage.RgbStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraPickerTest
{
    @Before
    public void installCameraApp()
    {
        // A component with a default-category filter for the capture action is enough for
        // resolveActivity to find a match.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /**
     * Pops the next started-for-result intent, so each call checks a new capture with request code
     * 1.
     */
    static void assertCaptureStarted(Activity screen)
    {
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1, capture.requestCode);
    }

    @Test
    public void grantedCameraPhotoTouchAndSave()
    {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity_camera_color_picker screen = Robolectric.buildActivity(activity_camera_color_picker.class).setup().get();
        // With the permission granted in advance, opening the screen already starts a capture, and
        // the camera button starts another.
        assertCaptureStarted(screen);
        screen.findViewById(R.id.btnCaptureImage).performClick();
        assertCaptureStarted(screen);

        screen.findViewById(R.id.btnSaveColor).performClick();
        assertTrue(RgbStorage.loadModels(screen).isEmpty());

        // A 2x1 bitmap whose right pixel is (255, 8, 0) and whose left pixel stays transparent
        // black, so only the right half gives the set color.
        Bitmap photo = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        photo.setPixel(1, 0, Color.rgb(255, 8, 0));
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, ((BitmapDrawable) screen.capturedImageView.getDrawable()).getBitmap());

        int width = screen.capturedImageView.getWidth();
        assertTrue(width > 0);
        // x is three quarters of the view width, so the touch falls on the right half, where the
        // test expects the set pixel.
        float x = width * 3 / 4f, y = 10;
        screen.capturedImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals("RGB: 255, 8, 0", screen.rgbValueTextView.getText().toString());
        assertEquals("Hex: #ff0800", screen.hexValueTextView.getText().toString());
        assertEquals(Color.rgb(255, 8, 0), ((ColorDrawable) screen.colorView.getBackground()).getColor());
        // The pointer's centre must equal the touch x. This holds only while the image view sits
        // at x 0, because the listener adds the view's position.
        assertEquals(x, screen.colorPointer.getX() + screen.colorPointer.getWidth() / 2f, 0.01);

        screen.findViewById(R.id.btnSaveColor).performClick();
        assertEquals(255, RgbStorage.loadModels(screen).get(0).Red);
    }

    @Test
    public void askedPermissionStartsCameraOnlyWhenGranted()
    {
        String[] camera = { Manifest.permission.CAMERA };
        activity_camera_color_picker denied = Robolectric.buildActivity(activity_camera_color_picker.class).setup().get();
        // Without a grant, opening the screen asks for the camera permission and nothing else.
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        assertArrayEquals(camera, request.requestedPermissions);
        // The request also starts a dialog for result; popping it here means the null check below
        // sees only captures.
        shadowOf(denied).getNextStartedActivityForResult(); // the permission dialog
        // The answer is passed back with the request code that the shadow recorded.
        denied.onRequestPermissionsResult(request.requestCode, camera, new int[]{ PackageManager.PERMISSION_DENIED });
        assertNull(shadowOf(denied).getNextStartedActivityForResult());
        assertEquals("Camera permission denied.", ShadowToast.getTextOfLatestToast());

        activity_camera_color_picker granted = Robolectric.buildActivity(activity_camera_color_picker.class).setup().get();
        request = shadowOf(granted).getLastRequestedPermission();
        shadowOf(granted).getNextStartedActivityForResult();
        granted.onRequestPermissionsResult(request.requestCode, camera, new int[]{ PackageManager.PERMISSION_GRANTED });
        assertCaptureStarted(granted);
    }
}
