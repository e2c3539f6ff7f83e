/*
 * Overlay that asks whether to remove an applied discount code. The remove button passes the code
 * to the registered listener, and both buttons close the overlay. The code must be set before the
 * view is created, or onViewCreated throws.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydera.views.base.OverlayFragment;

public class RemoveDiscountAlertFragment extends OverlayFragment {

    String discountCode;

    OnRemoveDiscountCodeListener listener;

    public void setOnRemoveDiscountCodeListener(OnRemoveDiscountCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("removeDiscountAlert");
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fails fast when the view is built without a discount code.
        if (discountCode == null) {
            throw new IllegalStateException("Discount code is missing");
        }
    }

    void buttonRemove() {
        // With no listener the code is not reported, but the overlay still closes.
        if (listener != null) {
            listener.onDiscountCodeRemoved(discountCode);
        }
        dismissOverlay();
    }

    void buttonKeep() {
        dismissOverlay();
    }

    public interface OnRemoveDiscountCodeListener {
        void onDiscountCodeRemoved(String discountCode);
    }

}
