/*
 * Holds thirteen raw Provider objects handed over at construction, and offers two static setters
 * that write a SecureUserInfoManager and a BrivivelTagManager straight into fields of a
 * HomeLocationPickerActivity. The setters need no injector instance, so a caller can fill an
 * activity that already exists. They change nothing but the target's fields.
 */
package com.brivivel.sydera.views.home;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.BrivivelTagManager;

public final class HomeLocationPickerActivity_MembersInjector {

    private final Provider provider1;
    private final Provider provider2;
    private final Provider provider3;
    private final Provider provider4;
    private final Provider provider5;
    private final Provider provider6;
    private final Provider provider7;
    private final Provider provider8;
    private final Provider provider9;
    private final Provider provider10;
    private final Provider provider11;
    private final Provider provider12;
    private final Provider provider13;

    /**
     * Each argument is kept in the field with the same position, so the caller's argument order
     * decides which provider lands in which slot.
     */
    public HomeLocationPickerActivity_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13) {
        this.provider1 = provider;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
        this.provider12 = provider12;
        this.provider13 = provider13;
    }

    /**
     * This is a plain field write with no check: a null argument leaves the field null, and a
     * second call replaces the earlier value.
     */
    public static void injectSecureUserInfoManager(HomeLocationPickerActivity homeLocationPickerActivity, SecureUserInfoManager secureUserInfoManager) {
        homeLocationPickerActivity.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectBrivivelTagManager(HomeLocationPickerActivity homeLocationPickerActivity, BrivivelTagManager brivivelTagManager) {
        homeLocationPickerActivity.brivivelTagManager = brivivelTagManager;
    }
}
