/*
 * Builds checkout presenters: createPresenter and createCheckoutPresenter each return a new
 * MainCheckoutPresenter_ built from the stored context. getPresenterClass reports the base
 * MainCheckoutPresenter class rather than that subclass.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.PresenterFactoryBaseContext;

public class MainCheckoutPresenterFactory extends PresenterFactoryBaseContext {

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return createCheckoutPresenter();
    }

    public MainCheckoutPresenterFactory(@NonNull Context context) {
        super(context);
    }

    @NonNull
    public MainCheckoutPresenter createCheckoutPresenter() {
        return MainCheckoutPresenter_.getInstance(context);
    }

    @Override
    public Class<MainCheckoutPresenter> getPresenterClass() {
        return MainCheckoutPresenter.class;
    }
}
