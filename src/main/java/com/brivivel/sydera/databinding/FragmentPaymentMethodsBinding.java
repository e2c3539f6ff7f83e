/*
 * Binds a LinearLayout root to two option containers, a title and a description text. bind finds
 * each child by id and stops at the first missing one with a NullPointerException that names it.
 * Otherwise it returns an instance holding all four.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final SCTextView descriptionText;

  @NonNull
  public final LinearLayout secondOption;

  @NonNull
  public final SCTextView titleText;

  /**
   * Parameters arrive in bind's lookup order (descriptionText first), not the field order above,
   * so keep the two in step when editing.
   */
  private FragmentPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView descriptionText, @NonNull LinearLayout firstOption,
      @NonNull SCTextView titleText, @NonNull LinearLayout secondOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.descriptionText = descriptionText;
    this.secondOption = secondOption;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.descriptionText;
      SCTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.firstOption;
      LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      // This view is looked up under paymentMethodsTitleText but exposed as titleText, so
      // searching the layout for the field name will not find it.
      id = R.id.paymentMethodsTitleText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.secondOption;
      LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, which can only happen after
      // all four children were found.
      return new FragmentPaymentMethodsBinding((LinearLayout) rootView, descriptionText, firstOption,
          titleText, secondOption);
    }
    // This is reached only through a break. For example, when secondOption is absent, id is
    // R.id.secondOption here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
