/*
 * Holds typed references to a layout's map view, progress bar, button, app bar and toolbar, all
 * found once by the static bind method and then read through final fields. bind looks each view up
 * by resource id in a fixed order and binds the toolbar's own children through
 * ToolbarBackBtnAndTitleInTheCenterBinding. It then hands everything to the private constructor.
 * getRoot returns the view that was passed to bind.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;

public final class FragmentLocatonOnMapBinding implements ViewBinding {

    @NonNull
    public final SCButton button;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBackBtnAndTitleInTheCenterBinding toolbar;

    @NonNull
    public final AppBarLayout toolbarContainer;

    private FragmentLocatonOnMapBinding(@NonNull ConstraintLayout rootView, @NonNull SCButton button, @NonNull MapView mapView, @NonNull ProgressBar progressBar, @NonNull ToolbarBackBtnAndTitleInTheCenterBinding toolbar, @NonNull AppBarLayout toolbarContainer) {
        this.rootView = rootView;
        this.button = button;
        this.mapView = mapView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    public static FragmentLocatonOnMapBinding bind(@NonNull View view) {
        View toolbarView;
        int id = R.id.button3;
        SCButton button = (SCButton) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.mapView;
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, id);
            if (mapView != null) {
                id = R.id.loadingProgress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null && (toolbarView = ViewBindings.findChildViewById(view, (id = R.id.toolbarBinding))) != null) {
                    ToolbarBackBtnAndTitleInTheCenterBinding toolbar = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbarView);
                    id = R.id.app_bar_layout;
                    AppBarLayout toolbarContainer = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                    if (toolbarContainer != null) {
                        return new FragmentLocatonOnMapBinding((ConstraintLayout) view, button, mapView, progressBar, toolbar, toolbarContainer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
