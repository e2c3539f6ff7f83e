/*
 * String helpers: a lowercase hex MD5 digest, and replacement of colons with spaces.
 */
package com.brivivel.sydera.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun String.md5(): String {
    try {
        // Create MD5 Hash
        val digest: MessageDigest = MessageDigest.getInstance("MD5")
        digest.update(toByteArray())
        val messageDigest: ByteArray = digest.digest()

        // Create Hex String
        val hexString: StringBuffer = StringBuffer()
        for (aMessageDigest in messageDigest) {
            // Masking with 0xFF maps the signed byte to 0..255, and %02x pads it to two digits.
            // For example, -1 gives ff and 10 gives 0a.
            hexString.append(String.format("%02x", 0xFF and aMessageDigest.toInt()))
        }
        return hexString.toString()

    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return "";
}

/**
 * Replaces every ':' with a space, so "12:30" becomes "12 30".
 */
fun String.replaceSemicolonWithSpace(): String = replace(":", " ")
