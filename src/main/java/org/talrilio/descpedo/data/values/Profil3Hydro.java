/*
 * Keeps three bilingual Description lists: the water regime, the kind of water excess and its
 * origin. Each list is null until its initList, add or cons method runs. A cons method appends a
 * fixed set of entries, all with id 11. Callers then read them by zero-based position through size
 * and the Nom getters, which pick the French or English name from MainActivity.isFr() on each
 * call.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Profil3Hydro {
	
	/**
	 * descListOrgExcesEau is filled by initListOrigineExcesEau, addOrgExcesEau and
	 * consOrigineExcesEau, whose names spell the origin differently from the field.
	 */
	private List<Description> descListRegHydrique = null;
	private List<Description> descListExcesEau = null;
	private List<Description> descListOrgExcesEau = null;
			
	
	/**
	 * Throws NullPointerException if the list was never created; it returns 6 after one
	 * consRegimeHydrique call.
	 */
	public int sizeRegHydrique(){
		return descListRegHydrique.size();
	}
	
	public int sizeExcesEau(){
		return descListExcesEau.size();
	}
	
	public int sizeOrgExcesEau(){
		return descListOrgExcesEau.size();
	}
	
	/**
	 * After consRegimeHydrique, position 0 is "Non connu" or "Unidentified"; a position outside 0
	 * to size-1 throws IndexOutOfBoundsException.
	 */
	public String getRegHydriqueNom(int position){
		if(MainActivity.isFr()){
			return descListRegHydrique.get(position).getNomFr();	
		}
		else{
			return descListRegHydrique.get(position).getNomEn();
		}		
	}
	
	public String getExcesEauNom(int position){
		if(MainActivity.isFr()){
			return descListExcesEau.get(position).getNomFr();	
		}
		else{
			return descListExcesEau.get(position).getNomEn();
		}			
	}
	
	public String getOrgExcesEauNom(int position){
		if(MainActivity.isFr()){
			return descListOrgExcesEau.get(position).getNomFr();	
		}
		else{
			return descListOrgExcesEau.get(position).getNomEn();
		}				
	}
	
	public void initListRegHydrique(){
		if(descListRegHydrique==null){
			descListRegHydrique = new ArrayList<Description>();
		}
	}
	
	public void initListExcesEau(){
		if(descListExcesEau==null){
			descListExcesEau = new ArrayList<Description>();
		}
	}
	
	public void initListOrigineExcesEau(){
		if(descListOrgExcesEau==null){
			descListOrgExcesEau = new ArrayList<Description>();
		}
	}
	
	/**
	 * The list is created lazily, so no initListExcesEau call is needed first; repeated entries
	 * are appended as given.
	 */
	public void addExcesEau(int id, String nom_fr, String nom_en){		
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListExcesEau==null){
			descListExcesEau = new ArrayList<Description>();
		}	
		descListExcesEau.add(desc);
	}
	
	public void addRegHydrique(int id, String nom_fr, String nom_en){		
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListRegHydrique==null){
			descListRegHydrique = new ArrayList<Description>();
		}
		descListRegHydrique.add(desc);
	}
	
	public void addOrgExcesEau(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListOrgExcesEau==null){
			descListOrgExcesEau = new ArrayList<Description>();
		}
		descListOrgExcesEau.add(desc);
	}
	
	public void consRegimeHydrique(){
		addRegHydrique(11, "Non connu", "Unidentified");		
		addRegHydrique(11, "Continuellement sec (xeric or aridic)", "Permanently dry (xeric or aridic)");
		addRegHydrique(11, "Sec de manière saisonnière (ustic)", "Dry for a part of the year (ustic)");
		addRegHydrique(11, "humide en permanence (udic)", "Permanently wet (udic)");
		addRegHydrique(11, "Saturé de manière saisonnière (Aquic)", "Water saturated for a part of the year (Aquic)");	
		addRegHydrique(11, "Saturé en permanence (Peraquic)", "Permanently saturated Peraquic)");	
	}
	
	/**
	 * Appends seven entries; position 0 is the unidentified case and position 6 is surface
	 * stagnation.
	 */
	public void consExcesEau(){
		addExcesEau(11, "Non identifiée", "Unidentified");		
		addExcesEau(11, "Nappe perchée temporaire", "Perched water table");
		addExcesEau(11, "Nappe libre", "Free water table");
		addExcesEau(11, "Nappe captive", "Confined aquifer");
		addExcesEau(11, "Submersion (débordements...)", "Flood (overflow…)");										
		addExcesEau(11, "Résurgence", "Seepage");
		addExcesEau(11, "Stagnation de surface", "Surface stagnation");		
	}
	
	/**
	 * Appends five entries into descListOrgExcesEau, from the unidentified case at position 0 to
	 * aquifer at position 4.
	 */
	public void consOrigineExcesEau(){
		addOrgExcesEau(11, "Non identifié", "Unidentified");
		addOrgExcesEau(11, "Pluie", "Rain");
		addOrgExcesEau(11, "Fonte des neiges", "Snowmelt");
		addOrgExcesEau(11, "Eau externe", "External water");
		addOrgExcesEau(11, "Nappe", "Aquifer");			
	}
	
	/**
	 * Returns the stored list itself, or null before it exists, so changes made through it show up
	 * in size and the Nom getters.
	 */
	public List<Description> getDescListRegHydrique() {
		return descListRegHydrique;
	}

	public List<Description> getDescListExcesEau() {
		return descListExcesEau;
	}

	public List<Description> getDescListOrgExcesEau() {
		return descListOrgExcesEau;
	}
}
