/*
 * Two static helpers that write the presenter and the security utilities directly into fields of a
 * NewCardFragment. They do no checks, so null is stored as given.
 */
package com.brivivel.sydera.views.buy.payment.newcard;

import com.brivivel.sydera.utils.SecurityUtils;

import dagger.MembersInjector;

public final class NewCardFragment_MembersInjector {
    public static void injectPresenter(NewCardFragment instance, NewCardPresenter newCardPresenter) {
        instance.presenter = newCardPresenter;
    }

    public static void injectSecurityUtils(NewCardFragment instance, SecurityUtils securityUtils) {
        instance.securityUtils = securityUtils;
    }
}
