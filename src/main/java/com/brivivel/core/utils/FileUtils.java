/*
 * Reads text assets and converts JSON text into typed maps with Jackson. A failure to open an
 * asset or to parse JSON is logged, and the method returns null instead of throwing an
 * IOException.
 */
package com.brivivel.core.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import timber.log.Timber;

public class FileUtils {

    /**
     * Builds a HashMap type from the key and value classes so that Jackson converts each entry.
     * For example, String.class and Integer.class turn {"a":1} into a map from "a" to 1. Returns
     * null when parsing throws an IOException. Runtime exceptions still propagate.
     */
    public static <K, V> Map<K, V> getHashMapFromJson(String json, ObjectMapper objectMapper, Class<K> key, Class<V> value) throws RuntimeException {
        Map<K, V> hashMap = null;

        JsonFactory factory = new JsonFactory();

        try {
            JsonParser parser = factory.createParser(json);
            // The map type carries the element classes, which a plain Map.class could not. Without
            // them, values would come back as Jackson's default types.
            JavaType type = objectMapper.getTypeFactory().constructMapType(HashMap.class, key, value);
            hashMap = objectMapper.readValue(parser, type);
        } catch (IOException e) {
            Timber.e(e, "init: json parser error");
            CrashlyticsLogger.logError("json parser error",new RuntimeException());
        }

        return hashMap;
    }

    /**
     * Returns the whole asset as one string, or null when the asset cannot be opened.
     */
    public static String getJsonContent(String filename, Context context) {
        String jsonAsString;
        AssetManager mgr = context.getAssets();
        InputStream is;
        try {
            is = mgr.open(filename);
        } catch ( IOException ex ) {
            Timber.e(ex, "getJsonContent: can't find file:" + filename + "\n");
            return null;
        }

        // The \A pattern matches only at the start of the input, so a single next() call returns
        // the entire stream.
        Scanner s = new Scanner(is, "utf-8").useDelimiter("\\A");
        // On an empty asset next() throws NoSuchElementException instead of returning an empty
        // string. The stream is closed together with the scanner.
        try {
            jsonAsString = s.next();
        } finally {
            s.close();
        }

        return jsonAsString;
    }
}
