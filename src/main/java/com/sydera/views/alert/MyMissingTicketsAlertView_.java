/*
 * Gives MyMissingTicketsAlertView its layout, view binding and alert manager, and makes showPanel
 * safe to call from any thread. Each constructor looks up the alert manager and registers the view
 * on its own notifier. The first onFinishInflate inflates view_my_missing_tickets_alert into the
 * view and fires that notifier, which binds the three panels and their close icons. showPanel runs
 * at once on the main thread and is posted to it from any other thread, because it changes view
 * visibility.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.logic.alerts.MyMissingTicketsAlertManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMissingTicketsAlertView_
    extends MyMissingTicketsAlertView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated and bound twice if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Every constructor looks up the alert manager before returning, so it is set before any panel
     * call.
     */
    public MyMissingTicketsAlertView_(Context context) {
        super(context);
        initAlertManager();
    }

    public MyMissingTicketsAlertView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAlertManager();
    }

    public MyMissingTicketsAlertView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAlertManager();
    }

    public MyMissingTicketsAlertView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAlertManager();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view itself, so the panels become children of this LinearLayout;
            // onViewChanged can then find them.
            inflate(getContext(), R.layout.view_my_missing_tickets_alert, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initAlertManager() {
        // replaceNotifier returns the notifier that was current; this view's own notifier is
        // swapped in so the registration goes there, then the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        alertManager = MyMissingTicketsAlertManager_.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's subtree.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null; hidePanels checks for that, and the
        // click bindings below are guarded.
        ticketsCouldNotBeDownloadedPanel = ((ViewGroup) hasViews.internalFindViewById(R.id.ticketsCouldNotBeDownloadedPanel));
        someTicketsCouldNotBeDownloadedPanel = ((ViewGroup) hasViews.internalFindViewById(R.id.someTicketsCouldNotBeDownloadedPanel));
        doneTicketsReadyPanel = ((ViewGroup) hasViews.internalFindViewById(R.id.doneTicketsReadyPanel));
        View view_imgTicketsCouldNotBeDownloadedPanelClose = ((View) hasViews.internalFindViewById(R.id.imgTicketsCouldNotBeDownloadedPanelClose));
        View view_imgSomeTicketsCouldNotBeDownloadedClose = ((View) hasViews.internalFindViewById(R.id.imgSomeTicketsCouldNotBeDownloadedClose));
        View view_imgDoneTicketsReadyClose = ((View) hasViews.internalFindViewById(R.id.imgDoneTicketsReadyClose));
        // All three close icons lead to the same dismissAlert, so closing any panel hides every
        // panel and updates the manager in the same way.
        if (view_imgTicketsCouldNotBeDownloadedPanelClose!= null) {
            view_imgTicketsCouldNotBeDownloadedPanelClose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyMissingTicketsAlertView_.this.dismissAlert();
                }

            });
        }
        if (view_imgSomeTicketsCouldNotBeDownloadedClose!= null) {
            view_imgSomeTicketsCouldNotBeDownloadedClose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyMissingTicketsAlertView_.this.dismissAlert();
                }

            });
        }
        if (view_imgDoneTicketsReadyClose!= null) {
            view_imgDoneTicketsReadyClose.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyMissingTicketsAlertView_.this.dismissAlert();
                }

            });
        }
        // Taps on a panel's body, as opposed to its close icon, go to onTicketsClick; all three
        // panels lead to the same destination.
        if (ticketsCouldNotBeDownloadedPanel!= null) {
            ticketsCouldNotBeDownloadedPanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyMissingTicketsAlertView_.this.onTicketsClick(view);
                }

            });
        }
        if (someTicketsCouldNotBeDownloadedPanel!= null) {
            someTicketsCouldNotBeDownloadedPanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyMissingTicketsAlertView_.this.onTicketsClick(view);
                }

            });
        }
        if (doneTicketsReadyPanel!= null) {
            doneTicketsReadyPanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MyMissingTicketsAlertView_.this.onTicketsClick(view);
                }

            });
        }
    }

    @Override
    public void showPanel(final int panel) {
        // On the main thread the call runs at once; from any other thread it is posted with zero
        // delay, so the panel may change only after showPanel has returned.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showPanel(panel);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MyMissingTicketsAlertView_.super.showPanel(panel);
                }

            }, 0);
        }
    }

}
