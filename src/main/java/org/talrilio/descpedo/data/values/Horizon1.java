/*
 * Holds the bilingual choice lists used to describe the lower boundary of a soil horizon, its
 * matrix hue, texture and sand size, each as a list of Description entries. Each list stays null
 * until its init, add or cons method runs. The cons methods fill a list with fixed entries through
 * the add methods, and the size and name methods then read it by index. Name lookups return the
 * French or English label according to MainActivity.isFr() at call time, so a list built once
 * serves both languages.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Horizon1 {
	
	/**
	 * All six lists start null and are created lazily, so nothing is allocated for a list the
	 * caller never builds.
	 */
	private List<Description>descListLimiteHorizInf=null;
	private List<Description>descListRegulLimiteHorizInf=null;
	private List<Description>descListRelationLimiteHorizInf=null;
	private List<Description>descListCoulMatHue=null;
	private List<Description>descListTexture=null;
	private List<Description>descListTailleSable=null;
	

	
	/**
	 * Requires the list to be built first: before any init, add or cons call the field is null and
	 * this throws NullPointerException. The other size methods follow the same rule.
	 */
	public int sizeLimiteHorizInf() {
		return descListLimiteHorizInf.size();
	}
	
	public int sizeRegulLimiteHorizInf(){
		return descListRegulLimiteHorizInf.size();
	}
	public int sizeRelationLimiteHorizInf(){
		return descListRelationLimiteHorizInf.size();
	}
	public int sizeCoulMatHue(){
		return descListCoulMatHue.size();
	}
	public int sizeTexture(){
		return descListTexture.size();
	}
	public int sizeTailleSable(){
		return descListTailleSable.size();
	}
	/**
	 * Reads the entry at index, valid from 0 to size minus 1, and returns its French name when
	 * MainActivity.isFr() is true, otherwise its English one. The other name methods work the same
	 * way on their own list.
	 */
	public String getCoulMatHueNom(int index) {
		return (MainActivity.isFr()? descListCoulMatHue.get(index).getNomFr():descListCoulMatHue.get(index).getNomEn());
	}
	public String getTextureNom(int index) {
		return (MainActivity.isFr()? descListTexture.get(index).getNomFr():descListTexture.get(index).getNomEn());
	}
	public String getTailleSableNom(int index) {
		return (MainActivity.isFr()? descListTailleSable.get(index).getNomFr():descListTailleSable.get(index).getNomEn());
	}
	

	/* createList */
	public void initListCoulMatHue() {
		// Creates the list only when it is still null, so calling an init method again keeps
		// entries already added.
		if (descListCoulMatHue==null)descListCoulMatHue = new ArrayList<Description>();
	}
	public void initListTexture() {
		if (descListTexture==null)descListTexture = new ArrayList<Description>();
	}
	public void initListTailleSable() {
		if (descListTailleSable==null)descListTailleSable = new ArrayList<Description>();
	}
	
	/* add */
	
	public void addTexture(int id, String nomFr, String nomEn){
		// Appends without checking for duplicates and creates the list on first use, so the new
		// entry's index equals the list size before the call.
		Description desc = new Description(id,nomFr,nomEn);
		if (descListTexture==null)descListTexture = new ArrayList<Description>();
		descListTexture.add(desc);
	}

	public void addCoulMatHue(int id, String nomFr, String nomEn){
		Description desc = new Description(id,nomFr,nomEn);
		if (descListCoulMatHue==null)descListCoulMatHue = new ArrayList<Description>();
		descListCoulMatHue.add(desc);
	}

	public void addTailleSable(int id, String nomFr, String nomEn){
		Description desc = new Description(id,nomFr,nomEn);
		if (descListTailleSable==null)descListTailleSable = new ArrayList<Description>();
		descListTailleSable.add(desc);
	}
	
	public String getLimiteHorizInfNom(int index){
		return (MainActivity.isFr()? descListLimiteHorizInf.get(index).getNomFr():descListLimiteHorizInf.get(index).getNomEn());
	}
	
	public String getRegulLimiteHorizInfNom(int index){
		return (MainActivity.isFr()? descListRegulLimiteHorizInf.get(index).getNomFr():descListRegulLimiteHorizInf.get(index).getNomEn());
	}
	public String getRelationLimiteHorizInfNom(int index){
		return (MainActivity.isFr()? descListRelationLimiteHorizInf.get(index).getNomFr():descListRelationLimiteHorizInf.get(index).getNomEn());
	}
	

	
	public void initListLimiteHorizInf(){
		if (descListLimiteHorizInf==null)descListLimiteHorizInf = new ArrayList<Description>();
	}
	public void initListRegulLimiteHorizInf(){
		if (descListRegulLimiteHorizInf==null)descListRegulLimiteHorizInf = new ArrayList<Description>();
	}
	public void initListRelationLimiteHorizInf(){
		if (descListRelationLimiteHorizInf==null)descListRelationLimiteHorizInf = new ArrayList<Description>();
	}
	
	public void addRegulLimiteHorizInf(int id, String nomFr, String nomEn){
		Description desc = new Description(id,nomFr,nomEn);
		if (descListRegulLimiteHorizInf==null)descListRegulLimiteHorizInf = new ArrayList<Description>();

		descListRegulLimiteHorizInf.add(desc);
	}
	
	public void addLimiteHorizInf(int id, String nomFr, String nomEn){
		Description desc = new Description(id,nomFr,nomEn);
		if (descListLimiteHorizInf==null)descListLimiteHorizInf = new ArrayList<Description>();
		descListLimiteHorizInf.add(desc);
	}
	
	public void addRelationLimiteHorizInf(int id, String nomFr, String nomEn) {
		Description desc = new Description(id,nomFr,nomEn);
		if (descListRelationLimiteHorizInf==null)descListRelationLimiteHorizInf = new ArrayList<Description>();
		descListRelationLimiteHorizInf.add(desc);
	}
	
	/**
	 * Appends five entries, all with id 1, so only the position tells them apart: index 0 is the
	 * unknown case and index 1 the abrupt limit. Calling it twice yields ten entries.
	 */
	public void consLimiteHorizInf() {
		addLimiteHorizInf(1, "Non connue", "Unknown");
		addLimiteHorizInf(1, "Abrupte (<5mm)", "Abrupt (<5mm)");
		addLimiteHorizInf(1, "Nette (2cm)", "Clear (2cm)");
		addLimiteHorizInf(1, "Graduelle (<5cm)", "Gradual (<5cm)");
		addLimiteHorizInf(1, "Diffuse (>5 cm)", "Diffuse (>5 cm)");
	}
	
	public void consRegulLimiteHorizInf() {
		addRegulLimiteHorizInf(1, "Non connue", "Unknown");
		addRegulLimiteHorizInf(1, "Régulière", "Smooth");
		addRegulLimiteHorizInf(1, "Ondulée", "Wavy");
		addRegulLimiteHorizInf(1, "Irrégulière ou glossique", "Irregular or glossic");
		addRegulLimiteHorizInf(1, "Interompue", "Broken");
		addRegulLimiteHorizInf(1, "Lobée", "Foiled");
	}

	/**
	 * Nine entries, all with id 11; on an empty list index 7 is the lithic contact.
	 */
	public void consRelationLimiteHorizInf() {
		addRelationLimiteHorizInf(11, "Non identifié", "Unidentified");
		addRelationLimiteHorizInf(11, "Horizons mélangés", "Mixted horizons");
		addRelationLimiteHorizInf(11, "Horizons séparés par une semelle de labour", "Horizons separated by a plough pan");
		addRelationLimiteHorizInf(11, "Horizons séparés par liseré de MO", "Horizons separated by organic matter thin layer");
		addRelationLimiteHorizInf(11, "Horizons séparés par 1 lit d'EG", "Horizons separated by a coarse thin layer");
		addRelationLimiteHorizInf(11, "Horizons séparés par 1 lits de concrétions", "Horizons separated by concretions");
		addRelationLimiteHorizInf(11, "Horizons juxtaposés", "Horizons juxtaposed");
		addRelationLimiteHorizInf(11, "La limite est un contact lithique", "the boundary is a litihc contact");
		addRelationLimiteHorizInf(11, "La limit est un contact paralithique", "the boundary is a para lithic contact");
	}
	
	/**
	 * Nine hue codes with identical French and English labels, so the language switch gives the
	 * same text; on a fresh list index 4 is 10YR.
	 */
	public void consCoulMatHue() {
		addCoulMatHue(1, "10R", "10R");
		addCoulMatHue(1, "2,5YR", "2,5YR");
		addCoulMatHue(1, "5YR", "5YR");
		addCoulMatHue(1, "7,5YR", "7,5YR");
		addCoulMatHue(1, "10YR", "10YR");
		addCoulMatHue(1, "2,5Y", "2,5Y");
		addCoulMatHue(1, "5Y", "5Y");
		addCoulMatHue(1, "GLEY1", "GLEY1");
		addCoulMatHue(1, "GLEY2", "GLEY2");
	}
	
	/**
	 * Ids run from 0 to 11 in insertion order, so when the list starts empty each id equals its
	 * index: getTextureNom(8) then returns Sableux or Sand. Anything added before this call shifts
	 * that match.
	 */
	public void consTexture() {
		addTexture(0, "Indéterminée", "Unidentified");
		
		addTexture(1, "Argile lourde", "Heavy Clay");
		addTexture(2, "Argileux", "Clay");
		addTexture(3, "Argilo-limoneux", "Clay Silt");
		// Clay is the main fraction here; sand is the main fraction at index 9.
		addTexture(4, "Argilo-sableux", "Sandy Clay");
		
		addTexture(5, "Limoneux", "Silt");
		addTexture(6, "Limono-sableux", "Silty Sand");
		addTexture(7, "Limono-argileux", "Silty Clay");
		
		addTexture(8, "Sableux", "Sand");
		addTexture(9, "Sablo-argileux", "Clayey Sand");
		addTexture(10, "Sablo-limoneux", "Sandy Silt");
		
		addTexture(11, "Equilibrée", "Loam");
	}
	
	/**
	 * Three sand sizes ordered from fine to coarse, all with id 11.
	 */
	public void consTailleSable() {
		addTailleSable(11, "Fin", "Fine");
		addTailleSable(11, "Moyen", "Medium");
		addTailleSable(11, "Grossier", "Coarse");
	}
	
	/**
	 * Returns the field itself, not a copy, so callers adding or removing entries change what the
	 * size and name methods see. It is null until the list is built.
	 */
	public List<Description> getDescListLimiteHorizInf() {
		return descListLimiteHorizInf;
	}

	public List<Description> getDescListRegulLimiteHorizInf() {
		return descListRegulLimiteHorizInf;
	}

	public List<Description> getDescListRelationLimiteHorizInf() {
		return descListRelationLimiteHorizInf;
	}

	public List<Description> getDescListCoulMatHue() {
		return descListCoulMatHue;
	}

	public List<Description> getDescListTexture() {
		return descListTexture;
	}

	public List<Description> getDescListTailleSable() {
		return descListTailleSable;
	}
	
	
	
	
	
}
