/*
 * Enumerates the data kinds, with UNDEF for items not associated.
 */
package org.talrilio.descpedo.data.values;

public enum AndroidDataType {
	PERSONNEL,
	PROJET,
	MISSIONPEDO,
	PROFIL,
	UNDEF; // Non associe
}
