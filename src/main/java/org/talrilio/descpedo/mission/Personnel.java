package org.talrilio.descpedo.mission;

import android.util.Log;

import java.io.Serializable;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.data.AndroidData;
import org.talrilio.descpedo.data.values.AndroidDataType;

/**
 * A person entry. Optional string fields default to "" and ORCID to "undef.", so only nom and
 * prenom may be null after the short constructors.
 */
public class Personnel extends AndroidData implements Serializable {

    // tous les champs facultatifs doivent être initialisés par une chaine "vide"
    // FIXME: toutes les propriété d'un personnel doivent aussi être tesnues par les requetes List<String>
    // via les myRequest ?

    private String nom ;
    private String prenom ;
    private String ORCID = "undef." ;
    private String tel = "" ;
    private String email = "" ;
    private String laboratoire = "" ;
    private String equipe = "" ;
    private String renseignements = "" ;
    private String password = "" ;
    private long bddId; //identifiant sql


    public Personnel() { // constructeur par défaut
        super("PERSONNEL", "") ;
    }

    /**
     * Error carrier: a negative errCode is stored as bddId and the message in nom, so callers test
     * getBddId() < 0. A non-negative code leaves nom and prenom null.
     */
    public Personnel(int errCode, String errMsg) {
        // constructeur servant des méthodes de la BDD
        // pour retourner des erreurs
        //TODO : gestion exact des erreurs (id -1) + doc entete droid
        super("PERSONNEL", "erreur") ;
        if (errCode < 0) {
            this.bddId = errCode;
            this.nom = errMsg ;
        }
        else {
            bddId = 0 ;
        }
    }

    public Personnel(String nom, String prenom) {
        // constructeur utilisé si on ne souhaite pas encore instancier les autres champs
        super("PERSONNEL", prenom+" "+nom) ;
        this.nom = nom;
        this.prenom = prenom;
    }

        public Personnel(String nom, String prenom, String mel) {
        // constructeur utilisé si on ne souhaite pas encore instancier les autres champs
        super("PERSONNEL", prenom+" "+nom) ;
        this.nom = nom;
        this.prenom = prenom;
        this.email = mel ;
    }

    public Personnel(String nom, String prenom, String laboratoire, String mel, String tel)
    {
        // constructeur utilisée dans le contexte du menu PI (stockage local)
        super("PERSONNEL", prenom+" "+nom) ;
        this.nom = nom ;
        this.prenom = prenom ;
        this.tel = tel ;
        this.email = mel ;
        this.laboratoire = laboratoire ;
    }

    public Personnel(String nom, String prenom, String tel, String mel, String laboratoire, String equipe, String renseignements, String password)
    {
        // constructeur utilisée dans le contexte interne de la bdd "Personnel" hors projet/mission/sample
        // et pas liée une interface particulière

        super("PERSONNEL", prenom+" "+nom) ;
        this.nom = nom ;
        this.prenom = prenom ;
        this.tel = tel ;
        this.email = mel ;
        this.laboratoire = laboratoire ;
        this.equipe = equipe ;
        this.renseignements = renseignements ;
        this.password = password ;
    }

    public static void addTPersonnel(Personnel personne) {
        // ajout d'un nouveau personnel dans la structure de tbale tData

        Log.i("Personnel", "add personnel : "+personne) ;
        int nlg ;
        // The PERSONNEL slot of tData starts as null; the first add creates a one-element array.
        if (MainActivity.tData[AndroidDataType.PERSONNEL.ordinal()] == null) {
            nlg = 1 ;
        }
        else
            nlg = MainActivity.tData[AndroidDataType.PERSONNEL.ordinal()].length+1 ;

        if (nlg == 1) {
            MainActivity.tData[AndroidDataType.PERSONNEL.ordinal()] = new Personnel[1] ;
            MainActivity.tData[AndroidDataType.PERSONNEL.ordinal()][0] = personne ;
        }
        else {
            // Each add copies the whole array into a new one of length n+1, so n additions cost
            // O(n²) copies. The array is created as Personnel[] so the cast in
            // getPersonnelByNomPrenom holds.
            AndroidData[] ntp = new Personnel[nlg] ;
            for (int i=0 ; i<MainActivity.tData[AndroidDataType.PERSONNEL.ordinal()].length ; i++)
                ntp[i] = MainActivity.tData[AndroidDataType.PERSONNEL.ordinal()][i] ;
            ntp[nlg-1] = personne ;
            MainActivity.tData[AndroidDataType.PERSONNEL.ordinal()] = ntp ;
        }
    }

    @Override
    public String toString() {
        return prenom+" "+nom ;
    }

    /**
     * Overload, not an override of Object.equals: collections and hashCode ignore it. Matching is
     * case-insensitive on both names, and a null name on either side throws.
     */
    public boolean equals(Personnel p) {

        return (p.prenom.equalsIgnoreCase(prenom) && p.nom.equalsIgnoreCase(nom)) ;
    }

    /**
     * retourne vrai si la chaine est homogène au nom et prenom de la personne
     *          si nom-espace-prenom
     *          ou si prenom-espace-nom
     * @param textSaisi
     * @return
     */
    public boolean memePersonne(String textSaisi) {
        String fname = "" ;
        String lname = "" ;

        try {
            // Splits on one space, comma, semicolon or dot; only exactly two fields count, so
            // "Jean Pierre Dupont" or a double space never matches.
            String[] champs = textSaisi.split(" |,|;|\\.") ;

            if (champs.length == 2) {
                fname = champs[0].trim();
                lname = champs[1].trim();
            }
            // Both name orders are accepted, so "Dupont Jean" and "Jean,Dupont" match the same
            // person.
            if (prenom.equalsIgnoreCase(fname) && nom.equalsIgnoreCase(lname))
                return true ;
            if ( prenom.equalsIgnoreCase(lname) && nom.equalsIgnoreCase(fname))
                return true ;

            return (false) ;
        }
        catch (Exception e) {return (false) ; }
    }

    public static Personnel getPersonnelByNomPrenom(Personnel plu) {
        // recherche d'un personnel par son nom et son prenom

        if (plu != null) {
            Personnel[] personnels = (Personnel[]) MainActivity.tData[AndroidDataType.PERSONNEL.ordinal()] ;
            if (personnels != null) {
                for (Personnel personnel : personnels) {
                    if (plu.equals(personnel)) {
                        return personnel;
                    }
                }
            }
            // No match gives a placeholder named "Unknown Warning" instead of null; null is
            // returned only when plu itself is null.
            return new Personnel("Warning", "Unknown") ;
        }
        return null ;
    }


    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLaboratoire() {
        return laboratoire;
    }

    public void setLaboratoire(String laboratoire) {
        this.laboratoire = laboratoire;
    }

    public String getEquipe() {
        return equipe;
    }

    public void setEquipe(String equipe) {
        this.equipe = equipe;
    }

    public String getRenseignements() {
        return renseignements;
    }

    public void setRenseignements(String renseignements) {
        this.renseignements = renseignements;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getBddId() {
        return bddId;
    }

    public void setBddId(long bddId) {
        this.bddId = bddId;
    }

    public String getORCID() {
        return ORCID;
    }

    public void setORCID(String ORCID) {
        this.ORCID = ORCID;
    }
}
