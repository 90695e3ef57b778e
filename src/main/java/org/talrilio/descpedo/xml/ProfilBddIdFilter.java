package org.talrilio.descpedo.xml;

import java.io.File;
import java.io.FilenameFilter;

import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.values.CHProfil;

public class ProfilBddIdFilter implements FilenameFilter {

	private long bddId = -1;
    private final String prefix = "PROFIL";
    private String extpoint = ".xml";

    /**
     * isEn selects only ".en.xml" files; otherwise only ".xml" files that are not ".en.xml".
     */
    public ProfilBddIdFilter(long bddid, boolean isEn) {
		super();
		this.bddId = bddid;
		if (isEn)
			this.extpoint = ".en.xml";
	}

	public boolean accept(File dir, String name) {
        boolean res = false;
        // la version française ne prend pas le fichier anglais (.en.xml), qui finit aussi par .xml
        if (name.toLowerCase().endsWith(extpoint) && name.startsWith(prefix)
                && name.toLowerCase().endsWith(".en.xml") == extpoint.equals(".en.xml")) {
            // sur la base de la position dans le nom de fichier
            String[] champs = name.split(RootParams.getSEP());
            // Names with fewer fields than CHProfil constants never match; a non-numeric bddid
            // field is no match.
            if (champs.length >= CHProfil.values().length) {
            	try {
            		if (bddId == Long.parseLong(champs[CHProfil.bddid.ordinal()])) {
            			res = true;
            		}
            	} catch (NumberFormatException e) {
            		res = false;
            	}
            }
        }
        return res;
    }
}
