/*
 * Offers four navigation actions from the edit-account screen, none of which takes a parameter.
 * Each method returns a new ActionOnlyNavDirections that wraps one action id from R and carries an
 * empty argument bundle.
 */
package com.brivivel.sydera.views.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brivivel.sydera.R;

public class EditMyAccountFragmentDirections {
    @NonNull
    public static NavDirections toDoYouWantToSaveAccountDataAlertFragment() {
        return new ActionOnlyNavDirections(R.id.toDoYouWantToSaveAccountDataAlertFragment);
    }

    @NonNull
    public static NavDirections toEmailChangeWarningFragment() {
        return new ActionOnlyNavDirections(R.id.toEmailChangeWarningFragment);
    }

    @NonNull
    public static NavDirections toAccountAction() {
        return new ActionOnlyNavDirections(R.id.to_account_action);
    }

    @NonNull
    public static NavDirections toAccountOtherAction() {
        return new ActionOnlyNavDirections(R.id.to_account_other_action);
    }
}
