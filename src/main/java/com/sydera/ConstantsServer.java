/*
 * Builds server URLs on demand from string resources: getUrl maps each negative constant to a URL
 * by calling itself for a shorter prefix and appending a fixed path. Two resource ids also serve
 * as keys, supplying the scheme and the API host that the API chains start from. Nothing is
 * cached, so each call re-reads the resources through the given Context.
 */
package com.sydera;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants which are related to server are stored here
 */
public class ConstantsServer {
    /**
     * SOURCE retention keeps this annotation out of the compiled class; it only lets lint check
     * that callers pass one of the listed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({-1, -2, -3, -4, -5, -6, -7, -8, -9, -10, -11, -12, -13})
    public @interface Const { }

    public final static int BASE_URL = -1;
    public final static int PROTOCOL_PORT = -2;
    public final static int USER_ORDER_SERVICE_URL = -3;
    public final static int CMS_SERVICE_URL = -4;
    public final static int MAIN_SITE_ROOT_URL = -5;
    public final static int MAIN_SITE_DEEP_LINK_PARAM_URL = -6;
    public final static int AUTHENTICATION_SERVICE_PATH_URL = -7;
    public final static int AUTHENTICATION_SERVICE_URL = -8;
    public final static int BRAINTREE_GATEWAY_SERVICE_URL = -9;
    public final static int RETAIL_SERVICE_URL = -10;
    public final static int ADC_SERVICE_URL = -11;
    public final static int ORDER_HISTORY_SERVICE_URL = -12;
    public static final int TIS_SERVICE_URL = -13;



    @NonNull
    public static String getUrl(Context context, @Const int intConst) {
        // Any key that matches no case falls through and returns this empty string, never null.
        String s = "";
        switch (intConst) {
            // Android resource ids are positive, so these two labels cannot collide with the
            // negative constants below.
            case R.string.https:
                s = context.getString(R.string.https);
                break;
            case R.string.base_api_root_url:
                s = context.getString(R.string.base_api_root_url);
                break;
            case BASE_URL:
                s = getUrl(context, R.string.https) + getUrl(context, R.string.base_api_root_url);
                break;
            // Example: CMS_SERVICE_URL resolves to the https string + base_api_root_url + ":443/"
            // + "cms/v1/", one recursive call per level.
            case PROTOCOL_PORT:
                s = getUrl(context, BASE_URL) + ":443/";
                break;
            case USER_ORDER_SERVICE_URL:
                s = getUrl(context, PROTOCOL_PORT) + "retail/v2/order/";
                break;
            case CMS_SERVICE_URL:
                s = getUrl(context, PROTOCOL_PORT) + "cms/v1/";
                break;
            // Starts from the https resource but uses main_site_root instead of the API root, so
            // it does not depend on BASE_URL.
            case MAIN_SITE_ROOT_URL:
                s = getUrl(context,R.string.https)+ context.getString(R.string.main_site_root);
                break;
            case MAIN_SITE_DEEP_LINK_PARAM_URL:
                s = getUrl(context, MAIN_SITE_ROOT_URL)  + context.getString(R.string.sc_deep_linking_param);
                break;
            // Unlike PROTOCOL_PORT this adds no port, so every service built on it uses the base
            // URL plus "/".
            case AUTHENTICATION_SERVICE_PATH_URL:
                s = getUrl(context,BASE_URL) + "/";
                break;
            case AUTHENTICATION_SERVICE_URL:
                s = getUrl(context, AUTHENTICATION_SERVICE_PATH_URL) + "authentication/";
                break;
            case BRAINTREE_GATEWAY_SERVICE_URL:
                s = getUrl(context, AUTHENTICATION_SERVICE_PATH_URL) + "retail/v2/braintreeGateway/";
                break;
            case RETAIL_SERVICE_URL:
                s = getUrl(context, AUTHENTICATION_SERVICE_PATH_URL) + "retail/v2/";
                break;
            case ADC_SERVICE_URL:
                s = getUrl(context, AUTHENTICATION_SERVICE_PATH_URL) + "adc/";
                break;
            case ORDER_HISTORY_SERVICE_URL:
                s = getUrl(context, AUTHENTICATION_SERVICE_PATH_URL) + "retail/v2/customer-account/";
                break;
            case TIS_SERVICE_URL:
                s = getUrl(context, AUTHENTICATION_SERVICE_PATH_URL) + "tis/v3/";
                break;
        }
        return s;
    }

}
