/*
 * Reads and writes soil profile descriptions kept as XML files in a per-mission profile directory.
 * getAll lists a mission's files and parses each one into a ProfilView with a SAX handler. sauve
 * and genXMLen write one profile through add, which runs the SAX events of a hand-written
 * XMLReader through an identity Transformer into the target file. The two nested readers,
 * ProfilView2XMLfr and ProfilView2XMLen, build the same tree under French or English element
 * names. Which elements appear depends on the profile's flags, its observation nature id and list
 * entries in static MainActivity fields, including the current mission.
 */
package org.talrilio.descpedo.xml;

import android.util.Log;

import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.utils.FonctionsFichiers;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Every entry point is static, and each write builds a fresh reader. Beyond the profile passed in,
 * the only state a write reads is the static MainActivity data: the current mission, the language
 * flag and the value lists.
 */
public class GereProfil {
    static private final String TAG = "GereProfil";
    static private List<String> exportFiles;

    /**
     * Returns one ProfilView for each file that MemeMissionFilter accepts and that parses without
     * error. Returns null when the listing is null or empty, or when a NullPointerException is
     * raised outside the per-file parse. Returns an empty array when files exist but every one
     * fails to parse, so callers must handle both null and length zero. The order is that of
     * File.listFiles, which the platform does not fix.
     */
    public static ProfilView[] getAll(Mission mission) {
        List<ProfilView> lres = new ArrayList<>();
        File f;

        try {
            // The directory path depends only on the mission's bdd id, so two missions with
            // different ids read different directories.
            f = new File(RootParams.getUNITROOTProfilDir(mission.getBddId()));
            FilenameFilter filter = new MemeMissionFilter(mission.getBddId(), RootParams.getProfilFilePrefix());
            // listFiles gives null when the path is not a readable directory. That case and an
            // empty listing both lead to the null return in the else branch, not to an empty
            // array.
            File[] listeF = f.listFiles(filter);
            if (listeF != null && listeF.length > 0) {
                File fileXML;
                for (int i = 0; i < listeF.length; i++) {
                    fileXML = listeF[i];
                    // A new handler and parser factory are built for each file, so each parse
                    // starts from scratch. The profile is read from the handler only after parse
                    // returns normally.
                    XmlProfil2Web handler = new XmlProfil2Web();
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    // With namespace awareness on, the SAX parser passes namespace URIs and local
                    // names to the handler, as SAX defines for that mode.
                    factory.setNamespaceAware(true);
                    try {
                        SAXParser saxParser = factory.newSAXParser();
                        saxParser.parse(fileXML, handler);
                        lres.add(handler.getProfilWeb());
                    } catch (Throwable t) {
                        t.printStackTrace();
                        Log.i(TAG, "erreur parsing " + fileXML.getAbsolutePath());
                    }
                }
            } else {
                return null;
            }
        } catch (NullPointerException e) {
            Log.i(TAG,
                    RootParams.getUNITROOTProfilDir(mission.getBddId()) + " est null");
            return null;
        }

        // toArray fills the presized array and returns it, keeping list order. For example, three
        // parsed files give an array of length three.
        ProfilView[] tres = new ProfilView[lres.size()];
        tres = lres.toArray(tres);
        return tres;
    }

    //---------------------------------------------------------------------------------------------
    //----------------------------- GESTION XML ---------------------------------------------------
    //---------------------------------------------------------------------------------------------
    /**
     * sauve le profil en xml, en remplaçant un éventuel fichier existant
     *
     * @param pnew profil a recopier en xml
     * @param isEn si vrai crée la version anglaise
     * @return le profil sauvé, ou un profil d'erreur (id <= 0) si pb
     */
    private static ProfilView sauve(ProfilView pnew, boolean isEn) {
        // Only the first file that ProfilBddIdFilter accepts is moved into the temp directory
        // before add writes the new file. If add returns an error profile (bddId <= 0), that file
        // is moved back; otherwise the temp copy is deleted. When the filter matches nothing, add
        // writes directly, and there is nothing to restore if it fails.
        ProfilView pres;
        // The directory comes from the profile's own mission id, not from
        // MainActivity.missionCour, which the readers use for the mission fields inside the file.
        File f = new File(RootParams.getUNITROOTProfilDir(pnew.getMissionId()));
        FilenameFilter pfilter = new ProfilBddIdFilter(pnew.getBddId(), isEn);
        final File[] listeF = f.listFiles(pfilter);
        if ((listeF != null) && (listeF.length != 0)) {
            // mise de côté de l'existant puis recopie (restauré si échec)
            File ftemp = new File(RootParams.getUNITROOTTEMPDir() + listeF[0].getName());
            FonctionsFichiers.deplacer(listeF[0], ftemp, true);
            // add computes the target name from the profile itself through
            // RootParams.calcProfilFilename. When that name equals the parked file's name, the new
            // file takes its place in the profile directory.
            pres = add(pnew, isEn);
            // Success is judged only by the id of the returned profile. On success add returns
            // pnew unchanged, so a pnew with a positive bddId counts as written.
            if (pres.getBddId() <= 0) {
                FonctionsFichiers.deplacer(ftemp, listeF[0], true);
                Log.i(TAG, "########### pb sauve existant " + pnew.getNomProfil());
            } else {
                FonctionsFichiers.supprimer(ftemp);
                Log.i(TAG, "sauve profil existant " + pnew.getNomProfil());
            }
        } else {
            Log.i(TAG, "sauve nouveau profil " + pnew.getNomProfil() +
                    " dans " + RootParams.getUNITROOTProfilDir(pnew.getMissionId()));
            // With no earlier file, the result of add is returned as it is, error profiles
            // included.
            pres = add(pnew, isEn);
        }

        return pres;
    }

    /**
     * genere XMLfr profil version francaise
     *
     * @param pnew profil a recopier en xml
     * @return le profil sauvé, ou un profil d'erreur (id <= 0) si pb
     */
    public static ProfilView sauve(ProfilView pnew) {
        // Public entry point for the French file: it delegates to the private sauve with isEn
        // false, which makes add use ProfilView2XMLfr.
        Log.i(TAG, "Gen xml profil francais " + pnew.getNomProfil());
        return sauve(pnew, false);
    }

    /**
     * genere XMLen profil version anglaise
     *
     * @param pnew profil a recopier en xml
     * @return le profil sauvé, ou un profil d'erreur (id <= 0) si pb
     */
    public static ProfilView genXMLen(ProfilView pnew) {
        Log.i(TAG, "Gen xml profil anglais " + pnew.getNomProfil());
        // les valeurs des listes sont écrites en anglais, quelle que soit la langue de l'appli
        boolean fr = MainActivity.isFr();
        MainActivity.setFr(false);
        ProfilView pres = sauve(pnew, true);
        MainActivity.setFr(fr);
        return pres;
    }

    /**
     * add version sax: constuire uniquement le xml en sax ce qui permet l'utilisation GENERIQUE de la classe DataWeb2XML
     *
     * @param profil profil a ecrire
     * @param isEn   si vrai ecrit la version anglaise
     * @return le profil si ok; un profil d'erreur (id negatif) si pb
     */
    private static ProfilView add(ProfilView profil, boolean isEn) {
        // Sends the events of a ProfilView2XMLfr or ProfilView2XMLen through an identity
        // Transformer into the target file; newTransformer() with no stylesheet copies its source
        // unchanged. Each exception maps to an error profile: -10 for Transformer setup or
        // transform errors, -12 for IO errors, -15 for anything else. So add does not throw an
        // Exception to its callers.
        try {
            // Use a Transformer for output
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer();

            // Only the encoding is set, with no indent property. The line breaks and indentation
            // in the file come from the whitespace events the readers send themselves.
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

            // The French name is computed first and replaced when isEn is true. The second
            // argument of calcProfilFilename picks the language variant of the name.
            String fout = RootParams.calcProfilFilename(profil, false);
            if (isEn) {
                fout = RootParams.calcProfilFilename(profil, true);
            }
            // The readers' parse(InputSource) never reads this input, because the XML is built
            // from the profile. FileReader still opens the SAX temp file here, so when that file
            // cannot be opened the IOException branch returns -12 before anything is written.
            InputSource inputSource = new InputSource(new FileReader(RootParams.getSaxTempFile()));
            final XMLReader saxReader;
            // Exactly one reader is built per call, and it is tied to this profile through its
            // constructor.
            if (isEn) saxReader = new ProfilView2XMLen(profil); else saxReader = new ProfilView2XMLfr(profil);
            SAXSource source = new SAXSource(saxReader, inputSource);
            // StreamResult(String) takes the file name as a system id. The Transformer opens that
            // file and writes it, replacing any earlier content.
            StreamResult result = new StreamResult(fout);
            // transform attaches the Transformer's own ContentHandler to saxReader through
            // setContentHandler, then calls its parse(InputSource). Every element in the output
            // file comes from that call.
            transformer.transform(source, result);
        } catch (TransformerConfigurationException tce) {
            // Error generated by the parser
            Log.i("GereProfil", "\n** Transformer Factory error in ProfilViewWEB2XML");
            Log.i("GereProfil", "   " + tce.getMessage());
            // Use the contained exception, if any
            Throwable x = tce;
            // TransformerException.getException returns the wrapped cause, for example the
            // SAXException thrown by a reader's parse, so the printed trace is that of the
            // underlying failure when there is one.
            if (tce.getException() != null) x = tce.getException();
            x.printStackTrace();

            return new ProfilView(-10, "Erreur sur le fichier XML ProfilViewWEB2XML");
        } catch (TransformerException te) {
            // Error generated by the parser
            Log.i("GereProfil", "\n** Transformation error in ProfilViewWEB2XML");
            Log.i("GereProfil", "   " + te.getMessage());
            // Use the contained exception, if any
            Throwable x = te;
            // Same unwrapping as the configuration branch, for errors raised while the document is
            // being transformed. The error code is also -10, so callers cannot tell the two apart
            // from the id.
            if (te.getException() != null) x = te.getException();
            x.printStackTrace();

            return new ProfilView(-10, "Erreur sur le fichier XML ProfilViewWEB2XML");
        } catch (java.io.IOException ioe) {
            // The -12 code sets IO failures, such as opening the SAX temp file, apart from
            // transformation failures.
            ioe.printStackTrace();

            return new ProfilView(-12, "Erreur sur le fichier XML ProfilViewWEB2XML");
        } catch (Exception e) {
            e.printStackTrace();
            // The catch-all turns any other exception, runtime ones included, into an error
            // profile with id -15, so sauve's check of getBddId() covers every failure that is an
            // Exception.
            return new ProfilView(-15, "Exception générale dans add ProfilView");
        }

        // On success, the caller's own ProfilView instance is returned, not a re-read of the
        // written file.
        return profil;
    }

    /**
     * PARTIE SAX
     */
    public static class ProfilView2XMLen extends DataWeb2XML {

        /**
         * The profile being written. The constructor sets it, and parse and its helpers read it
         * throughout. Page 5 also calls setNatEchantillonnageId on it, so writing the file changes
         * this object. The class serves as the XMLReader behind add's SAXSource for the English
         * file.
         */
        ProfilView profil;

        public ProfilView2XMLen(ProfilView profile) {
            this.profil = profile;
        }

        //SAX action methods
        public void parse(InputSource input) throws IOException, SAXException {
            // Sends the whole document to handler in one pass. It starts the document, opens the
            // pedo_desc root, writes the profile section, then writes one horizon section for each
            // element of getLhorizons in list order, and ends the document. A null horizon list
            // gives a file with the profile section only. The input argument is never read.
            try {
                // handler is the field inherited from DataWeb2XML and filled by setContentHandler.
                // The Transformer sets it before it calls parse.
                if (handler == null) throw new SAXException("No content handler");

                // Initialize output document
                handler.startDocument();
                // Only one character of the array is sent, a single newline before the root
                // element.
                handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
                final String root = "pedo_desc";
                handler.startElement(nsu, root, root, attsVide);

                // top level
                ecrireProfil();
                if (profil.getLhorizons() != null) {
                    for (int i = 0; i < profil.getLhorizons().size(); i++) {
                        ecrireHorizons(profil.getLhorizons().get(i));
                    }
                }

                handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
                handler.endElement(nsu, root, root);
                handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
                handler.endDocument();
            } catch (Exception e) {
                e.printStackTrace();
                handler.endDocument();
                throw new SAXException("Exception dans ProfilWEB2XML (BG)");
            }
        }

        /**
         * ecrire<profil> section
         *
         * @throws SAXException
         */
        private void ecrireProfil() throws SAXException {
            // The indent strings set the depth: a newline plus four spaces for each level. The
            // profile element sits at level 1 with four spaces, its children at level 2 with eight
            // spaces, and their children at level 3 with twelve spaces.
            final String indent = "\n    ";
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            final String nom = "profile";
            handler.startElement(nsu, nom, nom, attsVide);

            // String.format with %d writes the ids in decimal. For example, a bddId of 42 becomes
            // 42, and the negative ids of error profiles would keep their minus sign.
            ecrireBalise("id", String.format("%d", profil.getBddId()), "\n        ");
            ecrireBalise("mission_id", String.format("%d", profil.getMissionId()), "\n        ");
            // The mission fields come from MainActivity.missionCour, the app's current mission,
            // not from the mission whose id the profile carries. That static field must hold the
            // intended mission before any save.
            ecrireBalise("mission_name", MainActivity.missionCour.getNomMission(), "\n        ");
            // Both mission dates use the fixed pattern yyyy/MM/dd_HH:mm: four-digit year, month
            // and day separated by slashes, then the 24-hour time after an underscore. The sample
            // date below uses the pattern from RootParams.getFormatXMLDate() instead.
            ecrireBalise("mission_departure_date", MainActivity.missionCour.getDateDebut().toString("yyyy/MM/dd_HH:mm"), "\n        ");
            ecrireBalise("mission_return_date", MainActivity.missionCour.getDateFin().toString("yyyy/MM/dd_HH:mm"), "\n        ");
            // ecrirePersonnel and ecrireGeoloc are inherited from DataWeb2XML. This reader passes
            // true as their last argument, and the French reader passes false.
            ecrirePersonnel(MainActivity.missionCour.getChefMission(), "author", "\n        ", true);
            // A mission without a project gives an empty project_name element, not a missing one,
            // so the element is present in every file.
            ecrireBalise("project_name", MainActivity.missionCour.getProjet() != null ? MainActivity.missionCour.getProjet().getNomProjet() : "", "\n        ");
            ecrireBalise("profile_name", profil.getNomProfil(), "\n        ");
            ecrireBalise("sample_date", profil.getDatePrelev().toString(RootParams.getFormatXMLDate()), "\n        ");
            ecrireGeoloc("geoloc", profil.getGeoloc(), "\n            ", true);
            // The order is fixed: photos first, then pages 0 to 5. Readers of the file see the
            // elements in this order.
            ecrirePhotosProfilPlusEnv();
            ecrirePageProfil("profile_page_0");
            ecrirePageProfil("profile_page_1");
            ecrirePageProfil("profile_page_2");
            ecrirePageProfil("profile_page_3");
            ecrirePageProfil("profile_page_4");
            ecrirePageProfil("profile_page_5");

            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.endElement(nsu, nom, nom);
        }

        /**
         * Writes both photo lists into one photos element. Each profile photo carries its rotation
         * in a rot attribute. For example, a photo with rotation 90 becomes a
         * profile_photo_filename element with rot="90" and its path as text. Environment photos
         * have no attribute, and two empty lists give an empty photos element.
         */
        private void ecrirePhotosProfilPlusEnv() throws SAXException {
            final String indent = "\n        ";
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            final String nom = "photos";
            handler.startElement(nsu, nom, nom, attsVide);
            for (int i = 0; i < profil.getlPhotos().size(); i++) {
                // A new AttributesImpl is built for each photo, so one photo's rot value is never
                // carried over to the next.
                AttributesImpl atts = new AttributesImpl();
                atts.addAttribute("", "", "rot", "CDATA", Integer.toString(profil.getlPhotos().get(i).rotation));
                ecrireBalise("profile_photo_filename", profil.getlPhotos().get(i).path, "\n            ", atts);
            }
            for (int i = 0; i < profil.getlPhotosEnv().size(); i++) {
                ecrireBalise("profile_environnement_photo_filename", profil.getlPhotosEnv().get(i), "\n            ");
            }
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.endElement(nsu, nom, nom);
        }

        /**
         * Opens an element named after page, writes that page's fields as chosen by the switch,
         * then closes it. A page name that no case matches produces an empty element. Several
         * pages open sub-sections by hand with the same steps: indent, start, children one level
         * deeper, indent, end. Each start must be matched by its end in the same branch.
         */
        private void ecrirePageProfil(final String page) throws SAXException {
            final String indent = "\n        ";
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.startElement(nsu, page, page, attsVide);

            switch (page) {
                case "profile_page_0":
                    ecrireBalise("zone_geo", profil.getZone(), "\n            ");
                    ecrireBalise("code_zone", profil.getCodeZone(), "\n            ");
                    ecrireBalise("profile_number", Integer.toString(profil.getNumProfil()), "\n            ");
                    ecrireBalise("localisation", profil.getLocalisation(), "\n            ");
                    ecrireBalise("observation_nature", profil.getNatureObservation(), "\n            ");
                    ecrireBalise("observation_nature_id", Integer.toString(profil.getNatureObservationId()), "\n            ");
                    ecrireBalise("observed_element", profil.getElementObserve(), "\n            ");
                    // The toString of the environment description value is written, so the text is
                    // whatever that value's toString returns.
                    ecrireBalise("environnement_description_type", profil.getDescriptionEnvironnement().toString(), "\n            ");
                    break;

                case "profile_page_1":
                    // Page 1 nests three sub-sections: climate, hydrology and vegetation. Each
                    // opens at level 3, with its children at level 4 (sixteen spaces).
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String climat = "climate";
                    handler.startElement(nsu, climat, climat, attsVide);
                    ecrireBalise("former_climate_conditions", profil.getClimatJourPrec(), "\n                ");
                    ecrireBalise("present_climate_conditions", profil.getClimatCondJour(), "\n                ");
                    ecrireBalise("soil_temperature_regime", profil.getRegimeTemperatureSol(), "\n                ");
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, climat, climat);

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String hydro = "hydrology";
                    handler.startElement(nsu, hydro, hydro, attsVide);
                    ecrireBalise("hydric_regime", profil.getRegimeHydrique(), "\n                ");
                    // The water-excess type and origin appear only when isExcesEau is true. This
                    // reader writes no element for the flag itself, while the French reader writes
                    // it as is_exces_eau.
                    if (profil.isExcesEau()) {
                        ecrireBalise("excedent_water_type", profil.getTypeExcesEau(), "\n                ");
                        ecrireBalise("excedent_water_origin", profil.getOrigineExcesEau(), "\n                ");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, hydro, hydro);

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String veg = "vegetation";
                    handler.startElement(nsu, veg, veg, attsVide);
                    ecrireBalise("bioclimatic_belt", profil.getEtageBio(), "\n                ");
                    ecrireBalise("land_use", profil.getOccupSol(), "\n                ");
                    // Boolean flags are written as "true" or "false". The culture, pasture and
                    // forest notes follow their flags without a condition, so a false flag still
                    // comes with its desc_audio_text element.
                    ecrireBalise("is_cultivated", Boolean.toString(profil.isCulture()), "\n                ");
                    ecrireDescAudioTexte(profil.getDescCulture(), "\n                ", "desc_culture");
                    ecrireBalise("is_grazed_area", Boolean.toString(profil.isPature()), "\n                ");
                    ecrireDescAudioTexte(profil.getDescPature(), "\n                ", "desc_grazed_area");
                    ecrireBalise("is_mowed_grassland", Boolean.toString(profil.isFauche()), "\n                ");
                    ecrireBalise("is_forest", Boolean.toString(profil.isForet()), "\n                ");
                    ecrireDescAudioTexte(profil.getDescForet(), "\n                ", "desc_forest");
                    ecrireBalise("is_recent_sylvicultural_logging", Boolean.toString(profil.isExploitSylvicole()), "\n                ");
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, veg, veg);
                    ecrireBalise("is_vegetation_description", Boolean.toString(profil.isDescVegetation()), "\n            ");
                    // The detailed vegetation block is written only when its flag is true. Here
                    // the additional vegetation comment is written only inside this block, while
                    // the French reader writes its comment after the block in every case.
                    if (profil.isDescVegetation()) {
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        final String descveg = "vegetation_description";
                        handler.startElement(nsu, descveg, descveg, attsVide);
                        ecrireBalise("pcent_cover_tree_layer", Integer.toString(profil.getPcentRecouvrStrateArbo()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateArbo(), "\n                ", "desc_cover_tree_layer");
                        ecrireBalise("pcent_cover_shrub_layer", Integer.toString(profil.getPcentRecouvrStrateArbust()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateArbust(), "\n                ", "desc_cover_shrub_layer");
                        ecrireBalise("pcent_cover_sub_shrub_layer", Integer.toString(profil.getPcentRecouvrStrateSousArbust()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateSousArbust(), "\n                ", "desc_cover_sub_shrub_layer");
                        ecrireBalise("pcent_cover_herbaceous_layer", Integer.toString(profil.getPcentRecouvrStrateHerbe()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateHerbe(), "\n                ", "desc_cover_herbaceous_layer");
                        ecrireBalise("pcent_cover_moss_layer", Integer.toString(profil.getPcentRecouvrStrateMusc()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateMusc(), "\n                ", "desc_cover_moss_layer");
                        ecrireDescAudioTexte(profil.getDescCommVegetation(), "\n                ", "desc_additional_comments_vegetation_landuse");
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        handler.endElement(nsu, descveg, descveg);
                    }

                    break;

                case "profile_page_2":
                    // The organisation value is written through toString and then drives the
                    // switch below. BI adds the second material depth and the bilithic note, POLY
                    // adds the polylithic note, and any other value adds nothing.
                    ecrireBalise("profile_organisation", profil.getOrganisation().toString(), "\n            ");
                    ecrireBalise("lithology_class", profil.getClasseMat(), "\n            ");
                    // Group and rock type are left out when the class equals entry 0 of
                    // MainActivity.lProfil2MateriauxClasseMat, compared without regard to case. A
                    // class that differs from that entry only in letter case therefore also drops
                    // them.
                    if (!profil.getClasseMat().equalsIgnoreCase(MainActivity.lProfil2MateriauxClasseMat.getClasseMatNom(0))) {
                        ecrireBalise("lithology_group", profil.getSousClasseMat(), "\n            ");
                        ecrireBalise("rock_type", profil.getRocheDominante(), "\n            ");
                    }
                    ecrireBalise("parent_material_fr_rp_code", profil.getNatCouche(), "\n            ");
                    ecrireBalise("land_age", profil.getAgeSol(), "\n            ");
                    ecrireDescAudioTexte(profil.getDescCommSuppPm(), "\n            ", "desc_additional_comments_parent_material");

                    switch (profil.getOrganisation()) {
                        case BI:
                            // Float.toString gives the decimal form, for example 1.2f as 1.2 and
                            // 80f as 80.0. This element is indented one level deeper than its
                            // siblings, which changes only the whitespace.
                            ecrireBalise("second_material_depth", Float.toString(profil.getProfBilitique()), "\n                ");
                            ecrireDescAudioTexte(profil.getDescBilithique(), "\n            ", "desc_bilithic_material");
                            break;
                        case POLY:
                            ecrireDescAudioTexte(profil.getDescPolylithique(), "\n            ", "desc_polylithic_materials");
                            break;
                    }
                    break;

                case "profile_page_3":
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String geomorpho = "geomorphology";
                    handler.startElement(nsu, geomorpho, geomorpho, attsVide);
                    // Slope aspect and position are written only for a positive slope percentage.
                    // For example, 0 writes the gradient alone and 5 writes all three elements.
                    ecrireBalise("pcent_slope_gradient", Integer.toString(profil.getPcentPente()), "\n                ");
                    if (profil.getPcentPente() > 0) {
                        ecrireBalise("slope_aspect", profil.getOrientationPente(), "\n                ");
                        ecrireBalise("site_position_within_slope", profil.getSituationVersant(), "\n                ");
                    }
                    ecrireBalise("major_landform", profil.getFormeMorpho(), "\n                ");
                    ecrireBalise("specific_geomorphic_situations", profil.getSituationMorphoParticuliere(), "\n                ");
                    ecrireDescAudioTexte(profil.getDescCommSuppMorpho(), "\n                ", "desc_additional_comments_relief");
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, geomorpho, geomorpho);

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String actihum = "human_activities";
                    handler.startElement(nsu, actihum, actihum, attsVide);
                    ecrireBalise("is_strong_human_influence", Boolean.toString(profil.isActiviteHumaineImpactante()), "\n                ");
                    if (profil.isActiviteHumaineImpactante()) {
                        // The nature text is written once. Then each id from getTypeImpactHumainId
                        // adds its own element: 20 topographical, 16 physical, 13 agricultural, 22
                        // vegetal, and 3 the pollution note plus origin, area, consequences and
                        // detection. Other ids add nothing, and a repeated id repeats its element.
                        // For example, ids {13, 3} write agricultural_impacts, then the five
                        // pollution elements.
                        ecrireBalise("human_influence_nature", profil.getTypeImpactHumain(), "\n                ");

                        for (int type : profil.getTypeImpactHumainId()) {
                            switch (type) {
                                case 20:
                                    ecrireBalise("topographical_impacts", profil.getImpactTopo(), "\n                ");
                                    break;
                                case 16:
                                    ecrireBalise("physical_impacts", profil.getImpactPhysique(), "\n                ");
                                    break;
                                case 13:
                                    ecrireBalise("agricultural_impacts", profil.getImpactAmenagement(), "\n                ");
                                    break;
                                case 22:
                                    ecrireBalise("vegetal_disturbing", profil.getImpactVegetation(), "\n                ");
                                    break;
                                case 3:
                                    ecrireDescAudioTexte(profil.getDescContamination(), "\n                ", "desc_pollution_nature");
                                    ecrireBalise("pollution_origin", profil.getContaminationOrigine(), "\n                ");
                                    ecrireBalise("contaminated_surface_area", profil.getContaminationSurface(), "\n                ");
                                    ecrireBalise("pollution_consequences", profil.getContaminationConsequence(), "\n                ");
                                    ecrireBalise("pollution_detection", profil.getContaminationDetection(), "\n                ");
                                    break;
                                default:
                                    break;
                            }
                        }

                        ecrireDescAudioTexte(profil.getDescCompActiviteHumaine(), "\n                ", "desc_additional_comments_human_activities");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, actihum, actihum);
                    break;

                case "profile_page_4":
                    // Surface percentages are ints written with Integer.toString, for example 15
                    // as 15.
                    ecrireBalise("pcent_coarse_surface_fragmets", Integer.toString(profil.getPcentEGSurface()), "\n            ");
                    ecrireBalise("pcent_bare_soil_surface", Integer.toString(profil.getPcentSolNuSurface()), "\n            ");
                    ecrireBalise("erosion", profil.getErosion(), "\n            ");
                    // Intensity is left out when the erosion text equals entry 0 of
                    // MainActivity.lProfil4SurfaceSolErosion, compared without regard to case.
                    if (!profil.getErosion().equalsIgnoreCase(MainActivity.lProfil4SurfaceSolErosion.getErosionNom(0))) {
                        ecrireBalise("erosion_intensity", profil.getIntensiteErosion(), "\n            ");
                    }
                    ecrireBalise("is_potential_source_sediment", Boolean.toString(profil.isSourceSediment()), "\n            ");
                    ecrireDescAudioTexte(profil.getDescComplementSurface(), "\n            ", "desc_additionnal_comments_surface");
                    ecrireBalise("is_humus_type_determinated", Boolean.toString(profil.isTypeHumusDetermine()), "\n            ");

                    // The humus details depend on two nested flags. Type and layer thicknesses
                    // need isTypeHumusDetermine, and the sample type and codes also need
                    // isEchantillonnageHumus.
                    if (profil.isTypeHumusDetermine()) {
                        ecrireBalise("humus_type", profil.getTypeHumus(), "\n            ");
                        ecrireBalise("OL_layer_tickness", Float.toString(profil.getProfOL()), "\n            ");
                        ecrireBalise("OF_layer_tickness", Float.toString(profil.getProfOf()), "\n            ");
                        ecrireBalise("OH_layer_tickness", Float.toString(profil.getProfOh()), "\n            ");
                        ecrireDescAudioTexte(profil.getDescHumus(), "\n            ", "desc_additionnal_comments_humus");

                        ecrireBalise("is_humus_sampling", Boolean.toString(profil.isEchantillonnageHumus()), "\n            ");
                        if (profil.isEchantillonnageHumus()) {
                            ecrireBalise("humus_sample_type", profil.getTypeEchantillonHumus(), "\n            ");
                            // The name string from getlNomsEchHumusAsString(false, "") is cut at
                            // each dot and each piece is trimmed. For example, "H1. H2" gives two
                            // humus_sample_code elements, H1 and H2. String.split drops trailing
                            // empty pieces, but an empty string yields one empty piece, so an
                            // empty name list still writes one empty element.
                            final String[] noms = profil.getlNomsEchHumusAsString(false, "").split("\\.");
                            for (int n = 0; n < noms.length; n++) {
                                ecrireBalise("humus_sample_code", noms[n].trim(), "\n            ");
                            }
                        }
                    }

                    break;
                case "profile_page_5":
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String global = "profile_global_elements";
                    handler.startElement(nsu, global, global, attsVide);
                    // Depth, horizon count, stop reason and horizon distinction are written only
                    // when the observation nature id is above 1. An id of 0 or 1 leaves
                    // profile_global_elements with just the classification part.
                    if (profil.getNatureObservationId() > 1) {
                        ecrireBalise("total_soil_depth", Float.toString(profil.getProfondeur()), "\n                ");
                        ecrireBalise("number_of_horizons", Integer.toString(profil.getNbHorizons()), "\n                ");
                    }
                    if (profil.getNatureObservationId() > 1) {
                        ecrireBalise("description_stop_reasons", profil.getCauseArret(), "\n                ");
                        ecrireBalise("horizons_deitinction", profil.getDifferenciationHoriz(), "\n                ");
                    }
                    ecrireBalise("is_profile_classification", Boolean.toString(profil.isClassificationProfil()), "\n                ");
                    // Both classifications and their two notes are written together under one
                    // flag. There is no separate switch for each system.
                    if (profil.isClassificationProfil()) {
                        ecrireBalise("french_classification_rp_2008", profil.getRefSol2008(), "\n                ");
                        ecrireDescAudioTexte(profil.getDescRefSol2008(), "\n                ", "desc_french_classification_rp_2008");
                        ecrireBalise("international_classification_wrb_2014", profil.getRefSol2014(), "\n                ");
                        ecrireDescAudioTexte(profil.getDescRefSol2014(), "\n                ", "desc_international_classification_wrb_2014");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, global, global);

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String sampling = "sampling";
                    handler.startElement(nsu, sampling, sampling, attsVide);
                    ecrireBalise("is_soil_sampling", Boolean.toString(profil.isPrelevEchantillons()), "\n                ");
                    if (profil.isPrelevEchantillons()) {
                        ecrireBalise("sampling_nature", profil.getNatEchantillonnage(), "\n                ");
                        // The nature ids are rebuilt from the nature text just before they are
                        // read, so this write changes the profile. For each id, 2 adds the
                        // systematic block, 3 adds the surface block, and others add nothing. Tool
                        // and comment follow each id, so ids {2, 3} write them twice, and an empty
                        // id array writes neither.
                        profil.setNatEchantillonnageId(profil.getNatEchantillonnage());
                        final int[] natures = profil.getNatEchantillonnageId();
                        for (int i = 0; i < natures.length; i++) {
                            // echantillonnage systematique
                            switch (natures[i]) {
                                case 2:
                                    ecrireBalise("systematic_sampling_interval", Float.toString(profil.getEchantillonnageSystematiquePas()), "\n                ");
                                    ecrireBalise("systematic_depth_start", Float.toString(profil.getEchantillonnageSystematiqueProfondeurDebut()), "\n                ");
                                    ecrireBalise("systematic_depth_stop", Float.toString(profil.getEchantillonnageSystematiqueProfondeurFin()), "\n                ");
                                    // The codes are split at dots like the humus codes. These
                                    // elements use the level-3 indent though they sit at level 4,
                                    // which affects only the whitespace.
                                    String[] noms = profil.getlNomsEchSystematiqueAsString(false, "").split("\\.");
                                    for (int n = 0; n < noms.length; n++) {
                                        ecrireBalise("systematic_sample_codes", noms[n].trim(), "\n            ");
                                    }
                                    break;
                                // echantillonnage de surface
                                case 3:
                                    ecrireBalise("surface_depth_samples", Float.toString(profil.getEchantillonnageSurfaceProfondeur()), "\n                ");
                                    ecrireBalise("surface_soil_sampling_type", profil.getEchantillonnageSurfaceType(), "\n                ");
                                    ecrireBalise("surface_number_of_samples", Integer.toString(profil.getEchantillonnageSurfaceNBComposites()), "\n                ");
                                    ecrireBalise("is_surface_sampled_pool", Boolean.toString(profil.isEchantillonnageSurfacePoolComposites()), "\n                ");
                                    ecrireBalise("surface_m2_area", Float.toString(profil.getEchantillonnageSurfaceM2Composites()), "\n                ");
                                    // noms is declared in case 2 and assigned here. Java allows
                                    // this because the switch body is one scope, and case 3 does
                                    // not depend on case 2 having run.
                                    noms = profil.getlNomsEchSurfaceAsString(false, "").split("\\.");
                                    for (int n = 0; n < noms.length; n++) {
                                        ecrireBalise("sample_name_surface", noms[n].trim(), "\n            ");
                                    }
                                    break;
                                default:
                                    break;
                            }
                            ecrireBalise("soil_sampling_tool", profil.getOutilEchantillonnage(), "\n                ");
                            ecrireDescAudioTexte(profil.getDescCompEchantillonnage(), "\n                ", "desc_additionnal_comments_on_sampling");
                        }
                    }
                    // The parent-material flag and code are written whatever the value of the soil
                    // sampling flag.
                    ecrireBalise("is_parent_materials_sampling", Boolean.toString(profil.isPrelevRocheMere()), "\n                ");
                    if (profil.isPrelevRocheMere()) {
                        ecrireBalise("sample_code_parent_materials", profil.getCodeEchantillonRocheMere(), "\n                ");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, sampling, sampling);

                    // The closing note of the profile comes after the sampling section and stays
                    // inside profile_page_5.
                    ecrireDescAudioTexte(profil.getDescCompProfil(), "\n                ", "desc_additionnal_comments_on_profile");
                    break;
            }

            // The closing indent is level 2 (eight spaces), matching the indent sent before the
            // page's start tag.
            handler.ignorableWhitespace("\n        ".toCharArray(), 0, "\n        ".length());
            handler.endElement(nsu, page, page);
        }

        /**
         * Writes one horizon element with the horizon number in a num attribute; for example,
         * horizon 2 gets num="2". Then come the schema colour as a decimal int, one element for
         * each photo path, and horizon pages 1 to 6 in order. Horizons sit at level 1, as siblings
         * of the profile element, not inside it.
         */
        private void ecrireHorizons(HorizonView horiz) throws SAXException {
            final String indent = "\n    ";
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());

            AttributesImpl atts = new AttributesImpl();
            atts.addAttribute("", "", "num", "CDATA", Integer.toString(horiz.getNumHorizon()));
            final String hor = "horizon";
            handler.startElement(nsu, hor, hor, atts);
            ecrireBalise("couleur_sur_schema", Integer.toString(horiz.getColorSchema()), "\n        ");
            for (int i = 0; i < horiz.getlPhotos().size(); i++) {
                ecrireBalise("photo_horizon_filename", horiz.getlPhotos().get(i), "\n        ");
            }

            ecrirePageHorizon(horiz, "horizon_page_1");
            ecrirePageHorizon(horiz, "horizon_page_2");
            ecrirePageHorizon(horiz, "horizon_page_3");
            ecrirePageHorizon(horiz, "horizon_page_4");
            ecrirePageHorizon(horiz, "horizon_page_5");
            ecrirePageHorizon(horiz, "horizon_page_6");

            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.endElement(nsu, hor, hor);
        }

        /**
         * Works like ecrirePageProfil: it opens the page element, writes fields by page name and
         * closes it. Many fields depend on the enclosing profile's getNatureObservationId(): some
         * need 3 or more, others exactly 4. So the same horizon is written differently under
         * profiles with different ids. A name outside the six pages gives an empty element.
         */
        private void ecrirePageHorizon(HorizonView horiz, final String page) throws SAXException {
            handler.ignorableWhitespace("\n        ".toCharArray(), 0, "\n        ".length());
            handler.startElement(nsu, page, page, attsVide);

            switch (page) {
                case "horizon_page_1":
                    ecrireBalise("horizon_name", horiz.getNomHorizon(), "\n            ");
                    ecrireBalise("depth_upper_boundary", Float.toString(horiz.getzTop()), "\n            ");
                    ecrireBalise("depth_lower_boundary", Float.toString(horiz.getzBottom()), "\n            ");
                    ecrireBalise("distinctness_lower_bound", horiz.getLimiteHorizInf(), "\n            ");
                    // With id 2, neither boundary detail is written. With id 3, only
                    // topo_lower_bound is written, and with id 4, both it and
                    // relationship_to_lower_horizon are.
                    if (profil.getNatureObservationId() >= 3) {
                        ecrireBalise("topo_lower_bound", horiz.getRegulLimiteHorizInf(), "\n            ");
                        if (profil.getNatureObservationId() == 4) {
                            ecrireBalise("relationship_to_lower_horizon", horiz.getRelationLimiteHorizInf(), "\n            ");
                        }
                    }
                    ecrireBalise("color_and_comments", horiz.getCouleur(), "\n            ");
                    // The Munsell flag is written only when it is true, so a file holds either
                    // is_color_munsell with value true or no such element.
                    if (horiz.isDescMunsell()) {
                        ecrireBalise("is_color_munsell", Boolean.toString(horiz.isDescMunsell()), "\n            ");
                        ecrireBalise("matrix_color_hue", horiz.getCoulMatHue(), "\n            ");
                        ecrireBalise("matrix_color_value", horiz.getCoulMatValue(), "\n            ");
                        ecrireBalise("matrix_color_chrome", horiz.getCoulMatChrome(), "\n            ");
                    }
                    ecrireBalise("texture", horiz.getTexture(), "\n            ");
                    // Sand size is written when the lower-cased texture contains "sand"; for
                    // example, "Loamy Sand" passes. String.toLowerCase() uses the default locale.
                    if (horiz.getTexture().toLowerCase().contains("sand"))
                        ecrireBalise("sand_size", horiz.getTailleSable(), "\n            ");
                    ecrireDescAudioTexte(horiz.getComplementDescTexture(), "\n            ", "desc_additional_comments_texture");

                    break;
                case "horizon_page_2":
                    // The whole structure block needs an id of 3 or more; below that the page
                    // element is empty. Size and sharpness of the main structure are written
                    // unless its type equals entry 0 of lHorizon2TypeStructPrinc, compared without
                    // regard to case.
                    if (profil.getNatureObservationId() >= 3) {
                        ecrireBalise("principal_structure_type", horiz.getTypeStructPrinc(), "\n            ");
                        if (!horiz.getTypeStructPrinc().equalsIgnoreCase(MainActivity.lHorizon2TypeStructPrinc.getTypeStructPrincNom(0))) {
                            ecrireBalise("principal_structure_size", Float.toString(horiz.getTailleStructPrinc()), "\n            ");
                            ecrireBalise("principal_structure_sharpness", horiz.getNetteteStructPrinc(), "\n            ");
                        }
                        ecrireBalise("is_struct_secondaire", Boolean.toString(horiz.isStruct2ndaire()), "\n            ");
                        if (horiz.isStruct2ndaire()) {
                            ecrireBalise("second_structure_nature", horiz.getNatureStruct2ndaire(), "\n            ");
                            ecrireBalise("second_structure_type", horiz.getTypeStruct2ndaire(), "\n            ");
                            ecrireBalise("second_structure_size", Float.toString(horiz.getTailleStruct2ndaire()), "\n            ");
                            ecrireBalise("second_structure_sharpness", horiz.getNetteteStruct2ndaire(), "\n            ");
                        }
                    }
                    break;
                case "horizon_page_3":
                    ecrireBalise("moisture", horiz.getHumidite(), "\n            ");
                    // With id 4, the moisture value picks one consistency field by its place in
                    // lHorizon3Humidite: entries 0 or 1 write weakness, 2 or 3 friability, 4
                    // stickiness, 5 plasticity, and any other value none. Porosity, compactness
                    // and probe moisture are also written only for id 4.
                    if (profil.getNatureObservationId() == 4) {
                        ecrireBalise("porosity", horiz.getPores(), "\n            ");
                        if (horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(0)) ||
                                horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(1))) {
                            ecrireBalise("weakness", horiz.getFragilite(), "\n            ");
                        } else if (horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(2)) ||
                                horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(3))) {
                            ecrireBalise("friability", horiz.getFriabilite(), "\n            ");
                        } else if (horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(4))) {
                            ecrireBalise("stickiness", horiz.getAdhesivite(), "\n            ");
                        } else if (horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(5))) {
                            ecrireBalise("plasticity", horiz.getPlasticite(), "\n            ");
                        }
                        ecrireBalise("compactness", horiz.getCompacite(), "\n            ");
                        ecrireBalise("pcent_field_probe_moisture", Float.toString(horiz.getHumiditeSondeterrain()), "\n            ");
                    }
                    ecrireBalise("hcl_effervescence", horiz.getEffervescenceHCL(), "\n            ");
                    // Effervescence location and carbonate nature are written unless effervescence
                    // equals entry 0 of lHorizon3EffervescenceHCL, compared without regard to
                    // case.
                    if (!horiz.getEffervescenceHCL().equalsIgnoreCase(MainActivity.lHorizon3EffervescenceHCL.getEffervescenceHCLNom(0))) {
                        ecrireBalise("effervescence_localisation", horiz.getLocEffervescenceHCL(), "\n            ");
                        ecrireBalise("carbonate_zones_nature", horiz.getNatureZonesCarbonatees(), "\n            ");
                    }
                    if (profil.getNatureObservationId() == 4) {
                        ecrireDescAudioTexte(horiz.getComplementPropChimiques(), "\n            ", "desc_additional_comments_chemistry");
                    }
                    ecrireBalise("soil_odor", horiz.getOdeurSol(), "\n            ");
                    if (profil.getNatureObservationId() == 4) {
                        ecrireBalise("soluble_salts", horiz.getSelsSolubles(), "\n            ");
                        // pH and conductivity are floats written with Float.toString, for example
                        // 6.5f as 6.5 and 7f as 7.0.
                        ecrireBalise("field_ph", Float.toString(horiz.getpHterrain()), "\n            ");
                        ecrireBalise("field_electrical_conductivity", Float.toString(horiz.getCondElec()), "\n            ");
                    }
                    break;
                case "horizon_page_4":
                    // The roots section exists only for an id of 3 or more. When root abundance
                    // equals entry 0 of its list, only the density is written. Otherwise size and
                    // direction follow, and with id 4 also location, health and the roots note.
                    if (profil.getNatureObservationId() >= 3) {
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        final String racines = "roots";
                        handler.startElement(nsu, racines, racines, attsVide);
                        ecrireBalise("roots_density", horiz.getAbondanceRacines(), "\n                ");
                        if (!horiz.getAbondanceRacines().equalsIgnoreCase(MainActivity.lHorizon4AbondanceRacines.getAbondanceRacinesNom(0))) {
                            ecrireBalise("roots_size", horiz.getTailleRacines(), "\n                ");
                            ecrireBalise("roots_direction", horiz.getOrientRacines(), "\n                ");
                            if (profil.getNatureObservationId() == 4) {
                                ecrireBalise("roots_localisation", horiz.getLocRacines(), "\n                ");
                                ecrireBalise("roots_health_status", horiz.getEtatRacines(), "\n                ");
                                ecrireDescAudioTexte(horiz.getComplementDescRacines(), "\n                ", "desc_additional_comments_roots");
                            }
                        }
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        handler.endElement(nsu, racines, racines);
                    }

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String frags = "coarse_fragments";
                    handler.startElement(nsu, frags, frags, attsVide);
                    ecrireBalise("coarse_fragments_density", Float.toString(horiz.getAbondanceEG()), "\n                ");
                    // The test uses the float abundance directly. A value of 0 or below writes the
                    // density alone. A positive value adds nature and size, and id 4 also adds
                    // effervescence, shape and the note.
                    if (horiz.getAbondanceEG() > 0) {
                        ecrireDescAudioTexte(horiz.getNatureEG(), "\n                ", "desc_coarse_fragments_nature");
                        ecrireBalise("coarse_fragments_size", horiz.getTailleEG(), "\n                ");
                        if (profil.getNatureObservationId() == 4) {
                            ecrireBalise("coarse_fragments_effervescence", horiz.getEffervescenceEG(), "\n                ");
                            ecrireBalise("coarse_fragments_shape", horiz.getFormeEG(), "\n                ");
                            ecrireDescAudioTexte(horiz.getComplementDescEG(), "\n                ", "desc_additional_comments_coarse_fragments");
                        }
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, frags, frags);
                    break;
                case "horizon_page_5":
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String tache = "mottles";
                    handler.startElement(nsu, tache, tache, attsVide);
                    ecrireBalise("mottles_abundance", horiz.getAbondanceTaches(), "\n                ");
                    // Mottle details are written unless abundance equals entry 0 of
                    // lHorizon5AbondanceTaches. Distribution also needs id 4, while the mottle
                    // colour and additional notes need only the abundance test.
                    if (!horiz.getAbondanceTaches().equalsIgnoreCase(MainActivity.lHorizon5AbondanceTaches.getAbondanceTachesNom(0))) {
                        ecrireBalise("mottles_nature", horiz.getNatureTaches(), "\n                ");
                        ecrireDescAudioTexte(horiz.getCouleurTaches(), "\n                ", "desc_mottles_color");
                        ecrireBalise("mottles_size", horiz.getDimensionTaches(), "\n                ");
                        if (profil.getNatureObservationId() == 4) {
                            ecrireBalise("mottles_localisation", horiz.getDistributionTaches(), "\n                ");
                        }
                        ecrireDescAudioTexte(horiz.getComplementDescTaches(), "\n                ", "desc_additional_comments_mottles");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, tache, tache);

                    if (profil.getNatureObservationId() >= 3) {
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        final String revet = "coating_concretions";
                        handler.startElement(nsu, revet, revet, attsVide);
                        ecrireBalise("surface_aggregate_feature", horiz.getAspectFaces(), "\n                ");
                        // Coating nature, location and colour are written only when the aspect
                        // equals entry 2 of lHorizon5AspectFaces, compared without regard to case.
                        if (horiz.getAspectFaces().equalsIgnoreCase(MainActivity.lHorizon5AspectFaces.getAspectFacesNom(2))) {
                            ecrireBalise("coating_nature", horiz.getNatureRevet(), "\n                ");
                            ecrireBalise("coating_location", horiz.getLocRevet(), "\n                ");
                            ecrireBalise("coating_color", horiz.getCouleurRevet(), "\n                ");
                        }
                        ecrireBalise("cimentation_compaction_degree", horiz.getDegreCimentation(), "\n                ");
                        if (profil.getNatureObservationId() == 4) {
                            // With id 4, cementation nature is left out when the degree equals
                            // entry 0 of its list. The nodules note and the cracks flag are always
                            // written, and the cracks note follows only a true flag.
                            if (!horiz.getDegreCimentation().equalsIgnoreCase(MainActivity.lHorizon5DegreCimentation.getDegreCimentationNom(0))) {
                                ecrireBalise("cimentation_compaction_nature", horiz.getNatureCimentation(), "\n                ");
                            }
                            ecrireDescAudioTexte(horiz.getNodulesConcretions(), "\n                ", "desc_nodules_concretions");
                            ecrireBalise("cracks", Boolean.toString(horiz.isFentes()), "\n                ");
                            if (horiz.isFentes()) {
                                ecrireDescAudioTexte(horiz.getComplementFentes(), "\n                ", "desc_additional_comments_cracks");
                            }
                        }
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        handler.endElement(nsu, revet, revet);
                    }

                    if (profil.getNatureObservationId() >= 3) {
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        final String activite_bio = "biological_activities";
                        handler.startElement(nsu, activite_bio, activite_bio, attsVide);
                        ecrireBalise("biological_activities_abundance", horiz.getAbondanceActivitesBio(), "\n                ");
                        if (!horiz.getAbondanceActivitesBio().equalsIgnoreCase(MainActivity.lHorizon5AbondanceActivitesBio.getAbondanceActivitesBioNom(0))) {
                            ecrireBalise("biological_activities_nature", horiz.getNatureTracesActivitesBio(), "\n                ");
                            // Earthworm galleries are written only when the trace nature equals
                            // entry 1 of lHorizon5NatureTracesActivitesBio. The French reader
                            // tests the text for two substrings instead.
                            if (horiz.getNatureTracesActivitesBio().equalsIgnoreCase(MainActivity.lHorizon5NatureTracesActivitesBio.getNatureTracesActivitesBioNom(1))) {
                                ecrireBalise("earthworms_galleries", horiz.getGaleriesVers(), "\n                ");
                            }
                        }
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        handler.endElement(nsu, activite_bio, activite_bio);
                    }

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String matorga = "organic_matter";
                    handler.startElement(nsu, matorga, matorga, attsVide);
                    ecrireBalise("organic_matter_abundance", horiz.getAbondanceMatOrga(), "\n                ");
                    // The histic flag, its three details and the organic matter note need id 4;
                    // the abundance is written for every id.
                    if (profil.getNatureObservationId() == 4) {
                        ecrireBalise("is_histic_horizon", Boolean.toString(horiz.isHorizonHistique()), "\n                ");
                        if (horiz.isHorizonHistique()) {
                            ecrireBalise("decomposition_humification_degree", horiz.getDegreDecompoHumification(), "\n                ");
                            ecrireBalise("von_post_index", horiz.getIndiceVonPost(), "\n                ");
                            ecrireBalise("h_horizon_type", horiz.getTypeHorizonH(), "\n                ");
                        }
                        ecrireDescAudioTexte(horiz.getComplementMatOrga(), "\n                ", "desc_additional_comments_organic_matter");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, matorga, matorga);

                    // The final note is written after the organic matter section, with level-4
                    // indentation, as a direct child of the page.
                    ecrireDescAudioTexte(horiz.getCompSuppFinal(), "\n                ", "desc_additional_comments_final");
                    break;
                case "horizon_page_6":
                    // The three classification systems share one pattern: a flag, then codes when
                    // it is true. For a transitional horizon the secondary codes and a transition
                    // final code are added. For example, RP 2008 writes
                    // rp_2008_final_transition_horizon_code with a transition and
                    // rp_2008_final_transition_horizon without one, both carrying
                    // getCodeFinalHzRP2008().
                    ecrireBalise("is_pedological_coding", Boolean.toString(horiz.isCodagePedo()), "\n            ");
                    ecrireBalise("is_french_classification_rp_2008", Boolean.toString(horiz.isClassificationRP2008()), "\n            ");
                    if (horiz.isClassificationRP2008()) {
                        ecrireBalise("rp_2008_parent_material_code", horiz.getCodeMateriauParental(), "\n            ");
                        ecrireBalise("rp_2008_main_horizon_code", horiz.getCodeMajeurHorizon(), "\n            ");
                        ecrireBalise("rp_2008_minor_horizon_code", horiz.getCodeMineurHorizon(), "\n            ");
                        ecrireBalise("rp_2008_additional_code", horiz.getCodeSupplementaireRP2008(), "\n            ");
                        ecrireBalise("rp_2008_is_transitional_horizon", Boolean.toString(horiz.isHorizTransitionRP2008()), "\n            ");
                        if (horiz.isHorizTransitionRP2008()) {
                            ecrireBalise("rp_2008_main_horizon_code_second", horiz.getCodeMajeurSecondaireHorizon(), "\n            ");
                            ecrireBalise("rp_2008_minor_horizon_code_second", horiz.getCodeMineurSecondaireHorizon(), "\n            ");
                            ecrireBalise("rp_2008_additional_code_second", horiz.getCodeSupplementaireSecondaireRP2008(), "\n            ");
                            ecrireBalise("rp_2008_final_transition_horizon_code", horiz.getCodeFinalHzRP2008(), "\n            ");
                        } else {
                            ecrireBalise("rp_2008_final_transition_horizon", horiz.getCodeFinalHzRP2008(), "\n            ");
                        }
                    }
                    ecrireBalise("is_fao_2006_classification", Boolean.toString(horiz.isClassificationFAO2006()), "\n            ");
                    if (horiz.isClassificationFAO2006()) {
                        ecrireBalise("fao_2006_parent_material_code", horiz.getCodeMateriauParentalEN(), "\n            ");
                        ecrireBalise("fao_2006_horizon_master_code", horiz.getCodePrincipalHorizonFAO(), "\n            ");
                        ecrireBalise("fao_2006_horizon_subordinate_code", horiz.getSousCodeSuppHorizonPrincipalFAO(), "\n            ");
                        ecrireBalise("fao_2006_is_transitional_horizon", Boolean.toString(horiz.isHorizTransitionFAO()), "\n            ");
                        if (horiz.isHorizTransitionFAO()) {
                            ecrireBalise("fao_2006_horizon_master_code_second", horiz.getCodePrincipalHorizonSecondaireFAO(), "\n            ");
                            ecrireBalise("fao_2006_subordiante_characteristics_second", horiz.getSousCodeSuppHorizonSecondaireFAO(), "\n            ");
                            ecrireBalise("fao_2006_final_transition_horizon_code", horiz.getCodeFinalHzFAO2006(), "\n            ");
                        } else {
                            ecrireBalise("fao_2006_final_horizon_code", horiz.getCodeFinalHzFAO2006(), "\n            ");
                        }
                    }
                    ecrireBalise("is_wrb_2014_classification", Boolean.toString(horiz.isClassificationWRB2014()), "\n            ");
                    if (horiz.isClassificationWRB2014()) {
                        ecrireBalise("wrb_2014_materials_diagnostic", horiz.getMateriauxDiagnostiquesWRB(), "\n            ");
                        ecrireBalise("wrb_2014_properties_diagnostic", horiz.getProprietesDiagnostiquesWRB(), "\n            ");
                        ecrireBalise("wrb_2014_horizons_diagnostic", horiz.getHorizonsDiagnostiquesWRB(), "\n            ");
                    }
                    ecrireBalise("is_horizon_sampling", Boolean.toString(horiz.isEchantillonnage()), "\n            ");
                    if (horiz.isEchantillonnage()) {
                        ecrireBalise("horizon_sample_code", horiz.getNomEchantillon(), "\n            ");
                    }
                    ecrireBalise("is_bulk_density_sampling", Boolean.toString(horiz.isPrelevDa()), "\n            ");
                    // Bulk density codes use the same dot split. The replica count is written from
                    // its own getter and is not compared with the number of codes produced.
                    if (horiz.isPrelevDa()) {
                        ecrireBalise("number_of_replicas", Integer.toString(horiz.getNbReplicatDa()), "\n            ");
                        final String[] noms = horiz.getlNomsEchDaAsString(false, "").split("\\.");
                        for (int n = 0; n < noms.length; n++) {
                            ecrireBalise("sample_codes", noms[n].trim(), "\n            ");
                        }
                        ecrireBalise("bulk_density_method", horiz.getTypeMethodeDa(), "\n            ");
                        ecrireBalise("bukl_density_volume", horiz.getVolumeCylDa(), "\n            ");
                        ecrireBalise("bulk_density_stoniness", horiz.getPierrositeDa(), "\n            ");
                    }
                    // The sampling note is written for every horizon, whatever the sampling flags
                    // say.
                    ecrireDescAudioTexte(horiz.getComplementDescEchantillon(), "\n            ", "desc_additional_comments_horizon_sampling");
                    break;
            }

            handler.ignorableWhitespace("\n        ".toCharArray(), 0, "\n        ".length());
            handler.endElement(nsu, page, page);
        }

        /**
         * Wraps a DescAudioTexte in an element named desc_audio_text_ followed by name, with its
         * text and audio path one level deeper. For example, name desc_forest gives
         * desc_audio_text_desc_forest. A null text or path becomes an empty element through
         * ecrireBalise, while a null desc raises a NullPointerException that ends the file through
         * parse's catch.
         */
        private void ecrireDescAudioTexte(DescAudioTexte desc, final String indent, final String name) throws SAXException {
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            final String nom = "desc_audio_text_" + name;
            handler.startElement(nsu, nom, nom, attsVide);
            ecrireBalise("desc_text", desc.getDesc(), indent + "    ");
            ecrireBalise("path_audio_file", desc.getPath(), indent + "    ");

            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.endElement(nsu, nom, nom);
        }

        /**
         * Turns null values into empty strings, so a missing field still yields an empty element
         * instead of an exception. Every three-argument call in this class goes through here to
         * the inherited four-argument version, with no attributes.
         */
        @Override
        protected void ecrireBalise(String name, String sVal, final String indent) throws SAXException {
            sVal = sVal == null ? "" : sVal;
            ecrireBalise(name, sVal, indent, attsVide);
        }

        /**
         * The Transformer calls this before parse to attach its own ContentHandler, and all output
         * events go to it.
         */
        @Override
        public void setContentHandler(ContentHandler handler) {
            this.handler = handler;
        }

        @Override
        public ContentHandler getContentHandler() {
            return handler;
        }

        /**
         * The remaining XMLReader members do nothing or return null or false. This reader has no
         * error, DTD, entity, property or feature handling.
         */
        @Override
        public void setErrorHandler(ErrorHandler handler) {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return null;
        }

        /**
         * This overload writes nothing. add passes a SAXSource with an InputSource, so the
         * Transformer calls parse(InputSource).
         */
        @Override
        public void parse(String systemId) throws IOException, SAXException {
        }

        @Override
        public DTDHandler getDTDHandler() {
            return null;
        }

        @Override
        public EntityResolver getEntityResolver() {
            return null;
        }

        @Override
        public void setEntityResolver(EntityResolver resolver) {
        }

        @Override
        public void setDTDHandler(DTDHandler handler) {
        }

        @Override
        public Object getProperty(String name) {
            return null;
        }

        @Override
        public void setProperty(String name, Object value) {
        }

        @Override
        public void setFeature(String name, boolean value) {
        }

        @Override
        public boolean getFeature(String name) {
            return false;
        }
    }

    /**
     * French counterpart of ProfilView2XMLen, used by add when isEn is false. It builds the same
     * document shape under the same conditions with French element names. It also writes several
     * notes the English reader leaves out, noted where they appear. As in the English reader, the
     * profile is set at construction and is changed during page 5.
     */
    public static class ProfilView2XMLfr extends DataWeb2XML {

        ProfilView profil;

        public ProfilView2XMLfr(ProfilView profil) {
            this.profil = profil;
        }

        //SAX action methods
        public void parse(InputSource input) throws IOException, SAXException {
            // A null handler raises the SAXException below. On success the output starts with a
            // newline before the root and ends with a newline after it, so the file ends with a
            // line break.
            try {
                if (handler == null) throw new SAXException("No content handler");

                // Initialize output document
                handler.startDocument();
                handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
                final String root = "pedo_desc";
                handler.startElement(nsu, root, root, attsVide);

                // top level
                ecrireProfil();
                if (profil.getLhorizons() != null) {
                    for (int i = 0; i < profil.getLhorizons().size(); i++) {
                        ecrireHorizons(profil.getLhorizons().get(i));
                    }
                }

                handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
                handler.endElement(nsu, root, root);
                handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
                handler.endDocument();
            } catch (Exception e) {
                e.printStackTrace();
                handler.endDocument();
                throw new SAXException("Exception dans ProfilWEB2XML (BG)");
            }
        }

        /**
         * ecrire<profil> section
         *
         * @throws SAXException
         */
        private void ecrireProfil() throws SAXException {
            final String indent = "\n    ";
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            // The French section is named profil, and its pages profil_page_0 to profil_page_5.
            // These names must match the case labels in ecrirePageProfil, or a page comes out as
            // an empty element.
            final String nom = "profil";
            handler.startElement(nsu, nom, nom, attsVide);

            ecrireBalise("id", String.format("%d", profil.getBddId()), "\n        ");
            ecrireBalise("mission_id", String.format("%d", profil.getMissionId()), "\n        ");
            ecrireBalise("nom_mission", MainActivity.missionCour.getNomMission(), "\n        ");
            ecrireBalise("mission_date_depart", MainActivity.missionCour.getDateDebut().toString("yyyy/MM/dd_HH:mm"), "\n        ");
            ecrireBalise("mission_date_retour", MainActivity.missionCour.getDateFin().toString("yyyy/MM/dd_HH:mm"), "\n        ");
            // auteur is the element name passed for the mission leader, with false as the last
            // argument where the English reader passes true.
            ecrirePersonnel(MainActivity.missionCour.getChefMission(), "auteur", "\n        ", false);
            ecrireBalise("nom_projet", MainActivity.missionCour.getProjet() != null ? MainActivity.missionCour.getProjet().getNomProjet() : "", "\n        ");
            ecrireBalise("nom_profil", profil.getNomProfil(), "\n        ");
            // The sample date is formatted with RootParams.getFormatXMLDate(), unlike the mission
            // dates above, which use a fixed pattern.
            ecrireBalise("date_prelev", profil.getDatePrelev().toString(RootParams.getFormatXMLDate()), "\n        ");
            ecrireGeoloc("geoloc", profil.getGeoloc(), "\n            ", false);
            ecrirePhotosProfilPlusEnv();
            ecrirePageProfil("profil_page_0");
            ecrirePageProfil("profil_page_1");
            ecrirePageProfil("profil_page_2");
            ecrirePageProfil("profil_page_3");
            ecrirePageProfil("profil_page_4");
            ecrirePageProfil("profil_page_5");

            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.endElement(nsu, nom, nom);
        }

        /**
         * French element names for both photo lists. Each profile photo still carries its rotation
         * in the rot attribute, and environment photos have none.
         */
        private void ecrirePhotosProfilPlusEnv() throws SAXException {
            final String indent = "\n        ";
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            final String nom = "photos";
            handler.startElement(nsu, nom, nom, attsVide);
            for (int i = 0; i < profil.getlPhotos().size(); i++) {
                AttributesImpl atts = new AttributesImpl();
                atts.addAttribute("", "", "rot", "CDATA", Integer.toString(profil.getlPhotos().get(i).rotation));
                ecrireBalise("profil_photo_filename", profil.getlPhotos().get(i).path, "\n            ", atts);
            }
            for (int i = 0; i < profil.getlPhotosEnv().size(); i++) {
                ecrireBalise("profil_environnement_photo_filename", profil.getlPhotosEnv().get(i), "\n            ");
            }
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.endElement(nsu, nom, nom);
        }

        private void ecrirePageProfil(final String page) throws SAXException {
            final String indent = "\n        ";
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.startElement(nsu, page, page, attsVide);

            switch (page) {
                case "profil_page_0":
                    ecrireBalise("zone_geo", profil.getZone(), "\n            ");
                    ecrireBalise("code_zone", profil.getCodeZone(), "\n            ");
                    ecrireBalise("num_profil", Integer.toString(profil.getNumProfil()), "\n            ");
                    ecrireBalise("localisation", profil.getLocalisation(), "\n            ");
                    // The observation nature is written both as text and as its id. That id is the
                    // value that every later nature test in this reader compares against.
                    ecrireBalise("nature_observation", profil.getNatureObservation(), "\n            ");
                    ecrireBalise("nature_observation_id", Integer.toString(profil.getNatureObservationId()), "\n            ");
                    ecrireBalise("element_observe", profil.getElementObserve(), "\n            ");
                    ecrireBalise("description_environnement_type", profil.getDescriptionEnvironnement().toString(), "\n            ");
                    break;

                case "profil_page_1":
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String climat = "climat";
                    handler.startElement(nsu, climat, climat, attsVide);
                    ecrireBalise("climat_jours_precedents", profil.getClimatJourPrec(), "\n                ");
                    ecrireBalise("climat_cond_jour", profil.getClimatCondJour(), "\n                ");
                    ecrireBalise("regime_temperature_sol", profil.getRegimeTemperatureSol(), "\n                ");
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, climat, climat);

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String hydrologie = "hydrologie";
                    handler.startElement(nsu, hydrologie, hydrologie, attsVide);
                    ecrireBalise("regime_hydrique", profil.getRegimeHydrique(), "\n                ");
                    // Here the water-excess flag is written as is_exces_eau before its dependent
                    // type and origin, so the file states the flag whatever its value.
                    ecrireBalise("is_exces_eau", Boolean.toString(profil.isExcesEau()), "\n                ");
                    if (profil.isExcesEau()) {
                        ecrireBalise("type_exces_eau", profil.getTypeExcesEau(), "\n                ");
                        ecrireBalise("origine_exces_eau", profil.getOrigineExcesEau(), "\n                ");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, hydrologie, hydrologie);

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String vegetation = "vegetation";
                    handler.startElement(nsu, vegetation, vegetation, attsVide);
                    ecrireBalise("etage_bioclimatique", profil.getEtageBio(), "\n                ");
                    ecrireBalise("occupation_sol", profil.getOccupSol(), "\n                ");
                    ecrireBalise("is_culture", Boolean.toString(profil.isCulture()), "\n                ");
                    ecrireDescAudioTexte(profil.getDescCulture(), "\n                ", "desc_culture");
                    ecrireBalise("is_pature", Boolean.toString(profil.isPature()), "\n                ");
                    ecrireDescAudioTexte(profil.getDescPature(), "\n                ", "desc_pature");
                    ecrireBalise("is_fauche", Boolean.toString(profil.isFauche()), "\n                ");
                    ecrireBalise("is_foret", Boolean.toString(profil.isForet()), "\n                ");
                    ecrireDescAudioTexte(profil.getDescForet(), "\n                ", "desc_foret");
                    ecrireBalise("is_exploitation_sylvicole_recente", Boolean.toString(profil.isExploitSylvicole()), "\n                ");
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, vegetation, vegetation);
                    ecrireBalise("is_description_vegetation", Boolean.toString(profil.isDescVegetation()), "\n            ");
                    if (profil.isDescVegetation()) {
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        final String descveg = "description_vegetation";
                        handler.startElement(nsu, descveg, descveg, attsVide);
                        // Cover percentages are ints written with Integer.toString, for example 35
                        // as 35. Each one is followed by its composition note.
                        ecrireBalise("pcent_recouvrement_strate_arbo", Integer.toString(profil.getPcentRecouvrStrateArbo()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateArbo(), "\n                ", "desc_composition_strate_arbo");
                        ecrireBalise("pcent_recouvrement_strate_arbust", Integer.toString(profil.getPcentRecouvrStrateArbust()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateArbust(), "\n                ", "desc_composition_strate_arbust");
                        ecrireBalise("pcent_recouvrement_strate_sous_arbust", Integer.toString(profil.getPcentRecouvrStrateSousArbust()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateSousArbust(), "\n                ", "desc_composition_strate_sous_arbust");
                        ecrireBalise("pcent_recouvrement_strate_herbacee", Integer.toString(profil.getPcentRecouvrStrateHerbe()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateHerbe(), "\n                ", "desc_composition_strate_herbacee");
                        ecrireBalise("pcent_recouvrement_strate_muscinale", Integer.toString(profil.getPcentRecouvrStrateMusc()), "\n                ");
                        ecrireDescAudioTexte(profil.getDescCompoStrateMusc(), "\n                ", "desc_composition_strate_muscinale");
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        handler.endElement(nsu, descveg, descveg);
                    }
                    // The vegetation comment is also the simple environment page's note, so it is
                    // written whether or not the detailed block is.
                    ecrireDescAudioTexte(profil.getDescCommVegetation(), "\n            ", "desc_commentaire_vegetation");
                    break;

                case "profil_page_2":
                    ecrireBalise("organisation_profil", profil.getOrganisation().toString(), "\n            ");
                    ecrireBalise("classe_materiaux", profil.getClasseMat(), "\n            ");
                    // Sub-class and dominant rock are left out when the material class equals
                    // entry 0 of lProfil2MateriauxClasseMat, compared without regard to case.
                    if (!profil.getClasseMat().equalsIgnoreCase(MainActivity.lProfil2MateriauxClasseMat.getClasseMatNom(0))) {
                        ecrireBalise("sous_classe_materiaux", profil.getSousClasseMat(), "\n            ");
                        ecrireBalise("roche_dominante", profil.getRocheDominante(), "\n            ");
                    }
                    ecrireBalise("nature_substrat_code_rp", profil.getNatCouche(), "\n            ");
                    ecrireBalise("age_sol", profil.getAgeSol(), "\n            ");
                    ecrireDescAudioTexte(profil.getDescCommSuppPm(), "\n            ", "desc_comment_supp_materiaux_parentaux");

                    switch (profil.getOrganisation()) {
                        case BI:
                            // Only organisation BI writes the second material depth, as a float
                            // through Float.toString; POLY writes only its note.
                            ecrireBalise("profondeur_deuxieme_materiaux", Float.toString(profil.getProfBilitique()), "\n                ");
                            ecrireDescAudioTexte(profil.getDescBilithique(), "\n            ", "desc_bilithique");
                            break;
                        case POLY:
                            ecrireDescAudioTexte(profil.getDescPolylithique(), "\n            ", "desc_polylithique");
                            break;
                    }
                    break;

                case "profil_page_3":
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String geomorphologie = "geomorphologie";
                    handler.startElement(nsu, geomorphologie, geomorphologie, attsVide);
                    // For example, a slope of 0 percent writes pcent_pente alone, and any positive
                    // value adds orientation_pente and situation_versant.
                    ecrireBalise("pcent_pente", Integer.toString(profil.getPcentPente()), "\n                ");
                    if (profil.getPcentPente() > 0) {
                        ecrireBalise("orientation_pente", profil.getOrientationPente(), "\n                ");
                        ecrireBalise("situation_versant", profil.getSituationVersant(), "\n                ");
                    }
                    ecrireBalise("forme_morpho", profil.getFormeMorpho(), "\n                ");
                    ecrireBalise("situations_morpho_particulieres", profil.getSituationMorphoParticuliere(), "\n                ");
                    ecrireDescAudioTexte(profil.getDescCommSuppMorpho(), "\n                ", "desc_complement_morpho");
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, geomorphologie, geomorphologie);

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String activitesHumaines = "activites_humaines";
                    handler.startElement(nsu, activitesHumaines, activitesHumaines, attsVide);
                    ecrireBalise("is_activites_humaines_impactantes", Boolean.toString(profil.isActiviteHumaineImpactante()), "\n                ");
                    if (profil.isActiviteHumaineImpactante()) {
                        ecrireBalise("types_impacts_humains", profil.getTypeImpactHumain(), "\n                ");

                        // Same id dispatch as the English reader, under French names: 20
                        // impacts_topo, 16 impacts_physiques, 13 amenagements_agricoles, 22
                        // impacts_sur_vegetation, and 3 the contamination group of five elements.
                        for (int type : profil.getTypeImpactHumainId()) {
                            switch (type) {
                                case 20:
                                    ecrireBalise("impacts_topo", profil.getImpactTopo(), "\n                ");
                                    break;
                                case 16:
                                    ecrireBalise("impacts_physiques", profil.getImpactPhysique(), "\n                ");
                                    break;
                                case 13:
                                    ecrireBalise("amenagements_agricoles", profil.getImpactAmenagement(), "\n                ");
                                    break;
                                case 22:
                                    ecrireBalise("impacts_sur_vegetation", profil.getImpactVegetation(), "\n                ");
                                    break;
                                case 3:
                                    ecrireDescAudioTexte(profil.getDescContamination(), "\n                ", "desc_nature_contamination");
                                    ecrireBalise("origine_contamination", profil.getContaminationOrigine(), "\n                ");
                                    ecrireBalise("surface_contaminee", profil.getContaminationSurface(), "\n                ");
                                    ecrireBalise("consequences_contamination", profil.getContaminationConsequence(), "\n                ");
                                    ecrireBalise("detection_contamination", profil.getContaminationDetection(), "\n                ");
                                    break;
                                default:
                                    break;
                            }
                        }
                        ecrireDescAudioTexte(profil.getDescCompActiviteHumaine(), "\n                ", "desc_complement_activites_humaines");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, activitesHumaines, activitesHumaines);
                    break;

                case "profil_page_4":
                    ecrireBalise("pcent_elements_grossiers_surface", Integer.toString(profil.getPcentEGSurface()), "\n            ");
                    ecrireBalise("pcent_sol_nu_surface", Integer.toString(profil.getPcentSolNuSurface()), "\n            ");
                    ecrireBalise("erosion", profil.getErosion(), "\n            ");
                    // intensite_erosion is left out when the erosion text equals entry 0 of
                    // lProfil4SurfaceSolErosion, compared without regard to case.
                    if (!profil.getErosion().equalsIgnoreCase(MainActivity.lProfil4SurfaceSolErosion.getErosionNom(0))) {
                        ecrireBalise("intensite_erosion", profil.getIntensiteErosion(), "\n            ");
                    }
                    ecrireBalise("is_source_potentielle_sediment", Boolean.toString(profil.isSourceSediment()), "\n            ");
                    ecrireDescAudioTexte(profil.getDescComplementSurface(), "\n            ", "desc_complement_surface");
                    ecrireBalise("is_type_humus_determine", Boolean.toString(profil.isTypeHumusDetermine()), "\n            ");

                    if (profil.isTypeHumusDetermine()) {
                        ecrireBalise("type_humus", profil.getTypeHumus(), "\n            ");
                        ecrireBalise("profondeur_OL", Float.toString(profil.getProfOL()), "\n            ");
                        ecrireBalise("profondeur_OF", Float.toString(profil.getProfOf()), "\n            ");
                        ecrireBalise("profondeur_OH", Float.toString(profil.getProfOh()), "\n            ");
                        ecrireDescAudioTexte(profil.getDescHumus(), "\n            ", "desc_humus");

                        ecrireBalise("is_echantillonnage_humus", Boolean.toString(profil.isEchantillonnageHumus()), "\n            ");
                        if (profil.isEchantillonnageHumus()) {
                            ecrireBalise("type_echantillonnage_humus", profil.getTypeEchantillonHumus(), "\n            ");
                            // As in the English reader, an empty name string produces one empty
                            // nom_echantillon_humus element, and a trailing dot adds none.
                            final String[] noms = profil.getlNomsEchHumusAsString(false, "").split("\\.");
                            for (int n = 0; n < noms.length; n++) {
                                ecrireBalise("nom_echantillon_humus", noms[n].trim(), "\n            ");
                            }
                        }
                    }
                    break;
                case "profil_page_5":
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String generalites = "generalites_profil";
                    handler.startElement(nsu, generalites, generalites, attsVide);

                    // With an observation nature id of 0 or 1, generalites_profil holds only the
                    // classification flag and, when it is set, the two references.
                    if (profil.getNatureObservationId() > 1) {
                        ecrireBalise("profondeur_totale", Float.toString(profil.getProfondeur()), "\n                ");
                        ecrireBalise("nb_horizons", Integer.toString(profil.getNbHorizons()), "\n                ");
                    }
                    if (profil.getNatureObservationId() > 1) {
                        ecrireBalise("cause_arret_description", profil.getCauseArret(), "\n                ");
                        ecrireBalise("differenciation_horizons", profil.getDifferenciationHoriz(), "\n                ");
                    }
                    ecrireBalise("is_typologie_classification", Boolean.toString(profil.isClassificationProfil()), "\n                ");
                    if (profil.isClassificationProfil()) {
                        ecrireBalise("reference_sol_2008", profil.getRefSol2008(), "\n                ");
                        ecrireDescAudioTexte(profil.getDescRefSol2008(), "\n                ", "desc_reference_sol_2008");
                        ecrireBalise("reference_sol_2014", profil.getRefSol2014(), "\n                ");
                        ecrireDescAudioTexte(profil.getDescRefSol2014(), "\n                ", "desc_reference_sol_2014");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, generalites, generalites);

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String echantillonnage = "echantillonnage";
                    handler.startElement(nsu, echantillonnage, echantillonnage, attsVide);
                    ecrireBalise("is_echantillonnage_profil", Boolean.toString(profil.isPrelevEchantillons()), "\n                ");
                    if (profil.isPrelevEchantillons()) {
                        ecrireBalise("nature_echantillonnage", profil.getNatEchantillonnage(), "\n                ");
                        // The nature ids are rebuilt from the text here too. Writing the French
                        // and then the English file recomputes them twice from the same text.
                        profil.setNatEchantillonnageId(profil.getNatEchantillonnage());
                        final int[] natures = profil.getNatEchantillonnageId();
                        for (int i = 0; i < natures.length; i++) {
                            // echantillonnage systematique
                            switch (natures[i]) {
                                case 2:
                                    ecrireBalise("pas_echantillonnage_systematique", Float.toString(profil.getEchantillonnageSystematiquePas()), "\n                ");
                                    ecrireBalise("profondeur_debut_echantillonnage_systematique", Float.toString(profil.getEchantillonnageSystematiqueProfondeurDebut()), "\n                ");
                                    ecrireBalise("profondeur_fin_echantillonnage_systematique", Float.toString(profil.getEchantillonnageSystematiqueProfondeurFin()), "\n                ");
                                    // Each piece after the dot split is trimmed and written as
                                    // nom_echantillon_systematique.
                                    String[] noms = profil.getlNomsEchSystematiqueAsString(false, "").split("\\.");
                                    for (int n = 0; n < noms.length; n++) {
                                        ecrireBalise("nom_echantillon_systematique", noms[n].trim(), "\n            ");
                                    }
                                    break;
                                // echantillonnage de surface
                                case 3:
                                    ecrireBalise("profondeur_echantillonnage_surface", Float.toString(profil.getEchantillonnageSurfaceProfondeur()), "\n                ");
                                    ecrireBalise("type_echantillonnage_surface", profil.getEchantillonnageSurfaceType(), "\n                ");
                                    ecrireBalise("nb_echantillonnage_surface", Integer.toString(profil.getEchantillonnageSurfaceNBComposites()), "\n                ");
                                    ecrireBalise("is_echantillonnage_surface_pool", Boolean.toString(profil.isEchantillonnageSurfacePoolComposites()), "\n                ");
                                    ecrireBalise("m2_echantillonnage_surface", Float.toString(profil.getEchantillonnageSurfaceM2Composites()), "\n                ");
                                    // This reuses noms from case 2's declaration.
                                    // outils_echantillonnage and desc_comp_echantillonnage follow
                                    // each nature id, whatever case ran.
                                    noms = profil.getlNomsEchSurfaceAsString(false, "").split("\\.");
                                    for (int n = 0; n < noms.length; n++) {
                                        ecrireBalise("nom_echantillon_surface", noms[n].trim(), "\n            ");
                                    }
                                    break;
                                default:
                                    break;
                            }
                            ecrireBalise("outils_echantillonnage", profil.getOutilEchantillonnage(), "\n                ");
                            ecrireDescAudioTexte(profil.getDescCompEchantillonnage(), "\n                ", "desc_comp_echantillonnage");
                        }
                    }
                    // The parent-rock flag and code are written whatever the value of
                    // is_echantillonnage_profil.
                    ecrireBalise("is_prelev_roche_mere", Boolean.toString(profil.isPrelevRocheMere()), "\n                ");
                    if (profil.isPrelevRocheMere()) {
                        ecrireBalise("nom_echantillon_roche_mere", profil.getCodeEchantillonRocheMere(), "\n                ");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, echantillonnage, echantillonnage);

                    ecrireDescAudioTexte(profil.getDescCompProfil(), "\n                ", "desc_complement_profil");
                    break;
            }

            handler.ignorableWhitespace("\n        ".toCharArray(), 0, "\n        ".length());
            handler.endElement(nsu, page, page);
        }

        /**
         * Same element names, attribute and page order as the English horizon writer. The horizon
         * part of the two files differs only inside the pages.
         */
        private void ecrireHorizons(HorizonView horiz) throws SAXException {
            final String indent = "\n    ";
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());

            AttributesImpl atts = new AttributesImpl();
            atts.addAttribute("", "", "num", "CDATA", Integer.toString(horiz.getNumHorizon()));
            final String hor = "horizon";
            handler.startElement(nsu, hor, hor, atts);
            ecrireBalise("couleur_sur_schema", Integer.toString(horiz.getColorSchema()), "\n        ");
            for (int i = 0; i < horiz.getlPhotos().size(); i++) {
                ecrireBalise("photo_horizon_filename", horiz.getlPhotos().get(i), "\n        ");
            }

            ecrirePageHorizon(horiz, "horizon_page_1");
            ecrirePageHorizon(horiz, "horizon_page_2");
            ecrirePageHorizon(horiz, "horizon_page_3");
            ecrirePageHorizon(horiz, "horizon_page_4");
            ecrirePageHorizon(horiz, "horizon_page_5");
            ecrirePageHorizon(horiz, "horizon_page_6");

            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.endElement(nsu, hor, hor);
        }

        private void ecrirePageHorizon(HorizonView horiz, final String page) throws SAXException {
            handler.ignorableWhitespace("\n        ".toCharArray(), 0, "\n        ".length());
            handler.startElement(nsu, page, page, attsVide);

            switch (page) {
                case "horizon_page_1":
                    ecrireBalise("nom_horizon", horiz.getNomHorizon(), "\n            ");
                    ecrireBalise("prof_app_surface", Float.toString(horiz.getzTop()), "\n            ");
                    ecrireBalise("prof_disp_surface", Float.toString(horiz.getzBottom()), "\n            ");
                    ecrireBalise("limite_horizon_inf", horiz.getLimiteHorizInf(), "\n            ");
                    if (profil.getNatureObservationId() >= 3) {
                        ecrireBalise("regularite_limite_horizon_inf", horiz.getRegulLimiteHorizInf(), "\n            ");
                        if (profil.getNatureObservationId() == 4) {
                            ecrireBalise("relation_limite_horizon_inf", horiz.getRelationLimiteHorizInf(), "\n            ");
                        }
                    }
                    // The French page 1 also writes the complex-boundary note, for every
                    // observation nature id, right after the boundary fields.
                    ecrireDescAudioTexte(horiz.getComplementLimitesComplexes(), "\n            ", "desc_comp_limites_complexes");
                    ecrireBalise("couleur_matrice_remarques", horiz.getCouleur(), "\n            ");
                    if (horiz.isDescMunsell()) {
                        ecrireBalise("is_couleur_munsell", Boolean.toString(horiz.isDescMunsell()), "\n            ");
                        ecrireBalise("couleur_matrice_hue", horiz.getCoulMatHue(), "\n            ");
                        ecrireBalise("couleur_matrice_value", horiz.getCoulMatValue(), "\n            ");
                        ecrireBalise("couleur_matrice_chrome", horiz.getCoulMatChrome(), "\n            ");
                    }
                    ecrireBalise("texture", horiz.getTexture(), "\n            ");
                    // Sand size is written when the texture contains "sabl" or "sand" in any case,
                    // which matches the French or English wording of the texture list.
                    if (horiz.getTexture().toLowerCase().contains("sabl")
                            || horiz.getTexture().toLowerCase().contains("sand"))
                        ecrireBalise("taille_sable", horiz.getTailleSable(), "\n            ");
                    ecrireDescAudioTexte(horiz.getComplementDescTexture(), "\n            ", "desc_comp_texture");

                    break;
                case "horizon_page_2":
                    if (profil.getNatureObservationId() >= 3) {
                        ecrireBalise("type_struct_princ", horiz.getTypeStructPrinc(), "\n            ");
                        // Size and sharpness of the main structure are left out when its type
                        // equals entry 0 of lHorizon2TypeStructPrinc, compared without regard to
                        // case.
                        if (!horiz.getTypeStructPrinc().equalsIgnoreCase(MainActivity.lHorizon2TypeStructPrinc.getTypeStructPrincNom(0))) {
                            ecrireBalise("taille_struct_princ", Float.toString(horiz.getTailleStructPrinc()), "\n            ");
                            ecrireBalise("nettete_struct_princ", horiz.getNetteteStructPrinc(), "\n            ");
                        }
                        ecrireBalise("is_struct_secondaire", Boolean.toString(horiz.isStruct2ndaire()), "\n            ");
                        if (horiz.isStruct2ndaire()) {
                            ecrireBalise("nature_struct_second", horiz.getNatureStruct2ndaire(), "\n            ");
                            ecrireBalise("type_struct_second", horiz.getTypeStruct2ndaire(), "\n            ");
                            ecrireBalise("taille_struct_second", Float.toString(horiz.getTailleStruct2ndaire()), "\n            ");
                            ecrireBalise("nettete_struct_second", horiz.getNetteteStruct2ndaire(), "\n            ");
                        }
                    }
                    break;
                case "horizon_page_3":
                    ecrireBalise("humidite", horiz.getHumidite(), "\n            ");
                    if (profil.getNatureObservationId() == 4) {
                        ecrireBalise("pores", horiz.getPores(), "\n            ");
                        // Moisture entries 0 or 1 select fragilite, 2 or 3 friabilite, 4 an
                        // element spelled Adhesivite with a capital A, and 5 plasticite. Any other
                        // moisture value writes none of them.
                        if (horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(0)) ||
                                horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(1))) {
                            ecrireBalise("fragilite", horiz.getFragilite(), "\n            ");
                        } else if (horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(2)) ||
                                horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(3))) {
                            ecrireBalise("friabilite", horiz.getFriabilite(), "\n            ");
                        } else if (horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(4))) {
                            ecrireBalise("Adhesivite", horiz.getAdhesivite(), "\n            ");
                        } else if (horiz.getHumidite().equalsIgnoreCase(MainActivity.lHorizon3Humidite.getHumiditeNom(5))) {
                            ecrireBalise("plasticite", horiz.getPlasticite(), "\n            ");
                        }
                        ecrireBalise("compacite", horiz.getCompacite(), "\n            ");
                        ecrireBalise("pcent_humidite_sonde", Float.toString(horiz.getHumiditeSondeterrain()), "\n            ");
                    }
                    ecrireBalise("intensite_effervescence_hcl", horiz.getEffervescenceHCL(), "\n            ");
                    // Location and carbonate nature are written unless effervescence equals entry
                    // 0 of lHorizon3EffervescenceHCL, compared without regard to case.
                    if (!horiz.getEffervescenceHCL().equalsIgnoreCase(MainActivity.lHorizon3EffervescenceHCL.getEffervescenceHCLNom(0))) {
                        ecrireBalise("localisation_effervescence_hcl", horiz.getLocEffervescenceHCL(), "\n            ");
                        ecrireBalise("nature_zones_carbonatees", horiz.getNatureZonesCarbonatees(), "\n            ");
                    }
                    if (profil.getNatureObservationId() == 4) {
                        ecrireDescAudioTexte(horiz.getComplementPropChimiques(), "\n            ", "desc_comp_proprietes_chimiques");
                    }
                    ecrireBalise("odeur_sol", horiz.getOdeurSol(), "\n            ");
                    if (profil.getNatureObservationId() == 4) {
                        ecrireBalise("sels_solubles", horiz.getSelsSolubles(), "\n            ");
                        ecrireBalise("ph_terrain", Float.toString(horiz.getpHterrain()), "\n            ");
                        ecrireBalise("conductivite_electrique", Float.toString(horiz.getCondElec()), "\n            ");
                    }
                    break;
                case "horizon_page_4":
                    if (profil.getNatureObservationId() >= 3) {
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        final String racines = "racines";
                        handler.startElement(nsu, racines, racines, attsVide);
                        ecrireBalise("abondance_racines", horiz.getAbondanceRacines(), "\n                ");
                        if (!horiz.getAbondanceRacines().equalsIgnoreCase(MainActivity.lHorizon4AbondanceRacines.getAbondanceRacinesNom(0))) {
                            ecrireBalise("taille_racines", horiz.getTailleRacines(), "\n                ");
                            ecrireBalise("orientation_racines", horiz.getOrientRacines(), "\n                ");
                            if (profil.getNatureObservationId() == 4) {
                                ecrireBalise("localisation_racines", horiz.getLocRacines(), "\n                ");
                                ecrireBalise("etat_sanitaire_racines", horiz.getEtatRacines(), "\n                ");
                                ecrireDescAudioTexte(horiz.getComplementDescRacines(), "\n                ", "desc_complement_racines");
                            }
                        }
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        handler.endElement(nsu, racines, racines);
                    }

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String frags = "elements_grossiers";
                    handler.startElement(nsu, frags, frags, attsVide);
                    // The coarse fragment abundance is a float. For example, 0.0 writes
                    // abondance_eg alone, and 12.5 adds the nature note and the size.
                    ecrireBalise("abondance_eg", Float.toString(horiz.getAbondanceEG()), "\n                ");
                    if (horiz.getAbondanceEG() > 0) {
                        ecrireDescAudioTexte(horiz.getNatureEG(), "\n                ", "desc_nature_eg");
                        ecrireBalise("taille_eg", horiz.getTailleEG(), "\n                ");
                        if (profil.getNatureObservationId() == 4) {
                            ecrireBalise("effervescence_eg", horiz.getEffervescenceEG(), "\n                ");
                            ecrireBalise("forme_eg", horiz.getFormeEG(), "\n                ");
                            ecrireDescAudioTexte(horiz.getComplementDescEG(), "\n                ", "desc_complement_eg");
                        }
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, frags, frags);
                    break;
                case "horizon_page_5":
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String tache = "taches";
                    handler.startElement(nsu, tache, tache, attsVide);
                    ecrireBalise("abondance_taches", horiz.getAbondanceTaches(), "\n                ");
                    if (!horiz.getAbondanceTaches().equalsIgnoreCase(MainActivity.lHorizon5AbondanceTaches.getAbondanceTachesNom(0))) {
                        ecrireBalise("nature_taches", horiz.getNatureTaches(), "\n                ");
                        ecrireDescAudioTexte(horiz.getCouleurTaches(), "\n                ", "desc_couleur_taches");
                        ecrireBalise("dimension_taches", horiz.getDimensionTaches(), "\n                ");
                        if (profil.getNatureObservationId() == 4) {
                            ecrireBalise("distribution_taches", horiz.getDistributionTaches(), "\n                ");
                        }
                        ecrireDescAudioTexte(horiz.getComplementDescTaches(), "\n                ", "desc_complement_taches");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, tache, tache);

                    if (profil.getNatureObservationId() >= 3) {
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        final String revet = "faces_revetements";
                        handler.startElement(nsu, revet, revet, attsVide);
                        ecrireBalise("aspect_faces", horiz.getAspectFaces(), "\n                ");
                        // Coating details are written only when the face aspect equals entry 2 of
                        // lHorizon5AspectFaces, compared without regard to case.
                        if (horiz.getAspectFaces().equalsIgnoreCase(MainActivity.lHorizon5AspectFaces.getAspectFacesNom(2))) {
                            ecrireBalise("nature_revetements", horiz.getNatureRevet(), "\n                ");
                            ecrireBalise("loc_revetements", horiz.getLocRevet(), "\n                ");
                            ecrireBalise("couleur_revetements", horiz.getCouleurRevet(), "\n                ");
                        }
                        ecrireBalise("degre_cimentation_compaction", horiz.getDegreCimentation(), "\n                ");
                        if (profil.getNatureObservationId() == 4) {
                            if (!horiz.getDegreCimentation().equalsIgnoreCase(MainActivity.lHorizon5DegreCimentation.getDegreCimentationNom(0))) {
                                ecrireBalise("nature_cimentation_compaction", horiz.getNatureCimentation(), "\n                ");
                            }
                            ecrireDescAudioTexte(horiz.getNodulesConcretions(), "\n                ", "desc_nodules_concretions");
                            ecrireBalise("fentes", Boolean.toString(horiz.isFentes()), "\n                ");
                            if (horiz.isFentes()) {
                                ecrireDescAudioTexte(horiz.getComplementFentes(), "\n                ", "desc_comp_fentes");
                            }
                        }
                        // The French coatings section also ends with a coatings note, written for
                        // every id of 3 or more.
                        ecrireDescAudioTexte(horiz.getComplementRevetements(), "\n            ", "desc_comp_revetements");
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        handler.endElement(nsu, revet, revet);
                    }

                    if (profil.getNatureObservationId() >= 3) {
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        final String activite_bio = "activites_biologiques";
                        handler.startElement(nsu, activite_bio, activite_bio, attsVide);
                        ecrireBalise("abondance_activite_bio", horiz.getAbondanceActivitesBio(), "\n                ");
                        if (!horiz.getAbondanceActivitesBio().equalsIgnoreCase(MainActivity.lHorizon5AbondanceActivitesBio.getAbondanceActivitesBioNom(0))) {
                            ecrireBalise("nature_traces_activite_bio", horiz.getNatureTracesActivitesBio(), "\n                ");
                            // Galleries are written when the lower-cased trace text contains
                            // "turricules" or "earthworms"; for example, "Turricules et galeries"
                            // passes. This test does not use any list entry.
                            if (horiz.getNatureTracesActivitesBio().toLowerCase().contains("turricules") ||
                                    horiz.getNatureTracesActivitesBio().toLowerCase().contains("earthworms")) {
                                ecrireBalise("galeries_vers", horiz.getGaleriesVers(), "\n                ");
                            }
                        }
                        // The French biological section also ends with its own note, written
                        // whether or not the abundance test passed.
                        ecrireDescAudioTexte(horiz.getComplementActivitesBio(), "\n            ", "desc_comp_activites_bio");
                        handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                        handler.endElement(nsu, activite_bio, activite_bio);
                    }

                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    final String matorga = "matieres_organiques";
                    handler.startElement(nsu, matorga, matorga, attsVide);
                    // The abundance is written for every id; the histic flag, its details and the
                    // organic matter note need id 4.
                    ecrireBalise("abondance_matiere_orga", horiz.getAbondanceMatOrga(), "\n                ");
                    if (profil.getNatureObservationId() == 4) {
                        ecrireBalise("is_horizon_histique", Boolean.toString(horiz.isHorizonHistique()), "\n                ");
                        if (horiz.isHorizonHistique()) {
                            ecrireBalise("degre_decomposition_humidification", horiz.getDegreDecompoHumification(), "\n                ");
                            ecrireBalise("indice_von_post", horiz.getIndiceVonPost(), "\n                ");
                            ecrireBalise("type_horizon_h", horiz.getTypeHorizonH(), "\n                ");
                        }
                        ecrireDescAudioTexte(horiz.getComplementMatOrga(), "\n                ", "desc_comp_mat_orga");
                    }
                    handler.ignorableWhitespace("\n            ".toCharArray(), 0, "\n            ".length());
                    handler.endElement(nsu, matorga, matorga);

                    ecrireDescAudioTexte(horiz.getCompSuppFinal(), "\n                ", "desc_comp_supp_final");
                    break;
                case "horizon_page_6":
                    // Page 6 in French starts with the horizon summary note, which is always
                    // written and comes before every classification flag.
                    ecrireDescAudioTexte(horiz.getComplementBilanHorizon(), "\n            ", "desc_comp_bilan_horizon");
                    ecrireBalise("is_codage_pedo", Boolean.toString(horiz.isCodagePedo()), "\n            ");
                    ecrireBalise("is_classification_rp_2008", Boolean.toString(horiz.isClassificationRP2008()), "\n            ");
                    if (horiz.isClassificationRP2008()) {
                        ecrireBalise("rp_2008_code_materiau_parental", horiz.getCodeMateriauParental(), "\n            ");
                        ecrireBalise("rp_2008_code_majeur_hz", horiz.getCodeMajeurHorizon(), "\n            ");
                        ecrireBalise("rp_2008_code_mineur_hz", horiz.getCodeMineurHorizon(), "\n            ");
                        ecrireBalise("rp_2008_code_supp", horiz.getCodeSupplementaireRP2008(), "\n            ");
                        ecrireBalise("rp_2008_is_horizon_transition", Boolean.toString(horiz.isHorizTransitionRP2008()), "\n            ");
                        if (horiz.isHorizTransitionRP2008()) {
                            ecrireBalise("rp_2008_code_majeur_secondaire_hz", horiz.getCodeMajeurSecondaireHorizon(), "\n            ");
                            ecrireBalise("rp_2008_code_mineur_secondaire_hz", horiz.getCodeMineurSecondaireHorizon(), "\n            ");
                            ecrireBalise("rp_2008_code_supp_secondaire", horiz.getCodeSupplementaireSecondaireRP2008(), "\n            ");
                            ecrireBalise("rp_2008_code_final_horizon_transition", horiz.getCodeFinalHzRP2008(), "\n            ");
                        } else {
                            // Without a transition, the same getCodeFinalHzRP2008() value is
                            // written under rp_2008_code_final_horizon instead of the transition
                            // element.
                            ecrireBalise("rp_2008_code_final_horizon", horiz.getCodeFinalHzRP2008(), "\n            ");
                        }
                    }
                    ecrireBalise("is_classification_fao_2006", Boolean.toString(horiz.isClassificationFAO2006()), "\n            ");
                    if (horiz.isClassificationFAO2006()) {
                        ecrireBalise("fao_2006_code_materiau_parental", horiz.getCodeMateriauParentalEN(), "\n            ");
                        ecrireBalise("fao_2006_code_hz_principal", horiz.getCodePrincipalHorizonFAO(), "\n            ");
                        ecrireBalise("fao_2006_sous_code_hz_principal", horiz.getSousCodeSuppHorizonPrincipalFAO(), "\n            ");
                        ecrireBalise("fao_2006_is_horizon_transition", Boolean.toString(horiz.isHorizTransitionFAO()), "\n            ");
                        if (horiz.isHorizTransitionFAO()) {
                            ecrireBalise("fao_2006_code_hz_secondaire", horiz.getCodePrincipalHorizonSecondaireFAO(), "\n            ");
                            ecrireBalise("fao_2006_sous_code_hz_secondaire", horiz.getSousCodeSuppHorizonSecondaireFAO(), "\n            ");
                            ecrireBalise("fao_2006_code_final_horizon_transition", horiz.getCodeFinalHzFAO2006(), "\n            ");
                        } else {
                            ecrireBalise("fao_2006_code_final_horizon", horiz.getCodeFinalHzFAO2006(), "\n            ");
                        }
                    }
                    ecrireBalise("is_classification_wrb_2014", Boolean.toString(horiz.isClassificationWRB2014()), "\n            ");
                    if (horiz.isClassificationWRB2014()) {
                        ecrireBalise("wrb_materiaux_diagnostiques", horiz.getMateriauxDiagnostiquesWRB(), "\n            ");
                        ecrireBalise("wrb_proprietes_diagnostiques", horiz.getProprietesDiagnostiquesWRB(), "\n            ");
                        ecrireBalise("wrb_horizons_diagnostiques", horiz.getHorizonsDiagnostiquesWRB(), "\n            ");
                    }
                    ecrireBalise("is_echantillonnage_horiz", Boolean.toString(horiz.isEchantillonnage()), "\n            ");
                    if (horiz.isEchantillonnage()) {
                        ecrireBalise("nom_echantillon_horiz", horiz.getNomEchantillon(), "\n            ");
                    }
                    ecrireBalise("is_prelevement_da", Boolean.toString(horiz.isPrelevDa()), "\n            ");
                    if (horiz.isPrelevDa()) {
                        ecrireBalise("nb_replicats_da", Integer.toString(horiz.getNbReplicatDa()), "\n            ");
                        // Bulk density sample names are dot-split and trimmed, so "D1.D2" gives
                        // two nom_echantillon_da elements.
                        final String[] noms = horiz.getlNomsEchDaAsString(false, "").split("\\.");
                        for (int n = 0; n < noms.length; n++) {
                            ecrireBalise("nom_echantillon_da", noms[n].trim(), "\n            ");
                        }
                        ecrireBalise("type_methode_da", horiz.getTypeMethodeDa(), "\n            ");
                        ecrireBalise("volume_cyl_da", horiz.getVolumeCylDa(), "\n            ");
                        ecrireBalise("pierrosite_da", horiz.getPierrositeDa(), "\n            ");
                    }
                    ecrireDescAudioTexte(horiz.getComplementDescEchantillon(), "\n            ", "desc_comp_echantillonnage_hz");
                    break;
            }

            handler.ignorableWhitespace("\n        ".toCharArray(), 0, "\n        ".length());
            handler.endElement(nsu, page, page);
        }

        /**
         * Uses the prefix desc_audio_texte_ with children desc_texte and path_audio_file. For
         * example, name desc_foret gives desc_audio_texte_desc_foret.
         */
        private void ecrireDescAudioTexte(DescAudioTexte desc, final String indent, final String name) throws SAXException {
            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            final String nom = "desc_audio_texte_" + name;
            handler.startElement(nsu, nom, nom, attsVide);
            ecrireBalise("desc_texte", desc.getDesc(), indent + "    ");
            ecrireBalise("path_audio_file", desc.getPath(), indent + "    ");

            handler.ignorableWhitespace(indent.toCharArray(), 0, indent.length());
            handler.endElement(nsu, nom, nom);
        }

        /**
         * Null values become empty elements. Every three-argument call in this class passes
         * through here, using the no-attribute set.
         */
        @Override
        protected void ecrireBalise(String name, String sVal, final String indent) throws SAXException {
            sVal = sVal == null ? "" : sVal;
            ecrireBalise(name, sVal, indent, attsVide);
        }

        /**
         * Filled by the Transformer before parse. parse checks it first and throws a SAXException
         * when it is still null.
         */
        @Override
        public void setContentHandler(ContentHandler handler) {
            this.handler = handler;
        }

        @Override
        public ContentHandler getContentHandler() {
            return handler;
        }

        /**
         * As in the English reader, these XMLReader members do nothing or return null or false.
         */
        @Override
        public void setErrorHandler(ErrorHandler handler) {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return null;
        }

        /**
         * Writes nothing. Output comes only from parse(InputSource), which the SAXSource in add
         * uses.
         */
        @Override
        public void parse(String systemId) throws IOException, SAXException {
        }

        @Override
        public DTDHandler getDTDHandler() {
            return null;
        }

        @Override
        public EntityResolver getEntityResolver() {
            return null;
        }

        @Override
        public void setEntityResolver(EntityResolver resolver) {
        }

        @Override
        public void setDTDHandler(DTDHandler handler) {
        }

        @Override
        public Object getProperty(String name) {
            return null;
        }

        @Override
        public void setProperty(String name, Object value) {
        }

        @Override
        public void setFeature(String name, boolean value) {
        }

        @Override
        public boolean getFeature(String name) {
            return false;
        }
    }
}
