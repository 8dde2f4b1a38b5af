package unnamed;

import android.view.View;

import com.ralvono.ilyasapps.rgbtohexconverter.activity_list;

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
