package com.brivivel.sydera.logic.usecase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs a Completable on the io scheduler and delivers the result on the Android main thread.
 */
abstract class CompletableUseCase<Params> {
    protected abstract fun buildCompletable(params: Params): Completable

    private var observer: DisposableCompletableObserver? = null

    fun dispose() {
        observer?.dispose()
    }

    fun execute(completableObserver: DisposableCompletableObserver, params: Params) {
        // Only the latest observer is kept, so dispose() cancels only the most recent execute
        // call.
        this.observer = completableObserver
        buildCompletable(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(completableObserver)
    }
}
