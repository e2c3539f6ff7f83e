/*
 * Runs the login on the io scheduler and wraps the outcome in a Kotlin Result, so a null login
 * reply reaches subscribers as a failure value rather than as an error signal.
 */
package com.brivivel.sydera.logic.usecase.authetntication

import com.brivivel.sydera.logic.AuthenticationManager
import com.brivivel.sydera.model.authentication.AuthenticationResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AuthenticationUserUseCase(
    private val authenticationManager: AuthenticationManager
) {
    private fun authenticateOrFail(
        email: String,
        password: String
    ): Result<AuthenticationResponse> {
        val authenticationResponse = authenticationManager.login(email, password)
        return if (authenticationResponse != null) {
            Result.success(authenticationResponse)
        } else {
            // A null reply becomes a Result.failure that holds a NullPointerException. Exceptions
            // thrown by login itself are not caught here and reach the subscriber through onError.
            Result.failure(NullPointerException("The authenticationManager returned null."))
        }
    }

    /**
     * fromCallable waits until subscription to call login, and each new subscription calls login
     * again.
     */
    fun authenticateUser(
        email: String,
        password: String
    ): Single<Result<AuthenticationResponse>> =
        Single
            .fromCallable { authenticateOrFail(email, password) }
            .subscribeOn(Schedulers.io())
}
