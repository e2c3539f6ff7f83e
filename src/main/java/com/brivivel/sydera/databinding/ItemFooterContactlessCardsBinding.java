/*
 * Gives typed access to a LinearLayout with two required children, an SCButton and an SCTextView.
 * inflate builds the view tree from R.layout.item_footer_contactless_cards, attaches it to a
 * parent if asked, and passes it to bind. bind can also be called directly on a view inflated
 * elsewhere; it finds both children by id and stores them with the root in final fields, so a
 * binding never changes once built.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFooterContactlessCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCButton linkAnotherCardBtn;

  @NonNull
  public final SCTextView note;

  private ItemFooterContactlessCardsBinding(@NonNull LinearLayout rootView,
      @NonNull SCButton linkAnotherCardBtn, @NonNull SCTextView note) {
    this.rootView = rootView;
    this.linkAnotherCardBtn = linkAnotherCardBtn;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterContactlessCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, but
    // returns the new root itself, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_footer_contactless_cards, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterContactlessCardsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The button field is filled from R.id.button5; if it is absent, id keeps this value for the
      // error message.
      id = R.id.button5;
      SCButton linkAnotherCardBtn = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (linkAnotherCardBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      SCTextView note = (SCTextView) ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemFooterContactlessCardsBinding((LinearLayout) rootView, linkAnotherCardBtn, note);
    }
    // Reached only through a break, so id still holds the failed lookup and the message names that
    // resource in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
