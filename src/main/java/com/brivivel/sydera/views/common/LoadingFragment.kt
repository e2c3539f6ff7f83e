/*
 * Shows a loading dialog that plays a frame animation built at runtime from numbered drawable
 * resources, optionally over a transparent window. newInstance stores the background choice in the
 * arguments. onCreateView reads that choice and clears the window background when it is false.
 * onViewCreated builds the animation once per fragment instance, attaches it as the logo view's
 * background and starts it, and onDestroyView stops playback.
 */
package com.brivivel.sydera.views.common

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.views.base.BaseDialogFragment
import java.util.Locale

class LoadingFragment : BaseDialogFragment() {
    private var logoView: ImageView? = null
    private var logoAnimation: AnimationDrawable? = null

    /**
     * False unless the arguments set it, so the default is a transparent background.
     */
    private var opaqueBackground = false

    /**
     * Each read builds a fresh AnimationDrawable and decodes every frame, which is why
     * onViewCreated keeps the result in logoAnimation.
     */
    private val logoAnimationDrawable: AnimationDrawable
        get() {
            val resources = requireActivity().resources
            val animation = AnimationDrawable()
            (22..75).forEach {
                val drawableName = String.format(Locale.UK, "sc_loader__000%02d", it)
                try {
                    // A missing name yields id 0, which makes getDrawable throw; the catch logs it
                    // and that frame is skipped.
                    val resourceID = resources.getIdentifier(drawableName, "drawable", context?.packageName)
                    val bitmap = (ContextCompat.getDrawable(requireActivity(), resourceID) as BitmapDrawable?)
                        ?.bitmap?.copy(Bitmap.Config.ARGB_4444, false)
                    if (bitmap != null) {
                        // When all frames load, the first shows for 1000 ms and the other 53 for
                        // 50 ms each, so one pass lasts 1000 + 53 × 50 = 3650 ms.
                        val duration = if (it == 22) 1000 else 50
                        animation.addFrame(BitmapDrawable(resources, bitmap), duration)
                    }
                } catch (e: Exception) {
                    CrashlyticsLogger.logError(e.message ?: "", e)
                }
            }
            return animation
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        //inflate layout
        val rootView: View = inflater.inflate(R.layout.fragment_loading, container, false)

        //subviews
        logoView = rootView.findViewById(R.id.logoView)

        //handle arguments
        arguments?.takeIf { it.containsKey(ARG_OPAQUE_BACKGROUND) }?.let {
            opaqueBackground = it.getBoolean(ARG_OPAQUE_BACKGROUND)
        }

        if (!opaqueBackground) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return rootView
    }

    override fun onDestroyView() {
        // This only stops playback; logoAnimation is kept, so a recreated view reuses the decoded
        // frames.
        if (logoAnimation?.isRunning == true) logoAnimation?.stop()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (logoAnimation == null) {
            logoAnimation = logoAnimationDrawable
        }
        logoView?.background = logoAnimation

        if (!opaqueBackground) {
            view.setBackgroundResource(R.color.sc_colour_transparent)
        }

        // read the background back as an AnimationDrawable
        logoAnimation = logoView?.background as? AnimationDrawable

        // start the animation
        logoAnimation?.start()
    }

    companion object {
        private const val ARG_OPAQUE_BACKGROUND = "opaqueBackground"

        /**
         * The flag goes into the arguments so a recreated fragment still reads it in onCreateView.
         */
        fun newInstance(opaqueBackground: Boolean): LoadingFragment =
            LoadingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_OPAQUE_BACKGROUND, opaqueBackground)
                }
            }
    }

}
