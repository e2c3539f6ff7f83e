/*
 * Pairs a presenter's class with a way to create it, for ViewModelProvider.
 */
package com.brivivel.sydera.logic.mvp

import androidx.lifecycle.ViewModelProvider

@Deprecated("")
interface PresenterFactory<T : BasePresenter<*, *>?> : ViewModelProvider.Factory {
    val presenterClass: Class<T>

    fun createPresenter(): BasePresenter<*, *>?
}
