package com.sydera.views.base;

/**
 * Single fragment activity without an action bar.
 */
public class SingleFragmentNoActionBarActivity extends BaseSingleFragmentActivity {

    @Override
    public void onBackPressed() {
        // The open overlay, then the current fragment, get the back press first
        if (currentOverlay != null && currentOverlay.isDismissible()) {
            currentOverlay.onViewVisible();
            super.onBackPressed();
        } else if (currentFragment != null) {
            currentFragment.onViewVisible();
            // When this returns false the back press is consumed and the activity stays.
            if (currentFragment.shouldSendTags()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void setupContent() {
    }
}
