/*
 * Shows a single bus stop on a child held in mapFragment. createMapFragment places that child in
 * R.id.mapContainer and runs setUpMapIfNeeded, and setStops runs the setup again if the child
 * exists. Either way, the stop is drawn whichever of the two arrives first.
 */
package com.sydera.views.busstop.detail;

import com.google.android.gms.maps.b;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.g;
import com.google.android.gms.maps.model.LatLng;
import com.sydera.R;
import com.sydera.utils.FragmentHelper;
import com.sydera.utils.maps.BusstopInfoWindowAdapter;
import com.sydera.utils.maps.MapsUtils;
import com.sydera.views.base.BaseFragmentWithTopBar;

public class BusStopDetailsMapsFragment extends BaseFragmentWithTopBar implements BusStopDetailsTabsFragment.StopDetailsFragment {

    g mapFragment;

    private StopUIModel stop;

    void createMapFragment() {
        mapFragment = new g();
        FragmentHelper.replaceFragment(mapFragment, R.id.mapContainer, getChildFragmentManager());
        setUpMapIfNeeded();
    }

    private void setUpMapIfNeeded() {
        // With a geo code, the stop is rebuilt from its geo code and name only, and a marker from
        // MapsUtils.createStopMarkerOptions is placed at its LatLng. b.a then receives that LatLng
        // with 18.0F, and one BusstopInfoWindowAdapter is passed as both c.b and c.d. Without a
        // geo code, MapsUtils.setDefaultLocation is used instead.
        mapFragment.a(googleMap -> {
            googleMap.c().c(false);
            if (stop != null && stop.getGeoCode() != null) {
                stop = StopUIModel.builder()
                        .geoCode(stop.getGeoCode())
                        .name(stop.getName())
                        .build();
                LatLng latlng = stop.getGeoCode().toLatLng();
                googleMap.a(MapsUtils.createStopMarkerOptions(getContext(), latlng));
                googleMap.a(b.a(latlng, 18.0F));
                googleMap.a(true);

                BusstopInfoWindowAdapter busstopInfoWindowAdapter = new BusstopInfoWindowAdapter(getContext(), stop);
                googleMap.a((c.b) busstopInfoWindowAdapter);
                googleMap.a((c.d) busstopInfoWindowAdapter);
            } else {
                MapsUtils.setDefaultLocation(googleMap);
            }
        });
    }

    @Override
    public void setStops(StopUIModel stop) {
        // Only the first non-null stop is kept; later calls and null stops change nothing.
        if (this.stop == null && stop != null) {
            this.stop = stop;
            if (mapFragment != null) {
                setUpMapIfNeeded();
            }
        }
    }
}
