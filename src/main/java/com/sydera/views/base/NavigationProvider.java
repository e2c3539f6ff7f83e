package com.sydera.views.base;

import android.support.v4.app.Fragment;

import com.sydera.utils.FragmentHelper;

import java.util.List;

import org.a.a.a.c;

/**
 * Navigation callbacks that fragments and overlays use to ask their host to swap the main fragment
 * or change overlays.
 */
public interface NavigationProvider {


    public void transitToFragment(BaseFragmentWithTopBar f);

    public void transitToFragmentBuilder(c<?, ? extends BaseFragmentWithTopBar> ttsFragmentBuilder);

    /**
     * The activity treats the second parameter as addToBackStack.
     */
    public void displayOverlay(OverlayFragment f, boolean isRoot);

    public void displayOverlayWithAnimation(OverlayFragment f, FragmentHelper.AnimationType animationType);

    public void removeOverlay(OverlayFragment f, boolean immediate);

    public void removeOverlayWithAnimation(OverlayFragment f, FragmentHelper.AnimationType animationType);

    public void getBackPreviousOverlay();

    /**
     * The argument is passed as the destination tab.
     */
    public void openTabForResult(int dashboardBottomBar);

    void openTab(int destination, Object payload);

    /**
     * Removes the given fragments and clears the current overlay.
     */
    void setOverlayStack(List<Fragment> fragments);

    void updateActionBar();
}
