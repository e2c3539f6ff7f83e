/*
 * Subclass created only through newInstance, which copies the given Context into the inherited
 * context field so that key derivation can reach AuthenticationManager.
 */
package com.sydera.utils;

public final class AES256Cipher_
    extends AES256Cipher
{

    private android.content.Context rootContext;

    private AES256Cipher_(android.content.Context context) {
        rootContext = context;
        injectContext();
    }

    public static AES256Cipher_ newInstance(android.content.Context context) {
        return new AES256Cipher_(context);
    }

    private void injectContext() {
        context = rootContext;
    }

}
