package com.brivivel.sydera.logic.launchdarkly

import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.u0_2
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import io.reactivex.Completable

@ApplicationScope
class LDClient(
    private val application: SCApplication, private val contextProvider: LDContextProvider
) {

    /**
     * Stays null until initClient runs; readers must tolerate that.
     */
    var client: u0_2? = null
        private set

    fun close() {
        client?.close()
    }

    fun initClient() {
        val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
            .c(application.launchDarklyKey)
            .a()

        // The last argument is passed as 0 and the context built here is only the initial one;
        // currentContext replaces it later.
        client = u0_2.y0(
            application,
            config,
            contextProvider.buildContext(),
            0
        )
    }

    /**
     * With no client this completes immediately instead of failing, so flag reads still fall
     * through to false.
     */
    fun currentContext(): Completable {
        val info = contextProvider.buildContext()
        return client?.let { Completable.o(it.s0(info)) } ?: Completable.f()
    }
}
