package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;

/**
 * Holds the views of a fragment layout whose root is a RelativeLayout. All 23 child fields are
 * required and are filled only by bind().
 */
public final class FragmentTicketForYourJourneyBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Typed as plain View, so no subclass cast is applied when this field is bound.
     */
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final SCButton button;
    @NonNull
    public final SCTextView firstTextView;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final RelativeLayout headerContainer;
    @NonNull
    public final SCTextView secondTextView;
    @NonNull
    public final SCTextView thirdTextView;
    @NonNull
    public final SCTextView fourthTextView;
    @NonNull
    public final NoNetworkConnectionAlertView noNetworkConnectionAlertView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final UnifiedProgressBar progressBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View fourthView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final SCTextView fifthTextView;
    @NonNull
    public final SCTextView sixthTextView;
    /**
     * Private; instances come only from bind() after every view has been checked as present.
     */
    private FragmentTicketForYourJourneyBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageButton imageButton, @NonNull final FrameLayout frameLayout, @NonNull final View firstView, @NonNull final View secondView, @NonNull final View thirdView, @NonNull final SCButton button, @NonNull final SCTextView firstTextView, @NonNull final ImageView firstImageView, @NonNull final RelativeLayout headerContainer, @NonNull final SCTextView secondTextView, @NonNull final SCTextView thirdTextView, @NonNull final SCTextView fourthTextView, @NonNull final NoNetworkConnectionAlertView noNetworkConnectionAlertView, @NonNull final LinearLayout firstLayout, @NonNull final ImageView secondImageView, @NonNull final LinearLayout secondLayout, @NonNull final UnifiedProgressBar progressBar, @NonNull final NestedScrollView scrollView, @NonNull final View fourthView, @NonNull final RecyclerView recyclerView, @NonNull final HorizontalScrollView horizontalScrollView, @NonNull final SCTextView fifthTextView, @NonNull final SCTextView sixthTextView) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.frameLayout = frameLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.button = button;
        this.firstTextView = firstTextView;
        this.firstImageView = firstImageView;
        this.headerContainer = headerContainer;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.noNetworkConnectionAlertView = noNetworkConnectionAlertView;
        this.firstLayout = firstLayout;
        this.secondImageView = secondImageView;
        this.secondLayout = secondLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.fourthView = fourthView;
        this.recyclerView = recyclerView;
        this.horizontalScrollView = horizontalScrollView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }
    /**
     * Resolves each required child of view in a fixed ID order. The first one missing ends the
     * search and throws, naming that ID, so a partly filled binding never escapes.
     */
    @NonNull
    public static FragmentTicketForYourJourneyBinding bind(@NonNull final View view) {
        // id always holds the ID of the latest lookup. A failure at any depth therefore reports
        // exactly the view that was absent.
        int id = 2131362085;
        // The cast after each lookup only holds if the view is null or of the stated type. A view
        // of another type under this ID throws ClassCastException and is not reported as missing.
        final ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, 2131362085);
        if (imageButton != null) {
            id = 2131362086;
            final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, 2131362086);
            if (frameLayout != null) {
                id = 2131362490;
                final View firstView = ViewBindings.findChildViewById(view, 2131362490);
                if (firstView != null) {
                    id = 2131362497;
                    final View secondView = ViewBindings.findChildViewById(view, 2131362497);
                    if (secondView != null) {
                        id = 2131362498;
                        final View thirdView = ViewBindings.findChildViewById(view, 2131362498);
                        if (thirdView != null) {
                            id = 2131362537;
                            final SCButton button = (SCButton)ViewBindings.findChildViewById(view, 2131362537);
                            if (button != null) {
                                id = 2131362542;
                                final SCTextView firstTextView = (SCTextView)ViewBindings.findChildViewById(view, 2131362542);
                                if (firstTextView != null) {
                                    id = 2131362855;
                                    final ImageView firstImageView = (ImageView)ViewBindings.findChildViewById(view, 2131362855);
                                    if (firstImageView != null) {
                                        id = 2131362951;
                                        final RelativeLayout headerContainer = (RelativeLayout)ViewBindings.findChildViewById(view, 2131362951);
                                        if (headerContainer != null) {
                                            id = 2131362956;
                                            final SCTextView secondTextView = (SCTextView)ViewBindings.findChildViewById(view, 2131362956);
                                            if (secondTextView != null) {
                                                id = 2131362965;
                                                final SCTextView thirdTextView = (SCTextView)ViewBindings.findChildViewById(view, 2131362965);
                                                if (thirdTextView != null) {
                                                    id = 2131363292;
                                                    final SCTextView fourthTextView = (SCTextView)ViewBindings.findChildViewById(view, 2131363292);
                                                    if (fourthTextView != null) {
                                                        id = 2131363293;
                                                        final NoNetworkConnectionAlertView noNetworkConnectionAlertView = (NoNetworkConnectionAlertView)ViewBindings.findChildViewById(view, 2131363293);
                                                        if (noNetworkConnectionAlertView != null) {
                                                            id = 2131363302;
                                                            final LinearLayout firstLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131363302);
                                                            if (firstLayout != null) {
                                                                id = 2131363303;
                                                                final ImageView secondImageView = (ImageView)ViewBindings.findChildViewById(view, 2131363303);
                                                                if (secondImageView != null) {
                                                                    id = 2131363395;
                                                                    final LinearLayout secondLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131363395);
                                                                    if (secondLayout != null) {
                                                                        id = 2131363480;
                                                                        final UnifiedProgressBar progressBar = (UnifiedProgressBar)ViewBindings.findChildViewById(view, 2131363480);
                                                                        if (progressBar != null) {
                                                                            id = 2131363601;
                                                                            final NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(view, 2131363601);
                                                                            if (scrollView != null) {
                                                                                id = 2131363655;
                                                                                final View fourthView = ViewBindings.findChildViewById(view, 2131363655);
                                                                                if (fourthView != null) {
                                                                                    id = 2131364012;
                                                                                    final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131364012);
                                                                                    if (recyclerView != null) {
                                                                                        id = 2131364139;
                                                                                        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)ViewBindings.findChildViewById(view, 2131364139);
                                                                                        if (horizontalScrollView != null) {
                                                                                            id = 2131364160;
                                                                                            final SCTextView fifthTextView = (SCTextView)ViewBindings.findChildViewById(view, 2131364160);
                                                                                            if (fifthTextView != null) {
                                                                                                id = 2131364170;
                                                                                                final SCTextView sixthTextView = (SCTextView)ViewBindings.findChildViewById(view, 2131364170);
                                                                                                if (sixthTextView != null) {
                                                                                                    // view itself must be a RelativeLayout; the
                                                                                                    // unchecked cast throws ClassCastException
                                                                                                    // otherwise.
                                                                                                    return new FragmentTicketForYourJourneyBinding((RelativeLayout)view, imageButton, frameLayout, firstView, secondView, thirdView, button, firstTextView, firstImageView, headerContainer, secondTextView, thirdTextView, fourthTextView, noNetworkConnectionAlertView, firstLayout, secondImageView, secondLayout, progressBar, scrollView, fourthView, recyclerView, horizontalScrollView, fifthTextView, sixthTextView);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. An id with no matching resource makes
        // getResourceName throw Resources.NotFoundException before the NullPointerException is
        // built.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
