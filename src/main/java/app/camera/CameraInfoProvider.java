package app.camera;

import androidx.camera.core.impl.e1_2;

/**
 * Provides camera information.
 */
public interface CameraInfoProvider {
    /**
     * Gets the associated camera information.
     */
    e1_2 getCameraInfo();
}
