/*
 * Wraps a layout whose root is itself a FaqItemView, so the root and the one exposed child are the
 * same object and bind needs no ID lookup. inflate builds that layout and then binds it.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.menu.submenu.faq.faqlist.FaqItemView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemFaqBinding implements ViewBinding {
    @NonNull
    public final FaqItemView itemView;

    @NonNull
    private final FaqItemView rootView;

    private ItemFaqBinding(@NonNull FaqItemView rootView, @NonNull FaqItemView itemView) {
        this.rootView = rootView;
        this.itemView = itemView;
    }

    @NonNull
    public static ItemFaqBinding bind(@NonNull View view) {
        // Throws NullPointerException with the message rootView for a null view. The cast after it
        // throws ClassCastException for any view that is not a FaqItemView.
        Objects.requireNonNull(view, "rootView");
        FaqItemView faqItemView = (FaqItemView) view;
        return new ItemFaqBinding(faqItemView, faqItemView);
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attach set to false still gives the view the parent's layout
        // params. Attaching is done separately below, so viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_faq, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FaqItemView getRoot() {
        return this.rootView;
    }
}
