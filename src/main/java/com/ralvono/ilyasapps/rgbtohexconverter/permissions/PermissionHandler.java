/*
 * For each check, exactly one of the two methods is called.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.permissions;

/**
 * Hears the answer of Permissions.check.
 */
public interface PermissionHandler
{
    void onGranted();

    void onDenied();
}
