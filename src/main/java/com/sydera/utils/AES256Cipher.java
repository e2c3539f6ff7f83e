/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding, stores the ciphertext as files under a
 * "brivivel" folder on external storage, and reads and decrypts them back. Keys are 32 bytes from
 * java.util.Random seeded with a UUID that AuthenticationManager returns for the context field, so
 * the same UUID always regenerates the same key. saveEncryptedFile encrypts with the key from the
 * current UUID. readDecryptedFile tries that key and falls back to the key from the old UUID. The
 * context field must be set before any key is built.
 */
package com.sydera.utils;

import android.content.Context;
import android.os.Environment;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sydera.logic.AuthenticationManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Cipher {

	private static final String CLASS_NAME = AES256Cipher.class.getCanonicalName();

    /**
     * One 16-byte IV, the AES block size, shared by encryptWithKey and decryptWithKey so that data
     * written by one can be read by the other with the same key.
     */
    private static byte[] ZERO_IV = new byte[] { 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

    /**
     * Read by getOldKey and getNewKey and not assigned in this class, so it must be set (as
     * AES256Cipher_ does) before any key is derived.
     */
    Context context;

    /**
     * Runs one complete AES/CBC/PKCS5 encryption of input. The key length picks the AES variant,
     * and a key that is not 16, 24 or 32 bytes raises InvalidKeyException.
     */
    public byte[] encrypt(byte[] iv, byte[] crypto_key, byte[] input) throws
        java.io.UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
        InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
      IvParameterSpec IV_param = new IvParameterSpec(iv);
      SecretKeySpec key_spec = new SecretKeySpec(crypto_key, "AES/CBC/PKCS5PADDING");
      Cipher c = Cipher.getInstance("AES/CBC/PKCS5PADDING");
      c.init(Cipher.ENCRYPT_MODE, key_spec, IV_param);
      return c.doFinal(input);
    }

    /**
     * Inverse of encrypt. A wrong key usually shows up as BadPaddingException, which
     * decryptToString relies on to decide whether to try the old key.
     */
    public byte[] decrypt(byte[] iv, byte[] crypto_key, byte[] input) throws
        java.io.UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
        InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
      IvParameterSpec IV_param = new IvParameterSpec(iv);
      SecretKeySpec key_spec = new SecretKeySpec(crypto_key, "AES/CBC/PKCS5PADDING");
      Cipher c = Cipher.getInstance("AES/CBC/PKCS5PADDING");
      c.init(Cipher.DECRYPT_MODE, key_spec, IV_param);
      return c.doFinal(input);
    }

    // Key seeded from the old UUID, used as a fallback for decryption
    private byte[] getOldKey() {
        UUID uuid = AuthenticationManager.getOldUuid(context);
        byte[] crypto_key = new byte[32];
        // Seeding Random with the UUID's low 64 bits makes the 32 key bytes repeatable, so data
        // encrypted under this UUID can be decrypted in a later run.
        Random r = new Random(uuid.getLeastSignificantBits());
        r.nextBytes(crypto_key);
        return crypto_key;
    }

    /**
     * Same derivation as getOldKey, but from the current UUID; this is the key encryptWithNewKey
     * uses.
     */
    private byte[] getNewKey() {
        UUID uuid = AuthenticationManager.getUuid(context);
        byte[] crypto_key = new byte[32];
        Random r = new Random(uuid.getLeastSignificantBits());
        r.nextBytes(crypto_key);
        return crypto_key;
    }

    public byte[] encryptWithNewKey(String s) {
        return encryptWithKey(s, getNewKey());
    }

    /**
     * Returns null for a null string, or when any crypto exception is caught after its stack trace
     * is printed. The string is encoded with getBytes() before encryption.
     */
    public byte[] encryptWithKey(String s, byte[] key) {
        if (s != null) {
            try {
                return encrypt(ZERO_IV, key, s.getBytes());
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (NoSuchAlgorithmException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (NoSuchPaddingException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (InvalidKeyException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (InvalidAlgorithmParameterException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (IllegalBlockSizeException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (BadPaddingException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return null;
    }

    // Tries the new key first, then the old one
    public String decryptToString(byte[] fid) {
        try {
            return decryptWithKey(fid, getNewKey());
        } catch (BadPaddingException e) {
            try {
                return decryptWithKey(fid, getOldKey());
            } catch (BadPaddingException e1) {
                CLog.log(CLASS_NAME, "", e1);
                return null;
            }
        }
    }

    /**
     * Declares BadPaddingException instead of catching it, so callers can tell a wrong key from
     * other failures. Null data or any other caught exception yields null.
     */
    public String decryptWithKey(byte[] data, byte[] key) throws BadPaddingException {
        if (data != null) {
            try {
                byte[] decryptedBytes = decrypt(ZERO_IV, key, data);
                if (decryptedBytes != null) {
                    return new String(decryptedBytes, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (NoSuchAlgorithmException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (NoSuchPaddingException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (InvalidKeyException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (InvalidAlgorithmParameterException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (IllegalBlockSizeException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return null;
    }

    public void saveToFile(String path, byte[] data) {
        try {
            // Every file method resolves paths inside this same folder, so a path is relative to
            // it.
            String extStorageDirectory = Environment.getExternalStorageDirectory() + File.separator + "brivivel";
            File folder = new File(extStorageDirectory);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // Built before the file is created, so null data (as from encryptWithNewKey given a
            // null string) throws here, is caught below, and no file is created or touched.
            InputStream in = new ByteArrayInputStream(data);
            final File f = new File(extStorageDirectory, path);
            // createNewFile does nothing for an existing file; FileOutputStream then truncates it,
            // so the old contents are replaced.
            f.createNewFile();
            final OutputStream out = new BufferedOutputStream(new FileOutputStream(f));
            try {
                final byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    public byte[] readFile(String path) {
        String extStorageDirectory = Environment.getExternalStorageDirectory() + File.separator + "brivivel";
        try {
            File f = new File(extStorageDirectory, path);

            // The buffer is sized from the file length. A missing file has length 0 and then fails
            // to open with FileNotFoundException, which returns null.
            byte[] buffer = new byte[(int) f.length()];

            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(f));
            try {
                buf.read(buffer, 0, buffer.length);
            } finally {
                buf.close();
            }

            return buffer;
        } catch (FileNotFoundException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    public boolean fileExists(String path) {
        String extStorageDirectory = Environment.getExternalStorageDirectory() + File.separator + "brivivel";
        File f = new File(extStorageDirectory, path);
        return f.exists();
    }

    /**
     * Missing files are skipped, and the result of delete is not checked.
     */
    public void deleteFiles(String... paths) {
        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            String extStorageDirectory = Environment.getExternalStorageDirectory() + File.separator + "brivivel";
            File f = new File(extStorageDirectory, path);
            if (f.exists()) {
                f.delete();
            }

        }
    }

    /**
     * A missing file gives null from readFile, which decryptWithKey turns into null without trying
     * the fallback key.
     */
    public String readDecryptedFile(String path) {
        return decryptToString(readFile(path));
    }

    /**
     * Always uses the new key. If encryption returns null, saveToFile fails on it and writes
     * nothing.
     */
    public void saveEncryptedFile(String path, String s) {
        saveToFile(path, encryptWithNewKey(s));
    }
}
