/*
 * Holds one mission record: its name, title, project, start and end dates, leader, internal
 * participants, external participants and last-update date, plus a numeric database id. One
 * constructor builds a real mission with an id from MainActivity.newBddId(). The other builds an
 * error placeholder whose id and title carry an error code and message. getDuree maps the date
 * span to a coarse unit label.
 */
package org.talrilio.descpedo.mission;

import android.util.Log;

import java.io.Serializable;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.data.AndroidData;
import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.utils.Calendrier;

public class Mission  extends AndroidData implements Serializable {

	public Personnel getChefMission() {
		return chefMission;
	}

	public void setChefMission(Personnel chefMission) {
		this.chefMission = chefMission;
	}

	private DescAudioTexte participantsExterieurs = new DescAudioTexte();
	private long bddId;
	private String descTitre;

	private Calendrier dateDebut;
	private Calendrier dateFin;
	private String nomMission;
	private Projet projet;
	private Personnel chefMission;
	private Personnel[] participants;
	private Calendrier dateMaj;

	/**
	 * A negative errcode becomes the id and msgerr the title, so a negative getBddId() marks the
	 * error case. Any other code gives id 0 and leaves the title null.
	 */
	public Mission(int errcode, String msgerr){
		super("MISSIONPEDO", "");
		if(errcode<0){
			bddId = errcode;
			descTitre = msgerr;
		} else {
			bddId = 0;
		}
	}

	public Mission(String nommission, Projet projet, Calendrier dateDebut, Calendrier dateFin,
				   Personnel chefMission, Personnel[] participantsTalrilio, DescAudioTexte autresParticipants){
		super("MISSIONPEDO", "");
		Log.i("Mission", "MainActivity.newBddId()");
		this.bddId = MainActivity.newBddId();
		this.nomMission = nommission;
		// The title starts equal to the name until setDescTitre changes it.
		this.descTitre = nommission;
		this.projet = projet;
		this.dateDebut = dateDebut;
		this.dateFin = dateFin;
		this.chefMission = chefMission;
		this.participants = participantsTalrilio;
		this.dateMaj = new Calendrier();
		// Replaces the empty DescAudioTexte from the field initialiser with the caller's value.
		this.participantsExterieurs = autresParticipants;
	}

	public Personnel[] getResponsables() {
		// Single-element array wrapping the leader, even when the leader is null.
		return new Personnel[]{chefMission};
	}

	public String getDuree(){
		// duration in seconds, compared against days (86400 s)
		float dureeMillis = (dateFin.getTimeInMillis() - dateDebut.getTimeInMillis()) / 1000;
		// The thresholds are 1, 7 and 31 days. A 3-day span is 259200 s, which is 3.0 days and
		// gives "day", while a 40-day span gives "year".
		return (dureeMillis / 86400f < 1) ? "time" :
				(dureeMillis / 86400f < 7) ? "day" :
						(dureeMillis / 86400f < 31) ? "month" :
								"year";
	}

	public Calendrier getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(Calendrier dateDebut) {
		this.dateDebut = dateDebut;
	}

	public Calendrier getDateFin() {
		return dateFin;
	}

	public void setDateFin(Calendrier dateFin) {
		this.dateFin = dateFin;
	}

	public String getDescTitre() {
		return descTitre;
	}

	public void setDescTitre(String descTitre) {
		this.descTitre = descTitre;
	}

	public String getNomMission() {
		return nomMission;
	}

	public void setNomMission(String nomMission) {
		this.nomMission = nomMission;
	}

	public long getBddId() {
		return bddId;
	}

	public void setBddId(long bddId) {
		this.bddId = bddId;
	}

	public Calendrier getDateMaj() {
		return dateMaj;
	}

	public void setDateMaj(Calendrier dateMaj) {
		this.dateMaj = dateMaj;
	}

	public Projet getProjet() {
		return projet;
	}

	public void setProjet(Projet projet) {
		this.projet = projet;
	}

	public Personnel[] getParticipants() {
		return participants;
	}

	public void setParticipants(Personnel[] participants) {
		this.participants = participants;
	}

	public DescAudioTexte getParticipantsExterieurs() {
		return participantsExterieurs;
	}

	public void setParticipantsExterieurs(DescAudioTexte participantsExterieurs) {
		this.participantsExterieurs = participantsExterieurs;
	}

	@Override
	public String toString() {
		// Null for missions built by the error constructor.
		return this.nomMission;
	}
}
