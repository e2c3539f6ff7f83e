package app.camera;

import androidx.camera.core.impl.CameraInfoInternal;

/**
 * Provides camera information.
 */
public interface CameraInfoProvider {
    /**
     * Gets the associated camera information.
     */
    CameraInfoInternal getCameraInfo();
}
