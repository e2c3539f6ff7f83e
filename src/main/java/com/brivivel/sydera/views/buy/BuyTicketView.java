package com.brivivel.sydera.views.buy;

import com.brivivel.sydera.views.common.filters.FilterItem;
import com.brivivel.sydera.views.common.filters.FilterView;

import org.jetbrains.annotations.NotNull;

public interface BuyTicketView extends FilterView {
    void hideLoading();

    void setLocation(@NotNull String str, @NotNull String str2);

    /**
     * Both strings and the item are declared not null, so callers must pass empty text rather than
     * null.
     */
    void setSelectedTicket(@NotNull FilterItem filterItem, @NotNull String str, @NotNull String str2);

    /**
     * Unlike the other text methods, the message here carries no not-null annotation.
     */
    void showErrorMessage(String str);

    void showLoading();

    void showNoTickets();

    void showTicketPrice(String str);

    void showTicketSelection();
}
