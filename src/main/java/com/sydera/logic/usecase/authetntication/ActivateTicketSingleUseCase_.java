/*
 * Fills the package-visible fields of ActivateTicketSingleUseCase. create builds an instance, and
 * the constructor injects the dependencies at once.
 */
package com.sydera.logic.usecase.authetntication;

import android.content.Context;

public final class ActivateTicketSingleUseCase_
    extends ActivateTicketSingleUseCase
{
    private Context rootContext;

    private ActivateTicketSingleUseCase_(Context context) {
        rootContext = context;
        injectDependencies();
    }

    public static ActivateTicketSingleUseCase_ create(Context context) {
        return new ActivateTicketSingleUseCase_(context);
    }

    private void injectDependencies() {
        // Each instance gets its own GetServerTimeSingleUseCase_ from create rather than a shared
        // one.
        getServerTimeUseCase = GetServerTimeSingleUseCase_.create(rootContext);
        context = rootContext;
    }

}
