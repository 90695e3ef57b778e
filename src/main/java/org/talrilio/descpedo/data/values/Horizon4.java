/*
 * Holds nine lists of bilingual Description entries that serve as fixed choices for describing a
 * horizon: six for roots (abundance, size, location, orientation, penetration, state) and three
 * for coarse elements (size, effervescence, shape). Every list starts null. Its add method creates
 * it on first use, its initList method creates it empty, and its cons method fills it with a set
 * sequence of entries. Callers read the entry count through the size methods and a label by
 * position through the get…Nom methods, which choose French or English from MainActivity.isFr() on
 * each call. Size and name getters use the list directly, so the matching cons, add or initList
 * method must run first or a NullPointerException follows.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

/**********************************************

 This class is the fourth part of the horizon model

 **********************************************/
public class Horizon4 {

    /** the lists in the models  **/
    private List<Description> descListAbondanceRacines = null;      // 1 -> Nombre de racines
    /**
     * Like the abundance list above, each of these lists stays null until its initList, add or
     * cons method runs.
     */
    private List<Description> descListTailleRacines = null;             // 2 -> Taille des racines
    private List<Description> descListLocRacines = null;            // 3 -> Localisation des racines
    private List<Description> descListOrientRacines = null;     // 4 -> Orientation des racines
    private List<Description> descListPenetrationRacines = null; // 5 -> Pénétration des racines
    private List<Description> descListEtatRacines = null;       // 6 -> Etat des racines
    private List<Description> descListTailleEG = null;          // 7 -> Taille des éléments grossiers
    private List<Description> descListEffervescenceEG = null;   // 8 -> Effervescence des éléments grossier
    private List<Description> descListFormeEG = null;           // 9 -> Forme des éléments grossiers

    /**********
     * GET  ***
     **********/
    // to know the size of each field
    public int sizeTailleEG(){
        // Counts the entries added so far, which is 5 after one consTailleEG call. It throws if
        // the list was never created.
        return this.descListTailleEG.size();
    }

    public int sizeEffervescenceEG(){
        // Returns 2 after one consEffervescenceEG call; a second call would make it 4, since the
        // cons methods append without clearing.
        return this.descListEffervescenceEG.size();
    }

    public int sizeFormeEG(){
        // Returns 8 after one consFormeEG call.
        return this.descListFormeEG.size();
    }

    // get the name/value of each field according to the language
    public String getFormeEGNom (int i) {
        // The index i is the position in insertion order, not the Description id. An index outside
        // 0..size-1 throws IndexOutOfBoundsException. Because the language is read on every call,
        // the same index gives another label after the language setting changes.
        return MainActivity.isFr()?
                this.descListFormeEG.get(i).getNomFr():
                this.descListFormeEG.get(i).getNomEn();
    }

    /***********
     * LISTS  **
     ***********/
    // initialize the lists
    public void initListFormeEG(){
        // Creates an empty list only when none exists, so it never drops entries already added and
        // adds none of its own.
        if (this.descListFormeEG == null) {
            this.descListFormeEG = new ArrayList<Description>();
        }
    }

    // to add a description to the list
    public void addFormeEG(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Creating the list here lets add run without a prior initList call.
        if (this.descListFormeEG == null) {
            this.descListFormeEG = new ArrayList<Description>();
        }
        // No check for duplicates is made, so adding the same id and names twice gives two
        // separate positions.
        this.descListFormeEG.add(desc);
    }

    public String getTailleEGNom (int i) {
        // After consTailleEG, index 0 gives "Graviers fins (<0,6 cm)" in French or "Fine gravel
        // (<0,6 cm)" in English, and index 4 gives the boulders entry.
        return MainActivity.isFr()?
                this.descListTailleEG.get(i).getNomFr():
                this.descListTailleEG.get(i).getNomEn();
    }

    public String getEffervescenceEGNom (int i) {
        // After consEffervescenceEG, index 0 is the "no" answer and index 1 the "yes" answer.
        return MainActivity.isFr()?
                this.descListEffervescenceEG.get(i).getNomFr():
                this.descListEffervescenceEG.get(i).getNomEn();
    }

    public void initListTailleEG(){
        // Creates an empty list only when none exists, so entries added earlier stay in place.
        if (this.descListTailleEG == null) {
            this.descListTailleEG = new ArrayList<Description>();
        }
    }

    public void initListEffervescenceEG(){
        if (this.descListEffervescenceEG == null) {
            this.descListEffervescenceEG = new ArrayList<Description>();
        }
    }

    // to add a description to the list
    public void addTailleEG(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Creates the list on first use, so this works without initListTailleEG.
        if (this.descListTailleEG == null) {
            this.descListTailleEG = new ArrayList<Description>();
        }
        this.descListTailleEG.add(desc);
    }

    // to add a description to the list
    public void addEffervescenceEG(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Creates the list on first use, so this works without initListEffervescenceEG.
        if (this.descListEffervescenceEG == null) {
            this.descListEffervescenceEG = new ArrayList<Description>();
        }
        this.descListEffervescenceEG.add(desc);
    }




    // to know the size of each field
    public int sizeAbondanceRacines(){
        // Returns 6 after one consAbondanceRacines call; it throws if the list is still null.
        return this.descListAbondanceRacines.size();
    }

    public int sizeTailleRacines(){
        // Returns 5 after one consTailleRacines call.
        return this.descListTailleRacines.size();
    }

    public int sizeLocRacines(){
        // Returns 6 after one consLocRacines call.
        return this.descListLocRacines.size();
    }

    public int sizeOrientRacines(){
        // Returns 9 after one consOrientRacines call.
        return this.descListOrientRacines.size();
    }

    public int sizePenetrationRacines(){
        // Returns 3 after one consPenetrationRacines call.
        return this.descListPenetrationRacines.size();
    }

    public int sizeEtatRacines(){
        // Returns 4 after one consEtatRacines call.
        return this.descListEtatRacines.size();
    }


    // get the name/value of each field according to the language
    public String getOrientRacinesNom (int i) {
        // After consOrientRacines, index 0 is the unidentified choice and index 8 the one that
        // turns horizontal at the lower boundary.
        return MainActivity.isFr()?
                this.descListOrientRacines.get(i).getNomFr():
                this.descListOrientRacines.get(i).getNomEn();
    }

    public String getPenetrationRacinesNom (int i) {
        // The label comes from the entry's English or French name, whichever the current language
        // selects.
        return MainActivity.isFr()?
                this.descListPenetrationRacines.get(i).getNomFr():
                this.descListPenetrationRacines.get(i).getNomEn();
    }

    public String getEtatRacinesNom (int i) {
        // After consEtatRacines, index 1 gives "Nécrosées" or "Necrotic".
        return MainActivity.isFr()?
                this.descListEtatRacines.get(i).getNomFr():
                this.descListEtatRacines.get(i).getNomEn();
    }

    // initialize the lists
    public void initListOrientRacines(){
        // Creates an empty list only when none exists, so entries added earlier stay in place.
        if (this.descListOrientRacines == null) {
            this.descListOrientRacines = new ArrayList<Description>();
        }
    }

    // initialize the lists
    public void initListPenetrationRacines(){
        if (this.descListPenetrationRacines == null) {
            this.descListPenetrationRacines = new ArrayList<Description>();
        }
    }

    // initialize the lists
    public void initListEtatRacines(){
        if (this.descListEtatRacines == null) {
            this.descListEtatRacines = new ArrayList<Description>();
        }
    }

    // to add a description to the list
    public void addPenetrationRacines(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Creates the list on first use, so this works without initListPenetrationRacines.
        if (this.descListPenetrationRacines == null) {
            this.descListPenetrationRacines = new ArrayList<Description>();
        }
        this.descListPenetrationRacines.add(desc);
    }

    // to add a description to the list
    public void addOrientRacines(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Creates the list on first use, so this works without initListOrientRacines.
        if (this.descListOrientRacines == null) {
            this.descListOrientRacines = new ArrayList<Description>();
        }
        this.descListOrientRacines.add(desc);
    }

        // to add a description to the list
    public void addEtatRacines(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Creates the list on first use, so this works without initListEtatRacines.
        if (this.descListEtatRacines == null) {
            this.descListEtatRacines = new ArrayList<Description>();
        }
        this.descListEtatRacines.add(desc);
    }


    public String getAbondanceRacinesNom (int i) {
        // After consAbondanceRacines, index 0 is the no-roots choice and the following positions
        // rise in density up to index 5.
        return MainActivity.isFr()?
                this.descListAbondanceRacines.get(i).getNomFr():
                this.descListAbondanceRacines.get(i).getNomEn();
    }

    public String getTailleRacinesNom (int i) {
        // After consTailleRacines, positions run from very fine at index 0 to very coarse at index
        // 4.
        return MainActivity.isFr()?
                this.descListTailleRacines.get(i).getNomFr():
                this.descListTailleRacines.get(i).getNomEn();
    }

    public String getLocRacinesNom (int i) {
        // After consLocRacines, index 3 gives "Dans les fissures" or "In the crack".
        return MainActivity.isFr()?
                this.descListLocRacines.get(i).getNomFr():
                this.descListLocRacines.get(i).getNomEn();
    }

    public void initListAbondanceRacines(){
        // Creates an empty list only when none exists, so entries added earlier stay in place.
        if (this.descListAbondanceRacines == null) {
            this.descListAbondanceRacines = new ArrayList<Description>();
        }
    }

    public void initListTailleRacines(){
        if (this.descListTailleRacines == null) {
            this.descListTailleRacines = new ArrayList<Description>();
        }
    }

    public void initListLocRacines(){
        if (this.descListLocRacines == null) {
            this.descListLocRacines = new ArrayList<Description>();
        }
    }

    // to add a description to the list
    public void addTailleRacines(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (this.descListTailleRacines == null) {
            this.descListTailleRacines = new ArrayList<Description>();
        }
        this.descListTailleRacines.add(desc);
    }


    // to add a description to the list
    public void addAbondanceRacines(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Creates the list on first use, so consAbondanceRacines can run without
        // initListAbondanceRacines.
        if (this.descListAbondanceRacines == null) {
            this.descListAbondanceRacines = new ArrayList<Description>();
        }
        this.descListAbondanceRacines.add(desc);
    }

    // to add a description to the list
    public void addLocRacines(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (this.descListLocRacines == null) {
            this.descListLocRacines = new ArrayList<Description>();
        }
        this.descListLocRacines.add(desc);
    }

    /**********************
     *   CONSTRUCTION  ****
     *********************/
    public void consAbondanceRacines() {
        // All six entries carry id 1, so only their positions 0 to 5 tell them apart. The order of
        // these calls fixes which index each label gets in getAbondanceRacinesNom.
        this.addAbondanceRacines(1,"Pas de racines","No roots");
        this.addAbondanceRacines(1,"Très Peu de racines (<8 racines/dm2)", "Very few (<8 racines/dm2)");
        this.addAbondanceRacines(1,"Peu de racines (entre 8 et 16 racines/dm2)", "Few (entre 8 et 16 racines/dm2)");
        this.addAbondanceRacines(1,"Densité commune (entre 16 et 32 racines/dm2)", "Common (entre 16 et 32 racines/dm2)");
        this.addAbondanceRacines(1,"Densité élevée (>32 racines/dm2)", "Many (>32 racines/dm2)");
        this.addAbondanceRacines(1,"Densité très élevée", "Very high density");
    }

    public void consTailleRacines() {
        // All entries share id 1, so their order is what maps each size class to indexes 0 to 4.
        this.addTailleRacines(1,"Très fines (<0.5mm)", "Very fine (<0.5mm)");
        this.addTailleRacines(1,"Fines (<2mm)", "Fine (<2mm)");
        this.addTailleRacines(1,"Moyennes(<5mm)", "Medium (<5mm)");
        this.addTailleRacines(1,"Grosses (<20mm)", "Coarse (<20mm)");
        this.addTailleRacines(1,"Très grosses(>20 mm)", "Very Coarse (>20mm)");
    }

    public void consLocRacines() {
        // These entries all use id 11 rather than 1, and they are still told apart only by
        // position.
        this.addLocRacines(11,"Dans la masse", "In the matrix");
        this.addLocRacines(11,"Dans les agrégats", "In the aggregates");
        this.addLocRacines(11,"Entre les agrégats", "Between the aggregates");
        this.addLocRacines(11,"Dans les fissures", "In the crack");
        this.addLocRacines(11,"Evitant les zones compactes", "Avoiding the compact zone");
        this.addLocRacines(11,"Entre les éléments grossiers", "Between coarse fragments");
    }


    public void consOrientRacines() {
        // The nine orientation choices are added in this order, which fixes indexes 0 to 8.
        this.addOrientRacines(1,"Non identifiée", "Unidentified");
        this.addOrientRacines(1,"Verticale", "Vertical");
        this.addOrientRacines(1,"Horizontale","Horizontal");
        this.addOrientRacines(1,"Oblique", "Oblique");
        this.addOrientRacines(1,"Quelconque", "Unremarkable");
        this.addOrientRacines(1,"Très impactée par les Elements grossiers", "Highly disturbed by the Coarse fragments");
        this.addOrientRacines(1,"Très impactée par la compaction", "Highly disturbed by the compaction");
        this.addOrientRacines(1,"Très impactée par une cause chimique", "Highly disturbed by a chemical reason");
        this.addOrientRacines(1,"Horizontalisées au contact de l'horizon inférieur", "Horizontal at the lower boundary of the horizon");
    }

    public void consPenetrationRacines() {
        // Three entries are added, at positions 0 to 2.
        this.addPenetrationRacines(1,"Non déviées","");
        this.addPenetrationRacines(1,"Gênées par des obstacles physiques","");
        this.addPenetrationRacines(1,"Gênées par des obstacles chimiques","");
    }

    public void consEtatRacines() {
        // All four states share id 11, so index is the only distinguishing key.
        this.addEtatRacines(11,"Sain", "Safe");
        this.addEtatRacines(11,"Nécrosées", "Necrotic");
        this.addEtatRacines(11,"Pourries", "Rotten");
        this.addEtatRacines(11,"Gainées de rouilles", "Rust sheath ");
    }

    public void consTailleEG() {
        // Adds five size classes in ascending order at positions 0 to 4.
        this.addTailleEG(1,"Graviers fins (<0,6 cm)", "Fine gravel (<0,6 cm)");
        this.addTailleEG(1,"Graviers (<2 cm)", "Medium gravel (<2 cm)");
        this.addTailleEG(1,"Cailloux (<6 cm)", "Coarse gravel (<6 cm)");
        this.addTailleEG(1,"Pierres (<20 cm)", "Stones (<20 cm)");
        this.addTailleEG(1,"Blocs (>=20 cm)", "Boulders (>20 cm)");
    }

    public void consEffervescenceEG() {
        // Only two entries are added: "Non"/"No" at index 0 and "Oui"/"Yes" at index 1.
        this.addEffervescenceEG(11,"Non", "No");
        this.addEffervescenceEG(11,"Oui", "Yes");
    }


    public void consFormeEG() {
        // Adds eight shape choices; the last, at index 7, is the mixed-shapes option.
        this.addFormeEG(1,"Arrondis", "Rounded");
        this.addFormeEG(1,"Allongés anguleux", "Elongated angular");
        this.addFormeEG(1,"Allongés emoussés", "Elongated rounded");
        this.addFormeEG(1,"Aplatis anguleux", "Flat angular");
        this.addFormeEG(1,"Aplatis emoussés", "Flat rounded");
        this.addFormeEG(1,"Irréguliers anguleux", "Irregular angular");
        this.addFormeEG(1,"Irréguliers emoussés", "Irregular rounded");
        this.addFormeEG(1,"De formes diverses", "Variable");
    }




    public List<Description> getDescListAbondanceRacines() {
        // Returns the field itself, so changes made through the result also change what the size
        // and name methods see. It is null before the list is created.
        return descListAbondanceRacines;
    }

    public List<Description> getDescListOrientRacines() {
        return descListOrientRacines;
    }

    public List<Description> getDescListEtatRacines() {
        return descListEtatRacines;
    }


    public List<Description> getDescListEffervescenceEG() {
        // Returns the field directly, or null if no effervescence entry was ever added or
        // initialised.
        return descListEffervescenceEG;
    }


    public List<Description> getDescListTailleRacines() {
        return descListTailleRacines;
    }

    public List<Description> getDescListLocRacines() {
        return descListLocRacines;
    }

    public List<Description> getDescListTailleEG() {
        // Returns the field directly; adding to the result changes what sizeTailleEG reports.
        return descListTailleEG;
    }


    public List<Description> getDescListFormeEG() {
        // Returns the field directly, or null before initListFormeEG, addFormeEG or consFormeEG
        // has run.
        return descListFormeEG;
    }
}
