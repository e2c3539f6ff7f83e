/*
 * Gives typed access to the nine child views of a layout with a LinearLayout root: two
 * FrameLayouts, a title and a second text view, a close image, three NumberPickers and a setup
 * button. Instances come only from bind, which takes an already inflated root, checks each id in a
 * fixed order, and returns a binding only when all nine are present. The fields are final and set
 * once, so a binding keeps pointing at the same views.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * Implements ViewBinding; getRoot returns the root already typed as LinearLayout.
 */
public final class DateTimePickerBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetFlHandle;

  @NonNull
  public final SCTextView bottomSheetTxtTitle;

  @NonNull
  public final ImageView dateTimePickerBottomSheetDialogCloseBtn;

  /**
   * The binding sets no range or value on its three NumberPicker fields; it only holds the
   * references bind found.
   */
  @NonNull
  public final NumberPicker dateTimePickerBottomSheetDialogHourPicker;

  @NonNull
  public final FrameLayout dateTimePickerBottomSheetDialogHourPickerTransparentContainer;

  @NonNull
  public final SCTextView dateTimePickerBottomSheetDialogHourPickerTransparentTxtDescription;

  @NonNull
  public final SCButton dateTimePickerBottomSheetDialogSetup;

  @NonNull
  public final NumberPicker dateTimePickerBottomSheetDialogTimePicker;

  @NonNull
  public final NumberPicker dateTimePickerBottomSheetDialogWeekPicker;

  private DateTimePickerBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomSheetFlHandle, @NonNull SCTextView bottomSheetTxtTitle,
      @NonNull ImageView dateTimePickerBottomSheetDialogCloseBtn,
      @NonNull NumberPicker dateTimePickerBottomSheetDialogHourPicker,
      @NonNull FrameLayout dateTimePickerBottomSheetDialogHourPickerTransparentContainer,
      @NonNull SCTextView dateTimePickerBottomSheetDialogHourPickerTransparentTxtDescription,
      @NonNull SCButton dateTimePickerBottomSheetDialogSetup,
      @NonNull NumberPicker dateTimePickerBottomSheetDialogTimePicker,
      @NonNull NumberPicker dateTimePickerBottomSheetDialogWeekPicker) {
    this.rootView = rootView;
    this.bottomSheetFlHandle = bottomSheetFlHandle;
    this.bottomSheetTxtTitle = bottomSheetTxtTitle;
    this.dateTimePickerBottomSheetDialogCloseBtn = dateTimePickerBottomSheetDialogCloseBtn;
    this.dateTimePickerBottomSheetDialogHourPicker = dateTimePickerBottomSheetDialogHourPicker;
    this.dateTimePickerBottomSheetDialogHourPickerTransparentContainer = dateTimePickerBottomSheetDialogHourPickerTransparentContainer;
    this.dateTimePickerBottomSheetDialogHourPickerTransparentTxtDescription = dateTimePickerBottomSheetDialogHourPickerTransparentTxtDescription;
    this.dateTimePickerBottomSheetDialogSetup = dateTimePickerBottomSheetDialogSetup;
    this.dateTimePickerBottomSheetDialogTimePicker = dateTimePickerBottomSheetDialogTimePicker;
    this.dateTimePickerBottomSheetDialogWeekPicker = dateTimePickerBottomSheetDialogWeekPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a LinearLayout whose children include all nine ids with views of the
   * declared types; a missing id throws NullPointerException, and a wrong view type throws
   * ClassCastException.
   */
  @NonNull
  public static DateTimePickerBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, the failure path still knows
    // which lookup came back empty.
    int id;
    missingId: {
      id = R.id.bottomSheetFlHandle;
      FrameLayout bottomSheetFlHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFlHandle == null) {
        break missingId;
      }

      id = R.id.bottomSheetTxtTitle;
      SCTextView bottomSheetTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTxtTitle == null) {
        break missingId;
      }

      // The field name and the resource id differ here, so a failure message names closeButton,
      // not the field.
      id = R.id.closeButton;
      ImageView dateTimePickerBottomSheetDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerBottomSheetDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dateTimePickerBottomSheetDialogHourPicker;
      NumberPicker dateTimePickerBottomSheetDialogHourPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerBottomSheetDialogHourPicker == null) {
        break missingId;
      }

      id = R.id.dateTimePickerBottomSheetDialogHourPickerTransparentContainer;
      FrameLayout dateTimePickerBottomSheetDialogHourPickerTransparentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerBottomSheetDialogHourPickerTransparentContainer == null) {
        break missingId;
      }

      id = R.id.dateTimePickerBottomSheetDialogHourPickerTransparentTxtDescription;
      SCTextView dateTimePickerBottomSheetDialogHourPickerTransparentTxtDescription = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerBottomSheetDialogHourPickerTransparentTxtDescription == null) {
        break missingId;
      }

      id = R.id.dateTimePickerBottomSheetDialogSetup;
      SCButton dateTimePickerBottomSheetDialogSetup = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerBottomSheetDialogSetup == null) {
        break missingId;
      }

      // If both the time and the week pickers were missing, the block breaks here and the message
      // names dateTimePickerBottomSheetDialogTimePicker; the week picker is never searched.
      id = R.id.dateTimePickerBottomSheetDialogTimePicker;
      NumberPicker dateTimePickerBottomSheetDialogTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerBottomSheetDialogTimePicker == null) {
        break missingId;
      }

      id = R.id.dateTimePickerBottomSheetDialogWeekPicker;
      NumberPicker dateTimePickerBottomSheetDialogWeekPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePickerBottomSheetDialogWeekPicker == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of the wrong type is
      // reported as ClassCastException rather than as a missing id.
      return new DateTimePickerBottomSheetDialogBinding((LinearLayout) rootView,
          bottomSheetFlHandle, bottomSheetTxtTitle, dateTimePickerBottomSheetDialogCloseBtn,
          dateTimePickerBottomSheetDialogHourPicker,
          dateTimePickerBottomSheetDialogHourPickerTransparentContainer,
          dateTimePickerBottomSheetDialogHourPickerTransparentTxtDescription,
          dateTimePickerBottomSheetDialogSetup, dateTimePickerBottomSheetDialogTimePicker,
          dateTimePickerBottomSheetDialogWeekPicker);
    }
    // getResourceName yields the full package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
