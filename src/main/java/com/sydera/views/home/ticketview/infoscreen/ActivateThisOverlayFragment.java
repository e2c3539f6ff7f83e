/*
 * Shows an overlay asking the user to confirm activating a ticket, with a subtitle giving the
 * ticket's validity window. The order item must be handed in through setOrderItem before the view
 * is bound, because updateSubtitle reads it when the subclass wires the views. Each click handler
 * does nothing while the order item or its ticket is null. Activating sends a tag with accepted
 * "true", opens the active ticket screen in its own activity and then closes this overlay;
 * cancelling sends accepted "false" and closes it at once.
 */
package com.sydera.views.home.ticketview.infoscreen;

import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.DatabaseManager;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.OrderItem;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.DateUtils;
import com.sydera.utils.FragmentHelper;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.base.SerializableFragmentBuilder;
import com.sydera.views.base.SingleFragmentNoActionBarActivity_;
import com.sydera.views.buy.ticketsviews.TicketsTermsAndConditionsFragment_;
import com.sydera.views.buy.ticketsviews.active.ActiveTicketFragment_;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ActivateThisOverlayFragment extends OverlayFragment {
    TextView subtitleView;

    DatabaseManager databaseManager;

    OrderItem orderItem;

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Leaves the subtitle as the layout set it when the ticket or either date is missing, since
     * the format string needs both dates.
     */
    void updateSubtitle() {
        if (this.orderItem != null && this.orderItem.getTicket() != null) {
            Date startDate = this.orderItem.getTicket().getStartDate();
            Date endDate = this.orderItem.getTicket().getEndDate();

            if (startDate != null && endDate != null) {
                subtitleView.setText(getString(R.string.able_to_use_this, DateUtils.formatDate(startDate), DateUtils.formatDate(endDate), daysLaterText(this.orderItem.getTicket(), startDate, endDate)));
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        this.appSeeUtils.logScreen("activateTicketAlert");
    }

    /**
     * Builds the last format argument. For weekly tickets it counts the whole days between start
     * and end, truncated: a start at 08:00 and an end at 07:00 seven days later is 6 days 23
     * hours, which gives 6. The leading space separates the suffix from the text before it. Every
     * other category adds an empty string.
     */
    private String daysLaterText(Ticket ticket, Date startDate, Date endDate) {
        if (DurationCategoryCode.WeeklyTicket.equals(ticket.getDurationCategory())) {
            long timeDiff = endDate.getTime() - startDate.getTime();

            long datesDiff = TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS);

            return " " + getResources().getString(R.string.x_days_later, datesDiff);
        } else {
            return "";
        }
    }

    void activateNowTextView() {
        if (this.orderItem != null && this.orderItem.getTicket() != null) {
            getBrivivelTagManager().sendTag("ticketActivationClickEvent", BrivivelTagManager.Tag.builder().ticketUuid(this.orderItem.getTicket().getTicketUuid()).accepted("true").build());

            // The configured builder, not a built fragment, is wrapped in
            // SerializableFragmentBuilder and handed to the activity intent.
            ActiveTicketFragment_.FragmentBuilder_ fragmentBuilder = ActiveTicketFragment_.builder();
            fragmentBuilder.withTicketPosition(-2);
            fragmentBuilder.withTicketUuid(this.orderItem.getOrderItemUuid());

            SingleFragmentNoActionBarActivity_.intentFor(this).fragmentBuilder(new SerializableFragmentBuilder(fragmentBuilder)).startForResult(666);

            // Closing is requested after the activity start; the subclass delays it, so the
            // overlay stays briefly while the new screen opens.
            dismissOverlay2();
        }
    }

    void dismissOverlay2() {
        closeOverlay(false);
    }

    void cancelTextView() {
        if (this.orderItem != null && this.orderItem.getTicket() != null) {
            getBrivivelTagManager().sendTag("ticketActivationClickEvent", BrivivelTagManager.Tag.builder().ticketUuid(this.orderItem.getTicket().getTicketUuid()).accepted("false").build());

            // Cancel passes true to closeOverlay, where the activation path passes false.
            closeOverlay(true);
        }
    }

    /**
     * Opens the terms overlay for the same ticket only when a navigation provider is available;
     * with none, the tap is ignored.
     */
    void termsAndConditionsTextView() {
        if (this.orderItem != null && this.orderItem.getTicket() != null) {
            if (getNavigationProvider() != null) {
                getNavigationProvider().displayOverlayWithAnimation(TicketsTermsAndConditionsFragment_
                        .builder()
                        .ticket(this.orderItem.getTicket())
                        .build(), FragmentHelper.AnimationType.FROM_BOTTOM_TO_TOP);
            }
        }
    }

    // Touches on the main panel are consumed; nothing else happens.
    void mainPanel() {
    }
}
