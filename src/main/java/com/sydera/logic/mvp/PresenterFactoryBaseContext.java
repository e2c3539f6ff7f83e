/*
 * Base factory that keeps the application context for building presenters. It answers every
 * ViewModelProvider create request by calling createPresenter, whatever class is asked for.
 */
package com.sydera.logic.mvp;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.annotation.NonNull;

abstract public class PresenterFactoryBaseContext<T extends BasePresenter> implements PresenterFactory<T> {

    protected Context context;

    public PresenterFactoryBaseContext(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public <V extends ViewModel> V create(@NonNull Class<V> modelClass){
        // The cast is unchecked, so callers must request the class that getPresenterClass reports,
        // as BasePresenterFragment does.
        return (V) createPresenter();
    }
}
