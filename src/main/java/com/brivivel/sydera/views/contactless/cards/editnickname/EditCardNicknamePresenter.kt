/*
 * Runs the edit-nickname screen's two actions, removing or changing a card's nickname. Each action
 * reads the customer UUID, shows loading, disposes and then runs its use case with a
 * DisposableSingleObserver, and reports back only through postToView. On success loading is hidden
 * and the screen is closed. On error loading is hidden, the error is logged, and the nickname
 * error is shown. The use cases are injected at construction and disposed again on unbind.
 */
package com.brivivel.sydera.views.contactless.cards.editnickname

import io.reactivex.observers.DisposableSingleObserver
import com.brivivel.core.cache.SecureUserInfoManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.logic.mvp.BasePresenter
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.usecase.contactless.EditCardNicknameUseCase
import com.brivivel.sydera.logic.usecase.contactless.RemoveCardNicknameUseCase
import com.brivivel.sydera.model.exception.contactless.SameCardNicknameException
import javax.inject.Inject

class EditCardNicknamePresenter(application: SCApplication) :
    BasePresenter<EditCardNicknameView, EmptyViewState>() {

    @Inject
    lateinit var editCardNicknameUseCase: EditCardNicknameUseCase

    @Inject
    lateinit var removeCardNicknameUseCase: RemoveCardNicknameUseCase

    @Inject
    lateinit var secureUserInfoManager: SecureUserInfoManager

    /**
     * The lateinit fields are only filled here, so constructing through this init must come before
     * any action or unbind call touches them.
     */
    init {
        application.appComponents.inject(this)
    }

    /**
     * Both use cases are disposed after the base cleanup, so they are dropped together with the
     * presenter's own disposables when the view unbinds.
     */
    override fun clearUnbindDisposables() {
        super.clearUnbindDisposables()
        editCardNicknameUseCase.dispose()
        removeCardNicknameUseCase.dispose()
    }

    override fun createInitialViewState(): EmptyViewState {
        return EmptyViewState()
    }

    fun removeCardNickname(cardUuid: String) {
        // With no customer UUID nothing happens at all: no loading, no request and no view
        // callback.
        secureUserInfoManager.customerUUID?.let { customerUUID ->

            postToView { view -> view.setLoading(true) }

            // Each call disposes the use case before executing again, the same order
            // editCardNickname follows.
            removeCardNicknameUseCase.dispose()
            removeCardNicknameUseCase.execute(
                object : DisposableSingleObserver<Boolean>() {

                    // The Boolean result is not read, so any success closes the screen.
                    override fun onSuccess(result: Boolean) {
                        postToView { view ->
                            view.setLoading(false)
                            view.closeScreen()
                        }
                    }

                    // Loading is turned off in its own post before logging, and the error callback
                    // follows in a separate post.
                    override fun onError(e: Throwable) {
                        postToView { view -> view.setLoading(false) }
                        CrashlyticsLogger.logError(
                            "Error while remove card nickname",
                            e
                        )
                        // Removal always passes false, because only editCardNickname can pass
                        // true.
                        postToView { view -> view.showNicknameError(false) }
                    }

                },
                RemoveCardNicknameUseCase.RemoveCardNicknameUseCaseParams(
                    customerUuid = customerUUID,
                    cardUuid = cardUuid
                )
            )
        }
    }

    fun editCardNickname(cardUuid: String, nickname: String) {
        // The same null-UUID guard applies here, so a missing UUID silently skips the edit.
        secureUserInfoManager.customerUUID?.let { customerUUID ->

            postToView { view -> view.setLoading(true) }

            editCardNicknameUseCase.dispose()
            editCardNicknameUseCase.execute(
                object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(result: Boolean) {
                        postToView { view ->
                            view.setLoading(false)
                            view.closeScreen()
                        }
                    }

                    override fun onError(e: Throwable) {
                        postToView { view -> view.setLoading(false) }
                        CrashlyticsLogger.logError("Error while edit card nickname", e)
                        // The flag is true only for SameCardNicknameException, for example a
                        // nickname equal to the current one. Any other failure, such as a network
                        // error, gives false.
                        postToView { view ->
                            view.showNicknameError(e is SameCardNicknameException)
                        }
                    }
                },
                EditCardNicknameUseCase.EditCardNicknameUseCaseParams(
                    customerUUID = customerUUID,
                    cardUUID = cardUuid,
                    cardNickName = nickname
                )
            )
        }
    }
}
