package org.talrilio.descpedo.xml;

import android.util.Log;

import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.utils.FonctionsFichiers;
import org.talrilio.descpedo.utils.QuickSort;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Gestion des missions stockées en fichiers XML.
 * L'écriture utilise DataWeb2XML comme principe, ce qui
 * complique un peu la lecture...
 *
 */
public class GereMission {

	private static final String TAG="GereMission";
	/**
	 * Lecture des missions contenues dans les fichiers du dossier Mission
	 * retenus par le filtre
	 *
	 * @return le tableau des missions lues. <br>
	 * null si aucun fichier ou si problème
	 */
	private static Mission[] getMissionsByFilter(FilenameFilter filtre) {
		Mission[] missions = null;

		Mission m;
		List<Mission> lres = new ArrayList<Mission>();
		try {

			//parcourir les fichiers du dossier Mission retenus par le filtre
			File f = new File(RootParams.getUNITROOTMissionDir());
			// listFiles returns null if the directory is missing or unreadable, which is handled
			// like an empty folder.
			File[] listeF = f.listFiles(filtre);

			File fileXML;
			// Returns null rather than an empty array when no file matches; callers test for null.
			if (listeF == null || listeF.length <= 0) {
				return missions;
			}
			for (int i = 0; i < listeF.length; i++) {
				fileXML = listeF[i];
				XmlMission2Web handler = new XmlMission2Web();

				SAXParserFactory factory = SAXParserFactory.newInstance();
				factory.setNamespaceAware(true);
				try {
					SAXParser saxParser;
					saxParser = factory.newSAXParser();
					saxParser.parse(fileXML, handler);
					m = handler.getMissionSedimentoWeb();
					lres.add(m);
				} catch (Throwable t) {
					t.printStackTrace();
					Log.i(TAG, "erreur parsing " + fileXML.getAbsolutePath());
				}
			}
			Mission[] tres = new Mission[lres.size()];
			missions = lres.toArray(tres);


		} catch (NullPointerException npe) {
			Log.i(TAG, RootParams.getUNITROOTMissionDir() + " est nulle");
		}
		return missions;
	}

	/**
	 * Retourne la liste de toutes les mission (xml) sur le device.
	 *
	 * @return la liste des mission
	 */
	public static Mission[] getAll() {
		FilenameFilter xmlfilter = new SuffixFilter("xml");
		return triData(getMissionsByFilter(xmlfilter));
	}

	/**
	 * Fournit la mission d'identifiant missId
	 *
	 * @return la mission unique ou null
	 */
	public static Mission getOne(long missId) {
		// fichiers de la mission portant cet identifiant
		FilenameFilter namefilter = new MissionBddIdFilter(missId);

		Mission[] tm = getMissionsByFilter(namefilter);
		// Zero or several files with the same id both count as not found.
		if (tm != null && tm.length != 1)
			tm = null;

		return (tm == null) ? null : tm[0];
	}

	/**
	 * La liste est triée pour avoir les missions les plus récentes en début
	 *
	 * @param res
	 * @return
	 */
	private static Mission[] triData(Mission[] res) {

		// A null input is passed through unchanged.
		if (res == null) {
			res = null;
		} else {
			// Tri des données avec les plus récentes en premier
			QuickSort<Mission> qs = new QuickSort<Mission>();
			qs.sort(res, new Comparator<Mission>() {
				public int compare(Mission o1, Mission o2) {
					// The fixed-width yyyyMMddHHmm string sorts like the date, so string order
					// equals time order; negating it puts the newest first.
					String d1 = o1.getDateDebut().toString("yyyyMMddHHmm");
					String d2 = o2.getDateDebut().toString("yyyyMMddHHmm");
					return -d1.compareTo(d2);
				}
			});
		}
		return res;
	}


	/**
	 * Ajout d'une mission dans la BG.
	 *
	 * @param mission
	 * @return la mission si pas de problème ou une mission vide avec un
	 * identifiant négatif si problème
	 */
	private static Mission add(Mission mission) {

		// The input file only satisfies SAXSource; MissionWEB2XML ignores its content and writes
		// the mission's own fields.
		try {
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();
			// Encoding settings
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");


			String fout = RootParams.calcMissionFilename(mission);

			InputSource inputSource;
			inputSource = new InputSource(new FileReader(RootParams.getSaxTempFile()));

			MissionWEB2XML saxReader;
			saxReader = new MissionWEB2XML(mission);

			SAXSource source;
			source = new SAXSource(saxReader, inputSource);

			StreamResult result;
			// Writes straight to the final path, overwriting any file with the same name.
			result = new StreamResult(fout);

			transformer.transform(source, result);

		} catch (TransformerConfigurationException tce) {
			// Error generated by the parser
			Log.i(TAG, "\n** Transformer Factory error dans add MissionSedimento");
			Log.i(TAG, "   " + tce.getMessage());

			// Use the contained exception, if any
			Throwable x = tce;

			if (tce.getException() != null) {
				x = tce.getException();
			}

			x.printStackTrace();
			// Errors return a placeholder mission with a negative id; sauve uses id <= 0 to detect
			// failure.
			mission = new Mission(-10, "Erreur sur le fichier XML dans add MissionSedimento");

		} catch (TransformerException te) {

			// Error generated by the parser
			Log.i(TAG, "\n** Transformation error dans add MissionSedimento");
			Log.i(TAG, "   " + te.getMessage());

			// Use the contained exception, if any
			Throwable x = te;

			if (te.getException() != null) {
				x = te.getException();
			}
			x.printStackTrace();
			mission = new Mission(-11, "Erreur sur le fichier XML");

		} catch (IOException ioe) {
			ioe.printStackTrace();
			mission = new Mission(-12, "Erreur sur le fichier XML dans add MissionSedimento");
		} catch (Exception e) {
			e.printStackTrace();
			mission = new Mission(-15, "Exception générale dans add MissionSedimento");
		}

		return mission;
	}

	/**
	 * Sauvegarde d'une nouvelle mission ou d'une mission existante.
	 *
	 * @param mnew
	 * @return la mission si OK, une mission d'identifiant négatif si problème
	 */
	public static Mission sauve(Mission mnew) {
		Mission mres;
		mres = null;

		// Sauvegarde du fichier
		// Attention si plusieurs personnes intervientent sur un sit
		// il faut gérer la date de dernière modification ce qui n'est pas fait ici

		// il faut alors vérifier s'il existe déjà ou pas.
		// Les différents noms de fichiers possibles dans cette mission

		File f = new File(RootParams.getUNITROOTMissionDir());
		// Files are found by database id, so a renamed mission still replaces its old file.
		FilenameFilter pfilter = new MissionBddIdFilter(mnew.getBddId());
		File[] listeF = f.listFiles(pfilter);

		File ftemp;
		if (listeF != null && listeF.length != 0) {

			// sauvegarde de l'existant avant d'écraser
			ftemp = new File(RootParams.getUNITROOTTEMPDir() + listeF[0].getName());
			// The old file is moved aside first so it can be put back if writing the new one
			// fails.
			FonctionsFichiers.deplacer(listeF[0], ftemp, true);

			mres = add(mnew);

			// A zero id is also treated as failure, so a mission whose real id is 0 triggers a
			// restore of the previous file.
			if (mres.getBddId() <= 0) {
				// sauvegarde impossible restaurer le nom initial
				FonctionsFichiers.deplacer(ftemp, listeF[0], true);
				Log.w(TAG,"########### pb sauve mission existante " + mnew.getNomMission());
			} else {
				// sauvegarde reussie => effacer la sauvegarde
				FonctionsFichiers.supprimer(ftemp);
				Log.i(TAG, "sauve mission existante " + mnew.getNomMission());
			}
		} else {
			Log.i(TAG, "sauve nouvelle mission " + mnew.getNomMission());
			mres = add(mnew);
		}

		return mres;
	}

	/**
	 * Suppression d'une mission
	 *
	 * @param mw C'est le type créée par XML2Web
	 * @return
	 */
	public static boolean supp(Mission mw) {
		boolean r = false;

		if (mw != null) {

			File f = new File(RootParams.getUNITROOTMissionDir());
			FilenameFilter pfilter = new MissionBddIdFilter(mw.getBddId());
			File[] listeF = f.listFiles(pfilter);

			// Deletes only when exactly one file matches; none or duplicates leave everything and
			// return false.
			if (listeF != null && listeF.length == 1)
				r = FonctionsFichiers.supprimer(listeF[0]);
		}

		return r;
	}



	/**
	 * XMLReader that writes one mission as XML when a Transformer calls parse.
	 */
	public static class MissionWEB2XML extends DataWeb2XML {
		Mission mweb;
		/**
		 * Constructeur à partir de la mission inscrire dans le fichier XML
		 *
		 * @param m la mission
		 */
		public MissionWEB2XML(Mission m) {
			super();
			this.mweb = m;
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.XMLReader#parse(org.xml.sax.InputSource)
		 */
		public void parse(InputSource arg0) throws IOException, SAXException {

			try {
				// Without a content handler there is nowhere to send events, so this fails before
				// startDocument.
				if (handler == null) {
					throw new SAXException("No content handler");
				}
				// Le parser a en entrée le fichier temporaire
				// L'ecriture se fait dans le fichier définitif

				handler.startDocument();

				handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
				handler.startElement(nsu, "mission", "mission", attsVide);

				// L'id de la BdeGeom
				ecrireBalise("id", Long.toString(mweb.getBddId()), INDENT1);

				// le nom de la mission
				ecrireBalise("nom", mweb.getNomMission(), INDENT1);
				ecrireBalise("type", "MISSION", INDENT1);
				// date de mise à jour
				Calendrier calJour = new Calendrier();
				ecrireBalise("date_maj", calJour.toString(RootParams.getFormatXMLDate()), INDENT1);
				ecrireBalise("date_debut", mweb.getDateDebut().toString(RootParams.getFormatXMLDate()), INDENT1);
				ecrireBalise("date_fin", mweb.getDateFin().toString(RootParams.getFormatXMLDate()), INDENT1);

				if (mweb.getProjet() != null) {
					ecrireBalise("projet", mweb.getProjet().getNomProjet(), INDENT1);
					ecrireBalise("projet_id", Long.toString(mweb.getProjet().getBddId()), INDENT1);
				} else {
					ecrireBalise("projet", "Undefined", INDENT1);
					ecrireBalise("projet_id", "-1", INDENT1);
				}

				// Les responsables de la mission
				handler.ignorableWhitespace(INDENT1.toCharArray(), 0, INDENT1.length());
				handler.startElement(nsu, "responsables_mission", "responsables_mission", attsVide);
				// The responsables_mission container is always written, even when there is no
				// mission leader.
				if (mweb.getChefMission() != null) {
					ecrirePersonnel(mweb.getChefMission(), "responsable_mission", INDENT2, false);
				}
				handler.ignorableWhitespace(INDENT1.toCharArray(), 0, INDENT1.length());
				handler.endElement(nsu, "responsables_mission", "responsables_mission");

				// Les participants Talrilio, relus par XmlMission2Web
				if (mweb.getParticipants() != null) {
					for (Personnel p : mweb.getParticipants()) {
						ecrirePersonnel(p, "participant_talrilio", INDENT1, false);
					}
				}

				//ecrire  participants
				ecrireBalise("participants_desc_texte", mweb.getParticipantsExterieurs().getDesc(), INDENT1);
				ecrireBalise("participants_path_audio_file", mweb.getParticipantsExterieurs().getPath(), INDENT1);

				handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
				// Fin mission
				handler.endElement(nsu, "mission", "mission");

				// Ecrire le Trailing Misc
				handler.ignorableWhitespace("\n".toCharArray(), 0, 1);

				// Fin du document
				handler.endDocument();

			} catch (Exception e) {
				e.printStackTrace();
				// endDocument is called before rethrowing so the serializer can close the
				// document; the original exception is only printed.
				handler.endDocument();
				throw new SAXException("Exception dans MissionSedimentoWEB2XML (BG)");
			}

		}

	}


}
