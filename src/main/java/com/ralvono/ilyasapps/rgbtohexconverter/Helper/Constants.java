/*
 * Static, non-final settings; IS_PRODUCTION turns off Logcat output in Logger when true.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

public class Constants {

    public static Boolean IS_PRODUCTION = true;
    public static String playStoreUrl = "http://play.google.com/store/apps/details?id=";

}
