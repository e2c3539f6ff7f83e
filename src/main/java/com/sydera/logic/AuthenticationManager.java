/*
 * Obtains, refreshes and revokes OAuth-style tokens and builds the identity headers sent with
 * requests. Each grant call runs synchronously through parseResponse, and on success writes tokens
 * and timing data into secureUserInfo, the state that addAuthHeaders, getHeaderTimestamp and the
 * expiry checks later read. ensureValidSession chooses between refresh, stored-credential login
 * and client-credentials grant, and can broadcast a logout when these fail. Device fingerprints
 * come from static helpers that read telephony identifiers when the phone-state permission is
 * granted and otherwise fall back to values cached in the DEVICE_PREFS preferences.
 */
package com.sydera.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.sydera.R;
import com.sydera.model.authentication.AuthenticationResponse;
import com.sydera.service.AuthenticationService;
import com.sydera.utils.CLog;
import com.sydera.utils.HeaderCipher;
import com.sydera.utils.Utils;

import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.y;

import retrofit2.Call;
import retrofit2.Response;

public class AuthenticationManager {

    SCServiceFactory serviceFactory;

    SecureUserInfoManager secureUserInfo;

    Context context;

    String clientId;

    private static final String TAG = AuthenticationManager.class.getCanonicalName();

    /**
     * Static, so refreshes from every instance are serialised, not just calls on one object.
     */
    private static final Object lock = new Object();
    public boolean loginWithStoredCredentials() {
        AuthenticationResponse res = authenticateUser(secureUserInfo.getEmail(), secureUserInfo.getPassword());
        // Success means a response with the expected token type; errors, null responses and other
        // types all give false.
        return res != null && getConstTokenType().equals(res.getTokenType());
    }

    public AuthenticationResponse authenticateUser(String email, String password) {
        AuthenticationService authService = serviceFactory.getAuthenticationService();
        if (authService == null) {
            CLog.warn(TAG, "authenticateUser: serviceFactory.getAuthenticationService() == null");
            return null;
        }
        // parseResponse returns null on a network failure and an error-coded response on an HTTP
        // failure, so the token type check below is what separates success from failure.
        AuthenticationResponse res = parseResponse(authService.requestPasswordGrant(getAppVersion(), getFingerprint(),
                getOldFingerprint(), getDeviceInfo(), "password", email, password, "stagecoachmobile",clientId));
        if (res != null && getConstTokenType().equals(res.getTokenType())) {
            secureUserInfo.setAccessToken(res.getAccessToken());
            secureUserInfo.setTokenExpiresIn(res.getExpiresIn());
            secureUserInfo.setRefreshToken(res.getRefreshToken());
            secureUserInfo.setTokenIssuedAt(res.getIssuedAt());
            // Recording the local time alongside the server's issuedAt lets getHeaderTimestamp
            // correct for clock skew.
            secureUserInfo.setTokenQueryLocalTime(System.currentTimeMillis());
            secureUserInfo.setEmail(email);
            secureUserInfo.setPassword(password);
            secureUserInfo.setCustomerUUID(res.getCustomerUuid());
            CLog.debug(TAG, "current  time " + System.currentTimeMillis());
            CLog.debug(TAG, "token time " + secureUserInfo.getTokenExpiresIn());
            CLog.debug(TAG, "token expires in mins " + (secureUserInfo.getTokenExpiresIn() - System.currentTimeMillis()) / (60 * 1000));
            CLog.debug(TAG, "time offset " + (secureUserInfo.getTokenQueryLocalTime() - secureUserInfo.getTokenIssuedAt()));
        }
        return res;
    }

    @NonNull
    public static UUID getDeviceUuid(Context context) {
        String deviceID = getDeviceIDWithCache(context);
        // Both halves come only from the id's hash code, so the same stored id always yields the
        // same UUID.
        return new UUID(deviceID.hashCode(), ((long) deviceID.hashCode() << 32) | ~deviceID.hashCode());
    }

    @Keep
    public static String getDeviceIDWithCache(Context context) {
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId;
        // With the permission the id is read afresh and cached; without it the last cached value
        // is used, or an empty string if none was ever stored.
        if (Utils.hasPhoneStatePermission(context)) {
            deviceId = readDeviceId(manager);
            saveDeviceId(deviceId, context);
        } else {
            deviceId = loadDeviceId(context);
        }
        return deviceId;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String readDeviceId(TelephonyManager manager) {
        String deviceId;
        // From API 26 the IMEI is tried and then the MEID; older versions use getDeviceId. If all
        // are null the build serial is used, and the result is hashed with md5.
        if (Build.VERSION.SDK_INT >= 26) {
            deviceId = manager.getImei();
            if (deviceId == null) {
                deviceId = manager.getMeid();
            }
        } else {
            deviceId = manager.getDeviceId();
        }
        if (deviceId == null) {
            if (Build.VERSION.SDK_INT >= 26) {
                deviceId = Build.getSerial();
            } else {
                deviceId = Build.SERIAL;
            }
        }
        return Utils.md5(deviceId);
    }

    @SuppressLint("MissingPermission")
    public static UUID getHardwareUuid(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String tmDevice = "";
        String tmSerial = "";
        if (Utils.hasPhoneStatePermission(context)) {
            // Concatenating with "" turns a null identifier into the text "null" instead of
            // failing. The raw value is stored under the same device_id key that
            // getDeviceIDWithCache fills with a hashed id, so the cache holds whichever was
            // written last.
            tmDevice = "" + tm.getDeviceId();
            saveDeviceId(tmDevice, context);

            tmSerial = "" + tm.getSimSerialNumber();
            saveSimSerial(tmSerial, context);
        } else {
            tmDevice = "" + loadDeviceId(context);
            tmSerial = "" + loadSimSerial(context);
        }


        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The most significant bits come from the ANDROID_ID hash; the least significant bits come
        // from the device id hash shifted up 32 bits and OR'd with the SIM serial hash.
        return new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
    }

    public static boolean isDeviceIdentified(Context context) {
        // True if identifiers can be read now or a non-empty device id was cached earlier.
        return Utils.hasPhoneStatePermission(context) || !TextUtils.isEmpty(loadDeviceId(context));
    }

    private static void saveDeviceId(String deviceId, Context context) {
        context.getSharedPreferences("DEVICE_PREFS", Context.MODE_PRIVATE)
                .edit()
                .putString("device_id", deviceId)
                .apply();
    }

    private static String loadDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("DEVICE_PREFS", Context.MODE_PRIVATE);
        return prefs.getString("device_id", "");
    }

    private static void saveSimSerial(String deviceId, Context context) {
        context.getSharedPreferences("DEVICE_PREFS", Context.MODE_PRIVATE)
                .edit()
                .putString("sim_serial_number", deviceId)
                .apply();
    }

    private static String loadSimSerial(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("DEVICE_PREFS", Context.MODE_PRIVATE);
        return prefs.getString("sim_serial_number", "");
    }

    private String getFingerprint() {
        return getDeviceUuid(context).toString();
    }

    private String getOldFingerprint() {
        return getHardwareUuid(context).toString();
    }

    public static String getDeviceInfo() {
        // For example, release 9 gives "Android9", with no space.
        return "Android" + Build.VERSION.RELEASE;
    }

    private String getAppVersion() {
        return "1.1";
    }


    public AuthenticationResponse clientCredentialsGrant() {

        AuthenticationService authService = serviceFactory.getAuthenticationService();
        if (authService == null) {
            CLog.warn(TAG, "clientCredentialsGrant: serviceFactory.getAuthenticationService() == null");
            return null;
        }
        AuthenticationResponse res = parseResponse(authService.requestClientCredentialsGrant(getAppVersion(), getFingerprint(),
                getOldFingerprint(), getDeviceInfo(), "client_credentials", "stagecoachmobile",clientId));
        // Unlike the password grant, this updates only the access token and expiry; the refresh
        // token, issuedAt and local query time stay as they were, so getHeaderTimestamp keeps
        // using the earlier offset.
        if (res != null && getConstTokenType().equals(res.getTokenType())) {
            secureUserInfo.setAccessToken(res.getAccessToken());
            secureUserInfo.setTokenExpiresIn(res.getExpiresIn());
            CLog.debug(TAG, "current  time " + System.currentTimeMillis());
            CLog.debug(TAG, "token time " + secureUserInfo.getTokenExpiresIn());
            CLog.debug(TAG, "token expires in mins " + (secureUserInfo.getTokenExpiresIn() - System.currentTimeMillis()) / (60 * 1000));
        }
        return res;
    }


    public AuthenticationResponse refreshToken() {

        synchronized (lock) {

            // When secureUserInfo reports no logged-in user, a client-credentials grant is made
            // instead, still under the lock.
            if (!secureUserInfo.isLoggedIn()) {
                return clientCredentialsGrant();
            }
            AuthenticationService authService = serviceFactory.getAuthenticationService();
            if (authService == null) {
                CLog.warn(TAG, "refreshToken: serviceFactory.getAuthenticationService() == null");
                return null;
            }
            AuthenticationResponse res = parseResponse(authService.refreshToken(getAppVersion(), getFingerprint(),
                    getOldFingerprint(), getDeviceInfo(), secureUserInfo.getCustomerUUID(),
                    "refresh_token", "stagecoachmobile",clientId, secureUserInfo.getRefreshToken()));

            if (res == null) {
                return res;
            }

            if (res.hasError()) {
                // Only 400, 401 and 403 wipe the stored tokens and zero the expiry; other error
                // codes leave the session untouched.
                switch (res.getErrorCode()) {
                    case HttpURLConnection.HTTP_FORBIDDEN:
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                        secureUserInfo.setRefreshToken(null);
                        secureUserInfo.setAccessToken(null);
                        secureUserInfo.setTokenExpiresIn("0");
                        secureUserInfo.setTokenQueryLocalTime(0);
                        break;
                }
            } else if (getConstTokenType().equals(res.getTokenType())) {
                secureUserInfo.setAccessToken(res.getAccessToken());
                secureUserInfo.setTokenExpiresIn(res.getExpiresIn());
                secureUserInfo.setRefreshToken(res.getRefreshToken());
                secureUserInfo.setTokenIssuedAt(res.getIssuedAt());
                secureUserInfo.setTokenQueryLocalTime(System.currentTimeMillis());

                CLog.debug(TAG, "current  time " + System.currentTimeMillis());
                CLog.debug(TAG, "token time " + secureUserInfo.getTokenExpiresIn());
                CLog.debug(TAG, "time offset " + (secureUserInfo.getTokenQueryLocalTime() - secureUserInfo.getTokenIssuedAt()));
                CLog.debug(TAG, "token expires in mins " + (secureUserInfo.getTokenExpiresIn() - System.currentTimeMillis()) / (60 * 1000));
            }
            return res;
        }
    }

    public boolean revokeToken() {
        AuthenticationService authService = serviceFactory.getAuthenticationService();
        if (authService == null) {
            CLog.warn(TAG, "refreshToken: serviceFactory.getAuthenticationService() == null");
            return false;
        }
        Call<String> call = authService.clearTokens(getAppVersion(), getFingerprint(),
                getOldFingerprint(), "stagecoachmobile", clientId,
                secureUserInfo.getCustomerUUID(),
                HeaderCipher.getDecodedResourceString(R.string.dd, context));
        try {
            // parseResponse returns an AuthenticationResponse on HTTP errors even though this call
            // expects a String; the cast to String then throws ClassCastException, which is caught
            // below and yields false.
            String s = parseResponse(call);
            // Only the body "OK" counts as success; it clears the access and refresh tokens,
            // expiry and issuedAt, but leaves the customer UUID and stored credentials.
            if ("OK".equals(s)) {
                secureUserInfo.setAccessToken(null);
                secureUserInfo.setTokenExpiresIn(null);
                secureUserInfo.setRefreshToken(null);
                secureUserInfo.setTokenIssuedAt(null);
                return true;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return false;
    }


    public long getHeaderTimestamp() {
        long epochTimestamp = System.currentTimeMillis();
        long timestamp = epochTimestamp;
        long openTimestamp = secureUserInfo.getTokenQueryLocalTime();
        long responseTimestamp = secureUserInfo.getTokenIssuedAt();
        // Worked example: a token requested at local time 1,000,000 and issued by the server at
        // 1,000,500 gives an offset of +500, so at local time 2,000,000 the header carries
        // 2,000,500. If either stored time is 0, no correction is applied.
        if (responseTimestamp != 0 && openTimestamp != 0) {
            timestamp = timestamp + (responseTimestamp - openTimestamp);
        }
        return timestamp;
    }

    public y.a_2 addAuthHeaders(y.a_2 builder) {
        // The header names are resource strings decoded by HeaderCipher; each pair passed is a
        // name and its value, with a fresh timestamp and random string on every call.
        builder.b(HeaderCipher.getDecodedResourceString(R.string.aa, context), String.valueOf(getHeaderTimestamp()))
                .b(HeaderCipher.getDecodedResourceString(R.string.bb, context), getRandomString());

        builder.b(HeaderCipher.getDecodedResourceString(R.string.cc, context), HeaderCipher.getDecodedResourceString(R.string.dd, context));
        builder.b(HeaderCipher.getDecodedResourceString(R.string.ee, context), getFingerprint());
        builder.b(HeaderCipher.getDecodedResourceString(R.string.of, context), getOldFingerprint());
        builder.b(HeaderCipher.getDecodedResourceString(R.string.uu, context), getAppVersion());

        String customerUuid = secureUserInfo.getCustomerUUID();
        // These last two are added only when present in secureUserInfo; the token value is the
        // token type, a space, then the token.
        if (customerUuid != null) {
            builder.b(HeaderCipher.getDecodedResourceString(R.string.ff, context), customerUuid);
        }
        String token = secureUserInfo.getAccessToken();
        if (token != null) {
            builder.b(HeaderCipher.getDecodedResourceString(R.string.gg, context), getConstTokenType() + " " + token);
        }
        return builder;
    }

    private String getRandomString() {
        SecureRandom r = new SecureRandom();
        // Halving before Math.abs matters: abs(Long.MIN_VALUE) stays negative, but Long.MIN_VALUE
        // / 2 is -2^62, whose absolute value fits in a long, so the base-36 text never starts with
        // a minus sign.
        return Long.toString(Math.abs(r.nextLong() / 2), 36);
    }

    public boolean isTokenNearExpiry() {
        long tokenExpiresInMillis = secureUserInfo.getTokenExpiresIn();
        long tokenIssuedAt = secureUserInfo.getTokenIssuedAt();
        // Example: with an expiry of 10,000,000 ms the threshold is 9,700,000, so a skew-corrected
        // time of 9,800,000 counts as near expiry.
        return getHeaderTimestamp() > tokenExpiresInMillis - TimeUnit.MINUTES.toMillis(5);
    }

    public boolean isTokenStale() {
        long tokenExpiresInMillis = secureUserInfo.getTokenExpiresIn();
        // Uses uncorrected local time and treats a token as stale only 29 days after its expiry.
        return System.currentTimeMillis() > tokenExpiresInMillis + TimeUnit.DAYS.toMillis(29);
    }

    public boolean ensureValidSession() {

        // With a customer id and a refresh token, the refresh path is tried first; if it errors,
        // the refresh token is dropped and the stored email and password are tried before a logout
        // is broadcast. A null response returns false without any broadcast.
        if (secureUserInfo.getCustomerUUID() != null && secureUserInfo.getRefreshToken() != null) {
            AuthenticationResponse res = refreshToken();
            if (res != null) {
                if (!res.hasError()) {
                    return true;
                } else  {
                    secureUserInfo.setRefreshToken(null);
                    if (secureUserInfo.getEmail() != null && secureUserInfo.getPassword() != null && loginWithStoredCredentials()) {
                        return true;
                    } else {
                        broadcastLogout(res.getError());
                    }
                }
            }

        } else if (secureUserInfo.getEmail() != null && secureUserInfo.getPassword() != null) {
            // Without a refresh token but with saved credentials, a fresh password grant is tried;
            // failure broadcasts a logout with code 401.
            if (loginWithStoredCredentials()) {
                return true;
            } else {
                broadcastLogout(String.valueOf(HttpURLConnection.HTTP_UNAUTHORIZED));
            }
        } else {
            // refreshToken picks the client-credentials grant when secureUserInfo reports no
            // login; the error handling then matches the first branch.
            AuthenticationResponse res = refreshToken();
            if (res != null) {
                if (!res.hasError()) {
                    return true;
                } else  {
                    secureUserInfo.setRefreshToken(null);
                    if (secureUserInfo.getEmail() != null && secureUserInfo.getPassword() != null && loginWithStoredCredentials()) {
                        return true;
                    } else {
                        broadcastLogout(res.getError());
                    }
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private <T> T parseResponse(Call<T> call) throws ClassCastException {
        try {
            Response<T> response = call.execute();
            // An HTTP failure with a body is converted into an AuthenticationResponse carrying the
            // status code, whatever T the caller expects; if the conversion yields null, a new
            // response is still created so the code is kept.
            if (!response.isSuccessful() && response.errorBody() != null) {
                // server returned json error message
                AuthenticationResponse res = (AuthenticationResponse) retrofit2.a.a.a_2.a().a(AuthenticationResponse.class, null , serviceFactory.getAuthenticationRetrofit()).a(response.errorBody());
                if (res == null) {
                    res = new AuthenticationResponse();
                }
                res.setErrorCode(response.code());
                return (T)res;
            }
            if (response.isSuccessful() && response.body() != null) {
                // The customer UUID arrives in the X-SC-CustomerUUID response header, not the
                // body, so it is copied onto the parsed object here.
                if (response.body() instanceof AuthenticationResponse && response.headers() != null) {
                    AuthenticationResponse f = (AuthenticationResponse) response.body();
                    String customerUuid = response.headers().get("X-SC-CustomerUUID");
                    f.setCustomerUuid(customerUuid);
                    return (T) f;
                }
                return response.body();
            }

            Log.w(TAG, "Call not successful: " + response.errorBody());
        } catch (Exception e) {
            Log.e(TAG, "Call returned exception", e);
        }
        return null;
    }

    public void broadcastLogout(String errorCode) {
        // broadcast asking to log the user out
        Intent intent = new Intent();
        intent.setAction("InvalidTokenLogout");
        intent.putExtra("INVALID_TOKEN_LOGOUT_EXTRA_ERROR_CODE", errorCode);
        context.sendBroadcast(intent);
        CLog.debug("LogoutBroadcast", "sent from updateToken()");
    }

    public void broadcastLogoutFromMenu(String errorCode) {
        // broadcast asking to log the user out
        Intent intent = new Intent();
        intent.setAction("InvalidTokenLogout");
        intent.putExtra("INVALID_TOKEN_LOGOUT_EXTRA_ERROR_CODE", errorCode);
        // Same broadcast as broadcastLogout, plus LOGOUT_FROM_MENU set to true, letting receivers
        // tell the two apart.
        intent.putExtra("LOGOUT_FROM_MENU", true);
        context.sendBroadcast(intent);
        CLog.debug("LogoutBroadcast", "sent from updateToken()");
    }


    private String getConstTokenType() {
        // The expected token type is a decoded resource string; every success check in this class
        // compares against it.
        return HeaderCipher.getDecodedResourceString(R.string.km, context);
    }

}
