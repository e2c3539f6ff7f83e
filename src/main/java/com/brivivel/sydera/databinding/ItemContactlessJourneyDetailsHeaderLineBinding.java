/*
 * Maps the header line of a journey detail row onto three typed fields. The row bindings create it
 * by passing their header_line child to bind. It has no inflate method, so it only wraps views
 * that already exist. bind builds the instance once all three children are found; otherwise it
 * throws a NullPointerException naming the first resource that is missing.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ItemContactlessJourneyDetailsHeaderLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The field names differ from the ids they come from: paymentAmount is found under titleText,
     * formFactorIcon under icon7, and formFactorLabel under subtitleText.
     */
    @NonNull
    public final SCTextView paymentAmount;
    @NonNull
    public final ImageView formFactorIcon;
    @NonNull
    public final SCTextView formFactorLabel;

    /**
     * Only bind calls this private constructor.
     */
    private ItemContactlessJourneyDetailsHeaderLineBinding(@NonNull ConstraintLayout rootView,
            @NonNull SCTextView paymentAmount, @NonNull ImageView formFactorIcon,
            @NonNull SCTextView formFactorLabel) {
        this.rootView = rootView;
        this.paymentAmount = paymentAmount;
        this.formFactorIcon = formFactorIcon;
        this.formFactorLabel = formFactorLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactlessJourneyDetailsHeaderLineBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Title, formFactorIcon and subtitle are all required; the first one absent is named in the thrown
        // exception.
        missingId: {
            id = R.id.titleText;
            SCTextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmount == null) {
                break missingId;
            }
            id = R.id.icon7;
            ImageView formFactorIcon = ViewBindings.findChildViewById(rootView, id);
            if (formFactorIcon == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            SCTextView formFactorLabel = ViewBindings.findChildViewById(rootView, id);
            if (formFactorLabel == null) {
                break missingId;
            }
            // The header_line child must itself be a ConstraintLayout, or this cast throws
            // ClassCastException even when all three children exist.
            return new ItemContactlessJourneyDetailsHeaderLineBinding((ConstraintLayout) rootView, paymentAmount, formFactorIcon, formFactorLabel);
        }
        // Suppose titleText and icon7 are found but subtitleText is not: id was last set to the
        // subtitleText id, so the message names subtitleText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
