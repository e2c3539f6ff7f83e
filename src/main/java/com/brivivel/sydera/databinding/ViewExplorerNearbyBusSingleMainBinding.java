/*
 * Binds the nearby-bus explorer panel, a LinearLayout root holding an image button, a RecyclerView
 * and a title text. bind looks the three children up in order and throws an exception naming the
 * first missing id; the two inflate overloads build the layout and hand it to bind.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewExplorerNearbyBusSingleMainBinding implements ViewBinding {

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final RecyclerView busList;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ViewExplorerNearbyBusSingleMainBinding bind(@NonNull View view) {
    // The button is found under R.id.leftIcon and the title under R.id.titleText7, so layout edits
    // must keep those ids rather than ids matching the field names.
    int i = R.id.leftIcon;
    ImageButton actionButton = ViewBindings.findChildViewById(view, R.id.leftIcon);
    if (actionButton != null) {
      i = R.id.busList;
      RecyclerView busList = ViewBindings.findChildViewById(view, R.id.busList);
      if (busList != null) {
        i = R.id.titleText7;
        SCTextView titleText = ViewBindings.findChildViewById(view, R.id.titleText7);
        if (titleText != null)
          return new ViewExplorerNearbyBusSingleMainBinding((LinearLayout)view, actionButton, busList, titleText);
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  @NonNull
  public static ViewExplorerNearbyBusSingleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExplorerNearbyBusSingleMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when asked; attachToParent true with a null
    // parent fails at addView.
    View view = inflater.inflate(R.layout.view_explorer_nearby_bus_single_main, parent, false);
    if (attachToParent)
      parent.addView(view);
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  private ViewExplorerNearbyBusSingleMainBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionButton, @NonNull RecyclerView busList, @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.busList = busList;
    this.titleText = titleText;
  }
}
