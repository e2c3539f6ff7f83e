/*
 * Gives typed access to a LinearLayout with an ImageButton, a RecyclerView and an SCTextView, all
 * required. Either inflate overload builds the tree from R.layout.item_nearby_stop and passes it
 * to bind; the one-argument form uses no parent and never attaches. bind looks the children up in
 * order, throws naming the first one missing, and otherwise stores all of them with the root in
 * final fields.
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

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNearbyStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SCTextView name;

  private ItemNearbyStopBinding(@NonNull LinearLayout rootView, @NonNull ImageButton button,
      @NonNull RecyclerView recyclerView, @NonNull SCTextView name) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyStopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing supplies layout params for the root and nothing is attached; the
    // caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not parent, comes back for bind.
    View root = inflater.inflate(R.layout.item_nearby_stop, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyStopBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Checked first, so if several children are missing, the error names button.
      id = R.id.button;
      ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // bind sets no adapter or layout manager on the RecyclerView; the caller must configure it
      // before it can show items.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The name field is filled from R.id.info_text.
      id = R.id.info_text;
      SCTextView name = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemNearbyStopBinding((LinearLayout) rootView, button, recyclerView, name);
    }
    // id still holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
