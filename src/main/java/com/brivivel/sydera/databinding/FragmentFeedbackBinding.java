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
 * View binding for the feedback screen: holds one typed reference per child view looked up by
 * resource ID, so callers avoid repeated lookups and casts.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SCButton eighthButton;

    @NonNull
    public final SCButton eleventhButton;

    @NonNull
    public final MoreLinesField commentsField;

    @NonNull
    public final MoreLinesField detailsField;

    @NonNull
    public final FormEditField emailField;

    @NonNull
    public final SCButton fifteenthButton;

    @NonNull
    public final SCButton fifthButton;

    @NonNull
    public final SCButton firstButton;

    @NonNull
    public final SCButton fourteenthButton;

    @NonNull
    public final SCButton fourthButton;

    @NonNull
    public final SCTextView headingText;

    @NonNull
    public final SCTextViewWithCustomLinkStyle linkText;

    @NonNull
    public final SCTextView messageText;

    @NonNull
    public final FormEditField nameField;

    @NonNull
    public final SCButton ninthButton;

    @NonNull
    public final UnifiedProgressBar progressBar;

    /**
     * Kept private and exposed only through getRoot(), so the root is reached through the
     * ViewBinding contract.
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

    @NonNull
    public final ToolbarNoRefreshBasketBinding toolbarBasket;

    @NonNull
    public final SCButton twelfthButton;

    @NonNull
    public final SCTextView titleText;

    /**
     * Private so the only way to build an instance is bind(), which guarantees every argument was
     * found and is non-null.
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
     * Looks up every required child of the given root view, failing fast if any is absent. The
     * root itself must be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress, so when a lookup returns null the exception
        // below can name exactly which view was missing.
        int i = 2131361882;
        // Each cast assumes the layout declares this ID with a matching view class; a different
        // class throws ClassCastException rather than the missing-view exception.
        MoreLinesField commentsField = (MoreLinesField) ViewBindings.findChildViewById(view, 2131361882);
        if (commentsField != null) {
            i = 2131361919;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361919);
            if (appBarLayout != null) {
                i = 2131361923;
                SCButton firstButton = (SCButton) ViewBindings.findChildViewById(view, 2131361923);
                if (firstButton != null) {
                    i = 2131361925;
                    SCButton secondButton = (SCButton) ViewBindings.findChildViewById(view, 2131361925);
                    if (secondButton != null) {
                        i = 2131361928;
                        SCButton thirdButton = (SCButton) ViewBindings.findChildViewById(view, 2131361928);
                        if (thirdButton != null) {
                            i = 2131362040;
                            SCButton fourthButton = (SCButton) ViewBindings.findChildViewById(view, 2131362040);
                            if (fourthButton != null) {
                                i = 2131362048;
                                SCButton fifthButton = (SCButton) ViewBindings.findChildViewById(view, 2131362048);
                                if (fifthButton != null) {
                                    i = 2131362050;
                                    SCButton sixthButton = (SCButton) ViewBindings.findChildViewById(view, 2131362050);
                                    if (sixthButton != null) {
                                        i = 2131362329;
                                        SCButton seventhButton = (SCButton) ViewBindings.findChildViewById(view, 2131362329);
                                        if (seventhButton != null) {
                                            i = 2131362330;
                                            SCButton eighthButton = (SCButton) ViewBindings.findChildViewById(view, 2131362330);
                                            if (eighthButton != null) {
                                                i = 2131362331;
                                                SCButton ninthButton = (SCButton) ViewBindings.findChildViewById(view, 2131362331);
                                                if (ninthButton != null) {
                                                    i = 2131362360;
                                                    FormEditField emailField = (FormEditField) ViewBindings.findChildViewById(view, 2131362360);
                                                    if (emailField != null) {
                                                        i = 2131362403;
                                                        SCButton tenthButton = (SCButton) ViewBindings.findChildViewById(view, 2131362403);
                                                        if (tenthButton != null) {
                                                            i = 2131362405;
                                                            SCButton eleventhButton = (SCButton) ViewBindings.findChildViewById(view, 2131362405);
                                                            if (eleventhButton != null) {
                                                                i = 2131362406;
                                                                SCButton twelfthButton = (SCButton) ViewBindings.findChildViewById(view, 2131362406);
                                                                if (twelfthButton != null) {
                                                                    i = 2131362421;
                                                                    SCTextView titleText = (SCTextView) ViewBindings.findChildViewById(view, 2131362421);
                                                                    if (titleText != null) {
                                                                        i = 2131362425;
                                                                        SCTextView subtitleText = (SCTextView) ViewBindings.findChildViewById(view, 2131362425);
                                                                        if (subtitleText != null) {
                                                                            i = 2131362821;
                                                                            FormEditField nameField = (FormEditField) ViewBindings.findChildViewById(view, 2131362821);
                                                                            if (nameField != null) {
                                                                                i = 2131362950;
                                                                                SCTextView messageText = (SCTextView) ViewBindings.findChildViewById(view, 2131362950);
                                                                                if (messageText != null) {
                                                                                    i = 2131362966;
                                                                                    SCTextViewWithCustomLinkStyle linkText = (SCTextViewWithCustomLinkStyle) ViewBindings.findChildViewById(view, 2131362966);
                                                                                    if (linkText != null) {
                                                                                        i = 2131362974;
                                                                                        UnifiedProgressBar progressBar = (UnifiedProgressBar) ViewBindings.findChildViewById(view, 2131362974);
                                                                                        if (progressBar != null) {
                                                                                            i = 2131363062;
                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131363062);
                                                                                            if (scrollView != null) {
                                                                                                i = 2131363215;
                                                                                                SCButton thirteenthButton = (SCButton) ViewBindings.findChildViewById(view, 2131363215);
                                                                                                if (thirteenthButton != null) {
                                                                                                    // This ID comes from an imported library R class
                                                                                                    // rather than a plain integer, so it resolves to
                                                                                                    // whatever value that class defines.
                                                                                                    i = R.id.text;
                                                                                                    SCTextView headingText = (SCTextView) ViewBindings.findChildViewById(view, R.id.text);
                                                                                                    if (headingText != null) {
                                                                                                        i = 2131363363;
                                                                                                        // The toolbar is an included layout, so it is
                                                                                                        // fetched as a plain View and wrapped in its own
                                                                                                        // binding instead of being cast.
                                                                                                        View toolbarView = ViewBindings.findChildViewById(view, 2131363363);
                                                                                                        if (toolbarView != null) {
                                                                                                            // Any failure inside the nested bind surfaces from
                                                                                                            // that call, not from the missing-view exception at
                                                                                                            // the end of this method.
                                                                                                            ToolbarNoRefreshBasketBinding toolbarBasket = ToolbarNoRefreshBasketBinding.bind(toolbarView);
                                                                                                            i = 2131363445;
                                                                                                            SCButton fourteenthButton = (SCButton) ViewBindings.findChildViewById(view, 2131363445);
                                                                                                            if (fourteenthButton != null) {
                                                                                                                i = 2131363446;
                                                                                                                SCButton fifteenthButton = (SCButton) ViewBindings.findChildViewById(view, 2131363446);
                                                                                                                if (fifteenthButton != null) {
                                                                                                                    i = 2131363482;
                                                                                                                    MoreLinesField detailsField = (MoreLinesField) ViewBindings.findChildViewById(view, 2131363482);
                                                                                                                    if (detailsField != null) {
                                                                                                                        // Reached only when all lookups succeeded; the
                                                                                                                        // argument order must match the private
                                                                                                                        // constructor's parameter order exactly, because
                                                                                                                        // several arguments share a type and a swap would
                                                                                                                        // still compile.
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
        // Reached only when some lookup returned null; i then holds that view's ID, and
        // getResourceName turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root view passed to bind(), typed as the layout's actual root class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
