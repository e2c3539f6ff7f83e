/*
 * Fetches the mobile pages feed and shows the one page a subclass selects. onCreate injects the
 * repository, and onCreateView inflates a layout that holds textPanel. A subclass then calls
 * getMobilePagesFeed, whose main-thread result goes to setUpView, which looks up the entry for
 * getPageID and replaces the panel's contents with a single MobilePagesFeedSingleView.
 */
package com.brivivel.sydera.views.mobilepagesfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.R
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.model.secureapi.MobilePagesFeedResponse
import com.brivivel.sydera.views.base.BaseFragmentWithTopBar
import com.brivivel.sydera.views.common.component.SCTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

abstract class MobilePagesFeedBaseFragment : BaseFragmentWithTopBar {

    /**
     * Set in onCreateView and null before it; every use goes through a safe call, so setUpView
     * changes nothing on screen while it is null.
     */
    protected var textPanel: LinearLayout? = null
    protected var backButton: ImageView? = null
    protected var basketButton: ImageView? = null
    protected var toolbarTitle: SCTextView? = null
    protected var basketCount: SCTextView? = null

    @Inject
    lateinit var secureApiServiceRepository: SecureApiServiceRepository

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        super.onCreateView(inflater, group, bundle)

        // The view from super.onCreateView is not returned; this layout becomes the fragment's
        // view and must contain R.id.textPanel for content to appear.
        val view = inflater.inflate(R.layout.fragment_single_content, group, false)
        textPanel = view.findViewById(R.id.textPanel)

        return view
    }

    protected fun getMobilePagesFeed() {
        // Loaded on a background scheduler, delivered on the main thread
        val disposable = secureApiServiceRepository.getMobilePagesFeedURL()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response != null) {
                        // A null response is ignored, so the panel keeps whatever it already
                        // shows.
                        setUpView(response)
                    }
                },
                { throwable -> CrashlyticsLogger.logError("error on loading faqContent", throwable) }
            )

        // The subscription is handed to the base class through addDisposable instead of being kept
        // in this class.
        addDisposable(disposable)
    }

    protected open fun setUpView(mobilePagesFeedResponse: MobilePagesFeedResponse) {
        // A null page ID skips the lookup, and a missing entry leaves the panel untouched rather
        // than cleared.
        val pageObject = getPageID()?.let { pageID ->
            mobilePagesFeedResponse.getObjectWithId(pageID)
        }

         pageObject?.let { faqContent ->
             textPanel?.removeAllViews()
            val view = MobilePagesFeedSingleView.create(context)
            view.bind(faqContent)

             textPanel?.addView(view)
        }
    }

    abstract fun getPageID(): String?



    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection runs after super.onCreate, so secureApiServiceRepository must not be used before
        // this point.
        createFragmentComponents().inject(this)
    }
}
