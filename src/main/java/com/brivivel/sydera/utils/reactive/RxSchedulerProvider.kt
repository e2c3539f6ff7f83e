/*
 * Declares the schedulers a caller can request, so real and substitute providers are
 * interchangeable.
 */
package com.brivivel.sydera.utils.reactive

import io.reactivex.Scheduler

interface RxSchedulerProvider {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun new(): Scheduler
    fun trampoline(): Scheduler
    fun ui(): Scheduler
}
