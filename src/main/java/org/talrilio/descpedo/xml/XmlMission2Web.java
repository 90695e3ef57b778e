/*
 * SAX handler that rebuilds one Mission from a mission XML file, plus static helpers that parse
 * each file of the mission directory or one named file. Text from characters() collects in
 * sbCarsLus; each endElement trims it, stores it in the field chosen by the element name, then
 * empties it. Start tags of responsable_mission and participant_talrilio set flags that send the
 * following end tags to procInUnRespMission or procInUnParticipanMission until the matching
 * closing tag. After parse returns, getMissionSedimentoWeb turns the collected fields into a
 * Mission, or into an error Mission if the parser reported any problem.
 */
package org.talrilio.descpedo.xml;

import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.mission.Projet;
import org.talrilio.descpedo.utils.Calendrier;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Recupere les eléments d'une mission stockée en XML
 **/
public class XmlMission2Web extends DefaultHandler {
	private static final int NB_MAX_LACS = 10;	
	/**
	 * Boxed, so it stays null when no top-level id element is read.
	 */
	private Long bddId;
	private String nomMission;
	private String codeMission; /*code-identifiant-defini-par-l-utilisateur*/
	private String descriptionTitre;
	/**
	 * Primitive, so it stays 0 when projet_id is absent, and getMissionSedimentoWeb then looks up
	 * project 0.
	 */
	private long projId;
	private Calendrier dateMaj, dateDebut, dateFin;
	private String nomProjet;
	/**
	 * Created once in the constructor and filled by participants_desc_texte and
	 * participants_path_audio_file, then handed to the Mission.
	 */
	private DescAudioTexte participants;
	
	
	private boolean inGeoloc;
	private boolean inUnTransect;
	private double latCour, lonCour;
	/**
	 * True between the start and end tags of one person element; while either is set, endElement
	 * ignores top-level names such as id or nom.
	 */
	private boolean inUnRespMission, inUnParticipantMission;
	private Personnel respMissionCour, partMissionCour;
	/**
	 * Allocated in startDocument, so it is still null if getMissionSedimentoWeb runs before any
	 * parse; the null check below covers that.
	 */
	private List<Personnel> lParticipantsTalrilio;
	
	private int ilacCour;
	private String codesLacs[];
	
	
	
	/**
	 * StringBuffer contenant les caractères lus.
	 */
	private StringBuffer sbCarsLus = null;
	
	// positionne si une erreur tres grave survient...
	private boolean bigPB = false;
	
	
	public XmlMission2Web() {
		super();
		inUnRespMission = inUnParticipantMission = false;
		respMissionCour = null;
		ilacCour = -1;
		participants = new DescAudioTexte();
	}
	
	/**
	 * Retour de la mission créée par le parser
	 */
	public Mission getMissionSedimentoWeb(){
		Mission mweb;
		// bigPB is set by warning, error and fatalError alike, so even a mere warning yields a
		// Mission with id -1000 instead of the parsed fields.
		if (bigPB) {
			mweb = new Mission(-1000, "Erreur parsing fichier dans XmlMission2Web()");
		} else {
			Projet projet = Projet.getProjetById(projId);
			Personnel[] partTmp = null;
			
			// Each participant read from XML carries only nom, prenom and email, and is replaced
			// by the result of the lookup by name; partTmp stays null when no participant_talrilio
			// was read.
			if (lParticipantsTalrilio != null && lParticipantsTalrilio.size() > 0) {
				partTmp = new Personnel[lParticipantsTalrilio.size()];
				partTmp = lParticipantsTalrilio.toArray(partTmp);
				// récupère les personnels
				for (int i=0 ; i<partTmp.length ; i++) {
					partTmp[i] = Personnel.getPersonnelByNomPrenom(partTmp[i]);
				}				
			}
			// et récupère le resp. si existe déjà
			respMissionCour  = Personnel.getPersonnelByNomPrenom(respMissionCour);
			
			mweb = new Mission(nomMission, projet, dateDebut, dateFin, respMissionCour, partTmp, participants);
			
			// Id and update date are applied after construction; dateMaj is null when date_maj was
			// absent or failed to parse.
			mweb.setBddId(bddId);
			mweb.setDateMaj(dateMaj);
		}
		return mweb;
	}
	
	// ***** Callbacks ******
	@Override
	public void startDocument()
	{
		// The participant list is recreated per document, so a handler reused for another parse
		// starts with no participants; scalar fields keep their old values.
		sbCarsLus = new StringBuffer();
		codesLacs = new String[NB_MAX_LACS];
		lParticipantsTalrilio = new ArrayList<Personnel>();
	} // fin startDocument
	
	@Override
	public void endDocument()
	{
		if (bigPB) {
			Log.i("XmlMission2Web", "Fin XmlMission2Web : ATTENTION : Des erreurs ont ete signalees... Fichiers resultat incorrect");
		}
	}// fin endDocument
	
	@Override
    public void startElement(String namespace, String localName, String qname, Attributes attr) 
	throws SAXException {	
		
		// Only these two tags need start handling: each creates the Personnel that its child end
		// tags then fill.
		if(localName.equalsIgnoreCase("responsable_mission")){
			inUnRespMission = true;
			respMissionCour = new Personnel();
		} else if(localName.equalsIgnoreCase("participant_talrilio")){
			inUnParticipantMission = true;
			partMissionCour = new Personnel();
		}
	} // fin startElement
	
	private void procInUnRespMission(String localName){
		if(localName.equalsIgnoreCase("responsable_mission")){
			inUnRespMission = false;
		} else 	if(localName.equalsIgnoreCase("responsable_mission_nom")){
			respMissionCour.setNom( new String(sbCarsLus));				
		} else 	if(localName.equalsIgnoreCase("responsable_mission_prenom")){
			respMissionCour.setPrenom( new String(sbCarsLus));				
		} else 	if(localName.equalsIgnoreCase("responsable_mission_mel")){
			respMissionCour.setEmail( new String(sbCarsLus));				
		}	
	}
	
	private void procInUnParticipanMission(String localName){
		if(localName.equalsIgnoreCase("participant_talrilio")){
			inUnParticipantMission = false;
			// The participant joins the list only on its closing tag, after its nom, prenom and
			// mel children have been set.
			lParticipantsTalrilio.add(partMissionCour);
		} else 	if(localName.equalsIgnoreCase("participant_talrilio_nom")){
			partMissionCour.setNom( new String(sbCarsLus));				
		} else 	if(localName.equalsIgnoreCase("participant_talrilio_prenom")){
			partMissionCour.setPrenom( new String(sbCarsLus));				
		} else 	if(localName.equalsIgnoreCase("participant_talrilio_mel")){
			partMissionCour.setEmail( new String(sbCarsLus));				
		}	
	}

	private void procInGeoloc(String localName){
		if( localName.equalsIgnoreCase("latitude")){  
			latCour = Double.valueOf(new String(sbCarsLus));	
		} else if( localName.equalsIgnoreCase("longitude")){  
			lonCour = Double.valueOf(new String(sbCarsLus));		
		}
	}
	
	
	@Override
    public void endElement(String nameSpaceURI, String localName, String rawName)
    throws SAXException {
		
		// Trimming strips the indentation and line breaks that characters() also gathers, e.g. "\n
		// Dupont  " becomes "Dupont".
		sbCarsLus = new StringBuffer(sbCarsLus.toString().trim());
		// The person flags are tested first so their child elements never reach the generic id or
		// nom branches below.
		if (inUnRespMission) {
			procInUnRespMission(localName);
		} else if (inUnParticipantMission) {
			procInUnParticipanMission(localName);
		} else if (localName.equalsIgnoreCase("id")) {
			// Long.valueOf throws NumberFormatException on a non-numeric id; it is not caught
			// here, so it ends the parse and the static helpers log the file and skip it.
			bddId = Long.valueOf(new String(sbCarsLus));	
		}  else if (localName.equalsIgnoreCase("nom")) {
			nomMission = new String(sbCarsLus);			
		}  else if (localName.equalsIgnoreCase("codeSite")) {
			codeMission = new String(sbCarsLus);			
		}  else if (localName.equalsIgnoreCase("participants_desc_texte")) {
			participants.setDesc(new String(sbCarsLus));			
		}  else if (localName.equalsIgnoreCase("participants_path_audio_file")) {
			participants.setPath(new String(sbCarsLus));			
		}  else if (localName.equalsIgnoreCase("description")) {
			descriptionTitre = new String(sbCarsLus);			
		}  else if (localName.equalsIgnoreCase("projet_id")) {
			projId = Long.parseLong(new String(sbCarsLus));			
		}  else if (localName.equalsIgnoreCase("projet")) {
			nomProjet = new String(sbCarsLus);			
		}  else if (localName.equalsIgnoreCase("date_maj")) {
			// A date Calendrier cannot read with the XML date format is only printed; the field
			// keeps its previous value, null on a fresh handler.
			try{
				dateMaj = new Calendrier(new String(sbCarsLus), RootParams.getFormatXMLDate());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}  else if (localName.equalsIgnoreCase("date_debut")) {
			try{
				dateDebut = new Calendrier(new String(sbCarsLus), RootParams.getFormatXMLDate());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}  else if (localName.equalsIgnoreCase("date_fin")) {
			try{
				dateFin = new Calendrier(new String(sbCarsLus), RootParams.getFormatXMLDate());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}  // les carac lus deviennent vides...
		// Emptying after every end tag keeps one element's text out of the next; whitespace
		// between tags still lands in the next value and is removed by the trim above.
		sbCarsLus = new StringBuffer();
	} //fin endElement

	@Override
    public void characters(char[] ch, int start, int len)
    throws SAXException
    {
    	// Each chunk is appended as is; the whole value is trimmed once in endElement.
    	String s = new String(ch, start, len);
    	if (sbCarsLus == null) sbCarsLus = new StringBuffer();		        
    	sbCarsLus.append(s);
    }
    
    /**
	 * Warning.
	 **/
	@Override
	public void warning(SAXParseException e)
			throws SAXException {
		// Not rethrowing lets parsing go on; setting bigPB is what makes getMissionSedimentoWeb
		// return the error Mission.
		bigPB = true;		
		Log.i("XmlMissSedimen2Web", "XmlMission2Web... : Avertissement : " + e);
	}
	
	/**
	 * Error.
	 **/
	@Override
	public void error(SAXParseException e)
			throws SAXException {
		bigPB = true;
		Log.i("XmlMissSedimen2Web", "XmlMission2Web... : Erreur non fatale : " + e);
	}
	
	/**
	 * Fatal error.
	 **/
	@Override
	public void fatalError(SAXParseException e)
			throws SAXException {
		bigPB = true;
		Log.i("XmlMissSedimen2Web", "XmlMission2Web... : Erreur fatale : " + e);
	}	
	
	/**
	 * 
	 * @param filtre : null si pas de contraintes sur la recherche
	 * @return tableau de missions répondant au critère, =null si aucun fichier trouve ou repertoire absent
	 */
	private static Mission[] getMissionsSedimentoByFilter(FilenameFilter filtre) {
		// Stays null on both early exits, so callers get null, not an empty array, when no file
		// matches or the directory is absent.
		Mission[] missions = null;
		List<Mission> lres = new ArrayList<Mission>();
		File[] listeF;
		try {
			File f = new File(RootParams.getUNITROOTMissionDir());
			// listFiles returns null when the path is not a readable directory; listeF.length then
			// throws the NullPointerException caught below.
			listeF = f.listFiles(filtre);
			if (listeF.length <= 0) {
				return missions;
			}
			for (int i = 0; i < listeF.length; i++) {
				File fileXML = listeF[i];

				// A fresh handler per file keeps one file's fields and participant list out of the
				// next mission.
				XmlMission2Web handler = new XmlMission2Web();
				SAXParserFactory factory = SAXParserFactory.newInstance();
				factory.setNamespaceAware(true);

				try {
					// Parse the input
					SAXParser saxParser = factory.newSAXParser();
					saxParser.parse(fileXML, handler);
					lres.add(handler.getMissionSedimentoWeb());
				} catch (Throwable t) {
					t.printStackTrace();
					Log.i("XmlMissSedimen2Web", "erreur parsing " + fileXML.getAbsolutePath());
				}
			}
		} catch (NullPointerException e) {
			Log.i("XmlMissSedimen2Web", RootParams.getUNITROOTMissionDir() + " est nulle");
			return missions;
		}
		Mission[] tres = new Mission[lres.size()];
		missions = lres.toArray(tres);
			
		return missions;
		
	}
	
	/**
	 * Returns a one-element array on success and an empty array, not null, when the file fails to
	 * parse.
	 */
	private static Mission[] getMissionsSedimentoByFileName(String filename) {		
		List<Mission> lres = new ArrayList<Mission>();
		File fileXML = new File(filename);
		
		XmlMission2Web handler = new XmlMission2Web();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
				
		try{
			// Parse the input
			SAXParser saxParser = factory.newSAXParser();		
			saxParser.parse(fileXML, handler);
			lres.add(handler.getMissionSedimentoWeb());
		} catch (Throwable t){
			t.printStackTrace();
			Log.i("XmlMissSedimen2Web", "erreur parsing " + fileXML.getAbsolutePath());	
		}
		
		Mission[] tres = new Mission[lres.size()];
		return lres.toArray(tres);			
	}
}
