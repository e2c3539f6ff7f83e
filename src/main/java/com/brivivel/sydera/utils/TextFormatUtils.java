/*
 * Turns a float price into text with exactly two decimals, then places that text into the app's
 * price string resource for display.
 */
package com.brivivel.sydera.utils;

import android.content.Context;

import com.brivivel.sydera.R;

import java.util.Locale;

public class TextFormatUtils {
    /**
     * The resource text is used as the format pattern, with the two-decimal number as its only
     * argument.
     */
    public static String getPriceString(Context context, float price) {
        String priceString = getPriceStringNoCurrency(price);
        return String.format(context.getString(R.string.price), priceString);
    }

    public static String getPriceStringNoCurrency(float price) {
        // English locale keeps '.' as the decimal mark, e.g. 2.5f becomes "2.50".
        return String.format(Locale.ENGLISH, "%.2f", price);
    }
}
