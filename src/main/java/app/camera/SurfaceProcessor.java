package app.camera;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.CameraInternal;
import androidx.core.util.Consumer;

import java.io.Closeable;
import java.util.concurrent.Executor;

/**
 * Processes camera frames and provides an output {@link Surface}.
 */
public interface SurfaceProcessor extends Closeable {

    /**
     * Applies the {@link SurfaceProcessor}'s transform to the surface matrix.
     *
     * @param glMatrix       the OpenGL texture matrix for the source surface.
     * @param surfaceMatrix  the transform matrix to be applied
     * @param isTargetOutput whether the destination is the target output surface
     */
    void applyTransform(float[] glMatrix, float[] surfaceMatrix, boolean isTargetOutput);

    /**
     * Declaring this abstract adds nothing, because an interface method without a body is abstract
     * anyway.
     */
    abstract Surface getOutputSurface(Executor executor, Consumer consumer);

    void copyTransformMatrix(float[] outMatrix, float[] textureMatrix);

    Size getSize();

    int getFormat();

    /**
     * Releases the surface processor and its associated surfaces.
     */
    @Override
    void close();

    /**
     * Output settings: size, crop rect, camera, rotation and mirroring.
     */
    abstract class OutputConfig {

        /**
         * Creates the {@link OutputConfig}, which includes output size, crop rect, camera,
         * rotation, and mirroring settings.
         */
        public static OutputConfig create(
                Size size,
                Rect cropRect,
                CameraInternal cameraInternal,
                int rotationDegrees,
                boolean isMirroring) {
            // Values are passed to OutputConfigImpl unchecked and in the same order. Nothing here
            // rejects a null size, crop rect or camera.
            return new OutputConfigImpl(
                    size, cropRect, cameraInternal, rotationDegrees,
                    isMirroring);
        }

        /**
         * Gets the {@link CameraInternal} for the output.
         */
        public abstract CameraInternal getCamera();

        /**
         * Gets the final size of the output.
         */
        public abstract Size getSize();

        /**
         * Gets the rect to crop the output frames to.
         */
        public abstract Rect getCropRect();

        /**
         * Gets the final rotation of the output.
         */
        public abstract int getRotation();

        /**
         * Gets the whether mirroring applied to the output.
         */
        public abstract boolean isMirroring();
    }

    /**
     * An event of a given type that occurs in a {@link SurfaceProcessor}.
     */
    abstract class SurfaceEvent {
        /**
         * Package-private, so only classes in app.camera can extend SurfaceEvent. Other code uses
         * create().
         */
        SurfaceEvent() {}

        /**
         * Creates the {@link SurfaceEvent} with its type and the affected processor.
         */
        public static SurfaceEvent create(int eventType, SurfaceProcessor surfaceProcessor) {
            // The event type is an int taken as given, with no range check here.
            return new SurfaceEventImpl(
                    eventType, surfaceProcessor);
        }

        /**
         * Returns the event type.
         */
        public abstract int getEventType();

        /**
         * Gets the affected {@link SurfaceProcessor}.
         */
        public abstract SurfaceProcessor getSurfaceProcessor();
    }
}
