/*
 * Static setters that each write one dependency straight into a field of a
 * CorporateEnrollmentPresenter: a user-info manager, a customer account manager and five use case
 * objects. The methods share no state and none reads another's result, so they can run in any
 * order. The direct field writes require those fields to be visible from this package.
 */
package com.brivivel.sydera.views.account.corporate;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.usecase.corporate.CheckCorporateStatusUseCase;
import com.brivivel.sydera.logic.usecase.corporate.LeaveCorporateSchemeUseCase;
import com.brivivel.sydera.logic.usecase.corporate.RequestVerificationCodeUseCase;
import com.brivivel.sydera.logic.usecase.corporate.SubmitCorporateSchemeIdUseCase;
import com.brivivel.sydera.logic.usecase.corporate.SubmitVerificationCodeUseCase;

import dagger.MembersInjector;

public final class CorporateEnrollmentPresenter_MembersInjector {

    /**
     * There is no null check, so whatever is passed, including null, replaces the field's current
     * value.
     */
    public static void injectSecureUserInfoManager(CorporateEnrollmentPresenter instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectCustomerAccountManager(CorporateEnrollmentPresenter instance, CustomerAccountManager customerAccountManager) {
        instance.customerAccountManager = customerAccountManager;
    }

    /**
     * Overwrites without reading the old value, so calling it twice keeps only the second object.
     */
    public static void injectCheckCorporateStatusUseCase(CorporateEnrollmentPresenter instance, CheckCorporateStatusUseCase checkCorporateStatusUseCase) {
        instance.checkCorporateStatusUseCase = checkCorporateStatusUseCase;
    }

    public static void injectSubmitCorporateSchemeIdUseCase(CorporateEnrollmentPresenter instance, SubmitCorporateSchemeIdUseCase submitCorporateSchemeIdUseCase) {
        instance.submitCorporateSchemeIdUseCase = submitCorporateSchemeIdUseCase;
    }

    /**
     * Like the other setters here, it touches one field only and leaves the presenter's other
     * dependencies unchanged.
     */
    public static void injectLeaveCorporateSchemeUseCase(CorporateEnrollmentPresenter instance, LeaveCorporateSchemeUseCase leaveCorporateSchemeUseCase) {
        instance.leaveCorporateSchemeUseCase = leaveCorporateSchemeUseCase;
    }

    public static void injectRequestVerificationCodeUseCase(CorporateEnrollmentPresenter instance, RequestVerificationCodeUseCase requestVerificationCodeUseCase) {
        instance.requestVerificationCodeUseCase = requestVerificationCodeUseCase;
    }

    /**
     * The presenter must have received this and the other dependencies before code that uses them
     * runs; nothing here checks that.
     */
    public static void injectSubmitVerificationCodeUseCase(CorporateEnrollmentPresenter instance, SubmitVerificationCodeUseCase submitVerificationCodeUseCase) {
        instance.submitVerificationCodeUseCase = submitVerificationCodeUseCase;
    }
}
