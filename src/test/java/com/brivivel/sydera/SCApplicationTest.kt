package com.brivivel.sydera

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.views.home.favourites.MyFavouritesPresenter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The application the manifest names builds the Dagger graph and is injected by it. */
@RunWith(RobolectricTestRunner::class)
class SCApplicationTest {

    @Test
    fun theManifestsApplicationIsInjectedByItsGraph() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is SCApplication)
        app as SCApplication
        // Reading a lateinit field the graph left unset throws.
        listOf(
            app.databaseManager, app.secureUserInfoManager, app.brivivelTagManager, app.uiPrefs,
            app.getServerTimeSingleUseCase, app.customerAccountPrefs, app.ldClient, app.favouritesManager,
            app.networkStateRepository, app.conversionListener, app.customerAccountManager, app.appsFlyerLib,
            app.deviceSettingsSharedPrefs, app.activityComponentsBuilder.get(),
        ).forEach { assertNotNull(it) }

        // Application-scoped objects are one instance across the graph's injections.
        val presenter = MyFavouritesPresenter(app)
        app.appComponents.inject(presenter)
        assertSame(app.favouritesManager, presenter.favouritesManager)
    }
}
