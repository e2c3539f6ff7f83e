/*
 * Supplies the dependencies of the timetable downloader view and binds its child views. Each
 * constructor calls init_, which creates fileDownloader and fetches networkManager before any
 * child view exists. onFinishInflate then inflates the layout into this view, and the notifier
 * calls a(hasViews), which binds the button and progress bar and sets the click handler.
 */
package com.sydera.views.busstop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.logic.network.NetworkManager_;
import com.sydera.utils.downloader.FileDownloader_;
import com.sydera.views.common.component.SCTextView;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class TimetablePDFDownloaderView_
    extends TimetablePDFDownloaderView
    implements a_2, b
{

    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final c onViewChangedNotifier_ = new c();

    public TimetablePDFDownloaderView_(Context context) {
        super(context);
        init_();
    }

    public TimetablePDFDownloaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public TimetablePDFDownloaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_timetable_pdf_downloader, this);
            // Runs a(hasViews) once the inflated children can be found.
            onViewChangedNotifier_.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        c previousNotifier = c.a(onViewChangedNotifier_);
        c.a((b) this);
        // Each view gets a new downloader from create, while networkManager is fetched through
        // getInstance.
        fileDownloader = FileDownloader_.create(getContext());
        networkManager = NetworkManager_.getInstance(getContext());
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void a(a_2 hasViews) {
        downloadButton = ((SCTextView) hasViews.a(R.id.btnDownload));
        progressBar = ((ProgressBar) hasViews.a(R.id.progressBar));
        {
            // Clicks are taken on the whole downloadPanel rather than on btnDownload; if the
            // layout has no such panel, no click handler is set.
            View view = ((View) hasViews.a(R.id.downloadPanel));
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TimetablePDFDownloaderView_ .this.onDownloadClicked();
                    }

                }
                );
            }
        }
    }

}
