/*
 * Supplies the forgot-password screen's navigation actions as ActionOnlyNavDirections, each
 * carrying only an action id and an empty argument set, so the receiving screen gets no arguments.
 */
package com.brivivel.sydera.views.account.forgotpassword;

import androidx.annotation.NonNull;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

public class ForgotPasswordFragmentDirections {
    @NonNull
    public static NavDirections navigateToResetPasswordEmailSent() {
        return new ActionOnlyNavDirections(R.id.navigateToResetPasswordEmailSent);
    }

    public static NavDirections getForgotPasswordAction() {
        return new ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_getForgotPasswordAction);
    }
}
