/*
 * Shows a dialog with a ticket's or a ticket group's name, validity, left mark colour and terms
 * and conditions, plus a zone map link opened in a Custom Tab. newInstance stores both objects as
 * serializable arguments, onCreateView binds the views and reads the arguments back, and
 * onViewCreated fills the views. When both objects are present the group is used for the display
 * and for the zone map. Attaching the fragment logs an analytics event.
 */
package com.brivivel.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.sydera.R;
import com.brivivel.sydera.model.tickets.TicketGroup;
import com.brivivel.sydera.utils.TicketUtils;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

public class TicketsTermsAndConditionsFragment extends BaseDialogFragment {

  public static String fragmentTag = TicketsTermsAndConditionsFragment.class.getSimpleName();
  View leftMarkView;
  SCTextView titleText;
  SCTextView validityText;
  SCTextView termsText;
  ViewGroup zoneMapContainer;
  View closeButton;

  Ticket ticket;
  TicketGroup ticketGroup;

  /**
   * Either object may be null; they are stored under the keys "ticket" and "ticketGroup", which
   * onCreateView reads back.
   */
  public static TicketsTermsAndConditionsFragment newInstance(Ticket ticket,
      TicketGroup ticketGroup) {
    Bundle args = new Bundle();
    args.putSerializable("ticket", ticket);
    args.putSerializable("ticketGroup", ticketGroup);
    TicketsTermsAndConditionsFragment fragment = new TicketsTermsAndConditionsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Logged on every attach, so a fragment recreated by the system logs the event again.
    analyticsManager.logEvent("mt_terms_and_conditions");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_ticket_terms_and_conditions, container, false);

    titleText = view.findViewById(R.id.title);
    validityText = view.findViewById(R.id.validity);
    termsText = view.findViewById(R.id.terms);
    leftMarkView = view.findViewById(R.id.left_mark_view);
    closeButton = view.findViewById(R.id.done);
    closeButton.setOnClickListener(this::onCloseClicked);
    zoneMapContainer = view.findViewById(R.id.zone_map_container);
    zoneMapContainer.setOnClickListener(this::onZoneMapClicked);

    // Arguments are read here, not in onCreate, so both fields are set before onViewCreated fills in the
    // views.
    Bundle args = getArguments();
    // A missing key leaves the field null; since fragment arguments survive recreation, the fields
    // are restored the same way after a configuration change.
    if (args != null) {
      if (args.containsKey("ticket")) {
        this.ticket = (Ticket) args.getSerializable("ticket");
      }
      if (args.containsKey("ticketGroup")) {
        this.ticketGroup = (TicketGroup) args.getSerializable("ticketGroup");
      }
    }
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The group takes priority over the single ticket; with neither set, the views keep their
    // layout defaults.
    if (ticketGroup != null) {
      titleText.setText(ticketGroup.getTicketName());
      validityText.setText(ticketGroup.getTicketValidityDescription());

      // The colour comes from the duration category of the group's first ticket, so an empty
      // ticket list throws here.
      leftMarkView.setBackgroundResource(TicketUtils.getLeftMarkColor(view.getContext(),
          ticketGroup.getTickets().get(0).getDurationCategory()));
      // The zone map row is shown only when a zone map value exists, so the click that reaches
      // openZoneMap only comes with a destination to append.
      zoneMapContainer.setVisibility(
          TextUtils.isEmpty(ticketGroup.getTicketZoneMap()) ? View.GONE : View.VISIBLE);

      if (!TextUtils.isEmpty(ticketGroup.getTermsAndConditions())) {
        // Html.fromHtml renders the terms markup as styled text; empty terms leave the layout's
        // own text.
        termsText.setText(Html.fromHtml(ticketGroup.getTermsAndConditions()));
      }
    } else if (ticket != null) {
      leftMarkView.setBackgroundResource(TicketUtils.getLeftMarkColor(view.getContext(),
          ticket.getDurationCategory()));
      titleText.setText(ticket.getTicketName());
      validityText.setText(ticket.getTicketValidityDescription());
      zoneMapContainer.setVisibility(
          TextUtils.isEmpty(ticket.getTicketZoneMap()) ? View.GONE : View.VISIBLE);
      if (!TextUtils.isEmpty(ticket.getTicketTermsAndConditions())) {
        termsText.setText(Html.fromHtml(ticket.getTicketTermsAndConditions()));
      }
    }
  }

  private Uri buildZoneMapUri(String destination) {
    // Joins the deep link host string and the destination by plain concatenation, with no
    // separator added between them.
    return Uri.parse(requireContext().getString(R.string.deep_link_host) + destination);
  }

  private void onCloseClicked(View view) {
    closeDialog();
  }

  void closeDialog() {
    dismiss();
  }

  private void onZoneMapClicked(View view) {
    openZoneMap();
  }

  /**
   * The Custom Tab toolbar uses the app's primary colour; the group's zone map is opened first,
   * then the ticket's, and nothing opens when neither is set.
   */
  void openZoneMap() {
    CustomTabsIntent.Builder mCustomTabsIntentBuilder = new CustomTabsIntent.Builder();
    CustomTabColorSchemeParams colorScheme =
        new CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            .build();

    mCustomTabsIntentBuilder.setDefaultColorScheme(colorScheme);

    if (ticketGroup != null) {
      openCustomTab(mCustomTabsIntentBuilder.build(), buildZoneMapUri(ticketGroup.getTicketZoneMap()));
    } else if (ticket != null) {
      openCustomTab(mCustomTabsIntentBuilder.build(), buildZoneMapUri(ticket.getTicketZoneMap()));
    }
  }

  public void openCustomTab(CustomTabsIntent customTabsIntent, Uri uri) {
    // Any exception from launching the tab is caught and shown as an error message instead of
    // ending the screen.
    try {
      customTabsIntent.launchUrl(requireActivity(), uri);
    } catch (Exception e) {
      showError(requireContext().getString(R.string.error_could_not_open_link));
    }
  }
}
