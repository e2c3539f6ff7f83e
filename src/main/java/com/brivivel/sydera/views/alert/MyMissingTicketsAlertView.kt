/*
 * A dismissible banner with three alternative sections, of which at most one is visible at a time.
 * Child views are inflated in onFinishInflate, so before that every layout reference is null and
 * showSection has no effect. The banner shows only if myMissingTicketsAlertManager is set and
 * canDisplayBanner() returns true. Tapping a section restarts TabActivity in a fresh task. Tapping
 * a close icon tells the manager the banner was dismissed and hides every section.
 */
package com.brivivel.sydera.views.alert

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.alerts.MyMissingTicketsAlertManager
import com.brivivel.sydera.views.base.NavigationProvider
import com.brivivel.sydera.views.home.TabActivity

class MyMissingTicketsAlertView : LinearLayout
{
    // Values accepted by showSection; any other number leaves all sections hidden.
    companion object {
        const val SECTION_FIRST     = 1
        const val SECTION_SECOND    = 2
        const val SECTION_THIRD     = 3
    }

    // Nullable because they are assigned only once the layout is inflated in onFinishInflate.
    private var firstImage: ImageView? = null
    private var secondImage: ImageView? = null
    private var thirdImage: ImageView? = null
    private var firstLayout: RelativeLayout? = null
    private var secondLayout: RelativeLayout? = null
    private var thirdLayout: RelativeLayout? = null

    // Guards against inflating the layout twice, which would add a duplicate set of children.
    private var inflated = false

    private var navigationProvider: NavigationProvider? = null

    // Must be set before showSection; while it is null the banner never appears.
    var myMissingTicketsAlertManager: MyMissingTicketsAlertManager? = null

    fun setNavigationProvider(navigationProvider: NavigationProvider?)
    {
        this.navigationProvider = navigationProvider
    }

    // Hides everything first, so switching sections never leaves two visible. For example,
    // showSection(2) with canDisplayBanner() true shows only rlSecond.
    fun showSection(section: Int)
    {
        hideAllSections()

        // The == true comparison treats a null manager the same as false.
        if (myMissingTicketsAlertManager?.canDisplayBanner() == true)
        {
            if (section == SECTION_FIRST) firstLayout?.visibility = VISIBLE
            else if (section == SECTION_SECOND) secondLayout?.visibility = VISIBLE
            else if (section == SECTION_THIRD) thirdLayout?.visibility = VISIBLE
        }
    }

    private fun hideAllSections()
    {
        firstLayout?.visibility = GONE
        secondLayout?.visibility = GONE
        thirdLayout?.visibility = GONE
    }

    private fun openTabActivity()
    {
        // All three sections open the same destination, using the intent from
        // TabActivity.getStartIntent with this fixed code.
        val destinationIntent = TabActivity.getStartIntent(context, 6005)
        // CLEAR_TASK together with NEW_TASK clears the existing task, so TabActivity starts as the
        // root of a new back stack.
        destinationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(destinationIntent)
    }

    // The manager is told first so it can record the dismissal; with a null manager the banner is
    // only hidden locally.
    private fun dismissAlert()
    {
        myMissingTicketsAlertManager?.dismissBanner()
        hideAllSections()
    }

    override fun onFinishInflate()
    {
        if (!inflated)
        {
            inflated = true

            // Passing this as the root attaches the layout's views directly as children of this
            // LinearLayout.
            View.inflate(context, R.layout.layout_my_missing_tickets_alert, this)

            firstLayout = findViewById(R.id.rlFirst)
            firstLayout?.setOnClickListener()
            {
                openTabActivity()
            }

            secondLayout = findViewById(R.id.rlSecond)
            secondLayout?.setOnClickListener()
            {
                openTabActivity()
            }

            thirdLayout = findViewById(R.id.rlThird)
            thirdLayout?.setOnClickListener()
            {
                openTabActivity()
            }

            // ivClose, ivClose2 and ivClose3 are the close buttons for the first, second and third
            // sections.
            firstImage = findViewById(R.id.ivClose)
            firstImage?.setOnClickListener()
            {
                dismissAlert()
            }

            secondImage = findViewById(R.id.ivClose2)
            secondImage?.setOnClickListener()
            {
                dismissAlert()
            }

            thirdImage = findViewById(R.id.ivClose3)
            thirdImage?.setOnClickListener()
            {
                dismissAlert()
            }
        }

        // super is called after setup, whether or not inflation ran this time.
        super.onFinishInflate()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
