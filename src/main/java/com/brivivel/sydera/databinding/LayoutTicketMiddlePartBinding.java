package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

/**
 * Binds the middle part of a ticket card: the subtitle, validity and terms texts, the corporate
 * logo and the student-only rows.
 */
public final class LayoutTicketMiddlePartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView corporateLogoImageView;

    @NonNull
    public final TextView readTermsTextView;

    @NonNull
    public final TextView studentOnlyDescriptionTextView;

    @NonNull
    public final ImageView studentOnlyGeneralInformationImageView;

    @NonNull
    public final ImageView studentOnlyIconImageView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView validPeriodTextView;

    private LayoutTicketMiddlePartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView corporateLogoImageView, @NonNull TextView readTermsTextView,
            @NonNull TextView studentOnlyDescriptionTextView,
            @NonNull ImageView studentOnlyGeneralInformationImageView,
            @NonNull ImageView studentOnlyIconImageView, @NonNull TextView subtitleTextView,
            @NonNull TextView validPeriodTextView) {
        this.rootView = rootView;
        this.corporateLogoImageView = corporateLogoImageView;
        this.readTermsTextView = readTermsTextView;
        this.studentOnlyDescriptionTextView = studentOnlyDescriptionTextView;
        this.studentOnlyGeneralInformationImageView = studentOnlyGeneralInformationImageView;
        this.studentOnlyIconImageView = studentOnlyIconImageView;
        this.subtitleTextView = subtitleTextView;
        this.validPeriodTextView = validPeriodTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTicketMiddlePartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.corporateLogoImageView;
            ImageView corporateLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (corporateLogoImageView == null) {
                break missingId;
            }

            id = R.id.readTermsTextView;
            TextView readTermsTextView = ViewBindings.findChildViewById(rootView, id);
            if (readTermsTextView == null) {
                break missingId;
            }

            id = R.id.studentOnlyDescriptionTextView;
            TextView studentOnlyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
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
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.validPeriodTextView;
            TextView validPeriodTextView = ViewBindings.findChildViewById(rootView, id);
            if (validPeriodTextView == null) {
                break missingId;
            }

            return new LayoutTicketMiddlePartBinding((ConstraintLayout) rootView, corporateLogoImageView,
                    readTermsTextView, studentOnlyDescriptionTextView,
                    studentOnlyGeneralInformationImageView, studentOnlyIconImageView, subtitleTextView,
                    validPeriodTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
