/*
 * Wraps an inflated LinearLayout that holds a single SCTextViewButtonRole child. bind resolves
 * that child by id and exposes it as schemeRole. There is no inflate method, so the caller
 * supplies the view.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextViewButtonRole;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmployerTravelSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCTextViewButtonRole schemeRole;

  private LayoutEmployerTravelSchemeBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextViewButtonRole schemeRole) {
    this.rootView = rootView;
    this.schemeRole = schemeRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmployerTravelSchemeBinding bind(@NonNull View rootView) {
    // Looks up the required child; when missing it is reported by its resource name.
    int id;
    // With only one lookup, the break can leave id only at scheme_role.
    missingId: {
      id = R.id.scheme_role;
      SCTextViewButtonRole schemeRole = ViewBindings.findChildViewById(rootView, id);
      if (schemeRole == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutEmployerTravelSchemeBinding((LinearLayout) rootView, schemeRole);
    }
    // The exception message names scheme_role through its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
