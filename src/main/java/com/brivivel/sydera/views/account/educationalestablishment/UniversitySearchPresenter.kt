/*
 * Loads the university list, keeps it, and sends filtered copies of it to UniversitySearchView.
 * getUniversities must complete before filterUniversities has anything to filter, so until then
 * any query yields an empty list.
 */
package com.brivivel.sydera.views.account.educationalestablishment

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.tickets.GetUniversitiesUseCase
import com.brivivel.sydera.model.tickets.university.University
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UniversitySearchPresenter(application: SCApplication) :
    BasePresenter<UniversitySearchView, EmptyViewState>() {

    @Inject lateinit var getUniversitiesUseCase: GetUniversitiesUseCase

    private var universities = listOf<University>()

    companion object {
        val OTHER_OPTION = University(0, "Other")
    }

    init {
        application.appComponents.inject(this)
    }

    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    fun getUniversities() {
        compositeDisposable.add(getUniversitiesUseCase.execute()
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The loaded list is changed to end with the Other entry, which filtering never
                // removes, so the user can always pick it.
                it.add(OTHER_OPTION)
                universities = it
                view.setUpSearchList(universities)
            }, { it.printStackTrace() })
        )
    }

    fun filterUniversities(query: String) {
        val filteredUniversities = if(query.isNotEmpty())
            // Matching is a case-insensitive substring test; for example, the query "tech" over
            // [Tech Institute, Oxford, Other] gives [Tech Institute, Other].
            universities.filter { it.name.contains(query, true) || it == OTHER_OPTION }
        else
            universities

        view.setUpSearchList(filteredUniversities)
    }
}
