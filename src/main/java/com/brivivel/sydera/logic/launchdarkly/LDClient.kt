/*
 * Wraps the flag SDK client. initClient creates it from the mobile key and a context from
 * LDContextProvider, and currentContext re-identifies it with a rebuilt context. The client stays
 * null until initClient runs, and close and currentContext do nothing in that state.
 */
package com.brivivel.sydera.logic.launchdarkly

import com.launchdarkly.sdk.android.LDConfig
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import io.reactivex.Completable

@ApplicationScope
class LDClient(
    private val application: SCApplication, private val contextProvider: LDContextProvider
) {

    var client: com.launchdarkly.sdk.android.LDClient? = null
        private set

    fun close() {
        client?.close()
    }

    fun initClient() {
        val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
            .mobileKey(application.launchDarklyKey)
            .build()

        client = com.launchdarkly.sdk.android.LDClient.init(
            application,
            config,
            contextProvider.buildContext(),
            0
        )
    }

    fun currentContext(): Completable {
        val info = contextProvider.buildContext()
        return client?.let { Completable.fromFuture(it.identify(info)) } ?: Completable.complete()
    }
}
