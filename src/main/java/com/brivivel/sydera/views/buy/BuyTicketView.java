/*
 * Callbacks that a buy-ticket screen implements on top of the filter view: loading indicator,
 * location and selected ticket display, empty state, zone map button and ticket selection.
 */
package com.brivivel.sydera.views.buy;

import com.brivivel.sydera.views.common.filters.FilterItem;
import com.brivivel.sydera.views.common.filters.FilterView;

import org.jetbrains.annotations.NotNull;

public interface BuyTicketView extends FilterView {
    void hideLoading();

    void setLocation(@NotNull String locationCode, @NotNull String locationName);

    void setSelectedTicket(@NotNull FilterItem filterItem, @NotNull String ticketGroupName, @NotNull String ticketPassengerClass);

    /**
     * Unlike the other text methods, zoneMapUrl here carries no not-null annotation.
     */
    void setUpZoneMapButton(String zoneMapUrl);

    void showLoading();

    void showNoTickets();

    void openZoneMap(String zoneMapUrl);

    void showTicketSelection();
}
