/*
 * Binds a LinearLayout root holding a list, a button and two included layouts, each include
 * wrapped in its own binding class. bind checks four ids in turn and throws with the resource name
 * of the first absent id; otherwise it builds the object through the private constructor.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the journey result screen, holding a list, a updateBtn and two nested include
 * bindings.
 */
public final class FragmentJourneyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCButton updateBtn;

  @NonNull
  public final ListView itineraryListView;

  /**
   * Built from the include under R.id.bottom_layout.
   */
  @NonNull
  public final OxfordTubeSearchFragmentBinding searchLayout;

  /**
   * Built from the include under R.id.topPanel.
   */
  @NonNull
  public final ViewJourneyTopPanelBinding topPanel;

  /**
   * The parameter order differs from the field order; callers pass the list first and the updateBtn
   * last.
   */
  private FragmentJourneyResultBinding(@NonNull LinearLayout rootView, @NonNull ListView itineraryListView,
      @NonNull OxfordTubeSearchFragmentBinding searchLayout,
      @NonNull ViewJourneyTopPanelBinding topPanel, @NonNull SCButton updateBtn) {
    this.rootView = rootView;
    this.updateBtn = updateBtn;
    this.itineraryListView = itineraryListView;
    this.searchLayout = searchLayout;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run as list, bottom_layout include, topPanel include, then R.id.button6, so both
   * nested bindings are already built when a missing button makes this throw; rootView must be a
   * LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentJourneyResultBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.listView;
      ListView itineraryListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (itineraryListView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Anything OxfordTubeSearchFragmentBinding.bind throws is not caught here and propagates
      // unchanged.
      OxfordTubeSearchFragmentBinding binding_searchLayout = OxfordTubeSearchFragmentBinding.bind(searchLayout);

      id = R.id.topPanel;
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      ViewJourneyTopPanelBinding binding_topPanel = ViewJourneyTopPanelBinding.bind(topPanel);

      // Example: with only R.id.button6 absent, three lookups and both nested binds succeed, then
      // this break reports R.id.button6.
      id = R.id.button6;
      SCButton updateBtn = (SCButton) ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      return new FragmentJourneyResultBinding((LinearLayout) rootView, itineraryListView,
          binding_searchLayout, binding_topPanel, updateBtn);
    }
    // Only a break reaches here, so id holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
