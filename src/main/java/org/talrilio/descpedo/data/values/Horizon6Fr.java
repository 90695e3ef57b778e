/*
 * Keeps thirty separate lists of Description entries and serves them to callers by position. Each
 * entry pairs an integer id with a French and an English label. Every list follows the same cycle:
 * its field starts null, a cons method fills it by calling the matching add method once per entry,
 * and the size and Nom methods then read it by index. The Nom methods pick the French or English
 * label through MainActivity.isFr() on every call. The init methods only create an empty list, so
 * a list that no init, add or cons call has touched is still null when read. Most primary-code
 * lists have a secondary counterpart filled with matching entries.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

/**
 * All state lives in the instance fields below. Each section pairs one field with its size, Nom,
 * init, add and getDescList methods, and a cons method near the end fills that field with fixed
 * entries. Adding a new list therefore means adding a field, those five accessors and a cons
 * method of the same shape.
 */
public class Horizon6Fr {

	/**
	 * Stays null until initListCodeMateriauParental, addCodeMateriauParental or
	 * consCodeMateriauParental runs. Unlike the other code lists, it has no secondary counterpart.
	 */
	private List<Description> descListCodeMateriauParental = null;
	
	/**
	 * Primary-code lists: one major-code list, twelve minor-code lists and one supplementary list.
	 * After its cons method runs, every label in a minor list begins with the letters of the
	 * field's suffix; for example, MajJ holds Js and Jp.
	 */
	private List<Description> descListCodeMajeurHorizon = null;
	private List<Description> descListCodeMineurHorizonMajA = null;
	private List<Description> descListCodeMineurHorizonMajBP = null;
	private List<Description> descListCodeMineurHorizonMajFe = null;
	private List<Description> descListCodeMineurHorizonMajH = null;
	private List<Description> descListCodeMineurHorizonMajJ = null;
	private List<Description> descListCodeMineurHorizonMajK = null;
	private List<Description> descListCodeMineurHorizonMajO = null;
	private List<Description> descListCodeMineurHorizonMajOX = null;
	private List<Description> descListCodeMineurHorizonMajS = null;
	private List<Description> descListCodeMineurHorizonMajSi = null;
	private List<Description> descListCodeMineurHorizonMajX = null;
	private List<Description> descListCodeMineurHorizonMajY = null;
	private List<Description> descListCodeSupplementaireRP2008 = null;

	/**
	 * Secondary counterparts of the fields above, one for each primary list except
	 * descListCodeMateriauParental. Each is created by its own new ArrayList, so filling or
	 * changing one never alters its primary twin.
	 */
	private List<Description> descListCodeMajeurTypeSecondaire = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajA = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajBP = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajFe = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajH = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajJ = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajK = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajO = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajOX = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajS = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajSi = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajX = null;
	private List<Description> descListCodeMineurHorizonSecondaireMajY = null;
	private List<Description> descListCodeSupplementaireSecondaireRP2008 = null;

	/**
	 * Filled by consTypeMethodeDensiteApparente with four entries. The field is declared last, but
	 * its accessors come first in the class.
	 */
	private List<Description> descListTypeMethodeDensiteApparente = null;


	
	//TypeMethodeDensiteApparente

	public int sizeTypeMethodeDensiteApparente() {
		// Precondition: the list must already exist, through initListTypeMethodeDensiteApparente,
		// addTypeMethodeDensiteApparente or consTypeMethodeDensiteApparente. While the field is
		// still null, this call throws NullPointerException. After consTypeMethodeDensiteApparente
		// alone, it returns 4.
		return descListTypeMethodeDensiteApparente.size();
	}

	public String getTypeMethodeDensiteApparenteNom(int i) {
		// The language test runs on every call, so a later change in what MainActivity.isFr()
		// returns shows up on the next lookup without rebuilding the list. Example after
		// consTypeMethodeDensiteApparente: index 1 yields "Sable" when isFr() is true and "Sand"
		// otherwise. An index below 0 or of 4 and above makes ArrayList.get throw
		// IndexOutOfBoundsException.
		return MainActivity.isFr() ? 
				descListTypeMethodeDensiteApparente.get(i).getNomFr() 
				: descListTypeMethodeDensiteApparente.get(i).getNomEn();
	}

	public void initListTypeMethodeDensiteApparente() {
		// The null guard makes a second call keep the existing entries instead of replacing them
		// with an empty list.
		if (descListTypeMethodeDensiteApparente == null) {
			// After this, size returns 0 instead of throwing, so callers can loop over an empty
			// list safely before anything is added.
			descListTypeMethodeDensiteApparente = new ArrayList<Description>();
		}
	}

	public void addTypeMethodeDensiteApparente(int id, String nomFr, String nomEn) {
		// Entries go to the end in call order. The index a caller later passes to the Nom method
		// therefore equals the number of adds made before this one.
		Description desc = new Description(id, nomFr, nomEn);
		// Lazy creation lets add work without a prior init call. Without this check, the first add
		// would throw NullPointerException.
		if (descListTypeMethodeDensiteApparente == null) {
			descListTypeMethodeDensiteApparente = new ArrayList<Description>();
		}
		// No check against existing entries is made, so calling the cons method twice appends the
		// same four labels again and size becomes 8.
		descListTypeMethodeDensiteApparente.add(desc);
	}

	public List<Description> getDescListTypeMethodeDensiteApparente() {
		// Returns the field itself, not a copy, so entries the caller adds or removes change what
		// size and the Nom method report afterwards. Returns null if no init, add or cons call has
		// run yet.
		return descListTypeMethodeDensiteApparente;
	}

	//CodeMateriauParental

	public int sizeCodeMateriauParental() {
		// Returns 5 once consCodeMateriauParental has run, and throws NullPointerException before
		// the list exists.
		return descListCodeMateriauParental.size();
	}

	public String getCodeMateriauParentalNom(int i) {
		// Example: index 0 gives "Principal" in French and "principal" in English, which differ
		// only in case. Indices 1 to 4 give the same Roman numeral in both languages.
		return MainActivity.isFr() ? 
				descListCodeMateriauParental.get(i).getNomFr() 
				: descListCodeMateriauParental.get(i).getNomEn();
	}

	public void initListCodeMateriauParental() {
		// Only creates the list. Any entries already present stay in place.
		if (descListCodeMateriauParental == null) {
			descListCodeMateriauParental = new ArrayList<Description>();
		}
	}

	public void addCodeMateriauParental(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMateriauParental == null) {
			descListCodeMateriauParental = new ArrayList<Description>();
		}
		// Appends at index size(). With consCodeMateriauParental run once, the next add lands at
		// index 5.
		descListCodeMateriauParental.add(desc);
	}

	public List<Description> getDescListCodeMateriauParental() {
		// The same live list that the size and Nom methods read, or null before it is first
		// created.
		return descListCodeMateriauParental;
	}

	//CodeMajeurHorizon
	
	public int sizeCodeMajeurHorizon() {
		// Returns 34 after consCodeMajeurHorizon, because each of its 34 calls appends one entry.
		return descListCodeMajeurHorizon.size();
	}

	public String getCodeMajeurHorizonNom(int i) {
		// Labels are compared as written, so case matters. After consCodeMajeurHorizon, index 6
		// gives "Fe" and index 7 gives "FE", in both languages.
		return MainActivity.isFr() ? 
				descListCodeMajeurHorizon.get(i).getNomFr() 
				: descListCodeMajeurHorizon.get(i).getNomEn();
	}

	public void initListCodeMajeurHorizon() {
		// Safe to call before or after consCodeMajeurHorizon; either way the list ends up
		// non-null.
		if (descListCodeMajeurHorizon == null) {
			descListCodeMajeurHorizon = new ArrayList<Description>();
		}
	}

	public void addCodeMajeurHorizon(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMajeurHorizon == null) {
			descListCodeMajeurHorizon = new ArrayList<Description>();
		}
		// Position is the key callers use, so inserting entries anywhere but the end would shift
		// every later index.
		descListCodeMajeurHorizon.add(desc);
	}

	public List<Description> getDescListCodeMajeurHorizon() {
		// Null until the list is created. Callers iterating the result must handle that case
		// themselves.
		return descListCodeMajeurHorizon;
	}

	//CodeMineurHorizonMajA
	
	public int sizeCodeMineurHorizonMajA() {
		// Returns 13 after consCodeMineurHorizonMajA.
		return descListCodeMineurHorizonMajA.size();
	}

	public String getCodeMineurHorizonMajANom(int i) {
		// Example: index 0 is "A" and index 12 is "Avi". These are identical in both languages, so
		// isFr() does not change what this list shows.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajA.get(i).getNomFr() 
				: descListCodeMineurHorizonMajA.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajA() {
		if (descListCodeMineurHorizonMajA == null) {
			descListCodeMineurHorizonMajA = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajA(int id, String nomFr, String nomEn) {
		// The Description is built before the null check. A failure while constructing it leaves
		// the list exactly as it was.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajA == null) {
			descListCodeMineurHorizonMajA = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajA.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajA() {
		// Returns the live list, or null before creation.
		return descListCodeMineurHorizonMajA;
	}
	
	//CodeMineurHorizonMajBP
	
	public int sizeCodeMineurHorizonMajBP() {
		// Returns 3 after consCodeMineurHorizonMajBP, so valid indices for the Nom method are 0 to
		// 2.
		return descListCodeMineurHorizonMajBP.size();
	}

	public String getCodeMineurHorizonMajBPNom(int i) {
		// Index 1 gives "BPh" whichever language is selected.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajBP.get(i).getNomFr() 
				: descListCodeMineurHorizonMajBP.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajBP() {
		if (descListCodeMineurHorizonMajBP == null) {
			descListCodeMineurHorizonMajBP = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajBP(int id, String nomFr, String nomEn) {
		// Each call adds exactly one entry; the list's own size is the only count kept.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajBP == null) {
			descListCodeMineurHorizonMajBP = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajBP.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajBP() {
		return descListCodeMineurHorizonMajBP;
	}
	
	//CodeMineurHorizonMajFe
	
	public int sizeCodeMineurHorizonMajFe() {
		// Returns 2 after consCodeMineurHorizonMajFe. Index 2 or above makes the Nom method throw.
		return descListCodeMineurHorizonMajFe.size();
	}

	public String getCodeMineurHorizonMajFeNom(int i) {
		// Index 0 is "Fem" and index 1 is "Femp" in both languages.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajFe.get(i).getNomFr() 
				: descListCodeMineurHorizonMajFe.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajFe() {
		// Creating the list here lets size return 0 before consCodeMineurHorizonMajFe runs.
		if (descListCodeMineurHorizonMajFe == null) {
			descListCodeMineurHorizonMajFe = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajFe(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajFe == null) {
			descListCodeMineurHorizonMajFe = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajFe.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajFe() {
		return descListCodeMineurHorizonMajFe;
	}
	
	//CodeMineurHorizonMajH
	
	public int sizeCodeMineurHorizonMajH() {
		// Returns 4 after consCodeMineurHorizonMajH.
		return descListCodeMineurHorizonMajH.size();
	}

	public String getCodeMineurHorizonMajHNom(int i) {
		// Example: index 3 yields "Hs", because the French and English labels are the same string.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajH.get(i).getNomFr() 
				: descListCodeMineurHorizonMajH.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajH() {
		if (descListCodeMineurHorizonMajH == null) {
			descListCodeMineurHorizonMajH = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajH(int id, String nomFr, String nomEn) {
		// Appends after existing entries, so a second consCodeMineurHorizonMajH call doubles the
		// count to 8.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajH == null) {
			descListCodeMineurHorizonMajH = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajH.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajH() {
		return descListCodeMineurHorizonMajH;
	}
	
	//CodeMineurHorizonMajJ
	
	public int sizeCodeMineurHorizonMajJ() {
		// Returns 2 after consCodeMineurHorizonMajJ.
		return descListCodeMineurHorizonMajJ.size();
	}

	public String getCodeMineurHorizonMajJNom(int i) {
		// The order follows the cons calls, not the alphabet: index 0 is "Js" and index 1 is "Jp".
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajJ.get(i).getNomFr() 
				: descListCodeMineurHorizonMajJ.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajJ() {
		if (descListCodeMineurHorizonMajJ == null) {
			descListCodeMineurHorizonMajJ = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajJ(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajJ == null) {
			descListCodeMineurHorizonMajJ = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajJ.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajJ() {
		// Returns the live list, or null before creation.
		return descListCodeMineurHorizonMajJ;
	}
	
	//CodeMineurHorizonMajK
	
	public int sizeCodeMineurHorizonMajK() {
		// Returns 3 after consCodeMineurHorizonMajK.
		return descListCodeMineurHorizonMajK.size();
	}

	public String getCodeMineurHorizonMajKNom(int i) {
		// Index 0 is the bare "K", and indices 1 and 2 are "Kc" and "Km".
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajK.get(i).getNomFr() 
				: descListCodeMineurHorizonMajK.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajK() {
		if (descListCodeMineurHorizonMajK == null) {
			descListCodeMineurHorizonMajK = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajK(int id, String nomFr, String nomEn) {
		// Duplicate labels are accepted; nothing here compares the new entry with existing ones.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajK == null) {
			descListCodeMineurHorizonMajK = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajK.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajK() {
		return descListCodeMineurHorizonMajK;
	}
	
	//CodeMineurHorizonMajO
	
	public int sizeCodeMineurHorizonMajO() {
		// Returns 4 after consCodeMineurHorizonMajO.
		return descListCodeMineurHorizonMajO.size();
	}

	public String getCodeMineurHorizonMajONom(int i) {
		// Index 3 gives "OHta" in both languages.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajO.get(i).getNomFr() 
				: descListCodeMineurHorizonMajO.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajO() {
		// The null guard keeps a filled list intact if init is called after cons.
		if (descListCodeMineurHorizonMajO == null) {
			descListCodeMineurHorizonMajO = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajO(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajO == null) {
			descListCodeMineurHorizonMajO = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajO.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajO() {
		return descListCodeMineurHorizonMajO;
	}
	
	//CodeMineurHorizonMajOX
	
	public int sizeCodeMineurHorizonMajOX() {
		// Returns 3 after consCodeMineurHorizonMajOX.
		return descListCodeMineurHorizonMajOX.size();
	}

	public String getCodeMineurHorizonMajOXNom(int i) {
		// Index 0 is "OX", the same string the major-code list holds at its index 21.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajOX.get(i).getNomFr() 
				: descListCodeMineurHorizonMajOX.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajOX() {
		if (descListCodeMineurHorizonMajOX == null) {
			descListCodeMineurHorizonMajOX = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajOX(int id, String nomFr, String nomEn) {
		// Appends at the end, so "OXm" stays at index 2 as long as nothing is inserted before it.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajOX == null) {
			descListCodeMineurHorizonMajOX = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajOX.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajOX() {
		return descListCodeMineurHorizonMajOX;
	}
	
	//CodeMineurHorizonMajS
	
	public int sizeCodeMineurHorizonMajS() {
		// Returns 11 after consCodeMineurHorizonMajS, the largest minor list apart from MajA's 13.
		return descListCodeMineurHorizonMajS.size();
	}

	public String getCodeMineurHorizonMajSNom(int i) {
		// Example: index 10 gives "SV", and index 9 gives "Sp".
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajS.get(i).getNomFr() 
				: descListCodeMineurHorizonMajS.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajS() {
		if (descListCodeMineurHorizonMajS == null) {
			descListCodeMineurHorizonMajS = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajS(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajS == null) {
			descListCodeMineurHorizonMajS = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajS.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajS() {
		// Returns the live list, or null before creation.
		return descListCodeMineurHorizonMajS;
	}
	
	//CodeMineurHorizonMajSi
	
	public int sizeCodeMineurHorizonMajSi() {
		// Returns 2 after consCodeMineurHorizonMajSi.
		return descListCodeMineurHorizonMajSi.size();
	}

	public String getCodeMineurHorizonMajSiNom(int i) {
		// Index 0 is "Si" and index 1 is "Sim" in both languages.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajSi.get(i).getNomFr() 
				: descListCodeMineurHorizonMajSi.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajSi() {
		// Only needed if size or the Nom method may be called before any entry is added.
		if (descListCodeMineurHorizonMajSi == null) {
			descListCodeMineurHorizonMajSi = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajSi(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajSi == null) {
			descListCodeMineurHorizonMajSi = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajSi.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajSi() {
		return descListCodeMineurHorizonMajSi;
	}
	
	//CodeMineurHorizonMajX
	
	public int sizeCodeMineurHorizonMajX() {
		// Returns 4 after consCodeMineurHorizonMajX.
		return descListCodeMineurHorizonMajX.size();
	}

	public String getCodeMineurHorizonMajXNom(int i) {
		// Index 2 gives "Xgr", the only three-letter label in this list.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajX.get(i).getNomFr() 
				: descListCodeMineurHorizonMajX.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajX() {
		if (descListCodeMineurHorizonMajX == null) {
			descListCodeMineurHorizonMajX = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajX(int id, String nomFr, String nomEn) {
		// The id argument is stored with the entry but is not read anywhere in this class.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajX == null) {
			descListCodeMineurHorizonMajX = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajX.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajX() {
		return descListCodeMineurHorizonMajX;
	}
	
	//CodeMineurHorizonMajY
	
	public int sizeCodeMineurHorizonMajY() {
		// Returns 4 after consCodeMineurHorizonMajY.
		return descListCodeMineurHorizonMajY.size();
	}

	public String getCodeMineurHorizonMajYNom(int i) {
		// Index 0 is "Y" and indices 1 to 3 are "Ym", "Yp" and "Ys".
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonMajY.get(i).getNomFr() 
				: descListCodeMineurHorizonMajY.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonMajY() {
		if (descListCodeMineurHorizonMajY == null) {
			descListCodeMineurHorizonMajY = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonMajY(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonMajY == null) {
			descListCodeMineurHorizonMajY = new ArrayList<Description>();
		}
		descListCodeMineurHorizonMajY.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonMajY() {
		// Returns the live list, or null before creation.
		return descListCodeMineurHorizonMajY;
	}
	
	//CodeSupplementaireRP2008
	
	public int sizeCodeSupplementaireRP2008() {
		// Returns 9 after consCodeSupplementaireRP2008.
		return descListCodeSupplementaireRP2008.size();
	}

	public String getCodeSupplementaireRP2008Nom(int i) {
		// This is the first list where the language matters for most entries. Example: index 0
		// yields "Non" when isFr() is true and "No" otherwise, and index 8 yields "k (calcite
		// secondaire)" or "k (secondary calcite)".
		return MainActivity.isFr() ? 
				descListCodeSupplementaireRP2008.get(i).getNomFr() 
				: descListCodeSupplementaireRP2008.get(i).getNomEn();
	}

	public void initListCodeSupplementaireRP2008() {
		if (descListCodeSupplementaireRP2008 == null) {
			descListCodeSupplementaireRP2008 = new ArrayList<Description>();
		}
	}

	public void addCodeSupplementaireRP2008(int id, String nomFr, String nomEn) {
		// The French and English labels are stored together in one Description, so both languages
		// always stay at the same index.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeSupplementaireRP2008 == null) {
			descListCodeSupplementaireRP2008 = new ArrayList<Description>();
		}
		descListCodeSupplementaireRP2008.add(desc);
	}

	public List<Description> getDescListCodeSupplementaireRP2008() {
		return descListCodeSupplementaireRP2008;
	}

	
	//CodeMajeurTypeSecondaire
	
	public int sizeCodeMajeurTypeSecondaire() {
		// Returns 34 after consCodeMajeurTypeSecondaire, the same count as the primary major list.
		return descListCodeMajeurTypeSecondaire.size();
	}

	public String getCodeMajeurTypeSecondaireNom(int i) {
		// Reads only the secondary list. After both cons methods run, a given index returns the
		// same label here as getCodeMajeurHorizonNom does.
		return MainActivity.isFr() ? 
				descListCodeMajeurTypeSecondaire.get(i).getNomFr() 
				: descListCodeMajeurTypeSecondaire.get(i).getNomEn();
	}

	public void initListCodeMajeurTypeSecondaire() {
		if (descListCodeMajeurTypeSecondaire == null) {
			descListCodeMajeurTypeSecondaire = new ArrayList<Description>();
		}
	}

	public void addCodeMajeurTypeSecondaire(int id, String nomFr, String nomEn) {
		// Appending here never touches descListCodeMajeurHorizon; the two lists share no storage.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMajeurTypeSecondaire == null) {
			descListCodeMajeurTypeSecondaire = new ArrayList<Description>();
		}
		descListCodeMajeurTypeSecondaire.add(desc);
	}

	public List<Description> getDescListCodeMajeurTypeSecondaire() {
		return descListCodeMajeurTypeSecondaire;
	}

	//CodeMineurHorizonSecondaireMajA
	
	public int sizeCodeMineurHorizonSecondaireMajA() {
		// Returns 13 after consCodeMineurHorizonSecondaireMajA.
		return descListCodeMineurHorizonSecondaireMajA.size();
	}

	public String getCodeMineurHorizonSecondaireMajANom(int i) {
		// Index 12 gives "Avi", matching the primary MajA list.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajA.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajA.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajA() {
		if (descListCodeMineurHorizonSecondaireMajA == null) {
			descListCodeMineurHorizonSecondaireMajA = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajA(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajA == null) {
			descListCodeMineurHorizonSecondaireMajA = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajA.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajA() {
		return descListCodeMineurHorizonSecondaireMajA;
	}
	
	//CodeMineurHorizonSecondaireMajBP
	
	public int sizeCodeMineurHorizonSecondaireMajBP() {
		// Returns 3 after consCodeMineurHorizonSecondaireMajBP.
		return descListCodeMineurHorizonSecondaireMajBP.size();
	}

	public String getCodeMineurHorizonSecondaireMajBPNom(int i) {
		// Valid indices are 0 to 2; the labels are "BP", "BPh" and "BPs".
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajBP.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajBP.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajBP() {
		if (descListCodeMineurHorizonSecondaireMajBP == null) {
			descListCodeMineurHorizonSecondaireMajBP = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajBP(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajBP == null) {
			descListCodeMineurHorizonSecondaireMajBP = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajBP.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajBP() {
		return descListCodeMineurHorizonSecondaireMajBP;
	}
	
	//CodeMineurHorizonSecondaireMajFe
	
	public int sizeCodeMineurHorizonSecondaireMajFe() {
		// Returns 2 after consCodeMineurHorizonSecondaireMajFe.
		return descListCodeMineurHorizonSecondaireMajFe.size();
	}

	public String getCodeMineurHorizonSecondaireMajFeNom(int i) {
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajFe.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajFe.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajFe() {
		// Leaves the list alone if consCodeMineurHorizonSecondaireMajFe has already filled it.
		if (descListCodeMineurHorizonSecondaireMajFe == null) {
			descListCodeMineurHorizonSecondaireMajFe = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajFe(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajFe == null) {
			descListCodeMineurHorizonSecondaireMajFe = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajFe.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajFe() {
		return descListCodeMineurHorizonSecondaireMajFe;
	}
	
	//CodeMineurHorizonSecondaireMajH
	
	public int sizeCodeMineurHorizonSecondaireMajH() {
		// Returns 4 after consCodeMineurHorizonSecondaireMajH.
		return descListCodeMineurHorizonSecondaireMajH.size();
	}

	public String getCodeMineurHorizonSecondaireMajHNom(int i) {
		// Index 1 gives "Hf" in both languages.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajH.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajH.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajH() {
		if (descListCodeMineurHorizonSecondaireMajH == null) {
			descListCodeMineurHorizonSecondaireMajH = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajH(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajH == null) {
			descListCodeMineurHorizonSecondaireMajH = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajH.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajH() {
		return descListCodeMineurHorizonSecondaireMajH;
	}
	
	//CodeMineurHorizonSecondaireMajJ
	
	public int sizeCodeMineurHorizonSecondaireMajJ() {
		// Returns 2 after consCodeMineurHorizonSecondaireMajJ.
		return descListCodeMineurHorizonSecondaireMajJ.size();
	}

	public String getCodeMineurHorizonSecondaireMajJNom(int i) {
		// Index 0 is "Js" and index 1 is "Jp", the same order as the primary list.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajJ.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajJ.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajJ() {
		if (descListCodeMineurHorizonSecondaireMajJ == null) {
			descListCodeMineurHorizonSecondaireMajJ = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajJ(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajJ == null) {
			descListCodeMineurHorizonSecondaireMajJ = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajJ.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajJ() {
		return descListCodeMineurHorizonSecondaireMajJ;
	}
	
	//CodeMineurHorizonSecondaireMajK
	
	public int sizeCodeMineurHorizonSecondaireMajK() {
		// Returns 3 after consCodeMineurHorizonSecondaireMajK.
		return descListCodeMineurHorizonSecondaireMajK.size();
	}

	public String getCodeMineurHorizonSecondaireMajKNom(int i) {
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajK.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajK.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajK() {
		if (descListCodeMineurHorizonSecondaireMajK == null) {
			descListCodeMineurHorizonSecondaireMajK = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajK(int id, String nomFr, String nomEn) {
		// Each call appends one entry at the end; repeating the cons call doubles the list to 6.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajK == null) {
			descListCodeMineurHorizonSecondaireMajK = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajK.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajK() {
		return descListCodeMineurHorizonSecondaireMajK;
	}
	
	//CodeMineurHorizonSecondaireMajO
	
	public int sizeCodeMineurHorizonSecondaireMajO() {
		// Returns 4 after consCodeMineurHorizonSecondaireMajO.
		return descListCodeMineurHorizonSecondaireMajO.size();
	}

	public String getCodeMineurHorizonSecondaireMajONom(int i) {
		// Index 0 gives "OL" and index 2 gives "OH".
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajO.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajO.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajO() {
		if (descListCodeMineurHorizonSecondaireMajO == null) {
			descListCodeMineurHorizonSecondaireMajO = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajO(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajO == null) {
			descListCodeMineurHorizonSecondaireMajO = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajO.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajO() {
		return descListCodeMineurHorizonSecondaireMajO;
	}
	
	//CodeMineurHorizonSecondaireMajOX
	
	public int sizeCodeMineurHorizonSecondaireMajOX() {
		// Returns 3 after consCodeMineurHorizonSecondaireMajOX.
		return descListCodeMineurHorizonSecondaireMajOX.size();
	}

	public String getCodeMineurHorizonSecondaireMajOXNom(int i) {
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajOX.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajOX.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajOX() {
		if (descListCodeMineurHorizonSecondaireMajOX == null) {
			descListCodeMineurHorizonSecondaireMajOX = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajOX(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajOX == null) {
			descListCodeMineurHorizonSecondaireMajOX = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajOX.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajOX() {
		// Returns the live list, or null before creation.
		return descListCodeMineurHorizonSecondaireMajOX;
	}
	
	//CodeMineurHorizonSecondaireMajS
	
	public int sizeCodeMineurHorizonSecondaireMajS() {
		// Returns 11 after consCodeMineurHorizonSecondaireMajS.
		return descListCodeMineurHorizonSecondaireMajS.size();
	}

	public String getCodeMineurHorizonSecondaireMajSNom(int i) {
		// Index 4 gives "Sdo" in both languages.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajS.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajS.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajS() {
		if (descListCodeMineurHorizonSecondaireMajS == null) {
			descListCodeMineurHorizonSecondaireMajS = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajS(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajS == null) {
			descListCodeMineurHorizonSecondaireMajS = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajS.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajS() {
		return descListCodeMineurHorizonSecondaireMajS;
	}
	
	//CodeMineurHorizonSecondaireMajSi
	
	public int sizeCodeMineurHorizonSecondaireMajSi() {
		// Returns 2 after consCodeMineurHorizonSecondaireMajSi.
		return descListCodeMineurHorizonSecondaireMajSi.size();
	}

	public String getCodeMineurHorizonSecondaireMajSiNom(int i) {
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajSi.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajSi.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajSi() {
		// Makes size return 0 instead of throwing when no Si entry has been added yet.
		if (descListCodeMineurHorizonSecondaireMajSi == null) {
			descListCodeMineurHorizonSecondaireMajSi = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajSi(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajSi == null) {
			descListCodeMineurHorizonSecondaireMajSi = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajSi.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajSi() {
		return descListCodeMineurHorizonSecondaireMajSi;
	}
	
	//CodeMineurHorizonSecondaireMajX
	
	public int sizeCodeMineurHorizonSecondaireMajX() {
		// Returns 4 after consCodeMineurHorizonSecondaireMajX.
		return descListCodeMineurHorizonSecondaireMajX.size();
	}

	public String getCodeMineurHorizonSecondaireMajXNom(int i) {
		// Index 3 gives "Xp" in both languages.
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajX.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajX.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajX() {
		if (descListCodeMineurHorizonSecondaireMajX == null) {
			descListCodeMineurHorizonSecondaireMajX = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajX(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajX == null) {
			descListCodeMineurHorizonSecondaireMajX = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajX.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajX() {
		return descListCodeMineurHorizonSecondaireMajX;
	}
	
	//CodeMineurHorizonSecondaireMajY
	
	public int sizeCodeMineurHorizonSecondaireMajY() {
		// Returns 4 after consCodeMineurHorizonSecondaireMajY.
		return descListCodeMineurHorizonSecondaireMajY.size();
	}

	public String getCodeMineurHorizonSecondaireMajYNom(int i) {
		return MainActivity.isFr() ? 
				descListCodeMineurHorizonSecondaireMajY.get(i).getNomFr() 
				: descListCodeMineurHorizonSecondaireMajY.get(i).getNomEn();
	}

	public void initListCodeMineurHorizonSecondaireMajY() {
		if (descListCodeMineurHorizonSecondaireMajY == null) {
			descListCodeMineurHorizonSecondaireMajY = new ArrayList<Description>();
		}
	}

	public void addCodeMineurHorizonSecondaireMajY(int id, String nomFr, String nomEn) {
		// Appends in call order, so "Ys" from the fourth cons call sits at index 3.
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeMineurHorizonSecondaireMajY == null) {
			descListCodeMineurHorizonSecondaireMajY = new ArrayList<Description>();
		}
		descListCodeMineurHorizonSecondaireMajY.add(desc);
	}

	public List<Description> getDescListCodeMineurHorizonSecondaireMajY() {
		return descListCodeMineurHorizonSecondaireMajY;
	}
	
	//CodeSupplementaireSecondaireRP2008
	
	public int sizeCodeSupplementaireSecondaireRP2008() {
		// Returns 9 after consCodeSupplementaireSecondaireRP2008.
		return descListCodeSupplementaireSecondaireRP2008.size();
	}

	public String getCodeSupplementaireSecondaireRP2008Nom(int i) {
		// Index 5 yields "a (albique)" when isFr() is true and "a (albic)" otherwise.
		return MainActivity.isFr() ? 
				descListCodeSupplementaireSecondaireRP2008.get(i).getNomFr() 
				: descListCodeSupplementaireSecondaireRP2008.get(i).getNomEn();
	}

	public void initListCodeSupplementaireSecondaireRP2008() {
		if (descListCodeSupplementaireSecondaireRP2008 == null) {
			descListCodeSupplementaireSecondaireRP2008 = new ArrayList<Description>();
		}
	}

	public void addCodeSupplementaireSecondaireRP2008(int id, String nomFr, String nomEn) {
		Description desc = new Description(id, nomFr, nomEn);
		if (descListCodeSupplementaireSecondaireRP2008 == null) {
			descListCodeSupplementaireSecondaireRP2008 = new ArrayList<Description>();
		}
		descListCodeSupplementaireSecondaireRP2008.add(desc);
	}

	public List<Description> getDescListCodeSupplementaireSecondaireRP2008() {
		// Returns the live list, or null before creation.
		return descListCodeSupplementaireSecondaireRP2008;
	}
	
	//CodeMateriauParental

	public void consCodeMateriauParental() {
		// Every entry gets id 1, so position is what identifies an entry. Five calls fill indices
		// 0 to 4. Running this method twice gives ten entries, because add does not skip labels
		// already present.
		addCodeMateriauParental(1, "Principal", "principal");
		addCodeMateriauParental(1, "II", "II");
		addCodeMateriauParental(1, "III", "III");
		addCodeMateriauParental(1, "IV", "IV");
		addCodeMateriauParental(1, "V", "V");
	}
	
	//CodeMajeurHorizon

	public void consCodeMajeurHorizon() {
		// Appends 34 entries in this order, from index 0 "A" to index 33 "Z". Callers address
		// entries by position, so reordering these lines changes which code every stored index
		// refers to.
		addCodeMajeurHorizon(1, "A", "A");
		addCodeMajeurHorizon(1, "BT", "BT");
		addCodeMajeurHorizon(1, "BP", "BP");
		addCodeMajeurHorizon(1, "C", "C");
		addCodeMajeurHorizon(1, "E", "E");
		addCodeMajeurHorizon(1, "F", "F");
		addCodeMajeurHorizon(1, "Fe", "Fe");
		addCodeMajeurHorizon(1, "FE", "FE");
		addCodeMajeurHorizon(1, "FS", "FS");
		addCodeMajeurHorizon(1, "G", "G");
		addCodeMajeurHorizon(1, "g", "g");
		addCodeMajeurHorizon(1, "FS", "Fs");
		addCodeMajeurHorizon(1, "G", "G");
		addCodeMajeurHorizon(1, "g", "g");
		addCodeMajeurHorizon(1, "H", "H");
		addCodeMajeurHorizon(1, "J", "J");
		addCodeMajeurHorizon(1, "K", "K");
		addCodeMajeurHorizon(1, "L", "L");
		addCodeMajeurHorizon(1, "Na", "Na");
		addCodeMajeurHorizon(1, "ND", "ND");
		addCodeMajeurHorizon(1, "O", "O");
		addCodeMajeurHorizon(1, "OX", "OX");
		addCodeMajeurHorizon(1, "RT", "RT");
		addCodeMajeurHorizon(1, "S", "S");
		addCodeMajeurHorizon(1, "Sa", "Sa");
		addCodeMajeurHorizon(1, "Si", "Si");
		addCodeMajeurHorizon(1, "U", "U");
		addCodeMajeurHorizon(1, "V", "V");
		addCodeMajeurHorizon(1, "X", "X");
		addCodeMajeurHorizon(1, "Y", "Y");
		addCodeMajeurHorizon(1, "D", "D");
		addCodeMajeurHorizon(1, "M", "M");
		addCodeMajeurHorizon(1, "R", "R");
		addCodeMajeurHorizon(1, "Z", "Z");
	}

	//CodeMineurHorizonMajA
	
	public void consCodeMineurHorizonMajA() {
		// Thirteen entries, index 0 "A" through index 12 "Avi", each with the same French and
		// English label.
		addCodeMineurHorizonMajA(1, "A", "A");
		addCodeMineurHorizonMajA(1, "Aca", "Aca");
		addCodeMineurHorizonMajA(1, "Aci", "Aci");
		addCodeMineurHorizonMajA(1, "Ach", "Ach");
		addCodeMineurHorizonMajA(1, "Ado", "Ado");
		addCodeMineurHorizonMajA(1, "Ae", "Ae");
		addCodeMineurHorizonMajA(1, "AG", "AG");
		addCodeMineurHorizonMajA(1, "Alu", "Alu");
		addCodeMineurHorizonMajA(1, "Amg", "Amg");
		addCodeMineurHorizonMajA(1, "An", "An");
		addCodeMineurHorizonMajA(1, "And", "And");
		addCodeMineurHorizonMajA(1, "Aso", "Aso");
		addCodeMineurHorizonMajA(1, "Avi", "Avi");
	}
	
	//CodeMineurHorizonMajBP
	
	public void consCodeMineurHorizonMajBP() {
		// Three entries; "BP" at index 0 is also a label in the major-code list.
		addCodeMineurHorizonMajBP(1, "BP", "BP");
		addCodeMineurHorizonMajBP(1, "BPh", "BPh");
		addCodeMineurHorizonMajBP(1, "BPs", "BPs");
	}
	
	//CodeMineurHorizonMajFe
	
	public void consCodeMineurHorizonMajFe() {
		// Two entries, so the list holds indices 0 and 1 only.
		addCodeMineurHorizonMajFe(1, "Fem", "Fem");
		addCodeMineurHorizonMajFe(1, "Femp", "Femp");
	}
	
	//CodeMineurHorizonMajH
	
	public void consCodeMineurHorizonMajH() {
		// Four entries, each with identical labels in both languages.
		addCodeMineurHorizonMajH(1, "Ha", "Ha");
		addCodeMineurHorizonMajH(1, "Hf", "Hf");
		addCodeMineurHorizonMajH(1, "Hm", "Hm");
		addCodeMineurHorizonMajH(1, "Hs", "Hs");
	}
	
	//CodeMineurHorizonMajJ
	
	public void consCodeMineurHorizonMajJ() {
		// "Js" is added before "Jp", so it takes index 0.
		addCodeMineurHorizonMajJ(1, "Js", "Js");
		addCodeMineurHorizonMajJ(1, "Jp", "Jp");
	}
	
	//CodeMineurHorizonMajK
	
	public void consCodeMineurHorizonMajK() {
		// Three entries, starting with the bare "K".
		addCodeMineurHorizonMajK(1, "K", "K");
		addCodeMineurHorizonMajK(1, "Kc", "Kc");
		addCodeMineurHorizonMajK(1, "Km", "Km");
	}
	
	//CodeMineurHorizonMajO
	
	public void consCodeMineurHorizonMajO() {
		// Four entries; "OHta" is last, at index 3.
		addCodeMineurHorizonMajO(1, "OL", "OL");
		addCodeMineurHorizonMajO(1, "OF", "OF");
		addCodeMineurHorizonMajO(1, "OH", "OH");
		addCodeMineurHorizonMajO(1, "OHta", "OHta");
	}
	
	//CodeMineurHorizonMajOX
	
	public void consCodeMineurHorizonMajOX() {
		// Three entries, starting with the bare "OX".
		addCodeMineurHorizonMajOX(1, "OX", "OX");
		addCodeMineurHorizonMajOX(1, "OXc", "OXc");
		addCodeMineurHorizonMajOX(1, "OXm", "OXm");
	}
	
	//CodeMineurHorizonMajS
	
	public void consCodeMineurHorizonMajS() {
		// Eleven entries, from "S" at index 0 to "SV" at index 10.
		addCodeMineurHorizonMajS(1, "S", "S");
		addCodeMineurHorizonMajS(1, "Sal", "Sal");
		addCodeMineurHorizonMajS(1, "Sca", "Sca");
		addCodeMineurHorizonMajS(1, "Sci", "Sci");
		addCodeMineurHorizonMajS(1, "Sdo", "Sdo");
		addCodeMineurHorizonMajS(1, "Slu", "Slu");
		addCodeMineurHorizonMajS(1, "Smg", "Smg");
		addCodeMineurHorizonMajS(1, "Sn", "Sn");
		addCodeMineurHorizonMajS(1, "Snd", "Snd");
		addCodeMineurHorizonMajS(1, "Sp", "Sp");
		addCodeMineurHorizonMajS(1, "SV", "SV");
	}
	
	//CodeMineurHorizonMajSi
	
	public void consCodeMineurHorizonMajSi() {
		// Two entries, "Si" and "Sim".
		addCodeMineurHorizonMajSi(1, "Si", "Si");
		addCodeMineurHorizonMajSi(1, "Sim", "Sim");
	}
	
	//CodeMineurHorizonMajX
	
	public void consCodeMineurHorizonMajX() {
		// Four entries, from "X" at index 0 to "Xp" at index 3.
		addCodeMineurHorizonMajX(1, "X", "X");
		addCodeMineurHorizonMajX(1, "Xc", "Xc");
		addCodeMineurHorizonMajX(1, "Xgr", "Xgr");
		addCodeMineurHorizonMajX(1, "Xp", "Xp");
	}
	
	//CodeMineurHorizonMajY
	
	public void consCodeMineurHorizonMajY() {
		// Four entries, from "Y" at index 0 to "Ys" at index 3.
		addCodeMineurHorizonMajY(1, "Y", "Y");
		addCodeMineurHorizonMajY(1, "Ym", "Ym");
		addCodeMineurHorizonMajY(1, "Yp", "Yp");
		addCodeMineurHorizonMajY(1, "Ys", "Ys");
	}
	
	//CodeSupplementaireRP2008
	
	public void consCodeSupplementaireRP2008() {
		// Nine entries. Index 0 holds "Non"/"No", and the rest keep the code letters first, with
		// several differing between languages only inside the parentheses; for example, index 7
		// reads "ca (calcaire)" or "ca (calcareous)". Unicode escapes in the French labels keep
		// the source file ASCII while the stored strings carry the accented letter.
		addCodeSupplementaireRP2008(1, "Non", "No");
		addCodeSupplementaireRP2008(1, "b (buried)", "b (buried)");
		addCodeSupplementaireRP2008(1, "cry (cryoturb\u00e9)", "cry (cryo)");
		addCodeSupplementaireRP2008(1, "g", "g");
		addCodeSupplementaireRP2008(1, "h", "h");
		addCodeSupplementaireRP2008(1, "a (albique)", "a (albic)");
		addCodeSupplementaireRP2008(1, "c (indur\u00e9)", "c (indurated)");
		addCodeSupplementaireRP2008(1, "ca (calcaire)", "ca (calcareous)");
		addCodeSupplementaireRP2008(1, "k (calcite secondaire)", "k (secondary calcite)");
	}

	//CodeMajeurTypeSecondaire

	public void consCodeMajeurTypeSecondaire() {
		// Same 34 entries in the same order as consCodeMajeurHorizon, so an index chosen in one
		// list names the same code in the other.
		addCodeMajeurTypeSecondaire(1, "A", "A");
		addCodeMajeurTypeSecondaire(1, "BT", "BT");
		addCodeMajeurTypeSecondaire(1, "BP", "BP");
		addCodeMajeurTypeSecondaire(1, "C", "C");
		addCodeMajeurTypeSecondaire(1, "E", "E");
		addCodeMajeurTypeSecondaire(1, "F", "F");
		addCodeMajeurTypeSecondaire(1, "Fe", "Fe");
		addCodeMajeurTypeSecondaire(1, "FE", "FE");
		addCodeMajeurTypeSecondaire(1, "FS", "FS");
		addCodeMajeurTypeSecondaire(1, "G", "G");
		addCodeMajeurTypeSecondaire(1, "g", "g");
		addCodeMajeurTypeSecondaire(1, "FS", "Fs");
		addCodeMajeurTypeSecondaire(1, "G", "G");
		addCodeMajeurTypeSecondaire(1, "g", "g");
		addCodeMajeurTypeSecondaire(1, "H", "H");
		addCodeMajeurTypeSecondaire(1, "J", "J");
		addCodeMajeurTypeSecondaire(1, "K", "K");
		addCodeMajeurTypeSecondaire(1, "L", "L");
		addCodeMajeurTypeSecondaire(1, "Na", "Na");
		addCodeMajeurTypeSecondaire(1, "ND", "ND");
		addCodeMajeurTypeSecondaire(1, "O", "O");
		addCodeMajeurTypeSecondaire(1, "OX", "OX");
		addCodeMajeurTypeSecondaire(1, "RT", "RT");
		addCodeMajeurTypeSecondaire(1, "S", "S");
		addCodeMajeurTypeSecondaire(1, "Sa", "Sa");
		addCodeMajeurTypeSecondaire(1, "Si", "Si");
		addCodeMajeurTypeSecondaire(1, "U", "U");
		addCodeMajeurTypeSecondaire(1, "V", "V");
		addCodeMajeurTypeSecondaire(1, "X", "X");
		addCodeMajeurTypeSecondaire(1, "Y", "Y");
		addCodeMajeurTypeSecondaire(1, "D", "D");
		addCodeMajeurTypeSecondaire(1, "M", "M");
		addCodeMajeurTypeSecondaire(1, "R", "R");
		addCodeMajeurTypeSecondaire(1, "Z", "Z");
	}

	//CodeMineurHorizonSecondaireMajA

	public void consCodeMineurHorizonSecondaireMajA() {
		// Same 13 entries as consCodeMineurHorizonMajA, in the same order.
		addCodeMineurHorizonSecondaireMajA(1, "A", "A");
		addCodeMineurHorizonSecondaireMajA(1, "Aca", "Aca");
		addCodeMineurHorizonSecondaireMajA(1, "Aci", "Aci");
		addCodeMineurHorizonSecondaireMajA(1, "Ach", "Ach");
		addCodeMineurHorizonSecondaireMajA(1, "Ado", "Ado");
		addCodeMineurHorizonSecondaireMajA(1, "Ae", "Ae");
		addCodeMineurHorizonSecondaireMajA(1, "AG", "AG");
		addCodeMineurHorizonSecondaireMajA(1, "Alu", "Alu");
		addCodeMineurHorizonSecondaireMajA(1, "Amg", "Amg");
		addCodeMineurHorizonSecondaireMajA(1, "An", "An");
		addCodeMineurHorizonSecondaireMajA(1, "And", "And");
		addCodeMineurHorizonSecondaireMajA(1, "Aso", "Aso");
		addCodeMineurHorizonSecondaireMajA(1, "Avi", "Avi");
	}

	//CodeMineurHorizonSecondaireMajBP

	public void consCodeMineurHorizonSecondaireMajBP() {
		// Same three entries as the primary BP list.
		addCodeMineurHorizonSecondaireMajBP(1, "BP", "BP");
		addCodeMineurHorizonSecondaireMajBP(1, "BPh", "BPh");
		addCodeMineurHorizonSecondaireMajBP(1, "BPs", "BPs");
	}

	//CodeMineurHorizonSecondaireMajFe

	public void consCodeMineurHorizonSecondaireMajFe() {
		// Same two entries as the primary Fe list.
		addCodeMineurHorizonSecondaireMajFe(1, "Fem", "Fem");
		addCodeMineurHorizonSecondaireMajFe(1, "Femp", "Femp");
	}

	//CodeMineurHorizonSecondaireMajH

	public void consCodeMineurHorizonSecondaireMajH() {
		// Same four entries as the primary H list.
		addCodeMineurHorizonSecondaireMajH(1, "Ha", "Ha");
		addCodeMineurHorizonSecondaireMajH(1, "Hf", "Hf");
		addCodeMineurHorizonSecondaireMajH(1, "Hm", "Hm");
		addCodeMineurHorizonSecondaireMajH(1, "Hs", "Hs");
	}

	//CodeMineurHorizonSecondaireMajJ

	public void consCodeMineurHorizonSecondaireMajJ() {
		// Same order as the primary J list: "Js" first, then "Jp".
		addCodeMineurHorizonSecondaireMajJ(1, "Js", "Js");
		addCodeMineurHorizonSecondaireMajJ(1, "Jp", "Jp");
	}

	//CodeMineurHorizonSecondaireMajK

	public void consCodeMineurHorizonSecondaireMajK() {
		// Same three entries as the primary K list.
		addCodeMineurHorizonSecondaireMajK(1, "K", "K");
		addCodeMineurHorizonSecondaireMajK(1, "Kc", "Kc");
		addCodeMineurHorizonSecondaireMajK(1, "Km", "Km");
	}

	//CodeMineurHorizonSecondaireMajO

	public void consCodeMineurHorizonSecondaireMajO() {
		// Same four entries as the primary O list.
		addCodeMineurHorizonSecondaireMajO(1, "OL", "OL");
		addCodeMineurHorizonSecondaireMajO(1, "OF", "OF");
		addCodeMineurHorizonSecondaireMajO(1, "OH", "OH");
		addCodeMineurHorizonSecondaireMajO(1, "OHta", "OHta");
	}

	//CodeMineurHorizonSecondaireMajOX

	public void consCodeMineurHorizonSecondaireMajOX() {
		// Same three entries as the primary OX list.
		addCodeMineurHorizonSecondaireMajOX(1, "OX", "OX");
		addCodeMineurHorizonSecondaireMajOX(1, "OXc", "OXc");
		addCodeMineurHorizonSecondaireMajOX(1, "OXm", "OXm");
	}

	//CodeMineurHorizonSecondaireMajS

	public void consCodeMineurHorizonSecondaireMajS() {
		// Same eleven entries as the primary S list, in the same order.
		addCodeMineurHorizonSecondaireMajS(1, "S", "S");
		addCodeMineurHorizonSecondaireMajS(1, "Sal", "Sal");
		addCodeMineurHorizonSecondaireMajS(1, "Sca", "Sca");
		addCodeMineurHorizonSecondaireMajS(1, "Sci", "Sci");
		addCodeMineurHorizonSecondaireMajS(1, "Sdo", "Sdo");
		addCodeMineurHorizonSecondaireMajS(1, "Slu", "Slu");
		addCodeMineurHorizonSecondaireMajS(1, "Smg", "Smg");
		addCodeMineurHorizonSecondaireMajS(1, "Sn", "Sn");
		addCodeMineurHorizonSecondaireMajS(1, "Snd", "Snd");
		addCodeMineurHorizonSecondaireMajS(1, "Sp", "Sp");
		addCodeMineurHorizonSecondaireMajS(1, "SV", "SV");
	}

	//CodeMineurHorizonSecondaireMajSi

	public void consCodeMineurHorizonSecondaireMajSi() {
		// Same two entries as the primary Si list.
		addCodeMineurHorizonSecondaireMajSi(1, "Si", "Si");
		addCodeMineurHorizonSecondaireMajSi(1, "Sim", "Sim");
	}

	//CodeMineurHorizonSecondaireMajX

	public void consCodeMineurHorizonSecondaireMajX() {
		// Same four entries as the primary X list.
		addCodeMineurHorizonSecondaireMajX(1, "X", "X");
		addCodeMineurHorizonSecondaireMajX(1, "Xc", "Xc");
		addCodeMineurHorizonSecondaireMajX(1, "Xgr", "Xgr");
		addCodeMineurHorizonSecondaireMajX(1, "Xp", "Xp");
	}

	//CodeMineurHorizonSecondaireMajY

	public void consCodeMineurHorizonSecondaireMajY() {
		// Same four entries as the primary Y list.
		addCodeMineurHorizonSecondaireMajY(1, "Y", "Y");
		addCodeMineurHorizonSecondaireMajY(1, "Ym", "Ym");
		addCodeMineurHorizonSecondaireMajY(1, "Yp", "Yp");
		addCodeMineurHorizonSecondaireMajY(1, "Ys", "Ys");
	}

	//CodeSupplementaireSecondaireRP2008

	public void consCodeSupplementaireSecondaireRP2008() {
		// Same French labels as consCodeSupplementaireRP2008. The English labels also match,
		// except at index 2, where this list stores "cry(cryo)".
		addCodeSupplementaireSecondaireRP2008(1, "Non", "No");
		addCodeSupplementaireSecondaireRP2008(1, "b (buried)", "b (buried)");
		addCodeSupplementaireSecondaireRP2008(1, "cry (cryoturb\u00e9)", "cry(cryo)");
		addCodeSupplementaireSecondaireRP2008(1, "g", "g");
		addCodeSupplementaireSecondaireRP2008(1, "h", "h");
		addCodeSupplementaireSecondaireRP2008(1, "a (albique)", "a (albic)");
		addCodeSupplementaireSecondaireRP2008(1, "c (indur\u00e9)", "c (indurated)");
		addCodeSupplementaireSecondaireRP2008(1, "ca (calcaire)", "ca (calcareous)");
		addCodeSupplementaireSecondaireRP2008(1, "k (calcite secondaire)", "k (secondary calcite)");
	}

	//TypeMethodeDensiteApparente

	public void consTypeMethodeDensiteApparente() {
		// Four entries, from index 0 "Cylindre"/"Cylinder" to index 3 "Autre"/"Other". Like every
		// cons method here, each entry has id 1.
		addTypeMethodeDensiteApparente(1, "Cylindre", "Cylinder");
		addTypeMethodeDensiteApparente(1, "Sable", "Sand");
		addTypeMethodeDensiteApparente(1, "Eau", "Water");
		addTypeMethodeDensiteApparente(1, "Autre", "Other");
	}

}
