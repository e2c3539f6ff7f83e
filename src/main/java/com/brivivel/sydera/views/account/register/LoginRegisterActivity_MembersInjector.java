/*
 * Keeps eight Provider references passed to its constructor, and offers a static helper that
 * writes a BrivivelTagManager into a LoginRegisterActivity. The helper depends only on its
 * arguments, so it can be called without an instance of this class.
 */
package com.brivivel.sydera.views.account.register;

import com.brivivel.sydera.logic.BrivivelTagManager;

import javax.inject.Provider;

public final class LoginRegisterActivity_MembersInjector {

    /**
     * The Provider fields are raw-typed, so what they supply has no compile-time type; the
     * constructor stores them in argument order.
     */
    private final Provider injectedProvider1;

    private final Provider injectedProvider2;

    private final Provider injectedProvider3;

    private final Provider injectedProvider4;

    private final Provider injectedProvider5;

    private final Provider injectedProvider6;

    private final Provider injectedProvider7;

    private final Provider injectedProvider8;

    public LoginRegisterActivity_MembersInjector(Provider injectedProvider1,
                                                 Provider injectedProvider2,
                                                 Provider injectedProvider3,
                                                 Provider injectedProvider4,
                                                 Provider injectedProvider5,
                                                 Provider injectedProvider6,
                                                 Provider injectedProvider7,
                                                 Provider injectedProvider8) {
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
     * Assigns straight to the activity's brivivelTagManager field and replaces any earlier value.
     * A null tagManager is stored as it is, and a null instance throws NullPointerException.
     */
    public static void injectTagManager(LoginRegisterActivity instance, BrivivelTagManager tagManager) {
        instance.brivivelTagManager = tagManager;
    }

}
