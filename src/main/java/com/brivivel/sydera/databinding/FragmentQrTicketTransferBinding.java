/*
 * Binds a ScrollView-rooted layout with an email input, two sections, a frame, primary and
 * secondary buttons, a progress bar, an overlay, a divider and five text views. bind looks up
 * fourteen children in a fixed order, and the first one not found ends the lookup with a
 * NullPointerException naming its id. Only when all fourteen exist does it call the private
 * constructor, so every public field is non-null.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCEditText;
import com.brivivel.sydera.views.common.component.SCTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQrTicketTransferBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SCTextView errorText;

  @NonNull
  public final RelativeLayout firstSection;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SCEditText emailEditText;

  @NonNull
  public final SCTextView inputLabel;

  @NonNull
  public final SCTextView label;

  @NonNull
  public final SCTextView messageText;

  @NonNull
  public final View overlay;

  @NonNull
  public final SCTextView helperText;

  @NonNull
  public final UnifiedProgressBar progressBar;

  @NonNull
  public final SCButton primaryButton;

  @NonNull
  public final SCButton secondaryButton;

  @NonNull
  public final RelativeLayout secondSection;

  /**
   * The fifteen parameters follow bind's lookup order, not the field order. With this many
   * same-typed SCTextView and SCButton arguments, a shifted position still compiles, so check the
   * names when editing.
   */
  private FragmentQrTicketTransferBinding(@NonNull ScrollView rootView, @NonNull SCEditText emailEditText,
      @NonNull SCTextView inputLabel, @NonNull View divider, @NonNull RelativeLayout firstSection,
      @NonNull SCButton primaryButton, @NonNull RelativeLayout secondSection,
      @NonNull UnifiedProgressBar progressBar, @NonNull View overlay,
      @NonNull SCTextView messageText, @NonNull FrameLayout frame, @NonNull SCTextView label,
      @NonNull SCButton secondaryButton, @NonNull SCTextView helperText,
      @NonNull SCTextView errorText) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorText = errorText;
    this.firstSection = firstSection;
    this.frame = frame;
    this.emailEditText = emailEditText;
    this.inputLabel = inputLabel;
    this.label = label;
    this.messageText = messageText;
    this.overlay = overlay;
    this.helperText = helperText;
    this.progressBar = progressBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.secondSection = secondSection;
  }

  /**
   * Returns the ScrollView itself; the sections and the frame are reached through their own
   * fields.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrTicketTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // emailEditText is looked up first. A missing emailEditText is reported before any other view in this layout
      // is checked.
      id = R.id.email_edit_text;
      // The id is email_edit_text, which is not the field name.
      SCEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.inputLabel;
      SCTextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstSection;
      RelativeLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      SCButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondSection;
      RelativeLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      // progressBar is a UnifiedProgressBar here. If the view under this id has another type, the
      // implicit cast on assignment throws ClassCastException instead of taking the missing-id
      // path.
      id = R.id.progressBar;
      UnifiedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.messageText;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.label;
      SCTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SCButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.helperText;
      SCTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.errorText;
      SCTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ScrollView, which can only happen after
      // all fourteen lookups have passed.
      return new FragmentQrTicketTransferBinding((ScrollView) rootView, emailEditText, inputLabel,
          divider, firstSection, primaryButton, secondSection, progressBar, overlay, messageText,
          frame, label, secondaryButton, helperText, errorText);
    }
    // For example, when primaryButton is absent, id is R.id.primaryButton, and secondSection
    // through errorText are never checked. The message gives the package:type/entry name that
    // getResourceName returns for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
