/*
 * Adapts an ActivityResultCallback of any output type to a plain function that takes an
 * ActivityResult.
 */
package com.brivivel.sydera.navigation

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultLauncherCallback<O>(
    private val function: (result: ActivityResult) -> Unit
) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        // The cast throws ClassCastException unless the launcher's output is an ActivityResult.
        handleResult(result as ActivityResult)
    }

    fun handleResult(result: ActivityResult) {
        function.invoke(result)
    }

}
