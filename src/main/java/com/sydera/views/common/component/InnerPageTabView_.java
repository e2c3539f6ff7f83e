/*
 * Subclass of InnerPageTabView that inflates view_tab_with_triangle_indicator into itself and
 * binds tabTriangleIndicator and tabText, which setTabText and setSelected use. build is the way
 * to create one in code: it calls onFinishInflate itself because nothing else would.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class InnerPageTabView_
    extends InnerPageTabView
    implements a_2, b
{

    private boolean layoutInflated = false;
    private final c viewFinderState = new c();

    public InnerPageTabView_(Context context) {
        super(context);
        init();
    }

    public InnerPageTabView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InnerPageTabView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public static InnerPageTabView build(Context context) {
        InnerPageTabView_ instance = new InnerPageTabView_(context);
        // Without this call the tab's child views would never be inflated or bound.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being added a second time if onFinishInflate runs again.
        if (!layoutInflated) {
            layoutInflated = true;
            inflate(getContext(), R.layout.view_tab_with_triangle_indicator, this);
            viewFinderState.a(((a_2) this));
        }
        super.onFinishInflate();
    }

    private void init() {
        c previousViewFinderState = c.a(viewFinderState);
        c.a(((b) this));
        c.a(previousViewFinderState);
    }

    @Override
    public <T extends View>T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(a_2 hasViews) {
        tabTriangleIndicator = ((View) hasViews.a(R.id.tabTriangleIndicator));
        tabText = ((MultiStyleTextField) hasViews.a(R.id.tabText));
    }

}
