/*
 * Three constants whose ordinals follow declaration order, 0 to 2.
 */
package org.talrilio.descpedo.data.values;

public enum CHPersonnel {
	PERSONNEL,
	nom,
	prenom
}
