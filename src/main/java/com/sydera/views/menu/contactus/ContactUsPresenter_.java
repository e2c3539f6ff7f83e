/*
 * Builds ContactUsPresenter objects with their three manager fields filled from the given context.
 * The constructor is private, so getInstance is the only way to create one, and each call yields a
 * new presenter.
 */
package com.sydera.views.menu.contactus;

import android.content.Context;

import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.OperatorsManagerDB_;
import com.sydera.logic.SecureUserInfoManager_;

public final class ContactUsPresenter_
    extends ContactUsPresenter
{

    private Context context;

    private ContactUsPresenter_(Context context) {
        this.context = context;
        initDependencies();
    }

    public static ContactUsPresenter_ getInstance(Context context) {
        return (new ContactUsPresenter_(context));
    }

    private void initDependencies() {
        // Each manager comes from its own getInstance method, which decides whether instances are
        // shared.
        secureUserInfo = SecureUserInfoManager_.getInstance(context);
        mobileSecureApi = MobileSecureApiManager_.getInstance(context);
        operatorsManager = OperatorsManagerDB_.getInstance(context);
    }

}
