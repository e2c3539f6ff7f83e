/*
 * First tutorial page, a BaseFragmentWithTopBar that adds no behaviour of its own.
 */
package com.sydera.views.tutorial;

import com.sydera.views.base.BaseFragmentWithTopBar;

public class TutorialCarouselFirstFragment extends BaseFragmentWithTopBar {
}
