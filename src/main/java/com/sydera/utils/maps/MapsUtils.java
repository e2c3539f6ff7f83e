/*
 * Places content on a GoogleMap and works out what area the camera should show. Each draw method
 * builds marker or polyline options through the Kml, Itinerary, Timetable or NearbyStops helpers,
 * adds them, registers any info-window adapter, and returns a LatLngBounds from boundsOf. The
 * camera helpers take such bounds or fixed points. boundsOf never builds from an empty builder,
 * because it falls back to a fixed pair of points. The icon helpers render drawable or layout
 * resources into bitmaps and choose the pair passed to MarkerOptions.a for each icon.
 */
package com.sydera.utils.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.ClusterManager;
import com.sydera.R;
import com.sydera.model.itinerary.Itinerary;
import com.sydera.model.sckml.Kml;
import com.sydera.model.stopevent.Stop;
import com.sydera.utils.ViewUtils;
import com.sydera.views.busstop.busroute.BusRouteUIModel;

import java.util.ArrayList;
import java.util.List;

public abstract class MapsUtils {

    public static LatLngBounds drawKml(Context context, GoogleMap map, Kml kml) {
        PolylineOptions[] polylines = KmlUtils.buildPolylines(kml, context);
        addPolylines(map, polylines);
        // The bounds cover every point of every polyline; with no points they fall back to the
        // default pair in boundsOf.
        return boundsOf(null, polylines);
    }

    public static LatLngBounds drawItinerary(Context context, GoogleMap map, Itinerary itinerary) {
        ArrayList<ItineraryUtils.LegMarker> allMarkers = ItineraryUtils.buildLegMarkers(itinerary);
        ArrayList<ItineraryUtils.LegMarker> boardMarkers = ItineraryUtils.buildBoardMarkers(itinerary);

        MarkerOptions[] allMarkerOptions = ItineraryUtils.toMarkerOptions(context, allMarkers);

        // One adapter receives both marker lists and is registered twice, once under each
        // interface cast, so both map.a calls reach the same object.
        ItineraryLegMarkerBusstopInfoWindowAdapter infoWindowAdapter =
                new ItineraryLegMarkerBusstopInfoWindowAdapter(context, allMarkers, boardMarkers);
        map.a((GoogleMap.b) infoWindowAdapter);
        map.a((GoogleMap.d) infoWindowAdapter);


        addMarkers(map, allMarkerOptions);

        // Board markers are added to the map but left out of the returned bounds, which come from
        // allMarkerOptions only.
        addMarkers(map, ItineraryUtils.toMarkerOptions(context, boardMarkers));

        LatLngBounds ll = boundsOf(allMarkerOptions, null);
        return ll;
    }

    /**
     * A null array is a no-op here, unlike addPolylines, which needs a non-null array.
     */
    public static void addMarkers(GoogleMap map, MarkerOptions[] allMarkerOptions) {
        if (allMarkerOptions != null) {
            for (MarkerOptions options : allMarkerOptions) {
                map.addMarker(options);
            }
        }
    }

    /**
     * polylines must not be null; KmlUtils.buildPolylines always returns an array, empty when
     * nothing was built.
     */
    public static void addPolylines(GoogleMap map, PolylineOptions[] polylines) {
        for (PolylineOptions options : polylines) {
            map.addPolyline(options);
        }
    }

    /**
     * Adds every marker option's a() value, every polyline point and each extra LatLng to one
     * builder, and anywhere records whether anything was added. A call without extra points passes
     * an empty array, so the latLngs loop simply does nothing.
     */
    public static LatLngBounds boundsOf(MarkerOptions[] markers, PolylineOptions[] polylines, LatLng... latLngs) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean anywhere = false;
        if (markers != null) {
            for (MarkerOptions opt : markers) {
                builder.include(opt.a());
                anywhere = true;
            }
        }
        if (polylines != null) {
            for (PolylineOptions opt : polylines) {
                List<LatLng> points = opt.a();
                if (points != null) {
                    for (LatLng latLng : points) {
                        builder.include(latLng);
                        anywhere = true;
                    }
                }
            }
        }
        if (latLngs != null) {
            for (LatLng latLng : latLngs) {
                builder.include(latLng);
                anywhere = true;
            }
        }
        // LatLngBounds.Builder.build throws when no point was included, so this fixed pair keeps
        // the result valid for empty input.
        if (!anywhere) {
            // Centre of London
            builder.include(new LatLng(51.505, -0.12));
            builder.include(new LatLng(51.505, -0.14));
        }
        return builder.build();
    }

    /**
     * Sets up a ClusterManager with an ItineraryClusterRenderer, registers it with the map under
     * two interface casts and hands it the leg markers. The click handler animates to marker.a()
     * at the floor of map.a().b plus 2, over 300 ms, and returns true; for example, a value of
     * 12.4 gives zoom 14.
     */
    private static void setUpClusterManager(Context context, final GoogleMap map, ArrayList<ItineraryUtils.LegMarker> legMarkers) {

        ClusterManager clusterManager = new ClusterManager<>(context, map);

        ItineraryClusterRenderer renderer = new ItineraryClusterRenderer(context, map, clusterManager);

        clusterManager.a(marker -> {
            map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(marker.a(),
                            (float) Math.floor(map.a().b + 2f)), 300, null);
            return true;
        });
        clusterManager.a(renderer);
        map.a((GoogleMap.c_2) clusterManager);
        map.a((GoogleMap.f) clusterManager);
        clusterManager.a(legMarkers);
    }


    /**
     * Markers are added before the adapter is registered; the bounds come from the row markers
     * only, so an empty route falls back to the default pair.
     */
    public static LatLngBounds drawTimetable(Context context, GoogleMap map, BusRouteUIModel busRouteDetailsResult) {
        MarkerOptions[] allRowMarkers = TimetableResultUtils.buildRowMarkers(context, busRouteDetailsResult);
        addMarkers(map, allRowMarkers);

        TimetableInfoWindowAdapter infoWindowAdapter = new TimetableInfoWindowAdapter(context, busRouteDetailsResult);
        map.a((GoogleMap.b)infoWindowAdapter);
        map.a((GoogleMap.d)infoWindowAdapter);

        return boundsOf(allRowMarkers, null);
    }

    /**
     * Only three icons get their own pair: start and end get (0.5, 0.8) and the big stop icon gets
     * (0.5, 1.0). Any other resource, such as the small stop icon or the current-location icon,
     * gets (0.5, 0.5).
     */
    public static void setMarkerAnchor(MarkerOptions marker, int resId) {
        if (resId == R.drawable.plan_icon_map_start || resId == R.drawable.plan_icon_map_end) {
            marker.a(0.5F, 0.8F);
        } else if (resId == R.drawable.plan_icon_map_stop_big) {
            marker.a(0.5F, 1.0F);
        } else {
            marker.a(0.5F, 0.5F);
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, with its bounds set to
     * the whole canvas so it fills it. The drawable needs a positive intrinsic width and height,
     * since Bitmap.createBitmap rejects a size of zero or less.
     */
    public static BitmapDescriptor drawableToDescriptor(Context context, int resId) {
        Drawable draw = context.getResources().getDrawable(resId);
        Bitmap bitmap = Bitmap.createBitmap(draw.getIntrinsicWidth(),
                draw.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        draw.draw(canvas);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public static void setDefaultLocation(GoogleMap map) {
        // Uses a fixed centre at zoom 10 and ignores any drawn content.
        map.a(CameraUpdateFactory.newLatLngZoom(new LatLng(51.5, -0.12), 10));
    }

    public static void setLatLngLocation(GoogleMap map, LatLngBounds bounds) {
        // Centres on bounds.a() at a fixed zoom of 14, so the size of bounds does not affect the
        // zoom.
        map.a(CameraUpdateFactory.newLatLngZoom(bounds.a(), 14));
    }

    /**
     * The CameraUpdate is built now but applied later, inside the lambda given to map.a. After
     * applying it with map.a, the lambda passes null to map.a under the GoogleMap.c_2 cast. The
     * padding of 50 is in pixels.
     */
    public static void animateToBounds(GoogleMap map, final LatLngBounds bounds) {
        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);
        map.a(() -> {
            map.a(cu);
            map.a((GoogleMap.c_2) null);
        }
        );
    }

    public static void animateToEngland(Context context, GoogleMap map) {
        // Latitude and longitude come from string resources and are parsed with Double.valueOf, so
        // both must hold plain decimal numbers; the zoom is 6.5.
        final CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(
                Double.valueOf(context.getString(R.string.england_lat)),
                Double.valueOf(context.getString(R.string.england_lon))), 6.5f);
        map.a(() -> {
            map.a(cu);
            map.a((GoogleMap.c_2) null);
        }
        );
    }

    public static void moveToBounds(GoogleMap map, LatLngBounds bounds) {
        // Applies the bounds update at once, with no deferral, using the same 50 pixel padding as
        // the deferred variants.
        map.a(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    /**
     * Same as animateToBounds, except that the deferred lambda applies cu with map.b instead of
     * map.a.
     */
    public static void animateToBoundsDeferred(GoogleMap map, final LatLngBounds bounds) {
        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);
        map.a(() -> {
                    map.b(cu);
                    map.a((GoogleMap.c_2) null);
                }
        );
    }

    public static LatLngBounds drawNearbyStops(Context context, GoogleMap map, List<Stop> stops, LatLng centreLatLng) {
        MarkerOptions[] stopMarkers = NearbyStopsUtils.buildStopMarkers(context, stops);
        addMarkers(map, stopMarkers);

        // The extra points are the centre plus two results of SphericalUtil.a, each using a
        // distance of 670 * sqrt(2), about 947.5, with 225 and 45. The 670 matches the walk circle
        // radius in NearbyStopsUtils, and these points are included however many stops were found.
        if (centreLatLng != null) {
            return boundsOf(stopMarkers, null, centreLatLng,
                    SphericalUtil.a(centreLatLng, 670 * Math.sqrt(2.0), 225),
                    SphericalUtil.a(centreLatLng, 670 * Math.sqrt(2.0), 45));
        }
        return boundsOf(stopMarkers, null);
    }

    public static Marker addWalkLabelMarker(Context context, GoogleMap map, LatLng position) {
        // The marker uses the result of SphericalUtil.a(position, 670, 0), not the position passed
        // in.
        position = SphericalUtil.a(position, 670, 0);

        MarkerOptions labelMarker = new MarkerOptions();
        labelMarker.icon(BitmapDescriptorFactory.fromBitmap(MapsUtils.createWalkLabelBitmap(context)));
        labelMarker.position(position);
        Marker marker = map.addMarker(labelMarker);
        return marker;
    }


    /**
     * Uses the big stop icon, which setMarkerAnchor gives the pair (0.5, 1.0).
     */
    public static MarkerOptions createStopMarkerOptions(Context context, LatLng stopPosition) {

        MarkerOptions labelMarker = new MarkerOptions();
        labelMarker.position(stopPosition);

        labelMarker.icon(drawableToDescriptor(context, R.drawable.plan_icon_map_stop_big));
        setMarkerAnchor(labelMarker, R.drawable.plan_icon_map_stop_big);
        return labelMarker;
    }


    /**
     * The current-location icon has no case in setMarkerAnchor, so it gets (0.5, 0.5).
     */
    public static MarkerOptions createLocationMarkerOptions(Context context, LatLng stopPosition) {

        MarkerOptions labelMarker = new MarkerOptions();
        labelMarker.position(stopPosition);

        labelMarker.icon(drawableToDescriptor(context, R.drawable.search_icon_currentlocation));
        setMarkerAnchor(labelMarker, R.drawable.search_icon_currentlocation);
        return labelMarker;
    }

    /**
     * Inflates the walk label layout without a parent and turns it into a bitmap through
     * ViewUtils.viewToBitmap.
     */
    private static Bitmap createWalkLabelBitmap(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return ViewUtils.viewToBitmap(context, inflater.inflate(R.layout.maps_10_min_walk_label, null));
    }
}
