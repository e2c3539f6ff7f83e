/*
 * Supplies the standard RxJava schedulers, with ui() mapped to the Android main thread, so callers
 * depending on RxSchedulerProvider can be given other schedulers instead.
 */
package com.brivivel.sydera.utils.reactive

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DefaultSchedulerProvider : RxSchedulerProvider {
    override fun computation(): Scheduler = Schedulers.computation()
    override fun io(): Scheduler = Schedulers.io()
    override fun new(): Scheduler = Schedulers.newThread()
    override fun trampoline(): Scheduler = Schedulers.trampoline()
    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
