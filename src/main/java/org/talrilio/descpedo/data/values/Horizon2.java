/*
 * Holds the bilingual choice lists for a soil horizon's structure: main structure type, clarity,
 * nature of the secondary structure and secondary type. Lists start null and are either filled by
 * the cons methods, which call the add methods, or created empty by the init methods. The size and
 * name methods then read them by position, choosing French or English from MainActivity.isFr() on
 * each call.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Horizon2 {
	/**
	 * Null until first built; reading sizes or names before that throws NullPointerException.
	 */
	private List<Description>descListTypeStructPrinc=null;
	private List<Description>descListNatureStruct2ndaire=null;
	private List<Description>descListTypeStruct2ndaire=null;
	private List<Description>descListNetteteStructure=null;
	
	public int sizeTypeStructPrinc() {
		return descListTypeStructPrinc.size();
	}
	public int sizeNetteteStructure(){
		return descListNetteteStructure.size();
	}
	public int sizeNatureStruct2ndaire() {
		return descListNatureStruct2ndaire.size();
	}
	
	public int sizeTypeStruct2ndaire() {
		return descListTypeStruct2ndaire.size();
	}

	/**
	 * Index must be between 0 and size minus 1. The French label is returned when
	 * MainActivity.isFr() is true, the English one otherwise.
	 */
	public String getTypeStruct2ndaireNom(int index) {
		return (MainActivity.isFr()? descListTypeStruct2ndaire.get(index).getNomFr():descListTypeStruct2ndaire.get(index).getNomEn());
	}

	/* createList */
	
	public void initListTypeStruct2ndaire() {
		// Only creates the list when null, so existing entries survive a repeated call.
		if (descListTypeStruct2ndaire==null)descListTypeStruct2ndaire = new ArrayList<Description>();
	}
	

	
	/* add */

	public void addTypeStruct2ndaire(int id, String nomFr, String nomEn){
		// Creates the list on first use and appends at the end with no duplicate check. The id
		// does not affect lookups, which go by position.
		Description desc = new Description(id,nomFr,nomEn);
		if (descListTypeStruct2ndaire==null)descListTypeStruct2ndaire = new ArrayList<Description>();
		descListTypeStruct2ndaire.add(desc);
	}

	
	/* get Nom List**/
	
	public String getTypeStructPrincNom(int index) {
		return (MainActivity.isFr()? descListTypeStructPrinc.get(index).getNomFr():descListTypeStructPrinc.get(index).getNomEn());
	}
	public String getNetteteStructureNom(int index) {
		return (MainActivity.isFr()? descListNetteteStructure.get(index).getNomFr():descListNetteteStructure.get(index).getNomEn());
	}

	public String getNatureStruct2ndaireNom(int index){
		return (MainActivity.isFr()? descListNatureStruct2ndaire.get(index).getNomFr():descListNatureStruct2ndaire.get(index).getNomEn());
	}

	/* createList */


	public void initListTypeStructPrinc() {
		if (descListTypeStructPrinc==null) descListTypeStructPrinc = new ArrayList<Description>();
	}
	public void initListNetteteStructure() {
		if (descListNetteteStructure==null) descListNetteteStructure = new ArrayList<Description>();
	}
	
	public void initListNatureStruct2ndaire(){
		if (descListNatureStruct2ndaire==null)descListNatureStruct2ndaire = new ArrayList<Description>();
	}
	
	/* add */

	public void addNetteteStructure(int id, String nomFr, String nomEn){
		Description desc = new Description(id,nomFr,nomEn);
		if (descListNetteteStructure==null)descListNetteteStructure = new ArrayList<Description>();
		descListNetteteStructure.add(desc);
	}

	public void addTypeStructPrinc(int id, String nomFr, String nomEn){
		Description desc = new Description(id,nomFr,nomEn);
		if (descListTypeStructPrinc==null)descListTypeStructPrinc = new ArrayList<Description>();
		descListTypeStructPrinc.add(desc);
	}

	public void addNatureStruct2ndaire(int id, String nomFr, String nomEn){
		Description desc = new Description(id,nomFr,nomEn);
		if (descListNatureStruct2ndaire==null)descListNatureStruct2ndaire = new ArrayList<Description>();
		descListNatureStruct2ndaire.add(desc);
	}
	
	/**
	 * Seventeen entries, all with id 1, with the unknown entry first; calling it again appends a
	 * second copy of each.
	 */
	public void consTypeStructPrinc() {
		addTypeStructPrinc(1, "Non connue", "Unidentified");
		addTypeStructPrinc(1, "Polyédrique anguleuse", "Blocky angular");
		addTypeStructPrinc(1, "Polyédrique subanguleuse", "Blocky subangular");
		addTypeStructPrinc(1, "Grumeleuse", "Granular");
		addTypeStructPrinc(1, "Continue ou Massive", "Massive");
		addTypeStructPrinc(1, "Particulaire", "Single grain");
		addTypeStructPrinc(1, "Lamellaire", "Layered");
		addTypeStructPrinc(1, "Prismatique", "Prismatic");
		addTypeStructPrinc(1, "En colonnes", "Columnar");
		addTypeStructPrinc(1, "Cubique", "Cubic");
		addTypeStructPrinc(1, "Grenue", "Lumpy");
		addTypeStructPrinc(1, "Fluffy ou Microgrenue", "Fluffy");
		addTypeStructPrinc(1, "Fibreuse", "Fibrous");
		addTypeStructPrinc(1, "Feuilletée", "Platy");
		addTypeStructPrinc(1, "Coprogène", "Fecal pellet");
		addTypeStructPrinc(1, "Lithique ou Lithologique", "Lithic");
		addTypeStructPrinc(1, "Nuciforme", "Clody");
	}
	
	/**
	 * Three levels ordered from very clear to unclear.
	 */
	public void consNetteteStructure() {
		addNetteteStructure(1, "Très nette", "Very clear");
		addNetteteStructure(1, "Nette", "Clear");
		addNetteteStructure(1, "Peu nette à très peu nette", "Unclear");
	}
	
	/**
	 * Two entries with id 11: index 0 is super-structure and index 1 is sub-structure.
	 */
	public void consNatureStruct2ndaire() {
		addNatureStruct2ndaire(11, "Sur-structure", "Super-structure");
		addNatureStruct2ndaire(11, "Sous-structure", "Sub-structure");
	}
	
	/**
	 * Fourteen entries: the main list without its unknown, massive and single-grain entries, so
	 * positions differ between the two lists. On fresh lists index 3 is Grumeleuse in the main
	 * list but Lamellaire here, so an index from one list gives a different label in the other.
	 */
	public void consTypeStruct2ndaire() {
		addTypeStruct2ndaire(1, "Polyédrique anguleuse", "Blocky angular");
		addTypeStruct2ndaire(1, "Polyédrique subanguleuse", "Blocky subangular");
		addTypeStruct2ndaire(1, "Grumeleuse", "Granular");
		addTypeStruct2ndaire(1, "Lamellaire", "Layered");
		addTypeStruct2ndaire(1, "Prismatique", "Prismatic");
		addTypeStruct2ndaire(1, "En colonnes", "Columnar");
		addTypeStruct2ndaire(1, "Cubique", "Cubic");
		addTypeStruct2ndaire(1, "Grenue", "Lumpy");
		addTypeStruct2ndaire(1, "Fluffy ou Microgrenue", "Fluffy");
		addTypeStruct2ndaire(1, "Fibreuse", "Fibrous");
		addTypeStruct2ndaire(1, "Feuilletée", "Platy");
		addTypeStruct2ndaire(1, "Coprogène", "Fecal pellet");
		addTypeStruct2ndaire(1, "Lithique ou Lithologique", "Lithic");
		addTypeStruct2ndaire(1, "Nuciforme", "Clody");
	}
	/**
	 * Returns the stored list itself rather than a copy, or null if it was never built. Changes
	 * made through it are seen by the size and name methods, and the other getters behave the
	 * same.
	 */
	public List<Description> getDescListTypeStruct2ndaire() {
		return descListTypeStruct2ndaire;
	}
	
	public List<Description> getDescListNetteteStructure() {
		return descListNetteteStructure;
	}
	
	public List<Description> getDescListNatureStruct2ndaire() {
		return descListNatureStruct2ndaire;
	}
	
	public List<Description> getDescListTypeStructPrinc() {
		return descListTypeStructPrinc;
	}

};
