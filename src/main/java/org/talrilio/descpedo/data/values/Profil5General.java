/*
 * Holds seven bilingual lookup lists for the general part of a soil profile: sampling nature,
 * reason for stopping, sampling tool, horizon differentiation, two soil reference classifications
 * and surface sampling type. Every list follows one pattern: a null field, init and add methods
 * that create it lazily, and a cons method that appends a fixed set of entries through add. Size
 * and name accessors then read by index, picking French or English via MainActivity.isFr() on each
 * call. Only the sampling-nature list gives its entries distinct ids and offers an id accessor;
 * the other lists are identified by position.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Profil5General {

    //Bibliothèques

    private List<Description> descListNatEchantillonnage = null;
    /**
     * Each field stays null until its init, add or cons method runs. The matching size and name
     * accessors dereference it without a check, so they throw NullPointerException before that.
     */
    private List<Description> descListCauseArret = null;
    private List<Description> descListOutilEchantillonnage = null;
    private List<Description> descListDifferenciationHoriz = null;
    private List<Description> descListRefSol2008 = null;
    private List<Description> descListRefSol2014 = null;
    private List<Description> descListTypeEchantillonnageSurface = null;

    // 01. ---------- Classe descListNatEchantillonnage ----------
    public int sizeNatEchantillonnage() {
        // Returns 4 after one consNatEchantillonnage call. A second call appends another four,
        // giving 8 with duplicate ids.
        return descListNatEchantillonnage.size();
    }

    /**
     * Maps a list position to the id stored with it. After consNatEchantillonnage, idx 0 gives 1
     * and idx 3 gives 4. Here id equals idx + 1 only because the entries were added in id order.
     */
    public int getNatEchantillonnageId(int idx) {
        return descListNatEchantillonnage.get(idx).getId();
    }

    public String getNatEchantillonnageNom(int idx) {
        // In French mode idx 2 gives "Echantillonnage de surface", otherwise "Soil Surface
        // sampling". An idx outside 0..3 after one cons call makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return MainActivity.isFr() ? descListNatEchantillonnage.get(idx).getNomFr() : descListNatEchantillonnage.get(idx).getNomEn();
    }

    public void initListNatEchantillonnage() {
        // The null check keeps entries already added when this is called again.
        if (descListNatEchantillonnage == null)
            descListNatEchantillonnage = new ArrayList<Description>();
    }

    public void addNatEchantillonnage(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Creating the list on first add means consNatEchantillonnage does not depend on
        // initListNatEchantillonnage having run.
        if (descListNatEchantillonnage == null)
            descListNatEchantillonnage = new ArrayList<Description>();
        descListNatEchantillonnage.add(desc);
    }

    // 01. ---------- Classe descListCauseArret ----------
    public int sizeCauseArret() {
        // Returns 11 after one consCauseArret call.
        return descListCauseArret.size();
    }

    public String getCauseArretNom(int idx) {
        // idx 0 gives "Horizon C atteint" or "C horizon reached". idx 10 gives the
        // surface-sampling-only case.
        return MainActivity.isFr() ? descListCauseArret.get(idx).getNomFr() : descListCauseArret.get(idx).getNomEn();
    }

    public void initListCauseArret() {
        // Safe to repeat: an existing list and its entries are kept.
        if (descListCauseArret == null) descListCauseArret = new ArrayList<Description>();
    }

    public void addCauseArret(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListCauseArret == null) descListCauseArret = new ArrayList<Description>();
        descListCauseArret.add(desc);
    }

    // 02. ---------- Classe descListOutilEchantillonnage ----------
    public int sizeOutilEchantillonnage() {
        // Returns 5 after one consOutilEchantillonnage call.
        return descListOutilEchantillonnage.size();
    }

    public String getOutilEchantillonnageNom(int idx) {
        // idx 1 gives "Tarière" in French mode and "Auger" otherwise.
        return MainActivity.isFr() ? descListOutilEchantillonnage.get(idx).getNomFr() : descListOutilEchantillonnage.get(idx).getNomEn();
    }

    public void initListOutilEchantillonnage() {
        if (descListOutilEchantillonnage == null)
            descListOutilEchantillonnage = new ArrayList<Description>();
    }

    public void addOutilEchantillonnage(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListOutilEchantillonnage == null)
            descListOutilEchantillonnage = new ArrayList<Description>();
        descListOutilEchantillonnage.add(desc);
    }

    // 04. ---------- Classe descListDifferenciationHoriz ----------
    public int sizeDifferenciationHoriz() {
        // Returns 14 after one consDifferenciationHoriz call.
        return descListDifferenciationHoriz.size();
    }

    public String getDifferenciationHorizNom(int idx) {
        // idx 0 gives "Non étudié" or "Non identified". Indices 2 to 13 name a differentiation
        // level or criterion.
        return MainActivity.isFr() ? descListDifferenciationHoriz.get(idx).getNomFr() : descListDifferenciationHoriz.get(idx).getNomEn();
    }

    public void initListDifferenciationHoriz() {
        if (descListDifferenciationHoriz == null)
            descListDifferenciationHoriz = new ArrayList<Description>();
    }

    public void addDifferenciationHoriz(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListDifferenciationHoriz == null)
            descListDifferenciationHoriz = new ArrayList<Description>();
        descListDifferenciationHoriz.add(desc);
    }

    // 05. ---------- Classe descListRefSol2008 ----------
    public int sizeRefSol2008() {
        // Returns 45 after one consRefSol2008 call.
        return descListRefSol2008.size();
    }

    public String getRefSol2008Nom(int idx) {
        // idx 0 is the undetermined entry in either language. For most other positions both names
        // are spelled the same, so the language mode makes no visible difference.
        return MainActivity.isFr() ? descListRefSol2008.get(idx).getNomFr() : descListRefSol2008.get(idx).getNomEn();
    }

    public void initListRefSol2008() {
        if (descListRefSol2008 == null) descListRefSol2008 = new ArrayList<Description>();
    }

    public void addRefSol2008(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRefSol2008 == null) descListRefSol2008 = new ArrayList<Description>();
        descListRefSol2008.add(desc);
    }

    // 06. ---------- Classe descListRefSol2014 ----------
    public int sizeRefSol2014() {
        // Returns 33 after one consRefSol2014 call.
        return descListRefSol2014.size();
    }

    public String getRefSol2014Nom(int idx) {
        // Beyond idx 0, French and English strings are equal, so the result is the same in both
        // modes. For example, idx 1 gives "Alisol (AL)".
        return MainActivity.isFr() ? descListRefSol2014.get(idx).getNomFr() : descListRefSol2014.get(idx).getNomEn();
    }

    public void initListRefSol2014() {
        if (descListRefSol2014 == null) descListRefSol2014 = new ArrayList<Description>();
    }

    public void addRefSol2014(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRefSol2014 == null) descListRefSol2014 = new ArrayList<Description>();
        descListRefSol2014.add(desc);
    }

    // 07. ---------- Classe descListTypeEchantillonnageSurface ----------
    public int sizeTypeEchantillonnageSurface() {
        // Returns 2 after one consTypeEchantillonnageSurface call.
        return descListTypeEchantillonnageSurface.size();
    }

    public String getTypeEchantillonnageSurfaceNom(int idx) {
        // idx 0 gives the single-sample entry and idx 1 the composite one.
        return MainActivity.isFr() ? descListTypeEchantillonnageSurface.get(idx).getNomFr() : descListTypeEchantillonnageSurface.get(idx).getNomEn();
    }

    public void initListTypeEchantillonnageSurface() {
        if (descListTypeEchantillonnageSurface == null)
            descListTypeEchantillonnageSurface = new ArrayList<Description>();
    }

    public void addTypeEchantillonnageSurface(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListTypeEchantillonnageSurface == null)
            descListTypeEchantillonnageSurface = new ArrayList<Description>();
        descListTypeEchantillonnageSurface.add(desc);
    }

    // 01. ---------- Construction de la liste descListCauseArret ----------
    public void consCauseArret() {
        // Each call appends eleven entries, all with id 11. Position is therefore the only thing
        // that tells them apart, and moving a line shifts the index of every entry after it.
        addCauseArret(11, "Horizon C atteint", "C horizon reached");
        addCauseArret(11, "Horizon M, R ou D atteint", "Parent materials reached");
        addCauseArret(11, "Nappe atteinte", "Water table reached");
        addCauseArret(11, "Profondeur suffisante atteinte", "required depth reached");
        addCauseArret(11, "Autre contrainte", "other limits");
        addCauseArret(11, "Trop sec", "Too dryed");
        addCauseArret(11, "Trop fluant ou boulant", "too creepy");
        addCauseArret(11, "Trop graveleux ou caillouteux", "too coarse");
        addCauseArret(11, "Trop compact", "too compact");
        addCauseArret(11, "Pédologue fatigué", "Tired soil scientist");
        addCauseArret(11, "Prélèvement surface (source sédiments)", "Surface sampling only");
    }

    // 02. ---------- Construction de la liste descListNatEchantillonnage ----------
    public void consNatEchantillonnage() {
        // Unlike the other lists, these entries carry ids 1 to 4 in insertion order.
        // getNatEchantillonnageId returns the stored id, not the position. Inserting an entry in
        // the middle would make id and index + 1 differ.
        addNatEchantillonnage(1, "Par horizon", "By Horizon");
        addNatEchantillonnage(2, "Systématique", "Systematic");
        addNatEchantillonnage(3, "Echantillonnage de surface", "Soil Surface sampling");
        addNatEchantillonnage(4, "Défini par l'opérateur", "Defined by the author");
    }

    // 04. ---------- Construction de la liste descListOutilEchantillonnage ----------
    public void consOutilEchantillonnage() {
        // Index 0 is "Truelle - Couteau"/"Knife" and index 4 is "Autres"/"Other".
        addOutilEchantillonnage(11, "Truelle - Couteau", "Knife");
        addOutilEchantillonnage(11, "Tarière", "Auger");
        addOutilEchantillonnage(11, "U-Channel", "U-Channel");
        addOutilEchantillonnage(11, "Tube", "Pipe");
        addOutilEchantillonnage(11, "Autres", "Other");
    }

    // 06. ---------- Construction de la liste descListDifferenciationHoriz ----------
    public void consDifferenciationHoriz() {
        // Index 0 is the not-studied case and index 1 the undifferentiated case. Index 2 marks
        // slight differentiation, and the remaining eleven each name one criterion by which
        // horizons differ.
        addDifferenciationHoriz(11, "Non étudié", "Non identified");
        addDifferenciationHoriz(11, "Non différencié", "Horizons not clearly distincted");
        addDifferenciationHoriz(11, "Peu différencié", "Slight distinction between horizons");
        addDifferenciationHoriz(11, "Différencié par la charge en EG", "Distinction by coarse content");
        addDifferenciationHoriz(11, "Différencié par l'effervescence", "Distinction by HCl effervescence ");
        addDifferenciationHoriz(11, "Différencié par la couleur", "Distinction by colors");
        addDifferenciationHoriz(11, "Différencié par la structure", "Distinction by structure");
        addDifferenciationHoriz(11, "Différencié par la texture", "Distinction by texture");
        addDifferenciationHoriz(11, "Différencié par la compacité", "Distinction by compaction");
        addDifferenciationHoriz(11, "Différencié par la perméabilité", "Distinction by permeability");
        addDifferenciationHoriz(11, "Différencié par la nature des matériaux", "Distinction by the nature of materials");
        addDifferenciationHoriz(11, "Différencié par des accumulations", "Distinction by translocation");
        addDifferenciationHoriz(11, "Différencié par le pH", "Distinction by pH");
        addDifferenciationHoriz(11, "Différencié par les racines", "Distinction by roots");
    }

    // 07. ---------- Construction de la liste descListRefSol2008 ----------
    public void consRefSol2008() {
        // Forty-five entries, with index 0 as the undetermined case and each later index one
        // reference name. All share id 11, so the line order fixes each entry's index.
        addRefSol2008(11, "Non déterminé", "Unidentified");
        addRefSol2008(11, "Alocrisol", "Alocrisol");
        addRefSol2008(11, "Andosol", "Andosol");
        addRefSol2008(11, "Anthroposol", "Anthroposol");
        addRefSol2008(11, "Arénosol", "Arenosol");
        addRefSol2008(11, "Brunisol", "Brunisol");
        addRefSol2008(11, "Calcosol", "Calcosol");
        addRefSol2008(11, "Calcisol", "Calcisol");
        addRefSol2008(11, "Rendosol", "Rendosol");
        addRefSol2008(11, "Rendisol", "Rendisol");
        addRefSol2008(11, "Calcarisol", "Calcarisol");
        addRefSol2008(11, "Dolomitosol", "Dolomitosol");
        addRefSol2008(11, "Magénsisol", "Magnesisol");
        addRefSol2008(11, "Chernosol", "Chernosol");
        addRefSol2008(11, "Colluviosol", "Colluviosol");
        addRefSol2008(11, "Cryosol", "Cryosol");
        addRefSol2008(11, "Ferrallitisol", "Ferrallitisol");
        addRefSol2008(11, "Oxydisol", "Oxydisol");
        addRefSol2008(11, "Ferruginosol", "Ferruginisol");
        addRefSol2008(11, "Fersialsol", "Fersialsols");
        addRefSol2008(11, "Fluviosol", "Fluviosol");
        addRefSol2008(11, "Grisol (Greyzem)", "Grisol (Greyzen)");
        addRefSol2008(11, "Gypsosol", "Gypsosol");
        addRefSol2008(11, "Histosol", "Histosol");
        addRefSol2008(11, "Leptismectisol", "Leptismectisol");
        addRefSol2008(11, "Lithosol", "Lithosol");
        addRefSol2008(11, "Luvisol", "Luvisol");
        addRefSol2008(11, "Nitosol", "Nitosol");
        addRefSol2008(11, "Organosol", "Organosol");
        addRefSol2008(11, "Pelosol", "Pelosol");
        addRefSol2008(11, "Peyrosol", "Peyrsosol");
        addRefSol2008(11, "Phaeosol", "Phaeosol");
        addRefSol2008(11, "Planosol", "Planosol");
        addRefSol2008(11, "Podzosol", "Podzosol");
        addRefSol2008(11, "Rankosol", "Rankosol");
        addRefSol2008(11, "Redoxysol", "Redoxysol");
        addRefSol2008(11, "Reductisol", "Reductisol");
        addRefSol2008(11, "Regosol", "Regosol");
        addRefSol2008(11, "Salisol", "Salisol");
        addRefSol2008(11, "Sodisol", "Sodisol");
        addRefSol2008(11, "Thalassosol", "Thalassosol");
        addRefSol2008(11, "Thiosol", "Thiosol");
        addRefSol2008(11, "Sulfatosol", "Sulfatosol");
        addRefSol2008(11, "Veracrisol", "Veracrisol");
        addRefSol2008(11, "Vertisol", "Vertisol");
    }

    // 08. ---------- Construction de la liste descListRefSol2014 ----------
    public void consRefSol2014() {
        // Thirty-three entries, with index 0 undetermined. Every later name ends with a two-letter
        // code in parentheses, and the French and English strings are equal for each of them.
        addRefSol2014(11, "Non déterminé", "Unidentified");
        addRefSol2014(11, "Alisol (AL)", "Alisol (AL)");
        addRefSol2014(11, "Andosol (AN)", "Andosol (AN)");
        addRefSol2014(11, "Anthrosol (AT)", "Anthrosol (AT)");
        addRefSol2014(11, "Arenosol (AR)", "Arenosol (AR)");
        addRefSol2014(11, "Calcisol (CL)", "Calcisol (CL)");
        addRefSol2014(11, "Cambisol (CM)", "Cambisol (CM)");
        addRefSol2014(11, "Chernozem (CH)", "Chernozem (CH)");
        addRefSol2014(11, "Cryosol (CR)", "Cryosol (CR)");
        addRefSol2014(11, "Durisol (DU)", "Durisol (DU)");
        addRefSol2014(11, "Ferralsol (FR)", "Ferralsol (FR)");
        addRefSol2014(11, "Fluvisol (FU)", "Fluvisol (FU)");
        addRefSol2014(11, "Gleysol (GL)", "Gleysol (GL)");
        addRefSol2014(11, "Gypsisol (GY)", "Gypsisol (GY)");
        addRefSol2014(11, "Histosol (HS)", "Histosol (HS)");
        addRefSol2014(11, "Kastanozem (KS)", "Kastanozem (KS)");
        addRefSol2014(11, "Leptosol (LP)", "Leptosol (LP)");
        addRefSol2014(11, "Lixisol (LX)", "Lixisol (LX)");
        addRefSol2014(11, "Luvisol (LV)", "Luvisol (LV)");
        addRefSol2014(11, "Nitisol (NT)", "Nitisol (NT)");
        addRefSol2014(11, "Phaeozem (PH)", "Phaeozem (PH)");
        addRefSol2014(11, "Planosol (PL)", "Planosol (PL)");
        addRefSol2014(11, "Plinthosol  (PT)", "Plinthosol  (PT)");
        addRefSol2014(11, "Podzol (PZ)", "Podzol (PZ)");
        addRefSol2014(11, "Regosol (RG)", "Regosol (RG)");
        addRefSol2014(11, "Solonchak (SC)", "Solonchak (SC)");
        addRefSol2014(11, "Solonetz (SN)", "Solonetz (SN)");
        addRefSol2014(11, "Stagnosol (ST)", "Stagnosol (ST)");
        addRefSol2014(11, "Technosol (TC)", "Technosol (TC)");
        addRefSol2014(11, "Umbrisol (UM)", "Umbrisol (UM)");
        addRefSol2014(11, "Vertisol (VR)", "Vertisol (VR)");
        addRefSol2014(11, "Rétisol (RT)", "Rétisol (RT)");
        addRefSol2014(11, "Acrisol (AC)", "Acrisol (AC)");
    }

    // 09. ---------- Construction de la liste descListTypeEchantillonnageSurface ----------
    public void consTypeEchantillonnageSurface() {
        // Two entries: index 0 is a single sample and index 1 a composite sample.
        addTypeEchantillonnageSurface(11, "Echantillon unique", "Single sample");
        addTypeEchantillonnageSurface(11, "Echantillon composite", "Composite sampling");
    }


    /**
     * Returns the field itself, not a copy, so changes made through it affect this object. It
     * returns null if the list was never created.
     */
    public List<Description> getDescListCauseArret() {
        return descListCauseArret;
    }

    /**
     * The entries reached here are the only ones in this class whose ids differ from one another,
     * ranging 1 to 4 after one cons call.
     */
    public List<Description> getDescListNatEchantillonnage() {
        return descListNatEchantillonnage;
    }

    /**
     * Null until initListRefSol2008, addRefSol2008 or consRefSol2008 has run.
     */
    public List<Description> getDescListRefSol2008() {
        return descListRefSol2008;
    }

    /**
     * Null until initListRefSol2014, addRefSol2014 or consRefSol2014 has run.
     */
    public List<Description> getDescListRefSol2014() {
        return descListRefSol2014;
    }

    public List<Description> getDescListTypeEchantillonnageSurface() {
        return descListTypeEchantillonnageSurface;
    }

    public List<Description> getDescListDifferenciationHoriz() {
        return descListDifferenciationHoriz;
    }

    public List<Description> getDescListOutilEchantillonnage() {
        return descListOutilEchantillonnage;
    }
}
