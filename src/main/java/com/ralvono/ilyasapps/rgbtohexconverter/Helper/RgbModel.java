/*
 * Serializable RGB color. Its value equality and hash code match component-wise, which lets
 * RgbStorage find stored colors and callers check for duplicates.
 */
package com.ralvono.ilyasapps.rgbtohexconverter.Helper;

import java.io.Serializable;
import java.util.ArrayList;

public class RgbModel implements Serializable {

    public int Red;
    public int Blue;
    public int Green;

    /**
     * Linear scan that compares the three components directly; an empty list returns false.
     */
    public static boolean checkAvailability(ArrayList<RgbModel> models, RgbModel rgbModel) {
        for (RgbModel item : models)
            if (item.Red == rgbModel.Red && item.Green == rgbModel.Green && item.Blue == rgbModel.Blue)
                return true;
        return false;
    }

    @Override
    public boolean equals(Object object)
    {
        if(object instanceof RgbModel) {
            RgbModel other = (RgbModel) object;
            // The exact class comparison means a subclass instance never equals an RgbModel.
            return other.getClass().equals(this.getClass())
                    && other.Red == Red && other.Green == Green && other.Blue == Blue;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals; for example, (1, 2, 3) gives (31 + 2) * 31 + 3 = 1026.
        return (Red * 31 + Green) * 31 + Blue;
    }
}
