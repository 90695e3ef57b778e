/*
 * SAX handler that rebuilds one Personnel from its XML file: characters() gathers text into
 * sbCarsLus, and each endElement trims it, stores it in the field named by the element, then
 * empties the buffer. After parse, getPersonnelWeb builds the Personnel from those fields, or
 * returns null if the parser reported any warning or error.
 */
package org.talrilio.descpedo.xml;

import android.util.Log;

import org.talrilio.descpedo.mission.Personnel;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * S'occupe de ré-hydrater une instance de personnel à partir du fichier xml correspondant
 *
 */
public class XmlPersonnel2Web extends DefaultHandler {
	private Long bddId;
	private String nom, prenom;
	private String orcid;
	private String tel;
	private String mel;
	private String laboratoire;
	private String equipe;
	private String renseignements;
	private String passwd;
	
	
	/**
	 * Set at the first photo_description start tag and cleared nowhere, so from then on each end
	 * tag, the photo's children included, stores nothing; personal fields must precede it in the
	 * file.
	 */
	private boolean inUnePhotoDesc;
	
	
	/**
	 * StringBuffer contenant les caractères lus.
	 */
	private StringBuffer sbCarsLus;
	
	// positionne si une erreur tres grave survient...
	private boolean bigPB;
	
	
	
	public XmlPersonnel2Web() {
		super();
		sbCarsLus = null;
		bigPB = false;
	}
	
	// ***** Callbacks ******

	@Override
	public void startDocument() {
		sbCarsLus = new StringBuffer();
	}
	
	/**
	 * 
	 * @return null si erreur ...
	 */
	public Personnel getPersonnelWeb(){
		Personnel pweb;
		// Any warning, error or fatal error sets bigPB, and the caller gets null rather than a
		// partly filled Personnel.
		if (bigPB) {
			pweb = null;
		} else {			
			// Fields whose element was absent are passed as null; orcid and bddId go through
			// setters after construction.
			pweb = new Personnel(nom, prenom, tel, mel, laboratoire, equipe, renseignements, passwd);
			pweb.setORCID(orcid);
			pweb.setBddId(bddId);
		}
		return pweb;
	}
	
	@Override
	public void endDocument() {
		if (bigPB) {
			Log.i(":XmlPersonnel2Web", "Fin XmlPersonnel2Web : ATTENTION : Des erreurs ont ete signalees... Fichiers resultat incorrect");
		} 
	}
	
	@Override
    public void startElement(String namespace, String localName, String qname, Attributes attr) 
	throws SAXException {
		if (localName.equalsIgnoreCase("photo_description")) {
			inUnePhotoDesc = true;
		} 
	}
	
	@Override
    public void endElement(String nameSpaceURI, String localName, String rawName)
    throws SAXException {
		if (!inUnePhotoDesc) {
			// The trim removes the whitespace between tags that characters() also collects, e.g. "
			// Martin\n" gives "Martin".
			sbCarsLus = new StringBuffer(sbCarsLus.toString().trim());
			if (localName.equalsIgnoreCase("id")) {
				// A non-numeric id throws NumberFormatException out of endElement, which ends the
				// parse.
				bddId = Long.valueOf(new String(sbCarsLus));	
			}  else if (localName.equalsIgnoreCase("nom")) {
				nom = new String(sbCarsLus);			
			}  else if (localName.equalsIgnoreCase("prenom")) {
				prenom = new String(sbCarsLus);			
			}  else if (localName.equalsIgnoreCase("tel")) {
				tel = new String(sbCarsLus);			
			}  else if (localName.equalsIgnoreCase("mel")) {
				mel = new String(sbCarsLus);			
			}  else if (localName.equalsIgnoreCase("laboratoire")) {
				laboratoire = new String(sbCarsLus);			
			}  else if (localName.equalsIgnoreCase("equipe")) {
				equipe = new String(sbCarsLus);			
			} else if (localName.equalsIgnoreCase("renseignements")) {
				renseignements = new String(sbCarsLus);	
			}  else if (localName.equalsIgnoreCase("passwd")) {
				passwd = new String(sbCarsLus);	
			}  else if (localName.equalsIgnoreCase("orcid")) {
				orcid = new String(sbCarsLus);	
			}  
		} // les carac lus deviennent vides...
		// The buffer is emptied even when the photo flag skipped storage, so skipped text never
		// leaks into a later value.
		sbCarsLus = new StringBuffer();
	}	
	
	@Override
    public void characters(char[] ch, int start, int len)
    throws SAXException
    {
    	// Chunks are joined untouched; the whole value is trimmed once in endElement.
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
		// Not rethrowing lets parsing continue; the flag alone decides that getPersonnelWeb
		// returns null.
		bigPB = true;		
		Log.i(":XmlPersonnel2Web", "XmlPersonnel2Web... : Avertissement : " + e);
	}
	
	/**
	 * Error.
	 **/
	@Override
	public void error(SAXParseException e)
			throws SAXException {
		bigPB = true;
		Log.i(":XmlPersonnel2Web", "XmlPersonnel2Web... : Erreur non fatale : " + e);
	}
	
	/**
	 * Fatal error.
	 **/
	@Override
	public void fatalError(SAXParseException e)
			throws SAXException {
		bigPB = true;
		Log.i(":XmlPersonnel2Web", "XmlPersonnel2Web... : Erreur fatale : " + e);
	}	

}
