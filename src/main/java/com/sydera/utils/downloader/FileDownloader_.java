/*
 * Concrete FileDownloader built through create, which supplies the context and the system
 * DownloadManager. Every observer notification is posted to the UI thread, and every poll runs as
 * a background task. Because super.pollProgress calls pollProgress again through this override,
 * each repeat poll is scheduled as a new background task rather than running as direct recursion.
 */
package com.sydera.utils.downloader;

import android.app.DownloadManager;
import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;

public final class FileDownloader_
    extends FileDownloader
{

    private Context context25;

    private FileDownloader_(Context context) {
        this.context25 = context;
        injectServices();
    }

    public static FileDownloader_ create(Context context) {
        return new FileDownloader_(context);
    }

    private void injectServices() {
        // Download is the service name for the system DownloadManager; both inherited fields are
        // filled here before any caller can use the object.
        downloadManager = ((DownloadManager) context25.getSystemService("download"));
        context = context25;
    }

    @Override
    void notifyFailed() {
        // A delay of 0 posts the callback to the UI thread without waiting.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                FileDownloader_.super.notifyFailed();
            }

        }
        , 0);
    }

    @Override
    void notifyComplete() {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                FileDownloader_.super.notifyComplete();
            }

        }
        , 0);
    }

    @Override
    void notifyProgress(final int progress) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                FileDownloader_.super.notifyProgress(progress);
            }

        }
        , 0);
    }

    @Override
    void pollProgress() {
        // Scheduled with a 100 ms delay, so repeated polls are spaced out instead of running back
        // to back.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 100, "") {

            @Override
            public void execute() {
                try {
                    FileDownloader_.super.pollProgress();
                } catch (Throwable e) {
                    // Errors from the poll are passed to the thread's default handler instead of
                    // being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
