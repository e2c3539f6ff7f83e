/*
 * A plain MarkerDelegate subtype with no behaviour of its own.
 */
package app.maps;

import com.google.android.gms.internal.maps.zzaj;

public class Marker extends MarkerDelegate {
    public Marker(zzaj delegate) {
        super(delegate);
    }
}
