/*
 * Receives download callbacks; isValid gates every callback and whether polling continues.
 */
package com.sydera.utils.downloader;

public interface FileDownloadObserver {

    public boolean isValid();

    public void onComplete();

    public void onProgress(int progress);

    public void onFailed();

}
