/*
 * Binds an already inflated contact-us layout to typed fields; only bind is offered, so the caller
 * supplies the root view. bind finds the app bar, the heading and subheading texts, two
 * LinearLayout sections, the contact, email, phone and address texts, and the toolbar. It then
 * builds the instance with the root cast to ConstraintLayout. The toolbar is held as the object
 * ToolbarNoRefreshBasketBinding.bind returns, not as a plain View.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SCTextView headingText;

  @NonNull
  public final SCTextView subheadingText;

  /**
   * Filled from the view whose id is firstLayout, not from an id matching this field's name.
   */
  @NonNull
  public final LinearLayout contactUsSupertramLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final SCTextView contactText;

  @NonNull
  public final SCTextView emailText;

  @NonNull
  public final SCTextView phoneText;

  @NonNull
  public final SCTextView addressText;

  /**
   * Binding built around the found toolbar view, not the View itself.
   */
  @NonNull
  public final ToolbarNoRefreshBasketBinding toolbar;

  private FragmentContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SCTextView headingText,
      @NonNull SCTextView subheadingText, @NonNull LinearLayout contactUsSupertramLayout,
      @NonNull LinearLayout secondLayout, @NonNull SCTextView contactText,
      @NonNull SCTextView emailText, @NonNull SCTextView phoneText,
      @NonNull SCTextView addressText, @NonNull ToolbarNoRefreshBasketBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headingText = headingText;
    this.subheadingText = subheadingText;
    this.contactUsSupertramLayout = contactUsSupertramLayout;
    this.secondLayout = secondLayout;
    this.contactText = contactText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.headingText;
      SCTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.subheadingText;
      SCTextView subheadingText = ViewBindings.findChildViewById(rootView, id);
      if (subheadingText == null) {
        break missingId;
      }

      // The lookup id firstLayout and the field contactUsSupertramLayout differ in name. Renaming
      // either the layout id or the field must keep this pairing in step.
      id = R.id.firstLayout;
      LinearLayout contactUsSupertramLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsSupertramLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.contactText;
      SCTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.emailText;
      SCTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      SCTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.addressText;
      SCTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, since only ToolbarNoRefreshBasketBinding.bind below needs its
      // specific type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so bind never receives null; any exception thrown inside
      // that bind surfaces from this call.
      ToolbarNoRefreshBasketBinding binding_toolbar = ToolbarNoRefreshBasketBinding.bind(toolbar);

      // Argument order must match the private constructor's parameters. Every value is non-null
      // here because each lookup was checked before reaching this line.
      return new FragmentContactUsBinding((ConstraintLayout) rootView, appBarLayout, headingText,
          subheadingText, contactUsSupertramLayout, secondLayout, contactText, emailText, phoneText, addressText,
          binding_toolbar);
    }
    // Reached only by a break, so id still holds the id of the lookup that failed. For example, if
    // emailText is missing, id is R.id.emailText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
