/*
 * Defers resendVerificationEmail until subscription, emitting its result or any exception it
 * throws through a Single.
 */
package com.brivivel.sydera.logic.usecase.customeraccount

import com.brivivel.sydera.logic.CustomerAccountManager
import io.reactivex.Single

class SendVerificationEmailUseCase(
    private val customerAccountManager: CustomerAccountManager
) {
    fun sendVerificationEmail() =
        Single.fromCallable { customerAccountManager.resendVerificationEmail() }
}
