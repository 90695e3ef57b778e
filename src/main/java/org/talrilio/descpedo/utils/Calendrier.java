/*
 * Extends GregorianCalendar with constructors that set the date from a Date, another Calendrier, a
 * text parsed with a pattern, or numeric fields, plus helpers that format the date and compare two
 * instants.
 */
package org.talrilio.descpedo.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressWarnings("all")
public class Calendrier extends GregorianCalendar {
	
	/** Constructeurs **/
	
	public Calendrier(Date date) {
		super();
		this.setTime(date);
	}


	/**
	 * No super() call is written, so the implicit one starts from the current time in the default
	 * time zone; only the wall-clock fields of cal are copied, not its zone.
	 */
	public Calendrier(Calendrier cal) {
		// initialisation avec un autre calendrier
		this.set((int)cal.get(YEAR), (int)cal.get(MONTH), (int)cal.get(DAY_OF_MONTH), (int)cal.get(HOUR_OF_DAY), (int)cal.get(MINUTE), (int)cal.get(SECOND));
		this.set(MILLISECOND, (int)cal.get(MILLISECOND));
	}
	
	public Calendrier() {
		super();
	}
	
	public Calendrier(String s, String format) {
		super();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d;
		try {
			d = sdf.parse(s);
			setTime(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Months are zero-based as in Calendar, so 0 is January; hours, minutes, seconds and
	 * milliseconds are zeroed.
	 */
	public Calendrier(int annee, int mois, int jour) {
		super();
		this.set(annee, mois, jour, 0, 0, 0);
		this.set(MILLISECOND, 0);
	}


	public Calendrier(int year, int month, int day, int heure, int minutes) {
		super(); 
		this.set(year, month, day, heure, minutes, 0); 
		this.set(MILLISECOND, 0);
	}

	
	/** methodes **/
	
	public String toString(String format) {
		// retourne la date au format "format"
		// 	Exemples de formatages :
		// 	dd/MM/yyyy	==>	25/08/2011
		// 	MM-yyyy-dd	==>	08-2011-25
		String s = "erreur";
		// An invalid pattern makes SimpleDateFormat throw; the exception is swallowed and the text
		// stays "erreur".
		try
		{
			DateFormat dateFormat = new SimpleDateFormat(format);
			s = dateFormat.format(this.getTime());
		}
		catch(Exception e)
		{
		}
		return s;
	}
	
	public String getAnnee() {
		return String.format("%d", this.get(YEAR));
	}
	
	public String getAnnee2digits() {
		// No zero padding: a year ending in 05 gives "5", not "05".
		return String.format("%d", this.get(YEAR)%100);
	}
	
	public Date getTimeAsDate() {
		return this.getTime();
	}
	
	public long getTimeInMillisSinceTheEpoch() {
		return this.getTimeInMillis();
	}

	
	/**
	 * compareTo orders the two instants by their millisecond values, as given by getTimeInMillis.
	 */
	public boolean inferieur(Calendrier cal) {
		return this.compareTo(cal) == -1;
	}

	public boolean superieur(Calendrier cal) {
		return this.compareTo(cal) == 1;
	}

	public boolean egale(Calendrier cal) {
		return this.compareTo(cal) == 0;
	}

	public boolean infOuEgale(Calendrier cal) {
		return this.inferieur(cal) || this.egale(cal);
	}

	public boolean supOuEgale(Calendrier cal) {
		return this.superieur(cal) || this.egale(cal);
	}

}
