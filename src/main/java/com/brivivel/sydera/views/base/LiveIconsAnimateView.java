/*
 * A LinearLayout that, when its XML inflation finishes, adds a child layout with an ImageView and
 * plays a frame animation as that image's background. The inflated flag makes this setup run at
 * most once per instance. startIcnsAnimation needs imageView to be found first, and
 * onFinishInflate does that lookup just before calling it.
 */
package com.brivivel.sydera.views.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivivel.sydera.R;

public class LiveIconsAnimateView extends LinearLayout {

    ImageView imageView;
    AnimationDrawable animationDrawable;
    private boolean inflated = false;

    public LiveIconsAnimateView(Context context) {
        super(context);
    }

    public LiveIconsAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveIconsAnimateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    void startIcnsAnimation() {
        imageView.setBackgroundResource(R.drawable.live_icons_animate_image_view);
        animationDrawable = (AnimationDrawable) imageView.getBackground();
        // Skipped in layout-editor previews, where isInEditMode is true, so the drawable is set
        // but does not run.
        if (!isInEditMode()) {
            animationDrawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {

        if (!inflated) {
            inflated = true;
            View.inflate(getContext(), R.layout.view_live_icons_animate_19d, this);
            this.imageView = (ImageView) this.findViewById(R.id.image_view);
            startIcnsAnimation();
        }
        super.onFinishInflate();
    }
}
