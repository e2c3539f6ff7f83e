/*
 * Screen shown when a registration email is already in use, offering log in, password reset or
 * cancel. Each choice closes the screen through the activity's back handling; the first two set
 * result 1032 or 1033 beforehand.
 */
package com.sydera.views.account.infoscreens;

import com.sydera.views.base.BaseFragmentWithTopBar;

public class EmailAlreadyRegisteredFragment extends BaseFragmentWithTopBar {

    public String emailAddress;

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("emailUsedRegistrationAlert");
    }


    void logInTextView() {
        if (getActivity() != null) {
            // result code read by the calling activity
            getActivity().setResult(1032);
            getActivity().onBackPressed();
        }
    }

    void forgotPasswordButton() {
        if (getActivity() != null) {
            // result code read by the calling activity
            getActivity().setResult(1033);
            getActivity().onBackPressed();
        }
    }

    /**
     * Sets no result, so the caller gets whatever result was set before.
     */
    void cancelButton() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public boolean shouldShowBasket() {
        return false;
    }
}
