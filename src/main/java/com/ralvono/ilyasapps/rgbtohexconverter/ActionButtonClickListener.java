/*
 * Runs one of three actions for the RGB-to-hex screen, chosen by the index given at construction.
 * Copy puts the activity's share text on the clipboard, records a copy click and shows a toast.
 * Save parses the three channel fields into an RgbModel and hands it to the activity. Any failure
 * inside the click is caught and logged under the activity's tag, so a bad field does not crash
 * the screen.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Analytics;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.ButtonClickTypes;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Logger;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.RgbModel;

/**
 * Buttons of the RGB-to-hex screen: 0 copy, 1 save, 2 share.
 */
public class ActionButtonClickListener implements View.OnClickListener
{
    public final activity_rgb_to_hex activity;
    /**
     * Any value other than 0 or 1 falls through to share, so 2 is never tested directly.
     */
    public final int index;

    public ActionButtonClickListener(activity_rgb_to_hex activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view)
    {
        try {
            if (index == 0) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the app name. The clip text is exactly what buildShareText
                // returns, the same text that sharing starts with.
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.app_name), activity.buildShareText()));
                Analytics.buttonsClick(activity, ButtonClickTypes.Copy);
                Logger.showToast(activity, "Copied!");
            } else if (index == 1) {
                // An empty field throws NumberFormatException, which is logged, and nothing is saved.
                RgbModel rgbModel = new RgbModel();
                rgbModel.Red = Integer.parseInt(activity.redEditText.getText().toString());
                rgbModel.Green = Integer.parseInt(activity.greenEditText.getText().toString());
                rgbModel.Blue = Integer.parseInt(activity.blueEditText.getText().toString());
                activity.saveRgbModel(rgbModel);
            } else {
                activity.ShareColorInfo();
            }
        } catch (Exception e) {
            Logger.Error(activity.rgbToHexLogTag, e);
        }
    }
}
