/*
 * Exposes the children of a ConstraintLayout layout that combines an inner content layout, an
 * icon, a LottieAnimationView and four text views. bind resolves each one by id in order and
 * throws a NullPointerException naming the first that is absent. Otherwise it passes all of them
 * to the private constructor. All seven fields are non-null once an instance exists.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaymentSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SCTextView firstText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView ticketSavings;

  @NonNull
  public final SCTextView thirdText;

  @NonNull
  public final SCTextView title;

  /**
   * Parameter order follows bind's lookup order, with content and icon before animation, unlike
   * the field order above. A new view must be slotted into the same position in both the signature
   * and the call.
   */
  private FragmentPaymentSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView icon,
      @NonNull LottieAnimationView animation, @NonNull SCTextView firstText,
      @NonNull SCTextView ticketSavings, @NonNull SCTextView thirdText, @NonNull SCTextView title) {
    this.rootView = rootView;
    this.animation = animation;
    this.content = content;
    this.firstText = firstText;
    this.icon = icon;
    this.ticketSavings = ticketSavings;
    this.thirdText = thirdText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSuccessfulBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // content is itself a child ConstraintLayout found by id, separate from the root returned by
      // getRoot.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Found under paymentSuccessfulIcon but exposed as icon.
      id = R.id.paymentSuccessfulIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.animation;
      // findChildViewById returns a generic type. If the view under this id is not a
      // LottieAnimationView, the implicit cast on assignment throws ClassCastException rather than
      // breaking to the missing-id path.
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.firstText;
      SCTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.ticketSavings;
      SCTextView ticketSavings = ViewBindings.findChildViewById(rootView, id);
      if (ticketSavings == null) {
        break missingId;
      }

      id = R.id.thirdText;
      SCTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentPaymentSuccessfulBinding((ConstraintLayout) rootView, content, icon,
          animation, firstText, ticketSavings, thirdText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
