/*
 * Fades each tutorial page's title and text as the page slides and leaves the rest of the page
 * untouched. Pages that lack either view are skipped.
 */
package com.brivivel.sydera.views.tutorial

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.appsflyer.R
import com.brivivel.sydera.views.common.component.SCTextView

class ViewPagerAlphaPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val title = page.findViewById<SCTextView>(R.id.title)
        val text = page.findViewById<SCTextView>(R.id.text)

        if (title != null && text != null) {
            if (position < -1 || position > 1) {
                title.alpha = 0F
                text.alpha = 0F
            } else if (position <= 0 || position <= 1) {
                // Alpha drops linearly with distance from the centre: position -0.25 gives 0.75,
                // 0.4 gives 0.6, and 0 gives full opacity.
                val alpha = if (position <= 0) position + 1 else 1 - position
                if (alpha in 0.0..1.0) {
                    title.alpha = alpha
                    text.alpha = alpha
                }
            } else if (position == 0F) {
                title.alpha = 1F
                text.alpha = 1F
            }
        }
    }
}
