/*
 * Presenter factory holding the application context. Its create ignores the requested class and
 * casts whatever createPresenter returns.
 */
package com.brivivel.sydera.logic.mvp

import android.content.Context
import androidx.lifecycle.ViewModel

@Deprecated("")
abstract class PresenterFactoryBaseContext<T : BasePresenter<*, *>?> : PresenterFactory<T> {
    protected var rootContext: Context

    constructor(rootContext: Context) {
        this.rootContext = rootContext.applicationContext
    }

    override fun <V : ViewModel> create(modelClass: Class<V>): V {
        return createPresenter() as V
    }
}
