/*
 * Uses AndroidAnnotations to turn ActiveTicketCardView into a usable view. Each constructor
 * registers this view as a listener on its own notifier. onFinishInflate then inflates the layout
 * once and fires the notifier, which leads to onViewChanged looking up the parent's view fields
 * and wiring the three click targets. setupViewUi is overridden so that text is always written on
 * the main thread, even when setupView is called from another thread.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActiveTicketCardView_
    extends ActiveTicketCardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating twice when onFinishInflate is called both by createInstance and by
     * the framework.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public ActiveTicketCardView_(Context context) {
        super(context);
        initNotifier();
    }

    public ActiveTicketCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
        
    }

    public ActiveTicketCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNotifier();
    }

    public ActiveTicketCardView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        
        initNotifier();
    }

    public static ActiveTicketCardView createInstance(Context context) {
        ActiveTicketCardView_ contentView = new ActiveTicketCardView_(context);
        // A view created in code is not inflated from XML, so the framework never calls
        // onFinishInflate for it; calling it here builds the layout and binds the fields before
        // the view is returned.
        contentView.onFinishInflate();
        return contentView;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflates the card layout with this view as its root, so the found children are its
            // own descendants.
            inflate(getContext(), R.layout.active_ticket_card_view_layout, this);
            // Calls onViewChanged on the listener registered in initNotifier, which fills the view
            // fields.
            viewNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initNotifier() {
        // Swaps in this view's notifier so that the static register call attaches the listener to
        // it, then puts the previous notifier back so other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleTextView = (TextView) hasViews.internalFindViewById(R.id.titleTextView);
        subtitleTextView = (TextView) hasViews.internalFindViewById(R.id.subtitleTextView);
        validIDTextView = (TextView) hasViews.internalFindViewById(R.id.validIDTextView);
        typeOfTicketTextView = (TextView) hasViews.internalFindViewById(R.id.typeOfTicketTextView);
        readTermsTextView = (TextView) hasViews.internalFindViewById(R.id.readTermsTextView);
        blueLineImageView = (ImageView) hasViews.internalFindViewById(R.id.blueLineImageView);
        // These three views are not kept in fields; they are only used to attach click listeners.
        View view_showTicket = hasViews.internalFindViewById(R.id.showTicketTextView);
        View view_repurchase = hasViews.internalFindViewById(R.id.repurchaseTextView);
        View view_termsAndConditions = hasViews.internalFindViewById(R.id.termsAndConditionsTextView);

        // A layout without one of these ids simply leaves that action without a listener.
        if (view_showTicket != null) {
            view_showTicket.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActiveTicketCardView_.this.onShowTicketClicked();
                }
            });
        }

        if (view_repurchase != null) {
            view_repurchase.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActiveTicketCardView_.this.onRepurchaseClicked();
                }
            });
        }
        if (view_termsAndConditions != null) {
            view_termsAndConditions.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActiveTicketCardView_.this.onTermsClicked();
                }
            });
        }
    }

    @Override
    void setupViewUi(final String title, final String subtitle, final String ticketType, final String discountCard, final String travellingDescription) {

        // Checks whether the current thread is the main looper's thread.
        boolean isUIThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isUIThread) {
            super.setupViewUi(title, subtitle, ticketType, discountCard, travellingDescription);
        } else {
            // Off the main thread, the update is posted with an empty id and no delay, so the
            // texts appear a little later rather than before this method returns.
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    ActiveTicketCardView_.super.setupViewUi(title, subtitle, ticketType, discountCard, travellingDescription);
                }
            }, 0L);
        }
    }
}
