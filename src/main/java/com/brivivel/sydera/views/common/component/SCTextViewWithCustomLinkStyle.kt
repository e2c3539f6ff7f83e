/*
 * Rewrites every URLSpan each time text is set. Each link gets a colour taken from a theme
 * attribute, is underlined only after setUnderline(true), and offers its clicks first to an
 * optional OnLinkClickListener. Links with no overlapping typeface span also receive a font span.
 * Every constructor installs a LinkMovementMethod so that the spans respond to taps, and changing
 * the listener or the underline flag re-sets the current text so the links are rebuilt.
 */
package com.brivivel.sydera.views.common.component

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivivel.sydera.utils.FontUtils
import com.brivivel.sydera.utils.getColorResIdByAttribute

class SCTextViewWithCustomLinkStyle: SCTextView {

    /**
     * Read only when setText rebuilds the links; setUnderline triggers that rebuild.
     */
    private var underlined = false
    private var linkClickListener: OnLinkClickListener? = null

    constructor(context: Context): super(context) {
        setupLinkMovement(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        setupLinkMovement(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
            super(context, attrs, defStyleAttr) {
        setupLinkMovement(context, attrs)
    }

    private fun setupLinkMovement(context: Context, attrs: AttributeSet?) {
        movementMethod = LinkMovementMethod()
    }

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        linkClickListener = listener
        // Setting the current text again finds the replacement spans, which are URLSpans too, and
        // rebuilds them with the new listener.
        setText(text)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Null text becomes empty and so has no spans to rewrite. The copy lets spans be swapped
        // without altering the caller's text.
        val spannableString = SpannableString(text ?: "")
        val urlSpans =
            spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        for (span in urlSpans) {
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)
            // The original span is removed before its replacement is added, so each link keeps a
            // single click span.
            spannableString.removeSpan(span)
            val roleTextColor = getColorResIdByAttribute(
                context,
                2130969453
            )
            // -1 means no colour override, so updateDrawState keeps the default link colour. The
            // value stays -1 when the resource lookup throws NotFoundException.
            var linkColor = -1
            try {
                linkColor = ContextCompat.getColor(context, roleTextColor)
            } catch (e: Resources.NotFoundException) {
                // keep the default value
            }
            var spanToSet: URLSpan = URLSpanNoUnderline(
                span.url, linkColor, linkClickListener, underlined
            )
            val typefaceSpans =
                spannableString.getSpans(start, end, SCTypefaceSpan::class.java)
            // A font span is added only when no SCTypefaceSpan overlaps the link, so font styling
            // already in the text is kept.
            if (typefaceSpans.isEmpty()) {
                spannableString.setSpan(
                    SCTypefaceSpan(
                        FontUtils.getFont(
                            context,
                            0,
                            4
                        )
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannableString.setSpan(spanToSet, start, end, 0)
        }
        super.setText(spannableString, type)
    }

    fun setUnderline(isUnderlined:Boolean){
        this.underlined = isUnderlined
        setText(text)
    }

    private inner class URLSpanNoUnderline(
        url: String?,
        private val color: Int,
        var onLinkClickListener: OnLinkClickListener?,
        private val underlined: Boolean
    ) : URLSpan(url) {

        override fun onClick(widget: View) {
            // When a listener is present, its result decides: true consumes the click. False, or
            // no listener at all, falls through to URLSpan's default handling, which opens the
            // url.
            if (onLinkClickListener != null && (onLinkClickListener == null || onLinkClickListener!!.onLinkClick(url))) {
                // listener handled, return
                return
            }
            // url not handled, use default behaviour
            super.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Set after super so that the flag replaces the underline the default link drawing
            // applies.
            ds.isUnderlineText = underlined
            if (color != -1) {
                ds.color = color
            }
        }

    }

    fun interface OnLinkClickListener {
        /**
         * Return true to consume the click, or false to let the default URLSpan handling run.
         */
        fun onLinkClick(url: String?): Boolean
    }

}
