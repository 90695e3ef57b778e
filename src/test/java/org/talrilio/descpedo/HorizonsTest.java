/*
 * Drives the soil-sheet and horizon-description screens under Robolectric with native graphics,
 * from the main screen through profile management to the sheet, then checks what is written back
 * to the profile files. Each test calls preparer to save a mission and its profiles and restart
 * the main activity, walks the screens with the navigation helpers, and acts on views with
 * synthetic touches, fake pager drags, spinner selections and dialog answers. At the end each test
 * rereads the saved profiles with GereProfil and compares them with the horizons held in memory.
 * The tests share static fields of MainActivity (current mission, profile and page indexes), which
 * preparer resets. The schema helpers find a horizon by the pixel colour it is drawn in, so which
 * band is taken depends on the order the colours appear down the schema.
 */
package org.talrilio.descpedo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.data.GeoLoc;
import org.talrilio.descpedo.data.GeolocModele;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.Projet;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.xml.GereProfil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.talrilio.descpedo.Terrain.*;

/** Jobs 7 and 8: the soil sheet and the description of its horizons */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HorizonsTest {

    /**
     * a mission and one profile of each given nature of observation saved on the device by a first run of the app
     * (its value lists are needed to write the profile), then the app started again
     */
    private static MainActivity preparer(float profondeur, int nbHorizons, int... natures) {
        // The first controller is taken through pause, stop and destroy before anything is saved;
        // MainActivity.lProfil0NatureObs, read below, is used after this run, and the demarrer
        // call at the end starts a fresh activity that finds the saved profiles.
        demarrer().pause().stop().destroy();
        Mission m = enregistrerMission(new Projet("Sols alpins", "test"), new Calendrier(), new Calendrier());
        // The mission's profile directory must exist before GereProfil.sauve writes into it;
        // mkdirs only returns false, without throwing, when the directory is already there.
        new File(RootParams.getUNITROOTProfilDir(m.getBddId())).mkdirs();
        MainActivity.missionCour = m; // the profile's XML names its mission
        // One profile per nature given, numbered from 1: with natures {3, 2}, SOL-CB-2026-1 gets
        // nature 3 and SOL-CB-2026-2 gets nature 2.
        for (int i = 0; i < natures.length; i++) {
            ProfilView p = new ProfilView(MainActivity.newBddId(), m.getBddId(), "COMBE", "CB", i + 1);
            p.setNomProfil("SOL-CB-2026-" + (i + 1));
            // Natures are ids counted from 1, while the name lookup takes an index counted from 0,
            // hence natures[i] - 1: nature 4 reads entry 3.
            p.setNatureObservation(MainActivity.getTabValFrEn(MainActivity.lProfil0NatureObs.getDescListNatureObservation(),
                    MainActivity.lProfil0NatureObs.getNatureObservationNom(natures[i] - 1)));
            p.setNatureObservationId(natures[i]);
            p.setGeoloc(new GeoLoc(45.64, 5.87, 250, 4, new Calendrier(), GeolocModele.POINT_GPS));
            // The tests read this depth as shared evenly by the horizons: 120 over 2 gives an H1
            // bottom of 60, and 100 over 2 gives 50.
            p.setProfondeur(profondeur);
            p.setNbHorizons(nbHorizons);
            p.setDescriptionEnvironnement(DescriptionEnvironnement.NON);
            GereProfil.sauve(p);
        }
        // Cleared so the restarted app does not start with a mission already current;
        // gestionProfils opens it through the main screen.
        MainActivity.missionCour = null;
        MainActivity.profilPageCour = -1; // pages last seen by an earlier test of this JVM
        MainActivity.horizonPageCour = -1;
        // get hands back the activity of the second controller, the one every test then drives.
        return demarrer().get();
    }

    /** main screen, open the mission, profile management: ActionProfilActivity */
    private static ActionProfilActivity gestionProfils(MainActivity main) {
        // Opens the mission dialog and picks entry 0 of its list before profile management is
        // reachable.
        clic(main, R.id.btnMainOpenMission);
        liste(main, "pickOpenMission", null, 0);
        clic(main, R.id.btnMainGestionProfil);
        // suivante is called on main, the activity the profile-management button was clicked in.
        return suivante(main, ActionProfilActivity.class).get();
    }

    /** the edit button of the named profile in the list of the profile management: ProfilActivity */
    private static ProfilActivity ouvrirProfil(ActionProfilActivity ap, String nom) {
        // Each child of this container is one profile row holding a name text and an edit button;
        // the row is found by the name it displays, not by its position.
        ViewGroup lignes = (ViewGroup) ap.findViewById(R.id.layoutSamplesContainer);
        for (int i = 0; i < lignes.getChildCount(); i++) {
            View ligne = lignes.getChildAt(i);
            if (((TextView) ligne.findViewById(R.id.txtListeSampleCCNom)).getText().toString().equals(nom)) {
                ligne.findViewById(R.id.btnListeSampleCCEdit).performClick();
                // Runs the click's pending work before the started activity is looked up.
                idle();
                return suivante(ap, ProfilActivity.class).get();
            }
        }
        // Reached only when no row displays the given name.
        throw new AssertionError("no profile " + nom);
    }

    /** a screenshot, the animated drawables (radio buttons) at their end state */
    private static void photo(Activity a, String nom) throws Exception {
        // Half a second of main-looper time lets posted work and running animations finish before
        // the capture.
        patienter(500);
        // Makes state-list drawables show their final frame at once, so the capture does not
        // depend on how far a transition had gone.
        a.getWindow().getDecorView().jumpDrawablesToCurrentState();
        LanceurApp.capture(a, nom);
    }

    /** draws a view into a bitmap, as the screen shows it */
    private static Bitmap rendu(View v) {
        // The view must already be laid out: Bitmap.createBitmap throws IllegalArgumentException
        // when the width or the height is zero.
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing into a canvas on the bitmap runs the view's own drawing, so the pixels are those
        // the screen would show.
        v.draw(new Canvas(bmp));
        return bmp;
    }

    /**
     * the bands drawn in the given colour down the schema, top first: each gives the point at its
     * middle (x, y) and its height
     */
    private static List<float[]> bandes(Bitmap bmp, int couleur) {
        // First pass scans columns left to right and stops at the first one holding the colour
        // anywhere; x0 is then set three pixels further right, so the downward scan runs inside
        // the band rather than along its edge.
        int x0 = -1;
        for (int x = 0; x < bmp.getWidth() && x0 < 0; x++) {
            for (int y = 0; y < bmp.getHeight(); y++) {
                if (bmp.getPixel(x, y) == couleur) {
                    x0 = x + 3;
                    break;
                }
            }
        }
        List<float[]> l = new ArrayList<>();
        int debut = -1;
        // y runs one past the last row so that a band reaching the bottom of the bitmap is still
        // closed: on that extra step dedans is false.
        for (int y = 0; y <= bmp.getHeight() && x0 >= 0; y++) {
            boolean dedans = y < bmp.getHeight() && bmp.getPixel(x0, y) == couleur;
            if (dedans && debut < 0) {
                debut = y;
            } else if (!dedans && debut >= 0) {
                // Example: colour found on rows 10 to 49, so debut is 10 and the band closes at y
                // = 50, giving a middle of (10 + 50) / 2 = 30 and a height of 40.
                l.add(new float[]{x0, (debut + y) / 2f, y - debut});
                debut = -1;
            }
        }
        // Fails when the colour is found nowhere, which is also the case where x0 stays -1 and the
        // second loop never runs.
        assertFalse("colour not drawn: " + Integer.toHexString(couleur), l.isEmpty());
        return l;
    }

    /**
     * Both halves of one gesture are given the same down time, while the event time is the current
     * clock, so a detector sees them as one press whose length is the time waited between them.
     */
    private static void toucher(View v, int action, long debut, float[] xy) {
        MotionEvent e = MotionEvent.obtain(debut, SystemClock.uptimeMillis(), action, xy[0], xy[1], 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void patienter(long ms) {
        // Advances the paused main looper's clock by the given span, running the messages that
        // fall due within it, such as a detector's delayed long-press or tap callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** a tap, a double tap (deux) or a long press (long) on the view at xy */
    private static void geste(View v, float[] xy, boolean deux, boolean appuiLong) {
        // A tap holds the press for 50 ms; a long press holds it 100 ms past the long-press
        // timeout, so the long-press message falls due while the finger is still down.
        long t = SystemClock.uptimeMillis();
        toucher(v, MotionEvent.ACTION_DOWN, t, xy);
        patienter(appuiLong ? ViewConfiguration.getLongPressTimeout() + 100 : 50);
        toucher(v, MotionEvent.ACTION_UP, t, xy);
        // The second tap starts 100 ms after the first lift and is meant to fall inside the
        // double-tap timeout, so the two are seen as one double tap.
        if (deux) {
            patienter(100);
            t = SystemClock.uptimeMillis();
            toucher(v, MotionEvent.ACTION_DOWN, t, xy);
            patienter(50);
            toucher(v, MotionEvent.ACTION_UP, t, xy);
        }
        // Waiting past the double-tap timeout lets a confirmed single tap be delivered and closes
        // the gesture, so the next gesture starts clean.
        patienter(ViewConfiguration.getDoubleTapTimeout() + 100);
    }

    /** the horizon i of the current profile */
    private static HorizonView hz(int i) {
        // The index counts from 0: hz(1) is the horizon the app numbers 2, as getNumHorizCour
        // shows.
        return MainActivity.profilCour.getLhorizons().get(i);
    }

    /** taps the cell (column, row) of the colour grid; returns the colour drawn where it was touched */
    private static int choisirCouleur(ChoixCouleurActivity cc, int colonne, int ligne) throws Exception {
        // Runs pending work first so the grid's static instance is set and laid out before its
        // size is read.
        idle();
        SchemaChoixCouleurs grille = SchemaChoixCouleurs.instance;
        photo(cc, "choix_couleur");
        // Width and height of the drawing area inside the padding.
        float l = grille.getWidth() - grille.getPaddingLeft() - grille.getPaddingRight();
        float h = grille.getHeight() - grille.getPaddingTop() - grille.getPaddingBottom();
        // The touch point is the padding plus the area scaled by the fraction (98 * colonne + 39)
        // / 764 across and (77 * ligne + 28) / 442 down; for column 3, row 2 that is 333/764 of
        // the width and 182/442 of the height.
        float[] xy = {grille.getPaddingLeft() + l * (98 * colonne + 39) / 764f,
                grille.getPaddingTop() + h * (77 * ligne + 28) / 442f};
        // The colour is read from a rendering taken before the touch, so the test compares what
        // the user touched with what the horizon then stores.
        int couleur = rendu(grille).getPixel((int) xy[0], (int) xy[1]);
        geste(grille, xy, false, false);
        return couleur;
    }

    /** the camera's part: a photo of the given size written where the app asked */
    private static void photographier(File f, int l, int h) throws Exception {
        // A plain bitmap of the given size, JPEG-compressed at quality 90, stands in for the
        // camera's picture; the size lets the test check the scaling the app applies (160 x 80 is
        // shown as 20 x 10).
        Bitmap bmp = Bitmap.createBitmap(l, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF8B5A2B);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** the bitmap the image view shows once its background decoding is done, of the given width */
    private static Bitmap image(ImageView img, int largeur) throws Exception {
        // Polls up to 100 times, running the main looper and sleeping 20 ms of real time between
        // tries, because decoding runs off the main thread; matching the width tells the new
        // bitmap from one shown earlier, such as before a rotation.
        for (int i = 0; i < 100; i++) {
            idle();
            Drawable d = img.getDrawable();
            if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == largeur) {
                return ((BitmapDrawable) d).getBitmap();
            }
            Thread.sleep(20);
        }
        // After about two seconds of tries the test fails, naming the drawable still shown.
        throw new AssertionError("no image of width " + largeur + ": " + img.getDrawable());
    }

    /** picks an entry of the activity's drawer */
    private static void tiroir(Activity a, int nav, int entree) {
        ((NavigationView) a.findViewById(nav)).getMenu().performIdentifierAction(entree, 0);
        // Runs the work the menu action posted, such as the start of the next activity.
        idle();
    }

    /** from the profile's drawer to the soil sheet */
    private static FicheSolActivity ficheSol(ProfilActivity pa) {
        // The sheet is reached through the profile screen's drawer, not by a direct start.
        tiroir(pa, R.id.nav_view_profil, R.id.nav_goto_fichesol);
        FicheSolActivity fs = suivante(pa, FicheSolActivity.class).get();
        // Lets the sheet finish its set-up, including the schema instance used by the callers.
        idle();
        return fs;
    }

    @Test
    public void ficheSol() throws Exception {
        // One profile of nature 4, 120 deep with 2 horizons.
        MainActivity main = preparer(120, 2, 4);
        brancherMediaStore();
        ProfilActivity pa = ouvrirProfil(gestionProfils(main), "SOL-CB-2026-1");
        FicheSolActivity fs = ficheSol(pa);
        assertEquals(2, MainActivity.profilCour.getLhorizons().size());
        // 120 shared by 2 horizons puts H1's bottom at 60.
        assertEquals(60f, hz(0).getzBottom(), 0.01);

        // add one: cancelled first, then confirmed; the three share the depth
        clic(fs, R.id.btnContentFicheSolNewHorizon);
        // Answering the confirmation negatively leaves both the stored count and the list at 2.
        repondre(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, MainActivity.profilCour.getNbHorizons());
        assertEquals(2, MainActivity.profilCour.getLhorizons().size());
        clic(fs, R.id.btnContentFicheSolNewHorizon);
        repondre(AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, MainActivity.profilCour.getLhorizons().size());
        assertEquals("SOL-CB-2026-1-H3", hz(2).getNomHorizon());
        // With a third horizon the depth is shared again: 120 / 3 = 40 each, so H2 starts at 40
        // and H3 ends at 120.
        assertEquals(40f, hz(1).getzTop(), 0.01);
        assertEquals(120f, hz(2).getzBottom(), 0.01);
        photo(fs, "fiche_sol");

        // the schema draws the three to the profile's depth: equal heights, one under the other
        SchemaHorizons schema = SchemaHorizons.instance;
        // The schema is found through its static instance, set when the sheet is shown.
        Bitmap bmp = rendu(schema);
        float[] b1 = bandes(bmp, hz(0).getColorSchema()).get(0);
        float[] b2 = bandes(bmp, hz(1).getColorSchema()).get(0);
        // H3's colour is also found higher up the schema, so its own band is the second one
        // listed.
        float[] b3 = bandes(bmp, hz(2).getColorSchema()).get(1);
        // Bands of equal height within 2 pixels, their middles going down from H1 to H3.
        assertEquals(b1[2], b2[2], 2);
        assertEquals(b1[2], b3[2], 2);
        assertTrue(b1[1] < b2[1] && b2[1] < b3[1]);

        // a single tap describes the horizon; a long press on H2 and a double tap on H3 choose
        // their colours, and only that
        geste(schema, b2, false, false);
        assertEquals(HorizonActivity.class.getName(), shadowOf(fs).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, MainActivity.profilCour.getNumHorizCour());
        // A long press on the same band starts the colour chooser instead.
        geste(schema, b2, false, true);
        ChoixCouleurActivity cc = suivante(fs, ChoixCouleurActivity.class).get();
        // Cell at column 3, row 2; picking finishes the chooser and the horizon stores the pixel
        // colour under the finger.
        int touchee = choisirCouleur(cc, 3, 2);
        assertTrue(cc.isFinishing());
        assertEquals(touchee, hz(1).getColorSchema());
        geste(schema, b3, true, false);
        // peekNextStartedActivity looks without consuming; after suivante takes the chooser,
        // assertNull shows the double tap started nothing else, no horizon screen from its taps.
        assertEquals(ChoixCouleurActivity.class.getName(), shadowOf(fs).peekNextStartedActivity().getComponent().getClassName());
        cc = suivante(fs, ChoixCouleurActivity.class).get();
        assertNull(shadowOf(fs).getNextStartedActivity());
        int touchee2 = choisirCouleur(cc, 6, 0);
        assertEquals(touchee2, hz(2).getColorSchema());
        // Re-rendered, each new colour sits at the middle its horizon had before, within 2 pixels.
        bmp = rendu(schema);
        assertEquals(b2[1], bandes(bmp, touchee).get(0)[1], 2);
        assertEquals(b3[1], bandes(bmp, touchee2).get(0)[1], 2);
        photo(fs, "fiche_sol_couleurs");

        // a profile photo, shown, then turned a quarter
        clic(fs, R.id.btnContentFicheSolPhoto);
        // The sheet's photo button starts an image-capture intent whose output extra names the
        // file to write.
        Intent camera = shadowOf(fs).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri sortie = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test plays the camera: it writes the file itself, then returns RESULT_OK with no
        // data intent.
        photographier(new File(sortie.getPath()), 160, 80);
        shadowOf(fs).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView img = (ImageView) fs.findViewById(R.id.imgContentFicheSol);
        // 160 x 80 is shown 20 wide and 10 high.
        Bitmap photo = image(img, 20);
        assertEquals(10, photo.getHeight());
        // A quarter turn swaps the sides, 10 wide and 20 high, and the profile records a rotation
        // of 1.
        clic(fs, R.id.btnContentFicheSolRotation);
        photo = image(img, 10);
        assertEquals(20, photo.getHeight());
        assertEquals(1, MainActivity.profilCour.getLastImageRotation());
        photo(fs, "fiche_sol_photo");

        // the drawer: back to the profile, to the profile management, to the main screen; each saves
        tiroir(fs, R.id.nav_view_fichesol, R.id.nav_goto_profil);
        assertTrue(fs.isFinishing());
        fs = ficheSol(suivante(fs, ProfilActivity.class).get());
        tiroir(fs, R.id.nav_view_fichesol, R.id.nav_goto_manage);
        fs = ficheSol(ouvrirProfil(suivante(fs, ActionProfilActivity.class).get(), "SOL-CB-2026-1"));
        // The entry to the main screen finishes the sheet without starting any activity from it.
        tiroir(fs, R.id.nav_view_fichesol, R.id.nav_goto_main);
        assertTrue(fs.isFinishing());
        assertNull(shadowOf(fs).getNextStartedActivity());

        // The profile file is awaited before GereProfil rereads it.
        attendre(new File(RootParams.calcProfilFilename(MainActivity.profilCour, false)));
        ProfilView relu = GereProfil.getAll(MainActivity.missionCour)[0];
        assertEquals(3, relu.getLhorizons().size());
        assertEquals(touchee, relu.getLhorizons().get(1).getColorSchema());
        assertEquals(touchee2, relu.getLhorizons().get(2).getColorSchema());
        // H3's top is 80, two horizons of 40 above it.
        assertEquals(80f, relu.getLhorizons().get(2).getzTop(), 0.01);
        assertEquals(1, relu.getLastImageRotation());
    }

    /** a single tap on the horizon's band of the schema: the horizon's screen it starts */
    private static HorizonActivity ouvrirHorizon(FicheSolActivity fs, HorizonView h) {
        // Takes the first band drawn in the horizon's colour, so it suits horizons whose colour is
        // not drawn higher up the schema.
        geste(SchemaHorizons.instance, bandes(rendu(SchemaHorizons.instance), h.getColorSchema()).get(0), false, false);
        HorizonActivity ha = suivante(fs, HorizonActivity.class).get();
        idle();
        return ha;
    }

    /** the view of the page at the given position of the horizon's pager */
    private static View page(HorizonActivity ha, int i) {
        ViewPager vp = (ViewPager) ha.findViewById(R.id.horizonsContainer);
        // The tag is the one FragmentPagerAdapter gives its fragments, "android:switcher:" + pager
        // id + ":" + position; it finds only pages the pager has created, the current one and its
        // neighbours, and a missing page throws a NullPointerException here.
        return ha.getSupportFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + i).getView();
    }

    /** swipes the pager one page to the left (or right) */
    private static void glisser(HorizonActivity ha, boolean suivante) {
        ViewPager vp = (ViewPager) ha.findViewById(R.id.horizonsContainer);
        int avant = vp.getCurrentItem();
        // Six steps 20 ms apart, each of a tenth of the pager's width, drag 60% of a page,
        // leftward for the next page and rightward for the one before.
        assertTrue(vp.beginFakeDrag());
        for (int i = 0; i < 6; i++) {
            patienter(20);
            vp.fakeDragBy((suivante ? -0.1f : 0.1f) * vp.getWidth());
        }
        vp.endFakeDrag();
        // the frames of the screen: drawing the pager lets its scroller move it to the page
        View ecran = ha.getWindow().getDecorView();
        // The scroll started by endFakeDrag advances only as the pager is drawn; 60 frames of 16
        // ms, about one second, bring it to rest on the page.
        Canvas c = new Canvas(Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            patienter(16);
            ecran.draw(c);
        }
        // Exactly one page moved in the requested direction.
        assertEquals(avant + (suivante ? 1 : -1), vp.getCurrentItem());
    }

    private static void choisir(View p, int id, int position) {
        Spinner s = (Spinner) p.findViewById(id);
        // Fails when the field is hidden, so each selection is made on a field the current choices
        // show.
        assertEquals(View.VISIBLE, s.getVisibility());
        s.setSelection(position);
        // Lets the selection listener, which the spinner calls later, update the horizon before
        // the next step.
        patienter(50);
    }

    private static void cocher(View p, int id) {
        p.findViewById(id).performClick();
        idle();
    }

    private static void taper(View p, int id, String texte) {
        // The same visibility check as for spinners, before the text is entered.
        assertEquals(View.VISIBLE, p.findViewById(id).getVisibility());
        saisir(p, id, texte);
        idle();
    }

    /** ticks the given items of a multi-choice spinner and closes its list */
    private static void multi(View p, int id, int... items) {
        // Clicking the multi-choice spinner opens a dialog; each position given is clicked in its
        // list, then the positive button confirms.
        p.findViewById(id).performClick();
        idle();
        ListView lv = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i : items) {
            // No view is passed; position and id are both the item index.
            lv.performItemClick(null, i, i);
        }
        repondre(AlertDialog.BUTTON_POSITIVE);
    }

    /** a note through the text editor, with a recording when audio */
    private static void noter(AppCompatActivity a, View p, int id, String texte, boolean audio) {
        p.findViewById(id).performClick();
        idle();
        // The editor fragment is found by its tag, matched as written, leading space included.
        android.support.v4.app.DialogFragment ed = (android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(" EditeurText");
        saisir(ed.getView(), R.id.txtCLTextEditorText, texte);
        if (audio) {
            // The record button opens the RecAudio fragment; its start button is clicked twice,
            // and the test checks afterwards that the field's path ends in .mp4.
            ed.getView().findViewById(R.id.btnCLTextEditorRec).performClick();
            idle();
            android.support.v4.app.DialogFragment rec = (android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("RecAudio");
            View b = rec.getView().findViewById(R.id.btnEnregSonStart);
            b.performClick();
            b.performClick();
            idle();
        }
        // OK writes the typed text into the horizon's field.
        ed.getView().findViewById(R.id.btnCLTextEditorOK).performClick();
        idle();
    }

    /** the getters of two horizons that differ */
    private static List<String> ecarts(HorizonView a, HorizonView b) throws Exception {
        List<String> l = new ArrayList<>();
        // Only public no-argument get or is methods that HorizonView itself declares are compared;
        // inherited ones are skipped.
        for (Method m : HorizonView.class.getMethods()) {
            if (m.getParameterTypes().length == 0 && m.getDeclaringClass() == HorizonView.class
                    && (m.getName().startsWith("get") || m.getName().startsWith("is"))) {
                Object va = m.invoke(a), vb = m.invoke(b);
                // DescAudioTexte values are compared through their text and path joined by "|", so
                // two objects with the same content count as equal.
                if (va instanceof DescAudioTexte) {
                    va = ((DescAudioTexte) va).getDesc() + "|" + ((DescAudioTexte) va).getPath();
                    vb = ((DescAudioTexte) vb).getDesc() + "|" + ((DescAudioTexte) vb).getPath();
                }
                // Objects.equals also handles nulls on either side; each difference is recorded as
                // "name: first / second", and callers keep the part before the colon.
                if (!java.util.Objects.equals(va, vb)) {
                    l.add(m.getName() + ": " + va + " / " + vb);
                }
            }
        }
        return l;
    }

    /**
     * A 2000 dp tall screen keeps the long pages laid out whole.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
    public void descriptionHorizon() throws Exception {
        // One profile of nature 4, 100 deep with 2 horizons; its horizons are described on 6
        // pages.
        MainActivity main = preparer(100, 2, 4);
        brancherMediaStore();
        FicheSolActivity fs = ficheSol(ouvrirProfil(gestionProfils(main), "SOL-CB-2026-1"));
        HorizonActivity ha = ouvrirHorizon(fs, hz(0));
        ViewPager vp = (ViewPager) ha.findViewById(R.id.horizonsContainer);
        assertEquals(6, vp.getAdapter().getCount());
        HorizonView h1 = hz(0);

        // page 1: limits (a mistaken depth first), colour, texture
        View p = page(ha, 0);
        // "4O", with a letter O, is rejected with a toast and H1's bottom stays at 50, half of
        // 100.
        taper(p, R.id.edtHoriz1ZBottom, "4O");
        assertEquals("Profondeur de disparition : saisie incorrecte", ShadowToast.getTextOfLatestToast());
        assertEquals(50f, h1.getzBottom(), 0.01);
        // A comma decimal is accepted: 40.5, and H2's top follows the new bottom.
        taper(p, R.id.edtHoriz1ZBottom, "40,5");
        assertEquals(40.5f, hz(1).getzTop(), 0.01);
        choisir(p, R.id.spinHoriz1LimiteHorizInf, 2);
        choisir(p, R.id.spinHoriz1RegulLimiteHorizInf, 1);
        choisir(p, R.id.spinHoriz1RelationHorizInf, 1);
        // The only note of this page recorded with audio.
        noter(ha, p, R.id.txtHoriz1CompLimitesComplexes, "limite ondulée", true);
        assertEquals("limite ondulée", h1.getComplementLimitesComplexes().getDesc());
        assertTrue(h1.getComplementLimitesComplexes().getPath().endsWith(".mp4"));
        taper(p, R.id.edtHoriz1CoulCouleur, "brun foncé");
        cocher(p, R.id.rdbHoriz1DescMunsellOui);
        choisir(p, R.id.spinHoriz1CoulMatriceHue, 3);
        taper(p, R.id.edtHoriz1CoulMatriceValue, "4");
        taper(p, R.id.edtHoriz1CoulMatriceChrome, "3");
        choisir(p, R.id.spinHoriz1Texture, 8);
        choisir(p, R.id.spinHoriz1TailleSable, 1);
        noter(ha, p, R.id.txtHoriz1CompDescTexture, "quelques graviers", false);
        photo(ha, "horizon_p1");

        // page 2: structure
        glisser(ha, true);
        // The second page is created once the pager has moved next to it.
        p = page(ha, 1);
        choisir(p, R.id.spinHoriz2TypeStruct1, 2);
        taper(p, R.id.edtHoriz2TailleStruct1, "2,5");
        choisir(p, R.id.spinHoriz2NetStruct1, 1);
        cocher(p, R.id.rdbHoriz2Struct2ndaireOui);
        choisir(p, R.id.spinHoriz2NatStruct2, 1);
        choisir(p, R.id.spinHoriz2TypeStruct2, 2);
        taper(p, R.id.edtHoriz2TailleStruct2, "1");
        choisir(p, R.id.spinHoriz2NetStruct2, 2);
        photo(ha, "horizon_p2");

        // page 3: physical and chemical properties
        glisser(ha, true);
        p = page(ha, 2);
        choisir(p, R.id.spinHoriz3Humidite, 2);
        choisir(p, R.id.spinHoriz3Pores, 1);
        choisir(p, R.id.spinHoriz3Friabilite, 1);
        choisir(p, R.id.spinHoriz3Compacite, 1);
        taper(p, R.id.edtHoriz3HumiditeSonde, "23");
        choisir(p, R.id.spinHoriz3EffervescenceHCL, 2);
        choisir(p, R.id.spinHoriz3LocEffervescenceHCL, 1);
        choisir(p, R.id.spinHoriz3NatureZonesCarbonatees, 1);
        noter(ha, p, R.id.txtHoriz3ComplementPropChimiques, "gypse", false);
        choisir(p, R.id.spinHoriz3SelsSolubles, 1);
        choisir(p, R.id.spinHoriz3OdeurSol, 1);
        taper(p, R.id.edtHoriz3PH, "6,5");
        taper(p, R.id.edtHoriz3CondElec, "0.3");
        photo(ha, "horizon_p3");

        // page 4: roots and coarse fragments
        glisser(ha, true);
        p = page(ha, 3);
        choisir(p, R.id.spinHoriz4AbondanceRacines, 2);
        multi(p, R.id.spinHoriz4TailleRacines, 0, 1);
        // The ticked labels are kept joined by ". " and ending with a full stop.
        assertEquals("Very fine (<0.5mm). Fine (<2mm).", h1.getTailleRacines());
        multi(p, R.id.spinHoriz4LocRacines, 0);
        choisir(p, R.id.spinHoriz4OrientRacines, 1);
        choisir(p, R.id.spinHoriz4EtatRacines, 1);
        noter(ha, p, R.id.txtHoriz4CompDescRacines, "racines fines", false);
        choisir(p, R.id.spinHoriz4AbondanceEG, 3);
        noter(ha, p, R.id.txtHoriz4NatureEG, "calcaire", false);
        multi(p, R.id.spinHoriz4TailleEG, 1);
        choisir(p, R.id.spinHoriz4EffervescenceEG, 1);
        multi(p, R.id.spinHoriz4FormeEG, 0, 2);
        noter(ha, p, R.id.txtHoriz4CompDescEG, "anguleux", false);
        photo(ha, "horizon_p4");

        // page 5: mottles, coatings, biological activity, organic matter
        glisser(ha, true);
        p = page(ha, 4);
        choisir(p, R.id.spinHoriz5AbondanceTaches, 2);
        multi(p, R.id.mspinHoriz5NatureTaches, 0, 1);
        noter(ha, p, R.id.txtHoriz5CouleurTaches, "ocre", false);
        multi(p, R.id.mspinHoriz5DimensionTaches, 1);
        choisir(p, R.id.spinHoriz5DistribTaches, 1);
        noter(ha, p, R.id.txtHoriz5CompDescTaches, "diffuses", false);
        choisir(p, R.id.spinHoriz5AspectFaces, 2);
        choisir(p, R.id.spinHoriz5NatureRevet, 1);
        choisir(p, R.id.spinHoriz5LocRevet, 1);
        taper(p, R.id.edtHoriz5CouleurRevet, "10YR 3/2");
        noter(ha, p, R.id.txtHoriz5ComplementRevetements, "argilanes", false);
        noter(ha, p, R.id.txtHoriz5NodulesConcretions, "nodules Fe", false);
        choisir(p, R.id.spinHoriz5DegreCimentation, 1);
        choisir(p, R.id.spinHoriz5NatureCimentation, 1);
        cocher(p, R.id.rdbHoriz5FentesOui);
        noter(ha, p, R.id.txtHoriz5ComplementFentes, "fentes de retrait", false);
        choisir(p, R.id.spinHoriz5AbondanceActivitesBio, 1);
        multi(p, R.id.mspinHoriz5NatureTracesActivitesBio, 1, 2);
        choisir(p, R.id.spinHoriz5GaleriesVers, 2);
        noter(ha, p, R.id.txtHoriz5ComplementActivitesBio, "vers", false);
        choisir(p, R.id.spinHoriz5AbondanceMatOrga, 6);
        cocher(p, R.id.rdbHoriz5HorizonHistiqueOui);
        choisir(p, R.id.spinHoriz5DegreDecompoHumification, 1);
        choisir(p, R.id.spinHoriz5IndiceVonPost, 1);
        choisir(p, R.id.spinHoriz5TypeHorizonH, 1);
        noter(ha, p, R.id.txtHoriz5ComplementMatOrga, "tourbe", false);
        noter(ha, p, R.id.txtHoriz5CompSuppFinal, "rien", false);
        photo(ha, "horizon_p5");

        // page 6: summary, codes, sampling
        glisser(ha, true);
        p = page(ha, 5);
        noter(ha, p, R.id.txtHoriz6ComplementBilanHorizon, "horizon de surface", false);
        cocher(p, R.id.rdbHoriz6CodagePedoOui);
        cocher(p, R.id.rdbHoriz6FrClassificationFrOui);
        choisir(p, R.id.spinHoriz6FrCodeMateriauParental, 1);
        // Position 0 of the major code.
        choisir(p, R.id.spinHoriz6FrCodeMajeurHorizon, 0);
        choisir(p, R.id.spinHoriz6FrCodeMineurHorizon, 1);
        choisir(p, R.id.spinHoriz6FrCodeSupplementaireRP2008, 1);
        cocher(p, R.id.rdbHoriz6EnClassificationEnOui);
        choisir(p, R.id.spinHoriz6EnCodeMateriauParentalEn, 1);
        choisir(p, R.id.spinHoriz6EnCodePrincipalHorizonFAO, 1);
        multi(p, R.id.mspinHoriz6EnSousCodeSuppHorizonPrincipalFAO, 0, 1);
        cocher(p, R.id.rdbHoriz6EnClassificationWrbOui);
        choisir(p, R.id.spinHoriz6EnHorizonsDiagnostiquesWRB, 1);
        choisir(p, R.id.spinHoriz6EnProprietesDiagnostiquesWRB, 1);
        choisir(p, R.id.spinHoriz6EnMateriauxDiagnostiquesWRB, 1);
        cocher(p, R.id.rdbHoriz6EchantillonnageOui);
        cocher(p, R.id.rdbHoriz6PrelevDaOui);
        taper(p, R.id.edtHoriz6NbReplicats, "2");
        choisir(p, R.id.spinHoriz6FrTypeMethodeDensiteApparente, 1);
        taper(p, R.id.edtHoriz6VolumeCylDa, "250");
        taper(p, R.id.edtHoriz6PierrositeDa, "10");
        noter(ha, p, R.id.txtHoriz6CompDescEchantillon, "double", false);
        photo(ha, "horizon_p6");
        // not transitional: the final codes kept are those shown
        assertEquals(((TextView) p.findViewById(R.id.txtHoriz6CodeFinalHzRP2008)).getText().toString(), h1.getCodeFinalHzRP2008());
        assertEquals(((TextView) p.findViewById(R.id.txtHoriz6EnCodeFinalHzFAO)).getText().toString(), h1.getCodeFinalHzFAO2006());
        // page 4 rebuilt from the horizon: both root sizes ticked again
        glisser(ha, false);
        glisser(ha, false);
        // The spinner shows the joined labels without the final full stop stored in the horizon.
        assertEquals("Very fine (<0.5mm). Fine (<2mm)", ((Spinner) page(ha, 3).findViewById(R.id.spinHoriz4TailleRacines)).getSelectedItem());
        glisser(ha, true);
        glisser(ha, true);

        // a photo of the horizon
        tiroir(ha, R.id.nav_view_horizon, R.id.nav_camera_horizon);
        // The drawer's camera entry starts the capture intent; the file is written as for the
        // sheet.
        Intent camera = shadowOf(ha).getNextStartedActivity();
        File f = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photographier(f, 64, 48);
        shadowOf(ha).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // After the result a dialog is answered negatively, and the horizon keeps just the file's
        // absolute path in its photo list.
        repondre(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(java.util.Collections.singletonList(f.getAbsolutePath()), h1.getlPhotos());

        // back to the soil sheet (saved), then the second horizon
        tiroir(ha, R.id.nav_view_horizon, R.id.nav_goto_fiche_sol);
        // The drawer entry to the sheet finishes the horizon screen.
        assertTrue(ha.isFinishing());
        HorizonView h2 = hz(1);
        // Reopened on H2, the pager starts on page 5, the last page left on H1.
        ha = ouvrirHorizon(fs, h2);
        assertEquals(2, MainActivity.profilCour.getNumHorizCour());
        assertEquals(5, ((ViewPager) ha.findViewById(R.id.horizonsContainer)).getCurrentItem());
        p = page(ha, 5);
        // Sampling ticked on H2's last page, then five drags back to page 1.
        cocher(p, R.id.rdbHoriz6EchantillonnageOui);
        glisser(ha, false);
        glisser(ha, false);
        glisser(ha, false);
        glisser(ha, false);
        glisser(ha, false);
        p = page(ha, 0);
        choisir(p, R.id.spinHoriz1Texture, 2);
        // The main-screen entry also finishes the sheet below it.
        tiroir(ha, R.id.nav_view_horizon, R.id.nav_goto_main);
        assertTrue(fs.isFinishing());

        // reopened: H1 comes back whole but for the fields its choices hide (the consistency of
        // other moistures, the transitional codes); H2 with its own values
        attendre(new File(RootParams.calcProfilFilename(MainActivity.profilCour, false)));
        ProfilView relu = GereProfil.getAll(MainActivity.missionCour)[0];
        List<String> ecarts = new ArrayList<>();
        for (String e : ecarts(h1, relu.getLhorizons().get(0))) {
            // Only the getter name is kept, so the check does not depend on the values.
            ecarts.add(e.substring(0, e.indexOf(':')));
        }
        java.util.Collections.sort(ecarts);
        // Sorted names compared as a whole list, so any other field that came back changed fails
        // the test.
        assertEquals(java.util.Arrays.asList("getAdhesivite", "getCodeMajeurSecondaireHorizon", "getCodeMineurSecondaireHorizon",
                "getCodePrincipalHorizonSecondaireFAO", "getCodeSupplementaireSecondaireRP2008", "getFragilite", "getPlasticite"), ecarts);
        HorizonView r2 = relu.getLhorizons().get(1);
        assertEquals(h2.getTexture(), r2.getTexture());
        assertTrue(r2.isEchantillonnage());
        // H2's top still follows H1's 40.5 bottom after rereading.
        assertEquals(40.5f, r2.getzTop(), 0.01);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
    public void descriptionSimple() throws Exception {
        // Two profiles: SOL-CB-2026-1 of nature 3, described on 4 pages, and SOL-CB-2026-2 of
        // nature 2, on 3 pages.
        MainActivity main = preparer(100, 2, 3, 2);
        ActionProfilActivity ap = gestionProfils(main);

        // short description of a profile: pages 1 (simple), 2, 3-4-5 (simple), 6
        FicheSolActivity fs = ficheSol(ouvrirProfil(ap, "SOL-CB-2026-1"));
        HorizonActivity ha = ouvrirHorizon(fs, hz(0));
        ViewPager vp = (ViewPager) ha.findViewById(R.id.horizonsContainer);
        // Short description: pages 1 and 3-4-5 in their simple form.
        assertEquals(4, vp.getAdapter().getCount());
        HorizonView court = hz(0);
        View p = page(ha, 0);
        choisir(p, R.id.spinHoriz1SimpleLimiteHorizInf, 2);
        choisir(p, R.id.spinHoriz1SimpleRegulLimiteHorizInf, 1);
        taper(p, R.id.edtHoriz1SimpleCoulCouleur, "brun");
        choisir(p, R.id.spinHoriz1SimpleTexture, 10);
        choisir(p, R.id.spinHoriz1SimpleTailleSable, 2);
        noter(ha, p, R.id.txtHoriz1SimpleCompDescTexture, "sableux", true);
        choisir(p, R.id.spinHoriz1SimpleAbondanceEG, 4);
        noter(ha, p, R.id.txtHoriz1SimpleNatureEG, "silex", false);
        multi(p, R.id.spinHoriz1SimpleTailleEG, 0, 2);
        photo(ha, "horizon_court_p1");
        glisser(ha, true);
        p = page(ha, 1);
        choisir(p, R.id.spinHoriz2TypeStruct1, 3);
        glisser(ha, true);
        p = page(ha, 2);
        choisir(p, R.id.spinHoriz345SimpleHumidite, 1);
        choisir(p, R.id.spinHoriz345SimpleEffervescenceHCL, 1);
        choisir(p, R.id.spinHoriz345SimpleLocEffervescenceHCL, 2);
        choisir(p, R.id.spinHoriz345SimpleNatureZonesCarbonatees, 1);
        choisir(p, R.id.spinHoriz345SimpleOdeurSol, 1);
        choisir(p, R.id.spinHoriz345SimpleAbondanceRacines, 1);
        multi(p, R.id.spinHoriz345SimpleTailleRacines, 1);
        // One ticked label also ends with a full stop.
        assertEquals("Fine (<2mm).", court.getTailleRacines());
        choisir(p, R.id.spinHoriz345SimpleOrientRacines, 2);
        choisir(p, R.id.spinHoriz345SimpleAbondanceTaches, 1);
        multi(p, R.id.mspinHoriz345SimpleNatureTaches, 1);
        multi(p, R.id.mspinHoriz345SimpleDimensionTaches, 0, 1);
        noter(ha, p, R.id.txtHoriz345SimpleCompDescTaches, "rouille", false);
        choisir(p, R.id.spinHoriz345SimpleAspectFaces, 2);
        choisir(p, R.id.spinHoriz345SimpleNatureRevet, 2);
        choisir(p, R.id.spinHoriz345SimpleLocRevet, 1);
        taper(p, R.id.edtHoriz345SimpleCouleurRevet, "7.5YR 4/4");
        choisir(p, R.id.spinHoriz345SimpleDegreCimentation, 1);
        choisir(p, R.id.spinHoriz345SimpleAbondanceActivitesBio, 2);
        multi(p, R.id.mspinHoriz345SimpleNatureTracesActivitesBio, 1);
        choisir(p, R.id.spinHoriz345SimpleGaleriesVers, 1);
        choisir(p, R.id.spinHoriz345SimpleAbondanceMatOrga, 2);
        photo(ha, "horizon_court_p3");
        glisser(ha, true);
        p = page(ha, 3);
        cocher(p, R.id.rdbHoriz6EchantillonnageOui);
        cocher(p, R.id.rdbHoriz6PrelevDaOui);
        taper(p, R.id.edtHoriz6NbReplicats, "3");

        // the auger, from the profile management: pages 1 (simple), 3-4-5 (simple), 6
        tiroir(ha, R.id.nav_view_horizon, R.id.nav_goto_manage);
        assertTrue(fs.isFinishing());
        fs = ficheSol(ouvrirProfil(suivante(ha, ActionProfilActivity.class).get(), "SOL-CB-2026-2"));
        // The second horizon of the auger profile; its pager opens on page 2, its last page, after
        // the previous screen was left on its last page.
        ha = ouvrirHorizon(fs, hz(1));
        vp = (ViewPager) ha.findViewById(R.id.horizonsContainer);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals(2, vp.getCurrentItem());
        glisser(ha, false);
        glisser(ha, false);
        HorizonView tariere = hz(1);
        p = page(ha, 0);
        // Fields the auger leaves out are laid out but GONE, so choisir or taper on them would
        // fail.
        assertEquals(View.GONE, p.findViewById(R.id.layoutHoriz1SimpleRegularite).getVisibility());
        choisir(p, R.id.spinHoriz1SimpleTexture, 5);
        glisser(ha, true);
        p = page(ha, 1);
        assertEquals(View.GONE, p.findViewById(R.id.layoutHoriz345SimpleAbondanceRacines).getVisibility());
        choisir(p, R.id.spinHoriz345SimpleHumidite, 3);
        choisir(p, R.id.spinHoriz345SimpleAbondanceTaches, 2);
        multi(p, R.id.mspinHoriz345SimpleNatureTaches, 0);
        photo(ha, "horizon_tariere_p2");
        glisser(ha, true);
        p = page(ha, 2);
        // No bulk-density sampling choice for the auger.
        assertEquals(View.GONE, p.findViewById(R.id.layoutHoriz6PrelevDaChoix).getVisibility());
        cocher(p, R.id.rdbHoriz6EchantillonnageOui);
        tiroir(ha, R.id.nav_view_horizon, R.id.nav_goto_main);

        // reopened: the short description comes back whole but for what its choices leave out
        // (Munsell, secondary structure, pedological codes); the auger with its values
        attendre(new File(RootParams.calcProfilFilename(MainActivity.profilCour, false)));
        // Both profiles come back; they are told apart by the number ending their names.
        ProfilView[] relus = GereProfil.getAll(MainActivity.missionCour);
        assertEquals(2, relus.length);
        for (ProfilView relu : relus) {
            if (relu.getNomProfil().endsWith("-1")) {
                List<String> ecarts = new ArrayList<>();
                for (String e : ecarts(court, relu.getLhorizons().get(0))) {
                    ecarts.add(e.substring(0, e.indexOf(':')));
                }
                java.util.Collections.sort(ecarts);
                // The expected list names the fields the short description leaves out, whose
                // reread values differ.
                assertEquals(java.util.Arrays.asList("getCodeFinalHzFAO2006", "getCodeFinalHzRP2008", "getCodeMajeurHorizon",
                        "getCodeMajeurSecondaireHorizon", "getCodeMateriauParental", "getCodeMateriauParentalEN", "getCodeMineurHorizon",
                        "getCodeMineurSecondaireHorizon", "getCodePrincipalHorizonFAO", "getCodePrincipalHorizonSecondaireFAO",
                        "getCodeSupplementaireRP2008", "getCodeSupplementaireSecondaireRP2008", "getCoulMatHue",
                        "getHorizonsDiagnostiquesWRB", "getMateriauxDiagnostiquesWRB", "getNatureStruct2ndaire",
                        "getNetteteStruct2ndaire", "getProprietesDiagnostiquesWRB", "getTypeStruct2ndaire"), ecarts);
            } else {
                // For the auger only the fields set here are compared.
                HorizonView r = relu.getLhorizons().get(1);
                assertEquals(tariere.getTexture(), r.getTexture());
                assertEquals(tariere.getHumidite(), r.getHumidite());
                assertEquals(tariere.getNatureTaches(), r.getNatureTaches());
                assertTrue(r.isEchantillonnage());
            }
        }
    }
}
