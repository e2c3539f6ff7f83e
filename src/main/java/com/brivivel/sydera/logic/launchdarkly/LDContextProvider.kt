/*
 * Builds the multi-kind context that flags are evaluated against, combining a user, a device and
 * an application context. Area details come from SecureUserInfoManager, and when a customer
 * account is cached, personal attributes are added to the user part. The context is rebuilt on
 * every identify call, so area or login changes apply at the next flag read.
 */
package com.brivivel.sydera.logic.launchdarkly

import com.launchdarkly.sdk.LDContext
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.CustomerAccountManager

class LDContextProvider(
    private val secureUserInfoManager: SecureUserInfoManager,
    private val customerAccountManager: CustomerAccountManager
) {

    private fun buildApplicationContext(anonymous: Boolean = false): LDContext {
        val appVersion = "4.44.0"
        // Keyed by the device fingerprint, so each install is a distinct application context.
        return LDContext.builder(secureUserInfoManager.fingerprint)
            .kind("ld_application")
            .anonymous(anonymous)
            .set("areaCode", secureUserInfoManager.ticketAreaCode)
            .set("areaName", secureUserInfoManager.ticketAreaName)
            .set("locationName", secureUserInfoManager.ticketAreaCityName)
            .set("appVersion", appVersion)
            .set("type", "ukb")
            .build()
    }

    private fun buildDeviceContext(anonymous: Boolean = false): LDContext {
        // Because the key is fixed, every Android device shares one device context.
        return LDContext.builder("device-key-mobile")
            .kind("ld_device")
            .set("type", "android")
            .anonymous(anonymous)
            .build()
    }

    private fun buildUserContext(anonymous: Boolean = false): LDContext {
        val userBuilder = LDContext.builder("user-key-mobile")
            .kind("user")
            .anonymous(anonymous)
            .set("opCoName", secureUserInfoManager.ticketAreaName)
            .set("subOpCoName", secureUserInfoManager.ticketAreaCityName)

        // With no cached customer details, the user context carries only the area attributes. A
        // null name or email becomes an empty string, and isStudent is true whenever a student
        // record exists.
        val customerDetails = customerAccountManager.cachedCustomerDetails?.customerDetails
        customerDetails?.also {
            userBuilder.name(it.firstName ?: "")
            userBuilder.set("email", it.emailAddress ?: "")
            userBuilder.set("emailVerified", it.emailVerified)
            userBuilder.set("marketingOptIn", it.marketingOptIn)
            userBuilder.set("isStudent", (it.student != null))
            userBuilder.set("isLoggedInBySocial", it.isSocialAccount())
        }

        return userBuilder.build()
    }

    /**
     * All three parts are marked non-anonymous.
     */
    fun buildContext(): LDContext = LDContext.multiBuilder()
        .add(buildUserContext(anonymous = false))
        .add(buildDeviceContext(anonymous = false))
        .add(buildApplicationContext(anonymous = false))
        .build()
}
