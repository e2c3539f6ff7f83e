/*
 * Shows one saved customer address as a card that accessibility reports as a button. create builds
 * the view and calls onFinishInflate itself, so the layout is inflated and the child views are
 * found before setData runs. setData then shows or hides the nickname, the name line and the
 * default badge depending on which fields the address has.
 */
package com.brivivel.sydera.views.account

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.model.customeraccount.CustomerAddress
import com.brivivel.sydera.views.common.component.SCTextView

class MyAccountAddressesSingleView(context: Context) : FrameLayout(context) {

    /**
     * Set on the first onFinishInflate call, so any later call skips inflating the layout again.
     */
    private var inflated = false

    private var defaultBadge: ViewGroup? = null

    var nickname: SCTextView? = null

    var address: SCTextView? = null

    private var nameView: SCTextView? = null

    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun onFinishInflate() {

        if(!inflated) {
            inflated = true

            View.inflate(context, R.layout.view_my_account_addresses_single, this)

            defaultBadge = findViewById(R.id.defaultBadge)
            nickname = findViewById(R.id.nicknameTextView)
            address = findViewById(R.id.addressTextView)
            nameView = findViewById(R.id.nameTextView)
        }

        super.onFinishInflate()

    }

    companion object {
        fun create(context: Context): MyAccountAddressesSingleView {
            val view = MyAccountAddressesSingleView(context)
            view.onFinishInflate()

            return view
        }
    }

    fun setData(customerAddress: CustomerAddress) {

        val alias = customerAddress.alias
        if (alias != null) {
            nickname?.visibility = View.VISIBLE
            nickname?.text = customerAddress.alias
        } else {
            nickname?.visibility = View.GONE
        }

        // The space is added only after a non-empty first name. First "Ann" with an empty last
        // name gives "Ann " with a trailing space. If both names are empty, name stays empty and
        // the view is hidden.
        var name = ""
        if (!TextUtils.isEmpty(customerAddress.firstName)) {
            name += customerAddress.firstName + " "
        }

        if (!TextUtils.isEmpty(customerAddress.lastName)) {
            name += customerAddress.lastName
        }

        if (!TextUtils.isEmpty(name)) {
            nameView?.text = name
            nameView?.visibility = View.VISIBLE
        } else {
            nameView?.visibility = View.GONE
        }

        address?.text = customerAddress.getFullAddress()

        val default = customerAddress.defaultBillingAddress;
        // Only an explicit true shows the badge; a null or false default-billing flag hides it.
        defaultBadge?.visibility = if (default == true) View.VISIBLE else View.GONE
    }
}
