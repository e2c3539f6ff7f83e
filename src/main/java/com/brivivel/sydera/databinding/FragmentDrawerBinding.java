/*
 * Holds typed references to a RelativeLayout-rooted navigation drawer: layouts, two RecyclerViews,
 * images, text views, a button, two plain views and a nested header binding. The static bind
 * method looks up eighteen children beneath the given root in one fixed order. It wraps the header
 * view in its own binding partway through, and throws naming the first child it cannot find. When
 * all are present, the root is cast and everything goes to the private constructor. After bind
 * returns, callers use the public final fields and getRoot; no later lookups take place.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Typed as plain View because only the view itself, not a subclass, is needed.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SCTextView footerText;

  /**
   * A nested binding for the header layout; the header's own views are reached through it rather
   * than through fields here.
   */
  @NonNull
  public final DrawerHeaderBinding headerBinding;

  @NonNull
  public final SCTextView emailText;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final SCTextView nameText;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SCTextView versionText;

  /**
   * Nineteen parameters in lookup order, which differs from the field order above. Many share a
   * type, such as the four ImageViews, four SCTextViews and three plain Views. A swapped argument
   * in bind would compile and bind the wrong view.
   */
  private FragmentDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuLayout, @NonNull LinearLayout sectionLayout,
      @NonNull LinearLayout footerLayout, @NonNull View dividerView,
      @NonNull DrawerHeaderBinding headerBinding, @NonNull ImageView avatarImage,
      @NonNull RecyclerView menuList, @NonNull ImageView arrowImage,
      @NonNull RelativeLayout profileLayout, @NonNull RecyclerView accountList,
      @NonNull SCTextView nameText, @NonNull SCTextView emailText, @NonNull SCButton actionButton,
      @NonNull ImageView closeImage, @NonNull ImageView settingsImage,
      @NonNull View separatorView, @NonNull SCTextView versionText,
      @NonNull SCTextView footerText) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.sectionLayout = sectionLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.headerBinding = headerBinding;
    this.avatarImage = avatarImage;
    this.menuList = menuList;
    this.arrowImage = arrowImage;
    this.profileLayout = profileLayout;
    this.accountList = accountList;
    this.nameText = nameText;
    this.emailText = emailText;
    this.actionButton = actionButton;
    this.closeImage = closeImage;
    this.settingsImage = settingsImage;
    this.separatorView = separatorView;
    this.versionText = versionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the view that came back null. Later
    // lookups are skipped, and only the first missing child in this order is reported.
    missingId: {
      id = R.id.menuLayout;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // Looked up as a plain View, so any view type with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // The header is fetched as a plain View and then handed to DrawerHeaderBinding, which does
      // the typed lookups of its own children.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs before avatarImage is looked up, so an exception from the header's bind propagates
      // first and the remaining children are never checked.
      DrawerHeaderBinding headerBinding = DrawerHeaderBinding.bind(headerLayout);

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.menuList;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.accountList;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.nameText;
      SCTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.emailText;
      SCTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.drawerActionButton;
      // The field is called actionButton, but it is read from id drawerActionButton.
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.separatorView;
      // Like dividerView, accepted as any View type.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.versionText;
      SCTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.footerText;
      SCTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentDrawerBinding((RelativeLayout) rootView, menuLayout, sectionLayout,
          footerLayout, dividerView, headerBinding, avatarImage, menuList, arrowImage,
          profileLayout, accountList, nameText, emailText, actionButton, closeImage, settingsImage,
          separatorView, versionText, footerText);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
