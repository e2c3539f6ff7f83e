/*
 * Binds a row for an incomplete journey. It shows the incomplete-journey chip wired to the
 * holder's info listener, fills in price, form factor and tap-on place and time, and sets the
 * daily and weekly cap chips from the journey's cap.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.view.View
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsIncompleteBinding
import com.brivivel.sydera.model.contactless.ContactlessCap
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.contactless.uimodel.JourneyItemUIModel

class IncompleteJourneyDetailsViewHolder(
    private val binding: ItemContactlessJourneyDetailsIncompleteBinding
) : JourneyDetailsViewHolder(binding.root) {

    override fun bind(journey: JourneyItemUIModel) {
        // Every view is set on each bind because a recycled holder still shows the last journey's
        // values, which is why both cap chips are also hidden explicitly.
        with(binding.headerLine) {
            with(binding.fareChips.incompleteJourney) {
                visible()
                // The lateinit listener is read at tap time, so it must be assigned before the
                // chip is tapped.
                setGeneralInformationClickListener {
                    onIncompleteGeneralInformationClickListener.invoke()
                }
            }
            paymentAmount.text = getPriceText(journey)
            formFactorIcon.setImageResource(journey.formFactor.getFormFactorIcon())
            formFactorLabel.setText(journey.formFactor.label)
            // A daily or weekly cap chip is shown only when the journey has that cap, else hidden.
            if (journey.hasCap && journey.cap == ContactlessCap.DAILY)
                binding.fareChips.dailyCapped.visible()
            else binding.fareChips.dailyCapped.visibility = View.GONE
            if (journey.hasCap && journey.cap == ContactlessCap.WEEKLY)
                binding.fareChips.weeklyCapped.visible()
            else binding.fareChips.weeklyCapped.visibility = View.GONE
        }
        binding.tapOnLocation.text = journey.tapOnLocation
        binding.tapOnTime.text = journey.tapOnTime
    }
}
