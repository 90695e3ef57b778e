package org.talrilio.descpedo.data;

/**
 * Each constant's label equals its own name, so getModele matches constant names regardless of
 * case.
 */
public enum GeolocModele {
	
	POINT_GPS ("POINT_GPS"),
	RECTANGLE ("RECTANGLE"),
	CERCLE ("CERCLE"),
	POLYGONE ("POLYGONE"),
	UNDEF ("UNDEF");
	
	private final String modele;
	GeolocModele(String modele){
		this.modele = modele;
	}
	
	/**
	 * Retourne l'objet énuméré associé au nom du modèle de géolocalisation.
	 * 
	 * Si le modèle n'existe pas, retourne UNDEF
	 * 
	 * @param nom
	 * @return
	 */
	public static GeolocModele getModele(String nom) {
		// A null or unknown name falls through to UNDEF instead of throwing.
		for(GeolocModele modele : GeolocModele.values()){
			if(modele.modele.equalsIgnoreCase(nom)){
				return modele;
			}
		}
		return UNDEF;
	}
}
