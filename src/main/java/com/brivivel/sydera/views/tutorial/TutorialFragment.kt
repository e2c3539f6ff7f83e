/*
 * Tutorial host fragment that reads its binding property before handing view setup to the base
 * class.
 */
package com.brivivel.sydera.views.tutorial

import android.os.Bundle
import android.view.View

class TutorialFragment : BaseTutorialFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding
        super.onViewCreated(view, savedInstanceState)
    }
}
