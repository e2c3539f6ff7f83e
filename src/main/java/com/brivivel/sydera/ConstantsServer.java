/*
 * Maps an int ref to a server address string. The two string resource ids return their resource
 * text. Each negative ref either returns a fixed string or resolves a lower ref and appends a
 * path. Nothing is cached, so each call rebuilds the string: -14 resolves -7, which resolves -1,
 * which reads both resource ids.
 */
package com.brivivel.sydera;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConstantsServer {

    /**
     * Marks int parameters that take a ref understood by resolveUrl; SOURCE retention discards it
     * at compile time, so it enforces nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Const {
    }

    /**
     * Resolves a server reference: the two string resource ids return their value directly,
     * negative refs build endpoint URLs on top of them.
     */
    public String resolveUrl(Context context, @Const int ref) {
        // Every negative ref eventually bottoms out in ref -1 or the https string,
        // so changing those two reshapes every endpoint derived from them.
        switch (ref) {
            case R.string.sc_base_root:
                return context.getString(R.string.sc_base_root);

            case R.string.https:
                return context.getString(R.string.https);

            case -17:
                return context.getString(2131886956);

            case -16:
                return "https://services.postcodeanywhere.co.uk/CapturePlus/Interactive/";

            case -15:
                return context.getString(2131887365);

            case -14:
                return resolveUrl(context, -7) + "retail/v2/utilities/";

            case -13:
                return resolveUrl(context, -7) + "tis/v3/";

            case -12:
                return resolveUrl(context, -7) + "retail/v2/customer-account/";

            case -11:
                return resolveUrl(context, -7) + "adc/";

            case -10:
                return resolveUrl(context, -7) + "retail/v2/";

            case -9:
                return resolveUrl(context, -7) + "retail/v2/braintreeGateway/";

            case -8:
                return resolveUrl(context, -7) + "authentication/";

            // -7 and -2 differ only in the separator after -1: -7 appends "/" directly, while -2
            // inserts ":443/", so refs built on -7 carry no explicit port.
            case -7:
                return resolveUrl(context, -1) + "/";

            // -5 joins the https string with the main site root rather than the base root, so -5
            // and -6 do not depend on ref -1.
            case -6:
                return resolveUrl(context, -5) + context.getString(R.string.sc_deep_linking_param);

            case -5:
                return resolveUrl(context, R.string.https) + context.getString(R.string.main_site_root);

            case -4:
                return resolveUrl(context, -2) + "cms/v1/";

            // Example: -3 expands to the https string, then the base root, then ":443/", then
            // "retail/v2/order/".
            case -3:
                return resolveUrl(context, -2) + "retail/v2/order/";

            case -2:
                return resolveUrl(context, -1) + ":443/";

            case -1:
                return resolveUrl(context, R.string.https) + resolveUrl(context, R.string.sc_base_root);

            // Any ref not listed, including other resource ids, yields an empty string, so the
            // caller gets no signal that the ref is unknown.
            default:
                return "";
        }
    }

}
