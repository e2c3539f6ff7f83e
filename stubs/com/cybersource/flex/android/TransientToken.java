package com.cybersource.flex.android;

/**
 * Stand-in for the Cybersource Flex Android SDK's TransientToken (not served by any registry): the
 * token id and the encoded JWT.
 */
public final class TransientToken {
    private final String id;
    private final String encoded;

    public TransientToken(String id, String encoded) {
        this.id = id;
        this.encoded = encoded;
    }

    public String getId() {
        return id;
    }

    public String getEncoded() {
        return encoded;
    }
}
