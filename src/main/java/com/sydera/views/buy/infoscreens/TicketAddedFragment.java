package com.sydera.views.buy.infoscreens;

import com.sydera.R;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.buy.basket.MyBasketFragment_;
import com.sydera.views.common.component.SCTextView;

public class TicketAddedFragment extends OverlayFragment {

    /**
     * Stays -1 when the fragment is built without an argument count, so the layout's own title
     * text is kept.
     */
    int numberOfAddedTickets = -1;

    SCTextView title;

    void showAddedTicketsMessage() {
        appSeeUtils.logScreen("ticketAddedAlert");
        // Only a count above one replaces the title; zero, one or the -1 default leave the
        // layout's singular text in place.
        if (numberOfAddedTickets > 1) {
            title.setText(String.format(getString(R.string.tickets_has_been_added), numberOfAddedTickets));
        }
    }

    /**
     * The overlay is dismissed before the basket opens; with no navigation provider it just closes
     * and nothing else happens.
     */
    void goToBasket() {
        dismissOverlay();
        if (getNavigationProvider() != null) {
            getNavigationProvider().openFragment(MyBasketFragment_.builder());
        }
    }

    void dismiss() {
        closeOverlay(true);
    }

    void onPanelTouched() {
        // Capture the touches to the panel but do nothing. We don't want the touches to be propagated to the underlying activity.
    }

}
