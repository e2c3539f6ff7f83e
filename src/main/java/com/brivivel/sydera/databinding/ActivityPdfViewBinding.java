/*
 * Binds the activity_pdf_view layout, a ConstraintLayout root holding an app bar, an image view, a
 * PdfRendererView, a progress bar and an included toolbar. inflate inflates the layout unattached,
 * optionally adds it to a parent and calls bind. bind resolves five children in a fixed order and
 * wraps the toolbar in a ToolbarWithoutRefreshBinding. The first child it cannot find is named in
 * a NullPointerException, and the later ones are never checked.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.rajat.pdfviewer.PdfRendererView;
import com.brivivel.sydera.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from R.id.overlay.
   */
  @NonNull
  public final ImageView pageImage;

  @NonNull
  public final PdfRendererView pdfRendererView;

  /**
   * Filled from R.id.loadingProgress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarWithoutRefreshBinding toolbarBinding;

  private ActivityPdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView pageImage, @NonNull PdfRendererView pdfRendererView,
      @NonNull ProgressBar progressBar, @NonNull ToolbarWithoutRefreshBinding toolbarBinding) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pageImage = pageImage;
    this.pdfRendererView = pdfRendererView;
    this.progressBar = progressBar;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView pageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.pdfRendererView;
      // The cast requires the view under this id to be a PdfRendererView.
      PdfRendererView pdfRendererView = (PdfRendererView) ViewBindings.findChildViewById(rootView, id);
      if (pdfRendererView == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The view under R.id.toolbarBinding is the root of the included toolbar, which gets its own
      // binding.
      ToolbarWithoutRefreshBinding binding_toolbarBinding = ToolbarWithoutRefreshBinding.bind(toolbarBinding);

      // Each argument is non-null at this point; the root must be a ConstraintLayout for the cast.
      return new ActivityPdfViewBinding((ConstraintLayout) rootView, appBar, pageImage,
          pdfRendererView, progressBar, binding_toolbarBinding);
    }
    // For example, if overlay is absent, only appbarLayout has been checked, id equals
    // R.id.overlay, and the message names overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
