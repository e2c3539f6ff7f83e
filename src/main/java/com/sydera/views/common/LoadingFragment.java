/*
 * Shows a looping frame animation of the logo on an overlay. The animation is built once from
 * numbered drawable resources and kept across views; it starts when the subclass binds the view,
 * stops on detach and restarts on a later attach.
 */
package com.sydera.views.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.google.a.a.a.a.a.a_2;
import com.sydera.R;
import com.sydera.views.base.OverlayFragment;

/**
 * A fragment containing the logo loading animation.
 */
public class LoadingFragment extends OverlayFragment {
    ImageView logoLoader;
    View overlayView;

    /**
     * When true, the overlay gets a white background instead of the one from its layout.
     */
    boolean opaqueBackground;

    /**
     * Cached so the reflection lookups and bitmap copies in getLogoAnimationDrawable run once per
     * fragment instance.
     */
    AnimationDrawable logoAnimation;

    /**
     * Empty here. The subclass's overlay listener calls it and returns true, so touches on the
     * overlay are consumed.
     */
    void onOverlayTouched() {}

    /**
     * logoLoader and overlayView must already be bound; LoadingFragment_ calls this right after
     * its view lookups.
     */
    protected void startLogoAnimation() {
        if (logoAnimation == null) {
            logoAnimation = getLogoAnimationDrawable();
        }

        logoLoader.setBackground(logoAnimation);

        if (opaqueBackground) {
            overlayView.setBackgroundResource(R.color.white);
        }

        logoAnimation.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Restarts an animation that onDetach stopped when the fragment is attached again.
        if (logoAnimation != null && !logoAnimation.isRunning()) {
            logoAnimation.start();
        }
    }

    @Override
    public void onDetach() {
        if (logoAnimation != null && logoAnimation.isRunning()) {
            logoAnimation.stop();
        }
        super.onDetach();
    }

    // Frames sc_loader__00022 to sc_loader__00075; the first frame is shown longer.
    private AnimationDrawable getLogoAnimationDrawable() {
        Resources res = getContext().getResources();

        AnimationDrawable logoAnimation = new AnimationDrawable();

        // For example, i=22 formats to "sc_loader__00022" and i=75 to "sc_loader__00075". %02d
        // keeps at least two digits.
        for (int i = 22; i <= 75; i++) {
            String numberFormat = "%02d";
            String spec = "sc_loader__000" + String.format(numberFormat, i);

            try {
                int drawableID = R.drawable.class.getField(spec).getInt(null);
                // Each frame is copied to ARGB_4444, which uses two bytes per pixel instead of
                // four, cutting memory across up to 54 frames.
                Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), drawableID)).getBitmap().copy(Bitmap.Config.ARGB_4444, false);
                Drawable dr = new BitmapDrawable(res, bitmap);
                // With all 54 frames found, one cycle lasts 1000 + 53 × 50 = 3650 ms.
                logoAnimation.addFrame(dr, i == 22 ? 1000 : 50);
            } catch (IllegalAccessException e) {
                a_2.a(e);
            } catch (NoSuchFieldException e) {
                a_2.a(e);
            } catch (Resources.NotFoundException e) {
                a_2.a(e);
            }
        }
        return logoAnimation;
    }
}
