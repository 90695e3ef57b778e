/*
 * Holds the observation-nature choices as Descriptions with French and English labels and returns
 * a label by list position in the language chosen by MainActivity.isFr(). The list is created by
 * initListNatureObservation or by the first add, and consNatureObservation appends four entries
 * with ids 1 to 4, in that order.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Profil0NatureObs {

    private List<Description> descListNatureObservation = null;


    public Profil0NatureObs() {
    }


    /**
     * Element observer
     */
    public int sizeNatureObservation() {
        return descListNatureObservation.size();
    }

    public String getNatureObservationNom(int i) {
       if (MainActivity.isFr()){
           return descListNatureObservation.get(i).getNomFr();
       }else {
           return descListNatureObservation.get(i).getNomEn();
       }
    }


    /**
     * ADDING DATA
     * element observed
     */

    public void initListNatureObservation(){
        // Creates an empty list only if none exists, so entries already added are kept, and
        // sizeNatureObservation then returns 0 instead of throwing.
        if (descListNatureObservation == null) {
            //on n'a encore rien
            descListNatureObservation = new ArrayList<Description>();
        }
    }

    public void addNatureObservation(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListNatureObservation == null) {
            //on n'a encore rien
            descListNatureObservation = new ArrayList<Description>();
        }
        descListNatureObservation.add(desc);
    }


    // Observation nature

    public void consNatureObservation(){
        // Here a position equals the id minus one: index 2 is the id 3 short profile description.
        addNatureObservation(1, "Description surface sol uniquement", "Soil surface only");
        addNatureObservation(2, "Description rapide - Tarière", "Short description - Auger");
        addNatureObservation(3, "Description rapide - Profil", "Short description - Profile");
        addNatureObservation(4, "Description complète - Profil", "Full description - Profile");
    }



    //GETTER

    public List<Description> getDescListNatureObservation() {
        return descListNatureObservation;
    }

}
