/*
 * Binds a layout that holds a single SCTextView. inflate attaches the layout's views to the given
 * parent and binds that parent as the root. bind finds the text view by ID and throws a
 * NullPointerException naming that ID when it is absent. Callers set the text through the public
 * textView field.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewGroupPassengerClassSingleTextViewBinding implements ViewBinding {

    @NonNull
    public final SCTextView textView;

    /**
     * The view passed to bind; through inflate this is the parent, not a separate root.
     */
    @NonNull
    private final View rootView;

    private ViewGroupPassengerClassSingleTextViewBinding(@NonNull View rootView, @NonNull SCTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static ViewGroupPassengerClassSingleTextViewBinding bind(@NonNull View view) {
        // The ID is kept in a variable so that the lookup and the error message use the same
        // value.
        int id = R.id.text;
        SCTextView textView = (SCTextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ViewGroupPassengerClassSingleTextViewBinding(view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewGroupPassengerClassSingleTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Inflating with a non-null parent attaches the views to viewGroup, so the bind call
            // searches viewGroup.
            layoutInflater.inflate(R.layout.view_group_passenger_class_single_text_view, viewGroup);
            return bind(viewGroup);
        }
        // Thrown before inflation when viewGroup is null.
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
