/*
 * Binds a CoordinatorLayout root holding an app bar, a screen area with its own nested
 * ScreenMyAccountBinding and a toolbar with its own ToolbarWithoutRefreshBinding. inflate creates
 * the layout from R.layout.fragment_my_account and passes its root to bind. bind looks up the
 * three children by id, binds the nested ones and builds the instance. getRoot returns that root.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentMyAccountBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ScreenMyAccountBinding screenBinding;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarWithoutRefreshBinding toolbarBinding;

    private FragmentMyAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull ScreenMyAccountBinding screenBinding, @NonNull ToolbarWithoutRefreshBinding toolbarBinding) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.screenBinding = screenBinding;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static FragmentMyAccountBinding bind(@NonNull View view) {
        View screenView;
        int id = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null && (screenView = ViewBindings.findChildViewById(view, (id = R.id.screen_view))) != null) {
            ScreenMyAccountBinding screenBinding = ScreenMyAccountBinding.bind(screenView);
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar_view);
            if (toolbarView != null) {
                return new FragmentMyAccountBinding((CoordinatorLayout) view, appBar, screenBinding, ToolbarWithoutRefreshBinding.bind(toolbarView));
            }
            id = R.id.toolbar_view;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_my_account, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
