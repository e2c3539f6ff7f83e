/*
 * Gives the MVP base factory ApplyDiscountPresenter instances, building each one through
 * ApplyDiscountPresenter_.create with the factory's context so that its dependency fields are
 * already set.
 */
package com.sydera.views.buy.payment.discounts;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydera.logic.mvp.PresenterFactoryBaseContext;

public class ApplyDiscountPresenterFactory extends PresenterFactoryBaseContext<ApplyDiscountPresenter> {

  @NonNull
  @Override
  public ApplyDiscountPresenter createPresenter() {
    return ApplyDiscountPresenter_.create(context);
  }

  public ApplyDiscountPresenterFactory(@NonNull Context context) {
    super(context);
  }

  @Override
  public Class<ApplyDiscountPresenter> getPresenterClass() {
    return ApplyDiscountPresenter.class;
  }
}
