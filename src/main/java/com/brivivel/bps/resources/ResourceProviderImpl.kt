/*
 * Resolves string resource ids through the injected Android Context.
 */
package com.brivivel.bps.resources

import android.content.Context

class ResourceProviderImpl(
    private val context: Context
) : ResourceProvider {
    override fun getString(resId: Int): String = context.getString(resId)
}
