/*
 * Lists three profile organisation kinds: MONO, BI and POLY.
 */
package org.talrilio.descpedo.data.values;

public enum ProfilOrganisation {
    MONO, BI, POLY
}
