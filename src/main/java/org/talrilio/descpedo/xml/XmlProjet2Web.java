/*
 * SAX handler that rebuilds one Projet from its XML file. characters() fills sbCarsLus; each
 * endElement trims it, routes it to the field named by the element and empties it. Start tags of
 * responsable_projet and motcle set flags that send the following end tags to procInUnRespProjet
 * or procInUnMotCle, which collect project leaders into lrespProjet and join keywords into
 * motcles. After parse, getProjetWeb builds the Projet, or returns null when the parser reported a
 * problem.
 */
package org.talrilio.descpedo.xml;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.mission.Projet;
import org.talrilio.descpedo.utils.Calendrier;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * S'occupe de ré-hydrater une instance de projet à partir du fichier xml correspondant
 */
public class XmlProjet2Web extends DefaultHandler {
	/**
	 * Boxed, so it stays null when no top-level id element is read.
	 */
	private Long bddId;
	private String nomProjet;
	private Calendrier dateMaj, dateDebut, dateFin;
	private String description;
	private List<Personnel> lrespProjet;
	private String motcles;	
	
	
	private boolean inUnRespProjet;
	private Personnel respProjetCour;
	
	/**
	 * StringBuffer contenant les caractères lus.
	 */
	private StringBuffer sbCarsLus = null;
	
	// positionne si une erreur tres grave survient...
	private boolean bigPB = false;
	
	// si dans un suivi, un motcle ou un fichier de description
	private boolean inUnSuivi = false, inUnMotCle = false, inUnFichierDesc = false;
	
	public XmlProjet2Web() {
		super();
		sbCarsLus = null;
		bigPB = false;
	}
	
	public Projet getProjetWeb(){
		Projet pweb;
		// Any warning or error from the parser sets bigPB, so the caller receives null instead of
		// a partial project.
		if (bigPB) {
			pweb = null;
		} else {
			Personnel[] respProjet = null;
			if (lrespProjet != null && lrespProjet.size() > 0) {
				respProjet = new Personnel[lrespProjet.size()];
				respProjet = lrespProjet.toArray(respProjet);
			}
			// Precondition: date_debut, date_fin and date_maj must all have been read and parsed,
			// since getTimeAsDate is called on each of them.
			pweb = new Projet(nomProjet, dateDebut.getTimeAsDate(), dateFin.getTimeAsDate(), description, motcles, respProjet);
			pweb.setBddId(bddId);
			pweb.setDateMaj(dateMaj.getTimeAsDate());
		}
		return pweb;
	}
	
	// ***** Callbacks ******

	@Override
	public void startDocument() {
		sbCarsLus = new StringBuffer();
		// motcles starts empty so procInUnMotCle can tell the first keyword, which gets no
		// separator, from later ones.
		motcles = "";
		lrespProjet = new ArrayList<Personnel>();
	} // fin startDocument
	
	@Override
	public void endDocument() {
		if (bigPB) {
			Log.i(":XmlProjet2Web", "Fin XmlProjet2Web : ATTENTION : Des erreurs ont ete signalees... Fichiers resultat incorrect");
		} 
	}// fin endDocument
	
	@Override
    public void startElement(String namespace, String localName, String qname, Attributes attr) 
	throws SAXException {
		if(localName.equalsIgnoreCase("responsable_projet")){
			inUnRespProjet = true;
			respProjetCour = new Personnel();
		} else if (localName.equalsIgnoreCase("motcle")) {
			inUnMotCle = true;
		} 
	} // fin startElement
	
	private void procInUnRespProjet(String localName){
		if(localName.equalsIgnoreCase("responsable_projet")){
			inUnRespProjet = false;
			// A leader is added only at its closing tag, with just nom and prenom set; other
			// children of responsable_projet are ignored.
			lrespProjet.add(respProjetCour);
		} else 	if(localName.equalsIgnoreCase("responsable_projet_nom")){
			respProjetCour.setNom( new String(sbCarsLus));				
		} else 	if(localName.equalsIgnoreCase("responsable_projet_prenom")){
			respProjetCour.setPrenom( new String(sbCarsLus));				
		} 	
	}

	private void procInUnMotCle(String localName) {		
		if(localName.equalsIgnoreCase("motcle")){
			inUnMotCle = false;
			// Keywords are joined with ';': motcle elements "sol" then "eau" give "sol;eau". An
			// empty first keyword leaves motcles empty, so the next one is taken without a leading
			// separator.
			if (motcles.equals("")) 
				motcles = new String(sbCarsLus);
			else 
				motcles += ";"+new String(sbCarsLus);
						
		}
	}
	
	
	@Override
    public void endElement(String nameSpaceURI, String localName, String rawName)
    throws SAXException {
		
		// Trimming strips whitespace between tags; the flag tests come first so children of
		// responsable_projet never reach the top-level id or nom branches.
		sbCarsLus = new StringBuffer(sbCarsLus.toString().trim());
		if (inUnRespProjet) {
			procInUnRespProjet(localName);
		} else if (inUnMotCle) {
			procInUnMotCle(localName);
		} else if (localName.equalsIgnoreCase("id")) {
			// A non-numeric id throws NumberFormatException, uncaught here, which ends the parse.
			bddId = Long.valueOf(new String(sbCarsLus));	
		} 
		
		else if (localName.equalsIgnoreCase("nom")) {
			nomProjet = new String(sbCarsLus);			
		} 
		
		else if (localName.equalsIgnoreCase("description")) {
			description = new String(sbCarsLus);			
		}  
		
		else if (localName.equalsIgnoreCase("date_maj")) {
			try{
				// A date that does not match the XML date format is printed and skipped, so the
				// field stays null.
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
		} // les carac lus deviennent vides...
		sbCarsLus = new StringBuffer();
	}	
	
	@Override
    public void characters(char[] ch, int start, int len)
    throws SAXException
    {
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
		bigPB = true;		
		Log.i(":XmlProjet2Web", "XMLProjet2Web... : Avertissement : " + e);
	}
	
	/**
	 * Error.
	 **/
	@Override
	public void error(SAXParseException e)
			throws SAXException {
		bigPB = true;
		Log.i(":XmlProjet2Web", "XMLProjet2Web... : Erreur non fatale : " + e);
	}
	
	/**
	 * Fatal error.
	 **/
	@Override
	public void fatalError(SAXParseException e)
			throws SAXException {
		bigPB = true;
		Log.i(":XmlProjet2Web", "XMLProjet2Web... : Erreur fatale : " + e);
	}	

}
