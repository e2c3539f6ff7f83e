/*
 * TextView extensions for rich text: turning URL spans into click callbacks, styling regex
 * matches, choosing between HTML and plain text, and toggling strike-through. The two URL helpers
 * copy the current text into a SpannableStringBuilder, swap each URLSpan for a ClickableSpan over
 * the same range and write the copy back. highlightText instead adds spans to the existing text
 * object in place.
 */
@file:JvmName("TextViewExtKt")

package com.brivivel.sydera.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UpdateAppearance
import android.view.View
import android.widget.TextView

import com.brivivel.sydera.views.common.component.SCTextView

import java.util.regex.Pattern

fun SCTextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    val spannableString = SpannableStringBuilder.valueOf(text)

    // getSpans returns an array built before the loop, so adding and removing spans inside it
    // doesn't change which URLSpans are visited.
    spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach { span ->
        spannableString.apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Only the callback runs. The URLSpan is removed below, so its own link
                    // opening no longer happens.
                    onClicked?.invoke(span.url)
                }
            }, getSpanStart(span), getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            removeSpan(span)
        }
    }

    text = spannableString
    // ClickableSpans receive taps only when the view has LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
}

fun SCTextView.highlightText(
    textToHighlight: String, appearance: UpdateAppearance? = null,
    isUnderlineText: Boolean = true, bold: Boolean = false, listener: View.OnClickListener? = null) {
    // textToHighlight is compiled as a regex, so pattern characters keep their meaning. For
    // example, "a.c" also matches "abc".
    val p = Pattern.compile(textToHighlight, Pattern.CASE_INSENSITIVE)
    val m = p.matcher(text)

    // Requires text to already be a SpannableString. Spans are added to that object directly, so
    // text is not reassigned afterwards.
    val tagged = text as SpannableString
    while (m.find()) {
        if(listener != null){
            tagged.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            listener.onClick(widget)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // super keeps the default link colour, and the underline is then set
                            // from isUnderlineText.
                            super.updateDrawState(ds)
                            ds.isUnderlineText = isUnderlineText
                        }
                    },
                    m.start(),
                    m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if(appearance != null){
            tagged.setSpan(appearance, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if(bold){
            tagged.setSpan(StyleSpan(Typeface.BOLD), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}

fun SCTextView.interceptUrlClicks(onClicked: ((url: String, text: String) -> Unit)? = null) {
    val spannableString = SpannableStringBuilder.valueOf(text)

    spannableString.getSpans(0, spannableString.length, URLSpan::class.java).forEach { span ->
        spannableString.apply {
            val startPosition = getSpanStart(span)
            val endPosition = getSpanEnd(span)
            // Captured before the swap, so the callback receives the link's visible text. For
            // example, it gets "Terms" for a link labelled Terms.
            val spannedText = subSequence(startPosition, endPosition).toString()

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The original URLSpan still handles the click first, through its usual URL
                    // opening, and then url and text are reported.
                    span.onClick(this@interceptUrlClicks)
                    onClicked?.invoke(span.url, spannedText)
                }
            }, getSpanStart(span), getSpanEnd(span), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            removeSpan(span)
        }
    }
    // Unlike handleUrlClicks, no movement method is set here, so the new spans get taps only if
    // the view already has one.
    text = spannableString

}

fun TextView.setTextMaybeHtml(text: String) {
    if (TextUtils.isEmpty(text)) {
        this.text = ""
        return
    }
    // && binds tighter than ||, so text counts as HTML if it contains both '<' and '>', or matches
    // the entity pattern. \S matches one character, so "&x;" matches but "&amp;" does not.
    if (text.contains("<") && text.contains(">") || Pattern.compile(".*&\\S;.*").matcher(text).find()) {
        this.text = Html.fromHtml(text)
        this.movementMethod = LinkMovementMethod.getInstance()
    } else {
        this.text = text
    }
}

fun SCTextView.strikethrough(yes: Boolean) {
    // Only the strike-through bit is set or cleared. Other paint flags stay as they were.
    paintFlags = if (yes) {
        (paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
    } else {
        (paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv())
    }
}
