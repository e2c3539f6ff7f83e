package com.brivivel.sydera.views.account.register;

import com.brivivel.sydera.logic.BrivivelTagManager;

import inject.DependencyProvider;

/**
 * Holds eight providers for LoginRegisterActivity's injected members. Only the tag manager has a
 * setter here.
 */
public final class LoginRegisterActivity_MembersInjector {

    private final DependencyProvider injectedProvider1;

    private final DependencyProvider injectedProvider2;

    private final DependencyProvider injectedProvider3;

    private final DependencyProvider injectedProvider4;

    private final DependencyProvider injectedProvider5;

    private final DependencyProvider injectedProvider6;

    private final DependencyProvider injectedProvider7;

    private final DependencyProvider injectedProvider8;

    /**
     * The providers are stored in the order given and never read in this class.
     */
    public LoginRegisterActivity_MembersInjector(DependencyProvider injectedProvider1,
                                                 DependencyProvider injectedProvider2,
                                                 DependencyProvider injectedProvider3,
                                                 DependencyProvider injectedProvider4,
                                                 DependencyProvider injectedProvider5,
                                                 DependencyProvider injectedProvider6,
                                                 DependencyProvider injectedProvider7,
                                                 DependencyProvider injectedProvider8) {
        this.injectedProvider1 = injectedProvider1;
        this.injectedProvider2 = injectedProvider2;
        this.injectedProvider3 = injectedProvider3;
        this.injectedProvider4 = injectedProvider4;
        this.injectedProvider5 = injectedProvider5;
        this.injectedProvider6 = injectedProvider6;
        this.injectedProvider7 = injectedProvider7;
        this.injectedProvider8 = injectedProvider8;
    }

    /**
     * Assigns the field directly, so it must run before the activity first uses tagManager.
     */
    public static void injectTagManager(LoginRegisterActivity instance, BrivivelTagManager tagManager) {
        instance.tagManager = tagManager;
    }

}
