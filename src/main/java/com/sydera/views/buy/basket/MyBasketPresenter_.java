/*
 * A subclass of MyBasketPresenter that fills in the inherited dependency fields from a Context.
 * The private constructor stores the context and calls init right away. init fetches shared
 * managers through getInstance, creates new use case instances through create, and keeps the
 * context for string lookups. The static create method is the only way to obtain one.
 */
package com.sydera.views.buy.basket;

import android.content.Context;

import com.sydera.logic.ErrorManager_;
import com.sydera.logic.LoginManager_;
import com.sydera.logic.SecureUserInfoManager_;
import com.sydera.logic.BrivivelTagManager_;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase_;
import com.sydera.logic.usecase.basket.RefreshBasketUseCase_;
import com.sydera.views.buy.CacheTicketManager_;

public final class MyBasketPresenter_ extends MyBasketPresenter {
    private Context appContext;

    private MyBasketPresenter_(Context context) {
        this.appContext = context;
        init();
    }

    public static MyBasketPresenter_ create(Context context) {
        return new MyBasketPresenter_(context);
    }

    /**
     * This must run before any presenter method is called, because apart from loginManager these
     * fields are used without null checks.
     */
    private void init() {
        this.secureUserInfoManager = SecureUserInfoManager_.getInstance(this.appContext);
        this.loginManager = LoginManager_.getInstance(this.appContext);
        this.networkManager = NetworkManager_.getInstance(this.appContext);
        this.cacheTicketManager = CacheTicketManager_.getInstance(this.appContext);
        this.brivivelTagManager = BrivivelTagManager_.getInstance(this.appContext);
        this.errorManager = ErrorManager_.getInstance(this.appContext);
        this.refreshBasketUseCase = RefreshBasketUseCase_.create(this.appContext);
        this.basketItemsGroupedUseCase = GetBasketItemsGroupedUseCase_.create(this.appContext);
        this.context = this.appContext;
    }
}
