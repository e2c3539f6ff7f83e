/*
 * Animator listener that, when an animation ends, hides its target view and makes it unclickable.
 */
package com.sydera.views.buy.ticketsviews.active;

import android.animation.Animator;
import android.view.View;

class HideTargetOnEndAnimatorListener extends BaseTargetAnimatorListener {
  @Override
  public void onAnimationEnd(Animator animation) {
    View target = this.getTarget(animation);

    // When no target is found, the view is left unchanged.
    if (target != null) {
      target.setVisibility(View.INVISIBLE);
      target.setClickable(false);
    }

    super.onAnimationStart(animation);
  }
}
