/*
 * Keeps the most recent location fix as a GeoLoc and posts a notification when the provider is
 * switched on or off. Each onLocationChanged replaces geoloc with a new GeoLoc tagged POINT_GPS
 * and stamped with the fix's own time, which getGeoloc then returns.
 */
package org.talrilio.descpedo.gps;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import java.util.Date;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.data.GeoLoc;
import org.talrilio.descpedo.data.GeolocModele;
import org.talrilio.descpedo.utils.Calendrier;

public class MyLocationListener implements LocationListener {

    private static final String TAG = "MyLocationListener";
    /**
     * Until the first fix, every coordinate is -1000 and the model is UNDEF.
     */
    GeoLoc geoloc = new GeoLoc(-1000., -1000., -1000., -1000., new Calendrier(), GeolocModele.UNDEF);

    public GeoLoc getGeoloc() {
        return geoloc;
    }

    public MyLocationListener() {
    }

    @Override
    public void onLocationChanged(Location loc) {
        double latitude = loc.getLatitude();
        double longitude = loc.getLongitude();
        double altitude = loc.getAltitude();
        float precision = loc.getAccuracy();
        // A new object replaces the old one, so a GeoLoc already returned by getGeoloc keeps its
        // values, and the time comes from the fix rather than from when the callback runs.
        geoloc = new GeoLoc(latitude, longitude, altitude, precision, new Calendrier(new Date(loc.getTime())), GeolocModele.POINT_GPS);
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.i(TAG, "################################## onProviderDisabled");
        // Clears the current notification before posting the new GPS state.
        MainActivity.stopNotification();
        MainActivity.showNotification("DescPedo", "GPS is off");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.i(TAG, "################################## onProviderEnabled");
        MainActivity.stopNotification();
        MainActivity.showNotification("DescPedo", "GPS is on");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
