/*
 * Base for the journey row holders: each subtype binds one kind of row, and create picks the
 * subtype from the binding's class. The two click listeners are lateinit fields that must be set
 * on a holder before any of its views invoke them; reading one earlier throws
 * UninitializedPropertyAccessException. The top-level getFormFactorIcon maps a form factor's code
 * to a drawable.
 */
package com.brivivel.sydera.views.contactless.journeys.list

import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsCompleteOneTapBinding
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsCompleteTwoTapBinding
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsIncompleteBinding
import com.brivivel.sydera.databinding.ItemContactlessJourneyDetailsRefundedBinding
import com.brivivel.sydera.model.contactless.FormFactor
import com.brivivel.sydera.model.contactless.FormFactorType
import com.brivivel.sydera.utils.getPriceString
import com.brivivel.sydera.views.contactless.uimodel.JourneyItemUIModel
import androidx.viewbinding.ViewBinding

sealed class JourneyDetailsViewHolder(view: View): RecyclerView.ViewHolder(view) {

    lateinit var onIncompleteGeneralInformationClickListener: () -> Unit
    lateinit var onRefundGeneralInformationClickListener: () -> Unit

    abstract fun bind(journey: JourneyItemUIModel)

    /**
     * Formats journeyCharge with the row's own context, so any subtype can call it from bind.
     */
    fun getPriceText(journey: JourneyItemUIModel): String = journey.journeyCharge.getPriceString(itemView.context)

    companion object {
        // Maps each of the four binding classes to its holder; any other binding throws, so a new
        // row layout also needs a branch here.
        fun create(binding: ViewBinding) =
            when(binding) {
                is ItemContactlessJourneyDetailsCompleteOneTapBinding -> Complete1TapJourneyDetailsViewHolder(binding)
                is ItemContactlessJourneyDetailsCompleteTwoTapBinding -> Complete2TapJourneyDetailsViewHolder(binding)
                is ItemContactlessJourneyDetailsIncompleteBinding -> IncompleteJourneyDetailsViewHolder(binding)
                is ItemContactlessJourneyDetailsRefundedBinding -> RefundedJourneyDetailsViewHolder(binding)
                else -> throw RuntimeException("Unknown view binding type $binding")
            }
    }
}


@DrawableRes
fun FormFactor.getFormFactorIcon(): Int {
    // Matches on the raw code, not on the enum; any code other than card, watch or mobile phone,
    // including a new one, gets the unknown icon.
    return when(this.code) {
        FormFactorType.CARD.code -> R.drawable.ic_journeys_formfactor_card
        FormFactorType.WATCH.code -> R.drawable.ic_journeys_formfactor_watch
        FormFactorType.MOBILE_PHONE.code -> R.drawable.ic_journeys_formfactor_mobile_contactless
        else -> R.drawable.ic_journeys_formfactor_unknown
    }
}
