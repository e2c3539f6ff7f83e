/*
 * Wraps a single-view layout whose root is itself the value text. bind casts the root to
 * SCTextView and exposes that one object both as the root and as valueText, so there are no child
 * lookups and no missing-id path.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemValuePickerBinding implements ViewBinding {
  @NonNull
  private final SCTextView rootView;

  @NonNull
  public final SCTextView valueText;

  private ItemValuePickerBinding(@NonNull SCTextView rootView, @NonNull SCTextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public SCTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attachment, so the view gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_value_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuePickerBinding bind(@NonNull View rootView) {
    // This explicit null check runs before the cast below, so a null argument fails with a message
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SCTextView valueText = (SCTextView) rootView;

    // rootView and valueText are the same object; a root of another type throws ClassCastException
    // at the cast above.
    return new ItemValuePickerBinding((SCTextView) rootView, valueText);
  }
}
