/*
 * Wraps another NavigationProvider and forwards calls to it unchanged, except the two transition
 * methods. Those drop null arguments and any My Tickets fragment or builder of one; overlay, tab,
 * action-bar and overlay-stack calls pass straight through.
 */
package com.sydera.views.home.mytickets;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sydera.utils.FragmentHelper;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.base.NavigationProvider;
import com.sydera.views.base.OverlayFragment;

import java.util.List;

import org.a.a.a.c;

/**
 * Used to stop opening new My Tickets fragment: transitions to it are ignored,
 * everything else is passed to the wrapped provider.
 */
public class MyTicketsNavigationProvider implements NavigationProvider {

    private final NavigationProvider delegate;

    /**
     * The delegate is required, since every forwarding method dereferences it without a check.
     */
    public MyTicketsNavigationProvider(@NonNull NavigationProvider delegate) {
        this.delegate = delegate;
    }

    @Override public void transitToFragment(BaseFragmentWithTopBar baseFragmentWithTopBar) {
        // instanceof also matches MyTicketsFragment_, the type FragmentBuilder_ builds, so both
        // plain and generated instances are dropped; a null fragment is dropped silently too.
        if (baseFragmentWithTopBar != null && !(baseFragmentWithTopBar instanceof MyTicketsFragment)) {
            delegate.transitToFragment(baseFragmentWithTopBar);
        }
    }

    @Override public void transitToFragmentBuilder(c<?, ? extends BaseFragmentWithTopBar> fragmentBuilder) {
        // Builders are filtered by type because the fragment doesn't exist yet. Any other builder
        // class passes, even one whose product is a MyTicketsFragment.
        if (fragmentBuilder != null && !(fragmentBuilder instanceof MyTicketsFragment_.FragmentBuilder_)) {
            delegate.transitToFragmentBuilder(fragmentBuilder);
        }
    }

    @Override public void displayOverlay(OverlayFragment overlayFragment, boolean b) {
        delegate.displayOverlay(overlayFragment, b);
    }

    @Override
    public void displayOverlayWithAnimation(OverlayFragment overlayFragment, FragmentHelper.AnimationType animationType) {
        delegate.displayOverlayWithAnimation(overlayFragment, animationType);
    }

    @Override public void removeOverlay(OverlayFragment overlayFragment, boolean b) {
        delegate.removeOverlay(overlayFragment, b);
    }

    @Override
    public void removeOverlayWithAnimation(OverlayFragment overlayFragment, FragmentHelper.AnimationType animationType) {
        delegate.removeOverlayWithAnimation(overlayFragment, animationType);
    }

    @Override public void updateActionBar() {
        delegate.updateActionBar();
    }

    @Override public void openTabForResult(int i) {
        delegate.openTabForResult(i);
    }

    @Override public void openTab(int i, Object o) {
        delegate.openTab(i, o);
    }

    @Override public void getBackPreviousOverlay() {
        delegate.getBackPreviousOverlay();
    }

    @Override public void setOverlayStack(List<Fragment> list) {
        delegate.setOverlayStack(list);
    }
}
