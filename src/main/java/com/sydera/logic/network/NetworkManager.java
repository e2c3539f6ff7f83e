/*
 * Tracks whether the device is online and runs Retrofit calls with one more attempt after a token
 * refresh. registerReceiver first takes a reading through checkConnection and then listens for
 * connectivity-change broadcasts. checkConnection publishes isOnline(), which also requires the
 * mock manager's online flag, to an observable property. executeTisCall and executeCall pass each
 * response to handleErrorResponse, which can lead to a token refresh and one further attempt. They
 * then return a value from the last response, or null.
 */
package com.sydera.logic.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.util.Log;

import com.sydera.logic.AuthenticationManager;
import com.sydera.model.common.TisResult;
import com.sydera.utils.CLog;
import com.sydera.utils.framework.ObservableProperty;
import com.sydera.utils.mock.MockManager;
import com.sydera.utils.network.ConnectionChangeReceiver_;

import retrofit2.Call;
import retrofit2.Response;

public class NetworkManager {

    private static final String TAG = NetworkManager.class.getCanonicalName();

    Context context;
    ConnectivityManager connectivityManager;
    MockManager mockManager;
    AuthenticationManager authenticationManager;

    /**
     * isConnected holds only the system reading; the property gets isOnline(), which also needs
     * mockManager.online, so the two can differ.
     */
    private boolean isConnected = false;
    private ObservableProperty<Boolean> isConnectedProperty = new ObservableProperty<>(false);

    public ObservableProperty<Boolean> getIsConnectedObservableProperty() {
        return isConnectedProperty;
    }

    void registerReceiver() {
        checkConnection();
        ConnectionChangeReceiver_ receiver = new ConnectionChangeReceiver_();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }

    public void checkConnection() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, and a null NetworkInfo, meaning
        // no active network, counts as offline.
        isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
        isConnectedProperty.set(isOnline());
        Log.i(TAG, "checkConnection: isOnline:" + isConnected);
    }

    public boolean isOnline() {
        return mockManager.online && isConnected;
    }

    @Nullable
    public <T extends TisResult> T executeTisCall(Call<T> call) {
        try {
            Response<T> response = call.a();

            // A first 400, 401 or 403 triggers refreshToken and one more attempt through
            // call.c().a(). That attempt is checked with retry=true, so the same codes then
            // broadcast a logout instead of starting another round.
            if (handleErrorResponse(response, false)) {
                authenticationManager.refreshToken();

                // Retry once with a duplicate of the call
                response = call.c().a();
                handleErrorResponse(response, true);
            }

            if (response.e()) {
                if (response.f().getResponseMessages().isSuccess()) {
                    return response.f();
                }
            }

            CLog.d(TAG, "Call not successful: " + response.g());
        } catch (Exception e) {
            CLog.a(TAG, "Call returned exception", e);
        }
        return null;
    }

    public <T> T executeCall(Call<T> call) {
        try {
            Response<T> response = call.a();

            if (handleErrorResponse(response, false)) {
                authenticationManager.refreshToken();

                // Retry once with a duplicate of the call
                response = call.c().a();
                handleErrorResponse(response, true);
            }

            // Unlike executeTisCall, any non-null f() is returned when e() holds, with no check of
            // response messages.
            if (response.e() && response.f() != null) {
                return response.f();
            }

            CLog.d(TAG, "Call not successful: " + response.g());
        } catch (Exception e) {
            CLog.a(TAG, "Call returned exception", e);
        }
        return null;
    }

    /**
     * Logs out user if error is received.
     *
     * @return true if user should attempt to renew token, false if not.
     */
    public boolean handleErrorResponse(Response response, boolean retry) {
        if (response != null) {

            // Log the query
            String query = response.a().a().a().h();
            CLog.d(TAG, "callquery: " + query);

            // Codes 400, 401 and 403 with retry=false return true without logging out. A 404, or
            // any of these codes with retry=true, broadcasts a logout with the code as text and
            // returns false. Every other code, and a null response, returns false.
            int code = response.b();
            // for this to work correctly pass 'retry=true' on the second call
            if (code == 400 ||
                    code == 401 ||
                    code == 403 ||
                    code == 404) {
                if (code != 404 && !retry) {
                    return true;
                }
                authenticationManager.broadcastLogout(String.valueOf(code));
            }
        }
        return false;
    }

}
