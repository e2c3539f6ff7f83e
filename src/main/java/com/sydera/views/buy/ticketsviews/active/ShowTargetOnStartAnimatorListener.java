/*
 * Animator listener that, when an animation starts, shows its target view and makes it clickable.
 */
package com.sydera.views.buy.ticketsviews.active;

import android.animation.Animator;
import android.view.View;

class ShowTargetOnStartAnimatorListener extends BaseTargetAnimatorListener {
  @Override
  public void onAnimationStart(Animator animation) {
    View target = this.getTarget(animation);

    // When no target is found, the view is left unchanged.
    if (target != null) {
      target.setVisibility(View.VISIBLE);
      target.setClickable(true);
    }

    super.onAnimationStart(animation);
  }
}
