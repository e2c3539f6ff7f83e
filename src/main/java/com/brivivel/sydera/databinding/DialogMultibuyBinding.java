/*
 * Binds a multibuy dialog layout rooted in a ConstraintLayout, collecting four fare texts, an
 * options LinearLayout, an action button, a title, a horizontal scroll view and a divider. bind
 * resolves the nine children in order and builds the binding only if all of them are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * The result exposes the children as public final fields and the root through getRoot.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class DialogMultibuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView fareText1;

  @NonNull
  public final SCTextView fareText2;

  @NonNull
  public final SCTextView fareText3;

  @NonNull
  public final SCTextView fareText4;

  /**
   * Typed as a plain LinearLayout, so only LinearLayout methods are available on it without a
   * further cast.
   */
  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * Three fields are bound to ids whose names differ from the field: actionButton to close_icon,
   * titleText to titleText5 and divider to divider12. Searching the layout for the field name will
   * not find these views.
   */
  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final View divider;

  private DialogMultibuyBinding(@NonNull ConstraintLayout rootView, @NonNull SCTextView fareText1,
      @NonNull SCTextView fareText2, @NonNull SCTextView fareText3, @NonNull SCTextView fareText4,
      @NonNull LinearLayout optionsLayout, @NonNull SCButton actionButton,
      @NonNull SCTextView titleText, @NonNull HorizontalScrollView scrollView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.fareText1 = fareText1;
    this.fareText2 = fareText2;
    this.fareText3 = fareText3;
    this.fareText4 = fareText4;
    this.optionsLayout = optionsLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child under rootView and records the current id before every lookup, so the
   * error path after the block can name the absent view. For example, with fareText1 present and
   * fareText2 missing, the block exits at the second step and the message names fareText2.
   */
  @NonNull
  public static DialogMultibuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fareText1;
      SCTextView fareText1 = ViewBindings.findChildViewById(rootView, id);
      if (fareText1 == null) {
        break missingId;
      }

      id = R.id.fareText2;
      SCTextView fareText2 = ViewBindings.findChildViewById(rootView, id);
      if (fareText2 == null) {
        break missingId;
      }

      id = R.id.fareText3;
      SCTextView fareText3 = ViewBindings.findChildViewById(rootView, id);
      if (fareText3 == null) {
        break missingId;
      }

      id = R.id.fareText4;
      SCTextView fareText4 = ViewBindings.findChildViewById(rootView, id);
      if (fareText4 == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText5;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A wrong root type therefore
      // shows up as ClassCastException, and a missing child as the NullPointerException below.
      return new DialogMultibuyBinding((ConstraintLayout) rootView, fareText1, fareText2, fareText3,
          fareText4, optionsLayout, actionButton, titleText, scrollView, divider);
    }
    // The name comes from the numeric id still held in id, so the message shows the layout's id
    // name, such as close_icon, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
