/*
 * Holds the field description of one soil horizon within a profile as a mutable bean, with one
 * getter and one setter per attribute. Most categorical attributes are two-element String arrays.
 * Their getters return index 0 when MainActivity.isFr() is true and index 1 otherwise, so each
 * read follows the current language while the stored data stays the same. Free-text complements
 * are DescAudioTexte objects, numeric measurements are floats that start at -1 or 0, and photo
 * names build up in a list. The constructor sets the horizon number, the owning profile id, the
 * name and a shade based on whether the number is odd or even. getlNomsEchDaAsString is the only
 * method that builds text from several fields.
 */
package org.talrilio.descpedo.data;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class HorizonView {

    /**
     * Starting shade for the horizon's background. The constructor divides it by 2 for an odd
     * horizon number and keeps it for an even one, and setColorSchema can overwrite the result
     * afterwards.
     */
    private int colorSchema = -10728690;
    /**
     * Photo file names for this horizon, in the order they were added. getLastImage reads the
     * final entry, and setlPhotos replaces this list object outright rather than copying into it.
     */
    private List<String> lPhotos = new ArrayList<>();

    /**
     * The constructor used this number's parity once to pick colorSchema. Changing it later
     * through setNumHorizon does not recompute the shade.
     */
    public int getNumHorizon() {
        return numHorizon;
    }

    public void setNumHorizon(int numHorizon) {
        this.numHorizon = numHorizon;
    }

    private int numHorizon;
    /**
     * Set once by the constructor from idBddPf. Inside this class only its getter reads it.
     */
    private long profilBddId;    //identifiant bdd du profil correspondant

    public long getProfilBddId() {
        return profilBddId;
    }

    public void setProfilBddId(long profilBddId) {
        this.profilBddId = profilBddId;
    }

    public float getzTop() {
        return zTop;
    }

    public void setzTop(float zTop) {
        this.zTop = zTop;
    }

    public float getzBottom() {
        return zBottom;
    }

    public void setzBottom(float zBottom) {
        this.zBottom = zBottom;
    }

    /**
     * Both depths start at -1 and keep that value until setzTop or setzBottom is called. Nothing
     * here checks that zTop and zBottom are in a given order, and either setter accepts any float.
     */
    private float zTop = -1f, zBottom = -1f;

    //    param géné
    private String nomHorizon = "";
    /**
     * Every two-element String array in this class has the same layout: index 0 is read when
     * MainActivity.isFr() is true, index 1 otherwise. The defaults hold empty strings in both
     * slots, so an unset attribute reads as an empty string in either language.
     */
    private String[] LimiteHorizInf = {"", ""};

    private String[] RegulLimiteHorizInf = {"", ""};

    private String[] RelationLimiteHorizInf = {"", ""};

    /**
     * Each DescAudioTexte field starts as its own new instance, so its getter returns null only
     * after a setter has stored null. Getters hand out that instance itself, so edits made through
     * it change this horizon directly.
     */
    private DescAudioTexte ComplementLimitesComplexes = new DescAudioTexte();

    //    description couleur
    private String Couleur = "";
    /**
     * Stored next to Couleur and the CoulMat fields, but no code here chooses between them based
     * on this flag. Callers must read it and decide which values to use.
     */
    private boolean descMunsell = false;

    /**
     * Only the hue is kept per language. CoulMatValue and CoulMatChrome below are plain strings,
     * returned as stored whatever MainActivity.isFr() says.
     */
    private String[] CoulMatHue = {"", ""};
    private String CoulMatValue = "", CoulMatChrome = "";

    //    description texture
    private String[] Texture = {"", ""};

    private String[] TailleSable = {"", ""};

    private DescAudioTexte ComplementDescTexture = new DescAudioTexte();

    //    description structure
    private String[] TypeStructPrinc = {"", ""};
    /**
     * Has no initializer, so it starts at the float default of 0, as tailleStruct2ndaire and
     * abondanceEG do. pHterrain, condElec, HumiditeSondeterrain, zTop and zBottom start at -1.
     */
    private float tailleStructPrinc;
    private String[] NetteteStructPrinc = {"", ""};

    /**
     * Flag for the secondary-structure fields that follow. They keep their own values whether it
     * is true or false, because no setter here clears them when it changes.
     */
    private boolean struct2ndaire = false;
    private String[] NatureStruct2ndaire = {"", ""};
    private float tailleStruct2ndaire;
    private String[] TypeStruct2ndaire = {"", ""};
    private String[] NetteteStruct2ndaire = {"", ""};

    //    description macroporosité
    private String[] Humidite = {"", ""};

    private String[] Pores = {"", ""};

    private String[] Plasticite = {"", ""};

    private String[] Adhesivite = {"", ""};

    private String[] Friabilite = {"", ""};
    private String[] Fragilite = {"", ""};

    private String[] Compacite = {"", ""};
    /**
     * Starts at -1, like pHterrain and condElec. The setter stores any float as given, with no
     * range check.
     */
    private float HumiditeSondeterrain = -1;

    //    Description chimique
    private String[] EffervescenceHCL = {"", ""};

    private String[] LocEffervescenceHCL = {"", ""};

    private String[] NatureZonesCarbonatees = {"", ""};

    private String[] OdeurSol = {"", ""};

    private String[] selsSolubles = {"", ""};

    private DescAudioTexte complementPropChimiques = new DescAudioTexte();

    /**
     * Both start at -1. setpHterrain and setCondElec accept any float, including negative values
     * and NaN, since nothing here validates them.
     */
    private float pHterrain = -1f, condElec = -1f;

    //    Description Racines
    private String[] AbondanceRacines = {"", ""};

    private String[] TailleRacines = {"", ""};

    private String[] LocRacines = {"", ""};

    private String[] OrientRacines = {"", ""};

    private String[] EtatRacines = {"", ""};

    private DescAudioTexte complementDescRacines = new DescAudioTexte();

    //    description EG
    private float abondanceEG;
    private DescAudioTexte natureEG = new DescAudioTexte();

    private String[] TailleEG = {"", ""};

    private String[] EffervescenceEG = {"", ""};

    private String[] FormeEG = {"", ""};

    private DescAudioTexte complementDescEG = new DescAudioTexte();

    //    description Taches / traces
    private String[] AbondanceTaches = {"", ""};

    private String[] NatureTaches = {"", ""};

    private DescAudioTexte couleurTaches = new DescAudioTexte();

    private String[] DimensionTaches = {"", ""};

    private String[] DistributionTaches = {"", ""};

    private DescAudioTexte complementDescTaches = new DescAudioTexte();

    //    Description fentes
    private boolean fentes = false;
    /**
     * Created up front whether fentes is true or false, so its text can be read or filled before
     * the flag is set.
     */
    private DescAudioTexte complementFentes = new DescAudioTexte();

    //    description revetements
    private String[] NatureRevet = {"", ""};

    private String[] LocRevet = {"", ""};
    private String[] natureCimentation = {"", ""};
    private String[] degreCimentation = {"", ""};

    /**
     * A plain string, unlike the per-language arrays for coating nature and location around it, so
     * it reads the same in both languages.
     */
    private String couleurRevet = "";

    private DescAudioTexte ComplementRevetements = new DescAudioTexte();

    private DescAudioTexte ComplementActivitesBio = new DescAudioTexte();

    private String[] AspectFaces = {"", ""};

    private DescAudioTexte nodulesConcretions = new DescAudioTexte();

    private String[] GaleriesVers = {"", ""};

    private String[] AbondanceActivitesBio = {"", ""};

    private String[] NatureTracesActivitesBio = {"", ""};

    //    description matière organique
    private String[] AbondanceMatOrga = {"", ""};

    /**
     * Only a flag. The organic-matter arrays below keep their values whatever it holds.
     */
    private boolean horizonHistique = false;

    private String[] DegreDecompoHumification = {"", ""};

    private String[] IndiceVonPost = {"", ""};

    private String[] TypeHorizonH = {"", ""};
    private DescAudioTexte complementMatOrga = new DescAudioTexte();

    //    Description compléments
    private DescAudioTexte compSuppFinal = new DescAudioTexte();

    //    bilan horizon
    private DescAudioTexte ComplementBilanHorizon = new DescAudioTexte();

    //    Echantillonnage
    private boolean echantillonnage = false;
    /**
     * Plain string, independent of nomHorizon. getlNomsEchDaAsString builds its labels from
     * nomHorizon, not from this field.
     */
    private String nomEchantillon = "";
    private boolean prelevDa = false;
    /**
     * Starts at -1. getlNomsEchDaAsString returns an empty string for this value or any value up
     * to 0, and builds one label per replicate above that.
     */
    private int nbReplicatDa = -1;

    /**
     * Kept as a string, so no numeric parsing or unit check happens in this class.
     */
    private String volumeCylDa = "";
    private String[] typeMethodeDa = {"", ""};
    private String pierrositeDa = "";
    private DescAudioTexte complementDescEchantillon = new DescAudioTexte();


    //donnée de classification (codage pédologique)
    private boolean codagePedo = false,
            classificationRP2008 = false;

    /**
     * RP2008 coding pairs, read per language like the other arrays. The final code in
     * codeFinalHzRP2008 is stored separately and is not assembled from these.
     */
    private String[] codeMateriauParental = {"", ""},
            codeMajeurHorizon = {"", ""},
            codeMineurHorizon = {"", ""},
            codeSupplementaireRP2008 = {"", ""};

    /**
     * Flag beside the secondary major, minor and supplementary codes. Those arrays keep their
     * values whether it is true or false.
     */
    private boolean horizTransitionRP2008 = false;

    private String[] codeMajeurSecondaireHorizon = {"", ""},
            codeMineurSecondaireHorizon = {"", ""},
            codeSupplementaireSecondaireRP2008 = {"", ""};

    /**
     * Set directly through its setter. Nothing in this class keeps it consistent with the RP2008
     * component codes above.
     */
    private String codeFinalHzRP2008 = "";

    /**
     * Per-system flag, stored independently of codagePedo and of the RP2008 and WRB2014 flags.
     */
    private boolean classificationFAO2006 = false;
    private String[] codeMateriauParentalEN = {"", ""},
            codePrincipalHorizonFAO = {"", ""},
            sousCodeSuppHorizonPrincipalFAO = {"", ""};

    private boolean horizTransitionFAO = false;

    private String[] codePrincipalHorizonSecondaireFAO = {"", ""},
            sousCodeSuppHorizonSecondaireFAO = {"", ""};
    /**
     * Like codeFinalHzRP2008, a plain string that this class does not derive from the FAO
     * component arrays.
     */
    private String codeFinalHzFAO2006 = "";

    private boolean classificationWRB2014 = false;
    /**
     * The WRB2014 block has no transition flag or final-code string; only these three per-language
     * arrays and classificationWRB2014 are kept.
     */
    private String[] horizonsDiagnostiquesWRB = {"", ""},
            proprietesDiagnostiquesWRB = {"", ""},
            materiauxDiagnostiquesWRB = {"", ""};

    /**
     * Fills the identity fields through their setters. numHzn % 2 is 1 for an odd positive number
     * and 0 for an even one, giving a divisor of 2 or 1: horizon 3 gets -10728690 / 2 = -5364345,
     * and horizon 4 keeps -10728690. A negative odd numHzn gives a remainder of -1, making the
     * divisor 0, so the division throws ArithmeticException.
     */
    public HorizonView(int numHzn, long idBddPf, String hzName) {
        setNumHorizon(numHzn);
        setProfilBddId(idBddPf);
        setNomHorizon(hzName);
        // alternate background shade between odd and even horizons
        colorSchema /= (numHzn % 2) + 1;
    }

    /**
     * Builds one label per replicate: the horizon name, then -DA and a 1-based index, a period and
     * a space, each followed by retLines. It then trims the result, or shortens it to a preview
     * when shorter is true. Example: nomHorizon A1, three replicates and retLines a newline give
     * A1-DA1., A1-DA2. and A1-DA3., each followed by a space and the newline, 27 characters in
     * all.
     */
    public String getlNomsEchDaAsString(boolean shorter, String retLines) {
        String lst = "";
        // A count of 0 or the default -1 skips the loop and every trim, so the method returns an
        // empty string.
        if (this.nbReplicatDa > 0) {
            for (int i = 0; i < this.nbReplicatDa; i++) {
                // retLines goes after every label, including the last one. With an empty retLines
                // the labels run together, separated only by the space after each period.
                lst += nomHorizon + "-DA" + (i + 1) + ". " + retLines;
            }

            // One replicate has nothing to shorten, so its label is only trimmed. For more, the
            // end index is min(length - 1, 25), and the marker is added even when nothing was cut.
            // In the 27-character example the first 25 characters are kept, ending at A1-DA3. With
            // two replicates the string is 18 characters, 17 are kept, and only the final newline
            // is dropped. Each label has at least six characters, so the end index is never
            // negative.
            if (shorter) {
                if (this.nbReplicatDa == 1)
                    lst = lst.trim();
                else
                    lst = lst.substring(0, Math.min(lst.length() - 1, 25)).trim() + "... [click]";
            } else {
                // Only leading and trailing whitespace is removed, so the space and retLines
                // between labels stay in the full form.
                lst = lst.trim();
            }
        }
        return lst;
    }

    public String getVolumeCylDa() {
        return volumeCylDa;
    }

    public void setVolumeCylDa(String volumeCylDa) {
        this.volumeCylDa = volumeCylDa;
    }

    public boolean isEchantillonnage() {
        return echantillonnage;
    }

    public void setEchantillonnage(boolean echantillonnage) {
        this.echantillonnage = echantillonnage;
    }

    public boolean isPrelevDa() {
        return prelevDa;
    }

    public void setPrelevDa(boolean prelevDa) {
        this.prelevDa = prelevDa;
    }

    public String getNomHorizon() {
        return nomHorizon;
    }

    public void setNomHorizon(String nomHorizon) {
        this.nomHorizon = nomHorizon;
    }

    public String getLimiteHorizInf() {
        // Calls MainActivity.isFr() on every read, so the same stored pair gives the other
        // language as soon as that result changes, with no reload of this object.
        return (MainActivity.isFr() ? LimiteHorizInf[0] : LimiteHorizInf[1]);
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes into that array show through
     * the getter. The array needs both indices: a shorter one makes the getter throw
     * ArrayIndexOutOfBoundsException in the branch whose index is missing, and null makes it throw
     * NullPointerException.
     */
    public void setLimiteHorizInf(String[] limiteHorizInf) {
        LimiteHorizInf = limiteHorizInf;
    }

    public String getRegulLimiteHorizInf() {
        return (MainActivity.isFr() ? RegulLimiteHorizInf[0] : RegulLimiteHorizInf[1]);
    }

    public void setRegulLimiteHorizInf(String[] regulLimiteHorizInf) {
        RegulLimiteHorizInf = regulLimiteHorizInf;
    }

    public String getRelationLimiteHorizInf() {
        return (MainActivity.isFr() ? RelationLimiteHorizInf[0] : RelationLimiteHorizInf[1]);
    }

    public void setRelationLimiteHorizInf(String[] relationLimiteHorizInf) {
        RelationLimiteHorizInf = relationLimiteHorizInf;
    }

    public String getCoulMatHue() {
        return (MainActivity.isFr() ? CoulMatHue[0] : CoulMatHue[1]);
    }

    public void setCoulMatHue(String[] coulMatHue) {
        CoulMatHue = coulMatHue;
    }

    /**
     * Returned as stored, in every language.
     */
    public String getCoulMatValue() {
        return CoulMatValue;
    }

    public void setCoulMatValue(String coulMatValue) {
        CoulMatValue = coulMatValue;
    }

    public String getCoulMatChrome() {
        return CoulMatChrome;
    }

    public void setCoulMatChrome(String coulMatChrome) {
        CoulMatChrome = coulMatChrome;
    }

    public String getTexture() {
        return (MainActivity.isFr() ? Texture[0] : Texture[1]);
    }

    public void setTexture(String[] texture) {
        Texture = texture;
    }

    public String getTailleSable() {
        return (MainActivity.isFr() ? TailleSable[0] : TailleSable[1]);
    }

    public void setTailleSable(String[] tailleSable) {
        TailleSable = tailleSable;
    }

    public String getTypeStructPrinc() {
        return (MainActivity.isFr() ? TypeStructPrinc[0] : TypeStructPrinc[1]);
    }

    public void setTypeStructPrinc(String[] typeStructPrinc) {
        TypeStructPrinc = typeStructPrinc;
    }

    /**
     * Reads 0 until set, since the field has no initializer.
     */
    public float getTailleStructPrinc() {
        return tailleStructPrinc;
    }

    public void setTailleStructPrinc(float tailleStructPrinc) {
        this.tailleStructPrinc = tailleStructPrinc;
    }

    public String getNetteteStructPrinc() {
        return (MainActivity.isFr() ? NetteteStructPrinc[0] : NetteteStructPrinc[1]);
    }

    public void setNetteteStructPrinc(String[] netteteStructPrinc) {
        NetteteStructPrinc = netteteStructPrinc;
    }

    public boolean isStruct2ndaire() {
        return struct2ndaire;
    }

    public void setStruct2ndaire(boolean struct2ndaire) {
        this.struct2ndaire = struct2ndaire;
    }

    public String getNatureStruct2ndaire() {
        return (MainActivity.isFr() ? NatureStruct2ndaire[0] : NatureStruct2ndaire[1]);
    }

    public void setNatureStruct2ndaire(String[] natureStruct2ndaire) {
        NatureStruct2ndaire = natureStruct2ndaire;
    }

    public float getTailleStruct2ndaire() {
        return tailleStruct2ndaire;
    }

    public void setTailleStruct2ndaire(float tailleStruct2ndaire) {
        this.tailleStruct2ndaire = tailleStruct2ndaire;
    }

    public String getTypeStruct2ndaire() {
        return (MainActivity.isFr() ? TypeStruct2ndaire[0] : TypeStruct2ndaire[1]);
    }

    public void setTypeStruct2ndaire(String[] typeStruct2ndaire) {
        TypeStruct2ndaire = typeStruct2ndaire;
    }

    public String getNetteteStruct2ndaire() {
        return (MainActivity.isFr() ? NetteteStruct2ndaire[0] : NetteteStruct2ndaire[1]);
    }

    public void setNetteteStruct2ndaire(String[] netteteStruct2ndaire) {
        NetteteStruct2ndaire = netteteStruct2ndaire;
    }

    /**
     * Reads -1 until setpHterrain stores another value.
     */
    public float getpHterrain() {
        return pHterrain;
    }

    public void setpHterrain(float pHterrain) {
        this.pHterrain = pHterrain;
    }

    public String getHumidite() {
        return (MainActivity.isFr() ? Humidite[0] : Humidite[1]);
    }

    public void setHumidite(String[] humidite) {
        Humidite = humidite;
    }

    public String getPores() {
        return (MainActivity.isFr() ? Pores[0] : Pores[1]);
    }

    public void setPores(String[] pores) {
        Pores = pores;
    }

    public String getPlasticite() {
        return (MainActivity.isFr() ? Plasticite[0] : Plasticite[1]);
    }

    public void setPlasticite(String[] plasticite) {
        Plasticite = plasticite;
    }

    public String getAdhesivite() {
        return (MainActivity.isFr() ? Adhesivite[0] : Adhesivite[1]);
    }

    public void setAdhesivite(String[] adhesivite) {
        Adhesivite = adhesivite;
    }

    public String getFriabilite() {
        return (MainActivity.isFr() ? Friabilite[0] : Friabilite[1]);
    }

    public void setFriabilite(String[] friabilite) {
        Friabilite = friabilite;
    }

    public String getFragilite() {
        return (MainActivity.isFr() ? Fragilite[0] : Fragilite[1]);
    }

    public void setFragilite(String[] fragilite) {
        Fragilite = fragilite;
    }

    public String getCompacite() {
        return (MainActivity.isFr() ? Compacite[0] : Compacite[1]);
    }

    public void setCompacite(String[] compacite) {
        Compacite = compacite;
    }

    public String getEffervescenceHCL() {
        return (MainActivity.isFr() ? EffervescenceHCL[0] : EffervescenceHCL[1]);
    }

    public void setEffervescenceHCL(String[] effervescenceHCL) {
        EffervescenceHCL = effervescenceHCL;
    }

    public String getLocEffervescenceHCL() {
        return (MainActivity.isFr() ? LocEffervescenceHCL[0] : LocEffervescenceHCL[1]);
    }

    public void setLocEffervescenceHCL(String[] locEffervescenceHCL) {
        LocEffervescenceHCL = locEffervescenceHCL;
    }

    public String getNatureZonesCarbonatees() {
        return (MainActivity.isFr() ? NatureZonesCarbonatees[0] : NatureZonesCarbonatees[1]);
    }

    public void setNatureZonesCarbonatees(String[] natureZonesCarbonatees) {
        NatureZonesCarbonatees = natureZonesCarbonatees;
    }

    public String getOdeurSol() {
        return (MainActivity.isFr() ? OdeurSol[0] : OdeurSol[1]);
    }

    public void setOdeurSol(String[] odeurSol) {
        OdeurSol = odeurSol;
    }

    public String getSelsSolubles() {
        return (MainActivity.isFr() ? selsSolubles[0] : selsSolubles[1]);
    }

    public void setSelsSolubles(String[] selsSolubles) {
        this.selsSolubles = selsSolubles;
    }

    public String getAbondanceRacines() {
        return (MainActivity.isFr() ? AbondanceRacines[0] : AbondanceRacines[1]);
    }

    public void setAbondanceRacines(String[] abondanceRacines) {
        AbondanceRacines = abondanceRacines;
    }

    public String getTailleRacines() {
        return (MainActivity.isFr() ? TailleRacines[0] : TailleRacines[1]);
    }

    public void setTailleRacines(String[] tailleRacines) {
        TailleRacines = tailleRacines;
    }

    public String getLocRacines() {
        return (MainActivity.isFr() ? LocRacines[0] : LocRacines[1]);
    }

    public void setLocRacines(String[] locRacines) {
        LocRacines = locRacines;
    }

    public String getOrientRacines() {
        return (MainActivity.isFr() ? OrientRacines[0] : OrientRacines[1]);
    }

    public void setOrientRacines(String[] orientRacines) {
        OrientRacines = orientRacines;
    }

    public String getEtatRacines() {
        return (MainActivity.isFr() ? EtatRacines[0] : EtatRacines[1]);
    }

    public void setEtatRacines(String[] etatRacines) {
        EtatRacines = etatRacines;
    }

    /**
     * Returns the live instance, so text or audio added through it is kept by this horizon without
     * calling the setter.
     */
    public DescAudioTexte getComplementDescRacines() {
        return complementDescRacines;
    }

    public void setComplementDescRacines(DescAudioTexte complementDescRacines) {
        this.complementDescRacines = complementDescRacines;
    }

    /**
     * A float with no initializer, so it reads 0 until set, unlike the -1 start of the chemical
     * measurements.
     */
    public float getAbondanceEG() {
        return abondanceEG;
    }

    public void setAbondanceEG(float abondanceEG) {
        this.abondanceEG = abondanceEG;
    }

    public DescAudioTexte getNatureEG() {
        return natureEG;
    }

    public void setNatureEG(DescAudioTexte natureEG) {
        this.natureEG = natureEG;
    }

    public String getTailleEG() {
        return (MainActivity.isFr() ? TailleEG[0] : TailleEG[1]);
    }

    public void setTailleEG(String[] tailleEG) {
        TailleEG = tailleEG;
    }

    public String getEffervescenceEG() {
        return (MainActivity.isFr() ? EffervescenceEG[0] : EffervescenceEG[1]);
    }

    public void setEffervescenceEG(String[] effervescenceEG) {
        EffervescenceEG = effervescenceEG;
    }

    public String getFormeEG() {
        return (MainActivity.isFr() ? FormeEG[0] : FormeEG[1]);
    }

    public void setFormeEG(String[] formeEG) {
        FormeEG = formeEG;
    }

    public DescAudioTexte getComplementDescEG() {
        return complementDescEG;
    }

    public void setComplementDescEG(DescAudioTexte complementDescEG) {
        this.complementDescEG = complementDescEG;
    }

    public String getAbondanceTaches() {
        return (MainActivity.isFr() ? AbondanceTaches[0] : AbondanceTaches[1]);
    }

    public void setAbondanceTaches(String[] abondanceTaches) {
        AbondanceTaches = abondanceTaches;
    }

    public String getNatureTaches() {
        return (MainActivity.isFr() ? NatureTaches[0] : NatureTaches[1]);
    }

    public void setNatureTaches(String[] natureTaches) {
        NatureTaches = natureTaches;
    }

    public DescAudioTexte getCouleurTaches() {
        return couleurTaches;
    }

    public void setCouleurTaches(DescAudioTexte couleurTaches) {
        this.couleurTaches = couleurTaches;
    }

    public String getDimensionTaches() {
        return (MainActivity.isFr() ? DimensionTaches[0] : DimensionTaches[1]);
    }

    public void setDimensionTaches(String[] dimensionTaches) {
        DimensionTaches = dimensionTaches;
    }

    public String getDistributionTaches() {
        return (MainActivity.isFr() ? DistributionTaches[0] : DistributionTaches[1]);
    }

    public void setDistributionTaches(String[] distributionTaches) {
        DistributionTaches = distributionTaches;
    }

    public DescAudioTexte getComplementDescTaches() {
        return complementDescTaches;
    }

    public void setComplementDescTaches(DescAudioTexte complementDescTaches) {
        this.complementDescTaches = complementDescTaches;
    }

    public String getNatureRevet() {
        return (MainActivity.isFr() ? NatureRevet[0] : NatureRevet[1]);
    }

    public void setNatureRevet(String[] natureRevet) {
        NatureRevet = natureRevet;
    }

    public String getLocRevet() {
        return (MainActivity.isFr() ? LocRevet[0] : LocRevet[1]);
    }

    public void setLocRevet(String[] locRevet) {
        LocRevet = locRevet;
    }

    /**
     * Chooses the slot by MainActivity.isFr(), like the other per-language getters. The array
     * comes from setDegreCimentation and is stored uncopied.
     */
    public String getDegreCimentation() {
        return (MainActivity.isFr() ? degreCimentation[0] : degreCimentation[1]);
    }

    public void setDegreCimentation(String[] deg) {
        this.degreCimentation = deg;
    }

    public String getNatureCimentation() {
        return (MainActivity.isFr() ? natureCimentation[0] : natureCimentation[1]);
    }

    public void setNatureCimentation(String[] nat) {
        this.natureCimentation = nat;
    }

    /**
     * Same value in every language, because couleurRevet is a single string.
     */
    public String getCouleurRevet() {
        return couleurRevet;
    }

    public void setCouleurRevet(String couleurRevet) {
        this.couleurRevet = couleurRevet;
    }

    public String getAspectFaces() {
        return (MainActivity.isFr() ? AspectFaces[0] : AspectFaces[1]);
    }

    public void setAspectFaces(String[] aspectFaces) {
        AspectFaces = aspectFaces;
    }

    public DescAudioTexte getNodulesConcretions() {
        return nodulesConcretions;
    }

    public void setNodulesConcretions(DescAudioTexte nodulesConcretions) {
        this.nodulesConcretions = nodulesConcretions;
    }

    public String getGaleriesVers() {
        return (MainActivity.isFr() ? GaleriesVers[0] : GaleriesVers[1]);
    }

    public void setGaleriesVers(String[] galeriesVers) {
        GaleriesVers = galeriesVers;
    }

    public String getAbondanceActivitesBio() {
        return (MainActivity.isFr() ? AbondanceActivitesBio[0] : AbondanceActivitesBio[1]);
    }

    public void setAbondanceActivitesBio(String[] abondanceActivitesBio) {
        AbondanceActivitesBio = abondanceActivitesBio;
    }

    public String getNatureTracesActivitesBio() {
        return (MainActivity.isFr() ? NatureTracesActivitesBio[0] : NatureTracesActivitesBio[1]);
    }

    public void setNatureTracesActivitesBio(String[] natureTracesActivitesBio) {
        NatureTracesActivitesBio = natureTracesActivitesBio;
    }

    public String getAbondanceMatOrga() {
        return (MainActivity.isFr() ? AbondanceMatOrga[0] : AbondanceMatOrga[1]);
    }

    public void setAbondanceMatOrga(String[] abondanceMatOrga) {
        AbondanceMatOrga = abondanceMatOrga;
    }

    public boolean isHorizonHistique() {
        return horizonHistique;
    }

    public void setHorizonHistique(boolean horizonHistique) {
        this.horizonHistique = horizonHistique;
    }

    public String getDegreDecompoHumification() {
        return (MainActivity.isFr() ? DegreDecompoHumification[0] : DegreDecompoHumification[1]);
    }

    public void setDegreDecompoHumification(String[] degreDecompoHumification) {
        DegreDecompoHumification = degreDecompoHumification;
    }

    public String getIndiceVonPost() {
        return (MainActivity.isFr() ? IndiceVonPost[0] : IndiceVonPost[1]);
    }

    public void setIndiceVonPost(String[] indiceVonPost) {
        IndiceVonPost = indiceVonPost;
    }

    public String getTypeHorizonH() {
        return (MainActivity.isFr() ? TypeHorizonH[0] : TypeHorizonH[1]);
    }

    public void setTypeHorizonH(String[] typeHorizonH) {
        TypeHorizonH = typeHorizonH;
    }

    public boolean isFentes() {
        return fentes;
    }

    public void setFentes(boolean fentes) {
        this.fentes = fentes;
    }

    public DescAudioTexte getComplementDescTexture() {
        return ComplementDescTexture;
    }

    public void setComplementDescTexture(DescAudioTexte complementDescTexture) {
        ComplementDescTexture = complementDescTexture;
    }

    public float getHumiditeSondeterrain() {
        return HumiditeSondeterrain;
    }

    public void setHumiditeSondeterrain(float humiditeSondeterrain) {
        HumiditeSondeterrain = humiditeSondeterrain;
    }

    public DescAudioTexte getComplementPropChimiques() {
        return complementPropChimiques;
    }

    public void setComplementPropChimiques(DescAudioTexte complementPropChimiques) {
        this.complementPropChimiques = complementPropChimiques;
    }

    public DescAudioTexte getComplementMatOrga() {
        return complementMatOrga;
    }

    public void setComplementMatOrga(DescAudioTexte complementMatOrga) {
        this.complementMatOrga = complementMatOrga;
    }

    public String getNomEchantillon() {
        return nomEchantillon;
    }

    public void setNomEchantillon(String nomEchantillon) {
        this.nomEchantillon = nomEchantillon;
    }

    public int getNbReplicatDa() {
        return nbReplicatDa;
    }

    /**
     * Sets the count that getlNomsEchDaAsString loops over. That method builds one label for each
     * unit of it, and any value up to 0 makes it return an empty string.
     */
    public void setNbReplicatDa(int nbReplicatDa) {
        this.nbReplicatDa = nbReplicatDa;
    }

    public DescAudioTexte getComplementDescEchantillon() {
        return complementDescEchantillon;
    }

    public void setComplementDescEchantillon(DescAudioTexte complementDescEchantillon) {
        this.complementDescEchantillon = complementDescEchantillon;
    }

    public String getPierrositeDa() {
        return pierrositeDa;
    }

    public void setPierrositeDa(String pierrositeDa) {
        this.pierrositeDa = pierrositeDa;
    }

    public float getCondElec() {
        return condElec;
    }

    public void setCondElec(float condElec) {
        this.condElec = condElec;
    }

    public DescAudioTexte getComplementFentes() {
        return complementFentes;
    }

    public void setComplementFentes(DescAudioTexte complementFentes) {
        this.complementFentes = complementFentes;
    }

    public DescAudioTexte getCompSuppFinal() {
        return compSuppFinal;
    }

    public void setCompSuppFinal(DescAudioTexte compSuppFinal) {
        this.compSuppFinal = compSuppFinal;
    }

    /**
     * Picks the method type for the current language. The replicate count and the cylinder volume
     * are kept in separate fields.
     */
    public String getTypeMethodeDa() {
        return (MainActivity.isFr() ? typeMethodeDa[0] : typeMethodeDa[1]);
    }

    public void setTypeMethodeDa(String[] typeMethodeDa) {
        this.typeMethodeDa = typeMethodeDa;
    }

    public String getCodeMateriauParental() {
        return (MainActivity.isFr() ? codeMateriauParental[0] : codeMateriauParental[1]);
    }

    public void setCodeMateriauParental(String[] codeMateriauParental) {
        this.codeMateriauParental = codeMateriauParental;
    }

    public String getCodeMajeurHorizon() {
        return (MainActivity.isFr() ? codeMajeurHorizon[0] : codeMajeurHorizon[1]);
    }

    public void setCodeMajeurHorizon(String[] codeMajeurHorizon) {
        this.codeMajeurHorizon = codeMajeurHorizon;
    }

    public String getCodeMineurHorizon() {
        return (MainActivity.isFr() ? codeMineurHorizon[0] : codeMineurHorizon[1]);
    }

    public void setCodeMineurHorizon(String[] codeMineurHorizon) {
        this.codeMineurHorizon = codeMineurHorizon;
    }

    public void setClassificationRP2008(boolean classificationRP2008) {
        this.classificationRP2008 = classificationRP2008;
    }

    public boolean isClassificationRP2008() {
        return classificationRP2008;
    }

    public String getCodeSupplementaireRP2008() {
        return (MainActivity.isFr() ? codeSupplementaireRP2008[0] : codeSupplementaireRP2008[1]);
    }

    public void setCodeSupplementaireRP2008(String[] codeSupplementaireRP2008) {
        this.codeSupplementaireRP2008 = codeSupplementaireRP2008;
    }

    public void setHorizTransitionRP2008(boolean horizTransitionRP2008) {
        this.horizTransitionRP2008 = horizTransitionRP2008;
    }

    public boolean isHorizTransitionRP2008() {
        return horizTransitionRP2008;
    }

    /**
     * Returns the stored string as is. It does not change when the RP2008 component arrays change.
     */
    public String getCodeFinalHzRP2008() {
        return codeFinalHzRP2008;
    }

    public void setCodeFinalHzRP2008(String codeFinalHzRP2008) {
        this.codeFinalHzRP2008 = codeFinalHzRP2008;
    }

    public String getCodeMajeurSecondaireHorizon() {
        return (MainActivity.isFr() ? codeMajeurSecondaireHorizon[0] : codeMajeurSecondaireHorizon[1]);
    }

    public void setCodeMajeurSecondaireHorizon(String[] codeMajeurSecondaireHorizon) {
        this.codeMajeurSecondaireHorizon = codeMajeurSecondaireHorizon;
    }

    public String getCodeMineurSecondaireHorizon() {
        return (MainActivity.isFr() ? codeMineurSecondaireHorizon[0] : codeMineurSecondaireHorizon[1]);
    }

    public void setCodeMineurSecondaireHorizon(String[] codeMineurSecondaireHorizon) {
        this.codeMineurSecondaireHorizon = codeMineurSecondaireHorizon;
    }

    public String getCodeSupplementaireSecondaireRP2008() {
        return (MainActivity.isFr() ? codeSupplementaireSecondaireRP2008[0] : codeSupplementaireSecondaireRP2008[1]);
    }

    public void setCodeSupplementaireSecondaireRP2008(String[] codeSupplementaireSecondaireRP2008) {
        this.codeSupplementaireSecondaireRP2008 = codeSupplementaireSecondaireRP2008;
    }

    public boolean isClassificationFAO2006() {
        return classificationFAO2006;
    }

    public void setClassificationFAO2006(boolean classificationFAO2006) {
        this.classificationFAO2006 = classificationFAO2006;
    }

    /**
     * Replaces the shade the constructor set. Nothing afterwards recomputes it from numHorizon, so
     * the last call wins.
     */
    public void setColorSchema(int colorSchema) {
        this.colorSchema = colorSchema;
    }

    public int getColorSchema() {
        return colorSchema;
    }

    public String getCodeMateriauParentalEN() {
        return (MainActivity.isFr() ? codeMateriauParentalEN[0] : codeMateriauParentalEN[1]);
    }

    public void setCodeMateriauParentalEN(String[] codeMateriauParentalEN) {
        this.codeMateriauParentalEN = codeMateriauParentalEN;
    }

    public String getCodePrincipalHorizonFAO() {
        return (MainActivity.isFr() ? codePrincipalHorizonFAO[0] : codePrincipalHorizonFAO[1]);
    }

    public void setCodePrincipalHorizonFAO(String[] codePrincipalHorizonFAO) {
        this.codePrincipalHorizonFAO = codePrincipalHorizonFAO;
    }

    public String getSousCodeSuppHorizonPrincipalFAO() {
        return (MainActivity.isFr() ? sousCodeSuppHorizonPrincipalFAO[0] : sousCodeSuppHorizonPrincipalFAO[1]);
    }

    public void setSousCodeSuppHorizonPrincipalFAO(String[] sousCodeSuppHorizonPrincipalFAO) {
        this.sousCodeSuppHorizonPrincipalFAO = sousCodeSuppHorizonPrincipalFAO;
    }

    public String getCodePrincipalHorizonSecondaireFAO() {
        return (MainActivity.isFr() ? codePrincipalHorizonSecondaireFAO[0] : codePrincipalHorizonSecondaireFAO[1]);
    }

    public void setCodePrincipalHorizonSecondaireFAO(String[] codePrincipalHorizonSecondaireFAO) {
        this.codePrincipalHorizonSecondaireFAO = codePrincipalHorizonSecondaireFAO;
    }

    public String getSousCodeSuppHorizonSecondaireFAO() {
        return (MainActivity.isFr() ? sousCodeSuppHorizonSecondaireFAO[0] : sousCodeSuppHorizonSecondaireFAO[1]);
    }

    public void setSousCodeSuppHorizonSecondaireFAO(String[] sousCodeSuppHorizonSecondaireFAO) {
        this.sousCodeSuppHorizonSecondaireFAO = sousCodeSuppHorizonSecondaireFAO;
    }

    public String getHorizonsDiagnostiquesWRB() {
        return (MainActivity.isFr() ? horizonsDiagnostiquesWRB[0] : horizonsDiagnostiquesWRB[1]);
    }

    public void setHorizonsDiagnostiquesWRB(String[] horizonsDiagnostiquesWRB) {
        this.horizonsDiagnostiquesWRB = horizonsDiagnostiquesWRB;
    }

    public String getProprietesDiagnostiquesWRB() {
        return (MainActivity.isFr() ? proprietesDiagnostiquesWRB[0] : proprietesDiagnostiquesWRB[1]);
    }

    public void setProprietesDiagnostiquesWRB(String[] proprietesDiagnostiquesWRB) {
        this.proprietesDiagnostiquesWRB = proprietesDiagnostiquesWRB;
    }

    public String getMateriauxDiagnostiquesWRB() {
        return (MainActivity.isFr() ? materiauxDiagnostiquesWRB[0] : materiauxDiagnostiquesWRB[1]);
    }

    public void setMateriauxDiagnostiquesWRB(String[] materiauxDiagnostiquesWRB) {
        this.materiauxDiagnostiquesWRB = materiauxDiagnostiquesWRB;
    }

    public boolean isHorizTransitionFAO() {
        return horizTransitionFAO;
    }

    public void setHorizTransitionFAO(boolean horizTransitionFAO) {
        this.horizTransitionFAO = horizTransitionFAO;
    }

    public String getCodeFinalHzFAO2006() {
        return codeFinalHzFAO2006;
    }

    public void setCodeFinalHzFAO2006(String codeFinalHzFAO2006) {
        this.codeFinalHzFAO2006 = codeFinalHzFAO2006;
    }

    public boolean isClassificationWRB2014() {
        return classificationWRB2014;
    }

    public void setClassificationWRB2014(boolean classificationWRB2014) {
        this.classificationWRB2014 = classificationWRB2014;
    }

    /**
     * Returns the list itself, not a copy, so a caller adding to it changes this horizon's photos
     * just as addlPhotos does.
     */
    public List<String> getlPhotos() {
        return lPhotos;
    }

    /**
     * Swaps in the caller's list object. addlPhotos and getLastImage then work on that list, and a
     * null list makes both throw NullPointerException.
     */
    public void setlPhotos(List<String> lPhotos) {
        this.lPhotos = lPhotos;
    }

    /**
     * Appends with no duplicate check, so a name added twice appears twice and getLastImage
     * returns it.
     */
    public void addlPhotos(String photoNameCour) {
        this.lPhotos.add(photoNameCour);
    }

    /**
     * Returns the most recently added name, or the literal xxx when the list is empty, so an empty
     * list never reaches get(-1).
     */
    public String getLastImage() {
        return (lPhotos.size() == 0 ? "xxx" : lPhotos.get(lPhotos.size() - 1));
    }

    public DescAudioTexte getComplementLimitesComplexes() {
        return ComplementLimitesComplexes;
    }

    public void setComplementLimitesComplexes(DescAudioTexte complementLimitesComplexes) {
        ComplementLimitesComplexes = complementLimitesComplexes;
    }

    public DescAudioTexte getComplementRevetements() {
        return ComplementRevetements;
    }

    public void setComplementRevetements(DescAudioTexte complementRevetements) {
        ComplementRevetements = complementRevetements;
    }

    public DescAudioTexte getComplementActivitesBio() {
        return ComplementActivitesBio;
    }

    public void setComplementActivitesBio(DescAudioTexte complementActivitesBio) {
        ComplementActivitesBio = complementActivitesBio;
    }

    public DescAudioTexte getComplementBilanHorizon() {
        return ComplementBilanHorizon;
    }

    public void setComplementBilanHorizon(DescAudioTexte complementBilanHorizon) {
        ComplementBilanHorizon = complementBilanHorizon;
    }

    /**
     * Returned as stored. descMunsell is not consulted here.
     */
    public String getCouleur() {
        return Couleur;
    }

    public void setCouleur(String couleur) {
        Couleur = couleur;
    }

    /**
     * Stored next to Couleur and the CoulMat fields. No getter in this class looks at it.
     */
    public boolean isDescMunsell() {
        return descMunsell;
    }

    public void setDescMunsell(boolean descMunsell) {
        this.descMunsell = descMunsell;
    }

    /**
     * A single flag for the whole coding block. classificationRP2008, classificationFAO2006 and
     * classificationWRB2014 are stored separately, and this class does not derive any of them from
     * this flag or from one another.
     */
    public boolean isCodagePedo() {
        return codagePedo;
    }

    public void setCodagePedo(boolean codagePedo) {
        this.codagePedo = codagePedo;
    }
}
