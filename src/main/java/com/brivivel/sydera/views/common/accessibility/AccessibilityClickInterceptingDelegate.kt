/*
 * A view accessibility delegate that takes over click actions and passes them to an optional
 * listener, while every other action gets the default handling.
 */
package com.brivivel.sydera.views.common.accessibility

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class AccessibilityClickInterceptingDelegate(
    private val listener: AccessibilityEventListener?
) : View.AccessibilityDelegate() {

    // Click actions are consumed here and handed to the listener instead of the view.
    override fun performAccessibilityAction(host: View, action: Int, arguments: Bundle?): Boolean {

        // True is returned even when the listener is null, so the host's own click never runs for
        // an accessibility click.
        return if (action == AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.id) {
            listener?.onClick()
            true
        } else super.performAccessibilityAction(host, action, arguments)
    }

    interface AccessibilityEventListener {
        fun onClick()
    }

    companion object
}
