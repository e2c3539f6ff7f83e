/*
 * Static helpers for a phone-state permission check, trimming a float's text, rounding a float to
 * a given number of decimal places, and turning a string into a lowercase hex MD5 digest. The
 * methods are independent and share no state.
 */
package com.brivivel.sydera.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    public static boolean hasPhoneStatePermission(Context context) {
        int permissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE);
        // Returns true only for PERMISSION_GRANTED; a denied or never-requested permission gives
        // false.
        return permissionCheck == PackageManager.PERMISSION_GRANTED;
    }

    @Nullable
    public static String formatFloatTrimmed(float val) {
        String text = Float.toString(val);
        // Text in exponent form such as "1.0E10" is returned as is, because stripping zeros there
        // would change the value. Otherwise a trailing ".0" or trailing zeros are removed, so 3.0f
        // gives "3" and 2.5f stays "2.5".
        return text.contains("E") ? text : text.replaceAll("\\.?0*$", "");
    }

    public static float roundFloat(@IntRange(from=1) int places, float val) {
        // The BigDecimal holds the float's exact binary value, not its short decimal text, so the
        // rounding works on that value. With places 1, 0.25f is exact and half-even gives 0.2.
        BigDecimal decimal = new BigDecimal(val);
        decimal = decimal.setScale(places, BigDecimal.ROUND_HALF_EVEN);
        return decimal.floatValue();
    }

    @NonNull
    public static String md5(String s) {
        try{
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest of non-ASCII text
            // depends on that charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i=0; i<messageDigest.length; i++){
                // Masking turns the signed byte into 0 to 255, so -1 becomes "ff" rather than
                // "ffffffff".
                int v = messageDigest[i] & 0xFF;
                // Bytes below 0x10 are padded with a leading zero, so the result is always 32
                // characters and matches standard MD5 hex.
                String hex = Integer.toHexString(v);
                if (hex.length() < 2) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();

        } catch(NoSuchAlgorithmException e){
            e.printStackTrace();
        }

        // Reached only when no MD5 provider exists. It returns an empty string, not null, in
        // keeping with @NonNull.
        return "";
    }
}
