/*
 * Produces a server time in milliseconds as a Single<Long>, taken from the "Date" value of the
 * AuthenticationService.getServerTime response. The work sits in a lambda given to Single.a, so
 * the service is fetched from the factory each time the Single runs, not when it is built. -1L
 * means no time. It is returned when the factory has no service or the Date value is null, and it
 * is also the argument of the final b call.
 */
package com.sydera.logic.usecase.authetntication;

import com.sydera.logic.SCServiceFactory;
import com.sydera.logic.network.NetworkManager;
import com.sydera.logic.usecase.UseCaseSingle;
import com.sydera.service.AuthenticationService;
import com.sydera.utils.CLog;

import io.reactivex.Single;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Acquired server time from Api. If for either of some reasons server time couldn't be received method
 * falls back to error-code -1
 */
public class GetServerTimeSingleUseCase extends UseCaseSingle<Long, Void> {

    public static final String TAG = "GetServerTimeSingleUseCase";

    NetworkManager networkManager;

    SCServiceFactory serviceFactory;

    @Override
    protected Single<Long> buildUseCaseSingle(Void unused) {
        return Single.a(() -> {
            AuthenticationService authenticationService = serviceFactory.getAuthenticationService();

            // A null service yields -1L without calling the network.
            if (authenticationService == null) {
                return Single.a(-1L);
            }

            return authenticationService.getServerTime()
                    .c(response -> {
                        Date date = response.d().b("Date");
                        if (date != null) {
                            // Date.getTime gives epoch milliseconds, so a time of 1.5 seconds past
                            // the epoch arrives as 1500.
                            return date.getTime();
                        } else {
                            CLog.logMessage(TAG, "serverTime is null");
                            return -1L;
                        }
                    })
                    .c(error -> {
                        // Errors are logged under TAG. The logging step does not build a value
                        // itself.
                        CLog.logError(TAG, "error during server time getting: ", (Throwable) error);
                    });

        }).a(2L, TimeUnit.SECONDS).b(-1L);
    }

}
