package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the planner page alert; layoutContent is the root, and the title and body are separate
 * required children.
 */
public final class ScreenJourneyPlannerBrivivelPageAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCButton btnConfirm;

  @NonNull
  public final SCButton btnConfirmSecond;

  @NonNull
  public final SCTextView textTitle;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final SCTextView text;

  private ScreenJourneyPlannerBrivivelPageAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull SCButton btnConfirm, @NonNull SCButton btnConfirmSecond,
      @NonNull SCTextView textTitle, @NonNull RelativeLayout layoutContent,
      @NonNull SCTextView text) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmSecond = btnConfirmSecond;
    this.textTitle = textTitle;
    this.layoutContent = layoutContent;
    this.text = text;
  }

  public static ScreenJourneyPlannerBrivivelPageAlertBinding bind(View rootView) {
    int id;
    missingId: {
      // Same ID as btnConfirm in the save-account-data alert and btnLeave in the exit-new-card
      // alert.
      id = 2131362076;
      SCButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Same ID as btnConfirm in the email confirmation binding, stored here as btnConfirmSecond.
      id = 2131362079;
      SCButton btnConfirmSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSecond == null) {
        break missingId;
      }

      id = 2131362803;
      SCTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Taken from the root by cast and not searched, so it never sends control to the missing-ID
      // path.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      // Uses the imported R class for this ID while the others are literals.
      id = R.id.text;
      SCTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // layoutContent is passed for both rootView and layoutContent.
      return new ScreenJourneyPlannerBrivivelPageAlertBinding(layoutContent,
          btnConfirm, btnConfirmSecond, textTitle, layoutContent, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
