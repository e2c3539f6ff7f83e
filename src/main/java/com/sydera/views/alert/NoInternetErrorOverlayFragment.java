/*
 * Overlay whose only action, onOkClicked, dismisses it.
 */
package com.sydera.views.alert;

import com.sydera.views.base.OverlayFragment;

public class NoInternetErrorOverlayFragment extends OverlayFragment {

  void onOkClicked() {
    dismissOverlay();
  }
}
