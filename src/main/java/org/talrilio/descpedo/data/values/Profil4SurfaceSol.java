/*
 * Holds four bilingual lookup lists for the soil-surface part of a profile: humus type, erosion
 * kind, erosion intensity and humus sample type. Each list starts null. Its init or add method
 * creates it on first use. Its cons method fills it with fixed entries through add. The size and
 * name accessors then read it by index and choose the French or English name from
 * MainActivity.isFr() on every call. A list must therefore be created by init, add or cons before
 * its size or name accessor runs.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Profil4SurfaceSol {

    //Bibliothèques
    private List<Description> descListTypeHumus = null;
    /**
     * Like the other lists, this one stays null until its init, add or cons method runs. The
     * matching size and name accessors dereference it without a check, so calling them first
     * throws NullPointerException.
     */
    private List<Description> descListErosion = null;
    private List<Description> descListIntensiteErosion = null;
    private List<Description> descListTypeEchantillonHumus = null;

    // 01. ---------- Classe descListTypeHumus ----------
    public int sizeTypeHumus() {
        // Returns 20 after one consTypeHumus call, and 40 after two, since cons only appends.
        return descListTypeHumus.size();
    }

    public String getTypeHumusNom(int idx) {
        // idx is a list position, not an entry id. After consTypeHumus, idx 0 gives "Non
        // déterminé" in French mode and "Unidentified" otherwise. An idx outside
        // 0..sizeTypeHumus()-1 makes ArrayList.get throw IndexOutOfBoundsException.
        return MainActivity.isFr() ? descListTypeHumus.get(idx).getNomFr() : descListTypeHumus.get(idx).getNomEn();
    }

    public void initListTypeHumus() {
        // The null check lets this run any number of times without discarding entries already
        // added.
        if (descListTypeHumus == null) {
            descListTypeHumus = new ArrayList<Description>();
        }
    }

    // 02. ---------- Classe descListErosion ----------
    public int sizeErosion() {
        return descListErosion.size();
    }

    public String getErosionNom(int i) {
        return MainActivity.isFr() ? descListErosion.get(i).getNomFr() : descListErosion.get(i).getNomEn();
    }

    public void initListErosion() {
        if (descListErosion == null) descListErosion = new ArrayList<Description>();
    }

    public void addErosion(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Creating the list here means consErosion works even if initListErosion was never called.
        if (descListErosion == null) descListErosion = new ArrayList<Description>();
        descListErosion.add(desc);
    }

    //  ---------- Classe descListIntensiteErosion ----------
    public int sizeIntensiteErosion() {
        // Returns 4 after one consIntensiteErosion call.
        return descListIntensiteErosion.size();
    }

    public String getIntensiteErosionNom(int i) {
        return MainActivity.isFr() ? descListIntensiteErosion.get(i).getNomFr() : descListIntensiteErosion.get(i).getNomEn();
    }

    public void initListIntensiteErosion() {
        if (descListIntensiteErosion == null) descListIntensiteErosion = new ArrayList<Description>();
    }

    public void addIntensiteErosion(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListIntensiteErosion == null) descListIntensiteErosion = new ArrayList<Description>();
        descListIntensiteErosion.add(desc);
    }

    public void addTypeHumus(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Lazy creation here lets consTypeHumus fill the list without a prior initListTypeHumus
        // call.
        if (descListTypeHumus == null) descListTypeHumus = new ArrayList<Description>();
        descListTypeHumus.add(desc);
    }

    // 05. ---------- Classe descListTypeEchantillonHumus ----------
    public int sizeTypeEchantillonHumus() {
        return descListTypeEchantillonHumus.size();
    }

    public String getTypeEchantillonHumusNom(int i) {
        return MainActivity.isFr() ? descListTypeEchantillonHumus.get(i).getNomFr() : descListTypeEchantillonHumus.get(i).getNomEn();
    }

    public void initListTypeEchantillonHumus() {
        if (descListTypeEchantillonHumus == null)
            descListTypeEchantillonHumus = new ArrayList<Description>();
    }

    public void addTypeEchantillonHumus(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListTypeEchantillonHumus == null)
            descListTypeEchantillonHumus = new ArrayList<Description>();
        descListTypeEchantillonHumus.add(desc);
    }

    // 01. ---------- Construction de la liste descListTypeHumus ----------
    public void consTypeHumus() {
        // Appends on each call, so a second call leaves every name present twice. Every entry
        // carries id 11, so the list position is what identifies a humus type. Reordering these
        // lines changes which index maps to which name.
        addTypeHumus(11, "Non déterminé", "Unidentified");
        addTypeHumus(11, "Mull", "Mull");
        addTypeHumus(11, "Hydromull", "Hydromull");
        addTypeHumus(11, "Moder", "Moder");
        addTypeHumus(11, "Hydromoder", "Hydromoder");
        addTypeHumus(11, "Mor", "Mor");
        addTypeHumus(11, "Hydromor", "HydroMor");
        addTypeHumus(11, "Anmoor", "Anmoor");
        addTypeHumus(11, "Tourbe", "Peat");
        addTypeHumus(11, "Amphi", "Amphi");
        addTypeHumus(11, "Dysmoder", "Dysmoder");
        addTypeHumus(11, "Hémimoder", "Hemimoder");
        addTypeHumus(11, "Dysmull", "Dysmull");
        addTypeHumus(11, "Oligomull", "Oligomull");
        addTypeHumus(11, "Mésomull", "Mesomull");
        addTypeHumus(11, "Eumull", "Eumull");
        addTypeHumus(11, "Eumoder", "Eumoder");
        addTypeHumus(11, "Tangel", "Tangel");
        addTypeHumus(11, "Mull prairial", "Grassland mull");
        addTypeHumus(11, "Moder prairial", "Grassland moder");
    }

    // 02. ---------- Construction de la liste descListErosion ----------
    public void consErosion() {
        // Nine entries, with index 0 as the case of neither erosion nor sealing and index 8 as
        // tillage erosion.
        addErosion(11, "Ni érosion ni battance", "No evidence of erosion or sealing");
        addErosion(11, "Battance", "Sealing");
        addErosion(11, "Erosion en nappe", "Sheet erosion");
        addErosion(11, "Erosion éolienne", "Wind erosion");
        addErosion(11, "Erosion en rigoles", "Rill erosion");
        addErosion(11, "Erosion en ravines", "Gully erosion");
        addErosion(11, "Dépôts de matériaux grossiers", "Coare materials deposition");
        addErosion(11, "Dépôts de matériaux fins", "Fine materials deposition");
        addErosion(11, "Erosion aratoire", "Tillage erosion");
    }

    // 03. ---------- Construction de la liste descListIntensiteErosion ----------
    public void consIntensiteErosion() {
        // Entries are ordered from slight to extreme. Index 0 is "Faible"/"Slight" and index 3 is
        // "Extrême"/"Extreme".
        addIntensiteErosion(11, "Faible", "Slight");
        addIntensiteErosion(11, "Modéré", "Moderate");
        addIntensiteErosion(11, "Forte", "Severe");
        addIntensiteErosion(11, "Extrême", "Extreme");
    }

    // 05. ---------- Construction de la liste descListTypeEchantillonHumus ----------
    public void consTypeEchantillonHumus() {
        // French and English names are identical here, so getTypeEchantillonHumusNom returns the
        // same text in either language mode.
        addTypeEchantillonHumus(11, "OL", "OL");
        addTypeEchantillonHumus(11, "OF", "OF");
        addTypeEchantillonHumus(11, "OH", "OH");
        addTypeEchantillonHumus(11, "OL&OF", "OL&OF");
        addTypeEchantillonHumus(11, "OF&OH", "OF&OH");
        addTypeEchantillonHumus(11, "OL,OF&OH", "OL,OF&OH");
    }

    /**
     * Returns the field itself rather than a copy, so a caller's changes alter this object's list.
     * It returns null if the list was never created.
     */
    public List<Description> getDescListTypeHumus() {
        return descListTypeHumus;
    }

    public List<Description> getDescListTypeEchantillonHumus() {
        return descListTypeEchantillonHumus;
    }

    public List<Description> getDescListIntensiteErosion() {
        return descListIntensiteErosion;
    }

    public List<Description> getDescListErosion() {
        return descListErosion;
    }

}
