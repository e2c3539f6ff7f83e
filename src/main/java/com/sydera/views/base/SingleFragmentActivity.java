/*
 * Adds a toolbar to the single-fragment activity: setupContent installs it as the support action
 * bar, goBack routes through onBackPressed, and the toolbar's accessibility follows the main UI's
 * visibility.
 */
package com.sydera.views.base;

import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Single fragment activity that uses its toolbar as the support action bar.
 */
public class SingleFragmentActivity extends SingleFragmentNoActionBarActivity {

    protected Toolbar toolbar;


    @Override
    protected void setupContent() {
        // toolbar is assigned only during view binding in SingleFragmentActivity_, so it is null
        // before that point.
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        afterStart();
    }

    protected void goBack() {
        onBackPressed();
    }

    protected void handleResultCode(int resultCode) {
        // Pass result code 1003 on to the caller
        if (resultCode == 1003) {
            setResult(1003);
        }
    }

    @Override
    protected void setMainUIVisibility(int visibility) {
        super.setMainUIVisibility(visibility);
        if (visibility == View.VISIBLE) {
            toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            // For INVISIBLE or GONE, the toolbar and all its children are hidden from
            // accessibility services.
            toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }
}
