/*
 * Overlay that shows an optional title and optional HTML text, with an OK action that dismisses
 * it. title, text and appSeeScreenName are package-visible and filled by a subclass, and
 * bindContent applies them once the views exist. Any touch on text that contains a mailto link
 * opens an email chooser through MyLinkMovementMethod; other touches fall through to
 * LinkMovementMethod. onResume logs the screen through appSeeUtils only when a screen name was
 * given.
 */
package com.sydera.views.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.a.a.a.a.a.a_2;
import com.sydera.R;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.component.SCTextView;

public class BlueErrorAlertFragment extends OverlayFragment {
  SCTextView alertTitle;

  SCTextView alertText;

  String title, text;

  String appSeeScreenName;

  /**
   * A null title or text hides its view with GONE instead of showing it empty.
   */
  void bindContent() {

    if (title != null) {
      alertTitle.setText(title);
    } else {
      alertTitle.setVisibility(View.GONE);
    }

    if (text != null) {

      // From Android N the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; older
      // versions use the single-argument form.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        alertText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
      } else {
        alertText.setText(Html.fromHtml(text));
      }

      alertText.setMovementMethod(new MyLinkMovementMethod(getContext()));
    } else {
      alertText.setVisibility(View.GONE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Screen logging is skipped when the name is null or empty.
    if (!TextUtils.isEmpty(appSeeScreenName)) {
      appSeeUtils.logScreen(appSeeScreenName);
    }
  }

  void onOkClicked() {
    dismissOverlay();
  }

  void onPanelClicked() {
    // just to avoid clicks through the panel
  }

  void onPanelTouched() {
    // just to avoid clicks through the panel
  }

  /**
   * Handles mailto links itself, so they open an email chooser with a recipient and an optional
   * subject.
   */
  private static class MyLinkMovementMethod extends LinkMovementMethod {
    Context context;

    public MyLinkMovementMethod(Context context) {
      this.context = context;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
      try {
        if (buffer instanceof SpannableString) {
          SpannableString sx = ((SpannableString)buffer);

          // Spans are collected across the whole text, not only at the touched point, so the first
          // mailto link found handles every touch on the text.
          URLSpan[] urls = sx.getSpans(0, sx.length(), URLSpan.class);
          if ((urls != null) && (urls.length > 0)) {
            for (URLSpan urlSpan : urls) {
              String url = urlSpan.getURL();
              if (url.startsWith("mailto:")) {
                int from = 7; // length of "mailto:"
                int toQuery = url.indexOf('?');
                if (toQuery < 0) toQuery = url.length();
                String toAddress = url.substring(from, toQuery);

                String subject = null;
                if (url.indexOf("subject=") > 0) {
                  subject = url.substring(url.indexOf("subject=") + 8).replace("+", " ");
                }

                final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{toAddress});
                if (subject != null) emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

                // Every touch event is consumed once a mailto link exists, but the chooser opens
                // only on ACTION_UP.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                  context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.contact_us)));
                }
                return true;
              }
            }
          }
        }

        // Text without a mailto span falls back to the normal link handling.
        return super.onTouchEvent(widget, buffer, event);
      } catch(Exception e) {
        // Any exception is passed to a_2.a and the touch is reported as handled.
        a_2.a(e);
        return true;
      }
    }
  }
}
