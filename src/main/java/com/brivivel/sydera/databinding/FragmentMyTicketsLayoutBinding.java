/*
 * Binds the my-tickets screen layout, whose root is a RelativeLayout, to typed fields, including
 * four child bindings built from included layouts plus custom alert and progress views. bind walks
 * ten required IDs one by one and builds each nested binding right after its container view is
 * found. It calls the private constructor only when all ten children exist; otherwise it throws,
 * naming the first missing ID.
 */
package com.brivivel.sydera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.alert.MyMissingTicketsAlertView;
import com.brivivel.sydera.views.common.UnifiedProgressBar;
import com.brivivel.sydera.views.network.NoNetworkConnectionAlertView;

public final class FragmentMyTicketsLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ViewDownloadingPendingTicketHeaderBinding pendingHeaderBinding;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ViewMyTicketsLoginBinding loginBinding;
    @NonNull
    public final MyMissingTicketsAlertView missingTicketsAlert;
    /**
     * Holds the root view itself rather than a separate child, because bind passes the same
     * RelativeLayout as rootLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final NoNetworkConnectionAlertView noNetworkAlert;
    @NonNull
    public final ViewMyTicketsEmptyViewBinding emptyViewBinding;
    @NonNull
    public final UnifiedProgressBar progressBar;
    @NonNull
    public final ViewRefreshPendingTicketsHeaderBinding refreshHeaderBinding;
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Parameters arrive in bind's lookup order and are stored unchanged. The first and seventh
     * parameters receive the same RelativeLayout from bind.
     */
    private FragmentMyTicketsLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout2, @NonNull ViewDownloadingPendingTicketHeaderBinding viewDownloadingPendingTicketHeaderBinding, @NonNull NestedScrollView nestedScrollView, @NonNull ViewMyTicketsLoginBinding viewMyTicketsLoginBinding, @NonNull MyMissingTicketsAlertView myMissingTicketsAlertView, @NonNull RelativeLayout relativeLayout2, @NonNull NoNetworkConnectionAlertView noNetworkConnectionAlertView, @NonNull ViewMyTicketsEmptyViewBinding viewMyTicketsEmptyViewBinding, @NonNull UnifiedProgressBar unifiedProgressBar, @NonNull ViewRefreshPendingTicketsHeaderBinding viewRefreshPendingTicketsHeaderBinding, @NonNull RecyclerView recyclerView2) {
        this.rootLayout = relativeLayout;
        this.frameLayout = frameLayout2;
        this.pendingHeaderBinding = viewDownloadingPendingTicketHeaderBinding;
        this.scrollView = nestedScrollView;
        this.loginBinding = viewMyTicketsLoginBinding;
        this.missingTicketsAlert = myMissingTicketsAlertView;
        this.contentLayout = relativeLayout2;
        this.noNetworkAlert = noNetworkConnectionAlertView;
        this.emptyViewBinding = viewMyTicketsEmptyViewBinding;
        this.progressBar = unifiedProgressBar;
        this.refreshHeaderBinding = viewRefreshPendingTicketsHeaderBinding;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    public static FragmentMyTicketsLayoutBinding bind(@NonNull View view) {
        // i tracks the ID currently being looked up so the final throw can name it. For example, a
        // missing scrollView leaves i at R.id.scrollView.
        int i = R.id.frameLayout;
        FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, R.id.frameLayout);
        if (frameLayout2 != null) {
            i = R.id.pendingHeaderBinding;
            // Included layouts are first found as plain Views and only then wrapped by their own
            // binding class.
            View pendingHeaderView = ViewBindings.findChildViewById(view, R.id.pendingHeaderBinding);
            if (pendingHeaderView != null) {
                // The nested binding is built as soon as its container is found, before the
                // remaining lookups, so any exception from that bind surfaces ahead of a later
                // missing-view error.
                ViewDownloadingPendingTicketHeaderBinding bind = ViewDownloadingPendingTicketHeaderBinding.bind(pendingHeaderView);
                i = R.id.scrollView;
                NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
                if (nestedScrollView != null) {
                    i = R.id.loginBinding;
                    View loginView = ViewBindings.findChildViewById(view, R.id.loginBinding);
                    if (loginView != null) {
                        ViewMyTicketsLoginBinding bind2 = ViewMyTicketsLoginBinding.bind(loginView);
                        i = R.id.missingTicketsAlert;
                        MyMissingTicketsAlertView myMissingTicketsAlertView = ViewBindings.findChildViewById(view, R.id.missingTicketsAlert);
                        if (myMissingTicketsAlertView != null) {
                            // The root is cast only after missingTicketsAlert is found. A root
                            // that is not a RelativeLayout fails here with ClassCastException, not
                            // with the missing-view message.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            i = R.id.noNetworkAlert;
                            NoNetworkConnectionAlertView noNetworkConnectionAlertView = ViewBindings.findChildViewById(view, R.id.noNetworkAlert);
                            if (noNetworkConnectionAlertView != null) {
                                i = R.id.emptyViewBinding;
                                View emptyView = ViewBindings.findChildViewById(view, R.id.emptyViewBinding);
                                if (emptyView != null) {
                                    ViewMyTicketsEmptyViewBinding bind3 = ViewMyTicketsEmptyViewBinding.bind(emptyView);
                                    i = R.id.progressBar;
                                    UnifiedProgressBar unifiedProgressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                                    if (unifiedProgressBar != null) {
                                        i = R.id.refreshHeaderBinding;
                                        View refreshHeaderView = ViewBindings.findChildViewById(view, R.id.refreshHeaderBinding);
                                        if (refreshHeaderView != null) {
                                            // This is the last nested binding; only recyclerView
                                            // remains to be checked after it.
                                            ViewRefreshPendingTicketsHeaderBinding bind4 = ViewRefreshPendingTicketsHeaderBinding.bind(refreshHeaderView);
                                            i = R.id.recyclerView;
                                            RecyclerView recyclerView2 = ViewBindings.findChildViewById(view, R.id.recyclerView);
                                            if (recyclerView2 != null) {
                                                // relativeLayout is passed twice, as rootLayout and
                                                // as contentLayout.
                                                return new FragmentMyTicketsLayoutBinding(relativeLayout, frameLayout2, bind, nestedScrollView, bind2, myMissingTicketsAlertView, relativeLayout, noNetworkConnectionAlertView, bind3, unifiedProgressBar, bind4, recyclerView2);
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
        // Reached when any lookup returned null. Nested bind calls that ran before the failure
        // have already completed, but their results are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
