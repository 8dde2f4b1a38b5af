/*
 * String values passed to Analytics.buttonsClick for copy, reset and share-info clicks.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

public class ButtonClickTypes {

    public static String Copy = "copy";
    public static String Reset = "reset";
    public static String ShareInfo = "share_info";

}
