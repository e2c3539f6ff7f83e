/*
 * Text view whose setText rewrites each URLSpan in the incoming text as a span drawn without
 * underline in the blue color resource, sending clicks first to an optional listener. A link with
 * no SCTypefaceSpan over its range also gets one built from FontUtils font 0, style 2. Each
 * constructor installs a LinkMovementMethod so that the spans receive clicks.
 * setOnLinkClickListener runs setText again on the current text so that existing links pick up the
 * new listener.
 */
package com.sydera.views.common.component;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.utils.FontUtils;

/**
 * TextView with links inside that string. Creates custom style for these links like makes
 * them no underline.
 *
 */
public class SCTextViewWithCustomLinkStyle extends SCTextView {

    /**
     * Read only at setText time, so links already built keep the listener they were created with
     * until setText runs again.
     */
    private OnLinkClickListener linkClickListener;

    public SCTextViewWithCustomLinkStyle(Context context) {
        super(context);

        setupMovementMethod(context, null);

    }

    public SCTextViewWithCustomLinkStyle(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupMovementMethod(context, attrs);
    }

    public SCTextViewWithCustomLinkStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupMovementMethod(context, attrs);
    }

    private void setupMovementMethod(Context context, AttributeSet attrs) {
        setMovementMethod(new LinkMovementMethod());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null is passed straight through, because the rewrite needs text it can copy.
        if (text == null) {
            super.setText(text, type);
            return;
        }
        // Copying into a new SpannableString leaves the caller's text unchanged while spans are
        // removed and added.
        SpannableString spannableStringBuilder = new SpannableString(text);
        URLSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannableStringBuilder.getSpanStart(span);
            int end = spannableStringBuilder.getSpanEnd(span);
            // The replacement is itself a URLSpan, so a later setText finds it and replaces it
            // again with one that carries the current listener.
            spannableStringBuilder.removeSpan(span);
            URLSpanNoUnderline noUnderline = new URLSpanNoUnderline(span.getURL(),
                    getContext().getResources().getColor(R.color.blue), linkClickListener);
            // On repeated runs, the typeface span added earlier is still there, so no second one
            // is added.
            SCTypefaceSpan[] scTypefaceSpans = spannableStringBuilder.getSpans(start, end, SCTypefaceSpan.class);
            if (scTypefaceSpans.length == 0) {
                SCTypefaceSpan scTypefaceSpan = new SCTypefaceSpan(FontUtils.getTypeface(getContext(),
                        0, 2));
                spannableStringBuilder.setSpan(scTypefaceSpan, start, end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableStringBuilder.setSpan(noUnderline, start, end, 0);
        }

        super.setText(spannableStringBuilder, type);
    }

    public void setOnLinkClickListener(OnLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;

        // Rebuilds the link spans from the current text, which already holds the earlier
        // replacement spans.
        setText(getText());
    }

    private class URLSpanNoUnderline extends URLSpan {
        OnLinkClickListener linkClickListener;
        private final int linkColor;
        public void setOnLinkClickListener(@Nullable OnLinkClickListener linkClickListener) {
            this.linkClickListener = linkClickListener;
        }

        public URLSpanNoUnderline(String url,@ColorInt int linkColor, @Nullable OnLinkClickListener linkClickListener) {
            super(url);
            this.linkClickListener = linkClickListener;
            this.linkColor = linkColor;
        }
        @Override public void updateDrawState(TextPaint ds) {
            // ClickableSpan's default applies the paint's link color and an underline; both are
            // then overridden.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            if (linkColor != -1) {
                ds.setColor(linkColor);
            }
        }

        @Override
        public void onClick(View view) {
            // With no listener, or one that returns false, URLSpan's default click handling opens
            // the URL.
            if (linkClickListener == null || !linkClickListener.onLinkClick(getURL())) {
                super.onClick(view);
            }
        }
    }

    public interface OnLinkClickListener {
        /**
         * @return true if this click event was processed
         */
        boolean onLinkClick(String url);
    }
}
