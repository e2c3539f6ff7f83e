/*
 * Binds the activity_university_search layout: a ConstraintLayout root with an AppBarLayout, a
 * toolbar wrapped in ToolbarBackBtnAndTitleInTheCenterBinding, an SCEditTextFullStyle input and a
 * RecyclerView for results. inflate builds the tree and delegates to bind. bind checks the four
 * ids in a fixed order and either builds the binding or throws with the name of the first id it
 * could not find. The ids here are screen-specific, app_bar_university_search and
 * toolbar_university_search, unlike the app_bar and toolbar ids used by the transfer layout.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle;

public final class ActivityUniversitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToolbarBackBtnAndTitleInTheCenterBinding toolbar;

  /**
   * Bound from the id search_field, not from an id matching this field name.
   */
  @NonNull
  public final SCEditTextFullStyle educationalEstablishmentEditField;

  @NonNull
  public final RecyclerView resultsList;

  private ActivityUniversitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull ToolbarBackBtnAndTitleInTheCenterBinding toolbar,
      @NonNull SCEditTextFullStyle educationalEstablishmentEditField, @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.educationalEstablishmentEditField = educationalEstablishmentEditField;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUniversitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUniversitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent but is not attached by the inflater;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_university_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUniversitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_university_search;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar_university_search;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is created here, so a missing search_field or results_list is
      // reported only after that binding has been built.
      ToolbarBackBtnAndTitleInTheCenterBinding binding_toolbar = ToolbarBackBtnAndTitleInTheCenterBinding.bind(toolbar);

      id = R.id.search_field;
      SCEditTextFullStyle educationalEstablishmentEditField = ViewBindings.findChildViewById(rootView, id);
      if (educationalEstablishmentEditField == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root is of
      // another type.
      return new ActivityUniversitySearchBinding((ConstraintLayout) rootView, appBar,
          binding_toolbar, educationalEstablishmentEditField, resultsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
