/*
 * Binds a LinearLayout root to its two required children, a CardView and an SCTextView, and
 * exposes them as final fields. The static bind method is the only way to build one. It looks up
 * each child by id in turn and fails at once if one is absent, so a binding that is returned
 * always holds non-null views.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewHowToUseMobileTicketHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SCTextView titleText;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ViewHowToUseMobileTicketHeaderBinding(@NonNull LinearLayout rootView,
                                                  @NonNull CardView cardView,
                                                  @NonNull SCTextView titleText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleText = titleText;
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException. A missing child
     * throws NullPointerException naming the id that failed; for example, titleText6 is named when
     * cardView4 exists but titleText6 does not.
     */
    public static ViewHowToUseMobileTicketHeaderBinding bind(View rootView) {
        // id of the first missing child, reported in the exception below
        int id = R.id.cardView4;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView4);
        if (cardView != null) {
            id = R.id.titleText6;
            SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.titleText6);
            if (titleText != null) {
                return new ViewHowToUseMobileTicketHeaderBinding((LinearLayout) rootView, cardView, titleText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
