/*
 * Holds four lists of bilingual Description entries: slope orientation, position on the slope,
 * landform and particular landform. Each list starts as null and comes into being through its
 * initList method or on its first add. Its cons method then appends a fixed set of entries in
 * display order. Callers read a list by position: size gives the count, and the Nom getters return
 * the French or English name, chosen on each call by MainActivity.isFr(). Reading a size or a name
 * before that list exists throws NullPointerException.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

/**
 * Classe décrivant la géomorphologie du profil
 */

public class Profil3Geomorpho {
	
	/**
	 * Each field stays null until its own initList, add or cons method runs; the four lists are
	 * independent, so filling one leaves the others null.
	 */
	private List<Description> descListOrientationPente = null;
	private List<Description> descListSituationVersant = null;
	private List<Description> descListFormeMorpho = null;
	private List<Description> descListFormeMorphoParticuliere = null;
	
	/**
	 * Returns the entry count, for example 9 after one consOrientationPente call; calling cons
	 * again appends the same entries a second time, giving 18.
	 */
	public int sizeOrientationPente(){
		return descListOrientationPente.size();
	}
	
	public int sizeSituationVersant(){
		return descListSituationVersant.size();
	}
	
	public int sizeFormeMorpho(){
		return descListFormeMorpho.size();
	}
	
	public int sizeFormeMorphoParticuliere(){
		return descListFormeMorphoParticuliere.size();
	}	
	
	/**
	 * Position is zero-based in insertion order: after consFormeMorphoParticuliere, position 0
	 * gives "Non" or "No" and position 14 gives "Autres" or "Other", while 15 or more throws
	 * IndexOutOfBoundsException.
	 */
	public String getFormeMorphoParticuliereNom(int position){		
		if(MainActivity.isFr()){
			return descListFormeMorphoParticuliere.get(position).getNomFr();	
		}
		else{
			return descListFormeMorphoParticuliere.get(position).getNomEn();
		}		
	}

	/**
	 * The list is created only when null, so entries already added are kept; on a fresh object it
	 * leaves an empty list whose size is zero.
	 */
	public void initListFormeMorphoParticuliere(){
		if(descListFormeMorphoParticuliere==null){
			descListFormeMorphoParticuliere = new ArrayList<Description>();
		}
	}		
	
	/**
	 * The list is created here on first use, so add works without a prior initList call;
	 * duplicates are not checked and are appended again.
	 */
	public void addFormeMorphoParticuliere(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListFormeMorphoParticuliere==null){
			descListFormeMorphoParticuliere = new ArrayList<Description>();
		}
		descListFormeMorphoParticuliere.add(desc);
	}	
	
	/**
	 * The language flag is read on every call, so a language switch changes the returned name
	 * without rebuilding the list.
	 */
	public String getOrientationPenteNom(int position){
		if(MainActivity.isFr()){
			return descListOrientationPente.get(position).getNomFr();
		}
		else{
			return descListOrientationPente.get(position).getNomEn();
		}
	}
	
	public String getSituationVersantNom(int position){		
		if(MainActivity.isFr()){
			return descListSituationVersant.get(position).getNomFr();
		}
		else{
			return descListSituationVersant.get(position).getNomEn();
		}
	}	

	public String getFormeMorphoNom(int position){
		if(MainActivity.isFr()){
			return descListFormeMorpho.get(position).getNomFr();	
		}
		else{
			return descListFormeMorpho.get(position).getNomEn();
		}
		
	}		
	
	public void initListOrientationPente(){
		if(descListOrientationPente==null){
			descListOrientationPente = new ArrayList<Description>();
		}
	}	
	
	public void initListSituationVersant(){
		if(descListSituationVersant==null){
			descListSituationVersant = new ArrayList<Description>();
		}
	}		
	
	public void initListFormeMorpho(){
		if(descListFormeMorpho==null){
			descListFormeMorpho = new ArrayList<Description>();
		}
	}		
	
	public void addSituationVersant(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListSituationVersant==null){
			descListSituationVersant = new ArrayList<Description>();
		}
		descListSituationVersant.add(desc);
		
	}
	
	public void addOrientationPente(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListOrientationPente==null){
			descListOrientationPente = new ArrayList<Description>();
		}
		descListOrientationPente.add(desc);
	}
	
	public void addFormeMorpho(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListFormeMorpho==null){
			descListFormeMorpho = new ArrayList<Description>();
		}
		descListFormeMorpho.add(desc);
	}				
	
	
	/**
	 * Appends nine entries, from Nord clockwise through Nord-Ouest, then variable. Every entry
	 * gets id 11, so only the position tells entries apart, and this order is what size and the
	 * Nom getters report.
	 */
	public void consOrientationPente(){
		addOrientationPente(11, "Nord", "North");
		addOrientationPente(11, "Nord-Est", "North-east");
		addOrientationPente(11, "Est", "East");
		addOrientationPente(11, "Sud-Est", "South-east");
		addOrientationPente(11, "Sud", "South");
		addOrientationPente(11, "Sud-Ouest", "South-west");
		addOrientationPente(11, "Ouest", "West");
		addOrientationPente(11, "Nord-Ouest", "Noth-west");
		addOrientationPente(11, "variable", "variable");
	}
	
	/**
	 * Appends five entries, ordered from the foot of the slope at position 0 up to the summit at
	 * position 4.
	 */
	public void consSituationVersant(){
		addSituationVersant(11, "Au bas du versant", "Toe slope");
		addSituationVersant(11, "Au tiers inférieur du versant", "Lower slope (foot slope)");
		addSituationVersant(11, "A mi-hauteur du versant", "Middle slope (back slope)");
		addSituationVersant(11, "Au tiers supérieur du versant", "Upper slope (shoulder)");
		addSituationVersant(11, "Au sommet du versant", "Crest (Summit)");
	}
	
	/**
	 * Appends thirteen entries, all with id 11.
	 */
	public void consFormeMorpho(){
		addFormeMorpho(11, "Plat", "Flat");
		addFormeMorpho(11, "Haut de versant", "Upper slope");
		addFormeMorpho(11, "Bas de versant", "Lower slope");
		addFormeMorpho(11, "Concavité", "Concave slope");
		addFormeMorpho(11, "Convexité", "Convex slope");
		addFormeMorpho(11, "Contre-pente dans un versant", "Opposite slope in a main slope");
		addFormeMorpho(11, "Fonds de vallon", "Bottom");
		addFormeMorpho(11, "Microbutte periglaciaire - hummock", "Hummock relief");	
		addFormeMorpho(11, "Gilgai relief", "Gilgai relief");
		addFormeMorpho(11, "Rupture de pente sur versant", "Abrupt change of slope");
		addFormeMorpho(11, "Replat sur versant", "Flat part of a slope");
		addFormeMorpho(11, "Verrou", "glacial sill");
		addFormeMorpho(11, "Crête", "Crest");
	}
	
	/**
	 * Appends fifteen entries, all with id 11.
	 */
	public void consFormeMorphoParticuliere(){
		addFormeMorphoParticuliere(11, "Non", "No");
		addFormeMorphoParticuliere(11, "Berges de cours d'eau", "River bank");
		addFormeMorphoParticuliere(11, "Lits de cours d'eau", "River bed");
		addFormeMorphoParticuliere(11, "Ravine", "Gully");
		addFormeMorphoParticuliere(11, "Remblais", "Embanckment");
		addFormeMorphoParticuliere(11, "Eboulis", "Scree");
		addFormeMorphoParticuliere(11, "Mines", "Mines");
		addFormeMorphoParticuliere(11, "Karst", "Karst");
		addFormeMorphoParticuliere(11, "Cuesta", "Cuesta");
		addFormeMorphoParticuliere(11, "Inselberg", "Inselberg");
		addFormeMorphoParticuliere(11, "Terrasse", "Terrace");
		addFormeMorphoParticuliere(11, "Demi-orange", "Demi-orange");
		addFormeMorphoParticuliere(11, "Dune", "Dune-shaped");
		addFormeMorphoParticuliere(11, "Pingo", "Pingo");
		addFormeMorphoParticuliere(11, "Autres", "Other");
	}
	
	/**
	 * Returns the field itself, not a copy, so changes made to the returned list show up in size
	 * and the Nom getters; it is null before the list is created.
	 */
	public List<Description> getDescListOrientationPente() {
		return descListOrientationPente;
	}

	public List<Description> getDescListSituationVersant() {
		return descListSituationVersant;
	}

	public List<Description> getDescListFormeMorpho() {
		return descListFormeMorpho;
	}

	public List<Description> getDescListFormeMorphoParticuliere() {
		return descListFormeMorphoParticuliere;
	}
}
