/*
 * Holds the bioclimatic-stage choices, from plain to nival, as Descriptions with French and
 * English labels. The constructor creates the list at once, so size works on a new object, and
 * cons appends seven entries, each with id 11. getNom reads an entry by position, in the language
 * chosen by MainActivity.isFr().
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Profil1EtageBioClimatique {

    private List<Description> descriptionList = null;

    public Profil1EtageBioClimatique() {
        // Creating the list here means size() on a fresh object returns 0 rather than throwing.
        if (descriptionList == null) {
            descriptionList = new ArrayList<Description>();
        }
    }

    public int size() {
        return descriptionList.size();
    }

    /**
     * i is a position: after one cons call, 0 is "Plaine" and 6 is "Nival".
     */
    public String getNom(int i) {
        if(MainActivity.isFr()) {
            return descriptionList.get(i).getNomFr();
        }  else {
            return descriptionList.get(i).getNomEn();
        }
    }


    public void add(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descriptionList == null) {
            //on n'a encore rien
            descriptionList = new ArrayList<Description>();
        }
        descriptionList.add(desc);
    }



    public void cons(){
        // Each call appends, so calling cons twice lists every stage twice.
        add(11, "Plaine","Lowland");
        add(11, "Collinéen","Coline");
        add(11, "Montagnard inférieur","Lower montane");
        add(11,"Montagnard supérieur","Upper montane");
        add(11,"Subalpin","Lower alpine - subalpine");
        add(11, "Alpin", "Upper alpine - alpine");
        add(11, "Nival" , "Nival");
    }

    public List<Description> getDescriptionList() {
        return descriptionList;
    }
}
