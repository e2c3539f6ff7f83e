/*
 * Supplies the ordered page fragments that TutorialAdapter shows, one per position.
 */
package com.sydera.views.tutorial;

import com.sydera.views.base.BaseFragmentWithTopBar;

import java.util.List;

public interface TutorialCarouselImpl {
    List<BaseFragmentWithTopBar> getPageFragments();
}
