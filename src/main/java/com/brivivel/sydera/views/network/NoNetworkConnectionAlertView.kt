/*
 * Wraps a dismissible no-connection panel whose visibility is toggled in place while this view
 * itself stays attached. Tapping the message forwards to onPleaseConnectClick, tapping the close
 * icon calls hide, and showMessage replaces the text before showing the panel.
 */
package com.brivivel.sydera.views.network

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.brivivel.sydera.R
import com.brivivel.sydera.views.common.component.SCTextView

class NoNetworkConnectionAlertView : FrameLayout {

    var noConnectionPanel: ViewGroup? = null
    var text: SCTextView? = null
    var closeErrorInfoImageView: ImageView? = null

    var onPleaseConnectClick: OnPleaseConnectClick? = null

    private var initialized = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override fun onFinishInflate() {
        // Guarded so that repeated calls inflate the layout and attach the listeners only once;
        // until it runs, every panel reference is null and show and hide do nothing.
        if (!initialized) {
            initialized = true
            View.inflate(context, R.layout.no_network_connection_alert_view, this)

            noConnectionPanel = findViewById(R.id.noConnectionPanel)
            text = findViewById(R.id.text)
            // The callback is read at click time, so it can be assigned or replaced after
            // inflation.
            text?.setOnClickListener { onPleaseConnectClick?.onClick() }

            closeErrorInfoImageView = findViewById(R.id.closeErrorInfoImageView)
            closeErrorInfoImageView?.setOnClickListener { hide() }
        }
        super.onFinishInflate()
    }

    fun hide() {
        // Returning early when the state already matches skips a redundant visibility write.
        if (noConnectionPanel?.visibility == GONE) {
            return
        }
        noConnectionPanel?.visibility = GONE
    }

    fun show() {
        if (noConnectionPanel?.visibility == VISIBLE) {
            return
        }
        noConnectionPanel?.visibility = VISIBLE
    }

    fun showMessage(message: String?) {
        text?.text = message
        if (noConnectionPanel?.visibility == VISIBLE) {
            return
        }
        noConnectionPanel?.visibility = VISIBLE
    }

    /**
     * Takes a Boolean, so it is an overload beside View.setVisibility(Int), not an override; it
     * toggles the inner panel, not this view.
     */
    fun setVisibility(visible: Boolean) {
        if (visible) {
            show()
        } else {
            hide()
        }
    }


    interface OnPleaseConnectClick {
        fun onClick()
    }

    companion object
}
