/*
 * Lets the user pick a color for one horizon of the current profile, using a layout chosen by
 * screen orientation. The horizon index comes from the launching intent and is kept in a static
 * field. A static `setColor` call applies the color to that horizon, redraws
 * `SchemaHorizons.instance` and closes the screen through the static `instance`.
 */
package org.talrilio.descpedo;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import org.talrilio.descpedo.data.HorizonView;

public class ChoixCouleurActivity extends Activity {

    /**
     * Extra key for the horizon index, read in onCreate.
     */
    public static final String ARG_NUM_HORIZON = "ARG_NUM_HORIZON";

    /**
     * Set in onCreate so the static setColor can finish the activity, so setColor must only run
     * while this screen exists.
     */
    public static  ChoixCouleurActivity instance;
    private static final String TAG = "ChoixCouleurActivity";

    /**
     * Index into the current profile's horizon list, with -1 meaning none; being static, it keeps
     * the value from an earlier launch when the intent has no extras.
     */
    private static int ihz = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_choix_couleur);

        } else {
            setContentView(R.layout.activity_choix_couleur_portrait);
        }

        Bundle b =getIntent().getExtras();
        if (b != null) {
            ihz = b.getInt(ARG_NUM_HORIZON);
        }

        Log.i(TAG, "onCreate, ihz = " + ihz);

        instance = this;
    }

    public static void setColor(int color) {
        // With a negative index no horizon is changed, but the screen still closes.
        if (ihz >= 0) {
            HorizonView hz = MainActivity.profilCour.getLhorizons().get(ihz);
            hz.setColorSchema(color);
            SchemaHorizons.instance.invalidate();
        }
        instance.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop !");
    }

}
