package com.brivivel.sydera.views.account.forgotpassword;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

/**
 * Gives typed navigation actions for the forgot-password screen.
 */
public class ForgotPasswordFragmentDirections {
    /**
     * The action carries no arguments, so the returned directions hold an empty argument set.
     */
    public static NavDirections getForgotPasswordAction() {
        return new ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_getForgotPasswordAction);
    }
}
