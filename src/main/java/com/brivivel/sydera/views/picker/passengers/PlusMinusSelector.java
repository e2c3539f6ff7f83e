/*
 * A counter view for one passenger class, with plus and minus buttons around a number. Its child
 * views are inflated into itself in onFinishInflate, and button clicks run through increment or
 * decrement into setPassengersQuantity, which writes this selector's count under its code into a
 * PassengerClassFilters object shared through an ObservableProperty. As an observer of that
 * property, update redraws the view through refresh. The property must be set before refresh or
 * decrement runs with inflated buttons, since both call get() on it without a null check.
 */
package com.brivivel.sydera.views.picker.passengers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.brivivel.sydera.R;
import com.brivivel.core.model.tickets.PassengerClass;
import com.brivivel.sydera.model.tickets.PassengerClassFilters;
import com.brivivel.sydera.utils.BuildUtils;
import com.brivivel.sydera.utils.framework.ObservableProperty;
import com.brivivel.sydera.views.common.component.SCTextView;

public class PlusMinusSelector extends RelativeLayout implements ObservableProperty.Observer<PassengerClassFilters> {

    ImageView plusButton;
    ImageView minusButton;
    SCTextView quantityText;
    SCTextView labelText;

    /**
     * Keeps a repeated onFinishInflate from inflating the layout a second time.
     */
    private boolean inflated = false;

    private int passengersQuantity = 0;
    private PassengerClass.Code code;
    private PassengerNumberChangeListener passengerNumberChangeListener;
    private ObservableProperty<PassengerClassFilters> passengersObservableProperty;

    /**
     * Caps this selector's own count in increment and the shared total over all classes in
     * refresh.
     */
    public final static int maxPassengers = BuildUtils.MAX_PASSENGERS_QUANTITY;

    /**
     * Called with true after each successful increment, and with false only when a decrement
     * brings the shared total to zero.
     */
    public interface PassengerNumberChangeListener {
        void onQuantityChanged(boolean incremented);
    }

    public PlusMinusSelector(Context context) {
        this(context, null);
    }

    public PlusMinusSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlusMinusSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The wrapped drawable takes the tint list, so the icon colour follows the button's enabled
     * and pressed states.
     */
    private void setDefaultTint(ImageView imageView) {
        ColorStateList defaultColorStateList = ContextCompat.getColorStateList(getContext(), R.color.plus_minus_background_default);
        Drawable wrappedDrawable = DrawableCompat.wrap(imageView.getDrawable());

        DrawableCompat.setTintList(wrappedDrawable, defaultColorStateList);
        imageView.setImageDrawable(wrappedDrawable);
    }

    /**
     * Does nothing at zero, so the count never goes negative. Example: this count 1 and shared
     * total 1 gives total 0 after the step, so the listener gets false; if another class still
     * holds 2, the total is 2 and no call is made.
     */
    void decrement() {
        if(passengersQuantity > 0) {
            passengersQuantity--;
            setPassengersQuantity(passengersQuantity);
            // The field is already decremented here, so the announcement speaks the new count.
            announceForAccessibility(PassengerClass.getPluralDescription(getContext(), code, passengersQuantity));

            if( passengersObservableProperty.get() != null && passengerNumberChangeListener != null) {
                if( passengersObservableProperty.get().getTotalQuantity() == 0) {
                    passengerNumberChangeListener.onQuantityChanged(false);
                }
            }
        }
    }

    /**
     * Checks only this selector's count against the maximum; refresh disables the plus button once
     * the shared total reaches it.
     */
    void increment() {
        if (passengersQuantity < maxPassengers) {
            setPassengersQuantity(passengersQuantity + 1);
            // setPassengersQuantity has already stored the new count, so the announcement reads
            // the updated field.
            announceForAccessibility(PassengerClass.getPluralDescription(getContext(), code, passengersQuantity));

            if (passengerNumberChangeListener != null)
                passengerNumberChangeListener.onQuantityChanged(true);
        }
    }

    public PassengerClass.Code getCode() {
        return code;
    }

    public int getPassengersQuantity() {
        return passengersQuantity;
    }

    /**
     * Can run before inflation, because each child view is null-checked.
     */
    public void refresh() {
        if(quantityText != null) {
            quantityText.setText(String.valueOf(passengersQuantity));
        }

        if (minusButton != null) {
            // Drops the colour filter that onViewAdded puts on the minus button, so the default
            // tint shows.
            minusButton.clearColorFilter();
            minusButton.setEnabled(passengersQuantity > 0);
        }

        // With no shared filters, the plus button is limited by this selector's own count alone.
        if (plusButton != null) {
            // The shared filters limit the total over all passenger classes
            if (passengersObservableProperty.get() != null) {
                plusButton.setEnabled(passengersObservableProperty.get().getTotalQuantity() < maxPassengers);
            }
            else {
                plusButton.setEnabled(passengersQuantity < maxPassengers);
            }
        }
    }

    /**
     * Tints the buttons, then shows the current count. Edit mode (layout preview) skips refresh
     * because it needs the shared property.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (minusButton != null) {
            setDefaultTint(minusButton);
        }

        if (plusButton != null) {
            setDefaultTint(plusButton);
        }

        if (!isInEditMode()) {
            refresh();
        }
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Uses this view as the parent, so the layout's children become its own children.
            inflate(getContext(), R.layout.plus_minus_selector, this);
            quantityText = findViewById(R.id.quantity);
            labelText = findViewById(R.id.text);

            plusButton = findViewById(R.id.plusButton);
            plusButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlusClick(v);
                }
            });
            plusButton.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onPlusFocusChange(v, hasFocus);
                }
            });

            minusButton = findViewById(R.id.minusButton);
            minusButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMinusClick(v);
                }
            });
            minusButton.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    onMinusFocusChange(v, hasFocus);
                }
            });
        }
        super.onFinishInflate();
    }

    /**
     * minusButton is still null while inflate adds the first children, so the filter only applies
     * to views added after the lookup. refresh clears it again.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        if (minusButton != null)
            minusButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.enabled));
    }

    private void onPlusClick(View v) {
        increment();
    }

    /**
     * Focus only announces the current count and does not change it.
     */
    private void onPlusFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            announceForAccessibility(PassengerClass.getPluralDescription(getContext(), code, passengersQuantity));
    }

    private void onMinusClick(View v) {
        decrement();
    }

    private void onMinusFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            announceForAccessibility(PassengerClass.getPluralDescription(getContext(), code, passengersQuantity));
    }

    /**
     * Needs the view to be inflated, because both buttons are used without a null check.
     */
    @Override
    public void setClickable(boolean isClickable) {
        super.setClickable(isClickable);

        plusButton.setClickable(isClickable);
        minusButton.setClickable(isClickable);
    }

    /**
     * A later refresh resets each button's enabled state from the counts and may override what is
     * set here.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);

        plusButton.setEnabled(isEnabled);
        plusButton.setClickable(isEnabled);

        minusButton.setEnabled(isEnabled);
        minusButton.setClickable(isEnabled);
    }

    /**
     * The code is the key for this count in the shared filters and chooses the spoken description.
     */
    public void setCode(PassengerClass.Code code) {
        this.code = code;
    }

    public void setLabel(CharSequence label) {
        labelText.setText(label);
    }

    public void setPassengerNumberChangeListener(PassengerNumberChangeListener passengerNumberChangeListener) {
        this.passengerNumberChangeListener = passengerNumberChangeListener;
    }

    public void setPassengersObservableProperty(ObservableProperty<PassengerClassFilters> observableProperty) {
        this.passengersObservableProperty = observableProperty;
    }

    /**
     * Does no range check, so callers must pass a value from zero to the maximum. The same filters
     * object is passed back to set so the property can notify its observers, including this view
     * through update. The view does not redraw itself here.
     */
    public void setPassengersQuantity(int passengersQuantity) {
        this.passengersQuantity = passengersQuantity;

        if( passengersObservableProperty != null ) {
            PassengerClassFilters passengerClassFiltersValue = passengersObservableProperty.get();

            if( passengerClassFiltersValue != null ){
                passengerClassFiltersValue.set(code, passengersQuantity);
                passengersObservableProperty.set(passengerClassFiltersValue);
            }
        }
    }

    /**
     * Ignores both values and redraws from the fields and the property's current value.
     */
    @Override
    public void update(ObservableProperty<PassengerClassFilters> observable, PassengerClassFilters oldValue, PassengerClassFilters newValue) {
        refresh();
    }
}
