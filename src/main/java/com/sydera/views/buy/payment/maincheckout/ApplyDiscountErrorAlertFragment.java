/*
 * Overlay that shows an error message received as an argument and closes when OK is pressed;
 * showErrorMessage throws if no message was set.
 */
package com.sydera.views.buy.payment.maincheckout;

import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.component.SCTextView;

public class ApplyDiscountErrorAlertFragment extends OverlayFragment {

  SCTextView messageView;

  String errorMessage;

  @Override
  public void onResume() {
    super.onResume();
    appSeeUtils.logScreen("applyDiscountAlert");
  }

  void showErrorMessage() {
    if(errorMessage == null) {
      throw new IllegalStateException("Error message is missing");
    }
    messageView.setText(errorMessage);
  }

  public void onOkClicked() {
    dismissOverlay();
  }
}
