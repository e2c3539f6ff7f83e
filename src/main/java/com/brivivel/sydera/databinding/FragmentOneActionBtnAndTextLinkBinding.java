/*
 * Holds typed references to the children of a ConstraintLayout-rooted layout: an action button, an
 * underlined text link, an icon, a title and two guidelines. The static bind method looks each
 * child up by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it hands every view to the private constructor, so
 * an instance exists only when all six children were found.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithUnderlineLink;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOneActionBtnAndTextLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final SCTextViewWithUnderlineLink link;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final SCTextView title;

  /**
   * Only bind calls this, and it passes the views by position, so adding a view means extending
   * the signature, the assignments and the call in bind together.
   */
  private FragmentOneActionBtnAndTextLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCButton actionButton, @NonNull SCTextViewWithUnderlineLink link,
      @NonNull Guideline firstGuideline, @NonNull ImageView icon, @NonNull Guideline secondGuideline,
      @NonNull SCTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.link = link;
    this.firstGuideline = firstGuideline;
    this.icon = icon;
    this.secondGuideline = secondGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneActionBtnAndTextLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block stands in for nested ifs: any break skips the constructor call and falls
    // through to the throw below, with id still holding the id that failed. For example, if link
    // is absent, id equals R.id.link at the break, the icon, guidelines and title are never
    // checked, and the message names that resource.
    missingId: {
      id = R.id.actionButton;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.link;
      SCTextViewWithUnderlineLink link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.firstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.secondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentOneActionBtnAndTextLinkBinding((ConstraintLayout) rootView, actionButton,
          link, firstGuideline, icon, secondGuideline, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
