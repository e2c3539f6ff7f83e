/*
 * Reads the server's current time, in epoch milliseconds, from the Date header of a service
 * response. Errors from the request, and a missing or unreadable header, are logged and turned
 * into -1. Callers therefore get -1 as a value instead of an error and must check for it.
 */
package com.brivivel.sydera.logic.usecase.authetntication

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.logic.usecase.UseCaseSingle
import com.brivivel.sydera.service.AuthenticationService
import io.reactivex.Single
import retrofit2.Response

@ApplicationScope
class GetServerTimeSingleUseCase(
    private val authenticationService: AuthenticationService
) : UseCaseSingle<Long, Unit>() {

    /**
     * defer starts a new request for each subscription, so every subscriber gets a fresh time
     * instead of one captured when the Single was built.
     */
    public override fun buildSingle(params: Unit): Single<Long> =
        Single.defer { fetchServerTime() }

    private fun fetchServerTime(): Single<Long> {
        return authenticationService
            .getServerTimeRx()
            .map { parseServerDate(it) }
            .onErrorReturn { logAndDefaultTime(it) }
    }

    private fun parseServerDate(objectResponse: Response<*>): Long {
        // getDate parses the HTTP Date header and returns null when the header is absent or cannot
        // be parsed.
        val date = objectResponse.headers().getDate("Date")
        if (date != null) {
            return date.time
        } else {
            CrashlyticsLogger.log("serverTime is null")
            return NOT_VALID_TIME
        }
    }

    private fun logAndDefaultTime(throwable: Throwable): Long {
        CrashlyticsLogger.logError("error during server time getting: ", throwable)
        return NOT_VALID_TIME
    }

    companion object {
        private const val NOT_VALID_TIME = -1L
    }
}
