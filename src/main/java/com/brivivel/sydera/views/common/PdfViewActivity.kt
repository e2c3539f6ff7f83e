/*
 * A screen that displays a document whose URL and title come from navigation arguments. It chooses
 * how to load by the URL ending: PDFs go to PdfRendererView, .jpg images go through Glide into an
 * ImageView, and any other URL opens an advisory dialog right away. Either loader hides the
 * progress bar when loading succeeds. A failed PDF load and a failed image load both open the same
 * advisory dialog. The OK button of that dialog finishes the activity, so any unsupported or
 * broken document ends the screen. The toolbar shows the given title, or a terms-and-conditions
 * string when the title is empty.
 */
package com.brivivel.sydera.views.common

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.rajat.pdfviewer.PdfRendererView
import com.brivivel.sydera.R
import com.brivivel.sydera.databinding.ActivityPdfViewBinding
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.gone
import com.brivivel.sydera.views.base.SCActivity

class PdfViewActivity : SCActivity() {

    private val navArgs: PdfViewActivityArgs by navArgs()

    private lateinit var binding: ActivityPdfViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so injected members are set before the base
        // onCreate runs.
        getActivityComponent().inject(this)

        super.onCreate(savedInstanceState)

        // binding is lateinit and is assigned here, before setUpToolbar and the loaders use it.
        binding = ActivityPdfViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBar.applyWindowInsets(binding.root, true)

        val url = navArgs.pdfUrl
        val title = navArgs.title

        // An empty title, such as "", falls back to the term_and_condition string.
        if (title.isNotEmpty()) {
            setUpToolbar(title = title)
        } else {
            setUpToolbar(title = getString(R.string.term_and_condition))
        }

        // Only PDF and JPEG documents can be displayed; anything else shows the advisory dialog.
        if (url.endsWith(".pdf")) {
            // The endsWith checks are case-sensitive and look at the whole URL, so "a.PDF",
            // "a.jpeg" or "a.pdf?v=1" all lead to the advisory dialog.
            loadPdf(url = url)
        } else if (url.endsWith(".jpg")) {
            loadImage(url = url)
        } else {
            showAdvisoryDialog()
        }
    }

    private fun setUpToolbar(title: String) {
        binding.toolbarBinding.apply {
            subtitleText.text = title
            // This calls the superclass's onBackPressed directly, which skips any override in this
            // class.
            backButton.setOnClickListener { super@PdfViewActivity.onBackPressed() }
            // The basket controls and the main title are hidden, leaving the subtitle to show the
            // document title.
            basketCount.gone()
            basketButton.gone()
            toolbarTitle.gone()
        }
    }

    private fun loadPdf(url: String) {
        // Passing lifecycleScope and lifecycle ties PDF loading to this activity's lifecycle.
        binding.pdfRendererView.initWithUrl(
            url,
            lifecycleCoroutineScope = lifecycleScope,
            lifecycle = lifecycle
        )
        binding.pdfRendererView.statusListener = object : PdfRendererView.StatusCallBack {
            override fun onPdfLoadSuccess(absolutePath: String) {
                super.onPdfLoadSuccess(absolutePath)
                binding.progressBar.gone()
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                binding.progressBar.gone()
                // On a PDF error, the progress bar is hidden before the dialog appears.
                showAdvisoryDialog()
            }

        }
    }

    private fun loadImage(url: String) {
        Glide.with(this)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.progressBar.gone()
                    // Returning false lets Glide place the drawable into pageImage itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    showAdvisoryDialog()
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target.
                    return false
                }
            })
            .into(binding.pageImage)
    }

    private fun showAdvisoryDialog() {
        val advisoryDialog = OneActionBtnAndImageAdvisoryFragment.newInstance(
            title = getString(R.string.advisory_unsupported_detail_title),
            description = getString(R.string.advisory_unsupported_detail),
            iconResId = R.drawable.ic_billions,
            btnText = getString(R.string.settings_button_label_ok),
        )
        // The lambda receives the dialog: it finishes this activity first and then dismisses the
        // dialog.
        advisoryDialog.setBtnOnClickListener {
            super.finish()
            it.dismissDialog()
        }
        advisoryDialog.showDialog(supportFragmentManager, "OneActionBtnAndImageAdvisoryFragment")
    }
}
