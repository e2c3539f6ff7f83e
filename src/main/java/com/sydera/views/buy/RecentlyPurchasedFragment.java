/*
 * Shows the customer's recently purchased tickets as swipeable cards in a ViewPager, with previous
 * and next arrows. setupPager must run first, because it creates the adapter and hides the
 * container. loadRecentTickets then asks the inherited cacheTicketManager for the tickets, and
 * showRecentTickets hands them to the adapter. ticketCount, set when tickets arrive, is what the
 * page listener uses to pick the arrows. Add-to-basket clicks on a card are forwarded to the
 * listener set through setAddToBasketListener.
 */
package com.sydera.views.buy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sydera.R;
import com.sydera.model.tickets.GetCustomersRecentMobileTicketsResponse;
import com.sydera.model.tickets.OrderItem;
import com.sydera.model.tickets.Ticket;
import com.sydera.model.tickets.TicketGroup;
import com.sydera.model.tickets.TicketsResponse;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.buy.ticketsviews.AddToBasketListener;
import com.sydera.views.buy.ticketsviews.TicketCardFragment;
import com.sydera.views.buy.ticketsviews.TicketCardFragment_;

import java.util.ArrayList;
import java.util.List;

public class RecentlyPurchasedFragment extends BaseFragmentWithTopBar {

    ViewGroup ticketsContainer;
    ViewPager viewPager;
    ImageView nextArrow;
    ImageView previousArrow;

    AddToBasketListener addToBasketListener;

    private RecentlyPurchasedPagerAdapter pagerAdapter;
    private int ticketCount = 0;

    public void setAddToBasketListener(AddToBasketListener addToBasketListener) {
        this.addToBasketListener = addToBasketListener;
    }

    void setupPager() {
        pagerAdapter = new RecentlyPurchasedPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The margin is in pixels; -60 makes neighbouring pages overlap by 60 pixels.
        viewPager.setPageMargin(-60);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The first page shows only the next arrow, middle pages show both, and the last
                // page only the previous one.
                if (position == 0) {
                    previousArrow.setVisibility(View.GONE);
                    nextArrow.setVisibility(View.VISIBLE);

                } else if (position > 0 && position < ticketCount - 1) {
                    // With ticketCount 3, only page 1 lands here and shows both arrows; page 2
                    // takes the last branch.
                    previousArrow.setVisibility(View.VISIBLE);
                    nextArrow.setVisibility(View.VISIBLE);
                } else if (position == ticketCount - 1) {
                    previousArrow.setVisibility(View.VISIBLE);
                    nextArrow.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Default state is gone, no tickets
        ticketsContainer.setVisibility(View.GONE);
    }

    protected void loadRecentTickets() {
        // Load the customer's recently purchased tickets
        TicketsResponse recentTicketsResponse = cacheTicketManager.getCustomersRecentMobileTickets();
        showRecentTickets(recentTicketsResponse);
    }

    void showRecentTickets(TicketsResponse recentTicketsResponse) {
        // Null means no customer uuid was available, so nothing is shown and the container keeps
        // its current state.
        if (recentTicketsResponse == null) {
            return;
        }
        if (recentTicketsResponse.success()) {
            GetCustomersRecentMobileTicketsResponse ticketResponse = (GetCustomersRecentMobileTicketsResponse) recentTicketsResponse;
            List<OrderItem> orderItems = ticketResponse.getOrderItems();
            List<Ticket> ticketList = new ArrayList<>();
            // Only the ticket of each order item is kept, in the same order.
            if (orderItems != null && orderItems.size() > 0) {
                for (OrderItem orderItem : orderItems) {
                    ticketList.add(orderItem.getTicket());
                }
                if (ticketsContainer != null) {
                    ticketsContainer.setVisibility(View.VISIBLE);

                }

                // pagerAdapter is non-null only after setupPager has run.
                if (pagerAdapter != null) {
                    pagerAdapter.setTicketList(ticketList);
                    pagerAdapter.notifyDataSetChanged();
                }
                // The arrows match page 0: a single ticket needs none, and more tickets need only
                // next. ticketCount is set here before any later page change reads it.
                ticketCount = ticketList.size();
                if (ticketCount == 1) {
                    previousArrow.setVisibility(View.GONE);
                    nextArrow.setVisibility(View.GONE);
                } else {
                    previousArrow.setVisibility(View.GONE);
                    nextArrow.setVisibility(View.VISIBLE);
                }
            } else {
                // A successful but empty answer hides the container.
                if (ticketsContainer != null)
                    ticketsContainer.setVisibility(View.GONE);
            }
        } else {
            // A failed answer leaves the container and the pages as they were.
            showToastResource(R.string.error_network_problem);
        }
    }


    @Override
    public void onPageHidden2() {
        ticketsContainer.setVisibility(View.GONE);
    }


    protected void showNextPage() {
        // ViewPager keeps the index within its pages, so pressing next on the last page stays
        // there.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    protected void showPreviousPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }


    /**
     * Serves one TicketCardFragment per ticket; getCount is 0 until setTicketList is called, and
     * the list passed in is held as given.
     */
    class RecentlyPurchasedPagerAdapter extends FragmentPagerAdapter {

        List<Ticket> tickets;

        public void setTicketList(List<Ticket> tickets) {
            this.tickets = tickets;
        }

        public RecentlyPurchasedPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter's instantiateItem reuses a fragment the fragment manager still
            // holds for this position and calls getItem only otherwise, so setting the ticket and
            // click listener here also reaches reused fragments.
            TicketCardFragment fragment = (TicketCardFragment) super.instantiateItem(container, position);

            // Update the ticket
            fragment.setTicket(tickets.get(position));
            // The wrapper reads addToBasketListener when a click arrives, so a listener set after
            // the card was created is still used.
            fragment.setAddToBasketClickedListener(new AddToBasketListener() {
                @Override
                public void addToBasketWithObserver(Ticket ticket, TicketAddedObserver observer) {
                    addToBasketListener.addToBasketWithObserver(ticket, observer);
                }

                @Override
                public void addToBasket(Ticket ticket, TicketGroup ticketGroup) {
                    addToBasketListener.addToBasket(ticket, ticketGroup);
                }
            });
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Created empty; the ticket is set in instantiateItem.
            return TicketCardFragment_.builder().build();
        }

        @Override
        public int getCount() {
            return tickets != null ? tickets.size() : 0;
        }

    }


}
