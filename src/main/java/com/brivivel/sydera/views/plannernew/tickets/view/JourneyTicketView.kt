/*
 * Builds one ticket card, either for a Brivivel ticket group or for the legs run by other
 * operators, and fills it through a view binding inflated into the card. For Brivivel tickets it
 * matches each service to its itinerary leg for the route list and shows the lowest channel price.
 * When the ticket mix calls for it, it also reveals a tappable price breakdown whose rows are
 * grouped by passenger class and price. The toggle, the chevron animation and the accessibility
 * text all read the breakdown container's visibility as their shared state, so changing that
 * visibility elsewhere changes what they do.
 */
package com.brivivel.sydera.views.plannernew.tickets.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.brivivel.core.model.tickets.PassengerClass
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewJourneyTicketBinding
import com.brivivel.sydera.model.itinerary.Service
import com.brivivel.sydera.model.planner.Itinerary
import com.brivivel.sydera.model.planner.Leg
import com.brivivel.sydera.model.planner.Mode
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.model.tickets.TicketGroup
import com.brivivel.sydera.utils.collapse
import com.brivivel.sydera.utils.expand
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.rotateFrom0ToMinus180
import com.brivivel.sydera.utils.rotateFromMinus180To0
import com.brivivel.sydera.utils.visible

/**
 * Card for one ticket option. Filled by either setBrivivelTicketsInfo or setOtherTicketsInfo,
 * which style it differently.
 */
class JourneyTicketView(context: Context) : MaterialCardView(context) {

   /**
    * Inflated with attachToParent true, so the layout becomes this card's child and every method
    * below reaches its views through this binding.
    */
   private val binding: ViewJourneyTicketBinding = ViewJourneyTicketBinding
      .inflate(LayoutInflater.from(context), this, true)

   fun setBrivivelTicketsInfo(
      ticketGroup: Pair<List<Service>, TicketGroup>,
      itinerary: Itinerary,
      searchedPassengerClassFilters: PassengerClassFilters
   ) {
      binding.apply {
         // One row per service, in the group's order. A service is matched to the first leg whose
         // brivivelService equals it, and with no match both route ends are blank strings. A null
         // service gives an empty service number, which still counts as a number in the check
         // below.
         val serviceList = ticketGroup.first.map { service ->
            val leg: Leg? = itinerary.legs?.firstOrNull { it.brivivelService == service }
            ServiceData(
               serviceNumber = service?.serviceNumber ?: "",
               from = leg?.from?.name ?: "",
               to = leg?.to?.name ?: "",
            )
         }
         // With an empty list the adapter is left unset, so the list keeps whatever adapter it had
         // before.
         if (serviceList.isNotEmpty()) {
            serviceListRv.adapter = ServiceListAdapter(serviceList, true)
         }

         // Shows the number only when at most one distinct non-null number exists; for example,
         // two rows numbered "12" show "12", while "12" and "15" show the not-applicable text.
         serviceNumberText.text = if (serviceList.hasSingleServiceNumber()) {
            serviceList.firstOrNull()?.serviceNumber ?: ""
         } else {
            context.getString(R.string.planNewServiceNumberNotApplicable)
         }

         val selectedGroup = ticketGroup.second
         ticketTypeText.text = selectedGroup.ticketName.orEmpty()
         // Formats the lowest total across the sales channel groups, or 0 when there are none.
         ticketsPrice.text = context
            .getString(R.string.amount, getLowestTotalPrice(selectedGroup))

         validityText.text =
            selectedGroup.ticketValidityDescription.orEmpty()

         operatorNameText.text = context.getString(R.string.brivivel)

         val tickets = selectedGroup.tickets?.ticket
         // True when an Adult ticket is present and the set of ticket classes differs from the
         // searched classes; for example, a search for Adult and Child answered with only Adult
         // tickets compares {Adult} against {Adult, Child}, which gives true.
         val isMixedTicket = tickets
            ?.map { it.ticketPassengerClass }
            ?.toSet().orEmpty().let { classes ->
               classes.contains(PassengerClass.Code.Adult) && classes != searchedPassengerClassFilters.map.keys.toSet()
            }
         // Several tickets without a group ticket, a passenger mix that differs from the search,
         // or a single group ticket all get the price breakdown
         if ((tickets?.size ?: 0) > 1 &&
            tickets?.none { it.ticketPassengerClass == PassengerClass.Code.Group } == true ||
            isMixedTicket
         ) {
            // Because && binds tighter than ||, this branch runs either for more than one ticket
            // with no Group ticket, or for any mixed ticket whatever the count.
            showTicketNotAvailable(isMixedTicket)
         } else if (tickets?.firstOrNull()?.passengerClassString?.equals(
               PassengerClass.Code.Group.toString(), true
            ) == true
         ) {
            // Reached when the first ticket's class string matches Group, ignoring case.
            // isMixedTicket is false here, otherwise the first branch would have run, so the
            // not-available card stays hidden.
            showTicketNotAvailable(isMixedTicket)
         }

         // Counts identical (passenger label, price text) pairs, so three Adult tickets at one
         // price become one row with count 3, while two Adults at different prices become two
         // rows. These rows are added even when no breakdown toggle was shown.
         val pricesMapped = (tickets ?: emptyList()).map {
            val passenger = it.ticketPassengerClass?.toString(context)
            val price = it.ticketPrice.getPriceString(context)
            Pair(passenger, price)
         }.groupingBy { it }
            .eachCount()
         // Each call appends rows, and nothing in this class removes them, so filling the same
         // card a second time adds to the old rows.
         pricesMapped.forEach {
            addPriceBreakdown(
               it.key.first,
               it.key.second,
               it.value
            )
         }
      }
   }

   /**
    * Lists every leg that is neither walking nor run by Brivivel.
    */
   fun setOtherTicketsInfo(itinerary: Itinerary) {
      binding.apply {
         // Walking legs and Brivivel legs are dropped. A null legs list leaves otherServices null,
         // which gives the not-applicable number below rather than an empty one.
         val otherServices = itinerary.legs?.filter { it.mode != Mode.WALK && !it.isBrivivelLeg }
            ?.map {
               ServiceData(
                  serviceNumber = it.serviceNumber,
                  from = it.from?.name,
                  to = it.to?.name,
                  agency = it.agency?.name
               )
            }
         if (!otherServices.isNullOrEmpty()) {
            serviceListRv.adapter = ServiceListAdapter(otherServices, false)
         }
         // An empty list passes this check and shows an empty number, since firstOrNull returns
         // null.
         serviceNumberText.text = if (otherServices != null && otherServices.hasSingleServiceNumber()) {
            otherServices.firstOrNull()?.serviceNumber ?: ""
         } else {
            context.getString(R.string.planNewServiceNumberNotApplicable)
         }

         ticketTypeText.text = context.getString(R.string.planNewTicketPriceVaries)

         // No single price applies to other operators, so the price is hidden and the price area,
         // stroke and icon background take the other-operator colour.
         ticketsPrice.gone()
         operatorNameText.text = context.getString(R.string.ticketOperatorOtherOperators)
         validityText.text = context.getString(R.string.ticketPriceDisclaimer)
         val bgColor = ContextCompat.getColor(context, R.color.tickets_other_operator)
         priceLayout.setCardBackgroundColor(bgColor)
         stroke.setStrokeColor(bgColor)
         iconBg.setBackgroundColor(bgColor)
         serviceNumberText.setTextColor(
            ContextCompat.getColor(context, R.color.tickets_other_operator_text)
         )
      }
   }

   /**
    * Null numbers are skipped, so an empty list, or one holding only nulls, also counts as single.
    */
   private fun List<ServiceData>.hasSingleServiceNumber(): Boolean = mapNotNull {
      it.serviceNumber
   }.toSet().size <= 1

   /**
    * Starts with the breakdown collapsed, swaps in the error chevron and shows the toggle row; the
    * not-available card appears only for a mixed ticket.
    */
   private fun showTicketNotAvailable(isMixedTicket: Boolean) {
      binding.apply {
         priceBreakdownContainer.visibility = View.GONE
         chevronImageView.setImageResource(R.drawable.ic_price_breakdown_error)
         priceBreakdownLayout.visible()
         priceBreakdownLayout.setOnClickListener {
            this@JourneyTicketView.onPriceBreakdownClicked()
         }
         priceBreakdownLayout.setAccessibilityDelegate(
            object : AccessibilityDelegate() {
               override fun onInitializeAccessibilityNodeInfo(
                  host: View, info: AccessibilityNodeInfo
               ) {
                  super.onInitializeAccessibilityNodeInfo(host, info)
                  // Read each time node info is built, so the description follows the current
                  // expanded or collapsed state.
                  info.contentDescription = if (priceBreakdownContainer.visibility == View.VISIBLE) {
                     context.getString(R.string.brivivelPlannerTicketBreakdownShown)
                  } else {
                     context.getString(R.string.brivivelPlannerTicketBreakdownHidden)
                  }
               }
            })

         ticketNotAvailableForPassengerCard.isVisible = isMixedTicket
      }
   }

   private fun onPriceBreakdownClicked() {
      binding.apply {
         // The container's visibility decides the direction. Collapsing rotates the chevron back
         // to 0 and expanding rotates it to -180, and each announces the new state.
         if (priceBreakdownContainer.visibility == View.VISIBLE) {
            priceBreakdownContainer.collapse()
            chevronImageView.rotateFromMinus180To0()
            announceForAccessibility(
               context.getString(R.string.brivivelPlannerTicketBreakdownHidden)
            )
         } else {
            priceBreakdownContainer.expand()
            chevronImageView.rotateFrom0ToMinus180()
            announceForAccessibility(
               context.getString(R.string.brivivelPlannerTicketBreakdownShown)
            )
            // Only after expanding does the toggle row send an accessibility-focused event.
            setAccessibility()
         }
      }
   }

   private fun setAccessibility() {
      binding.priceBreakdownLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
   }

   private fun addPriceBreakdown(
      passengerType: String?,
      price: String?,
      amount: Int
   ) {
      val view = JPPriceBreakdownSingleView(context).apply {
         setUp(passengerType, price, amount)
         // Sized to its content and aligned to the end of the breakdown container.
         layoutParams = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
         ).also {
            it.gravity = Gravity.END
         }
      }
      binding.priceBreakdownContainer.addView(view)
   }

   private fun getLowestTotalPrice(ticketGroup: TicketGroup): Float {
      // Either nullable level being null, or the list being empty, gives 0f. Otherwise it takes
      // the smallest totalPrice; for example, 12.5 and 9.0 give 9.0.
      return ticketGroup.fulfilmentSalesChannelsGroupsList?.fulfilmentSalesChannelsGroupsList?.minOfOrNull {
         it.totalPrice
      } ?: 0f
   }

}
