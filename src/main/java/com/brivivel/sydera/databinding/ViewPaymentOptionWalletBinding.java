/*
 * Binds a wallet payment option under a LinearLayout root: a title text, a wallet layout, an
 * account email text and an unlink control typed as a plain View. inflate builds the layout,
 * attaches it if asked, and calls bind. bind resolves the four children in order and either
 * returns the binding or throws, naming the first id not found.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewPaymentOptionWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCTextView titleText;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final SCTextView accountEmail;

  /**
   * Typed as View, so bind accepts any view class under this id, and callers get only View methods
   * unless they cast.
   */
  @NonNull
  public final View unlinkPayPalButton;

  private ViewPaymentOptionWalletBinding(@NonNull LinearLayout rootView,
      @NonNull SCTextView titleText, @NonNull LinearLayout walletLayout,
      @NonNull SCTextView accountEmail,
      @NonNull View unlinkPayPalButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.walletLayout = walletLayout;
    this.accountEmail = accountEmail;
    this.unlinkPayPalButton = unlinkPayPalButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentOptionWalletBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported when several are absent. With both the account
    // email and the unlink control absent, the error names the account email.
    missingId: {
      id = R.id.title_text;
      SCTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.account_email;
      SCTextView accountEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.unlinkPayPalButton;
      View unlinkPayPalButton = ViewBindings.findChildViewById(rootView, id);
      if (unlinkPayPalButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ViewPaymentOptionWalletBinding((LinearLayout) rootView, titleText, walletLayout,
          accountEmail,
          unlinkPayPalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPaymentOptionWalletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_option_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
