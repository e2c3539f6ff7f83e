/*
 * Exposes a public key, key and session ids, and payload encryption; fromPem builds a FlexKeyImpl
 * from the given string.
 */
package app.camera.flex;

import app.http.FlexKeyImpl;

import java.security.PublicKey;
import java.util.Map;

public interface FlexKey {

    static FlexKey fromPem(String key) {
        return new FlexKeyImpl(key);
    }

    PublicKey getPublicKey();

    String getKeyId();

    String encryptPayload(Map payload);

    String getSessionId();

}
