package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Holds the root layout and its four required children, all non-null once bind returns.
 */
public final class FragmentChangePaymentMethodBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout actionsContainer;

    public final SCTextView detailText;

    public final LinearLayout methodsContainer;

    public final SCTextView titleText;

    private FragmentChangePaymentMethodBinding(@NonNull LinearLayout rootView,
            @NonNull SCTextView titleText, @NonNull LinearLayout methodsContainer,
            @NonNull SCTextView detailText, @NonNull LinearLayout actionsContainer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.methodsContainer = methodsContainer;
        this.detailText = detailText;
        this.actionsContainer = actionsContainer;
    }

    @NonNull
    public static FragmentChangePaymentMethodBinding bind(@NonNull View view) {
        // Each required child is looked up in layout order, and id is reassigned before every
        // lookup so that on failure it still names the view that was missing.
        int id;
        id = R.id.title_text;
        SCTextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.methods_container;
            LinearLayout methodsContainer = ViewBindings.findChildViewById(view, id);
            if (methodsContainer != null) {
                id = R.id.detail_text;
                SCTextView detailText = ViewBindings.findChildViewById(view, id);
                if (detailText != null) {
                    id = R.id.actions_container;
                    LinearLayout actionsContainer = ViewBindings.findChildViewById(view, id);
                    if (actionsContainer != null) {
                        // The root is cast to LinearLayout without a check, so bind must only be
                        // given the root of this fragment's layout.
                        return new FragmentChangePaymentMethodBinding((LinearLayout) view, titleText, methodsContainer,
                                detailText, actionsContainer);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message uses the resource name of the last
        // id tried, which is the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
