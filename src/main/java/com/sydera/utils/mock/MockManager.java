/*
 * Decides whether the app runs online or offline. initialize sets online from a resource switch
 * and, when the check is enabled, from a live check of the device's public IP against an allowed
 * list, then marks the manager initialized. The context and the checkPublicIp, overridePublicIp
 * and interceptCalls flags are package fields that MockManager_ fills in before initialize is
 * called.
 */
package com.sydera.utils.mock;

import android.content.Context;

import com.sydera.R;
import com.sydera.service.CheckIpService;
import com.sydera.utils.CLog;
import com.sydera.utils.network.StringConverterFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class MockManager {
    private static final String TAG = MockManager.class.getCanonicalName();

    /**
     * Starts as true, so code that reads it before initialize sees online mode.
     */
    public boolean online = true;
    /**
     * Loaded from a resource by the subclass; nothing in this class reads it.
     */
    public boolean interceptCalls;

    Context context;

    boolean checkPublicIp;
    boolean overridePublicIp;

    private boolean initialized = false;

    /**
     * Tells callers whether initialize has run; the flag is set even when the IP check ends
     * offline.
     */
    public boolean isAfterInitialization() {
        return initialized;
    }

    public void initialize() {
        // The offline resource switch comes first, and the IP check runs only when checking is on
        // and not overridden; for example, with the check on and the override on, initialize goes
        // straight to online.
        if(!context.getResources().getBoolean(R.bool.online)) {
            online = false;
            CLog.e(TAG, "Started in offline mode");
        }
        else if (checkPublicIp && !overridePublicIp) {
            checkIpAllowed();
        }
        else{
            online = true;
        }

        initialized = true;



    }

    /**
     * Performs a blocking HTTP call through execute, so it must run off the main thread; the
     * client timeout comes from an integer resource, in seconds.
     */
    public void checkIpAllowed() {

        Call<String> ipCall = new Retrofit.Builder()
                .client(getOkHttpClientBuilder()
                        .a(
                                context.getResources().getInteger(R.integer.connection_timeout),
                                TimeUnit.SECONDS)
                        .build())
                .baseUrl("https://api.ipify.org")
                .addConverterFactory(new StringConverterFactory())
                .build()
                .create(CheckIpService.class)
                .getIp();

        try {
            String ip = ipCall.execute().body();
            // The allowed list is looked up by name at runtime; if no allowed_ips string array
            // exists, the id is 0 and getStringArray throws Resources.NotFoundException, which
            // this catch does not handle.
            int resId = context.getResources().getIdentifier(
                    "allowed_ips",
                    "array",
                    context.getPackageName());

            List<String> allowedIPs = Arrays.asList(context.getResources().getStringArray(resId));
            // An exact string comparison of the returned body against each allowed entry.
            if(allowedIPs.contains(ip)){
                online = true;
                CLog.i(TAG, "Can go online");
            }
            else{
                online = false;
                CLog.d(TAG, String.format("Your IP: %s is not allowed", ip));
            }
        }
        catch (IOException e) {
            // A network failure is treated the same as an IP that is not allowed, so the app goes
            // offline.
            online = false;
            CLog.i(TAG, "CheckIp: No connection", e);
        }
    }

    private OkHttpClient.Builder getOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }
}
