/*
 * Shows one group of tickets as a card, sorted by passenger class, and lets the user pick a class,
 * add the chosen ticket to the basket or request the ticket action for the group. onFinishInflate
 * inflates the layout and binds the child views once; create calls it directly for cards built in
 * code, and setupView must run after it because it writes to those views. setupView sorts the
 * group's tickets, resets selectedTicketIndex to 0 and fills the card from the first ticket;
 * picking a class in the selector moves selectedTicketIndex and refreshes price, times, discount
 * and QR state. The QR container and both buttons report through the listener set by
 * setAddToBasketClickedListener, and do nothing while no listener is set.
 */
package com.brivivel.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.core.utils.DateUtils;
import com.brivivel.core.utils.Utils;
import com.brivivel.sydera.R;
import com.brivivel.sydera.model.tickets.TicketExtKt;
import com.brivivel.sydera.model.tickets.TicketGroup;
import com.brivivel.sydera.utils.TextFormatUtils;
import com.brivivel.sydera.utils.TicketUtils;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TicketDetailedCardView extends CardView {

  ProgressBar progressBar;
  View progressOverlay;
  SCTextView ticketNameText;
  SCTextView validityText;
  SCTextView priceText;
  SCTextView passengerClassText;
  SCTextView timesText;
  SCTextView discountText;
  ImageView corporateLogoImage;
  ImageView leftMarkImage;
  View qrContainer;
  ImageView qrIconImage;
  SCTextView selectorLabel;
  ItemSelectLayout passengerClassSelector;
  SCButton addToBasketButton;
  SCButton ticketActionButton;

  TicketGroup ticketGroup;
  AddToBasketListener addToBasketListener;
  /**
   * Index into the group's sorted ticket list of the ticket addToBasket sends; setupView resets it
   * to 0 and selectPassengerClass moves it to the matching ticket.
   */
  int selectedTicketIndex;

  /**
   * This flag is used to determine whether onFinishInflate was already called and there is no need
   * to call it again.
   */
  private boolean inflated = false;

  public TicketDetailedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public TicketDetailedCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TicketDetailedCardView(Context context) {
    super(context);
  }

  /**
   * A card built in code is never inflated from XML, so onFinishInflate is called here by hand to
   * inflate the layout and bind the child views before setupView is used.
   */
  public static TicketDetailedCardView create(Context context) {
    TicketDetailedCardView view = new TicketDetailedCardView(context);
    view.onFinishInflate();
    return view;
  }

  private void onQrContainerClicked(View view) {
    if (addToBasketListener != null) {
      addToBasketListener.onQrInfoClicked();
    }
  }

  /**
   * Checks every ticket against the chosen label without stopping at the first match, so when
   * several tickets share a class the last one wins. Example: sorted classes [A, B, B] with "B"
   * chosen refresh the views twice and end with selectedTicketIndex 2.
   */
  private void selectPassengerClass(String passengerClass) {
    List<Ticket> tickets = ticketGroup.getTickets();
    for (int index = 0; index < tickets.size(); index++) {
      // Compares the same toString form that setupView used to build the selector items, so a
      // chosen label always matches at least one ticket.
      if (tickets.get(index).getTicketPassengerClass().toString().equals(passengerClass)) {
        Ticket ticket = tickets.get(index);
        setTimesTexts(ticket);
        priceText.setText(TextFormatUtils.getPriceString(getContext(), ticket.getTicketPrice()));
        selectedTicketIndex = index;
        setDiscountTextView(index);
        if (ticket.isQrTicket()) {
          qrContainer.setVisibility(View.VISIBLE);
          qrIconImage.setImageResource(R.drawable.ic_qr);
        } else {
          qrContainer.setVisibility(View.GONE);
          qrIconImage.setImageResource(R.drawable.ic_basket);
        }
      }
    }
  }

  private void setDefaultCardViewParams() {
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // The margins and radius are given in dp and converted with Utils.dpToPx before being applied.
    params.setMargins(Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10), Utils.dpToPx(10));
    setLayoutParams(params);
    setRadius(Utils.dpToPx(4));
  }

  /**
   * Shows the trimmed discount-card description of the ticket at position. An empty or null
   * description, or an empty ticket list, hides the view so no earlier discount stays visible;
   * position must be a valid index into the list.
   */
  private void setDiscountTextView(int position) {
    List<Ticket> tickets = ticketGroup.getTickets();
    if (tickets != null && !tickets.isEmpty()) {
      Ticket ticket = tickets.get(position);
      String description = TicketExtKt.getTrimmedTicketDiscountCardDescription(ticket);
      if (!TextUtils.isEmpty(description)) {
        discountText.setText(description);
        discountText.setVisibility(View.VISIBLE);
        return;
      }
    }
    discountText.setVisibility(View.GONE);
  }

  /**
   * Decides the weekend flag from the sum of the two offsets, or from the fixed active duration
   * when neither offset is positive; the value is divided by 60 with integer division and compared
   * with 168. Example: offsets 0 and 10080 give 10080 / 60 = 168, so the flag is true, while a sum
   * of 10079 gives 167 and false.
   */
  private void setLineColor(Ticket ticket) {
    boolean isWeekendTicket;
    int validityFromMidnight = ticket.getStartOffsetFromMidnight();
    int afterFirstUseValidity = ticket.getExpireOffsetFromStart();
    int durationValidity = ticket.getFixedActiveDuration();
    if (validityFromMidnight > 0 || afterFirstUseValidity > 0) {
      isWeekendTicket =
          (validityFromMidnight + afterFirstUseValidity) / 60 >= 168;
    } else {
      isWeekendTicket = durationValidity / 60 >= 168;
    }
    leftMarkImage.setImageResource(TicketUtils.getLeftMarkColor(getContext(), isWeekendTicket));
  }

  /**
   * A null ticket leaves both views unchanged; a non-QR ticket hides the container and also
   * switches its icon to the basket drawable.
   */
  private void setQRCodeImage(Ticket ticket) {
    if (ticket != null) {
      if (ticket.isQrTicket()) {
        qrContainer.setVisibility(View.VISIBLE);
        qrIconImage.setImageResource(R.drawable.ic_qr);
      } else {
        qrContainer.setVisibility(View.GONE);
        qrIconImage.setImageResource(R.drawable.ic_basket);
      }
    }
  }

  /**
   * With no start date the previous times text is kept rather than cleared.
   */
  private void setTimesTexts(Ticket ticket) {
    if (ticket.getStartDate() != null) {
      timesText.setText(DateUtils.ticketTravelDateDescription(getContext(), ticket));
    }
  }

  /**
   * The progress overlay stays visible until the listener calls onTicketAdded on the observer
   * passed with the selected ticket.
   */
  void addToBasket() {
    // The progress overlay is shown only when a listener is set to receive the request.
    if (addToBasketListener != null) {
      setProgressVisible(true);
      addToBasketListener.onAddToBasketClicked(ticketGroup.getTickets().get(selectedTicketIndex),
          new AddToBasketListener.TicketAddedObserver() {
            // The observer holds the card only weakly, so a pending request does not keep the card
            // in memory; if the card is gone when the callback comes, nothing happens.
            WeakReference<TicketDetailedCardView> viewRef = new WeakReference<>(TicketDetailedCardView.this);

            @Override
            public void onTicketAdded() {
              TicketDetailedCardView view = viewRef.get();
              if (view != null) {
                view.setProgressVisible(false);
              }
            }
          });
    }
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      // Inflates the list-card layout as children of this card; every findViewById below and every
      // later call that touches the child views depend on it.
      inflate(getContext(), R.layout.view_ticket_list_card, this);
      setDefaultCardViewParams();
      progressBar = findViewById(R.id.progress_bar);
      progressOverlay = findViewById(R.id.overlay);
      ticketNameText = findViewById(R.id.ticket_name);
      validityText = findViewById(R.id.ticket_validity);
      priceText = findViewById(R.id.ticket_price);
      passengerClassText = findViewById(R.id.passenger_class);
      timesText = findViewById(R.id.times_text);
      discountText = findViewById(R.id.discount);
      leftMarkImage = findViewById(R.id.left_mark);
      qrContainer = findViewById(R.id.qr_container);
      qrContainer.setOnClickListener(this::onQrContainerClicked);
      corporateLogoImage = findViewById(R.id.corporate_logo);
      qrIconImage = findViewById(R.id.qr_icon_image);
      passengerClassSelector = findViewById(R.id.passenger_class_selector);
      selectorLabel = findViewById(R.id.select_label);
      addToBasketButton = findViewById(R.id.add_to_basket_button);
      addToBasketButton.setOnClickListener(this::onAddToBasketButtonClicked);
      ticketActionButton = findViewById(R.id.show_ticket);
      ticketActionButton.setOnClickListener(this::onTicketActionButtonClicked);
    }
    // The super call runs on every invocation, including repeats that skip the setup above.
    super.onFinishInflate();
  }

  /**
   * Passes null as the ticket together with the whole group, so the listener receives the group
   * rather than the selected ticket; both group and listener must be set.
   */
  void onTicketActionRequested() {
    if (ticketGroup != null && addToBasketListener != null) {
      addToBasketListener.onTicketActionClicked(null, ticketGroup);
    }
  }

  public void setAddToBasketClickedListener(AddToBasketListener addToBasketClickedListener) {
    addToBasketListener = addToBasketClickedListener;
  }

  /**
   * Does nothing until onFinishInflate has bound the progress bar and the overlay.
   */
  void setProgressVisible(boolean visible) {
    if (progressBar != null && progressOverlay != null) {
      if (visible) {
        progressBar.setVisibility(View.VISIBLE);
        progressOverlay.setVisibility(View.VISIBLE);
      } else {
        progressBar.setVisibility(View.GONE);
        progressOverlay.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Sets up all views with provided ticket group object.
   *
   * @param ticketGroup object that contains all needed info
   */
  public void setupView(TicketGroup ticketGroup) {
    // Sorts the group's own list in place by the string form of each passenger class, so every
    // index used later (selector, discount, basket) refers to the sorted order; a null passenger
    // class would fail here.
    Collections.sort(ticketGroup.getTickets(),
        (ticket1, ticket2) -> comparePassengerClass(ticket1, ticket2));

    selectedTicketIndex = 0;

    setProgressVisible(false);
    this.ticketGroup = ticketGroup;
    // The first ticket after sorting sets the left mark, the price and the corporate logo; an
    // empty ticket list throws at this point.
    Ticket ticket = ticketGroup.getTickets().get(0);
    setLineColor(ticket);
    ticketNameText.setText(this.ticketGroup.getTicketName());
    String validity = this.ticketGroup.getTicketValidityDescription();
    // The validity text is hidden when empty and shown again when a recycled card gets a value.
    if (TextUtils.isEmpty(validity)) {
      validityText.setVisibility(View.GONE);
    } else {
      validityText.setText(validity);
      validityText.setVisibility(View.VISIBLE);
    }
    priceText.setText(
        TextFormatUtils.getPriceString(getContext(), this.ticketGroup.getTickets().get(0)
            .getTicketPrice()));

    // Collects distinct class labels in list order; since the list is already sorted they come out
    // in ascending order, e.g. [B, A, B] sorted to [A, B, B] gives ["A", "B"].
    List<Ticket> tickets = ticketGroup.getTickets();
    List<String> passengerClasses = new ArrayList<>();
    for (Ticket aTicket : tickets) {
      if (!passengerClasses.contains(aTicket.getTicketPassengerClass().toString())) {
        passengerClasses.add(aTicket.getTicketPassengerClass().toString());
      }
    }

    // With more than one distinct class the selector replaces the plain text, and each choice
    // calls selectPassengerClass with the chosen label.
    if (passengerClasses.size() > 1) {
      passengerClassText.setVisibility(View.GONE);
      passengerClassSelector.setVisibility(View.VISIBLE);
      selectorLabel.setVisibility(View.VISIBLE);
      passengerClassSelector.setItems(passengerClasses.toArray(new String[passengerClasses.size()]));
      passengerClassSelector.setSelectionListener(this::selectPassengerClass);
    } else {
      passengerClassText.setVisibility(View.VISIBLE);
      passengerClassSelector.setVisibility(View.GONE);
      selectorLabel.setVisibility(View.GONE);
      // The single-class text is read from the group, not from a ticket; when the group has no
      // class the text keeps whatever it showed before.
      if (this.ticketGroup.getTicketPassengerClass() != null) {
        passengerClassText.setText(
            String.format(getContext().getString(R.string.booking_configuration_details_passenger_class),
                this.ticketGroup.getTicketPassengerClass().toString()));
      }
    }
    // selectedTicketIndex is 0 here, so times, discount and QR state all come from the first
    // ticket.
    setTimesTexts(ticketGroup.getTickets().get(selectedTicketIndex));

    setDiscountTextView(selectedTicketIndex);

    setQRCodeImage(ticketGroup.getTickets().get(selectedTicketIndex));
    if (ticket.isCorporate()) {
      corporateLogoImage.setVisibility(View.VISIBLE);
      // Glide loads the logo asynchronously into the image view.
      Glide.with(getContext())
          .load(ticket.getCorporateLogo())
          .into(corporateLogoImage);
    } else {
      corporateLogoImage.setVisibility(View.GONE);
    }
  }

  private void onAddToBasketButtonClicked(View view) {
    addToBasket();
  }

  private void onTicketActionButtonClicked(View view) {
    onTicketActionRequested();
  }

  /**
   * Orders tickets by the case-sensitive lexicographic order of their passenger class strings.
   */
  private static int comparePassengerClass(Ticket ticket1, Ticket ticket2) {
    return ticket1.getTicketPassengerClass().toString()
        .compareTo(ticket2.getTicketPassengerClass().toString());
  }
}
