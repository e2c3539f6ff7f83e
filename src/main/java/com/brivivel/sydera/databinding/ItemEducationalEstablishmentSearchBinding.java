/*
 * Wraps the educational establishment search row, a RelativeLayout with a single university_name
 * text, in a typed binding. Both inflate overloads build the view tree and end in bind. bind
 * throws a NullPointerException naming university_name when that child is absent, and otherwise
 * returns the binding.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ItemEducationalEstablishmentSearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SCTextView universityName;

    /**
     * The constructor is private, so instances come only from bind.
     */
    private ItemEducationalEstablishmentSearchBinding(@NonNull RelativeLayout rootView,
            @NonNull SCTextView universityName) {
        this.rootView = rootView;
        this.universityName = universityName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEducationalEstablishmentSearchBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEducationalEstablishmentSearchBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation; parent, if given, only supplies its layout
        // params.
        View root = inflater.inflate(R.layout.item_educational_establishment_search, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With one child there is no labelled block; the missing-view message is built directly from
     * university_name.
     */
    @NonNull
    public static ItemEducationalEstablishmentSearchBinding bind(@NonNull View rootView) {
        int id = R.id.university_name;
        SCTextView universityName = ViewBindings.findChildViewById(rootView, id);
        if (universityName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.university_name);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException after
        // university_name has been found.
        return new ItemEducationalEstablishmentSearchBinding((RelativeLayout) rootView,
                universityName);
    }
}
