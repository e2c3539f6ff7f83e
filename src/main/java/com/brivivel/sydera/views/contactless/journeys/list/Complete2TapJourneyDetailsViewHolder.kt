/*
 * Fills a two-tap journey row in the same way as the one-tap row, and also shows the tap-off
 * location and time.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.view.View
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsCompleteTwoTapBinding
import com.brivivel.sydera.model.contactless.ContactlessCap
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.contactless.uimodel.JourneyItemUIModel

class Complete2TapJourneyDetailsViewHolder(private val binding: ItemContactlessJourneyDetailsCompleteTwoTapBinding) :
    JourneyDetailsViewHolder(binding.root) {

    override fun bind(journey: JourneyItemUIModel) {
        with(binding.headerLine) {
            paymentAmount.text = getPriceText(journey)
            formFactorIcon.setImageResource(journey.formFactor.getFormFactorIcon())
            formFactorLabel.text = journey.formFactor.label
        }

        // Each chip gets its visibility in both branches, so a reused holder never keeps the
        // previous journey's chip. For example, hasCap true with WEEKLY hides the daily chip and
        // shows the weekly one.
        if (journey.hasCap && journey.cap == ContactlessCap.DAILY) {
            binding.fareChips.dailyCapped.visible()
        } else {
            binding.fareChips.dailyCapped.visibility = View.GONE
        }

        if (journey.hasCap && journey.cap == ContactlessCap.WEEKLY) {
            binding.fareChips.weeklyCapped.visible()
        } else {
            binding.fareChips.weeklyCapped.visibility = View.GONE
        }

        binding.tapOnLocation.text = journey.tapOnLocation
        binding.tapOnTime.text = journey.tapOnTime
        // These are set on every bind, so tap-off fields are always overwritten when the holder is
        // reused.
        binding.tapOffLocation.text = journey.tapOffLocation
        binding.tapOffTime.text = journey.tapOffTime
    }
}
