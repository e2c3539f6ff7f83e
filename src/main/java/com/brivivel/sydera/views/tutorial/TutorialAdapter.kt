/*
 * Pager adapter whose count and items come straight from the carousel's pageFragments list.
 * FragmentStatePagerAdapter saves and restores pages that leave the screen. fragmentCache records
 * the live fragment at each position: it is filled on instantiate and cleared on destroy.
 */
package com.brivivel.sydera.views.tutorial

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialAdapter(
    private val tutorialCarousel: ITutorialCarousel,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    private val fragmentCache = SparseArray<Fragment>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentCache.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int = tutorialCarousel.pageFragments.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass may hand back an existing or restored fragment instead of a new getItem
        // result, so the cache stores what it returns.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentCache.put(position, fragment)
        return fragment
    }

    override fun getItem(position: Int): Fragment = tutorialCarousel.pageFragments[position]
}
