package com.brivivel.sydera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This binding has no bind method and no constructor that sets rootLayout, so getRoot returns
 * whatever the field holds.
 */
public final class FragmentEditPaymentMethodsBinding implements ViewBinding {

   private RelativeLayout rootLayout;

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      // The field is never assigned in this class, so this returns null despite the NonNull
      // annotation.
      return rootLayout;
   }
}
