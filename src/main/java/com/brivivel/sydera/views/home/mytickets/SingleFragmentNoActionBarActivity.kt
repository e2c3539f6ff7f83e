/*
 * Hosts one fragment in a layout without an action bar and sends back presses through the base
 * class's overlay and content fragments.
 */
package com.brivivel.sydera.views.home.mytickets

import android.os.Bundle
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseSingleFragmentActivity

class SingleFragmentNoActionBarActivity : BaseSingleFragmentActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_single_fragment_no_actionbar)
    }

    override fun onBackPressed() {
        // A showing overlay always closes on back, and the content fragment can block leaving by
        // returning false from shouldGoBack.
        if (overlayFragment != null && overlayFragment?.isOverlayShowing() == true) {
            overlayFragment?.beforeBackPressed()
            super.onBackPressed()
        } else if (contentFragment != null) {
            contentFragment?.beforeBackPressed()
            if (contentFragment?.shouldGoBack() == true) super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }
}
