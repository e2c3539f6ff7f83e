/*
 * Gathers the sixteen required views of a ConstraintLayout-rooted enrollment form. They are an app
 * bar, a scroll view, four text views, two FormEditField inputs, four SCButtons, a Group, an inner
 * ConstraintLayout, a divider and a toolbar include. bind is the only factory: it checks each ID
 * in a fixed sequence, binds the toolbar include through its own binding, and returns only when
 * all views are found. On the first absent view it throws a NullPointerException whose message
 * carries that view's resource name, so no instance ever has a null field.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.field.FormEditField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCorporateEnrollmentBinding implements ViewBinding {

    private final ConstraintLayout root;
    public final AppBarLayout appBarLayout2;
    public final View divider;
    public final SCTextView companyNameTextView;
    public final Group corporateEnrollmentFlowGroup;
    /**
     * Here contentLayout is a separate child found under R.id.contentLayout2, not the root as in
     * the list binding above. getRoot and this field therefore return different views.
     */
    public final ConstraintLayout contentLayout;
    public final SCTextView enrollmentProcessMessageView;
    public final SCTextView subtitle;
    public final SCButton backButton;
    public final NestedScrollView scrollView;
    public final SCTextView heading;
    public final FormEditField emailField;
    public final SCButton cancelButton;
    /**
     * Holds a ToolbarWithoutRefreshBinding built from the view under R.id.toolbarBinding. The
     * locals in bind call it accessibilityToolbar, but the result is stored in this field.
     */
    public final ToolbarWithoutRefreshBinding toolbar;
    public final FormEditField phoneField;
    public final SCButton nextButton;
    public final SCButton leaveSchemeButton;

    private FragmentCorporateEnrollmentBinding(ConstraintLayout root, AppBarLayout appBarLayout2, View divider, SCTextView companyNameTextView, Group corporateEnrollmentFlowGroup, ConstraintLayout contentLayout, SCTextView enrollmentProcessMessageView, SCTextView subtitle, SCButton backButton, NestedScrollView scrollView, SCTextView heading, FormEditField emailField, SCButton cancelButton, ToolbarWithoutRefreshBinding toolbar, FormEditField phoneField, SCButton nextButton, SCButton leaveSchemeButton) {
        this.root = root;
        this.appBarLayout2 = appBarLayout2;
        this.divider = divider;
        this.companyNameTextView = companyNameTextView;
        this.corporateEnrollmentFlowGroup = corporateEnrollmentFlowGroup;
        this.contentLayout = contentLayout;
        this.enrollmentProcessMessageView = enrollmentProcessMessageView;
        this.subtitle = subtitle;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.heading = heading;
        this.emailField = emailField;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
        this.phoneField = phoneField;
        this.nextButton = nextButton;
        this.leaveSchemeButton = leaveSchemeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCorporateEnrollmentBinding bind(@NonNull View rootView) {
        // id always equals the ID of the lookup in progress. For example, if the first eleven
        // lookups succeed and cancelButton2 is missing, id is R.id.cancelButton2 at the break, and
        // the message names that resource.
        int id;
        missingId: {
            id = R.id.appBar2;
            // Each assignment casts the generic result of findChildViewById to the local's type. A
            // view found under the right ID but of another class throws ClassCastException here,
            // not the missing-view error. The search covers descendants of the root's children,
            // not the root itself.
            AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout2 != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.title4;
                    SCTextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
                    if (companyNameTextView != null) {
                        id = R.id.group;
                        // A constraint Group must exist as its own view with this ID; bind treats
                        // it exactly like a visible child.
                        Group corporateEnrollmentFlowGroup = ViewBindings.findChildViewById(rootView, id);
                        if (corporateEnrollmentFlowGroup != null) {
                            id = R.id.contentLayout2;
                            // Found by ID like the other children; this lookup does not reuse
                            // rootView.
                            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                            if (contentLayout != null) {
                                id = R.id.label2;
                                SCTextView enrollmentProcessMessageView = ViewBindings.findChildViewById(rootView, id);
                                if (enrollmentProcessMessageView != null) {
                                    id = R.id.subtitle2;
                                    SCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitle != null) {
                                        id = R.id.backButton;
                                        SCButton backButton = ViewBindings.findChildViewById(rootView, id);
                                        if (backButton != null) {
                                            id = R.id.scrollView3;
                                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                            if (scrollView != null) {
                                                id = R.id.heading2;
                                                SCTextView heading = ViewBindings.findChildViewById(rootView, id);
                                                if (heading != null) {
                                                    id = R.id.email_field;
                                                    FormEditField emailField = ViewBindings.findChildViewById(rootView, id);
                                                    if (emailField != null) {
                                                        id = R.id.cancelButton2;
                                                        SCButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (cancelButton != null) {
                                                            id = R.id.toolbarBinding;
                                                            View accessibilityToolbar = ViewBindings.findChildViewById(rootView, id);
                                                            if (accessibilityToolbar != null) {
                                                                // The include is bound before phoneField is looked
                                                                // up. An exception from the nested bind propagates
                                                                // at this point, and the remaining lookups do not
                                                                // run.
                                                                ToolbarWithoutRefreshBinding binding_accessibilityToolbar = ToolbarWithoutRefreshBinding.bind(accessibilityToolbar);
                                                                id = R.id.phoneField;
                                                                FormEditField phoneField = ViewBindings.findChildViewById(rootView, id);
                                                                if (phoneField != null) {
                                                                    id = R.id.next_button;
                                                                    SCButton nextButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (nextButton != null) {
                                                                        id = R.id.submitButton5;
                                                                        SCButton leaveSchemeButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (leaveSchemeButton != null) {
                                                                            // Arguments are passed in the same order as the
                                                                            // constructor's parameters. The cast of rootView
                                                                            // happens only here, after every lookup, so a root
                                                                            // that is not a ConstraintLayout surfaces as
                                                                            // ClassCastException last.
                                                                            return new FragmentCorporateEnrollmentBinding((ConstraintLayout) rootView, appBarLayout2, divider, companyNameTextView, corporateEnrollmentFlowGroup, contentLayout, enrollmentProcessMessageView, subtitle, backButton, scrollView, heading, emailField, cancelButton, binding_accessibilityToolbar, phoneField, nextButton, leaveSchemeButton);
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
            break missingId;
        }
        // Reached only via the break, with id left at the first lookup that returned null. The
        // call always ends by throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
