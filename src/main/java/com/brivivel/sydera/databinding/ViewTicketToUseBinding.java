/*
 * Wraps the view_ticket_to_use layout so callers reach its buttons, text views, sub-layouts and a
 * nested LayoutTicketMiddlePartBinding through typed fields. inflate inflates the layout and
 * passes the new root to bind, and bind can also be called on a view already inflated from that
 * layout. bind resolves twenty-one children through nested non-null checks that record the current
 * id, then four more with an immediate throw after each, so every failure names the exact id that
 * was absent. getRoot hands back the ConstraintLayout passed to bind.
 */
package com.brivivel.sydera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.buy.ticketsviews.DottedLineView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;

/**
 * All 25 child fields are assigned once by the private constructor, which bind calls only after
 * every lookup has returned non-null.
 */
public final class ViewTicketToUseBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SCButton cancelButton;
    public final SCButton transferButton;
    public final SCButton activateButton;
    /**
     * One of three ConstraintLayout sections that bind casts by id; changing that child's class in
     * the layout requires changing this type too.
     */
    public final ConstraintLayout ticketDetailsView;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ImageView remainingTicketsImageView;
    public final DottedLineView dottedLineTop;
    public final SCTextView ticketNameTextView;
    public final SCButton addStudentDetailsButton;
    public final SCTextView ticketSavings;
    public final SCButton repurchaseButton;
    /**
     * Shares its field name with ViewTicketToBuyBinding, but here the lookup uses id
     * corporateLogoImageView rather than rightIcon.
     */
    public final ImageView corporateLogoImageView;
    public final SCTextView detailText;
    /**
     * Named progressBar here, while the other ticket bindings store the same id progressBar as
     * ticketProgressBar.
     */
    public final UnifiedProgressBar progressBar;
    public final SCTextView travelRestrictionText;
    public final ConstraintLayout footerLayout;
    public final SCTextView remainingTicketsTextView;
    public final SCButton fifthButton;
    public final SCTextView useByTextView;
    public final SCTextView subtitleTextView;
    public final SCTextView footerText;
    public final SCTextView passengerClassTextView;
    public final SCTextView validIDTextView;
    /**
     * Nested binding over the ticketMiddlePart child, built last in bind after all other lookups
     * succeed.
     */
    public final LayoutTicketMiddlePartBinding ticketMiddlePart;

    /**
     * Stores references only; bind performs every check beforehand.
     */
    private ViewTicketToUseBinding(ConstraintLayout rootView, SCButton cancelButton, SCButton transferButton, SCButton activateButton, ConstraintLayout ticketDetailsView, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ImageView remainingTicketsImageView, DottedLineView dottedLineTop, SCTextView ticketNameTextView, SCButton addStudentDetailsButton, SCTextView ticketSavings, SCButton repurchaseButton, ImageView corporateLogoImageView, SCTextView detailText, UnifiedProgressBar progressBar, SCTextView travelRestrictionText, ConstraintLayout footerLayout, SCTextView remainingTicketsTextView, SCButton fifthButton, SCTextView useByTextView, SCTextView subtitleTextView, SCTextView footerText, SCTextView passengerClassTextView, SCTextView validIDTextView, LayoutTicketMiddlePartBinding ticketMiddlePart) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.transferButton = transferButton;
        this.activateButton = activateButton;
        this.ticketDetailsView = ticketDetailsView;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.remainingTicketsImageView = remainingTicketsImageView;
        this.dottedLineTop = dottedLineTop;
        this.ticketNameTextView = ticketNameTextView;
        this.addStudentDetailsButton = addStudentDetailsButton;
        this.ticketSavings = ticketSavings;
        this.repurchaseButton = repurchaseButton;
        this.corporateLogoImageView = corporateLogoImageView;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.travelRestrictionText = travelRestrictionText;
        this.footerLayout = footerLayout;
        this.remainingTicketsTextView = remainingTicketsTextView;
        this.fifthButton = fifthButton;
        this.useByTextView = useByTextView;
        this.subtitleTextView = subtitleTextView;
        this.footerText = footerText;
        this.passengerClassTextView = passengerClassTextView;
        this.validIDTextView = validIDTextView;
        this.ticketMiddlePart = ticketMiddlePart;
    }

    /**
     * view must be a ConstraintLayout because it becomes the root. Lookups run in
     * field-declaration order and stop at the first absent child; both throw paths build the
     * message from that child's id name, so the text has the same form whichever path raised it.
     */
    public static ViewTicketToUseBinding bind(View view) {
        // Tracks the id being tried so the throw after the nested ifs names the first missing
        // child among the twenty-one checked this way.
        int id = R.id.cancelButton;
        SCButton cancelButton = (SCButton) ViewBindings.findChildViewById(view, R.id.cancelButton);
        if (cancelButton != null) {
            id = R.id.transferButton;
            SCButton transferButton = (SCButton) ViewBindings.findChildViewById(view, R.id.transferButton);
            if (transferButton != null) {
                id = R.id.activateButton;
                SCButton activateButton = (SCButton) ViewBindings.findChildViewById(view, R.id.activateButton);
                if (activateButton != null) {
                    id = R.id.ticketDetailsView;
                    // Cast to ConstraintLayout; a different class under this id raises
                    // ClassCastException instead of the missing-view error.
                    ConstraintLayout ticketDetailsView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ticketDetailsView);
                    if (ticketDetailsView != null) {
                        id = R.id.secondLayout;
                        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.secondLayout);
                        if (secondLayout != null) {
                            id = R.id.thirdLayout;
                            ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.thirdLayout);
                            if (thirdLayout != null) {
                                id = R.id.remainingTicketsImageView;
                                ImageView remainingTicketsImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.remainingTicketsImageView);
                                if (remainingTicketsImageView != null) {
                                    id = R.id.dottedLineTop;
                                    DottedLineView dottedLineTop = (DottedLineView) ViewBindings.findChildViewById(view, R.id.dottedLineTop);
                                    if (dottedLineTop != null) {
                                        id = R.id.ticketNameTextView;
                                        SCTextView ticketNameTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.ticketNameTextView);
                                        if (ticketNameTextView != null) {
                                            id = R.id.addStudentDetailsButton;
                                            // Looked up before ticketSavings and the later views,
                                            // so when several are absent only the earliest is
                                            // reported.
                                            SCButton addStudentDetailsButton = (SCButton) ViewBindings.findChildViewById(view, R.id.addStudentDetailsButton);
                                            if (addStudentDetailsButton != null) {
                                                id = R.id.ticketSavings;
                                                SCTextView ticketSavings = (SCTextView) ViewBindings.findChildViewById(view, R.id.ticketSavings);
                                                if (ticketSavings != null) {
                                                    id = R.id.repurchaseButton;
                                                    SCButton repurchaseButton = (SCButton) ViewBindings.findChildViewById(view, R.id.repurchaseButton);
                                                    if (repurchaseButton != null) {
                                                        id = R.id.corporateLogoImageView;
                                                        ImageView corporateLogoImageView = (ImageView) ViewBindings.findChildViewById(view, R.id.corporateLogoImageView);
                                                        if (corporateLogoImageView != null) {
                                                            id = R.id.detailText;
                                                            SCTextView detailText = (SCTextView) ViewBindings.findChildViewById(view, R.id.detailText);
                                                            if (detailText != null) {
                                                                id = R.id.progressBar;
                                                                // A wrong class under id progressBar fails the
                                                                // UnifiedProgressBar cast before any null check.
                                                                UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                if (progressBar != null) {
                                                                    id = R.id.travelRestrictionText;
                                                                    SCTextView travelRestrictionText = (SCTextView) ViewBindings.findChildViewById(view, R.id.travelRestrictionText);
                                                                    if (travelRestrictionText != null) {
                                                                        id = R.id.footerLayout;
                                                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.footerLayout);
                                                                        if (footerLayout != null) {
                                                                            id = R.id.remainingTicketsTextView;
                                                                            SCTextView remainingTicketsTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.remainingTicketsTextView);
                                                                            if (remainingTicketsTextView != null) {
                                                                                id = R.id.fifthButton;
                                                                                // Only reached when the eighteen earlier children
                                                                                // exist; the name fifthButton is taken from the
                                                                                // layout id.
                                                                                SCButton fifthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.fifthButton);
                                                                                if (fifthButton != null) {
                                                                                    id = R.id.useByTextView;
                                                                                    SCTextView useByTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.useByTextView);
                                                                                    if (useByTextView != null) {
                                                                                        id = R.id.subtitleTextView;
                                                                                        SCTextView subtitleTextView = (SCTextView) ViewBindings.findChildViewById(view, R.id.subtitleTextView);
                                                                                        // The last check in the nested chain; past this
                                                                                        // point failures no longer fall through to the
                                                                                        // shared throw.
                                                                                        if (subtitleTextView != null) {
                                                                                            // No cast is written because findChildViewById is
                                                                                            // generic and infers the type from the declared
                                                                                            // local; a view of the wrong class still throws
                                                                                            // ClassCastException on assignment.
                                                                                            SCTextView footerText = ViewBindings.findChildViewById(view, R.id.footerText);
                                                                                            // From here each lookup throws at once instead of
                                                                                            // falling through, so id is not updated; the message
                                                                                            // takes the literal id of this lookup instead.
                                                                                            if (footerText == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.footerText));
                                                                                            }
                                                                                            SCTextView passengerClassTextView = ViewBindings.findChildViewById(view, R.id.passengerClassTextView);
                                                                                            if (passengerClassTextView == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.passengerClassTextView));
                                                                                            }
                                                                                            SCTextView validIDTextView = ViewBindings.findChildViewById(view, R.id.validIDTextView);
                                                                                            // Example: if everything through
                                                                                            // passengerClassTextView exists but validIDTextView
                                                                                            // does not, this branch throws with the
                                                                                            // validIDTextView resource name and ticketMiddlePart
                                                                                            // is never looked up.
                                                                                            if (validIDTextView == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.validIDTextView));
                                                                                            }
                                                                                            View ticketMiddlePartView = ViewBindings.findChildViewById(view, R.id.ticketMiddlePart);
                                                                                            if (ticketMiddlePartView == null) {
                                                                                                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.ticketMiddlePart));
                                                                                            }
                                                                                            // The nested binding is created only after its root
                                                                                            // is confirmed and every other child of this layout
                                                                                            // has been found.
                                                                                            LayoutTicketMiddlePartBinding ticketMiddlePart = LayoutTicketMiddlePartBinding.bind(ticketMiddlePartView);
                                                                                            // Reached only when all 25 lookups succeeded;
                                                                                            // casting view throws ClassCastException if the root
                                                                                            // is not a ConstraintLayout.
                                                                                            return new ViewTicketToUseBinding((ConstraintLayout) view, cancelButton, transferButton, activateButton, ticketDetailsView, secondLayout, thirdLayout, remainingTicketsImageView, dottedLineTop, ticketNameTextView, addStudentDetailsButton, ticketSavings, repurchaseButton, corporateLogoImageView, detailText, progressBar, travelRestrictionText, footerLayout, remainingTicketsTextView, fifthButton, useByTextView, subtitleTextView, footerText, passengerClassTextView, validIDTextView, ticketMiddlePart);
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
        // Only the nested chain reaches this line, with id set to the first child that failed; the
        // later four throw on their own.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates unattached so the parent only supplies layout parameters, then adds the view itself
     * when attachToParent is true, which requires a non-null viewGroup; the add happens before
     * bind checks the children.
     */
    public static ViewTicketToUseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.view_ticket_to_use, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the view that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
