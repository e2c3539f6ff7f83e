/*
 * Concrete ActiveTicketPresenter that fills the package-visible dependency fields from a Context
 * at construction. getInstance_ always returns a new presenter, while each manager and use case
 * comes from its own getInstance_ factory. Both context fields end up holding the same Context.
 */
package com.sydera.views.buy.ticketsviews.active;

import android.content.Context;

import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.NotificationAuditEventManager_;
import com.sydera.logic.usecase.authetntication.ActivateTicketSingleUseCase_;
import com.sydera.logic.usecase.tickets.active.GetActiveTicketsStampUseCase_;
import com.sydera.logic.usecase.tickets.active.GetWordOfTheDayUseCase_;
import com.sydera.model.preferences.UIPrefs_;

public final class ActiveTicketPresenter_
    extends ActiveTicketPresenter
{

    private Context context_;

    /**
     * The constructor is private, so presenters are created only through getInstance_.
     */
    private ActiveTicketPresenter_(Context context) {
        context_ = context;
        initDependencies();
    }

    private void initDependencies() {
        prefs = new UIPrefs_(context_);
        auditEventManager = NotificationAuditEventManager_.getInstance_(context_);
        mobileSecureApiManager = MobileSecureApiManager_.getInstance_(context_);
        activateTicketUseCase = ActivateTicketSingleUseCase_.getInstance_(context_);
        activeTicketsStampUseCase = GetActiveTicketsStampUseCase_.getInstance_(context_);
        wordOfTheDayUseCase = GetWordOfTheDayUseCase_.getInstance_(context_);
        context = context_;
    }

    public static ActiveTicketPresenter_ getInstance_(Context context) {
        return new ActiveTicketPresenter_(context);
    }

}
