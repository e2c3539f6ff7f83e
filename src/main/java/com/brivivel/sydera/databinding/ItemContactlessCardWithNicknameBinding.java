/*
 * Binds a contactless-card item with a nickname: a ConstraintLayout root holding three ImageView
 * children (card image, card logo, icon) and an SCTextView nickname. inflate creates the item from
 * R.layout.item_contactless_card_with_nickname. bind then looks up the four children in that order
 * before building the binding.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContactlessCardWithNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SCTextView nickname;

  private ItemContactlessCardWithNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull ImageView cardLogo, @NonNull ImageView icon,
      @NonNull SCTextView nickname) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardLogo = cardLogo;
    this.icon = icon;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactlessCardWithNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but attachToRoot false, so the returned view
    // is the item root. addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contactless_card_with_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactlessCardWithNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardLogo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      // icon is looked up under R.id.icon6, not R.id.icon.
      id = R.id.icon6;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.nickname;
      SCTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found.
      return new ItemContactlessCardWithNicknameBinding((ConstraintLayout) rootView, cardImage,
          cardLogo, icon, nickname);
    }
    // For example, with cardImage and cardLogo found but no R.id.icon6 child, id still holds
    // R.id.icon6 and the nickname is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
