/*
 * Lets the user pick an educational establishment from a searchable list and returns the chosen
 * name to the calling screen. The activity is the view for UniversitySearchPresenter. onStart
 * installs the adapter and a text listener, then asks the presenter to load the list. The
 * presenter answers through setUpSearchList, both for the full list and for each filtered query.
 * Tapping a row ends the activity with that name as its result.
 */
package com.brivivel.sydera.views.account.educationalestablishment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.ActivityUniversitySearchBinding
import com.brivivel.sydera.logic.mvp.BasePresenterActivity
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.model.tickets.university.University
import com.brivivel.sydera.utils.applyWindowInsets
import com.brivivel.sydera.utils.viewbinding.ActivityViewBindingDelegate

class EducationalEstablishmentSearchActivity :
    BasePresenterActivity<UniversitySearchPresenter, UniversitySearchView, EmptyViewState>(R.layout.activity_university_search),
    UniversitySearchView {

    private val binding by ActivityViewBindingDelegate(ActivityUniversitySearchBinding::inflate)

    override val presenterFactory: PresenterFactory<UniversitySearchPresenter> get() = UniversitySearchPresenterFactory(SCApplication.getInstance())

    override fun onPresenterReady(presenter: UniversitySearchPresenter) {
      //nothing to do
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
        setContentView(binding.root)
        binding.root.applyWindowInsets(binding.root, true, true)
    }

    override fun onStart() {
        super.onStart()
        binding.apply {
            toolbar.titleText.setText(R.string.tag_line_delays_indicator_title_university)
            toolbar.backButton.setOnClickListener { onBackPressed() }
            // The adapter reports taps to setSearchResult, and setUpSearchList later casts back to
            // this adapter type, so installing a different adapter type here would break that
            // cast.
            resultsList.adapter = UniversitySearchAdapter(::setSearchResult)
            resultsList.layoutManager = LinearLayoutManager(this@EducationalEstablishmentSearchActivity)
            educationalEstablishmentEditField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                // Every keystroke sends the whole current text to the presenter, which filters its
                // cached list; clearing the field sends an empty string, which restores the full
                // list.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        presenter.filterUniversities(it.toString())
                    }
                }
            })
        }

        // Loading starts only after the adapter is installed above, because the result is
        // delivered to setUpSearchList, which reads that adapter.
        presenter.getUniversities()
    }

    override fun setUpSearchList(universities: List<University>) {
        val adapter = binding.resultsList.adapter as UniversitySearchAdapter
        adapter.items = universities
    }

    private fun setSearchResult(university: University) {
        val data = Intent()
        data.putExtra(EDUCATION_SEARCH_EXTRA, university.name)
        // The result code is the custom constant rather than a standard result code, so the caller
        // has to check for this code before it reads the extra.
        setResult(EDUCATION_SEARCH_RESPONSE_CODE, data)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The safe cast and the null-safe call mean that if no input service is returned, the
        // keyboard step is skipped and the activity still finishes.
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        finish()
    }

    companion object {
        const val EDUCATION_SEARCH_EXTRA = "education_search_extra"
        const val EDUCATION_SEARCH_RESPONSE_CODE = 10001
    }
}
