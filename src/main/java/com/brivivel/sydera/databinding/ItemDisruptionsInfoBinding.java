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
 * Holds the disruptions info row: a heading and five fixed text lines, with container being the
 * root itself.
 */
public final class ItemDisruptionsInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SCTextView heading;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SCTextView line1;
    @NonNull
    public final SCTextView line2;
    @NonNull
    public final SCTextView line3;
    @NonNull
    public final SCTextView line4;
    @NonNull
    public final SCTextView line5;

    private ItemDisruptionsInfoBinding(@NonNull LinearLayout rootView,
            @NonNull SCTextView heading, @NonNull LinearLayout container,
            @NonNull SCTextView line1, @NonNull SCTextView line2, @NonNull SCTextView line3,
            @NonNull SCTextView line4, @NonNull SCTextView line5) {
        this.rootView = rootView;
        this.heading = heading;
        this.container = container;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists; a null parent with attachToParent true throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemDisruptionsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_disruptions_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Heading, then line1 to line5, are looked up in order; the first one missing is named in the
     * exception.
     */
    @NonNull
    public static ItemDisruptionsInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.heading;
            SCTextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }
            // container is the root cast to LinearLayout rather than a looked-up child, so it is
            // never missing and is the same object as getRoot().
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.line1;
            SCTextView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }
            id = R.id.line2;
            SCTextView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }
            id = R.id.line3;
            SCTextView line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }
            id = R.id.line4;
            SCTextView line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }
            id = R.id.line5;
            SCTextView line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }
            // The root must be a LinearLayout, as the container cast above already needs.
            return new ItemDisruptionsInfoBinding((LinearLayout) rootView, heading, container, line1, line2, line3, line4, line5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
