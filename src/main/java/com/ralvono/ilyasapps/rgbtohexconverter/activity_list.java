/*
 * Shows the colours saved through RgbStorage in a ListView and lets the user delete or copy them.
 * onCreate loads the stored models into models and binds that same list through a
 * CustomListAdapter. DeleteItem removes an entry from storage and from models, then posts a
 * RefreshListRunnable to the UI thread. The empty-list message stays visible unless the load
 * returns at least one model.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvono.ilyasapps.rgbtohexconverter.Helper.CustomListAdapter;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.Logger;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.RgbModel;
import com.ralvono.ilyasapps.rgbtohexconverter.Helper.storage.RgbStorage;

import java.util.ArrayList;

public class activity_list extends BaseActivity
{
    public final String listLogTag = "activity_listing";
    public ListView rgbListView;

    /**
     * Shared with listAdapter after onCreate, so changes to this list are what the view shows once
     * it is refreshed.
     */
    public ArrayList<RgbModel> models = new ArrayList<>();
    public CustomListAdapter listAdapter;
    public TextView emptyMessageView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        rgbListView = findViewById(R.id.rgbListView);
        Button clearAllBtn = findViewById(R.id.clearAllBtn);
        emptyMessageView = findViewById(R.id.emptyMessage);

        clearAllBtn.setOnClickListener(new ButtonClickListener(6, this));
        try
        {
            models = RgbStorage.loadModels(context);
            listAdapter = new CustomListAdapter(this, models);
            rgbListView.setAdapter(listAdapter);
            // If loading throws, no adapter is set and the empty message stays visible.
            if (models.size() > 0)  {  emptyMessageView.setVisibility(View.GONE);  }
        } catch (Exception e) { Logger.Error(listLogTag, e); }
    }


    /**
     * Delete item from list
     * @param position int:
     */
    public void DeleteItem(int position)
    {
        try {
            // get throws for an out-of-range position, and the outer catch logs it before anything
            // is deleted. Storage is updated before the in-memory list, so both use the same
            // model.
            RgbModel rgbModel =  models.get(position);
            RgbStorage.deleteModel(context, rgbModel);
            models.remove(position);
            try {
                runOnUiThread(new RefreshListRunnable(20, this));
            } catch (Exception e) {
                Logger.Error(listLogTag, e);
            }
        } catch (Exception e) {
            Logger.Error(listLogTag, e);
        }
    }


    /**
     * Copy values to clipboard
     * @param value String:
     */
    public void CopyToClipboard(String value)
    {
        // The clip is labelled with the app name and replaces the current primary clip with the
        // value as plain text.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.app_name), value);
        clipboard.setPrimaryClip(clip);
        Logger.showToast(context, "Rgb value copied to clipboard");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem listMenu = menu.findItem(R.id.listing);
        // Hidden because this screen is the list itself.
        listMenu.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }
}
