/*
 * Concrete toolbar that inflates the toolbar_with_basket layout into itself, binds the inherited
 * view fields by id and attaches their click handlers. The constructor fills prefs and
 * ticketManager and registers this view as a view-change listener. build() then calls
 * onFinishInflate, which inflates once and fires the notifier so onViewChanged can look the views
 * up. updateTicketCount is moved onto the UI thread and observeBasketChanges onto a background
 * thread.
 */
package com.sydera.views.toolbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sydera.R;
import com.sydera.model.preferences.UIPrefs_;
import com.sydera.views.buy.CacheTicketManager_;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToolbarWithBasketView_
    extends ToolbarWithBasketView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is reached both from build()
     * and from the framework.
     */
    private boolean initialized_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ToolbarWithBasketView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Use this rather than the constructor when creating the view in code: the constructor alone
     * leaves every view field null until onFinishInflate runs.
     */
    public static ToolbarWithBasketView build(Context context) {
        ToolbarWithBasketView_ instance = new ToolbarWithBasketView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!initialized_) {
            initialized_ = true;
            inflate(getContext(), R.layout.toolbar_with_basket, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // While this view's notifier is current, registerOnViewChangedListener attaches this
        // instance to it. The previous notifier is restored afterwards so other views keep their
        // own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prefs = new UIPrefs_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        ticketManager = CacheTicketManager_.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * An id missing from the layout leaves its field null, and the null checks below then skip
     * that view's click listener.
     */
    public void onViewChanged(HasViews hasViews) {
        titleView = ((SCTextView) hasViews.internalFindViewById(R.id.title));
        basketCountView = ((SCTextView) hasViews.internalFindViewById(R.id.basketCount));
        leftImageView = ((ImageView) hasViews.internalFindViewById(R.id.imgLeft));
        basketIconView = ((ImageView) hasViews.internalFindViewById(R.id.basketIcon));
        chevronIconView = ((ImageView) hasViews.internalFindViewById(R.id.chevronIcon));
        ticketHelpIconView = ((ImageView) hasViews.internalFindViewById(R.id.ticketHelpIcon));
        refreshIconView = ((ImageView) hasViews.internalFindViewById(R.id.refreshIcon));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.progressBar));
        {
            View view = titleView;
            if (view != null) {
                // Title clicks go through onChevronClicked, while chevron clicks call
                // notifyChevronOrTitleClick directly; both reach the same listener.
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    public void onClick(View view) {
                        onChevronClicked();
                    }

                }
);
            }
        }
        {
            View view = chevronIconView;
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    public void onClick(View view) {
                        notifyChevronOrTitleClick();
                    }

                }
);
            }
        }
        {
            View view = basketIconView;
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    public void onClick(View view) {
                        showBasket();
                    }

                }
);
            }
        }
        {
            View view = ticketHelpIconView;
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    public void onClick(View view) {
                        onTicketHelpClicked();
                    }

                }
);
            }
        }
        {
            View view = refreshIconView;
            if (view != null) {
                view.setOnClickListener(new android.view.View.OnClickListener() {


                    public void onClick(View view) {
                        onRefreshClicked();
                    }

                }
);
            }
        }
    }

    public void updateTicketCount(final int ticketCount) {
        // Posting with delay 0 runs the base update on the UI thread. This is needed because the
        // base method touches views and is also called from the background task in
        // observeBasketChanges.
        UiThreadExecutor.runTask("", new Runnable() {


            public void run() {
                ToolbarWithBasketView_.super.updateTicketCount(ticketCount);
            }

        }
        , 0L);
    }

    public void observeBasketChanges() {
        // Listener registration and the initial count read run on a background thread. Any
        // Throwable is passed to the default uncaught exception handler instead of staying inside
        // the executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            public void execute() {
                try {
                    ToolbarWithBasketView_.super.observeBasketChanges();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
);
    }

}
