/*
 * Binds a CoordinatorLayout root holding an app bar, a screen area with its own nested
 * ScreenMobilePagesFeedBinding and a toolbar with its own ToolbarNoRefreshBasketBinding. bind
 * finds the app bar and the screen view first and binds the screen's children. It then finds and
 * binds the toolbar and builds the instance.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentMobilePagesFeedBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ScreenMobilePagesFeedBinding screenBinding;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarNoRefreshBasketBinding toolbarBinding;

    private FragmentMobilePagesFeedBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ScreenMobilePagesFeedBinding screenBinding, @NonNull ToolbarNoRefreshBasketBinding toolbarBinding) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.screenBinding = screenBinding;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentMobilePagesFeedBinding bind(@NonNull View view) {
        View screenView;
        int id = R.id.appbarLayout;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null && (screenView = ViewBindings.findChildViewById(view, (id = R.id.screenView))) != null) {
            ScreenMobilePagesFeedBinding screenBinding = ScreenMobilePagesFeedBinding.bind(screenView);
            // This lookup passes R.id.toolbarBinding directly without updating id. The id is
            // therefore set to it after the lookup fails, so the exception message names the
            // missing toolbar view and not the screen view.
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarBinding);
            if (toolbarView != null) {
                return new FragmentMobilePagesFeedBinding((CoordinatorLayout) view, appBar, screenBinding, ToolbarNoRefreshBasketBinding.bind(toolbarView));
            }
            id = R.id.toolbarBinding;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
