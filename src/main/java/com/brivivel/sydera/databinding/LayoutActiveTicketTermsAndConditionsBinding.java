/*
 * Wraps an already-inflated terms-and-conditions layout. bind is the only factory, so the caller
 * supplies a view tree built elsewhere, and bind resolves its twelve required children by id under
 * a FrameLayout root. The fields then expose the icon, heading and title texts, the scroll view
 * with its body, footnote and link texts, and the footer with its action and close texts to the
 * code that fills and wires the layout.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActiveTicketTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is bound from the terms_icon_image id, not an id matching its name.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout termsCardView;

  @NonNull
  public final SCTextView headingText;

  @NonNull
  public final ConstraintLayout sectionLayout;

  /**
   * This field is bound from the terms_title_text id; heading_text is a separate view held in
   * headingText.
   */
  @NonNull
  public final SCTextView titleText;

  /**
   * This field is bound from the subtitle_text id, so renaming the field or the layout id needs
   * the other kept in step.
   */
  @NonNull
  public final SCTextView termsLinkTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SCTextView bodyText;

  @NonNull
  public final SCTextView footnoteText;

  @NonNull
  public final SCTextView linkText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final SCTextView actionText;

  @NonNull
  public final SCTextView closeText;

  private LayoutActiveTicketTermsAndConditionsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull FrameLayout termsCardView,
      @NonNull SCTextView headingText, @NonNull ConstraintLayout sectionLayout,
      @NonNull SCTextView titleText, @NonNull SCTextView termsLinkTextView,
      @NonNull NestedScrollView scrollView, @NonNull SCTextView bodyText,
      @NonNull SCTextView footnoteText, @NonNull SCTextView linkText,
      @NonNull ConstraintLayout footerLayout, @NonNull SCTextView actionText,
      @NonNull SCTextView closeText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.termsCardView = termsCardView;
    this.headingText = headingText;
    this.sectionLayout = sectionLayout;
    this.titleText = titleText;
    this.termsLinkTextView = termsLinkTextView;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.footnoteText = footnoteText;
    this.linkText = linkText;
    this.footerLayout = footerLayout;
    this.actionText = actionText;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no inflate method here, the caller must pass a root inflated from the matching layout; a
   * view from another layout fails on its first absent id.
   */
  @NonNull
  public static LayoutActiveTicketTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break out of this block leaves id equal to the
    // failed lookup's id.
    missingId: {
      id = R.id.terms_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // termsCardView is the root itself, so it has no lookup and can never be the reported
      // missing id.
      FrameLayout termsCardView = (FrameLayout) rootView;

      id = R.id.heading_text;
      SCTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.section_layout;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.terms_title_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      SCTextView termsLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsLinkTextView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // findChildViewById searches the root's descendants, so a child nested at any depth under
      // the root is found by the same call as a direct child.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.body_text;
      SCTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      SCTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.link_text;
      SCTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.action_text;
      SCTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.close_text;
      SCTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws; rootView and termsCardView are the
      // same object.
      return new LayoutActiveTicketTermsAndConditionsBinding((FrameLayout) rootView, iconImage,
          termsCardView, headingText, sectionLayout, titleText, termsLinkTextView, scrollView,
          bodyText, footnoteText, linkText, footerLayout, actionText, closeText);
    }
    // For example, if body_text is present but footnote_text is absent, id holds the footnote_text
    // id, and the message names it; link_text and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
