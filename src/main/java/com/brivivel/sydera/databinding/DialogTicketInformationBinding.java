/*
 * Binds a ticket-information dialog whose root is a ScrollView, exposing a close button, six
 * constraint Groups, seven icons and twenty text views as public final fields. bind walks the ids
 * in a fixed order, storing each id before its lookup. It leaves a labeled block at the first null
 * so the error path can report that id by resource name in a NullPointerException. Only when all
 * thirty-four children are found does it cast the root and call the private constructor. getRoot
 * returns the ScrollView itself rather than the content inside it.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class DialogTicketInformationBinding implements ViewBinding {
  /**
   * Named rootScrollView here rather than rootView; it is the view bind received, after a cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootScrollView;

  /**
   * ImageButton extends ImageView, so this field supports both image and button calls.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * studentGroup is the view with id ticketGroup1. A constraint Group applies its visibility to
   * all the views it references, so setting it to GONE hides that block without touching each text
   * and icon field.
   */
  @NonNull
  public final Group studentGroup;

  @NonNull
  public final SCTextView ticketText1;

  @NonNull
  public final SCTextView ticketText2;

  @NonNull
  public final ImageView ticketIcon1;

  /**
   * ticketIcon2 is bound to the id cancelButton, not ticketIcon2, and is typed ImageView. The cast
   * in bind also accepts an ImageButton, since that class extends ImageView.
   */
  @NonNull
  public final ImageView ticketIcon2;

  @NonNull
  public final SCTextView ticketText3;

  /**
   * transferGroup is the view with id ticketGroup2; like the other Groups, changing its visibility
   * affects all the views it references at once.
   */
  @NonNull
  public final Group transferGroup;

  @NonNull
  public final SCTextView ticketText4;

  @NonNull
  public final ImageView ticketIcon3;

  @NonNull
  public final SCTextView ticketText5;

  /**
   * tcGroup is the view with id ticketGroup3.
   */
  @NonNull
  public final Group tcGroup;

  @NonNull
  public final SCTextView ticketText6;

  @NonNull
  public final SCTextView ticketText7;

  @NonNull
  public final ImageView ticketIcon4;

  @NonNull
  public final ImageView ticketIcon5;

  @NonNull
  public final SCTextView ticketText8;

  @NonNull
  public final SCTextView ticketText9;

  /**
   * idRequirementsGroup is the view with id ticketGroup4.
   */
  @NonNull
  public final Group idRequirementsGroup;

  @NonNull
  public final SCTextView ticketText10;

  @NonNull
  public final ImageView ticketIcon6;

  @NonNull
  public final SCTextView ticketText11;

  /**
   * ticketGroup5 and ticketGroup6 keep the names of their ids, unlike the first four Groups.
   */
  @NonNull
  public final Group ticketGroup5;

  @NonNull
  public final SCTextView ticketText12;

  @NonNull
  public final SCTextView ticketText13;

  @NonNull
  public final SCTextView ticketText14;

  @NonNull
  public final Group ticketGroup6;

  /**
   * viewCoveredAreas is the view with id ticketText15, which is why the numbered text fields skip
   * 15.
   */
  @NonNull
  public final SCTextView viewCoveredAreas;

  @NonNull
  public final ImageView ticketIcon7;

  @NonNull
  public final SCTextView ticketText16;

  @NonNull
  public final SCTextView ticketText17;

  /**
   * useByTextView is the view with id ticketText18, the other gap in the numbered text fields.
   */
  @NonNull
  public final SCTextView useByTextView;

  @NonNull
  public final SCTextView ticketText19;

  @NonNull
  public final SCTextView ticketText20;

  /**
   * Takes the root plus thirty-four children. The parameter order, the assignments and bind's new
   * expression must all line up, because many parameters share a type and a swap would compile
   * silently.
   */
  private DialogTicketInformationBinding(@NonNull ScrollView rootScrollView,
      @NonNull ImageButton closeButton, @NonNull Group studentGroup,
      @NonNull SCTextView ticketText1, @NonNull SCTextView ticketText2,
      @NonNull ImageView ticketIcon1, @NonNull ImageView ticketIcon2,
      @NonNull SCTextView ticketText3, @NonNull Group transferGroup,
      @NonNull SCTextView ticketText4, @NonNull ImageView ticketIcon3,
      @NonNull SCTextView ticketText5, @NonNull Group tcGroup,
      @NonNull SCTextView ticketText6, @NonNull SCTextView ticketText7,
      @NonNull ImageView ticketIcon4, @NonNull ImageView ticketIcon5,
      @NonNull SCTextView ticketText8, @NonNull SCTextView ticketText9,
      @NonNull Group idRequirementsGroup, @NonNull SCTextView ticketText10,
      @NonNull ImageView ticketIcon6, @NonNull SCTextView ticketText11,
      @NonNull Group ticketGroup5, @NonNull SCTextView ticketText12,
      @NonNull SCTextView ticketText13, @NonNull SCTextView ticketText14,
      @NonNull Group ticketGroup6, @NonNull SCTextView viewCoveredAreas,
      @NonNull ImageView ticketIcon7, @NonNull SCTextView ticketText16,
      @NonNull SCTextView ticketText17, @NonNull SCTextView useByTextView,
      @NonNull SCTextView ticketText19, @NonNull SCTextView ticketText20) {
    this.rootScrollView = rootScrollView;
    this.closeButton = closeButton;
    this.studentGroup = studentGroup;
    this.ticketText1 = ticketText1;
    this.ticketText2 = ticketText2;
    this.ticketIcon1 = ticketIcon1;
    this.ticketIcon2 = ticketIcon2;
    this.ticketText3 = ticketText3;
    this.transferGroup = transferGroup;
    this.ticketText4 = ticketText4;
    this.ticketIcon3 = ticketIcon3;
    this.ticketText5 = ticketText5;
    this.tcGroup = tcGroup;
    this.ticketText6 = ticketText6;
    this.ticketText7 = ticketText7;
    this.ticketIcon4 = ticketIcon4;
    this.ticketIcon5 = ticketIcon5;
    this.ticketText8 = ticketText8;
    this.ticketText9 = ticketText9;
    this.idRequirementsGroup = idRequirementsGroup;
    this.ticketText10 = ticketText10;
    this.ticketIcon6 = ticketIcon6;
    this.ticketText11 = ticketText11;
    this.ticketGroup5 = ticketGroup5;
    this.ticketText12 = ticketText12;
    this.ticketText13 = ticketText13;
    this.ticketText14 = ticketText14;
    this.ticketGroup6 = ticketGroup6;
    this.viewCoveredAreas = viewCoveredAreas;
    this.ticketIcon7 = ticketIcon7;
    this.ticketText16 = ticketText16;
    this.ticketText17 = ticketText17;
    this.useByTextView = useByTextView;
    this.ticketText19 = ticketText19;
    this.ticketText20 = ticketText20;
  }

  /**
   * The covariant return narrows ViewBinding's View to ScrollView, so callers get scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Expects the root of an already inflated copy of this dialog's layout; a layout that lacks any
   * one of the thirty-four ids cannot be bound.
   */
  @NonNull
  public static DialogTicketInformationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is one failure exit: every break skips the return and lands on the error
    // lines after the block.
    missingId: {
      id = R.id.closeButton;
      // The generic lookup casts at this assignment, so a view with this id but a different class
      // throws ClassCastException here instead of taking the missing-id path.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ticketGroup1;
      // Groups are View subclasses kept in the layout, so they are found exactly like visible
      // views.
      Group studentGroup = ViewBindings.findChildViewById(rootView, id);
      if (studentGroup == null) {
        break missingId;
      }

      id = R.id.ticketText1;
      SCTextView ticketText1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText1 == null) {
        break missingId;
      }

      id = R.id.ticketText2;
      SCTextView ticketText2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText2 == null) {
        break missingId;
      }

      id = R.id.ticketIcon1;
      ImageView ticketIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon1 == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      // The id is cancelButton while the field is ticketIcon2, so a failure here produces a
      // message naming cancelButton.
      ImageView ticketIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon2 == null) {
        break missingId;
      }

      id = R.id.ticketText3;
      SCTextView ticketText3 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText3 == null) {
        break missingId;
      }

      id = R.id.ticketGroup2;
      Group transferGroup = ViewBindings.findChildViewById(rootView, id);
      if (transferGroup == null) {
        break missingId;
      }

      id = R.id.ticketText4;
      SCTextView ticketText4 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText4 == null) {
        break missingId;
      }

      id = R.id.ticketIcon3;
      ImageView ticketIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon3 == null) {
        break missingId;
      }

      id = R.id.ticketText5;
      SCTextView ticketText5 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText5 == null) {
        break missingId;
      }

      id = R.id.ticketGroup3;
      Group tcGroup = ViewBindings.findChildViewById(rootView, id);
      if (tcGroup == null) {
        break missingId;
      }

      id = R.id.ticketText6;
      SCTextView ticketText6 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText6 == null) {
        break missingId;
      }

      id = R.id.ticketText7;
      SCTextView ticketText7 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText7 == null) {
        break missingId;
      }

      id = R.id.ticketIcon4;
      ImageView ticketIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon4 == null) {
        break missingId;
      }

      id = R.id.ticketIcon5;
      ImageView ticketIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon5 == null) {
        break missingId;
      }

      id = R.id.ticketText8;
      SCTextView ticketText8 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText8 == null) {
        break missingId;
      }

      id = R.id.ticketText9;
      SCTextView ticketText9 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText9 == null) {
        break missingId;
      }

      id = R.id.ticketGroup4;
      Group idRequirementsGroup = ViewBindings.findChildViewById(rootView, id);
      if (idRequirementsGroup == null) {
        break missingId;
      }

      id = R.id.ticketText10;
      SCTextView ticketText10 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText10 == null) {
        break missingId;
      }

      id = R.id.ticketIcon6;
      ImageView ticketIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon6 == null) {
        break missingId;
      }

      id = R.id.ticketText11;
      SCTextView ticketText11 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText11 == null) {
        break missingId;
      }

      id = R.id.ticketGroup5;
      Group ticketGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (ticketGroup5 == null) {
        break missingId;
      }

      id = R.id.ticketText12;
      SCTextView ticketText12 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText12 == null) {
        break missingId;
      }

      id = R.id.ticketText13;
      SCTextView ticketText13 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText13 == null) {
        break missingId;
      }

      id = R.id.ticketText14;
      SCTextView ticketText14 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText14 == null) {
        break missingId;
      }

      id = R.id.ticketGroup6;
      Group ticketGroup6 = ViewBindings.findChildViewById(rootView, id);
      if (ticketGroup6 == null) {
        break missingId;
      }

      id = R.id.ticketText15;
      // When this lookup fails, the message names ticketText15, not viewCoveredAreas.
      SCTextView viewCoveredAreas = ViewBindings.findChildViewById(rootView, id);
      if (viewCoveredAreas == null) {
        break missingId;
      }

      id = R.id.ticketIcon7;
      ImageView ticketIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon7 == null) {
        break missingId;
      }

      id = R.id.ticketText16;
      SCTextView ticketText16 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText16 == null) {
        break missingId;
      }

      id = R.id.ticketText17;
      SCTextView ticketText17 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText17 == null) {
        break missingId;
      }

      id = R.id.ticketText18;
      // When this lookup fails, the message names ticketText18, not useByTextView.
      SCTextView useByTextView = ViewBindings.findChildViewById(rootView, id);
      if (useByTextView == null) {
        break missingId;
      }

      id = R.id.ticketText19;
      SCTextView ticketText19 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText19 == null) {
        break missingId;
      }

      id = R.id.ticketText20;
      SCTextView ticketText20 = ViewBindings.findChildViewById(rootView, id);
      if (ticketText20 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new DialogTicketInformationBinding((ScrollView) rootView, closeButton, studentGroup,
          ticketText1, ticketText2, ticketIcon1, ticketIcon2, ticketText3, transferGroup, ticketText4,
          ticketIcon3, ticketText5, tcGroup, ticketText6, ticketText7, ticketIcon4, ticketIcon5,
          ticketText8, ticketText9, idRequirementsGroup, ticketText10, ticketIcon6, ticketText11,
          ticketGroup5, ticketText12, ticketText13, ticketText14, ticketGroup6, viewCoveredAreas,
          ticketIcon7, ticketText16, ticketText17, useByTextView, ticketText19, ticketText20);
    }
    // If ticketGroup4 were absent, id would still hold that value, so the message names
    // ticketGroup4 and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
