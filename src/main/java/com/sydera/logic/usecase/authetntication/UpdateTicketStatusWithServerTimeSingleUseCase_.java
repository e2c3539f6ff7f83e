/*
 * Fills the fields of UpdateTicketStatusWithServerTimeSingleUseCase. create runs the constructor,
 * which stores the context and then injects a new GetServerTimeSingleUseCase_ along with that
 * context.
 */
package com.sydera.logic.usecase.authetntication;

import android.content.Context;

public final class UpdateTicketStatusWithServerTimeSingleUseCase_
    extends UpdateTicketStatusWithServerTimeSingleUseCase
{
    private Context rootContext;

    private UpdateTicketStatusWithServerTimeSingleUseCase_(Context context) {
        rootContext = context;
        // Runs after rootContext is set, because injectDependencies uses it for both fields.
        injectDependencies();
    }

    public static UpdateTicketStatusWithServerTimeSingleUseCase_
        create(Context context) {
        return new UpdateTicketStatusWithServerTimeSingleUseCase_(context);
    }

    private void injectDependencies() {
        getServerTimeUseCase = GetServerTimeSingleUseCase_.create(rootContext);
        context = rootContext;
    }

}
