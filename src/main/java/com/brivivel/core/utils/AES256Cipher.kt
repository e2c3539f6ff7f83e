/*
 * Encrypts and decrypts bytes with AES in CBC mode with PKCS5 padding, and offers string wrappers
 * that encode and decode UTF-8 around them. encrypt and decrypt build a new Cipher on each call,
 * so no cipher state is shared between calls. The only shared state is the companion's fixed
 * 16-byte IV, which both string wrappers pass in. The wrappers check their inputs first, then turn
 * the caught cryptographic exceptions into a null or empty result instead of throwing.
 */
package com.brivivel.core.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

class AES256Cipher() {
    fun encrypt(ivBytes: ByteArray, keyBytes: ByteArray, textBytes: ByteArray): ByteArray {
        val ivSpec = IvParameterSpec(ivBytes)

        Timber.d("encrypt")

        val newKey = SecretKeySpec(keyBytes, "AES/CBC/PKCS5PADDING")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        // init throws InvalidKeyException unless keyBytes is 16, 24 or 32 bytes long, and
        // InvalidAlgorithmParameterException unless ivBytes is 16 bytes long.
        cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec)

        // PKCS5 padding always adds 1 to 16 bytes, so a 5-byte input becomes 16 bytes of output
        // and a 16-byte input becomes 32.
        return cipher.doFinal(textBytes)
    }

    fun decrypt(ivBytes: ByteArray, keyBytes: ByteArray, textBytes: ByteArray): ByteArray {
        val ivSpec = IvParameterSpec(ivBytes)

        Timber.d("Decrypt")

        val newKey = SecretKeySpec(keyBytes, "AES/CBC/PKCS5PADDING")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec)

        // The input must be a whole number of 16-byte blocks, or doFinal throws
        // IllegalBlockSizeException; the padding is removed from the returned bytes.
        return cipher.doFinal(textBytes)
    }

    fun encryptString(toEncrypt: String?, key: ByteArray): ByteArray? {

        return try {
            // A null text or an empty key returns null without using the cipher, while an empty
            // string still encrypts to one 16-byte block.
            if (toEncrypt != null && key.isNotEmpty()) {
                encrypt(s_emptyIV, key, toEncrypt.toByteArray(Charsets.UTF_8))
            }
            else {
                null
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            null
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            null
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            null
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
            null
        } catch (e: BadPaddingException) {
            e.printStackTrace()
            null
        }
    }

    fun decryptString(toDecrypt: ByteArray?, key: ByteArray?): String {
        return try {
            // Null data, a null key or an empty key all give an empty string, as do the caught
            // exceptions, so a caller cannot tell a failure from an empty plaintext.
            if (toDecrypt != null && key != null && key.isNotEmpty()) {
                String(decrypt(s_emptyIV, key, toDecrypt), Charset.forName("UTF-8"))
            } else {
                ""
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            ""
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            ""
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            ""
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
            ""
        }
    }

    companion object {

        /**
         * Every call from the string wrappers uses this one 16-byte IV, which is the length CBC
         * requires for AES.
         */
        private val s_emptyIV = ByteArray(16)
    }
}
