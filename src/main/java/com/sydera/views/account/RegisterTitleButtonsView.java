/*
 * Shows four title buttons as a single-choice group for the registration form. A click calls one
 * select method, which stores the CustomerDetails.Title and runs updateSelection to mark one
 * button, clear the rest and drop any error styling. isTitleSelected both reports the choice and
 * turns on the red error styling when nothing is chosen. Content descriptions are refreshed after
 * each change so each button reads its text and whether it is unselected.
 */
package com.sydera.views.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

import com.sydera.R;
import com.sydera.model.customeraccount.CustomerDetails;
import com.sydera.views.common.component.SCButton;
import com.sydera.views.common.component.SCTextView;

/**
 * The button fields are bound by RegisterTitleButtonsView_ once the layout is inflated; before
 * that they are null.
 */
public class RegisterTitleButtonsView extends RelativeLayout implements ErrorFocusable {

    SCTextView fieldTitleLabel;

    SCTextView validationErrorLabel;

    SCButton mrButton;

    SCButton mrsButton;

    SCButton missButton;

    SCButton msButton;

    /**
     * titleChosen becomes true on the first selection and nothing here sets it back. selectedTitle
     * holds the matching Title.
     */
    private boolean titleChosen = false;
    private CustomerDetails.Title selectedTitle = null;

    public RegisterTitleButtonsView(Context context) {
        super(context);
    }

    public RegisterTitleButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegisterTitleButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void selectMr(){
        selectedTitle = CustomerDetails.Title.Mr;
        updateSelection(mrButton.getId());
    }

    void selectMrs(){
        selectedTitle = CustomerDetails.Title.Mrs;
        updateSelection(mrsButton.getId());
    }

    void selectMiss(){
        selectedTitle = CustomerDetails.Title.Miss;
        updateSelection(missButton.getId());
    }

    void selectMs(){
        selectedTitle = CustomerDetails.Title.Ms;
        updateSelection(msButton.getId());
    }

    /**
     * A null title keeps the current selection and only refreshes the descriptions. onResume
     * passes null before any title has been saved.
     */
    public void setSelectedTitle(CustomerDetails.Title title){

        if(title != null){
            if(title.equals(CustomerDetails.Title.Miss)) {
                selectMiss();
            }else if(title.equals(CustomerDetails.Title.Mr)) {
                selectMr();
            }else if(title.equals(CustomerDetails.Title.Mrs)) {
                selectMrs();
            }else if(title.equals(CustomerDetails.Title.Ms)) {
                selectMs();
            }
        }
        refreshButtonDescriptions();
    }

    /**
     * Compares the given id with each button's layout id. For example, btnMrs selects mrsButton
     * and deselects the other three.
     */
    private void updateSelection(int selectedButtonId) {
        titleChosen = true;
        if (validationErrorLabel.getVisibility() == VISIBLE) hideErrorStyle();

        if (selectedButtonId == R.id.btnMr) mrButton.setSelected(true);
        else mrButton.setSelected(false);

        if (selectedButtonId == R.id.btnMrs) mrsButton.setSelected(true);
        else mrsButton.setSelected(false);

        if (selectedButtonId == R.id.btnMiss) missButton.setSelected(true);
        else missButton.setSelected(false);

        if (selectedButtonId == R.id.btnMs) msButton.setSelected(true);
        else msButton.setSelected(false);

        refreshButtonDescriptions();
    }

    private void refreshButtonDescriptions(){
        updateContentDescription(mrButton);
        updateContentDescription(mrsButton);
        updateContentDescription(missButton);
        updateContentDescription(msButton);
    }

    private void updateContentDescription(SCButton btn){
        // A selected button reads as its text followed by " . ". An unselected one adds the
        // unselected string after that.
        String stateCd = btn.isSelected() ? "" : getResources().getString(R.string.unselected);
        btn.setContentDescription(btn.getText() + " . " + stateCd);
    }

    /**
     * Has a side effect: when no title is chosen it also shows the error label and red borders.
     */
    public boolean isTitleSelected(){
        if (!titleChosen) showErrorStyle();
        return titleChosen;
    }

    public CustomerDetails.Title getSelectedTitle(){
        return selectedTitle;
    }

    private void showErrorStyle() {
        validationErrorLabel.setVisibility(VISIBLE);
        mrButton.setBackgroundResource(R.drawable.background_red_stroke_rounded_left_border);
        mrsButton.setBackgroundResource(R.drawable.background_red_stroke_border);
        missButton.setBackgroundResource(R.drawable.background_red_stroke_border);
        msButton.setBackgroundResource(R.drawable.background_red_stroke_rounded_right_border);
    }

    private void hideErrorStyle() {
        validationErrorLabel.setVisibility(GONE);
        mrButton.setBackgroundResource(R.drawable.register_button_title_left_selector);
        mrsButton.setBackgroundResource(R.drawable.register_button_title_center_selector);
        missButton.setBackgroundResource(R.drawable.register_button_title_center_selector);
        msButton.setBackgroundResource(R.drawable.register_button_title_right_selector);
    }

    /**
     * Sends an accessibility focus event from the error label so its message is announced when the
     * form scrolls here.
     */
    @Override
    public void focusError() {
        validationErrorLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }
}
