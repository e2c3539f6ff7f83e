/*
 * Two-button variant of the blue error overlay that reports the choice to its target fragment.
 * Both buttons call onActivityResult with request code 101 and then dismiss: primary with
 * RESULT_FIRST_USER, secondary with RESULT_OK. Title and text are bound as in the single-button
 * alert, and labels replace button text only when set. Its movement method acts only on ACTION_UP,
 * and only for link spans at the touched character.
 */
package com.sydera.views.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.a.a.a.a.a.a_2;
import com.sydera.R;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.common.component.SCTextView;

public class BlueErrorWithAltActionAlertFragment extends OverlayFragment {
  SCTextView alertTitle;

  SCTextView alertText;

  SCButton primary_btn;

  SCButton secondary_btn;

  String title, text;
  String primaryLabel, secondaryLabel;

  void bindContent() {

    if (title != null) {
      alertTitle.setText(title);
    } else {
      alertTitle.setVisibility(View.GONE);
    }

    if (text != null) {

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        alertText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
      } else {
        alertText.setText(Html.fromHtml(text));
      }

      alertText.setMovementMethod(new MyLinkMovementMethod(getContext()));
    } else {
      alertText.setVisibility(View.GONE);
    }

    // A null label keeps the button's existing text.
    if (primaryLabel != null) {
      primary_btn.setText(primaryLabel);
    }

    if (secondaryLabel != null) {
      secondary_btn.setText(secondaryLabel);
    }
  }

  void onPrimaryClicked() {
    // The target fragment gets the result before the overlay is dismissed. Without a target, the
    // overlay just dismisses.
    if (getTargetFragment() != null) {
      getTargetFragment().onActivityResult(101, Activity.RESULT_FIRST_USER, null);
    }
    dismissOverlay();
  }

  void onSecondaryClicked() {
    if (getTargetFragment() != null) {
      getTargetFragment().onActivityResult(101, Activity.RESULT_OK, null);
    }
    dismissOverlay();
  }

  void onPanelClicked() {
    // just to avoid clicks through the panel
  }

  void onPanelTouched() {
    // just to avoid clicks through the panel
  }

  private static class MyLinkMovementMethod extends LinkMovementMethod {
    Context context;

    public MyLinkMovementMethod(Context context) {
      this.context = context;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
      try {

        if (event.getAction() == MotionEvent.ACTION_UP && buffer instanceof SpannableString) {
          SpannableString sx = ((SpannableString)buffer);

          // The touch point is mapped into text-layout coordinates. For example, x=120 with 20 of
          // left padding and no scroll gives 100. The line at y and the offset at x then select
          // the character whose spans are checked.
          int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
          int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
          Layout layout = widget.getLayout();
          int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
          URLSpan[] urls = sx.getSpans(off, off, URLSpan.class);
          // A mailto link under the released touch takes the touch.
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

                // The chooser starts at once because only ACTION_UP events reach this point.
                context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.contact_us)));
                return true;
              }
            }
          }
        }

        // Other actions, or touches off a mailto span, use the normal link handling.
        return super.onTouchEvent(widget, buffer, event);
      } catch(Exception e) {
        // Any exception, for example from a null layout, is passed to a_2.a and the touch is
        // reported as handled.
        a_2.a(e);
        return true;
      }
    }
  }
}
