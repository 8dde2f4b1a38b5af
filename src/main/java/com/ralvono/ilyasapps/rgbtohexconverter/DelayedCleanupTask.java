/*
 * BaseActivity posts this Runnable to its handler; when it runs, it only calls clearFocus,
 * whatever the index.
 */
package com.ralvono.ilyasapps.rgbtohexconverter;

/**
 * Cleanup of a screen: hides its soft keyboard. BaseActivity drops it from its handler on destroy.
 */
public class DelayedCleanupTask implements Runnable
{
    public final int index;
    public final BaseActivity activity;

    public DelayedCleanupTask(int index, BaseActivity activity)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.clearFocus();
    }
}
