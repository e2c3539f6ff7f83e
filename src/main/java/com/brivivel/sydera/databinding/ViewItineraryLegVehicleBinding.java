/*
 * Gives typed access to every child of the layout R.layout.view_itinerary_leg_vehicle, so callers
 * never repeat id lookups. A caller either uses inflate, which inflates the layout into a given
 * parent and then binds that parent, or calls bind on a root that is already inflated. bind
 * resolves each child by id and throws as soon as one is absent. Otherwise it passes all results
 * by position to the private constructor, which stores them in public final fields. After
 * construction the binding keeps no other state, and getRoot returns the view the lookups started
 * from.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; each public
 * field is final and is assigned once, in the constructor.
 */
public final class ViewItineraryLegVehicleBinding implements ViewBinding {
  /**
   * This is the view that bind searched from. When the binding is built through inflate, it is the
   * caller's parent rather than a newly created view.
   */
  @NonNull
  private final View rootView;

  /**
   * The public fields are non-null by construction, because bind builds a binding only after every
   * lookup has succeeded, so callers need no null checks.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final SCTextView firstLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final SCTextView secondLabel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final SCTextView thirdLabel;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final LinearLayout fourthContainer;

  @NonNull
  public final SCTextView fourthLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final ImageView ninthIcon;

  @NonNull
  public final SCTextView fifthLabel;

  @NonNull
  public final SCTextView sixthLabel;

  @NonNull
  public final SCTextView seventhLabel;

  @NonNull
  public final SCTextView eighthLabel;

  @NonNull
  public final SCTextView ninthLabel;

  @NonNull
  public final SCTextView tenthLabel;

  @NonNull
  public final SCTextView eleventhLabel;

  @NonNull
  public final SCTextView twelfthLabel;

  /**
   * The barriers and the guideline are ConstraintLayout helpers but are required like any other
   * child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Barrier textBarrier;

  /**
   * Parameters come in lookup order, not field order, and bind passes them by position. With nine
   * ImageView and twelve SCTextView parameters, swapping two of the same type still compiles and
   * silently binds the wrong view.
   */
  private ViewItineraryLegVehicleBinding(@NonNull View rootView, @NonNull ImageView firstIcon,
      @NonNull SCTextView firstLabel, @NonNull ImageView secondIcon, @NonNull Barrier iconBarrier,
      @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon, @NonNull SCTextView secondLabel,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull ImageView fifthIcon,
      @NonNull Guideline guideline, @NonNull ImageView sixthIcon, @NonNull ImageView seventhIcon,
      @NonNull ImageView eighthIcon, @NonNull LinearLayout firstContainer,
      @NonNull RelativeLayout relativeContainer, @NonNull LinearLayout secondContainer,
      @NonNull SCTextView thirdLabel, @NonNull View thirdDivider, @NonNull ImageView ninthIcon,
      @NonNull Barrier textBarrier, @NonNull LinearLayout thirdContainer,
      @NonNull SCTextView fourthLabel, @NonNull LinearLayout fourthContainer,
      @NonNull SCTextView fifthLabel, @NonNull SCTextView sixthLabel, @NonNull SCTextView seventhLabel,
      @NonNull SCTextView eighthLabel, @NonNull SCTextView ninthLabel, @NonNull SCTextView tenthLabel,
      @NonNull SCTextView eleventhLabel, @NonNull SCTextView twelfthLabel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondIcon = secondIcon;
    this.iconBarrier = iconBarrier;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.secondLabel = secondLabel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.fifthIcon = fifthIcon;
    this.guideline = guideline;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.firstContainer = firstContainer;
    this.relativeContainer = relativeContainer;
    this.secondContainer = secondContainer;
    this.thirdLabel = thirdLabel;
    this.thirdDivider = thirdDivider;
    this.ninthIcon = ninthIcon;
    this.textBarrier = textBarrier;
    this.thirdContainer = thirdContainer;
    this.fourthLabel = fourthLabel;
    this.fourthContainer = fourthContainer;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.ninthLabel = ninthLabel;
    this.tenthLabel = tenthLabel;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
  }

  /**
   * Returns the stored root unchanged. After inflate this is the very parent the caller supplied.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItineraryLegVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this explicit check fails
    // with a NullPointerException named parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to that parent.
    // That is why the parent, not a returned view, is bound next.
    inflater.inflate(R.layout.view_itinerary_leg_vehicle, parent);
    // Binding the parent means the lookups search everything under it. If the parent already held
    // views with the same ids, those could be returned instead of the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static ViewItineraryLegVehicleBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming exactly the
    // view that was not found. Reaching the return means all 32 lookups succeeded.
    missingId: {
      id = R.id.firstIcon;
      // A view that has this id but is not an ImageView makes the cast throw ClassCastException,
      // which skips the missing-view message. The same holds for every cast in this method.
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.firstIcon);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      SCTextView firstLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.firstLabel);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_icon);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.iconBarrier;
      Barrier iconBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.iconBarrier);
      if (iconBarrier == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thirdIcon);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fourthIcon;
      ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fourthIcon);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      SCTextView secondLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.secondLabel);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      // The dividers need no cast because their fields are plain View, so any kind of view with
      // this id is accepted.
      View firstDivider = ViewBindings.findChildViewById(rootView, R.id.firstDivider);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, R.id.secondDivider);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.fifthIcon;
      ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fifthIcon);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sixthIcon;
      ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sixthIcon);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.seventhIcon;
      ImageView seventhIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.seventhIcon);
      if (seventhIcon == null) {
        break missingId;
      }

      id = R.id.eighthIcon;
      ImageView eighthIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.eighthIcon);
      if (eighthIcon == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.first_container);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.relativeContainer;
      RelativeLayout relativeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeContainer);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.second_container);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      SCTextView thirdLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.thirdLabel);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, R.id.thirdDivider);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.ninthIcon;
      ImageView ninthIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ninthIcon);
      if (ninthIcon == null) {
        break missingId;
      }

      id = R.id.textBarrier;
      Barrier textBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.textBarrier);
      if (textBarrier == null) {
        break missingId;
      }

      // thirdContainer is bound to R.id.time, not to an id matching its field name, so renaming or
      // retyping that view in the layout breaks this lookup.
      id = R.id.time;
      LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.time);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      SCTextView fourthLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.fourthLabel);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.fourthContainer;
      LinearLayout fourthContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fourthContainer);
      if (fourthContainer == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      SCTextView fifthLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.fifthLabel);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.sixthLabel;
      SCTextView sixthLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.sixthLabel);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.seventhLabel;
      SCTextView seventhLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.seventhLabel);
      if (seventhLabel == null) {
        break missingId;
      }

      id = R.id.eighthLabel;
      SCTextView eighthLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.eighthLabel);
      if (eighthLabel == null) {
        break missingId;
      }

      id = R.id.ninthLabel;
      SCTextView ninthLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.ninthLabel);
      if (ninthLabel == null) {
        break missingId;
      }

      id = R.id.tenthLabel;
      SCTextView tenthLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.tenthLabel);
      if (tenthLabel == null) {
        break missingId;
      }

      id = R.id.eleventhLabel;
      SCTextView eleventhLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.eleventhLabel);
      if (eleventhLabel == null) {
        break missingId;
      }

      id = R.id.twelfthLabel;
      SCTextView twelfthLabel = (SCTextView) ViewBindings.findChildViewById(rootView, R.id.twelfthLabel);
      if (twelfthLabel == null) {
        break missingId;
      }

      return new ViewItineraryLegVehicleBinding(rootView, firstIcon, firstLabel, secondIcon,
          iconBarrier, thirdIcon, fourthIcon, secondLabel, firstDivider, secondDivider, fifthIcon,
          guideline, sixthIcon, seventhIcon, eighthIcon, firstContainer, relativeContainer,
          secondContainer, thirdLabel, thirdDivider, ninthIcon, textBarrier, thirdContainer,
          fourthLabel, fourthContainer, fifthLabel, sixthLabel, seventhLabel, eighthLabel,
          ninthLabel, tenthLabel, eleventhLabel, twelfthLabel);
    }
    // Reached only through a break. Example: if every view up to secondLabel is found but
    // firstDivider is absent, id still holds R.id.firstDivider. getResourceName then yields a name
    // of the form package:id/firstDivider, which ends the message. The check order decides which
    // id is named when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception at run time, so callers are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
