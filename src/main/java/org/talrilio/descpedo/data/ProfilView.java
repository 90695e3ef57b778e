/*
 * Holds one soil profile description as a mutable in-memory record tied to a database id and a
 * mission id. It covers site and environment, parent material, relief and water, human impact,
 * surface, humus, horizons and sampling. Most choice fields are two-element String arrays; their
 * getter returns element 0 when MainActivity.isFr() is true and element 1 otherwise, and their
 * setter stores the array as given. Some methods read static reference lists on MainActivity to
 * turn chosen labels into numeric ids, or to find a profile in MainActivity.lProfils. Sample-name
 * builders derive label lists from the profile name and the sampling settings, and copieEnv takes
 * the environment-related fields from another profile by sharing references.
 */
package org.talrilio.descpedo.data;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.data.values.AndroidDataType;
import org.talrilio.descpedo.data.values.Description;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.data.values.ProfilOrganisation;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.utils.Calendrier;

/**
 * Extends AndroidData, passing the PROFIL type name and a label to its constructor. The label is
 * empty for a normal profile and "Erreur" for the error constructor.
 */
public class ProfilView extends AndroidData {

    // Environement
    private List<photoProfil> lPhotos = new ArrayList<photoProfil>();
    /**
     * zone, codeZone and numProfil identify the profile. getProfilByName matches on codeZone,
     * ignoring case, and numProfil together.
     */
    private String zone = "";
    private String codeZone = "";
    private String localisation = "";
    /**
     * Stays -1 unless the five-argument constructor or setNumProfil gives a number, so a lookup by
     * number never finds a profile left at the default unless -1 is asked for.
     */
    private int numProfil = -1;
    /**
     * Returned by toString and used as the prefix of every generated sample name. While it is
     * empty, names start directly with their suffix, for example "-SY-0-10CM.".
     */
    private String nomProfil = "";
    /**
     * Each {"", ""} pair holds the two language forms of one selected label. Index 0 is read when
     * MainActivity.isFr() is true and index 1 otherwise, so every pair must keep at least two
     * elements.
     */
    private String[] elementObserve = {"", ""};
    private String[] natureObservation = {"", ""};
    /**
     * Numeric id kept apart from the natureObservation label pair. Only setNatureObservationId
     * changes it; nothing in this class derives it from the label.
     */
    private int natureObservationId = 0;
    private int numHorizCour = 0; // numero de l'horizon en train d'etre edite
    /**
     * null until setAuteur is called; copieEnv leaves it untouched.
     */
    private Personnel auteur = null;
    /**
     * Defaults to NON and is one of the values copieEnv copies from the source profile.
     */
    private DescriptionEnvironnement descriptionEnvironnement = DescriptionEnvironnement.NON;
    /**
     * Plain path strings, unlike lPhotos, whose entries also carry a rotation. copieEnv appends to
     * this list rather than replacing it.
     */
    private List<String> lPhotosEnv = new ArrayList<String>();
    private String[] climatJourPrec = {"", ""};
    private String[] climatCondJour = {"", ""};
    private String[] regimeTemperatureSol = {"", ""};
    private String[] regimeHumiditeSol = {"", ""};
    private String[] etageBio = {"", ""};
    private String[] occupSol = {"", ""};
    /**
     * Each land-use flag has a matching DescAudioTexte description where one exists; fauche and
     * exploitSylvicole have only the flag.
     */
    private boolean culture = false;
    private DescAudioTexte descCulture = new DescAudioTexte();
    private boolean pature = false;
    private DescAudioTexte descPature = new DescAudioTexte();
    private boolean fauche = false;
    private boolean foret = false;
    private DescAudioTexte descForet = new DescAudioTexte();
    private boolean exploitSylvicole = false;
    private boolean descVegetation = false;
    /**
     * Cover percentage per vegetation layer. -1 marks a value not entered, so 0 still means a real
     * zero cover.
     */
    private int pcentRecouvrStrateArbo = -1;
    private int pcentRecouvrStrateArbust = -1;
    private int pcentRecouvrStrateSousArbust = -1;
    private int pcentRecouvrStrateHerbe = -1;
    private int pcentRecouvrStrateMusc = -1;
    private DescAudioTexte descCompoStrateArbo = new DescAudioTexte();
    private DescAudioTexte descCompoStrateArbust = new DescAudioTexte();
    private DescAudioTexte descCompoStrateSousArbust = new DescAudioTexte();
    private DescAudioTexte descCompoStrateHerbe = new DescAudioTexte();
    private DescAudioTexte descCompoStrateMusc = new DescAudioTexte();
    private DescAudioTexte descCommVegetation = new DescAudioTexte();

    // Materiaux originels
    private ProfilOrganisation organisation = ProfilOrganisation.MONO;
    private String[] classeMat = {"", ""};
    private String[] sousClasseMat = {"", ""};
    private String[] rocheDominante = {"", ""};
    private String[] natCouche = {"", ""};
    private String[] ageSol = {"", ""};
    /**
     * Set by setClasseMatId from a class name; 0 means no name matched.
     */
    private int classeMatId = 0;
    /**
     * Set by setSousClasseMatId; -1 means no sub-class name matched.
     */
    private int sousClasseMatId = -1;
    /**
     * Float depth that stays -1 until entered.
     */
    private float profBilitique = -1;
    private DescAudioTexte descBilithique = new DescAudioTexte();
    private DescAudioTexte descPolylithique = new DescAudioTexte();
    private DescAudioTexte descCommSuppPm = new DescAudioTexte();

    private String[] regimeHydrique = {"", ""};
    private boolean excesEau = false;
    private String[] typeExcesEau = {"", ""};
    private String[] origineExcesEau = {"", ""};
    /**
     * Slope percentage that stays -1 until entered.
     */
    private int pcentPente = -1;
    private String[] orientationPente = {"", ""};
    private String[] situationVersant = {"", ""};
    private String[] formeMorpho = {"", ""};
    private String[] situationMorphoParticuliere = {"", ""};
    private DescAudioTexte descCommSuppMorpho = new DescAudioTexte();
    private boolean activiteHumaineImpactante = false;
    private String[] typeImpactHumain = {"", ""};
    private DescAudioTexte descContamination = new DescAudioTexte();
    private String[] contaminationOrigine = {"", ""};
    private String[] contaminationSurface = {"", ""};
    private String[] contaminationConsequence = {"", ""};
    private String[] contaminationDetection = {"", ""};
    private String[] impactPhysique = {"", ""};
    private String[] impactVegetation = {"", ""};
    private String[] impactTopo = {"", ""};
    private String[] impactAmenagement = {"", ""};
    private DescAudioTexte descCompActiviteHumaine = new DescAudioTexte();
    /**
     * Empty until setTypeImpactHumainId runs; the XML writers walk it whenever human activity is
     * marked as impacting, even if no impact type was ever chosen.
     */
    private int[] typeImpactHumainId = new int[0];
    /**
     * null until setNatEchantillonnageId runs, unlike typeImpactHumainId, which starts as an empty
     * array. Callers of getNatEchantillonnageId must allow for null.
     */
    private int[] natEchantillonnageId = null;
    /**
     * -1 means not entered, as for the other percentages.
     */
    private int pcentEGSurface = -1;
    private int pcentSolNuSurface = -1;
    private String[] erosion = {"", ""};
    private String[] intensiteErosion = {"", ""};
    private boolean sourceSediment = false;
    private DescAudioTexte descComplementSurface = new DescAudioTexte();

    // Humus
    private boolean echantillonnageHumus = false;
    /**
     * The three humus layer values use -1 for not entered.
     */
    private float profOL = -1;
    private float profOf = -1;
    private float profOh = -1;
    /**
     * Capitalised field names; their setters assign them without this. because the parameter names
     * differ only in case.
     */
    private String[] TypeHumus = {"", ""};
    private boolean TypeHumusDetermine = false;
    private DescAudioTexte descHumus = new DescAudioTexte();
    private String[] typeEchantillonHumus = {"", ""};

    // Horizon
    private float profondeur = -1;
    /**
     * The field default is -1, but both full constructors reset it to 0; the error constructor
     * leaves it at -1.
     */
    private int nbHorizons = -1;
    /**
     * Created empty by both full constructors and left null by the error constructor.
     */
    private List<HorizonView> lhorizons;

    // Informations supplementaires
    private boolean _descriptionProfil = false;
    private String[] causeArret = {"", ""};
    private String[] differenciationHoriz = {"", ""};
    private boolean classificationProfil = false;
    private String[] refSol2008 = {"", ""};
    private DescAudioTexte descRefSol2008 = new DescAudioTexte();
    private String[] refSol2014 = {"", ""};
    private DescAudioTexte descRefSol2014 = new DescAudioTexte();
    private boolean prelevEchantillons = false;
    private String[] natEchantillonnage = {"", ""};
    /**
     * Step, start and end drive getlNomsEchSystematiqueAsString. With the -1 defaults its guard
     * fails, so no systematic names are produced.
     */
    private float echantillonnageSystematiquePas = -1;
    private float echantillonnageSystematiqueProfondeurDebut = -1;
    private float echantillonnageSystematiqueProfondeurFin = -1;
    private float echantillonnageSurfaceProfondeur = -1;
    private String[] echantillonnageSurfaceType = {"", ""};
    /**
     * Count read by getlNomsEchSurfaceAsString only when the first surface type does not match and
     * pooling is off; -1 or 0 gives no names.
     */
    private int echantillonnageSurfaceNBComposites = -1;
    private boolean echantillonnageSurfacePoolComposites = false;
    private float echantillonnageSurfaceM2Composites = -1;
    private String[] outilEchantillonnage = {"", ""};
    private DescAudioTexte descCompEchantillonnage = new DescAudioTexte();
    private boolean prelevRocheMere = false;
    private String codeEchantillonRocheMere = "";
    private DescAudioTexte descCompProfil = new DescAudioTexte();

    // Attributes from BDD
    private long bddId;
    /**
     * bddId and missionId come from the constructor, and setters can change them later.
     */
    private long missionId;

    /**
     * Created new in both full constructors and handed to the initial GeoLoc.
     */
    private Calendrier datePrelev;

    private GeoLoc geoloc;


    /**
     * Starts a new profile with a new Calendrier, a GeoLoc built with -1 values and
     * GeolocModele.UNDEF, an empty horizon list and nbHorizons 0. zone, codeZone and numProfil
     * keep their defaults.
     */
    public ProfilView(long bddid, long missionid) {
        super(AndroidDataType.PROFIL.toString(), "");
        this.bddId = bddid;
        this.missionId = missionid;

        datePrelev = new Calendrier();
        // The GeoLoc receives the same Calendrier object created just above.
        geoloc = new GeoLoc(-1, -1, -1, -1, datePrelev,
                GeolocModele.UNDEF);
        lhorizons = new ArrayList<HorizonView>();
        nbHorizons = 0;
    }

    /**
     * Same setup as the two-argument constructor, then records the zone, zone code and profile
     * number that getProfilByName later matches on.
     */
    public ProfilView(long bddid, long missionid, String zone, String codezone,
                      int numprofil) {
        super(AndroidDataType.PROFIL.toString(), "");
        this.bddId = bddid;
        this.missionId = missionid;

        datePrelev = new Calendrier();
        geoloc = new GeoLoc(-1, -1, -1, -1, datePrelev,
                GeolocModele.UNDEF);
        lhorizons = new ArrayList<HorizonView>();
        nbHorizons = 0;

        this.zone = zone;
        this.codeZone = codezone;
        this.numProfil = numprofil;
    }

    public boolean isEchantillonnageSurfacePoolComposites() {
        return echantillonnageSurfacePoolComposites;
    }

    public void setEchantillonnageSurfacePoolComposites(
            boolean echantillonnageSurfacePoolComposites) {
        this.echantillonnageSurfacePoolComposites = echantillonnageSurfacePoolComposites;
    }

    public boolean isClassificationProfil() {
        return classificationProfil;
    }

    public void setClassificationProfil(boolean classificationProfil) {
        this.classificationProfil = classificationProfil;
    }

    /**
     * String conversion shows the profile name, so an unnamed profile prints as an empty string.
     */
    @Override
    public String toString() {
        return nomProfil;
    }

    public DescriptionEnvironnement getDescriptionEnvironnement() {
        return descriptionEnvironnement;
    }

    public void setDescriptionEnvironnement(
            DescriptionEnvironnement descriptionEnvironnement) {
        this.descriptionEnvironnement = descriptionEnvironnement;
    }

    public int getNatureObservationId() {
        return natureObservationId;
    }

    public void setNatureObservationId(int natureObservationId) {
        this.natureObservationId = natureObservationId;
    }

    /**
     * Builds a placeholder labelled "Erreur". Neither argument is stored, so bddId and missionId
     * stay 0, and datePrelev, geoloc and lhorizons stay null, which makes their getters return
     * null.
     */
    public ProfilView(long bddid, String erreur) {
        super(AndroidDataType.PROFIL.toString(), "Erreur");
    }

    /**
     * Turns the most recently added photo by one step. setRotation wraps with % 4, so 3 becomes 0.
     * Nothing happens when the list is empty.
     */
    public void incLastImageRotation() {
        if (lPhotos.size() != 0) {
            int rot = this.lPhotos.get(lPhotos.size() - 1).rotation;
            lPhotos.get(lPhotos.size() - 1).setRotation(rot + 1);
        }
    }

    /**
     * Returns the marker string "xxx" when there are no photos, otherwise the path of the last one
     * added.
     */
    public String getLastImagePath() {
        return (lPhotos.size() == 0) ? "xxx"
                : this.lPhotos.get(lPhotos.size() - 1).path;
    }

    /**
     * 0 when there are no photos, the same rotation addlPhotos gives a new photo.
     */
    public int getLastImageRotation() {
        return (lPhotos.size() == 0) ? 0
                : this.lPhotos.get(lPhotos.size() - 1).rotation;
    }

    /**
     * Linear search of the static MainActivity.lProfils that returns the first profile whose
     * codeZone equals codezone ignoring case and whose numProfil is equal. Returns null when none
     * match. equalsIgnoreCase is called on each stored codeZone, so stored codes must not be null.
     */
    public static ProfilView getProfilByName(String codezone, int numprofil) {
        for (ProfilView p : MainActivity.lProfils) {
            if (p.getCodeZone().equalsIgnoreCase(codezone)
                    && p.getNumProfil() == numprofil) {
                return p;
            }
        }
        return null;
    }

    /**
     * Builds one name per depth slice, from start to end in steps of the pitch. Example with name
     * P, pitch 10, start 0 and end 25: "P-SY-0-10CM.", "P-SY-10-20CM." and "P-SY-20-25CM.", each
     * followed by a space and retourLigne. Math.min clips the last slice to the end.
     */
    public String getlNomsEchSystematiqueAsString(boolean trunc,
                                                  String retourLigne) {
        String s = "";

        // All four conditions must hold: a positive step, a non-negative start, a positive end and
        // a start below the end. Otherwise "" is returned. Because the step must be positive, the
        // loop always moves forward and stops.
        if (echantillonnageSystematiquePas > 0
                && echantillonnageSystematiqueProfondeurDebut >= 0
                && echantillonnageSystematiqueProfondeurFin > 0
                && (echantillonnageSystematiqueProfondeurDebut < echantillonnageSystematiqueProfondeurFin)) {
            String res = "";
            float prof = echantillonnageSystematiqueProfondeurDebut;
            int nb = 0;
            while (prof < echantillonnageSystematiqueProfondeurFin) {
                float p1 = prof;
                prof = Math.min((prof + echantillonnageSystematiquePas),
                        echantillonnageSystematiqueProfondeurFin);
                // Depths are cast to int, so 2.5 prints as 2, and slices smaller than 1 can print
                // the same bounds twice.
                res += this.getNomProfil() + "-SY-" + (int) p1 + "-"
                        + (int) prof + "CM. " + retourLigne;
                nb++;
            }
            // With trunc and more than one slice, keeps at most the first 25 characters and
            // appends "... [click]". A single slice is always returned whole. Without trunc the
            // whole list is returned, trimmed of surrounding whitespace.
            s = (trunc ? ((nb == 1) ? res.trim() : (res.substring(0,
                    Math.min(res.length() - 1, 25)).trim() + "... [click]"))
                    : res.trim());
        }

        return s;
    }

    /**
     * Produces either one surface name or one name per composite. Example with name P, no pooling,
     * a type that is not the first reference entry and 3 composites: "P-SF-1. ", "P-SF-2. " and
     * "P-SF-3. ", joined through retourLigne.
     */
    public String getlNomsEchSurfaceAsString(boolean trunc, String retourLigne) {
        String s = "";

        // Compares both language forms of the chosen surface type with the first entry of
        // MainActivity.lProfil5TypeEchantillonnageSurface, ignoring case. A match, or pooling,
        // yields a single name and ignores the composite count.
        if (this.echantillonnageSurfaceType[0]
                .equalsIgnoreCase(MainActivity.lProfil5TypeEchantillonnageSurface
                        .getTypeEchantillonnageSurfaceNom(0))
                || this.echantillonnageSurfaceType[1]
                .equalsIgnoreCase(MainActivity.lProfil5TypeEchantillonnageSurface
                        .getTypeEchantillonnageSurfaceNom(0))
                || this.isEchantillonnageSurfacePoolComposites()) {
            // Pooling gives "P-SFP.", otherwise "P-SF.". This branch never adds retourLigne and
            // ignores trunc.
            s = this.getNomProfil()
                    + "-SF"
                    + (this.isEchantillonnageSurfacePoolComposites() ? "P." : ".");
        } else if (echantillonnageSurfaceNBComposites > 0) {
            String res = "";
            for (int i = 1; i <= echantillonnageSurfaceNBComposites; i++) {
                res += this.getNomProfil() + "-SF-" + i + ". " + retourLigne;
            }
            // Same truncation rule as the systematic names: 25 characters plus "... [click]" when
            // there is more than one composite.
            s = (trunc ? ((echantillonnageSurfaceNBComposites == 1) ? res
                    .trim() : (res.substring(0, Math.min(res.length() - 1, 25))
                    .trim() + "... [click]")) : res.trim());
        }

        return s;
    }

    /**
     * Reads only element 0 of typeEchantillonHumus, whatever the display language, and returns ""
     * when that element is empty.
     */
    public String getlNomsEchHumusAsString(boolean trunc, String retourLigne) {
        String s = "";

        if (typeEchantillonHumus[0].length() > 0) {
            String res = "";
            // Splits on literal dots, since the regex escapes the dot. Each part is upper-cased
            // and trimmed before matching, so " ol" matches "OL". Example: "OL.OF" gives "P-OL. "
            // then "P-OF. ".
            String[] choix = typeEchantillonHumus[0].split("\\.");
            for (int i = 0; i < choix.length; i++) {
                // Parts that match none of the six cases add nothing. "OL,OF&OH" produces the
                // suffix "-OLOF&OH", without the comma.
                switch (choix[i].toUpperCase().trim()) {
                    case "OL":
                        res += this.getNomProfil() + "-OL. " + retourLigne;
                        break;
                    case "OF":
                        res += this.getNomProfil() + "-OF. " + retourLigne;
                        break;
                    case "OH":
                        res += this.getNomProfil() + "-OH. " + retourLigne;
                        break;
                    case "OL&OF":
                        res += this.getNomProfil() + "-OL&OF. " + retourLigne;
                        break;
                    case "OF&OH":
                        res += this.getNomProfil() + "-OF&OH. " + retourLigne;
                        break;
                    case "OL,OF&OH":
                        res += this.getNomProfil() + "-OLOF&OH. " + retourLigne;
                        break;
                }
            }
            // The single-name test counts split parts, not names actually added, so whether
            // truncation applies depends on how many parts the label had.
            s = (trunc ? ((choix.length == 1) ? res.trim() : (res.substring(0,
                    Math.min(res.length() - 1, 25)).trim() + "... [click]"))
                    : res.trim());
        }

        return s;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public int getPcentRecouvrStrateArbo() {
        return pcentRecouvrStrateArbo;
    }

    public void setPcentRecouvrStrateArbo(int pcentRecouvrStrateArbo) {
        this.pcentRecouvrStrateArbo = pcentRecouvrStrateArbo;
    }

    public int getPcentRecouvrStrateArbust() {
        return pcentRecouvrStrateArbust;
    }

    public void setPcentRecouvrStrateArbust(int pcentRecouvrStrateArbust) {
        this.pcentRecouvrStrateArbust = pcentRecouvrStrateArbust;
    }

    public int getPcentRecouvrStrateSousArbust() {
        return pcentRecouvrStrateSousArbust;
    }

    public void setPcentRecouvrStrateSousArbust(int pcentRecouvrStrateSousArbust) {
        this.pcentRecouvrStrateSousArbust = pcentRecouvrStrateSousArbust;
    }

    public int getPcentRecouvrStrateHerbe() {
        return pcentRecouvrStrateHerbe;
    }

    public void setPcentRecouvrStrateHerbe(int pcentRecouvrStrateHerbe) {
        this.pcentRecouvrStrateHerbe = pcentRecouvrStrateHerbe;
    }

    public int getPcentRecouvrStrateMusc() {
        return pcentRecouvrStrateMusc;
    }

    public void setPcentRecouvrStrateMusc(int pcentRecouvrStrateMusc) {
        this.pcentRecouvrStrateMusc = pcentRecouvrStrateMusc;
    }

    public DescAudioTexte getDescCompoStrateArbo() {
        return descCompoStrateArbo;
    }

    public void setDescCompoStrateArbo(DescAudioTexte descCompoStrateArbo) {
        this.descCompoStrateArbo = descCompoStrateArbo;
    }

    public DescAudioTexte getDescCompoStrateArbust() {
        return descCompoStrateArbust;
    }

    public void setDescCompoStrateArbust(DescAudioTexte descCompoStrateArbust) {
        this.descCompoStrateArbust = descCompoStrateArbust;
    }

    public DescAudioTexte getDescCompoStrateSousArbust() {
        return descCompoStrateSousArbust;
    }

    public void setDescCompoStrateSousArbust(
            DescAudioTexte descCompoStrateSousArbust) {
        this.descCompoStrateSousArbust = descCompoStrateSousArbust;
    }

    public DescAudioTexte getDescCompoStrateHerbe() {
        return descCompoStrateHerbe;
    }

    public void setDescCompoStrateHerbe(DescAudioTexte descCompoStrateHerbe) {
        this.descCompoStrateHerbe = descCompoStrateHerbe;
    }

    public DescAudioTexte getDescCompoStrateMusc() {
        return descCompoStrateMusc;
    }

    public void setDescCompoStrateMusc(DescAudioTexte descCompoStrateMusc) {
        this.descCompoStrateMusc = descCompoStrateMusc;
    }

    public DescAudioTexte getDescCommVegetation() {
        return descCommVegetation;
    }

    public void setDescCommVegetation(DescAudioTexte descCommVegetation) {
        this.descCommVegetation = descCommVegetation;
    }

    /**
     * Index of the horizon currently being edited. It is neither checked against lhorizons nor
     * reset by the constructors.
     */
    public int getNumHorizCour() {
        return numHorizCour;
    }

    public void setNumHorizCour(int numHorizCour) {
        this.numHorizCour = numHorizCour;
    }

    public float getProfondeur() {
        return profondeur;
    }

    public void setProfondeur(float profondeur) {
        this.profondeur = profondeur;
    }

    public int getNbHorizons() {
        return nbHorizons;
    }

    /**
     * Stored as given and not compared with lhorizons.size(); the two can differ.
     */
    public void setNbHorizons(int nbHorizons) {
        this.nbHorizons = nbHorizons;
    }

    public String getNomProfil() {
        return nomProfil;
    }

    public void setNomProfil(String nomProfil) {
        this.nomProfil = nomProfil;
    }

    public GeoLoc getGeoloc() {
        return geoloc;
    }

    public void setGeoloc(GeoLoc geoloc) {
        this.geoloc = geoloc;
    }

    public Calendrier getDatePrelev() {
        return datePrelev;
    }

    public void setDatePrelev(Calendrier datePrelev) {
        this.datePrelev = datePrelev;
    }

    public Personnel getAuteur() {
        return auteur;
    }

    public void setAuteur(Personnel auteur) {
        this.auteur = auteur;
    }

    /**
     * Returns one language form of the pair. The whole pair is reached through the private
     * getClimatJourPrec2, which copieEnv uses.
     */
    public String getClimatJourPrec() {
        return (MainActivity.isFr() ? climatJourPrec[0] : climatJourPrec[1]);
    }

    /**
     * Stores the array reference as passed. The getter reads indexes 0 and 1, so the array needs
     * at least two elements.
     */
    public void setClimatJourPrec(String[] climatJourPrec) {
        this.climatJourPrec = climatJourPrec;
    }

    public String getRegimeTemperatureSol() {
        return (MainActivity.isFr() ? regimeTemperatureSol[0]
                : regimeTemperatureSol[1]);
    }

    public void setRegimeTemperatureSol(String[] regimeTemperatureSol) {
        this.regimeTemperatureSol = regimeTemperatureSol;
    }

    public String getRegimeHumiditeSol() {
        return (MainActivity.isFr() ? regimeHumiditeSol[0]
                : regimeHumiditeSol[1]);
    }

    public void setRegimeHumiditeSol(String[] regimeHumiditeSol) {
        this.regimeHumiditeSol = regimeHumiditeSol;
    }

    public String getClimatCondJour() {
        return (MainActivity.isFr() ? climatCondJour[0] : climatCondJour[1]);
    }

    public void setClimatCondJour(String[] climatCondJour) {
        this.climatCondJour = climatCondJour;
    }

    public String getEtageBio() {
        return (MainActivity.isFr() ? etageBio[0] : etageBio[1]);
    }

    public void setEtageBio(String[] etageBio) {
        this.etageBio = etageBio;
    }

    public String getOccupSol() {
        return (MainActivity.isFr() ? occupSol[0] : occupSol[1]);
    }

    public void setOccupSol(String[] occupSol) {
        this.occupSol = occupSol;
    }

    public boolean isPature() {
        return pature;
    }

    public void setPature(boolean pature) {
        this.pature = pature;
    }

    public boolean isFauche() {
        return fauche;
    }

    public void setFauche(boolean fauche) {
        this.fauche = fauche;
    }

    public boolean isExploitSylvicole() {
        return exploitSylvicole;
    }

    public void setExploitSylvicole(boolean exploitSylvicole) {
        this.exploitSylvicole = exploitSylvicole;
    }

    public boolean isDescVegetation() {
        return descVegetation;
    }

    public void setDescVegetation(boolean descVegetation) {
        this.descVegetation = descVegetation;
    }

    public String getRocheDominante() {
        return (MainActivity.isFr() ? rocheDominante[0] : rocheDominante[1]);
    }

    /**
     * Same two-element rule as the other label setters; the parameter name differs from the field,
     * but the array is stored unchanged.
     */
    public void setRocheDominante(String[] rochemere) {
        this.rocheDominante = rochemere;
    }

    public ProfilOrganisation getOrganisation() {
        return organisation;
    }

    public void setOrganisation(ProfilOrganisation organisation) {
        this.organisation = organisation;
    }

    public String getClasseMat() {
        return (MainActivity.isFr() ? classeMat[0] : classeMat[1]);
    }

    public void setClasseMat(String[] classeMat) {
        this.classeMat = classeMat;
    }

    public String getNatCouche() {
        return (MainActivity.isFr() ? natCouche[0] : natCouche[1]);
    }

    public void setNatCouche(String[] natcouche) {
        this.natCouche = natcouche;
    }

    public float getProfBilitique() {
        return profBilitique;
    }

    public void setProfBilitique(float profBilitique) {
        this.profBilitique = profBilitique;
    }

    public DescAudioTexte getDescPolylithique() {
        return descPolylithique;
    }

    public void setDescPolylithique(DescAudioTexte descPolylithique) {
        this.descPolylithique = descPolylithique;
    }

    public String getRegimeHydrique() {
        return (MainActivity.isFr() ? regimeHydrique[0] : regimeHydrique[1]);
    }

    public void setRegimeHydrique(String[] regimeHydrique) {
        this.regimeHydrique = regimeHydrique;
    }

    public String getTypeExcesEau() {
        return (MainActivity.isFr() ? typeExcesEau[0] : typeExcesEau[1]);
    }

    public void setTypeExcesEau(String[] typeExcesEau) {
        this.typeExcesEau = typeExcesEau;
    }

    public String getOrigineExcesEau() {
        return (MainActivity.isFr() ? origineExcesEau[0] : origineExcesEau[1]);
    }

    public void setOrigineExcesEau(String[] origineExcesEau) {
        this.origineExcesEau = origineExcesEau;
    }

    public int getPcentPente() {
        return pcentPente;
    }

    public void setPcentPente(int pcentPente) {
        this.pcentPente = pcentPente;
    }

    public String getOrientationPente() {
        return (MainActivity.isFr() ? orientationPente[0]
                : orientationPente[1]);
    }

    public void setOrientationPente(String[] orientationPente) {
        this.orientationPente = orientationPente;
    }

    public String getSituationVersant() {
        return (MainActivity.isFr() ? situationVersant[0] : situationVersant[1]);
    }

    public void setSituationVersant(String[] situationVersant) {
        this.situationVersant = situationVersant;
    }

    public int getPcentEGSurface() {
        return pcentEGSurface;
    }

    public void setPcentEGSurface(int pcentEGSurface) {
        this.pcentEGSurface = pcentEGSurface;
    }

    public float getProfOL() {
        return profOL;
    }

    public void setProfOL(float profOL) {
        this.profOL = profOL;
    }

    public float getProfOf() {
        return profOf;
    }

    public void setProfOf(float profOf) {
        this.profOf = profOf;
    }

    public float getProfOh() {
        return profOh;
    }

    public void setProfOh(float profOh) {
        this.profOh = profOh;
    }

    public String getTypeHumus() {
        return (MainActivity.isFr() ? TypeHumus[0] : TypeHumus[1]);
    }

    public void setTypeHumus(String[] typeHumus) {
        TypeHumus = typeHumus;
    }

    public String getErosion() {
        return (MainActivity.isFr() ? erosion[0] : erosion[1]);
    }

    public void setErosion(String[] erosion) {
        this.erosion = erosion;
    }

    public String getIntensiteErosion() {
        return (MainActivity.isFr() ? intensiteErosion[0] : intensiteErosion[1]);
    }

    public void setIntensiteErosion(String[] intensiteErosion) {
        this.intensiteErosion = intensiteErosion;
    }

    public DescAudioTexte getDescHumus() {
        return descHumus;
    }

    public void setDescHumus(DescAudioTexte descHumus) {
        this.descHumus = descHumus;
    }

    public String getCauseArret() {
        return (MainActivity.isFr() ? causeArret[0] : causeArret[1]);
    }

    public void setCauseArret(String[] causeArret) {
        this.causeArret = causeArret;
    }

    public boolean isPrelevEchantillons() {
        return prelevEchantillons;
    }

    public void setPrelevEchantillons(boolean prelevEchantillons) {
        this.prelevEchantillons = prelevEchantillons;
    }

    public String getNatEchantillonnage() {
        return (MainActivity.isFr() ? natEchantillonnage[0]
                : natEchantillonnage[1]);
    }

    public void setNatEchantillonnage(String[] natEchantillonnage) {
        this.natEchantillonnage = natEchantillonnage;
    }

    public DescAudioTexte getDescCompEchantillonnage() {
        return descCompEchantillonnage;
    }

    public void setDescCompEchantillonnage(
            DescAudioTexte descCompEchantillonnage) {
        this.descCompEchantillonnage = descCompEchantillonnage;
    }

    public boolean isPrelevRocheMere() {
        return prelevRocheMere;
    }

    public void setPrelevRocheMere(boolean prelevRocheMere) {
        this.prelevRocheMere = prelevRocheMere;
    }

    public String getCodeEchantillonRocheMere() {
        return codeEchantillonRocheMere;
    }

    public void setCodeEchantillonRocheMere(String codeEchantillonRocheMere) {
        this.codeEchantillonRocheMere = codeEchantillonRocheMere;
    }

    public List<HorizonView> getLhorizons() {
        return lhorizons;
    }

    /**
     * Replaces the list reference. Later edits made through the old list do not reach this
     * profile.
     */
    public void setLhorizons(List<HorizonView> lhorizons) {
        this.lhorizons = lhorizons;
    }

    public long getBddId() {
        return bddId;
    }

    public void setBddId(long bddId) {
        this.bddId = bddId;
    }

    public long getMissionId() {
        return missionId;
    }

    public void setMissionId(long missionId) {
        this.missionId = missionId;
    }

    public boolean isCulture() {
        return culture;
    }

    public void setCulture(boolean culture) {
        this.culture = culture;
    }

    public boolean isForet() {
        return foret;
    }

    public void setForet(boolean foret) {
        this.foret = foret;
    }

    public DescAudioTexte getDescCulture() {
        return descCulture;
    }

    public void setDescCulture(DescAudioTexte descCulture) {
        this.descCulture = descCulture;
    }

    public DescAudioTexte getDescPature() {
        return descPature;
    }

    public void setDescPature(DescAudioTexte descPature) {
        this.descPature = descPature;
    }

    public DescAudioTexte getDescForet() {
        return descForet;
    }

    public void setDescForet(DescAudioTexte descForet) {
        this.descForet = descForet;
    }

    public DescAudioTexte getDescBilithique() {
        return descBilithique;
    }

    public void setDescBilithique(DescAudioTexte descBilithique) {
        this.descBilithique = descBilithique;
    }

    public String getSousClasseMat() {
        return (MainActivity.isFr() ? sousClasseMat[0] : sousClasseMat[1]);
    }

    public void setSousClasseMat(String[] sousClasseMat) {
        this.sousClasseMat = sousClasseMat;
    }

    public int getClasseMatId() {
        return classeMatId;
    }

    public int getSousClasseMatId() {
        return sousClasseMatId;
    }

    /**
     * Linear, case-insensitive name search of MainActivity.lProfil2MateriauxClasseMat; the first
     * match takes its id from the same index. The reset to 0 first means an unknown name leaves 0
     * rather than the previous id. Example: a name equal to entry 2 gives getClasseMatId(2).
     */
    public void setClasseMatId(String classemat) {
        classeMatId = 0;
        for (int i = 0; i < MainActivity.lProfil2MateriauxClasseMat
                .sizeClasseMat(); i++) {
            if (MainActivity.lProfil2MateriauxClasseMat.getClasseMatNom(i)
                    .equalsIgnoreCase(classemat)) {
                classeMatId = MainActivity.lProfil2MateriauxClasseMat
                        .getClasseMatId(i);
                break;
            }
        }
    }

    /**
     * Checks each Description in the given list against both its French and its English name, so a
     * label in either language matches. The first match wins, and -1 remains when nothing matches.
     */
    public void setSousClasseMatId(String sclassemat, List<Description> list) {
        sousClasseMatId = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNomFr().equalsIgnoreCase(sclassemat)
                    || list.get(i).getNomEn().equalsIgnoreCase(sclassemat)) {
                sousClasseMatId = list.get(i).getId();
                break;
            }
        }
    }

    public String getAgeSol() {
        return (MainActivity.isFr() ? ageSol[0] : ageSol[1]);
    }

    public void setAgeSol(String[] ageSol) {
        this.ageSol = ageSol;
    }

    public DescAudioTexte getDescCommSuppPm() {
        return descCommSuppPm;
    }

    public void setDescCommSuppPm(DescAudioTexte descCommSuppPm) {
        this.descCommSuppPm = descCommSuppPm;
    }

    public String getFormeMorpho() {
        return (MainActivity.isFr() ? formeMorpho[0] : formeMorpho[1]);
    }

    public void setFormeMorpho(String[] formeMorpho) {
        this.formeMorpho = formeMorpho;
    }

    public String getSituationMorphoParticuliere() {
        return (MainActivity.isFr() ? situationMorphoParticuliere[0]
                : situationMorphoParticuliere[1]);
    }

    public void setSituationMorphoParticuliere(
            String[] situationMorphoParticuliere) {
        this.situationMorphoParticuliere = situationMorphoParticuliere;
    }

    public DescAudioTexte getDescCommSuppMorpho() {
        return descCommSuppMorpho;
    }

    public void setDescCommSuppMorpho(DescAudioTexte descCommSuppMorpho) {
        this.descCommSuppMorpho = descCommSuppMorpho;
    }

    public boolean isActiviteHumaineImpactante() {
        return activiteHumaineImpactante;
    }

    public void setActiviteHumaineImpactante(boolean activiteHumaineImpactante) {
        this.activiteHumaineImpactante = activiteHumaineImpactante;
    }

    public String getTypeImpactHumain() {
        return (MainActivity.isFr() ? typeImpactHumain[0]
                : typeImpactHumain[1]);
    }

    public void setTypeImpactHumain(String[] typeImpactHumain) {
        this.typeImpactHumain = typeImpactHumain;
    }

    public DescAudioTexte getDescContamination() {
        return descContamination;
    }

    public void setDescContamination(DescAudioTexte descContamination) {
        this.descContamination = descContamination;
    }

    public String getContaminationOrigine() {
        return (MainActivity.isFr() ? contaminationOrigine[0]
                : contaminationOrigine[1]);
    }

    public void setContaminationOrigine(String[] contaminationOrigine) {
        this.contaminationOrigine = contaminationOrigine;
    }

    public String getContaminationSurface() {
        return (MainActivity.isFr() ? contaminationSurface[0]
                : contaminationSurface[1]);
    }

    public void setContaminationSurface(String[] contaminationSurface) {
        this.contaminationSurface = contaminationSurface;
    }

    public String getContaminationConsequence() {
        return (MainActivity.isFr() ? contaminationConsequence[0]
                : contaminationConsequence[1]);
    }

    public void setContaminationConsequence(String[] contaminationConsequence) {
        this.contaminationConsequence = contaminationConsequence;
    }

    public String getContaminationDetection() {
        return (MainActivity.isFr() ? contaminationDetection[0]
                : contaminationDetection[1]);
    }

    public void setContaminationDetection(String[] contaminationDetection) {
        this.contaminationDetection = contaminationDetection;
    }

    /**
     * Collects the id of every reference impact type whose name occurs as a substring of either
     * language form, in reference-list order. A selection holding several labels therefore yields
     * several ids, and each entry is added at most once even if both forms contain it. The array
     * must hold at least two non-null strings.
     */
    public void setTypeImpactHumainId(String[] typeimpacthumain) {
        List<Integer> ltype = new ArrayList<Integer>();
        int i = 0;
        for (i = 0; i < MainActivity.lProfil3TypeImpactHumain
                .sizeTypeImpactHumain(); i++) {
            // contains is a substring test, so a reference name that is part of a longer chosen
            // label also counts as selected.
            if (typeimpacthumain[0]
                    .contains(MainActivity.lProfil3TypeImpactHumain
                            .getTypeImpactHumainNom(i))
                    || typeimpacthumain[1]
                    .contains(MainActivity.lProfil3TypeImpactHumain
                            .getTypeImpactHumainNom(i))) {
                ltype.add(MainActivity.lProfil3TypeImpactHumain
                        .getTypeImpactHumainId(i));
            }
        }
        // Copies the boxed list into a new int array instead of editing the old one. An array
        // already shared with another profile through copieEnv keeps its earlier values.
        typeImpactHumainId = new int[ltype.size()];
        for (i = 0; i < ltype.size(); i++) {
            typeImpactHumainId[i] = ltype.get(i);
        }
    }

    public int[] getTypeImpactHumainId() {
        return typeImpactHumainId;
    }

    /**
     * Same substring matching as setTypeImpactHumainId, but on a single string against
     * MainActivity.lProfil5NatEchantillonnage. A label that matches nothing gives an empty array
     * rather than null.
     */
    public void setNatEchantillonnageId(String NatEchantillonnage) {
        List<Integer> ltype = new ArrayList<Integer>();
        int i = 0;
        for (i = 0; i < MainActivity.lProfil5NatEchantillonnage
                .sizeNatEchantillonnage(); i++) {
            if (NatEchantillonnage
                    .contains(MainActivity.lProfil5NatEchantillonnage
                            .getNatEchantillonnageNom(i))) {
                ltype.add(MainActivity.lProfil5NatEchantillonnage
                        .getNatEchantillonnageId(i));
            }
        }
        natEchantillonnageId = new int[ltype.size()];
        for (i = 0; i < ltype.size(); i++) {
            natEchantillonnageId[i] = ltype.get(i);
        }
    }

    public int[] getNatEchantillonnageId() {
        return natEchantillonnageId;
    }

    public String getImpactPhysique() {
        return (MainActivity.isFr() ? impactPhysique[0] : impactPhysique[1]);
    }

    public void setImpactPhysique(String[] impactPhysique) {
        this.impactPhysique = impactPhysique;
    }

    public String getImpactVegetation() {
        return (MainActivity.isFr() ? impactVegetation[0] : impactVegetation[1]);
    }

    public void setImpactVegetation(String[] impactVegetation) {
        this.impactVegetation = impactVegetation;
    }

    public String getImpactTopo() {
        return (MainActivity.isFr() ? impactTopo[0] : impactTopo[1]);
    }

    public void setImpactTopo(String[] impactTopo) {
        this.impactTopo = impactTopo;
    }

    public String getImpactAmenagement() {
        return (MainActivity.isFr() ? impactAmenagement[0] : impactAmenagement[1]);
    }

    public void setImpactAmenagement(String[] impactAmenagement) {
        this.impactAmenagement = impactAmenagement;
    }

    public DescAudioTexte getDescCompActiviteHumaine() {
        return descCompActiviteHumaine;
    }

    public void setDescCompActiviteHumaine(
            DescAudioTexte descCompActiviteHumaine) {
        this.descCompActiviteHumaine = descCompActiviteHumaine;
    }

    public int getPcentSolNuSurface() {
        return pcentSolNuSurface;
    }

    public void setPcentSolNuSurface(int pcentSolNuSurface) {
        this.pcentSolNuSurface = pcentSolNuSurface;
    }

    public boolean isSourceSediment() {
        return sourceSediment;
    }

    public void setSourceSediment(boolean sourceSediment) {
        this.sourceSediment = sourceSediment;
    }

    public DescAudioTexte getDescComplementSurface() {
        return descComplementSurface;
    }

    public void setDescComplementSurface(DescAudioTexte descComplementSurface) {
        this.descComplementSurface = descComplementSurface;
    }

    public boolean isEchantillonnageHumus() {
        return echantillonnageHumus;
    }

    public void setEchantillonnageHumus(boolean echantillonnageHumus) {
        this.echantillonnageHumus = echantillonnageHumus;
    }

    /**
     * Display getter for one language form. getlNomsEchHumusAsString reads element 0 directly
     * instead.
     */
    public String getTypeEchantillonHumus() {
        return (MainActivity.isFr() ? typeEchantillonHumus[0]
                : typeEchantillonHumus[1]);
    }

    public void setTypeEchantillonHumus(String[] typeEchantillonHumus) {
        this.typeEchantillonHumus = typeEchantillonHumus;
    }

    public String getDifferenciationHoriz() {
        return (MainActivity.isFr() ? differenciationHoriz[0]
                : differenciationHoriz[1]);
    }

    public void setDifferenciationHoriz(String[] differenciationHoriz) {
        this.differenciationHoriz = differenciationHoriz;
    }

    public String getRefSol2008() {
        return (MainActivity.isFr() ? refSol2008[0] : refSol2008[1]);
    }

    public void setRefSol2008(String[] refSol2008) {
        this.refSol2008 = refSol2008;
    }

    public String getRefSol2014() {
        return (MainActivity.isFr() ? refSol2014[0] : refSol2014[1]);
    }

    public void setRefSol2014(String[] refSol2014) {
        this.refSol2014 = refSol2014;
    }

    public DescAudioTexte getDescRefSol2008() {
        return descRefSol2008;
    }

    public void setDescRefSol2008(DescAudioTexte descRefSol2008) {
        this.descRefSol2008 = descRefSol2008;
    }

    public DescAudioTexte getDescRefSol2014() {
        return descRefSol2014;
    }

    public void setDescRefSol2014(DescAudioTexte descRefSol2014) {
        this.descRefSol2014 = descRefSol2014;
    }

    public String getOutilEchantillonnage() {
        return (MainActivity.isFr() ? outilEchantillonnage[0]
                : outilEchantillonnage[1]);
    }

    public void setOutilEchantillonnage(String[] outilEchantillonnage) {
        this.outilEchantillonnage = outilEchantillonnage;
    }

    /**
     * Returns one language form, whereas getlNomsEchSurfaceAsString checks both forms against the
     * reference entry.
     */
    public String getEchantillonnageSurfaceType() {
        return (MainActivity.isFr() ? echantillonnageSurfaceType[0]
                : echantillonnageSurfaceType[1]);
    }

    public void setEchantillonnageSurfaceType(
            String[] echantillonnageSurfaceType) {
        this.echantillonnageSurfaceType = echantillonnageSurfaceType;
    }

    public DescAudioTexte getDescCompProfil() {
        return descCompProfil;
    }

    public void setDescCompProfil(DescAudioTexte descCompProfil) {
        this.descCompProfil = descCompProfil;
    }

    public float getEchantillonnageSurfaceProfondeur() {
        return echantillonnageSurfaceProfondeur;
    }

    public void setEchantillonnageSurfaceProfondeur(
            float echantillonnageSurfaceProfondeur) {
        this.echantillonnageSurfaceProfondeur = echantillonnageSurfaceProfondeur;
    }

    public int getEchantillonnageSurfaceNBComposites() {
        return echantillonnageSurfaceNBComposites;
    }

    public void setEchantillonnageSurfaceNBComposites(
            int echantillonnageSurfaceNBComposites) {
        this.echantillonnageSurfaceNBComposites = echantillonnageSurfaceNBComposites;
    }

    public float getEchantillonnageSystematiquePas() {
        return echantillonnageSystematiquePas;
    }

    public void setEchantillonnageSystematiquePas(
            float echantillonnageSystematiquePas) {
        this.echantillonnageSystematiquePas = echantillonnageSystematiquePas;
    }

    public float getEchantillonnageSystematiqueProfondeurDebut() {
        return echantillonnageSystematiqueProfondeurDebut;
    }

    public void setEchantillonnageSystematiqueProfondeurDebut(
            float echantillonnageSystematiqueProfondeurDebut) {
        this.echantillonnageSystematiqueProfondeurDebut = echantillonnageSystematiqueProfondeurDebut;
    }

    public float getEchantillonnageSystematiqueProfondeurFin() {
        return echantillonnageSystematiqueProfondeurFin;
    }

    public void setEchantillonnageSystematiqueProfondeurFin(
            float echantillonnageSystematiqueProfondeurFin) {
        this.echantillonnageSystematiqueProfondeurFin = echantillonnageSystematiqueProfondeurFin;
    }

    public String getCodeZone() {
        return codeZone;
    }

    public void setCodeZone(String codeZone) {
        this.codeZone = codeZone;
    }

    public int getNumProfil() {
        return numProfil;
    }

    public void setNumProfil(int numProfil) {
        this.numProfil = numProfil;
    }

    public String getLocalisation() {
        return localisation;
    }

    public void setLocalisation(String localisation) {
        this.localisation = localisation;
    }

    public String getElementObserve() {
        return (MainActivity.isFr() ? elementObserve[0] : elementObserve[1]);
    }

    public void setElementObserve(String[] elementObserve) {
        this.elementObserve = elementObserve;
    }

    public String getNatureObservation() {
        return (MainActivity.isFr() ? natureObservation[0]
                : natureObservation[1]);
    }

    public void setNatureObservation(String[] natureObservation) {
        this.natureObservation = natureObservation;
    }

    public boolean isExcesEau() {
        return excesEau;
    }

    public void setExcesEau(boolean excesEau) {
        this.excesEau = excesEau;
    }

    public boolean isTypeHumusDetermine() {
        return TypeHumusDetermine;
    }

    public void setTypeHumusDetermine(boolean typeHumusDetermine) {
        TypeHumusDetermine = typeHumusDetermine;
    }

    public float getEchantillonnageSurfaceM2Composites() {
        return echantillonnageSurfaceM2Composites;
    }

    public void setEchantillonnageSurfaceM2Composites(
            float echantillonnageSurfaceM2Composites) {
        this.echantillonnageSurfaceM2Composites = echantillonnageSurfaceM2Composites;
    }

    /**
     * Adds a photo with rotation 0. Later rotation changes reach only the last photo, through
     * incLastImageRotation.
     */
    public void addlPhotos(String photoName) {
        this.lPhotos.add(new photoProfil(photoName, 0));
    }

    public List<photoProfil> getlPhotos() {
        return lPhotos;
    }

    public List<String> getlPhotosEnv() {
        return lPhotosEnv;
    }

    public void setlPhotosEnv(List<String> lPhotosEnv) {
        this.lPhotosEnv = lPhotosEnv;
    }

    public void addlPhotosEnv(String photoName) {
        this.lPhotosEnv.add(photoName);
    }

    /**
     * Copies environment, vegetation, parent material, relief, water and human-impact fields from
     * porg onto this profile. Identity, name, author, date, location, profile photos, surface,
     * erosion, humus, horizon and sampling fields are left as they are, except
     * natEchantillonnageId.
     */
    public void copieEnv(ProfilView porg) {
        // Environment photo paths are appended, so calling copieEnv twice lists them twice.
        for (String p : porg.getlPhotosEnv()) {
            this.lPhotosEnv.add(p);
        }
        this.descriptionEnvironnement = porg.getDescriptionEnvironnement();
        // The private *2 getters return the whole language pair, where the public getters return
        // one string. Arrays and DescAudioTexte objects are assigned by reference, so an in-place
        // change to an element is seen by both profiles. A setter call on either profile replaces
        // only its own reference.
        this.climatJourPrec = porg.getClimatJourPrec2();
        this.climatCondJour = porg.getClimatCondJour2();
        this.regimeTemperatureSol = porg.getRegimeTemperatureSol2();
        this.regimeHumiditeSol = porg.getRegimeHumiditeSol2();
        this.etageBio = porg.getEtageBio2();
        this.occupSol = porg.getOccupSol2();
        this.culture = porg.isCulture();
        this.descCulture = porg.getDescCulture();
        this.pature = porg.isPature();
        this.descPature = porg.getDescPature();
        this.fauche = porg.isFauche();
        this.foret = porg.isForet();
        this.descForet = porg.getDescForet();
        this.exploitSylvicole = porg.isExploitSylvicole();
        this.descVegetation = porg.isDescVegetation();
        this.pcentRecouvrStrateArbo = porg.getPcentRecouvrStrateArbo();
        this.pcentRecouvrStrateArbust = porg.getPcentRecouvrStrateArbust();
        this.pcentRecouvrStrateSousArbust = porg
                .getPcentRecouvrStrateSousArbust();
        this.pcentRecouvrStrateHerbe = porg.getPcentRecouvrStrateHerbe();
        this.pcentRecouvrStrateMusc = porg.getPcentRecouvrStrateMusc();
        this.descCompoStrateArbo = porg.getDescCompoStrateArbo();
        this.descCompoStrateArbust = porg.getDescCompoStrateArbust();
        this.descCompoStrateSousArbust = porg.getDescCompoStrateSousArbust();
        this.descCompoStrateHerbe = porg.getDescCompoStrateHerbe();
        this.descCompoStrateMusc = porg.getDescCompoStrateMusc();
        this.descCommVegetation = porg.getDescCommVegetation();
        this.organisation = porg.getOrganisation();
        this.classeMat = porg.getClasseMat2();
        this.sousClasseMat = porg.getSousClasseMat2();
        this.rocheDominante = porg.getRocheDominante2();
        this.natCouche = porg.getNatCouche2();
        this.ageSol = porg.getAgeSol2();
        this.classeMatId = porg.getClasseMatId();
        this.sousClasseMatId = porg.getSousClasseMatId();
        this.profBilitique = porg.getProfBilitique();
        this.descBilithique = porg.getDescBilithique();
        this.descPolylithique = porg.getDescPolylithique();
        this.descCommSuppPm = porg.getDescCommSuppPm();
        this.regimeHydrique = porg.getRegimeHydrique2();
        this.excesEau = porg.isExcesEau();
        this.typeExcesEau = porg.getTypeExcesEau2();
        this.origineExcesEau = porg.getOrigineExcesEau2();
        this.pcentPente = porg.getPcentPente();
        this.orientationPente = porg.getOrientationPente2();
        this.situationVersant = porg.getSituationVersant2();
        this.formeMorpho = porg.getFormeMorpho2();
        this.situationMorphoParticuliere = porg.getSituationMorphoParticuliere2();
        this.descCommSuppMorpho = porg.getDescCommSuppMorpho();
        this.activiteHumaineImpactante = porg.isActiviteHumaineImpactante();
        this.typeImpactHumain = porg.getTypeImpactHumain2();
        this.descContamination = porg.getDescContamination();
        this.contaminationOrigine = porg.getContaminationOrigine2();
        this.contaminationSurface = porg.getContaminationSurface2();
        this.contaminationConsequence = porg.getContaminationConsequence2();
        this.contaminationDetection = porg.getContaminationDetection2();
        this.impactPhysique = porg.getImpactPhysique2();
        this.impactVegetation = porg.getImpactVegetation2();
        this.impactTopo = porg.getImpactTopo2();
        this.impactAmenagement = porg.getImpactAmenagement2();
        this.descCompActiviteHumaine = porg.getDescCompActiviteHumaine();
        // Both id arrays are shared with porg. natEchantillonnageId can be null if porg never had
        // it set.
        this.typeImpactHumainId = porg.getTypeImpactHumainId();
        this.natEchantillonnageId = porg.getNatEchantillonnageId();
    }

    /**
     * Public, mutable holder for a photo path and a rotation that setRotation keeps among four
     * values.
     */
    public static class photoProfil {
        /**
         * Stores rot as given, without the % 4 wrap that setRotation applies.
         */
        public photoProfil(String path, int rot) {
            this.path = path;
            this.rotation = rot;
        }

        /**
         * Wraps with % 4, so 5 becomes 1. A negative value stays negative because Java's % keeps
         * the sign of the dividend, for example -1 stays -1.
         */
        public void setRotation(int rot) {
            this.rotation = rot % 4;
        }

        public String path = "";
        public int rotation = 0;
    }

    /**
     * Private getters that return the stored pair itself; copieEnv uses them to copy both language
     * forms at once.
     */
    private String[] getClimatJourPrec2() {
        return climatJourPrec;
    }

    private String[] getClimatCondJour2() {
        return climatCondJour;
    }

    private String[] getRegimeTemperatureSol2() {
        return regimeTemperatureSol;
    }

    private String[] getRegimeHumiditeSol2() {
        return regimeHumiditeSol;
    }

    private String[] getEtageBio2() {
        return etageBio;
    }

    private String[] getOccupSol2() {
        return occupSol;
    }

    private String[] getClasseMat2() {
        return classeMat;
    }

    private String[] getSousClasseMat2() {
        return sousClasseMat;
    }

    private String[] getRocheDominante2() {
        return rocheDominante;
    }

    private String[] getNatCouche2() {
        return natCouche;
    }

    private String[] getAgeSol2() {
        return ageSol;
    }

    private String[] getRegimeHydrique2() {
        return regimeHydrique;
    }

    private String[] getTypeExcesEau2() {
        return typeExcesEau;
    }

    private String[] getOrigineExcesEau2() {
        return origineExcesEau;
    }

    private String[] getOrientationPente2() {
        return orientationPente;
    }

    private String[] getSituationVersant2() {
        return situationVersant;
    }

    private String[] getFormeMorpho2() {
        return formeMorpho;
    }

    private String[] getSituationMorphoParticuliere2() {
        return situationMorphoParticuliere;
    }

    private String[] getTypeImpactHumain2() {
        return typeImpactHumain;
    }

    private String[] getContaminationOrigine2() {
        return contaminationOrigine;
    }

    private String[] getContaminationSurface2() {
        return contaminationSurface;
    }

    private String[] getContaminationConsequence2() {
        return contaminationConsequence;
    }

    private String[] getContaminationDetection2() {
        return contaminationDetection;
    }

    private String[] getImpactPhysique2() {
        return impactPhysique;
    }

    private String[] getImpactVegetation2() {
        return impactVegetation;
    }

    private String[] getImpactTopo2() {
        return impactTopo;
    }

    private String[] getImpactAmenagement2() {
        return impactAmenagement;
    }

    @SuppressWarnings("unused")
    private String[] getErosion2() {
        return erosion;
    }

    @SuppressWarnings("unused")
    private String[] getIntensiteErosion2() {
        return intensiteErosion;
    }

    @SuppressWarnings("unused")
    private String[] getTypeHumus2() {
        return TypeHumus;
    }

    @SuppressWarnings("unused")
    private String[] getTypeEchantillonHumus2() {
        return typeEchantillonHumus;
    }

    @SuppressWarnings("unused")
    private String[] getCauseArret2() {
        return causeArret;
    }

    @SuppressWarnings("unused")
    private String[] getDifferenciationHoriz2() {
        return differenciationHoriz;
    }

    @SuppressWarnings("unused")
    private String[] getRefSol20082() {
        return refSol2008;
    }

    @SuppressWarnings("unused")
    private String[] getRefSol20142() {
        return refSol2014;
    }

    @SuppressWarnings("unused")
    private String[] getNatEchantillonnage2() {
        return natEchantillonnage;
    }

    @SuppressWarnings("unused")
    private String[] getEchantillonnageSurfaceType2() {
        return echantillonnageSurfaceType;
    }

    /**
     * Public, unlike the other pair getters, so code outside this class can read both forms of the
     * sampling-tool label.
     */
    public String[] getOutilEchantillonnage2() {
        return outilEchantillonnage;
    }
}
