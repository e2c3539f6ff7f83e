package com.brivivel.sydera.views.account

import com.brivivel.sydera.OnScreen
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class ExploreAccountTest {
    private lateinit var backend: BackendStandIn
    @Before fun start() { Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }; backend = BackendStandIn.start() }
    @After fun stop() = backend.stop()

    @Test
    fun explore() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { it.printStackTrace() }
        val tab = OnScreen.start(signedIn = true)
        println("TAB: " + OnScreen.texts(OnScreen.roots()))
        println("PASSWORD: '" + com.brivivel.sydera.views.account.signin.LoginPresenter(OnScreen.app).secureUserInfoManager.password + "'")
        OnScreen.drawer(tab, "rider@example.test")
        println("STARTED? " + org.robolectric.Shadows.shadowOf(tab).peekNextStartedActivity() + " dest=" + androidx.navigation.Navigation.findNavController(tab, com.brivivel.sydera.R.id.fragmentContainer).currentDestination)
        try { tab.onMyAccountClicked() } catch (e: Throwable) { e.printStackTrace() }
        println("STARTED2? " + org.robolectric.Shadows.shadowOf(tab).peekNextStartedActivity())
        val menu = OnScreen.follow(tab)
        Thread.sleep(3000); OnScreen.idle()
        println("MENU: " + menu.javaClass.name + " " + OnScreen.texts(OnScreen.roots()))
        OnScreen.find { it.id == com.brivivel.sydera.R.id.paygManagePaymentCard }.first().performClick()
        val cards = OnScreen.follow(menu)
        Thread.sleep(3000); OnScreen.idle()
        println("CARDS: " + cards.javaClass.name + " " + OnScreen.texts(OnScreen.roots()))
    }
}
