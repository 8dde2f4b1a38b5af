/*
 * Turns every touch event on the photo, including moves, into a color pick through the picker
 * screen, then centres the pointer on the touch.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the photo shows the touched pixel's color and moves the pointer onto that point.
 */
public class ColorPickTouchListener implements View.OnTouchListener
{
    public final activity_camera_color_picker activity;
    public final int index;

    public ColorPickTouchListener(activity_camera_color_picker activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        activity.showColor(activity.getPixelColor(event));
        View pointer = activity.colorPointer;
        // Event coordinates are relative to the touched view, so the view's position is added and
        // half the pointer's size is subtracted.
        pointer.setX(view.getX() + event.getX() - pointer.getWidth() / 2f);
        pointer.setY(view.getY() + event.getY() - pointer.getHeight() / 2f);
        return true;
    }
}
