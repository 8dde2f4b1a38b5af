/*
 * Limits an EditText to integers within a range by checking what the text would be after each
 * edit. Edits that give a number in range are accepted, and all others are dropped.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    public final String tag = "InputFilterMinMax";
    public final int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Throws NumberFormatException if either bound is not an integer string.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String filteredStringValue = dest.toString();
            // Rebuilds the field text with the replaced range dend..dstart removed, then puts
            // source back in at dstart.
            String leftFilteredStringValue = filteredStringValue.substring(0, dstart);
            String rightFilteredStringValue = dest.toString().substring(dend, dest.toString().length());
            String newStringValue = leftFilteredStringValue + rightFilteredStringValue;

            String beforeDecimal = newStringValue.substring(0, dstart);
            String afterDecimal = newStringValue.substring(dstart, newStringValue.length());

            // For example, with dest "25", typing "5" at the end gives 255, which is accepted for
            // 0..255; typing "6" gives 256, which is rejected.
            int newVal = Integer.parseInt(beforeDecimal + source.toString() + afterDecimal);
            // Accepts the bounds in either order, so (255, 0) works the same as (0, 255).
            if (max > min ? newVal >= min && newVal <= max : newVal >= max && newVal <= min)
                return null;
        } catch (NumberFormatException nfe) {
            Logger.Error(tag, nfe);
        }
        // Returning "" replaces the typed source with nothing, which rejects the edit; returning
        // null keeps it.
        return "";
    }
}
