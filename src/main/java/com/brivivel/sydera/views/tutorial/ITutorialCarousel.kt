/*
 * Supplies the ordered page list TutorialAdapter reads for count and items.
 */
package com.brivivel.sydera.views.tutorial

import androidx.fragment.app.Fragment

interface ITutorialCarousel {

    val pageFragments: List<Fragment>
}
