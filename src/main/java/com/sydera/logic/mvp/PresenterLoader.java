/*
 * Keeps one presenter inside a support Loader so it lasts as long as the loader. Starting delivers
 * the cached presenter if there is one; otherwise it forces a load, which builds a presenter
 * through the factory. Resetting disposes the presenter and clears the cache, so the next start
 * makes a new one.
 */
package com.sydera.logic.mvp;

import android.content.Context;
import android.support.v4.content.Loader;

public class PresenterLoader<T extends BasePresenter> extends Loader<T> {

    private final PresenterFactory<T> factory;
    private T presenter;

    public PresenterLoader(Context context, PresenterFactory<T> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        if (presenter != null) {
            deliverResult(presenter);
            return;
        }

        forceLoad();
    }

    @Override
    protected void onForceLoad() {
        presenter = factory.createPresenter();
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        if (presenter != null) {
            presenter.dispose();
        }
        presenter = null;
    }

    public T getPresenter() {
        return presenter;
    }
}
