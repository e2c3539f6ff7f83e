/*
 * Writes one float under its key through the helper's editor, then returns the helper so calls can
 * chain.
 */
package com.brivivel.core.cache.prefs;

public final class FloatPrefEditorField<T extends EditorHelper<T>> extends AbstractPrefEditorField<T> {
    FloatPrefEditorField(T editorHelper, final String key) {
        super(editorHelper, key);
    }

    public T put(float value) {
        editorHelper.getEditor().putFloat(key, value);
        return editorHelper;
    }
}
