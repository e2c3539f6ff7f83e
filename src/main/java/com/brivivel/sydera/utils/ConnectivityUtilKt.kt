/*
 * Reports online only when the active network has both internet and not-restricted capabilities. A
 * missing service, no active network or no capabilities all give false.
 */
package com.brivivel.sydera.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun isNetworkOnline(context: Context): Boolean {
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { cm ->
        cm.getNetworkCapabilities(cm.activeNetwork)?.let {
            return it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && it.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
            )
        }
    }
    return false
}
