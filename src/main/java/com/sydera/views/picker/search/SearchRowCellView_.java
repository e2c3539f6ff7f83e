/*
 * Builds a search-result row by inflating cell_search_row into a SearchRowCellView subclass and
 * filling its text, icon and two-line panel fields from the inflated children. The constructors
 * call init, and onFinishInflate inflates the layout once and then hands the view to viewNotifier.
 * a(a_2) looks each child up through hasViews.a by id and casts it to its field type.
 */
package com.sydera.views.picker.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class SearchRowCellView_ extends SearchRowCellView implements a_2, b {
   private boolean alreadyInflated = false;
   private final c viewNotifier = new c();

   /**
    * Creates the view in code, where no layout inflater will call onFinishInflate, so it is called
    * here to inflate and bind before returning.
    */
   public static SearchRowCellView build(Context context) {
      SearchRowCellView_ instance = new SearchRowCellView_(context);
      instance.onFinishInflate();
      return instance;
   }

   public SearchRowCellView_(Context context) {
      super(context);
      this.init();
   }

   public SearchRowCellView_(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   /**
    * The alreadyInflated flag stops a second call, such as build followed by a framework call,
    * from adding the layout's children twice; the superclass hook still runs on every call.
    */
   public void onFinishInflate() {
      if(!this.alreadyInflated) {
         this.alreadyInflated = true;
         inflate(this.getContext(), R.layout.cell_search_row, this);
         this.viewNotifier.a((a_2)this);
      }

      super.onFinishInflate();
   }

   private void init() {
      c previousNotifier = c.a(this.viewNotifier);
      c.a((b)this);
      c.a(previousNotifier);
   }

   /**
    * Searches this view's own hierarchy, so it finds children only after the layout has been
    * inflated.
    */
   public <T extends View> T a(int id) {
      return this.findViewById(id);
   }

   /**
    * A lookup for an id the layout lacks gives null, and that field is left null.
    */
   public void a(a_2 hasViews) {
      this.nameTextView = (TextView)hasViews.a(R.id.nameTextView);
      this.nameTextViewTop = (TextView)hasViews.a(R.id.nameTextViewTop);
      this.nameTextViewBottom = (TextView)hasViews.a(R.id.nameTextViewBottom);
      this.icon = (ImageView)hasViews.a(R.id.icon);
      this.twoLinePanel = (ViewGroup)hasViews.a(R.id.twoLinePanel);
   }
}
