/*
 * Holds many bilingual lookup lists of Description rows, each with an id, a French name and an
 * English name. The cons methods fill them with fixed rows. Reads go by position, and
 * MainActivity.isFr() is asked on every name read, so French or English text follows the current
 * setting without rebuilding anything. In a class list, a row's id equals the number in the suffix
 * of the sub-list field it leads to, as the trailing notes show: id 9 in the top list goes with
 * the 09i lists, and id 2 in the 09i list goes with descListRocheDominante09i02b. Every list
 * starts null, so an init, add or cons call must come before any size or name read.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Profil2Materiaux {

    /**
     * Top-level class list. consClasseMat gives it ids 0, 9, 13, 19, 21 and 26. It is the only
     * list here with a per-row id getter, getClasseMatId.
     */
    private List<Description> descListClasseMat = null;

    /**
     * These three lists stand apart from the class tree. They are filled by consFormSup,
     * consNatCouche and consAgeSol, and no other list's ids point to them.
     */
    private List<Description> descListFormSup = null;
    private List<Description> descListNatCouche = null;
    private List<Description> descListAgeSol = null;

    /**
     * The 09i class list plus five rock lists, one for each non-zero id in consClasseMat09i: 1, 9,
     * 2, 21 and 16.
     */
    private List<Description> descListClasseMat09i = null;
    private List<Description> descListRocheDominante09i01a = null;
    private List<Description> descListRocheDominante09i09i = null;
    private List<Description> descListRocheDominante09i02b = null;
    private List<Description> descListRocheDominante09i21u = null;
    private List<Description> descListRocheDominante09i16p = null;

    /**
     * The 13m class list plus four rock lists, matching the ids 1, 2, 3 and 21 used in
     * consClasseMat13m.
     */
    private List<Description> descListClasseMat13m = null;
    private List<Description> descListRocheDominante13m01a = null;
    private List<Description> descListRocheDominante13m02b = null;
    private List<Description> descListRocheDominante13m03c = null;
    private List<Description> descListRocheDominante13m21u = null;

    /**
     * The 19s class list plus three rock lists, matching the ids 3, 15 and 5 used in
     * consClasseMat19s.
     */
    private List<Description> descListClasseMat19s = null;
    private List<Description> descListRocheDominante19s03c = null;
    private List<Description> descListRocheDominante19s15o = null;
    private List<Description> descListRocheDominante19s05e = null;

    /**
     * The 21u class list plus seven rock lists, for ids 6, 12, 13, 3, 5, 7 and 11. The row with id
     * 18 in consClasseMat21u matches none of these seven suffixes.
     */
    private List<Description> descListClasseMat21u = null;
    private List<Description> descListRocheDominante21u06f = null;
    private List<Description> descListRocheDominante21u12l = null;
    private List<Description> descListRocheDominante21u13m = null;
    private List<Description> descListRocheDominante21u03c = null;
    private List<Description> descListRocheDominante21u05e = null;
    private List<Description> descListRocheDominante21u07g = null;
    private List<Description> descListRocheDominante21u11k = null;

    /**
     * The 26z class list has no rock sub-lists, and every row consClasseMat26z adds carries id 0.
     */
    private List<Description> descListClasseMat26z = null;

    /**
     * Returns the current row count by reading the field directly. The list must first be created
     * by initListAgeSol, addAgeSol or consAgeSol; while the field is still null, size() throws
     * NullPointerException.
     */
    public int sizeAgeSol() {
        return descListAgeSol.size();
    }

    /**
     * Picks the French or English name of row i, asking isFr() on each call. i must be between 0
     * and size minus 1, or ArrayList.get throws IndexOutOfBoundsException. After consAgeSol with
     * French active, index 0 gives "Non identifié".
     */
    public String getAgeSolNom(int i){
        return MainActivity.isFr() ? descListAgeSol.get(i).getNomFr() : descListAgeSol.get(i).getNomEn();
    }

    /**
     * Creates an empty list only when none exists, so repeat calls are harmless and keep existing
     * rows. Calling it before any add makes sizeAgeSol return 0 rather than throw.
     */
    public void initListAgeSol() {
        if (descListAgeSol == null) {
            descListAgeSol = new ArrayList<Description>();
        }
    }

    /**
     * Appends one row at the end with no check for an existing id or name, so the order of calls
     * sets each row's index.
     */
    public void addAgeSol(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        // Lazy creation lets add work even when no init call came first.
        if (descListAgeSol == null) {
            descListAgeSol = new ArrayList<Description>();
        }
        descListAgeSol.add(desc);
    }

    /**
     * Same precondition as the other size methods. After one consClasseMat call this returns 6; a
     * second call appends the same six rows again, giving 12.
     */
    public int sizeClasseMat() {
        return descListClasseMat.size();
    }

    /**
     * Example: after consClasseMat, index 2 gives "Roche métamorphique" in French mode and
     * "Metamorphic Rock" otherwise.
     */
    public String getClasseMatNom(int i){
        return MainActivity.isFr() ? descListClasseMat.get(i).getNomFr() : descListClasseMat.get(i).getNomEn();
    }

    /**
     * Returns the stored id at position i, which lets a chosen position be turned into the class
     * number. Index 2 gives 13, matching the 13m lists; index 5 gives 26. Out-of-range indexes
     * throw as in ArrayList.get.
     */
    public int getClasseMatId(int i) {
        return descListClasseMat.get(i).getId();
    }

    /**
     * Idempotent: an existing list and its rows are left untouched.
     */
    public void initListClasseMat() {
        if (descListClasseMat == null) {
            descListClasseMat = new ArrayList<Description>();
        }
    }

    /**
     * Appends at the end, so the row order of consClasseMat is the index order seen by
     * getClasseMatNom and getClasseMatId.
     */
    public void addClasseMat(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListClasseMat == null) {
            descListClasseMat = new ArrayList<Description>();
        }
        descListClasseMat.add(desc);
    }

    /**
     * Needs descListFormSup created first; otherwise the null field makes size() throw.
     */
    public int sizeFormSup() {
        return descListFormSup.size();
    }

    /**
     * Needs descListNatCouche created first by init, add or consNatCouche.
     */
    public int sizeNatCouche() {
        return descListNatCouche.size();
    }

    /**
     * Chooses a language on each call. The English argument in consFormSup is an empty literal for
     * each row, and this method returns it unchanged whenever isFr() is false.
     */
    public String getFormSupNom(int i){
        return MainActivity.isFr() ? descListFormSup.get(i).getNomFr() : descListFormSup.get(i).getNomEn();
    }

    /**
     * Row i of the layer-nature list in the current language. Valid indexes run from 0 to
     * sizeNatCouche minus 1.
     */
    public String getNatCoucheNom(int i){
        return MainActivity.isFr() ? descListNatCouche.get(i).getNomFr() : descListNatCouche.get(i).getNomEn();
    }

    /**
     * Only allocates when the field is null, so rows added earlier survive.
     */
    public void initListFormSup() {
        if (descListFormSup == null) {
            descListFormSup = new ArrayList<Description>();
        }
    }

    /**
     * Same guard as the other init methods: a no-op once the list exists.
     */
    public void initListNatCouche() {
        if (descListNatCouche == null) {
            descListNatCouche = new ArrayList<Description>();
        }
    }

    /**
     * Builds the Description, creates the list if needed, then appends. Duplicates are kept.
     */
    public void addFormSup(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListFormSup == null) {
            descListFormSup = new ArrayList<Description>();
        }
        descListFormSup.add(desc);
    }

    /**
     * Appends to the layer-nature list, creating it on first use.
     */
    public void addNatCouche(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListNatCouche == null) {
            descListNatCouche = new ArrayList<Description>();
        }
        descListNatCouche.add(desc);
    }

    /**
     * Row count of the 09i class list. After consClasseMat09i it is 7; it throws if the list was
     * never created.
     */
    public int sizeClasseMat09i() {
        return descListClasseMat09i.size();
    }

    /**
     * Reads by position, not by id. Index 6 ("Carbonatites") and index 0 both carry id 0, so only
     * the position tells them apart.
     */
    public String getClasseMat09iNom(int i){
        return MainActivity.isFr() ? descListClasseMat09i.get(i).getNomFr() : descListClasseMat09i.get(i).getNomEn();
    }

    /**
     * Ensures the list exists without clearing it.
     */
    public void initListClasseMat09i() {
        if (descListClasseMat09i == null) {
            descListClasseMat09i = new ArrayList<Description>();
        }
    }

    /**
     * Appends in call order; the ids given here point to the 09i rock lists named by the trailing
     * notes.
     */
    public void addClasseMat09i(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListClasseMat09i == null) {
            descListClasseMat09i = new ArrayList<Description>();
        }
        descListClasseMat09i.add(desc);
    }

    /**
     * Count of the 01a rock list; 4 after consRocheDominante09i01a. It needs the list created
     * first.
     */
    public int sizeRocheDominante09i01a() {
        return descListRocheDominante09i01a.size();
    }

    /**
     * Index 0 is the "Non identifié" row; indexes 1 to 3 are the named rocks in
     * consRocheDominante09i01a order.
     */
    public String getRocheDominante09i01aNom(int i){
        return MainActivity.isFr() ? descListRocheDominante09i01a.get(i).getNomFr() : descListRocheDominante09i01a.get(i).getNomEn();
    }

    /**
     * Creates an empty list once; later calls leave it as is.
     */
    public void initListRocheDominante09i01a() {
        if (descListRocheDominante09i01a == null) {
            descListRocheDominante09i01a = new ArrayList<Description>();
        }
    }

    /**
     * Appends a row; the lazy null check removes the need for a prior init call.
     */
    public void addRocheDominante09i01a(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante09i01a == null) {
            descListRocheDominante09i01a = new ArrayList<Description>();
        }
        descListRocheDominante09i01a.add(desc);
    }

    /**
     * Count of the 09i09i rock list; 6 after its cons method runs once.
     */
    public int sizeRocheDominante09i09i() {
        return descListRocheDominante09i09i.size();
    }

    /**
     * Language is chosen at read time, so the same stored row yields French or English text.
     */
    public String getRocheDominante09i09iNom(int i){
        return MainActivity.isFr() ? descListRocheDominante09i09i.get(i).getNomFr() : descListRocheDominante09i09i.get(i).getNomEn();
    }

    public void initListRocheDominante09i09i() {
        if (descListRocheDominante09i09i == null) {
            descListRocheDominante09i09i = new ArrayList<Description>();
        }
    }

    /**
     * Append-only, like every add method here; entries cannot be removed or replaced through this
     * class.
     */
    public void addRocheDominante09i09i(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante09i09i == null) {
            descListRocheDominante09i09i = new ArrayList<Description>();
        }
        descListRocheDominante09i09i.add(desc);
    }

    /**
     * Count of the 02b rock list; 4 after consRocheDominante09i02b.
     */
    public int sizeRocheDominante09i02b() {
        return descListRocheDominante09i02b.size();
    }

    /**
     * i must be below sizeRocheDominante09i02b(), or ArrayList.get throws.
     */
    public String getRocheDominante09i02bNom(int i){
        return MainActivity.isFr() ? descListRocheDominante09i02b.get(i).getNomFr() : descListRocheDominante09i02b.get(i).getNomEn();
    }

    public void initListRocheDominante09i02b() {
        if (descListRocheDominante09i02b == null) {
            descListRocheDominante09i02b = new ArrayList<Description>();
        }
    }

    public void addRocheDominante09i02b(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante09i02b == null) {
            descListRocheDominante09i02b = new ArrayList<Description>();
        }
        descListRocheDominante09i02b.add(desc);
    }

    /**
     * Count of the 21u rock list under 09i; 3 after its cons method.
     */
    public int sizeRocheDominante09i21u() {
        return descListRocheDominante09i21u.size();
    }

    public String getRocheDominante09i21uNom(int i){
        return MainActivity.isFr() ? descListRocheDominante09i21u.get(i).getNomFr() : descListRocheDominante09i21u.get(i).getNomEn();
    }

    public void initListRocheDominante09i21u() {
        if (descListRocheDominante09i21u == null) {
            descListRocheDominante09i21u = new ArrayList<Description>();
        }
    }

    public void addRocheDominante09i21u(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante09i21u == null) {
            descListRocheDominante09i21u = new ArrayList<Description>();
        }
        descListRocheDominante09i21u.add(desc);
    }

    /**
     * Count of the pyroclastic rock list; 5 after consRocheDominante09i16p.
     */
    public int sizeRocheDominante09i16p() {
        return descListRocheDominante09i16p.size();
    }

    /**
     * Index 2, for example, gives "Scories, brèches" in French and "Scoria, breccia" otherwise.
     */
    public String getRocheDominante09i16pNom(int i) {
        return MainActivity.isFr() ? descListRocheDominante09i16p.get(i).getNomFr() : descListRocheDominante09i16p.get(i).getNomEn();
    }

    public void initListRocheDominante09i16p() {
        if (descListRocheDominante09i16p == null) {
            descListRocheDominante09i16p = new ArrayList<Description>();
        }
    }

    public void addRocheDominante09i16p(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante09i16p == null) {
            descListRocheDominante09i16p = new ArrayList<Description>();
        }
        descListRocheDominante09i16p.add(desc);
    }
    
    /**
     * Count of the 13m class list; 5 after consClasseMat13m.
     */
    public int sizeClasseMat13m() {
        return descListClasseMat13m.size();
    }

    /**
     * Positions 1 to 4 hold ids 1, 2, 3 and 21, in the order consClasseMat13m appends them.
     */
    public String getClasseMat13mNom(int i) {
        return MainActivity.isFr() ? descListClasseMat13m.get(i).getNomFr() : descListClasseMat13m.get(i).getNomEn();
    }

    public void initListClasseMat13m() {
        if (descListClasseMat13m == null) {
            descListClasseMat13m = new ArrayList<Description>();
        }
    }

    public void addClasseMat13m(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListClasseMat13m == null) {
            descListClasseMat13m = new ArrayList<Description>();
        }
        descListClasseMat13m.add(desc);
    }

    /**
     * Count of the 13m01a rock list; 5 after its cons method.
     */
    public int sizeRocheDominante13m01a() {
        return descListRocheDominante13m01a.size();
    }

    public String getRocheDominante13m01aNom(int i){
        return MainActivity.isFr() ? descListRocheDominante13m01a.get(i).getNomFr() : descListRocheDominante13m01a.get(i).getNomEn();
    }

    public void initListRocheDominante13m01a() {
        if (descListRocheDominante13m01a == null) {
            descListRocheDominante13m01a = new ArrayList<Description>();
        }
    }

    public void addRocheDominante13m01a(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante13m01a == null) {
            descListRocheDominante13m01a = new ArrayList<Description>();
        }
        descListRocheDominante13m01a.add(desc);
    }

    /**
     * Count of the 13m02b rock list; 6 after consRocheDominante13m02b.
     */
    public int sizeRocheDominante13m02b() {
        return descListRocheDominante13m02b.size();
    }

    public String getRocheDominante13m02bNom(int i){
        return MainActivity.isFr() ? descListRocheDominante13m02b.get(i).getNomFr() : descListRocheDominante13m02b.get(i).getNomEn();
    }

    public void initListRocheDominante13m02b() {
        if (descListRocheDominante13m02b == null) {
            descListRocheDominante13m02b = new ArrayList<Description>();
        }
    }

    public void addRocheDominante13m02b(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante13m02b == null) {
            descListRocheDominante13m02b = new ArrayList<Description>();
        }
        descListRocheDominante13m02b.add(desc);
    }

    /**
     * Count of the 13m03c rock list; 3 after its cons method.
     */
    public int sizeRocheDominante13m03c() {
        return descListRocheDominante13m03c.size();
    }

    public String getRocheDominante13m03cNom(int i){
        return MainActivity.isFr() ? descListRocheDominante13m03c.get(i).getNomFr() : descListRocheDominante13m03c.get(i).getNomEn();
    }

    public void initListRocheDominante13m03c() {
        if (descListRocheDominante13m03c == null) {
            descListRocheDominante13m03c = new ArrayList<Description>();
        }
    }

    public void addRocheDominante13m03c(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante13m03c == null) {
            descListRocheDominante13m03c = new ArrayList<Description>();
        }
        descListRocheDominante13m03c.add(desc);
    }

    /**
     * Count of the 13m21u rock list; 3 after its cons method.
     */
    public int sizeRocheDominante13m21u() {
        return descListRocheDominante13m21u.size();
    }

    public String getRocheDominante13m21uNom(int i){
        return MainActivity.isFr() ? descListRocheDominante13m21u.get(i).getNomFr() : descListRocheDominante13m21u.get(i).getNomEn();
    }

    public void initListRocheDominante13m21u() {
        if (descListRocheDominante13m21u == null) {
            descListRocheDominante13m21u = new ArrayList<Description>();
        }
    }

    public void addRocheDominante13m21u(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante13m21u == null) {
            descListRocheDominante13m21u = new ArrayList<Description>();
        }
        descListRocheDominante13m21u.add(desc);
    }

    /**
     * Count of the 19s class list; 4 after consClasseMat19s.
     */
    public int sizeClasseMat19s() {
        return descListClasseMat19s.size();
    }

    /**
     * Index 1 gives the clastic row with id 3, which goes with the 19s03c list.
     */
    public String getClasseMat19sNom(int i) {
        return MainActivity.isFr() ? descListClasseMat19s.get(i).getNomFr() : descListClasseMat19s.get(i).getNomEn();
    }

    public void initListClasseMat19s() {
        if (descListClasseMat19s == null) {
            descListClasseMat19s = new ArrayList<Description>();
        }
    }

    public void addClasseMat19s(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListClasseMat19s == null) {
            descListClasseMat19s = new ArrayList<Description>();
        }
        descListClasseMat19s.add(desc);
    }

    /**
     * Count of the 19s03c rock list; 5 after its cons method.
     */
    public int sizeRocheDominante19s03c() {
        return descListRocheDominante19s03c.size();
    }

    public String getRocheDominante19s03cNom(int i){
        return MainActivity.isFr() ? descListRocheDominante19s03c.get(i).getNomFr() : descListRocheDominante19s03c.get(i).getNomEn();
    }

    public void initListRocheDominante19s03c() {
        if (descListRocheDominante19s03c == null) {
            descListRocheDominante19s03c = new ArrayList<Description>();
        }
    }

    public void addRocheDominante19s03c(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante19s03c == null) {
            descListRocheDominante19s03c = new ArrayList<Description>();
        }
        descListRocheDominante19s03c.add(desc);
    }

    /**
     * Count of the 19s15o rock list; 6 after consRocheDominante19s15o.
     */
    public int sizeRocheDominante19s15o() {
        return descListRocheDominante19s15o.size();
    }

    public String getRocheDominante19s15oNom(int i){
        return MainActivity.isFr() ? descListRocheDominante19s15o.get(i).getNomFr() : descListRocheDominante19s15o.get(i).getNomEn();
    }

    public void initListRocheDominante19s15o() {
        if (descListRocheDominante19s15o == null) {
            descListRocheDominante19s15o = new ArrayList<Description>();
        }
    }

    public void addRocheDominante19s15o(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante19s15o == null) {
            descListRocheDominante19s15o = new ArrayList<Description>();
        }
        descListRocheDominante19s15o.add(desc);
    }

    /**
     * Count of the 19s05e rock list; 3 after its cons method.
     */
    public int sizeRocheDominante19s05e() {
        return descListRocheDominante19s05e.size();
    }

    public String getRocheDominante19s05eNom(int i){
        return MainActivity.isFr() ? descListRocheDominante19s05e.get(i).getNomFr() : descListRocheDominante19s05e.get(i).getNomEn();
    }

    public void initListRocheDominante19s05e() {
        if (descListRocheDominante19s05e == null) {
            descListRocheDominante19s05e = new ArrayList<Description>();
        }
    }

    public void addRocheDominante19s05e(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante19s05e == null) {
            descListRocheDominante19s05e = new ArrayList<Description>();
        }
        descListRocheDominante19s05e.add(desc);
    }

    /**
     * Count of the 21u class list; 9 after consClasseMat21u.
     */
    public int sizeClasseMat21u() {
        return descListClasseMat21u.size();
    }

    /**
     * Index 1 is the row with id 18; indexes 2 to 8 carry ids 6, 12, 13, 3, 5, 7 and 11.
     */
    public String getClasseMat21uNom(int i) {
        return MainActivity.isFr() ? descListClasseMat21u.get(i).getNomFr() : descListClasseMat21u.get(i).getNomEn();
    }

    public void initListClasseMat21u() {
        if (descListClasseMat21u == null) {
            descListClasseMat21u = new ArrayList<Description>();
        }
    }

    public void addClasseMat21u(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListClasseMat21u == null) {
            descListClasseMat21u = new ArrayList<Description>();
        }
        descListClasseMat21u.add(desc);
    }

    /**
     * Count of the 21u06f rock list; 3 after its cons method.
     */
    public int sizeRocheDominante21u06f() {
        return descListRocheDominante21u06f.size();
    }

    public String getRocheDominante21u06fNom(int i){
        return MainActivity.isFr() ? descListRocheDominante21u06f.get(i).getNomFr() : descListRocheDominante21u06f.get(i).getNomEn();
    }

    public void initListRocheDominante21u06f() {
        if (descListRocheDominante21u06f == null) {
            descListRocheDominante21u06f = new ArrayList<Description>();
        }
    }

    public void addRocheDominante21u06f(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante21u06f == null) {
            descListRocheDominante21u06f = new ArrayList<Description>();
        }
        descListRocheDominante21u06f.add(desc);
    }

    /**
     * Count of the 21u12l rock list, filled with the same three rows as 21u06f but held in its own
     * list object.
     */
    public int sizeRocheDominante21u12l() {
        return descListRocheDominante21u12l.size();
    }

    public String getRocheDominante21u12lNom(int i){
        return MainActivity.isFr() ? descListRocheDominante21u12l.get(i).getNomFr() : descListRocheDominante21u12l.get(i).getNomEn();
    }

    public void initListRocheDominante21u12l() {
        if (descListRocheDominante21u12l == null) {
            descListRocheDominante21u12l = new ArrayList<Description>();
        }
    }

    public void addRocheDominante21u12l(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante21u12l == null) {
            descListRocheDominante21u12l = new ArrayList<Description>();
        }
        descListRocheDominante21u12l.add(desc);
    }

    /**
     * Count of the 21u13m rock list; also 3 rows after its cons method.
     */
    public int sizeRocheDominante21u13m() {
        return descListRocheDominante21u13m.size();
    }

    public String getRocheDominante21u13mNom(int i){
        return MainActivity.isFr() ? descListRocheDominante21u13m.get(i).getNomFr() : descListRocheDominante21u13m.get(i).getNomEn();
    }

    public void initListRocheDominante21u13m() {
        if (descListRocheDominante21u13m == null) {
            descListRocheDominante21u13m = new ArrayList<Description>();
        }
    }

    public void addRocheDominante21u13m(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante21u13m == null) {
            descListRocheDominante21u13m = new ArrayList<Description>();
        }
        descListRocheDominante21u13m.add(desc);
    }

    /**
     * Count of the 21u03c rock list; 3 after consRocheDominante21u03c.
     */
    public int sizeRocheDominante21u03c() {
        return descListRocheDominante21u03c.size();
    }

    public String getRocheDominante21u03cNom(int i){
        return MainActivity.isFr() ? descListRocheDominante21u03c.get(i).getNomFr() : descListRocheDominante21u03c.get(i).getNomEn();
    }

    public void initListRocheDominante21u03c() {
        if (descListRocheDominante21u03c == null) {
            descListRocheDominante21u03c = new ArrayList<Description>();
        }
    }

    public void addRocheDominante21u03c(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante21u03c == null) {
            descListRocheDominante21u03c = new ArrayList<Description>();
        }
        descListRocheDominante21u03c.add(desc);
    }

    /**
     * Count of the 21u05e rock list; 3 after its cons method.
     */
    public int sizeRocheDominante21u05e() {
        return descListRocheDominante21u05e.size();
    }

    public String getRocheDominante21u05eNom(int i){
        return MainActivity.isFr() ? descListRocheDominante21u05e.get(i).getNomFr() : descListRocheDominante21u05e.get(i).getNomEn();
    }

    public void initListRocheDominante21u05e() {
        if (descListRocheDominante21u05e == null) {
            descListRocheDominante21u05e = new ArrayList<Description>();
        }
    }

    public void addRocheDominante21u05e(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante21u05e == null) {
            descListRocheDominante21u05e = new ArrayList<Description>();
        }
        descListRocheDominante21u05e.add(desc);
    }

    /**
     * Count of the 21u07g rock list; 4 after consRocheDominante21u07g.
     */
    public int sizeRocheDominante21u07g() {
        return descListRocheDominante21u07g.size();
    }

    public String getRocheDominante21u07gNom(int i){
        return MainActivity.isFr() ? descListRocheDominante21u07g.get(i).getNomFr() : descListRocheDominante21u07g.get(i).getNomEn();
    }

    public void initListRocheDominante21u07g() {
        if (descListRocheDominante21u07g == null) {
            descListRocheDominante21u07g = new ArrayList<Description>();
        }
    }

    public void addRocheDominante21u07g(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante21u07g == null) {
            descListRocheDominante21u07g = new ArrayList<Description>();
        }
        descListRocheDominante21u07g.add(desc);
    }

    /**
     * Count of the 21u11k rock list; 3 after its cons method.
     */
    public int sizeRocheDominante21u11k() {
        return descListRocheDominante21u11k.size();
    }

    public String getRocheDominante21u11kNom(int i){
        return MainActivity.isFr() ? descListRocheDominante21u11k.get(i).getNomFr() : descListRocheDominante21u11k.get(i).getNomEn();
    }

    public void initListRocheDominante21u11k() {
        if (descListRocheDominante21u11k == null) {
            descListRocheDominante21u11k = new ArrayList<Description>();
        }
    }

    public void addRocheDominante21u11k(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListRocheDominante21u11k == null) {
            descListRocheDominante21u11k = new ArrayList<Description>();
        }
        descListRocheDominante21u11k.add(desc);
    }

    /**
     * Count of the anthropic list; 10 after consClasseMat26z.
     */
    public int sizeClasseMat26z() {
        return descListClasseMat26z.size();
    }

    /**
     * Every row here has id 0, so position alone identifies the chosen material.
     */
    public String getClasseMat26zNom(int i) {
        return MainActivity.isFr() ? descListClasseMat26z.get(i).getNomFr() : descListClasseMat26z.get(i).getNomEn();
    }

    public void initListClasseMat26z() {
        if (descListClasseMat26z == null) {
            descListClasseMat26z = new ArrayList<Description>();
        }
    }

    public void addClasseMat26z(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListClasseMat26z == null) {
            descListClasseMat26z = new ArrayList<Description>();
        }
        descListClasseMat26z.add(desc);
    }

    /**
     * Returns the field itself, not a copy. It is null until the list is created, and rows a
     * caller adds or removes show up in later size and name reads.
     */
    public List<Description> getDescListClasseMat09i() {
        return descListClasseMat09i;
    }

    /**
     * Live reference to the 01a rock list, or null before it is created.
     */
    public List<Description> getDescListRocheDominante09i01a() {
        return descListRocheDominante09i01a;
    }

    public List<Description> getDescListRocheDominante09i09i() {
        return descListRocheDominante09i09i;
    }

    public List<Description> getDescListRocheDominante09i02b() {
        return descListRocheDominante09i02b;
    }

    public List<Description> getDescListRocheDominante09i21u() {
        return descListRocheDominante09i21u;
    }

    public List<Description> getDescListRocheDominante09i16p() {
        return descListRocheDominante09i16p;
    }

    /**
     * Live reference to the 13m class list; the same null-before-creation rule applies.
     */
    public List<Description> getDescListClasseMat13m() {
        return descListClasseMat13m;
    }

    public List<Description> getDescListRocheDominante13m01a() {
        return descListRocheDominante13m01a;
    }

    public List<Description> getDescListRocheDominante13m02b() {
        return descListRocheDominante13m02b;
    }

    public List<Description> getDescListRocheDominante13m03c() {
        return descListRocheDominante13m03c;
    }

    public List<Description> getDescListRocheDominante13m21u() {
        return descListRocheDominante13m21u;
    }

    /**
     * Live reference to the 19s class list.
     */
    public List<Description> getDescListClasseMat19s() {
        return descListClasseMat19s;
    }

    public List<Description> getDescListRocheDominante19s03c() {
        return descListRocheDominante19s03c;
    }

    public List<Description> getDescListRocheDominante19s15o() {
        return descListRocheDominante19s15o;
    }

    public List<Description> getDescListRocheDominante19s05e() {
        return descListRocheDominante19s05e;
    }

    /**
     * Live reference to the 21u class list.
     */
    public List<Description> getDescListClasseMat21u() {
        return descListClasseMat21u;
    }

    public List<Description> getDescListRocheDominante21u06f() {
        return descListRocheDominante21u06f;
    }

    public List<Description> getDescListRocheDominante21u12l() {
        return descListRocheDominante21u12l;
    }

    public List<Description> getDescListRocheDominante21u13m() {
        return descListRocheDominante21u13m;
    }

    public List<Description> getDescListRocheDominante21u03c() {
        return descListRocheDominante21u03c;
    }

    public List<Description> getDescListRocheDominante21u05e() {
        return descListRocheDominante21u05e;
    }

    public List<Description> getDescListRocheDominante21u07g() {
        return descListRocheDominante21u07g;
    }

    public List<Description> getDescListRocheDominante21u11k() {
        return descListRocheDominante21u11k;
    }

    /**
     * Live reference to the anthropic list, or null if it was never created.
     */
    public List<Description> getDescListClasseMat26z() {
        return descListClasseMat26z;
    }

    /**
     * Appends six rows in a fixed order; that order becomes the index order. Calling it again
     * duplicates every row, because the add methods never check for existing entries.
     */
    public void consClasseMat() {

        addClasseMat(0, "Non identifiée", "Unidentified");
        addClasseMat(9, "Roche ignée", "Igneous Rock");//09i
        addClasseMat(13, "Roche métamorphique", "Metamorphic Rock");//13m
        addClasseMat(19, "Roche sédimentaire consolidée", "Sedimentary Rock (consolidated)");//19s
        addClasseMat(21, "Roche sédimentaire non consolidée", "Sedimentary Rock (non-consolidated)");//21u
        addClasseMat(26, "Matériaux anthropiques", "Anthropic materials");
    }

    /**
     * Appends seven rows. The first and last both use id 0, so a lookup by id alone would not
     * separate "Non identifié" from "Carbonatites".
     */
    public void consClasseMat09i() {

        addClasseMat09i(0, "Non identifié", "Unidentified");
        addClasseMat09i(1, "Ignée acide (felsic)", "Acid igneous (felsic)");//01a
        addClasseMat09i(9, "Ignée intermédiaire", "Intermediate igneous");//09i
        addClasseMat09i(2, "Ignée basique (mafic)", "Basic igneous (mafic)");//02b
        addClasseMat09i(21, "Ignée ultramafique", "Ultramafic igneous");//21u
        addClasseMat09i(16, "Pyroclastique", "Pyroclastic");//16p
        addClasseMat09i(0, "Carbonatites", "Carbonatite");
    }

    /**
     * Like every rock list, the first row has id 0 and each named rock has id 1. The id only marks
     * identified versus unidentified; names are told apart by position.
     */
    public void consRocheDominante09i01a() {

        addRocheDominante09i01a(0, "Non identifié", "Unidentified");
        addRocheDominante09i01a(1, "Granite", "Granite");
        addRocheDominante09i01a(1, "Rhyolite", "Rhyolite");
        addRocheDominante09i01a(1, "Quartz-diorite", "Quartz-diorite");
    }

    /**
     * Appends six rows: id 0 for the unidentified entry, then five with id 1.
     */
    public void consRocheDominante09i09i() {

        addRocheDominante09i09i(0, "Non identifié", "Unidentified");
        addRocheDominante09i09i(1, "Diorite", "Diorite");
        addRocheDominante09i09i(1, "Andésite", "Andésite");
        addRocheDominante09i09i(1, "Trachyte", "Trachyte");
        addRocheDominante09i09i(1, "Grano-diorite", "Grano-diorite");
        addRocheDominante09i09i(1, "Dacite", "Dacite");
    }

    /**
     * Appends four rows under the same 0-then-1 id pattern.
     */
    public void consRocheDominante09i02b() {

        addRocheDominante09i02b(0, "Non identifié", "Unidentified");
        addRocheDominante09i02b(1, "Gabbro", "Gabbro");
        addRocheDominante09i02b(1, "Basalte", "Basalte");
        addRocheDominante09i02b(1, "Dolerite", "Dolerite");
    }

    /**
     * Appends three rows; the two named rocks share id 1.
     */
    public void consRocheDominante09i21u() {

        addRocheDominante09i21u(0, "Non identifié", "Unidentified");
        addRocheDominante09i21u(1, "Peridotite", "Peridotite");
        addRocheDominante09i21u(1, "Pyroxenite", "Pyroxenite");
    }

    /**
     * Appends five rows; index 3 holds the ash entry.
     */
    public void consRocheDominante09i16p() {

        addRocheDominante09i16p(0, "Non identifié", "Unidentified");
        addRocheDominante09i16p(1, "Tuff", "Tuff");
        addRocheDominante09i16p(1, "Scories, brèches", "Scoria, breccia");
        addRocheDominante09i16p(1, "Cendre", "Volcanic ash");
        addRocheDominante09i16p(1, "Ignimbrite", "Ignimbrite");
    }

    /**
     * Appends five rows whose non-zero ids 1, 2, 3 and 21 match the suffixes of the four 13m rock
     * lists.
     */
    public void consClasseMat13m() {

        addClasseMat13m(0, "Non identifié", "Unidentified");
        addClasseMat13m(1, "Métamorphique acide (felsic)", "Acid Metamorphic  (felsic)");//01a
        addClasseMat13m(2, "Métamorphique basique (mafic)", "Basic Metamorphic (mafic)");//02b
        addClasseMat13m(3, "Métamorphique carbonatée (MC)", "Carbonated Metamorphic");//03c
        addClasseMat13m(21, "Métamorphique ultramafique (MU)", "Ultramafic Metamorphic");//21u
    }

    /**
     * Appends five rows: one unidentified row, then four named rocks with id 1.
     */
    public void consRocheDominante13m01a() {

        addRocheDominante13m01a(0, "Non identifié", "Unidentified");
        addRocheDominante13m01a(1, "Quartzite", "Quartzite");
        addRocheDominante13m01a(1, "Gneiss, migmatite", "Gneiss, migmatite");
        addRocheDominante13m01a(1, "Phyllite", "Phyllite");
        addRocheDominante13m01a(1, "Schiste", "Schist");
    }

    /**
     * Appends six rows. Index 3 holds the longest French label of this list.
     */
    public void consRocheDominante13m02b() {

        addRocheDominante13m02b(0, "Non identifié", "Unidentified");
        addRocheDominante13m02b(1, "Ardoise", "Slate");
        addRocheDominante13m02b(1, "Schiste vert", "Green shist");
        addRocheDominante13m02b(1, "Gneiss (riche en minéraux ferro-magnésien)", "Gneiss (rich in Fe-Mg minerals)");
        addRocheDominante13m02b(1, "Amphibolite", "Amphibolite");
        addRocheDominante13m02b(1, "Eclogite", "Eclogite");
    }

    /**
     * Appends three rows.
     */
    public void consRocheDominante13m03c() {

        addRocheDominante13m03c(0, "Non identifié", "Unidentified");
        addRocheDominante13m03c(1, "Marbre", "Marble");
        addRocheDominante13m03c(1, "Calcshiste", "Calcshist");
    }

    /**
     * Appends three rows.
     */
    public void consRocheDominante13m21u() {

        addRocheDominante13m21u(0, "Non identifié", "Unidentified");
        addRocheDominante13m21u(1, "Serpentinite", "Serpentinite");
        addRocheDominante13m21u(1, "Roche verte", "Greenstone");
    }

    /**
     * Appends four rows. Ids 3, 15 and 5 go with the 19s03c, 19s15o and 19s05e lists.
     */
    public void consClasseMat19s() {

        addClasseMat19s(0, "Non identifié", "Unidentified");
        addClasseMat19s(3, "Sédiments clastiques", "Clastic sediment");//03c
        addClasseMat19s(15, "Sédiments carbonatés et organiques", "Carbonated or organic sediments");//15o
        addClasseMat19s(5, "Evaporites", "Evaporites");//05e
    }

    /**
     * Appends five rows, ending with the shale entry at index 4.
     */
    public void consRocheDominante19s03c() {

        addRocheDominante19s03c(0, "Non identifié", "Unidentified");
        addRocheDominante19s03c(1, "Conglomérats, brèche", "Conglomerate, breccia");
        addRocheDominante19s03c(1, "Grés", "Sandstone");
        addRocheDominante19s03c(1, "Argilite", "Claystone");
        addRocheDominante19s03c(1, "Schiste - argileux", "Shale");
    }

    /**
     * Appends six rows; index 5 covers coals and related rocks.
     */
    public void consRocheDominante19s15o() {

        addRocheDominante19s15o(0, "Non identifié", "Unidentified");
        addRocheDominante19s15o(1, "Calcaire et autres roches carbonatées", "Limestone and other carbonate rocks");
        addRocheDominante19s15o(1, "Calcaire-marneux", "Marly limestone");
        addRocheDominante19s15o(1, "Marno-calcaire", "Calcareous marl");
        addRocheDominante19s15o(1, "Marne", "Marl");
        addRocheDominante19s15o(1, "Charbons, bitumes et autres", "Coals, bitument and related rocks");
    }

    /**
     * Appends three rows.
     */
    public void consRocheDominante19s05e() {

        addRocheDominante19s05e(0, "Non identifié", "Unidentified");
        addRocheDominante19s05e(1, "Anhydrite, gypse", "Anhydrite, gypsum");
        addRocheDominante19s05e(1, "Halite", "Halite");
    }

    /**
     * Appends nine rows. Only the id-18 row at index 1 has no matching rock list among the fields;
     * the other seven non-zero ids each match one.
     */
    public void consClasseMat21u() {

        addClasseMat21u(0, "Non identifié", "Unidentified");
        addClasseMat21u(18, "Résidus d'altération", "Weathered residuum");
        addClasseMat21u(6, "Fluvial", "Fluvial");//06f
        addClasseMat21u(12, "Lacustre", "Lacustrine");//12l
        addClasseMat21u(13, "Marine", "Marine, estuarine");//13m
        addClasseMat21u(3, "Colluvial", "Colluvial");//03c
        addClasseMat21u(5, "Eolien", "Eolian");//05e
        addClasseMat21u(7, "Glaciaire", "Glacial");//07g
        addClasseMat21u(11, "Kryogène", "Kryogenic");//11k
    }

    /**
     * Appends the same three rows that consRocheDominante21u12l and consRocheDominante21u13m add.
     * Each call fills its own list, so changing one list does not change the others.
     */
    public void consRocheDominante21u06f() {

        addRocheDominante21u06f(0, "Non identifié", "Unidentified");
        addRocheDominante21u06f(1, "Sable et graviers", "Sand and gravel");
        addRocheDominante21u06f(1, "Argile, limons", "Clay, silt or loam");
    }

    public void consRocheDominante21u12l() {

        addRocheDominante21u12l(0, "Non identifié", "Unidentified");
        addRocheDominante21u12l(1, "Sable et graviers", "Sand and gravel");
        addRocheDominante21u12l(1, "Argile, limons", "Clay, silt or loam");
    }

    public void consRocheDominante21u13m() {

        addRocheDominante21u13m(0, "Non identifié", "Unidentified");
        addRocheDominante21u13m(1, "Sable et graviers", "Sand and gravel");
        addRocheDominante21u13m(1, "Argile, limons", "Clay, silt or loam");
    }

    /**
     * Appends three rows: unidentified, slope deposits and lahar.
     */
    public void consRocheDominante21u03c() {

        addRocheDominante21u03c(0, "Non identifié", "Unidentified");
        addRocheDominante21u03c(1, "Dépôt de pente", "Slope deposits");
        addRocheDominante21u03c(1, "Lahar", "Lahar");
    }

    /**
     * Appends three rows.
     */
    public void consRocheDominante21u05e() {

        addRocheDominante21u05e(0, "Non identifié", "Unidentified");
        addRocheDominante21u05e(1, "Loess", "Loess");
        addRocheDominante21u05e(1, "Sable", "Sand");
    }

    /**
     * Appends four rows. The two fluvio-glacial entries are told apart only by position and name.
     */
    public void consRocheDominante21u07g() {

        addRocheDominante21u07g(0, "Non identifié", "Unidentified");
        addRocheDominante21u07g(1, "Moraine", "Moraine");
        addRocheDominante21u07g(1, "Fluvio-glaciaire fins", "Glacio-fluvial sand");
        addRocheDominante21u07g(1, "Fluvio-glaciaire grossier", "Glacio-fluvial gravel");
    }

    /**
     * Appends three rows.
     */
    public void consRocheDominante21u11k() {

        addRocheDominante21u11k(0, "Non identifié", "Unidentified");
        addRocheDominante21u11k(1, "Débris périglaciaire", "periglacial rock debris");
        addRocheDominante21u11k(1, "Couche de solifluxion", "periglacial solifluction layer");
    }

    /**
     * Appends ten rows, all with id 0, so getDescListClasseMat26z callers must rely on position.
     */
    public void consClasseMat26z() {

        addClasseMat26z(0, "Non identifié", "Unidentified");
        addClasseMat26z(0, "Asphalte", "Asphalt");
        addClasseMat26z(0, "Béton", "Concrete");
        addClasseMat26z(0, "Matériaux terreux anthropiques", "Anthropic Soil material");
        addClasseMat26z(0, "Matériaux graveleux anthropiques", "Anthropic gravel material");
        addClasseMat26z(0, "Déchets ménagers", "Household waste");
        addClasseMat26z(0, "Déchets industriels", "Industrial waste");
        addClasseMat26z(0, "Résidus miniers", "Mine waste");
        addClasseMat26z(0, "Résidus de combustion", "residues after combustion ");
        addClasseMat26z(0, "Autres matériaux anthropiques", "Other anthropic materials");
    }

    /**
     * Appends six rows with ids 1 to 6, in ascending order. Unlike the other lists, it has no "Non
     * identifié" row; index 0 is "Aucune".
     */
    public void consFormSup() {
        addFormSup(1, "Aucune", "");
        addFormSup(2, "Moraines", "");
        addFormSup(3, "Alluvions", "");
        addFormSup(4, "Colluvions", "");
        addFormSup(5, "Dépôt éolien", "");
        addFormSup(6, "Dépôt lacustre", "");
    }

    /**
     * Appends five rows that all share id 11, so this list's ids carry no distinction between
     * rows.
     */
    public void consNatCouche() {
        addNatCouche(11, "Non identifiée", "Unidentified");
        addNatCouche(11, "R (dure, continue)", "R (hard, continuous");
        addNatCouche(11, "M (Meuble)", "Unconsolidated rock");
        addNatCouche(11, "D (Dure, fragmentée)", "hard, fragmented");
        addNatCouche(11, "Z (Anthropique)", "Anthropic");
    }

    /**
     * Appends eleven rows, all with id 11; the ages are distinguished only by position and name.
     */
    public void consAgeSol() {
        addAgeSol(11, "Non identifié", "Unidentified");
        addAgeSol(11, "<10 ans - naturel (dépôts)", "<10 years - natural (deposits)");
        addAgeSol(11, "<10 ans - anthropic", "<10 years - anthropic");
        addAgeSol(11, "(10-100 ans) - naturel", "(10-100 years) - natural");
        addAgeSol(11, "(10-100 ans) anthropic", "(10-100 years - anthropic");
        addAgeSol(11, "Holocene (100-12000 ans) naturel", "Holocene (100-12000 years) - natural");
        addAgeSol(11, " Holocene (100-12000 ans) anthropic", "Holocene (100-12000 years) - anthropic");
        addAgeSol(11, "Pléistocène récent", "Late pleistocene");
        addAgeSol(11, "Pléistocène ancien", "Old pleistocene");
        addAgeSol(11, "Tertiaire", "Tertiary land surface");
        addAgeSol(11, "Pré-tertiaire", "pre-Tertiary land surface");
    }

    /**
     * Returns the live layer-nature list, or null before it is created.
     */
    public List<Description> getDescListNatCouche() {
        return descListNatCouche;
    }
    /**
     * Returns the live age list, or null before it is created.
     */
    public List<Description> getDescListAgeSol() {
        return descListAgeSol;
    }
    /**
     * Returns the live top-level class list. Its ids are also reachable one at a time through
     * getClasseMatId.
     */
    public List<Description> getDescListClasseMat() {
        return descListClasseMat;
    }
}
