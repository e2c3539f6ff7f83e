/*
 * Holds typed references to the views of the edit_text_with_button layout: a LinearLayout root
 * with a text button, an image, a frame and a styled input field. Callers either call inflate,
 * which hands the new root to bind, or pass an already inflated root straight to bind. bind looks
 * up each child once, and the binding keeps those references from then on.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCEditTextFullStyle;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class EditTextWithButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCTextView btnCancel;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SCEditTextFullStyle inputView;

  private EditTextWithButtonBinding(@NonNull LinearLayout rootView, @NonNull SCTextView btnCancel,
      @NonNull ImageView clearBtn, @NonNull FrameLayout frameLayout,
      @NonNull SCEditTextFullStyle inputView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clearBtn = clearBtn;
    this.frameLayout = frameLayout;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view; with attaching, inflate
    // would return the parent instead. When asked, the view is added to the parent by hand just
    // below.
    View root = inflater.inflate(R.layout.edit_text_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextWithButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // Lookups go by layout id, not by field name: btnCancel comes from btn_confirm, clearBtn
      // from editTextButton, frameLayout from editTextContainer and inputView from
      // editTextWithButton.
      SCTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.editTextButton;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.editTextContainer;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.editTextWithButton;
      SCEditTextFullStyle inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new EditTextWithButtonBinding((LinearLayout) rootView, btnCancel, clearBtn,
          frameLayout, inputView);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
