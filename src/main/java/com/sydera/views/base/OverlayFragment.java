/*
 * Base for overlay fragments that form a chain, where each overlay keeps the overlays above it in
 * ancestorFragments. showChildOverlay gives the child a copy of that list plus this overlay, then
 * asks the navigation provider to display it. showOverlay sends the ancestors plus itself to the
 * provider's setOverlayStack. Dismissal also goes through the provider. On resume the overlay
 * sends an "openScreen" tag when tracking is enabled, and announces focus for accessibility.
 */
package com.sydera.views.base;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.sydera.logic.BrivivelTagManager;
import com.sydera.utils.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

public class OverlayFragment extends BaseFragment{

    /**
     * Ordered from the outermost overlay to the direct parent; null until set or until a show
     * method creates an empty list.
     */
    List<OverlayFragment> ancestorFragments;

    protected String classCanonicalName = getClass().getCanonicalName();

    public void setAncestorFragments(List<OverlayFragment> ancestorFragments) {
        this.ancestorFragments = ancestorFragments;
    }

    /**
     * Passes the ancestor overlays followed by this overlay on as a new list; the ancestor list
     * itself is not changed.
     */
    public void showOverlay() {
        if (ancestorFragments == null){
            ancestorFragments = new ArrayList<>();
        }
        List<Fragment> overlayFragments = new ArrayList<>(ancestorFragments.size() + 1);
        overlayFragments.addAll(ancestorFragments);
        overlayFragments.add(this);
        if (getNavigationProvider() != null) {
            getNavigationProvider().setOverlayStack(overlayFragments);
        }
    }

    public void showChildOverlay(OverlayFragment childOverlayFragment) {
        if (ancestorFragments == null){
            ancestorFragments = new ArrayList<>();
        }
        // The child gets its own copy, so appending this overlay does not change this overlay's
        // list.
        childOverlayFragment.ancestorFragments = new ArrayList<>(ancestorFragments);
        childOverlayFragment.ancestorFragments.add(this);
        if (getNavigationProvider() != null) {
            getNavigationProvider().displayOverlay(childOverlayFragment, false);
        }
    }

    /**
     * Dismiss
     */
    protected void dismissOverlay() {
        if (getNavigationProvider() != null){
            // Root overlays go back through the provider's getBackPreviousOverlay; all others are
            // removed without animation. isRootOverlay is false unless a subclass overrides it.
            if(isRootOverlay()) {
                getNavigationProvider().getBackPreviousOverlay();
            } else {
                getNavigationProvider().removeOverlay(this, false);
            }
        }
    }

    /**
     * Dismiss with animation
     */
    protected void dismissWithAnimation(FragmentHelper.AnimationType animationType) {
        if (getNavigationProvider() != null){
            getNavigationProvider().removeOverlayWithAnimation(this, animationType);
        }
    }

    /**
     * Uses the analytics screen name if one is given; otherwise derives a name from the class. For
     * example, com.x.LoginOverlayFragment_ splits to LoginOverlayFragment_, then dropping every
     * "Fragment_", "Overlay" and "Screen" leaves Login.
     */
    public String getGoogleTagName() {
        String name = null;
        if(!TextUtils.isEmpty(getAnalyticsScreenName())) {
            name = getAnalyticsScreenName();
        } else {
            String[] split = classCanonicalName.split("\\.");
            if (split != null && split.length > 0) {
                name = split[split.length - 1];
                name = name.replace("Fragment_", "").replace("Overlay", "").replace("Screen", "");
            }
        }
        return name;
    }

    public OverlayFragment getAncestor() {
        // The last entry is the direct parent, because showChildOverlay appends the parent last;
        // returns null when there are no ancestors.
        return (ancestorFragments != null && ancestorFragments.size() > 0) ? ancestorFragments.get(ancestorFragments.size() - 1) : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        String googleTagName = getGoogleTagName();
        // isTrackingEnabled defaults to false, so a subclass must enable it for the tag to be
        // sent.
        if (isTrackingEnabled() && getBrivivelTagManager() != null && googleTagName != null) {
            getBrivivelTagManager().sendTag("openScreen", BrivivelTagManager.Tag.builder().screenName(googleTagName).build());
        }
        if (getView() != null) {
            getView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    protected void closeOverlay(boolean animate) {
        if (getNavigationProvider() != null) {
            getNavigationProvider().removeOverlay(this, animate);
        }
    }

    @Override
    protected boolean isAppSeeTrackingDisabled() {
        return true;
    }

    @Override
    public boolean allowsTouchThrough() {
        return false;
    }

    public boolean isRootOverlay() {
        return false;
    }

    public boolean isDismissable() {
        return true;
    }

    public String getAnalyticsScreenName() { return null; }

    protected boolean isTrackingEnabled() { return false; }

}
