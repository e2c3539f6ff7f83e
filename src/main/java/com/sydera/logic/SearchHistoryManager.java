/*
 * Keeps short most-recent-first histories of Serializable records, with one file per
 * HistoryFileName, loaded and saved through FileUtils. The injected context gives the file store,
 * and clearHistory deletes the file so later loads find no saved list.
 */
package com.sydera.logic;

import android.content.Context;

import com.sydera.utils.FileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchHistoryManager {

    private static final String CLASS_NAME = SearchHistoryManager.class.getCanonicalName();

    Context context;

    @SuppressWarnings("unchecked")
    public <T extends Serializable> void saveHistory(T newRecord, HistoryFileName historyFileName) {
        ArrayList<T> history = FileUtils.loadObject(context, historyFileName.locationFile, ArrayList.class, newRecord.getClass());
        if (history == null) {
            history = new ArrayList<T>();
        }

        // Caps the list at six. With six entries the last one is dropped before insertion, so 6
        // becomes 5 and the new record brings it back to 6; with five or fewer, nothing is
        // dropped.
        if (history.size() > 5) {
            history.remove(history.size() - 1);
        }

        // contains and remove use equals, so a record equal to an existing entry moves to the
        // front instead of being stored twice.
        if (history.contains(newRecord)) {
            history.remove(newRecord);
        }
        history.add(0, newRecord);

        FileUtils.saveObject(context, historyFileName.locationFile, history);
    }

    public <T extends Serializable> List<T> loadHistory(HistoryFileName historyFileName, Class<T> itemClazz) {
        return (List<T>) FileUtils.loadObject(context, historyFileName.locationFile, ArrayList.class, itemClazz);
    }

    public void clearHistory(HistoryFileName historyFileName) {
        context.deleteFile(historyFileName.locationFile);
    }

    public enum HistoryFileName {
        LOCATION_HISTORY("location_history"),
        BUS_HISTORY("bus_history"),
        USER_LOCATION_HOME_HISTORY("user_location_home_history"),
        USER_LOCATION_WORK_HISTORY("user_location_work_history");

        public String locationFile;

        HistoryFileName(String locationFile) {
            this.locationFile = locationFile;
        }
    }
}
