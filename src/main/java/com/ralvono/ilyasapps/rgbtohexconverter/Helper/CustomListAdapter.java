/*
 * Renders saved RGB colors as list rows. Each row shows the "r,g,b" text on a swatch tinted with
 * that color. Tapping the text or the swatch copies the text to the clipboard, logs a copy click
 * and shows a toast. The delete button removes the color from the list this adapter shares with
 * ArrayAdapter and rewrites the whole list to RgbStorage.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.storage.RgbStorage;
import com.ralvono.ilyasapps.rgbtohexconverter.R;

import java.util.ArrayList;

public class CustomListAdapter extends ArrayAdapter<RgbModel> {

    public final Context context;
    /**
     * The same list is passed to super, so removing from it here also changes what the adapter
     * counts and displays.
     */
    public final ArrayList<RgbModel> models;

    public CustomListAdapter(Context context,  ArrayList<RgbModel> models) {
        super(context, R.layout.list_item, models);
        this.context = context;
        this.models = models;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call; the view argument is not reused.
        View rowView = inflater.inflate(R.layout.list_item, null, true);

        TextView textView = rowView.findViewById(R.id.title);
        View background = rowView.findViewById(R.id.background);
        ImageView deleteBtn = rowView.findViewById(R.id.deleteBtn);

        RgbModel model = models.get(position);
        // For example, 255, 128, 0 becomes the text "255,128,0", which is also the text copied to
        // the clipboard.
        String rgbStr = model.Red + "," + model.Green + "," + model.Blue;
        textView.setText(rgbStr);
        int color = Color.rgb(model.Red, model.Green, model.Blue);
        // mutate gives this row its own drawable state, so setColor does not tint every row that
        // shares the same background resource.
        GradientDrawable bgShape = (GradientDrawable)background.getBackground().mutate();
        bgShape.setColor(color);

        deleteBtn.setOnClickListener(v -> {
            // position is the one captured when the row was bound; notifyDataSetChanged rebinds
            // the rows so later clicks use updated positions.
            models.remove(position);
            CustomListAdapter.this.notifyDataSetChanged();
            // Storage is replaced rather than edited: the file is deleted and then the whole
            // remaining list is written.
            RgbStorage.clearData(context);
            RgbStorage.saveModels(context,models);
        });

        textView.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(rgbStr, rgbStr);
            clipboard.setPrimaryClip(clip);
            Analytics.buttonsClick(context, ButtonClickTypes.Copy);
            Logger.showToast(context, "Copied!");
        });
        // Same action as the text click, so tapping anywhere on the swatch also copies.
        background.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(rgbStr, rgbStr);
            clipboard.setPrimaryClip(clip);
            Analytics.buttonsClick(context, ButtonClickTypes.Copy);
            Logger.showToast(context, "Copied!");
        });

        return rowView;
    }
}
