/*
 * Creates the basket presenter from the root context, which must be the SCApplication instance,
 * and reports the presenter class.
 */
package com.brivivel.sydera.views.buy.basket;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivivel.sydera.SCApplication;
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext;

public class MyBasketPresenterFactory extends PresenterFactoryBaseContext<MyBasketPresenter> {

	public MyBasketPresenterFactory(@NonNull Context context) {
		super(context);
	}

	@Override
	public MyBasketPresenter createPresenter() {
		// The cast throws ClassCastException if the root context is not an SCApplication.
		return new MyBasketPresenter((SCApplication) getRootContext());
	}

	@Override
	public Class<MyBasketPresenter> getPresenterClass() {
		return MyBasketPresenter.class;
	}
}
