/*
 * Selects personnel XML files by the last-name and first-name fields of their separator-split
 * names, compared without case; justeNom relaxes the first name to a prefix match.
 */
package org.talrilio.descpedo.xml;

import java.io.File;
import java.io.FilenameFilter;

import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.values.CHPersonnel;

public class PersonnelFilter implements FilenameFilter {

	private String nom;
	private String prenom;
	/**
	 * When true, a given first name that starts the stored one is enough, so "ab" accepts a file
	 * whose first-name field is "Abc".
	 */
	private boolean justeNom = false;
    private final String prefix = RootParams.getPersonnelFilePrefix();
    private final String extpoint = ".xml";

    /**
     * nom and prenom must be non-null, since accept calls methods on both.
     */
    public PersonnelFilter(String nom, String prenom, boolean justeNom) {
		super();
		this.nom = nom;
		this.prenom = prenom;
		this.justeNom = justeNom;
	}

	public boolean accept(File dir, String name) {
        boolean res = false;
        if (name.toLowerCase().endsWith(extpoint) && name.startsWith(prefix)) {
            // sur la base de la position dans le nom de fichier
            String[] champs = name.split(RootParams.getSEP());
            // A name split into fewer fields than CHPersonnel has constants is rejected without
            // looking at its fields.
            if (champs.length >= CHPersonnel.values().length) {
            	if (justeNom) {
            		// le nom doit etre identique, le prenom commence par celui donne
                    if (nom.equalsIgnoreCase(champs[CHPersonnel.nom.ordinal()])) {
                            // An empty prenom matches every first name in this mode, because every
                            // string starts with the empty string.
                            if (champs[CHPersonnel.prenom.ordinal()].toLowerCase().startsWith(prenom.toLowerCase())) {
                                    res = true;
                            }
                    }
            	} else {
                    // In exact mode both fields must match in full, apart from case.
                    if (nom.equalsIgnoreCase(champs[CHPersonnel.nom.ordinal()])) {
                            if (prenom.equalsIgnoreCase(champs[CHPersonnel.prenom.ordinal()])) {
                                    res = true;
                            }
                    }
            	}
            }
        }
        return res;
    }
}
