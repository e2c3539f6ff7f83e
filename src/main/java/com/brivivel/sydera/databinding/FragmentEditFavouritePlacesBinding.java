/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes twelve descendants as typed,
 * non-null fields, one of which is a nested binding for an included toolbar. The static bind
 * method searches for each child by ID in a fixed order, and the first one not found ends the
 * search with a NullPointerException carrying that ID's resource name. When the toolbar view is
 * found, it goes straight to ToolbarJourneyPlannerBinding.bind before the remaining lookups run.
 * The resulting binding, not the raw view, is what the constructor stores. Callers inflate the
 * layout themselves and then call bind.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class FragmentEditFavouritePlacesBinding implements ViewBinding {

   /**
    * The view given to bind, cast to LinearLayout; reachable only through getRoot.
    */
   @NonNull
   private final LinearLayout rootLayout;

   @NonNull
   public final ConstraintLayout headerLayout;

   @NonNull
   public final ImageView headerIcon;

   @NonNull
   public final SCTextView titleText;

   @NonNull
   public final SCTextView subtitleText;

   @NonNull
   public final SCTextView firstPlaceText;

   @NonNull
   public final SCTextView secondPlaceText;

   /**
    * Holds the nested binding of the included toolbar layout, so the toolbar's children are
    * reached through that object rather than through this class.
    */
   @NonNull
   public final ToolbarJourneyPlannerBinding toolbar;

   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final ConstraintLayout placesLayout;

   @NonNull
   public final ImageView emptyIcon;

   @NonNull
   public final SCTextView emptyTitleText;

   @NonNull
   public final SCTextView emptyMessageText;

   /**
    * Private; bind is the sole caller and passes arguments in this exact order, so adding a view
    * means updating the field, this parameter list and the constructor call in bind together.
    */
   private FragmentEditFavouritePlacesBinding(@NonNull LinearLayout rootLayout,
       @NonNull ConstraintLayout headerLayout, @NonNull ImageView headerIcon,
       @NonNull SCTextView titleText, @NonNull SCTextView subtitleText,
       @NonNull SCTextView firstPlaceText, @NonNull SCTextView secondPlaceText,
       @NonNull ToolbarJourneyPlannerBinding toolbar, @NonNull AppBarLayout appBarLayout,
       @NonNull ConstraintLayout placesLayout, @NonNull ImageView emptyIcon,
       @NonNull SCTextView emptyTitleText, @NonNull SCTextView emptyMessageText) {
      this.rootLayout = rootLayout;
      this.headerLayout = headerLayout;
      this.headerIcon = headerIcon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.firstPlaceText = firstPlaceText;
      this.secondPlaceText = secondPlaceText;
      this.toolbar = toolbar;
      this.appBarLayout = appBarLayout;
      this.placesLayout = placesLayout;
      this.emptyIcon = emptyIcon;
      this.emptyTitleText = emptyTitleText;
      this.emptyMessageText = emptyMessageText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static FragmentEditFavouritePlacesBinding bind(@NonNull View rootView) {
      // Tracks the ID being searched for, so the code after the labeled block can report which
      // view was missing.
      int id;
      // A null result at any step breaks here and skips the return. For example, if
      // R.id.placesLayout is absent, the eight earlier lookups and the toolbar binding are
      // discarded, and the throw reports placesLayout.
      missingId: {
        id = R.id.header_layout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
          break missingId;
        }

        id = R.id.fifthImage;
        ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
        if (headerIcon == null) {
          break missingId;
        }

        id = R.id.second_text;
        SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.thirdText;
        SCTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.firstPlaceText;
        SCTextView firstPlaceText = ViewBindings.findChildViewById(rootView, id);
        if (firstPlaceText == null) {
          break missingId;
        }

        id = R.id.secondPlaceText;
        SCTextView secondPlaceText = ViewBindings.findChildViewById(rootView, id);
        if (secondPlaceText == null) {
          break missingId;
        }

        id = R.id.toolbarBinding;
        // Kept as a plain View here; typed access to the toolbar comes from the binding built from
        // it on the next line.
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }
        // Runs as soon as the toolbar view is found, so the nested binding exists before the later
        // lookups, yet it is dropped if any of them fails.
        ToolbarJourneyPlannerBinding binding_toolbar = ToolbarJourneyPlannerBinding.bind(toolbar);

        id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = R.id.placesLayout;
        ConstraintLayout placesLayout = ViewBindings.findChildViewById(rootView, id);
        if (placesLayout == null) {
          break missingId;
        }

        id = R.id.empty_icon;
        ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
        if (emptyIcon == null) {
          break missingId;
        }

        id = R.id.emptyTitleText;
        SCTextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
        if (emptyTitleText == null) {
          break missingId;
        }

        id = R.id.emptyMessageText;
        SCTextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
        if (emptyMessageText == null) {
          break missingId;
        }

        // Reached only when all twelve lookups have succeeded; the cast throws ClassCastException
        // if the root is not a LinearLayout.
        return new FragmentEditFavouritePlacesBinding((LinearLayout) rootView, headerLayout,
            headerIcon, titleText, subtitleText, firstPlaceText, secondPlaceText, binding_toolbar,
            appBarLayout, placesLayout, emptyIcon, emptyTitleText, emptyMessageText);
      }
      // Converts the numeric ID into its resource name for the message; this call throws
      // Resources.NotFoundException if the ID is not among the resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
