/*
 * Actions a tutorial page can trigger: continue, skip, or jump to a tab.
 */
package com.brivivel.sydera.views.tutorial

interface IOnNextListener {

    fun onNext()

    fun openTicketsTab()

    fun skipTutorial()

    fun openJourneyPlannerTab()
}
