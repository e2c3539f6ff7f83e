/*
 * Logs analyzer-loop failures and returns false for analyzer errors and true for result errors.
 */
package camera

import android.util.Log
import com.stripe.android.camera.framework.AnalyzerLoopErrorListener

class CameraErrorHandler : AnalyzerLoopErrorListener {
  override fun a(t: Throwable): Boolean {
    Log.e(tag, "Error executing analyzer", t)
    return false
  }

  override fun b(t: Throwable): Boolean {
    Log.e(tag, "Error executing result", t)
    return true
  }

  private companion object {
    /**
     * The tag comes from StateHolder, not this class, so these logs carry that name.
     */
    private val tag = StateHolder::class.java.simpleName
  }
}
