/*
 * Binds a Toolbar root and four required children: two AppCompatImageViews exposed as leftIcon and
 * downloadButton, and two SCTextViews exposed as title and supportText. bind finds them one after
 * another and builds the binding only when all four exist; otherwise it throws, naming the missing
 * ID.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class LayoutToolbarWithTitleBasketNavSupportBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView downloadButton;
    @NonNull
    public final SCTextView supportText;
    @NonNull
    public final SCTextView title;

    /**
     * Parameter order is leftIcon, title, downloadButton, supportText, which differs from the
     * field declaration order. Calls must keep to this order, because both image views and both
     * text views share a type, so a swap would still compile.
     */
    private LayoutToolbarWithTitleBasketNavSupportBinding(
        @NonNull Toolbar toolbar,
        @NonNull AppCompatImageView appCompatImageView,
        @NonNull SCTextView sCTextView,
        @NonNull AppCompatImageView appCompatImageView2,
        @NonNull SCTextView sCTextView2) {
        this.rootView = toolbar;
        this.leftIcon = appCompatImageView;
        this.title = sCTextView;
        this.downloadButton = appCompatImageView2;
        this.supportText = sCTextView2;
    }

    @NonNull
    public static LayoutToolbarWithTitleBasketNavSupportBinding bind(@NonNull View view) {
        // Lookup order is leftIcon, title, downloadButton, supportText; i always names the current one.
        int i = R.id.leftIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.leftIcon);
        if (appCompatImageView != null) {
            i = R.id.title;
            SCTextView sCTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (sCTextView != null) {
                // downloadButton is filled from the child with ID rightIcon, so the layout must
                // define that ID.
                i = R.id.rightIcon;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rightIcon);
                if (appCompatImageView2 != null) {
                    i = R.id.supportText;
                    SCTextView sCTextView2 = (SCTextView) ViewBindings.findChildViewById(view, R.id.supportText);
                    if (sCTextView2 != null) {
                        // The Toolbar cast throws ClassCastException if the bound view is some
                        // other type.
                        return new LayoutToolbarWithTitleBasketNavSupportBinding((Toolbar) view, appCompatImageView, sCTextView, appCompatImageView2, sCTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }
}
