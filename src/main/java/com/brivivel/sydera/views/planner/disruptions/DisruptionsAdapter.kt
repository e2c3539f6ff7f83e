/*
 * Lists disruption situations as RecyclerView cards. bind fills the title, HTML summary, HTML
 * description, validity period and update time for each holder. It then collapses the description
 * and resets the toggle label, because a reused holder may still be expanded from another item.
 * The read-more button flips the description's visibility and swaps its underlined label, and it
 * is hidden when the description has no text once HTML is stripped. Dates are formatted with
 * DateUtils patterns and placed into string resources.
 */
package com.brivivel.sydera.views.planner.disruptions

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivivel.core.utils.DateUtils
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ItemDisruptionsInfoBinding
import com.brivivel.sydera.model.itinerary.Situation
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.isVisible
import com.brivivel.sydera.utils.visible
import com.brivivel.sydera.utils.visibleOrGone

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date

class DisruptionsAdapter(
    private val context: Context,
    private val situations: List<Situation>,
) : RecyclerView.Adapter<DisruptionsAdapter.DisruptionItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DisruptionItemViewHolder {
        // attachToParent is false because the RecyclerView attaches each item view itself.
        val itemBinding = ItemDisruptionsInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DisruptionItemViewHolder(itemBinding)
    }

    override fun getItemCount() = situations.size

    override fun onBindViewHolder(
        holder: DisruptionItemViewHolder,
        position: Int,
    ) {
        holder.bind(situations[position])
    }

    /**
     * The holder is inner so it can use the adapter's context to load strings.
     */
    inner class DisruptionItemViewHolder(
        val binding: ItemDisruptionsInfoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onReadMoreClick(view: View) {
            toggleDescription()
        }

        private fun toggleDescription() {
            with(binding) {
                // The description's visibility is the only toggle state; visible means collapse
                // and offer the show-description label, otherwise expand.
                if (situationDescription.isVisible) {
                    val title = SpannableString(context.getString(R.string.situation_show_description))
                    // Underlines the whole label, from index 0 to its length.
                    title.setSpan(UnderlineSpan(), 0, title.length, 0)
                    readMoreButton.text = title

                    situationDescription.gone()
                } else {
                    val title = SpannableString(context.getString(R.string.situation_show_details))
                    title.setSpan(UnderlineSpan(), 0, title.length, 0)
                    readMoreButton.text = title

                    situationDescription.visible()
                }
            }
        }

        fun bind(situation: Situation) {
            with(binding) {
                binding.disruptionNameText.text = situation.title
                // A null summary becomes an empty HTML string, which gives empty text.
                binding.situationSummary.text = Html.fromHtml(situation.summary.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
                // A null description gives empty text; trimming newlines drops the breaks left by
                // block tags.
                binding.situationDescription.text =
                    situation.description
                        .orEmpty()
                        .trim()
                        .let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }
                        .trim('\n')
                binding.situationValidityPeriod.text = formatValidityPeriod(situation.validityPeriods).orEmpty()
                binding.situationUpdateTime.text = formatUpdateTime(situation.updateTime).orEmpty()
                // Setting the listener on each bind replaces the one left by the holder's previous
                // item.
                readMoreButton.setOnClickListener(this@DisruptionItemViewHolder::onReadMoreClick)
                situationDescription.gone()
                val title = SpannableString(context.getString(R.string.situation_show_description))
                title.setSpan(UnderlineSpan(), 0, title.length, 0)
                readMoreButton.text = title
                // A description made only of markup or whitespace yields no text after conversion
                // and trimming, so the button is hidden.
                binding.readMoreButton.visibleOrGone(
                    Html
                        .fromHtml(situation.description.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
                        .toString()
                        .trim()
                        .isNotEmpty(),
                )
            }
        }

        private fun formatUpdateTime(updateTime: Date?): String? {
            if (updateTime == null) {
                return null
            }

            // The pattern gives the day, short month, two-digit year and 24-hour time.
            val formattedDate = DateUtils().formatDate("d MMM yy, HH:mm", updateTime)

            return context.getString(R.string.disruption_last_updated, formattedDate)
        }

        private fun formatValidityPeriod(validityPeriods: Situation.ValidityPeriods?): String? {
            val validityPeriodList = validityPeriods?.validityPeriodList
            // A null holder, a null list or an empty list all return null, which bind shows as
            // empty text.
            if (validityPeriodList.isNullOrEmpty()) {
                return null
            }

            // Only the first period is shown; a null first entry falls through to return null.
            val period = validityPeriodList[0]

            if (period != null) {
                val startTime = period.startTime?.let { DateUtils().formatDate("d MMM yyyy", it) }

                val endTime = period.endTime?.let { DateUtils().formatDate("d MMM yyyy", it) }

                // An end time about 200 years ahead marks an open-ended period, so only the start is shown
                return if (period.endTime?.let { it.time > Instant.now().plus(73050L, ChronoUnit.DAYS).toEpochMilli() } == true) {
                    // startTime may itself be null here, which bind shows as empty text.
                    startTime
                } else {
                    // If either date is null, it is passed as empty text into the format string.
                    context.getString(R.string.disruption_on_date, startTime.orEmpty(), endTime.orEmpty())
                }
            }

            return null
        }
    }
}
