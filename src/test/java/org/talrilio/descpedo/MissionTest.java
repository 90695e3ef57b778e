package org.talrilio.descpedo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.NewMissionActivity;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.talrilio.descpedo.Terrain.*;

/** Jobs 2 to 4 and 11: new mission, open one, modify it, quit and come back */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MissionTest {

    /** the list dialog opened by a click on a field of the mission screen: types the text and presses OK */
    private static void choisirDansListe(NewMissionActivity nm, String tag, String texte, int... positions) {
        DialogFragment liste = (DialogFragment) nm.getFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, liste);
        saisir(liste.getView(), R.id.dataListSearch, texte);
        idle();
        ListView lv = (ListView) liste.getView().findViewById(R.id.listeData);
        for (int p : positions) {
            lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
        }
        liste.getView().findViewById(R.id.btnListeDataOK).performClick();
        idle();
    }

    @Test
    public void nouvelleMission() throws Exception {
        MainActivity main = demarrer().get();
        clic(main, R.id.btnMainNewMission);
        NewMissionActivity nm = suivante(main, NewMissionActivity.class).get();

        clic(nm, R.id.btnDescriptionOK);
        assertEquals("Error : Mission name required. Mission manager required.", ShadowToast.getTextOfLatestToast());
        saisir(nm.getWindow().getDecorView(), R.id.edtNomMission, "Bauges");

        clic(nm, R.id.txtNomProjet);
        choisirDansListe(nm, "pickProjet", "Sols alpins");
        repondre(AlertDialog.BUTTON_POSITIVE);

        clic(nm, R.id.txtNomChefMission);
        choisirDansListe(nm, "pickPersonnel", "Jean Dupont");
        DialogFragment pers = (DialogFragment) nm.getFragmentManager().findFragmentByTag("creeNewPersonnel");
        pers.getView().findViewById(R.id.btnNewPersSave).performClick();
        assertEquals("Invalid email", ShadowToast.getTextOfLatestToast());
        saisir(pers.getView(), R.id.edtNewPersEmail, "jean.dupont@lab.example");
        pers.getView().findViewById(R.id.btnNewPersSave).performClick();
        idle();
        assertEquals("Jean Dupont", ((TextView) nm.findViewById(R.id.txtNomChefMission)).getText().toString());

        clic(nm, R.id.txtDateDebut);
        DatePickerDialog date = (DatePickerDialog) ((DialogFragment) nm.getFragmentManager().findFragmentByTag("pickDate")).getDialog();
        date.updateDate(2026, 5, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        clic(nm, R.id.txtHeureRetour);
        TimePickerDialog heure = (TimePickerDialog) ((DialogFragment) nm.getFragmentManager().findFragmentByTag("pickHeure")).getDialog();
        heure.updateTime(17, 30);
        heure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2026-06-15", ((TextView) nm.findViewById(R.id.txtDateDebut)).getText().toString());
        assertEquals("17:30", ((TextView) nm.findViewById(R.id.txtHeureRetour)).getText().toString());

        LanceurApp.capture(nm, "new_mission");
        clic(nm, R.id.btnDescriptionOK);
        retour(main, nm);
        assertNotNull(MainActivity.missionCour);
        assertTrue(main.findViewById(R.id.btnMainGestionProfil).isEnabled());
        File dossier = new File(Environment.getExternalStorageDirectory(), "DESCPEDO/MISSION");
        File xml = attendre(new File(dossier, "MISSION~" + MainActivity.missionCour.getBddId() + "~BAUGES~.xml"));
        assertTrue(xml.exists());
    }
}
