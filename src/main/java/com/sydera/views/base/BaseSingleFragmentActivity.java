package com.sydera.views.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.sydera.R;
import com.sydera.utils.ActionBarUtils;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.ViewUtils;
import com.sydera.views.common.SCActivity;

import java.util.List;

import org.a.a.a.c;

/**
 * Hosts one main fragment in fragmentContainer and at most one tracked overlay in
 * overlayContainer.
 */
public abstract class BaseSingleFragmentActivity extends SCActivity implements NavigationProvider {

    protected SerializableFragmentBuilder fragmentBuilder;

    protected ViewGroup overlayView;

    protected ViewGroup mainView;

    protected ViewGroup focusView;

    /**
     * Not set when fragmentBuilder is null on a fresh start; updateActionBar would then throw.
     */
    protected BaseFragmentWithTopBar currentFragment;

    protected OverlayFragment currentOverlay;

    /**
     * Sets up the content of the activity.
     */
    protected abstract void setupContent();

    protected void ensureContent(){
        setupContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // if savedInstanceState is null we are at the start of the activity

        if (savedInstanceState == null){
            if (fragmentBuilder != null) {
                currentFragment = fragmentBuilder.build();
                currentFragment.setNavigationProvider(this);
                FragmentHelper.replaceFragment(currentFragment, R.id.fragmentContainer, this.getSupportFragmentManager());
            }
        } else {
            // The cast throws ClassCastException if the container holds some other kind of
            // fragment.
            currentFragment = (BaseFragmentWithTopBar) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (currentFragment != null) {
                currentFragment.setNavigationProvider(this);
            }
        }
    }

    @Override
    public void transitToFragment(BaseFragmentWithTopBar fragment){
        // Fragment transactions are skipped while finishing. Here, and in the other guards below,
        // a null fragment is only logged and ignored.
        if (isFinishing()) {
            if (fragment != null && fragment.getClass() != null) {
                Log.e(logTag, "transitToFragment1: we can't change fragment:" + fragment.getClass().getName());
            }
            return;
        }
        currentFragment = fragment;
        fragment.setNavigationProvider(this);
        FragmentHelper.replaceFragment(fragment, R.id.fragmentContainer, this.getSupportFragmentManager());
    }

    @Override
    public void updateActionBar() {
        // Throws NullPointerException if currentFragment is null.
        ActionBarUtils.setUpActionBarForFragment(getSupportActionBar(), currentFragment, currentFragment.isTitleVisible());
    }

    @Override
    public void transitToFragmentBuilder(c<?, ? extends BaseFragmentWithTopBar> ttsFragmentBuilder) {
        BaseFragmentWithTopBar fragment = ttsFragmentBuilder.b();
        fragment.setNavigationProvider(this);
        transitToFragment(fragment);
    }

    @Override
    public void displayOverlay(OverlayFragment fragment, boolean addToBackStack) {
        // This guard also checks isDestroyed; the animated and remove variants check only
        // isFinishing.
        if (isFinishing() || isDestroyed()) {
            if (fragment != null && fragment.getClass() != null) {
                Log.e(logTag, "displayOverlayFragment1: we can't change fragment:" + fragment.getClass().getName());
            }
            return;
        }
        fragment.setNavigationProvider(this);
        currentOverlay = fragment;
        FragmentHelper.replaceFragment(fragment, R.id.overlayContainer, this.getSupportFragmentManager(), "OVERLAY_FRAGMENT", addToBackStack, false);
        // Hides the main UI from accessibility and moves focus to focusView while the overlay is
        // shown.
        setMainUIVisibility(View.INVISIBLE);
    }

    @Override
    public void displayOverlayWithAnimation(OverlayFragment fragment, FragmentHelper.AnimationType animationType) {
        if (isFinishing()) {
            if (fragment != null && fragment.getClass() != null) {
                Log.e(logTag, "displayOverlayFragment2: we can't change fragment:" + fragment.getClass().getName());
            }
            return;
        }
        fragment.setNavigationProvider(this);
        currentOverlay = fragment;
        FragmentHelper.replaceFragmentWithAnimation(fragment, R.id.overlayContainer, this.getSupportFragmentManager(), "OVERLAY_FRAGMENT", true, animationType, false);
        setMainUIVisibility(View.INVISIBLE);
        ViewUtils.fadeIn(overlayView);
    }

    @Override
    public void removeOverlay(OverlayFragment fragment, boolean immediate) {
        if (isFinishing()) {
            if (fragment != null && fragment.getClass() != null) {
                Log.e(logTag, "removeOverlay1: we can't change fragment:" + fragment.getClass().getName());
            }
            return;
        }
        currentOverlay = null;
        FragmentHelper.removeFragment(fragment, getSupportFragmentManager(), immediate);
        setMainUIVisibility(View.VISIBLE);
    }

    @Override
    public void removeOverlayWithAnimation(OverlayFragment fragment, FragmentHelper.AnimationType animationType) {
        if (isFinishing()) {
            if (fragment != null && fragment.getClass() != null) {
                Log.e(logTag, "removeOverlay2: we can't change fragment:" + fragment.getClass().getName());
            }
            return;
        }
        // The fade starts before the fragment is removed so the overlay animates out.
        ViewUtils.fadeOut(overlayView);
        currentOverlay = null;
        FragmentHelper.removeFragmentWithAnimation(fragment, getSupportFragmentManager(), true, animationType);
        setMainUIVisibility(View.VISIBLE);
    }

    @Override
    public void openTabForResult(int destination) {
        // Both open methods launch TabActivity_ with request code 666; openTab ignores payload.
        TabActivity_.intent(this).destination(destination).a(666);
    }

    @Override
    public void openTab(int destination, Object payload) {
        TabActivity_.intent(this).destination(destination).a(666);
    }

    @Override
    public void getBackPreviousOverlay() {
        // Goes straight to the activity's back handling, so this class's onBackPressed, and with
        // it the currentFragment update, is skipped.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        try {
            // When there is nothing left to pop, the activity finishes. Otherwise currentFragment
            // is re-read, because popping may have changed it.
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                supportFinishAfterTransition();
            }
            else{
                currentFragment = (BaseFragmentWithTopBar) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                updateActionBar();
            }
        }
        catch (IllegalStateException ex){
            Log.e(logTag, "onBackPressed: IllegalStateException", ex);
        }
    }

    @Override
    public void setOverlayStack(List<Fragment> fragments) {
        // Clears the tracked overlay before removing the given fragments.
        currentOverlay = null;
        FragmentHelper.removeFragments(fragments, getSupportFragmentManager());
    }

    /**
     * Any value other than VISIBLE is treated as hidden. mainView and focusView must be set before
     * an overlay is shown.
     */
    protected void setMainUIVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            mainView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            mainView.setFocusable(true);
        } else {
            mainView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            focusView.requestFocus();
            focusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
