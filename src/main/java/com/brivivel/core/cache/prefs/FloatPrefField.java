/*
 * Reads and writes a Float preference under one key, writing through the base class's edit and
 * apply helpers.
 */
package com.brivivel.core.cache.prefs;

import android.content.SharedPreferences;

/**
 * PrefField that is a wrapper for Float
 */
public final class FloatPrefField extends AbstractPrefField<Float> {

    FloatPrefField(SharedPreferences sharedPreferences, String key, Float defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    protected void putInternal(Float value) {
        apply(edit().putFloat(key, value));
    }

    @Override
    public Float getOr(Float defaultValue) {
        try {
            return (Float) sharedPreferences.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            // Reached when the key holds a non-float value; a stored string such as "1.5" is
            // parsed instead, and if that also fails the original ClassCastException is thrown.
            try {
                String value = sharedPreferences.getString(key, String.valueOf(defaultValue));
                return Float.parseFloat(value);
            } catch (Exception e2) {
                throw e;
            }
        }
    }
}
