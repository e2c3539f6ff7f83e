/*
 * Binds a LinearLayout root holding five SCTextView children, with IDs paygText1 to paygText5,
 * exposed as text1 to text5 in the same order. bind looks them up one at a time and builds the
 * binding only when all five are found; otherwise it throws, naming the first missing ID. The
 * fields are final, so the references do not change after bind.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class LayoutPaygJourneysAndPaymentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SCTextView text1;
    @NonNull
    public final SCTextView text2;
    @NonNull
    public final SCTextView text3;
    @NonNull
    public final SCTextView text4;
    @NonNull
    public final SCTextView text5;

    private LayoutPaygJourneysAndPaymentsBinding(
        @NonNull LinearLayout linearLayout,
        @NonNull SCTextView sCTextView,
        @NonNull SCTextView sCTextView2,
        @NonNull SCTextView sCTextView3,
        @NonNull SCTextView sCTextView4,
        @NonNull SCTextView sCTextView5) {
        this.rootView = linearLayout;
        this.text1 = sCTextView;
        this.text2 = sCTextView2;
        this.text3 = sCTextView3;
        this.text4 = sCTextView4;
        this.text5 = sCTextView5;
    }

    @NonNull
    public static LayoutPaygJourneysAndPaymentsBinding bind(@NonNull View view) {
        // Each nested step first stores the next ID in i and then looks it up, so when a lookup
        // returns null, i still names that child and the throw below reports it. For example, if
        // paygText1 and paygText2 exist but paygText3 does not, the message ends with the name of
        // paygText3.
        int i = R.id.paygText1;
        SCTextView sCTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.paygText1);
        if (sCTextView != null) {
            i = R.id.paygText2;
            SCTextView sCTextView2 = (SCTextView) ViewBindings.findChildViewById(view, R.id.paygText2);
            if (sCTextView2 != null) {
                i = R.id.paygText3;
                SCTextView sCTextView3 = (SCTextView) ViewBindings.findChildViewById(view, R.id.paygText3);
                if (sCTextView3 != null) {
                    i = R.id.paygText4;
                    SCTextView sCTextView4 = (SCTextView) ViewBindings.findChildViewById(view, R.id.paygText4);
                    if (sCTextView4 != null) {
                        i = R.id.paygText5;
                        SCTextView sCTextView5 = (SCTextView) ViewBindings.findChildViewById(view, R.id.paygText5);
                        if (sCTextView5 != null) {
                            // This line is reached only when all five lookups succeeded. The root
                            // cast throws ClassCastException if view is not a LinearLayout.
                            return new LayoutPaygJourneysAndPaymentsBinding((LinearLayout) view, sCTextView, sCTextView2, sCTextView3, sCTextView4, sCTextView5);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
