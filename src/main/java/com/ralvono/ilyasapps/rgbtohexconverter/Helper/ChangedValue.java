/*
 * Enum with two constants, Hex and RGB, and no fields or behavior of its own.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

public enum ChangedValue {
    Hex,
    RGB
}
