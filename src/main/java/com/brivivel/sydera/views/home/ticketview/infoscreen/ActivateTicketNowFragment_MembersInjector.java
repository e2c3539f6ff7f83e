/*
 * Stores two raw providers given at construction: the first argument becomes the presenter
 * provider and the second the tag manager provider.
 */
package com.brivivel.sydera.views.home.ticketview.infoscreen;

import javax.inject.Provider;

public final class ActivateTicketNowFragment_MembersInjector {
    private final Provider providePresenterProvider;
    private final Provider brivivelTagManagerProvider;

    public ActivateTicketNowFragment_MembersInjector(Provider provider, Provider provider2) {
        this.providePresenterProvider = provider;
        this.brivivelTagManagerProvider = provider2;
    }
}
