/*
 * Loads Typeface objects from font files in the assets for two font families and five style codes,
 * and caches each one after its first load. Callers pass family and style codes either directly or
 * through the StageCouchFonts styled attributes read from a view's XML. getFontPath maps each pair
 * to an asset path or throws. The cache is a static map shared by all callers for the life of the
 * process.
 */
package com.sydera.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.sydera.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class FontUtils {

    private final static String logTag = FontUtils.class.getCanonicalName();

    /**
     * Source-retention annotations whose int constants mark the family and style codes. Nothing
     * checks them at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontType {
        int LATO = 0;
        int MONTSERRAT = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FontStyleType {
        int REGULAR = 0;
        int LIGHT = 1;
        int BOLD = 2;
        int ITALIC = 3;
        int SEMIBOLD = 4;
    }

    /**
     * Outer key is the font family, inner key is the style. Each combination is loaded from assets
     * only once.
     */
    private static final Map<Integer, Map<Integer, Typeface>> typefaceCache = new HashMap<>();

    public static Typeface getTypefaceFromAttributes(final Context context, final AttributeSet attrs, final int themeAttr, final int style){
        final TypedArray a =  context.obtainStyledAttributes(attrs,R.styleable.StageCouchFonts,themeAttr,style);
        // Index 0 is the family and index 1 is the style. Missing values default to 0 and 0, which
        // is LATO with REGULAR.
        final int typeFaceId = a.getInteger(0,0);
        final int typefaceStyle = a.getInteger(1,0);
        // The TypedArray is recycled right after both values are read, before any use of the
        // result.
        a.recycle();
        return getTypeface(context, typeFaceId, typefaceStyle);
    }

    public static Typeface getTypeface(Context context, @FontType int fontType, @FontStyleType int fontStyle) {
        Map<Integer, Typeface> styles= typefaceCache.get(fontType);
        if (styles == null) {
            styles = new HashMap<>();
            // The inner map is stored before the font path is resolved, so an unknown combination
            // leaves an empty map behind for that family.
            typefaceCache.put(fontType, styles);
        }
        if (styles.containsKey(fontStyle)) {
            return styles.get(fontStyle);
        } else {
            // createFromAsset throws if the path does not exist in the assets, and nothing is
            // cached in that case.
            Typeface font = Typeface.createFromAsset(context.getAssets(),getFontPath(fontType, fontStyle));
            styles.put(fontStyle, font);
            return font;
        }
    }


    private static String getFontPath(@FontType int fontType, @FontStyleType int fontStyle) {
        switch (fontType) {
            case FontType.LATO:
                switch (fontStyle) {
                    case FontStyleType.REGULAR:
                        return "fonts/Lato-Regular.ttf";
                    case FontStyleType.LIGHT:
                        return "fonts/Lato-Light.ttf";
                    case FontStyleType.BOLD:
                        return "fonts/Lato-Bold.ttf";
                    case FontStyleType.ITALIC:
                        return "fonts/Lato-LightItalic.ttf";
                    case FontStyleType.SEMIBOLD:
                        return "fonts/Lato-Semibold.ttf";
                }
            // The LATO case has no break, so an unknown Lato style falls into this switch. For
            // style 5, nothing matches here either and control reaches the throw.
            case FontType.MONTSERRAT:
                switch (fontStyle) {
                    case FontStyleType.REGULAR:
                        return "fonts/Montserrat-Regular.otf";
                    case FontStyleType.LIGHT:
                        return "fonts/Montserrat-Light.otf";
                    case FontStyleType.BOLD:
                        return "fonts/Montserrat-Bold.otf";
                    case FontStyleType.ITALIC:
                        CLog.c(logTag, "Montserrat font doesn't have italic variant. Will fail");
                        // Montserrat italic breaks out of the switch and ends in the
                        // IllegalStateException below.
                        break;
                    case FontStyleType.SEMIBOLD:
                        CLog.d(logTag, "Montserrat font doesn't have Semibold version, will use bold variant");
                        // Semibold for Montserrat is served from the bold file.
                        return "fonts/Montserrat-Bold.otf";
                }
        }
        // For example, family 1 with style 3 gives "Font: 1, Style: 3 - unknown combination".
        throw new IllegalStateException(String.format("Font: %d, Style: %d - unknown combination", fontType, fontStyle));
    }
}
