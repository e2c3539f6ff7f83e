/*
 * Fills a one-tap journey row: the header with price, form-factor icon and label, at most one cap
 * chip, and the tap-on place and time.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.view.View
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsCompleteOneTapBinding
import com.brivivel.sydera.model.contactless.ContactlessCap
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.contactless.uimodel.JourneyItemUIModel

class Complete1TapJourneyDetailsViewHolder(private val binding: ItemContactlessJourneyDetailsCompleteOneTapBinding) :
    JourneyDetailsViewHolder(binding.root) {

    override fun bind(journey: JourneyItemUIModel) {
        with(binding.headerLine) {
            paymentAmount.text = getPriceText(journey)
            formFactorIcon.setImageResource(journey.formFactor.getFormFactorIcon())
            formFactorLabel.text = journey.formFactor.label
        }

        // Both chips are hidden first because holders are reused, and a row bound earlier may have
        // shown one. Only one can come back, since cap cannot equal both values.
        binding.fareChips.dailyCapped.visibility = View.GONE
        binding.fareChips.weeklyCapped.visibility = View.GONE

        // hasCap is checked as well, so a DAILY cap with hasCap false leaves the chip hidden.
        if (journey.hasCap && journey.cap == ContactlessCap.DAILY) {
            binding.fareChips.dailyCapped.visible()
        }

        if (journey.hasCap && journey.cap == ContactlessCap.WEEKLY) {
            binding.fareChips.weeklyCapped.visible()
        }

        binding.tapOnLocation.text = journey.tapOnLocation
        binding.tapOnTime.text = journey.tapOnTime
    }
}
