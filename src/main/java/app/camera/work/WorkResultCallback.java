package app.camera.work;

import androidx.work.WorkInfo;

public interface WorkResultCallback {
    /**
     * Receives the uuid as a string together with a WorkInfo.State status.
     */
    void onResult(String uuid, WorkInfo.State status);
}
