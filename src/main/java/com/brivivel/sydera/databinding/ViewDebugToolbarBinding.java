package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivel.sydera.views.home.mytickets.ReceiptApiDebugView;

/**
 * Only getRoot is defined; with no factory, the constructor takes rootView.
 */
public final class ViewDebugToolbarBinding implements ViewBinding {
  private final ReceiptApiDebugView rootView;

  public ViewDebugToolbarBinding(@NonNull ReceiptApiDebugView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ReceiptApiDebugView getRoot() {
    return rootView;
  }
}
