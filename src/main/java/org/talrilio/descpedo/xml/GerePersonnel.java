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
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.utils.FonctionsFichiers;
import org.talrilio.descpedo.utils.QuickSort;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class GerePersonnel {

	private static final String TAG = "GerePersonnel";

	public static Personnel[] getAll() {
		Personnel[] tres = null;
		List<Personnel> lres = new ArrayList<Personnel>();

		// a partir de la liste des fichers PERSONNEL_xxx
		try {
			File f = new File(RootParams.getUNITROOTPersonnelDir());
			FilenameFilter xmlfilter = new SuffixFilter("xml");
			File[] listeF = f.listFiles(xmlfilter);
			if (listeF != null && listeF.length > 0) {
				for (int i = 0; i < listeF.length; i++) {
					File fileXML = listeF[i];
					XmlPersonnel2Web handler = new XmlPersonnel2Web();
					SAXParserFactory factory = SAXParserFactory.newInstance();
					factory.setNamespaceAware(true);
					try {
						SAXParser saxParser = factory.newSAXParser();
						saxParser.parse(fileXML, handler);
						lres.add(handler.getPersonnelWeb());
					} catch (Throwable t) {
						t.printStackTrace();
						Log.i(":" + TAG, "erreur parsing "
								+ fileXML.getAbsolutePath());
					}
				}

			} else {
				return tres;
			}

		} catch (NullPointerException e) {
			Log.i(":" + TAG, RootParams.getUNITROOTPersonnelDir() + " est null");
			return tres;
		}

		// on cree le tableau final
		Personnel[] tres1 = new Personnel[lres.size()];
		tres = lres.toArray(tres1);
		// tris avant d'envoyer
		QuickSort<Personnel> qs = new QuickSort<Personnel>();
		qs.sort(tres, new Comparator<Personnel>() {
			public int compare(Personnel o1, Personnel o2) {
				// tri par nom puis par prenom, sans tenir compte de la casse
				int inom = o1.getNom().toLowerCase()
						.compareTo(o2.getNom().toLowerCase());
				if (inom == 0)
					inom = o1.getPrenom().toLowerCase()
							.compareTo(o2.getPrenom().toLowerCase());
				return inom;
			}
		});
		return tres;
	}//getAll

	/**
	 * permet de tester une personne par le mot de passe
	 * @param nom nom de la personne
	 * @param prenom prenom de la personne
	 * @param passwd mot de passe
	 * @param check si vrai, le mot de passe est obligatoire
	 * @return la personne trouvee, ou une personne d'erreur (id negatif)
	 */
	public static Personnel getOneCheckPasswd(String nom, String prenom,
			String passwd, boolean check) {
		Personnel personnel = null;
		if (check && passwd == null) {
			return new Personnel(-20, "Pb dans GerePersonnel.getOneCheckPasswd()");
		}
		
		// a partir de la liste des fichers PERSONNEL_xxx
		try {
			File f = new File(RootParams.getUNITROOTPersonnelDir());
			FilenameFilter pfilter = new PersonnelFilter(nom, prenom, false);
			File[] listeF = f.listFiles(pfilter);
			if (listeF.length > 0) {
				File fileXML = listeF[0];
				XmlPersonnel2Web handler = new XmlPersonnel2Web();
				SAXParserFactory factory = SAXParserFactory.newInstance();
				factory.setNamespaceAware(true);
				try {
					SAXParser saxParser = factory.newSAXParser();
					saxParser.parse(fileXML, handler);
					personnel = handler.getPersonnelWeb();
					if (personnel != null && check && !passwd.equals(personnel.getPassword()))
						return new Personnel(-25, "Pb dans GerePersonnel.getOneCheckPasswd()"); // mauvais mot de passe
					if (personnel != null)
						return personnel;
				} catch (Throwable t) {
					t.printStackTrace();
					Log.i(":" + TAG, "erreur parsing " + fileXML.getAbsolutePath());
					return new Personnel(-21, "Pb dans GerePersonnel.getOneCheckPasswd()");
				}
			} else {
				return new Personnel(-22, "Pb dans GerePersonnel.getOneCheckPasswd()"); // notuser
			}
		} catch (NullPointerException e) {
			Log.i(":" + TAG, RootParams.getUNITROOTPersonnelDir() + " est null");
			return new Personnel(-23, "Pb dans GerePersonnel.getOneCheckPasswd()");
		}
		if (personnel == null) {
			return new Personnel(-24, "Pb dans GerePersonnel.getOneCheckPasswd()");
		}
		return personnel;
	}//getonecheckpasswd
	

	public static boolean personneExiste(Personnel p) {
		// une personne null est consideree comme existante
		if (p != null ) {
			File f = new File(RootParams.getUNITROOTPersonnelDir());
			FilenameFilter pfilter = new PersonnelFilter(p.getNom(), p.getPrenom(), false);
			File[] listeF = f.listFiles(pfilter);
			if (listeF.length <= 0) {
				return false;
			}
		}
		return true;
	}

	public static Personnel getOne(String nom, String prenom, boolean justeNom) {
		Personnel pweb = null;
		// a partir de la liste des fichers PERSONNEL_xxx
		try {
			File f = new File(RootParams.getUNITROOTPersonnelDir());
			FilenameFilter pfilter = new PersonnelFilter(nom, prenom, justeNom);
			File[] listeF = f.listFiles(pfilter);
			if (listeF.length > 0) {
				File fileXML = listeF[0];
				// remplit pweb par parsing du fichier XML
				XmlPersonnel2Web handler = new XmlPersonnel2Web();
				SAXParserFactory factory = SAXParserFactory.newInstance();
				factory.setNamespaceAware(true);
				try {
					SAXParser saxParser = factory.newSAXParser();
					saxParser.parse(fileXML, handler);
					pweb = handler.getPersonnelWeb();
				} catch (Throwable t) {
					t.printStackTrace();
					Log.i(":" + TAG, "erreur parsing "
							+ fileXML.getAbsolutePath());
				}

			}
		} catch (NullPointerException e) {
			Log.i(":" + TAG, RootParams.getUNITROOTPersonnelDir() + " est null");
			return null;
		}
		return pweb;
	}

	
	/**
	 * Ecrit le fichier XML de la personne
	 * 
	 * @param personnel
	 * @return la personne ecrite, ou une personne d'erreur (id negatif)
	 */
	public static Personnel add(Personnel personnel) {
		try {
			// Create transformer factory
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			String fout = RootParams.calcPersonnelFilename(personnel);
			InputSource inputSource = new InputSource(new FileReader(
					RootParams.getSaxTempFile()));
			PersonnelWEB2XML saxReader = new PersonnelWEB2XML(personnel);
			SAXSource source = new SAXSource(saxReader, inputSource);
			StreamResult result = new StreamResult(fout);
			transformer.transform(source, result);

		} catch (TransformerConfigurationException tce) {
			System.out
					.println("\n** Transformer Factory error in PersonnelWEB2XML");
			System.out.println("   " + tce.getMessage());

			// Use the contained exception, if any
			Throwable x = tce;
			if (tce.getException() != null) {
				x = tce.getException();
			}
			x.printStackTrace();
			return new Personnel(-10, "Erreur sur le fichier XML PersonnelWEB2XML");

		} catch (TransformerException te) {
			System.out.println("\n** Transformation error in PersonnelWEB2XML");
			System.out.println("   " + te.getMessage());

			// Use the contained exception, if any
			Throwable x = te;
			if (te.getException() != null) {
				x = te.getException();
			}
			x.printStackTrace();
			return new Personnel(-11, "Erreur sur le fichier XML PersonnelWEB2XML");

		} catch (IOException ioe) {
			ioe.printStackTrace();
			return new Personnel(-12, "Erreur sur le fichier XML PersonnelWEB2XML");

		} catch (Exception e) {
			e.printStackTrace();
			return new Personnel(-15, "Exception générale dans addPersonnel");
		}
		return personnel;
	}

	/**
	 * Recherche si la personne existe et la sauve
	 * 
	 * @param personne
	 * @return le personnel sauve, ou une personne d'erreur (id negatif)
	 */
	public static Personnel sauve(Personnel personne) {
		Personnel pres = null;
		
		
		if (personne == null) {
			return new Personnel(-1, "Personnel null");
		}
		File f = new File(RootParams.getUNITROOTPersonnelDir());
		FilenameFilter pfilter = new PersonnelFilter(personne.getNom(),
				personne.getPrenom(), false);
		File[] listeF = f.listFiles(pfilter);
		if (listeF != null && listeF.length != 0) {
			// on sauve car modification d'une personne existante
			// on la sauve pour suppression si on arrive ajout correctement
			File ftemp = new File(RootParams.getUNITROOTTEMPDir() + listeF[0].getName());
			FonctionsFichiers.deplacer(listeF[0], ftemp, true);
			pres = add(personne);
			if (pres.getBddId() <= 0) {
				// restore si erreur
				FonctionsFichiers.deplacer(ftemp, listeF[0], true);
				Log.w("GerePersonnel", "########### pb sauve personne existante " + personne.toString());
			} else {
				// suppression car ajout reussi
				FonctionsFichiers.supprimer(ftemp);
				Log.i(TAG, "sauve personne existante " + personne.toString());
			}
		} else {
			// on ajoute car n'existe pas
			Log.i(TAG, "sauve nouvelle personne " + personne.toString());
			pres = add(personne);
		}
		return pres;
	}


	public static class PersonnelWEB2XML extends DataWeb2XML {
		private Personnel pweb;

		public PersonnelWEB2XML(Personnel pweb) {
			this.pweb = pweb;
		}

		// genere les evenements SAX du document XML de la personne
		@Override
		public void parse(InputSource input) throws IOException, SAXException {
			try {
				if (handler == null) {
					throw new SAXException("No content handler");
				}
				handler.startDocument();

				handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
				handler.startElement(nsu, "personnel", "personnel", attsVide);

				Calendrier calJour = new Calendrier();

				ecrireBalise("id", Long.toString(pweb.getBddId()), "\n    ");
				ecrireBalise("nom", pweb.getNom(), "\n    ");
				ecrireBalise("prenom", pweb.getPrenom(), "\n    ");
				ecrireBalise("orcid", pweb.getORCID(), "\n    ");
				ecrireBalise("date_maj", calJour.toString(RootParams.getFormatXMLDate()), "\n    ");
				ecrireBalise("tel", pweb.getTel(), "\n    ");
				ecrireBalise("mel", pweb.getEmail(), "\n    ");
				ecrireBalise("laboratoire", pweb.getLaboratoire(), "\n    ");
				ecrireBalise("equipe", pweb.getEquipe(), "\n    ");
				ecrireBalise("renseignements", pweb.getRenseignements(), "\n    ");

				
				handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
				handler.endElement(nsu, "personnel", "personnel");
				handler.ignorableWhitespace("\n".toCharArray(), 0, 1);
				handler.endDocument();

			} catch (Exception e) {
				e.printStackTrace();
				handler.endDocument();
				throw new SAXException("Exception dans PersonnelWEB2XML (BG)");
			}

		}
	}

}
