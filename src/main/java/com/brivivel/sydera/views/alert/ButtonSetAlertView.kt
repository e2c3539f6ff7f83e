/*
 * A compound view that switches between an "alert set" layout and a "set alert" layout, driven by
 * a Boolean observable property from a SetAlertAllowedCondition. onFinishInflate builds the child
 * views, setUp stores the listener and registers this view as an observer of the condition's
 * enabled property, and update swaps the visible layout on each change. Tapping the set layout
 * asks the listener to flip the alert, and tapping the unset layout opens the condition's
 * settings. Detaching from the window removes the observer.
 */
package com.brivivel.sydera.views.alert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.framework.BaseObservableProperty
import com.brivivel.sydera.utils.framework.ObservableProperty
import com.brivivel.sydera.views.common.component.SCTextView

class ButtonSetAlertView : LinearLayout, ObservableProperty.Observer<Boolean> {
    /**
     * Guards onFinishInflate so the child layout is inflated and looked up only once.
     */
    private var inflated = false
    private var listener: AlertButtonListener? = null
    private var allowedCondition: SetAlertAllowedCondition? = null

    private var alertSetLayout: RelativeLayout? = null
    private var alertUnsetLayout: LinearLayout? = null
    var alertText: SCTextView? = null
    private var conditionText: SCTextView? = null
    /**
     * Last state passed to setUpUIWhenAlertSet; onAlertToggled reads it to request the opposite
     * state.
     */
    private var alertSet = false

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?) : super(context)

    public override fun onFinishInflate() {
        if (!inflated) {
            inflated = true

            val inflater = context

            // Inflating with this as the root adds the icon layout as children, so the
            // findViewById calls below search it.
            inflate(inflater, R.layout.view_alert_set_icon, this)
            alertSetLayout = this.findViewById(R.id.alert_set) as RelativeLayout?
            alertSetLayout?.setOnClickListener { onToggleClick(it) }

            alertUnsetLayout = this.findViewById(R.id.alert_unset) as LinearLayout?
            alertUnsetLayout?.setOnClickListener { onSetAlertClick(it) }

            alertText = this.findViewById<SCTextView?>(R.id.alert_text)
            conditionText = this.findViewById(R.id.condition_text)
        }

        super.onFinishInflate()
    }

    /**
     * Call this after inflation; if update fires while the layouts are still null, the null-safe
     * calls change no visibility.
     */
    fun setUp(listener: AlertButtonListener?, allowedCondition: SetAlertAllowedCondition) {
        this.listener = listener
        this.allowedCondition = allowedCondition
        allowedCondition.getEnabledProperty().addObserver(this, BaseObservableProperty.Option.InitialValue)
    }

    /**
     * A true value shows the listener's message, or leaves the text unchanged when no listener is
     * set; false restores the default text.
     */
    fun setUpUIWhenAlertSet(aIsAlertSet: Boolean) {
        alertSet = aIsAlertSet

        if (aIsAlertSet) {
            if (listener != null) {
                alertText?.text = listener?.alertMessage
            }
        } else {
            setDefaultAlertText()
        }
    }

    private fun onSetAlertClick(view: View) {
        onSetAlertClicked()
    }

    private fun onToggleClick(view: View) {
        onAlertToggled()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing re-registers on reattach, so setUp must run again for a reattached view to
        // follow the property.
        stopObserving()
    }

    /**
     * For example, with alertSet false a tap sends onAlertChanged(true); alertSet itself changes
     * only through setUpUIWhenAlertSet, so repeated taps before that send the same value.
     */
    private fun onAlertToggled() {
        if (!alertSet) {
            listener?.onAlertChanged(true)
        } else {
            listener?.onAlertChanged(false)
        }
    }

    private fun onSetAlertClicked() {
        allowedCondition?.openSettings(context)
    }

    // Defaults the text to say "set alert"
    private fun setDefaultAlertText() {
        alertText?.setText(R.string.set_alert)
    }

    /**
     * Only an explicit true shows the set layout; null and false both show the unset layout, with
     * the condition's disabled message filled in first.
     */
    override fun update(
        property: ObservableProperty<Boolean>?,
        newValue: Boolean?,
        oldValue: Boolean?
    ) {

        if (newValue != null && newValue) {
            alertSetLayout?.setVisibility(View.VISIBLE)
            alertUnsetLayout?.setVisibility(View.GONE)
        } else {
            allowedCondition?.let { setCondition ->
                conditionText?.text = setCondition.getDisabledMessage(context)
            }

            alertSetLayout?.setVisibility(View.GONE)
            alertUnsetLayout?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Before setUp has run, allowedCondition is null and this does nothing.
     */
    fun stopObserving() {
        allowedCondition?.getEnabledProperty()?.deleteObserver(this)
    }

    interface AlertButtonListener {
        val alertMessage: String
        fun onAlertChanged(isSet: Boolean)
    }
}
