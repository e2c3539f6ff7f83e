/*
 * Binds a RelativeLayout root holding a container for address entries, a button, two SCTextView
 * labels and a divider view. bind looks the five children up by id in a fixed order, stopping at
 * the first one missing and throwing a NullPointerException that names its id. Otherwise it passes
 * them to the private constructor. getRoot returns the root.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentMyAccountFindAddressBinding implements ViewBinding {

    @NonNull
    public final LinearLayout addressesContainer;

    @NonNull
    public final SCButton findButton;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SCTextView noResults;

    @NonNull
    public final View divider;

    @NonNull
    public final SCTextView selectYourAddressText;

    /**
     * The constructor takes selectYourAddressText before noResults, and both have the same type, so the
     * argument order in bind must match it.
     */
    private FragmentMyAccountFindAddressBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addressesContainer, @NonNull SCButton findButton, @NonNull SCTextView selectYourAddressText, @NonNull SCTextView noResults, @NonNull View divider) {
        this.rootView = rootView;
        this.addressesContainer = addressesContainer;
        this.findButton = findButton;
        this.selectYourAddressText = selectYourAddressText;
        this.noResults = noResults;
        this.divider = divider;
    }

    @NonNull
    public static FragmentMyAccountFindAddressBinding bind(@NonNull View view) {
        int id = R.id.addressLayout;
        LinearLayout addressesContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (addressesContainer != null) {
            id = R.id.btn_confirm;
            SCButton findButton = (SCButton) ViewBindings.findChildViewById(view, id);
            if (findButton != null) {
                id = R.id.titleText11;
                SCTextView selectYourAddressText = (SCTextView) ViewBindings.findChildViewById(view, id);
                if (selectYourAddressText != null) {
                    id = R.id.subtitleText7;
                    SCTextView noResults = (SCTextView) ViewBindings.findChildViewById(view, id);
                    if (noResults != null) {
                        id = R.id.divider9;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                            return new FragmentMyAccountFindAddressBinding((RelativeLayout) view, addressesContainer, findButton, selectYourAddressText, noResults, divider);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
