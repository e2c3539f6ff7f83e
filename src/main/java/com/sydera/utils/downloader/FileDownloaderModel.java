/*
 * Describes one file to download: its url with whitespace encoded as %20, a local file name taken
 * from the last url path segment, and a destination code. The destination code selects the folder
 * that both FileDownloader.enqueue and getDownloadFile use.
 */
package com.sydera.utils.downloader;

import android.content.Context;

import com.sydera.utils.FileUtils;

import java.io.File;
import java.io.Serializable;

public class FileDownloaderModel implements Serializable {
	
	public String url;
	public String name;

	/**
	 * Defaults to the public Downloads folder.
	 */
	public int destination = 2;
	
	public FileDownloaderModel(String url) {
		this.url = encodeSpaces(url);
        // use the url to name the file
		this.name = fileNameFrom(url);
	}

    private String fileNameFrom(String url) {
        // Splits on slashes and keeps the last piece, replacing every % with _. For example,
        // a/b/my%20doc.pdf becomes my_20doc.pdf. Trailing empty strings are dropped by split, so
        // a/b/ gives b.
        return url.split("/")[url.split("/").length-1].replaceAll("%", "_");
    }

    public void setDestination(int destination){
		this.destination = destination;
	}
	
	/**
	 * Must resolve to the same folder that enqueue chooses for the same destination code, or
	 * isDownloaded will look in the wrong place.
	 */
	public File getDownloadFile(Context ctx) {
		if(destination == 1){
			return FileUtils.getFileInDirectory("", name, FileUtils.getExternalFilesPath(ctx));
		} else if (destination == 0){
			return FileUtils.getBriviVelFile(name);
		} else if (destination == 2){
			return FileUtils.getDownloadsFile(name);
		} else {
			return FileUtils.getDownloadsFile(name);
		}
	}
	
	private String encodeSpaces(String url) {
		return url.replaceAll("\\s", "%20");
	}

}
