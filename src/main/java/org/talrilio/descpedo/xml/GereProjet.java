/*
 * Stores each project as its own XML file in the project directory and reads them back. Reading
 * lists the files that pass a filename filter, parses each with a namespace-aware SAX parser into
 * an XmlProjet2Web handler and collects the projects it yields; getAll then orders them by start
 * date, newest first. Writing runs an identity Transformer over a SAXSource whose reader,
 * ProjetWEB2XML, emits the project's elements itself and streams them to the file name computed
 * for the project. sauve picks between a new write and an update by matching the bddId held in
 * existing file names, keeping the old file in the temp directory until the write is known to have
 * worked. Write failures come back as a Projet with a negative id, not as exceptions.
 */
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
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.mission.Projet;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.utils.FonctionsFichiers;
import org.talrilio.descpedo.utils.QuickSort;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class GereProjet {

	private static final String TAG = "GereProjet";

	/**
	 * Returns null, not an empty array, when the directory lists nothing or cannot be listed;
	 * otherwise one entry per file that parsed, in listing order.
	 */
	private static Projet[] getProjetsByFilter(FilenameFilter filtre) {
		Projet[] projets = null;
		List<Projet> lres = new ArrayList<Projet>();
		// a partir de la liste des fichers PROJET_xxx
		try {
			File f = new File(RootParams.getUNITROOTProjetDir());
			File[] listeF = f.listFiles(filtre);
			// listFiles gives null when the path is not a readable directory, so that case shares
			// the empty-directory exit.
			if (listeF != null && listeF.length > 0) {
				for (int i = 0; i < listeF.length; i++) {
					File fileXML = listeF[i];
					// remplit lres par parsing du fichier XML
					XmlProjet2Web handler = new XmlProjet2Web();
					SAXParserFactory factory = SAXParserFactory.newInstance();
					factory.setNamespaceAware(true);
					try {
						SAXParser saxParser = factory.newSAXParser();
						saxParser.parse(fileXML, handler);
						lres.add(handler.getProjetWeb());
					} catch (Throwable t) {
						// A file that fails to parse is logged and skipped, so one bad file does
						// not hide the other projects.
						t.printStackTrace();
						Log.i(":" + TAG, "erreur parsing "
								+ fileXML.getAbsolutePath());
					}
				}
			} else {
				return projets;
			}

		} catch (NullPointerException e) {
			// new File throws NullPointerException when the configured directory path is null;
			// this catch turns that into a null result.
			Log.i(":" + TAG, RootParams.getUNITROOTProjetDir() + " est null");
			return projets;
		}
		// on cree le tableau final
		Projet[] tres = new Projet[lres.size()];
		// Passing an array already sized to the list lets toArray fill it in place.
		projets = lres.toArray(tres);
		return projets;
	}
	
	/**
	 * Sorting is done here rather than in getProjetsByFilter, so other filtered reads keep their
	 * listing order.
	 */
	public static Projet[] getAll() {
		FilenameFilter xmlfilter = new SuffixFilter("xml");
		Projet[] res = getProjetsByFilter(xmlfilter);
		QuickSort<Projet> qs = new QuickSort<Projet>();
		qs.sort(res, new Comparator<Projet>() {
			public int compare(Projet o1, Projet o2) {
				// The fixed-width yyyyMMddHHmm form makes plain string order match time order,
				// since every field has the same digit count and the larger units come first.
				String d1 = new Calendrier(o1.getDateDebut()).toString("yyyyMMddHHmm");
				String d2 = new Calendrier(o2.getDateDebut()).toString("yyyyMMddHHmm");
				// Negating the comparison puts the later start date first, so the most recent
				// project heads the array.
				return -d1.compareTo(d2);
			}
		});
		return res;
	}
	

	/**
	 * Matches an existing file by bddId alone, so a renamed project still replaces its previous
	 * file.
	 */
	public static Projet sauve(Projet pnew) {
		// cherche le projet existant a partir de son bddId
		File f = new File(RootParams.getUNITROOTProjetDir());
		FilenameFilter pfilter = new ProjetBddIdFilter(pnew.getBddId());
		File[] listeF = f.listFiles(pfilter);
		Projet pres;
		// A null listing (unreadable directory) is treated the same as no match, so the project is
		// written as new.
		if (listeF == null || listeF.length == 0) {
			// on ajoute car n'existe pas
			Log.i(":" + TAG, "sauve nouveau projet " + pnew.getNomProjet());
			pres = add(pnew);
		} else {
			// on sauve actuel car modification d'un projet existant
			// (au besoin, on restore si erreur)
			File ftemp = new File(RootParams.getUNITROOTTEMPDir() + listeF[0].getName());
			// The old file is moved out of the way before writing, so a failed write can put it
			// back under its original name.
			FonctionsFichiers.deplacer(listeF[0],  ftemp, 
					true); // on deplace le fichier
			pres = add(pnew);
			// add signals failure through a negative id; any result id of zero or less counts as
			// failure here and triggers the restore.
			if (pres.getBddId() <= 0) {
				// restore si erreur 
				FonctionsFichiers.deplacer(ftemp, listeF[0], 
						true); // on deplace le fichier
				Log.w("GereProjet", "########### pb sauve existant " + pnew.getNomProjet());
			} else {
				// suppression car ajout ok
				FonctionsFichiers.supprimer(ftemp);
				// The backup is deleted only after add has returned a positive id, so at every
				// step one copy of the project remains on disk.
				Log.i(":" + TAG, "sauve projet existant " + pnew.getNomProjet());
			}
		}
		return pres;
	}

	/**
	 * Returns the same Projet on success, or a new Projet with id -10, -12 or -15 naming the
	 * failure; callers test the id instead of catching.
	 */
	public static Projet add(Projet projet) {
		try {
			// Create transformer factory
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			
			String fout = RootParams.calcProjetFilename(projet);
			// The reader's parse never reads this source, but opening it still has to succeed, so
			// a missing SAX temp file ends as the IOException result.
			InputSource inputSource = new InputSource(new FileReader(
					RootParams.getSaxTempFile()));
			ProjetWEB2XML saxReader = new ProjetWEB2XML(projet);
			// The Transformer installs its own content handler on saxReader and calls its parse,
			// which is what fills the output file.
			SAXSource source = new SAXSource(saxReader, inputSource);
			StreamResult result = new StreamResult(fout);
			transformer.transform(source, result);

		} catch (TransformerConfigurationException tce) {
			Log.i(":" + TAG, "\n** Transformer Factory error in ProjetWEB2XML");
			Log.i(":" + TAG, "   " + tce.getMessage());

			// Use the contained exception, if any
			Throwable x = tce;
			if (tce.getException() != null) {
				x = tce.getException();
			}
			x.printStackTrace();
			return new Projet(-10, "Erreur sur le fichier XML ProjetWEB2XML");

		} catch (TransformerException te) {
			Log.i(":" + TAG, "\n** Transformation error in ProjetWEB2XML");
			Log.i(":" + TAG, "   " + te.getMessage());

			// Use the contained exception, if any
			Throwable x = te;
			if (te.getException() != null) {
				x = te.getException();
			}
			x.printStackTrace();
			return new Projet(-10, "Erreur sur le fichier XML ProjetWEB2XML");

		} catch (IOException ioe) {
			ioe.printStackTrace();
			return new Projet(-12, "Erreur sur le fichier XML ProjetWEB2XML");

		} catch (Exception e) {
			e.printStackTrace();
			return new Projet(-15, "Exception générale dans add Projet");
		}

		return projet;
	}

	/**
	 * SAX reader that produces a project document from a Projet in memory; handler, nsu, attsVide,
	 * ecrireBalise and ecrirePersonnel come from DataWeb2XML.
	 */
	public static class ProjetWEB2XML extends DataWeb2XML {
		Projet pweb = null;

		public ProjetWEB2XML(Projet pweb) {
			this.pweb = pweb;
		}

		/**
		 * The input argument is ignored: every event is built from pweb, in the fixed order that
		 * the project reader expects to find the elements.
		 */
		@Override
		public void parse(InputSource input) throws IOException, SAXException {
			try {
				// The handler is set by whoever drives this reader; without one there is nowhere
				// to send events.
				if (handler == null) {
					throw new SAXException("No content handler");
				}
				handler.startDocument();

				handler.ignorableWhitespace("\n".toCharArray(), 0, 1);


				handler.startElement(nsu, "projet", "projet", attsVide);

				ecrireBalise("id", Long.toString(pweb.getBddId()), "\n    ");
				ecrireBalise("nom", pweb.getNomProjet(), "\n    ");
				// date maj

				ecrireBalise("date_maj", new Calendrier().toString(RootParams.getFormatXMLDate()), "\n    ");
				// date debut
				Calendrier caldeb = new Calendrier(pweb.getDateDebut());
				ecrireBalise("date_debut", caldeb.toString(RootParams.getFormatXMLDate()), "\n    ");
				// date fin
				Calendrier calfin = new Calendrier(pweb.getDateFin());
				ecrireBalise("date_fin", calfin.toString(RootParams.getFormatXMLDate()), "\n    ");
				ecrireBalise("description", pweb.getDescription(), "\n    ");


				// les responsables
				handler.ignorableWhitespace("\n    ".toCharArray(), 0, "\n    ".length());
				// The responsables_projet wrapper is always written, so a project with a null or
				// empty list still gets an empty element.
				handler.startElement(nsu, "responsables_projet", "responsables_projet", attsVide);
				if (pweb.getResponsables() != null && pweb.getResponsables().length > 0) {
					for (Personnel pw : pweb.getResponsables())
						ecrirePersonnel(pw, "responsable_projet", "\n        ", false);
				}				
				handler.ignorableWhitespace("\n    ".toCharArray(), 0, "\n    ".length());
				handler.endElement(nsu, "responsables_projet", "responsables_projet");
				
				handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
				handler.endElement(nsu, "projet", "projet");
				handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
				handler.endDocument();

			} catch (Exception e) {
				// endDocument is still sent so the handler can close its output before the failure
				// is reported as a SAXException.
				e.printStackTrace();
				handler.endDocument();
				throw new SAXException("Exception dans ProjetWEB2XML (BG)");
			}

		}
	}
}
