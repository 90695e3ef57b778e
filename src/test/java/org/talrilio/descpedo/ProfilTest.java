/*
 * Drives the profile screens end to end under Robolectric. A mission is saved to external storage
 * and opened from MainActivity; ActionProfilActivity then creates profiles, and ProfilActivity
 * edits them one ViewPager page at a time. The helpers type, select, tick and tap through real
 * views and dialogs, using the static helpers of Terrain. The checks read both the in-memory
 * profile held in MainActivity.profilCour and the profile GereProfil reads back from its XML file.
 * MainActivity keeps its state in static fields shared between the tests, so these fields are
 * cleared before each opening.
 */
package org.talrilio.descpedo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import org.talrilio.descpedo.data.GeolocModele;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.data.values.ProfilOrganisation;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.xml.GereProfil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.talrilio.descpedo.Terrain.*;

/** Jobs 5 and 6: manage the profiles of the open mission, describe a profile */
@RunWith(RobolectricTestRunner.class)
public class ProfilTest {

    /** a mission saved through the app's own classes, as the mission screen would have left it */
    private static void missionEnregistree() {
        // The root is set first, so the folders created below lie under Robolectric's external
        // storage. mkdirs leaves folders that already exist as they are.
        RootParams.setUNITROOT(Environment.getExternalStorageDirectory().getAbsolutePath());
        for (String d : new String[]{"MISSION", "PERSONNEL", "PROJET", "TEMP"}) {
            new File(RootParams.getUNITROOTDir() + d).mkdirs();
        }
        enregistrerMission(null, new Calendrier(), new Calendrier());
    }

    /** starts the main screen and opens the mission from its list dialog */
    private static ActivityController<MainActivity> ouvrirMission() {
        // The open mission, its profile list and the current profile are static, so they would
        // outlive a previous test or a previous opening. They are cleared here so that the name
        // check below can only pass on the mission just opened.
        MainActivity.missionCour = null;
        MainActivity.lProfils = new ArrayList<>();
        MainActivity.profilCour = null;
        ActivityController<MainActivity> ctrl = Terrain.ouvrirMission();
        assertEquals("Bauges", MainActivity.missionCour.getNomMission());
        return ctrl;
    }

    private static android.support.v4.app.DialogFragment dialogue(AppCompatActivity a, String tag) {
        // The assert message is the tag, so a failure names the dialog that was not shown.
        android.support.v4.app.DialogFragment f = (android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return f;
    }

    /** fills the profile management form and presses "new profile" */
    private static void nouveauProfil(ActionProfilActivity ap, String zone, String code, String num, int nature, int niveau) {
        View ecran = ap.getWindow().getDecorView();
        saisir(ecran, R.id.edtGestProfilZone, zone);
        saisir(ecran, R.id.edtGestProfilCodeZone, code);
        saisir(ecran, R.id.edtGestProfilNumProfil, num);
        ((Spinner) ap.findViewById(R.id.spinGestProfilNatureObservation)).setSelection(nature);
        idle();
        // niveau is a radio button id and is clicked like any other view of the activity.
        clic(ap, niveau);
        clic(ap, R.id.btnGestProfilNew);
    }

    /** types coordinates in the coordinates dialog and presses OK */
    private static void coordonnees(AppCompatActivity a, String lat, String lon, String alt) {
        android.support.v4.app.DialogFragment coords = dialogue(a, "EditCoordsFragment");
        // The values are typed as text, so a comma decimal such as "45,6003" reaches the app as
        // typed; gestionProfils then expects 45.6003 in the profile.
        saisir(coords.getView(), R.id.txtEditCoordsLat, lat);
        saisir(coords.getView(), R.id.txtEditCoordsLon, lon);
        saisir(coords.getView(), R.id.txtEditCoordsAlt, alt);
        coords.getView().findViewById(R.id.btnEditCoordsOK).performClick();
        idle();
    }

    private static ViewPager pager(ProfilActivity pa) {
        return (ViewPager) pa.findViewById(R.id.profilContainer);
    }

    /** swipes the pager to the page and gives its view */
    private static View page(ProfilActivity pa, int i) {
        pager(pa).setCurrentItem(i);
        idle();
        // The view comes from MainActivity.profilPagerItems rather than from the pager. The
        // fragment has a view only once the pager has built that page, hence the swipe and idle()
        // first.
        return MainActivity.profilPagerItems.get(i).getFragment().getView();
    }

    private static void choisir(View v, int id, int position) {
        ((Spinner) v.findViewById(id)).setSelection(position);
        idle();
    }

    private static String choix(View v, int id) {
        // This returns the label shown, so callers compare it with display texts such as "70 %" or
        // "Hydromull".
        return ((Spinner) v.findViewById(id)).getSelectedItem().toString();
    }

    private static String texte(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** opens a multi-choice spinner, ticks the items and presses OK */
    private static void cocher(View v, int id, int... positions) {
        v.findViewById(id).performClick();
        idle();
        // The click opens a list dialog, and the latest alert dialog shown is the one ticked.
        ListView lv = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int p : positions) {
            // getChildAt indexes the rows the ListView has laid out, so each position must be
            // among those rows. The same value is passed as both position and id.
            lv.performItemClick(lv.getChildAt(p), p, p);
        }
        // The positive button confirms the ticks. The profile then holds the ticked labels joined
        // by ". " with a final ".", for example positions 0 and 2 of the land use list.
        repondre(AlertDialog.BUTTON_POSITIVE);
    }

    private static void bouton(View v, int id) {
        v.findViewById(id).performClick();
        idle();
    }

    /** taps a description text: the text editor opens, the note is typed and OK pressed */
    private static EditeurTextFragment editeur(ProfilActivity pa, View v, int id, String note) {
        bouton(v, id);
        EditeurTextFragment ed = null;
        // If several editor fragments are attached, the last one in the manager's list is kept.
        for (android.support.v4.app.Fragment f : pa.getSupportFragmentManager().getFragments()) {
            if (f instanceof EditeurTextFragment) {
                ed = (EditeurTextFragment) f;
            }
        }
        assertNotNull(ed);
        // The note is typed but not confirmed. noter presses OK right away, while
        // descriptionProfil first uses the returned editor to record audio.
        saisir(ed.getView(), R.id.txtCLTextEditorText, note);
        return ed;
    }

    private static void noter(ProfilActivity pa, View v, int id, String note) {
        bouton(editeur(pa, v, id, note).getView(), R.id.btnCLTextEditorOK);
    }

    private static void tiroir(ProfilActivity pa, int entree) {
        ((NavigationView) pa.findViewById(R.id.nav_view_profil)).getMenu().performIdentifierAction(entree, 0);
        idle();
    }

    /** plays the camera: writes the picture where the app asked, hands RESULT_OK back, no more photos */
    private static void photographier(Activity a) throws Exception {
        // The app's camera request must be the next activity started for result. Its EXTRA_OUTPUT
        // uri gives the path where the app expects the picture.
        ShadowActivity.IntentForResult demande = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, demande.intent.getAction());
        Uri sortie = demande.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(sortie.getPath())) {
            // An 8 by 8 JPEG is enough to make the file non-empty, which descriptionProfil checks
            // through length() > 0.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the app has to take the picture from the path it
        // chose itself.
        shadowOf(a).receiveResult(demande.intent, Activity.RESULT_OK, null);
        idle();
        // The negative button answers the next alert dialog the app shows, so no further picture
        // is taken.
        repondre(AlertDialog.BUTTON_NEGATIVE);
    }

    /** the profile as read back from its XML file by the app's reader */
    private static ProfilView relu(String nom) throws InterruptedException {
        // Terrain's attendre is called with null before the files are read.
        attendre(null);
        for (ProfilView q : GereProfil.getAll(MainActivity.missionCour)) {
            if (q.getNomProfil().equals(nom)) {
                return q;
            }
        }
        // A profile with no matching XML fails the test with the profile's name.
        throw new AssertionError("no XML for " + nom);
    }

    @Test
    public void gestionProfils() throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before the mission opens, and the fix is simulated once the main screen
        // is up. A new acquisition in the coordinates dialog then yields latitude 45.6512,
        // longitude 6.1234 and altitude 1200.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        missionEnregistree();
        MainActivity main = ouvrirMission().get();
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(45.6512);
        loc.setLongitude(6.1234);
        loc.setAltitude(1200);
        loc.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(loc);
        idle();

        clic(main, R.id.btnMainGestionProfil);
        ActionProfilActivity ap = suivante(main, ActionProfilActivity.class).get();
        assertTrue(texte(ap.getWindow().getDecorView(), R.id.txtGestProfilTitre).endsWith(" Bauges"));
        // New is pressed on an empty form, and a single toast lists the three missing fields.
        clic(ap, R.id.btnGestProfilNew);
        assertEquals("Numéro de profil obligatoire. Zone obligatoire. Code zone obligatoire. ", ShadowToast.getTextOfLatestToast());

        // profile 1: coordinates from the GPS, full description of a profile, complete environment
        saisir(ap.getWindow().getDecorView(), R.id.edtGestProfilLocalisation, "Col de la Cochette");
        clic(ap, R.id.txtGestProfilCoords);
        android.support.v4.app.DialogFragment coords = dialogue(ap, "EditCoordsFragment");
        bouton(coords.getView(), R.id.btnEditCoordsNewAcq);
        bouton(coords.getView(), R.id.btnEditCoordsOK);
        // The coordinates are shown cut to two decimals followed by "..", so 45.6512 / 6.1234
        // shows as "45.65.. / 6.12..".
        assertTrue(texte(ap.getWindow().getDecorView(), R.id.txtGestProfilCoords).startsWith("45.65.. / 6.12.."));
        ((Spinner) ap.findViewById(R.id.spinGestProfilNatureObservation)).setSelection(3);
        idle();
        // With the nature at position 3, the observed element list has three entries and can be
        // changed; nouveauProfil below selects nature 3 again.
        Spinner element = (Spinner) ap.findViewById(R.id.spinGestProfilElementObserve);
        assertEquals(3, element.getCount());
        assertTrue(element.isEnabled());
        element.setSelection(1);
        idle();
        nouveauProfil(ap, "Margériaz", "mg", "1", 3, R.id.rdbGestProfilDescEnviComplete);
        ProfilActivity pa = suivante(ap, ProfilActivity.class).get();
        ProfilView p1 = MainActivity.profilCour;
        String annee = MainActivity.missionCour.getDateDebut().getAnnee() + "";
        // The name is SOL, the code zone in capitals ("mg" becomes "MG"), the mission's start year
        // and the profile number. The zone is put in capitals as well, keeping the accent:
        // "MARGÉRIAZ".
        assertEquals("SOL-MG-" + annee + "-1", p1.getNomProfil());
        assertEquals("MARGÉRIAZ", p1.getZone());
        assertEquals("Col de la Cochette", p1.getLocalisation());
        assertEquals(45.6512, p1.getGeoloc().getLatitude(), 1e-4);
        assertEquals(GeolocModele.POINT_GPS, p1.getGeoloc().getContourType());
        // Nature position 3 was selected and its stored id is 4.
        assertEquals(4, p1.getNatureObservationId());
        assertEquals("Profile on recent outcrop (pit, trench, bank...)", p1.getElementObserve());
        // A complete environment gives six pages. Profile 2, with a simple environment, gets four;
        // in niveauEtTiroir, with no environment, there are three.
        assertEquals(6, pager(pa).getAdapter().getCount());

        // back in the management screen; profile 2: the same number again, then typed coordinates, auger, simple environment
        pa.onBackPressed();
        ap = suivante(pa, ActionProfilActivity.class).get();
        // After the first profile, the management form still shows its zone.
        assertEquals("MARGÉRIAZ", texte(ap.getWindow().getDecorView(), R.id.edtGestProfilZone));
        nouveauProfil(ap, "Margériaz", "MG", "1", 1, R.id.rdbGestProfilDescEnviSimple);
        // "MG" with number 1 matches the first profile, whose code is stored as "MG". The form
        // keeps its fields after this refusal, so only the number is typed again.
        assertEquals("Couple (code zone, n° profil) existant.", ShadowToast.getTextOfLatestToast());
        saisir(ap.getWindow().getDecorView(), R.id.edtGestProfilNumProfil, "2");
        clic(ap, R.id.txtGestProfilCoords);
        coordonnees(ap, "45,6003", "6.0511", "980");
        element = (Spinner) ap.findViewById(R.id.spinGestProfilElementObserve);
        // Nature position 1 leaves one element, "Auger", and the spinner is disabled.
        assertEquals(1, element.getCount());
        assertEquals("Auger", element.getSelectedItem());
        assertFalse(element.isEnabled());
        clic(ap, R.id.btnGestProfilNew);
        // With a profile already in the mission, creating another one raises a dialog about
        // copying the previous environment; the negative button declines.
        repondre(AlertDialog.BUTTON_NEGATIVE);  // the previous environment is not copied
        pa = suivante(ap, ProfilActivity.class).get();
        ProfilView p2 = MainActivity.profilCour;
        assertEquals("SOL-MG-" + annee + "-2", p2.getNomProfil());
        assertEquals(45.6003, p2.getGeoloc().getLatitude(), 1e-4);
        assertEquals(980, p2.getGeoloc().getAltitude(), 1e-3);
        assertEquals("Auger", p2.getElementObserve());
        assertEquals(DescriptionEnvironnement.SIMPLE, p2.getDescriptionEnvironnement());
        assertEquals(4, pager(pa).getAdapter().getCount());

        // the list of the mission's profiles, the last one first; edit reopens the first
        pa.onBackPressed();
        ap = suivante(pa, ActionProfilActivity.class).get();
        ViewGroup liste = (ViewGroup) ap.findViewById(R.id.layoutSamplesContainer);
        // One row per profile, the newest on top.
        assertEquals(2, liste.getChildCount());
        assertEquals(p2.getNomProfil(), texte(liste.getChildAt(0), R.id.txtListeSampleCCNom));
        assertEquals(p1.getNomProfil(), texte(liste.getChildAt(1), R.id.txtListeSampleCCNom));
        assertEquals("MARGÉRIAZ", texte(liste.getChildAt(1), R.id.txtListeSampleCCZone));
        bouton(liste.getChildAt(1), R.id.btnListeSampleCCEdit);
        pa = suivante(ap, ProfilActivity.class).get();
        assertEquals(p1, MainActivity.profilCour);
        assertEquals(6, pager(pa).getAdapter().getCount());
        assertTrue(texte(page(pa, 0), R.id.txtProfil0Titre).endsWith(p1.getNomProfil()));
        // One file per profile is expected in the mission's profile folder; attendre is given the
        // folder and its result is listed.
        assertEquals(2, attendre(new File(RootParams.getUNITROOTProfilDir(MainActivity.missionCour.getBddId()))).list().length);
    }

    @Test
    public void descriptionProfil() throws Exception {
        brancherMediaStore();
        missionEnregistree();
        ActivityController<MainActivity> ctrl = ouvrirMission();
        clic(ctrl.get(), R.id.btnMainGestionProfil);
        ActionProfilActivity ap = suivante(ctrl.get(), ActionProfilActivity.class).get();
        clic(ap, R.id.txtGestProfilCoords);
        coordonnees(ap, "45,7021", "5.9413", "1530");
        nouveauProfil(ap, "Revard", "RV", "7", 3, R.id.rdbGestProfilDescEnviComplete);
        ProfilActivity pa = suivante(ap, ProfilActivity.class).get();
        ProfilView p = MainActivity.profilCour;

        View v = page(pa, 0);
        saisir(v, R.id.edtProfil0Localisation, "Plateau du Revard");

        v = page(pa, 1);
        // Spinners are set by position. Position 14 of the tree stratum cover gives 70 in the
        // profile and "70 %" on screen after reopening.
        choisir(v, R.id.spinProfil1ClimJPrec, 2);
        choisir(v, R.id.spinProfil1RegimeHydrique, 4);
        choisir(v, R.id.spinProfil1ExcesEau, 1);
        cocher(v, R.id.spinProfil1OccupSol, 0, 2);
        bouton(v, R.id.rdbProfil1ForetOui);
        noter(pa, v, R.id.txtProfil1DescForet, "Hêtraie sapinière");
        bouton(v, R.id.rdbProfil1DescVegetationOui);
        choisir(v, R.id.spinProfil1PcentStrateArbo, 14);
        noter(pa, v, R.id.txtProfil1CompStrateArbo, "Abies alba");
        assertTrue(p.isExcesEau());
        assertEquals("11 - Urban fabric. 13 - Mine, dump and constrution sites.", p.getOccupSol());
        assertEquals("Hêtraie sapinière", p.getDescForet().getDesc());
        assertEquals(70, p.getPcentRecouvrStrateArbo());

        v = page(pa, 2);
        bouton(v, R.id.rdbProfil2BiLithe);
        saisir(v, R.id.edtProfil2BiProf2, "45");
        noter(pa, v, R.id.txtProfil2BilitDescMat, "Colluvions sur calcaire");
        choisir(v, R.id.spinProfil2ClasseMat, 3);
        // Class position 3 is "Sedimentary Rock (consolidated)", and then sub-class position 1 is
        // "Clastic sediment".
        choisir(v, R.id.spinProfil2ClasseMat19s, 1);
        assertEquals(ProfilOrganisation.BI, p.getOrganisation());
        assertEquals("Sedimentary Rock (consolidated)", p.getClasseMat());
        assertEquals("Clastic sediment", p.getSousClasseMat());

        v = page(pa, 3);
        // Slope position 4 gives a 20 % slope; impact ticks 1 and 2 give "Pollution. Physical
        // impacts.".
        choisir(v, R.id.spinProfil3TauxPente, 4);
        choisir(v, R.id.spinProfil3OrientPente, 2);
        cocher(v, R.id.spinProfil3FormeMorpho, 1);
        bouton(v, R.id.rdbProfil3FortImpactHumainOui);
        cocher(v, R.id.spinProfil3TypeImpactHumain, 1, 2);
        choisir(v, R.id.spinProfil3ContaminationOrigine, 1);
        assertEquals(20, p.getPcentPente());
        assertEquals("Pollution. Physical impacts.", p.getTypeImpactHumain());
        assertEquals("Diffuse", p.getContaminationOrigine());

        v = page(pa, 4);
        choisir(v, R.id.spinProfil4Erosion, 1);
        choisir(v, R.id.spinProfil4TypeHumus, 2);
        // "2,5" is typed with a comma and stored as 2.5f; after reopening, the field shows "2.5".
        saisir(v, R.id.edtProfil4ProfOL, "2,5");
        bouton(v, R.id.rdbProfil4EchantillonnageHumusOui);
        cocher(v, R.id.spinProfil4TypeEchantillonHumus, 0, 1);
        assertEquals("Hydromull", p.getTypeHumus());
        assertEquals(2.5f, p.getProfOL(), 0);
        assertEquals("OL. OF.", p.getTypeEchantillonHumus());

        v = page(pa, 5);
        saisir(v, R.id.edtProfil5ProfTotale, "120");
        saisir(v, R.id.edtProfil5NbHorizons, "4");
        cocher(v, R.id.spinProfil5CauseArret, 1);
        bouton(v, R.id.rdbProfil5PrelevEchantillonsOui);
        cocher(v, R.id.spinProfil5NatureEchantillonnage, 1, 2);
        saisir(v, R.id.edtProfil5EchantillonnageSystematiquePas, "10");
        saisir(v, R.id.edtProfil5EchantillonnageSystematiqueProfondeurDebut, "0");
        saisir(v, R.id.edtProfil5EchantillonnageSystematiqueProfondeurFin, "30");
        // Surface sampling type 1 is "Composite sampling", and selecting it makes the composite
        // count row visible before the count is typed.
        choisir(v, R.id.spinProfil5EchantillonSurfaceType, 1);
        assertEquals(View.VISIBLE, v.findViewById(R.id.layoutProfil5EchSurfaceCompositeNb).getVisibility());
        saisir(v, R.id.edtProfil5EchantillonnageSurfaceNBComposites, "3");
        bouton(v, R.id.rdbProfil5PrelevRocheMereOui);
        assertEquals(120f, p.getProfondeur(), 0);
        assertEquals("Systematic. Soil Surface sampling.", p.getNatEchantillonnage());
        assertEquals(3, p.getEchantillonnageSurfaceNBComposites());

        // a text note with its audio note (the microphone is Robolectric's)
        EditeurTextFragment ed = editeur(pa, v, R.id.txtProfil5DescCompProfil, "Profil sous hêtraie");
        bouton(ed.getView(), R.id.btnCLTextEditorRec);
        android.support.v4.app.DialogFragment rec = dialogue(pa, "RecAudio");
        // The start button is pressed twice. The editor's OK then leaves both the text and an .mp4
        // path under the sound folder in the description.
        bouton(rec.getView(), R.id.btnEnregSonStart);
        bouton(rec.getView(), R.id.btnEnregSonStart);
        bouton(ed.getView(), R.id.btnCLTextEditorOK);
        assertEquals("Profil sous hêtraie", p.getDescCompProfil().getDesc());
        String audio = p.getDescCompProfil().getPath();
        assertTrue(audio, audio.contains("/DESCPEDO/FICHIERSBRUTS/SONS/") && audio.endsWith(".mp4"));

        // an environment photo and a profile photo from the drawer
        tiroir(pa, R.id.nav_camera_env);
        photographier(pa);
        tiroir(pa, R.id.nav_camera_profil);
        photographier(pa);
        // The environment photo's file name starts with "ENV-" and the profile name, the profile
        // photo's with the profile name alone.
        assertTrue(new File(p.getlPhotosEnv().get(0)).getName().startsWith("ENV-" + p.getNomProfil()));
        assertTrue(new File(p.getlPhotosEnv().get(0)).length() > 0);
        assertTrue(new File(p.getLastImagePath()).getName().startsWith(p.getNomProfil()));

        // back saves the profile: its XML holds what was entered
        pa.onBackPressed();
        ap = suivante(pa, ActionProfilActivity.class).get();
        ProfilView q = relu(p.getNomProfil());
        assertEquals("Plateau du Revard", q.getLocalisation());
        assertEquals(45.7021, q.getGeoloc().getLatitude(), 1e-4);
        assertEquals(1530, q.getGeoloc().getAltitude(), 1e-3);
        assertEquals(p.getClimatJourPrec(), q.getClimatJourPrec());
        assertEquals(p.getTypeExcesEau(), q.getTypeExcesEau());
        assertEquals(p.getOccupSol(), q.getOccupSol());
        assertEquals("Hêtraie sapinière", q.getDescForet().getDesc());
        assertEquals(70, q.getPcentRecouvrStrateArbo());
        assertEquals("Abies alba", q.getDescCompoStrateArbo().getDesc());
        assertEquals(ProfilOrganisation.BI, q.getOrganisation());
        assertEquals(45f, q.getProfBilitique(), 0);
        assertEquals("Colluvions sur calcaire", q.getDescBilithique().getDesc());
        assertEquals(p.getSousClasseMat(), q.getSousClasseMat());
        assertEquals(p.getTypeImpactHumain(), q.getTypeImpactHumain());
        assertEquals("Diffuse", q.getContaminationOrigine());
        assertEquals(p.getTypeEchantillonHumus(), q.getTypeEchantillonHumus());
        assertEquals(2.5f, q.getProfOL(), 0);
        assertEquals(4, q.getNbHorizons());
        assertEquals(p.getCauseArret(), q.getCauseArret());
        assertEquals(p.getNatEchantillonnage(), q.getNatEchantillonnage());
        assertEquals(30f, q.getEchantillonnageSystematiqueProfondeurFin(), 0);
        assertEquals("Composite sampling", q.getEchantillonnageSurfaceType());
        assertEquals(audio, q.getDescCompProfil().getPath());
        assertEquals(p.getlPhotosEnv(), q.getlPhotosEnv());
        assertEquals(p.getLastImagePath(), q.getLastImagePath());

        // quit and come back: reopening the profile shows it again
        ap.finish();
        // The main activity is taken down fully, and ouvrirMission clears the static state, so
        // everything checked after this comes from the saved files.
        ctrl.pause().stop().destroy();
        ctrl = ouvrirMission();
        clic(ctrl.get(), R.id.btnMainGestionProfil);
        ap = suivante(ctrl.get(), ActionProfilActivity.class).get();
        ViewGroup liste = (ViewGroup) ap.findViewById(R.id.layoutSamplesContainer);
        // Row 0 is the newest profile, the only one created in this test.
        bouton(liste.getChildAt(0), R.id.btnListeSampleCCEdit);
        pa = suivante(ap, ProfilActivity.class).get();
        p = MainActivity.profilCour;
        v = page(pa, 0);
        assertEquals("Plateau du Revard", texte(v, R.id.edtProfil0Localisation));
        assertTrue(texte(v, R.id.txtProfil0Coords).startsWith("45.70.. / 5.94.."));
        assertEquals("Full description - Profile", choix(v, R.id.spinProfil0NatureObservation));
        v = page(pa, 1);
        assertEquals(q.getTypeExcesEau(), choix(v, R.id.spinProfil1ExcesEau));
        assertEquals("Hêtraie sapinière", texte(v, R.id.txtProfil1DescForet));
        assertEquals("70 %", choix(v, R.id.spinProfil1PcentStrateArbo));
        v = page(pa, 2);
        // The checked radio button, the typed depth and the sub-class are all restored from the
        // file.
        assertEquals(R.id.rdbProfil2BiLithe, ((RadioGroup) v.findViewById(R.id.rdgrpProfil2typeLithe)).getCheckedRadioButtonId());
        assertEquals("45", texte(v, R.id.edtProfil2BiProf2));
        assertEquals("Clastic sediment", choix(v, R.id.spinProfil2ClasseMat19s));
        // another sub-class and its rock: opening the profile again keeps the rock, whatever the
        // hidden rock lists of the class do
        choisir(v, R.id.spinProfil2ClasseMat19s, 3);
        // With sub-class position 3, rock position 2 is "Halite".
        choisir(v, R.id.spinProfil2RocheDominante19s05e, 2);
        assertEquals("Halite", p.getRocheDominante());
        pa.onBackPressed();
        ap = suivante(pa, ActionProfilActivity.class).get();
        liste = (ViewGroup) ap.findViewById(R.id.layoutSamplesContainer);
        bouton(liste.getChildAt(0), R.id.btnListeSampleCCEdit);
        pa = suivante(ap, ProfilActivity.class).get();
        v = page(pa, 2);
        // The rock survives the reopening even though the sub-class changed after the first save.
        assertEquals("Halite", MainActivity.profilCour.getRocheDominante());
        v = page(pa, 3);
        assertEquals(View.VISIBLE, v.findViewById(R.id.layoutProfil3ContaminationOrigine).getVisibility());
        assertEquals("Diffuse", choix(v, R.id.spinProfil3ContaminationOrigine));
        v = page(pa, 4);
        assertEquals("2.5", texte(v, R.id.edtProfil4ProfOL));
        assertEquals("Hydromull", choix(v, R.id.spinProfil4TypeHumus));
        v = page(pa, 5);
        assertEquals(View.VISIBLE, v.findViewById(R.id.layoutProfil5EchantillonageSystematique).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.layoutProfil5EchSurfaceCompositeNb).getVisibility());
        assertEquals("3", texte(v, R.id.edtProfil5EchantillonnageSurfaceNBComposites));
        assertEquals("Profil sous hêtraie", texte(v, R.id.txtProfil5DescCompProfil));
        assertEquals(audio, p.getDescCompProfil().getPath());

        // coordinates, depth and horizon count are there: the drawer opens the soil sheet
        tiroir(pa, R.id.nav_goto_fichesol);
        suivante(pa, FicheSolActivity.class);
        // Coordinates, depth and horizon count are all set, so the soil sheet activity starts and
        // ProfilActivity finishes.
        assertTrue(pa.isFinishing());
    }

    @Test
    public void niveauEtTiroir() throws Exception {
        missionEnregistree();
        MainActivity main = ouvrirMission().get();
        clic(main, R.id.btnMainGestionProfil);
        ActionProfilActivity ap = suivante(main, ActionProfilActivity.class).get();
        // Nature position 2 and no environment description give three pages.
        nouveauProfil(ap, "Semnoz", "SZ", "3", 2, R.id.rdbGestProfilDescEnviNon);
        ProfilActivity pa = suivante(ap, ProfilActivity.class).get();
        ProfilView p = MainActivity.profilCour;
        assertEquals(3, pager(pa).getAdapter().getCount());

        // a simple environment on page 0 rebuilds the pages
        bouton(page(pa, 0), R.id.rdbProfil0DescEnviSimple);
        assertEquals(DescriptionEnvironnement.SIMPLE, p.getDescriptionEnvironnement());
        // The activity is taken again from ProfilActivity.instance after the pages are rebuilt
        // instead of keeping the earlier pa reference.
        pa = ProfilActivity.instance;
        assertEquals(4, pager(pa).getAdapter().getCount());
        View v = page(pa, 1);
        noter(pa, v, R.id.txtProfilSimpleVegetationSols, "Pelouse calcicole");
        noter(pa, v, R.id.txtProfilSimpleMatParent, "Molasse");
        bouton(v, R.id.rdbProfilSimpleFortImpactHumainOui);
        assertTrue(p.isActiviteHumaineImpactante());

        // no coordinates, depth nor horizons yet: the soil sheet is refused with the code's message
        tiroir(pa, R.id.nav_goto_fichesol);
        // The toast joins the three messages in order (coordinates, depth, horizon count), each
        // followed by a newline, and the profile screen stays open.
        assertEquals(pa.getString(R.string.intro_coords_incorrectes) + "\n" + pa.getString(R.string.generalite_prof_incorrecte) + "\n"
                + pa.getString(R.string.generalite_nb_hz_incorrects) + "\n", ShadowToast.getTextOfLatestToast());
        assertFalse(pa.isFinishing());

        // the profile management entry, then edit: the simple page shows what was entered
        tiroir(pa, R.id.nav_goto_manage);
        // The manage entry closes the profile screen and opens management, and the profile's XML
        // is read back.
        assertTrue(pa.isFinishing());
        ap = suivante(pa, ActionProfilActivity.class).get();
        ProfilView q = relu(p.getNomProfil());
        assertEquals(DescriptionEnvironnement.SIMPLE, q.getDescriptionEnvironnement());
        assertEquals("Pelouse calcicole", q.getDescCommVegetation().getDesc());
        assertEquals("Molasse", q.getDescCommSuppPm().getDesc());
        assertTrue(q.isActiviteHumaineImpactante());
        ((ViewGroup) ap.findViewById(R.id.layoutSamplesContainer)).getChildAt(0).findViewById(R.id.btnListeSampleCCEdit).performClick();
        idle();
        pa = suivante(ap, ProfilActivity.class).get();
        v = page(pa, 1);
        assertEquals("Pelouse calcicole", texte(v, R.id.txtProfilSimpleVegetationSols));
        assertEquals(R.id.rdbProfilSimpleFortImpactHumainOui, ((RadioGroup) v.findViewById(R.id.rdgrpProfilSimpleFortImpactHumain)).getCheckedRadioButtonId());

        // the main screen entry closes the profile
        tiroir(pa, R.id.nav_goto_main);
        assertTrue(pa.isFinishing());
    }
}
