/*
 * Builds the storage paths and file names used to read and write the application's data under one
 * root directory. It also holds the date pattern and creates the temporary file used for XML
 * parsing. Every path is rebuilt from the static UNITROOT at each call, so paths taken before
 * setUNITROOT use the default /DESCPEDO/ root. File names join a type prefix and record fields
 * with the SEP character, and end in SEP followed by the extension.
 */
package org.talrilio.descpedo;

import java.io.File;
import java.io.IOException;

import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.mission.Projet;
import org.talrilio.descpedo.utils.Calendrier;

/**
 * regroupe les champs statiques  contenant les paramètres de l'application
 */
public class RootParams {
    public static final String FileSep = "/";
    /*
    * Repertoire commun dans la carte microSD de stockage des données :
    * fichiers de config, profils, média ...
    * */
    private static String UNITROOT = FileSep +"DESCPEDO"+FileSep;
    /**
     * séparateur des champs dans les noms de fichiers
     */
    private static final String SEP = "~";

    /**
     * Date pattern: four-digit year, month and day, then an underscore and 24-hour hours, minutes
     * and seconds.
     */
    private static  String FormatXMLDate = "yyyy/MM/dd_HH:mm:ss";// aaaa/mm/jj_hh:mn:ss

    public static String getSEP() {
        return SEP;
    }
    /**
     * Replaces the whole root: for uroot "/sdcard" every later path starts with /sdcard/DESCPEDO/.
     * An uroot already ending in "/" yields a double slash before DESCPEDO.
     */
    public static void setUNITROOT(String uroot) {
        UNITROOT = uroot + FileSep + "DESCPEDO" + FileSep;
    }
    public static String getUNITROOTDir() {
        return UNITROOT;
    }

    public static String getUNITROOTTEMPDir() {
        return UNITROOT + "TEMP" + FileSep;
    }

    public static String getFormatXMLDate() {
        return FormatXMLDate;
    }

    /**
     * Creates an empty file in the platform's default temporary directory, not under
     * getUNITROOTTEMPDir. The prefix carries the current time in milliseconds and the suffix is
     * "sax" with no dot. Throws IOException if the file cannot be created.
     */
    public static File getSaxTempFile() throws IOException {
        long idxTmpfile = new Calendrier().getTimeInMillisSinceTheEpoch();
        File ftmp = File.createTempFile("sax" + idxTmpfile, "sax");
        return ftmp;
    }

    /**
     * @return FICHIERSBRUTS/SONS
     */
    public static String getUNITROOTAudioDir() {
        return UNITROOT + "FICHIERSBRUTS" + FileSep + "SONS" + FileSep;
    }

    public static String getUNITROOTPhotosDir() {
        return UNITROOT + "FICHIERSBRUTS" + FileSep + "PHOTOS" + FileSep;
    }

    public static String getProfilFilePrefix(){
        return "PROFIL";
    }


    /**
     * @return PROFIL
     */
    public static String getUNITROOTProfilDir(long idMission) {

        // A positive mission id gives a per-mission subfolder: 12 gives /DESCPEDO/PROFIL/12/. Zero
        // or a negative id gives the shared /DESCPEDO/PROFIL/.
        return (idMission > 0) ? getUNITROOTDir() + getProfilFilePrefix() + FileSep + idMission + FileSep
                : getUNITROOTDir() + getProfilFilePrefix() + FileSep;
    }
    /*
     * Methode principale de calcul des NomFichier des profils
     */
    public static String calcProfilFilename(ProfilView profil, boolean isEn ){
        // Both branches build the same name and differ only in the extension. Mission 12, base id
        // 5, 3 horizons and name P1 give /DESCPEDO/PROFIL/12/PROFIL~5~3~12~P1~.xml, or ~.en.xml
        // when isEn is true. The folder comes from getUNITROOTProfilDir with the same mission id.
        return isEn ?
                getUNITROOTProfilDir(profil.getMissionId())+
                        getProfilFilePrefix() + SEP+ profil.getBddId()     + SEP +
                        profil.getNbHorizons()       + SEP + profil.getMissionId() + SEP +
                        profil.getNomProfil()        + SEP + ".en.xml"
                :
                getUNITROOTProfilDir(profil.getMissionId())+
                        getProfilFilePrefix() + SEP + profil.getBddId()   + SEP + profil.getNbHorizons() + SEP +
                        profil.getMissionId() + SEP + profil.getNomProfil()        + SEP + ".xml";
    }
/* *****************************************************************************************************************
 * Gestion du XML Personnel
 * **************************************************************************************************************** */

    public static String getPersonnelFilePrefix(){
        return "PERSONNEL";
    }

    /**
     * @return PERSONNEL
     */
    public static String getUNITROOTPersonnelDir() {
        return getUNITROOTDir() + getPersonnelFilePrefix() + FileSep;
    }

    public static String calcPersonnelFilename(Personnel personnel) {
        // Keyed on last name and first name only, as in
        // /DESCPEDO/PERSONNEL/PERSONNEL~Nom~Prenom~.xml, so two people with the same pair map to
        // one file.
        return getUNITROOTPersonnelDir() + getPersonnelFilePrefix() + SEP + personnel.getNom() + SEP +
                personnel.getPrenom() + SEP + ".xml";
    }

    public static String getMissionFilePrefix(){
        return "MISSION";
    }

    /**
     * @return MISSION
     */
    public static String getUNITROOTMissionDir() {
        return getUNITROOTDir() + getMissionFilePrefix() + FileSep;
    }

    public static String calcMissionFilename(Mission mission){
        // Mission id 7 named Alpha gives /DESCPEDO/MISSION/MISSION~7~Alpha~.xml.
        return getUNITROOTMissionDir() + getMissionFilePrefix() + SEP + mission.getBddId() + SEP + mission.getNomMission() + SEP
                + ".xml";
    }

    public static String getProjetFilePrefix(){
        return "PROJET";
    }

    /**
     * @return PROJET
     */
    public static String getUNITROOTProjetDir() {
        return getUNITROOTDir() + getProjetFilePrefix() + FileSep;
    }


    public static String calcProjetFilename(Projet projet){
        // Same layout as missions: /DESCPEDO/PROJET/PROJET~id~name~.xml.
        return getUNITROOTProjetDir() + getProjetFilePrefix() + SEP + projet.getBddId() + SEP + projet.getNomProjet() + SEP
                + ".xml";
    }
}
