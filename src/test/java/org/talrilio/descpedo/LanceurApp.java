/*
 * Starts MainActivity under Robolectric with native graphics, prints the texts the screen shows,
 * and writes a PNG of its window. lance grants the permissions before the activity is built. It
 * then hands the decor view to afficher, which walks the view tree depth first, and to capture.
 * The Activity overload of capture only takes the activity's decor view and passes it to the View
 * overload. The View overload can also be given a dialog's window view.
 */
package org.talrilio.descpedo;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start of the app under Robolectric (README): opens MainActivity, prints what the screen shows
 * and saves its screenshot in target/screenshots/main.png.
 * Run: mvn -q test -Dtest=LanceurApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanceurApp {

    @Test
    public void lance() throws IOException {
        // The permissions are granted on the application before buildActivity, so they are already
        // present when the activity's setup runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has a laid-out size by the time capture reads it.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View ecran = activity.getWindow().getDecorView();
        afficher(ecran, "");
        File png = capture(activity, "main");
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** prints the texts of the visible views, buttons with their state */
    static void afficher(View v, String marge) {
        // A view that is invisible or gone returns here, so its whole subtree is skipped, even
        // children that are visible themselves.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so they print here with their class name;
        // views with an empty text are left out but their children are still visited.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(marge + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\""
                    + (v.isEnabled() ? "" : " (disabled)"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Each level adds two spaces of margin, so a view three levels under the decor
                // view prints after six spaces.
                afficher(((ViewGroup) v).getChildAt(i), marge + "  ");
            }
        }
    }

    /** draws the activity's window into target/screenshots/name.png */
    static File capture(Activity activity, String nom) throws IOException {
        return capture(activity.getWindow().getDecorView(), nom);
    }

    /** draws a window's view (an activity's or a dialog's) into target/screenshots/name.png */
    static File capture(View ecran, String nom) throws IOException {
        // The size the view already has is reused as an exact measure spec, and the view is
        // measured and laid out again at that size before drawing. A view of width or height zero
        // makes createBitmap throw.
        int l = ecran.getWidth(), h = ecran.getHeight();
        ecran.measure(View.MeasureSpec.makeMeasureSpec(l, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        ecran.layout(0, 0, l, h);
        Bitmap bmp = Bitmap.createBitmap(l, h, Bitmap.Config.ARGB_8888);
        ecran.draw(new Canvas(bmp));
        // The relative path resolves against the working directory of the test run. A file with
        // the same name is overwritten.
        File dossier = new File("target/screenshots");
        dossier.mkdirs();
        File png = new File(dossier, nom + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
