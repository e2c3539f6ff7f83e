/*
 * Binds the six required children of a ConstraintLayout root that shows a RecyclerView list, a
 * constraint Group, two text views, a divider and a ProgressBar. bind resolves them by ID in a
 * fixed order. It either returns an instance with every field set or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactlessJourneysPaymentsPagerItemBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final View divider;
    public final RecyclerView journeys;
    /**
     * A constraint Group is looked up by ID like any other view. The layout must contain it, or
     * bind fails even though the Group only bundles other views.
     */
    public final Group noOperationalDays;
    public final SCTextView subtitle;
    public final SCTextView title;
    public final ProgressBar progressBar;

    private FragmentContactlessJourneysPaymentsPagerItemBinding(ConstraintLayout root, View divider, RecyclerView journeys, Group noOperationalDays, SCTextView subtitle, SCTextView title, ProgressBar progressBar) {
        this.root = root;
        this.divider = divider;
        this.journeys = journeys;
        this.noOperationalDays = noOperationalDays;
        this.subtitle = subtitle;
        this.title = title;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContactlessJourneysPaymentsPagerItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the error can name it. For example, with firstView
        // and list2 present but group2 absent, the chain stops at R.id.group2 and that resource
        // name is reported.
        int id;
        missingId: {
            id = R.id.firstView;
            // The result is cast to each local's declared type at assignment. A view with the
            // expected ID but another class throws ClassCastException instead of the missing-view
            // error.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.list2;
                RecyclerView journeys = ViewBindings.findChildViewById(rootView, id);
                if (journeys != null) {
                    id = R.id.group2;
                    Group noOperationalDays = ViewBindings.findChildViewById(rootView, id);
                    if (noOperationalDays != null) {
                        id = R.id.subtitle4;
                        SCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            id = R.id.title6;
                            SCTextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.progressBar3;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    // The root is cast to ConstraintLayout only after all six
                                    // children are found, so a root of another type fails here
                                    // with ClassCastException.
                                    return new FragmentContactlessJourneysPaymentsPagerItemBinding((ConstraintLayout) rootView, divider, journeys, noOperationalDays, subtitle, title, progressBar);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Builds the message from the full resource name of the missing ID and always throws. bind
        // never returns a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
