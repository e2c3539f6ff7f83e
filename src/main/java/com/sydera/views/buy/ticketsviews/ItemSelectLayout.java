package com.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.views.common.component.TwoStyleButton;

import org.b.a.a.a_2;

/**
 * A layout of selectable item buttons, of which one is selected at a time.
 */
public class ItemSelectLayout extends org.b.a.a.a_2 {
    /**
     * Item labels; null means no buttons at all.
     */
    String[] items;
    SelectionChangedListener selectionListener;
    /**
     * Only read while setItems runs, so it has to be set before setItems to take effect.
     */
    int selectedPosition = 0;
    /**
     * Holds the label of the selected button, or null while nothing is selected.
     */
    String currentSelection;

    public String getCurrentSelection() {
        return currentSelection;
    }

    /**
     * Interface definition for a callback to be invoked when the selected item changes
     */
    public interface SelectionChangedListener {
        public void onSelectionChanged(String item);
    }

    public ItemSelectLayout(Context context) {
        super(context);
    }

    public ItemSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSelectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only this three-argument constructor turns off the scroll bar and enables fading edges;
        // the other two do not.
        initScrolling(context);
    }

    /** Set the position of the item to initially be selected */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /** Set the listener notified when the selection changes */
    public void setSelectionListener(SelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * set up the scroller and fading edge
     */
    void initScrolling(Context context) {
        setHorizontalScrollBarEnabled(false);
        // Make sure we have the fancy fading stuff.
        setHorizontalFadingEdgeEnabled(true);
        // Length of the fading edge, in pixels.
        setFadingEdgeLength(100);
    }

    /**
     * Set the text item names
     */
    void setItems(String[] items) {
        this.items = items;
        // Each call rebuilds every button, which drops the old click listeners and any selection
        // the user made.
        removeAllViews();  // Clear the existing children because we want fresh ones
        if (this.items != null) {
            for (int i = 0; i < this.items.length; i++) {
                TwoStyleButton b = new TwoStyleButton(getContext());
                b.setSelected(false);
                b.setMaxLines(1);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // remember the selection and deselect all other views
                        currentSelection = String.valueOf(((TwoStyleButton)view).getText());

                        if(selectionListener != null) {
                            // The listener is told before the visual selection changes, so inside
                            // the callback the old button still looks selected.
                            selectionListener.onSelectionChanged(currentSelection);
                        }

                        view.setSelected(true);
                        // Keeps exactly one TwoStyleButton selected; other kinds of child view are
                        // skipped.
                        for (int i = 0; i < getChildCount(); i++) {
                            View childView = getChildAt(i);
                            if (childView instanceof TwoStyleButton && (!childView.equals(view)) && childView.isSelected()) {
                                childView.setSelected(false);
                            }
                        }

                    }
                });

                a_2.a_3 params = new a_2.a_3(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                b.setText(this.items[i]);  // also need the item labels
                params.setMargins(8, 8, 8, 8);
                this.addView(b, params);
                // A selectedPosition outside 0 to length-1 selects nothing and leaves
                // currentSelection as it was.
                if (i == selectedPosition) {
                    b.setSelected(true);
                    currentSelection = this.items[i];
                }
            }

        }
    }
}
