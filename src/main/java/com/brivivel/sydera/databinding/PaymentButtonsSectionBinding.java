/*
 * Holds the title text and progress bar of a payment buttons section that is inflated directly
 * into a parent group. inflate attaches the section to the parent and then binds the parent. The
 * two lookups therefore search the parent's descendants, and getRoot returns the parent. A missing
 * view ends bind with a NullPointerException naming its resource.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class PaymentButtonsSectionBinding implements ViewBinding {

  /**
   * A UnifiedProgressBar found under R.id.progress_bar, not a platform ProgressBar.
   */
  @NonNull
  public final UnifiedProgressBar progressBar;

  @NonNull
  private final View rootView;

  @NonNull
  public final SCTextView sectionTitle;

  private PaymentButtonsSectionBinding(@NonNull View rootView,
      @NonNull SCTextView sectionTitle, @NonNull UnifiedProgressBar progressBar) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentButtonsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before inflation, since inflate has
    // nothing else to bind to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_buttons_section, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentButtonsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionTitle;
      SCTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Looked up after sectionTitle, so when both are absent only sectionTitle is reported.
      id = R.id.progress_bar;
      UnifiedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new PaymentButtonsSectionBinding(rootView, sectionTitle, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
