/*
 * Builds File paths on external storage, saves and loads Java-serialized objects in the app's
 * private internal files, reads text assets, and parses JSON into maps. The save and load methods
 * pair up by file name: saveObject writes through openFileOutput, and loadObject first checks the
 * same location through fileExists. Failures are mostly logged and turned into null or no-ops
 * rather than thrown. parseJsonMap is the exception, turning parse errors into a RuntimeException.
 * deleteLocalFiles removes a fixed set of internal file names.
 */
package com.sydera.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.MapType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.sydera.logic.SCServiceFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class FileUtils {

    private static final String logTag = FileUtils.class.getCanonicalName();

    public static File getFileInDirectory(String directoryName, String fileName, String artworkURL) {
        // getLastPathSegment keeps only the last part of fileName, so "covers/p%1.png" becomes
        // "p%1.png" and then "p_1.png".
        Uri fileUri = Uri.fromFile(new File(artworkURL, fileName));
        fileName = sanitizeFileName(fileUri.getLastPathSegment());

        // artworkURL and directoryName are joined with no separator, so artworkURL must end with
        // one. For example, "/x/" plus "art" gives "/x/art". mkdir creates only the last level,
        // and its result is ignored.
        File dir = new File(artworkURL + directoryName);
        if (!dir.exists()) {
            dir.mkdir();
        }
        java.io.File file = new java.io.File(dir, fileName);
        return file;
    }

    public static File getBriviVelFile(String fileName){
        fileName = sanitizeFileName(fileName);
        // The whole name goes under a fixed BriviVel folder on external storage; the folder is
        // not created here.
        File dir = new File(Environment.getExternalStorageDirectory()+"/BriviVel/"+ fileName);
        return dir;
    }

    public static File getDownloadsFile(String fileName){
        fileName = sanitizeFileName(fileName);
        // The file sits in the standard Downloads folder under the external storage root. Nothing
        // is created here.
        File dir = new File(Environment.getExternalStorageDirectory()+"/"+ Environment.DIRECTORY_DOWNLOADS, fileName);
        return dir;
    }

    private static String sanitizeFileName(String sourceFileName) {
        // A null name throws NullPointerException. Only '%' is changed; other path characters pass
        // through.
        return sourceFileName.replaceAll("%", "_");
    }

    /**
     * Gets an absolute path to the files-location of the app root.
     *
     * @param context A context (typically an activity) to retrieve the files-dir for
     * @return A string absolute path to the external files location
     */
    public static @NonNull
    String getExternalFilesPath(@NonNull final Context context) {
        // This needs external storage to be available, because getExternalFilesDir returns null
        // otherwise.
        File filesDir = context.getExternalFilesDir(null);
        return filesDir.getAbsolutePath();
    }

    public static void saveObject(Context context, String fileName, Serializable object) {
        ObjectOutputStream output = null;
        try {
            // MODE_PRIVATE writes into the app's internal files directory and overwrites any
            // existing file. The name must not contain a path separator.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            BufferedOutputStream buffer = new BufferedOutputStream(fos);
            output = new ObjectOutputStream(buffer);
            // Every object reachable from this one must be Serializable. Any failure is only
            // logged, so the caller cannot tell whether the write succeeded.
            output.writeObject(object);
        }catch(Exception e) {
            Log.e(logTag, "Error creating history file", e);
        } finally {
            try {
                if (output != null) {
                    // Closing the ObjectOutputStream flushes the buffered bytes to the file and
                    // closes the file stream beneath it.
                    output.close();
                }
            } catch (Exception ex) {
                Log.e(logTag, "Error creating history file", ex);
            }
        }
    }

    @Nullable
    public static <T extends Serializable> T loadObject(Context context, String fileName, Class<T> objectClass, Class elementClass) {
        ObjectInputStream input = null;
        FileInputStream fis = null;
        try {
            if (!fileExists(context, fileName)) {
                return null;
            }

            fis = context.openFileInput(fileName);
            InputStream buffer = new BufferedInputStream(fis);
            input = new ObjectInputStream(buffer);
            Object object = input.readObject();
            if (objectClass.isInstance(object)) {
                // A collection with wrong element types is only logged and is still returned, so
                // callers can still meet elements of an unexpected class.
                if (object instanceof Collection && elementClass != null) {
                    Collection inputCollection = (Collection)object;
                    for (Object element : inputCollection) {
                        if (!elementClass.isInstance(element)){
                            Log.e(logTag, String.format("File %s contains collection with wrong element types", fileName));
                        }
                    }
                }
                // The unchecked cast is backed by the isInstance test above, but only for the
                // outer class, not generic element types.
                @SuppressWarnings("unchecked")
                T castedObject = (T)object;
                return castedObject;
            } else {
                Log.e(logTag, String.format("File %s contains object of wrong class: %s", fileName, object.getClass().toString()));
                return null;
            }
        } catch (FileNotFoundException ex) {
            return null;
        }catch(Exception ex) {
            Log.e(logTag, String.format("Exception while file: %s", fileName), ex);
            return null;
        } finally {
            try {
                if (input != null) {
                    input.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (Exception ex) {
                Log.e(logTag, String.format("Exception while file: %s", fileName), ex);
                // A return inside finally overrides the earlier return, so a failing close yields
                // null even after a successful read.
                return null;
            }
        }
    }

    public static boolean fileExists(Context context, String fileName){
        // getFileStreamPath resolves the name in the same internal directory that openFileOutput
        // and openFileInput use.
        File file = context.getFileStreamPath(fileName);
        return file != null && file.exists();
    }

    @Nullable
    public static String readAssetText(String assetFileName, Context context) {
        AssetManager assetManager = context.getAssets();
        InputStream is;
        try {
            is = assetManager.open(assetFileName);
        } catch (IOException e) {
            Log.e(logTag, "getJsonContent: can't find file:" + assetFileName +"\n", e);
            // A missing asset gives null rather than an exception.
            return null;
        }
        // The "\A" delimiter matches only at input start, so next() returns the whole stream as
        // one token. An empty asset throws NoSuchElementException; the scanner closes the stream either way.
        Scanner s = new Scanner(is, "utf-8").useDelimiter("\\A");
        try {
            return s.next();
        } finally {
            s.close();
        }
    }
    public static <K,V> Map<K,V> parseJsonMap(String content, Class<K> keyClass, Class<V> valueClass) throws RuntimeException {
        // The mapper's settings come from SCServiceFactory's CamelCase option, and the result is
        // typed as a HashMap of keyClass to valueClass.
        ObjectMapper jsonMapper = SCServiceFactory.createObjectMapper(SCServiceFactory.JacksonNamingStrategy.CamelCase);
        JsonFactory factory = new JsonFactory();
        try {
            // The assert runs only when assertions are enabled, so it does not guard against null
            // content otherwise.
            assert content != null;
            JsonParser jp = factory.createParser(content);
            TypeFactory typeFactory = jsonMapper.getTypeFactory();
            MapType mapType = typeFactory.constructMapType(HashMap.class, keyClass, valueClass);
            return jsonMapper.readValue(jp, mapType);
        } catch (IOException e) {
            Log.e(logTag, "init: json parser error", e);
        }
        // Jackson's parse errors are IOExceptions, so bad JSON is logged and then rethrown as this
        // RuntimeException; the method never returns null.
        throw new RuntimeException("json parser error");
    }


    public static void deleteLocalFiles(Context context) {
        // Each deleteFile returns false for a missing file, so files that were never written are
        // skipped without error.
        context.deleteFile("my_location");
        context.deleteFile("alertItinerary");
        context.deleteFile("location_history");
        context.deleteFile("bus_history");
        context.deleteFile("user_location_home_history");
        context.deleteFile("user_location_work_history");
    }
}
