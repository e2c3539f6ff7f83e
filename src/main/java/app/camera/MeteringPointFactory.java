package app.camera;

import android.graphics.PointF;
import android.util.Rational;

/**
 * Converts a coordinate on a surface to a normalized {@link MeteringPoint}.
 *
 * <p>Subclasses implement {@link #convertPoint(float, float)} to normalize the coordinate.
 */
public abstract class MeteringPointFactory {

    /**
     * Despite the name, createPoint uses this value as the default point size.
     */
    private static final float DEFAULT_MARGIN = 0.15f;

    private Rational sensorAspectRatio;

    /**
     * Returns the size used by {@link #createPoint(float, float)}.
     */
    public static float getDefaultSize() {
        return DEFAULT_MARGIN;
    }

    /**
     * Like {@link #MeteringPointFactory(Rational)} with no aspect ratio specified.
     */
    public MeteringPointFactory() {
        // Leaves the aspect ratio null, and created points receive null until setSensorAspectRatio
        // is called.
        this(null);
    }

    /**
     * Creates the factory with the given sensor aspect ratio, which is passed on to every created
     * {@link MeteringPoint}.
     *
     * @param sensorAspectRatio A {@link Rational} representing the width & height of the sensor
     *                          stream.
     */
    public MeteringPointFactory(Rational sensorAspectRatio) {
        this.sensorAspectRatio = sensorAspectRatio;
    }

    /**
     * Creates a new {@link MeteringPoint} with the default size.
     *
     * @see #createPointWithSize(float, float, float)
     */
    public final MeteringPoint createPoint(float x, float y) {
        return createPointWithSize(x, y, getDefaultSize());
    }

    /**
     * Creates a new {@link MeteringPoint} from the converted coordinate, the given size and the
     * sensor aspect ratio.
     */
    public final MeteringPoint createPointWithSize(float x, float y, float size) {
        // The subclass normalizes the coordinate before the point is built.
        PointF pointF = convertPoint(x, y);
        // Reads sensorAspectRatio at creation time, so setSensorAspectRatio affects only points
        // created afterwards.
        return new MeteringPoint(pointF.x, pointF.y, size, sensorAspectRatio);
    }

    /** Converts a coordinate to a normalized {@link PointF}. */
    protected abstract PointF convertPoint(float x, float y);

    /**
     * Sets the sensor aspect ratio used for points created afterwards.
     */
    protected void setSensorAspectRatio(Rational sensorAspectRatio) {
        this.sensorAspectRatio = sensorAspectRatio;
    }
}
