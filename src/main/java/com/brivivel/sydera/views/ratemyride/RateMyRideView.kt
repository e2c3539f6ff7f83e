/*
 * View contract the rate-my-ride presenter uses to show the user's first name.
 */
package com.brivivel.sydera.views.ratemyride

import com.brivivel.sydera.basemvp.BaseView

interface RateMyRideView : BaseView {
    fun setUserName(name: String)
}
