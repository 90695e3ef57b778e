/*
 * Accepts a profile's XML file (excluding the .en.xml variant) when the numeric mission id field
 * of its separator-split name equals the given id; a prefix other than the profile prefix makes it
 * reject every name.
 */
package org.talrilio.descpedo.xml;

import java.io.File;
import java.io.FilenameFilter;

import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.values.CHProfil;

public class MemeMissionFilter implements FilenameFilter {
    private String prefix;
	private long missionId;
	private final String extpoint = ".xml";
	private final String extpointEn = ".en.xml";

	public MemeMissionFilter(long missionId, String filePrefix) {
		super();
		this.missionId = missionId;
		this.prefix = filePrefix;
	}

	public boolean accept(File dir, String name) {
		// A name whose mission id field is missing or not numeric is rejected, not raised as an
		// error.
		boolean res = false;
		if (!name.toLowerCase().endsWith(extpointEn) && name.toLowerCase().endsWith(extpoint) 
        		&& name.startsWith(prefix)
        		&& prefix.equalsIgnoreCase(RootParams.getProfilFilePrefix())) {
            // sur la base de la position dans le nom de fichier
            int idIdx = CHProfil.missid.ordinal();
            // getSEP is used as a regular expression by split.
            String[] champs = name.split(RootParams.getSEP());
            // Only enough fields to reach the mission id position are required, not the full
            // profile field count.
            if (champs.length > idIdx) {
            	try {
            		if (missionId == Long.parseLong(champs[idIdx])) {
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
