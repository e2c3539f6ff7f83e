/*
 * Supplies MyBasketPresenter instances to the base factory. It builds each one through
 * MyBasketPresenter_.create with the factory's stored context, so all dependencies come wired.
 */
package com.sydera.views.buy.basket;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.logic.mvp.BasePresenter;
import com.sydera.logic.mvp.PresenterFactoryBaseContext;

public class MyBasketPresenterFactory extends PresenterFactoryBaseContext<MyBasketPresenter> {

    public MyBasketPresenterFactory(@NonNull Context context) {
        super(context);
    }

    @Override
    public Class<MyBasketPresenter> getPresenterClass() {
        return MyBasketPresenter.class;
    }

    @NonNull
    public MyBasketPresenter createBasketPresenter() {
        return MyBasketPresenter_.create(this.context);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // Both creation methods return the same wired subclass, built fresh on every call.
        return createBasketPresenter();
    }
}
