/*
 * Binds the contactless-cards screen: an app bar, a card list, a divider, an empty-state view, a
 * progress bar and a nested toolbar binding. bind looks up each child under rootView by ID and
 * throws NullPointerException naming the first missing ID. It wraps the toolbar child in
 * ToolbarWithoutRefreshBinding, then casts the root to ConstraintLayout and passes everything to
 * the private constructor; getRoot returns that root.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.divider.MaterialDivider;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.contactless.NoLinkedContactlessCardsView;

public final class FragmentContactlessCardsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppBarLayout appBar;
    /**
     * RecyclerView under R.id.cardList. bind attaches no adapter or layout manager, so the list
     * shows nothing until both are set.
     */
    public final RecyclerView cardList;
    public final MaterialDivider divider;
    /**
     * Found under R.id.empty_view; bind only stores it and sets no visibility.
     */
    public final NoLinkedContactlessCardsView noLinkedContactlessCard;
    public final ProgressBar progress;
    public final ToolbarWithoutRefreshBinding toolbar;

    private FragmentContactlessCardsBinding(ConstraintLayout rootView, AppBarLayout appBar, RecyclerView cardList,
            MaterialDivider divider, NoLinkedContactlessCardsView noLinkedContactlessCard, ProgressBar progress,
            ToolbarWithoutRefreshBinding toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.cardList = cardList;
        this.divider = divider;
        this.noLinkedContactlessCard = noLinkedContactlessCard;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    /**
     * A view of the wrong class under an ID throws ClassCastException at its cast, before that
     * ID's null check. Lookups search below the root, not the root itself.
     */
    public static FragmentContactlessCardsBinding bind(@NonNull View rootView) {
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbarLayout);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appbarLayout));
        }

        RecyclerView cardList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.cardList);
        if (cardList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardList));
        }

        // Must be a MaterialDivider under R.id.firstView; the buy-ticket binding takes the same ID
        // as a plain View.
        MaterialDivider divider = (MaterialDivider) ViewBindings.findChildViewById(rootView, R.id.firstView);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstView));
        }

        NoLinkedContactlessCardsView noLinkedContactlessCard = (NoLinkedContactlessCardsView) ViewBindings.findChildViewById(rootView, R.id.empty_view);
        if (noLinkedContactlessCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_view));
        }

        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar2);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar2));
        }

        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbarBinding);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbarBinding));
        }
        // A nested binding built from the toolbar child after its null check, so a missing toolbar
        // is reported under R.id.toolbarBinding.
        ToolbarWithoutRefreshBinding toolbar = ToolbarWithoutRefreshBinding.bind(toolbarView);
        // The root is cast to ConstraintLayout only here, after all children are found, so a wrong
        // root type fails last.
        return new FragmentContactlessCardsBinding((ConstraintLayout) rootView, appBar, cardList, divider, noLinkedContactlessCard,
                progress, toolbar);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
