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
 * View binding for the lost property form: one typed reference per required child view, built only
 * through bind().
 */
public final class FragmentLostPropertyBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MoreLinesField detailsField;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final SCTextViewWithCustomLinkStyle linkText;

    @NonNull
    public final ManualAddressView addressView;

    @NonNull
    public final FormEditField fifthField;

    @NonNull
    public final FormEditField firstField;

    @NonNull
    public final MoreLinesField notesField;

    @NonNull
    public final FormEditField fourthField;

    @NonNull
    public final FormEditHalfField halfField;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final FormEditField secondField;

    @NonNull
    public final SpinnerForm spinner;

    @NonNull
    public final SCTextView labelText;

    @NonNull
    public final UnifiedProgressBar progressBar;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SCButton submitButton;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final FormEditField sixthField;

    @NonNull
    public final SCButton button;

    @NonNull
    public final SCTextView subtitleText;

    @NonNull
    public final SCTextView titleText;

    @NonNull
    public final ToolbarNoRefreshBasketBinding toolbarBasket;

    @NonNull
    public final FormEditField thirdField;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Private so instances always come from bind(), which guarantees that every view is present.
     */
    private FragmentLostPropertyBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBarLayout, @NonNull FormEditField firstField, @NonNull FormEditField secondField, @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull SCButton submitButton, @NonNull FormEditField thirdField, @NonNull FrameLayout frameLayout, @NonNull SpinnerForm spinner, @NonNull SCTextView labelText, @NonNull ManualAddressView addressView, @NonNull FormEditField fourthField, @NonNull MoreLinesField notesField, @NonNull FormEditField fifthField, @NonNull LinearLayout thirdLayout, @NonNull FormEditField sixthField, @NonNull FormEditHalfField halfField, @NonNull SCTextViewWithCustomLinkStyle linkText, @NonNull UnifiedProgressBar progressBar, @NonNull NestedScrollView scrollView, @NonNull SCButton button, @NonNull SCTextView titleText, @NonNull SCTextView subtitleText, @NonNull ToolbarNoRefreshBasketBinding toolbarBasket, @NonNull MoreLinesField detailsField) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.firstField = firstField;
        this.secondField = secondField;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.submitButton = submitButton;
        this.thirdField = thirdField;
        this.frameLayout = frameLayout;
        this.spinner = spinner;
        this.labelText = labelText;
        this.addressView = addressView;
        this.fourthField = fourthField;
        this.notesField = notesField;
        this.fifthField = fifthField;
        this.thirdLayout = thirdLayout;
        this.sixthField = sixthField;
        this.halfField = halfField;
        this.linkText = linkText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarBasket = toolbarBasket;
        this.detailsField = detailsField;
    }

    /**
     * Binds every required child of the given root, which must be a ConstraintLayout. A missing ID
     * ends in a NullPointerException naming that ID; a wrong view class ends in
     * ClassCastException.
     */
    @NonNull
    public static FragmentLostPropertyBinding bind(@NonNull View view) {
        // Tracks the ID currently being looked up, so the failure message names the first missing
        // view.
        int i = 2131361919;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361919);
        if (appBarLayout != null) {
            i = 2131362167;
            FormEditField firstField = (FormEditField) ViewBindings.findChildViewById(view, 2131362167);
            if (firstField != null) {
                // This ID matches one used by the feedback binding, where it is typed as
                // FormEditField there as well.
                i = 2131362360;
                FormEditField secondField = (FormEditField) ViewBindings.findChildViewById(view, 2131362360);
                if (secondField != null) {
                    i = 2131362379;
                    LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362379);
                    if (firstLayout != null) {
                        i = 2131362380;
                        LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362380);
                        if (secondLayout != null) {
                            i = 2131362457;
                            SCButton submitButton = (SCButton) ViewBindings.findChildViewById(view, 2131362457);
                            if (submitButton != null) {
                                i = 2131362708;
                                FormEditField thirdField = (FormEditField) ViewBindings.findChildViewById(view, 2131362708);
                                if (thirdField != null) {
                                    i = 2131362709;
                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362709);
                                    if (frameLayout != null) {
                                        i = 2131362710;
                                        SpinnerForm spinner = (SpinnerForm) ViewBindings.findChildViewById(view, 2131362710);
                                        if (spinner != null) {
                                            i = 2131362711;
                                            SCTextView labelText = (SCTextView) ViewBindings.findChildViewById(view, 2131362711);
                                            if (labelText != null) {
                                                i = 2131362725;
                                                ManualAddressView addressView = (ManualAddressView) ViewBindings.findChildViewById(view, 2131362725);
                                                if (addressView != null) {
                                                    i = 2131362761;
                                                    FormEditField fourthField = (FormEditField) ViewBindings.findChildViewById(view, 2131362761);
                                                    if (fourthField != null) {
                                                        i = 2131362783;
                                                        MoreLinesField notesField = (MoreLinesField) ViewBindings.findChildViewById(view, 2131362783);
                                                        if (notesField != null) {
                                                            i = 2131362821;
                                                            FormEditField fifthField = (FormEditField) ViewBindings.findChildViewById(view, 2131362821);
                                                            if (fifthField != null) {
                                                                i = 2131362928;
                                                                LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362928);
                                                                if (thirdLayout != null) {
                                                                    i = 2131362947;
                                                                    FormEditField sixthField = (FormEditField) ViewBindings.findChildViewById(view, 2131362947);
                                                                    if (sixthField != null) {
                                                                        i = 2131362954;
                                                                        FormEditHalfField halfField = (FormEditHalfField) ViewBindings.findChildViewById(view, 2131362954);
                                                                        if (halfField != null) {
                                                                            i = 2131362966;
                                                                            SCTextViewWithCustomLinkStyle linkText = (SCTextViewWithCustomLinkStyle) ViewBindings.findChildViewById(view, 2131362966);
                                                                            if (linkText != null) {
                                                                                i = 2131362974;
                                                                                UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, 2131362974);
                                                                                if (progressBar != null) {
                                                                                    i = 2131363062;
                                                                                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131363062);
                                                                                    if (scrollView != null) {
                                                                                        i = 2131363215;
                                                                                        SCButton button = (SCButton) ViewBindings.findChildViewById(view, 2131363215);
                                                                                        if (button != null) {
                                                                                            // These two IDs come from an imported library R
                                                                                            // class rather than plain integers.
                                                                                            i = R.id.text;
                                                                                            SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.text);
                                                                                            if (titleText != null) {
                                                                                                i = R.id.text2;
                                                                                                SCTextView subtitleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.text2);
                                                                                                if (subtitleText != null) {
                                                                                                    i = 2131363363;
                                                                                                    // Included toolbar layout: looked up as a plain
                                                                                                    // View, then bound through its own binding class.
                                                                                                    View toolbarView = ViewBindings.findChildViewById(view, 2131363363);
                                                                                                    if (toolbarView != null) {
                                                                                                        ToolbarNoRefreshBasketBinding toolbarBasket = ToolbarNoRefreshBasketBinding.bind(toolbarView);
                                                                                                        i = 2131363482;
                                                                                                        MoreLinesField detailsField = (MoreLinesField) ViewBindings.findChildViewById(view, 2131363482);
                                                                                                        if (detailsField != null) {
                                                                                                            // The argument order must follow the constructor's
                                                                                                            // parameters; many share a type, so a swap would
                                                                                                            // compile and silently misassign views.
                                                                                                            return new FragmentLostPropertyBinding((ConstraintLayout) view, appBarLayout, firstField, secondField, firstLayout, secondLayout, submitButton, thirdField, frameLayout, spinner, labelText, addressView, fourthField, notesField, fifthField, thirdLayout, sixthField, halfField, linkText, progressBar, scrollView, button, titleText, subtitleText, toolbarBasket, detailsField);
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
        // Only reached when a lookup returned null, so i is that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
