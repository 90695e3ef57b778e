/*
 * Accepts a mission XML file whose separator-split name holds, at the bddid position, a number
 * equal to the given id.
 */
package org.talrilio.descpedo.xml;

import java.io.File;
import java.io.FilenameFilter;

import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.values.CHMission;

public class MissionBddIdFilter implements FilenameFilter {

	private long bddId = -1;
    /**
     * Read once per filter instance from RootParams and compared case-sensitively.
     */
    private final String prefix = RootParams.getMissionFilePrefix();
    private final String extpoint = ".xml";

    public MissionBddIdFilter(long bddid) {
		super();
		this.bddId = bddid;
	}

	public boolean accept(File dir, String name) {
        boolean res = false;
        if (name.toLowerCase().endsWith(extpoint) 
        		&& name.startsWith(prefix)) {
            // sur la base de la position dans le nom de fichier
            String[] champs = name.split(RootParams.getSEP());
            // A name split into fewer fields than CHMission has constants is rejected outright,
            // even when the bddid position would exist.
            if (champs.length >= CHMission.values().length) {
            	try {
            		if (bddId == Long.parseLong(champs[CHMission.bddid.ordinal()])) {
            			res = true;
            		}
            	} catch (NumberFormatException e) {
            		// A non-numeric id field simply does not match.
            		res = false;
            	}
            }
        }
        return res;
    }
}
