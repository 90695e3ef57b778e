package org.talrilio.descpedo.xml;

import java.io.IOException;

import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.GeoLoc;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.utils.Calendrier;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Classe parent de la gestion des mission, points ...
 * va etre automatiquement appelée par les méthodes XMLReader
 * dans le cadre d'un transform
 *
 */
public abstract class DataWeb2XML implements XMLReader {

	protected String nsu = "";
	protected Attributes attsVide = new AttributesImpl();
	protected AttributesImpl atts = null;
	/**
	 * Each INDENTn begins with a newline followed by n levels of four spaces, so passing it as
	 * indent also breaks the line.
	 */
	protected final String INDENT = "    ";
	protected final String INDENT1 = "\n" + INDENT;
	protected final String INDENT2 = INDENT1+INDENT;
	protected final String INDENT3 = INDENT2+INDENT;
	protected final String INDENT4 = INDENT3+INDENT;
	protected final String INDENT5 = INDENT4+INDENT;
	protected final String INDENT6 = INDENT5+INDENT;
	protected final String INDENT7 = INDENT6+INDENT;

	protected ContentHandler handler;
	protected Calendrier calJour;

	/**
	 * Permet l'écriture d'un noeud complet <balise>valeur</balise>
	 * @param balise la balise à écrire
	 * @param sVal la chaine contenant la valeur
	 * @param indent l'indentation placée avant l'ouverture de balise
	 * @param att , les attributs de la balise
	 * @throws SAXException
	 */
	protected void ecrireBalise(String balise, String sVal, String indent, Attributes att) throws SAXException {
		char[] text;
		int startIndex = 0;
		// sVal must not be null here; the three-argument overload turns null into an empty string
		// first.
		int textLength = sVal.length();

		// Indentation is sent as ignorable whitespace so the serializer writes it without it
		// becoming element content.
		handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
		handler.startElement(nsu, balise, balise, att);
		text = sVal.toCharArray();
		handler.characters(text, startIndex, textLength);
		handler.endElement(nsu, balise, balise);

	}

	/**
	 * Permet l'écriture d'un noeud complet <balise>valeur</balise> sans attribut
	 * @param balise la balise à écrire
	 * @param sVal la chaine contenant la valeur
	 * @param indent l'indentation placée avant l'ouverture de balise
	 * @throws SAXException
	 */
	protected void ecrireBalise(String balise, String sVal, String indent) throws SAXException {
		// Null values are written as an empty element, not skipped, so the tag is always present.
		if (sVal == null)
			sVal = "";
		ecrireBalise(balise, sVal, indent, attsVide);
	}

	/**
	 * Ecriture du contenu d'un XML web, à redéfinir dans les classes filles
	 * GereMission => ecriture du contenu des missions
	 * ...
	 * @throws SAXException
	 */
	@Override
	public void parse(InputSource arg0) throws IOException, SAXException {
	}

	/**
	 * Ecriture du noeud XML pour une personne <balise>Personne</balise>
	 * Méthode appelée dans la partie ecriture de parse
	 * @param p la personne
	 * @param baliseConteneur la balise conteneur, aussi préfixe des balises filles
	 * @param indent l'indentation placée avant l'ouverture de balise
	 * @param isEng noms de balises en anglais
	 * @throws SAXException
	 */
	protected void ecrirePersonnel(Personnel p, String baliseConteneur, String indent, boolean isEng) throws SAXException {
		// A null person writes nothing, not even the container element.
		if (p != null) {
			handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
			handler.startElement(nsu, baliseConteneur, baliseConteneur, attsVide);
			// The English and French layouts use different suffixes and order first and last name
			// differently.
			if(isEng){
				ecrireBalise(baliseConteneur+"_first_name", p.getPrenom(), indent + INDENT);
				ecrireBalise(baliseConteneur+"_last_name", p.getNom(), indent + INDENT);
				ecrireBalise(baliseConteneur+"_email", p.getEmail(), indent + INDENT);		
			}else{
				ecrireBalise(baliseConteneur+"_nom", p.getNom(), indent + INDENT);
				ecrireBalise(baliseConteneur+"_prenom", p.getPrenom(), indent + INDENT);
				ecrireBalise(baliseConteneur+"_mel", p.getEmail(), indent + INDENT);
			}
			handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
			handler.endElement(nsu, baliseConteneur, baliseConteneur);
		}
	}

	/**
	 * Ecriture du noeud de géolocalisation en tenant compte de la baliseConteneur
	 * lors de l'appel de la méthode
	 * @param baliseConteneur la balise englobante
	 * @exception SAXException
	 */
	protected void ecrireGeoloc(String baliseConteneur, GeoLoc geoloc, String indent, boolean isEng) throws SAXException {

		// Index 0 is latitude and index 1 is longitude, as used below.
		double[] latlon = geoloc.getLatLonPoint();

		handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
		handler.startElement(nsu, baliseConteneur, baliseConteneur, attsVide);

		// Fixed decimals with a point separator whatever the locale; for example 45.5 becomes
		// "45.500000000" even where the locale uses a comma.
		String lat = String.format("%.9f", latlon[0]).replace(',', '.');
		String lon = String.format("%.9f", latlon[1]).replace(',', '.');
		String alt = String.format("%.9f", geoloc.getAltitude()).replace(',', '.');
		String prec = String.format("%.2f", geoloc.getPrecision()).replace(',', '.');
		// geoloc and its acquisition date must not be null; there is no guard here.
		String datacq = geoloc.getDateAcq().toString(RootParams.getFormatXMLDate());
		String acqgps = geoloc.getContourType().toString();

		ecrireBalise("latitude", lat, indent + INDENT);
		ecrireBalise("longitude", lon, indent + INDENT);
		ecrireBalise("altitude", alt, indent + INDENT);
		if(isEng){
			ecrireBalise("accuracy", prec, indent + INDENT);
			ecrireBalise("acquisition_date", datacq, indent + INDENT);
			ecrireBalise("acquisition_type", acqgps, indent + INDENT);
		}else{
			ecrireBalise("precision_gps", prec, indent + INDENT);
			ecrireBalise("date_acq", datacq, indent + INDENT);
			ecrireBalise("acq_gps_type", acqgps, indent + INDENT);
		}
		handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
		handler.endElement(nsu, baliseConteneur, baliseConteneur);

	}

	@Override
	public void setContentHandler(ContentHandler handler) {
		this.handler = handler;

	}

	@Override
	public ContentHandler getContentHandler() {
		return this.handler;
	}

	@Override
	public void setErrorHandler(ErrorHandler handler) {

	}

	@Override
	public DTDHandler getDTDHandler() {
		return null;
	}

	@Override
	public ErrorHandler getErrorHandler() {
		return null;
	}

	@Override
	public EntityResolver getEntityResolver() {
		return null;
	}

	@Override
	public void setEntityResolver(EntityResolver arg0) {

	}

	@Override
	public void setDTDHandler(DTDHandler arg0) {

	}

	@Override
	public void parse(String arg0) throws IOException, SAXException {

	}

	@Override
	public Object getProperty(String arg0) {
		return null;
	}

	@Override
	public void setProperty(String arg0, Object arg1) {

	}

	@Override
	public void setFeature(String arg0, boolean arg1) {

	}

	@Override
	public boolean getFeature(String arg0) {
		return false;
	}


}
