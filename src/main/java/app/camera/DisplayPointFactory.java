package app.camera;

import android.graphics.PointF;
import android.view.Display;

import androidx.annotation.NonNull;

/**
 * A {@link MeteringPointFactory} that converts coordinates on a surface of a given size into
 * normalized points, taking the display rotation into account and mirroring the result when the
 * lens facing value reported by the {@link OrientationProvider} is 0.
 */
public final class DisplayPointFactory extends MeteringPointFactory {

    private final Display display;
    private final float width;
    private final float height;
    private final OrientationProvider orientationProvider;

    /**
     * Creates a {@link MeteringPointFactory} for a surface of the given size.
     *
     * @param display             the display whose rotation is applied
     * @param orientationProvider supplies the lens facing and the rotation degrees
     * @param width               the width of the surface
     * @param height              the height of the surface
     */
    public DisplayPointFactory(@NonNull Display display,
            @NonNull OrientationProvider orientationProvider,
            float width, float height) {
        this.width = width;
        this.height = height;
        this.display = display;
        this.orientationProvider = orientationProvider;
    }

    private int computeRotation(boolean isFacingBack) {
        try {
            int rotation = display.getRotation();
            int degrees = orientationProvider.getDegrees(rotation);
            if (isFacingBack) {
                // Mirrors the angle for lens facing 0, so 90 becomes 270. The modulo keeps 0 as 0
                // instead of 360.
                return (360 - degrees) % 360;
            }
            return degrees;
        } catch (Exception e) {
            // Any failure while reading the rotation falls back to 0, which is treated as no
            // rotation.
            return 0;
        }
    }

    @Override
    protected PointF convertPoint(float x, float y) {
        float width = this.width;
        float height = this.height;

        boolean isFacingBack =
                orientationProvider.getLensFacing() == 0;
        int rotation = computeRotation(isFacingBack);

        // newY and height describe the output x axis, newX and width the output y axis.
        float newY;
        float newX;

        // Every rotation except 90 and 270 swaps the input axes together with width and height,
        // including 0, 180 and unexpected values.
        if (rotation != 90 && rotation != 270) {
            newX = y;
            newY = x;
            width = this.height;
            height = this.width;
        } else {
            newX = x;
            newY = y;
        }
        switch (rotation) {
            case 90:
                newX = width - newX;
                break;
            case 270:
                newY = height - newY;
                break;
            case 180:
                newX = width - newX;
                newY = height - newY;
                break;
            default:
        }
        // Flips the output x axis for lens facing 0, after the rotation has been applied.
        if (isFacingBack) {
            newY = height - newY;
        }

        // Example: width 1000, height 500, rotation 0, lens facing not 0. Point (250, 100) gives
        // (0.25, 0.2).
        return new PointF(newY / height, newX / width);
    }
}
