/*
 * Keeps eight raw-typed Provider references in constructor argument order, and offers a static
 * helper that puts a BrivivelTagManager into a JourneyActivity. The helper needs no instance of
 * this class, since it uses only its two arguments.
 */
package com.brivivel.sydera.views.planner;

import com.brivivel.sydera.logic.BrivivelTagManager;

import javax.inject.Provider;

public final class JourneyActivity_MembersInjector {

    private final Provider injectedProvider1;

    private final Provider injectedProvider2;

    private final Provider injectedProvider3;

    private final Provider injectedProvider4;

    private final Provider injectedProvider5;

    private final Provider injectedProvider6;

    private final Provider injectedProvider7;

    private final Provider injectedProvider8;

    public JourneyActivity_MembersInjector(Provider injectedProvider1,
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
     * Writes directly to the activity's brivivelTagManager field, replacing any earlier value. A
     * null tagManager is kept as null, while a null instance throws NullPointerException.
     */
    public static void injectTagManager(JourneyActivity instance, BrivivelTagManager tagManager) {
        instance.brivivelTagManager = tagManager;
    }

}
