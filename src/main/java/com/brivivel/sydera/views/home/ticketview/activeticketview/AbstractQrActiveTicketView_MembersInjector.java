package com.brivivel.sydera.views.home.ticketview.activeticketview;

import i6.a_2;

public final class AbstractQrActiveTicketView_MembersInjector {
    private final a_2 dependency;

    /**
     * Stores its one provider. Nothing in this class reads it.
     */
    public AbstractQrActiveTicketView_MembersInjector(a_2 provider) {
        this.dependency = provider;
    }
}
