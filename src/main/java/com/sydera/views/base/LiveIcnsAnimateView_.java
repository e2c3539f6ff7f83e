/*
 * Generated-style subclass that runs initInjector from every constructor. On the first
 * onFinishInflate it inflates view_live_icons_animate into itself and runs viewInjector.
 * viewInjector calls back a(a_2), which binds liveIcon and starts the animation.
 */
package com.sydera.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class LiveIcnsAnimateView_
    extends LiveIcnsAnimateView
    implements a_2, b
{

    private boolean viewInflated = false;
    private final c viewInjector = new c();

    public LiveIcnsAnimateView_(Context context) {
        super(context);
        initInjector();
    }

    public LiveIcnsAnimateView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public LiveIcnsAnimateView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void onFinishInflate() {
        // viewInflated ensures the layout is inflated and bound only once, even if onFinishInflate
        // runs again.
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.view_live_icons_animate, this);
            viewInjector.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void initInjector() {
        // The value returned by c.a(viewInjector) is passed back to c.a after this view registers
        // itself.
        c previousState = c.a(viewInjector);
        c.a((b) this);
        c.a(previousState);
    }

    @Override
    public <T extends View> T a(int id) {
        // Searches this view's own hierarchy, which holds the inflated layout.
        return ((T) findViewById(id));
    }

    @Override
    public void a(a_2 hasViews) {
        liveIcon = ((ImageView) hasViews.a(R.id.liveIcon));
        startLiveAnimation();
    }

}
