/*
 * Robolectric tests drive the main screen and NewMissionActivity through the Terrain helpers, then
 * check both MainActivity's static state (missionCour, lProfils, tData) and the XML that
 * GereMission reads back. creer opens the mission screen from the main screen and hands filling-in
 * to a lambda through the static nm field. It then confirms and waits for the mission file under
 * external storage. nouvelleMission covers validation, pickers, text and audio notes, and
 * reopening a mission. ouvrirEtModifier saves missions directly, then opens and renames one across
 * a screen recreation. quitterEtRevenir quits, restarts and checks that people, missions and
 * profiles come back from disk.
 */
package org.talrilio.descpedo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.data.values.AndroidDataType;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.xml.GerePersonnel;
import org.talrilio.descpedo.xml.GereProfil;
import org.talrilio.descpedo.mission.NewMissionActivity;
import org.talrilio.descpedo.xml.GereMission;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.talrilio.descpedo.Terrain.*;

/** Jobs 2 to 4 and 11: new mission, open one, modify it, quit and come back */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {

    /**
     * Assumes the view with that id is a TextView; any other view type fails the cast.
     */
    private static TextView texte(AppCompatActivity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /** a new head of mission through the list dialog then the new-person dialog */
    private static void nouveauChef(NewMissionActivity nm, String nom, String mel) {
        clic(nm, R.id.txtNomChefMission);
        // A name typed into the person list is expected to lead to the creeNewPersonnel dialog,
        // which is looked up next.
        liste(nm, "pickPersonnel", nom);
        DialogFragment pers = (DialogFragment) nm.getFragmentManager().findFragmentByTag("creeNewPersonnel");
        saisir(pers.getView(), R.id.edtNewPersEmail, mel);
        pers.getView().findViewById(R.id.btnNewPersSave).performClick();
        // Lets the work posted by the save run before the caller reads the mission screen.
        idle();
    }

    private static File fichierMission(Mission m) {
        // The file name uses getNomMission, which the tests show upper-cased: a mission typed
        // "Bauges" with id 7 gives MISSION~7~BAUGES~.xml.
        return new File(Environment.getExternalStorageDirectory(),
                "DESCPEDO/MISSION/MISSION~" + m.getBddId() + "~" + m.getNomMission() + "~.xml");
    }

    /** the mission screen, from the main screen's button, filled in then OK */
    private static Mission creer(MainActivity main, String nom, Runnable remplir) throws Exception {
        // Read before the click, since the click itself depends on whether a mission is open.
        boolean ouverte = MainActivity.missionCour != null;
        clic(main, R.id.btnMainNewMission);
        if (ouverte) {
            // une mission est ouverte : le code demande de la fermer
            repondre(AlertDialog.BUTTON_POSITIVE);
        }
        ActivityController<NewMissionActivity> c = suivante(main, NewMissionActivity.class);
        saisir(c.get().getWindow().getDecorView(), R.id.edtNomMission, nom);
        // Must be set before remplir.run(), because the lambdas can only reach the new screen
        // through this field.
        MissionTest.nm = c.get();
        remplir.run();
        clic(c.get(), R.id.btnDescriptionOK);
        retour(main, c.get());
        // The path is built from missionCour after the return, so the new mission must already be
        // current.
        assertTrue(attendre(fichierMission(MainActivity.missionCour)).exists());
        return MainActivity.missionCour;
    }

    /**
     * Shared between creer and the lambdas passed to it; each creer call overwrites it.
     */
    private static NewMissionActivity nm;

    @Test
    public void nouvelleMission() throws Exception {
        MainActivity main = demarrer().get();
        Mission m1 = creer(main, "Bauges", () -> {
            // oubli : pas de chef de mission, le message du code et rien n'est enregistré
            clic(nm, R.id.btnDescriptionOK);
            assertEquals("Error : Mission manager required.", ShadowToast.getTextOfLatestToast());
            // The screen stays open, so the same mission can still be filled in and confirmed.
            assertFalse(nm.isFinishing());

            clic(nm, R.id.txtNomProjet);
            liste(nm, "pickProjet", "Sols alpins");
            // The typed project is confirmed through the dialog that follows the pick.
            repondre(AlertDialog.BUTTON_POSITIVE);

            clic(nm, R.id.txtNomChefMission);
            liste(nm, "pickPersonnel", "jean dupont");
            DialogFragment pers = (DialogFragment) nm.getFragmentManager().findFragmentByTag("creeNewPersonnel");
            pers.getView().findViewById(R.id.btnNewPersSave).performClick();
            // Saving with no email is refused with a toast and the dialog stays up, so the email
            // can be typed and saved again.
            assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());
            saisir(pers.getView(), R.id.edtNewPersEmail, "jean.dupont@lab.example");
            pers.getView().findViewById(R.id.btnNewPersSave).performClick();
            idle();

            clic(nm, R.id.txtDateDebut);
            DatePickerDialog date = (DatePickerDialog) ((DialogFragment) nm.getFragmentManager().findFragmentByTag("pickDate")).getDialog();
            // DatePickerDialog months count from 0, so 5 is June, read back later as 2026-06-15.
            date.updateDate(2026, 5, 15);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            clic(nm, R.id.txtHeureRetour);
            TimePickerDialog heure = (TimePickerDialog) ((DialogFragment) nm.getFragmentManager().findFragmentByTag("pickHeure")).getDialog();
            // Set through the return-time field and read back later with getDateFin as 17:30.
            heure.updateTime(17, 30);
            heure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();

            // autres participants : note texte puis note audio depuis l'éditeur
            clic(nm, R.id.txtAutresParticipants);
            android.support.v4.app.DialogFragment editeur = (android.support.v4.app.DialogFragment) nm.getSupportFragmentManager().findFragmentByTag("EditeurText");
            saisir(editeur.getView(), R.id.txtCLTextEditorText, "Deux stagiaires du parc");
            // un enregistrement commencé puis abandonné par Quitter libère le micro
            editeur.getView().findViewById(R.id.btnCLTextEditorRec).performClick();
            idle();
            android.support.v4.app.DialogFragment abandon = (android.support.v4.app.DialogFragment) nm.getSupportFragmentManager().findFragmentByTag("RecAudio");
            abandon.getView().findViewById(R.id.btnEnregSonStart).performClick();
            // Taken by reflection before Quit, so its shadow state can be checked after the
            // fragment lets it go.
            MediaRecorder micro = ReflectionHelpers.getField(abandon, "recorder");
            abandon.getView().findViewById(R.id.btnEnregSonQuit).performClick();
            idle();
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(micro).getState());
            editeur.getView().findViewById(R.id.btnCLTextEditorRec).performClick();
            idle();
            android.support.v4.app.DialogFragment audio = (android.support.v4.app.DialogFragment) nm.getSupportFragmentManager().findFragmentByTag("RecAudio");
            // Two clicks on the start button before the editor's OK give the recording whose path
            // must later contain "Bauges-participants-mission".
            audio.getView().findViewById(R.id.btnEnregSonStart).performClick();
            audio.getView().findViewById(R.id.btnEnregSonStart).performClick();
            editeur.getView().findViewById(R.id.btnCLTextEditorOK).performClick();
            idle();
        });
        // The name was typed as "jean dupont" and comes back capitalized.
        assertEquals("Jean Dupont", m1.getChefMission().toString());
        assertTrue(main.findViewById(R.id.btnMainGestionProfil).isEnabled());

        // deuxième mission : le projet choisi dans la liste, un autre chef, les deux comme participants
        Mission m2 = creer(main, "Chartreuse", () -> {
            clic(nm, R.id.txtNomProjet);
            // An empty filter with index 0 picks the first project, which must be the one created
            // for the first mission, as the project id check below confirms.
            liste(nm, "pickProjet", "", 0);
            nouveauChef(nm, "Marie Curie", "marie.curie@lab.example");
            clic(nm, R.id.txtParticipants);
            // Indices 0 and 1 select both people, expected in the order Jean Dupont then Marie
            // Curie.
            liste(nm, "pickParticipants", "", 0, 1);
        });
        assertEquals("Jean Dupont, Marie Curie", m2.getParticipants()[0] + ", " + m2.getParticipants()[1]);

        // the first mission opened again in the same run, from the open-mission list
        clic(main, R.id.btnMainOpenMission);
        // Confirms closing the second mission, which is still open.
        repondre(AlertDialog.BUTTON_POSITIVE);
        // The filter "baug" is expected to give 1, matching BAUGES but not CHARTREUSE, and index 0
        // opens it.
        assertEquals(1, liste(main, "pickOpenMission", "baug", 0));
        assertEquals(m1.getBddId(), MainActivity.missionCour.getBddId());

        // relues depuis leurs fichiers XML
        Mission[] lues = GereMission.getAll();
        assertEquals(2, lues.length);
        Mission l1 = GereMission.getOne(m1.getBddId());
        assertEquals("BAUGES", l1.getNomMission());
        assertEquals("Sols alpins", l1.getProjet().getNomProjet());
        assertEquals("jean.dupont@lab.example", l1.getChefMission().getEmail());
        // Joins the start date with the end time so that both pickers are checked in one
        // assertion.
        assertEquals("2026-06-15 17:30", l1.getDateDebut().toString("yyyy-MM-dd") + " " + l1.getDateFin().toString("HH:mm"));
        assertEquals("Deux stagiaires du parc", l1.getParticipantsExterieurs().getDesc());
        assertTrue(l1.getParticipantsExterieurs().getPath().contains("Bauges-participants-mission"));
        Mission l2 = GereMission.getOne(m2.getBddId());
        assertEquals(m1.getProjet().getBddId(), l2.getProjet().getBddId());
        assertEquals(2, l2.getParticipants().length);
    }

    /** a mission saved before the start, as a former session left it */
    private static Mission missionSauvee(String nom, Personnel chef) {
        Mission m = new Mission(nom, null, new Calendrier(), new Calendrier(), chef, null, new DescAudioTexte());
        // Writes the person and the mission straight to disk without the screens, so they are
        // present before the next demarrer.
        GerePersonnel.sauve(chef);
        GereMission.sauve(m);
        return m;
    }

    @Test
    public void ouvrirEtModifier() throws Exception {
        demarrer().get();
        Personnel chef = new Personnel("Dupont", "Jean", "jean.dupont@lab.example");
        Mission bauges = missionSauvee("BAUGES", chef);
        // The '&' must survive the XML save and read and then show on the modify screen.
        bauges.getParticipantsExterieurs().setDesc("Deux stagiaires & un guide");
        GereMission.sauve(bauges);
        missionSauvee("CHARTREUSE", chef);
        ProfilView profil = new ProfilView(MainActivity.newBddId(), bauges.getBddId(), "Bauges", "BG", 1);
        new File(RootParams.getUNITROOTProfilDir(bauges.getBddId())).mkdirs();
        // missionCour is set only around the profile save and cleared afterwards, so the main
        // screen starts with no open mission.
        MainActivity.missionCour = bauges;
        GereProfil.sauve(profil);
        MainActivity.missionCour = null;

        MainActivity main = demarrer().get();
        clic(main, R.id.btnMainOpenMission);
        // No close confirmation is answered here, because no mission is open, unlike in
        // nouvelleMission.
        assertEquals(1, liste(main, "pickOpenMission", "baug", 0));
        assertEquals("BAUGES", MainActivity.missionCour.getNomMission());
        // Opening the mission loads its one saved profile into lProfils.
        assertEquals(1, MainActivity.lProfils.size());
        assertEquals(profil.getBddId(), MainActivity.lProfils.get(0).getBddId());
        assertTrue(main.findViewById(R.id.btnMainModifMission).isEnabled());

        // modification : l'écran s'ouvre rempli, le nouveau nom remplace l'ancien fichier
        clic(main, R.id.btnMainModifMission);
        ActivityController<NewMissionActivity> modif = suivante(main, NewMissionActivity.class);
        NewMissionActivity nm = modif.get();
        assertEquals("Modify Mission", texte(nm, R.id.txtNewMissionTitre).getText().toString());
        assertEquals("BAUGES", texte(nm, R.id.edtNomMission).getText().toString());
        // l'appareil tourne : l'écran est refait depuis ce qu'il a gardé, la mission reste la même
        nm = modif.recreate().get();
        assertEquals("Jean Dupont", texte(nm, R.id.txtNomChefMission).getText().toString());
        assertEquals("Deux stagiaires & un guide", texte(nm, R.id.txtAutresParticipants).getText().toString());
        saisir(nm.getWindow().getDecorView(), R.id.edtNomMission, "Bauges nord");
        clic(nm, R.id.btnDescriptionOK);
        retour(main, nm);
        // Renaming keeps the same id. A new file is written under the upper-cased new name and the
        // old file is removed.
        assertEquals(bauges.getBddId(), MainActivity.missionCour.getBddId());
        assertTrue(attendre(fichierMission(MainActivity.missionCour)).exists());
        assertFalse(fichierMission(bauges).exists());
        assertEquals("BAUGES NORD", GereMission.getOne(bauges.getBddId()).getNomMission());
    }

    @Test
    public void quitterEtRevenir() throws Exception {
        ActivityController<MainActivity> c = demarrer();
        MainActivity main = c.get();
        // A head of mission is given because OK refuses a mission without one.
        Mission m = creer(main, "Vercors", () -> nouveauChef(nm, "Jean Dupont", "jean.dupont@lab.example"));
        ProfilView profil = new ProfilView(MainActivity.newBddId(), m.getBddId(), "Vercors", "VE", 1);
        // The profile is only added to the list, not saved, so its file found after quitting must
        // have been written by the quit path.
        MainActivity.lProfils.add(profil);

        main.onBackPressed();
        assertEquals(main.getString(R.string.quitter_appli), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        repondre(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        // Drives the lifecycle through to destroy; missionCour must be null afterwards.
        c.pause().stop().destroy();
        assertNull(MainActivity.missionCour);
        assertTrue(new File(RootParams.calcProfilFilename(profil, false)).exists());

        // au démarrage suivant : personnes, projets et missions sont relus
        main = demarrer().get();
        // tData is indexed by AndroidDataType ordinal; entry 0 of each row is the first person and
        // the first mission reloaded.
        assertEquals("Jean Dupont", MainActivity.tData[AndroidDataType.PERSONNEL.ordinal()][0].toString());
        assertEquals("VERCORS", MainActivity.tData[AndroidDataType.MISSIONPEDO.ordinal()][0].toString());
        clic(main, R.id.btnMainOpenMission);
        // An empty filter with index 0 opens the first listed mission. Its profile zone then shows
        // the profile was reloaded from its file.
        liste(main, "pickOpenMission", "", 0);
        assertEquals("Vercors", MainActivity.lProfils.get(0).getZone());
    }
}
