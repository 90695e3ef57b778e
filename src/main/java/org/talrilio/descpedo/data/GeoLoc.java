package org.talrilio.descpedo.data;

import java.io.Serializable;
import java.util.List;

import org.talrilio.descpedo.utils.Calendrier;

/**
 * POJO représentant une coordonnée de géolocalisation enrichie.
 */
public class GeoLoc implements Serializable {
	
	/** Modèle de stockage des valeurs de géolocalisation (de façon générique)
	 * 
	 *  Le modèle de géolocalisation définit le type de contour associé à la zone.
	 *  Géré pour le moment :
	 *  	- Point (1 GPS = 1 point)
	 *  	- Rectangle (2 GPS = 2 bornes du rectangle NW et SE)
	 *  	- Cercle (1 GPS + 1 rayon)
	 *  	- Polygone (n points du tracé polygonal)
	 */
	// GPS avec contour
	private double[] lats = null;
	private double[] lons = null;
	private double rayon = 0.0;
	/**
	 * Decides how lats and lons are read: one point for a circle, NW then SE for a rectangle, all
	 * points for a polygon.
	 */
	private GeolocModele contourType; 
	
	// Donnees GPS
	private double altitude;
	private double precision;
	/**
	 * Altitude, precision and acquisition date are set only by the full GPS constructor or the
	 * setters; otherwise they stay 0 and null.
	 */
	private Calendrier dateAcq;
 
	/**
	 * Instancie une nouvelle géolocalisation à partir d'un GPS central et
	 * d'un rayon
	 * @param latc
	 * @param lonc
	 * @param rayon
	 */
	public GeoLoc(double latc, double lonc, double rayon){
		// A circle keeps its centre in slot 0 of single-element arrays; the radius goes in rayon.
		this.lats = new double[1];
		this.lons = new double[1];
		this.lats[0] = latc;
		this.lons[0] = lonc;
		
		this.rayon = rayon;
		this.contourType = GeolocModele.CERCLE;
	}
	
	/**
	 * Instancie une nouvelle géolocalisation à partir des GPS NW (1) et SE (2)
	 * @param latnw
	 * @param lonnw
	 * @param latse
	 * @param lonse
	 */

	public GeoLoc(double latnw, double lonnw, double latse, double lonse){
		// Order matters: index 0 is the NW corner and index 1 the SE corner, as read back by
		// getLatLonRectNW and getLatLonRectSE.
		this.lats = new double[2];
		this.lons = new double[2];
		
		this.lats[0] = latnw;
		this.lons[0] = lonnw;
		this.lats[1] = latse;
		this.lons[1] = lonse;
		this.contourType = GeolocModele.RECTANGLE;
	}
	
	public GeoLoc(double lat, double lon, double alt, double prec, Calendrier dacq, GeolocModele type){
		this.lats = new double[1];
		this.lons = new double[1];
		
		this.lats[0] = lat;
		this.lons[0] = lon;
		
		this.altitude = alt;
		this.precision = prec;
		this.dateAcq = dacq;
		
		this.contourType = type;
	}
	
	/**
	 * Instancie une nouvelle géolocalisation à partir de listes de latitudes et de longitudes
	 * et d'un modèle. Utilise une correspondance entre index. Aucun contrôle au-delà.
	 * 
	 * @param llat Liste des latitudes
	 * @param llon Liste des longitudes
	 * @param contourType Modèle de contour
	 */
	public GeoLoc(List<Float> llat, List<Float> llon, GeolocModele contourType){
		// If the sizes differ nothing is set, leaving lats and lons null and contourType null, so
		// later getters fail.
		if(llat.size() == llon.size()){
			
			this.lats = new double[llat.size()];
			this.lons = new double[llat.size()];
			for(int i=0; i<llat.size(); ++i){
				// Each Float is unboxed and widened to double; a null element throws here.
				this.lats[i] = llat.get(i);
				this.lons[i] = llon.get(i);
			}
			
			this.contourType = contourType;
		}
	}

	public GeoLoc(double[] lats, double[] lons, GeolocModele contourType){
		// The caller's arrays are kept, not copied, so later changes to them show through this
		// object. On a size mismatch every field stays null.
		if(lats.length == lons.length){
			
			this.lats = lats;
			this.lons = lons;
			this.contourType = contourType;
		}
	}
	
	public void setLatitude(double latitude) {
		// Replaces the whole array with one element, so a rectangle or polygon is cut to one
		// latitude while lons keeps its old length.
		this.lats = new double[1];
		this.lats[0] = latitude;
	}
	
	public void setLongitude(double longitude) {
		this.lons = new double[1];
		this.lons[0] = longitude;
	}
	
	public void setGeolocModele(GeolocModele type) {
		this.contourType = type;
	}
	
	/**
	 * Instancie une nouvelle géolocalisation à partir de tableaux de latitudes et de longitudes.
	 * Utilise une correspondance entre index. Aucun contrôle au-delà.
	 * Par défaut, construit un polygone. Ne construit rien d'autre...
	 * 
	 * @param lats Latitudes
	 * @param lons Longitudes
	 */
	public GeoLoc(double[] lats, double[] lons){
		this(lats, lons, GeolocModele.POLYGONE);
	}
	
	/**
	 * Instancie une nouvelle géolocalisation à partir de listes de latitudes et de longitudes.
	 * Utilise une correspondance entre index. Aucun contrôle au-delà.
	 * Par défaut, construit un polygone. Ne construit rien d'autre...
	 * 
	 * @param llat Liste des latitudes
	 * @param llon Liste des longitudes
	 */
	public GeoLoc(List<Float> llat, List<Float> llon){
		this(llat, llon, GeolocModele.POLYGONE);
	}
	
	public double[] getLatLonPoint(){
		// Throws if lats is null or empty, for example after a mismatched constructor.
		double[] res = {lats[0], lons[0]};
		return res;
	}
	public double getLatitude(){
		return lats[0];
	}
	public double getLongitude(){
		return lons[0];
	}
	
	public double[] getLatLonCercle(){
		double[] res = {lats[0], lons[0]};
		return res;
	}
	
	public double[] getLatLonRectNW(){
		double[] res = {lats[0], lons[0]};
		return res;
	}
	
	public double[] getLatLonRectSE(){
		// Needs at least two points; a circle or point instance throws here.
		double[] res = {lats[1], lons[1]};
		return res;
	}
	
	/**
	 * Retourne le contour polygonal des zones pour les modèles les plus
	 * simples (polygone, cercle, rectangle) - à partir des données de base.
	 * 
	 * @return
	 */
	public double[][] getContour(){
		double[][] resR;
		// A null contourType throws here; POINT_GPS and UNDEF give null.
		switch (contourType) {
		case CERCLE:
			// A circle returns only its centre, not points on its edge; the radius is left out.
			resR = new double[1][2];
			resR[0][0] = lats[0];
			resR[0][1] = lons[0];
			break;
		case RECTANGLE:
			resR = new double[2][2];
			resR[0][0] = lats[0];
			resR[0][1] = lons[0];
			resR[1][0] = lats[1];
			resR[1][1] = lons[1];
			break;
		case POLYGONE:
			double[][] resP = new double[lats.length][2];
			for(int i=0; i<lats.length; ++i){
				resP[i][0] = lats[i];
				resP[i][1] = lons[i];
			}
			resR = resP;
			break;
		default:
			resR = null;
		}
		
		return resR;
	}
	
	/**
	 * Retourne le polygone associé à la zone géolocalisée
	 * @return
	 */
	public double[][] getPoly(){
		// Guards only lats; a null contourType still throws at the switch.
		if(lats == null){
			return null;
		}
		
		double[][] resP;
		// Only a polygon yields a result; every other model gives null.
		switch (contourType) {
		case POLYGONE:
			resP = new double[lats.length][2];
			for(int i=0; i<lats.length; ++i){
				resP[i][0] = lats[i];
				resP[i][1] = lons[i];
			}
			break;
		default:
			resP = null;
		}
		
		return resP;
	}
	
	public int length(){
		// Returns 0 when construction left the arrays unset.
		return (lats != null) ? lats.length : 0;
	}

	public double getAltitude() {
		return altitude;
	}

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	public double getPrecision() {
		return precision;
	}

	public void setPrecision(double precision) {
		this.precision = precision;
	}
	
	public double getRayon() {
		return this.rayon;
	}
	
	public GeolocModele getContourType() {
		return this.contourType;
	}
	
	/**
	 * Crée une ligne "lat;lon" pour le point d'index donné
	 * 
	 * @return
	 */
	public String creeLigne(int index){
		StringBuilder sb = new StringBuilder();
		// The index must be valid in both arrays; doubles print in Java form, e.g. 45.5;6.25.
		sb.append(lats[index]);
		sb.append(";");
		sb.append(lons[index]);
		return sb.toString();
	}

	public Calendrier getDateAcq() {
		return dateAcq;
	}

	public void setDateAcq(Calendrier dateAcq) {
		this.dateAcq = dateAcq;
	}

}
