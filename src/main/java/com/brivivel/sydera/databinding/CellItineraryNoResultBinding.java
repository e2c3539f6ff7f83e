package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Binds the no-result row. All nine child views are required, and the root must be a LinearLayout.
 */
public final class CellItineraryNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView textA;

  @NonNull
  public final SCTextView textB;

  @NonNull
  public final SCButton textButton;

  @NonNull
  public final SCTextView textC;

  @NonNull
  public final SCTextView textD;

  @NonNull
  public final SCTextView textE;

  @NonNull
  public final SCTextView textF;

  @NonNull
  public final SCTextView textG;

  private CellItineraryNoResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull SCTextView textA, @NonNull SCTextView textB, @NonNull SCButton textButton,
      @NonNull SCTextView textC, @NonNull SCTextView textD, @NonNull SCTextView textE,
      @NonNull SCTextView textF, @NonNull SCTextView textG) {
    this.rootView = rootView;
    this.icon = icon;
    this.textA = textA;
    this.textB = textB;
    this.textButton = textButton;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.textG = textG;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with false and then calling
   * addView keeps the parent's layout params.
   */
  @NonNull
  public static CellItineraryNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558474, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first required child that is not found under rootView.
   */
  @NonNull
  public static CellItineraryNoResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362140;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362731;
      SCTextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131363360;
      SCTextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131363611;
      SCButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = 2131363626;
      SCTextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = 2131363818;
      SCTextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = 2131363819;
      SCTextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      // This id is read from the imported R class rather than given as a number. It still goes
      // through the same null check.
      id = R.id.title;
      SCTextView textF = ViewBindings.findChildViewById(rootView, id);
      if (textF == null) {
        break missingId;
      }

      id = 2131364143;
      SCTextView textG = ViewBindings.findChildViewById(rootView, id);
      if (textG == null) {
        break missingId;
      }

      return new CellItineraryNoResultBinding((LinearLayout) rootView, icon, textA, textB,
          textButton, textC, textD, textE, textF, textG);
    }
    // id still holds the failed lookup, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
