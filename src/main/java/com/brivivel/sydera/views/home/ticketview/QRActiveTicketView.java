/*
 * Shows one active QR ticket as a full-screen card. create builds the view and runs
 * onFinishInflate by hand to inflate the layout and bind child views, then setData fills the
 * ticket text, the countdown and the first QR image. While the view is attached to a window, three
 * Rx subscriptions run: a one-second tick that redraws the clock and remaining time, a periodic
 * tick that rebuilds the QR bitmap, and a connectivity stream that swaps the QR for an offline
 * banner. All three are disposed on detach. A tilt listener rotates the stamp, and a terms panel
 * is inflated on first use when setBackWithAlpha flips the card.
 */
package com.brivivel.sydera.views.home.ticketview;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import net.glxn.qrgen.android.QRCode;
import timber.log.Timber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.database.word.Word;
import com.brivivel.core.model.secureapi.DynamicSettingsResponse;
import com.brivivel.core.model.tickets.OrderItem;
import com.brivivel.core.model.tickets.Ticket;
import com.brivivel.core.utils.CLog;
import com.brivivel.core.utils.DateUtils;
import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.model.customeraccount.EtmQrTicketVersion;
import com.brivivel.sydera.model.exception.SensorsUnavailableException;
import com.brivivel.sydera.model.ticket.PurchasedTicketStamp;
import com.brivivel.sydera.utils.ResUtilsKt;
import com.brivivel.sydera.utils.TextFormatUtils;
import com.brivivel.sydera.utils.TextViewExtKt;
import com.brivivel.sydera.utils.TicketUtils;
import com.brivivel.sydera.utils.Utils;
import com.brivivel.sydera.utils.ViewUtils;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.menu.WebViewActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Sizes itself MATCH_PARENT and hosts the view_qr_active layout; every bound view field stays null
 * until onFinishInflate has run.
 */
public class QRActiveTicketView extends FrameLayout {

    private static final String MODULE_TAG = "QRActiveTicketView";

    LottieAnimationView animationView;
    TextView titleText;
    TextView passengerClassText;
    TextView priceText;
    SCTextView activationText;
    SCTextView orderNumberText;
    SCButton termsButton;
    TextView validFromLabel;
    TextView remainingTimeText;
    View detailsView;

    View frontView;
    View backView;

    ViewGroup cardContainer;
    CardView cardView;
    TextView wordTextView;
    TextView timeTextView;
    ImageView qrCodeImage;
    View stampView;

    ViewStub termsStub;
    View leftMarkView;
    SCTextView ticketNameText;
    SCTextView validityText;
    SCTextView termsText;
    View zoneMapView;
    View termsDividerView;
    ViewGroup termsContainer;
    View spacerView;

    /**
     * Handles for the clock tick and the QR refresh tick; both are replaced on each start and
     * disposed on detach.
     */
    Disposable timeDisposable;
    Disposable refreshDisposable;
    private QRTicketOnClickListener clickListener;
    private OrientationListener orientationListener;
    private Disposable networkDisposable;
    /**
     * Tracks whether the card shows its back (terms) side; setBackWithAlpha also starts the terms
     * fade when it is set to true.
     */
    boolean back;
    /**
     * Guards layout inflation so the create path and the framework can both call onFinishInflate
     * without inflating the layout twice.
     */
    private boolean inflated = false;
    private OrderItem orderItem;
    private PurchasedTicketStamp stamp;
    private Animation inAnimation;
    private Animation outAnimation;
    /**
     * Limit in both directions for the stamp tilt; startQRCodeRefresh replaces it with the value
     * from the dynamic settings when those exist.
     */
    private int rotationDegree = 30; // default value
    private SecureUserInfoManager userInfoManager;
    private SecureApiServiceRepository apiRepository;
    private BrivivelTagManager tagManager;
    private ActiveTicketAdapter.OnArrowClickListener arrowClickListener;

    ImageView arrowLeftImage;
    ImageView arrowRightImage;

    private View offlineView;
    private View offlineBannerView;

    /**
     * Parses the JSON string of the ETM ticket version stored in the user info manager inside
     * buildQrCodeContent.
     */
    Gson gson = new Gson();

    public QRActiveTicketView(Context context) {
        super(context);
    }

    /**
     * onFinishInflate is called here because a view built in code, not from XML, never gets that
     * callback from the framework; without it every bound view would be null and setData would
     * throw.
     */
    public static QRActiveTicketView create(Context context, SecureUserInfoManager userInfoManager, SecureApiServiceRepository repository, BrivivelTagManager tagManager, ActiveTicketAdapter.OnArrowClickListener arrowListener){
        QRActiveTicketView ticketView = new QRActiveTicketView(context, userInfoManager, repository, tagManager, arrowListener);
        ticketView.onFinishInflate();
        return ticketView;
    }

    public QRActiveTicketView(
            Context context,
            SecureUserInfoManager userInfoManager,
            SecureApiServiceRepository repository,
            BrivivelTagManager tagManager,
            ActiveTicketAdapter.OnArrowClickListener listener
    ){
        super(context);
        this.userInfoManager = userInfoManager;
        this.apiRepository = repository;
        this.tagManager = tagManager;
        arrowClickListener = listener;
    }

    /**
     * Does nothing once the listener is cleared, for example after updateStampDisplay has reported
     * expiry.
     */
    void onTicketClicked() {
        if (clickListener != null)
            clickListener.onTicketTermsClicked(orderItem);
    }

    /**
     * Returns early until views are bound and setData has given an order item. Remaining time is
     * expiration minus now: expiration 10:30:00 at now 10:00:00 gives 1,800,000 ms. A null
     * expiration leaves it at 0, which counts as expired. A positive remaining time with a null
     * activation time updates nothing.
     */
    void updateStampDisplay(PurchasedTicketStamp stamp) {

        if (activationText == null || remainingTimeText == null || orderItem == null)
            return;

        long remainingTime = 0L;
        Date currentTime;

        String currentTimeString = DateUtils.formatDateWithFormatter("HH:mm", new Date());

        // The clock text and its autosize are reset only when the minute string changes, not on
        // every one-second tick.
        if (!currentTimeString.equals(timeTextView.getText().toString())){
            timeTextView.setText(currentTimeString);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(timeTextView, 1);
        }

        Date activationTime = stamp.getActivationTime();
        Date validFrom = stamp.getValidFromUTC();
        Date expirationTime = stamp.getExpirationTime();

        if (expirationTime != null){
            remainingTime = expirationTime.getTime() - System.currentTimeMillis();
        }

        if (remainingTime > 0) {
            if (activationTime != null) {
                currentTime = new Date(System.currentTimeMillis());

                // With a valid-from time the "valid from" text is shown, and the countdown stays
                // hidden until that time has passed.
                if (validFrom != null) {
                    String validTicketDateString = DateUtils.formatDateWithFormatter("HH:mm, dd MMM yyyy", validFrom);
                    activationText.setText(getContext().getString(R.string.ticket_valid_from, validTicketDateString));

                    if (currentTime.before(validFrom)) {
                        validFromLabel.setVisibility(GONE);
                        remainingTimeText.setVisibility(GONE);
                    } else {
                        validFromLabel.setVisibility(VISIBLE);
                        remainingTimeText.setVisibility(VISIBLE);
                        validFromLabel.setText(R.string.ticket_remaining_title);
                        remainingTimeText.setText(String.format(getResources().getString(R.string.time_current_stamp), DateUtils.formatTicketActiveRemainingTime(remainingTime)));
                    }
                } else {
                    activationText.setText(DateUtils.formatDateWithFormatter("HH:mm, dd MMM yyyy", activationTime));
                    validFromLabel.setText(R.string.ticket_remaining_title);
                    remainingTimeText.setText(String.format(getResources().getString(R.string.time_current_stamp), DateUtils.formatTicketActiveRemainingTime(remainingTime)));
                }
            }
        } else {
            // Expiry is reported only while the view is on screen, and the listener is then
            // cleared so later ticks cannot report it again.
            if (isShown()) {
                if (clickListener != null) {
                    clickListener.onTicketExpired(stamp);
                    clickListener = null;
                }
            }
        }
    }

    /**
     * Content is rebuilt on every call because buildQrCodeContent embeds the current date, so each
     * refresh gives a new code; the bitmap is a 200 dp square with no margin and error correction
     * level Q.
     */
    void refreshQrCode() {
        qrCodeImage.invalidate();
        qrCodeImage.setImageBitmap(QRCode
                .from(buildQrCodeContent())
                .withSize(ViewUtils.convertDpToPixel(200f), ViewUtils.convertDpToPixel(200f))
                .withHint(EncodeHintType.MARGIN, 0)
                .withErrorCorrection(ErrorCorrectionLevel.Q)
                .bitmap());

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        startTimeUpdates();
        startQRCodeRefresh();

        // The listener exists only if onFinishInflate could create it; if sensors are unavailable,
        // the stamp just stays unrotated.
        if (orientationListener != null) {
            try {
                orientationListener.startListening(this::onTiltChanged);
            } catch (SensorsUnavailableException e) {
                CLog.CLe(MODULE_TAG, "Show banner without rotation", e);
            }
        }

        timeTextView.startAnimation(inAnimation);
        wordTextView.startAnimation(outAnimation);

        animationView.playAnimation();

        // distinctUntilChanged drops repeated identical states. switchMap makes a new state cancel
        // any still-delayed previous one, so a disconnect shorter than the offline delay never
        // shows the banner. Work subscribes on the io scheduler, but results reach the views on
        // the main thread.
        networkDisposable = ReactiveNetwork.observeNetworkConnectivity(getContext().getApplicationContext()).distinctUntilChanged()
                .switchMap(this::delayOnNetworkChange)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    this::onConnectionStateChanged,
                    QRActiveTicketView::onConnectionError
                );
    }

    /**
     * Disposing the ticks here stops them from touching the view after it leaves the window. The
     * animations cancelled below are loaded in onFinishInflate, so that must have run first.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (orientationListener != null)
            orientationListener.stopListening();

        animationView.cancelAnimation();

        if (timeDisposable != null)
            timeDisposable.dispose();

        if (refreshDisposable != null)
            refreshDisposable.dispose();

        if (networkDisposable != null)
            networkDisposable.dispose();

        inAnimation.cancel();

        outAnimation.cancel();
    }

    /**
     * The layout part runs once under the inflated flag. The orientation listener is created on
     * each call and replaces the previous one. The cast requires an Activity context: any other
     * context throws ClassCastException, which is not caught here.
     */
    @Override
    public void onFinishInflate() {

        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_qr_active, this);

            final LayoutParams qrTicketLayout = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            setLayoutParams(qrTicketLayout);

            inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_slide_in_right);
            outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.view_slide_out_left);

            animationView = findViewById(R.id.animationView);
            titleText = findViewById(R.id.title);
            passengerClassText = findViewById(R.id.class_text);
            priceText = findViewById(R.id.price_text);
            activationText = findViewById(R.id.activation_text);
            orderNumberText = findViewById(R.id.order_number_text);
            termsButton = findViewById(R.id.ticket_terms_button);
            termsButton.setOnClickListener(this::onTicketButtonClick);
            validFromLabel = findViewById(R.id.label_validFrom);
            remainingTimeText = findViewById(R.id.remaining_time);

            // Needs only the inflated layout, so it can run before the remaining views are bound.
            highlightTermsLinks();

            detailsView = findViewById(R.id.ticket_details);

            frontView = findViewById(R.id.card_front);
            backView = findViewById(R.id.card_back);
            cardContainer = findViewById(R.id.card_container);
            cardView = findViewById(R.id.card_view);
            wordTextView = findViewById(R.id.word_of_the_day_view);
            timeTextView = findViewById(R.id.qr_code_time);
            qrCodeImage = findViewById(R.id.qr_code_image);
            stampView = findViewById(R.id.qr_code_stamp);

            // The stub inflates the terms panel later in inflateTerms; until then termsContainer
            // and the other panel fields stay null.
            termsStub = findViewById(R.id.stub_ticket_terms);
            leftMarkView = findViewById(R.id.checked_left_mark);
            
            offlineView = findViewById(com.brivivel.sydera.R.id.offline_banner_view);
            offlineBannerView = findViewById(com.brivivel.sydera.R.id.offlineBannerView);

            arrowLeftImage = findViewById(R.id.arrow_left);
            arrowRightImage = findViewById(R.id.arrow_right);
            arrowLeftImage.setOnClickListener(this::onPreviousClick);
            arrowRightImage.setOnClickListener(this::onNextClick);

            cardView.setClipToOutline(false);
        }

        try {
            this.orientationListener = new OrientationListener((Activity) this.getContext());
        } catch (SensorsUnavailableException e) {
            CLog.CLe(MODULE_TAG, "Show banner without rotation", e);
        }

        super.onFinishInflate();
    }

    /**
     * Builds 15 comma-separated fields in a fixed order. id is the current date in hex, so the
     * content and the signature change with each refresh. Without a stamp, the stamp-derived
     * fields and the signature stay empty strings.
     */
    private String buildQrCodeContent(){
        String id = DateUtils.getQRCodeDateInHex(new Date());
        String customerGuid = userInfoManager.getQrCodeClientSessionKey();
        String tokenVer = userInfoManager.getQrCodeClientSessionKeyVersion();

        String userId = "";
        String raw = "";
        String hm = "";
        String tokenType = "";
        String tokenTime = "";
        String tokenTo = "";
        String S = "";
        String tag = "";
        String signature = "";

        PurchasedTicketStamp stamp = this.stamp;

        if (stamp != null){
            userId = stamp.getField3();
            raw = stamp.getField4();
            hm = stamp.getField5();
            tokenType = stamp.getField6();
            tokenTime = stamp.getField7();
            tokenTo = stamp.getField8();
            S = stamp.getField11();
            tag = stamp.getField14();

            if (raw != null) {
                try {
                    // Sign the ticket data with a key derived from the client session key
                    String tokenSalt = Utils.getHmacsha1(new StringBuilder(raw).reverse() + tokenVer, customerGuid);
                    String ticketKey = raw+","+id+","+userId;
                    signature = Utils.getHmacsha1(ticketKey, tokenSalt);
                } catch (Exception e) {
                    CLog.CLe(MODULE_TAG, e.getMessage(), e);
                }
            }
        }

        String etmLoyProgMember = null;
        String issproviderrf = null;
        String issdatetime = null;
        String etmVersion = userInfoManager.getQrTicketEtmVersion();

        // The three ETM fields stay null when no version JSON is stored.
        if (!TextUtils.isEmpty(etmVersion)){
            EtmQrTicketVersion model = gson.fromJson(etmVersion, EtmQrTicketVersion.class);
            etmLoyProgMember = model.getField0();
            issproviderrf = model.getField1();
            issdatetime = model.getField2();
        }

        return joinWithCommas(new String[]{
                etmLoyProgMember,
                issproviderrf,
                issdatetime,
                userId,
                raw,
                hm,
                tokenType,
                tokenTime,
                tokenTo,
                id,
                "0",
                S,
                signature,
                tokenVer,
                tag
        });
    }

    /**
     * Appends a comma after every part and then cuts off the last character: {"a","b"} gives
     * "a,b," and then "a,b". An empty array would make substring(0, -1) throw.
     */
    private String joinWithCommas(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for(String part : parts) {
            sb.append(part).append(",");
        }

        String result = sb.toString();
        return result.substring(0, result.length() - 1);
    }

    /**
     * The first tick fires at once when an order item is already set, so the countdown appears
     * without a one-second gap; otherwise it comes after one second. Ticks are moved to the main
     * thread because they update views.
     */
    private void startTimeUpdates() {
        long startDelay = 1;
        if (orderItem != null)
            startDelay = 0;
        stopQRCodeRefresh();
        timeDisposable = Observable.interval(startDelay, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimeTick, QRActiveTicketView::onTimeError);
    }

    /**
     * The period defaults to 10 seconds, and the dynamic settings may replace it along with
     * rotationDegree. The first tick comes after one full period, because setData has already
     * drawn the first code. Stopping first prevents two parallel refreshes when this runs again on
     * reconnect; any exception is logged and leaves refresh stopped.
     */
    private void startQRCodeRefresh() {
        try {
            stopQRCodeRefresh();
            int scale = 10;
            DynamicSettingsResponse dynamicSettingsResponse = apiRepository.getDynamicSettingsResponse();
            if (dynamicSettingsResponse != null) {
                scale = dynamicSettingsResponse.getQRCodeRefreshTime();
                rotationDegree = dynamicSettingsResponse.getRotationDegree();
            }

            refreshDisposable = Observable.interval(scale, scale, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRefreshTick, QRActiveTicketView::onRefreshError);
        } catch (Exception e) {
            CLog.CLe(MODULE_TAG, "startQRCodeRefresh error", e);
        }
    }

    /**
     * Idempotent, so it can run before any refresh has started or after one has already been
     * disposed.
     */
    private void stopQRCodeRefresh() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    /**
     * Forwards to the listener passed to the constructor; the create path always supplies one from
     * the adapter.
     */
    private void onPreviousClick(View view){
        arrowClickListener.onLeftArrowClicked();
    }

    private void onNextClick(View view){
        arrowClickListener.onRightArrowClicked();
    }

    /**
     * Fires only when a listener, an order item and a non-empty zone map are all present.
     */
    void showZoneMap() {
        if (clickListener != null && orderItem != null && !TextUtils.isEmpty(orderItem.getTicket().getTicketZoneMap())){
            clickListener.onShowZoneMap(orderItem.getTicket().getTicketZoneMap());
        }
    }

    /**
     * Clamps y to the range from minus rotationDegree to plus rotationDegree before animating the
     * stamp: with 30, y = 45 becomes 30 and y = -50 becomes -30.
     */
    private void onTiltChanged(float x, float y) {

        if (y < -rotationDegree) {
            y = -rotationDegree;
        }
        if (y > rotationDegree) {
            y = rotationDegree;
        }

        AdditiveAnimator
                .t(stampView)
                .s()
                .q(y)
                .l(150)
                .m();
    }

    private void onTicketButtonClick(View view) {
        onTicketClicked();
    }

    /**
     * Going online restarts the refresh, which also rereads the period from the settings. Going
     * offline stops it and hides both the QR image and the stamp, so no code is shown while
     * disconnected.
     */
    private void updateConnectionViews(boolean online) {
        if (online) {
            startQRCodeRefresh();
            stampView.setVisibility(VISIBLE);
            qrCodeImage.setVisibility(VISIBLE);

            offlineView.setVisibility(GONE);
            offlineBannerView.setVisibility(GONE);
        } else {
            stopQRCodeRefresh();
            stampView.setVisibility(GONE);
            qrCodeImage.setVisibility(GONE);

            offlineView.setVisibility(VISIBLE);
            offlineBannerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Runs every second on the main thread with the stamp stored by setData.
     */
    private void onTimeTick(Long tick) throws Exception {
        updateStampDisplay(stamp);
    }

    private static void onTimeError(Throwable throwable) throws Exception {
        Timber.e(throwable, "error ");
    }

    /**
     * Runs once per refresh period on the main thread.
     */
    private void onRefreshTick(Long tick) throws Exception {
        refreshQrCode();
    }

    private static void onRefreshError(Throwable throwable) throws Exception {
        CLog.CLe(MODULE_TAG, "refresh QRCode error", throwable);
    }

    private void onDetailsClick(View view) {
        onTicketClicked();
    }

    private void onZoneMapClick(View view) {
        showZoneMap();
    }

    /**
     * The timer emits once after the delay, and the map swaps that emitted Long back for the
     * connectivity value. With a 30,000 ms offline delay, a disconnect at 0 s followed by a
     * reconnect at 10 s cancels the pending offline timer, so the views stay in online mode.
     */
    private ObservableSource delayOnNetworkChange(Connectivity connectivity) throws Exception {

        long delay = getNetworkChangeDelay(connectivity);
        Timber.d("Delay when network state changed, delay - %s, network state - %s", delay, connectivity.state());

        return Observable
                .timer(delay, TimeUnit.MILLISECONDS)
                .map(l -> keepState(connectivity, l));

    }

    /**
     * Drops the timer value and passes the connectivity on unchanged.
     */
    private static Connectivity keepState(Connectivity connectivity, Long l) throws Exception {
        return connectivity;
    }

    /**
     * Any state other than CONNECTED, including connecting states, switches the view to offline.
     */
    private void onConnectionStateChanged(Connectivity connectivity) throws Exception {
        updateConnectionViews(connectivity.state() == NetworkInfo.State.CONNECTED);
    }

    private static void onConnectionError(Throwable e) throws Exception {
        CLog.CLe(MODULE_TAG, e.getMessage(), e);
    }

    /**
     * Connected states apply at once; all other states wait for the delay the repository gives.
     */
    private long getNetworkChangeDelay(Connectivity connectivity) {
        return connectivity.state() == NetworkInfo.State.CONNECTED ? 0 : apiRepository.getOfflineDelayAfterLastTimeWasOnlineInMillis();
    }

    /**
     * Returns the container that wraps the card, not the card view itself.
     */
    public View getCardView(){
        return cardContainer;
    }

    /**
     * Null until the terms panel has been inflated by setTermsData.
     */
    public View getTermView(){
        return termsContainer;
    }

    public boolean isBack(){
        return back;
    }

    public void setClickableForTermsAndConditions(Boolean value){
        termsButton.setClickable(value);
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    /**
     * Acts only when flipping to the back with a listener set. The work waits for the next
     * pre-draw so the card has been measured, which setHeightForTerms needs. Returning false
     * cancels that drawing pass, so the next frame draws with the new alpha values.
     */
    public void setBackWithAlpha(Boolean isBack) {
        this.back = isBack;
        if (back && clickListener != null){
            getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            //Make sure this only ever happens once.
                            getViewTreeObserver().removeOnPreDrawListener(this);
                            setTermsData();
                            setHeightForTerms();
                            fadeInTerms();
                            return false;
                        }
                    });
        }
    }

    /**
     * The stamp must not be null because it is read at once. The price falls back to the ticket
     * price when the purchase price is 0: 0 and 2.5 give 2.5. The display and the QR code are
     * drawn at once, so the ticket is visible before the first tick fires.
     */
    public void setData(PurchasedTicketStamp stamp, QRTicketOnClickListener clickListener){
        this.stamp = stamp;
        this.orderItem = stamp.getOrderItem();
        this.clickListener = clickListener;

        if (orderItem != null) {
            Ticket ticket = orderItem.getTicket();
            titleText.setText(ticket.getTicketName());

            orderNumberText.setText(orderItem.getOrderItemNumber());
            passengerClassText.setText(String.format(getContext().getString(R.string
                    .content_description_ticket_info_passenger_class), ticket.getPassengerClassString()));

            float price = orderItem.getPurchasePrice() == 0 ? ticket.getTicketPrice() : orderItem.getPurchasePrice();
            priceText.setText(TextFormatUtils.getPriceString(getContext(), price));

            updateStampDisplay(stamp);
            refreshQrCode();
        }
    }

    /**
     * Colors the link and the phone number inside the offline text and makes them tappable;
     * LinkMovementMethod is what lets the clickable spans receive touches.
     */
    private void highlightTermsLinks() {
        SCTextView text = findViewById(2131296837);
        text.setText(R.string.ticket_active_offline_text);
        text.setMovementMethod(LinkMovementMethod.getInstance());

        int mColorSpan = ResUtilsKt.getColorIntByAttribute(getContext(), R.attr.high_emphasis_text);

        String link = getContext().getString(R.string.ticket_active_offline_text_link);
        TextViewExtKt.highlightText(text, link, new ForegroundColorSpan(mColorSpan), false, view -> onCampaignLinkClick(link, view));

        String phone = getContext().getString(R.string.ticket_active_offline_text_tel);
        TextViewExtKt.highlightText(text, phone, new ForegroundColorSpan(mColorSpan), false, view -> onCampaignPhoneClick(phone, view));
    }

    /**
     * Logs the event first, then opens the link in the in-app web view with the community name as
     * its title.
     */
    private void onCampaignLinkClick(String link, View view){
        tagManager.logEvent("mt_campaign_link", null);
        String communityName = getContext().getString(R.string.about_brivivel_title);
        Intent intent = WebViewActivity.newIntent(getContext(), communityName, link);
        getContext().startActivity(intent);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     */
    private void onCampaignPhoneClick(String link, View view){
        tagManager.logEvent("mt_campaign_phone_number_link", null);
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
        phoneIntent.setData(Uri.parse("tel:" + link));
        getContext().startActivity(phoneIntent);
    }

    /**
     * Switches sides with alpha only: the card becomes fully transparent and the terms fully
     * opaque, while both stay in the layout.
     */
    private void fadeInTerms() {
        getCardView().setAlpha(0);
        termsContainer.setAlpha(1);
    }

    /**
     * Gives the spacer the card's measured height so the terms panel lines up with the card;
     * before the first layout the measured height is 0.
     */
    public void setHeightForTerms(){
        spacerView.getLayoutParams().height = cardView.getMeasuredHeight();
        requestLayout();
    }

    /**
     * Inflates the panel on first use only, because a ViewStub can be inflated just once and a
     * second inflate throws. Every field is filled only when the order item has a ticket.
     */
    public void setTermsData() {
        if (termsContainer == null){
            inflateTerms();
        }
        if (orderItem != null && orderItem.getTicket() != null){
            Ticket ticket = orderItem.getTicket();
            ticketNameText.setText(ticket.getTicketName());
            validityText.setText(ticket.getTicketValidityDescription());

            zoneMapView.setVisibility(TextUtils.isEmpty(ticket.getTicketZoneMap()) ? GONE : VISIBLE);

            if (!TextUtils.isEmpty(ticket.getTicketTermsAndConditions())){
                termsText.setText(Html.fromHtml(ticket.getTicketTermsAndConditions(), Html.FROM_HTML_MODE_LEGACY));
            }

            if (stamp != null) {
                expirationText.setText(DateUtils.ticketExpirationDateDescription(getContext(), stamp.getExpirationTime()));
            }

            if (ticket.getStartDate() != null){
                travelDateText.setText(DateUtils.ticketTravelDateDescription(getContext(), ticket));
            }

            // leftMarkView now points to the mark inside the terms panel, because inflateTerms
            // rebinds it.
            leftMarkView.setBackgroundResource(TicketUtils.getLeftMarkColor(getContext(), ticket.getDurationCategory()));
        }
    }

    /**
     * Bound in inflateTerms, and null until then.
     */
    private TextView expirationText;
    private TextView travelDateText;

    /**
     * Binds the panel's views and wires the close button back to the terms click path, so the
     * listener decides how the card flips back.
     */
    private void inflateTerms() {
        View view = termsStub.inflate();
        leftMarkView = view.findViewById(R.id.checked_left_mark);
        ticketNameText = view.findViewById(R.id.title_text);
        validityText = view.findViewById(R.id.subtitle_text);
        termsText = view.findViewById(R.id.terms_text);
        zoneMapView = view.findViewById(R.id.show_zone_map_tv);
        termsDividerView = view.findViewById(R.id.divider_above_show_zone);
        termsContainer = view.findViewById(R.id.ticket_terms);
        spacerView = view.findViewById(R.id.view_spacing);

        expirationText = view.findViewById((R.id.expiration_date_tv));
        travelDateText = view.findViewById((R.id.travel_date_tv));

        view.findViewById(R.id.terms_button_close).setOnClickListener(this::onDetailsClick);
        zoneMapView.setOnClickListener(this::onZoneMapClick);
    }

    /**
     * A null word stamp is logged and leaves the previous word and colour in place.
     */
    public void setWordStamp(Word.WordStamp wordStamp) {
        if (wordStamp != null) {
            stampView.setBackgroundResource(wordStamp.getColour());
            wordTextView.setText(wordStamp.getWord());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(wordTextView, 1);
        } else {
            CLog.CLe("QRActiveTicketView WOTD", null, new Exception("Can't set word of the day, word of the day id null"));
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden arrow takes no space.
     */
    public void setArrowsVisibility(boolean showLeft, boolean showRight){
        arrowLeftImage.setVisibility(showLeft ? VISIBLE : GONE);
        arrowRightImage.setVisibility(showRight ? VISIBLE : GONE);
    }
}
