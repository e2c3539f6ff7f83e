package com.brivivel.sydera.views.picker.search

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.PresenterFactoryBaseContext

/**
 * Builds the presenter of the favourites editing screen from the application, which the presenter needs to inject its
 * own dependencies.
 */
class FavouriteEditingPresenterFactory(private val application: SCApplication) :
        PresenterFactoryBaseContext<FavouriteEditingPresenter>(application) {

    override fun createPresenter(): FavouriteEditingPresenter = FavouriteEditingPresenter(application)

    override val presenterClass: Class<FavouriteEditingPresenter> = FavouriteEditingPresenter::class.java
}
