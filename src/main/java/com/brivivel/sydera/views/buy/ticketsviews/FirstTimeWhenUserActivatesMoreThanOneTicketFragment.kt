/*
 * A dialog fragment that shows a fixed layout and closes itself about a second after it resumes.
 * The close is posted to a Handler and withdrawn when the fragment pauses.
 */
package com.brivivel.sydera.views.buy.ticketsviews

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment

class FirstTimeWhenUserActivatesMoreThanOneTicketFragment : BaseDialogFragment() {

    companion object {
        var TAG = FirstTimeWhenUserActivatesMoreThanOneTicketFragment::class.java.simpleName

        fun newInstance() = FirstTimeWhenUserActivatesMoreThanOneTicketFragment()
    }

    private val dismissHandler by lazy { Handler() }
    private val dismissRunnable = Runnable { dismiss() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_first_time_activates_more_than_one_ticket,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // Calls dismiss() one second after onResume() runs; the Handler takes the current thread's looper.
        dismissHandler.postDelayed(dismissRunnable, 1000)
    }

    override fun onPause() {
        // A pause before the second is up cancels the close, and the next resume posts a fresh
        // one, which starts the full delay again.
        dismissHandler.removeCallbacks(dismissRunnable)
        super.onPause()
    }
}
