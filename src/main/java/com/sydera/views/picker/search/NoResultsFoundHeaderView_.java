/*
 * Builds the no-results header from code. The constructor registers this view as a listener on its
 * own notifier. The first onFinishInflate inflates view_no_results_found_header into this frame
 * and notifies, and onViewChanged then binds the separator and info views.
 */
package com.sydera.views.picker.search;

import android.content.Context;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoResultsFoundHeaderView_
    extends NoResultsFoundHeaderView
    implements HasViews, OnViewChangedListener {
  /**
   * Stops the layout from being inflated twice when onFinishInflate runs both from createInstance
   * and from the framework.
   */
  private boolean viewInflated = false;
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  public NoResultsFoundHeaderView_(Context context) {
    super(context);
    initHelpers();
  }

  public static NoResultsFoundHeaderView createInstance(Context context) {
    NoResultsFoundHeaderView_ instance_ = new NoResultsFoundHeaderView_(context);
    // Called directly because a view built in code never gets onFinishInflate from the framework;
    // without it the child views would stay null.
    instance_.onFinishInflate();
    return instance_;
  }

  @Override
  public void onFinishInflate() {
    if (!viewInflated) {
      viewInflated = true;
      inflate(getContext(), R.layout.view_no_results_found_header, this);
      viewHelper.notifyViewChanged(((HasViews) (this)));
    }
    super.onFinishInflate();
  }

  private void initHelpers() {
    // Swaps in viewHelper so the registration targets this view's own notifier, then puts back the
    // previous one.
    OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) (this)));
    OnViewChangedNotifier.replaceNotifier(previousValue);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) (findViewById(id)));
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    separatorView = ((View) (hasViews.internalFindViewById(R.id.separator)));
    infoTextView = ((View) (hasViews.internalFindViewById(R.id.tvInfo)));
  }

}
