/*
 * Lets the MVP base create an ApplyDiscountPresenter from the stored root context and report the
 * presenter's class.
 */
package com.brivivel.sydera.views.buy.payment.discounts;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext;

public class ApplyDiscountPresenterFactory extends PresenterFactoryBaseContext<ApplyDiscountPresenter> {
    public ApplyDiscountPresenterFactory(@NonNull Context context) {
        super(context);
    }

    @Override
    public ApplyDiscountPresenter createPresenter() {
        // getRootContext returns the context given to super; the fragment supplies the application
        // context.
        return new ApplyDiscountPresenter(getRootContext());
    }

    @Override
    public Class<ApplyDiscountPresenter> getPresenterClass() {
        return ApplyDiscountPresenter.class;
    }
}
