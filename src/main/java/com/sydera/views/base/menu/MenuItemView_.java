/*
 * create builds the view and calls onFinishInflate, which inflates R.layout.view_menu_item into it
 * and passes the view to viewNotifier. a(a_2) looks up R.id.text as the button. Build through
 * create rather than the bare constructor, so the layout is inflated before setTitle is used.
 */
package com.sydera.views.base.menu;

import android.content.Context;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCButton;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class MenuItemView_
        extends MenuItemView
        implements a_2, b {

    private boolean viewInflated = false;
    private final c viewNotifier = new c();

    public MenuItemView_(Context context) {
        super(context);
        initNotifier();
    }

    public static MenuItemView create(Context context) {
        MenuItemView_ view_ = new MenuItemView_(context);
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate call from inflating the layout again.
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.view_menu_item, this);
            viewNotifier.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void initNotifier() {
        c previousNotifier = c.a(this.viewNotifier);
        c.a((b) this);
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void a(a_2 hasViews) {
        button = ((SCButton) hasViews.a(R.id.text));
    }

}
