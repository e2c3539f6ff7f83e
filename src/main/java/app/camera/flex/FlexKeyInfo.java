/*
 * Result holding an encoded string and an id, passed to FlexCallback.onSuccess.
 */
package app.camera.flex;

public interface FlexKeyInfo {

    String getEncoded();

    String getId();
}
