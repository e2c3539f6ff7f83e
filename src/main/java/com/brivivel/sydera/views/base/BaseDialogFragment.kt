/*
 * Base dialog fragment that injects its dependencies on attach, through the application's activity
 * and fragment component factories. It sizes its window to full width, and to full height or
 * wrap-content height. isFullScreen drives both the style set in onCreate and the height chosen in
 * applyDialogLayout, so a subclass returning false gets a wrapped dialog. It also provides helpers
 * for delivering a result to a target fragment, hiding the keyboard and showing toasts.
 */
package com.brivivel.sydera.views.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.dagger.components.FragmentComponents
import com.brivivel.sydera.logic.BrivivelTagManager
import javax.inject.Inject

open class BaseDialogFragment : DialogFragment {

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    @Inject
    lateinit var brivivelTagManager: BrivivelTagManager

    /**
     * The window is sized here and again on every resume; when no dialog exists the sizing step is
     * skipped.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        applyDialogLayout()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        applyDialogLayout()
    }

    open fun dismissDialog(){
        dialog?.dismiss()
    }

    fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        show(fragmentManager, tag)
    }

    /**
     * When there is no target fragment the result is dropped, but the dialog is still dismissed.
     */
    fun setResultAndDismiss(code:Int, data:Intent?){
        targetFragment?.onActivityResult(targetRequestCode, code, data)
        dismissDialog()
    }

    protected fun hideKeyboard(vItem: View?){
        // Does nothing without a view or an attached activity. Exceptions are logged to
        // Crashlytics rather than thrown.
        if ((vItem != null) && (activity != null)){
            try{
                val imgr = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imgr.hideSoftInputFromWindow(vItem.windowToken, 0)
            }catch (e:Exception){
                CrashlyticsLogger.logException(e)
            }
        }
    }

    protected fun showToast(message: String?){
        try{
            // The application context lets the toast show even after the fragment detaches; a null
            // message shows an empty toast.
            val context = SCApplication.getInstance()
            Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
        }catch (e:Exception){
            // toast failures are ignored
        }
    }

    protected open val dismissInOnStop get() = true

    /**
     * requireActivity throws if the fragment is not attached, and the cast throws if the host is
     * not an SCActivity. A null result means injection is skipped.
     */
    protected open fun getFragmentComponents(): FragmentComponents? {
        val activity = requireActivity() as SCActivity
        val application = activity.application
        return if(application is SCApplication){
            val activityComponents = application.createActivityComponents(activity)
            return application.createFragmentComponents(activityComponents, this)
        }
        else null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If no components are returned, brivivelTagManager stays uninitialized and reading it
        // throws UninitializedPropertyAccessException.
        getFragmentComponents()?.apply {
            inject(this@BaseDialogFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect if called before the dialog is created, which is why it runs
        // in onCreate.
        if (isFullScreen()) setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    protected open fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Tinh chinh kich thuoc dialog
     */
    private fun applyDialogLayout() {
        dialog?.let { dlg ->
            dlg.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            dlg.window?.attributes?.height = if (isFullScreen()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back to the window is what applies the changed width and
            // height; editing the object alone does not update the window.
            dlg.window?.attributes = dlg.window?.attributes
            // A transparent window background removes the default dialog frame, so the layout's
            // own background shows instead.
            dlg.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }
}
