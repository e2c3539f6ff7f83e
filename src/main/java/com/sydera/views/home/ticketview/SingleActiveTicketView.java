/*
 * Shows one active ticket as a two-sided card. The front holds the ticket details, a live clock, a
 * QR code and a tilt-driven animated panel; the back holds the terms. The builder subclass binds
 * the view fields and calls setup. setData then fills the front. Attaching to the window starts a
 * once-a-second clock, the orientation listener and the fade animations, and detaching stops all
 * three. The terms layout sits in a ViewStub and is inflated when the back is first filled.
 * setBackWithAlpha then sizes the back to the front card and hides the front by alpha.
 */
package com.sydera.views.home.ticketview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import at.wirecube.additiveanimations.a.f;

import com.airbnb.lottie.LottieAnimationView;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.sydera.R;
import com.sydera.logic.DatabaseManager;
import com.sydera.model.database.PurchasedTicket;
import com.sydera.model.database.word.Word;
import com.sydera.model.tickets.DurationCategoryCode;
import com.sydera.model.tickets.OrderItem;
import com.sydera.model.tickets.Ticket;
import com.sydera.utils.DateUtils;
import com.sydera.utils.TextFormatUtils;
import com.sydera.utils.ViewUtils;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.common.component.SCTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.glxn.qrgen.android.QRCode;

public class SingleActiveTicketView extends FrameLayout {

    /**
     * View fields are bound by the builder subclass after the layout is inflated.
     */
    TextView title;
    TextView typeOfTicket;
    TextView price;
    SCTextView activeSinceDate;
    SCTextView orderItemValue;
    SCButton termsButton;
    TextView timeRemaining;
    View termsWrapper;

    View frontTicketView;
    ViewGroup frontTicketMainLayout;
    ViewGroup frontTicketCardView;

    ImageView blueLineImage;
    LottieAnimationView lottieView;

    TextView wordOfTheDay;
    TextView currentTime;

    ImageView qrCodeImage;
    View animatedPanel;

    ViewStub termsStub;
    /**
     * Set only by inflateTerms, so they stay null until the terms stub is inflated.
     */
    View termsBlueLine;
    SCTextView termsTitle;
    SCTextView termsDescription;
    SCTextView termsValue;
    private TextView expirationText;
    private TextView travelTimeText;
    View termsScroll;
    ViewGroup termsCardView;
    View termsScrollContainer;

    /**
     * Injected by the subclass constructor and used to look up the stored active ticket for the
     * order item.
     */
    DatabaseManager databaseManager;

    boolean back;
    private Animation fadeInOutAnimation;
    private Animation fadeOutInAnimation;
    View termsLink;

    private OrientationListener orientationListener;

    private OrderItem orderItem;
    Disposable clockDisposable;
    private SingleActiveTicketOnClickListener clickListener;
    /**
     * Set by setData and passed on every clock tick, so the remaining time is formatted for weekly
     * tickets.
     */
    private boolean weeklyTicket;

    public SingleActiveTicketView(Context context) {
        super(context);
    }

    public void setup() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The context must be an Activity, or this cast throws. The listener is only created here;
        // it is registered on attach.
        orientationListener = new OrientationListener((Activity)getContext());

        fadeInOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_out_with_delay);
        fadeOutInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_in_with_delay);
        lottieView.b(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes onAttachedToWindow: sensors are unregistered, the clock subscription is disposed
        // and the fade animations are cancelled.
        orientationListener.stop();
        lottieView.f();
        if (clockDisposable != null) {
            clockDisposable.dispose();
        }
        fadeInOutAnimation.cancel();
        fadeOutInAnimation.cancel();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarted on each attach, since detaching disposes the previous subscription.
        scheduleTimeUpdate();
        orientationListener.setListener(
            (pitch, yaw) -> {
                float newPitch = yaw;
                // When pitch is within 5 degrees of vertical, for example 87, the value sent to
                // the panel is forced to 0. Otherwise the roll, named yaw here, is used.
                if (90 - Math.abs(pitch) < 5) {
                    newPitch = 0f;
                }
                f.a(animatedPanel).d().a(newPitch).a(150L).c();
            });
        currentTime.startAnimation(fadeInOutAnimation);
        wordOfTheDay.startAnimation(fadeOutInAnimation);

        lottieView.c();
    }

    private void showTermsCard() {
        // The front is hidden by alpha only, so it keeps its layout space behind the terms card.
        getCardView().setAlpha(0f);
        termsCardView.setAlpha((1f));
    }

    void onCloseTermsClicked() {
        if (clickListener != null) {
            clickListener.onOrderItemSelected(orderItem);
        }
    }

    public void setHeightForTerms() {
        // Relies on the front card having been measured, which is why it is called from the
        // pre-draw callback in setBackWithAlpha.
        termsScrollContainer.getLayoutParams().height = frontTicketCardView.getMeasuredHeight();
        requestLayout();
    }


    public View getCardView() {
        return frontTicketMainLayout;
    }

    public View getTermView() {
        return termsCardView;
    }


    public void setTermsData() {
        // A ViewStub can be inflated only once, so a non-null termsCardView marks inflation as
        // already done.
        if (termsCardView == null) {
            //Ensure we have inflated the terms view
            inflateTerms();
        }

        if (orderItem == null|| orderItem.getTicket() == null) {
            return;
        }
        Ticket ticket = orderItem.getTicket();

        termsTitle.setText(ticket.getTicketName());
        termsDescription.setText(ticket.getTicketValidityDescription());
        // The zone map link is shown only when the ticket has a non-empty zone map.
        termsLink.setVisibility(!(TextUtils.isEmpty(ticket.getTicketZoneMap()))?View.VISIBLE:View.GONE);

        if (!TextUtils.isEmpty(ticket.getTicketTermsAndConditions())) {
            // From Android N, fromHtml takes a mode flag; older versions use the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                termsValue.setText(Html.fromHtml(ticket.getTicketTermsAndConditions(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                termsValue.setText(Html.fromHtml(ticket.getTicketTermsAndConditions()));
            }
        }

        if (orderItem != null) {
            // The expiration comes from the stored active ticket record, not from the Ticket.
            final PurchasedTicket activeTicket = databaseManager.getActiveTicketByOrderItem(null, orderItem.getOrderItemUuid());
            expirationText.setText(DateUtils.formatExpirationDate(getContext(), activeTicket.getExpirationTime()));
        }

        Date starTDate = ticket.getStartDate();
        if (starTDate != null) {
            Date endDate = ticket.getEndDate();
            // The travel window is shown only when the ticket has a start date. The end date is
            // passed on even if it is null.
            travelTimeText.setText(DateUtils.formatTravelWindow(getContext(), starTDate, endDate, ticket.getFixedActiveDuration(), ticket.getDurationCategory()));
        }


        // Uses the same rule as the front line in setData: red for weekly tickets, blue otherwise.
        if (DurationCategoryCode.WeeklyTicket.equals(ticket.getDurationCategory())) {
            termsBlueLine.setBackgroundResource(R.color.red);
        } else {
            termsBlueLine.setBackgroundResource(R.color.blue);
        }
    }

    private void inflateTerms() {

        // inflate replaces the stub in the hierarchy and returns the new layout, and the terms
        // views are looked up within it.
        View termLayout = termsStub.inflate();
        termsBlueLine = termLayout.findViewById(R.id.termsBlueLineImageView);
        termsTitle = (SCTextView)termLayout.findViewById(R.id.terms_title);
        termsDescription =  (SCTextView)termLayout.findViewById(R.id.terms_desc);
        termsValue = (SCTextView)termLayout.findViewById(R.id.termsValue);
        termsLink = termLayout.findViewById(R.id.terms_link);
        termsScroll = termLayout.findViewById(R.id.termsScroll);
        termsCardView = (ViewGroup)termLayout.findViewById(R.id.terms_card_view);
        termsScrollContainer =  termLayout.findViewById(R.id.cardScrollContainer);
        expirationText= (TextView)termLayout.findViewById(R.id.ticketExpirationText);
        travelTimeText = (TextView)termLayout.findViewById(R.id.travelTimeText);
        // Calls clickListener directly, so setData must have supplied a listener before this close
        // button is tapped.
        termLayout.findViewById(R.id.terms_btnClose).setOnClickListener(view -> clickListener.onOrderItemSelected(SingleActiveTicketView.this.orderItem));
        termsLink.setOnClickListener(view -> onZoneLinkClicked());
    }

    public void setBackWithAlpha(Boolean back) {
        setBack(back);
        // Runs only when showing the back and a click listener is set.
        if (isBack() && clickListener != null) {

            //Invoke when measurements known
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so the callback runs once. Returning false
                    // cancels the current frame, which is then redrawn with the terms shown.
                    SingleActiveTicketView.this.getViewTreeObserver().removeOnPreDrawListener(this);
                    setTermsData();
                    setHeightForTerms();
                    showTermsCard();
                    return false;
                }
            });
        }
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public void setData(PurchasedTicket.PurchasedTicketStamp ticketStamp, SingleActiveTicketOnClickListener clickListener) {
        OrderItem orderItem = ticketStamp.getOrderItem();
        this.orderItem = orderItem;
        this.clickListener = clickListener;
        // With no order item the text fields keep their old contents, but the QR code is still
        // drawn.
        if (orderItem != null) {

            Ticket ticket = orderItem.getTicket();

            if (DurationCategoryCode.WeeklyTicket.equals(ticket.getDurationCategory())) {
                blueLineImage.setImageResource(R.color.red);
                weeklyTicket = true;
            } else {
                blueLineImage.setImageResource(R.color.blue);

                weeklyTicket = false;
            }

            title.setText(ticket.getTicketName());
            orderItemValue.setText(orderItem.getOrderItemNumber());

            typeOfTicket.setText(String.format(getContext().getString(R.string.one_type_of_ticket), ticket.getPassengerClassString()));
            price.setText(TextFormatUtils.formatPrice(getContext(), orderItem.getTicket().getTicketPrice()));
            updateTimes(ticketStamp, weeklyTicket);
        }

        // The QR code is rendered 100 dp square, with no quiet-zone margin and error correction
        // level Q.
        int size = ViewUtils.dpToPixels(100f);

        Bitmap bitmap = QRCode.from(ticketStamp.geQRHash())
                                        .withSize(size, size)
                                        .withHint(EncodeHintType.MARGIN, 0)
                                        .withErrorCorrection(ErrorCorrectionLevel.Q)
                                        .bitmap();

        qrCodeImage.setImageBitmap(bitmap);
    }



    /**
     * Set the timer for the ui
     */
    private void scheduleTimeUpdate() {
        // The first tick comes 1 second after subscribing, or immediately when an order item is
        // already set.
        long delay = 1l;

        if (orderItem != null) {
            delay = 0;
        }

        // Disposes any earlier clock so repeated attaches do not stack timers.
        if (clockDisposable != null && !clockDisposable.isDisposed()) {
            clockDisposable.dispose();
        }

        clockDisposable = Observable.interval(delay, 1l, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(tick -> {
                                                    // Ticks pass no stamp, so updateTimes reloads the
                                                    // active ticket from the database each second.
                                                    updateTimes(null, weeklyTicket);
                                                }
                                                , throwable -> {
                                                    Log.e("SingleActiveTicketView", "eror", throwable);
                                                });
    }

    /**
     * Refreshes the clock and, while the ticket is unexpired, the activation time and remaining
     * time. It returns early until the views and the order item are set, and when no activation
     * time is found. Given a stamp, it uses the stamp's times; otherwise it uses the stored active
     * ticket's times.
     */
    void updateTimes(PurchasedTicket.PurchasedTicketStamp ticketStamp, boolean weekly) {
        if (activeSinceDate == null) {
            return;
        }
        if (timeRemaining == null) {
            return;
        }

        if (orderItem == null) {
            return;
        }

        String currentTimeString = DateUtils.formatDate("h:mm a", new Date());
        // The text is replaced only when the formatted value differs, so an unchanged label is not
        // reset every tick.
        if (!currentTimeString.equals(currentTime.getText().toString())) {
            currentTime.setText(currentTimeString);
        }

        Date activationTime;
        long diff ;
        if (ticketStamp == null) {
            PurchasedTicket activeTicket = databaseManager.getActiveTicketByOrderItem(null, orderItem.getOrderItemUuid());
            if (activeTicket == null) {
                return;
            }
            activationTime = activeTicket.getActivationTime();
            // diff is the milliseconds until expiry. A ticket expiring 90,000 ms from now gives
            // 90000, which is handed to formatDuration along with the weekly flag.
            diff = activeTicket.getExpirationTime().getTime()- System.currentTimeMillis();

        } else {
            activationTime = ticketStamp.getActivationTime();
            diff = ticketStamp.getExpirationTime().getTime() - System.currentTimeMillis();
        }

        if (activationTime == null) {
            return;
        }

        if (diff < 0) {
            if (diff < -1000) {
            } else if (diff == -1000) {
            }
        } else {
            String activeSinceDateString = DateUtils.formatDate("HH:mm, dd MMM yyyy", activationTime);
            if (!activeSinceDateString.equals(activeSinceDate.getText().toString())) {
                activeSinceDate.setText(DateUtils.formatDate("HH:mm, dd MMM yyyy", activationTime));
            }

            String timeRemainingString = String.format(
                                                getResources().getString(R.string.time_remaining),
                                                DateUtils.formatDuration(diff, weekly));

            timeRemaining.setText(timeRemainingString);
        }

    }

    void onTermsButtonClicked() {
        if (clickListener != null) {
            clickListener.onOrderItemSelected(orderItem);
        }
    }

    void onZoneLinkClicked() {
        // Requires an order item whose ticket has a non-empty zone map; that zone map value is
        // passed as the URL.
        if (orderItem != null && !TextUtils.isEmpty(orderItem.getTicket().getTicketZoneMap()))
        clickListener.onZoneMapSelected(orderItem.getTicket().getTicketZoneMap());
    }


    public void setWordStamp(@Nullable Word.WordStamp stamp) {
        // A null stamp leaves the current colour and word in place.
        if (stamp != null) {
            //Update colour
            animatedPanel.setBackgroundResource(stamp.getColour());
            //Update words
            wordOfTheDay.setText(stamp.getWord());
        }
    }
}
