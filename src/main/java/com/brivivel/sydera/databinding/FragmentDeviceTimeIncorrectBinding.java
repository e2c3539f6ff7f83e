/*
 * Holds typed references to a LinearLayout-rooted screen showing an icon, a message and a button.
 * The static bind method looks up these three children beneath the given root in order. It throws
 * naming the first one that is missing, and otherwise casts the root and builds the binding
 * through the private constructor.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeviceTimeIncorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCButton button;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SCTextView messageText;

  private FragmentDeviceTimeIncorrectBinding(@NonNull LinearLayout rootView,
      @NonNull SCButton button, @NonNull ImageView iconImage, @NonNull SCTextView messageText) {
    this.rootView = rootView;
    this.button = button;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceTimeIncorrectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is called button, but it is read from id deviceTimeButton.
      id = R.id.deviceTimeButton;
      SCButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The icon id is taken from a library's resource class, not the app's R.
      id = com.appsflyer.R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root of another type then throws
      // ClassCastException.
      return new FragmentDeviceTimeIncorrectBinding((LinearLayout) rootView, button, iconImage,
          messageText);
    }
    // The message uses the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
