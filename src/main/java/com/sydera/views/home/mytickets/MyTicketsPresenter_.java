/*
 * Subclass of MyTicketsPresenter that fills in its database manager and both use cases from a
 * Context while it is being constructed.
 */
package com.sydera.views.home.mytickets;

import android.content.Context;

import com.sydera.logic.DatabaseManager_;
import com.sydera.logic.usecase.authetntication.UpdateTicketStatusWithServerTimeSingleUseCase_;
import com.sydera.logic.usecase.tickets.RefreshPendingTicketsUseCase_;

public final class MyTicketsPresenter_
    extends MyTicketsPresenter
{

    private Context context;

    /**
     * Private, so create is the way to obtain an instance, and injection runs before the presenter
     * can be used.
     */
    private MyTicketsPresenter_(Context context)
    {
        this.context = context;
        injectBeans();
    }

    public static MyTicketsPresenter_ create(Context context)
    {
        return new MyTicketsPresenter_(context);
    }

    private void injectBeans()
    {
        databaseManager = DatabaseManager_.getInstance_(context);
        refreshPendingTicketsUseCase = RefreshPendingTicketsUseCase_.create(context);
        updateTicketStatusUseCase = UpdateTicketStatusWithServerTimeSingleUseCase_.create(context);
    }
}
