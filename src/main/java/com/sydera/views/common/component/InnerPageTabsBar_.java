/*
 * Subclass of InnerPageTabsBar that sets layoutInflater in every constructor and, in
 * onFinishInflate, inflates view_tabbar_with_triangles and binds tabsPanel. addTab needs both
 * fields, so tabs can be added only after onFinishInflate has run.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class InnerPageTabsBar_
    extends InnerPageTabsBar
    implements a_2, b
{

    private boolean layoutInflated = false;
    private final c viewFinderState = new c();

    public InnerPageTabsBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InnerPageTabsBar_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public InnerPageTabsBar_(Context context) {
        super(context);
        init();
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the tab bar layout twice when onFinishInflate is called more
        // than once.
        if (!layoutInflated) {
            layoutInflated = true;
            inflate(getContext(), R.layout.view_tabbar_with_triangles, this);
            viewFinderState.a(((a_2) this));
        }
        super.onFinishInflate();
    }

    private void init() {
        c previousViewFinderState = c.a(viewFinderState);
        c.a(((b) this));
        // Set during construction, so it is ready before any addTab call inflates separators.
        layoutInflater = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        c.a(previousViewFinderState);
    }

    @Override
    public <T extends View>T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(a_2 hasViews) {
        tabsPanel = ((LinearLayout) hasViews.a(R.id.panelTabs));
    }

}
