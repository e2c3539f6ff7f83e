package com.sydera.views.buy.ticketsviews.active;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.logic.mvp.PresenterFactoryBaseContext;

/**
 * Factory that the presenter framework uses to create ActiveTicketPresenter.
 */
public class ActiveTicketPresenterFactory extends  PresenterFactoryBaseContext {
    @Override
    @NonNull
    public ActiveTicketPresenter createPresenter() {
        // Returns the generated subclass so that its dependencies are filled in. Each call builds
        // a new presenter.
        return ActiveTicketPresenter_.getInstance_(context);
    }

    @NonNull
    @Override
    public Class<ActiveTicketPresenter> getPresenterClass() {
        // This gives the base class, not the generated subclass.
        return ActiveTicketPresenter.class;
    }

    public ActiveTicketPresenterFactory(@NonNull Context context) {
        super(context);
    }
}
