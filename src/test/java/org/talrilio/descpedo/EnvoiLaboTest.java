package org.talrilio.descpedo;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.synchro.PostSyncMultipartActivity;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.xml.GereProfil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import labo.ServeurLabo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.talrilio.descpedo.Terrain.*;

/** Job 10: upload of the first profile's PDF and of the profiles' XML to the lab server (its stand-in on loopback) */
@RunWith(RobolectricTestRunner.class)
public class EnvoiLaboTest {

    @Rule
    public TemporaryFolder dossierLabo = new TemporaryFolder();

    /**
     * a mission of two profiles written with the app's own classes, then opened from the main screen.
     * A first start loads the value lists that the profile XML is written with; the app is closed and
     * started again, so that it finds the mission.
     */
    private static MainActivity ouvrirMissionDeDeuxProfils() {
        // MainActivity's static fields outlive a test, so they are cleared before the first start.
        MainActivity.missionCour = null;
        MainActivity.lProfils = new ArrayList<>();
        ActivityController<MainActivity> premier = demarrer();
        Mission mission = enregistrerMission(null, new Calendrier(2026, 5, 15), new Calendrier(2026, 5, 20));
        // The profile folder must exist before GereProfil.sauve writes into it.
        new File(RootParams.getUNITROOTProfilDir(mission.getBddId())).mkdirs();
        // the profile XML names the current mission, as when the profiles are made in the app
        MainActivity.missionCour = mission;
        for (int n = 1; n <= 2; n++) {
            ProfilView p = new ProfilView(MainActivity.newBddId(), mission.getBddId(), "Bauges", "BA", n);
            p.setNomProfil("SOL-BA-2026-" + n);
            p.setLocalisation("Col du Frêne " + n);
            GereProfil.sauve(p);
        }
        // Closed before reopening, so the second start looks for missions afresh.
        premier.pause().stop().destroy();

        MainActivity main = ouvrirMission().get();
        assertEquals(mission.getBddId(), MainActivity.missionCour.getBddId());
        assertEquals(2, MainActivity.lProfils.size());
        return main;
    }

    /** starts the upload screen as an Intent does and waits for Volley's answers, delivered on the main looper */
    private static Activity envoyer(Activity main, String url) throws InterruptedException {
        // commit writes the setting at once, before the screen reads it in create.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("MPUrlLabo", url).commit();
        ActivityController<PostSyncMultipartActivity> controleur = Robolectric.buildActivity(PostSyncMultipartActivity.class,
                new Intent(main, PostSyncMultipartActivity.class)).create();
        // the upload (in onStart) goes to the setting's address, never to the one written in the code
        assertEquals(url, ReflectionHelpers.getField(controleur.get(), "MPUrlLabo"));
        Activity envoi = controleur.start().postCreate(null).resume().visible().get();
        // Up to 300 rounds of 50 ms, 15 s in all: idle delivers Volley's answers on the main
        // looper, and the sleep lets its network threads work.
        for (int i = 0; i < 300 && !envoi.isFinishing(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("upload screen still open", envoi.isFinishing());
        return envoi;
    }

    private static String adresse(ServeurLabo labo) {
        // The port comes from the running server, not the 0 it was built with.
        return "http://127.0.0.1:" + labo.getPort() + ServeurLabo.CHEMIN;
    }

    @Test
    public void envoiDuPdfEtDesXml() throws Exception {
        MainActivity main = ouvrirMissionDeDeuxProfils();
        ServeurLabo labo = new ServeurLabo(0, dossierLabo.getRoot());
        try {
            envoyer(main, adresse(labo));
        } finally {
            // Stopped in finally so that a failed upload does not leave the server running.
            labo.arreter();
        }
        assertEquals("Upload successfully !", ShadowToast.getTextOfLatestToast());

        // Exactly one PDF with this prefix must exist in the temp folder.
        File[] pdf = new File(RootParams.getUNITROOTTEMPDir()).listFiles((d, nom) -> nom.startsWith("testpdf-iso-"));
        assertEquals(1, pdf.length);
        // Read as ISO-8859-1 so every byte maps to one char and the profile name can be found in
        // the raw PDF.
        assertTrue(new String(Files.readAllBytes(pdf[0].toPath()), "ISO-8859-1").contains("SOL-BA-2026-"));
        assertArrayEquals(Files.readAllBytes(pdf[0].toPath()), Files.readAllBytes(new File(dossierLabo.getRoot(), pdf[0].getName()).toPath()));
        for (ProfilView p : MainActivity.lProfils) {
            File xml = new File(RootParams.calcProfilFilename(p, true));
            assertArrayEquals(xml.getName(), Files.readAllBytes(xml.toPath()),
                    Files.readAllBytes(new File(dossierLabo.getRoot(), xml.getName()).toPath()));
        }
        // Three files in all: one PDF plus the English XML of each of the two profiles.
        assertEquals(3, dossierLabo.getRoot().list().length);
    }

    @Test
    public void serveurArrete() throws Exception {
        MainActivity main = ouvrirMissionDeDeuxProfils();
        ServeurLabo labo = new ServeurLabo(0, dossierLabo.getRoot());
        // Stopped before the upload, so the connection fails and nothing is written.
        labo.arreter();
        envoyer(main, adresse(labo));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Multipart Upload failed"));
        assertEquals(0, dossierLabo.getRoot().list().length);
    }
}
