/*
 * One click handler serves two screens, told apart by the index. Index 5 casts the BaseActivity to
 * the camera picker, and every other index casts it to the list screen, so a mismatched pair fails
 * with ClassCastException on click.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.view.View;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.storage.RgbStorage;

/**
 * 5: the camera screen saves the picked color; 6: the list screen clears every saved value.
 */
public class ButtonClickListener implements View.OnClickListener
{
    public final int index;
    public final BaseActivity activity;

    public ButtonClickListener(int index, BaseActivity activity)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (index == 5) {
            activity_camera_color_picker picker = (activity_camera_color_picker) activity;
            // Nothing is picked before the first touch.
            if (picker.colorModel != null) picker.saveRgbModel(picker.colorModel);
        } else {
            activity_list list = (activity_list) activity;
            // Storage is cleared before the in-memory list, and the refresh then runs
            // synchronously so the views match at once.
            RgbStorage.clearData(list);
            list.models.clear();
            new RefreshListRunnable(20, list).run();
        }
    }
}
