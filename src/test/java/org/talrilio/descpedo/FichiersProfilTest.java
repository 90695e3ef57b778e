/*
 * Two Robolectric tests save a profile with GereProfil into its mission's profile folder and read
 * it back through GereProfil.getAll. The first saves, exports with genXMLen, then saves again
 * after adding a horizon, and checks what the folder holds. The second saves a two-horizon
 * profile, edits the XML on disk to strip fields, and checks that the reload keeps every horizon.
 * Each test sets MainActivity.missionCour and creates the profile folder before the first save.
 */
package org.talrilio.descpedo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.xml.GereProfil;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile's files: a save replaces the profile's former French file and leaves its English one */
@RunWith(RobolectricTestRunner.class)
public class FichiersProfilTest {

    @Test
    public void sauvegardeApresExport() {
        Terrain.demarrer();
        Mission m = new Mission("BAUGES", null, new Calendrier(), new Calendrier(), new Personnel("Dupont", "Jean"), null, new DescAudioTexte());
        MainActivity.missionCour = m;
        File dossier = new File(RootParams.getUNITROOTProfilDir(m.getBddId()));
        dossier.mkdirs();
        ProfilView p = new ProfilView(MainActivity.newBddId(), m.getBddId(), "Bauges", "BA", 1);
        GereProfil.sauve(p);
        GereProfil.genXMLen(p);
        // un horizon de plus change le nom du fichier
        p.getLhorizons().add(new HorizonView(1, p.getBddId(), "H1"));
        p.setNbHorizons(1);
        GereProfil.sauve(p);

        // Only one profile is read back, so the second save left no second readable copy of the
        // same profile.
        assertEquals(1, GereProfil.getAll(m).length);
        assertTrue(new File(RootParams.calcProfilFilename(p, false)).exists());
        // A count of 2 is the current French file plus the English export; a 3 would mean the file
        // named before the horizon was added was still there.
        assertEquals(2, dossier.list().length);
    }

    /** a profile file without a horizon number, with a blank altitude and environment level, still loads whole */
    @Test
    public void fichierIncomplet() throws Exception {
        Terrain.demarrer();
        Mission m = new Mission("BAUGES", null, new Calendrier(), new Calendrier(), new Personnel("Dupont", "Jean"), null, new DescAudioTexte());
        MainActivity.missionCour = m;
        new File(RootParams.getUNITROOTProfilDir(m.getBddId())).mkdirs();
        ProfilView p = new ProfilView(MainActivity.newBddId(), m.getBddId(), "Bauges", "BA", 1);
        // Horizons 1 and 2 get zBottom 20 and 40, so the reload can be checked by position.
        for (int i = 1; i <= 2; i++) {
            HorizonView h = new HorizonView(i, p.getBddId(), "H" + i);
            h.setzBottom(20 * i);
            p.getLhorizons().add(h);
        }
        p.setNbHorizons(2);
        // The file must exist before it is edited, and calcProfilFilename must give the same name
        // the save used.
        GereProfil.sauve(p);
        File f = new File(RootParams.calcProfilFilename(p, false));
        // The first replace removes the number attribute only where the text is exactly num="1".
        // The second empties each altitude element. The third empties the text between the
        // environment-type opening tag and the next tag.
        String xml = new String(Files.readAllBytes(f.toPath()), "UTF-8")
                .replace("num=\"1\"", "")
                .replaceAll("<altitude>[^<]*</altitude>", "<altitude></altitude>")
                .replaceAll("<description_environnement_type>[^<]*<", "<description_environnement_type><");
        Files.write(f.toPath(), xml.getBytes("UTF-8"));

        ProfilView[] lus = GereProfil.getAll(m);
        assertEquals(1, lus.length);
        assertEquals(2, lus[0].getLhorizons().size());
        // Index 1 is the second horizon, saved with 20 * 2 = 40, so order and depth survive the
        // missing number.
        assertEquals(40f, lus[0].getLhorizons().get(1).getzBottom(), 0f);
    }
}
