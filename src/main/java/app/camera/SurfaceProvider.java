package app.camera;

import androidx.camera.core.SurfaceRequest;

/**
 * Receives {@link SurfaceRequest}s and {@link SurfaceProcessor}s.
 */
public interface SurfaceProvider {

    /**
     * Provide a {@link SurfaceRequest} to the implementation.
     *
     * @param surfaceRequest The {@link SurfaceRequest}.
     */
    void onSurfaceRequested(SurfaceRequest surfaceRequest);

    /**
     * Counterpart to onSurfaceRequested that receives a SurfaceProcessor instead of a request.
     */
    void onSurfaceProcessor(SurfaceProcessor surfacePorcessor);

}
