/*
 * Binds a drawer header layout whose root is a LinearLayout, holding a logo image, login and
 * sign-up buttons and a title text. bind looks up the four children by id and also stores the root
 * itself as headerLayout. It builds the binding only if every lookup succeeds; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoImage;

  /**
   * Not looked up: bind passes the root itself, so headerLayout and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final SCButton loginButton;

  @NonNull
  public final SCButton signUpButton;

  @NonNull
  public final SCTextView titleText;

  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage,
      @NonNull LinearLayout headerLayout, @NonNull SCButton loginButton,
      @NonNull SCButton signUpButton, @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * logoImage comes from id firstContainer and titleText from titleText16, so error messages for
   * those two name the ids, not the fields.
   */
  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstContainer;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // The cast comes after only the first lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before the login, sign-up and title views are checked.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.login_button;
      SCButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      SCButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.titleText16;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DrawerHeaderBinding((LinearLayout) rootView, logoImage, headerLayout, loginButton,
          signUpButton, titleText);
    }
    // Reports only the first gap; a layout missing both signUpButton and titleText16 yields a
    // message naming signUpButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
