/*
 * Holds twelve lists of bilingual descriptors, each a list of Description objects built from an
 * id, a French name and an English name. Every list starts null and is created on demand, either
 * by its init method or by its first add call. The matching cons method fills a list with a fixed
 * set of entries through add. Callers read a list through its size method and its Nom getter,
 * which picks French or English by asking MainActivity.isFr() on every call, or take the whole
 * list through its getDescList getter.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Horizon3 {
	/**
	 * All twelve lists stay null until an init, add or cons method for that list runs, because
	 * nothing in the class creates them at construction.
	 */
	private List<Description> descListHumidite = null;
	private List<Description> descListPores = null;
	private List<Description> descListPlasticite = null;
	private List<Description> descListAdhesivite = null;
	private List<Description> descListFriabilite = null;
	private List<Description> descListFragilite = null;
	private List<Description> descListCompacite = null;
	private List<Description> descListEffervescenceHCL = null;
	private List<Description> descListLocEffervescenceHCL = null;
	private List<Description> descListNatureZonesCarbonatees = null;
	private List<Description> descListOdeurSol = null;
	private List<Description> descListSelsSolubles = null;
	
	/**
	 * Dereferences the list directly, so it throws NullPointerException until initListCompacite,
	 * addCompacite or consCompacite has run. The same precondition holds for every size method
	 * here.
	 */
	public int sizeCompacite(){
		return descListCompacite.size();
	}
	public int sizeEffervescenceHCL(){
		return descListEffervescenceHCL.size();
	}
	
	public int sizeLocEffervescenceHCL(){
		return descListLocEffervescenceHCL.size();
	}
	/**
	 * Reads the language flag on each call, so a later language switch changes the returned name
	 * without rebuilding the list. The index i must lie in 0 to size-1, or ArrayList.get throws
	 * IndexOutOfBoundsException. For example, after consLocEffervescenceHCL, index 1 gives
	 * "localisée à la matrice" in French and "Limited to the matrix" otherwise.
	 */
	public String getLocEffervescenceHCLNom(final int i) {
		return (MainActivity.isFr()) ? descListLocEffervescenceHCL.get(i)
				.getNomFr() : descListLocEffervescenceHCL.get(i)
				.getNomEn();
	}
	/**
	 * Idempotent: it creates an empty list only when none exists, so calling it after entries were
	 * added keeps them.
	 */
	public void initListLocEffervescenceHCL() {
		if (descListLocEffervescenceHCL == null) {
			descListLocEffervescenceHCL = new ArrayList<Description>();
		}
	}
	
	/**
	 * Creates the list on first use, so callers need not call initListLocEffervescenceHCL
	 * beforehand. Entries keep insertion order, and that position is the index the Nom getter
	 * reads.
	 */
	public void addLocEffervescenceHCL(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListLocEffervescenceHCL == null)
			descListLocEffervescenceHCL = new ArrayList<Description>();
		descListLocEffervescenceHCL.add(desc);
	}
	
	
	public int sizeOdeurSol(){
		return descListOdeurSol.size();
	}
	/**
	 * For example, after consOdeurSol the valid indexes are 0 to 2, and index 2 yields "Sulphures"
	 * or "Sulphurous".
	 */
	public String getOdeurSolNom(final int i) {
		return (MainActivity.isFr()) ? descListOdeurSol.get(i)
				.getNomFr() : descListOdeurSol.get(i)
				.getNomEn();
	}
	public void initListOdeurSol() {
		if (descListOdeurSol == null) {
			descListOdeurSol = new ArrayList<Description>();
		}
	}
	
	public void addOdeurSol(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListOdeurSol == null)
			descListOdeurSol = new ArrayList<Description>();
		descListOdeurSol.add(desc);
	}
	
	/**
	 * A null list throws here, while a list created by initListNatureZonesCarbonatees but not yet
	 * filled returns 0.
	 */
	public int sizeNatureZonesCarbonatees(){
		return descListNatureZonesCarbonatees.size();
	}
	public String getNatureZonesCarbonateesNom(final int i) {
		return (MainActivity.isFr()) ? descListNatureZonesCarbonatees.get(i)
				.getNomFr() : descListNatureZonesCarbonatees.get(i)
				.getNomEn();
	}
	public void initListNatureZonesCarbonatees() {
		if (descListNatureZonesCarbonatees == null) {
			descListNatureZonesCarbonatees = new ArrayList<Description>();
		}
	}
	/**
	 * Appends without comparing the id or names against existing entries, so the same descriptor
	 * can appear more than once.
	 */
	public void addNatureZonesCarbonatees(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListNatureZonesCarbonatees == null)
			descListNatureZonesCarbonatees = new ArrayList<Description>();
		descListNatureZonesCarbonatees.add(desc);
	}
	public String getCompaciteNom(final int i) {
		return (MainActivity.isFr()) ? descListCompacite.get(i)
				.getNomFr() : descListCompacite.get(i)
				.getNomEn();
	}
	public String getEffervescenceHCLNom(final int i) {
		return (MainActivity.isFr()) ? descListEffervescenceHCL.get(i)
				.getNomFr() : descListEffervescenceHCL.get(i)
				.getNomEn();
	}
	public void initListCompacite() {
		if (descListCompacite == null) {
			descListCompacite = new ArrayList<Description>();
		}
	}
	
	public void initListEffervescenceHCL() {
		if (descListEffervescenceHCL == null) {
			descListEffervescenceHCL = new ArrayList<Description>();
		}
	}
	public void addCompacite(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListCompacite == null)
			descListCompacite = new ArrayList<Description>();
		descListCompacite.add(desc);
	}
	
	public void addEffervescenceHCL(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListEffervescenceHCL == null)
			descListEffervescenceHCL = new ArrayList<Description>();
		descListEffervescenceHCL.add(desc);
	}
	
	/**
	 * Returns the stored list object itself, or null before any init, add or cons call. Entries a
	 * caller adds or removes through it therefore show up in sizeHumidite and getHumiditeNom.
	 */
	public List<Description> getDescListHumidite() {
		return descListHumidite;
	}
	public List<Description> getDescListPores() {
		return descListPores;
	}
	public List<Description> getDescListPlasticite() {
		return descListPlasticite;
	}

	public int sizeHumidite(){
		return descListHumidite.size();
	}
	public int sizePores(){
		return descListPores.size();
	}
	public int sizePlasticite(){
		return descListPlasticite.size();
	}
	public int sizeAdhesivite(){
		return descListAdhesivite.size();
	}
	public int sizeFriabilite(){
		return descListFriabilite.size();
	}
	public int sizeFragilite(){
		return descListFragilite.size();
	}
	
	/**
	 * Follows the same index and language rule as the other Nom getters. After consAdhesivite,
	 * index 3 gives "Très collant" or "Very Sticky".
	 */
	public String getAdhesiviteNom(final int i) {
		return (MainActivity.isFr()) ? descListAdhesivite.get(i)
				.getNomFr() : descListAdhesivite.get(i)
				.getNomEn();
	}
	public String getFriabiliteNom(final int i) {
		return (MainActivity.isFr()) ? descListFriabilite.get(i)
				.getNomFr() : descListFriabilite.get(i)
				.getNomEn();
	}
	
	public String getFragiliteNom(final int i) {
		return (MainActivity.isFr()) ? descListFragilite.get(i)
				.getNomFr() : descListFragilite.get(i)
				.getNomEn();
	}

	public void initListAdhesivite() {
		if (descListAdhesivite == null) {
			descListAdhesivite = new ArrayList<Description>();
		}
	}
	public void initListFriabilite() {
		if (descListFriabilite == null) {
			descListFriabilite = new ArrayList<Description>();
		}
	}
	
	public void initListFragilite() {
		if (descListFragilite == null) {
			descListFragilite = new ArrayList<Description>();
		}
	}
	public void addFriabilite(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListFriabilite == null)
			descListFriabilite = new ArrayList<Description>();
		descListFriabilite.add(desc);
	}
	
	public void addAdhesivite(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListAdhesivite == null)
			descListAdhesivite = new ArrayList<Description>();
		descListAdhesivite.add(desc);
	}
	
	public void addFragilite(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListFragilite == null)
			descListFragilite = new ArrayList<Description>();
		descListFragilite.add(desc);
	}
	/**
	 * After consHumidite on a fresh instance, getHumiditeNom(6) returns "Saturé" in French or
	 * "Saturated" in English, and index 7 is out of range.
	 */
	public String getHumiditeNom(final int i) {
		return (MainActivity.isFr()) ? descListHumidite.get(i)
				.getNomFr() : descListHumidite.get(i)
				.getNomEn();
	}

	public String getPoresNom(final int i) {
		return (MainActivity.isFr()) ? descListPores.get(i)
				.getNomFr() : descListPores.get(i)
				.getNomEn();
	}

	public String getPlasticiteNom(final int i) {
		return (MainActivity.isFr()) ? descListPlasticite.get(i)
				.getNomFr() : descListPlasticite.get(i)
				.getNomEn();
	}

	public void initListHumidite() {
		if (descListHumidite == null) {
			descListHumidite = new ArrayList<Description>();
		}
	}
	
	public void initListPores() {
		if (descListPores == null) {
			descListPores = new ArrayList<Description>();
		}
	}
	
	public void initListPlasticite() {
		if (descListPlasticite == null) {
			descListPlasticite = new ArrayList<Description>();
		}
	}
	/**
	 * Entries added here before consPores runs keep their earlier positions, so the cons entries
	 * would then start at a higher index.
	 */
	public void addPores(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListPores == null)
			descListPores = new ArrayList<Description>();
		descListPores.add(desc);
	}
	public void addHumidite(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListHumidite == null)
			descListHumidite = new ArrayList<Description>();
		descListHumidite.add(desc);
	}
	public void addPlasticite(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListPlasticite == null)
			descListPlasticite = new ArrayList<Description>();
		descListPlasticite.add(desc);
	}
	/**
	 * Throws NullPointerException until initListSelsSolubles, addSelsSolubles or consSelsSolubles
	 * has run.
	 */
	public int sizeSelsSolubles(){
		return descListSelsSolubles.size();
	}
	
	public String getSelsSolublesNom(final int i) {
		return (MainActivity.isFr()) ? descListSelsSolubles.get(i)
				.getNomFr() : descListSelsSolubles.get(i)
				.getNomEn();
	}
	
	public void initListSelsSolubles() {
		if (descListSelsSolubles == null) {
			descListSelsSolubles = new ArrayList<Description>();
		}
	}
	public void addSelsSolubles(final int id, final String nomFr, final String nomEn) {

		Description desc = new Description(id, nomFr, nomEn);
		if (descListSelsSolubles == null)
			descListSelsSolubles = new ArrayList<Description>();
		descListSelsSolubles.add(desc);
	}
	/**
	 * Appends seven entries ordered from "Très sec" to "Saturé", all with id 1, so only their
	 * index tells them apart. The method does not clear the list first, so calling it twice gives
	 * fourteen entries.
	 */
	public void consHumidite(){
		
		
		
		addHumidite(1,"Très sec","Very dry");
		addHumidite(1,"Sec","Dry");
		addHumidite(1,"Frais","Slighty moist");
		addHumidite(1,"frais à humide","Moist");
		addHumidite(1,"Humide","Wet");
		addHumidite(1,"Très humide","Very wet");
		addHumidite(1,"Saturé","Saturated");
	}

	/**
	 * On an empty list this leaves sizePores at 5, and getPoresNom(0) gives "<2% non poreux" in
	 * French.
	 */
	public void consPores(){
		addPores(1,"<2% non poreux","<2% Very low");
		addPores(1,"<5% peu poreux","<5% Low ");
		addPores(1,"<15% moyennement poreux","<15% Medium ");
		addPores(1,"<40% poreux","<40% High ");
		addPores(1,">40% très poreux",">40% Very high ");
	}
	
	/**
	 * Gives every entry id 11, while most other cons methods use 1. Index order runs from "Non
	 * plastique" at 0 to "Très plastique" at 3.
	 */
	public void consPlasticite(){
		addPlasticite(11,"Non plastique","Non plastic");
		addPlasticite(11,"Peu plastique","Slightly plastic");
		addPlasticite(11,"Plastique","Plastic");
		addPlasticite(11,"Très plastique","Very Plastic");
	}
	
	public void consAdhesivite(){
		addAdhesivite(1,"Non collant","Non sticky");
		addAdhesivite(1,"Peu collant","Slighty sticky");
		addAdhesivite(1,"Collant","Sticky");
		addAdhesivite(1,"Très collant","Very Sticky");
	}
	
	public void consFriabilite(){
		addFriabilite(1,"Non friable","Very firm");
		addFriabilite(1,"Peu friable","Firm");
		addFriabilite(1,"Friable","Friable");
		addFriabilite(1,"Très friable","Very friable");
	}
	
	/**
	 * Four entries with id 11, ordered from "Non fragile" at index 0 to "Très fragile" at index 3.
	 */
	public void consFragilite(){
		addFragilite(11,"Non fragile","Very hard");
		addFragilite(11,"Peu fragile","Hard");
		addFragilite(11,"Fragile","Weak");
		addFragilite(11,"Très fragile","Very Weak");
	}
	
	public void consCompacite(){
		addCompacite(1,"Meuble","Loose");
		addCompacite(1,"Peu compact","Soft");
		addCompacite(1,"Compact","Compact");
		addCompacite(1,"Très compact","Very compact");
	}
	
	/**
	 * Five entries with id 11: index 0 is "nulle"/"No" and index 4 is "très forte"/"Very High".
	 */
	public void consEffervescenceHCL(){
		addEffervescenceHCL(11,"nulle","No");
		addEffervescenceHCL(11,"faible","Weak");
		addEffervescenceHCL(11,"modérée","Moderate");
		addEffervescenceHCL(11,"forte","High");
		addEffervescenceHCL(11,"très forte","Very High");
	}
	
	/**
	 * Four entries with id 1, so sizeLocEffervescenceHCL returns 4 after one call on an empty
	 * list.
	 */
	public void consLocEffervescenceHCL(){
		addLocEffervescenceHCL(1,"généralisée","Everywhere");
		addLocEffervescenceHCL(1,"localisée à la matrice","Limited to the matrix");
		addLocEffervescenceHCL(1,"localisée au squelette","Limited to the soil skeleton ");
		addLocEffervescenceHCL(1,"localisée au EG","Limited to coarse fragments");
	}
	
	/**
	 * Appends four entries with id 1. Like every cons method here it runs through the add method,
	 * which creates the list if it is still null.
	 */
	public void consNatureZonesCarbonatees(){


		addNatureZonesCarbonatees(1,"Carbonate primaire","Primary Carbonates");
		addNatureZonesCarbonatees(1,"Carbonate secondaire - non induré","Secondary carbonates - non indurated");
		addNatureZonesCarbonatees(1,"Carbonate secondaire induré - calcrete/pétrocalcarique","Secondary carbonates - calcerte/petrocalcique ");
		addNatureZonesCarbonatees(1,"Carbonate secondaire - pseudomycellium","Secondary Carbonates - pseudomycelia");
	}
	
	/**
	 * Three entries, so sizeOdeurSol returns 3 after a single call on a fresh instance.
	 */
	public void consOdeurSol (){
		
		addOdeurSol(1,"Non","None");
		addOdeurSol(1,"Pétrochimique","Petrochemical");
		addOdeurSol(1,"Sulphures","Sulphurous");
	}
	
	/**
	 * Four entries ordered from "Non salé" at index 0 to "Fortement salé" at index 3.
	 */
	public void consSelsSolubles(){
		
		addSelsSolubles(1,"Non salé","Not salty");
		addSelsSolubles(1,"Peu salé","Slightly salty");
		addSelsSolubles(1,"Modérement salé","Moderately salty");
		addSelsSolubles(1,"Fortement salé","Strongly salty");
	}

	/**
	 * Like the other list getters, returns the live list, or null if it was never created.
	 */
	public List<Description> getDescListAdhesivite() {
		return descListAdhesivite;
	}
	public List<Description> getDescListFriabilite() {
		return descListFriabilite;
	}
	public List<Description> getDescListFragilite() {
		return descListFragilite;
	}
	
	public List<Description> getDescListCompacite() {
		return descListCompacite;
	}
	public List<Description> getDescListEffervescenceHCL() {
		return descListEffervescenceHCL;
	}
	
	public List<Description> getDescListLocEffervescenceHCL() {
		return descListLocEffervescenceHCL;
	}
	
	public List<Description> getDescListNatureZonesCarbonatees() {
		return descListNatureZonesCarbonatees;
	}
	
	public List<Description> getDescListOdeurSol() {
		return descListOdeurSol;
	}
	
	/**
	 * Returns null before initListSelsSolubles, addSelsSolubles or consSelsSolubles, so callers
	 * iterating the result must handle that case.
	 */
	public List<Description> getDescListSelsSolubles() {
		return descListSelsSolubles;
	}
	
}
