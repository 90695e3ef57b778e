/*
 * Turns one profile XML document, read by a SAX parser, into a ProfilView that carries a list of
 * HorizonView objects. On entering a block (a profile page, a horizon or one of its pages, a
 * position, an author or an audio/text description), startElement raises that block's flag and
 * creates the object the block fills. characters collects element text, and endElement trims it
 * and passes it to the first handler whose flag is raised, in a fixed order. Horizons are appended
 * in document order and reached through horizCour. Any parser warning or error marks the result
 * unusable, and getProfilWeb, called after parsing, returns the profile or null.
 */
package org.talrilio.descpedo.xml;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.data.GeoLoc;
import org.talrilio.descpedo.data.GeolocModele;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.data.values.Description;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.data.values.ProfilOrganisation;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.utils.Calendrier;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The parse state lives in instance fields. The profile, the horizon list and the text buffer are
 * created in startDocument, so getProfilWeb gives a result only after a parser has driven this
 * handler through a document.
 */
public class XmlProfil2Web extends DefaultHandler {

    /**
     * Log tag shared by every Log.i call in this handler, including the warning, error and
     * end-of-document messages.
     */
    private final static String TAG = "XmlProfil2Web";

    /**
     * Holds the text of the element being read. characters appends to it, and endElement trims it,
     * reads it and then replaces it with an empty buffer, so each leaf value starts empty after
     * the previous end tag. For example, content "\n    12\n" becomes "12" before Integer.parseInt
     * sees it.
     */
    private StringBuffer sbCarsLus = null;

    /**
     * The profile being built. It is created in startDocument and returned by getProfilWeb, and
     * every profile-level handler writes straight into it.
     */
    private ProfilView profilCour;
    /**
     * The author being read between the auteur start and end tags. It is attached to the profile
     * only when the closing auteur tag is handled.
     */
    private Personnel auteurCour;
    /**
     * The position being read inside geoloc. It starts from four -1.0 values, a new Calendrier and
     * GeolocModele.UNDEF, so a child tag that is missing or fails to parse leaves its starting
     * value in place.
     */
    private GeoLoc geolocCour;
    /**
     * Horizons in document order: index i holds the horizon from the (i+1)-th horizon element.
     * This is why every horizon handler can reach the current one with lHorizons.get(horizCour).
     * The list is handed to the profile in getProfilWeb.
     */
    private List<HorizonView> lHorizons;
    /**
     * Photo file names of the current horizon. A new list is made at each horizon start tag and
     * handed to that horizon at its end tag, so one horizon's photos are not mixed into the next.
     */
    private List<String> lHorizonsPhotos;
    /**
     * The description block being read. desc_texte and path_audio_file fill it. The closing
     * desc_audio_texte_* tag stores it on the profile or on the current horizon and replaces it
     * with a new object.
     */
    private DescAudioTexte descAudioTexteCour;
    
    /**
     * startElement sets the block flags and the proc* handlers clear them at the matching end tag.
     * endElement tests them in a fixed order (author, geoloc, description, profile pages 0 to 5,
     * horizon pages 1 to 6, then horizon), so an end tag goes to the first block whose flag is up.
     * bigPB works apart from the others: any warning, error or fatal error sets it, and nothing in
     * the parse clears it.
     */
    private boolean
            bigPB = false,
            inGeoloc = false,
            inAuteur = false,
            inProfil0 = false,
            inProfil1 = false,
            inProfil2 = false,
            inProfil3 = false,
            inProfil4 = false,
            inProfil5 = false,
            inDescAudioTexte = false,
            inHorizon = false,
            /**horizons*/
    			inHorizon1 = false,
    			inHorizon2 = false,
    			inHorizon3 = false,
    			inHorizon4 = false,
    			inHorizon5 = false,
    			inHorizon6 = false;
    
    /**
     * Index in lHorizons of the horizon being read. It is -1 until the first horizon start tag and
     * then grows by one at each. It is not lowered at the horizon end tag, so description blocks
     * that follow still address the last horizon read.
     */
    private int horizCour = -1;
    /**
     * Value of the rot attribute from the latest profil_photo_filename start tag. It is used when
     * that element closes to build its photoProfil entry, and it starts at 0.
     */
    private int rotation = 0;

    /**
     * Returns null when the parser reported any warning, error or fatal error. Otherwise it
     * attaches the horizon list to the profile and returns the profile. Call it only after
     * parsing, since profilCour and lHorizons exist only once startDocument has run.
     */
    public ProfilView getProfilWeb()
    {
        if (bigPB) {
            return null;
        }
        // Horizons are attached here and not during parsing, so the profile receives the whole
        // list that was read, in document order.
        profilCour.setLhorizons(lHorizons);
        return profilCour;
    }

    /**
     * Allocates the text buffer, an empty profile and an empty horizon list for the document about
     * to be read. If the id and mission_id tags appear, their values are later set on this profile
     * through its setters.
     */
    @Override
    public void startDocument() {
        // A fresh buffer means text collected before the document starts is not carried into the
        // first element value.
        sbCarsLus = new StringBuffer();
        profilCour = new ProfilView(0L, 0L);
        lHorizons = new ArrayList<>();

    }

    /**
     * Only logs. When bigPB is set, the message flags the result, and getProfilWeb will return
     * null for this parse.
     */
    @Override
    public void endDocument() {
        if (bigPB) {
            Log.i(TAG, "Fin XmlProfil2Web : ATTENTION : Des erreurs ont ete signalees... Fichiers resultat incorrect");
        }
    }

    /**
     * Entering a block raises its flag and creates the object the block fills. Tags not listed
     * here need no setup and are handled only at their end tag. Names are compared without regard
     * to case, and description blocks are recognised by the desc_audio_texte_ prefix of the
     * lower-cased name, whatever follows it. The text buffer is not touched here.
     */
    @Override
    public void startElement(String namespace, String localName, String qname, Attributes attr) throws SAXException {
        if (localName.equalsIgnoreCase("profil_photo_filename")) {
        	try {    
 				// If the rot attribute is absent, attr.getValue returns null and Integer.parseInt
 				// throws. The exception is printed and rotation keeps whatever value it had
 				// before.
 				rotation = Integer.parseInt(attr.getValue("rot"));
 			} catch (Exception e) {
 				e.printStackTrace();
 			}
        }else if (localName.equalsIgnoreCase("profil_page_0")) {
            // Only the flag is set here. The page's values are written one by one as each child
            // element closes, in procInProfilP0.
            inProfil0 = true;
        } else if (localName.equalsIgnoreCase("profil_page_1")) {
            inProfil1 = true;
        } else if (localName.equalsIgnoreCase("profil_page_2")) {
            inProfil2 = true;
        } else if (localName.equalsIgnoreCase("profil_page_3")) {
            inProfil3 = true;
        } else if (localName.equalsIgnoreCase("profil_page_4")) {
            inProfil4 = true;
        } else if (localName.equalsIgnoreCase("profil_page_5")) {
            inProfil5 = true;
        }else if (localName.equalsIgnoreCase("horizon")) {
        	// inHorizon stays raised while the horizon's pages are read. The page flags take
        	// priority in endElement, and inHorizon picks up the tags between pages and the
        	// closing horizon tag.
        	inHorizon = true;
        	// The index is raised before the insert, so the first horizon lands at index 0 and the
        	// n-th at n-1, which equals the list size at each insert.
        	horizCour++;
        	try {
        		// Integer.parseInt throws when num is absent (getValue gives null) or is not an
        		// integer, and both cases reach the catch below. The profile's database id is read
        		// at this moment, so an id tag placed after the horizons is not carried into them.
        		int numhoriz = Integer.parseInt(attr.getValue("num"));     
 				// Inserting at horizCour appends only while horizCour equals the list size. If the
 				// num attribute is missing or not an integer, the catch below adds the horizon
 				// under its position, so every later horizon still matches its list slot.
 				lHorizons.add(horizCour,new HorizonView(numhoriz,profilCour.getBddId(),""));
 				Log.i(TAG, "#### init horizon N° "+ numhoriz);
        		// A new photo list for this horizon. It is handed to the horizon at the closing
        		// tag in procInHorizon.
        		lHorizonsPhotos = new ArrayList<>();
 			} catch (Exception e) {
 				e.printStackTrace();
 				// Fallback numbering from position. With horizCour at 2, the third horizon, the
 				// horizon is numbered 3.
 				lHorizons.add(horizCour, new HorizonView(horizCour + 1, profilCour.getBddId(), ""));
 				lHorizonsPhotos = new ArrayList<>();
 			}
        	
        }else if (localName.equalsIgnoreCase("horizon_page_1")) {
            inHorizon1 = true;
        } else if (localName.equalsIgnoreCase("horizon_page_2")) {
            inHorizon2 = true;
        } else if (localName.equalsIgnoreCase("horizon_page_3")) {
            inHorizon3 = true;
        } else if (localName.equalsIgnoreCase("horizon_page_4")) {
            inHorizon4 = true;
        } else if (localName.equalsIgnoreCase("horizon_page_5")) {
            inHorizon5 = true;
        } else if (localName.equalsIgnoreCase("horizon_page_6")) {
            inHorizon6 = true;
        } else if (localName.equalsIgnoreCase("geoloc")) {
            inGeoloc = true;
            // A new position for each geoloc block. Nothing reaches the profile until the closing
            // geoloc tag in procInGeoloc.
            geolocCour = new GeoLoc(-1.0, -1.0, -1.0, -1.0, new Calendrier(), GeolocModele.UNDEF);
        } else if (localName.equalsIgnoreCase("auteur")) {
            inAuteur = true;
            // A new author for each auteur block. It is attached at the closing tag in
            // procInAuteur.
            auteurCour = new Personnel();
        } else if (localName.toLowerCase().startsWith("desc_audio_texte_")) {
            inDescAudioTexte = true;
            // Each description block gets its own object here. Text and audio paths read before
            // this start tag therefore do not end up in the new block.
            descAudioTexteCour = new DescAudioTexte();
        }
    }

    /**
     * Handles every end tag. The text is trimmed first. Then the first raised flag, in the order
     * author, geoloc, description, profile pages, horizon pages, horizon, picks the handler. Only
     * when no flag is up are the top-level profile tags checked: id, mission_id, nom_profil,
     * date_prelev and the two photo names. The buffer is emptied at the end whatever branch ran.
     */
    @Override
    public void endElement(String nameSpaceURI, String localName, String rawName) throws SAXException {
        // Trimming here means every handler sees the value without surrounding whitespace. For
        // example, " true " becomes "true", which Boolean.parseBoolean then reads as true.
        sbCarsLus = new StringBuffer(sbCarsLus.toString().trim());
        // The author, geoloc and description blocks are checked before the pages. A description
        // block opened while a page flag is still up is therefore read by procInAudioTexte, not by
        // the page handler.
        if (inAuteur) {
            procInAuteur(localName);
        } else if (inGeoloc) {
            // Only NumberFormatException is caught. A latitude, longitude, altitude or precision
            // that is not a number is printed and skipped, and that coordinate keeps its starting
            // value. The acquisition date catches its own exceptions.
            try {
                procInGeoloc(localName);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (inDescAudioTexte) {
            procInAudioTexte(localName);
        } else if (inProfil0) {
            procInProfilP0(localName);
        } else if (inProfil1) {
            procInProfilP1(localName);
        } else if (inProfil2) {
            procInProfilP2(localName);
        } else if (inProfil3) {
            procInProfilP3(localName);
        } else if (inProfil4) {
            procInProfilP4(localName);
        } else if (inProfil5) {
            procInProfilP5(localName);
        } else if (inHorizon1) {
        	procInHorizonP1(localName);
        } else if (inHorizon2) {
        	procInHorizonP2(localName);
        } else if (inHorizon3) {
        	procInHorizonP3(localName);
        } else if (inHorizon4) {
        	procInHorizonP4(localName);
        } else if (inHorizon5) {
        	procInHorizonP5(localName);
        } else if (inHorizon6) {
        	procInHorizonP6(localName);
        } else if (inHorizon) {
        	procInHorizon(localName);
        }else if (localName.equalsIgnoreCase("id")) {
            try {
                // Long.valueOf throws on empty or non-numeric text. The id then keeps its earlier
                // value and the rest of the document is still read.
                profilCour.setBddId(Long.valueOf(new String(sbCarsLus)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (localName.equalsIgnoreCase("mission_id")) {
            try {
                profilCour.setMissionId(Long.valueOf(new String(sbCarsLus)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (localName.equalsIgnoreCase("nom_profil")) {
            // The name is stored as read after trimming. An empty element gives an empty name.
            profilCour.setNomProfil(new String(sbCarsLus));
        } else if (localName.equalsIgnoreCase("date_prelev")) {
            try {
                // The date text is read with the format from RootParams.getFormatXMLDate. Any
                // exception from Calendrier is printed, and the profile's date is left unchanged.
                profilCour.setDatePrelev(new Calendrier(new String(sbCarsLus), RootParams.getFormatXMLDate()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (localName.equalsIgnoreCase("profil_photo_filename")) {
            // Builds the photo entry with the rot value taken from this element's start tag. Each
            // occurrence appends one photo, so repeated tags give several photos in document
            // order.
            profilCour.getlPhotos().add(new ProfilView.photoProfil(new String(sbCarsLus), rotation));
        } else if (localName.equalsIgnoreCase("profil_environnement_photo_filename")) {
            // Environment photos are kept as bare file names with no rotation, appended in
            // document order.
            profilCour.getlPhotosEnv().add(new String(sbCarsLus));
        } 
        // Text arriving after this end tag starts from an empty buffer. For a parent element, that
        // text is only the whitespace between its children.
        sbCarsLus = new StringBuffer();
    }

	/**
	 * Traitement de l'horizon
	 */
	private void procInHorizon(String localName) {
		// Handles tags read inside a horizon but outside its pages. The closing tag lowers
		// inHorizon and gives the horizon the photo names collected since its start tag.
		if (localName.equalsIgnoreCase("horizon")) {
			inHorizon = false;
			lHorizons.get(horizCour).setlPhotos(lHorizonsPhotos);
		}else if (localName.equalsIgnoreCase("couleur_sur_schema")) {
            try {
            	// A colour that is not an integer is ignored without a trace, and the horizon
            	// keeps its earlier value.
            	lHorizons.get(horizCour).setColorSchema(Integer.parseInt(new String(sbCarsLus)));
			} catch (NumberFormatException e) {
			}
		}else if (localName.equalsIgnoreCase("photo_horizon_filename")) {
			// Photo names are appended in document order. An empty element adds an empty string,
			// because the trimmed text is stored as is.
			lHorizonsPhotos.add(new String(sbCarsLus));
		}
	}
	
	/**
	 * Traitement du profil page 0
	 */
	private void procInProfilP0(String localName) {
		// Fields of profile page 0. Closing profil_page_0 only lowers the flag. Every other tag
		// writes straight into profilCour as it ends, so when a tag is repeated its last value is
		// kept.
		if (localName.equalsIgnoreCase("profil_page_0")) {
            inProfil0 = false;
        }else if (localName.equalsIgnoreCase("zone_geo")) {
            // The zone and its code are stored as raw trimmed text, with no lookup.
            profilCour.setZone(new String(sbCarsLus));
        } else if (localName.equalsIgnoreCase("code_zone")) {
            profilCour.setCodeZone(new String(sbCarsLus));
        } else if (localName.equalsIgnoreCase("num_profil")) {
            try {
                // A number that is not an integer is ignored silently, and the profile keeps its
                // earlier number.
                profilCour.setNumProfil(Integer.parseInt(new String(sbCarsLus)));
            } catch (NumberFormatException e) {
            }
        } else if (localName.equalsIgnoreCase("localisation")) {
            profilCour.setLocalisation(new String(sbCarsLus));
        } else if (localName.equalsIgnoreCase("nature_observation")) {
            // The raw text and a value list from MainActivity are passed to
            // MainActivity.getTabValFrEn, and its result is stored. The same pattern serves every
            // list-backed field in this class.
            profilCour.setNatureObservation(MainActivity.getTabValFrEn(MainActivity.lProfil0NatureObs.getDescListNatureObservation(), new String(sbCarsLus)));
        } else if (localName.equalsIgnoreCase("nature_observation_id")) {
            try {
            	profilCour.setNatureObservationId(Integer.parseInt(new String(sbCarsLus)));
            } catch (NumberFormatException e) {
            	// Unlike the other integer fields, text that is not an integer is replaced by 1
            	// instead of being skipped. An empty tag therefore gives the id 1.
            	profilCour.setNatureObservationId(1);
            }
        } else if (localName.equalsIgnoreCase("element_observe")) {
            // Looked up with the same helper and the observed-element list from MainActivity.
            profilCour.setElementObserve(MainActivity.getTabValFrEn(MainActivity.lProfil0ElementObs.getDescListElementObserve(), new String(sbCarsLus)));
        } else if (localName.equalsIgnoreCase("description_environnement_type") || localName.equalsIgnoreCase("type_description_environnement")) {
            // Two tag spellings feed the same field. valueOf is case sensitive; text that is not
            // exactly a DescriptionEnvironnement constant name keeps the previous value.
            try {
                profilCour.setDescriptionEnvironnement(DescriptionEnvironnement.valueOf(new String(sbCarsLus)));
            } catch (IllegalArgumentException e) {
            }
        } else if (localName.equalsIgnoreCase("is_description_environnement")) {
            // The boolean form of the same field. Only text equal to "true", in any case, gives
            // COMPLETE; anything else, including an empty tag, gives NON. If this tag and a type
            // tag both appear, the one that closes later decides.
            profilCour.setDescriptionEnvironnement(Boolean.parseBoolean(new String(sbCarsLus)) ? DescriptionEnvironnement.COMPLETE : DescriptionEnvironnement.NON);
        }
	}
	
	/**
	 * Traitement du profil page 1
	 */
	private void procInProfilP1(String localName) {
		 // Fields of profile page 1: weather, soil regimes, land use, vegetation cover and water
		 // conditions. Each one is set as its own tag closes.
		 if (localName.equalsIgnoreCase("profil_page_1")) {
	            inProfil1 = false;
	        }else if (localName.equalsIgnoreCase("climat_cond_jour")) {
	            profilCour.setClimatCondJour(MainActivity.getTabValFrEn(MainActivity.lProfil1ClimatCondJour.getDescListCondJour(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("climat_jours_precedents")) {
	            profilCour.setClimatJourPrec(MainActivity.getTabValFrEn(MainActivity.lProfil1ClimatJourPrec.getDescListJourPrec(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("regime_temperature_sol")) {
	            profilCour.setRegimeTemperatureSol(MainActivity.getTabValFrEn(MainActivity.lProfil1RegimeTemperatureSol.getDescListRegimeTemperatureSol(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("regime_humidite_sol")) {
	            profilCour.setRegimeHumiditeSol(MainActivity.getTabValFrEn(MainActivity.lProfil1RegimeHumiditeSol.getDescListRegimeHumiditeSol(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("etage_bioclimatique")) {
	            profilCour.setEtageBio(MainActivity.getTabValFrEn(MainActivity.lProfil1EtageBioclim.getDescriptionList(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("occupation_sol")) {
	            // Fields that take several values go through getTabMultiValFrEn instead of
	            // getTabValFrEn, with the matching list from MainActivity.
	            profilCour.setOccupSol(MainActivity.getTabMultiValFrEn(MainActivity.lProfil1OccupationSol.getDescriptionList(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_culture")) {
	            // Boolean fields read true only for the text true, in any case. Any other text,
	            // including an empty element, gives false.
	            profilCour.setCulture(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_pature")) {
	            profilCour.setPature(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_fauche")) {
	            profilCour.setFauche(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_foret")) {
	            profilCour.setForet(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_exploitation_sylvicole_recente")) {
	            profilCour.setExploitSylvicole(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_description_vegetation")) {
	            profilCour.setDescVegetation(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("pcent_recouvrement_strate_arbo")) {
	            try {
	                // Cover percentages are stored as parsed, with no range check here. Text such
	                // as 12.5 makes Integer.parseInt throw; the exception is printed and the field
	                // is left unchanged.
	                profilCour.setPcentRecouvrStrateArbo(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("pcent_recouvrement_strate_arbust")) {
	            try {
	                profilCour.setPcentRecouvrStrateArbust(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("pcent_recouvrement_strate_sous_arbust")) {
	            try {
	                profilCour.setPcentRecouvrStrateSousArbust(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("pcent_recouvrement_strate_herbacee")) {
	            try {
	                profilCour.setPcentRecouvrStrateHerbe(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("pcent_recouvrement_strate_muscinale")) {
	            try {
	                profilCour.setPcentRecouvrStrateMusc(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("regime_hydrique")) {
	            // Page 1 also reads the water-regime tags. Their lookup lists come from
	            // MainActivity fields named for page 3.
	            profilCour.setRegimeHydrique(MainActivity.getTabValFrEn(MainActivity.lProfil3HydroRegHydrique.getDescListRegHydrique(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_exces_eau")) {
	        	profilCour.setExcesEau(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("type_exces_eau")) {
	            profilCour.setTypeExcesEau(MainActivity.getTabValFrEn(MainActivity.lProfil3HydroExcesEau.getDescListExcesEau(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("origine_exces_eau")) {
	            profilCour.setOrigineExcesEau(MainActivity.getTabValFrEn(MainActivity.lProfil3HydroOrigineExcesEau.getDescListOrgExcesEau(), new String(sbCarsLus)));
	        }
	}
	
	/**
	 * Traitement du profil page 2
	 */
	private void procInProfilP2(String localName) {
		 // Fields of profile page 2: parent material, its class, sub-class, dominant rock and
		 // layer nature, plus soil age and second-material depth.
		 if (localName.equalsIgnoreCase("profil_page_2")) {
	            inProfil2 = false;
	        }else if (localName.equalsIgnoreCase("organisation_profil")) {
	            try {
	                // ProfilOrganisation.valueOf needs the exact constant name, case included. Any
	                // other text throws; the exception is printed and the organisation stays
	                // unchanged.
	                profilCour.setOrganisation(ProfilOrganisation.valueOf(new String(sbCarsLus)));
	            } catch (Exception e) {
	            	 e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("classe_materiaux")) {
	            // A single class list serves the class lookup.
	            profilCour.setClasseMat(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxClasseMat.getDescListClasseMat(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("sous_classe_materiaux")) {
	        	// A new list joins the five sub-class lists in the order shown, so one lookup
	        	// covers any sub-class whatever class was chosen. It is rebuilt each time the tag
	        	// closes.
	        	List<Description> ldescscm=new ArrayList<>();
	        	 ldescscm.addAll(MainActivity.lProfil2MateriauxClasseMat09i.getDescListClasseMat09i());
	        	 ldescscm.addAll(MainActivity.lProfil2MateriauxClasseMat13m.getDescListClasseMat13m());
	        	 ldescscm.addAll(MainActivity.lProfil2MateriauxClasseMat19s.getDescListClasseMat19s());
	        	 ldescscm.addAll(MainActivity.lProfil2MateriauxClasseMat21u.getDescListClasseMat21u());
	        	 ldescscm.addAll(MainActivity.lProfil2MateriauxClasseMat26z.getDescListClasseMat26z());
	            profilCour.setSousClasseMat(MainActivity.getTabValFrEn(ldescscm,  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("roche_dominante")) {
	        	// The same approach with nineteen dominant-rock lists, joined in a fixed order
	        	// into one lookup list. It is rebuilt on each occurrence.
	        	List<Description> ldescrd=new ArrayList<>();
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante09i01a.getDescListRocheDominante09i01a());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante09i02b.getDescListRocheDominante09i02b());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante09i09i.getDescListRocheDominante09i09i());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante09i16p.getDescListRocheDominante09i16p());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante09i21u.getDescListRocheDominante09i21u());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante13m01a.getDescListRocheDominante13m01a());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante13m02b.getDescListRocheDominante13m02b());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante13m03c.getDescListRocheDominante13m03c());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante13m21u.getDescListRocheDominante13m21u());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante19s03c.getDescListRocheDominante19s03c());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante19s05e.getDescListRocheDominante19s05e());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante19s15o.getDescListRocheDominante19s15o());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante21u03c.getDescListRocheDominante21u03c());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante21u05e.getDescListRocheDominante21u05e());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante21u06f.getDescListRocheDominante21u06f());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante21u07g.getDescListRocheDominante21u07g());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante21u11k.getDescListRocheDominante21u11k());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante21u12l.getDescListRocheDominante21u12l());
	        	 ldescrd.addAll(MainActivity.lProfil2MateriauxRocheDominante21u13m.getDescListRocheDominante21u13m());
	            profilCour.setRocheDominante(MainActivity.getTabValFrEn(ldescrd, new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("formation_superficielle")) {
	            // balise ignoree
	        }else if (localName.equalsIgnoreCase("nature_substrat_code_rp") || localName.equalsIgnoreCase("nature_couche")) {
	            // Two tag names feed the same field. If both appear, the one that closes later
	            // wins.
	            profilCour.setNatCouche(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxNatCouche.getDescListNatCouche(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("age_sol")) {
	            profilCour.setAgeSol(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxAgeSol.getDescListAgeSol(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("profondeur_deuxieme_materiaux")) {
	            try {
	                // Float.parseFloat accepts a decimal point, not a comma. "1.5" is read, while
	                // "1,5" throws; the exception is printed and the depth is left unchanged.
	                profilCour.setProfBilitique(Float.parseFloat(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        }
	}
	
	/**
	 * Traitement du profil page 3
	 */
	private void procInProfilP3(String localName) {
		 // Fields of profile page 3: slope, geomorphology, human impacts and contamination. All of
		 // them are written to profilCour as each tag closes.
		 if (localName.equalsIgnoreCase("profil_page_3")) {
	            inProfil3 = false;
	        }else if (localName.equalsIgnoreCase("pcent_pente")) {
	            try {
	                // The slope percentage must be an integer. Text like "7.5" is printed as an
	                // error and skipped.
	                profilCour.setPcentPente(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("orientation_pente")) {
	            profilCour.setOrientationPente(MainActivity.getTabValFrEn(MainActivity.lProfil3GeomorphoOrientPente.getDescListOrientationPente(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("situation_versant")) {
	            profilCour.setSituationVersant(MainActivity.getTabValFrEn(MainActivity.lProfil3GeomorphoSituVersant.getDescListSituationVersant(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("forme_morpho")) {
	            profilCour.setFormeMorpho(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3GeomorphoFormeMorpho.getDescListFormeMorpho(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("situations_morpho_particulieres")) {
	            profilCour.setSituationMorphoParticuliere(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3GeomorphoFormeMorphoParticuliere.getDescListFormeMorphoParticuliere(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_activites_humaines_impactantes")) {
	            // Only the text true, in any case, sets the human-impact flag. Other text clears
	            // it.
	            profilCour.setActiviteHumaineImpactante(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("types_impacts_humains")) {
	        	profilCour.setTypeImpactHumain(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3TypeImpactHumain.getDescListTypeImpactHumain(),  new String(sbCarsLus)));
	        	// The same lookup result is passed to the second setter as well.
	        	profilCour.setTypeImpactHumainId(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3TypeImpactHumain.getDescListTypeImpactHumain(),  new String(sbCarsLus)));
	           
	        } else if (localName.equalsIgnoreCase("origine_contamination")) {
	            // Each contamination field has its own lookup list from MainActivity, and each
	            // takes a single value.
	            profilCour.setContaminationOrigine(MainActivity.getTabValFrEn(MainActivity.lProfil3ImpactContaminationOrigine.getDescListImpactContaminationOrigine(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("surface_contaminee")) {
	            profilCour.setContaminationSurface(MainActivity.getTabValFrEn(MainActivity.lProfil3ImpactContaminationSurface.getDescListImpactContaminationSurface(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("consequences_contamination")) {
	            profilCour.setContaminationConsequence(MainActivity.getTabValFrEn(MainActivity.lProfil3ImpactContaminationConsequence.getDescListImpactContaminationConsequence(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("detection_contamination")) {
	            profilCour.setContaminationDetection(MainActivity.getTabValFrEn(MainActivity.lProfil3ImpactContaminationDetection.getDescListImpactContaminationDetection(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("impacts_physiques")) {
	        	  profilCour.setImpactPhysique(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3ImpactPhysique.getDescListImpactPhysique(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("impacts_sur_vegetation")) {
	        	profilCour.setImpactVegetation(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3ImpactVegetation.getDescListImpactVegetation(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("impacts_topo")) {
	        	profilCour.setImpactTopo(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3ImpactTopo.getDescListImpactTopo(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("amenagements_agricoles")) {
	        	profilCour.setImpactAmenagement(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3ImpactAmenagement.getDescListImpactAmenagement(),  new String(sbCarsLus)));
	        }
	}
	
	/**
	 * Traitement du profil page 4
	 */
	private void procInProfilP4(String localName) {
		 // Fields of profile page 4: surface stones and bare soil, erosion, humus type and depths,
		 // and humus sampling.
		 if (localName.equalsIgnoreCase("profil_page_4")) {
	            inProfil4 = false;
	        }else if (localName.equalsIgnoreCase("pcent_elements_grossiers_surface")) {
	            try {
	                // The surface percentages are integers. Non-integer text is printed and leaves
	                // the value as it was.
	                profilCour.setPcentEGSurface(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("pcent_sol_nu_surface")) {
	            try {
	                profilCour.setPcentSolNuSurface(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("erosion")) {
	            profilCour.setErosion(MainActivity.getTabValFrEn(MainActivity.lProfil4SurfaceSolErosion.getDescListErosion(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("intensite_erosion")) {
	            profilCour.setIntensiteErosion(MainActivity.getTabValFrEn(MainActivity.lProfil4SurfaceSolIntensiteErosion.getDescListIntensiteErosion(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_source_potentielle_sediment")) {
	            // The sediment-source and humus-determined flags follow the same true-only boolean
	            // rule as the other flags.
	            profilCour.setSourceSediment(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_type_humus_determine")) {
	            profilCour.setTypeHumusDetermine(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("type_humus")) {
	            profilCour.setTypeHumus(MainActivity.getTabValFrEn(MainActivity.lProfil4SurfaceSolTypeHumus.getDescListTypeHumus(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("profondeur_OL")) {
	            try {
	                // The three depth tags are spelled with upper-case letters. Since names are
	                // compared ignoring case, a lower-case spelling matches too.
	                profilCour.setProfOL(Float.parseFloat(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("profondeur_OF")) {
	            try {
	                profilCour.setProfOf(Float.parseFloat(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("profondeur_OH")) {
	            try {
	                profilCour.setProfOh(Float.parseFloat(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("is_echantillonnage_humus")) {
	            profilCour.setEchantillonnageHumus(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("type_echantillonnage_humus")) {
	            // The humus sample types take several values and go through the Multi lookup.
	            profilCour.setTypeEchantillonHumus(MainActivity.getTabMultiValFrEn(MainActivity.lProfil4TypeEchantillonHumus.getDescListTypeEchantillonHumus(),  new String(sbCarsLus)));
	        }
	}
	
	/**
	 * Traitement du profil page 5
	 */
	private void procInProfilP5(String localName) {
		 // Fields of profile page 5: total depth, horizon count, stopping causes, soil references
		 // and the sampling details.
		 if (localName.equalsIgnoreCase("profil_page_5")) {
	            inProfil5 = false;
	        }else if (localName.equalsIgnoreCase("profondeur_totale")) {
	            try {
	                // Float.valueOf throws NumberFormatException on bad text, just like
	                // parseFloat. The depth is then left unchanged.
	                profilCour.setProfondeur(Float.valueOf(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("nb_horizons")) {
	            try {
	                // The count is stored as read. It is not compared with the number of horizon
	                // elements actually parsed.
	                profilCour.setNbHorizons(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("cause_arret_description")) {
	            profilCour.setCauseArret(MainActivity.getTabMultiValFrEn(MainActivity.lProfil5CauseArret.getDescListCauseArret(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("differenciation_horizons")) {
	            profilCour.setDifferenciationHoriz(MainActivity.getTabMultiValFrEn(MainActivity.lProfil5DifferenciationHoriz.getDescListDifferenciationHoriz(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_typologie_classification")) {
	            profilCour.setClassificationProfil(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("reference_sol_2008")) {
	            // Each soil reference uses its own list from MainActivity.
	            profilCour.setRefSol2008(MainActivity.getTabValFrEn(MainActivity.lProfil5RefSol2008.getDescListRefSol2008(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("reference_sol_2014")) {
	            profilCour.setRefSol2014(MainActivity.getTabValFrEn(MainActivity.lProfil5RefSol2014.getDescListRefSol2014(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_echantillonnage_profil")) {
	            profilCour.setPrelevEchantillons(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("nature_echantillonnage")) {
	            profilCour.setNatEchantillonnage(MainActivity.getTabMultiValFrEn(MainActivity.lProfil5NatEchantillonnage.getDescListNatEchantillonnage(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("pas_echantillonnage_systematique")) {
	            try {
	                // Step and start and end depths of systematic sampling are separate floats.
	                // Each is parsed on its own, and a bad one does not affect the others.
	                profilCour.setEchantillonnageSystematiquePas(Float.parseFloat(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("profondeur_debut_echantillonnage_systematique")) {
	            try {
	                profilCour.setEchantillonnageSystematiqueProfondeurDebut(Float.parseFloat(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("profondeur_fin_echantillonnage_systematique")) {
	            try {
	                profilCour.setEchantillonnageSystematiqueProfondeurFin(Float.parseFloat(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("profondeur_echantillonnage_surface")) {
	            try {
	                profilCour.setEchantillonnageSurfaceProfondeur(Float.parseFloat(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("type_echantillonnage_surface")) {
	            profilCour.setEchantillonnageSurfaceType(MainActivity.getTabValFrEn(MainActivity.lProfil5TypeEchantillonnageSurface.getDescListTypeEchantillonnageSurface(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("nb_echantillonnage_surface")) {
	            try {
	                // The number of composites must be an integer. The area per composite, read
	                // next, is a float.
	                profilCour.setEchantillonnageSurfaceNBComposites(Integer.parseInt(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("m2_echantillonnage_surface")) {
	            try {
	                profilCour.setEchantillonnageSurfaceM2Composites(Float.parseFloat(new String(sbCarsLus)));
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
	        } else if (localName.equalsIgnoreCase("is_echantillonnage_surface_pool")) {
	            profilCour.setEchantillonnageSurfacePoolComposites(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("outils_echantillonnage")) {
	            profilCour.setOutilEchantillonnage(MainActivity.getTabMultiValFrEn(MainActivity.lProfil5OutilEchantillonnage.getDescListOutilEchantillonnage(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_prelev_roche_mere")) {
	            profilCour.setPrelevRocheMere(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("nom_echantillon_roche_mere")) {
	            // The sample name is stored as raw trimmed text, with no lookup.
	            profilCour.setCodeEchantillonRocheMere(new String(sbCarsLus));
	        }
	}
	
	/**
	 * Traitement du profil horizon page 1
	 */
	private void procInHorizonP1(String localName) {
		 // Fields of page 1 of the current horizon. Every write goes to lHorizons.get(horizCour),
		 // the horizon opened by the latest horizon start tag.
		 if (localName.equalsIgnoreCase("horizon_page_1")) {
			 inHorizon1 = false;
	        }else if (localName.equalsIgnoreCase("nom_horizon")) {
	        	lHorizons.get(horizCour).setNomHorizon(new String(sbCarsLus));
	        } else if (localName.equalsIgnoreCase("prof_app_surface")) {
	            try {
	            	// Top and bottom depths are parsed independently. Each bad value is printed
	            	// and skipped, and neither is checked against the other here.
	            	lHorizons.get(horizCour).setzTop(Float.parseFloat(new String(sbCarsLus)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
	        } else if (localName.equalsIgnoreCase("prof_disp_surface")) {
	            try {
	            	lHorizons.get(horizCour).setzBottom(Float.parseFloat(new String(sbCarsLus)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
	        } else if (localName.equalsIgnoreCase("limite_horizon_inf")) {
	        	// The three boundary attributes each have their own lookup list.
	        	lHorizons.get(horizCour).setLimiteHorizInf(MainActivity.getTabValFrEn(MainActivity.lHorizon1LimiteHorizInf.getDescListLimiteHorizInf(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("regularite_limite_horizon_inf")) {
	        	lHorizons.get(horizCour).setRegulLimiteHorizInf(MainActivity.getTabValFrEn(MainActivity.lHorizon1RegulLimiteHorizInf.getDescListRegulLimiteHorizInf(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("relation_limite_horizon_inf")) {
	        	lHorizons.get(horizCour).setRelationLimiteHorizInf(MainActivity.getTabValFrEn(MainActivity.lHorizon1RelationLimiteHorizInf.getDescListRelationLimiteHorizInf(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("couleur")) {
	        	lHorizons.get(horizCour).setCouleur(new String(sbCarsLus));
	        } else if (localName.equalsIgnoreCase("is_couleur_munsell")) {
	        	lHorizons.get(horizCour).setDescMunsell(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("couleur_matrice_hue")) {
	        	// The Munsell hue goes through a lookup, while value and chroma below are kept as
	        	// text without parsing.
	        	lHorizons.get(horizCour).setCoulMatHue(MainActivity.getTabValFrEn(MainActivity.lHorizon1CoulMatHue.getDescListCoulMatHue(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("couleur_matrice_value")) {
	        	lHorizons.get(horizCour).setCoulMatValue(new String(sbCarsLus));
	        } else if (localName.equalsIgnoreCase("couleur_matrice_chrome")) {
	        	lHorizons.get(horizCour).setCoulMatChrome(new String(sbCarsLus));
	        } else if (localName.equalsIgnoreCase("couleur_matrice_remarques")) {
	        	lHorizons.get(horizCour).setCouleur(new String(sbCarsLus));
	        } else if (localName.equalsIgnoreCase("texture")) {
	        	// Texture and sand size are single-value lookups.
	        	lHorizons.get(horizCour).setTexture(MainActivity.getTabValFrEn(MainActivity.lHorizon1Texture.getDescListTexture(), new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("taille_sable")) {
	        	lHorizons.get(horizCour).setTailleSable(MainActivity.getTabValFrEn(MainActivity.lHorizon1TailleSable.getDescListTailleSable(), new String(sbCarsLus)));
	        }
	}
	
	/**
	 * Traitement du profil horizon page 2
	 */
	private void procInHorizonP2(String localName) {
		 // Fields of page 2 of the current horizon: main and secondary structure, with their type,
		 // size and sharpness.
		 if (localName.equalsIgnoreCase("horizon_page_2")) {
			 inHorizon2 = false;
	        }else if (localName.equalsIgnoreCase("type_struct_princ")) {
	        	lHorizons.get(horizCour).setTypeStructPrinc(MainActivity.getTabValFrEn(MainActivity.lHorizon2TypeStructPrinc.getDescListTypeStructPrinc(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("taille_struct_princ")) {
	            try {
	            	// Structure size is a float. Text with a comma as decimal mark throws, is
	            	// printed and is skipped.
	            	lHorizons.get(horizCour).setTailleStructPrinc(Float.parseFloat(new String(sbCarsLus)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}           
	        } else if (localName.equalsIgnoreCase("nettete_struct_princ")) {
	        	// Main and secondary sharpness share one lookup list.
	        	lHorizons.get(horizCour).setNetteteStructPrinc(MainActivity.getTabValFrEn(MainActivity.lHorizon2NetteteStructure.getDescListNetteteStructure(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("is_struct_secondaire")) {
	        	// The secondary-structure flag is true only for the text true, in any case.
	        	lHorizons.get(horizCour).setStruct2ndaire(Boolean.parseBoolean(new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("nature_struct_second")) {
	        	lHorizons.get(horizCour).setNatureStruct2ndaire(MainActivity.getTabValFrEn(MainActivity.lHorizon2NatureStruct2ndaire.getDescListNatureStruct2ndaire(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("type_struct_second")) {
	        	lHorizons.get(horizCour).setTypeStruct2ndaire(MainActivity.getTabValFrEn(MainActivity.lHorizon2TypeStruct2ndaire.getDescListTypeStruct2ndaire(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("taille_struct_second")) {
	            try {
	            	lHorizons.get(horizCour).setTailleStruct2ndaire(Float.parseFloat(new String(sbCarsLus)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
	        } else if (localName.equalsIgnoreCase("nettete_struct_second")) {
	        	lHorizons.get(horizCour).setNetteteStruct2ndaire(MainActivity.getTabValFrEn(MainActivity.lHorizon2NetteteStructure.getDescListNetteteStructure(),  new String(sbCarsLus)));
	        }
	}
	
	/**
	 * Traitement du profil horizon page 3
	 */
	private void procInHorizonP3(String localName) {
		 // Fields of page 3 of the current horizon: moisture, pores, consistency, HCl
		 // effervescence, odour, salts, field pH and conductivity.
		 if (localName.equalsIgnoreCase("horizon_page_3")) {
			 inHorizon3 = false;
	        }else if (localName.equalsIgnoreCase("humidite")) {
	        	lHorizons.get(horizCour).setHumidite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Humidite.getDescListHumidite(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("pores")) {
	        	lHorizons.get(horizCour).setPores(MainActivity.getTabValFrEn(MainActivity.lHorizon3Pores.getDescListPores(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("fragilite")) {
	        	lHorizons.get(horizCour).setFragilite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Fragilite.getDescListFragilite(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("friabilite")) {
	        	lHorizons.get(horizCour).setFriabilite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Friabilite.getDescListFriabilite(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("Adhesivite")) {
	        	// This tag name starts with a capital letter. Matching ignores case, so adhesivite
	        	// matches as well.
	        	lHorizons.get(horizCour).setAdhesivite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Adhesivite.getDescListAdhesivite(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("plasticite")) {
	        	lHorizons.get(horizCour).setPlasticite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Plasticite.getDescListPlasticite(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("compacite")) {
	        	lHorizons.get(horizCour).setCompacite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Compacite.getDescListCompacite(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("pcent_humidite_sonde")) {
	            try {
	            	// Probe moisture, pH and conductivity are floats. Each bad value is printed
	            	// and skipped separately.
	            	lHorizons.get(horizCour).setHumiditeSondeterrain(Float.parseFloat(new String(sbCarsLus)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
	        } else if (localName.equalsIgnoreCase("intensite_effervescence_hcl")) {
	        	lHorizons.get(horizCour).setEffervescenceHCL(MainActivity.getTabValFrEn(MainActivity.lHorizon3EffervescenceHCL.getDescListEffervescenceHCL(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("localisation_effervescence_hcl")) {
	        	lHorizons.get(horizCour).setLocEffervescenceHCL(MainActivity.getTabValFrEn(MainActivity.lHorizon3LocEffervescenceHCL.getDescListLocEffervescenceHCL(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("nature_zones_carbonatees")) {
	        	lHorizons.get(horizCour).setNatureZonesCarbonatees(MainActivity.getTabValFrEn(MainActivity.lHorizon3NatureZonesCarbonatees.getDescListNatureZonesCarbonatees(),  new String(sbCarsLus)));
	        }else if (localName.equalsIgnoreCase("odeur_sol")) {
	        	lHorizons.get(horizCour).setOdeurSol(MainActivity.getTabValFrEn(MainActivity.lHorizon3OdeurSol.getDescListOdeurSol(),  new String(sbCarsLus)));
	        }else if (localName.equalsIgnoreCase("sels_solubles")) {
	        	lHorizons.get(horizCour).setSelsSolubles(MainActivity.getTabValFrEn(MainActivity.lHorizon3SelsSolubles.getDescListSelsSolubles(),  new String(sbCarsLus)));
	        } else if (localName.equalsIgnoreCase("ph_terrain")) {
	            try {
	            	lHorizons.get(horizCour).setpHterrain(Float.parseFloat(new String(sbCarsLus)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
	        } else if (localName.equalsIgnoreCase("conductivite_electrique")) {
	            try {
	            	lHorizons.get(horizCour).setCondElec(Float.parseFloat(new String(sbCarsLus)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
	        }
	}
	
	/**
	 * Traitement du profil horizon page 4
	 */
	private void procInHorizonP4(String localName) {
		 // Fields of page 4 of the current horizon: roots and coarse elements.
		 if (localName.equalsIgnoreCase("horizon_page_4")) {
			 inHorizon4 = false;
	        }else if (localName.equalsIgnoreCase("abondance_racines")) {
		        lHorizons.get(horizCour).setAbondanceRacines(MainActivity.getTabValFrEn(MainActivity.lHorizon4AbondanceRacines.getDescListAbondanceRacines(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("taille_racines")) {
		        // Root size and location take several values and use the Multi lookup. Abundance,
		        // orientation and condition are single values.
		        lHorizons.get(horizCour).setTailleRacines(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon4TailleRacines.getDescListTailleRacines(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("localisation_racines")) {
		        lHorizons.get(horizCour).setLocRacines(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon4LocRacines.getDescListLocRacines(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("orientation_racines")) {
		        lHorizons.get(horizCour).setOrientRacines(MainActivity.getTabValFrEn(MainActivity.lHorizon4OrientRacines.getDescListOrientRacines(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("etat_sanitaire_racines")) {
		        lHorizons.get(horizCour).setEtatRacines(MainActivity.getTabValFrEn(MainActivity.lHorizon4EtatRacines.getDescListEtatRacines(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("abondance_eg")) {
		        try {
		        	// The coarse-element abundance is a float. Non-numeric text is printed and
		        	// leaves the earlier value.
		        	lHorizons.get(horizCour).setAbondanceEG(Float.parseFloat(new String(sbCarsLus)));                
			    } catch (NumberFormatException e) {
					e.printStackTrace();
				}
		    } else if (localName.equalsIgnoreCase("taille_eg")) {
		        // Size and shape of coarse elements use the Multi lookup. Their effervescence is a
		        // single value.
		        lHorizons.get(horizCour).setTailleEG(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon4TailleEG.getDescListTailleEG(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("effervescence_eg")) {
		        lHorizons.get(horizCour).setEffervescenceEG(MainActivity.getTabValFrEn(MainActivity.lHorizon4EffervescenceEG.getDescListEffervescenceEG(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("forme_eg")) {
		        lHorizons.get(horizCour).setFormeEG(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon4FormeEG.getDescListFormeEG(),  new String(sbCarsLus)));
		    }
	}
	
	/**
	 * Traitement du profil horizon page 5
	 */
	private void procInHorizonP5(String localName) {
		 // Fields of page 5 of the current horizon: mottles, coatings, cementation, cracks,
		 // biological activity and organic matter.
		 if (localName.equalsIgnoreCase("horizon_page_5")) {
			 inHorizon5 = false;
	        }else if (localName.equalsIgnoreCase("abondance_taches")) {
		        lHorizons.get(horizCour).setAbondanceTaches(MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceTaches.getDescListAbondanceTaches(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("nature_taches")) {
		        // The nature and size of mottles take several values. Abundance and distribution
		        // are single lookups.
		        lHorizons.get(horizCour).setNatureTaches(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon5NatureTaches.getDescListNatureTaches(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("dimension_taches")) {
		    	 lHorizons.get(horizCour).setDimensionTaches(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon5DimensionTaches.getDescListDimensionTaches(),  new String(sbCarsLus)));      	    
		    } else if (localName.equalsIgnoreCase("distribution_taches")) {
		        lHorizons.get(horizCour).setDistributionTaches(MainActivity.getTabValFrEn(MainActivity.lHorizon5DistributionTaches.getDescListDistributionTaches(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("aspect_faces")) {
		        lHorizons.get(horizCour).setAspectFaces(MainActivity.getTabValFrEn(MainActivity.lHorizon5AspectFaces.getDescListAspectFaces(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("nature_revetements")) {
		        lHorizons.get(horizCour).setNatureRevet(MainActivity.getTabValFrEn(MainActivity.lHorizon5NatureRevet.getDescListNatureRevet(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("loc_revetements")) {
		        lHorizons.get(horizCour).setLocRevet(MainActivity.getTabValFrEn(MainActivity.lHorizon5LocRevet.getDescListLocRevet(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("couleur_revetements")) {
		        // The coating colour is stored as raw text.
		        lHorizons.get(horizCour).setCouleurRevet(new String(sbCarsLus));
		    } else if (localName.equalsIgnoreCase("degre_cimentation_compaction")) {
		        lHorizons.get(horizCour).setDegreCimentation(MainActivity.getTabValFrEn(MainActivity.lHorizon5DegreCimentation.getDescListDegreCimentation(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("nature_cimentation_compaction")) {
		        lHorizons.get(horizCour).setNatureCimentation(MainActivity.getTabValFrEn(MainActivity.lHorizon5NatureCimentation.getDescListNatureCimentation(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("fentes")) {
		        // The crack flag follows the true-only boolean rule.
		        lHorizons.get(horizCour).setFentes(Boolean.parseBoolean(new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("abondance_activite_bio")) {
		        lHorizons.get(horizCour).setAbondanceActivitesBio(MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceActivitesBio.getDescListAbondanceActivitesBio(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("nature_traces_activite_bio")) {
		        lHorizons.get(horizCour).setNatureTracesActivitesBio(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon5NatureTracesActivitesBio.getDescListNatureTracesActivitesBio(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("galeries_vers")) {
		        lHorizons.get(horizCour).setGaleriesVers(MainActivity.getTabValFrEn(MainActivity.lHorizon5GaleriesVers.getDescListGaleriesVers(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("abondance_matiere_orga")) {
		        lHorizons.get(horizCour).setAbondanceMatOrga(MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceMatOrga.getDescListAbondanceMatOrga(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("is_horizon_histique")) {
		    	// The histic-horizon flag follows the same rule. The decomposition, von Post and
		    	// horizon-type fields after it are single lookups.
		    	lHorizons.get(horizCour).setHorizonHistique(Boolean.parseBoolean(new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("degre_decomposition_humidification")) {
		        lHorizons.get(horizCour).setDegreDecompoHumification(MainActivity.getTabValFrEn(MainActivity.lHorizon5DegreDecompoHumif.getDescListDegreDecompoHumif(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("indice_von_post")) {
		        lHorizons.get(horizCour).setIndiceVonPost(MainActivity.getTabValFrEn(MainActivity.lHorizon5IndiceVonPost.getDescListIndiceVonPost(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("type_horizon_h")) {
		        lHorizons.get(horizCour).setTypeHorizonH(MainActivity.getTabValFrEn(MainActivity.lHorizon5TypeHorizonH.getDescListTypeHorizonH(),  new String(sbCarsLus)));
		    } 
			

	}
	
	/**
	 * Traitement du profil horizon page 6
	 */
	private void procInHorizonP6(String localName) {
		 // Fields of page 6 of the current horizon: coding flags and codes for three
		 // classification systems, then sampling and bulk-density data.
		 if (localName.equalsIgnoreCase("horizon_page_6")) {
			 inHorizon6 = false;
	        }else if (localName.equalsIgnoreCase("is_codage_pedo")) {
		        // The coding and classification flags are true only for the text true, in any
		        // case.
		        lHorizons.get(horizCour).setCodagePedo(Boolean.parseBoolean(new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("is_classification_rp_2008")) {
		    	lHorizons.get(horizCour).setClassificationRP2008(Boolean.parseBoolean(new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("rp_2008_code_materiau_parental")) {
		    	lHorizons.get(horizCour).setCodeMateriauParental(MainActivity.getTabValFrEn(MainActivity.lHorizon6FrCodeMateriauParental.getDescListCodeMateriauParental(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("rp_2008_code_majeur_hz")) {
		    	lHorizons.get(horizCour).setCodeMajeurHorizon(MainActivity.getTabValFrEn(MainActivity.lHorizon6FrCodeMajeurHorizon.getDescListCodeMajeurHorizon(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("rp_2008_code_mineur_hz")) {
		    	// Minor codes from all twelve major-code lists are joined into one list, so one
		    	// lookup covers any major code. The list is rebuilt each time the tag closes.
		    	List<Description> ldescMin=new ArrayList<>();
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajA.getDescListCodeMineurHorizonMajA());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajBP.getDescListCodeMineurHorizonMajBP());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajFe.getDescListCodeMineurHorizonMajFe());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajH.getDescListCodeMineurHorizonMajH());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajJ.getDescListCodeMineurHorizonMajJ());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajK.getDescListCodeMineurHorizonMajK());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajO.getDescListCodeMineurHorizonMajO());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajOX.getDescListCodeMineurHorizonMajOX());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajS.getDescListCodeMineurHorizonMajS());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajSi.getDescListCodeMineurHorizonMajSi());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajX.getDescListCodeMineurHorizonMajX());
		    	ldescMin.addAll(MainActivity.lHorizon6FrCodeMineurHorizonMajY.getDescListCodeMineurHorizonMajY());
		    	lHorizons.get(horizCour).setCodeMineurHorizon(MainActivity.getTabValFrEn(ldescMin,  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("rp_2008_code_supp")) {
		    	lHorizons.get(horizCour).setCodeSupplementaireRP2008(MainActivity.getTabValFrEn(MainActivity.lHorizon6FrCodeSupplementaireRP2008.getDescListCodeSupplementaireRP2008(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("rp_2008_is_horizon_transition")) {
		    	lHorizons.get(horizCour).setHorizTransitionRP2008(Boolean.parseBoolean(new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("rp_2008_code_majeur_secondaire_hz")) {
		    	lHorizons.get(horizCour).setCodeMajeurSecondaireHorizon(MainActivity.getTabValFrEn(MainActivity.lHorizon6FrCodeMajeurTypeSecondaire.getDescListCodeMajeurTypeSecondaire(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("rp_2008_code_mineur_secondaire_hz")) {
		    	// The same joined list is built for the secondary horizon, from its twelve lists.
		    	List<Description> ldescMinS=new ArrayList<>();
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajA.getDescListCodeMineurHorizonSecondaireMajA());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajBP.getDescListCodeMineurHorizonSecondaireMajBP());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajFe.getDescListCodeMineurHorizonSecondaireMajFe());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajH.getDescListCodeMineurHorizonSecondaireMajH());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajJ.getDescListCodeMineurHorizonSecondaireMajJ());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajK.getDescListCodeMineurHorizonSecondaireMajK());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajO.getDescListCodeMineurHorizonSecondaireMajO());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajOX.getDescListCodeMineurHorizonSecondaireMajOX());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajS.getDescListCodeMineurHorizonSecondaireMajS());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajSi.getDescListCodeMineurHorizonSecondaireMajSi());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajX.getDescListCodeMineurHorizonSecondaireMajX());
		    	ldescMinS.addAll(MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajY.getDescListCodeMineurHorizonSecondaireMajY());
		    	lHorizons.get(horizCour).setCodeMineurSecondaireHorizon(MainActivity.getTabValFrEn(ldescMinS,  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("rp_2008_code_supp_secondaire")) {
		    	lHorizons.get(horizCour).setCodeSupplementaireSecondaireRP2008(MainActivity.getTabValFrEn(MainActivity.lHorizon6FrCodeSupplementaireSecondaireRP2008.getDescListCodeSupplementaireSecondaireRP2008(),  new String(sbCarsLus)));
		    } else if (localName.equalsIgnoreCase("rp_2008_code_final_horizon")) {
		    	// The plain final-code tag and the transition final-code tag below write the same
		    	// field, so whichever closes later gives the stored code.
		    	lHorizons.get(horizCour).setCodeFinalHzRP2008(new String(sbCarsLus));
		    } else if (localName.equalsIgnoreCase("rp_2008_code_final_horizon_transition")) {
		    	lHorizons.get(horizCour).setCodeFinalHzRP2008(new String(sbCarsLus));
		     }else if (localName.equalsIgnoreCase("is_classification_fao_2006")) {
			        lHorizons.get(horizCour).setClassificationFAO2006(Boolean.parseBoolean(new String(sbCarsLus)));
			    } else if (localName.equalsIgnoreCase("fao_2006_code_materiau_parental")) {
			    	lHorizons.get(horizCour).setCodeMateriauParentalEN(MainActivity.getTabValFrEn(MainActivity.lHorizon6EnCodeMateriauParentalEN.getDescListCodeMateriauParentalEN(),  new String(sbCarsLus)));
			    } else if (localName.equalsIgnoreCase("fao_2006_code_hz_principal")) {
			    	lHorizons.get(horizCour).setCodePrincipalHorizonFAO(MainActivity.getTabValFrEn(MainActivity.lHorizon6EnCodePrincipalHorizonFAO.getDescListCodePrincipalHorizonFAO(),  new String(sbCarsLus)));
			    } else if (localName.equalsIgnoreCase("fao_2006_sous_code_hz_principal")) {
			    	// The sub-codes take several values and go through the Multi lookup. The
			    	// principal codes are single values.
			    	lHorizons.get(horizCour).setSousCodeSuppHorizonPrincipalFAO(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon6EnSousCodeSuppHorizonPrincipalFAO.getDescListSousCodeSuppHorizonPrincipalFAO(),  new String(sbCarsLus)));
			     } else if (localName.equalsIgnoreCase("fao_2006_is_horizon_transition")) {
				    	lHorizons.get(horizCour).setHorizTransitionFAO(Boolean.parseBoolean(new String(sbCarsLus)));
				    } else if (localName.equalsIgnoreCase("fao_2006_code_hz_secondaire")) {
				    	lHorizons.get(horizCour).setCodePrincipalHorizonSecondaireFAO(MainActivity.getTabValFrEn(MainActivity.lHorizon6EnCodePrincipalHorizonSecondaireFAO.getDescListCodePrincipalHorizonSecondaireFAO(),  new String(sbCarsLus)));
				    } else if (localName.equalsIgnoreCase("fao_2006_sous_code_hz_secondaire")) {
				    	lHorizons.get(horizCour).setSousCodeSuppHorizonSecondaireFAO(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon6EnSousCodeSuppHorizonSecondaireFAO.getDescListSousCodeSuppHorizonSecondaireFAO(),  new String(sbCarsLus)));			    	
				    }else if (localName.equalsIgnoreCase("fao_2006_code_final_horizon")) {
					    	// As with the code above, the plain and transition final-code tags
					    	// write one field, and the later one is kept.
					    	lHorizons.get(horizCour).setCodeFinalHzFAO2006(new String(sbCarsLus));
				     } else if (localName.equalsIgnoreCase("fao_2006_code_final_horizon_transition")) {
					    	lHorizons.get(horizCour).setCodeFinalHzFAO2006(new String(sbCarsLus));
				     }else if (localName.equalsIgnoreCase("is_classification_wrb_2014")) {
					        lHorizons.get(horizCour).setClassificationWRB2014(Boolean.parseBoolean(new String(sbCarsLus)));
					    } else if (localName.equalsIgnoreCase("wrb_horizons_diagnostiques")) {
					    	// The three diagnostic fields are single-value lookups, each from its
					    	// own list.
					    	lHorizons.get(horizCour).setHorizonsDiagnostiquesWRB(MainActivity.getTabValFrEn(MainActivity.lHorizon6EnHorizonsDiagnostiquesWRB.getDescListHorizonsDiagnostiquesWRB(),  new String(sbCarsLus)));
					    } else if (localName.equalsIgnoreCase("wrb_proprietes_diagnostiques")) {
					    	lHorizons.get(horizCour).setProprietesDiagnostiquesWRB(MainActivity.getTabValFrEn(MainActivity.lHorizon6EnProprietesDiagnostiquesWRB.getDescListProprietesDiagnostiquesWRB(),  new String(sbCarsLus)));
					     } else if (localName.equalsIgnoreCase("wrb_materiaux_diagnostiques")) {
						    	lHorizons.get(horizCour).setMateriauxDiagnostiquesWRB(MainActivity.getTabValFrEn(MainActivity.lHorizon6EnMateriauxDiagnostiquesWRB.getDescListMateriauxDiagnostiquesWRB(),  new String(sbCarsLus)));
						    	
						     } else if (localName.equalsIgnoreCase("is_echantillonnage_horiz")) {
							    	// Whether the horizon was sampled follows the true-only
							    	// boolean rule. The sample name is raw text.
							    	lHorizons.get(horizCour).setEchantillonnage(Boolean.parseBoolean(new String(sbCarsLus)));
							    } else if (localName.equalsIgnoreCase("nom_echantillon_horiz")) {
							    	lHorizons.get(horizCour).setNomEchantillon(new String(sbCarsLus));
							    } else if (localName.equalsIgnoreCase("is_prelevement_da")) {
							    	lHorizons.get(horizCour).setPrelevDa(Boolean.parseBoolean(new String(sbCarsLus)));						    	
							     } else if (localName.equalsIgnoreCase("nb_replicats_da")) {
							    	 try {
								    	// A replicate count that is not an integer is ignored
								    	// silently.
								    	lHorizons.get(horizCour).setNbReplicatDa(Integer.parseInt(new String(sbCarsLus)));
							    	 	} catch (NumberFormatException e) {
										}
							     } else if (localName.equalsIgnoreCase("volume_cyl_da")) {
							         try{
							    	// The cylinder volume is passed on as text, as read.
							    	lHorizons.get(horizCour).setVolumeCylDa(new String(sbCarsLus));
							     } catch (NumberFormatException e) {
									}
							    } else if (localName.equalsIgnoreCase("type_methode_da")) {
							    	// The bulk-density method is a single lookup. The stoniness
							    	// value after it is raw text.
							    	lHorizons.get(horizCour).setTypeMethodeDa(MainActivity.getTabValFrEn(MainActivity.lHorizon6FrTypeMethodeDensiteApparente.getDescListTypeMethodeDensiteApparente(),  new String(sbCarsLus)));
							    	
							     } else if (localName.equalsIgnoreCase("pierrosite_da")) {
							    	lHorizons.get(horizCour).setPierrositeDa(new String(sbCarsLus));
							    }

		 }
	
	@Override
    public void characters(char[] ch, int start, int lg) throws SAXException {
        // A parser may split one text node across several calls, so each chunk is appended as is
        // and the whole value is trimmed once in endElement.
        String chReadForm = new String(ch, start, lg);
        // Creates the buffer if characters arrives while it is still null, which is its value
        // before startDocument.
        if (sbCarsLus == null) {
            sbCarsLus = new StringBuffer();
        }
        sbCarsLus.append(chReadForm);
    }

    /* Methode appelee lors d'une alerte sur le parsage. */
    @Override
    public void warning(SAXParseException e) throws SAXException {
        // Setting bigPB makes getProfilWeb return null. The method only logs and returns.
        bigPB = true;
        Log.i(TAG, "XMLProfil2Web... : Avertissement : " + e);
    }

    /* Methode appelee lors d'une erreur sur le parsage. */
    @Override
    public void error(SAXParseException e) throws SAXException {
        // A non-fatal error has the same effect as a warning: the result is marked and the handler
        // returns.
        bigPB = true;
        Log.i(TAG, "XMLProfil2Web... : Erreur non fatale : " + e);
    }


    /* Methode appelee lors d'une erreur fatale sur le parsage. */
    @Override
    public void fatalError(SAXParseException e) throws SAXException {
        // A fatal error also sets bigPB, so any profile built up to that point is not returned by
        // getProfilWeb.
        bigPB = true;
        Log.i(TAG, "XMLProfil2Web... : Erreur fatale : " + e);
    }

    /**
     * Handles tags inside a desc_audio_texte_* block. desc_texte and path_audio_file fill the
     * current description. The closing block tag turns its suffix into a code, then stores the
     * description on the profile for codes 0 to 21 or on the current horizon for codes 22 to 37.
     */
    private void procInAudioTexte(String balise) {
        if (balise.toLowerCase().startsWith("desc_audio_texte_")) {
            inDescAudioTexte = false;
            // Example: the end tag desc_audio_texte_desc_humus loses its prefix and leaves
            // desc_humus. The switch maps that to 4, and the second switch then calls
            // setDescHumus.
            String type = balise.toLowerCase().replace("desc_audio_texte_", "");
            // The code stays -1 when the suffix is not listed. No case of the second switch
            // matches it, so the description is dropped and a new one is started.
            int numRef = -1;
            switch (type) {
                case "desc_pature":
                    numRef = 1;
                    break;
                case "desc_culture":
                    numRef = 0;
                    break;
                case "desc_bilithique":
                    numRef = 5;
                    break;
                case "desc_polylithique":
                    numRef = 6;
                    break;
                case "desc_nature_contamination":
                    numRef = 9;
                    break;
                case "desc_foret":
                    numRef = 2;
                    break;
                case "desc_complement_surface":
                    numRef = 3;
                    break;
                case "desc_complement_morpho":
                    numRef = 8;
                    break;
                case "desc_complement_activites_humaines":
                    numRef = 10;
                    break;
                case "desc_humus":
                    numRef = 4;
                    break;
                case "desc_comment_supp_materiaux_parentaux":
                    numRef = 7;
                    break;
                case "desc_reference_sol_2008":
                    numRef = 18;
                    break;
                case "desc_reference_sol_2014":
                    numRef = 19;
                    break;
                case "desc_comp_texture":
                    numRef = 22;
                    break;
                case "desc_echantillonnage_pr":
                    numRef = 11;
                    break;
                case "desc_commentaire_vegetation":
                    numRef = 17;
                    break;
                case "desc_composition_strate_muscinale":
                    numRef = 16;
                    break;
                case "desc_composition_strate_arbo":
                    numRef = 12;
                    break;
                case "desc_composition_strate_arbust":
                    numRef = 13;
                    break;
                case "desc_composition_strate_sous_arbust":
                    numRef = 14;
                    break;
                case "desc_composition_strate_herbacee":
                    numRef = 15;
                    break;
                case "desc_complement_profil":
                    numRef = 21;
                    break;
                case "desc_comp_revetements":
                    numRef = 35;
                    break;
                case "desc_comp_bilan_horizon":
                    numRef = 37;
                    break;
                case "desc_comp_fentes":
                    numRef = 32;
                    break;
                case "desc_comp_activites_bio":
                    numRef = 36;
                    break;
                case "desc_comp_proprietes_chimiques":
                    numRef = 23;
                    break;
                case "desc_comp_echantillonnage":
                    numRef = 20;
                    break;
                case "desc_comp_echantillonnage_hz":
                    numRef = 33;
                    break;
                case "desc_couleur_taches":
                    numRef = 27;
                    break;
                case "desc_complement_taches":
                    numRef = 28;
                    break;
                case "desc_complement_eg":
                    numRef = 24;
                    break;
                case "desc_comp_supp_final":
                    numRef = 31;
                    break;
                case "desc_comp_limites_complexes":
                    numRef = 34;
                    break;
                case "desc_complement_racines":
                    numRef = 26;
                    break;
                case "desc_comp_mat_orga":
                    numRef = 30;
                    break;
                case "desc_nodules_concretions":
                    numRef = 29;
                    break;
                case "desc_nature_eg":
                    numRef = 25;
                    break;
            }
            // The second switch turns the code into a setter call. Codes 0 to 21 target
            // profilCour.
            switch (numRef) {
            case 0:
                // Only a reference to the current object is handed over, and a new one is created
                // after the switch. Later text tags therefore fill a different object.
                profilCour.setDescCulture(descAudioTexteCour);
                break;
            case 1:
                profilCour.setDescPature(descAudioTexteCour);
                break;
            case 2:
                profilCour.setDescForet(descAudioTexteCour);
                break;
            case 3:
                profilCour.setDescComplementSurface(descAudioTexteCour);
                break;
            case 4:
                profilCour.setDescHumus(descAudioTexteCour);
                break;
            case 5:
                profilCour.setDescBilithique(descAudioTexteCour);
                break;
            case 6:
                profilCour.setDescPolylithique(descAudioTexteCour);
                break;
            case 7:
                profilCour.setDescCommSuppPm(descAudioTexteCour);
                break;
            case 8:
                profilCour.setDescCommSuppMorpho(descAudioTexteCour);
                break;
            case 9:
                profilCour.setDescContamination(descAudioTexteCour);
                break;
            case 10:
                profilCour.setDescCompActiviteHumaine(descAudioTexteCour);
                break;
            case 11:
                profilCour.setDescCompEchantillonnage(descAudioTexteCour);
                break;
            case 12:
                profilCour.setDescCompoStrateArbo(descAudioTexteCour);
                break;
            case 13:
                profilCour.setDescCompoStrateArbust(descAudioTexteCour);
                break;
            case 14:
                profilCour.setDescCompoStrateSousArbust(descAudioTexteCour);
                break;
            case 15:
                profilCour.setDescCompoStrateHerbe(descAudioTexteCour);
                break;
            case 16:
                profilCour.setDescCompoStrateMusc(descAudioTexteCour);
                break;
            case 17:
                profilCour.setDescCommVegetation(descAudioTexteCour);
                break;
            case 18:
                profilCour.setDescRefSol2008(descAudioTexteCour);
                break;
            case 19:
                profilCour.setDescRefSol2014(descAudioTexteCour);
                break;
            case 20:
                profilCour.setDescCompEchantillonnage(descAudioTexteCour);
                break;
            case 21:
                profilCour.setDescCompProfil(descAudioTexteCour);
                break;
            // horizons
            case 22:
                // Horizon codes use lHorizons.get(horizCour), so they need a horizon start tag to
                // have been read first. They attach to the latest horizon, even after its closing
                // tag.
                lHorizons.get(horizCour).setComplementDescTexture(descAudioTexteCour);
                break;
            case 23:
                lHorizons.get(horizCour).setComplementPropChimiques(descAudioTexteCour);
                break;
            case 24:
                lHorizons.get(horizCour).setComplementDescEG(descAudioTexteCour);
                break;
            case 25:
                lHorizons.get(horizCour).setNatureEG(descAudioTexteCour);
                break;
            case 26:
                lHorizons.get(horizCour).setComplementDescRacines(descAudioTexteCour);
                break;
            case 27:
                lHorizons.get(horizCour).setCouleurTaches(descAudioTexteCour);
                break;
            case 28:
                lHorizons.get(horizCour).setComplementDescTaches(descAudioTexteCour);
                break;
            case 29:
                lHorizons.get(horizCour).setNodulesConcretions(descAudioTexteCour);
                break;
            case 30:
                lHorizons.get(horizCour).setComplementMatOrga(descAudioTexteCour);
                break;
            case 31:
                lHorizons.get(horizCour).setCompSuppFinal(descAudioTexteCour);
                break;
            case 32:
                lHorizons.get(horizCour).setComplementFentes(descAudioTexteCour);
                break;
            case 33:
                lHorizons.get(horizCour).setComplementDescEchantillon(descAudioTexteCour);
                break;
            case 34:
                lHorizons.get(horizCour).setComplementLimitesComplexes(descAudioTexteCour);
                break;
            case 35:
                lHorizons.get(horizCour).setComplementRevetements(descAudioTexteCour);
                break;
            case 36:
                lHorizons.get(horizCour).setComplementActivitesBio(descAudioTexteCour);
                break;
            case 37:
                lHorizons.get(horizCour).setComplementBilanHorizon(descAudioTexteCour);
                break;
            }
            // A new object replaces the one just stored, ready for the next block.
            descAudioTexteCour = new DescAudioTexte();
        } else if (balise.equalsIgnoreCase("desc_texte")) {
            // The text and the audio path are stored as read, trimmed. An empty element gives an
            // empty value.
            descAudioTexteCour.setDesc(new String(sbCarsLus));
        } else if (balise.equalsIgnoreCase("path_audio_file")) {
            descAudioTexteCour.setPath(new String(sbCarsLus));
        }
    }

    /**
     * Reads the children of geoloc. The four numeric values go through Double.valueOf and may
     * throw NumberFormatException back to endElement, which skips that value. The closing tag
     * attaches the position to the profile.
     */
    protected void procInGeoloc(String balise) {
        if (balise.equalsIgnoreCase("geoloc")) {
            inGeoloc = false;
            // The position reaches the profile only here. Values read inside the block stay on
            // geolocCour until this closing tag.
            profilCour.setGeoloc(geolocCour);
        } else if (balise.equalsIgnoreCase("latitude")) { // latitude
            // Text that is not a decimal number throws here; endElement catches it, so the value
            // keeps its default and the rest of the file is still read.
            geolocCour.setLatitude(Double.valueOf(new String(sbCarsLus)));
        } else if (balise.equalsIgnoreCase("longitude")) { // longitude
            // Longitude, altitude and precision follow the same rule as latitude: text that is not
            // a decimal number leaves the starting value.
            geolocCour.setLongitude(Double.valueOf(new String(sbCarsLus)));
        } else if (balise.equalsIgnoreCase("altitude")) { // altitude
            geolocCour.setAltitude(Double.valueOf(new String(sbCarsLus)));
        } else if (balise.equalsIgnoreCase("precision_gps")) { // précision du GPS
            geolocCour.setPrecision(Double.valueOf(new String(sbCarsLus)));
        } else if (balise.equalsIgnoreCase("date_acq")) { // date d'acquisition de la position
            try {
                // The acquisition date uses the same format as the sampling date. Any failure is
                // printed and leaves the new Calendrier made in startElement.
                geolocCour.setDateAcq(new Calendrier(new String(sbCarsLus), RootParams.getFormatXMLDate()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (balise.equalsIgnoreCase("acq_gps_type")) { // mode d'acquisition de la position
            // The match is exact and case-sensitive. Only POINT_GPS gives GeolocModele.POINT_GPS;
            // any other text, an empty one included, gives UNDEF.
            switch (new String(sbCarsLus)) {
                case "POINT_GPS":
                    geolocCour.setGeolocModele(GeolocModele.POINT_GPS);
                    break;
                default:
                    geolocCour.setGeolocModele(GeolocModele.UNDEF);
            }
        }
    }

    /**
     * Reads the children of auteur. Surname, first name and e-mail are stored as trimmed text, and
     * the closing tag attaches the author to the profile.
     */
    private void procInAuteur(String balise) {
        if (balise.equalsIgnoreCase("auteur")) {
            inAuteur = false;
            // The author object is handed to the profile only here. A new one is created at the
            // next auteur start tag.
            profilCour.setAuteur(auteurCour);
        } else if (balise.equalsIgnoreCase("auteur_nom")) { // nom
            auteurCour.setNom(new String(sbCarsLus));
        } else if (balise.equalsIgnoreCase("auteur_prenom")) { // prénom
            auteurCour.setPrenom(new String(sbCarsLus));
        } else if (balise.equalsIgnoreCase("auteur_mel")) { // mel
            auteurCour.setEmail(new String(sbCarsLus));
        }
    }
}
