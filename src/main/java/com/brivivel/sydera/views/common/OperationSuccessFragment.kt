/*
 * A success dialog that closes itself two seconds after its view is created, after first notifying
 * an optional close listener. newInstance puts the title and a design flag into the arguments.
 * onCreateView reads them, sets the label text and, when the flag is true, swaps in a different
 * icon and a leading drawable. onViewCreated starts a timer on the main thread and keeps it in a
 * CompositeDisposable. onDestroyView clears that timer and drops the listener, so a view destroyed
 * before two seconds neither calls onClose nor dismisses. withCloseListener returns the fragment,
 * so it can be chained straight after newInstance.
 */
package com.brivivel.sydera.views.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import com.brivivel.sydera.views.common.component.SCTextView
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class OperationSuccessFragment : BaseDialogFragment() {

    /**
     * This holds the auto-close timer so it can be cancelled together with the view.
     */
    private val disposables = CompositeDisposable()

    var title: String? = null

    /**
     * The listener is kept outside the arguments, so it has to be set again on every new instance.
     */
    private var closeListener: OnCloseListener? = null

    var textLabel: SCTextView? = null
    var icon: ImageView? = null

    companion object {
        /**
         * A null title is still stored under its key, so onCreateView sets title to null and the
         * layout's own text is kept.
         */
        fun newInstance(title: String?, newJpDesign: Boolean = false) =
            OperationSuccessFragment().apply {
                arguments = bundleOf("title" to title, "new_jp_design" to newJpDesign)
            }
    }

    fun withCloseListener(listener: OnCloseListener?): OperationSuccessFragment {
        closeListener = listener
        return this
    }

    /**
     * Because this is a fun interface, callers can pass a lambda such as withCloseListener { ...
     * }.
     */
    fun interface OnCloseListener {
        fun onClose()
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is ignored, and this fragment inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_operation_success, container, false)
        textLabel = view.findViewById(R.id.textLabel)
        icon = view.findViewById(R.id.icon)
        arguments?.let {
            if (it.containsKey("title")) {
                title = it.getString("title")
            }
            if (it.containsKey("new_jp_design")
                && it.getBoolean("new_jp_design")
            ) {
                icon?.setImageResource(R.drawable.ic_checkmark_big)
                // The arguments are left, top, right and bottom, and 0 means no drawable, so the
                // circle appears only to the left of the text.
                textLabel?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle, 0, 0, 0)
            }
        }
        // For example, newInstance("Saved") shows "Saved", while newInstance(null) leaves the
        // label as the layout defines it.
        if (title != null) {
            textLabel?.text = title
        }
        return view
    }

    override fun onDestroyView() {
        // clear, not dispose, keeps the composite usable if the view is created again later.
        disposables.clear()
        closeListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes the dialog automatically two seconds after it is shown.
        disposables.add(
            Completable.timer(2L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    notifyCloseAndDismiss()
                }
        )
    }

    /**
     * The listener runs first, and dismissDialog follows.
     */
    private fun notifyCloseAndDismiss() {
        closeListener?.onClose()
        this.dismissDialog()
    }
}
