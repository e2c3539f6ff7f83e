/*
 * Converts decimal or hexadecimal number strings to zero-padded base-32 text over an alphabet that
 * omits I, L, O and U, and hashes strings to hex SHA-256.
 */
package com.syrovik.jnirealm;

import androidx.annotation.Keep;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class RefCodeUtils {

    final static char[] ALPHABET = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'V', 'W', 'X', 'Y', 'Z'};

    private static String toBaseString(long val, int base) {

        if (base < 2 || base > 36) base = 10;
        char[] chars = new char[65];    // max with base 2, 63+ sign
        int charsPos = chars.length;
        int maxPos = chars.length - 1;

        // Digits are taken from the negative form of the value so Long.MIN_VALUE, which has no
        // positive counterpart, converts without overflow.
        boolean neg = val < 0;
        if (!neg) {
            val = -val;
        }
        // Example: 1000 is negated to -1000, the loop writes '8' (remainder 8) and leaves -31, and
        // the final digit is ALPHABET[31] = 'Z', giving "Z8".
        while (val <= -base) {
            chars[--charsPos] = ALPHABET[(int) (-(val % base))];
            val = val / base;
        }
        chars[--charsPos] = ALPHABET[(int) (-val)];
        if (neg) {
            chars[--charsPos] = '-';
        }

        return new String(chars, charsPos, (maxPos - charsPos)+1);
    }

    @Keep
    public static String base32DecString(String decValue, int numFigures) {
        // Example: "1000" with four figures gives "00Z8".
        StringBuilder buffer = new StringBuilder(toBaseString(Long.parseLong(decValue), 32));

        // we add the insignificant digits to produce a standard digits
        while (buffer.length() < numFigures) buffer.insert(0, RefCodeUtils.ALPHABET[0]);

        return buffer.toString();
    }

    @Keep
    public static String base32HexString(String hexValue, int numFigures) {
        StringBuilder buffer = new StringBuilder(toBaseString(Long.parseLong(hexValue, 16), 32));

        // we add leading ALPHABET[0] characters up to the requested number of digits
        while (buffer.length() < numFigures) buffer.insert(0, RefCodeUtils.ALPHABET[0]);

        return buffer.toString();
    }

    @Keep
    public static String sha256(String hash) {
        // DigestUtils hashes the string's UTF-8 bytes and encodeHex renders the 32-byte digest as
        // 64 lowercase hex characters.
        return new String(Hex.encodeHex(DigestUtils.sha256(hash)));
    }
}
