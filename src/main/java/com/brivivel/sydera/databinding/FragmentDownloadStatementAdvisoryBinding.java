/*
 * Holds typed references to a ScrollView-rooted advisory screen: a title, five text views, two
 * buttons and two guidelines. The static bind method looks up all ten children beneath the given
 * root in a fixed order. The first one it cannot find ends the lookups and is reported in a
 * NullPointerException. When every lookup succeeds, the root is cast and all views go to the
 * private constructor, after which callers use the public final fields and getRoot.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDownloadStatementAdvisoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SCButton firstButton;

  @NonNull
  public final SCTextView firstTextView;

  @NonNull
  public final SCTextView fourthTextView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final SCTextView fifthTextView;

  @NonNull
  public final SCButton secondButton;

  @NonNull
  public final SCTextView secondTextView;

  @NonNull
  public final SCTextView thirdTextView;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The constructor takes ten views in the order bind looks them up, which differs from the field
   * order. Five text views, two buttons and two guidelines share types, so a swapped argument in
   * bind compiles without complaint.
   */
  private FragmentDownloadStatementAdvisoryBinding(@NonNull ScrollView rootView,
      @NonNull SCTextView firstTextView, @NonNull SCTextView secondTextView,
      @NonNull SCTextView thirdTextView, @NonNull SCTextView fourthTextView,
      @NonNull SCTextView fifthTextView, @NonNull Guideline topGuideline,
      @NonNull SCButton firstButton, @NonNull SCButton secondButton,
      @NonNull Guideline bottomGuideline, @NonNull SCTextView titleText) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.topGuideline = topGuideline;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadStatementAdvisoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was null.
    // The lookups run strictly in order, so with two missing views only the earlier one, for
    // example advisoryThirdText before advisoryFirstButton, is reported.
    missingId: {
      id = R.id.advisoryFirstText;
      SCTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.advisorySecondText;
      SCTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.advisoryThirdText;
      SCTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.advisoryFourthText;
      SCTextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.advisoryFifthText;
      SCTextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      // Both guidelines use the shared ids topGuideline and bottomGuideline, not advisory-prefixed
      // ids like the texts and buttons.
      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.advisoryFirstButton;
      SCButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.advisorySecondButton;
      SCButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The title id comes from a library's resource class rather than the app's own R, and it is
      // looked up last.
      id = com.appsflyer.R.id.title;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups. A root that is not a ScrollView throws
      // ClassCastException instead of the missing-view error.
      return new FragmentDownloadStatementAdvisoryBinding((ScrollView) rootView, firstTextView,
          secondTextView, thirdTextView, fourthTextView, fifthTextView, topGuideline,
          firstButton, secondButton, bottomGuideline, titleText);
    }
    // Reached only through a break; getResourceName gives the full resource name of the id left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
