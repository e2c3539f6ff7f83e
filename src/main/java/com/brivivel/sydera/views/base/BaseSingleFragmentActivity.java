/*
 * Hosts one main fragment at a time in R.id.fragmentContainer and tracks it in currentFragment, so
 * the action bar can be set up for whichever fragment is on top. transitToFragment records the
 * fragment, makes this activity its navigation provider and hands the replace to FragmentHelper. A
 * back press pops the fragment back stack and re-reads the container, or finishes the activity
 * when there is nothing to pop. On recreation, onCreate recovers the fragment from the container
 * and re-attaches this activity as its provider. Subclasses supply setupContent.
 */
package com.brivivel.sydera.views.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;

import com.brivivel.sydera.R;
import com.brivivel.sydera.utils.ActionBarUtils;

import java.util.List;

import kotlin.Unit;

public abstract class BaseSingleFragmentActivity extends SCActivity implements NavigationProvider {

    protected ViewGroup overlayView;

    protected ViewGroup mainView;

    protected ViewGroup focusView;

    /**
     * Not set on a fresh start until a fragment is shown; updateActionBar would then throw.
     */
    protected BaseFragmentWithTopBar currentFragment;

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

        if (savedInstanceState != null){
            // The cast assumes any fragment in the container is a BaseFragmentWithTopBar. Setting
            // the provider again makes the restored fragment's navigation calls reach this new
            // activity instance.
            currentFragment = (BaseFragmentWithTopBar) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (currentFragment != null) {
                currentFragment.setNavigationProvider(this);
            }
        }
    }

    public void transitToFragment(BaseFragmentWithTopBar fragment){
        // While finishing, the fragment is neither recorded nor committed. The class name is
        // logged only when a fragment was given.
        if (isFinishing()) {
            if (fragment != null && fragment.getClass() != null) {
                Log.e(logTag, "transitToFragment1: we can't change fragment:" + fragment.getClass().getName());
            }
            return;
        }
        // currentFragment is set before the replace so that updateActionBar, which reads it,
        // already sees the new fragment.
        currentFragment = fragment;
        fragment.setNavigationProvider(this);
        FragmentHelper.replaceMainFragment(fragment, R.id.fragmentContainer, this.getSupportFragmentManager());
    }

    public void updateActionBar() {
        ActionBarUtils.INSTANCE.setUpActionBarForFragment(getSupportActionBar(), currentFragment, currentFragment.isTitleVisible());
    }

    @Override
    public Unit getBackPreviousOverlay() {
        // Calls the superclass back handling directly, which skips this class's override and its
        // currentFragment refresh. The method returns Unit.INSTANCE because the interface method
        // returns a Kotlin Unit.
        super.onBackPressed();
        return Unit.INSTANCE;
    }

    @Override
    public void onBackPressed() {
        try {
            // popBackStackImmediate returns false when the stack is empty, and then the activity
            // finishes. Otherwise the fragment now in the container becomes current before the
            // action bar is redrawn.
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

    public void setOverlayStack(List<Fragment> fragments) {
        // Hands the given fragments to FragmentHelper.removeFragments.
        FragmentHelper.removeFragments(fragments, getSupportFragmentManager());
    }

    protected void setMainUIVisibility(int visibility) {
        // When visible, the main view is exposed to accessibility and made focusable. Any other
        // value hides mainView and its whole subtree from accessibility and moves focus to
        // focusView, announcing it; both views must already be set.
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
