/*
 * Holds direct references to the three required children of a ConstraintLayout-rooted view, so
 * callers can reach them without repeated lookups. The constructor is private, so the static bind
 * method is the only way to create an instance. bind resolves each child by ID in a fixed order
 * and wraps one of them in its own nested binding. It then either returns a complete instance or
 * throws, so every public field is non-null once an instance exists.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.contactless.NoLinkedContactlessCardsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactlessJourneysPaymentsCardsBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final LayoutContactlessJourneysPaymentsSelectCardBinding secTapCardSelection;
    public final NoLinkedContactlessCardsView noLinkedCards;
    public final ProgressBar progress;

    private FragmentContactlessJourneysPaymentsCardsBinding(ConstraintLayout root, LayoutContactlessJourneysPaymentsSelectCardBinding secTapCardSelection, NoLinkedContactlessCardsView noLinkedCards, ProgressBar progress) {
        this.root = root;
        this.secTapCardSelection = secTapCardSelection;
        this.noLinkedCards = noLinkedCards;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContactlessJourneysPaymentsCardsBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up. When a lookup returns null, the nested
        // ifs fall through with id unchanged, so the error below names exactly the first missing
        // view. For example, if footerContainer and noLinkedCards are found but progressBar2 is
        // not, the message ends with the resource name for progressBar2.
        int id;
        missingId: {
            id = R.id.footerContainer;
            View secTapCardSelection = ViewBindings.findChildViewById(rootView, id);
            if (secTapCardSelection != null) {
                // The view found under footerContainer is passed to the nested binding's bind,
                // which handles that included layout. Any exception it throws propagates before
                // noLinkedCards is looked up.
                LayoutContactlessJourneysPaymentsSelectCardBinding binding_secTapCardSelection = LayoutContactlessJourneysPaymentsSelectCardBinding.bind(secTapCardSelection);
                id = R.id.noLinkedCards;
                NoLinkedContactlessCardsView noLinkedCards = ViewBindings.findChildViewById(rootView, id);
                if (noLinkedCards != null) {
                    id = R.id.progressBar2;
                    ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        // The root is cast only after all three children are found. A root that is
                        // not a ConstraintLayout therefore fails with a ClassCastException instead
                        // of the missing-view error.
                        return new FragmentContactlessJourneysPaymentsCardsBinding((ConstraintLayout) rootView, binding_secTapCardSelection, noLinkedCards, progress);
                    }
                }
            }
            break missingId;
        }
        // getResourceName returns the full package:type/entry name, which is joined onto the fixed
        // prefix. Reaching this point always ends in an exception, never in a partly filled
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
