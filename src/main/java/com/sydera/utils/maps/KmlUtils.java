/*
 * Turns a parsed KML model into map drawing data and supplies info content for placemark markers.
 * buildPolylines walks the document's elements and keeps Placemarks that carry a lineString.
 * buildPolyline then turns each coordinate string into a PolylineOptions coloured by the
 * placemark's styleUrl. parseLatLng is shared by both parts: it parses line points and, in the
 * nested adapter, each placemark's point, so a marker's LatLng can be matched back to its
 * Placemark. The adapter keeps one inflated view that every b call refills and returns.
 */
package com.sydera.utils.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sydera.R;
import com.sydera.model.sckml.DocumentElement;
import com.sydera.model.sckml.Kml;
import com.sydera.model.sckml.Placemark;

import java.util.ArrayList;
import java.util.StringTokenizer;

public abstract class KmlUtils {

    /**
     * Returns an empty array, never null, when kml or its document is null or when no placemark
     * yields a line; non-Placemark elements and placemarks without a lineString are skipped.
     */
    public static PolylineOptions[] buildPolylines(Kml kml, Context context) {
        ArrayList<PolylineOptions> list = new ArrayList<PolylineOptions>();

        if (kml != null && kml.document != null) {
            for (DocumentElement element : kml.document.elements) {
                if (!(element instanceof Placemark)) {
                    continue;
                }
                Placemark placemark = (Placemark) element;
                if (placemark.lineString == null) {
                    continue;
                }
                // buildPolyline returns null only when the lineString has no coordinates string,
                // so those placemarks are dropped here.
                PolylineOptions opt = buildPolyline(placemark, context);
                if (opt != null) {
                    list.add(opt);
                }
            }
        }
        return list.toArray(new PolylineOptions[list.size()]);
    }

    private static PolylineOptions buildPolyline(Placemark placemark, Context context) {
        PolylineOptions opt = null;
        String coordinates = placemark.lineString.coordinates;
        if (coordinates != null) {
            opt = new PolylineOptions();
            // The three opt.a calls receive the colour picked from styleUrl, then 10.0F, then
            // true, before any point is added.
            opt.a(resolveStyleColor(placemark.styleUrl, context));
            opt.a(10.0F);
            opt.a(true);

            // KML coordinate tuples are separated by whitespace and each tuple is "lng,lat[,alt]".
            StringTokenizer tokenizer = new StringTokenizer(coordinates, " \t\n\r\f");
            while (tokenizer.hasMoreTokens()) {
                String coord = tokenizer.nextToken();
                // Tokens with fewer than two comma-separated parts give null and are skipped, so a
                // line can end up with fewer points than tuples.
                LatLng latLng = parseLatLng(coord);
                if (latLng != null) opt.a(latLng);
                // assume no need to handle height part of coordinate string
            }
        }
        return opt;
    }

    /**
     * Splits on commas and reads the first part as longitude and the second as latitude, ignoring
     * any further parts. For example, "-0.12,51.5,0" gives LatLng(51.5, -0.12), while "51.5" or
     * null text gives null. A part that is not a number makes Double.valueOf throw
     * NumberFormatException, which is not caught here.
     */
    public static LatLng parseLatLng(String text) {
        LatLng latLng = null;
        if (text != null) {
            StringTokenizer st = new StringTokenizer(text, ",");
            if (st.countTokens() >= 2) {
                double lng = Double.valueOf(st.nextToken()).doubleValue();
                double lat = Double.valueOf(st.nextToken()).doubleValue();
                latLng = new LatLng(lat, lng);
            }
        }
        return latLng;
    }

    /**
     * Maps "#bus" to fuchsia and "#walk" to grey6; any other style, including "#bustrip", falls to
     * red.
     */
    private static int resolveStyleColor(String styleUrl, Context context) {
        switch (styleUrl) {
            case "#bus":
                return resolveColor(R.color.fuchsia, context);
            case "#walk":
                return resolveColor(R.color.grey6, context);
            default:
                return resolveColor(R.color.red, context);
        }
    }

    @SuppressLint("NewApi")
    private static int resolveColor(int id, Context context) {
        return context.getResources().getColor(id);
    }
    /**
     * Matches map markers to placemarks by position; one object implements both interfaces, so the
     * same placemark list backs both b and c.
     */
    public static class KmlInfoWindowAdapter implements GoogleMap.b, GoogleMap.d {
        ArrayList<Placemark> placemarks;
        Context context;

        private final View placeholderView;
        private final View contentsView;
        private final TextView titleView;
        private final TextView hintView;

        public KmlInfoWindowAdapter(Context context, ArrayList<Placemark> placemarks) {
            this.placemarks = placemarks;
            this.context = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            this.placeholderView = inflater.inflate(R.layout.maps_info_contents, null);
            this.contentsView = inflater.inflate(R.layout.maps_info_contents, null);
            this.titleView = (TextView) contentsView.findViewById(R.id.tvTitle);
            // contentsView is inflated once here and reused: every b call rewrites these two
            // TextViews and returns the same view instance.
            this.hintView = (TextView) contentsView.findViewById(R.id.textHint);
        }

        @Override
        public View a(Marker marker) {
            return null;
        }

        @Override
        public View b(Marker marker) {
            Placemark placemark = findPlacemarkAt(marker.b());
            if (placemark != null) {
                // Each ", " in the name becomes a comma plus a line break, so "High St, Stop A"
                // shows as "High St," over "Stop A"; the hint shows only for "#bustrip"
                // placemarks.
                titleView.setText(placemark.name.replace(", ", ",\n"));
                hintView.setVisibility("#bustrip".equals(placemark.styleUrl) ? View.VISIBLE : View.GONE);
                titleView.setVisibility(View.VISIBLE);
            } else {
                // With no matching placemark both texts are hidden, but the shared view is still
                // returned.
                titleView.setVisibility(View.GONE);
                hintView.setVisibility(View.GONE);
            }
            return contentsView;
        }

        @Override
        public void c(Marker marker) {
            Placemark placemark = findPlacemarkAt(marker.b());
            // Only "#bustrip" placemarks react; the message joins the name with the raw, unparsed
            // point coordinates string.
            if (placemark != null && "#bustrip".equals(placemark.styleUrl)) {
                String msg = "See bus times for " + placemark.name + "\n" + placemark.point.coordinates;
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Returns the first placemark, in list order, whose parsed point has fields a and b equal
         * under == to those of position, so only an exact double match counts; otherwise it
         * returns null. Each placemark needs a point whose coordinates parse to a LatLng, because
         * latlng is read directly.
         */
        private Placemark findPlacemarkAt(LatLng position) {
            for (Placemark placemark : placemarks) {
                LatLng latlng = parseLatLng(placemark.point.coordinates);
                if (latlng.a == position.a && latlng.b == position.b) {
                    return placemark;
                }
            }
            return null;
        }
    }

}
