/*
 * Subclass whose only constructor is private, so createInstance is the only way to build it;
 * construction stores the given context and then runs an empty init step.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;

public final class ActiveTicketAdapter_
    extends ActiveTicketAdapter
{

    private Context context;

    private ActiveTicketAdapter_(Context context) {
        this.context = context;
        init();
    }

    public static ActiveTicketAdapter_ createInstance(Context context) {
        return new ActiveTicketAdapter_(context);
    }

    private void init() {
    }

}
