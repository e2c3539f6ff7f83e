/*
 * Binds the contact-us description layout. bind takes an existing root view and finds the app bar,
 * an underlined-link text view, a description text view and the toolbar. It stores them with the
 * root cast to ConstraintLayout. The toolbar is kept as a ToolbarNoRefreshBasketBinding built from
 * the found view. No inflate method is offered, so callers inflate the layout themselves.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithUnderlineLink;

public final class FragmentContactUsDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as SCTextViewWithUnderlineLink, so the view with id linkText must be that class or a
   * subclass.
   */
  @NonNull
  public final SCTextViewWithUnderlineLink linkText;

  @NonNull
  public final SCTextView descriptionText;

  @NonNull
  public final ToolbarNoRefreshBasketBinding toolbar;

  private FragmentContactUsDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SCTextViewWithUnderlineLink linkText,
      @NonNull SCTextView descriptionText, @NonNull ToolbarNoRefreshBasketBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.linkText = linkText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.linkText;
      SCTextViewWithUnderlineLink linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      SCTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after it was found non-null, so a missing toolbar is
      // reported by its id rather than failing inside the nested bind.
      ToolbarNoRefreshBasketBinding binding_toolbar = ToolbarNoRefreshBasketBinding.bind(toolbar);

      return new FragmentContactUsDescriptionBinding((ConstraintLayout) rootView, appBarLayout,
          linkText, descriptionText, binding_toolbar);
    }
    // id holds whichever lookup failed, turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
