/*
 * Binds an overlay screen on a RelativeLayout root: a title, an alert title, an action button and
 * an icon, with the root repeated as overlayLayout. bind finds the children in order and throws an
 * exception naming the first missing id.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentActivationInfoOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SCButton alertActionButton;

  @NonNull
  public final SCTextView alertTitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final SCTextView titleText;

  /**
   * Parameter order is titleText, alertTitleText, alertActionButton, overlayLayout, iconImage,
   * which differs from the field order; the two SCTextViews come first and share a type.
   */
  private FragmentActivationInfoOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull SCTextView titleText, @NonNull SCTextView alertTitleText,
      @NonNull SCButton alertActionButton, @NonNull RelativeLayout overlayLayout,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.alertActionButton = alertActionButton;
    this.alertTitleText = alertTitleText;
    this.iconImage = iconImage;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivationInfoOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.title_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      SCTextView alertTitleText = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleText == null) {
        break missingId;
      }

      // This layout uses the id alert_action_button, while FragmentActivateTicketAfterHoursBinding
      // looks up alertActionButton for a field of the same name.
      id = R.id.alert_action_button;
      SCButton alertActionButton = ViewBindings.findChildViewById(rootView, id);
      if (alertActionButton == null) {
        break missingId;
      }

      // The overlay is the root itself. Its cast runs before the icon lookup, so a wrong root type
      // fails here before iconImage2 is checked.
      RelativeLayout overlayLayout = (RelativeLayout) rootView;

      id = R.id.iconImage2;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new FragmentActivationInfoOverlayBinding((RelativeLayout) rootView, titleText,
          alertTitleText, alertActionButton, overlayLayout, iconImage);
    }
    // getResourceName expands the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
