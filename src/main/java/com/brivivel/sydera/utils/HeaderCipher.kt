/*
 * Reads a string resource and Base64-decodes it into UTF-8 text. If decoding fails, it prints the
 * stack trace and returns an empty string.
 */
package com.brivivel.sydera.utils

import android.content.Context
import android.util.Base64
import java.nio.charset.Charset
import kotlin.text.Charsets

class HeaderCipher() {
    fun decode(resId: Int, context: Context) = decode(context.getString(resId))

    private fun decode(encoded: String): String {
        try {
            return Base64.decode(encoded.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }
}
