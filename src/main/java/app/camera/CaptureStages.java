package app.camera;

import androidx.camera.core.impl.CaptureStage;
import androidx.camera.core.impl.CaptureBundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Factory for bundles of capture stages.
 */
public abstract class CaptureStages {
    /**
     * Returns a bundle which contains the given stages.
     */
    static CaptureBundle ofStages(CaptureStage... stages) {
        // Called with no arguments this gives an empty list, which ListCaptureStage rejects with
        // IllegalArgumentException.
        List<CaptureStage> captureStageList = Arrays.asList(stages);
        return new ListCaptureStage(captureStageList);
    }

    /**
     * Returns a bundle holding a single stage created with its no-argument constructor.
     */
    public static CaptureBundle empty() {
        // Despite the name, the result holds one stage, because an empty list is not allowed.
        return ofStages(new CaptureStage.DefaultCaptureStage());
    }

    static final class ListCaptureStage implements CaptureBundle {
        final List<CaptureStage> stages;

        ListCaptureStage(List<CaptureStage> captureStageList) {
            if (captureStageList == null || captureStageList.isEmpty()) {
                throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
            }
            // Copied first so later changes to the caller's list do not reach stages.
            List<CaptureStage> tempList = new ArrayList<>(captureStageList);
            stages = Collections.unmodifiableList(tempList);
        }

        @Override
        public List<CaptureStage> a() {
            return stages;
        }
    }
}
