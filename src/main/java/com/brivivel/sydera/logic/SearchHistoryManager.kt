/*
 * Keeps short most-recent-first lists of serializable items in private app files, one file for
 * each HistoryFileName constant, read and written through FileUtils. No list is held in memory
 * between calls: every add or remove loads the whole list from its file, changes it and persists
 * it again. Reading returns an empty list when nothing could be loaded, and deleteHistoryFile
 * removes the file outright.
 */
package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.sydera.dagger.scopes.ApplicationContext
import com.brivivel.sydera.dagger.scopes.ApplicationScope
import com.brivivel.sydera.utils.FileUtils
import java.io.Serializable

@ApplicationScope
class SearchHistoryManager(@param:ApplicationContext var context: Context) {
    private val fileUtils: FileUtils = FileUtils()

    /**
     * The loaded list is copied with toList, so callers cannot change the stored data; a missing
     * or unreadable file gives an empty list, and the element type is only cast, not checked.
     */
    fun <T> getHistoryFromFile(fileName: HistoryFileName, objectClass: Class<T>): List<T> {
        val list = fileUtils.loadObjectFromFile(
            context,
            fileName.locationFile,
            ArrayList::class.java,
            objectClass
        )
        return (list?.toList() ?: listOf()) as List<T>
    }

    fun addToHistory(item: Serializable?, historyFileName: HistoryFileName, clazz: Class<*>) {
        val locationFile = historyFileName.locationFile
        val collection: ArrayList<Any?>
        collection = (fileUtils.loadObjectFromFile(
            context,
            locationFile,
            ArrayList::class.java,
            clazz
        ) as ArrayList<Any?>?) ?: ArrayList()
        // The trim runs before the new item is inserted, so a list of six becomes five and then
        // six again; the file therefore holds at most six entries, with the last (oldest) one
        // dropped.
        if (collection.size > 5) {
            collection.removeAt(collection.size - 1)
        }
        // Equality decides duplicates, so re-adding an existing item moves it to the front instead
        // of storing it twice.
        if (collection.contains(item)) {
            collection.remove(item)
        }
        // A null item is not inserted, but the possibly trimmed list is still written back.
        if (item != null) {
            collection.add(0, item)
        }
        FileUtils().persistObject(context, locationFile, collection)
    }

    /**
     * The item's own class is passed as the element type, so a null item also passes null for it.
     */
    fun removeFromHistory(serializable: Serializable?, historyFileName: HistoryFileName) {
        val collection = fileUtils.loadObjectFromFile(
            context,
            historyFileName.locationFile,
            ArrayList::class.java,
            serializable?.javaClass
        )
        collection?.remove(serializable)
        fileUtils.persistObject(context, historyFileName.locationFile, collection)
    }

    fun deleteHistoryFile(historyFileName: HistoryFileName) {
        context.deleteFile(historyFileName.locationFile)
    }

    enum class HistoryFileName(var locationFile: String) {
        LOCATION_HISTORY("location_history"),
        BUS_HISTORY("bus_history"),
        USER_LOCATION_HOME_HISTORY("user_location_home_history"),
        USER_LOCATION_WORK_HISTORY("user_location_work_history")
    }
}
