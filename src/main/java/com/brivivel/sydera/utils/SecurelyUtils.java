/*
 * Keeps a per-device secret in app-private preferences: the first request serializes the device ID
 * with Gson, encrypts it with AES256Cipher under a key recovered through HidingUtils,
 * Base64-encodes it and saves it, and later requests decode and decrypt the saved value.
 * getSecretKey is the entry point and calls storeAESKey only when nothing is stored, so both must
 * use the same "DEVICE_PREFS" file and ENCRYPTED_KEY entry.
 */
package com.brivivel.sydera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.syrovik.jnirealm.HidingUtils;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.dagger.scopes.ApplicationScope;
import com.brivivel.core.utils.AES256Cipher;

import java.security.Key;

import javax.crypto.Cipher;

@ApplicationScope
public class SecurelyUtils {

    private AES256Cipher aes256Cipher = null;

    private static final String ENCRYPTED_KEY = "ENCRYPTED_KEY";
    private static final String RSA_MODE = "RSA/ECB/PKCS1Padding";
    private static final String AndroidKeyStore = "AndroidKeyStore";
    private Key publicKey = null;
    private Key privateKey = null;
    private static final String KEY_ALIAS = "KEY_BRIVIVEL";

    public SecurelyUtils(Context context, AES256Cipher aes256Cipher) {
        this.aes256Cipher = aes256Cipher;
    }

    private byte[] rsaDecrypt(byte[] encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA_MODE);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(encrypted);
    }

    private byte[] rsaEncrypt(byte[] secret) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA_MODE);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(secret);
    }

    // Encrypts the device ID with the generated key and caches the result in preferences.
    private String storeAESKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DEVICE_PREFS", Context.MODE_PRIVATE);
        String encryptedKeyB64 = preferences.getString(ENCRYPTED_KEY, null);
        // A stored value skips the whole block, so the device ID is encrypted once and then
        // reused.
        if (TextUtils.isEmpty(encryptedKeyB64)) {
            String deviceId = SecureUserInfoManager.getDeviceIDWithCache(context);
            Gson gson = new Gson();
            // Gson writes a string as a quoted JSON literal, so a device ID of abc is encrypted as
            // "abc" with the quotes included.
            String json = gson.toJson(deviceId);
            byte[] encryptedKey = null;
            try {
                encryptedKey = aes256Cipher.encryptJsonWithKey(json, getGeneratedKey());
            } catch (Exception e) {

            }
            encryptedKeyB64 =
                    Base64.encodeToString(encryptedKey, Base64.DEFAULT);

            SharedPreferences.Editor edit = preferences.edit();
            // apply writes to disk in the background, but the in-memory preferences hold the value
            // at once, so a getSecretKey call right after this reads it back.
            edit.putString("ENCRYPTED_KEY", encryptedKeyB64);
            edit.apply();
        }
        return encryptedKeyB64;
    }

    public byte[] getGeneratedKey() {
        // A new HidingUtils is built on each call, and the bytes of the returned string, in the
        // platform default charset, are the AES key used both to encrypt and to decrypt.
        HidingUtils hidingUtils = new HidingUtils();
        return hidingUtils.unhide("V5R5b9kl4DoLh/Mcmo9jSdiWfZOZwsWsI0ThXoFb8+Y=").getBytes();
    }

    public String getSecretKey(Context context) throws Exception {
        SharedPreferences preferences = context.getSharedPreferences("DEVICE_PREFS", Context.MODE_PRIVATE);
        String encryptedKeyB64 = preferences.getString(ENCRYPTED_KEY, null);
        // On first use this falls back to storeAESKey, which creates and saves the value before it
        // is decoded below.
        encryptedKeyB64 = TextUtils.isEmpty(encryptedKeyB64) ? storeAESKey(context) : encryptedKeyB64;
        byte[] encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT);
        // Any exception from the cipher passes to the caller.
        return aes256Cipher.decryptJsonWithKey(encryptedKey, getGeneratedKey());

    }
}
