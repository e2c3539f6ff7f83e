/*
 * Exposes typed fields for the nine child views of the cell_itinerary_no_result layout, which has
 * a LinearLayout root. inflate builds the view tree without attaching it, optionally adds it to
 * the parent, and hands it to bind; bind looks up each child by id and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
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

public final class CellItineraryNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView firstPoint;

  @NonNull
  public final SCTextView or;

  @NonNull
  public final SCButton button;

  @NonNull
  public final SCTextView secondPoint;

  @NonNull
  public final SCTextView subSubTitle;

  @NonNull
  public final SCTextView subTitle;

  @NonNull
  public final SCTextView title;

  @NonNull
  public final SCTextView tryMapLabel;

  /**
   * Private; bind is its only caller and passes only views it has already checked for null.
   */
  private CellItineraryNoResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull SCTextView firstPoint, @NonNull SCTextView or, @NonNull SCButton button,
      @NonNull SCTextView secondPoint, @NonNull SCTextView subSubTitle, @NonNull SCTextView subTitle,
      @NonNull SCTextView title, @NonNull SCTextView tryMapLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.firstPoint = firstPoint;
    this.or = or;
    this.button = button;
    this.secondPoint = secondPoint;
    this.subSubTitle = subSubTitle;
    this.subTitle = subTitle;
    this.title = title;
    this.tryMapLabel = tryMapLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellItineraryNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, not parent; parent, when
    // given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.cell_itinerary_no_result, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellItineraryNoResultBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id first, so a break leaves id at the lookup that failed; reaching the
    // return means all nine views exist.
    missingId: {
      id = R.id.icon2;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textA;
      SCTextView firstPoint = ViewBindings.findChildViewById(rootView, id);
      if (firstPoint == null) {
        break missingId;
      }

      id = R.id.textB;
      SCTextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.textButton;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textC;
      SCTextView secondPoint = ViewBindings.findChildViewById(rootView, id);
      if (secondPoint == null) {
        break missingId;
      }

      id = R.id.textD;
      SCTextView subSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (subSubTitle == null) {
        break missingId;
      }

      id = R.id.textE;
      SCTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // For example, a layout lacking both title and textG stops here and reports title, since the
      // lookups run top to bottom.
      id = R.id.title;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.textG;
      SCTextView tryMapLabel = ViewBindings.findChildViewById(rootView, id);
      if (tryMapLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type throws ClassCastException
      // only when every child was found.
      return new CellItineraryNoResultBinding((LinearLayout) rootView, icon, firstPoint, or,
          button, secondPoint, subSubTitle, subTitle, title, tryMapLabel);
    }
    // Resolves the numeric id to its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
