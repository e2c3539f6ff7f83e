/*
 * Shows the basket's saved payment methods in a list and lets the user delete one after a
 * confirmation dialog. onResume disables the add button and asks the presenter for the methods.
 * The presenter answers through setViewState with Loading, RefreshPaymentMethods, Error or
 * Success. Success, which follows a delete, starts another fetch so the list is reloaded. The
 * adapter is created in onViewCreated and must exist before any list state or refreshNextButton
 * call. The navigator used for dialogs is built lazily, on its first use.
 */
package com.brivivel.sydera.views.buy.paymentmethod.edit

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.brivivel.sydera.R
import com.brivivel.sydera.SCApplication
import com.brivivel.sydera.databinding.FragmentEditPaymentMethodsBinding
import com.brivivel.sydera.logic.PaymentMethodItem
import com.brivivel.sydera.logic.mvp.BasePresenterFragment
import com.brivivel.sydera.logic.mvp.EmptyViewState
import com.brivivel.sydera.logic.mvp.PresenterFactory
import com.brivivel.sydera.navigation.BasketNavigator
import com.brivivel.sydera.utils.viewbinding.FragmentViewBindingDelegate
import com.brivivel.sydera.views.buy.MyBasketActivity

class EditPaymentMethodsFragment : BasePresenterFragment<EditPaymentMethodsPresenter, EditPaymentMethodsContract.View, EmptyViewState>(R.layout.fragment_edit_payment_methods), EditPaymentMethodsContract.View {

    override fun getGoogleTagName(): String =
        getString(R.string.gtm_edit_payment_methods)

    /**
     * Built with FragmentEditPaymentMethodsBinding::bind against the layout passed to the
     * superclass constructor, so it is read only from view callbacks.
     */
    private val binding: FragmentEditPaymentMethodsBinding by FragmentViewBindingDelegate(this, FragmentEditPaymentMethodsBinding::bind)

    /**
     * Backs the delegated navigator property further down, so BasketNavigator is created on the
     * first dialog rather than with the fragment.
     */
    private val navigatorLazy = lazy {
        createNavigator(this)
    }

    /**
     * Assigned in onViewCreated; showPaymentMethods and refreshNextButton throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var adapter: EditPaymentMethodsAdapter

    /**
     * The getter builds a new factory each time it is read.
     */
    override val presenterFactory: PresenterFactory<EditPaymentMethodsPresenter> get() {
        return EditPaymentMethodsContract.PresenterFactory(SCApplication.getInstance())
    }

    override fun getTitle(): String {
        return getString(R.string.menu_mybasket)
    }

    /**
     * Runs on every resume, so the list is fetched again whenever the screen returns; the toolbar
     * update is skipped when the host is not a MyBasketActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MyBasketActivity)?.updateToolbar(getTitle(), true, true)
        getPaymentOptions()
        configureToolbar(toolbar)
    }

    override fun onPresenterReady(presenter: EditPaymentMethodsPresenter) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the base-class progressBar its view so setLoading can toggle it; setLoading uses
        // ?. because the field can be null before this.
        progressBar = binding.progressBar

        // A row's delete click only opens the confirmation dialog; nothing is removed until the
        // user confirms.
        adapter = EditPaymentMethodsAdapter(deleteClickListener = ::onPaymentMethodClicked)
        binding.addButton.setOnClickListener(::onAddButtonClicked)
        binding.paymentMethodsList.adapter = adapter
    }

    /**
     * The add button stays disabled until setLoading(false) runs, either from a Loading(false)
     * state or after RefreshPaymentMethods.
     */
    private fun getPaymentOptions() {
        binding.addButton.isEnabled = false
        presenter.getPaymentOptions()
    }

    override fun setViewState(viewState: EditPaymentMethodsContract.ViewState) {
        when (viewState) {
            // Success follows a delete, and fetching again here is what drops the deleted row from
            // the list.
            EditPaymentMethodsContract.ViewState.Success -> {
                getPaymentOptions()
            }
            is EditPaymentMethodsContract.ViewState.RefreshPaymentMethods -> {
                showPaymentMethods(viewState.paymentMethods)
            }
            is EditPaymentMethodsContract.ViewState.Loading -> {
                setLoading(viewState.isShowProgress)
            }
            is EditPaymentMethodsContract.ViewState.Error -> {
                showError(viewState.message)
            }
        }
    }

    /**
     * The add button is the inverse of the spinner: Loading(true) shows the progress bar and
     * disables the button.
     */
    override fun setLoading(loading: Boolean) {
        progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        binding.addButton.isEnabled = !loading
    }

    private fun onPaymentMethodClicked(paymentMethod: PaymentMethodItem) {
        showDeleteDialog(paymentMethod)
    }

    private fun onAddButtonClicked(view: View) {
        refreshNextButton()
    }

    /**
     * submitList replaces the adapter contents, then the loading started by getPaymentOptions is
     * ended here.
     */
    private fun showPaymentMethods(paymentMethods: List<PaymentMethodItem>) {
        adapter.submitList(paymentMethods)
        setLoading(false)
    }

    /**
     * A null message falls back to the generic error text; the single OK button only cancels the
     * dialog.
     */
    private fun showError(message: String?) {
        navigator.showDialog(
            requireContext(),
            message ?: getString(R.string.alert_general_error_message),
            getString(R.string.ok),
            { dialog, _ ->
                onErrorDialogDismissed(dialog)
            }
        )
    }

    private fun onErrorDialogDismissed(dialog: DialogInterface) {
        dialog.cancel()
    }

    /**
     * The cancel button closes the dialog with no change; OK hands this item to the presenter's
     * delete.
     */
    private fun showDeleteDialog(item: PaymentMethodItem) {
        navigator.showDialog(
            requireContext(),
            getString(R.string.confirm_remove_payment_method),
            getString(R.string.app_cancel_alert),
            { dialog, _ ->
                onDeleteDialogCancelled(dialog)
            },
            getString(R.string.ok),
            { di, _ ->
                onDeleteConfirmed(item, di)
            })
    }

    private fun onDeleteDialogCancelled(dialog: DialogInterface) {
        dialog.cancel()
    }

    private fun onDeleteConfirmed(item: PaymentMethodItem, dialog: DialogInterface) {
        presenter.deletePaymentMethod(item)
    }

    /**
     * The next button is enabled only when the adapter list is empty; for example, a list of two
     * items disables it.
     */
    override fun refreshNextButton() {
        if (adapter.currentList.isEmpty()) {
            binding.nextButton.isEnabled = true
        } else {
            binding.nextButton.isEnabled = false
        }
    }

    private fun createNavigator(target: EditPaymentMethodsFragment): BasketNavigator<EditPaymentMethodsFragment> {
        return BasketNavigator(target)
    }

    private val navigator: BasketNavigator<EditPaymentMethodsFragment> by navigatorLazy

    /**
     * Dependencies are injected in onCreate, before the view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentComponents().inject(this)
    }
}
