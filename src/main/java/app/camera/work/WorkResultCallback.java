package app.camera.work;

import androidx.work.g_2;

public interface WorkResultCallback {
    /**
     * Receives the uuid as a string together with a g_2 status.
     */
    void onResult(String uuid, g_2 status);
}
