package com.brivivel.sydera.views.home.favourites

import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.favourites.FavouritesManager
import com.brivivel.sydera.logic.favourites.FavouritesManagerImpl
import com.brivivel.sydera.views.account.signin.LoginPresenter
import com.brivivel.sydera.views.account.signin.SignedIn
import io.reactivex.disposables.Disposable

/** Sign-in for the favourites tests: its favourites sync replaces the phone's favourites with the account's. */
object SyncedSignIn {
    /** Signs in and waits for the sync sign-in starts to end. */
    fun signIn(app: SCApplication) {
        val login = LoginPresenter(app)
        SignedIn.signIn(login)
        awaitSync(login.favouritesManager)
    }

    /** Runs the main looper until the manager's favourites sync has ended. */
    fun awaitSync(manager: FavouritesManager) {
        val sync = FavouritesManagerImpl::class.java.getDeclaredField("syncDisposable").apply { isAccessible = true }
        SignedIn.await { (sync.get(manager) as Disposable?)?.isDisposed == true }
    }
}
