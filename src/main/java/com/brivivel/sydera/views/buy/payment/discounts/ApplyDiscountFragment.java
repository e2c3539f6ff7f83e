/*
 * Drives the screen where the user types a discount code and submits it. Each text change goes to
 * the presenter, which switches the clear button, the apply button and the inline error text
 * through the view methods below. Apply sends the code to the presenter, which then calls back to
 * show loading, inline errors or alerts, or to close the screen. Alerts go through a
 * BasketNavigator that is rebuilt in every onResume.
 */
package com.brivivel.sydera.views.buy.payment.discounts;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.brivivel.sydera.R;
import com.brivivel.sydera.logic.mvp.BasePresenterFragment;
import com.brivivel.sydera.logic.mvp.EmptyViewState;
import com.brivivel.sydera.logic.mvp.PresenterFactory;
import com.brivivel.sydera.navigation.BasketNavigator;
import com.brivivel.sydera.views.buy.MyBasketActivity;
import com.brivivel.sydera.views.common.component.SCButton;
import com.brivivel.sydera.views.common.component.SCTextView;
import com.brivivel.sydera.views.field.SimpleTextWatcher;

public class ApplyDiscountFragment extends BasePresenterFragment<ApplyDiscountPresenter, ApplyDiscountPresenter.ApplyDiscountView, EmptyViewState>
        implements ApplyDiscountPresenter.ApplyDiscountView {

    /**
     * These views are bound in onCreateView, so every view method below assumes that method has
     * already run.
     */
    EditText codeInput;
    ImageView clearButton;
    SCButton applyButton;
    SCTextView errorText;
    View loadingOverlay;
    ProgressBar progressBar;
    /**
     * Used only by showErrorAlert and showWebErrorAlert, and replaced on each resume.
     */
    private BasketNavigator navigator;

    @Override
    protected void onPresenterReady(ApplyDiscountPresenter presenter) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the injected members exist before onCreateView
        // builds the screen.
        createFragmentComponents().inject(this);
    }

    @Override
    protected @NonNull PresenterFactory<ApplyDiscountPresenter> getPresenterFactory() {
        // The presenter is built from the application context rather than the activity.
        return new ApplyDiscountPresenterFactory(requireActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_apply_discount_74, container, false);
        codeInput = view.findViewById(R.id.editText);
        // Every edit, including the one made by clearInput, reaches presenter.onCodeChanged, so
        // the button state and error text always follow the current text.
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.onCodeChanged(s.toString());
            }
        });
        // Focus is placed on the code field before toggleKeyboard is called, so the keyboard opens
        // for that field.
        codeInput.requestFocus();
        toggleKeyboard();
        clearButton = view.findViewById(R.id.delete);
        clearButton.setOnClickListener(this::onClearClicked);
        applyButton = view.findViewById(R.id.apply);
        applyButton.setOnClickListener(this::onApplyClicked);
        errorText = view.findViewById(R.id.errorMessage);
        loadingOverlay = view.findViewById(R.id.loadingOverlay);
        progressBar = view.findViewById(R.id.progressBar);

        // The service is looked up only when the field is still unset, so a recreated view keeps
        // the earlier instance.
        if (inputMethodManager == null) {
            inputMethodManager =
                (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        sendOpenScreenTag();
        // The title is pushed to the toolbar only when the host is MyBasketActivity; other hosts
        // get only configureToolbar.
        if (getActivity() instanceof MyBasketActivity) {
            ((MyBasketActivity) getActivity()).updateToolbar(getTitle(), false, true);
        }
        configureToolbar(toolbar);
        navigator = new BasketNavigator<>(this);
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before super.onPause, while codeInput is still attached.
        hideKeyboard(codeInput);
        super.onPause();
    }

    private void onClearClicked(View view) {
        clearInput();
    }

    /**
     * Clearing fires the text watcher with "", so the presenter hides the clear button, disables
     * apply and clears the error text.
     */
    void clearInput() {
        codeInput.getText().clear();
    }

    private void onApplyClicked(View view) {
        submitCode();
    }

    /**
     * Sends the text untrimmed, even though the apply button is enabled from the trimmed length.
     */
    void submitCode() {
        presenter.applyCode(codeInput.getText().toString());
    }

    @Override
    public void setClearButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
        if (visible) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeScreen() {
        // Does nothing while detached; otherwise it leaves the screen the same way the back key
        // does.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showErrorText(String text) {
        errorText.setText(text);
    }

    @Override
    public void showErrorTextRes(int res) {
        errorText.setText(res);
    }

    @Override
    public void setLoading(boolean loading) {
        // The overlay and the spinner always change visibility together.
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            loadingOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void setApplyEnabled(boolean enabled) {
        applyButton.setEnabled(enabled);
    }

    @Override
    @NonNull
    public String getTitle() {
        return getString(R.string.apply_discount_string);
    }

    @Override
    public void showErrorAlertRes(int respId) {
        // Resolves the resource to text, then uses the same navigator alert as showErrorAlert.
        showErrorAlert(getString(respId));
    }

    @Override
    public void showErrorAlert(String message) {
        navigator.showApplyDiscountErrorAlert(message);
    }

    @Override
    public void showWebErrorAlert(String errorMessage, String discountCode) {
        navigator.showApplyDiscountWebErrorAlert(errorMessage, discountCode);
    }
}
