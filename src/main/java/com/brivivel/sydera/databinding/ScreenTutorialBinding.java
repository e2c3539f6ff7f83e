/*
 * Holds typed references to the views of a tutorial screen whose root is a ConstraintLayout. The
 * constructor is private, so every instance comes from the static bind method. bind looks up
 * seventeen child views by resource id in a fixed order and also takes the root itself as
 * contentLayout. It stops at the first missing view and throws a NullPointerException with that
 * view's resource name; otherwise it passes every view to the constructor. The fields are final
 * and set once, so a binding reflects the view tree as it was when bind ran.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.tutorial.ViewPagerWithHorizontalScrollView;

import me.relex.circleindicator.CircleIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCButton skipButton;

  @NonNull
  public final SCButton nextButton;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final View overlayBottom;

  @NonNull
  public final HorizontalScrollView firstScrollView;

  @NonNull
  public final HorizontalScrollView secondScrollView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CircleIndicator pageIndicator;

  /**
   * Not resolved from an id. bind fills it with the root view, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Looked up last, from the view_pager id, so a layout missing only this view passes every other
   * check before failing.
   */
  @NonNull
  public final ViewPagerWithHorizontalScrollView viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the argument order in bind's return statement.
   */
  private ScreenTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull SCButton skipButton,
      @NonNull SCButton nextButton, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull View overlayTop, @NonNull View overlayBottom,
      @NonNull HorizontalScrollView firstScrollView,
      @NonNull HorizontalScrollView secondScrollView, @NonNull ImageView logoImage,
      @NonNull CircleIndicator pageIndicator, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView topImage,
      @NonNull ImageView bottomImage, @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull ViewPagerWithHorizontalScrollView viewPager) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.nextButton = nextButton;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.overlayTop = overlayTop;
    this.overlayBottom = overlayBottom;
    this.firstScrollView = firstScrollView;
    this.secondScrollView = secondScrollView;
    this.logoImage = logoImage;
    this.pageIndicator = pageIndicator;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a fully populated binding or throws. It never returns a binding with some views
   * missing.
   */
  @NonNull
  public static ScreenTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves id holding the missing view's id and jumps past the return, so the
    // code after this block runs only on failure. For example, if next_button is absent, the
    // skip_button lookup succeeds, id becomes R.id.next_button, and the exception names that id.
    missingId: {
      id = R.id.skip_button;
      SCButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      SCButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.overlay_top;
      View overlayTop = ViewBindings.findChildViewById(rootView, id);
      if (overlayTop == null) {
        break missingId;
      }

      id = R.id.overlay_bottom;
      View overlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (overlayBottom == null) {
        break missingId;
      }

      id = R.id.first_scroll_view;
      HorizontalScrollView firstScrollView = ViewBindings.findChildViewById(rootView, id);
      if (firstScrollView == null) {
        break missingId;
      }

      id = R.id.second_scroll_view;
      HorizontalScrollView secondScrollView = ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CircleIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Casts the root instead of searching for it, so contentLayout and rootView are the same
      // view. A root of any other type fails here with ClassCastException, but only after the
      // eleven lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerWithHorizontalScrollView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast here cannot fail,
      // because the same cast already succeeded when contentLayout was set.
      return new ScreenTutorialBinding((ConstraintLayout) rootView, skipButton, nextButton, image1,
          image2, image3, overlayTop, overlayBottom, firstScrollView, secondScrollView, logoImage,
          pageIndicator, contentLayout, footerLayout, topImage, bottomImage, leftImage, rightImage,
          viewPager);
    }
    // Runs only after a break. It turns the numeric id into its full resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding surfaces as this NullPointerException, and the
    // caller gets no binding object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
