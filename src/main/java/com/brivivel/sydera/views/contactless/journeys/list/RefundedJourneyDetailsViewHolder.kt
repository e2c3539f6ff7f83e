/*
 * Fills one refunded journey row from a JourneyItemUIModel: fare, form factor, cap chip, tap-on
 * and tap-off details and the refund chip text. The refund chip's info click is passed on to the
 * listener held by JourneyDetailsViewHolder.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsRefundedBinding
import com.brivivel.sydera.model.contactless.ContactlessCap
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.views.contactless.uimodel.JourneyItemUIModel

class RefundedJourneyDetailsViewHolder(
    private val binding: ItemContactlessJourneyDetailsRefundedBinding
) : JourneyDetailsViewHolder(binding.root) {

    /**
     * Sets every view on each call, so a row that is bound again shows only the new journey's
     * data.
     */
    override fun bind(journey: JourneyItemUIModel) {

        with(binding.headerLine) {

            // The click goes through notifyRefundInfoClicked, which calls the base class listener.
            binding.fareChips.refundApplied.setGeneralInformationClickListener {
               notifyRefundInfoClicked()
            }

            binding.fareChips.refundApplied.visible()

            paymentAmount.text = getPriceText(journey)

            formFactorIcon.setImageResource(journey.formFactor.getFormFactorIcon())

            formFactorLabel.text = journey.formFactor.label

            // show Cap details
            binding.fareChips.dailyCapped.visibility = View.GONE
            // Both chips are hidden first so that a previous binding cannot leave a chip showing;
            // then at most one is shown, because cap holds a single value and hasCap must also be
            // true.
            binding.fareChips.weeklyCapped.visibility = View.GONE
            if (journey.hasCap && journey.cap == ContactlessCap.DAILY) binding.fareChips.dailyCapped.visible()
            if (journey.hasCap && journey.cap == ContactlessCap.WEEKLY) binding.fareChips.weeklyCapped.visible()

            // show tap-on details
            binding.tapOnLocation.text = journey.tapOnLocation
            binding.tapOnTime.text = journey.tapOnTime

            // show tap-off details
            val context = itemView.context
            // A journey with no tap-off has null location and time, so placeholder strings are
            // shown instead.
            binding.tapOffLocation.text = journey.tapOffLocation ?: context.getString(R.string.contactless_journeys_details_tap_off_missing_location)
            binding.tapOffTime.text = journey.tapOffTime ?: context.getString(R.string.contactless_journeys_details_tap_off_missing_time)

            // A null or non-positive refundValue gives a null amount, and the refunded label is
            // then formatted with an empty string and trimmed; a value such as 2.5 is first
            // formatted into the amount string, which is then placed in the label.
            journey.refundValue
                ?.takeIf { it > 0 }
                ?.let {
                    context.getString(R.string.contactless_journeys_refunded_amount, it)
                }
                .let {
                    context.getString(R.string.contactless_journeys_refunded, it ?: "")
                        .trim()
                }
                .let {
                    binding.fareChips.refundApplied.setText(it)
                }


        }

    }

    private fun notifyRefundInfoClicked() {
        onRefundGeneralInformationClickListener()
    }



}
