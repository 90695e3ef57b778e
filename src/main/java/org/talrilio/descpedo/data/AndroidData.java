/*
 * Abstract serializable base storing a data type string and a display title, both set by the
 * constructor and replaceable by setters; each subclass must supply its own toString.
 */
package org.talrilio.descpedo.data;

import java.io.Serializable;

public abstract class AndroidData implements Serializable {
	private String datatype;
	private String afficheTitre;
	
	public AndroidData(String datatype, String titre) {
		this.datatype = datatype;
		this.afficheTitre = titre;
	}

	public String getDatatype() {
		return datatype;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	public String getAfficheTitre() {
		return afficheTitre;
	}

	public void setAfficheTitre(String afficheTitre) {
		this.afficheTitre = afficheTitre;
	}
	
	abstract public String toString();
	
}
