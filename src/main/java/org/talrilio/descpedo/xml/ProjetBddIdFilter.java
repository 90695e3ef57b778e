/*
 * Accepts only files whose name ends in .xml (any case), starts with the project file prefix
 * (exact case), and, once split on the RootParams separator, carries the wanted database id in the
 * CHProjet.bddid field.
 */
package org.talrilio.descpedo.xml;

import java.io.File;
import java.io.FilenameFilter;

import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.values.CHProjet;

public class ProjetBddIdFilter implements FilenameFilter {
	private long bddId = -1;
	private final String prefix = RootParams.getProjetFilePrefix();
	private final String extpoint = ".xml";
	
	public ProjetBddIdFilter(long bddid){
		bddId = bddid;
	}

    public boolean accept(File dir, String name){
        boolean trouve=false;
        if (name.toLowerCase().endsWith(extpoint) && name.startsWith(prefix)){
            String champs[] = name.split(RootParams.getSEP());
            // Names with fewer fields than CHProjet has constants are rejected before indexing; a
            // non-numeric id field is caught and counts as no match.
            if (champs.length >= CHProjet.values().length) {
                try {
                    if (bddId == Long.parseLong(champs[CHProjet.bddid.ordinal()])) {
                        trouve = true;
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        return trouve;

    }

}
