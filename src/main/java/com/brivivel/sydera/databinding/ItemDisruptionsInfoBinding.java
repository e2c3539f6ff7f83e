/*
 * Builds typed references for the disruptions info row, which is a LinearLayout holding a heading
 * and five text lines. Only the three-argument inflate exists, so callers always pass a parent and
 * an attach flag; it inflates the layout and hands the root to bind. bind looks up heading and
 * then line1 to line5 in order, and throws a NullPointerException naming the first id that is not
 * found.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Holds the disruptions info row: a disruptionNameText and five fixed text lines, with container being the
 * root itself.
 */
public final class ItemDisruptionsInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SCTextView disruptionNameText;
    /**
     * container is the same object that getRoot returns, so layout changes made through it apply
     * to the whole row.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * The field names do not follow the ids: situationSummary is line1, situationDescription is
     * line2, situationValidityPeriod is line3, situationUpdateTime is line4, and readMoreButton is
     * line5.
     */
    @NonNull
    public final SCTextView situationSummary;
    @NonNull
    public final SCTextView situationDescription;
    @NonNull
    public final SCTextView situationValidityPeriod;
    @NonNull
    public final SCTextView situationUpdateTime;
    @NonNull
    public final SCTextView readMoreButton;

    /**
     * The constructor is private, so bind is the only way to create an instance.
     */
    private ItemDisruptionsInfoBinding(@NonNull LinearLayout rootView,
            @NonNull SCTextView disruptionNameText, @NonNull LinearLayout container,
            @NonNull SCTextView situationSummary, @NonNull SCTextView situationDescription, @NonNull SCTextView situationValidityPeriod,
            @NonNull SCTextView situationUpdateTime, @NonNull SCTextView readMoreButton) {
        this.rootView = rootView;
        this.disruptionNameText = disruptionNameText;
        this.container = container;
        this.situationSummary = situationSummary;
        this.situationDescription = situationDescription;
        this.situationValidityPeriod = situationValidityPeriod;
        this.situationUpdateTime = situationUpdateTime;
        this.readMoreButton = readMoreButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDisruptionsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is never attached during inflation
        // itself.
        View root = inflater.inflate(R.layout.item_disruptions_info, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Heading, then situationSummary to readMoreButton, are looked up in order; the first one missing is named in the
     * exception.
     */
    @NonNull
    public static ItemDisruptionsInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.heading;
            SCTextView disruptionNameText = ViewBindings.findChildViewById(rootView, id);
            if (disruptionNameText == null) {
                break missingId;
            }
            // The cast runs after heading is found, so a root that is not a LinearLayout throws
            // ClassCastException before any of the five lines is checked.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.line1;
            SCTextView situationSummary = ViewBindings.findChildViewById(rootView, id);
            if (situationSummary == null) {
                break missingId;
            }
            id = R.id.line2;
            SCTextView situationDescription = ViewBindings.findChildViewById(rootView, id);
            if (situationDescription == null) {
                break missingId;
            }
            id = R.id.line3;
            SCTextView situationValidityPeriod = ViewBindings.findChildViewById(rootView, id);
            if (situationValidityPeriod == null) {
                break missingId;
            }
            id = R.id.line4;
            SCTextView situationUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (situationUpdateTime == null) {
                break missingId;
            }
            id = R.id.line5;
            SCTextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (readMoreButton == null) {
                break missingId;
            }
            // The root is cast a second time for the rootView field, which is the same object
            // already held in container.
            return new ItemDisruptionsInfoBinding((LinearLayout) rootView, disruptionNameText, container, situationSummary, situationDescription, situationValidityPeriod, situationUpdateTime, readMoreButton);
        }
        // The message names the id, not the field. If line3 is missing, for example, the text
        // names line3 rather than situationValidityPeriod.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
