/*
 * Robolectric tests of the start of MainActivity. Before each test, autorise grants storage and
 * location permissions and fetches the location manager. Each test then sets the GPS provider's
 * state through its shadow before building the activity. The first test checks the app's folders,
 * the loaded value lists, the GPS notification text, that no position is known, and the state of
 * the two main buttons. The second checks the notification and that a simulated fix reaches
 * MainActivity's geolocation.
 */
package org.talrilio.descpedo;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the start of the app */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

    private LocationManager locationManager;

    @Before
    public void autorise() {
        // This must run before the activity is built, so that the start finds all three
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private String texteNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the first notification posted, and fails with an index error if the start posted
        // none.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void demarrageSansGps() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        File racine = new File(Environment.getExternalStorageDirectory(), "DESCPEDO");
        // Folders under external storage that the start must have created, two of them nested
        // under FICHIERSBRUTS.
        for (String dossier : new String[]{"TEMP", "PROFIL", "PERSONNEL", "PROJET", "MISSION", "FICHIERSBRUTS/PHOTOS", "FICHIERSBRUTS/SONS"}) {
            assertTrue(dossier, new File(racine, dossier).isDirectory());
        }
        // The start has loaded the value lists into static fields of MainActivity, four natures of
        // observation among them.
        assertEquals(4, MainActivity.lProfil0NatureObs.sizeNatureObservation());
        assertTrue(MainActivity.lHorizon6EnMateriauxDiagnostiquesWRB.getDescListMateriauxDiagnostiquesWRB().size() > 0);
        assertEquals("GPS not connected", texteNotification());
        // With GPS off, no position is known after the start.
        assertNull(MainActivity.getGeolocGPS());
        assertTrue(main.findViewById(R.id.btnMainNewMission).isEnabled());
        // At start a new mission can be created, while the export button stays disabled.
        assertFalse(main.findViewById(R.id.btnMainPostSynchro).isEnabled());
        assertEquals(main.getString(R.string.lbl_mi_nouvelle_mission), ((Button) main.findViewById(R.id.btnMainNewMission)).getText().toString());
    }

    @Test
    public void demarrageAvecGps() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("GPS is on", texteNotification());

        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(45.64);
        loc.setLongitude(5.87);
        loc.setAltitude(250);
        loc.setAccuracy(4);
        loc.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(loc);
        // The simulated fix is delivered through the main looper, so the looper must be drained
        // before the position is read.
        ShadowLooper.idleMainLooper();
        // A tolerance of 1e-9 asks for the latitude to come back as it was set.
        assertEquals(45.64, MainActivity.getGeolocGPS().getLatitude(), 1e-9);
    }
}
