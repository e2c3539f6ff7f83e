package com.brivivel.sydera.logic.launchdarkly

import com.launchdarkly.sdk.LDContext
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.logic.CustomerAccountManager

class LDContextProvider(
    private val secureUserInfoManager: SecureUserInfoManager,
    private val customerAccountManager: CustomerAccountManager
) {

    private fun buildApplicationContext(anonymous: Boolean = false): LDContext {
        // Fixed text, so it does not track the installed build.
        val appVersion = "4.44.0"
        return LDContext.b(secureUserInfoManager.fingerprint)
            .f("ld_application")
            .a(anonymous)
            .k("areaCode", secureUserInfoManager.ticketAreaCode)
            .k("areaName", secureUserInfoManager.ticketAreaCityName)
            .k("locationName", secureUserInfoManager.ticketAreaCityName)
            .k("appVersion", appVersion)
            .k("type", "ukb")
            .b()
    }

    private fun buildDeviceContext(anonymous: Boolean = false): LDContext {
        // Fixed key shared by every device, so device targeting can only use attributes, not
        // per-device identity.
        return LDContext.b("device-key-mobile")
            .f("ld_device")
            .k("type", "android")
            .a(anonymous)
            .b()
    }

    private fun buildUserContext(anonymous: Boolean = false): LDContext {
        // Fixed key shared by every user; the logged-in details below are attributes only.
        val userBuilder = LDContext.b("user-key-mobile")
            .f("user")
            .a(anonymous)
            .k("opCoName", secureUserInfoManager.ticketAreaName)
            .k("subOpCoName", secureUserInfoManager.ticketAreaCityName)

        // Logged-out users get no name, email or boolean attributes at all, not false values.
        val customerDetails = customerAccountManager.cachedCustomerDetails?.customerDetails
        customerDetails?.also {
            // A missing first name or email is sent as an empty string rather than omitted.
            userBuilder.g(it.firstName ?: "")
            userBuilder.k("email", it.emailAddress ?: "")
            userBuilder.l("emailVerified", it.emailVerified)
            userBuilder.l("marketingOptIn", it.marketingOptIn)
            // Only the presence of student details counts, not their content.
            userBuilder.l("isStudent", (it.student != null))
            userBuilder.l("isLoggedInBySocial", it.isSocialAccount)
        }

        return userBuilder.b()
    }

    /**
     * Every part is built as non-anonymous; the anonymous parameters are never set to true here.
     */
    fun buildContext(): LDContext = LDContext.x()
        .a(buildUserContext(anonymous = false))
        .a(buildDeviceContext(anonymous = false))
        .a(buildApplicationContext(anonymous = false))
        .b()
}
