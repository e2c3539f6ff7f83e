/*
 * Starts a LaunchDarkly client as soon as the object is built, using the app's mobile key and one
 * fixed mobile user context. That context carries the stored email only when there is one. close
 * releases the client.
 */
package com.brivivel.sydera.logic.launchdarkly

import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.sydera.SCApplication

class LaunchDarklyClient(application: SCApplication,
                         secureUserInfoManager: SecureUserInfoManager) {
    private var client: LDClient? = null

    init {
        val ldConfig = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
                .mobileKey(application.launchDarklyKey)
                .build()

        val ldContext = LDContext.builder("user-key-mobile").kind("user").name("Mobile App").apply {
            secureUserInfoManager.email?.let { userEmail ->
                set("email", userEmail)
            }
        }.build()

        // A start timeout of 0 lets init return without waiting for flag values to load.
        client = LDClient.init(application, ldConfig, ldContext, 0)
    }

    fun close() {
        client?.close()
    }
}
