/*
 * Holds the observed-element choices as Description entries, each with an id and French and
 * English labels, and returns their labels by list position in the language MainActivity.isFr()
 * selects. The list starts null and is created by the first addElementObserve call. The cons
 * methods append either one group (profile, auger or surface) or all five entries. Because every
 * call appends, calling cons methods on the same instance more than once adds the entries again.
 */
package org.talrilio.descpedo.data.values;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;

public class Profil0ElementObserve {

    /**
     * Keeps insertion order, and that order is the index callers use; it stays null until the
     * first add.
     */
    private List<Description> descListElementObserve = null;


    public Profil0ElementObserve() {
    }


    /**
     * Element observer
     */
    public int sizeElementObserve() {
        // Fill the list first: before any add the field is null and this call throws
        // NullPointerException.
        return descListElementObserve.size();
    }

    /**
     * i is a list position from 0 to size minus 1, not the Description id; after
     * consElementObserve, i = 3 gives "Tarière" or "Auger".
     */
    public String getElementObserveNom(int i) {
        if(MainActivity.isFr()) {
            return descListElementObserve.get(i).getNomFr();
        }else{
            return descListElementObserve.get(i).getNomEn();
        }
    }


    /**
     * ADDING DATA
     * element observed
     */
    public void addElementObserve(int id, String nomFr, String nomEn) {
        Description desc = new Description(id, nomFr, nomEn);
        if (descListElementObserve == null) {
            //on n'a encore rien
            descListElementObserve = new ArrayList<Description>();
        }
        descListElementObserve.add(desc);
    }



    public void consElementObserveProfil() {
        // All entries here use id 1, so entries are told apart only by their position.
        addElementObserve(1, "Profil creusé pour la description", "Profile dug for the description");
        addElementObserve(1, "Profil sur coupe récente (talus, remblais, fosse)", "Profile on recent outcrop (pit, trench, bank...)");
        addElementObserve(1, "Profil sur coupe ancienne (talus, remblais, fosse)", "profile on old outcrop (put, trench, bank...)");
    }


    public void consElementObserveTariere() {
        addElementObserve(1, "Tarière", "Auger");
    }


    public void consElementObserveSurface() {
        addElementObserve(1, "Obs. et/ou prélèv. de surface", "Surface soil obs. and/or sampling");
    }


    public void consElementObserve(){
        addElementObserve(1, "Profil creusé pour la description", "Profile dug for the description");
        addElementObserve(1, "Profil sur coupe récente (talus, remblais, fosse)", "Profile on recent outcrop (pit, trench, bank...)");
        addElementObserve(1, "Profil sur coupe ancienne (talus, remblais, fosse)", "profile on old outcrop (put, trench, bank...)");
        addElementObserve(1, "Tarière", "Auger");
        addElementObserve(1, "Obs. et/ou prélèv. de surface", "Surface soil obs. and/or sampling");
    }


    public List<Description> getDescListElementObserve() {
        return descListElementObserve;
    }
}
