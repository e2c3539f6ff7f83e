/*
 * Holds typed references to the child views of the view_journey_walk_leg layout. inflate builds
 * that layout with the parent used only for layout params, attaches it if asked, then hands it to
 * bind. bind finds each child by id in a fixed order; if any is missing it throws with that id's
 * resource name, and otherwise the private constructor stores the views in public final fields.
 * getRoot returns the ConstraintLayout passed to bind, so fields and root all come from the same
 * tree.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.plannernew.details.view.DynamicDashColumnView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewJourneyWalkLegBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SCTextView departureText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SCTextView fromText;

  /**
   * Filled from the view with id startGuideline2.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View separatorView;

  @NonNull
  public final SCTextView stopsCountText;

  @NonNull
  public final RecyclerView stopsList;

  /**
   * A ConstraintLayout Group is bound like any other view and must be present in the layout for
   * bind to succeed.
   */
  @NonNull
  public final Group stopsGroup;

  @NonNull
  public final ImageView stopIcon;

  @NonNull
  public final SCTextView durationText;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final SCTextView toText;

  /**
   * Same class as timelineView but from the separate id walkLineView, so the two are distinct
   * views.
   */
  @NonNull
  public final DynamicDashColumnView walkLineView;

  @NonNull
  public final SCTextView arrivalText;

  @NonNull
  public final SCTextView arrivalTimeText;

  /**
   * Filled from the view with id timelineView, which here must be a DynamicDashColumnView, while
   * the bus leg layouts use that id for a VerticalLineView.
   */
  @NonNull
  public final DynamicDashColumnView timelineView;

  @NonNull
  public final CardView warningCard;

  /**
   * Only assigns its arguments; bind must pass them in this order, so adding a field means
   * changing this signature and that call together.
   */
  private ViewJourneyWalkLegBinding(@NonNull ConstraintLayout rootView,
      @NonNull SCTextView departureText, @NonNull Guideline endGuideline,
      @NonNull SCTextView fromText, @NonNull Guideline startGuideline,
      @NonNull View separatorView, @NonNull SCTextView stopsCountText,
      @NonNull RecyclerView stopsList, @NonNull Group stopsGroup, @NonNull ImageView stopIcon,
      @NonNull SCTextView durationText, @NonNull ImageView pointIcon,
      @NonNull SCTextView toText, @NonNull DynamicDashColumnView walkLineView,
      @NonNull SCTextView arrivalText, @NonNull SCTextView arrivalTimeText,
      @NonNull DynamicDashColumnView timelineView, @NonNull CardView warningCard) {
    this.rootView = rootView;
    this.departureText = departureText;
    this.endGuideline = endGuideline;
    this.fromText = fromText;
    this.startGuideline = startGuideline;
    this.separatorView = separatorView;
    this.stopsCountText = stopsCountText;
    this.stopsList = stopsList;
    this.stopsGroup = stopsGroup;
    this.stopIcon = stopIcon;
    this.durationText = durationText;
    this.pointIcon = pointIcon;
    this.toText = toText;
    this.walkLineView = walkLineView;
    this.arrivalText = arrivalText;
    this.arrivalTimeText = arrivalTimeText;
    this.timelineView = timelineView;
    this.warningCard = warningCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, and each id must map to a view of the declared class; a
   * wrong class throws ClassCastException during lookup, not the missing-view error.
   */
  @NonNull
  public static ViewJourneyWalkLegBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Storing the id before each lookup lets the error path name exactly the lookup that failed.
      id = R.id.departure_text;
      SCTextView departureText = ViewBindings.findChildViewById(rootView, id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.fromText;
      SCTextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.startGuideline2;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.stopsCountText;
      SCTextView stopsCountText = ViewBindings.findChildViewById(rootView, id);
      if (stopsCountText == null) {
        break missingId;
      }

      id = R.id.stops_list;
      RecyclerView stopsList = ViewBindings.findChildViewById(rootView, id);
      if (stopsList == null) {
        break missingId;
      }

      // A missing Group stops binding just like a missing visible view.
      id = R.id.stopsGroup;
      Group stopsGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopsGroup == null) {
        break missingId;
      }

      id = R.id.stopIcon;
      ImageView stopIcon = ViewBindings.findChildViewById(rootView, id);
      if (stopIcon == null) {
        break missingId;
      }

      id = R.id.durationText;
      SCTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.toText;
      SCTextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // The result is cast to DynamicDashColumnView, so any other view class under walkLineView
      // fails here.
      id = R.id.walkLineView;
      DynamicDashColumnView walkLineView = ViewBindings.findChildViewById(rootView, id);
      if (walkLineView == null) {
        break missingId;
      }

      id = R.id.arrivalText;
      SCTextView arrivalText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.arrivalTimeText;
      SCTextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.timelineView;
      DynamicDashColumnView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.warningCard;
      CardView warningCard = ViewBindings.findChildViewById(rootView, id);
      if (warningCard == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; the root cast is checked last.
      return new ViewJourneyWalkLegBinding((ConstraintLayout) rootView, departureText,
          endGuideline, fromText, startGuideline, separatorView, stopsCountText, stopsList,
          stopsGroup, stopIcon, durationText, pointIcon, toText, walkLineView, arrivalText,
          arrivalTimeText, timelineView, warningCard);
    }
    // For example, if warningCard is the only view absent, every earlier lookup succeeds and the
    // message names a resource ending in id/warningCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewJourneyWalkLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.view_journey_walk_leg, parent, false);
    // parent must be non-null when this is true, because addView is called on it before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
