package org.talrilio.descpedo.data.values;

/**
 * Une valeur d'une liste de description : son identifiant et son nom en français et en anglais
 */
public class Description {

    private int id;
    private String nomFr;
    private String nomEn;

    /**
     * There are no setters, so the id and both names stay as built; either name may be null, since
     * nothing checks them.
     */
    public Description(int id, String nomFr, String nomEn) {
        this.id = id;
        this.nomFr = nomFr;
        this.nomEn = nomEn;
    }

    public int getId() {
        return id;
    }

    public String getNomFr() {
        return nomFr;
    }

    public String getNomEn() {
        return nomEn;
    }
}
