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

import com.google.android.material.card.MaterialCardView;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Binding for a card showing one leg's times, icons, service, operator, stop count and fare, all
 * required.
 */
public final class ViewLegDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final SCTextView departureTime;

  @NonNull
  public final SCTextView arrivalTime;

  @NonNull
  public final ImageView departureIcon;

  @NonNull
  public final SCTextView durationText;

  @NonNull
  public final ImageView legIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final SCTextView serviceName;

  @NonNull
  public final SCTextView operatorName;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final SCTextView stopCount;

  @NonNull
  public final SCTextView fareText;

  /**
   * Parameter order must match bind's arguments; several are SCTextView, so a swap compiles but
   * wires the wrong text to a field.
   */
  private ViewLegDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull SCTextView departureTime, @NonNull SCTextView arrivalTime,
      @NonNull ImageView departureIcon, @NonNull SCTextView durationText,
      @NonNull ImageView legIcon, @NonNull ImageView arrowIcon, @NonNull SCTextView serviceName,
      @NonNull SCTextView operatorName, @NonNull LinearLayout detailsLayout,
      @NonNull SCTextView stopCount, @NonNull SCTextView fareText) {
    this.rootView = rootView;
    this.departureTime = departureTime;
    this.arrivalTime = arrivalTime;
    this.departureIcon = departureIcon;
    this.durationText = durationText;
    this.legIcon = legIcon;
    this.arrowIcon = arrowIcon;
    this.serviceName = serviceName;
    this.operatorName = operatorName;
    this.detailsLayout = detailsLayout;
    this.stopCount = stopCount;
    this.fareText = fareText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLegDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLegDetailsBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left early.
    int id;
    missingId: {
      id = 2131361978;
      SCTextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = 2131361979;
      SCTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = 2131362125;
      ImageView departureIcon = ViewBindings.findChildViewById(rootView, id);
      if (departureIcon == null) {
        break missingId;
      }

      // This id equals the one used for a subtitle text in another layout; ids are shared across
      // layouts, and the search covers only this root.
      id = 2131362126;
      SCTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131362259;
      ImageView legIcon = ViewBindings.findChildViewById(rootView, id);
      if (legIcon == null) {
        break missingId;
      }

      id = 2131362278;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131362413;
      SCTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = 2131362414;
      SCTextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = 2131363021;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131363023;
      SCTextView stopCount = ViewBindings.findChildViewById(rootView, id);
      if (stopCount == null) {
        break missingId;
      }

      id = 2131364016;
      SCTextView fareText = ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; another root type throws
      // ClassCastException.
      return new ViewLegDetailsBinding((MaterialCardView) rootView, departureTime, arrivalTime,
          departureIcon, durationText, legIcon, arrowIcon, serviceName, operatorName, detailsLayout,
          stopCount, fareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
