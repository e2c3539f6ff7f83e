package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Play services Wallet's button.PayButton (play-services-wallet is not served by
 * any registry): a plain clickable view that keeps the options it is initialized with. It draws no
 * Google Pay branding; clicks reach the listener set on it.
 */
public class PayButton extends FrameLayout {
    private ButtonOptions buttonOptions;

    public PayButton(Context context) {
        super(context);
        setClickable(true);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public PayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void initialize(ButtonOptions buttonOptions) {
        this.buttonOptions = buttonOptions;
    }

    public ButtonOptions getButtonOptions() {
        return buttonOptions;
    }
}
