/*
 * Confirmation overlay that shows when the get-off message will arrive, based on how many stops
 * remain, together with the stop's name.
 */
package com.sydera.views.alert;

import com.sydera.R;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.common.component.SCTextView;

public class SetGetOffAlertConfirmationFragment extends OverlayFragment {

  int stopsUntilGetOff = -1;

  String stopName;

  SCTextView instructionText;

  SCTextView detailText;

  void updateMessages() {
    // A count of 0 gives the get-off-now text, 1 or 2 the one-stop-before text, and 3 or more the
    // three-and-one text; the default of -1 leaves the text unchanged.
    if (stopsUntilGetOff == 0) {
      instructionText.setText(R.string.you_need_to_get_off);
    } else if (stopsUntilGetOff >= 1 && stopsUntilGetOff <= 2) {
      instructionText.setText(R.string.we_send_you_message_one_stop_before);
    } else if (stopsUntilGetOff > 2) {
      instructionText.setText(R.string.we_send_you_message_three_and_one_stop_before);
    }

    if (stopName != null) {
      detailText.setText(stopName);
    }
  }

  void cancel() {
    dismissOverlay();
  }

  void confirm() {
  }
}
