package com.sydera.views.buy.infoscreens;

import com.sydera.views.base.OverlayFragment;
import com.sydera.views.buy.basket.MyBasketFragment_;

public class ToManyTicketsFragment extends OverlayFragment {

    /**
     * False unless the builder sets it; it decides whether goToBasket opens the basket screen.
     */
    boolean startedFromMyBasket;

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("basketOverflowAlert");
    }

    void onPanelTouched() {
        // Capture the touches to the panel but do nothing. We don't want the touches to be propagated to the underlying activity.
    }

    void dismiss() {
        closeOverlay(true);
    }

    void goToBasket() {
        dismissOverlay();
        // When this overlay was raised from the basket itself, closing it already shows the
        // basket, so no second basket screen is opened.
        if (!startedFromMyBasket) {
            navigationProvider.openFragment(MyBasketFragment_.builder());
        }
    }
}
