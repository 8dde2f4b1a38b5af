/*
 * String values passed to Analytics.appButtonsClick for share and rate clicks.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

public class AppButtonClickTypes {

    public static String Share = "share";
    public static String Rate = "rate";

}
