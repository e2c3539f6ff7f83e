/*
 * Lets the user download a timetable PDF and then open it in another app, with a progress bar and
 * the button label showing the state. setDownloadUrl builds the model and asks fileDownloader for
 * its state. A click enqueues the download when online, and the downloader reports back through
 * onProgress, onComplete and onFailed. onComplete checks the state again, and if a click started
 * the download the finished PDF opens straight away; downloadFinished and downloadRequested carry
 * state between these calls.
 */
package com.sydera.views.busstop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager;
import com.sydera.utils.downloader.FileDownloadObserver;
import com.sydera.utils.downloader.FileDownloader;
import com.sydera.utils.downloader.FileDownloaderModel;
import com.sydera.views.common.component.SCTextView;

import java.io.File;
import java.util.List;

/**
 * Downloads a timetable pdf and opens it once it is downloaded.
 * <p>
 * - setDownloadUrl checks the download state of the pdf, one of: STATE_NOT_DOWNLOADED, STATE_IN_PROGRESS, STATE_FINISHED
 */
public class TimetablePDFDownloaderView extends FrameLayout implements FileDownloadObserver {
    SCTextView downloadButton;

    ProgressBar progressBar;

    FileDownloader fileDownloader;

    NetworkManager networkManager;

    /**
     * Null until setDownloadUrl; clicks are ignored while it is null.
     */
    private FileDownloaderModel downloadModel;
    private String logTag = TimetablePDFDownloaderView.class.getCanonicalName();
    /**
     * True only after the last state check returned finished; decides whether a click opens or
     * downloads.
     */
    boolean downloadFinished = false;
    /**
     * Set by a click that starts a download, so that reaching the finished state opens the PDF
     * without another click.
     */
    private boolean downloadRequested = false;

    public TimetablePDFDownloaderView(Context context) {
        super(context);
    }

    public TimetablePDFDownloaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimetablePDFDownloaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDownloadUrl(String eds) {
        this.downloadModel = new FileDownloaderModel(eds);
        // Reset so that a new URL does not inherit a request made for the previous one.
        downloadRequested = false;

        updateDownloadState();
    }

    /**
     * Checks the download state of the pdf and updates the view accordingly.
     * If the pdf is downloaded the button offers to open it, and the pdf is opened
     * when the user has asked for the download.
     * States: 0 not downloaded, 1 in progress, 2 finished.
     */
    public void updateDownloadState() {
        // Defaults to 0, so when start throws, the exception is logged and the file is treated as
        // not downloaded.
        int fileDownloaderState = 0;
        try {
            // This is the only call that hands downloadModel and this observer to fileDownloader;
            // enqueue takes no arguments.
            fileDownloaderState = fileDownloader.start(this, downloadModel);
        } catch (Exception e) {
            Log.e(logTag, "Exception checkDownloadState:\n" + e.toString());
        }
        // Return values other than 0, 1 and 2 leave every field unchanged.
        if (fileDownloaderState == 2) {
            downloadFinished = true;
            if (progressBar.getVisibility() != GONE) {
                progressBar.setVisibility(GONE);
            }
            downloadButton.setText(R.string.pdf_open);
            // The PDF opens only if the user asked for the download; a plain state check on a
            // finished file just relabels the button.
            if (downloadRequested) {
                openPdf();
            }
            Log.i(logTag, "state STATE_FINISHED");
        } else if (fileDownloaderState == 1) {
            Log.i(logTag, "state STATE_IN_PROGRESS");
            downloadFinished = false;
        } else if (fileDownloaderState == 0) {
            Log.i(logTag, "state STATE_NOT_DOWNLOADED");
            downloadFinished = false;
        }
    }

    void onDownloadClicked() {
        if (downloadModel == null) return;

        // A finished file opens at once; otherwise a download starts only when online, and an
        // offline click does nothing visible.
        if (downloadFinished) {
            openPdf();
        } else if (networkManager.isOnline()) {
            downloadRequested = true;
            fileDownloader.enqueue();
            if (progressBar.getVisibility() != VISIBLE) {
                progressBar.setVisibility(VISIBLE);
            }
            downloadButton.setText(R.string.pdf_downloading);
        }
    }

    @Override
    public boolean isValid() {
        // The downloader sees this observer as valid only while getContext returns non-null.
        return getContext() != null;
    }

    @Override
    public void onProgress(int progress) {
        // A progress of 45 is logged as "Download progress reported: 45%".
        Log.d(logTag, String.format("Download progress reported: %d%%", progress));
        progressBar.setProgress(progress);
    }

    @Override
    public void onComplete() {
        // The state is queried again rather than assumed, so the button and the auto-open follow
        // whatever start now returns.
        updateDownloadState();
    }

    @Override
    public void onFailed() {
        // The progress is reset only when the bar was showing; the button label is restored either
        // way, and downloadRequested stays set.
        if (progressBar.getVisibility() != GONE) {
            progressBar.setVisibility(GONE);
            progressBar.setProgress(0);
        }
        downloadButton.setText(R.string.download_timetable);
    }

    /**
     * Opens the downloaded Pdf in a different app
     */
    private void openPdf() {
        File pdfFile = downloadModel.getDownloadFile(getContext());
        Intent intentPdfViewer = new Intent();
        // Needed because the view's context need not be an Activity.
        intentPdfViewer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentPdfViewer.setAction(Intent.ACTION_VIEW);
        intentPdfViewer.setDataAndType(Uri.fromFile(pdfFile), "application/pdf");
        // Checking for a handler first avoids the exception startActivity throws when no app can
        // show a PDF; the dialog is shown instead.
        List<ResolveInfo> resolveInfo = getContext().getPackageManager().queryIntentActivities(intentPdfViewer, 0);
        if (null != resolveInfo && !resolveInfo.isEmpty()) {
            getContext().startActivity(intentPdfViewer);
        } else {
            showInstallPdfAppDialog();
        }
    }

    private void showInstallPdfAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so only the OK button closes it.
        builder.setTitle(R.string.Warning).setMessage(R.string.install_pdf_app).setCancelable(false)
                .setPositiveButton(R.string.OK, (dialog, id) -> {
                    dialog.cancel();

                });
        builder.create().show();
    }
}
