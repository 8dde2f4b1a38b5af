/*
 * Checks runtime permissions. If any is missing, it asks the user through the activity result
 * registry, then reports a single yes or no to a PermissionHandler.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission check: the handler hears at once when every permission is granted, otherwise
 * after the user answered the request.
 */
public class Permissions
{
    /**
     * The context must be a ComponentActivity to ask the user; rationale and options are not
     * used by any caller and are ignored.
     */
    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler)
    {
        // The first missing permission stops the loop and sends one request for the whole array,
        // including permissions already granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Registering again under the same key replaces the previous request's callback.
                ((ComponentActivity) context).getActivityResultRegistry().register("permissions",
                        new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                            // An empty result, as when the request is cancelled, counts as denied.
                            // Every entry must be true for onGranted to run.
                            if (result.isEmpty() || result.containsValue(false)) handler.onDenied();
                            else handler.onGranted();
                        }).launch(permissions);
                return;
            }
        }
        // This is reached only when every permission is already granted, including when the array
        // is empty.
        handler.onGranted();
    }
}
