/*
 * Tracks whether the default network is connected and exposes that state as a Flowable and as a
 * synchronous check. A BehaviorSubject starts at a value taken from the active network when the
 * object is built. The default network callbacks then push true on onAvailable and false on
 * onLost, so subscribers always get the latest state first.
 */
package com.brivivel.sydera.logic

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

@ApplicationScope
class NetworkStateRepository(connectivityManager: ConnectivityManager) :
        ConnectivityManager.NetworkCallback() {

    private val activeNetwork = connectivityManager.activeNetwork

    private val activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

    /**
     * A missing active network or unreadable capabilities counts as connected. The value is false
     * only when capabilities are present and lack internet access.
     */
    private val isConnected = activeNetworkCapabilities == null || activeNetworkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

    /**
     * The subject replays the most recent value to each new subscriber.
     */
    private val connectionSubject = BehaviorSubject.createDefault(isConnected)

    init {
        try {
            // If registration throws, the error is swallowed and the subject keeps its initial
            // value for good.
            connectivityManager.registerDefaultNetworkCallback(this)
        } catch (ex: Exception) {
            //ignore
        }
    }

    val networkConnectedFlowable: Flowable<Boolean>
        get() = connectionSubject.toFlowable(BackpressureStrategy.LATEST)

    // Unknown state counts as connected; only an explicit loss reports false
    fun isConnected(): Boolean = connectionSubject.value != false

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Any network becoming available sets the state to true, whether or not it has internet
        // capability.
        connectionSubject.onNext(true)
        Timber.d("Network is available")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // Losing the default network sets false until the next onAvailable.
        connectionSubject.onNext(false)
        Timber.d("Network lost")
    }
}
