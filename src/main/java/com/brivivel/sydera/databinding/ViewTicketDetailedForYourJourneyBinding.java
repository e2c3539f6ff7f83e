/*
 * Binds the detailed journey ticket layout, rooted at a RelativeLayout, to nineteen typed children
 * plus the root. Two of those children are nested bindings, one for the ticket middle part and one
 * for transfer information. bind looks up each required ID in a fixed sequence, builds each nested
 * binding as soon as its container view is found, and constructs the object only when every lookup
 * succeeds. inflate creates the layout detached, optionally adds it to a parent and hands it to
 * bind.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

public final class ViewTicketDetailedForYourJourneyBinding implements ViewBinding {
    /**
     * Filled from the child with ID close_button, the only snake_case ID this bind reads.
     */
    @NonNull
    public final SCButton closeButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final SCButton actionButton;
    /**
     * Filled from the child with ID journeyText; no ID matching this field's name is looked up.
     */
    @NonNull
    public final SCTextView discountCardDescriptionTextView;
    /**
     * Filled from the child with ID detailsLayout.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final SCTextView validityText;
    @NonNull
    public final LayoutTicketMiddlePartBinding middlePartBinding;
    @NonNull
    public final UnifiedProgressBar ticketProgressBar;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SCButton downloadButton;
    /**
     * Filled from the child with ID frameLayout and typed only as View, so layout-specific methods
     * need a cast.
     */
    @NonNull
    public final View separatorView;
    @NonNull
    public final DottedLineView dottedLine;
    /**
     * A RelativeLayout child found by the ID footerLayout, distinct from the root RelativeLayout
     * that getRoot returns.
     */
    @NonNull
    public final RelativeLayout footerLayout;
    /**
     * Filled from the LinearLayout with ID infoLayout.
     */
    @NonNull
    public final LinearLayout priceBreakdownContainer;
    @NonNull
    public final SCButton shareButton;
    @NonNull
    public final SCTextView headingText;
    @NonNull
    public final SCTextView priceText;
    @NonNull
    public final LayoutTransferInformationBinding transferInformationBinding;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final Guideline guideline;

    /**
     * Returns the cast view that was passed to bind, which for inflate is the freshly inflated
     * layout root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Parameters follow bind's lookup sequence rather than the field declaration order. A new
     * child must therefore be added at matching positions in both the bind call and this
     * signature.
     */
    private ViewTicketDetailedForYourJourneyBinding(@NonNull RelativeLayout relativeLayout, @NonNull SCButton sCButton, @NonNull View view, @NonNull ImageView imageView, @NonNull SCTextView sCTextView, @NonNull DottedLineView dottedLineView, @NonNull ConstraintLayout constraintLayout, @NonNull LayoutTicketMiddlePartBinding layoutTicketMiddlePartBinding, @NonNull SCTextView sCTextView2, @NonNull SCButton sCButton2, @NonNull ImageView imageView2, @NonNull SCButton sCButton3, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout2, @NonNull SCTextView sCTextView3, @NonNull SCButton sCButton4, @NonNull UnifiedProgressBar unifiedProgressBar, @NonNull SCTextView sCTextView4, @NonNull LayoutTransferInformationBinding layoutTransferInformationBinding, @NonNull Guideline guideline2) {
        this.rootView = relativeLayout;
        this.closeButton = sCButton;
        this.separatorView = view;
        this.logoImage = imageView;
        this.headingText = sCTextView;
        this.dottedLine = dottedLineView;
        this.mainLayout = constraintLayout;
        this.middlePartBinding = layoutTicketMiddlePartBinding;
        this.discountCardDescriptionTextView = sCTextView2;
        this.shareButton = sCButton2;
        this.statusIcon = imageView2;
        this.downloadButton = sCButton3;
        this.priceBreakdownContainer = linearLayout;
        this.footerLayout = relativeLayout2;
        this.priceText = sCTextView3;
        this.actionButton = sCButton4;
        this.ticketProgressBar = unifiedProgressBar;
        this.validityText = sCTextView4;
        this.transferInformationBinding = layoutTransferInformationBinding;
        this.guideline = guideline2;
    }

    @NonNull
    public static ViewTicketDetailedForYourJourneyBinding bind(@NonNull View view) {
        // i is set before every lookup so that, when any lookup returns null, the exception names
        // that ID. For example, a layout lacking shareButton passes the first eight lookups and
        // reports R.id.shareButton.
        int i = R.id.close_button;
        SCButton sCButton = ViewBindings.findChildViewById(view, R.id.close_button);
        if (sCButton != null) {
            i = R.id.frameLayout;
            // Looked up with no type beyond View, so any view with this ID satisfies the check.
            View separator = ViewBindings.findChildViewById(view, R.id.frameLayout);
            if (separator != null) {
                i = R.id.logoImage;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.logoImage);
                if (imageView != null) {
                    i = R.id.headingText;
                    SCTextView sCTextView = ViewBindings.findChildViewById(view, R.id.headingText);
                    if (sCTextView != null) {
                        i = R.id.dottedLine;
                        DottedLineView dottedLineView = ViewBindings.findChildViewById(view, R.id.dottedLine);
                        if (dottedLineView != null) {
                            i = R.id.detailsLayout;
                            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.detailsLayout);
                            if (constraintLayout != null) {
                                i = R.id.middlePartBinding;
                                View middlePartView = ViewBindings.findChildViewById(view, R.id.middlePartBinding);
                                if (middlePartView != null) {
                                    // Built immediately after its container is found, so an
                                    // exception from the nested bind is raised before journeyText
                                    // and the later IDs are checked.
                                    LayoutTicketMiddlePartBinding bind = LayoutTicketMiddlePartBinding.bind(middlePartView);
                                    i = R.id.journeyText;
                                    SCTextView sCTextView2 = ViewBindings.findChildViewById(view, R.id.journeyText);
                                    if (sCTextView2 != null) {
                                        i = R.id.shareButton;
                                        SCButton sCButton2 = ViewBindings.findChildViewById(view, R.id.shareButton);
                                        if (sCButton2 != null) {
                                            i = R.id.statusIcon;
                                            ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.statusIcon);
                                            if (imageView2 != null) {
                                                i = R.id.downloadButton;
                                                SCButton sCButton3 = ViewBindings.findChildViewById(view, R.id.downloadButton);
                                                if (sCButton3 != null) {
                                                    i = R.id.infoLayout;
                                                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.infoLayout);
                                                    if (linearLayout != null) {
                                                        i = R.id.footerLayout;
                                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.footerLayout);
                                                        if (relativeLayout != null) {
                                                            i = R.id.priceText;
                                                            SCTextView sCTextView3 = ViewBindings.findChildViewById(view, R.id.priceText);
                                                            if (sCTextView3 != null) {
                                                                i = R.id.actionButton;
                                                                SCButton sCButton4 = ViewBindings.findChildViewById(view, R.id.actionButton);
                                                                if (sCButton4 != null) {
                                                                    // The ticketProgressBar field is read from
                                                                    // R.id.ticketProgressBar, so the field name and
                                                                    // layout ID differ.
                                                                    i = R.id.ticketProgressBar;
                                                                    UnifiedProgressBar unifiedProgressBar = ViewBindings.findChildViewById(view, R.id.ticketProgressBar);
                                                                    if (unifiedProgressBar != null) {
                                                                        i = R.id.validityText;
                                                                        SCTextView sCTextView4 = ViewBindings.findChildViewById(view, R.id.validityText);
                                                                        if (sCTextView4 != null) {
                                                                            i = R.id.transferInformationBinding;
                                                                            View transferInformationView = ViewBindings.findChildViewById(view, R.id.transferInformationBinding);
                                                                            if (transferInformationView != null) {
                                                                                // The second nested binding. Like the middle-part
                                                                                // one, it runs before the final guideline lookup, so
                                                                                // its failures surface first.
                                                                                LayoutTransferInformationBinding bind2 = LayoutTransferInformationBinding.bind(transferInformationView);
                                                                                i = R.id.guideline;
                                                                                // A Guideline is a ConstraintLayout positioning
                                                                                // helper that draws nothing. It is still required
                                                                                // here, so a layout without it fails the whole bind.
                                                                                Guideline guideline2 = ViewBindings.findChildViewById(view, R.id.guideline);
                                                                                if (guideline2 != null) {
                                                                                    // The root is cast only here, after all nineteen
                                                                                    // lookups succeed. A root that is not a
                                                                                    // RelativeLayout therefore fails with
                                                                                    // ClassCastException only on an otherwise complete
                                                                                    // layout.
                                                                                    return new ViewTicketDetailedForYourJourneyBinding((RelativeLayout) view, sCButton, separator, imageView, sCTextView, dottedLineView, constraintLayout, bind, sCTextView2, sCButton2, imageView2, sCButton3, linearLayout, relativeLayout, sCTextView3, sCButton4, unifiedProgressBar, sCTextView4, bind2, guideline2);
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
        // Reached only through a failed lookup. getResourceName converts the ID left in i into its
        // resource name, so the message names the resource rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewTicketDetailedForYourJourneyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the layout's own root for bind. When z is true
        // the view is added afterwards via addView, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_ticket_detailed_for_your_journey, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a layout missing a required child has already been added
        // to the parent when the exception is thrown.
        return bind(inflate);
    }
}
