/*
 * Inflates a ticket card and fills it in for one ticket. setupView binds the texts, clears old
 * breakdown rows and picks which not-available notice shows. setPriceBreakdownText then adds rows
 * to a collapsible price breakdown, which opens and closes when its header is tapped. The
 * remaining public methods attach the logo, click callbacks and the multibuy section.
 */
package com.brivivel.sydera.views.planner.ticket

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.ViewTarget
import com.brivivel.core.model.tickets.Ticket
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ViewTicketToBuyBinding
import com.brivivel.sydera.model.tickets.PassengerClassFilters
import com.brivivel.sydera.utils.collapse
import com.brivivel.sydera.utils.expand
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.utils.rotateFrom0ToMinus180
import com.brivivel.sydera.utils.rotateFromMinus180To0
import com.brivivel.sydera.utils.visible

class TicketToBuyView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
  /**
   * Inflated with attachToParent true, so the layout's views become children of this view when it
   * is constructed.
   */
  private val binding = ViewTicketToBuyBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * The branch follows the container's current visibility: visible means collapse and turn the
   * chevron back to 0, otherwise expand and turn it to -180, each with a matching announcement.
   * Only the expand path sends the accessibility-focus event to the header.
   */
  private fun togglePriceBreakdown() {
    if (binding.priceBreakdownContainer.visibility == View.VISIBLE) {
      binding.priceBreakdownContainer.collapse()
      binding.chevronImageView.rotateFromMinus180To0()
      announceForAccessibility(context.getString(R.string.voice_audio_accessible_hidden_prices))
    } else {
      binding.priceBreakdownContainer.expand()
      binding.chevronImageView.rotateFrom0ToMinus180()
      announceForAccessibility(context.getString(R.string.voice_audio_accessible_showed_prices))
      setAccessibility()
    }
  }


  private fun setAdultFareVisible(isVisible: Boolean) {
    binding.passengerNotAvailableFirst.adultFareInfoIcon.isVisible = isVisible
    binding.passengerNotAvailableFirst.adultFareBackground.isVisible = isVisible
    binding.passengerNotAvailableFirst.adultFareNotificationTextView.isVisible = isVisible
  }

  /**
   * Same three views as above, but in the second notice. setupView and setupPriceBreakdown always
   * set both groups, so no earlier state survives a bind.
   */
  private fun setChildFareVisible(isVisible: Boolean) {
    binding.passengerNotAvailableSecond.adultFareInfoIcon.isVisible = isVisible
    binding.passengerNotAvailableSecond.adultFareBackground.isVisible = isVisible
    binding.passengerNotAvailableSecond.adultFareNotificationTextView.isVisible = isVisible
  }

  /**
   * A null subtitle hides the view, so a subtitle shown on an earlier bind does not stay visible.
   */
  private fun setSubtitle(subtitle: String?) =
    subtitle?.let {
      with(binding.subtitleTextView) {
        text = it.trim()
        isVisible = true
      }
    } ?: run { binding.subtitleTextView.isVisible = false }

  private fun setHeadline(headline: String?) {
    binding.labelSecond.text = headline
  }

  private fun setSummary(summary: String?) {
    binding.detailText.text = summary
  }

  private fun setDescription(description: String?) {
    binding.secondaryButton.text = description
  }

  /**
   * Every bind with a breakdown starts collapsed, with the container gone and the chevron pointing
   * down, so a card left open by an earlier bind does not reopen.
   */
  private fun setupPriceBreakdown(isFromSuggestion: Boolean) {
    binding.priceBreakdownContainer.isGone = true
    binding.chevronImageView.setImageResource(R.drawable.ic_chevron_bottom)
    binding.priceBreakdownLayout.visible()
    binding.priceBreakdownLayout.setOnClickListener { togglePriceBreakdown() }
    // The description is read from the container's visibility each time the node is queried, so it
    // follows the current expanded state.
    binding.priceBreakdownLayout.accessibilityDelegate = object : View.AccessibilityDelegate() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.contentDescription =
          if (binding.priceBreakdownContainer.visibility == View.VISIBLE) {
            context.getString(R.string.voice_audio_accessible_showed_prices)
          } else {
            context.getString(R.string.voice_audio_accessible_hidden_prices)
          }
      }
    }
    // With a breakdown, the second notice follows isFromSuggestion and the first is hidden.
    // setupView does the reverse when there is no breakdown.
    setChildFareVisible(isFromSuggestion)
    setAdultFareVisible(false)
  }

  private fun setValidPeriod(validPeriod: String?) {
    binding.validPeriodTextView.text = validPeriod
    binding.validPeriodTextView.isVisible = validPeriod != null
  }

  private fun setPriceText(priceText: String?) {
    binding.labelFirst.text = priceText
  }

  /**
   * isInvisible rather than gone keeps the logo's space, so the card does not shift when the URL
   * is null. The Glide target is returned for the caller, or null when there is no RequestManager.
   */
  fun loadCorporateLogo(corporateLogoUrl: String?, requestManager: RequestManager?): ViewTarget<ImageView, Drawable>? {
    binding.corporateLogoImageView.isInvisible = corporateLogoUrl == null
    return requestManager?.load(corporateLogoUrl)?.into(binding.corporateLogoImageView)
  }

  fun setProgressBarVisible(isVisible: Boolean) {
    binding.ticketProgressBar.isVisible = isVisible
  }

  fun setTermsAndConditionsClickListener(listener: () -> Unit) {
    binding.tertiaryButton.setOnClickListener { listener() }
  }

  /**
   * Both views show the progress bar before calling the listener. Only
   * setProgressBarVisible(false) hides it again.
   */
  fun setTicketClickListener(listener: () -> Unit) {
    binding.divider.setOnClickListener {
      setProgressBarVisible(true)
      listener()
    }
    binding.secondaryButton.setOnClickListener {
      setProgressBarVisible(true)
      listener()
    }
  }

  fun setupBundleDiscount(ticket: Ticket, bundleDiscountClick: ((Ticket) -> Unit)?) {
    binding.multibuyLayout.visible()
    // The ticket is captured when the listener is set. A null callback makes the tap do nothing.
    binding.multibuyLayout.setOnClickListener {
      bundleDiscountClick?.invoke(ticket)
    }
  }

  /**
   * Each call appends one row, so three calls give three rows. Rows stay until setupView clears
   * the container, so call this after setupView.
   */
  fun setPriceBreakdownText(firstPriceText: String?, secondPriceText: String?, filters: PassengerClassFilters?) {
    val priceBreakdownSingle = PriceBreakdownSingleView(context)
    priceBreakdownSingle.setUp(firstPriceText, secondPriceText, filters)
    binding.priceBreakdownContainer.addView(priceBreakdownSingle)
  }

  fun hideMultibuyLayout() {
    binding.multibuyLayout.gone()
  }

  fun setupView(
    headline: String?,
    priceText: String?,
    description: String?,
    subtitle: String?,
    validPeriod: String?,
    summary: String?,
    hasPriceBreakdown: Boolean,
    isFromSuggestion: Boolean
  ) {
    setHeadline(headline)
    setValidPeriod(validPeriod)
    setPriceText(priceText)
    setDescription(description)
    setSubtitle(subtitle)
    setSummary(summary)
    // The header is hidden and old rows are removed first, so a reused card does not keep the
    // previous ticket's breakdown. setupPriceBreakdown shows the header again.
    binding.priceBreakdownLayout.gone()
    binding.priceBreakdownContainer.removeAllViews()
    if (hasPriceBreakdown) {
      setupPriceBreakdown(isFromSuggestion)
    } else {
      setChildFareVisible(false)
      setAdultFareVisible(isFromSuggestion)
    }
  }

  private fun setAccessibility() {
    binding.priceBreakdownLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
  }
}
