/*
 * Binds the views of a no-linked-contactless-cards message: a title, a message text, an action
 * button and two guidelines. inflate attaches the layout's contents directly to a required parent
 * and then calls bind on that parent, so the parent itself becomes the binding's root, typed as a
 * plain View. bind can also be called on any view that already contains these children.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewNoLinkedContactlessCardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SCTextView messageText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SCButton actionButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final SCTextView title;

  private ViewNoLinkedContactlessCardsBinding(@NonNull View rootView,
      @NonNull SCTextView messageText, @NonNull Guideline startGuideline,
      @NonNull SCButton actionButton, @NonNull Guideline endGuideline, @NonNull SCTextView title) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.startGuideline = startGuideline;
    this.actionButton = actionButton;
    this.endGuideline = endGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Finds the five children in the order message, start guideline, button, end guideline, title.
   * The root is stored as given with no cast, so any View type works as long as the children are
   * found.
   */
  @NonNull
  public static ViewNoLinkedContactlessCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_text;
      SCTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.action_button;
      SCButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      SCTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewNoLinkedContactlessCardsBinding(rootView, messageText, startGuideline,
          actionButton, endGuideline, title);
    }
    // Reached only by a break, when id holds the first id whose lookup returned null; that id's
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Takes no attach flag: the layout is always added to parent. The returned binding's getRoot
   * gives back parent itself rather than a new view.
   */
  @NonNull
  public static ViewNoLinkedContactlessCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so it is checked here. A null
    // parent fails before any inflation, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no flag attaches the inflated views to parent; bind then
    // searches parent for them.
    inflater.inflate(R.layout.view_no_linked_contactless_cards, parent);
    return bind(parent);
  }
}
