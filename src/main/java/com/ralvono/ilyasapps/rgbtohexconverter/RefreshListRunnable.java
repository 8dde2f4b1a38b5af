/*
 * Redraws the list screen from its models list, which callers must update first. Calling run
 * directly, as clear-all does, updates the views at once.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

import android.view.View;

/**
 * Shows the list's current values, and the empty message when there is none.
 */
public class RefreshListRunnable implements Runnable
{
    public final int index;
    public final activity_list activity;

    public RefreshListRunnable(int index, activity_list activity)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.listAdapter.notifyDataSetChanged();
        activity.emptyMessageView.setVisibility(activity.models.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
