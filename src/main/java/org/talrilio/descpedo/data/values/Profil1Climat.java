/*
 * Holds four independent choice lists: weather of the previous days, weather on the day, soil
 * temperature regime and soil moisture regime. Each list follows the same pattern: it is null
 * until its init method or first add, add appends a Description, and its size and name methods
 * read it by position, choosing French or English through MainActivity.isFr(). The getters return
 * the field itself, so a caller that changes the returned list changes this object's data. Each
 * cons method appends its fixed entries, and calling one twice duplicates them.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Profil1Climat {


    /**
     * Each of the four fields is null until its own init or add method runs; filling one list does
     * not create the others.
     */
    private List<Description> descListJourPrec = null;
    private List<Description> descListCondJour = null;
    private List<Description> descListRegimeTemperatureSol = null;
    private List<Description> descListRegimeHumiditeSol = null;

    public Profil1Climat() {
    }


    //Get an object at position "i "

    public int sizeJourPrec() {
        // Throws NullPointerException unless initListJourPrec, addJourPrec or consJourPrec ran
        // first; the same holds for the other size methods.
        return descListJourPrec.size();
    }

    public int sizeCondJour() {
        return descListCondJour.size();
    }

    /**
     * i is a position in insertion order; after consJourPrec, i = 6 returns "Gel" or "Freezing
     * period".
     */
    public String getJourPrecNom(int i) {
        if (MainActivity.isFr()) {
            return descListJourPrec.get(i).getNomFr();
        }else{
            return descListJourPrec.get(i).getNomEn();
        }
    }

    public int sizeRegimeTemperatureSol() {
        return descListRegimeTemperatureSol.size();
    }

    public String getRegimeTemperatureSolNom(int i) {
        if(MainActivity.isFr()) {
            return descListRegimeTemperatureSol.get(i).getNomFr();
        }  else {
            return descListRegimeTemperatureSol.get(i).getNomEn();
        }
    }

    /**
     * Leaves an existing list untouched, so it can run before or after adds without losing
     * entries.
     */
    public void initListRegimeTemperatureSol() {
        if (descListRegimeTemperatureSol == null) {
            descListRegimeTemperatureSol = new ArrayList<Description>();
        }
    }


    /**
     * Creates the list on first use, so no init call is needed before adding.
     */
    public void addRegimeTemperatureSol(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRegimeTemperatureSol == null) {
            //on n'a encore rien
            descListRegimeTemperatureSol = new ArrayList<Description>();
        }
        descListRegimeTemperatureSol.add(desc);
    }

    /**
     * Returns null if this list was never initialised or filled.
     */
    public List<Description> getDescListRegimeTemperatureSol() {
        return descListRegimeTemperatureSol;
    }

    public int sizeRegimeHumiditeSol() {
        return descListRegimeHumiditeSol.size();
    }

    public String getRegimeHumiditeSolNom(int i) {
        if(MainActivity.isFr()) {
            return descListRegimeHumiditeSol.get(i).getNomFr();
        }  else {
            return descListRegimeHumiditeSol.get(i).getNomEn();
        }
    }

    public void initListRegimeHumiditeSol() {
        if (descListRegimeHumiditeSol == null) {
            descListRegimeHumiditeSol = new ArrayList<Description>();
        }
    }

    public void addRegimeHumiditeSol(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRegimeHumiditeSol == null) {
            //on n'a encore rien
            descListRegimeHumiditeSol = new ArrayList<Description>();
        }
        descListRegimeHumiditeSol.add(desc);
    }

    public List<Description> getDescListRegimeHumiditeSol() {
        return descListRegimeHumiditeSol;
    }

    public String getCondJourNom(int i) {
        if(MainActivity.isFr()) {
            return descListCondJour.get(i).getNomFr();
        }  else {
            return descListCondJour.get(i).getNomEn();
        }
    }
    /**
     * ADDING DATA
     * Element observed
     *
     */
    public void initListJourPrec() {
        // Calling this before use lets sizeJourPrec report 0 on an empty list instead of throwing.
        if (descListJourPrec == null) {
            //on n'a encore rien
            descListJourPrec = new ArrayList<Description>();
        }

    }

    public void initListCondJour() {
        if (descListCondJour == null) {
            //on n'a encore rien
            descListCondJour = new ArrayList<Description>();
        }
    }


    public void addJourPrec(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListJourPrec == null) {
            //on n'a encore rien
            descListJourPrec = new ArrayList<Description>();
        }
        descListJourPrec.add(desc);
    }


    public void addCondJour(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListCondJour == null) {
            //on n'a encore rien
            descListCondJour = new ArrayList<Description>();
        }
        descListCondJour.add(desc);
    }



    public List<Description> getDescListJourPrec() {
        return descListJourPrec;
    }

    public List<Description> getDescListCondJour() {
        return descListCondJour;
    }



    /**
     * Constructeurs de list
     */



    public void consJourPrec() {
        // The first entry has id 11 and the others 21, so the id does not identify a single
        // choice; lookups here go by position.
        addJourPrec(11, "Pas de pluie dans le dernier mois", "No rain in the last month");
        addJourPrec(21, "Pas de pluie dans la dernière semaine", "No rain in the last week");
        addJourPrec(21, "Pas de pluie dans les dernières 24h", "No rain in the last 24h");
        addJourPrec(21, "Pluies sans forte intensité dans les dernières 24h", "Rainy without heavy rain in the last 24 hours ");
        addJourPrec(21, "Fortes pluies dans les dernières 24h", "Heavier rain for some days or rainstorm in the last 24 hours ");
        addJourPrec(21, "Extremement pluvieux dans les dernières 24h", "Extremely rainy in the last 24h ");
        addJourPrec(21, "Gel", "Freezing period");
        addJourPrec(21,"Période de fonte", "Snow melting period");
    }

    public void consCondJour() {
        // Same id layout as consJourPrec: 11 for "Pluie" and 21 for the eight entries that follow
        // it.
        addCondJour(11, "Pluie", "Rain");
        addCondJour(21, "Neige", "Snow");
        addCondJour(21, "Temps humid", "Wet weather");
        addCondJour(21, "Temps ensoleillé", "Sunny Weather");
        addCondJour(21, "Temps Sec", "Dry Weather");
        addCondJour(21, "Sécheresse", "Extremly dry weather");
        addCondJour(21, "Gel", "Freeze");
        addCondJour(21, "Vent", "Windy");
        addCondJour(21, "Variable", "Variable");
    }

    public void consRegimeTemperatureSol(){
        // Six entries, all with id 11, whose labels rise by temperature threshold; index 0 is
        // Pergelic and index 5 Hyperthermic.
        addRegimeTemperatureSol(11, "Pergelic (MAT<0°C)", "Pergelic (MAT<0°C)");
        addRegimeTemperatureSol(11, "Cryic (MAT<8°C - faible contraste été/hiver)", "Cryic (MAT<8°C) - low summer/winter contrast");
        addRegimeTemperatureSol(11, "Frigid (MAT<8°C - Fort contraste été/hiver)", "Frigid (MAT<8°C - high summer/winter contrast)");
        addRegimeTemperatureSol(11, "Mesic (MAT<15°C)", "Mesic (MAT<15°C)");
        addRegimeTemperatureSol(11, "Thermic (MAT<22°C)", "Thermic(MAT<22°C)");
        addRegimeTemperatureSol(11, "Hyperthermic (MAT>22°C)", "Hyperthermic(MAT>22°C)");
    }


    public void consRegimeHumiditeSol(){
        // The French and English labels are identical, so the language setting does not change
        // what getRegimeHumiditeSolNom returns for these entries.
        addRegimeHumiditeSol(11, "Aquic", "Aquic");
        addRegimeHumiditeSol(11, "Udic", "Udic");
        addRegimeHumiditeSol(11, "Ustic", "Ustic");
        addRegimeHumiditeSol(11, "Xeric", "Xeric");
        addRegimeHumiditeSol(11, "Aridic", "Aridic");
    }

}
