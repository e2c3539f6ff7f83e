package com.brivivel.sydera.views.account.signin

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.brivivel.sydera.SCApplication
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.Proxy

/** The account tests' common start: the device online, and a sign-in through the login screen's presenter. */
object SignedIn {

    class View : LoginContract.LoginView {
        val states = ArrayList<LoginContract.LoginViewState>()
        override fun setUpToolbar() {}
        override fun setViewState(state: LoginContract.LoginViewState) { states.add(state) }
        override fun navigateToCreateSocialAccount(signInMethod: String) {}
        override fun setLoading(loading: Boolean) {}
        override fun setLoginBtnEnabled(btnEnabled: Boolean) {}
        override fun startSignIn(intent: Intent) {}
    }

    fun online(app: SCApplication) {
        // Android starts the manifest's FacebookInitProvider; its background fetches are kept off the network.
        FacebookSdk.setExecutor { }
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun signIn(presenter: LoginPresenter, password: String = "Rider-Pass-1"): View {
        val view = View()
        presenter.bindView(view, null)
        presenter.signInWithEmailAndPassword("rider@example.test", password, null)
        await { view.states.isNotEmpty() }
        return view
    }

    /** Signs the test rider in through the graph's authentication use case, without a login screen. */
    fun authenticate(app: SCApplication) {
        LoginPresenter(app).authenticationUserUseCase.authenticateUser("rider@example.test", "Rider-Pass-1").blockingGet()
    }

    /** A view of type [V] that records each call's name and arguments in [shown] (locked: presenters call some from other threads). */
    inline fun <reified V> recorder(shown: MutableList<Pair<String, List<Any?>>>): V =
        Proxy.newProxyInstance(SignedIn::class.java.classLoader, arrayOf(V::class.java)) { _, method, args ->
            synchronized(shown) { shown.add(method.name to (args?.toList() ?: emptyList())) }; null
        } as V

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main looper until [shown] holds a call of [name], for at most eight seconds; clears [shown], gives that call's
     * arguments. [shown] is read under its lock, which the views that record in it from other threads take.
     */
    fun awaitCall(shown: MutableList<Pair<String, List<Any?>>>, name: String): List<Any?> {
        val until = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(shown) { shown.firstOrNull { it.first == name }?.let { shown.clear(); return it.second } }
            Thread.sleep(50)
        }
        throw AssertionError("no $name; shown: ${synchronized(shown) { shown.map { it.first } }}")
    }
}
