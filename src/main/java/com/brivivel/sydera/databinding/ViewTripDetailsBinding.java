/*
 * Binds a trip-details view tree that has already been inflated. bind searches below a given root
 * for twenty-one required child views by resource id and passes them, with the root cast to
 * FrameLayout, to the private constructor. The constructor keeps each view in a public final field
 * that callers read directly. Lookups run in a fixed order and stop at the first view not found,
 * which is reported by its resource name in a NullPointerException, so a binding object exists
 * only when all of them were found. Nothing here inflates a layout or changes a view.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.planner.slidingpanel.TripLegListView;

public final class ViewTripDetailsBinding implements ViewBinding {
    /**
     * The same object passed to bind, kept with its FrameLayout type and handed back by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView warningIconBanner;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final LinearLayout totalWalkingContainer;

    @NonNull
    public final TextView plainText;

    @NonNull
    public final ConstraintLayout co2InfoContainer;

    @NonNull
    public final ConstraintLayout disruptionContainer;

    @NonNull
    public final ConstraintLayout statusBannerLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TripLegListView tripLegList;

    @NonNull
    public final SCTextView textEighth;

    @NonNull
    public final SCTextView textFifth;

    @NonNull
    public final SCTextView textFirst;

    @NonNull
    public final SCTextView textFourth;

    @NonNull
    public final SCTextView textNinth;

    @NonNull
    public final SCTextView textSecond;

    @NonNull
    public final SCTextView textSeventh;

    @NonNull
    public final SCTextView textSixth;

    @NonNull
    public final SCTextView textThird;

    /**
     * Private, so bind is the only way to build a binding and every argument has already been
     * checked for null. Several parameters share a type (five ImageView and nine SCTextView), so a
     * swapped pair of arguments would still compile; the argument list in bind must follow this
     * parameter order, which differs from the lookup order.
     */
    private ViewTripDetailsBinding(@NonNull FrameLayout rootView, @NonNull ImageView warningIconBanner,
        @NonNull ImageView imageFirst, @NonNull ImageView imageFourth, @NonNull ImageView imageSecond,
        @NonNull ImageView imageThird, @NonNull LinearLayout totalWalkingContainer,
        @NonNull TextView plainText, @NonNull ConstraintLayout co2InfoContainer,
        @NonNull ConstraintLayout disruptionContainer, @NonNull ConstraintLayout statusBannerLayout,
        @NonNull View divider, @NonNull TripLegListView tripLegList, @NonNull SCTextView textEighth,
        @NonNull SCTextView textFifth, @NonNull SCTextView textFirst, @NonNull SCTextView textFourth,
        @NonNull SCTextView textNinth, @NonNull SCTextView textSecond, @NonNull SCTextView textSeventh,
        @NonNull SCTextView textSixth, @NonNull SCTextView textThird) {
        this.rootView = rootView;
        this.warningIconBanner = warningIconBanner;
        this.imageFirst = imageFirst;
        this.imageFourth = imageFourth;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.totalWalkingContainer = totalWalkingContainer;
        this.plainText = plainText;
        this.co2InfoContainer = co2InfoContainer;
        this.disruptionContainer = disruptionContainer;
        this.statusBannerLayout = statusBannerLayout;
        this.divider = divider;
        this.tripLegList = tripLegList;
        this.textEighth = textEighth;
        this.textFifth = textFifth;
        this.textFirst = textFirst;
        this.textFourth = textFourth;
        this.textNinth = textNinth;
        this.textSecond = textSecond;
        this.textSeventh = textSeventh;
        this.textSixth = textSixth;
        this.textThird = textThird;
    }

    /**
     * Returns the root with its narrower FrameLayout type, so callers need no cast; it is the view
     * bind was given, not a new one.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves each child with a typed lookup, assigning id just before it so that a failed lookup
     * leaves the right id behind. Local names match the fields they fill, but the ids do not
     * always match: imageFirst comes from R.id.rightContainer, textThird from R.id.first_text and
     * warningIconBanner from R.id.imageFifth.
     */
    @NonNull
    public static ViewTripDetailsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up id so a missing view can be named in the error.
        int id;
        // A successful run returns from inside this labeled block, so the lines after it are
        // reached only through a break, with id naming the view that was not found.
        missingId: {
            id = R.id.rightContainer;
            // findChildViewById looks through the root's children and their descendants but not
            // the root itself, and yields null if the root is not a ViewGroup. Its generic result
            // is cast on assignment, so a view of a different class under this id throws
            // ClassCastException instead of breaking out.
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.text_first;
            SCTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.containerFirst;
            ConstraintLayout co2InfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (co2InfoContainer == null) {
                break missingId;
            }

            id = R.id.textSecond;
            SCTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.plainText;
            TextView plainText = ViewBindings.findChildViewById(rootView, id);
            if (plainText == null) {
                break missingId;
            }

            id = R.id.imageSecond;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.first_text;
            SCTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.containerSecond;
            ConstraintLayout disruptionContainer = ViewBindings.findChildViewById(rootView, id);
            if (disruptionContainer == null) {
                break missingId;
            }

            id = R.id.imageThird;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = R.id.fourthText;
            SCTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = R.id.divider7;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.textFifth;
            SCTextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = R.id.textSixth;
            SCTextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = R.id.imageFourth;
            ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageFourth == null) {
                break missingId;
            }

            id = R.id.containerThird;
            ConstraintLayout statusBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusBannerLayout == null) {
                break missingId;
            }

            id = R.id.linear_container;
            LinearLayout totalWalkingContainer = ViewBindings.findChildViewById(rootView, id);
            if (totalWalkingContainer == null) {
                break missingId;
            }

            id = R.id.textSeventh;
            SCTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            id = R.id.textEighth;
            SCTextView textEighth = ViewBindings.findChildViewById(rootView, id);
            if (textEighth == null) {
                break missingId;
            }

            id = R.id.tripLegList;
            TripLegListView tripLegList = ViewBindings.findChildViewById(rootView, id);
            if (tripLegList == null) {
                break missingId;
            }

            id = R.id.textNinth;
            SCTextView textNinth = ViewBindings.findChildViewById(rootView, id);
            if (textNinth == null) {
                break missingId;
            }

            id = R.id.imageFifth;
            ImageView warningIconBanner = ViewBindings.findChildViewById(rootView, id);
            if (warningIconBanner == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the cast throws
            // ClassCastException if the root is not a FrameLayout, so binding the wrong kind of
            // root fails here rather than in the null checks.
            return new ViewTripDetailsBinding((FrameLayout) rootView, warningIconBanner, imageFirst,
                imageFourth, imageSecond, imageThird, totalWalkingContainer, plainText, co2InfoContainer,
                disruptionContainer, statusBannerLayout, divider, tripLegList, textEighth, textFifth,
                textFirst, textFourth, textNinth, textSecond, textSeventh, textSixth, textThird);
        }
        // For example, if the view under R.id.rightContainer is found but none exists for
        // R.id.text_first, id still holds R.id.text_first and getResourceName turns it into the
        // full package:type/entry name quoted in the message; views later in the order are not
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
