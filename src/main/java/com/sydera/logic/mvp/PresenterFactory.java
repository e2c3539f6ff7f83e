/*
 * Extends ViewModelProvider.Factory with the class token used to look a presenter up and a method
 * that must return a non-null presenter.
 */
package com.sydera.logic.mvp;

import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

public interface PresenterFactory<T extends BasePresenter> extends ViewModelProvider.Factory {
    Class<T> getPresenterClass();

    @NonNull
    T createPresenter();
}
