/*
 * Shows a row of single-line toggle buttons, one per string, in a flow layout and keeps at most
 * one marked as selected. setItems rebuilds the buttons and preselects the one at selectedIndex. A
 * tap then records that button's text in selectedItem, tells the optional listener, and clears the
 * selected state on every other button. The listener is not called for the preselection.
 */
package com.brivivel.sydera.views.buy.ticketsviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brivivel.sydera.views.common.component.FlowLayout;
import com.brivivel.sydera.views.common.component.TwoStyleButton;

/** Item select layout.*/
public class ItemSelectLayout extends FlowLayout {

  /**
   * Index that setItems preselects; taps do not change it, so each rebuild selects position 0
   * again unless the field is set first.
   */
  int selectedIndex = 0;
  String selectedItem;
  String items[];

  public interface SelectionChangedListener {
    void onSelectionChanged(String selection);
  }

  SelectionChangedListener selectionListener;

  public ItemSelectLayout(Context context) {
    super(context);
  }

  public ItemSelectLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    configureScrolling(context);
  }

  public ItemSelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Fading-edge setup runs from this and the two-argument constructor; the one-argument one skips it.
    configureScrolling(context);
  }

  void configureScrolling(Context context) {
    setHorizontalScrollBarEnabled(false);
    setHorizontalFadingEdgeEnabled(true);
    // Fades the horizontal edges over 100 pixels, with no scroll bar shown.
    setFadingEdgeLength(100);
  }

  void setItems(String items[]) {
    this.items = items;
    // Old buttons are dropped before new ones are added; a null array leaves the layout empty and
    // selectedItem keeps its previous value.
    removeAllViews();

    if (this.items != null) {
      for (int i = 0; i < this.items.length; i++) {
        TwoStyleButton b = new TwoStyleButton(this.getContext());
        b.setSelected(false);
        b.setMaxLines(1);
        b.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            selectedItem = String.valueOf(((TwoStyleButton)v).getText());

            // The listener runs before the visual selection changes, so it gets the new text while
            // the old button still looks selected.
            if (selectionListener != null) {
              selectionListener.onSelectionChanged(selectedItem);
            }
            v.setSelected(true);

            // Deselects every other button child, which gives single selection among the buttons.
            for (int j = 0; j < getChildCount(); j++) {
              View child = getChildAt(j);
              if (child instanceof TwoStyleButton) {
                if (!child.equals(v)) {
                  if (child.isSelected()) {
                    child.setSelected(false);
                  }
                }
              }
            }
          }
        });

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        b.setText(this.items[i]);
        // Margins are in pixels: 8 on each side of every button.
        lp.setMargins(8, 8, 8, 8);
        addView(b, lp);
        // With selectedIndex 0 and items {"A","B"}, the first button starts selected and
        // selectedItem becomes "A"; an index past the end selects nothing.
        if (i == selectedIndex) {
          b.setSelected(true);
          selectedItem = this.items[i];
        }
      }
    }
  }

  public void setSelectionListener(SelectionChangedListener listener) {
    this.selectionListener = listener;
  }
}
