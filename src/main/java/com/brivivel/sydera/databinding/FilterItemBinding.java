/*
 * Wraps a layout whose root view is itself a FilterItemView, so rootView and filterItem are the
 * same object. inflate builds the layout unattached, optionally adds it to the parent and then
 * delegates to bind.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.filters.FilterItemView;

public final class FilterItemBinding implements ViewBinding {
    @NonNull
    public final FilterItemView filterItem;
    @NonNull
    private final FilterItemView rootView;

    @Override
    @NonNull
    public FilterItemView getRoot() {
        return this.rootView;
    }

    private FilterItemBinding(@NonNull FilterItemView filterItemView, @NonNull FilterItemView filterItemView2) {
        this.rootView = filterItemView;
        this.filterItem = filterItemView2;
    }

    @NonNull
    public static FilterItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not a FilterItemView fails with ClassCastException at the cast.
        if (view != null) {
            FilterItemView filterItemView = (FilterItemView) view;
            return new FilterItemBinding(filterItemView, filterItemView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static FilterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false here and addView runs when z is true, so a true z requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.filter_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
