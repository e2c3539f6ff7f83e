/*
 * Renders one feed entry: bind sets the title and turns the entry's HTML content into styled text.
 * MyTagHandler writes list markers, and MyLinkMovementMethod makes links clickable without letting
 * a failing touch propagate. titleView and descView are assigned in the a(a_2) method of the
 * MobilePagesFeedSingleView_ subclass from its inflated layout, so bind must run on an instance
 * from MobilePagesFeedSingleView_.create.
 */
package com.sydera.views.mobilepagesfeed;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.a.a.a.a.a.a_2;
import com.sydera.model.secureapi.MobilePagesFeedResponse;

import org.xml.sax.XMLReader;

public class MobilePagesFeedSingleView extends LinearLayout {

    TextView titleView;

    TextView descView;

    public MobilePagesFeedSingleView(Context context) {
        super(context);
    }

    public void bind(MobilePagesFeedResponse.MobilePagesFeedObject feed) {
        setOrientation(LinearLayout.VERTICAL);

        titleView.setText(feed.getPageTitle());

        String content = feed.getPageContent();
        descView.setText(Html.fromHtml(content, null, new MyTagHandler()));
        descView.setMovementMethod(new MyLinkMovementMethod());

    }

    private static class MyLinkMovementMethod extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            try {
                return super.onTouchEvent(widget, buffer, event);
            } catch (Exception ex) {
                a_2.a(ex); // log the error and consume the event instead of rethrowing
                return true;
            }
        }
    }

    /**
     * Html.fromHtml passes it the tags it does not render itself. The opening flag is ignored: li
     * events are taken to alternate between open and close, so first toggles between writing a
     * marker and writing a newline. For example, <ol><li>A</li><li>B</li></ol> yields "1. A", a
     * newline, "2. B" and a newline; under ul the marker is a bullet. An li seen before any ul or
     * ol tag is numbered.
     */
    public class MyTagHandler implements Html.TagHandler {
        boolean first = true;
        String parent = null;
        int index = 1;

        @Override
        public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {

            if ("ul".equals(tag)) {
                parent = "ul";
            } else if ("ol".equals(tag)) {
                parent = "ol";
            }
            if ("li".equals(tag)) {
                if ("ul".equals(parent)) {
                    if (first) {
                        output.append("\u2022 ");
                        first = false;
                    } else {
                        first = true;
                        output.append("\n");
                    }
                } else {
                    if (first) {
                        output.append(index + ". ");
                        first = false;
                        index++;
                    } else {
                        first = true;
                        output.append("\n");
                    }
                }
            }
        }
    }
}
