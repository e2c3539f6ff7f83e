/*
 * Gathers eleven required views of a LinearLayout-rooted sign-up form: two TextInputLayouts, a
 * terms checkbox with two link-styled texts, a continue button, a toolbar and layout helpers. bind
 * resolves each view by ID in a fixed order. It returns a fully populated instance, or throws a
 * NullPointerException naming the first ID it did not find. Unlike some bindings in this package,
 * the toolbar here is a plain Toolbar view, not a nested binding.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCCheckBox;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreateSocialAccountBinding implements ViewBinding {

    private final LinearLayout root;
    public final ImageView logo;
    public final SCButton continueButton;
    public final LinearLayout formLayout;
    public final TextInputLayout firstNameInputLayout;
    public final SCTextView label;
    public final TextInputLayout lastNameInputLayout;
    public final SCCheckBox termsCheckBox;
    public final SCTextViewWithCustomLinkStyle termsText;
    public final Space spacer;
    public final SCTextViewWithCustomLinkStyle privacyText;
    public final Toolbar toolbar;

    private FragmentCreateSocialAccountBinding(LinearLayout root, ImageView logo, SCButton continueButton, LinearLayout formLayout, TextInputLayout firstNameInputLayout, SCTextView label, TextInputLayout lastNameInputLayout, SCCheckBox termsCheckBox, SCTextViewWithCustomLinkStyle termsText, Space spacer, SCTextViewWithCustomLinkStyle privacyText, Toolbar toolbar) {
        this.root = root;
        this.logo = logo;
        this.continueButton = continueButton;
        this.formLayout = formLayout;
        this.firstNameInputLayout = firstNameInputLayout;
        this.label = label;
        this.lastNameInputLayout = lastNameInputLayout;
        this.termsCheckBox = termsCheckBox;
        this.termsText = termsText;
        this.spacer = spacer;
        this.privacyText = privacyText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCreateSocialAccountBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If primaryButton is absent, the very first lookup
        // fails and the message names primaryButton. If it and the next eight resolve but
        // privacyText does not, the message names privacyText.
        int id;
        missingId: {
            id = R.id.primaryButton;
            // Finding the ID and matching the type are separate checks. The view under
            // primaryButton must exist and must also be an ImageView, otherwise the generic cast
            // at this assignment throws ClassCastException.
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo != null) {
                id = R.id.continueButton;
                SCButton continueButton = ViewBindings.findChildViewById(rootView, id);
                if (continueButton != null) {
                    id = R.id.formLayout;
                    LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
                    if (formLayout != null) {
                        id = R.id.emailLayout2;
                        // Both name fields are TextInputLayouts found by ID. The text inside them
                        // is reached through these layouts, not bound separately.
                        TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
                        if (firstNameInputLayout != null) {
                            id = R.id.text_title;
                            SCTextView label = ViewBindings.findChildViewById(rootView, id);
                            if (label != null) {
                                id = R.id.noNetworkAlertView;
                                TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
                                if (lastNameInputLayout != null) {
                                    id = R.id.terms_check_box;
                                    SCCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
                                    if (termsCheckBox != null) {
                                        id = R.id.terms_text;
                                        SCTextViewWithCustomLinkStyle termsText = ViewBindings.findChildViewById(rootView, id);
                                        if (termsText != null) {
                                            id = R.id.spacer2;
                                            // The Space is required like every other view, so
                                            // removing it from the layout makes bind throw.
                                            Space spacer = ViewBindings.findChildViewById(rootView, id);
                                            if (spacer != null) {
                                                id = R.id.privacyText;
                                                SCTextViewWithCustomLinkStyle privacyText = ViewBindings.findChildViewById(rootView, id);
                                                if (privacyText != null) {
                                                    id = R.id.toolbarBinding;
                                                    // The view under toolbarBinding is used directly as
                                                    // a Toolbar, and no nested binding is built for it.
                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        // rootView is cast to LinearLayout only after all
                                                        // eleven lookups succeed. A root of another type
                                                        // then fails with ClassCastException.
                                                        return new FragmentCreateSocialAccountBinding((LinearLayout) rootView, logo, continueButton, formLayout, firstNameInputLayout, label, lastNameInputLayout, termsCheckBox, termsText, spacer, privacyText, toolbar);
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
            break missingId;
        }
        // Reached only through the break, and always throws with the full resource name of the
        // missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
