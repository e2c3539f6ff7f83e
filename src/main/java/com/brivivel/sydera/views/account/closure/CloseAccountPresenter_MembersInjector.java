/*
 * Static setters that each assign one dependency straight into a field of a CloseAccountPresenter:
 * a tag manager, an account-closure use case, an API repository and a user-info manager. The
 * methods share no state and none depends on another, so they can be called in any order. The
 * direct field writes require those fields to be visible from this package.
 */
package com.brivivel.sydera.views.account.closure;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.usecase.authetntication.CloseCustomerAccountUseCase;

import dagger.MembersInjector;

public final class CloseAccountPresenter_MembersInjector {

    /**
     * Plain assignment with no null check, so a null argument leaves the field null.
     */
    public static void injectBrivivelTagManager(CloseAccountPresenter instance, BrivivelTagManager brivivelTagManager) {
        instance.brivivelTagManager = brivivelTagManager;
    }

    public static void injectCloseCustomerAccountUseCase(CloseAccountPresenter instance, CloseCustomerAccountUseCase closeCustomerAccountUseCase) {
        instance.closeCustomerAccountUseCase = closeCustomerAccountUseCase;
    }

    public static void injectSecureApiServiceRepository(CloseAccountPresenter instance, SecureApiServiceRepository secureApiServiceRepository) {
        instance.secureApiServiceRepository = secureApiServiceRepository;
    }

    public static void injectSecureUserInfoManager(CloseAccountPresenter instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }
}
