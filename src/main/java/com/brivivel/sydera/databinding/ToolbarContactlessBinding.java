/*
 * Looks up the four child views of the contactless toolbar layout once and keeps them as fields,
 * so callers reach them without repeated lookups. inflate() builds the view hierarchy and passes
 * it to bind(), which finds each view by id and either returns a complete binding or throws an
 * exception naming the first id it could not find.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;

/**
 * Holds the views of toolbar_contactless: the contactless toolbar: title, download button and basket button with its count.
 */
public final class ToolbarContactlessBinding implements ViewBinding {
  /**
   * The layout's root must be a Toolbar; bind() casts to it, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final TextView basketCount;

  @NonNull
  public final ImageView basketButton;

  private ToolbarContactlessBinding(@NonNull Toolbar rootView, @NonNull TextView toolbarTitle, @NonNull ImageView downloadButton, @NonNull TextView basketCount, @NonNull ImageView basketButton) {
    this.rootView = rootView;
    this.toolbarTitle = toolbarTitle;
    this.downloadButton = downloadButton;
    this.basketCount = basketCount;
    this.basketButton = basketButton;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from the XML are not turned into
   * layout parameters and nothing is attached.
   */
  @NonNull
  public static ToolbarContactlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContactlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it, and attaching is
    // done separately below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_contactless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContactlessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // holding the view that was missing; for example, if basketCount is absent, the lookups stop
    // there and the error names basketCount's id.
    missingId: {
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.basketCount;
      TextView basketCount = ViewBindings.findChildViewById(rootView, id);
      if (basketCount == null) {
        break missingId;
      }

      id = R.id.basketButton;
      ImageView basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      return new ToolbarContactlessBinding((Toolbar) rootView, toolbarTitle, downloadButton, basketCount, basketButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
