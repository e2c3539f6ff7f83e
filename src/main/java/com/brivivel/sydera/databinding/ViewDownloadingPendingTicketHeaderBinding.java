/*
 * Binds a CardView layout root that has no looked-up children. bind checks for null, casts the
 * root, and stores it both as rootView and as the public contentCard.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ViewDownloadingPendingTicketHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView contentCard;

  private ViewDownloadingPendingTicketHeaderBinding(@NonNull final CardView rootView,
      @NonNull final CardView contentCard) {
    this.rootView = rootView;
    this.contentCard = contentCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadingPendingTicketHeaderBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentCard is the root itself, so both fields refer to one CardView; a root that is not a
    // CardView throws ClassCastException.
    final CardView contentCard = (CardView) rootView;
    return new ViewDownloadingPendingTicketHeaderBinding((CardView) rootView, contentCard);
  }
}
