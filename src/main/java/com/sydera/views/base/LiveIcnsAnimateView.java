/*
 * A LinearLayout that plays a frame animation on its liveIcon child. startLiveAnimation needs
 * liveIcon bound first, which LiveIcnsAnimateView_ does before calling it.
 */
package com.sydera.views.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sydera.R;

public class LiveIcnsAnimateView extends LinearLayout {
    ImageView liveIcon;

    AnimationDrawable liveAnimation;

    public LiveIcnsAnimateView(Context context) {
        super(context);
    }

    public LiveIcnsAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void startLiveAnimation() {
        liveIcon.setBackgroundResource(R.drawable.global_icon_live_animate);
        // The cast requires global_icon_live_animate to produce an AnimationDrawable; any other
        // drawable type throws ClassCastException here.
        liveAnimation = (AnimationDrawable) liveIcon.getBackground();
        if (!isInEditMode()) { // skip the animation in the layout editor
            liveAnimation.start();
        }
    }

    public LiveIcnsAnimateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
