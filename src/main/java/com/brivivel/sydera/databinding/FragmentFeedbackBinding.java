/*
 * Holds direct references to the fifteen buttons, the text and multi-line fields, the texts, the
 * progress bar, the scroll view, the app bar and a nested toolbar binding, all found inside one
 * ConstraintLayout root. The static bind method searches that root for each required ID in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. When every
 * lookup succeeds, bind passes all the views to the private constructor, which stores them in
 * final fields. getRoot then hands back the very view that bind received.
 */
package com.brivivel.sydera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.appsflyer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.common.component.SCTextViewWithCustomLinkStyle;
import com.brivivel.sydera.views.field.FormEditField;
import com.brivivel.sydera.views.field.MoreLinesField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was bound from. Its references point only at that tree's views.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SCButton eighthButton;

    @NonNull
    public final SCButton eleventhButton;

    /**
     * This is the first view bind looks for. If it is absent, the exception names
     * R.id.commentsField and no other ID is tried.
     */
    @NonNull
    public final MoreLinesField commentsField;

    /**
     * This is the last view bind looks for. It is reached only once all twenty-seven earlier
     * lookups have succeeded.
     */
    @NonNull
    public final MoreLinesField detailsField;

    /**
     * Filled from the view with ID R.id.secondField rather than an ID matching the field name.
     * Renaming that ID in the layout breaks this lookup even though nothing here says "email".
     */
    @NonNull
    public final FormEditField emailField;

    @NonNull
    public final SCButton fifteenthButton;

    @NonNull
    public final SCButton fifthButton;

    /**
     * The fifteen SCButton fields share one type. The compiler therefore cannot catch two of them
     * swapped in the constructor call; each is matched to its own numbered ID only inside bind.
     */
    @NonNull
    public final SCButton firstButton;

    @NonNull
    public final SCButton fourteenthButton;

    @NonNull
    public final SCButton fourthButton;

    /**
     * Filled from the generic ID R.id.text. A layout with no view under that ID makes bind throw
     * naming R.id.text.
     */
    @NonNull
    public final SCTextView headingText;

    /**
     * Filled from R.id.linkText2, and the cast requires that view to be an
     * SCTextViewWithCustomLinkStyle, not a plain SCTextView.
     */
    @NonNull
    public final SCTextViewWithCustomLinkStyle linkText;

    /**
     * Filled from R.id.messageText2, not from an ID spelled like the field.
     */
    @NonNull
    public final SCTextView messageText;

    @NonNull
    public final FormEditField nameField;

    @NonNull
    public final SCButton ninthButton;

    @NonNull
    public final UnifiedProgressBar progressBar;

    /**
     * Private and reachable only through getRoot. It is the view passed to bind itself, not a
     * child found by ID.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SCButton secondButton;

    @NonNull
    public final SCButton seventhButton;

    @NonNull
    public final SCButton sixthButton;

    @NonNull
    public final SCTextView subtitleText;

    @NonNull
    public final SCButton tenthButton;

    @NonNull
    public final SCButton thirdButton;

    @NonNull
    public final SCButton thirteenthButton;

    /**
     * A nested binding rather than a view. bind builds it from the child with ID R.id.toolbarView,
     * so the toolbar's own views are reached through this object.
     */
    @NonNull
    public final ToolbarNoRefreshBasketBinding toolbarBasket;

    @NonNull
    public final SCButton twelfthButton;

    /**
     * Filled from the view with ID R.id.description, so the ID and the field name differ.
     */
    @NonNull
    public final SCTextView titleText;

    /**
     * Private, so bind is the only way to create an instance. The arguments are positional and
     * follow the lookup order in bind, not the field order above. Because many share a type, a
     * reordered call still compiles but would store the wrong views in the fields.
     */
    private FragmentFeedbackBinding(@NonNull ConstraintLayout rootLayout, @NonNull MoreLinesField commentsField, @NonNull AppBarLayout appBarLayout, @NonNull SCButton firstButton, @NonNull SCButton secondButton, @NonNull SCButton thirdButton, @NonNull SCButton fourthButton, @NonNull SCButton fifthButton, @NonNull SCButton sixthButton, @NonNull SCButton seventhButton, @NonNull SCButton eighthButton, @NonNull SCButton ninthButton, @NonNull FormEditField emailField, @NonNull SCButton tenthButton, @NonNull SCButton eleventhButton, @NonNull SCButton twelfthButton, @NonNull SCTextView titleText, @NonNull SCTextView subtitleText, @NonNull FormEditField nameField, @NonNull SCTextView messageText, @NonNull SCTextViewWithCustomLinkStyle linkText, @NonNull UnifiedProgressBar progressBar, @NonNull NestedScrollView scrollView, @NonNull SCButton thirteenthButton, @NonNull SCTextView headingText, @NonNull ToolbarNoRefreshBasketBinding toolbarBasket, @NonNull SCButton fourteenthButton, @NonNull SCButton fifteenthButton, @NonNull MoreLinesField detailsField) {
        this.rootLayout = rootLayout;
        this.commentsField = commentsField;
        this.appBarLayout = appBarLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
        this.ninthButton = ninthButton;
        this.emailField = emailField;
        this.tenthButton = tenthButton;
        this.eleventhButton = eleventhButton;
        this.twelfthButton = twelfthButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameField = nameField;
        this.messageText = messageText;
        this.linkText = linkText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.thirteenthButton = thirteenthButton;
        this.headingText = headingText;
        this.toolbarBasket = toolbarBasket;
        this.fourteenthButton = fourteenthButton;
        this.fifteenthButton = fifteenthButton;
        this.detailsField = detailsField;
    }

    /**
     * Looks up one required ID at a time and nests each next lookup inside the null check of the
     * one before. The constructor is therefore reached only when every view exists. The local i
     * holds the ID being looked up at each step, so the single throw at the end names whichever
     * lookup failed first.
     */
    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        // i is set before the first lookup so that a failure on the very first ID is still
        // reported with the right name.
        int i = R.id.commentsField;
        // findChildViewById returns null when no descendant of view carries the ID. The cast
        // assumes the found view is a MoreLinesField and throws ClassCastException otherwise.
        MoreLinesField commentsField = (MoreLinesField) ViewBindings.findChildViewById(view, R.id.commentsField);
        if (commentsField != null) {
            i = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
            if (appBarLayout != null) {
                i = R.id.firstButton;
                SCButton firstButton = (SCButton) ViewBindings.findChildViewById(view, R.id.firstButton);
                if (firstButton != null) {
                    i = R.id.secondButton;
                    SCButton secondButton = (SCButton) ViewBindings.findChildViewById(view, R.id.secondButton);
                    if (secondButton != null) {
                        i = R.id.thirdButton;
                        SCButton thirdButton = (SCButton) ViewBindings.findChildViewById(view, R.id.thirdButton);
                        if (thirdButton != null) {
                            i = R.id.fourthButton;
                            SCButton fourthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.fourthButton);
                            if (fourthButton != null) {
                                i = R.id.fifthButton;
                                SCButton fifthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.fifthButton);
                                if (fifthButton != null) {
                                    i = R.id.sixthButton;
                                    SCButton sixthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.sixthButton);
                                    if (sixthButton != null) {
                                        i = R.id.seventhButton;
                                        SCButton seventhButton = (SCButton) ViewBindings.findChildViewById(view, R.id.seventhButton);
                                        if (seventhButton != null) {
                                            i = R.id.eighthButton;
                                            SCButton eighthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.eighthButton);
                                            if (eighthButton != null) {
                                                i = R.id.ninthButton;
                                                SCButton ninthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.ninthButton);
                                                if (ninthButton != null) {
                                                    i = R.id.secondField;
                                                    // The i assignment and the lookup must name the same
                                                    // ID. If only one of them is changed, a missing view
                                                    // is reported under the wrong name.
                                                    FormEditField emailField = (FormEditField) ViewBindings.findChildViewById(view, R.id.secondField);
                                                    if (emailField != null) {
                                                        i = R.id.tenthButton;
                                                        SCButton tenthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.tenthButton);
                                                        if (tenthButton != null) {
                                                            i = R.id.eleventhButton;
                                                            SCButton eleventhButton = (SCButton) ViewBindings.findChildViewById(view, R.id.eleventhButton);
                                                            if (eleventhButton != null) {
                                                                i = R.id.twelfthButton;
                                                                SCButton twelfthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.twelfthButton);
                                                                if (twelfthButton != null) {
                                                                    i = R.id.description;
                                                                    // Title text comes from the view with ID
                                                                    // R.id.description. The subtitle that follows comes
                                                                    // from R.id.subtitle_text.
                                                                    SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.description);
                                                                    if (titleText != null) {
                                                                        i = R.id.subtitle_text;
                                                                        SCTextView subtitleText = (SCTextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
                                                                        if (subtitleText != null) {
                                                                            i = R.id.name_field;
                                                                            FormEditField nameField = (FormEditField) ViewBindings.findChildViewById(view, R.id.name_field);
                                                                            if (nameField != null) {
                                                                                i = R.id.messageText2;
                                                                                SCTextView messageText = (SCTextView) ViewBindings.findChildViewById(view, R.id.messageText2);
                                                                                if (messageText != null) {
                                                                                    i = R.id.linkText2;
                                                                                    SCTextViewWithCustomLinkStyle linkText = (SCTextViewWithCustomLinkStyle) ViewBindings.findChildViewById(view, R.id.linkText2);
                                                                                    if (linkText != null) {
                                                                                        i = R.id.progressBar;
                                                                                        UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                                        if (progressBar != null) {
                                                                                            i = R.id.scroll_view;
                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                                                            if (scrollView != null) {
                                                                                                i = R.id.thirteenthButton;
                                                                                                SCButton thirteenthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.thirteenthButton);
                                                                                                if (thirteenthButton != null) {
                                                                                                    i = R.id.text;
                                                                                                    // R.id.text is also looked up by
                                                                                                    // FragmentLostPropertyBinding, where it fills
                                                                                                    // titleText rather than a heading.
                                                                                                    SCTextView headingText = (SCTextView) ViewBindings.findChildViewById(view, R.id.text);
                                                                                                    if (headingText != null) {
                                                                                                        i = R.id.toolbarView;
                                                                                                        // Fetched as a plain View with no cast, since only
                                                                                                        // the nested binding built from it is kept. The null
                                                                                                        // check guards the call to
                                                                                                        // ToolbarNoRefreshBasketBinding.bind.
                                                                                                        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarView);
                                                                                                        if (toolbarView != null) {
                                                                                                            ToolbarNoRefreshBasketBinding toolbarBasket = ToolbarNoRefreshBasketBinding.bind(toolbarView);
                                                                                                            i = R.id.fourteenthButton;
                                                                                                            SCButton fourteenthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.fourteenthButton);
                                                                                                            if (fourteenthButton != null) {
                                                                                                                i = R.id.fifteenthButton;
                                                                                                                SCButton fifteenthButton = (SCButton) ViewBindings.findChildViewById(view, R.id.fifteenthButton);
                                                                                                                if (fifteenthButton != null) {
                                                                                                                    i = R.id.detailsField;
                                                                                                                    MoreLinesField detailsField = (MoreLinesField) ViewBindings.findChildViewById(view, R.id.detailsField);
                                                                                                                    if (detailsField != null) {
                                                                                                                        // Reached only when all twenty-eight children are
                                                                                                                        // found. view itself is cast to ConstraintLayout, so
                                                                                                                        // a root of another type throws ClassCastException
                                                                                                                        // here, after every lookup has already passed.
                                                                                                                        return new FragmentFeedbackBinding((ConstraintLayout) view, commentsField, appBarLayout, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton, eighthButton, ninthButton, emailField, tenthButton, eleventhButton, twelfthButton, titleText, subtitleText, nameField, messageText, linkText, progressBar, scrollView, thirteenthButton, headingText, toolbarBasket, fourteenthButton, fifteenthButton, detailsField);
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
                        }
                    }
                }
            }
        }
        // Each failed null check falls through to this line. Example: if every view is present
        // except R.id.scroll_view, i equals R.id.scroll_view and the message is the prefix
        // followed by that ID's full resource name in package:type/entry form. getResourceName
        // throws Resources.NotFoundException if i is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object that was passed to bind, now typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
