/*
 * Shows either the set-alert button or, while the condition blocks alerts, a hint panel whose text
 * and tap action come from that condition. setUp links in the listener and the condition and
 * starts observing the condition's allowed property. alertSet decides whether a tap asks the
 * listener to set or to clear the alert. The observer is removed when the view is detached.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.utils.framework.BaseObservableProperty;
import com.sydera.utils.framework.ObservableProperty;

/**
 * Button for setting an alert; shows a hint panel instead while setting
 * an alert isn't allowed.
 */
public class ButtonSetAlertView extends LinearLayout implements ObservableProperty.Observer<Boolean> {

    TextView alertText;

    TextView notAllowedText;

    ViewGroup alertPanel;

    ViewGroup alertLocationPanel;

    SCLocationManager locationManager;

    private SetAlertAllowedCondition condition;

    /**
     * Supplies the button text while an alert is set and receives the toggle requests; it may be
     * null, in which case taps do nothing.
     */
    private AlertButtonListener listener;

    public interface AlertButtonListener {
        String getButtonText();
        void onAlertToggled(boolean set);
    }

    /**
     * Changes only through setUpUIWhenAlertSet; a tap does not flip it itself.
     */
    private boolean alertSet = false;

    public ButtonSetAlertView(Context context) {
        super(context);
    }

    public ButtonSetAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonSetAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call this after the child views are bound, because onChanged writes to alertPanel and
     * alertLocationPanel.
     */
    public void setUp(AlertButtonListener listener, SetAlertAllowedCondition condition) {
        this.listener = listener;
        this.condition = condition;
        condition.getAllowed().addObserver(this, BaseObservableProperty.Option.InitialValue);
    }

    @Override
    public void onChanged(ObservableProperty<Boolean> property, Boolean newValue, Boolean oldValue) {
        // This branches on the new value.
        if (newValue) {
            // Show add alert panel
            alertPanel.setVisibility(View.VISIBLE);
            // Hide disable alert panel
            alertLocationPanel.setVisibility(View.GONE);
        } else {
            // Show disable alert panel
            if (condition != null) {
                // The text is read again each time the condition blocks; with an
                // AlertMultiCondition it is the message of the condition that is blocking.
                notAllowedText.setText(condition.getMessage(getContext()));
            }
            // Hide add alert panel
            alertPanel.setVisibility(View.GONE);
            // Show panel
            alertLocationPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The owner calls this after handling a toggle; it stores the state that the next tap uses and
     * switches between the listener's text and the default text.
     */
    public void setUpUIWhenAlertSet(boolean alertSet) {
        this.alertSet = alertSet;
        if (alertSet) {
            if (listener != null) {
                alertText.setText(listener.getButtonText());
            }
        } else {
            setDefaultAlertText();
        }
    }

    private void setDefaultAlertText() {
        alertText.setText(R.string.tell_me_when_to_get_off_the_bus);
    }

    /**
     * Remove the observer.
     */
    public void removeObserver() {
        if (condition != null) {
            condition.getAllowed().removeObserver(this);
        }
    }

    /**
     * When user taps to open location settings to enable location.
     */
    void alertLocationPanel() {
        if (condition != null) {
            condition.openSettings(getContext());
        }
    }

    /**
     * Asks the listener for the opposite of the current state: true when no alert is set, false
     * when one is. The displayed state changes only when setUpUIWhenAlertSet is called afterwards.
     */
    void alertPanel() {
        if (listener != null) {
            if (!alertSet) {
                listener.onAlertToggled(true);
            } else {
                listener.onAlertToggled(false);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the condition from keeping a reference to a detached view; if setUp never ran,
        // condition is null and nothing happens.
        removeObserver();
    }
}
