/*
 * Splits a string into a random key and the string's bytes XORed with that key, both
 * Base64-encoded; unhide is native, from the ticket-ref-code library loaded at class
 * initialization.
 */
package com.syrovik.jnirealm;

import android.util.Base64;
import android.util.Log;

import java.security.SecureRandom;

public class HidingUtils {


    static {
        System.loadLibrary("ticket-ref-code");
    }

    private static final String TAG = "HidingUtil";

    private static final SecureRandom RANDOM = new SecureRandom();

    public native String unhide(String hidden);

    static String[] generateKeyXorParts(String original) {

        final byte[] key = new byte[original.length()];
        final byte[] e = new byte[original.length()];
        final byte[] o = original.getBytes();


        for (int i = 0; i < original.length(); i++)
        {
            // Create key part by byte
            key[i] = (byte) RANDOM.nextInt(256);
            // XORing the decoded key with this part byte by byte gives back the original bytes,
            // since x ^ k ^ k equals x.
            e[i] = (byte) (o[i] ^ key[i]);
        }

        String[] result = {
                Base64.encodeToString(key, 0),
                Base64.encodeToString(e, 0)
        };
        Log.i(TAG, "XOR Key Part 0: " + result[0]);
        Log.i(TAG, "XOR Key Part 1: " + result[1]);
        return result;
    }


}
