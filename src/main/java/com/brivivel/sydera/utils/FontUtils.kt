package com.brivivel.sydera.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.brivivel.sydera.R

/**
 * Class to manage fonts used in the app. Usage:
 *
 * - retrieving Typeface object:
 * ```FontUtils.getFont(context, type, style)```
 *
 * - Add mapping between your font attribute and ```FontStyle / FontType``` code.
 *  Then retrieve font from the attribute:
 * ```FontUtils.getFontFromAttr(context, attrs, defStyleAttr, defStyleRes)```
 */
object FontUtils {

    @Retention(AnnotationRetention.SOURCE)
    annotation class FontType

    @Retention(AnnotationRetention.SOURCE)
    annotation class FontStyle

    const val FONT_TYPE_PRIMARY = 0
    const val FONT_TYPE_SECONDARY = 1

    const val FONT_STYLE_LIGHT = 0
    const val FONT_STYLE_REGULAR = 1
    const val FONT_STYLE_MEDIUM = 2
    const val FONT_STYLE_SEMIBOLD = 3
    const val FONT_STYLE_BOLD = 4
    const val FONT_STYLE_ITALIC = 5

    /**
     * Cache keyed by type, then by style; each Typeface is created from assets once. Not
     * synchronised, so only suited to one thread.
     */
    private val fonts = HashMap<Int, MutableMap<Int, Typeface>>()


    /**
     * Method to retrieve Typeface object by [FontType] & [FontStyle]
     * @param type font type
     * @param style font style
     * @return founded Typeface object
     * @throws IllegalStateException if typeface object is not found by given params
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun getFont(context: Context, @FontType type: Int, @FontStyle style: Int): Typeface {
        // The inner map is created lazily on first use of a type.
        var typesMap = fonts[type]
        if (typesMap == null) {
            typesMap = HashMap()
            fonts[type] = typesMap
        }
        // Once a typeface is cached, context is no longer used for that type and style.
        return if (typesMap.containsKey(style)) {
            typesMap[style]!!
        } else {
            // Throws IllegalStateException for an unmapped pair, and nothing is cached for it.
            val font = Typeface.createFromAsset(context.assets, getFontPath(type, style))
            typesMap[style] = font
            font
        }
    }

    /**
     * Method to retrieve Typeface object from attributes.
     * @param attrs    The attribute set supplied to the constructor.
     * @param defStyleAttr  An attribute in the current theme that contains a
     *                      reference to a style resource that supplies default values for
     *                      the view. Can be 0 to not look for defaults.
     * @param defStyleRes   A resource identifier of a style resource that
     *                      supplies default values for the view, used only if
     *                      defStyleAttr is 0 or can not be found in the theme. Can be 0
     *                      to not look for defaults.
     * @return Typeface object from attribute. Parsed font type & font style codes must be mapped in the attrs.xml file.
     *
     */
    @JvmStatic
    fun getFontFromAttr(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ): Typeface {
        // The typed array must be recycled before returning; the values are read into locals
        // first.
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.FontAttributes,
            defStyleAttr,
            defStyleRes
        )
        // Defaults to the primary type and regular style when the attribute is not set.
        @FontType val fontType = attributes.getInteger(R.styleable.FontAttributes_fType, FONT_TYPE_PRIMARY)
        @FontStyle val fontStyle = attributes.getInteger(R.styleable.FontAttributes_fStyle, FONT_STYLE_REGULAR)
        attributes.recycle()
        return getFont(context, fontType, fontStyle)
    }


    /**
     * Method to get full font path inside resources assets based on the given params.
     */
    @Throws(IllegalStateException::class)
    private fun getFontPath(@FontType type: Int, @FontStyle style: Int): String {
        var filePath = ""
        when (type) {
            FONT_TYPE_PRIMARY -> {
                filePath = when (style) {
                    // Light has no file of its own and shares the regular font.
                    FONT_STYLE_LIGHT,
                    FONT_STYLE_REGULAR -> "fonts/BrivivelCircular-Regular.otf"
                    FONT_STYLE_BOLD -> "fonts/BrivivelCircular-Bold.otf"
                    FONT_STYLE_MEDIUM,
                    FONT_STYLE_SEMIBOLD -> "fonts/BrivivelCircular-Medium.otf"
                    // Italic exists only for the primary type; the secondary type with italic
                    // throws.
                    FONT_STYLE_ITALIC -> "fonts/Lato-LightItalic.ttf"
                    else -> ""
                }
            }
            // Both types share the same files except italic.
            FONT_TYPE_SECONDARY -> {
                filePath = when (style) {
                    FONT_STYLE_LIGHT,
                    FONT_STYLE_REGULAR -> "fonts/BrivivelCircular-Regular.otf"
                    FONT_STYLE_BOLD -> "fonts/BrivivelCircular-Bold.otf"
                    FONT_STYLE_MEDIUM,
                    FONT_STYLE_SEMIBOLD -> "fonts/BrivivelCircular-Medium.otf"
                    else -> ""
                }
            }

        }
        // An empty path marks an unknown type or style.
        if(filePath.isEmpty()) throw IllegalStateException(String.format("Font type: %d and font style %d - not found in path", type, style))
        return filePath
    }

}
