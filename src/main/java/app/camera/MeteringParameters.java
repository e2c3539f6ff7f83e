package app.camera;

import androidx.annotation.NonNull;

import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Auto focus, auto exposure and auto white balance metering parameters.
 *
 * <p>{@link MeteringParameters} specifies which metering regions to use during auto focus,
 * auto exposure and auto white balance. It is built via {@link Builder}. The auto-cancel
 * duration defaults to 5 seconds.
 */
public final class MeteringParameters {
    private final List<MeteringPoint> afRegions;
    private final List<MeteringPoint> aeRegions;
    private final List<MeteringPoint> awbRegions;
    private final long autoCancelDuration;
    MeteringParameters(Builder builder) {
        // unmodifiableList wraps the builder's lists without copying them. Points added or cleared
        // through the same builder after build() therefore show up in these parameters.
        afRegions = Collections.unmodifiableList(builder.afRegions);
        aeRegions = Collections.unmodifiableList(builder.aeRegions);
        awbRegions = Collections.unmodifiableList(builder.awbRegions);
        autoCancelDuration = builder.autoCancelDuration;
    }

    /**
     * Gets the duration for auto-cancel.
     *
     * <p>Auto-cancel is enabled only when the value is positive.
     */
    public long getAutoCancelDuration() {
        return autoCancelDuration;
    }

    /**
     * Gets the {@link MeteringPoint}s for auto exposure.
     */
    public List<MeteringPoint> getAeRegions() {
        return aeRegions;
    }

    /**
     * Gets the {@link MeteringPoint}s for auto focus.
     */
    public List<MeteringPoint> getAfRegions() {
        return afRegions;
    }

    /**
     * Gets the {@link MeteringPoint}s for auto white balance.
     */
    public List<MeteringPoint> getAwbRegions() {
        return awbRegions;
    }

    /**
     * Returns whether the auto-cancel is enabled or not.
     */
    public boolean isAutoCancelEnabled() {
        return autoCancelDuration > 0;
    }

    /**
     * A {@link Builder} used to create {@link MeteringParameters}.
     */
    public static class Builder {
        final List<MeteringPoint> afRegions = new ArrayList<>();

        final List<MeteringPoint> aeRegions = new ArrayList<>();

        final List<MeteringPoint> awbRegions = new ArrayList<>();

        /**
         * The value is in milliseconds, matching the 5 second default described above. Zero or a
         * negative value disables auto-cancel.
         */
        long autoCancelDuration = 5000L;

        /**
         * Create a builder with a {@link MeteringPoint}, which will be added to auto
         * focus, auto exposure and auto white balance.
         */
        public Builder(@NonNull MeteringPoint point) {
            // Mode 7 sets all three bits, so the point is used for auto focus, auto exposure and
            // auto white balance.
            this(point, 7);
        }

        /**
         * Create a builder with a {@link MeteringPoint} and a metering mode (see
         * {@link #addPoint(MeteringPoint, int)}).
         */
        public Builder(@NonNull MeteringPoint point, int meteringMode) {
            addPoint(point, meteringMode);
        }

        /**
         * Create a builder with the points and auto-cancel duration of the given
         * {@link MeteringParameters}.
         */
        public Builder(@NonNull MeteringParameters params) {
            // Copies the points into this builder's own lists, so changing the builder leaves
            // params unchanged.
            afRegions.addAll(params.getAfRegions());
            aeRegions.addAll(params.getAeRegions());
            awbRegions.addAll(params.getAwbRegions());
            autoCancelDuration = params.getAutoCancelDuration();
        }

        /**
         * Add a {@link MeteringPoint} to build {@link MeteringParameters}.
         *
         * @param point        the point to add, must not be null.
         * @param meteringMode a bitwise metering mode between 1 and 7: bit 1 for auto focus,
         *                     bit 2 for auto exposure, bit 4 for auto white balance.
         */
        public Builder addPoint(MeteringPoint point, int meteringMode) {
            Preconditions.checkArgument(point != null, "Point cannot be null.");
            // This only checks the range: 0 and values above 7 are rejected. Any value from 1 to 7
            // sets at least one bit.
            Preconditions.checkArgument(meteringMode >= 1 && meteringMode <= 7,
                    "Invalid metering mode " + meteringMode);

            // Example: mode 3 adds the point to auto focus and auto exposure only. Adding the same
            // point twice keeps both entries.
            if ((meteringMode & 1) != 0) {
                afRegions.add(point);
            }

            if ((meteringMode & 2) != 0) {
                aeRegions.add(point);
            }

            if ((meteringMode & 4) != 0) {
                awbRegions.add(point);
            }
            return this;
        }

        /**
         * Builds the {@link MeteringParameters} from {@link MeteringParameters.Builder}.
         */
        public MeteringParameters build() {
            return new MeteringParameters(this);
        }

        /**
         * Clears points of the specified metering use cases.
         *
         * @param meteringMode a bitwise metering mode indicating which metering points will be
         *                     cleared: bit 1 for auto focus, bit 2 for auto exposure, bit 4 for
         *                     auto white balance.
         */
        public Builder clearPoints(int meteringMode) {
            // There is no range check here. A mode of 0 clears nothing, bits above 4 are ignored,
            // and 7 clears all three lists.
            if ((meteringMode & 1) != 0) {
                afRegions.clear();
            }

            if ((meteringMode & 2) != 0) {
                aeRegions.clear();
            }

            if ((meteringMode & 4) != 0) {
                awbRegions.clear();
            }
            return this;
        }
    }
}
