/*
 * Projet is a serializable AndroidData record for a project: name, start and end dates,
 * description, keywords, responsible personnel and a database id. Its static helpers keep all
 * projects in the shared MainActivity.tData slot at AndroidDataType.PROJET.ordinal(). addTProjet
 * appends to that slot by copying it into a longer array, and getProjetById scans it linearly. The
 * constructors that build a real project draw a fresh id from MainActivity.newBddId(), while the
 * error constructor stores a negative code as the id.
 */
package org.talrilio.descpedo.mission;

import android.util.Log;

import java.io.Serializable;
import java.util.Date;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.data.AndroidData;
import org.talrilio.descpedo.data.values.AndroidDataType;

public class Projet extends AndroidData implements Serializable {

    private String nomProjet = "undefined" ;
    private Date dateDebut ;
    private Date dateFin ;
    private String description ;
    private String Motscles ;
    private Personnel[] responsables ;
    private Date dateMaj ;
    private long bddId; // identifiant bdd sql

    public Projet() {
        super("PROJET", "") ;
    }

    /**
     * A negative errCode becomes bddId and errMsg goes into description, so a negative id marks an
     * error result; any other code leaves bddId at 0.
     */
    public Projet(int errCode, String errMsg) {
        super("PROJET", "erreur") ;
        if (errCode < 0) {
            this.bddId = errCode;
            this.description = errMsg ;
        }
        else
            bddId = 0 ;
    }

    /**
     * Both dates get the current time, so start equals end until changed; a code of "abc" gives
     * the description "Created by abc".
     */
    public Projet(String nom, String code) {
        super("PROJET", nom) ;

        Log.i("Projet", "MainActivity.newBddId()") ;
        this.nomProjet = nom;
        this.bddId = MainActivity.newBddId() ;
        this.dateDebut = new Date();
        this.dateFin = new Date();
        this.description = "Created by "+code;
    }

    /**
     * Unlike the two-argument constructor, the label passed to AndroidData is empty rather than
     * the project name, and responsables keeps the caller's array reference.
     */
    public Projet(String nomprojet, Date dateDebut, Date dateFin, String description, String motscles, Personnel[] responsables)
    {
        super("PROJET", "") ;

        this.bddId = MainActivity.newBddId() ;
        Log.i("Projet", "MainActivity.newBddId()") ;
        this.nomProjet = nomprojet ;
        this.dateDebut = dateDebut ;
        this.dateFin = dateFin ;
        this.description = description ;
        this.Motscles = motscles ;
        this.responsables = responsables ;
    }

    /**
     * Each call allocates a new array one longer and copies the old entries, so adding n projects
     * copies O(n²) references in total. For example, with 3 stored projects nlg is 4 and the new
     * project lands at index 3.
     */
    public static void addTProjet(Projet projet) {
        int nlg ;
        if (MainActivity.tData[AndroidDataType.PROJET.ordinal()] == null) {
            nlg = 1 ;
        }
        else
            nlg = MainActivity.tData[AndroidDataType.PROJET.ordinal()].length+1 ;

        if (nlg == 1) {
            MainActivity.tData[AndroidDataType.PROJET.ordinal()] = new Projet[1] ;
            MainActivity.tData[AndroidDataType.PROJET.ordinal()][0] = projet ;
        }
        else {
            // The array is created as Projet[], which lets the (Projet[]) cast in getProjetById
            // succeed.
            AndroidData[] ntp = new Projet[nlg] ;
            for (int i=0 ; i<MainActivity.tData[AndroidDataType.PROJET.ordinal()].length ; i++)
                ntp[i] = MainActivity.tData[AndroidDataType.PROJET.ordinal()][i] ;
            ntp[nlg-1] = projet ;
            MainActivity.tData[AndroidDataType.PROJET.ordinal()] = ntp ;
        }
    }

    /**
     * Returns the first project whose bddId matches, or null when none matches or the slot is
     * still empty.
     */
    public static Projet getProjetById(long bddId) {
        Projet[] projs = (Projet[]) MainActivity.tData[AndroidDataType.PROJET.ordinal()] ;

        if (projs != null) {
            for (Projet projet : projs) {
                if (projet.getBddId() == bddId) {
                    return projet;
                }
            }
            return null ;
        }

        else return null ;
    }

    @Override
    public String toString() {
        return nomProjet ;
    }



// ---------- GETTERS / SETTERS ----------

    public Date getDateDebut() {
        return dateDebut;
    }

    public void setDateDebut(Date dateDebut) {
        this.dateDebut = dateDebut;
    }

    public Date getDateFin() {
        return dateFin;
    }

    public void setDateFin(Date dateFin) {
        this.dateFin = dateFin;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNomProjet() {
        return nomProjet;
    }

    public void setNomProjet(String nomProjet) {
        this.nomProjet = nomProjet;
    }

    public Personnel[] getResponsables() {
        return responsables;
    }

    public void setResponsables(Personnel[] responsables) {
        this.responsables = responsables;
    }

    public long getBddId() {
        return bddId;
    }

    public void setBddId(long bddId) {
        this.bddId = bddId;
    }

    public String getMotscles() {
        return Motscles;
    }

    public void setMotscles(String motscles) {
        Motscles = motscles;
    }

    public Date getDateMaj() {
        return dateMaj;
    }

    public void setDateMaj(Date dateMaj) {
        this.dateMaj = dateMaj;
    }
}
