/*
 * Wraps an inflated card-selection panel. bind resolves two Guidelines, a title, two detail texts
 * and a confirm button under a ConstraintLayout root, and stores them in final fields alongside
 * the root. There is no inflate method, so the caller must supply a view built from the matching
 * layout.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutContactlessJourneysPaymentsSelectCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final ConstraintLayout selectCardPanel;

  /**
   * This field is bound from the bodyText id; the field name and the layout id differ, so renaming
   * either needs the other in view.
   */
  @NonNull
  public final SCTextView tvSelectedCard;

  /**
   * This field is bound from the detailText id, not an id matching its name.
   */
  @NonNull
  public final SCTextView tvSelectedFormFactor;

  /**
   * This field is bound from the actionButton id.
   */
  @NonNull
  public final SCButton btnConfirm;

  @NonNull
  public final Guideline endGuideline;

  private LayoutContactlessJourneysPaymentsSelectCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline startGuideline, @NonNull SCTextView titleText,
      @NonNull ConstraintLayout selectCardPanel, @NonNull SCTextView tvSelectedCard,
      @NonNull SCTextView tvSelectedFormFactor, @NonNull SCButton btnConfirm,
      @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.selectCardPanel = selectCardPanel;
    this.tvSelectedCard = tvSelectedCard;
    this.tvSelectedFormFactor = tvSelectedFormFactor;
    this.btnConfirm = btnConfirm;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A view from any other layout fails at its first absent id, with the message naming that id.
   */
  @NonNull
  public static LayoutContactlessJourneysPaymentsSelectCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so breaking out of this block leaves id on the
    // failed view.
    missingId: {
      // Guidelines are views too, so they are looked up and required like any other child; a
      // layout without them fails here.
      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.titleText;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // selectCardPanel is the root itself, so it needs no lookup and cannot be reported missing.
      ConstraintLayout selectCardPanel = (ConstraintLayout) rootView;

      id = R.id.bodyText;
      SCTextView tvSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCard == null) {
        break missingId;
      }

      id = R.id.detailText;
      SCTextView tvSelectedFormFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFormFactor == null) {
        break missingId;
      }

      id = R.id.actionButton;
      SCButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // rootView and selectCardPanel are the same ConstraintLayout; a root of another type throws on
      // this cast.
      return new LayoutContactlessJourneysPaymentsSelectCardBinding((ConstraintLayout) rootView,
          startGuideline, titleText, selectCardPanel, tvSelectedCard, tvSelectedFormFactor, btnConfirm, endGuideline);
    }
    // For example, if startGuideline and titleText are found but bodyText is not, id holds the
    // bodyText id, and the message names it; detailText and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
