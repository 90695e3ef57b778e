/*
 * Robolectric tests, in the French locale with native graphics, of exporting a mission's profiles
 * from the main screen. preparerMission starts the app once, saves a project, a mission and two
 * profiles, and closes the app. ouvrirMission reopens the app on that mission. exporter presses
 * the export button and toggles rows in the profile dialog. genererPdf runs each PDF screen that
 * was started until it finishes, then returns its result to the main screen. The tests then check
 * the XML, PDF and zip files in TEMP, and the e-mail or folder choice that follows.
 */
package org.talrilio.descpedo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.Projet;
import org.talrilio.descpedo.synchro.PostSyncGenPDFActivity;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.xml.GereProfil;
import org.talrilio.descpedo.xml.GereProjet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.talrilio.descpedo.Terrain.*;

/** Job 9: export of the mission's profiles (PDF, XML, zip), then e-mail or folder */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {

    /**
     * a mission with two described profiles, the first with two horizons, saved as the app saves
     * them during a first run (the profile XML needs the value lists the main screen loads)
     */
    private static void preparerMission() throws java.io.IOException {
        // nothing left from an earlier test of this sandbox
        MainActivity.missionCour = null;
        // lProfils is static, so it is emptied before the first start fills it.
        MainActivity.lProfils = new ArrayList<>();
        ActivityController<MainActivity> premier = demarrer();
        Projet projet = new Projet("Sols alpins", "test");
        GereProjet.sauve(projet);
        // The mission belongs to the project saved just above.
        Mission mission = enregistrerMission(projet, new Calendrier(2026, 5, 15), new Calendrier(2026, 5, 20));
        new File(RootParams.getUNITROOTProfilDir(mission.getBddId())).mkdirs();
        // the profile XML carries the current mission's name, as when the app saves a profile
        MainActivity.missionCour = mission;

        // Both profiles take new ids from MainActivity and point to the mission by its id.
        ProfilView p1 = new ProfilView(MainActivity.newBddId(), mission.getBddId(), "Margeriaz", "MAR", 1);
        p1.setNomProfil("SOL-MAR-2026-1");
        p1.setLocalisation("Col de la Cochette");
        p1.setNatureObservation(new String[]{"Description complète - Profil", "Full description - Profile"});
        p1.setNatureObservationId(4);
        p1.setElementObserve(new String[]{"Profil creusé pour la description", "Profile dug for the description"});
        p1.setDescriptionEnvironnement(DescriptionEnvironnement.COMPLETE);
        p1.setClimatJourPrec(new String[]{"Pas de pluie dans la dernière semaine", "No rain in the last week"});
        p1.setProfondeur(60);
        p1.setNbHorizons(2);
        String[][] textures = {{"Argileux", "Clay"}, {"Argile lourde", "Heavy Clay"}};
        for (int i = 0; i < 2; i++) {
            // Each horizon is named after the profile plus "-H" and its number, so the second is
            // SOL-MAR-2026-1-H2, a name the PDF check looks for.
            HorizonView h = new HorizonView(i + 1, p1.getBddId(), p1.getNomProfil() + "-H" + (i + 1));
            // Horizon 1 spans 0 to 30 and horizon 2 spans 30 to 60, which together fill the
            // profile depth of 60 set above.
            h.setzTop(30 * i);
            h.setzBottom(30 * (i + 1));
            h.setLimiteHorizInf(new String[]{"Nette (2cm)", "Clear (2cm)"});
            h.setTexture(textures[i]);
            p1.getLhorizons().add(h);
        }
        // The JPEG is written first under the photos folder; its file name must later appear as an
        // entry in the first profile's zip.
        p1.getlPhotos().add(new ProfilView.photoProfil(photo(RootParams.getUNITROOTPhotosDir() + "SOL-MAR-2026-1-20260615-101500.jpg"), 1));
        GereProfil.sauve(p1);

        // The second profile has no horizons and no photo, and a simple environment description,
        // so its zip holds only two XML and two PDF files.
        ProfilView p2 = new ProfilView(MainActivity.newBddId(), mission.getBddId(), "Margeriaz", "MAR", 2);
        p2.setNomProfil("SOL-MAR-2026-2");
        p2.setLocalisation("Plan de la Limace");
        p2.setNatureObservation(new String[]{"Description surface sol uniquement", "Soil surface only"});
        p2.setNatureObservationId(1);
        p2.setDescriptionEnvironnement(DescriptionEnvironnement.SIMPLE);
        GereProfil.sauve(p2);
        // The first activity is fully torn down so that the next start reads the saved mission
        // afresh.
        premier.pause().stop().destroy();
    }

    /** the camera's part: a landscape photo, red on its top half */
    private static String photo(String chemin) throws java.io.IOException {
        Bitmap bmp = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.rgb(200, 180, 120));
        Paint rouge = new Paint();
        rouge.setColor(Color.RED);
        canvas.drawRect(0, 0, 640, 240, rouge);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(chemin)) {
            // The file is closed by try-with-resources before its path is returned and stored in
            // the profile.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return chemin;
    }

    /** opens the mission through the main screen's list dialog */
    private static MainActivity ouvrirMission() {
        MainActivity main = Terrain.ouvrirMission().get();
        // Both saved profiles must be listed after the reopen, before any export step runs.
        assertEquals(2, MainActivity.lProfils.size());
        return main;
    }

    /** presses the export button and ticks/unticks the rows of the profiles named, then OK */
    private static void exporter(MainActivity main, String... profils) {
        clic(main, R.id.btnMainPostSynchro);
        // The dialog's list sits in the fragment tagged "pickProfils"; rows are matched on their
        // toString.
        ListView lv = (ListView) main.getFragmentManager().findFragmentByTag("pickProfils").getView().findViewById(R.id.listeData);
        List<Integer> lignes = new ArrayList<>();
        for (String nom : profils) {
            // Each name is checked against every row, so a name found twice adds two rows and a
            // name not found adds none.
            for (int p = 0; p < lv.getCount(); p++) {
                if (lv.getItemAtPosition(p).toString().equals(nom)) {
                    lignes.add(p);
                }
            }
        }
        // With no names given the row array is empty, so the dialog is confirmed as it opened.
        liste(main, "pickProfils", null, lignes.stream().mapToInt(Integer::intValue).toArray());
    }

    /** runs the PDF screen the main screen started until it has finished, and hands its result back */
    private static void genererPdf(MainActivity main) throws InterruptedException {
        PostSyncGenPDFActivity gen = suivante(main, PostSyncGenPDFActivity.class).get();
        // Waits up to 600 rounds of 50 ms, about 30 seconds, draining the main looper after each
        // pause until the screen is finishing.
        for (int i = 0; i < 600 && !gen.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(gen.isFinishing());
        retour(main, gen);
    }

    private static List<String> entreesZip(File zip) throws java.io.IOException {
        List<String> noms = new ArrayList<>();
        try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(zip)) {
            // Names are collected in archive order, so the comparison below also checks the order
            // of entries.
            z.stream().forEach(e -> noms.add(e.getName()));
        }
        return noms;
    }

    @Test
    public void exportDeDeuxProfils() throws Exception {
        preparerMission();
        MainActivity main = ouvrirMission();

        // both profiles come ticked in the export dialog: OK exports them, one PDF screen each
        exporter(main);
        // Both profiles are in the export list, hence two PDF screens below, one per profile.
        assertEquals(2, MainActivity.lProfils2email.size());
        genererPdf(main);
        genererPdf(main);

        // The zips and the PDFs both end up in the TEMP folder under external storage.
        File temp = new File(Environment.getExternalStorageDirectory(), "DESCPEDO/TEMP");
        List<Uri> zips = new ArrayList<>();
        for (ProfilView p : MainActivity.lProfils) {
            String nom = p.getNomProfil();
            File zip = new File(temp, nom + ".zip");
            // false gives the French XML path and true the English one, as the texture check below
            // shows.
            String xml = RootParams.calcProfilFilename(p, false);
            String xmlEn = RootParams.calcProfilFilename(p, true);
            assertTrue(new File(xml).exists() && new File(xmlEn).exists());
            if (nom.equals("SOL-MAR-2026-1")) {
                // the English XML holds the English values, the French one the French values
                String en = new String(java.nio.file.Files.readAllBytes(new File(xmlEn).toPath()), "UTF-8");
                String fr = new String(java.nio.file.Files.readAllBytes(new File(xml).toPath()), "UTF-8");
                assertTrue(en.contains("<texture>Heavy Clay</texture>") && fr.contains("Argile lourde"));
            }
            // Expected order in each zip: French XML, English XML, French PDF, English PDF, and
            // then the photo, which only the first profile has.
            List<String> attendu = new ArrayList<>(java.util.Arrays.asList(new File(xml).getName(), new File(xmlEn).getName(),
                    "PedoDesc." + nom + ".pdf", "PedoDesc." + nom + ".en.pdf"));
            if (nom.equals("SOL-MAR-2026-1")) {
                attendu.add("SOL-MAR-2026-1-20260615-101500.jpg");
            }
            assertEquals(attendu, entreesZip(zip));
            zips.add(Uri.fromFile(zip));
        }

        // the PDF read back: cover, environment, generalities, two pages for each horizon
        try (PDDocument doc = Loader.loadPDF(new File(temp, "PedoDesc.SOL-MAR-2026-1.pdf"))) {
            // Three opening pages plus two for each of the two horizons gives 3 + 2 × 2 = 7.
            assertEquals(7, doc.getNumberOfPages());
            String texte = new PDFTextStripper().getText(doc);
            // These lines come from the cover, the environment page, the generalities, the second
            // horizon and the last page's footer "7 / 7".
            for (String ligne : new String[]{"Description du profil SOL-MAR-2026-1", "Auteur : Jean Dupont",
                    "Localisation : Col de la Cochette", "Jours précédents : Pas de pluie dans la dernière semaine",
                    "Nombre d'horizons : 2", "Description de l'horizon SOL-MAR-2026-1-H2", "Texture : Argile lourde", "7 / 7"}) {
                assertTrue(ligne, texte.contains(ligne));
            }
        }
        try (PDDocument doc = Loader.loadPDF(new File(temp, "PedoDesc.SOL-MAR-2026-1.en.pdf"))) {
            String texte = new PDFTextStripper().getText(doc);
            // The English PDF uses the English title wording and the English texture value.
            assertTrue(texte.contains("Description of profile SOL-MAR-2026-1") && texte.contains("Texture : Heavy Clay"));
        }

        // the choice dialog: yes opens the e-mail chooser with the zips, to the mission head
        assertEquals("Les fichiers des profils sont prêts. Voulez-vous les envoyer par e-mail ?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Answering yes is expected to start a chooser that wraps a send-multiple intent.
        repondre(AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[]{"jean.dupont@lab.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The attached streams are the zip URIs, in the order of lProfils.
        assertEquals(zips, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aucunProfilPuisDossier() throws Exception {
        preparerMission();
        MainActivity main = ouvrirMission();

        // both unticked: the code's own message, nothing started
        exporter(main, "SOL-MAR-2026-1", "SOL-MAR-2026-2");
        assertEquals("Aucun profil sélectionné : rien à envoyer", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // one profile, then "no": the folder message
        exporter(main, "SOL-MAR-2026-1");
        genererPdf(main);
        File temp = new File(Environment.getExternalStorageDirectory(), "DESCPEDO/TEMP");
        // Only the profile that stayed ticked gets a zip.
        assertTrue(new File(temp, "SOL-MAR-2026-2.zip").exists());
        assertFalse(new File(temp, "SOL-MAR-2026-1.zip").exists());
        // Answering no replaces the e-mail choice with a message naming the folder.
        repondre(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Les fichiers des profils (PDF et zip) se trouvent dans le dossier DESCPEDO/TEMP de la mémoire de l'appareil.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
