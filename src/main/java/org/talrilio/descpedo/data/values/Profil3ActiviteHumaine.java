package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

/**
 * Holds the lists of choices for the human activity part of a profile; each list stays null until
 * its init, add or cons method is first called for it.
 */
public class Profil3ActiviteHumaine {
	
	private List<Description> descListTypeImpactHumain = null;
	private List<Description> descListImpactContaminationOrigine = null;
	private List<Description> descListImpactContaminationSurface = null;
	private List<Description> descListImpactContaminationConsequence = null;
	private List<Description> descListImpactContaminationDetection = null;
	
	private List<Description> descListImpactPhysique = null;
	private List<Description> descListImpactVegetation = null;
	private List<Description> descListImpactTopo = null;
	private List<Description> descListImpactAmenagement = null;
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne la taille de la liste de description TypeImpactHumain	 
	public int sizeTypeImpactHumain(){
		// Throws NullPointerException if neither initListTypeImpactHumain, addTypeImpactHumain nor
		// consTypeImpactHumain has run yet.
		return descListTypeImpactHumain.size();
	}
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le code d'un element de la liste de description TypeImpactHumain 	
	public int getTypeImpactHumainId(int position){
		// Returns the id stored with the entry, not its position; several entries can share one
		// id, so position and id are not interchangeable.
		return descListTypeImpactHumain.get(position).getId();
	}
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le nom dans la langue selectionne d'un element de la liste de description TypeImpactHumain	
	public String getTypeImpactHumainNom(int position){
		// The language is read from MainActivity at each call, so the same position yields the
		// French or English label depending on the current setting.
		if(MainActivity.isFr()){
			return descListTypeImpactHumain.get(position).getNomFr();	
		}
		else{
			return descListTypeImpactHumain.get(position).getNomEn();
		}		
	}

	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'initialiser la liste de description de la proprietes TypeImpactHumain
	public void initListTypeImpactHumain(){
		// Only creates the list when it is still null, so calling it again keeps entries already
		// added.
		if(descListTypeImpactHumain==null){
			descListTypeImpactHumain = new ArrayList<Description>();
		}
	}
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'ajouter un element a la liste de description de la proprietes TypeImpactHumain	
	public void addTypeImpactHumain(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		// Creates the list on first add, so callers need not call the init method beforehand.
		if(descListTypeImpactHumain==null){
			descListTypeImpactHumain = new ArrayList<Description>();
		}
		descListTypeImpactHumain.add(desc);
	}
	
	// ----------------------------------
	// Contamination - Origine
	// ----------------------------------
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne la taille de la liste de description ImpactContaminationOrigine	 	
	public int sizeImpactContaminationOrigine(){
		// Same precondition as the other size methods: the list must have been created first, or
		// this throws NullPointerException.
		return descListImpactContaminationOrigine.size();
	}
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le nom dans la langue selectionne d'un element de la liste de description ImpactContaminationOrigine
	public String getImpactContaminationOrigineNom(int position){
		if(MainActivity.isFr()){
			return descListImpactContaminationOrigine.get(position).getNomFr();	
		}
		else{
			return descListImpactContaminationOrigine.get(position).getNomEn();
		}		
	}
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'initialiser la liste de description de la proprietes ImpactContaminationOrigine
	public void initListImpactContaminationOrigine(){
		if(descListImpactContaminationOrigine==null){
			descListImpactContaminationOrigine = new ArrayList<Description>();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'ajouter un element a la liste de description de la proprietes ImpactContaminationOrigine	
	public void addImpactContaminationOrigine(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListImpactContaminationOrigine==null){
			descListImpactContaminationOrigine = new ArrayList<Description>();
		}
		// Entries keep insertion order, and that order is the position used by the get...Nom
		// methods.
		descListImpactContaminationOrigine.add(desc);
	}
	
	// ----------------------------------
	// Contamination - Etendue de l'impact
	// ----------------------------------	
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne la taille de la liste de description ImpactContaminationSurface	 	
	public int sizeImpactContaminationSurface(){
		return descListImpactContaminationSurface.size();
	}
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le nom dans la langue selectionne d'un element de la liste de description ImpactContaminationSurface
	public String getImpactContaminationSurfaceNom(int position){
		if(MainActivity.isFr()){
			return descListImpactContaminationSurface.get(position).getNomFr();	
		}
		else{
			return descListImpactContaminationSurface.get(position).getNomEn();
		}
	}
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'initialiser la liste de description de la proprietes ImpactContaminationSurface
	public void initListImpactContaminationSurface(){
		if(descListImpactContaminationSurface==null){
			descListImpactContaminationSurface = new ArrayList<Description>();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'ajouter un element a la liste de description de la proprietes ImpactContaminationSurface		
	public void addImpactContaminationSurface(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListImpactContaminationSurface==null){
			descListImpactContaminationSurface = new ArrayList<Description>();
		}
		descListImpactContaminationSurface.add(desc);		
	}
	
	// ----------------------------------
	// Consequence
	// ----------------------------------
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne la taille de la liste de description ImpactContaminationConsequence	 	
	public int sizeImpactContaminationConsequence(){
		return descListImpactContaminationConsequence.size();
	}	
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le nom dans la langue selectionne d'un element de la liste de description ImpactContaminationConsequence	
	public String getImpactContaminationConsequenceNom(int position){
		if(MainActivity.isFr()){
			return descListImpactContaminationConsequence.get(position).getNomFr();	
		}
		else{
			return descListImpactContaminationConsequence.get(position).getNomEn();
		}		
	}	
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'initialiser la liste de description de la proprietes ImpactContaminationConsequence	
	public void initListImpactContaminationConsequence(){
		if(descListImpactContaminationConsequence==null){
			descListImpactContaminationConsequence = new ArrayList<Description>();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'ajouter un element a la liste de description de la proprietes ImpactContaminationConsequence	
	public void addImpactContaminationConsequence(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListImpactContaminationConsequence==null){
			descListImpactContaminationConsequence = new ArrayList<Description>();
		}
		descListImpactContaminationConsequence.add(desc);
	}
	
	// ----------------------------------
	// Detection de la contamination
	// ----------------------------------
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne la taille de la liste de description ImpactContaminationDetection	 	
	public int sizeImpactContaminationDetection(){
		return descListImpactContaminationDetection.size();
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le nom dans la langue selectionne d'un element de la liste de description ImpactContaminationDetection		
	public String getImpactContaminationDetectionNom(int position){
		if(MainActivity.isFr()){
			return descListImpactContaminationDetection.get(position).getNomFr();	
		}
		else{
			return descListImpactContaminationDetection.get(position).getNomEn();
		}		
	}	
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'initialiser la liste de description de la proprietes ImpactContaminationDetection	
	public void initListImpactContaminationDetection(){
		if(descListImpactContaminationDetection==null){
			descListImpactContaminationDetection = new ArrayList<Description>();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'ajouter un element a la liste de description de la proprietes ImpactContaminationDetection		
	public void addImpactContaminationDetection(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListImpactContaminationDetection==null){
			descListImpactContaminationDetection = new ArrayList<Description>();
		}
		descListImpactContaminationDetection.add(desc);
		
	}
	
	// ----------------------------------
	// Impacts physiques
	// ----------------------------------
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne la taille de la liste de description ImpactPhysique	 	
	public int sizeImpactPhysique(){
		return descListImpactPhysique.size();
	}			
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le nom dans la langue selectionne d'un element de la liste de description ImpactPhysique			
	public String getImpactPhysiqueNom(int position){
		if(MainActivity.isFr()){
			return descListImpactPhysique.get(position).getNomFr();
		}
		else{
			return descListImpactPhysique.get(position).getNomEn();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'initialiser la liste de description de la proprietes ImpactPhysique		 	
	public void initListImpactPhysique(){
		if(descListImpactPhysique==null){
			descListImpactPhysique = new ArrayList<Description>();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'ajouter un element a la liste de description de la proprietes ImpactPhysique		
	public void addImpactPhysique(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListImpactPhysique==null){
			descListImpactPhysique = new ArrayList<Description>();
		}
		descListImpactPhysique.add(desc);
	}
	
	// ----------------------------------
	// Impacts sur la vegetation
	// ----------------------------------
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne la taille de la liste de description ImpactVegetation	 	
	public int sizeImpactVegetation(){
		return descListImpactVegetation.size();
	}	
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le nom dans la langue selectionne d'un element de la liste de description ImpactVegetation		
	public String getImpactVegetationNom(int position){
		if(MainActivity.isFr()){
			return descListImpactVegetation.get(position).getNomFr();
		}
		else{
			return descListImpactVegetation.get(position).getNomEn();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'initialiser la liste de description de la proprietes ImpactVegetation		
	public void initListImpactVegetation(){
		if(descListImpactVegetation==null){
			descListImpactVegetation = new ArrayList<Description>();
		}
	}			
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'ajouter un element a la liste de description de la proprietes ImpactVegetation	
	public void addImpactVegetation(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListImpactVegetation==null){
			descListImpactVegetation = new ArrayList<Description>();
		}
		descListImpactVegetation.add(desc);
	}			
	
	// ----------------------------------
	// Impacts topographiques
	// ----------------------------------
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne la taille de la liste de description ImpactTopo	 	
	public int sizeImpactTopo(){
		return descListImpactTopo.size();
	}
		
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le nom dans la langue selectionne d'un element de la liste de description ImpactTopo
	public String getImpactTopoNom(int position){
		if(MainActivity.isFr()){
			return descListImpactTopo.get(position).getNomFr();
		}
		else{
			return descListImpactTopo.get(position).getNomEn();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'initialiser la liste de description de la proprietes ImpactTopo
	public void initListImpactTopo(){
		if(descListImpactTopo==null){
			descListImpactTopo = new ArrayList<Description>();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'ajouter un element a la liste de description de la proprietes ImpactTopo
	public void addImpactTopo(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListImpactTopo==null){
			descListImpactTopo = new ArrayList<Description>();
		}
		descListImpactTopo.add(desc);
	}			
	
	// ----------------------------------
	// Amenagement
	// ----------------------------------

	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne la taille de la liste de description ImpactAmenagement	 	
	public int sizeImpactAmenagement(){
		return descListImpactAmenagement.size();
	}
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction retourne le nom dans la langue selectionne d'un element de la liste de description ImpactAmenagement	
	public String getImpactAmenagementNom(int position){
		if(MainActivity.isFr()){
			return descListImpactAmenagement.get(position).getNomFr();
		}
		else{
			return descListImpactAmenagement.get(position).getNomEn();
		}
	}		
		
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'initialiser la liste de description de la proprietes ImpactAmenagement
	public void initListImpactAmenagement(){
		if(descListImpactAmenagement==null){
			descListImpactAmenagement = new ArrayList<Description>();
		}
	}		
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet d'ajouter un element a la liste de description de la proprietes ImpactAmenagement
	public void addImpactAmenagement(int id, String nom_fr, String nom_en){
		Description desc = new Description(id, nom_fr, nom_en);
		if(descListImpactAmenagement==null){
			descListImpactAmenagement = new ArrayList<Description>();
		}
		descListImpactAmenagement.add(desc);
	}	
	
	
	// -------------------------------
	// Remplissage des listes
	// -------------------------------
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet de remplir la liste de description de la proprietes TypeImpactHumain	
	public void consTypeImpactHumain(){
		// Each call appends, so calling a cons method twice duplicates every entry; call it once
		// per instance.
		addTypeImpactHumain(0, "Non identifié", "Unidentified");		
		addTypeImpactHumain(3, "Contamination", "Pollution");
		addTypeImpactHumain(16, "Impacts physiques", "Physical impacts");
		addTypeImpactHumain(22, "Impacts sur la végétation", "Vegetation disturbed");
		addTypeImpactHumain(20, "Impacts topographiques", "Topographic impacts");
		// The ids here are not in order and not unique: the last two entries both use 13, so an id
		// alone cannot tell them apart.
		addTypeImpactHumain(13, "Aménagements agricoles", "Agriculture impacts");
		addTypeImpactHumain(13, "Traces archéologiques", "Archeological artefacts");

	}
	
	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet de remplir la liste de description de la proprietes ImpactContaminationOrigine	
	public void consImpactContaminationOrigine(){
		// All entries in this and the following cons methods share id 11, so only the position
		// identifies a choice.
		addImpactContaminationOrigine(11, "Ponctuelle", "Point source");			
		addImpactContaminationOrigine(11, "Diffuse", "Diffuse");		
	}

	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet de remplir la liste de description de la proprietes ImpactContaminationSurface		
	public void consImpactContaminationSurface(){			
		addImpactContaminationSurface(11, "Quelques m2", "few m2");			
		addImpactContaminationSurface(11, "Quelques ha", "few ha");
		addImpactContaminationSurface(11, "Quelques km2", "few km2");
		// The English label differs in form from the others in this list; the text is shown as
		// stored.
		addImpactContaminationSurface(11, "Région", "régional contamination");		
	}

	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet de remplir la liste de description de la proprietes ImpactContaminationConsequence		
	public void consImpactContaminationConsequence(){			
		// Order matters: position 0 is the choice with no visible consequence, and positions
		// follow the list as added here.
		addImpactContaminationConsequence(11, "Sans conséquence visible", "Without any visible consequences");			
		addImpactContaminationConsequence(11, "Affecte la vie végétale", "Some consequence for plant life");
		addImpactContaminationConsequence(11, "Affecte la vie animale", "Some consequence for animal life");
		addImpactContaminationConsequence(11, "Affecte la santé humaine", "Some consequence for human health");		
	}

	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet de remplir la liste de description de la proprietes ImpactContaminationDetection		
	public void consImpactContaminationDetection(){			
		addImpactContaminationDetection(11, "Site simplement suspect", "Suspected pollution");			
		addImpactContaminationDetection(11, "Contamination visible", "Visible pollution");
		addImpactContaminationDetection(11, "Contamination détectée par l'odorat", "Odors of pollutants");
		addImpactContaminationDetection(11, "Contamination détectée par l'analyse", "Pollution detected by soil analysis");		
	}	

	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet de remplir la liste de description de la proprietes ImpactPhysique	
	public void consImpactPhysique(){			
		// Six entries, positions 0 to 5; an index outside that range throws
		// IndexOutOfBoundsException in getImpactPhysiqueNom.
		addImpactPhysique(11, "Travail du sol", "Tillage practices");
		addImpactPhysique(11, "Epierrage", "Remove of the stones");
		addImpactPhysique(11, "Concassage cailloux", "Crushing of stones");
		addImpactPhysique(11, "Apports de matériaux", "Inputs of materials");
		addImpactPhysique(11, "Prélèvements de matériaux", "Outputs of materials");
		addImpactPhysique(11, "Compaction de la surface", "Surface compaction");
	}

	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet de remplir la liste de description de la proprietes ImpactVegetation	
	public void consImpactVegetation(){			
		addImpactVegetation(11, "Friches et jachères", "Fallow");
		addImpactVegetation(11, "Déboisement", "Deforestation");
		addImpactVegetation(11, "Défrichement", "Clearing");
		addImpactVegetation(11, "Brulis", "Burnt");
		addImpactVegetation(11, "Reboisement", "Reforestation");
	}

	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet de remplir la liste de description de la proprietes ImpactTopo	
	public void consImpactTopo(){			
		// Nine entries, positions 0 to 8, in the order added.
		addImpactTopo(11, "Nivellement", "Leveling");
		addImpactTopo(11, "Buttes", "Buttes");
		addImpactTopo(11, "Fossées", "Ditch");
		addImpactTopo(11, "Billons", "Plough surface");
		addImpactTopo(11, "Planches de culture", "Intensive garden field");
		addImpactTopo(11, "Banquettes", "Bank terraces");
		addImpactTopo(11, "Terasses", "Terraces");
		addImpactTopo(11, "Remblais et déblais", "Embanckment and excavation");
		addImpactTopo(11, "Surface tronquée", "Truncated surface");
	}

	// Titre: #Profil3ActiviteHumaine    
    // Description: cette fonction permet de remplir la liste de description de la proprietes ImpactAmenagement	
	public void consImpactAmenagement(){			
		// Six entries; the last one, at position 5, is the catch-all "Other" choice.
		addImpactAmenagement(11, "Drainage", "Drainage");
		addImpactAmenagement(11, "Sprinkler Irrigation", "Sprinkler irrigation");
		addImpactAmenagement(11, "Drip Irrigation", "Drip irrigation");
		addImpactAmenagement(11, "Irrigation à la planche", "Flood irrigation");
		addImpactAmenagement(11, "Polderisation", "Polderisation");
		addImpactAmenagement(11, "Autres", "Other");		
	}	

	
	// ----------------------------------
	// Getters
	// ----------------------------------	
	public List<Description> getDescListImpactContaminationOrigine() {
		// Returns the list itself, not a copy, so changes made by the caller show up in this
		// object; it is null before initialisation.
		return descListImpactContaminationOrigine;
	}

	public List<Description> getDescListImpactContaminationSurface() {
		return descListImpactContaminationSurface;
	}

	public List<Description> getDescListImpactContaminationConsequence() {
		return descListImpactContaminationConsequence;
	}

	public List<Description> getDescListImpactContaminationDetection() {
		return descListImpactContaminationDetection;
	}

	/**
	 * Like the other getters, this exposes the inner list directly and may return null.
	 */
	public List<Description> getDescListTypeImpactHumain() {
		return descListTypeImpactHumain;
	}

	public List<Description> getDescListImpactPhysique() {
		return descListImpactPhysique;
	}

	public List<Description> getDescListImpactVegetation() {
		return descListImpactVegetation;
	}

	public List<Description> getDescListImpactTopo() {
		return descListImpactTopo;
	}

	public List<Description> getDescListImpactAmenagement() {
		return descListImpactAmenagement;
	}
}
