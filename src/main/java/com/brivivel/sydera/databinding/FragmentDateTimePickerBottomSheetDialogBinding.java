/*
 * Holds seven required children of a LinearLayout-rooted bottom sheet: a title, three
 * NumberPickers, a label, a confirm button and a close icon. bind looks them up by ID in order and
 * returns only when all exist. Otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDateTimePickerBottomSheetDialogBinding implements ViewBinding {

    private final LinearLayout root;
    public final SCTextView titleText;
    /**
     * The picker fields are filled by position in bind, not by name. dayPicker gets the picker
     * under dateTimePickerBottomSheetDialogHourPicker, minutePicker the one under
     * dateTimePickerBottomSheetDialogTimePicker, and hourPicker the one under
     * dateTimePickerBottomSheetDialogWeekPicker.
     */
    public final NumberPicker dayPicker;
    public final SCTextView label;
    public final SCButton confirmButton;
    public final NumberPicker minutePicker;
    public final NumberPicker hourPicker;
    public final ImageView closeIcon;

    private FragmentDateTimePickerBottomSheetDialogBinding(LinearLayout root, SCTextView titleText, NumberPicker dayPicker, SCTextView label, SCButton confirmButton, NumberPicker minutePicker, NumberPicker hourPicker, ImageView closeIcon) {
        this.root = root;
        this.titleText = titleText;
        this.dayPicker = dayPicker;
        this.label = label;
        this.confirmButton = confirmButton;
        this.minutePicker = minutePicker;
        this.hourPicker = hourPicker;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDateTimePickerBottomSheetDialogBinding bind(@NonNull View rootView) {
        // id holds the current lookup's ID. For example, if the title and the first picker resolve
        // but the transparent description label does not, id stays at that label's ID and the
        // message names it.
        int id;
        missingId: {
            id = R.id.bottomSheetTxtTitle;
            SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.dateTimePickerBottomSheetDialogHourPicker;
                // The generic result is cast to NumberPicker at this assignment. A view with this
                // ID but another class throws ClassCastException rather than the missing-view
                // error.
                NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
                if (dayPicker != null) {
                    id = R.id.dateTimePickerBottomSheetDialogHourPickerTransparentTxtDescription;
                    SCTextView label = ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        id = R.id.dateTimePickerBottomSheetDialogSetup;
                        SCButton confirmButton = ViewBindings.findChildViewById(rootView, id);
                        if (confirmButton != null) {
                            id = R.id.dateTimePickerBottomSheetDialogTimePicker;
                            NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
                            if (minutePicker != null) {
                                id = R.id.dateTimePickerBottomSheetDialogWeekPicker;
                                NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
                                if (hourPicker != null) {
                                    id = R.id.closeIcon2;
                                    ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (closeIcon != null) {
                                        // rootView is cast to LinearLayout only after all seven
                                        // children are found.
                                        return new FragmentDateTimePickerBottomSheetDialogBinding((LinearLayout) rootView, titleText, dayPicker, label, confirmButton, minutePicker, hourPicker, closeIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Always throws, using the full resource name of the first ID that resolved to null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
