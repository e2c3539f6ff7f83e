/*
 * Binds a RelativeLayout root holding two icons, a title text view and a ViewPager, and exposes
 * them as fields that callers use instead of their own lookups. bind resolves the four children in
 * order and treats the root as the container. It throws a NullPointerException with the resource
 * name of the first child it could not find.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentRecentlyPurchasedLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * Alias of rootView, filled by a cast in bind, not by a lookup.
   */
  public final RelativeLayout container;

  public final SCTextView titleText;

  /**
   * Bound to pager2. The binding keeps only the reference and sets no adapter.
   */
  public final ViewPager pager;

  private FragmentRecentlyPurchasedLayoutBinding(RelativeLayout rootView,
      ImageView leftIcon, ImageView rightIcon,
      RelativeLayout container, SCTextView titleText,
      ViewPager pager) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentRecentlyPurchasedLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Each check breaks out as soon as a child is absent, so later IDs are not searched. For
      // example, with left_icon present and rightIcon absent, the error names rightIcon and
      // titleText13 is never looked up.
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, before titleText13 and pager2 are
      // checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.titleText13;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pager2;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentRecentlyPurchasedLayoutBinding((RelativeLayout) rootView, leftIcon,
          rightIcon, container, titleText, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
