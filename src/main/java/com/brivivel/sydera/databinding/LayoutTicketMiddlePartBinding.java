/*
 * Binds a ConstraintLayout root and eight required children, three ImageViews and five
 * SCTextViews, for code that fills a ticket card. bind checks each child in field order inside a
 * labelled block. The first null breaks out of the block to a single throw, so only a full pass
 * reaches the constructor. getRoot returns the ConstraintLayout that bind was given.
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

/**
 * Holds the views of layout_ticket_middle_part, the part of a ticket card included under the
 * ticket name: subtitle, validity texts, the student-only row and the corporate logo.
 */
public final class LayoutTicketMiddlePartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView corporateLogoImageView;
    @NonNull
    public final SCTextView readTermsTextView;
    @NonNull
    public final SCTextView studentOnlyDescriptionTextView;
    @NonNull
    public final ImageView studentOnlyGeneralInformationImageView;
    @NonNull
    public final ImageView studentOnlyIconImageView;
    @NonNull
    public final SCTextView subtitleTextView;
    @NonNull
    public final SCTextView validPeriodTextView;
    @NonNull
    public final SCTextView validityTextView;

    /**
     * The constructor is private, so every instance comes from bind, which never passes a null
     * child.
     */
    private LayoutTicketMiddlePartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView corporateLogoImageView, @NonNull SCTextView readTermsTextView,
            @NonNull SCTextView studentOnlyDescriptionTextView,
            @NonNull ImageView studentOnlyGeneralInformationImageView,
            @NonNull ImageView studentOnlyIconImageView, @NonNull SCTextView subtitleTextView,
            @NonNull SCTextView validPeriodTextView, @NonNull SCTextView validityTextView) {
        this.rootView = rootView;
        this.corporateLogoImageView = corporateLogoImageView;
        this.readTermsTextView = readTermsTextView;
        this.studentOnlyDescriptionTextView = studentOnlyDescriptionTextView;
        this.studentOnlyGeneralInformationImageView = studentOnlyGeneralInformationImageView;
        this.studentOnlyIconImageView = studentOnlyIconImageView;
        this.subtitleTextView = subtitleTextView;
        this.validPeriodTextView = validPeriodTextView;
        this.validityTextView = validityTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTicketMiddlePartBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the ID
        // whose lookup failed, which the code after the block turns into the message.
        int id;
        // break missingId skips the rest of the block, including the return, and lands on the
        // throw, so lookups after the failing one are never run. For example, if
        // studentOnlyIconImageView is missing, the first four lookups succeed, the fifth breaks,
        // and subtitle, validPeriod and validity are not searched.
        missingId: {
            id = R.id.corporateLogoImageView;
            // The result is assigned to an ImageView without an explicit cast because
            // findChildViewById is generic over the returned view type. A child of another type
            // under this ID fails with ClassCastException at this assignment.
            ImageView corporateLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (corporateLogoImageView == null) {
                break missingId;
            }
            id = R.id.readTermsTextView;
            SCTextView readTermsTextView = ViewBindings.findChildViewById(rootView, id);
            if (readTermsTextView == null) {
                break missingId;
            }
            id = R.id.studentOnlyDescriptionTextView;
            SCTextView studentOnlyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (studentOnlyDescriptionTextView == null) {
                break missingId;
            }
            id = R.id.studentOnlyGeneralInformationImageView;
            ImageView studentOnlyGeneralInformationImageView = ViewBindings.findChildViewById(rootView, id);
            if (studentOnlyGeneralInformationImageView == null) {
                break missingId;
            }
            id = R.id.studentOnlyIconImageView;
            ImageView studentOnlyIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (studentOnlyIconImageView == null) {
                break missingId;
            }
            id = R.id.subtitleTextView;
            SCTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }
            id = R.id.validPeriodTextView;
            SCTextView validPeriodTextView = ViewBindings.findChildViewById(rootView, id);
            if (validPeriodTextView == null) {
                break missingId;
            }
            id = R.id.validityTextView;
            SCTextView validityTextView = ViewBindings.findChildViewById(rootView, id);
            if (validityTextView == null) {
                break missingId;
            }
            // The root cast throws ClassCastException when rootView is not a ConstraintLayout,
            // after all eight lookups have already succeeded.
            return new LayoutTicketMiddlePartBinding((ConstraintLayout) rootView, corporateLogoImageView,
                    readTermsTextView, studentOnlyDescriptionTextView, studentOnlyGeneralInformationImageView,
                    studentOnlyIconImageView, subtitleTextView, validPeriodTextView, validityTextView);
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies the child exactly rather than printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
