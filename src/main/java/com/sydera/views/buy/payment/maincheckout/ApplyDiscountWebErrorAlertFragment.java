/*
 * Overlay that shows a passed-in error message and offers either to open a web link built from the
 * discount code or to go back. Each choice sends its own tag, then dismisses the overlay.
 */
package com.sydera.views.buy.payment.maincheckout;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.sydera.R;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.component.SCTextView;

public class ApplyDiscountWebErrorAlertFragment extends OverlayFragment {

  SCTextView messageView;

  String errorMessage;

  String discountCode;

  @Override
  public void onResume() {
    super.onResume();
    appSeeUtils.logScreen("applyDiscountWebAlert");
  }

  void showErrorMessage() {
    if(errorMessage == null) {
      throw new IllegalStateException("Error message is missing");
    }
    messageView.setText(errorMessage);
  }

  public void onOpenLinkClicked() {

    Activity activity = getActivity();
    // Without an activity, neither the tag nor the link is sent, but the overlay is still
    // dismissed.
    if (activity != null) {

      brivivelTagManager.sendTag("webDiscountGoTo", BrivivelTagManager.Tag.builder().build());

      PackageManager packageManager = activity.getPackageManager();
      // The code is formatted into brivivel_web_link_with_utm_params; resolveActivity checks that
      // some app can handle the link, and if none can, the only result is a log line.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.brivivel_web_link_with_utm_params, discountCode)));
      if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent);
      } else {
        Log.e(classCanonicalName, "Cannot open link");
      }
    }

    dismissOverlay();
  }

  public void onGoBackClicked() {
    brivivelTagManager.sendTag("webDiscountGoBack", BrivivelTagManager.Tag.builder().build());
    dismissOverlay();
  }
}
