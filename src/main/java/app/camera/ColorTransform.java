/*
 * Holds five float values (scale, horizontal and vertical offset, skew and opacity) that are set
 * at construction and can only be read afterwards. The constructor is private, so instances come
 * only from Builder, and IDENTITY is a shared preset built the same way.
 */
package app.camera;

/**
 * Immutable set of scale, offset, skew and opacity values.
 */
public class ColorTransform {

    /**
     * Every field is set explicitly, so this preset does not depend on the Builder defaults; skew
     * and opacity are both 1 here.
     */
    public static final ColorTransform IDENTITY = new ColorTransform.Builder()
            .setScale(1.0f)
            .setOffsetX(0.0f)
            .setOffsetY(0.0f)
            .setSkew(1.0f)
            .setOpacity(1.0f)
            .build();

    private final float scale;
    private final float offsetX;
    private final float offsetY;
    private final float skew;
    private final float opacity;

    public float getScale() {
        return this.scale;
    }

    public float getOpacity() {
        return this.opacity;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public float getSkew() {
        return this.skew;
    }

    private ColorTransform(float scale, float offsetX, float offsetY, float skew, float opacity) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.skew = skew;
        this.opacity = opacity;
    }

    /**
     * Fields that are never set keep their defaults: scale is 1 and every other value is 0, so new
     * Builder().build() differs from IDENTITY in skew and opacity. Each setter returns this so
     * calls can be chained, and every call to build returns a new instance.
     */
    public static final class Builder {
        private float scale = 1.0f;
        private float offsetX = 0.0f;
        private float offsetY = 0.0f;
        private float skew = 0.0f;
        private float opacity = 0.0f;

        public Builder() {
        }

        public ColorTransform build() {
            return new ColorTransform(scale, offsetX, offsetY, skew, opacity);
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setOpacity(float opacity) {
            this.opacity = opacity;
            return this;
        }

        public Builder setOffsetX(float offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(float offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setSkew(float skew) {
            this.skew = skew;
            return this;
        }
    }
}
