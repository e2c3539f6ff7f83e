/*
 * Builds SingleActiveTicketView in code and wires it to its layout. The constructor registers the
 * instance with a private notifier and fetches the DatabaseManager instance. build then calls
 * onFinishInflate, which inflates the layout once and fires the notifier. onViewChanged responds
 * by binding every view field, attaching the click handlers and finally calling setup. Instances
 * need to come from build, because field binding and setup happen only through onFinishInflate.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.sydera.R;
import com.sydera.logic.DatabaseManager_;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.common.component.SCTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleActiveTicketView_
        extends SingleActiveTicketView
        implements HasViews, OnViewChangedListener
{
    
    /**
     * Ensures inflation and binding happen once, even if both build and the framework call
     * onFinishInflate.
     */
    private boolean initialized = false;

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    public SingleActiveTicketView_(Context context) {
        super(context);
        init();
    }

    /**
     * A view created in code gets no framework onFinishInflate call, so build triggers it to
     * inflate, bind and run setup.
     */
    public static SingleActiveTicketView build(Context context) {
        SingleActiveTicketView_ instance = new SingleActiveTicketView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.view_single_active_ticket, this);
            this.lifecycleHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // The current notifier is swapped for this instance's own during registration and restored
        // afterwards, so only this view's notifier holds the listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Set during construction, so it is available before any setData call or clock tick.
        databaseManager = DatabaseManager_.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return (T)findViewById(i);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = (TextView)hasViews.internalFindViewById(R.id.title);
        typeOfTicket = (TextView)hasViews.internalFindViewById(R.id.typeOfTicket);
        price = (TextView)hasViews.internalFindViewById(R.id.price);
        activeSinceDate = (SCTextView)hasViews.internalFindViewById(R.id.activeSinceDate);
        orderItemValue = (SCTextView)hasViews.internalFindViewById(R.id.orderItemValue);
        termsButton = (SCButton)hasViews.internalFindViewById(R.id.termsAndConditions);
        timeRemaining = (TextView)hasViews.internalFindViewById(R.id.timeRemaining);
        termsWrapper = hasViews.internalFindViewById(R.id.termsWrapper);
        frontTicketView = hasViews.internalFindViewById(R.id.frontTicketView);
        frontTicketMainLayout = (ViewGroup)hasViews.internalFindViewById(R.id.frontTicketMainLayout);
        frontTicketCardView = (ViewGroup)hasViews.internalFindViewById(R.id.frontTicketCardView);
        blueLineImage = (ImageView)hasViews.internalFindViewById(R.id.blueLineImageView);
        lottieView = (LottieAnimationView)hasViews.internalFindViewById(R.id.lottieAnimationView);
        wordOfTheDay = (TextView)hasViews.internalFindViewById(R.id.animatedWordOfTheDay);
        currentTime = (TextView)hasViews.internalFindViewById(R.id.animatedCurrentTime);
        qrCodeImage = (ImageView)hasViews.internalFindViewById(R.id.QRCodeImageView);
        animatedPanel = hasViews.internalFindViewById(R.id.animatedPanel);
        // The terms views are not looked up here; inflateTerms finds them later in the stub's
        // inflated layout.
        termsStub = (ViewStub)hasViews.internalFindViewById(R.id.termsAndConditionViewStub);
        {
            View view = hasViews.internalFindViewById(R.id.terms_btnClose);
            // Skipped when the close button is not in the main layout; inflateTerms sets its own
            // handler on the terms layout's close button.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onCloseTermsClicked();
                    }

                }
                );
            }
        }
        if (termsButton != null) {
            termsButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onTermsButtonClicked();
                }

            }
            );
        }
        // Runs last because setup uses lottieView, which must already be bound.
        setup();
    }

}
