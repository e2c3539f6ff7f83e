/*
 * Binds the payment methods layout, inflating it itself when asked, and exposes the list, two
 * buttons and the progress bar as non-null fields. Both inflate overloads end in bind, which
 * checks the four children by ID in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

/**
 * Holds the views of fragment_edit_payment_methods: the payment methods editor: the list, the add button and the progress bar.
 */
public final class FragmentEditPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView paymentMethodsList;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button nextButton;

  private FragmentEditPaymentMethodsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView paymentMethodsList, @NonNull Button addButton, @NonNull ProgressBar progressBar, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.paymentMethodsList = paymentMethodsList;
    this.addButton = addButton;
    this.progressBar = progressBar;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to produce layout
   * parameters and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentEditPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since parent.addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentEditPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root itself; a
    // non-null parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditPaymentMethodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out here and skips the return; id then still names the missing view for
    // the message below.
    missingId: {
      id = R.id.paymentMethodsList;
      RecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsList == null) {
        break missingId;
      }

      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a
      // RelativeLayout.
      return new FragmentEditPaymentMethodsBinding((RelativeLayout) rootView, paymentMethodsList, addButton, progressBar, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
