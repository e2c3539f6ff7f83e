/*
 * Binds a terms-and-conditions panel rooted in a LinearLayout. bind finds eight child views in a
 * fixed order (icon, description, divider, subtitle, link container, action text, help text,
 * title) and hands them, with the root, to the private constructor. The fields are final and set
 * once, so a binding keeps the views that existed when bind ran.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.appsflyer.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTicketsTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final SCTextView subtitle;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final SCTextView actionText;

  @NonNull
  public final SCTextView helpText;

  @NonNull
  public final SCTextView title;

  private FragmentTicketsTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull SCTextView description, @NonNull View divider,
      @NonNull SCTextView subtitle, @NonNull LinearLayout linkContainer,
      @NonNull SCTextView actionText, @NonNull SCTextView helpText, @NonNull SCTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.description = description;
    this.divider = divider;
    this.subtitle = subtitle;
    this.linkContainer = linkContainer;
    this.actionText = actionText;
    this.helpText = helpText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first miss. For example, if the icon and description exist but
    // R.id.separatorView does not, id holds that ID when the break skips the return, and the
    // message names it rather than any later view.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.description;
      SCTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // The divider is kept as a plain View, so any view type under R.id.separatorView is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      SCTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.container7;
      // linkContainer must be a LinearLayout. A different view type under R.id.container7 fails
      // the assignment with ClassCastException rather than with the missing-view error.
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.action_text;
      SCTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.help_text;
      SCTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout makes bind
      // throw ClassCastException.
      return new FragmentTicketsTermsAndConditionsBinding((LinearLayout) rootView, icon,
          description, divider, subtitle, linkContainer, actionText, helpText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
