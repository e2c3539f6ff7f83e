/*
 * Binds the student active-ticket QR layout to typed view references. inflate() builds the layout
 * and passes its root to bind(). bind() looks up every required child by resource id, stops at the
 * first one it cannot find, and throws. Otherwise it hands all the found views to the private
 * constructor. Callers therefore get an object whose public fields are all set, plus getRoot() for
 * the FrameLayout itself. The terms-and-conditions block is held through its own binding class
 * rather than as a view.
 */
package com.brivivel.sydera.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Implements ViewBinding, so code that works with any binding can reach the hierarchy through
 * getRoot().
 */
public final class ViewQrActiveTicketStudentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(). It is the view bind() was given, cast to
     * FrameLayout, not one of that view's children.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final SCButton actionButton;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout constraintContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final SCTextView dateText;

    @NonNull
    public final SCTextView detailText;

    /**
     * divider and separator are typed as plain View, so bind() accepts any view class under those
     * ids and needs no cast for them.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final SCTextView footerText;

    @NonNull
    public final SCTextView hintText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SCTextView labelText;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final SCTextView noteText;

    @NonNull
    public final SCTextView priceText;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final SCTextView subtitleText;

    /**
     * A child binding that bind() builds from the view found under terms_and_conditions. The views
     * of that included block are reached through its fields, not through fields of this class.
     */
    @NonNull
    public final LayoutActiveTicketTermsAndConditionsBinding termsAndConditions;

    @NonNull
    public final SCTextView timeText;

    @NonNull
    public final SCTextView titleText;

    @NonNull
    public final SCTextView valueText;

    /**
     * Parameters follow bind()'s lookup order, not the field declaration order. Many share a type,
     * such as SCTextView or ConstraintLayout, so swapping two arguments at the call in bind()
     * still compiles but wires the wrong view to a field.
     */
    private ViewQrActiveTicketStudentBinding(@NonNull FrameLayout root, @NonNull ImageView imageView, @NonNull SCTextView titleText, @NonNull SCTextView subtitleText, @NonNull FrameLayout frameContainer, @NonNull SCTextView priceText, @NonNull ConstraintLayout constraintContainer, @NonNull SCTextView dateText, @NonNull SCTextView timeText, @NonNull ImageView iconImage, @NonNull ImageView statusImage, @NonNull View divider, @NonNull View separator, @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout linearContainer, @NonNull SCTextView labelText, @NonNull SCTextView valueText, @NonNull ConstraintLayout footerLayout, @NonNull SCTextView noteText, @NonNull ImageView arrowImage, @NonNull ConstraintLayout bottomLayout, @NonNull LayoutActiveTicketTermsAndConditionsBinding termsAndConditions, @NonNull SCButton actionButton, @NonNull SCTextView detailText, @NonNull SCTextView hintText, @NonNull SCTextView footerText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.frameContainer = frameContainer;
        this.priceText = priceText;
        this.constraintContainer = constraintContainer;
        this.dateText = dateText;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.statusImage = statusImage;
        this.divider = divider;
        this.separator = separator;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.linearContainer = linearContainer;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
        this.noteText = noteText;
        this.arrowImage = arrowImage;
        this.bottomLayout = bottomLayout;
        this.termsAndConditions = termsAndConditions;
        this.actionButton = actionButton;
        this.detailText = detailText;
        this.hintText = hintText;
        // The constructor checks nothing. The non-null promise on every field rests on bind()
        // having verified each argument before calling it.
        this.footerText = footerText;
    }

    /**
     * Precondition: v must be the root of a view_qr_active_ticket_student hierarchy and must be a
     * FrameLayout, because the last step casts it. Each lookup is nested inside the previous one's
     * non-null check. The method therefore either returns a fully populated binding or falls out
     * of every if to the throw at the end.
     */
    @NonNull
    public static ViewQrActiveTicketStudentBinding bind(@NonNull View v) {
        // id is reassigned just before each lookup and never after a success. When a lookup fails,
        // id still holds the id that was missing, and the error message below relies on this.
        int id = R.id.image_view;
        // ViewBindings.findChildViewById searches beneath v rather than v itself. A null result
        // means no view with that id exists under the root.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, id);
        if (imageView != null) {
            id = R.id.title_text;
            SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(v, id);
            if (titleText != null) {
                id = R.id.subtitle_text;
                SCTextView subtitleText = (SCTextView) ViewBindings.findChildViewById(v, id);
                if (subtitleText != null) {
                    id = R.id.frame_container;
                    FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(v, id);
                    if (frameContainer != null) {
                        id = R.id.price_text;
                        SCTextView priceText = (SCTextView) ViewBindings.findChildViewById(v, id);
                        if (priceText != null) {
                            id = R.id.constraint_container;
                            ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
                            if (constraintContainer != null) {
                                id = R.id.date_text;
                                SCTextView dateText = (SCTextView) ViewBindings.findChildViewById(v, id);
                                if (dateText != null) {
                                    id = R.id.time_text;
                                    SCTextView timeText = (SCTextView) ViewBindings.findChildViewById(v, id);
                                    if (timeText != null) {
                                        id = R.id.icon_image;
                                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(v, id);
                                        if (iconImage != null) {
                                            id = R.id.status_image;
                                            ImageView statusImage = (ImageView) ViewBindings.findChildViewById(v, id);
                                            View divider;
                                            View separator;
                                            // The assignments inside the condition keep the same
                                            // rule because && short-circuits. If statusImage is
                                            // null, id stays status_image. If divider is null, id
                                            // has moved to divider but never reaches separator.
                                            if (statusImage != null && (divider = ViewBindings.findChildViewById(v, (id = R.id.divider))) != null && (separator = ViewBindings.findChildViewById(v, (id = R.id.separator))) != null) {
                                                id = R.id.animation_view;
                                                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(v, id);
                                                if (animationView != null) {
                                                    id = R.id.content_layout;
                                                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
                                                    if (contentLayout != null) {
                                                        id = R.id.linear_container;
                                                        LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(v, id);
                                                        if (linearContainer != null) {
                                                            id = R.id.label_text;
                                                            SCTextView labelText = (SCTextView) ViewBindings.findChildViewById(v, id);
                                                            if (labelText != null) {
                                                                id = R.id.value_text;
                                                                SCTextView valueText = (SCTextView) ViewBindings.findChildViewById(v, id);
                                                                if (valueText != null) {
                                                                    id = R.id.footer_layout;
                                                                    ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
                                                                    if (footerLayout != null) {
                                                                        id = R.id.note_text;
                                                                        SCTextView noteText = (SCTextView) ViewBindings.findChildViewById(v, id);
                                                                        if (noteText != null) {
                                                                            id = R.id.arrow_image;
                                                                            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(v, id);
                                                                            if (arrowImage != null) {
                                                                                id = R.id.bottom_layout;
                                                                                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
                                                                                View termsView;
                                                                                if (bottomLayout != null && (termsView = ViewBindings.findChildViewById(v, (id = R.id.terms_and_conditions))) != null) {
                                                                                    LayoutActiveTicketTermsAndConditionsBinding termsAndConditions = LayoutActiveTicketTermsAndConditionsBinding.bind(termsView);
                                                                                    id = R.id.action_button;
                                                                                    SCButton actionButton = (SCButton) ViewBindings.findChildViewById(v, id);
                                                                                    if (actionButton != null) {
                                                                                        id = R.id.detail_text;
                                                                                        SCTextView detailText = (SCTextView) ViewBindings.findChildViewById(v, id);
                                                                                        if (detailText != null) {
                                                                                            id = R.id.hint_text;
                                                                                            SCTextView hintText = (SCTextView) ViewBindings.findChildViewById(v, id);
                                                                                            if (hintText != null) {
                                                                                                id = R.id.footer_text;
                                                                                                SCTextView footerText = (SCTextView) ViewBindings.findChildViewById(v, id);
                                                                                                if (footerText != null) {
                                                                                                    // Reached only when every lookup has succeeded. The
                                                                                                    // cast of v to FrameLayout throws ClassCastException
                                                                                                    // if the layout root is of another type.
                                                                                                    return new ViewQrActiveTicketStudentBinding((FrameLayout) v, imageView, titleText, subtitleText, frameContainer, priceText, constraintContainer, dateText, timeText, iconImage, statusImage, divider, separator, animationView, contentLayout, linearContainer, labelText, valueText, footerLayout, noteText, arrowImage, bottomLayout, termsAndConditions, actionButton, detailText, hintText, footerText);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry.
        // For example, if price_text is absent, the message ends in an entry name of price_text.
        String concat = "Missing required view with ID: ".concat(v.getResources().getResourceName(id));
        // A missing view is reported as NullPointerException rather than a layout-specific
        // exception, so callers that want to handle it must catch that type.
        throw new NullPointerException(concat);
    }

    @NonNull
    public static ViewQrActiveTicketStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself; with true, inflate
        // would return parent instead. Passing parent still lets the root receive layout params
        // generated by parent.
        View view = inflater.inflate(R.layout.view_qr_active_ticket_student, parent, false);
        // Attachment is done by hand afterwards. parent must be non-null whenever attachToParent
        // is true, or the addView call throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind() runs after attachment, so if a required view is missing the exception is thrown
        // with the view already added to parent.
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Same FrameLayout that inflate() created or bind() received.
        return this.root;
    }
}
