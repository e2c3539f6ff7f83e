/*
 * Reads a string resource and decodes its Base64 text into a String.
 */
package com.sydera.utils;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Decodes Base64-encoded header values
 */
public class HeaderCipher {

    public static String getDecodedResourceString(int resourceId, Context context) {
        String decodedString = decodeBase64(context.getString(resourceId));
        return decodedString;
    }

    public static String decodeBase64(String s) {
        String decoded = null;
        try {
            byte[] data = s.getBytes("UTF-8");
            // Base64.DEFAULT accepts line breaks in the input. The decoded bytes become a String
            // in the platform default charset.
            decoded = new String(Base64.decode(data,Base64.DEFAULT));

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is null only when UTF-8 encoding is unavailable. Malformed Base64 throws
        // IllegalArgumentException instead.
        return decoded;
    }
}
