package com.cybersource.flex.android;

/**
 * Stand-in for the Cybersource Flex Android SDK's CaptureContext (not served by any registry): the
 * capture context JWT that a transient token request is made with.
 */
public final class CaptureContext {
    private final String jwt;

    private CaptureContext(String jwt) {
        this.jwt = jwt;
    }

    /** A JWT has three dot-separated parts; anything else is no capture context. */
    public static CaptureContext fromJwt(String jwt) throws FlexException {
        if (jwt == null || jwt.split("\\.", -1).length != 3) {
            throw new FlexException("Invalid capture context JWT");
        }
        return new CaptureContext(jwt);
    }

    public String getJwt() {
        return jwt;
    }
}
