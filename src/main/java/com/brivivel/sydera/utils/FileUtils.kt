/*
 * Reads text from app assets, parses CSV streams into rows, and saves or loads Java-serialized
 * objects in the app's private files directory. persistObject and loadObjectFromFile pair up by
 * file name, and loading checks localFileExists first. Most failures are logged with Timber and
 * come back as null or a silent return; parseCSVFile instead throws IOException.
 */
package com.brivivel.sydera.utils

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Scanner
import timber.log.Timber

class FileUtils {
    fun getJsonContent(fileName: String, context: Context): String? {
        val manager = context.assets
        val stream: InputStream = try {
            manager.open(fileName)
        } catch (ex: Exception) {
            Timber.e(ex, "getJsonContent: can't find file:$fileName\n")
            return null
        }
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token; an empty asset makes next() throw NoSuchElementException.
        return Scanner(stream, "utf-8").use { scanner ->
            scanner.useDelimiter("\\A")
                .next()
        }
    }

    fun <T : Serializable> loadObjectFromFile(context: Context, fileName: String?, clazz: Class<T>, contentClazz: Class<*>?): T? {
        try {
            var objectInputStream: ObjectInputStream? = null
            var fileStream: InputStream? = null
            try {
                if (!localFileExists(context, fileName)) return null
                fileStream = context.openFileInput(fileName)
                objectInputStream = ObjectInputStream(BufferedInputStream(fileStream))
                val loadedObject = objectInputStream.readObject()
                if (clazz.isInstance(loadedObject)) {
                    // A wrong element type is only logged; the collection is still returned.
                    if (loadedObject is Collection<*> && contentClazz != null) { //we verify element types
                        for (o in loadedObject) {
                            if (!contentClazz.isInstance(o)) {
                                Timber.d(
                                    String.format(
                                        "File %s contains collection with wrong element types",
                                        fileName))
                            }
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    return loadedObject as T
                } else {
                    Timber.d(
                        String.format("File %s contains object of wrong class: %s",
                            fileName, loadedObject.javaClass.toString()))
                }
            } finally {
                // Closing the object stream also closes the buffered and file streams beneath it;
                // if construction failed, only the raw file stream is closed.
                if (objectInputStream != null) {
                    objectInputStream.close()
                } else {
                    fileStream?.close()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, String.format("Exception while file: %s", fileName))
        }
        return null
    }

    fun localFileExists(context: Context, filePath: String?): Boolean {
        // The name is resolved inside the app's private files directory.
        val file = context.getFileStreamPath(filePath)
        return file != null && file.exists()
    }

    @Throws(IOException::class)
    fun parseCSVFile(inputStream: InputStream, separator: String): List<List<String>> {
        val result = ArrayList<List<String>>()
        val br = BufferedReader(InputStreamReader(inputStream))
        try {
            var line: String?
            while (br.readLine().also { line = it } != null) {
                // The separator is a regex, so characters such as "|" or "." need escaping.
                val conversionArray = line!!.split(separator.toRegex())
                // Kotlin's split keeps trailing empty fields, so they are cut here: "a,b,,"
                // becomes [a, b], and a blank line becomes an empty row.
                val lastNonEmpty = conversionArray.indexOfLast { it.isNotEmpty() }
                result.add(ArrayList(conversionArray.take(lastNonEmpty + 1)))
            }
            return result
        } finally {
            // The caller's stream is closed here even on failure, so it cannot be reused.
            inputStream.close()
        }
    }

    fun persistObject(context: Context, fileName: String?, serializable: Serializable?) {
        try {
            var objectOutputStream: ObjectOutputStream? = null
            try {
                // MODE_PRIVATE replaces any existing file with this name.
                objectOutputStream = ObjectOutputStream(BufferedOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE)))
                objectOutputStream.writeObject(serializable)
            } finally {
                if (objectOutputStream != null) {
                    objectOutputStream.close()
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, so callers cannot tell whether the write succeeded.
            Timber.e(e, "Error creating history file")
        }
    }
}
