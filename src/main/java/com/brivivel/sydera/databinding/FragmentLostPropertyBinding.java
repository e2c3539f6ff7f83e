/*
 * Holds final references to the form fields, spinner, address view, layouts, buttons and texts
 * found inside one ConstraintLayout root, plus a nested toolbar binding. bind searches the root
 * for twenty-five child IDs in a fixed order and throws, naming the first missing ID, as soon as
 * one lookup returns null. Otherwise it hands every view to the private constructor, and getRoot
 * returns the root unchanged. Most fields are filled from IDs whose names differ from the field
 * names, so the field and ID pairs in bind are what tie this class to its layout.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.appsflyer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.views.account.ManualAddressView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.brivivel.sydera.views.field.FormEditField;
import com.brivivel.sydera.views.field.FormEditHalfField;
import com.brivivel.sydera.views.field.MoreLinesField;
import com.brivivel.sydera.views.field.SpinnerForm;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so an instance refers only to the views of
 * the tree it was bound from.
 */
public final class FragmentLostPropertyBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Filled from R.id.detailsField, the same ID that fills detailsField in
     * FragmentFeedbackBinding.
     */
    @NonNull
    public final MoreLinesField whichBusEditText;

    /**
     * Typed as a LinearLayout despite its name and filled from R.id.firstLayout. Any click
     * handling must be attached to this layout.
     */
    @NonNull
    public final LinearLayout enterAddressManuallyButton;

    /**
     * Filled from R.id.linkText2, and the view must be an SCTextViewWithCustomLinkStyle for the
     * cast in bind to pass.
     */
    @NonNull
    public final SCTextViewWithCustomLinkStyle linkText;

    /**
     * The only ManualAddressView here. It is found under R.id.addressView, whose name matches the
     * field.
     */
    @NonNull
    public final ManualAddressView addressView;

    @NonNull
    public final FormEditField nameEditText;

    /**
     * Filled from R.id.firstField, the second lookup in bind, so it is reported only after
     * appBarLayout has been found.
     */
    @NonNull
    public final FormEditField colorEditText;

    /**
     * Filled from R.id.notesField, which must be a MoreLinesField.
     */
    @NonNull
    public final MoreLinesField moreInformationEditText;

    /**
     * Filled from R.id.fourthField. It and the three other numbered field IDs are each tied to a
     * differently named field.
     */
    @NonNull
    public final FormEditField fourthField;

    /**
     * The only FormEditHalfField. It is filled from R.id.half_field, so a full-width FormEditField
     * under that ID would fail the cast.
     */
    @NonNull
    public final FormEditHalfField postcodeEditText;

    /**
     * Filled from R.id.secondLayout; the similarly named button above comes from R.id.firstLayout.
     */
    @NonNull
    public final LinearLayout enterAddressManuallyLayout;

    @NonNull
    public final FormEditField emailEditText;

    /**
     * Filled from R.id.spinner, whose view must be a SpinnerForm for the cast to pass.
     */
    @NonNull
    public final SpinnerForm lostPropertySpinner;

    @NonNull
    public final SCTextView labelText;

    @NonNull
    public final UnifiedProgressBar progressBar;

    /**
     * Private and exposed only through getRoot. It is the view passed to bind, not a child found
     * by ID.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Filled from R.id.submitButton4, a different view from the button field filled from
     * R.id.thirteenthButton.
     */
    @NonNull
    public final SCButton submitButton;

    @NonNull
    public final LinearLayout thirdLayout;

    /**
     * Filled from R.id.promoImage3, which must still be a FormEditField for the cast in bind to
     * pass.
     */
    @NonNull
    public final FormEditField phoneEditText;

    /**
     * Filled from R.id.thirteenthButton, the same ID as thirteenthButton in
     * FragmentFeedbackBinding.
     */
    @NonNull
    public final SCButton button;

    /**
     * Filled from R.id.text2.
     */
    @NonNull
    public final SCTextView subtitleText;

    /**
     * Filled from R.id.text, which FragmentFeedbackBinding uses for its headingText.
     */
    @NonNull
    public final SCTextView titleText;

    /**
     * A nested binding built in bind from the child with ID R.id.toolbarView. The toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final ToolbarNoRefreshBasketBinding toolbarBasket;

    /**
     * Filled from R.id.thirdField.
     */
    @NonNull
    public final FormEditField lostDateEditText;

    /**
     * Filled from R.id.frame_layout. It is a plain FrameLayout with no subclass cast.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Private, so bind is the only way to create an instance. Parameters follow bind's lookup
     * order, not the field order above. Since many share FormEditField, LinearLayout or
     * SCTextView, a reordered call compiles but stores views in the wrong fields.
     */
    private FragmentLostPropertyBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBarLayout, @NonNull FormEditField colorEditText, @NonNull FormEditField emailEditText, @NonNull LinearLayout enterAddressManuallyButton, @NonNull LinearLayout enterAddressManuallyLayout, @NonNull SCButton submitButton, @NonNull FormEditField lostDateEditText, @NonNull FrameLayout frameLayout, @NonNull SpinnerForm lostPropertySpinner, @NonNull SCTextView labelText, @NonNull ManualAddressView addressView, @NonNull FormEditField fourthField, @NonNull MoreLinesField moreInformationEditText, @NonNull FormEditField nameEditText, @NonNull LinearLayout thirdLayout, @NonNull FormEditField phoneEditText, @NonNull FormEditHalfField postcodeEditText, @NonNull SCTextViewWithCustomLinkStyle linkText, @NonNull UnifiedProgressBar progressBar, @NonNull NestedScrollView scrollView, @NonNull SCButton button, @NonNull SCTextView titleText, @NonNull SCTextView subtitleText, @NonNull ToolbarNoRefreshBasketBinding toolbarBasket, @NonNull MoreLinesField whichBusEditText) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.colorEditText = colorEditText;
        this.emailEditText = emailEditText;
        this.enterAddressManuallyButton = enterAddressManuallyButton;
        this.enterAddressManuallyLayout = enterAddressManuallyLayout;
        this.submitButton = submitButton;
        this.lostDateEditText = lostDateEditText;
        this.frameLayout = frameLayout;
        this.lostPropertySpinner = lostPropertySpinner;
        this.labelText = labelText;
        this.addressView = addressView;
        this.fourthField = fourthField;
        this.moreInformationEditText = moreInformationEditText;
        this.nameEditText = nameEditText;
        this.thirdLayout = thirdLayout;
        this.phoneEditText = phoneEditText;
        this.postcodeEditText = postcodeEditText;
        this.linkText = linkText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarBasket = toolbarBasket;
        this.whichBusEditText = whichBusEditText;
    }

    /**
     * Nests each lookup inside the null check of the one before, so the constructor is reached
     * only when all twenty-five children exist. The local i tracks the ID being looked up, so the
     * exception after the nest names the first one that was missing.
     */
    @NonNull
    public static FragmentLostPropertyBinding bind(@NonNull View view) {
        // i is set before the first lookup so that a missing app bar is still reported under its
        // own ID.
        int i = R.id.appBarLayout;
        // findChildViewById returns null when no descendant carries the ID, which sends control
        // straight to the throw with i unchanged.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.firstField;
            // The field is named for color but comes from R.id.firstField. Both the i assignment
            // and the lookup must change together if the ID changes.
            FormEditField colorEditText = (FormEditField) ViewBindings.findChildViewById(view, R.id.firstField);
            if (colorEditText != null) {
                i = R.id.secondField;
                FormEditField emailEditText = (FormEditField) ViewBindings.findChildViewById(view, R.id.secondField);
                if (emailEditText != null) {
                    i = R.id.firstLayout;
                    // Cast to LinearLayout, so a Button or other non-LinearLayout view under
                    // R.id.firstLayout throws ClassCastException rather than returning null.
                    LinearLayout enterAddressManuallyButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.firstLayout);
                    if (enterAddressManuallyButton != null) {
                        i = R.id.secondLayout;
                        LinearLayout enterAddressManuallyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.secondLayout);
                        if (enterAddressManuallyLayout != null) {
                            i = R.id.submitButton4;
                            SCButton submitButton = (SCButton) ViewBindings.findChildViewById(view, R.id.submitButton4);
                            if (submitButton != null) {
                                i = R.id.thirdField;
                                FormEditField lostDateEditText = (FormEditField) ViewBindings.findChildViewById(view, R.id.thirdField);
                                if (lostDateEditText != null) {
                                    i = R.id.frame_layout;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_layout);
                                    if (frameLayout != null) {
                                        i = R.id.spinner;
                                        SpinnerForm lostPropertySpinner = (SpinnerForm) ViewBindings.findChildViewById(view, R.id.spinner);
                                        if (lostPropertySpinner != null) {
                                            i = R.id.labelText2;
                                            SCTextView labelText = (SCTextView) ViewBindings.findChildViewById(view, R.id.labelText2);
                                            if (labelText != null) {
                                                i = R.id.addressView;
                                                ManualAddressView addressView = (ManualAddressView) ViewBindings.findChildViewById(view, R.id.addressView);
                                                if (addressView != null) {
                                                    i = R.id.fourthField;
                                                    FormEditField fourthField = (FormEditField) ViewBindings.findChildViewById(view, R.id.fourthField);
                                                    if (fourthField != null) {
                                                        i = R.id.notesField;
                                                        MoreLinesField moreInformationEditText = (MoreLinesField) ViewBindings.findChildViewById(view, R.id.notesField);
                                                        if (moreInformationEditText != null) {
                                                            i = R.id.name_field;
                                                            FormEditField nameEditText = (FormEditField) ViewBindings.findChildViewById(view, R.id.name_field);
                                                            if (nameEditText != null) {
                                                                i = R.id.thirdLayout;
                                                                LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.thirdLayout);
                                                                if (thirdLayout != null) {
                                                                    i = R.id.promoImage3;
                                                                    // Example of a mismatch between name and ID: if the
                                                                    // layout has no view under R.id.promoImage3, i holds
                                                                    // that ID and the message names promoImage3, not any
                                                                    // phone field.
                                                                    FormEditField phoneEditText = (FormEditField) ViewBindings.findChildViewById(view, R.id.promoImage3);
                                                                    if (phoneEditText != null) {
                                                                        i = R.id.half_field;
                                                                        FormEditHalfField postcodeEditText = (FormEditHalfField) ViewBindings.findChildViewById(view, R.id.half_field);
                                                                        if (postcodeEditText != null) {
                                                                            i = R.id.linkText2;
                                                                            SCTextViewWithCustomLinkStyle linkText = (SCTextViewWithCustomLinkStyle) ViewBindings.findChildViewById(view, R.id.linkText2);
                                                                            if (linkText != null) {
                                                                                i = R.id.progressBar;
                                                                                UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                                if (progressBar != null) {
                                                                                    i = R.id.scroll_view;
                                                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                                                    if (scrollView != null) {
                                                                                        i = R.id.thirteenthButton;
                                                                                        // The view is stored in the field named button.
                                                                                        SCButton button = (SCButton) ViewBindings.findChildViewById(view, R.id.thirteenthButton);
                                                                                        if (button != null) {
                                                                                            i = R.id.text;
                                                                                            SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.text);
                                                                                            if (titleText != null) {
                                                                                                i = R.id.text2;
                                                                                                SCTextView subtitleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.text2);
                                                                                                if (subtitleText != null) {
                                                                                                    i = R.id.toolbarView;
                                                                                                    // Kept as a plain View because only the nested
                                                                                                    // binding built from it is stored. The null check
                                                                                                    // guards the call that follows.
                                                                                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarView);
                                                                                                    if (toolbarView != null) {
                                                                                                        ToolbarNoRefreshBasketBinding toolbarBasket = ToolbarNoRefreshBasketBinding.bind(toolbarView);
                                                                                                        i = R.id.detailsField;
                                                                                                        MoreLinesField whichBusEditText = (MoreLinesField) ViewBindings.findChildViewById(view, R.id.detailsField);
                                                                                                        if (whichBusEditText != null) {
                                                                                                            // Reached only after all twenty-five lookups
                                                                                                            // succeed. view is cast to ConstraintLayout here, so
                                                                                                            // a root of another type throws ClassCastException
                                                                                                            // even though every child was found.
                                                                                                            return new FragmentLostPropertyBinding((ConstraintLayout) view, appBarLayout, colorEditText, emailEditText, enterAddressManuallyButton, enterAddressManuallyLayout, submitButton, lostDateEditText, frameLayout, lostPropertySpinner, labelText, addressView, fourthField, moreInformationEditText, nameEditText, thirdLayout, phoneEditText, postcodeEditText, linkText, progressBar, scrollView, button, titleText, subtitleText, toolbarBasket, whichBusEditText);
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
            }
        }
        // Example: if every view exists except R.id.spinner, i equals R.id.spinner and the message
        // ends with that ID's full resource name. getResourceName throws
        // Resources.NotFoundException if i is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
