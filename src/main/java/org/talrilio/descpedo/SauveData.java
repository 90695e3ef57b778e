/*
 * Writes one mission, profile, person or project to storage on a separate thread. Each constructor
 * stores its object and sets cas to a value from 1 to 4, and run dispatches on cas to the matching
 * sauve method. All instances share one static lock, so saves started on several threads run one
 * after another rather than at once.
 */
package org.talrilio.descpedo;

import android.util.Log;

import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.mission.Projet;
import org.talrilio.descpedo.xml.GereMission;
import org.talrilio.descpedo.xml.GerePersonnel;
import org.talrilio.descpedo.xml.GereProfil;
import org.talrilio.descpedo.xml.GereProjet;

/**
 * classe de la gestion géré après la sauvegarde des profils, missions ...
 */
public class SauveData extends Thread {

    /**
     * Static, so it orders saves across all SauveData instances and not only within one object.
     */
    private static final Object lock = new Object();
    /**
     * Selects the branch in run: 1 mission, 2 profile, 3 person, 4 project. Only the field for
     * that case is set; the others stay null.
     */
    private int cas;
    private Mission savMission;
    private ProfilView savProfil;
    private Personnel savPersonne;
    private Projet savProjet;

    private static final String TAG = "SauveData";

    public SauveData(Mission savMission) {
        this.savMission = savMission;
        cas = 1;
    }

    public SauveData(ProfilView savProfil) {
        this.savProfil = savProfil;
        cas = 2;
    }

    public SauveData(Personnel savPers) {
        this.savPersonne = savPers;
        cas = 3;
    }

    public SauveData(Projet savProj) {
        this.savProjet = savProj;
        cas = 4;
    }
    /**
     * @see Thread#run()
     */
    @Override
    public void run() {
        // When the thread is started, a second save waits here until the first one returns.
        synchronized (lock) {
            switch (cas) {
                case 1 :
                    // A null object skips the save, but the OK line is logged either way; the same
                    // holds in every case below.
                    if (savMission != null) {
                        GereMission.sauve(savMission);
                    }
                    Log.i(TAG,"sauve mission : OK");
                    break;
                case 2 :
                    if (savProfil != null) {
                        GereProfil.sauve(savProfil);
                    }
                    Log.i(TAG,"sauve profil : OK");
                    break;
                case 3 :
                    if (savPersonne != null) {
                        GerePersonnel.sauve(savPersonne);
                    }
                    Log.i(TAG,"sauve Personnel :  OK");
                    break;
                case 4:
                    if (savProjet != null) {
                        GereProjet.sauve(savProjet);
                    }
                    Log.i(TAG,"sauve Projet : OK");
                    break;
            }
        }
    }
}
