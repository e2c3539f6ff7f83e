/*
 * Builds ActiveTicketPresenter objects from the base factory's root context, which the constructor
 * hands to the base class, and reports that presenter type through getPresenterClass.
 */
package com.brivivel.sydera.views.buy.ticketsviews.active;

import android.content.Context;
import androidx.annotation.NonNull;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext;

/**
 * Factory that the presenter framework uses to create ActiveTicketPresenter.
 */
public class ActiveTicketPresenterFactory extends  PresenterFactoryBaseContext<ActiveTicketPresenter> {
    /**
     * The root context must be an SCApplication, or the cast throws ClassCastException.
     */
    @Override
    @NonNull
    public ActiveTicketPresenter createPresenter() {
        // Each call builds a new presenter.
        return new ActiveTicketPresenter((SCApplication) getRootContext());
    }

    @NonNull
    @Override
    public Class<ActiveTicketPresenter> getPresenterClass() {
        return ActiveTicketPresenter.class;
    }

    public ActiveTicketPresenterFactory(@NonNull Context context) {
        super(context);
    }
}
