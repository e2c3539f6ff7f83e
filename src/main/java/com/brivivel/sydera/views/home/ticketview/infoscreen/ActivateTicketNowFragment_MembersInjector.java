package com.brivivel.sydera.views.home.ticketview.infoscreen;

import di.InstanceProvider;

public final class ActivateTicketNowFragment_MembersInjector {
    private final InstanceProvider providePresenterProvider;
    private final InstanceProvider brivivelTagManagerProvider;

    /**
     * The first argument is the presenter provider and the second the tag manager provider;
     * swapping them still compiles.
     */
    public ActivateTicketNowFragment_MembersInjector(InstanceProvider provider, InstanceProvider provider2) {
        this.providePresenterProvider = provider;
        this.brivivelTagManagerProvider = provider2;
    }
}
