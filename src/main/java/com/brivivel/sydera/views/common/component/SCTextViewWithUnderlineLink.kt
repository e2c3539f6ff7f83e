/*
 * Rebuilds every URLSpan on each setText into an inner span that is always underlined, coloured
 * from a fixed colour resource, and offers clicks first to an optional OnLinkClickListener. Links
 * with no overlapping typeface span also get a font span of style 1. Every constructor installs a
 * LinkMovementMethod so the spans respond to taps, and setting the listener re-sets the current
 * text so existing links pick it up.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivivel.sydera.R
import com.brivivel.sydera.utils.FontUtils

class SCTextViewWithUnderlineLink : SCTextView {

  private var linkClickListener: OnLinkClickListener? = null

  constructor(context: Context) : super(context) {
    setupLinkMovement()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(
    context,
    attrs
  ) {
    setupLinkMovement()
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    setupLinkMovement()
  }

  private fun setupLinkMovement() {
    movementMethod =
      LinkMovementMethod()
  }

  fun setOnLinkClickListener(listener: OnLinkClickListener?) {
    linkClickListener = listener
    // The replacement spans are URLSpans too, so re-setting the current text finds and rebuilds
    // them with the new listener.
    setText(text)
  }

  override fun setText(
    text: CharSequence?,
    type: TextView.BufferType
  ) {
    // Null text becomes empty and yields no spans, and the copy lets spans be replaced without
    // touching the caller's text.
    val spannableString =
      SpannableString(text ?: "")
    val urlSpans =
      spannableString.getSpans(
        0, spannableString.length,
        URLSpan::class.java
      )
    for (span in urlSpans) {
      val start =
        spannableString.getSpanStart(span)
      val end =
        spannableString.getSpanEnd(span)
      spannableString.removeSpan(span)

      // The colour comes from a fixed colour resource rather than a theme attribute, so there is
      // no lookup fallback.
      val linkColor =
        ContextCompat.getColor(context, R.color.sc_text_view_with_underline_link_link_color)

      var spanToSet: URLSpan =
        URLSpanUnderline(
          span.url, linkColor,
          linkClickListener
        )

      val typefaceSpans =
        spannableString.getSpans(
          start,
          end, SCTypefaceSpan::class.java
        )
      // The font span is added only when no SCTypefaceSpan already overlaps the link range.
      if (typefaceSpans.isEmpty()) {
        spannableString.setSpan(
          SCTypefaceSpan(
            FontUtils.getFont(
              context, 0,
              1
            )
          ),
          start, end,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
      }
      spannableString.setSpan(
        spanToSet,
        start, end, 0
      )
    }
    super.setText(
      spannableString, type
    )
  }

  private inner class URLSpanUnderline(
    url: String?,
    private val color: Int,
    var onLinkClickListener: OnLinkClickListener?
  ) : URLSpan(url) {

    override fun onClick(widget: View) {
      // With a listener present, its result decides: true consumes the click. False, or no
      // listener, runs URLSpan's default handling.
      if (onLinkClickListener != null &&
        (onLinkClickListener == null ||
        onLinkClickListener!!.onLinkClick(url))
      ) {
        // listener handled, return
        return
      }
      // url not handled, use default behaviour
      super.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      // Forced on after super, whatever the default link drawing chose.
      ds.isUnderlineText = true
      if (color != -1) {
        ds.color = color
      }
    }
  }

  fun interface OnLinkClickListener {
    /**
     * Return true to consume the click, or false to fall back to the default URLSpan behaviour.
     */
    fun onLinkClick(url: String): Boolean
  }
}
