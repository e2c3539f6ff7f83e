package com.brivivel.sydera.views.home;

import di.InstanceProvider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.BrivivelTagManager;

public final class HomeLocationPickerActivity_MembersInjector {

    private final InstanceProvider provider1;
    private final InstanceProvider provider2;
    private final InstanceProvider provider3;
    private final InstanceProvider provider4;
    private final InstanceProvider provider5;
    private final InstanceProvider provider6;
    private final InstanceProvider provider7;
    private final InstanceProvider provider8;
    private final InstanceProvider provider9;
    private final InstanceProvider provider10;
    private final InstanceProvider provider11;
    private final InstanceProvider provider12;
    private final InstanceProvider provider13;

    /**
     * Providers are kept purely by position: the first argument becomes provider1 and so on to
     * provider13. All share one type, so a reordered call compiles but binds the wrong provider,
     * and nothing here says which dependency each number serves.
     */
    public HomeLocationPickerActivity_MembersInjector(InstanceProvider provider, InstanceProvider provider2, InstanceProvider provider3, InstanceProvider provider4, InstanceProvider provider5, InstanceProvider provider6, InstanceProvider provider7, InstanceProvider provider8, InstanceProvider provider9, InstanceProvider provider10, InstanceProvider provider11, InstanceProvider provider12, InstanceProvider provider13) {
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
     * Writes the field directly, so it must stay visible to this package. No null check is made
     * and a second call replaces the earlier value.
     */
    public static void injectSecureUserInfoManager(HomeLocationPickerActivity homeLocationPickerActivity, SecureUserInfoManager secureUserInfoManager) {
        homeLocationPickerActivity.secureUserInfoManager = secureUserInfoManager;
    }

    /**
     * Same direct write as the user info setter: a null is stored as given and a repeated call
     * overwrites the field.
     */
    public static void injectBrivivelTagManager(HomeLocationPickerActivity homeLocationPickerActivity, BrivivelTagManager brivivelTagManager) {
        homeLocationPickerActivity.brivivelTagManager = brivivelTagManager;
    }
}
