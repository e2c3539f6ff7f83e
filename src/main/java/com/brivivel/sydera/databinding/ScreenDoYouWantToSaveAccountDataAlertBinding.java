/*
 * Wraps an inflated alert layout whose root is a RelativeLayout, exposing its three buttons and
 * its title as typed fields. The static bind method looks each child up by ID in a fixed order,
 * stops at the first one that is absent, and reports that ID's resource name in a
 * NullPointerException; otherwise it passes everything to the private constructor. getRoot returns
 * the same RelativeLayout that is also exposed as layoutContent.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenDoYouWantToSaveAccountDataAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCButton firstButton;

  @NonNull
  public final SCButton secondButton;

  @NonNull
  public final SCButton thirdButton;

  /**
   * Same object as rootView: bind passes the one cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final SCTextView textTitle;

  private ScreenDoYouWantToSaveAccountDataAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull SCButton firstButton, @NonNull SCButton secondButton, @NonNull SCButton thirdButton,
      @NonNull RelativeLayout layoutContent, @NonNull SCTextView textTitle) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.layoutContent = layoutContent;
    this.textTitle = textTitle;
  }

  public static ScreenDoYouWantToSaveAccountDataAlertBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view's
    // ID, so only the first absent view in lookup order is reported.
    missingId: {
      id = R.id.btn_confirm;
      SCButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.btnNoThanks;
      SCButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.btnRemember;
      SCButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is taken by cast instead; a
      // root that is not a RelativeLayout throws ClassCastException here, before the title lookup
      // runs.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.title;
      SCTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ScreenDoYouWantToSaveAccountDataAlertBinding(layoutContent, firstButton,
          secondButton, thirdButton, layoutContent, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
