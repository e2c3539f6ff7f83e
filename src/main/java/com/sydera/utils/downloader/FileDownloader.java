/*
 * Starts or resumes a file download through the system DownloadManager and reports progress to an
 * observer held only weakly. start must run first: it copies url, name and destination from the
 * model and returns 2 if the file is already complete. Otherwise it looks for a pending or running
 * download of the same url and, if one is found, resumes polling it. enqueue then submits a new
 * request using those fields. pollProgress re-queries the same download id until it succeeds,
 * fails or the observer stops being valid. It also records the total size in DownloadedFilesList
 * so later isDownloaded checks can compare lengths.
 */
package com.sydera.utils.downloader;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.lang.ref.WeakReference;

public class FileDownloader {

	/**
	 * Set together with context by the factory subclass; both must be non-null before start or
	 * enqueue is called.
	 */
	DownloadManager downloadManager;
	private String url;
	private long downloadId;

	Context context;
	
	// 0 = public "BriviVel" folder, 1 = app external files folder, anything else = public downloads folder
	private int destination;
	
	private String destinationFileName;
	private String fileName;
	
	private static final String TAG = FileDownloader.class.getCanonicalName();
	private DownloadedFilesList filesList;
	
	private WeakReference<FileDownloadObserver> observerRef;
	
	/**
	 * Returns 2 if the file is already downloaded, 1 if a pending or running download of the url was found, otherwise 0.
	 */
	public int start(FileDownloadObserver observer, FileDownloaderModel _fileToDownload) {
		// A weak reference lets the observer be collected while a download runs; every notify
		// method then finds null and does nothing.
		observerRef = new WeakReference<FileDownloadObserver>(observer);
		
		this.url = _fileToDownload.url;
		this.fileName = _fileToDownload.name;
        this.destination = _fileToDownload.destination;
        this.destinationFileName = fileName;
		
		filesList = DownloadedFilesList.getInstance(context);
        if (filesList.isDownloaded(context, _fileToDownload)){
            return 2;
        }
        
		// A null url skips the lookup and is treated as "nothing running", so start returns 0.
		downloadId = url != null? queryDownloadId(url) : 0;
		
		if (downloadId == 0) {
			return 0;
		} else {
			pollProgress();
			return 1;
		}
	}
	
	/**
	 * Scans every download the manager knows, unfiltered, and returns the id of the first row
	 * whose URI equals url, but only if that row is pending or running. For example, if the first
	 * matching row is already successful, the loop stops there and returns 0, even when a later
	 * row with the same url is running.
	 */
	private long queryDownloadId(String url) {
		DownloadManager.Query query = new DownloadManager.Query();
		long result_id = 0;

		Cursor cursor = downloadManager.query(query);

		try {
			if (cursor.moveToFirst()) {
				do {
					String currentUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));

					if (url.equals(currentUrl)) {
						int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
						if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING) {
							result_id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
						}
						break;
					}

					// Advancing by one and testing isAfterLast ends the loop after the last row;
					// the finally block closes the cursor on every path.
					cursor.move(1);
				} while (!cursor.isAfterLast());
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result_id;
	}

	/**
	 * Returns the new download id. The url, fileName and destination fields must already be set,
	 * so start has to be called first.
	 */
	public long enqueue() {

        // The public BriviVel folder is created up front, as the destination request expects it
        // to exist.
        if (destination == 0) {
            File targetFolder = new File(Environment.getExternalStorageDirectory()+ "/BriviVel");
            if (!targetFolder.exists()){
                targetFolder.mkdir();
            }
        }

		final Uri uri = Uri.parse(url);
		
		final DownloadManager.Request request = new DownloadManager.Request(uri);
		
		// Mobile and Wi-Fi are both allowed, but roaming is not; the file name serves as both the
		// notification title and the description.
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
		.setAllowedOverRoaming(false)
		.setTitle(fileName)
		.setDescription(fileName);
		
		// Destinations 2 and any other value both save to the public Downloads folder, matching
		// the paths FileDownloaderModel.getDownloadFile checks.
		if (destination == 0) {
			request.setDestinationInExternalPublicDir("/BriviVel", destinationFileName);
		} else if (destination == 1) {
			request.setDestinationInExternalFilesDir(context, null, destinationFileName);
		} else if (destination == 2) {
			request.setDestinationInExternalPublicDir("/" + Environment.DIRECTORY_DOWNLOADS, destinationFileName);
		} else {
			request.setDestinationInExternalPublicDir("/" + Environment.DIRECTORY_DOWNLOADS, destinationFileName);
		}

		downloadId = downloadManager.enqueue(request);
		
		pollProgress();

		return downloadId;
	}

	/**
	 * Each call reads the status of the single row for downloadId. Success and failure end polling
	 * with a callback; any other status reports progress and calls pollProgress again. An empty
	 * result, such as a download removed from the manager, is reported as a failure.
	 */
	void pollProgress() {
        final DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        final Cursor cursor = downloadManager.query(query);

        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                cursor.close();
                notifyComplete();
            } else if (downloadStatus != DownloadManager.STATUS_FAILED) {
                final long bytesSoFar = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                final long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                // The total is recorded only while no size is stored for this name, so the first
                // poll's value is kept for later isDownloaded checks.
                if (filesList.getStoredSize(fileName) == -1) {
                    filesList.storeSize(fileName, total);
                }

                cursor.close();

                if (total > 0) {
                    // The multiplication happens in long before the int cast, and integer division
                    // truncates. For example, 1023 of 2048 bytes gives 102300 / 2048 = 49. A total
                    // of 0 or less skips the progress report.
                    int progress = (int) (bytesSoFar * 100 / total);
                    notifyProgress(progress);
                }

                // Polling continues only while the observer is still reachable and valid.
                // Otherwise the loop stops without a final callback.
                if (observerRef.get() != null && observerRef.get().isValid()) {
                    pollProgress();
                }
            } else {
                cursor.close();
                notifyFailed();
            }

        } else {
            cursor.close();
            notifyFailed();
        }
	}
	
	void notifyFailed() {
		if (observerRef.get() != null && observerRef.get().isValid()) {
			observerRef.get().onFailed();
		}
	}
	
	void notifyComplete() {
		if (observerRef.get() != null && observerRef.get().isValid()) {
			observerRef.get().onComplete();
		}
	}
	
	void notifyProgress(int progress) {
		if (observerRef.get() != null && observerRef.get().isValid()) {
			observerRef.get().onProgress(progress);
		}
	}
}
