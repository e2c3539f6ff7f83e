package com.brivivel.sydera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivel.sydera.views.home.mytickets.ReceiptApiDebugView;

/**
 * Only getRoot is defined; with no factory setting rootView it returns null.
 */
public final class ViewDebugToolbarBinding implements ViewBinding {
  private ReceiptApiDebugView rootView;

  @Override
  @NonNull
  public ReceiptApiDebugView getRoot() {
    return rootView;
  }
}
