/*
 * Encrypts a string with a FlexKey and reports the outcome through a FlexCallback.
 */
package app.camera.flex;

public interface FlexEncryptor {

    void encrypt(FlexKey key, String data, FlexCallback callback);
}
