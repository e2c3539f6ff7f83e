/*
 * A concrete LoggingInterceptor built through the static create factory, which points the debug
 * file at the app's internal files directory and reads all five logging flags from boolean
 * resources. The flags are fixed at construction, so changing them means changing the resource
 * values.
 */
package com.sydera.utils.mock;

import android.content.Context;
import android.content.res.Resources;

import com.sydera.R;

public final class LoggingInterceptor_
    extends LoggingInterceptor
{

    private Context context;

    private  LoggingInterceptor_(Context context) {
        this.context = context;
        debugDirectory = context.getFilesDir();
        loadFlags();
    }

    public static LoggingInterceptor_ create(Context context){
        return new LoggingInterceptor_(context);
    }

    /**
     * Relies on context already being assigned, which the constructor does before calling it.
     */
    private void loadFlags() {
        Resources resources = context.getResources();
        enabled = resources.getBoolean(R.bool.network_logging_enabled);
        logRequestHeaders = resources.getBoolean(R.bool.network_logging_show_request_headers);
        logRequestBody = resources.getBoolean(R.bool.network_logging_show_request_body);
        logResponseHeaders = resources.getBoolean(R.bool.network_logging_show_response_headers);
        logResponseBody = resources.getBoolean(R.bool.network_logging_show_response_body);
    }

}
