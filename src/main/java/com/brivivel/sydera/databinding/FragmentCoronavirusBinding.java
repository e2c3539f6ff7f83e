/*
 * Wraps a CardView as a view binding with no child references: the public constructor takes the
 * root directly, and getRoot returns it unchanged.
 */
package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCoronavirusBinding implements ViewBinding {

    private final CardView root;

    public FragmentCoronavirusBinding(@NonNull CardView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

}
