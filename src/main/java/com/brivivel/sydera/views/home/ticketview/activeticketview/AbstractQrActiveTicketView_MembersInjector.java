/*
 * Stores the one provider passed to its constructor in a final field; no other member is declared.
 */
package com.brivivel.sydera.views.home.ticketview.activeticketview;

import javax.inject.Provider;

public final class AbstractQrActiveTicketView_MembersInjector {
    private final Provider dependency;

    public AbstractQrActiveTicketView_MembersInjector(Provider provider) {
        this.dependency = provider;
    }
}
