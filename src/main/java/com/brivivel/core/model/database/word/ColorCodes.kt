package com.brivivel.core.model.database.word

import androidx.annotation.ColorRes
import com.brivivel.core.R

/**
 * Colour resources for the colour names that the word of the day comes with.
 */
object ColorCodes {
    @ColorRes
    val Green: Int = R.color.green_bean

    @ColorRes
    val Blue: Int = R.color.brightBlue

    @ColorRes
    val Orange: Int = R.color.orange

    @ColorRes
    val Pink: Int = R.color.pink

    @ColorRes
    val Grey: Int = R.color.grey6
}
