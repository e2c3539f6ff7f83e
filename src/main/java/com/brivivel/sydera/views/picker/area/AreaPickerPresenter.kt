/*
 * Finds the areas to offer from locally stored operator data and passes them to the view, falling
 * back to a server refresh when nothing is stored. loadAreas reads operator codes from a JSON
 * file, then merges each operator's area map off the main thread. An empty merge triggers a fetch
 * from the API that, on success, restarts loadAreas. Errors from either background step are only
 * logged, and the view is not told.
 */
package com.brivivel.sydera.views.picker.area

import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.DatabaseProvider
import com.brivivel.sydera.logic.SecureApiServiceRepository
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AreaPickerPresenter(private val application: SCApplication) :
    BasePresenter<AreaPickerView, EmptyViewState>() {

    @Inject
    lateinit var databaseManager: DatabaseProvider

    @Inject
    lateinit var apiService: SecureApiServiceRepository

    /**
     * The constructor injects the two lateinit fields, so they are set before any load method
     * runs.
     */
    init {
        application.appComponents.inject(this)
    }

    fun loadAreas() {
        getOpcoCodes()
    }

    private fun getOpcoCodes() {
        val opcoFeed = databaseManager.getOpcoFromJsonFile()
        // A missing feed or missing values ends the load silently; only an empty code set produces
        // a message.
        if(opcoFeed != null && opcoFeed.values != null){
            val opcoCodes = opcoFeed.values.toSet()
            if(opcoCodes.isNotEmpty()){
                fetchAreasByOpcoCodes(opcoCodes)
            }else{
                //report no opco codes
                view.showMessage("no opco codes for list !")
            }
        }
    }

    private fun fetchAreasByOpcoCodes(opcoCodes: Set<String>) {
        // Maps are merged with putAll in the order their values are iterated, so when two
        // operators share an area name the code merged later wins.
        compositeDisposable.add(
            // Area names mapped to area codes, over every operator whose code is in the set.
            Single.fromCallable { HashMap<String, String>().apply { databaseManager.getOpcoAreaMap(opcoCodes).values.forEach { putAll(it) } } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        if(result.isNotEmpty()){
                            view.showAreas(result)
                        }else{
                            getOpcoFromServer()
                        }
                    },
                    { error -> CrashlyticsLogger.logException(error) }
                )
        )
    }

    private fun getOpcoFromServer(){
        compositeDisposable.add(
            Single.fromCallable { apiService.getOpcofeed() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { success -> if(success) loadAreas() },
                    { error -> CrashlyticsLogger.logException(error) }
                )
        )
    }

    override fun createInitialViewState(): EmptyViewState = EmptyViewState()
}
