/*
 * Stores the expected byte size of each downloaded file in private shared preferences. A file on
 * disk counts as downloaded only when its length equals the stored size. A single instance is
 * created lazily and shared: sizes are written while a download is polled and read back before a
 * new one starts.
 */
package com.sydera.utils.downloader;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class DownloadedFilesList {

    private final SharedPreferences prefs;

    private static DownloadedFilesList instance;

    public static DownloadedFilesList getInstance(Context ctx){
        if (instance == null){
            instance = new DownloadedFilesList(ctx);
        }
        return instance;
    }

    private DownloadedFilesList(Context ctx){
	    prefs = ctx.getSharedPreferences("FILES_LIST", Context.MODE_PRIVATE);
    }

    public boolean isDownloaded(Context ctx, FileDownloaderModel fileToDownload){
        File file = fileToDownload.getDownloadFile(ctx);

        // A name with no stored size gives -1, and no file length equals -1, so such a file never
        // counts as downloaded.
        if (file.exists() && (file.length() == getStoredSize(fileToDownload.name))){
            return true;
        } else {
            return false;
        }
    }

    public long getStoredSize(String key){
        // Keys are the file name prefixed with size_, so two models with the same name share one
        // entry.
        return prefs.getLong("size_" + key, -1);
    }

    public void storeSize(String key, long size){
        prefs.edit().putLong("size_" + key, size).apply();
    }

}
