/*
 * Caches the thirteen child views of a ConstraintLayout-rooted screen that has an app bar, a
 * toolbar include, previous and next arrow icons and a ViewPager2. Instances come only from bind,
 * which looks up each required view by ID in a set order. It stops at the first missing view with
 * a NullPointerException naming it; callers then use the public fields directly. The root is
 * exposed twice, through getRoot and through the contentLayout field, and both point at the same
 * object.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactlessJourneysPaymentsListWithCardBinding implements ViewBinding {

    /**
     * bind passes the same object for root and contentLayout, so anything done through either
     * affects one view.
     */
    private final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final SCTextView title;
    public final SCButton actionButton;
    public final View divider;
    public final ImageView goPreviousWeekBtn;
    public final ImageView goNextWeekBtn;
    public final ViewPager2 pager;
    public final ConstraintLayout contentLayout;
    public final SCTextView subtitle;
    /**
     * This is a nested binding, not a view. It wraps the view found under R.id.toolbarBinding, and
     * its own children are reached through it.
     */
    public final LayoutToolbarWithTitleBasketNavSupportBinding toolbar;
    public final View separator;
    public final SCTextView label;
    public final SCTextView footer;

    private FragmentContactlessJourneysPaymentsListWithCardBinding(ConstraintLayout root, AppBarLayout appBar, SCTextView title, SCButton actionButton, View divider, ImageView goPreviousWeekBtn, ImageView goNextWeekBtn, ViewPager2 pager, ConstraintLayout contentLayout, SCTextView subtitle, LayoutToolbarWithTitleBasketNavSupportBinding toolbar, View separator, SCTextView label, SCTextView footer) {
        this.root = root;
        this.appBar = appBar;
        this.title = title;
        this.actionButton = actionButton;
        this.divider = divider;
        this.goPreviousWeekBtn = goPreviousWeekBtn;
        this.goNextWeekBtn = goNextWeekBtn;
        this.pager = pager;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.separator = separator;
        this.label = label;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContactlessJourneysPaymentsListWithCardBinding bind(@NonNull View rootView) {
        // id records the ID being tried at each step, so after a failed lookup it still names the
        // view that was missing. For example, if appBar3 through pager all resolve but subtitle5
        // does not, id is R.id.subtitle5 when the block breaks, and that name appears in the
        // exception message.
        int id;
        missingId: {
            id = R.id.appBar3;
            // findChildViewById is generic, and the assignment casts its result to the declared
            // type. A view with the right ID but a different class throws ClassCastException here
            // rather than being treated as missing. The search goes through the root's children
            // and their descendants, not the root itself.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.title3;
                SCTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.actionButton6;
                    SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = R.id.firstView;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = R.id.icon4;
                            ImageView goPreviousWeekBtn = ViewBindings.findChildViewById(rootView, id);
                            if (goPreviousWeekBtn != null) {
                                id = R.id.secondary_icon;
                                ImageView goNextWeekBtn = ViewBindings.findChildViewById(rootView, id);
                                if (goNextWeekBtn != null) {
                                    id = R.id.pager;
                                    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
                                    if (pager != null) {
                                        // Unlike the other steps, this casts rootView itself, and
                                        // it does so midway. A root of another type throws
                                        // ClassCastException here, after pager is found and before
                                        // subtitle5 is checked.
                                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                        id = R.id.subtitle5;
                                        SCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitle != null) {
                                            id = R.id.toolbarBinding;
                                            View toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                // The toolbar include is bound before separator3 is
                                                // looked up, so any failure inside the nested bind
                                                // surfaces first.
                                                LayoutToolbarWithTitleBasketNavSupportBinding binding_toolbar = LayoutToolbarWithTitleBasketNavSupportBinding.bind(toolbar);
                                                id = R.id.separator3;
                                                View separator = ViewBindings.findChildViewById(rootView, id);
                                                if (separator != null) {
                                                    id = R.id.label3;
                                                    SCTextView label = ViewBindings.findChildViewById(rootView, id);
                                                    if (label != null) {
                                                        id = R.id.footer;
                                                        SCTextView footer = ViewBindings.findChildViewById(rootView, id);
                                                        if (footer != null) {
                                                            // contentLayout is passed both as the root argument
                                                            // and as the contentLayout field, which is why the
                                                            // two alias one object.
                                                            return new FragmentContactlessJourneysPaymentsListWithCardBinding(contentLayout, appBar, title, actionButton, divider, goPreviousWeekBtn, goNextWeekBtn, pager, contentLayout, subtitle, binding_toolbar, separator, label, footer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, with id naming the first ID that resolved to null. The
        // exception always ends the call, so no instance is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
