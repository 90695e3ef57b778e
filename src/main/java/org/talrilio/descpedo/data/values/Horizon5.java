/*
 * Builds and serves seventeen fixed lists of Description entries, each entry made from an integer
 * and two label strings, one French and one English as the literal data shows. Every list starts
 * null and is created lazily by its init or add method. A cons method fills a list by calling add
 * once per label in a fixed order, so an entry's position is what identifies it. Readers then call
 * the size method for the count and the getNom method for the label at an index, with
 * MainActivity.isFr() choosing which of the two strings comes back, while the getDescList methods
 * hand out the stored list itself.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

/**
 * Every list field follows the same contract: null until its initList or add method runs, then a
 * list that only grows. Nothing here removes, clears or replaces entries, so calling a cons method
 * twice appends its whole set again and doubles that list's size.
 */
public class Horizon5 {


    /* Horizon Taches*/

    private List<Description> descListAbondanceTaches = null;
    /**
     * Reads the field directly, so initListAbondanceTaches, addAbondanceTaches or
     * consAbondanceTaches must have run first; on a still-null field the size call throws
     * NullPointerException. After consAbondanceTaches alone this returns 6.
     */
    public int sizeAbondanceTaches(){return descListAbondanceTaches.size();}
    /**
     * Same lazy-null rule as the other list fields; one consNatureTaches call puts 9 entries here.
     */
    private List<Description> descListNatureTaches = null;
    public int sizeNatureTaches(){return descListNatureTaches.size();}
    private List<Description> descListDimensionTaches = null;
    public int sizeDimensionTaches(){return descListDimensionTaches.size();}
    private List<Description> descListDistributionTaches = null;
    public int sizeDistributionTaches(){return descListDistributionTaches.size();}




    /**
     * Filled by consNatureRevet with 13 entries; index 0 is the unidentified label, so index 1
     * maps to "Argileux" or "Clay".
     */
    private List<Description> descListNatureRevet = null;
    public int sizeNatureRevet() {
        return descListNatureRevet.size();
    }
    private List<Description> descListLocRevet = null;
    public int sizeLocRevet() {
        return descListLocRevet.size();
    }


    /**
     * Chooses the language on each call rather than when the list is filled, so a change in
     * MainActivity.isFr() changes the label returned for the same index without rebuilding the
     * list. n must lie between 0 and size minus 1, or ArrayList.get throws
     * IndexOutOfBoundsException; a null list throws NullPointerException. For example, after
     * consDistributionTaches, n = 3 gives "Autour des racines" or "Around the roots".
     */
    public String getDistributionTachesNom(int n){ return (MainActivity.isFr() ? descListDistributionTaches.get(n).getNomFr() : descListDistributionTaches.get(n).getNomEn());}

    public String getNatureRevetNom(int n){return (MainActivity.isFr() ? descListNatureRevet.get(n).getNomFr() : descListNatureRevet.get(n).getNomEn());}
    public String getLocRevetNom(int n){return (MainActivity.isFr() ? descListLocRevet.get(n).getNomFr() : descListLocRevet.get(n).getNomEn());}





    /**
     * Only creates an empty list when the field is null, so calling it after entries were added
     * keeps them instead of resetting the list to empty.
     */
    public void initListDistributionTaches(){
        if(descListDistributionTaches==null ){descListDistributionTaches = new ArrayList<Description>();}

    }




    public void initListNatureRevet(){
        if(descListNatureRevet==null ){descListNatureRevet = new ArrayList<Description>();}

    }

    public void initListLocRevet(){
        if(descListLocRevet==null ){descListLocRevet = new ArrayList<Description>();}

    }



    /**
     * Repeats the null check from initListNatureRevet, so callers may add without initialising
     * first. The idbd value goes into the new Description and nothing here checks it for
     * uniqueness.
     */
    public void addNatureRevet(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListNatureRevet==null ){descListNatureRevet = new ArrayList<Description>();}
        descListNatureRevet.add(d);
    }


    public void addDistributionTaches(int idaff, String nom, String nomEn){
        Description d = new Description(idaff, nom, nomEn);
        if(descListDistributionTaches==null ){descListDistributionTaches = new ArrayList<Description>();}
        descListDistributionTaches.add(d);
    }


    public void addLocRevet(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListLocRevet==null ){descListLocRevet = new ArrayList<Description>();}
        descListLocRevet.add(d);
    }




    /**
     * Example: after consAbondanceTaches, n = 2 returns "<5%" in either language, because both
     * strings are identical for that entry.
     */
    public String getAbondanceTachesNom(int n){ return (MainActivity.isFr() ? descListAbondanceTaches.get(n).getNomFr() : descListAbondanceTaches.get(n).getNomEn());}

    public String getNatureTachesNom(int n){return (MainActivity.isFr() ? descListNatureTaches.get(n).getNomFr() : descListNatureTaches.get(n).getNomEn());}

    public String getDimensionTachesNom(int n){return (MainActivity.isFr() ? descListDimensionTaches.get(n).getNomFr() : descListDimensionTaches.get(n).getNomEn());}



    /**
     * Makes size and getNom usable on an empty list; it stays empty until consAbondanceTaches or
     * addAbondanceTaches runs, so sizeAbondanceTaches returns 0 in that state.
     */
    public void initListAbondanceTaches(){
        if(descListAbondanceTaches==null ){descListAbondanceTaches = new ArrayList<Description>();}

    }

    public void initListNatureTaches(){
        if(descListNatureTaches==null ){descListNatureTaches = new ArrayList<Description>();}

    }

    public void initListDimensionTaches(){
        if(descListDimensionTaches==null ){descListDimensionTaches = new ArrayList<Description>();}

    }


    /**
     * Appends at the end, so the new entry's index equals the size before the call; with the nine
     * cons entries present, the next one lands at index 9.
     */
    public void addNatureTaches(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListNatureTaches==null ){descListNatureTaches = new ArrayList<Description>();}
        descListNatureTaches.add(d);
    }


    public void addAbondanceTaches(int idaff, String nom, String nomEn){
        Description d = new Description(idaff, nom, nomEn);
        if(descListAbondanceTaches==null ){descListAbondanceTaches = new ArrayList<Description>();}
        descListAbondanceTaches.add(d);
    }


    public void addDimensionTaches(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListDimensionTaches==null ){descListDimensionTaches = new ArrayList<Description>();}
        descListDimensionTaches.add(d);
    }





    /**
     * Writes to descListAspectFaces, which is declared further down the class; in Java the
     * position of a field declaration does not limit which methods can use it.
     */
    public void addAspectFaces(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListAspectFaces==null ){descListAspectFaces = new ArrayList<Description>();}
        descListAspectFaces.add(d);
    }


    public void addGaleriesVers(int idaff, String nom, String nomEn){
        Description d = new Description(idaff, nom, nomEn);
        if(descListGaleriesVers==null ){descListGaleriesVers = new ArrayList<Description>();}
        descListGaleriesVers.add(d);
    }







    /**
     * Fills six entries at indices 0 to 5, all with first argument 1, so the entries are told
     * apart only by their position and not by that integer.
     */
    public void consAbondanceTaches(){


        addAbondanceTaches(1,"Pas de tâches","No Mottles");
        addAbondanceTaches(1,"<2%","<2%");
        addAbondanceTaches(1,"<5%","<5%");
        addAbondanceTaches(1,"<15%","<15%");
        addAbondanceTaches(1,"<40%","<40%");
        addAbondanceTaches(1,"<80%","<80%");
    }

    /**
     * Adds nine entries at indices 0 to 8, with the unidentified label first; all share first
     * argument 1.
     */
    public void consNatureTaches(){


        addNatureTaches(1,"Non connue","Unidentified");
        addNatureTaches(1,"Oxydation (ou ré-oxydation)","Oxydation");
        addNatureTaches(1,"Oxydation fossile","Non active oxydation");
        addNatureTaches(1,"Réduction (gris, gris verdâtres ou gris bleutés)","Reduction (grey)");
        addNatureTaches(1,"Dégradation","Degradation");
        addNatureTaches(1,"Décoloration / déferification","discolouration");
        addNatureTaches(1,"Rubéfaction","Rubefaction");
        addNatureTaches(1,"De matières organiques","organic matter");
        addNatureTaches(1,"De lithochromie","lithochromy");




    }

    /**
     * Five size classes in ascending order at indices 0 to 4, each passed 11 as first argument, so
     * reading indices 0 upward through getDimensionTachesNom returns them smallest first.
     */
    public void consDimensionTaches(){


        addDimensionTaches(11,"Très petite (<1 mm)","Very fine (<1 mm)");
        addDimensionTaches(11,"Petite (<6 mm)","Fine (<6 mm)");
        addDimensionTaches(11,"Moyenne (<20 mm)","Medium (<20 mm) ");
        addDimensionTaches(11,"Grosse (<60 mm)","Coarse (<60 mm)");
        addDimensionTaches(11,"Très grosse (60 mm)","Very coarse (60 mm)");


    }

    /**
     * Seven placements at indices 0 to 6; the last, at index 6, is the entry for mottles unrelated
     * to other features.
     */
    public void consDistributionTaches(){

        addDistributionTaches(1,"Dans la matrice","In the matrix");
        addDistributionTaches(1,"Sur les faces des agrégats","On the aggregates");
        addDistributionTaches(1,"Autour des pores","Around the voids");
        addDistributionTaches(1,"Autour des racines","Around the roots");
        addDistributionTaches(1,"Autour des Elements Grossiers","Around the coarse fragments");
        addDistributionTaches(1,"En remplissage de fissures","Filling the cracks");
        addDistributionTaches(1,"Sans relation avec les autres caractères","Without relationships between other features");
    }

    /**
     * Thirteen coating natures at indices 0 to 12, in the order getNatureRevetNom returns them.
     */
    public void consNatureRevet(){
        addNatureRevet(1,"Non identifiés","Unidentified");
        addNatureRevet(1,"Argileux","Clay");
        addNatureRevet(1,"Argileux avec sesquioxydes","Clay with sesquioxides");
        addNatureRevet(1,"Organo-argileux","Clay and humus (organic)");
        addNatureRevet(1,"Calcite","Calcium carbonate");
        addNatureRevet(1,"Gibbsite","Gibbsite");
        addNatureRevet(1,"Sels","Salts");
        addNatureRevet(1,"Jarosite","Jarosite");
        addNatureRevet(1,"Sesquioxydiques","sesquioxides");
        addNatureRevet(1,"Manganésifère","Manganese");
        addNatureRevet(1,"Complexes","complex");
        addNatureRevet(1,"Organiques","humus (Organic)");
        addNatureRevet(1,"Autres types","Other type");
    }
    /**
     * Six locations at indices 0 to 5, all passed 11 as first argument.
     */
    public void consLocRevet(){
        addLocRevet(11,"Associés aux vides","With voids");
        addLocRevet(11,"Associés aux agrégats","With aggregates");
        addLocRevet(11,"Sur les faces horizontales","On the horizontal faces");
        addLocRevet(11,"Sur les faces verticales","On the vertical faces");
        addLocRevet(11,"Sur le squelette","On the skeleton");
        addLocRevet(11,"Associé aux éléments grossiers","with the coarse fragments");
    }


    /**
     * Five face aspects; unlike several lists here, the unidentified choice comes last, at index
     * 4, rather than first.
     */
    public void consAspectFaces(){

        addAspectFaces(1,"Pas de particularités","No remarkable feature");
        addAspectFaces(1,"Face de glissements","Slickensides");
        addAspectFaces(1,"Revêtements","Coating");
        addAspectFaces(1,"Faces luisantes","Shiny surface");
        addAspectFaces(1,"Non identifiés","Unidentified");

    }

    /**
     * Four entries at indices 0 to 3, all with first argument 11; index 0 is the entry for none.
     */
    public void consGaleriesVers(){

        addGaleriesVers(11,"Pas de GV","No");
        addGaleriesVers(11,"Peu nombreux (<3/dm2)","Few (<3/dm2)");
        addGaleriesVers(11,"Nombreux (<5/dm2)","Common (<3/dm2)");
        addGaleriesVers(11,"Très nombreux (5/dm2)","Many (5/dm2)");
    }

    /**
     * Six entries added through addAbondanceActivitesBio; the undetermined choice sits at index 1,
     * between absent at 0 and few at 2.
     */
    public void consAbondanceActivitesBio(){
        addAbondanceActivitesBio(1,"Absentes","None");
        addAbondanceActivitesBio(1,"Indéterminée","Unidentified");
        addAbondanceActivitesBio(1,"Peu nombreuses","Few");
        addAbondanceActivitesBio(1,"Moyenne","Common");
        addAbondanceActivitesBio(1,"Nombreuses","Many");
        addAbondanceActivitesBio(1,"Très nombreuses","Very abundant");
    }

    /**
     * Eight kinds of traces at indices 0 to 7, all with first argument 1.
     */
    public void consNatureTracesActivitesBio(){
        addNatureTracesActivitesBio(1,"Coquilles","Shell");
        addNatureTracesActivitesBio(1,"Vers de terres; Turricules","Earthworms; worms casts");
        addNatureTracesActivitesBio(1,"Fourmis","Ants");
        addNatureTracesActivitesBio(1,"Termites","Termites");
        addNatureTracesActivitesBio(1,"Coprolithes : excréments","Coproliths");
        addNatureTracesActivitesBio(1,"Racines décomposées","Dead roots");
        addNatureTracesActivitesBio(1,"Galeries (de rongeurs)","Rodent gallery and burrow");
        addNatureTracesActivitesBio(1,"Mycélium et amas","Fungus, Mycelia");



    }


    /**
     * Eight levels at indices 0 to 7: absent first, undetermined second, then rising percentages,
     * so index 4 reads "Assez forte (<10%)" in French.
     */
    public void consAbondanceMatOrga(){
        addAbondanceMatOrga(11,"Absente","None");
        addAbondanceMatOrga(11,"Indéterminée","Unidentified");
        addAbondanceMatOrga(11,"Faible (<2%)","Weak (<2%)");
        addAbondanceMatOrga(11,"Moyenne (<4%)","Medium (<4%)");
        addAbondanceMatOrga(11,"Assez forte (<10%)","Slighty high (<10%)");
        addAbondanceMatOrga(11,"Forte (<20%)","High (<20%) ");
        addAbondanceMatOrga(11,"Très forte (<30%)","Very high (<30%)");
        addAbondanceMatOrga(11,"Extrêmement forte (30%)","Extremely high (30%)");
    }

    /**
     * Four fragmentation levels in increasing order at indices 0 to 3, all with first argument 1.
     */
    public void consFragmentationMatOrga(){
        addFragmentationMatOrga(1,"Non fragmentées","");
        addFragmentationMatOrga(1,"Peu fragmentées","");
        addFragmentationMatOrga(1,"Fragmentées","");
        addFragmentationMatOrga(1,"Très fragmentées","");
    }


    /**
     * Four degrees in ascending order at indices 0 to 3.
     */
    public void consDegreDecompoHumif(){
        addDegreDecompoHumif(1,"Faible","Weak");
        addDegreDecompoHumif(1,"Modéré","Moderate");
        addDegreDecompoHumif(1,"Elevé","High");
        addDegreDecompoHumif(1,"Très élevé","Very High");

    }



    /**
     * Three ranges at indices 0 to 2.
     */
    public void consIndiceVonPost(){
        addIndiceVonPost(1,"1 à 5","1 to 5");
        addIndiceVonPost(1,"5 à 8","5 to 8");
        addIndiceVonPost(1,"8","8");
    }

    /**
     * The French and English strings match for all three entries, so getTypeHorizonHNom returns
     * the same text whichever branch MainActivity.isFr() selects.
     */
    public void consTypeHorizonH(){
        addTypeHorizonH(1,"Fibric","Fibric");
        addTypeHorizonH(1,"Mesic","Mesic");
        addTypeHorizonH(1,"Sapric","Sapric");
    }


    /**
     * Six grades, from non-cemented at index 0 to indurated at index 5.
     */
    public void consDegreCimentation(){

        addDegreCimentation(1,"Non cimenté, non compacté","Non-cemented and non-compacted");
        addDegreCimentation(1,"Compacté mais non cimenté","Compacted but non-cemented");
        addDegreCimentation(1,"Faiblement cimenté","Weakly cemented");
        addDegreCimentation(1,"Moyennement cimenté","Moderately cemented");
        addDegreCimentation(1,"Cimenté","Cemented");
        addDegreCimentation(1,"Induré","Indurated");
    }



    /**
     * Eight cement natures at indices 0 to 7, with the unidentified choice first.
     */
    public void consNatureCimentation(){

        addNatureCimentation(1,"Non déterminé","Unidentified");
        addNatureCimentation(1,"Carbonates","Carbonates");
        addNatureCimentation(1,"Silice","Silica");
        addNatureCimentation(1,"Fer","Iron");
        addNatureCimentation(1,"Fer-manganèse","Iron–manganese (sesquioxides)");
        addNatureCimentation(1,"Fer-MO","Iron–organic matter");
        addNatureCimentation(1,"Glace","Ice");
        addNatureCimentation(1,"Argile","Clay");
    }



    /**
     * Declared after its add and cons methods but under the same lazy-null rule: null until
     * initListAspectFaces or addAspectFaces runs.
     */
    private List<Description> descListAspectFaces = null;
    public int sizeAspectFaces() {
        return descListAspectFaces.size();
    }
    private List<Description> descListGaleriesVers = null;
    public int sizeGaleriesVers() {
        return descListGaleriesVers.size();
    }


    /**
     * Same per-call language choice and index bounds as the other getNom methods; after
     * consAspectFaces, n = 1 returns "Face de glissements" or "Slickensides".
     */
    public String getAspectFacesNom(int n){return (MainActivity.isFr() ? descListAspectFaces.get(n).getNomFr() : descListAspectFaces.get(n).getNomEn());}
    /**
     * After consGaleriesVers, n = 0 returns "Pas de GV" or "No"; n = 4 is out of range and throws.
     */
    public String getGaleriesVersNom(int n){return (MainActivity.isFr() ? descListGaleriesVers.get(n).getNomFr() : descListGaleriesVers.get(n).getNomEn());}






    /**
     * Leaves an existing list untouched, so a list already filled by consAspectFaces keeps its
     * five entries.
     */
    public void initListAspectFaces(){
        if(descListAspectFaces==null ){descListAspectFaces = new ArrayList<Description>();}

    }
    public void initListGaleriesVers(){
        if(descListGaleriesVers==null ){descListGaleriesVers = new ArrayList<Description>();}

    }




    /**
     * Holds the levels added by consAbondanceActivitesBio; its size is 6 after one cons call and
     * 12 after two.
     */
    private List<Description> descListAbondanceActivitesBio = null;
    public int sizeAbondanceActivitesBio() {
        return descListAbondanceActivitesBio.size();
    }

    public String getAbondanceActivitesBioNom(int n){return (MainActivity.isFr() ? descListAbondanceActivitesBio.get(n).getNomFr() : descListAbondanceActivitesBio.get(n).getNomEn());}


    public void initListAbondanceActivitesBio(){
        if(descListAbondanceActivitesBio==null ){descListAbondanceActivitesBio = new ArrayList<Description>();}

    }


    /**
     * consAbondanceActivitesBio fills the list only through this method, and the null check here
     * lets that cons method run without a prior init call.
     */
    public void addAbondanceActivitesBio(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListAbondanceActivitesBio==null ){descListAbondanceActivitesBio = new ArrayList<Description>();}
        descListAbondanceActivitesBio.add(d);
    }



    private List<Description> descListNatureTracesActivitesBio = null;
    public int sizeNatureTracesActivitesBio() {
        return descListNatureTracesActivitesBio.size();
    }

    public String getNatureTracesActivitesBioNom(int n){return (MainActivity.isFr() ? descListNatureTracesActivitesBio.get(n).getNomFr() : descListNatureTracesActivitesBio.get(n).getNomEn());}


    public void initListNatureTracesActivitesBio(){
        if(descListNatureTracesActivitesBio==null ){descListNatureTracesActivitesBio = new ArrayList<Description>();}

    }




    /**
     * Filled by consAbondanceMatOrga; it must be non-null before sizeAbondanceMatOrga or
     * getAbondanceMatOrgaNom is called.
     */
    private List<Description> descListAbondanceMatOrga = null;
    public int sizeAbondanceMatOrga() {
        return descListAbondanceMatOrga.size();
    }

    private List<Description> descListFragmentationMatOrga = null;
    public int sizeFragmentationMatOrga() {
        return descListFragmentationMatOrga.size();
    }

    /**
     * Example: after consFragmentationMatOrga with MainActivity.isFr() true, n = 2 returns
     * "Fragmentées".
     */
    public String getFragmentationMatOrgaNom(int n){return (MainActivity.isFr() ? descListFragmentationMatOrga.get(n).getNomFr() : descListFragmentationMatOrga.get(n).getNomEn());}
    public String getAbondanceMatOrgaNom(int n){return (MainActivity.isFr() ? descListAbondanceMatOrga.get(n).getNomFr() : descListAbondanceMatOrga.get(n).getNomEn());}



    public void initListFragmentationMatOrga(){
        if(descListFragmentationMatOrga==null ){descListFragmentationMatOrga = new ArrayList<Description>();}

    }

    public void initListAbondanceMatOrga(){
        if(descListAbondanceMatOrga==null ){descListAbondanceMatOrga = new ArrayList<Description>();}

    }

    /**
     * Creates the list on first use, then appends; the four cons entries go in through here in
     * call order.
     */
    public void addFragmentationMatOrga(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListFragmentationMatOrga==null ){descListFragmentationMatOrga = new ArrayList<Description>();}
        descListFragmentationMatOrga.add(d);
    }

    /**
     * Used by consNatureTracesActivitesBio, which is declared earlier; each call adds one entry
     * whose index is the previous size.
     */
    public void addNatureTracesActivitesBio(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListNatureTracesActivitesBio==null ){descListNatureTracesActivitesBio = new ArrayList<Description>();}
        descListNatureTracesActivitesBio.add(d);
    }


    public void addAbondanceMatOrga(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListAbondanceMatOrga==null ){descListAbondanceMatOrga = new ArrayList<Description>();}
        descListAbondanceMatOrga.add(d);
    }



    /**
     * Null until initListDegreDecompoHumif or addDegreDecompoHumif; one consDegreDecompoHumif call
     * leaves 4 entries.
     */
    private List<Description> descListDegreDecompoHumif = null;
    public int sizeDegreDecompoHumif() {
        return descListDegreDecompoHumif.size();
    }
    public String getDegreDecompoHumifNom(int n){return (MainActivity.isFr() ? descListDegreDecompoHumif.get(n).getNomFr() : descListDegreDecompoHumif.get(n).getNomEn());}



    public void initListDegreDecompoHumif(){
        if(descListDegreDecompoHumif==null ){descListDegreDecompoHumif = new ArrayList<Description>();}

    }

    public void addDegreDecompoHumif(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListDegreDecompoHumif==null ){descListDegreDecompoHumif = new ArrayList<Description>();}
        descListDegreDecompoHumif.add(d);
    }


    /**
     * One consIndiceVonPost call leaves 3 entries; sizeIndiceVonPost then returns 3 and valid
     * indices are 0 to 2.
     */
    private List<Description> descListIndiceVonPost = null;
    public int sizeIndiceVonPost() {
        return descListIndiceVonPost.size();
    }
    public String getIndiceVonPostNom(int n){return (MainActivity.isFr() ? descListIndiceVonPost.get(n).getNomFr() : descListIndiceVonPost.get(n).getNomEn());}



    public void initListIndiceVonPost(){
        if(descListIndiceVonPost==null ){descListIndiceVonPost = new ArrayList<Description>();}

    }

    /**
     * Appends unconditionally, so repeated consIndiceVonPost calls produce repeated labels at
     * higher indices, for example "5 à 8" at both 1 and 4 after two calls.
     */
    public void addIndiceVonPost(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListIndiceVonPost==null ){descListIndiceVonPost = new ArrayList<Description>();}
        descListIndiceVonPost.add(d);
    }


    /**
     * After one consTypeHorizonH call, holds three entries at indices 0 to 2.
     */
    private List<Description> descListTypeHorizonH = null;
    public int sizeTypeHorizonH() {
        return descListTypeHorizonH.size();
    }
    public String getTypeHorizonHNom(int n){return (MainActivity.isFr() ? descListTypeHorizonH.get(n).getNomFr() : descListTypeHorizonH.get(n).getNomEn());}



    public void initListTypeHorizonH(){
        if(descListTypeHorizonH==null ){descListTypeHorizonH = new ArrayList<Description>();}

    }

    public void addTypeHorizonH(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListTypeHorizonH==null ){descListTypeHorizonH = new ArrayList<Description>();}
        descListTypeHorizonH.add(d);
    }


    /**
     * After one consDegreCimentation call, holds 6 entries; getDegreCimentationNom(5) returns
     * "Induré" or "Indurated".
     */
    private List<Description> descListDegreCimentation = null;
    public int sizeDegreCimentation() {
        return descListDegreCimentation.size();
    }
    public String getDegreCimentationNom(int n){return (MainActivity.isFr() ? descListDegreCimentation.get(n).getNomFr() : descListDegreCimentation.get(n).getNomEn());}



    public void initListDegreCimentation(){
        if(descListDegreCimentation==null ){descListDegreCimentation = new ArrayList<Description>();}

    }

    public void addDegreCimentation(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListDegreCimentation==null ){descListDegreCimentation = new ArrayList<Description>();}
        descListDegreCimentation.add(d);
    }


    /**
     * After one consNatureCimentation call, holds 8 entries; index 6 gives "Glace" or "Ice".
     */
    private List<Description> descListNatureCimentation = null;
    public int sizeNatureCimentation() {
        return descListNatureCimentation.size();
    }
    public String getNatureCimentationNom(int n){return (MainActivity.isFr() ? descListNatureCimentation.get(n).getNomFr() : descListNatureCimentation.get(n).getNomEn());}



    public void initListNatureCimentation(){
        if(descListNatureCimentation==null ){descListNatureCimentation = new ArrayList<Description>();}

    }

    /**
     * Lazily creates the list, then appends the new Description at index equal to the old size.
     */
    public void addNatureCimentation(int idbd, String nom, String nomEn){
        Description d = new Description(idbd, nom, nomEn);
        if(descListNatureCimentation==null ){descListNatureCimentation = new ArrayList<Description>();}
        descListNatureCimentation.add(d);
    }


    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes what
     * sizeAbondanceTaches and getAbondanceTachesNom report; before any init or add it returns
     * null.
     */
    public List<Description> getDescListAbondanceTaches() {
        return descListAbondanceTaches;
    }

    public List<Description> getDescListDistributionTaches() {
        return descListDistributionTaches;
    }

    public List<Description> getDescListNatureTaches() {
        return descListNatureTaches;
    }

    public List<Description> getDescListDimensionTaches() {
        return descListDimensionTaches;
    }



    public List<Description> getDescListNatureRevet() {
        return descListNatureRevet;
    }

    public List<Description> getDescListLocRevet() {
        return descListLocRevet;
    }


    public List<Description> getDescListAspectFaces() {
        return descListAspectFaces;
    }

    public List<Description> getDescListGaleriesVers() {
        return descListGaleriesVers;
    }

    public List<Description> getDescListAbondanceActivitesBio() {
        return descListAbondanceActivitesBio;
    }

    public List<Description> getDescListNatureTracesActivitesBio() {
        return descListNatureTracesActivitesBio;
    }

    public List<Description> getDescListAbondanceMatOrga() {
        return descListAbondanceMatOrga;
    }

    public List<Description> getDescListFragmentationMatOrga() {
        return descListFragmentationMatOrga;
    }

    public List<Description> getDescListDegreDecompoHumif() {
        return descListDegreDecompoHumif;
    }

    public List<Description> getDescListIndiceVonPost() {
        return descListIndiceVonPost;
    }

    public List<Description> getDescListTypeHorizonH() {
        return descListTypeHorizonH;
    }

    public List<Description> getDescListDegreCimentation() {
        return descListDegreCimentation;
    }

    /**
     * Like the other getDescList methods, returns the live list, and null until
     * initListNatureCimentation, addNatureCimentation or consNatureCimentation has run.
     */
    public List<Description> getDescListNatureCimentation() {
        return descListNatureCimentation;
    }
}
