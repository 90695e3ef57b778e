/*
 * Three ordered levels, NON, SIMPLE then COMPLETE, ordinals 0 to 2.
 */
package org.talrilio.descpedo.data.values;

public enum DescriptionEnvironnement {
	NON,
	SIMPLE,
	COMPLETE
}
