/*
 * Lets several callers share one GoogleApiClient by counting connect and disconnect calls.
 * initClient must run once, after context is set and before the other methods. It creates
 * connectionSubject and a Builder whose callbacks push an Optional holding the client on
 * connection, an empty Optional on suspension and a GoogleApiClientConnectionError on failure.
 * Subclasses add their APIs in configureBuilder, and client is then taken from builder.b(). Every
 * connect call returns that same connectionSubject.
 */
package com.sydera.logic.network;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.sydera.utils.reactive.Optional;

import io.reactivex.n;
import io.reactivex.subjects.a_2;

abstract public class GoogleApiClientHelper {

    private static final String TAG = GoogleApiClientHelper.class.getCanonicalName();

    Context context;

    private int connectionCount = 0;
    private GoogleApiClient client;
    private a_2 <Optional<GoogleApiClient>> connectionSubject;

    abstract protected void configureBuilder(GoogleApiClient.Builder clientBuilder);

    void initClient() {
        connectionSubject = a_2.l();
        GoogleApiClient.ConnectionCallbacks connectionCallback = new GoogleApiClient.ConnectionCallbacks() {

            @Override
            public void onConnected(@Nullable Bundle bundle) {
                connectionSubject.onNext(new Optional<GoogleApiClient>(client));
            }

            @Override
            public void onConnectionSuspended(int i) {
                connectionSubject.onNext(new Optional<GoogleApiClient>(null));
            }
        };
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context, connectionCallback, connectionResult -> connectionSubject.onError(new GoogleApiClientConnectionError()));
        configureBuilder(builder);

        client = builder.b();
    }

    public n<Optional<GoogleApiClient>> connect() {
        // Only the call that moves the count from 0 to 1 calls client.b(); three connects call it
        // once and leave the count at 3.
        if (connectionCount == 0) {
            client.b();
        }
        connectionCount++;
        Log.v(TAG, "Connecting client: " + connectionCount);
        return connectionSubject;
    }

    public void disconnect() {
        connectionCount--;
        // With a count of 3, the first two disconnects only decrement, and the third reaches 0 and
        // calls client.c().
        if (connectionCount <= 0) {
            client.c();
        }
        Log.v(TAG, "Disconnecting client: " + connectionCount);
    }

    public void release() {
        connectionCount = 0;
        connectionSubject.onComplete();
        client.c();
    }

    public class GoogleApiClientConnectionError extends Throwable {
    }
}
