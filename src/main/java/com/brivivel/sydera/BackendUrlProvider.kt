/*
 * Turns each kind of backend endpoint into its URL by reading a string resource through the
 * supplied Context. getUrl maps an enum constant to a resource id with a when expression and
 * returns that resource's text. The actual addresses therefore live in the app's resources and can
 * differ between resource configurations.
 */
package com.brivivel.sydera

import android.content.Context

class BackendUrlProvider(private val context: Context) {

    fun getUrl(type: BackendUrls): String {
        return context.getString(
            when (type) {
                BackendUrls.BASE_ROOT -> R.string.sc_base_root
                BackendUrls.WS_ROOT_BPS_URL -> R.string.sc_ws_root_bps
                BackendUrls.WS_ORDER -> R.string.sc_ws_order
                BackendUrls.WS_PAYG_URL -> R.string.sc_ws_payg_url
                BackendUrls.WS_TICKET_URL -> R.string.sc_ws_ticket_url
                BackendUrls.WS_ROOT_TIS_URL -> R.string.sc_ws_root_tis
                BackendUrls.WS_LIVETIMES_URL -> R.string.sc_ws_livetimes
                BackendUrls.WS_FIND_ADDRESS_URL -> R.string.sc_ws_find_address
                BackendUrls.WS_MOBILE_BASKET_URL -> R.string.sc_ws_mobile_basket_url
                BackendUrls.WS_VEHICLES_BASE_URL -> R.string.sc_ws_vehicles_base_url
                BackendUrls.WS_AUTHENTICATION_URL -> R.string.sc_ws_authentication_url
                BackendUrls.WS_CUSTOMER_ACCOUNT_URL -> R.string.sc_ws_customer_account_url
                BackendUrls.WS_BRAINTREE_GATEWAY_URL -> R.string.sc_ws_braintree_gateway_url
                BackendUrls.SC_SECURE_FILE_ROOT -> R.string.sc_secure_file_root
                BackendUrls.SC_DEEP_LINKING_ROOT -> R.string.sc_deep_linking_root
                BackendUrls.WS_POI_URL -> R.string.sc_ws_poi_url
                BackendUrls.WS_OTP_URL -> R.string.sc_ws_otp_url
                BackendUrls.WS_CMS_URL -> R.string.sc_ws_cms_url
            }
        )
    }

    /**
     * getUrl matches these constants by name, not by position, so their order here does not have
     * to follow the order in the when.
     */
    enum class BackendUrls {
        BASE_ROOT,
        WS_ORDER,
        WS_PAYG_URL,
        WS_TICKET_URL,
        WS_ROOT_TIS_URL,
        WS_ROOT_BPS_URL,
        WS_LIVETIMES_URL,
        WS_FIND_ADDRESS_URL,
        WS_VEHICLES_BASE_URL,
        WS_MOBILE_BASKET_URL,
        WS_AUTHENTICATION_URL,
        WS_CUSTOMER_ACCOUNT_URL,
        WS_BRAINTREE_GATEWAY_URL,
        SC_SECURE_FILE_ROOT,
        SC_DEEP_LINKING_ROOT,
        WS_POI_URL,
        WS_OTP_URL,
        WS_CMS_URL,
    }

    companion object
}
