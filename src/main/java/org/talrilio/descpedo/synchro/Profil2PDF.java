/*
 * Turns one soil profile and its horizons into a multi-page A4 PDF report built with PDFWriter,
 * and can then save that report to a file. The constructor sets the font and draws the cover
 * images and title, then places the cursor (X, Y) below them. ecrireProfil writes the profile
 * sections in a fixed order, gives each horizon its own pages, stamps page headers and footers,
 * and keeps the serialized result in pdfStringResult. outputToFile writes that string, so it must
 * run after ecrireProfil. Every writing method shares the cursor Y and the justNewPage flag, and
 * newY and newPage use them to break pages.
 */
package org.talrilio.descpedo.synchro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;

import crl.android.pdfwriter.PDFWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.SchemaHorizons;
import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.mission.Mission;

/**
 * class for PDF creation (based on the PDFWriter library)
 */
public class Profil2PDF {

	/*
	 * Physical area : A4 (595x842 points), portrait. Print : leave a 30 units
	 * wide border
	 */
	private static final int HEIGHT = 842;
	private static final int WIDTH = 595;
	/**
	 * Horizontal indent, in points, that body text adds to X. Titles and subtitles pass 0, so they
	 * start at X itself and body lines sit 10 points further right.
	 */
	private static final int TABx = 10;

	/**
	 * Bottom limit of the writable area. newY starts a new page once Y falls to yMin + 5 = 35 or
	 * below. numerotation also uses it as the offset of the page border frame on every side.
	 */
	private final int yMin = 30;
	/**
	 * Y value that newPage sets for the first line of each new page. 782 is HEIGHT - 60, which
	 * leaves room above it for the 8-point header stamped at y = 814.
	 */
	private final int yMax = 782;
	/**
	 * Font size for ordinary body lines, used by the one- and two-argument ecrireTexte overloads.
	 */
	private final int policeTexte = 9;
	/**
	 * Wrap limit counted in characters, not in measured glyph width. A line longer than this is
	 * split at a break character found by scanning back from this index.
	 */
	private final int maxTexteLength = 115;
	/**
	 * Vertical step between lines. It is not final because ecrireProfil raises it by 2 for the
	 * cover metadata block and lowers it back afterwards. Every later newY(interligne) depends on
	 * it being 11 again.
	 */
	private int interligne = 11;
	/**
	 * Subtitles and titles use larger fonts, so their wrap limits are shorter (90 and 75
	 * characters against 115 for body text), so that wider glyphs still fit across the page.
	 */
	private final int policeSousTitre = 13;
	private final int maxSousTitreLength = 90;
	private final int policeTitre = 15;
	private final int maxTitreLength = 75;

	/**
	 * Set only by newPage when it really adds a page, and cleared by any newY. While it is set,
	 * ecrireSousTitre skips its blank line and a second newPage call adds no page. This stops
	 * back-to-back breaks from leaving an empty page or a gap at the top.
	 */
	private boolean justNewPage = false;// last action is a new page

	/**
	 * Set to null at the end of ecrireProfil, so that method can run only once per instance, and
	 * every other writing method must run before it ends.
	 */
	private PDFWriter mPDFWriter;
	private Context context;
	private ProfilView profil;
	private Mission mission;
	/**
	 * Left edge of the text column. The shown code sets it to 40 in the constructor and never
	 * changes it.
	 */
	private int X;// current x position
	/**
	 * Baseline of the next line, in PDF units counted up from the bottom of the page. Writing
	 * moves it downward by subtracting.
	 */
	private int Y;// current Y position

	private static final String TAG = "Profil2PDF";
	/**
	 * Stays empty until ecrireProfil serializes the document. outputToFile writes whatever this
	 * holds at the time it is called.
	 */
	private String pdfStringResult = "";// final PDF String

	/**
	 * Prepares the cover page at once. After the constructor returns, the writer holds one page
	 * with images and the title, and Y sits one and a half lines below the title, ready for
	 * ecrireProfil.
	 */
	public Profil2PDF(Context ctx, ProfilView prof, Mission m) {
		context = ctx;
		profil = prof;
		mission = m;
		mPDFWriter = new PDFWriter();

		// Sets the font for all text written by this writer, up to the font change in qqTests.
		mPDFWriter.setFont("Type1", "Times-Roman", "WinAnsiEncoding");

		// Cover illustration placed in a 360 x 190 box whose lower-left corner is (120, 842 - 232
		// = 610), so it spans y 610 to 800, centred across the page.
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.pedodesc);
		mPDFWriter
				.addImageKeepRatio(120, HEIGHT - 232, 360, 190, bmp);

		bmp = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.logo_cnrs_3);
		// Small square logo near the top-left corner at (40, 762), inside a 42 x 42 box.
		mPDFWriter.addImageKeepRatio(40, HEIGHT - 80, 42, 42,
				bmp);

		bmp = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.logo_usmb_3);
		// Wider logo at the top-right, at (462, 770) in a 100 x 42 box. Its right edge at x = 562
		// stays inside the 30-unit border.
		mPDFWriter.addImageKeepRatio(462, HEIGHT - 72, 100, 42,
				bmp);

		// Cursor starts at x = 40, and at y = 842 - 262 = 580, which is 30 units below the bottom
		// edge (y = 610) of the cover illustration box.
		X = 40;
		Y = HEIGHT - 262;

		// Raw PDF "rg" operator that sets the fill colour used for text to a dark grey (10 %
		// intensity). Later raw "rg" calls switch between 0.1, 0.2 and 0.3 to tell titles,
		// subtitles and body apart.
		mPDFWriter.addRawContent("0.1 0.1 0.1 rg\n");
		// Cover title in 24-point type at x = 50, larger than any size the wrapping helpers use,
		// written directly so it is not wrapped.
		mPDFWriter.addText(X + TABx, Y, 24,
				context.getResources().getString(R.string.description_du_profil)
						+ " " + prof.getNomProfil());
		// Moves down (int)(11 * 1.5) = 16 units, so Y goes from 580 to 564 before ecrireProfil
		// adds the metadata lines.
		newY((int) (interligne * 1.5));
	}

	/**
	 * This section is the main one. Create analytical description form the
	 * {@link ProfilView}
	 */
	public void ecrireProfil() throws OutOfMemoryError {
		// Main driver of the report. It writes the cover metadata, optionally the schema and
		// photo, the environment sections picked by the description mode, the general and sampling
		// sections, then one block per horizon. It ends with page numbering and serialization.
		// This line sets body-grey text for the metadata block.
		mPDFWriter.addRawContent("0.3 0.3 0.3 rg\n");
		// Widens line spacing from 11 to 13 for the cover metadata, which is written in 11-point
		// type instead of 9. The subtraction after the block restores the value that every later
		// section relies on.
		interligne += 2;
		// The overload that takes a font size first keeps the default 115-character wrap and the
		// TABx indent.
		ecrireTexte(
				11,
				context.getResources().getString(R.string.auteur)
						+ " : "
						+ mission.getChefMission()
								.toString());
		ecrireTexte(11, context.getResources().getString(R.string.mission)
				+ " : " + mission.getNomMission());

		// The project line is always printed. When there is no project, or its name is blank
		// (compared case-insensitively with ""), only the label and colon appear.
		if (mission.getProjet() != null
				&& !mission.getProjet().getNomProjet().equalsIgnoreCase("")) {
			ecrireTexte(11,
					context.getResources().getString(R.string.projet) + " : "
							+ mission.getProjet().getNomProjet());
		} else {
			ecrireTexte(11, context.getResources().getString(R.string.projet)
					+ " :");
		}

		// The date is formatted as year/month/day with a pattern argument, for example 2021/03/07.
		ecrireTexte(
				11,
				context.getResources().getString(R.string.date)
						+ " : "
						+ profil.getDatePrelev()
								.toString("yyyy/MM/dd"));

		// Coordinates print only when a geolocation is attached, as "latitude / longitude".
		if (profil.getGeoloc() != null) {
			ecrireTexte(
					11,
					context.getResources().getString(R.string.coordonnees)
							+ " : " + profil.getGeoloc().getLatitude() + " / "
							+ profil.getGeoloc().getLongitude());
		}

		ecrireTexte(11, context.getResources().getString(R.string.zone) + " : "
				+ profil.getZone());
		ecrireTexte(11, context.getResources().getString(R.string.localisation) + " : "
				+ profil.getLocalisation());
		ecrireTexte(
				11,
				context.getResources().getString(
						R.string.nature_observation)
						+ " : "
						+ profil.getNatureObservation());
		ecrireTexte(
				11,
				context.getResources().getString(R.string.type_d_observation)
						+ " : "
						+ profil.getElementObserve());
		// Restores the normal 11-unit step that was raised before the metadata lines.
		interligne -= 2;

		Bitmap bitmap;
		// Nature ids 0 and 1 get no images and only a one-and-a-half-line gap. Higher ids draw the
		// horizon schema and the latest photo in the lower part of the cover page, at fixed
		// coordinates that do not depend on Y.
		if (profil.getNatureObservationId() < 2) {
			newY((int) (interligne * 1.5));
		} else {
			bitmap = this.drawSchemaProfil(context);
			// The rendered 390 x 512 schema bitmap is placed at (40, 30) in a 250 x 400 box.
			mPDFWriter.addImage(X, 30, 250, 400, bitmap);
			// The photo goes to the right half, at x = 40 + 595 / 2 - 25 = 40 + 297 - 25 = 312
			// (integer division), y = 45, in a 200 x 377 box. It is skipped when the image file
			// does not exist.
			bitmap = this.reducImgSize1();
			if (bitmap != null) {
				mPDFWriter.addImage(X + WIDTH / 2 - 25, 45, 200, 377, bitmap);
			}
		}

		// COMPLETE writes the three detailed environment parts one after another, on one
		// continuous flow that starts with a page break. SIMPLE writes the short version. Any
		// other value, such as NON, writes no environment section.
		if (profil.getDescriptionEnvironnement() == DescriptionEnvironnement.COMPLETE) {
			this.ecrirePageEnvironnementProfil1();
			this.ecrirePageEnvironnementProfil2();
			this.ecrirePageEnvironnementProfil3();
		} else if (profil.getDescriptionEnvironnement() == DescriptionEnvironnement.SIMPLE) {
			this.ecrirePageEnvironnementProfilSimple();
		}

		// The general section and the profile summary follow. ecrirePageProfil4 decides whether to
		// break the page, and ecrirePageProfil5 continues on the same flow.
		this.ecrirePageProfil4();
		this.ecrirePageProfil5();

		/* page headers */
		for (int i = 1; i < mPDFWriter.getPageCount(); i++) {
			mPDFWriter.setCurrentPage(i);
			mPDFWriter.addText(30, 814, 8, profil.getNomProfil());
		}

		// Each horizon starts on a new page and is written in list order. A null list writes no
		// horizon pages.
		if (profil.getLhorizons() != null) {
			for (int i = 0; i < profil.getLhorizons().size(); i++) {
				this.ecrireHorizons(profil.getLhorizons().get(i));
			}
		}

		// Numbering must come after every page has been created, because each footer shows the
		// final total page count.
		this.numerotation();
		// Serializes the whole document into the string that outputToFile later writes.
		pdfStringResult = mPDFWriter.asString();

		// desallocation:
		mPDFWriter = null;
	}

	/**
	 * Load the last profile image at a reduced resolution, rotated as
	 * recorded
	 * 
	 * @return the bitmap, or null if the file does not exist
	 * @throws OutOfMemoryError
	 *             if file cannot be loaded as a bitmap
	 */
	private Bitmap reducImgSize1() throws OutOfMemoryError {
		// Finds the most recent profile photo and how many quarter turns it must be rotated.
		String filename = profil.getLastImagePath();
		int rot = profil.getLastImageRotation();
		File file = new File(filename);
		Bitmap bitmap = null;
		// A missing file yields null, and the caller then leaves the photo out.
		if (!file.exists()) {
			bitmap = null;
		} else {
			// lower resolution for memory limit
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at one eighth of the width and height, so one sixty-fourth of the pixels.
			// For example, a 4000 x 3000 photo becomes 500 x 375.
			options.inSampleSize = 8;

			bitmap = BitmapFactory.decodeFile(filename, options);

			// rot counts quarter turns clockwise: 1 becomes 90°, 2 becomes 180°, 3 becomes 270°. A
			// value of 0 or less keeps the decoded bitmap as it is.
			if (rot > 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(rot * 90);
				// createBitmap with a matrix returns a new rotated copy, filtered because the last
				// argument is true. For 90° or 270° the width and height swap, for example 500 x
				// 375 becomes 375 x 500.
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);
			}
		}
		return bitmap;

	}

	/**
	 * Renders the horizon schema into an offscreen 390 x 512 bitmap. SchemaHorizons takes its
	 * profile from the static MainActivity.profilCour, so this method swaps in the profile being
	 * printed and puts back the previous one afterwards.
	 */
	private Bitmap drawSchemaProfil(Context ctx) throws OutOfMemoryError {

		Bitmap bitmap = Bitmap.createBitmap(390, 512, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// A new ARGB_8888 bitmap starts fully transparent. Filling it with white gives the image
		// an opaque background in the PDF.
		canvas.drawColor(android.graphics.Color.WHITE);

		// the schema draws the current profile: swap it in temporarily
		ProfilView psav = MainActivity.profilCour;
		MainActivity.profilCour = profil;

		SchemaHorizons schema = new SchemaHorizons(ctx);
		schema.setContentRect(70, 10, 290, 492);
		// Canvas drawing is painted in call order, so whatever drawHorizons paints lies on top of
		// what drawFond painted.
		schema.drawFond(canvas);
		schema.drawHorizons(canvas);

		// Restores the previous current profile, so the rest of the app still sees the profile it
		// had before this export.
		MainActivity.profilCour = psav;

		return bitmap;
	}

	/**
	 * Reduce image size (put h to PDF integration)
	 * 
	 * @param h
	 *            the final image height
	 * @return the bitmap, or null if the file does not exist
	 * @throws OutOfMemoryError
	 *             if file cannot be loaded as a bitmap
	 */
	private Bitmap reducImgSize3(double h) throws OutOfMemoryError {
		// Loads the latest photo at full resolution and scales it to height h while keeping its
		// aspect ratio. It then applies the same quarter-turn rotation as reducImgSize1, and
		// returns null when the file is missing.
		String filename = profil.getLastImagePath();
		int rot = profil.getLastImageRotation();
		File file = new File(filename);
		Bitmap bitmap = null;
		if (!file.exists()) {
			bitmap = null;
		} else {

			// The BitmapDrawable path constructor decodes the whole file, unlike the sub-sampled
			// decoding in reducImgSize1.
			BitmapDrawable d = new BitmapDrawable(context.getResources(),
					file.getAbsolutePath());
			Bitmap b1 = d.getBitmap();

			double w, rap;
			// The scale factor is the target height over the source height. For example, h = 300
			// and a 1200 x 900 image give rap = 1/3 and w = 400, so the result is 400 x 300.
			rap = h / b1.getHeight();
			w = b1.getWidth() * rap;

			bitmap = Bitmap.createScaledBitmap(b1, (int) w, (int) h, true);

			// Rotation is applied after scaling. With a quarter turn, the 400 x 300 result above
			// becomes 300 x 400, so its width equals h.
			if (rot > 0) {
				Matrix matrix = new Matrix();
				matrix.postRotate(rot * 90);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);
			}
		}
		return bitmap;

	}

	/**
	 * First part of the complete environment description. It always starts a new page, then writes
	 * the climate, hydrology and land-use fields. The vegetation strata block is added only when
	 * vegetation was described.
	 */
	private void ecrirePageEnvironnementProfil1() {
		newPage();
		ecrireTitrePage(context.getResources().getString(R.string.environnement_du_profil)
				+ " " + profil.getNomProfil());

		ecrireSousTitre(context.getResources().getString(R.string.antecedents_climatiques));
		ecrireTexte(
				context.getResources().getString(R.string.jours_precedents)
						+ " : " + profil.getClimatJourPrec());
		ecrireTexte(
				context.getResources().getString(R.string.conditions_du_jour)
						+ " : " + profil.getClimatCondJour());

		ecrireSousTitre(context.getResources().getString(R.string.climat_du_profil));
		ecrireTexte(
				context.getResources().getString(R.string.regime_de_temperature_du_sol)
						+ " : "
						+ profil.getRegimeTemperatureSol());

		ecrireSousTitre(context.getResources().getString(R.string.hydrologie));
		ecrireTexte(
				context.getResources().getString(R.string.regime_hydrique)
						+ " : " + profil.getRegimeHydrique());
		// The type and origin of excess water are printed only when excess water is flagged.
		if (profil.isExcesEau()) {
			ecrireTexte(context.getResources().getString(R.string.exces_d_eau) + " : " + profil.getTypeExcesEau());
			ecrireTexte(context.getResources().getString(R.string.origine_de_l_exces_d_eau)
					+ " : " + profil.getOrigineExcesEau());
		}

		ecrireSousTitre(context.getResources().getString(R.string.vegetation));
		ecrireTexte(
				context.getResources().getString(R.string.etage_bioclimatique)
						+ " : " + profil.getEtageBio());
		ecrireTexte(
				context.getResources().getString(R.string.occupation_du_sol)
						+ " : " + profil.getOccupSol());

		ecrireTexte(context.getResources().getString(R.string.sol_cultive) + " : "
				+ Bool2String(profil.isCulture()));
		// ecrireDescAudioTexte writes the labelled line only when the text is non-null and
		// non-empty, so blank free-text descriptions leave no line.
		this.ecrireDescAudioTexte(profil.getDescCulture(),
				context.getResources().getString(R.string.description_culture) + " : ");

		ecrireTexte(context.getResources().getString(R.string.sol_pature) + " : "
				+ Bool2String(profil.isPature()));
		this.ecrireDescAudioTexte(profil.getDescPature(),
				context.getResources().getString(R.string.description_paturage) + " : ");

		ecrireTexte(
				context.getResources().getString(R.string.sol_fauche) + " : "
						+ Bool2String(profil.isFauche()));
		ecrireTexte(context.getResources().getString(R.string.foret) + " : "
				+ Bool2String(profil.isForet()));
		this.ecrireDescAudioTexte(profil.getDescForet(),
				context.getResources().getString(R.string.description_foret) + " : ");

		ecrireTexte(context.getResources().getString(R.string.exploitation_sylvicole_recente)
				+ " : " + Bool2String(profil.isExploitSylvicole()));

		// Each of the five vegetation strata prints its cover percentage followed by its optional
		// composition text. A general vegetation comment closes the block.
		if (profil.isDescVegetation()) {
			ecrireSousTitre(context.getResources().getString(R.string.description_de_la_vegetation));

			ecrireTexte(context.getResources().getString(R.string.taux_recouvrement_strate_arborescente)
					+ " : "
					+ Integer.toString(profil.getPcentRecouvrStrateArbo())
					+ " %");
			this.ecrireDescAudioTexte(profil.getDescCompoStrateArbo(),
					context.getResources().getString(R.string.composition_strate_arborescente)
							+ " : ");

			ecrireTexte(context.getResources().getString(R.string.taux_recouvrement_strate_arbustive)
					+ " : "
					+ Integer.toString(profil.getPcentRecouvrStrateArbust())
					+ " %");
			this.ecrireDescAudioTexte(profil.getDescCompoStrateArbust(),
					context.getResources().getString(R.string.composition_strate_arbustive)
							+ " : ");

			ecrireTexte(context.getResources().getString(R.string.taux_recouvrement_strate_sous_arbus)
					+ " : "
					+ Integer.toString(profil.getPcentRecouvrStrateSousArbust())
					+ " %");
			this.ecrireDescAudioTexte(profil.getDescCompoStrateSousArbust(),
					context.getResources().getString(R.string.composition_strate_sous_arbustive)
							+ " : ");

			ecrireTexte(context.getResources().getString(R.string.taux_recouvrement_strate_herbacee)
					+ " : "
					+ Integer.toString(profil.getPcentRecouvrStrateHerbe())
					+ " %");
			this.ecrireDescAudioTexte(profil.getDescCompoStrateHerbe(),
					context.getResources().getString(R.string.composition_strate_herbacee)
							+ " : ");

			ecrireTexte(context.getResources().getString(R.string.taux_recouvrement_strate_muscinale)
					+ " : "
					+ Integer.toString(profil.getPcentRecouvrStrateMusc())
					+ " %");
			this.ecrireDescAudioTexte(profil.getDescCompoStrateMusc(),
					context.getResources().getString(R.string.composition_strate_muscinale)
							+ " : ");

			this.ecrireDescAudioTexte(profil.getDescCommVegetation(),
					context.getResources().getString(
							R.string.commentaire_general_vegetation)
							+ " : ");
		}
	}

	/**
	 * simple environnent description
	 */
	private void ecrirePageEnvironnementProfilSimple() {
		// With nature id 0 or 1 the cover has no images, so the simple environment continues right
		// below the cover text. Higher ids need a new page because the images fill the lower part
		// of the cover.
		if (profil.getNatureObservationId() > 1)
			newPage();

		ecrireTitrePage(context.getResources().getString(R.string.environnement_du_profil)
				+ " " + profil.getNomProfil());

		ecrireSousTitre(context.getResources().getString(R.string.vegetation));

		this.ecrireDescAudioTexte(profil.getDescCommVegetation(), context
				.getResources()
				.getString(R.string.description_complementaire_vegetation_simple)
				+ " : ");

		ecrireSousTitre(context.getResources().getString(R.string.materiaux_parentaux));

		this.ecrireDescAudioTexte(profil.getDescCommSuppPm(), context
				.getResources()
				.getString(R.string.description_complementaire_pm_simple)
				+ " : ");

		ecrireSousTitre(context.getResources().getString(R.string.geomorphologie));

		this.ecrireDescAudioTexte(profil.getDescCommSuppMorpho(), context
				.getResources()
				.getString(R.string.complement_description_morphologique_simple)
				+ " : ");

		ecrireSousTitre(context.getResources().getString(R.string.activites_humaines));

		ecrireTexte(
				context.getResources().getString(
						R.string.activites_humaines_fortement_impactantes_sur_le_sol)
						+ " : " + Bool2String(profil.isActiviteHumaineImpactante()));

		this.ecrireDescAudioTexte(
				profil.getDescCompActiviteHumaine(),
				context.getResources().getString(R.string.complement_activites_humaines_simple)
						+ " : ");
	}

	/**
	 * complete environnent description 2
	 */
	private void ecrirePageEnvironnementProfil2() {
		// Second part of the complete description. It opens no page of its own and continues on
		// the page where part 1 ended.
		ecrireSousTitre(context.getResources().getString(R.string.materiaux_parentaux));

		// Any organisation value other than BI or POLY prints the "monolithique" text.
		String organisation = context.getResources().getString(R.string.monolithique);

		switch (profil.getOrganisation()) {
			case BI :
				organisation = context.getResources().getString(R.string.bilithique);
				break;
			case POLY :
				organisation = context.getResources().getString(R.string.polylithique);
				break;
			default :
				break;
		}

		ecrireTexte(
				context.getResources().getString(R.string.organisation_du_profil) + " : "
						+ organisation);

		ecrireTexte(
				context.getResources().getString(R.string.classe_des_materiaux) + " : "
						+ profil.getClasseMat());
		ecrireTexte(
				context.getResources().getString(R.string.sous_classe_materiaux) + " : "
						+ profil.getSousClasseMat());
		ecrireTexte(
				context.getResources().getString(R.string.roche_dominante) + " : "
						+ profil.getRocheDominante());
		ecrireTexte(
				context.getResources().getString(R.string.nature_de_la_couche) + " : "
						+ profil.getNatCouche());
		ecrireTexte(
				context.getResources().getString(R.string.age_estime_de_la_mise_en_place_du_sol)
						+ " : " + profil.getAgeSol());
		this.ecrireDescAudioTexte(
				profil.getDescCommSuppPm(),
				context.getResources().getString(R.string.description_complementaire_pm)
						+ " : ");
		// A second switch on the same value adds a dedicated subtitle for BI (depth of the second
		// material, in cm, plus a description) or for POLY (a description only). Other values add
		// nothing.
		switch (profil.getOrganisation()) {
			case BI :
				ecrireSousTitre(context.getResources().getString(R.string.profil_bilithique));
				ecrireTexte(context.getResources().getString(R.string.prof_apparition_2eme_materiau_cm)
						+ " : " + Float.toString(profil.getProfBilitique())
						+ " cm");
				this.ecrireDescAudioTexte(profil.getDescBilithique(),
						context.getResources().getString(R.string.description_materiaux_ii)
								+ " : ");
				break;
			case POLY :
				ecrireSousTitre(context.getResources().getString(R.string.profil_polylithique));
				this.ecrireDescAudioTexte(profil.getDescPolylithique(),
						context.getResources().getString(R.string.description_materiaux)
								+ " : ");
				break;
			default :// nothing to add
				break;

		}

	}

	/**
	 * complete environnent desctription 3
	 */
	private void ecrirePageEnvironnementProfil3() {

		// Third part of the complete description, written on the same flow after part 2.
		ecrireSousTitre(context.getResources().getString(R.string.geomorphologie));
		ecrireTexte(
				context.getResources().getString(R.string.pente) + " : "
						+ Integer.toString(profil.getPcentPente()) + " %");
		// Slope orientation and hillslope position are printed only for a slope above 0 %. A 0 %
		// slope prints just the percentage line.
		if (profil.getPcentPente() > 0) {
			ecrireTexte(
					context.getResources().getString(R.string.orientation_de_la_pente)
							+ " : " + profil.getOrientationPente());
			ecrireTexte(context.getResources().getString(R.string.situation_versant) + " : "
					+ profil.getSituationVersant());
		}
		ecrireTexte(
				context.getResources().getString(R.string.forme_morphologique) + " : "
						+ profil.getFormeMorpho());
		ecrireTexte(
				context.getResources().getString(R.string.situations_particuli_res) + " : "
						+ profil.getSituationMorphoParticuliere());
		this.ecrireDescAudioTexte(profil.getDescCommSuppMorpho(), context
				.getResources()
				.getString(R.string.complement_description_morphologique)
				+ " : ");

		ecrireSousTitre(context.getResources().getString(R.string.activites_humaines));
		ecrireTexte(
				context.getResources().getString(
						R.string.activites_humaines_fortement_impactantes_sur_le_sol)
						+ " : " + Bool2String(profil.isActiviteHumaineImpactante()));
		// Impact details and the complementary text appear only when impacting human activity is
		// flagged.
		if (profil.isActiviteHumaineImpactante()) {
			ecrireTexte(context.getResources().getString(R.string.types_d_impacts) + " : "
					+ profil.getTypeImpactHumain());

			// Each id in the array triggers its own block, in array order. Only ids 3, 16, 20, 22
			// and 13 print anything. For example {3, 20} prints the five contamination lines, then
			// the topographic impact line, while any other id is passed over. An id listed twice
			// prints its block twice.
			int[] impacts = profil.getTypeImpactHumainId();

			for (int i = 0; i < impacts.length; i++) {
				switch (impacts[i]) {
					case 3 : // contamination
						this.ecrireDescAudioTexte(profil.getDescContamination(),
								context.getResources().getString(
										R.string.nature_de_la_contamination)
										+ " : ");
						ecrireTexte(
								context.getResources().getString(
										R.string.origine_de_la_contamination)
										+ " : "
										+ profil.getContaminationOrigine());
						ecrireTexte(
								context.getResources().getString(
										R.string.surface_contaminee)
										+ " : "
										+ profil.getContaminationSurface());
						ecrireTexte(
								context.getResources().getString(
										R.string.consequences_de_la_contamination)
										+ " : "
										+ profil.getContaminationConsequence());
						ecrireTexte(
								context.getResources().getString(
										R.string.detection_de_la_contamination)
										+ " : "
										+ profil.getContaminationDetection());
						break;
					case 16 :
						ecrireTexte(
								context.getResources().getString(R.string.impacts_physiques)
										+ " : "
										+ profil.getImpactPhysique());
						break;
					case 20 :
						ecrireTexte(
								context.getResources().getString(R.string.impacts_topographiques)
										+ " : "
										+ profil.getImpactTopo());
						break;
					case 22 :
						ecrireTexte(
								context.getResources().getString(R.string.impacts_sur_la_vegetation)
										+ " : "
										+ profil.getImpactVegetation());
						break;
					case 13 :
						ecrireTexte(
								context.getResources().getString(R.string.amenagements_agricoles)
										+ " : "
										+ profil.getImpactAmenagement());
						break;
					default :
						break;
				}
			}

			this.ecrireDescAudioTexte(
					profil.getDescCompActiviteHumaine(),
					context.getResources().getString(R.string.complement_activites_humaines)
							+ " : ");
		}
	}

	private void ecrirePageProfil4() {
		// Without an environment section and with no images on the cover (natures 0 and 1), the
		// general section continues right after the cover text. Otherwise it starts on a fresh page.
		if (profil.getDescriptionEnvironnement() == DescriptionEnvironnement.NON
				&& profil.getNatureObservationId() < 2) {
			// 16 units of spacing instead of a page break, for the case described above.
			newY((int) (interligne * 1.5));
		} else {
			newPage();
		}

		ecrireTitrePage(context.getResources().getString(R.string.generalites_sur_profil)
				+ " " + profil.getNomProfil());

		ecrireSousTitre(context.getResources().getString(R.string.surface_du_sol));
		ecrireTexte(context.getResources().getString(R.string.pourcentage_d_elements_grossiers_surface)
				+ " : "
				+ Integer.toString(profil.getPcentEGSurface()) + " %");
		ecrireTexte(context.getResources().getString(R.string.pourcentage_de_sol_nu_en_surface) + " : "
				+ Integer.toString(profil.getPcentSolNuSurface()) + " %");
		ecrireTexte(context.getResources().getString(R.string.erosion) + " : "
				+ profil.getErosion());
		// The erosion intensity line is left out when the erosion value equals, ignoring case,
		// entry 0 of the shared erosion list.
		if (!profil.getErosion().equalsIgnoreCase(
				MainActivity.lProfil4SurfaceSolErosion.getErosionNom(0))) {
			ecrireTexte(context.getResources().getString(R.string.intensite_erosion)
					+ " : " + profil.getIntensiteErosion());
		}
		ecrireTexte(context.getResources().getString(R.string.source_potentielle_de_sediments) + " : "
				+ Bool2String(profil.isSourceSediment()));
		this.ecrireDescAudioTexte(profil.getDescComplementSurface(),
				context.getResources().getString(R.string.complement_descriptions_surface) + " : ");
		ecrireTexte(context.getResources().getString(R.string.type_d_humus) + " : "
				+ profil.getTypeHumus());
		// Humus layer depths, description and sampling details are written only when the humus
		// type is marked as determined.
		if (profil.isTypeHumusDetermine()) {
			ecrireTexte(context.getResources().getString(R.string.profondeur_ol_cm) + " : "
					+ Float.toString(profil.getProfOL()) + " cm");
			ecrireTexte(context.getResources().getString(R.string.profondeur_of_cm) + " : "
					+ Float.toString(profil.getProfOf()) + " cm");
			ecrireTexte(context.getResources().getString(R.string.profondeur_oh_cm) + " : "
					+ Float.toString(profil.getProfOh()) + " cm");
			this.ecrireDescAudioTexte(profil.getDescHumus(),
					context.getResources().getString(R.string.description_humus) + " : ");
			ecrireTexte(context.getResources().getString(R.string.echantillonnage_humus)
					+ " : " + Bool2String(profil.isEchantillonnageHumus()));
			if (profil.isEchantillonnageHumus()) {
				ecrireTexte(
						context.getResources().getString(R.string.type_d_echantillons_d_humus)
								+ " : "
								+ profil.getTypeEchantillonHumus());

				// The name list is split on '.', and each piece is trimmed and written on its own
				// line with a 15-unit indent. For example "H1. H2" gives two lines, "H1" and "H2".
				// An empty string still gives one line with an empty name, because split returns a
				// single empty element.
				String[] noms = profil.getlNomsEchHumusAsString(false, "")
						.split("\\.");
				for (int n = 0; n < noms.length; n++) {
					ecrireTexte(
							context.getResources().getString(
									R.string.echantillon_humus_preleve)
									+ " : "
									+ noms[n].trim(),
							15);
				}
			}
		}

	}

	private void ecrirePageProfil5() {
		// Total depth and horizon count appear only for nature ids above 1.
		if (profil.getNatureObservationId() > 1) {
			ecrireSousTitre(context.getResources().getString(R.string.generalites_sur_le_profil));
			ecrireTexte(
					context.getResources().getString(
							R.string.profondeur_totale_decrite_cm_depuis_surface_humus_compris)
							+ " : "
							+ Float.toString(profil.getProfondeur())
							+ " cm");
			ecrireTexte(
					context.getResources().getString(
							R.string.nombre_d_horizons)
							+ " : "
							+ Integer.toString(profil.getNbHorizons()));
		}

		// Id 3 or more adds the reason the description stopped, and id 4 also adds horizon
		// differentiation.
		if (profil.getNatureObservationId() >= 3) {
			ecrireTexte(
					context.getResources().getString(
							R.string.cause_d_arret_de_la_description)
							+ " : "
							+ profil.getCauseArret());
			if (profil.getNatureObservationId() == 4)
				ecrireTexte(
						context.getResources().getString(
								R.string.differenciation_des_horizons)
								+ " : "
								+ profil.getDifferenciationHoriz());
		}

		// The two classification references and their full-name texts print only when the profile
		// is classified.
		if (profil.isClassificationProfil()) {
			ecrireTexte(
					context.getResources().getString(
							R.string.reference_sol_referentiel_pedologique_2008)
							+ " : "
							+ profil.getRefSol2008());
			this.ecrireDescAudioTexte(
					profil.getDescRefSol2008(),
					context.getResources().getString(
							R.string.type_de_sol_nom_complet_referentiel_pedologique)
							+ " : ");
			ecrireTexte(
					context.getResources().getString(
							R.string.groupe_de_reference_de_sol_world_reference_bases_2014)
							+ " : " + profil.getRefSol2014());
			this.ecrireDescAudioTexte(
					profil.getDescRefSol2014(),
					context.getResources().getString(
							R.string.type_de_sol_nom_complet_world_reference_base)
							+ " : ");
		}

		ecrireSousTitre(context.getResources().getString(
				R.string.echantillonnage));
		ecrireTexte(
				context.getResources().getString(
						R.string.prelevement_d_echantillons)
						+ " : "
						+ Bool2String(profil.isPrelevEchantillons()));
		if (profil.isPrelevEchantillons()) {
			ecrireTexte(
					context.getResources().getString(
							R.string.nature_de_l_echantillonnage)
							+ " : "
							+ profil.getNatEchantillonnage());
			// Rebuilds the id array from the current sampling text before reading it, so the loop
			// below matches the text printed just above.
			profil.setNatEchantillonnageId(profil.getNatEchantillonnage());

			// Each id in the array adds its block, in array order. Id 2 prints the step, the start
			// and end depths and the sample names from getlNomsEchSystematiqueAsString. Id 3
			// prints the depth, the surface sample type and names from getlNomsEchSurfaceAsString.
			// Other ids print nothing.
			int[] natures = profil.getNatEchantillonnageId();
			for (int i = 0; i < natures.length; i++) {
				switch (natures[i]) {
					case 2 :

						ecrireTexte(
								context.getResources().getString(
										R.string.pas_d_echantillonage_cm)
										+ " : "
										+ Float.toString(profil
												.getEchantillonnageSystematiquePas()));
						ecrireTexte(
								context.getResources()
										.getString(
												R.string.prof_debut_echantillonnage_cm)
										+ " : "
										+ Float.toString(profil
												.getEchantillonnageSystematiqueProfondeurDebut())
										+ " cm");
						ecrireTexte(context
								.getResources()
								.getString(
										R.string.prof_fin_echantillonnage_cm)
								+ " : "
								+ Float.toString(profil
										.getEchantillonnageSystematiqueProfondeurFin())
								+ " cm");
						// Same split, trim and 15-unit indent as for the humus sample names,
						// applied to the list from getlNomsEchSystematiqueAsString.
						String[] noms = profil
								.getlNomsEchSystematiqueAsString(false, "")
								.split("\\.");
						for (int n = 0; n < noms.length; n++) {
							ecrireTexte(
									context.getResources().getString(
											R.string.echantillon_preleve)
											+ " : "
											+ noms[n].trim(),
									15);
						}

						break;
					case 3 :

						ecrireTexte(
								context.getResources().getString(
										R.string.profondeur_echantillonnee_cm)
										+ " : "
										+ Float.toString(profil
												.getEchantillonnageSurfaceProfondeur())
										+ " cm");
						ecrireTexte(
								context.getResources().getString(
										R.string.type_echantillon_surface)
										+ " : "
										+ profil.getEchantillonnageSurfaceType());
						// The composite count, pooling flag and area in m² are left out when the
						// surface sample type equals, ignoring case, entry 0 of the shared type
						// list.
						if (!profil
								.getEchantillonnageSurfaceType()
								.equalsIgnoreCase(
										MainActivity.lProfil5TypeEchantillonnageSurface
												.getTypeEchantillonnageSurfaceNom(0))) {
							ecrireTexte(
									context.getResources().getString(
											R.string.nombre_d_echantillons)
											+ " : "
											+ Integer.toString(profil
													.getEchantillonnageSurfaceNBComposites()));
							ecrireTexte(
									context.getResources().getString(
											R.string.prelevement_pool)
											+ " : "
											+ Bool2String(profil
													.isEchantillonnageSurfacePoolComposites()));
							ecrireTexte(
									context.getResources().getString(
											R.string.surface_m2)
											+ " : "
											+ Float.toString(profil
													.getEchantillonnageSurfaceM2Composites())
											+ " m²");
						}
						// Reuses the array declared in the id 2 case, since both cases are in the
						// same switch block.
						noms = profil.getlNomsEchSurfaceAsString(false, "")
								.split("\\.");
						for (int n = 0; n < noms.length; n++) {
							ecrireTexte(
									context.getResources().getString(
											R.string.echantillon_preleve)
											+ " : "
											+ noms[n].trim(),
									15);
						}
						break;

					default :
						break;

				}
			}
			ecrireTexte(
					context.getResources().getString(
							R.string.outils_d_echantillonnage)
							+ " : "
							+ profil.getOutilEchantillonnage());
			this.ecrireDescAudioTexte(
					profil.getDescCompEchantillonnage(),
					context.getResources().getString(
							R.string.description_complementaire_de_l_echantillonnage)
							+ " : ");
		}
		ecrireTexte(
				context.getResources().getString(R.string.prelevement_roche_mere)
						+ " : "
						+ Bool2String(profil.isPrelevRocheMere()));
		// The sample code line appears only when parent rock was sampled.
		if (profil.isPrelevRocheMere()) {
			ecrireTexte(
					context.getResources().getString(R.string.code_de_l_echantillon_rm)
							+ " : "
							+ profil.getCodeEchantillonRocheMere());
		}
		ecrireSousTitre(context.getResources().getString(
				R.string.complements_profil));
		this.ecrireDescAudioTexte(
				profil.getDescCompProfil(),
				context.getResources().getString(R.string.description_complementaire_profil)
						+ " : ");
	}

	/**
	 * Writes one horizon starting on a new page, then stamps its name as the header of every page
	 * it used.
	 */
	private void ecrireHorizons(HorizonView horiz) {
		newPage();
		// Zero-based index of the page this horizon starts on. For example, if the writer holds 5
		// pages after newPage, p1 is 4. If the horizon then spills onto a sixth page, the loop
		// below stamps pages 4 and 5.
		int p1 = mPDFWriter.getPageCount() - 1;

		ecrireTitrePage(context.getResources().getString(R.string.description_horizon)
				+ " "
				+ horiz.getNomHorizon());

		// The nature id decides how much detail appears. Each sub-method checks for "3 or more" or
		// "exactly 4" to add fields, and the structure section is written only from 3 upward.
		int natobs = profil.getNatureObservationId();

		this.ecrireHorizon1(horiz, natobs);
		if (natobs >= 3)
			this.ecrireHorizon2(horiz);
		this.ecrireHorizon3(horiz, natobs);
		this.ecrireHorizon4(horiz, natobs);
		this.ecrireHorizon5(horiz, natobs);
		this.ecrireHorizon6(horiz, natobs);

		/* page headers */

		int p2 = mPDFWriter.getPageCount();
		// Headers are added after the content, so pages created by overflow in the middle of the
		// horizon also get the name. Each setCurrentPage call moves the writer's target page back
		// to an earlier page.
		for (int i = p1; i < p2; i++) {
			mPDFWriter.setCurrentPage(i);
			mPDFWriter.addText(30, 814, 8, horiz.getNomHorizon());
		}

	}

	private void ecrireHorizon1(HorizonView horiz, int natobs) {
		ecrireSousTitre(context.getResources().getString(R.string.limites));
		ecrireTexte(
				context.getResources().getString(
						R.string.prof_apparition_surface_cm)
						+ " : " + Float.toString(horiz.getzTop()) + " cm");
		ecrireTexte(
				context.getResources().getString(
						R.string.prof_disparition_surface_cm)
						+ " : "
						+ Float.toString(horiz.getzBottom()) + " cm");
		ecrireTexte(context.getResources().getString(R.string.limite_horizon_inf)
				+ " : " + horiz.getLimiteHorizInf());
		// Id 3 or more adds regularity and the supplementary limit text between them, and id 4
		// adds the relation to the horizon below.
		if (natobs >= 3) {
			ecrireTexte(context.getResources().getString(R.string.regularite_limite_horizon_inf) + " : "
					+ horiz.getRegulLimiteHorizInf());
			if (natobs == 4) {
				ecrireTexte(context.getResources().getString(R.string.relation_avec_horizon_inf) + " : "
						+ horiz.getRelationLimiteHorizInf());
			}
			ecrireTexte(context.getResources().getString(R.string.complement_limites_supplementaires) + " : "
					+ horiz.getComplementLimitesComplexes());
		}
		ecrireSousTitre(context.getResources().getString(R.string.couleur));
		ecrireTexte(context.getResources().getString(R.string.couleur_remarques) + " : " + horiz.getCouleur());
		// The Munsell hue, value and chroma lines appear only when a Munsell description was
		// recorded.
		if (horiz.isDescMunsell()) {
			ecrireTexte(context.getResources().getString(R.string.couleur_matrice_hue) + " : "
					+ horiz.getCoulMatHue());
			ecrireTexte(context.getResources().getString(R.string.couleur_matrice_value) + " : "
					+ horiz.getCoulMatValue());
			ecrireTexte(context.getResources().getString(R.string.couleur_matrice_chrome) + " : "
					+ horiz.getCoulMatChrome());
		}

		ecrireSousTitre(context.getResources().getString(R.string.texture));
		ecrireTexte(context.getResources().getString(R.string.texture) + " : " + horiz.getTexture());
		// The sand-size line is added when the lower-cased texture text contains "sabl" or "sand".
		// For example "Limon sableux" matches through "sabl".
		if (horiz.getTexture().toLowerCase().contains("sabl")
				|| horiz.getTexture().toLowerCase().contains("sand")) {
			ecrireTexte(context.getResources().getString(R.string.taille_des_sables) + " : "
					+ horiz.getTailleSable());
		}

		this.ecrireDescAudioTexte(horiz.getComplementDescTexture(),
				context.getResources().getString(R.string.complement_descriptions_texture) + " : ");
	}

	private void ecrireHorizon2(HorizonView horiz) {
		ecrireSousTitre(context.getResources().getString(R.string.structure));
		ecrireTexte(context.getResources().getString(R.string.type_structure_principale) + " : "
				+ horiz.getTypeStructPrinc());
		// Size and sharpness of the main structure are left out when its type equals, ignoring
		// case, entry 0 of the shared structure-type list.
		if (!horiz.getTypeStructPrinc().equalsIgnoreCase(
				MainActivity.lHorizon2TypeStructPrinc.getTypeStructPrincNom(0))) {
			ecrireTexte(context.getResources().getString(R.string.taille_structure_principale_cm) + " : "
					+ Float.toString(horiz.getTailleStructPrinc()) + " cm");
			ecrireTexte(context.getResources().getString(R.string.nettete_structure_principale) + " : "
					+ horiz.getNetteteStructPrinc());
		}
		ecrireTexte(context.getResources().getString(R.string.structure_secondaire) + " : "
				+ Bool2String(horiz.isStruct2ndaire()));
		if (horiz.isStruct2ndaire()) {
			ecrireTexte(context.getResources().getString(R.string.nature_structure_secondaire) + " : "
					+ horiz.getNatureStruct2ndaire());
			ecrireTexte(context.getResources().getString(R.string.type_structure_secondaire) + " : "
					+ horiz.getTypeStruct2ndaire());
			ecrireTexte(context.getResources().getString(R.string.taille_structure_secondaire_cm) + " : "
					+ Float.toString(horiz.getTailleStruct2ndaire()) + " cm");
			ecrireTexte(context.getResources().getString(R.string.nettete_structure_secondaire) + " : "
					+ horiz.getNetteteStruct2ndaire());
		}
	}

	private void ecrireHorizon3(HorizonView horiz, int natobs) {
		ecrireSousTitre(context.getResources().getString(R.string.proprietes_physiques));
		ecrireTexte(
				context.getResources().getString(R.string.humidite) + " : "
						+ horiz.getHumidite());

		// For id 4, the humidity value picks which consistency property to print. Entries 0 or 1
		// print fragility, 2 or 3 friability, 4 adhesiveness, 5 plasticity. Any other value prints
		// none of them.
		if (natobs == 4) {
			ecrireTexte(context.getResources().getString(R.string.pores) + " : " + horiz.getPores());
			if (horiz.getHumidite().equalsIgnoreCase(
					MainActivity.lHorizon3Humidite.getHumiditeNom(0))
					|| horiz.getHumidite().equalsIgnoreCase(
							MainActivity.lHorizon3Humidite.getHumiditeNom(1))) {
				ecrireTexte(
						context.getResources().getString(R.string.fragilite) + " : "
								+ horiz.getFragilite());
			} else {
				if (horiz.getHumidite().equalsIgnoreCase(
						MainActivity.lHorizon3Humidite.getHumiditeNom(2))
						|| horiz.getHumidite().equalsIgnoreCase(
								MainActivity.lHorizon3Humidite
										.getHumiditeNom(3))) {
					ecrireTexte(
							context.getResources().getString(R.string.friabilite) + " : "
									+ horiz.getFriabilite());
				} else {
					if (horiz.getHumidite().equalsIgnoreCase(
							MainActivity.lHorizon3Humidite.getHumiditeNom(4))) {
						ecrireTexte(
								context.getResources().getString(R.string.adhesivite) + " : "
										+ horiz.getAdhesivite());
					} else {
						if (horiz.getHumidite().equalsIgnoreCase(
								MainActivity.lHorizon3Humidite.getHumiditeNom(5))) {
							ecrireTexte(
									context.getResources().getString(R.string.plasticite) + " : "
											+ horiz.getPlasticite());
						}
					}
				}
			}
			ecrireTexte(context.getResources().getString(R.string.compacite) + " : "
					+ horiz.getCompacite());
			ecrireTexte(
					context.getResources().getString(
							R.string.humidit_sonde_volumetrique)
							+ " : "
							+ Float.toString(horiz.getHumiditeSondeterrain())
							+ " %");
		}
		ecrireSousTitre(context.getResources().getString(R.string.proprietes_chimiques));

		ecrireTexte(
				context.getResources().getString(R.string.intensite_effervescence_hcl)
				+ " : " + horiz.getEffervescenceHCL());
		if (natobs == 4) {
			// The location and carbonate-zone nature appear only when effervescence differs from
			// entry 0 of its shared list.
			if (!horiz.getEffervescenceHCL().equalsIgnoreCase(
					MainActivity.lHorizon3EffervescenceHCL.getEffervescenceHCLNom(0))) {
				ecrireTexte(context.getResources().getString(R.string.localisation_effervescence_hcl) + " : "
						+ horiz.getLocEffervescenceHCL());
				ecrireTexte(context.getResources().getString(R.string.nature_des_zones_carbonatees) + " : "
						+ horiz.getNatureZonesCarbonatees());
			}
			this.ecrireDescAudioTexte(horiz.getComplementPropChimiques(),
					context.getResources().getString(R.string.commentaire_additionnel_gypse_sel) + " : ");
			ecrireTexte(context.getResources().getString(R.string.sels_solubles) + " : " + horiz.getSelsSolubles());
		}
		ecrireTexte(context.getResources().getString(R.string.odeur_du_sol) + " : " + horiz.getOdeurSol());

		if (natobs == 4) {
			String ph = "";
			// A pH of 0 or less is treated as not measured and leaves the value blank, so the line
			// reads "label : ". Electrical conductivity below follows the same rule.
			if (horiz.getpHterrain() > 0) {
				ph = Float.toString(horiz.getpHterrain());
			}
			ecrireTexte(context.getResources().getString(R.string.ph_terrain) + " : " + ph);
			String s = "";
			if (horiz.getCondElec() > 0) {
				s = Float.toString(horiz.getCondElec());
			}
			ecrireTexte(context.getResources().getString(R.string.conductivite_electrique_terrain) + " : " + s);
		}
	}

	private void ecrireHorizon4(HorizonView horiz, int natobs) {
		// The roots section exists only from id 3. Its details need an abundance other than entry
		// 0, and location, sanitary state and complement are added only for id 4.
		if (natobs >= 3) {
			ecrireSousTitre(context.getResources().getString(R.string.description_des_racines));
			ecrireTexte(context.getResources().getString(R.string.abondance_des_racines) + " : "
					+ horiz.getAbondanceRacines());
			if (!horiz.getAbondanceRacines().equalsIgnoreCase(
					MainActivity.lHorizon4AbondanceRacines.getAbondanceRacinesNom(0))) {
				ecrireTexte(context.getResources().getString(R.string.taille_des_racines) + " : "
						+ horiz.getTailleRacines());
				if (natobs == 4) {
					ecrireTexte(context.getResources().getString(R.string.localisation_des_racines) + " : "
							+ horiz.getLocRacines());
				}
				ecrireTexte(context.getResources().getString(R.string.orientation_des_racines) + " : "
						+ horiz.getOrientRacines());

				if (natobs == 4) {
					ecrireTexte(context.getResources().getString(R.string.etat_sanitaire_des_racines) + " : "
							+ horiz.getEtatRacines());
					this.ecrireDescAudioTexte(horiz.getComplementDescRacines(),
							context.getResources().getString(R.string.complement_descriptions_racines) + " : ");
				}
			}
		}
		ecrireSousTitre(context.getResources().getString(R.string.description_des_elements_grossiers));
		ecrireTexte(context.getResources().getString(R.string.abondance_des_eg) + " : "
				+ Float.toString(horiz.getAbondanceEG()));
		// The nature, size and, for id 4, effervescence and shape of coarse elements print only
		// when their abundance is greater than 0.
		if (horiz.getAbondanceEG() > 0) {
			this.ecrireDescAudioTexte(horiz.getNatureEG(),
					context.getResources().getString(R.string.nature_des_eg) + " : ");
			ecrireTexte(context.getResources().getString(R.string.taille_des_eg) + " : " + horiz.getTailleEG());
			if (natobs == 4) {
				ecrireTexte(context.getResources().getString(R.string.effervescence_des_eg) + " : "
						+ horiz.getEffervescenceEG());
				ecrireTexte(context.getResources().getString(R.string.forme_des_eg) + " : " + horiz.getFormeEG());
				this.ecrireDescAudioTexte(horiz.getComplementDescEG(),
						context.getResources().getString(R.string.complement_descriptions_eg) + " : ");
			}
		}
	}

	private void ecrireHorizon5(HorizonView horiz, int natobs) {
		ecrireSousTitre(context.getResources().getString(R.string.taches));
		ecrireTexte(context.getResources().getString(R.string.abondance_des_taches) + " : "
				+ horiz.getAbondanceTaches());
		// The spot details appear only when abundance differs from entry 0 of its shared list.
		// Colour and distribution are added only for id 4.
		if (!horiz.getAbondanceTaches().equalsIgnoreCase(
				MainActivity.lHorizon5AbondanceTaches.getAbondanceTachesNom(0))) {
			ecrireTexte(context.getResources().getString(R.string.nature_des_taches)
					+ " : " + horiz.getNatureTaches());
			ecrireTexte(context.getResources().getString(R.string.dimension_des_taches) + " : "
					+ horiz.getDimensionTaches());

			if (natobs == 4) {
				this.ecrireDescAudioTexte(horiz.getCouleurTaches(),
						context.getResources().getString(R.string.couleur_des_taches) + " : ");
				ecrireTexte(context.getResources()
						.getString(R.string.distribution_des_taches) + " : "
						+ horiz.getDistributionTaches());
			}

			this.ecrireDescAudioTexte(horiz.getComplementDescTaches(),
					context.getResources().getString(R.string.complement_desc_taches) + " : ");
		}

		ecrireSousTitre(context.getResources().getString(R.string.faces_revetements));
		// The faces and coatings subtitle is always written, but its lines need id 3 or more. The
		// three coating lines appear only when the face aspect equals entry 2 of its shared list.
		if (natobs >= 3) {
			ecrireTexte(context.getResources().getString(R.string.aspect_des_faces) + " : "
					+ horiz.getAspectFaces());
			if (horiz.getAspectFaces().equalsIgnoreCase(
					MainActivity.lHorizon5AspectFaces.getAspectFacesNom(2))) {
				ecrireTexte(context.getResources().getString(R.string.nature_des_revetements)
						+ " : "
						+ horiz.getNatureRevet());
				ecrireTexte(context.getResources().getString(R.string.localisation_des_revetements) + " : "
						+ horiz.getLocRevet());
				ecrireTexte(context.getResources().getString(R.string.couleur_des_revetements_munsell) + " : "
						+ horiz.getCouleurRevet());
			}
			ecrireTexte(context.getResources().getString(R.string.complement_supplementaire_Revetements) + " : "
					+ horiz.getComplementRevetements());
		}

		// For id 3 the cementation nature is printed on its own. For id 4 it is printed only when
		// the cementation degree differs from entry 0, after the degree line.
		if (natobs == 3) {
			ecrireTexte(context.getResources().getString(R.string.nature_de_la_cimentation_compaction)
					+ " : " + horiz.getNatureCimentation());
		}

		if (natobs == 4) {
			this.ecrireDescAudioTexte(horiz.getNodulesConcretions(),
					context.getResources().getString(R.string.nodules_et_concretions) + " : ");
			ecrireTexte(context.getResources()
					.getString(R.string.degre_de_cimentation_compaction)
					+ " : " + horiz.getDegreCimentation());
			if (!horiz.getDegreCimentation().equalsIgnoreCase(
					MainActivity.lHorizon5DegreCimentation.getDegreCimentationNom(0))) {
				ecrireTexte(context.getResources().getString(R.string.nature_de_la_cimentation_compaction) + " : "
						+ horiz.getNatureCimentation());
			}
			ecrireTexte(context.getResources().getString(R.string.fentes)
					+ " : " + Bool2String(horiz.isFentes()));

			if (horiz.isFentes()) {
				this.ecrireDescAudioTexte(horiz.getComplementFentes(),
						context.getResources().getString(R.string.complement_supplementaire_fentes) + " : ");
			}
		}

		if (natobs >= 3) {
			ecrireSousTitre(context.getResources().getString(R.string.activites_biologiques));
			ecrireTexte(context.getResources().getString(R.string.abondance_activites_biologiques) + " : "
					+ horiz.getAbondanceActivitesBio());
			if (!horiz.getAbondanceActivitesBio().equalsIgnoreCase(
					MainActivity.lHorizon5AbondanceActivitesBio.getAbondanceActivitesBioNom(0))) {
				ecrireTexte(context.getResources().getString(R.string.nature_traces_activites_biologiques) + " : "
						+ horiz.getNatureTracesActivitesBio());
				// The earthworm gallery line needs the trace nature to equal entry 1 of its shared
				// list, and is checked only once abundance is not entry 0.
				if (horiz
						.getNatureTracesActivitesBio()
						.equalsIgnoreCase(
								MainActivity.lHorizon5NatureTracesActivitesBio
										.getNatureTracesActivitesBioNom(1))) {
					ecrireTexte(context.getResources().getString(R.string.galeries_de_vers_de_terre) + " : "
							+ horiz.getGaleriesVers());
				}
			}
			ecrireTexte(context
					.getResources()
					.getString(
							R.string.complement_supplementaire_ActivitesBio)
					+ " : "
					+ horiz.getComplementActivitesBio());
		}

		ecrireSousTitre(context.getResources().getString(R.string.matieres_organiques));
		ecrireTexte(context.getResources().getString(R.string.abondance_matieres_organiques) + " : "
				+ horiz.getAbondanceMatOrga());

		if (natobs >= 3) {
			// The histic-horizon question appears only when organic matter abundance equals entry
			// 6 or 7 of its shared list. Its three detail lines follow only when the answer is
			// yes.
			if (horiz.getAbondanceMatOrga().equalsIgnoreCase(
					MainActivity.lHorizon5AbondanceMatOrga.getAbondanceMatOrgaNom(6))
					|| horiz.getAbondanceMatOrga().equalsIgnoreCase(
							MainActivity.lHorizon5AbondanceMatOrga.getAbondanceMatOrgaNom(7))) {
				ecrireTexte(context.getResources()
						.getString(R.string.horizon_histique) + " : "
						+ Bool2String(horiz.isHorizonHistique()));
				if (horiz.isHorizonHistique()) {
					ecrireTexte(context.getResources().getString(R.string.degre_decomposition_humidification) + " : "
							+ horiz.getDegreDecompoHumification());
					ecrireTexte(context.getResources().getString(R.string.indice_de_von_post) + " : "
							+ horiz.getIndiceVonPost());
					ecrireTexte(context.getResources().getString(R.string.type_d_horizon_h) + " : "
							+ horiz.getTypeHorizonH());
				}
			}
			this.ecrireDescAudioTexte(horiz.getComplementMatOrga(),
					context.getResources().getString(R.string.complement_eventuel_matieres_organiques) + " : ");

			ecrireSousTitre(context.getResources().getString(R.string.elements_supplementaires));
			this.ecrireDescAudioTexte(horiz.getCompSuppFinal(),
					context.getResources().getString(R.string.comm_elements_supplementaires) + " : ");
		}
	}

	private void ecrireHorizon6(HorizonView horiz, int natobs) {
		ecrireSousTitre(context.getResources().getString(R.string.bilan_horizon));
		ecrireTexte(context.getResources().getString(R.string.complement_supplementaire_BilanHorizon) + " : "
				+ horiz.getComplementBilanHorizon());
		// Without pedological coding, only the "false" flag line is written. With coding, three
		// classification blocks follow, each opened by its own flag.
		if (!horiz.isCodagePedo()) {
			ecrireTexte(context.getResources().getString(R.string.pedological_coding_of_horizon) + " : "
					+ Bool2String(horiz.isCodagePedo()));
		} else {

			ecrireSousTitre(context.getResources().getString(R.string.bilan_horizon_rp));
			ecrireTexte(context.getResources().getString(R.string.classification_horizons_fr) + " : "
					+ Bool2String(horiz.isClassificationRP2008()));
			if (horiz.isClassificationRP2008()) {
				ecrireTexte(context.getResources()
						.getString(R.string.rp_2008_code_materiau_parental)
						+ " : "
						+ horiz.getCodeMateriauParental());
				ecrireTexte(context.getResources()
						.getString(R.string.rp_2008_code_majeur_hz)
						+ " : "
						+ horiz.getCodeMajeurHorizon());
				ecrireTexte(context.getResources()
						.getString(R.string.rp_2008_code_mineur_hz)
						+ " : "
						+ horiz.getCodeMineurHorizon());
				ecrireTexte(context.getResources()
						.getString(R.string.rp_2008_code_additionnel_hz)
						+ " : "
						+ horiz.getCodeSupplementaireRP2008());
				ecrireTexte(context.getResources()
						.getString(R.string.horizon_transition)
						+ " : "
						+ Bool2String(horiz.isHorizTransitionRP2008()));

				// A transition horizon prints its secondary codes, and the final code under the
				// transition label. Otherwise the same final-code getter is printed under the
				// plain label.
				if (horiz.isHorizTransitionRP2008()) {
					ecrireTexte(context
							.getResources()
							.getString(
									R.string.rp_2008_code_majeur_secondaire_hz)
							+ " : "
							+ horiz.getCodeMajeurSecondaireHorizon());
					ecrireTexte(context
							.getResources()
							.getString(
									R.string.rp_2008_code_mineur_secondaire_hz)
							+ " : "
							+ horiz.getCodeMineurSecondaireHorizon());
					ecrireTexte(context
							.getResources()
							.getString(
									R.string.rp_2008_code_additionnel_secondaire_hz)
							+ " : "
							+ horiz.getCodeSupplementaireSecondaireRP2008());
					ecrireTexte(context
							.getResources()
							.getString(
									R.string.code_final_hz_transition_rp_2008)
							+ " : "
							+ horiz.getCodeFinalHzRP2008());
				} else {
					ecrireTexte(context
							.getResources()
							.getString(R.string.code_final_hz_rp_2008)
							+ " : "
							+ horiz.getCodeFinalHzRP2008());
				}
			}
			ecrireSousTitre(context.getResources().getString(R.string.bilan_horizon_fao));
			ecrireTexte(context.getResources().getString(R.string.classification_fao_2006) + " : "
					+ Bool2String(horiz.isClassificationFAO2006()));
			if (horiz.isClassificationFAO2006()) {
				ecrireTexte(context
						.getResources()
						.getString(R.string.fao_2006_parent_material_code)
						+ " : "
						+ horiz.getCodeMateriauParentalEN());
				ecrireTexte(context
						.getResources()
						.getString(R.string.fao_2006_horizon_master_code)
						+ " : "
						+ horiz.getCodePrincipalHorizonFAO());
				ecrireTexte(context
						.getResources()
						.getString(R.string.fao_2006_horizon_subordinate_code)
						+ " : "
						+ horiz.getSousCodeSuppHorizonPrincipalFAO());
				ecrireTexte(context.getResources()
						.getString(R.string.horizon_transition)
						+ " : "
						+ Bool2String(horiz.isHorizTransitionFAO()));
				// Same transition choice for the second classification: secondary codes plus the
				// transition-labelled final code, or the final code alone.
				if (horiz.isHorizTransitionFAO()) {
					ecrireTexte(context
							.getResources()
							.getString(R.string.fao_2006_code_majeur_secondaire)
							+ " : "
							+ horiz.getCodePrincipalHorizonSecondaireFAO());
					ecrireTexte(context
							.getResources()
							.getString(
									R.string.fao_2006_sub_caracteristiques_secondaire)
							+ " : "
							+ horiz.getSousCodeSuppHorizonSecondaireFAO());
					ecrireTexte(context
							.getResources()
							.getString(
									R.string.code_final_hz_transition_fao_2006)
							+ " : "
							+ horiz.getCodeFinalHzFAO2006());
				} else {
					ecrireTexte(context
							.getResources()
							.getString(R.string.code_final_hz_fao_2006)
							+ " : "
							+ horiz.getCodeFinalHzFAO2006());
				}
			}

			ecrireSousTitre(context.getResources().getString(R.string.bilan_horizon_wrp));
			ecrireTexte(context.getResources().getString(R.string.classification_wrb_2014) + " : "
					+ Bool2String(horiz.isClassificationWRB2014()));
			if (horiz.isClassificationWRB2014()) {
				ecrireTexte(context
						.getResources()
						.getString(
								R.string.horizons_diagnostiques_selon_wrb)
						+ " : "
						+ horiz.getHorizonsDiagnostiquesWRB());
				ecrireTexte(context
						.getResources()
						.getString(
								R.string.proprietes_diagnostiques_selon_wrb)
						+ " : "
						+ horiz.getProprietesDiagnostiquesWRB());
				ecrireTexte(context
						.getResources()
						.getString(
								R.string.materiaux_diagnostiques_selon_wrb)
						+ " : "
						+ horiz.getMateriauxDiagnostiquesWRB());
			}
		}

		ecrireSousTitre(context.getResources().getString(R.string.echantillonnage));
		ecrireTexte(context.getResources().getString(R.string.echantillonnage) + " : "
				+ Bool2String(horiz.isEchantillonnage()));
		if (horiz.isEchantillonnage()) {
			ecrireTexte(context.getResources().getString(R.string.nom_no_d_echantillon)
					+ " : " + horiz.getNomEchantillon());
		}
		// The bulk-density sampling fields, with replicate count, names, method, cylinder volume
		// and stoniness, need id 3 or more and the sampling flag.
		if (natobs >= 3) {
			ecrireTexte(context.getResources().getString(R.string.prelevement_da)
					+ " : " + Bool2String(horiz.isPrelevDa()));
			if (horiz.isPrelevDa()) {
				ecrireTexte(context.getResources().getString(R.string.nombre_de_replicats)
						+ " : " + horiz.getNbReplicatDa());
				ecrireTexte(context.getResources().getString(R.string.nom_no_d_echantillon_da)
						+ " : " + horiz.getlNomsEchDaAsString(false, ""));
				ecrireTexte(context.getResources().getString(R.string.type_methode_densite_apparente)
						+ " : " + horiz.getTypeMethodeDa());
				ecrireTexte(context.getResources().getString(R.string.volume_des_cylindres_da_cm3)
						+ " : " + horiz.getVolumeCylDa());
				ecrireTexte(context.getResources().getString(R.string.pierrosite_da)
						+ " : " + horiz.getPierrositeDa());
			}
		}
		this.ecrireDescAudioTexte(horiz.getComplementDescEchantillon(),
				context.getResources().getString(R.string.complement_eventuel_echantillonnage) + " : ");
	}

	/**
	 * Picks the yes or no word from the app's language flag, French "Oui"/"Non" or English
	 * "Yes"/"No". The test compares the text "true" or "false" that Boolean.toString gives for b.
	 */
	private String Bool2String(boolean b) {
		if (MainActivity.isFr()) {
			if (Boolean.toString(b).equalsIgnoreCase("true")) {
				return "Oui";
			} else {
				return "Non";
			}
		} else {
			if (Boolean.toString(b).equalsIgnoreCase("true")) {
				return "Yes";
			} else {
				return "No";
			}
		}
	}

	/**
	 * Characters where a long line may be wrapped. The character at the break point is not
	 * printed, because the remainder starts one position after it.
	 */
	private boolean secable(char ch) {
		return (ch == ' ' || ch == ',' || ch == '?' || ch == ';' || ch == '.'
				|| ch == ':' || ch == '!' || ch == '\n' || ch == '\t');
	}

	/**
	 * Core line writer. It splits the text on newlines, prints each piece at X + tab and moves
	 * down one step per printed line. Any piece longer than maxLength is cut at the last break
	 * character at or before index maxLength, and the rest goes through this method again.
	 */
	private void ecrireTexte(String texte, int taillePolice, int maxLength,
			int tab) {
		// Strips one leading space. This matters for the recursive call: after a break at ',' the
		// remainder starts with a space, for example "a, b" continues as " b" and then prints as
		// "b".
		texte = texte.replaceFirst("^ ", "");
		String[] lignes = texte.split("\n");

		for (int i = 0; i < lignes.length; i++) {
			String ligne = lignes[i];

			// Length here is a character count. A line of exactly maxLength characters prints
			// unbroken.
			if (ligne.length() <= maxLength) {
				mPDFWriter.addText(X + tab, Y, taillePolice, ligne);
				newY(interligne);
			} else {
				// Worked example with maxLength 10 and "abc def ghi jkl" (15 characters): index 10
				// is 'i', the scan stops at the space at index 7, "abc def" prints, and "ghi jkl"
				// is handled by the recursive call.
				int idx = maxLength;
				while (idx >= 0 && !this.secable(ligne.charAt(idx)))
					idx--;

				// When the scan ends at 0 or -1, no break character lies after the first position,
				// and this branch writes nothing for the line before the loop moves on.
				if (idx > 0) {
					mPDFWriter.addText(X + tab, Y, taillePolice,
							ligne.substring(0, idx));
					newY(interligne);

					/* recursivity */
					this.ecrireTexte(ligne.substring(idx + 1), taillePolice,
							maxLength, tab);
				}
			}
		}
	}

	/**
	 * The overloads fill in defaults. This one sets the font size and keeps the body wrap and
	 * indent, the next sets the indent only, and the last uses body size, wrap and TABx.
	 */
	private void ecrireTexte(int police, String texte) {
		this.ecrireTexte(texte, police, maxTexteLength, TABx);
	}

	private void ecrireTexte(String texte, int tab) {
		this.ecrireTexte(texte, policeTexte, maxTexteLength, tab);
	}

	private void ecrireTexte(String texte) {
		this.ecrireTexte(texte, policeTexte, maxTexteLength, TABx);
	}

	/**
	 * The label is joined to the text and written as a single body line (wrapped if long), but
	 * only for a non-null description whose text is not empty, ignoring case.
	 */
	private void ecrireDescAudioTexte(DescAudioTexte desc, String label) {

		if (desc != null && !desc.getDesc().equalsIgnoreCase("")) {
			this.ecrireTexte(label + desc.getDesc());
		}
	}

	/**
	 * Page titles use the darkest grey, 15-point type and no indent. The fill colour is reset to
	 * body grey afterwards so later text does not stay dark.
	 */
	private void ecrireTitrePage(String titre) {
		mPDFWriter.addRawContent("0.1 0.1 0.1 rg\n");
		this.ecrireTexte(titre, policeTitre, maxTitreLength, 0);
		mPDFWriter.addRawContent("0.3 0.3 0.3 rg\n");
	}

	/**
	 * A subtitle is preceded by one blank line, except at the top of a freshly started page where
	 * the gap would only push it down.
	 */
	private void ecrireSousTitre(String stitre) {
		if (!justNewPage)
			newY(interligne);

		mPDFWriter.addRawContent("0.2 0.2 0.2 rg\n");
		this.ecrireTexte(stitre, policeSousTitre, maxSousTitreLength, 0);
		mPDFWriter.addRawContent("0.3 0.3 0.3 rg\n");
	}

	private void newY(int pas) {
		// Any vertical move counts as content, so the next newPage call will really add a page.
		justNewPage = false;
		Y -= pas;
		// Breaks once the baseline reaches 35 or lower. For example Y = 44 minus 11 gives 33, so a
		// page is added and Y becomes 782.
		if (Y <= yMin + 5)
			this.newPage();
	}

	/**
	 * A call made right after a real page break only clears the flag. Two consecutive calls
	 * therefore add one page, and a third call would add another.
	 */
	private void newPage() {
		if (justNewPage)
			justNewPage = false;
		else {
			// Resets the cursor before the writer adds the page, so the next line lands at the top
			// of the new page.
			Y = yMax;
			mPDFWriter.newPage();
			justNewPage = true;
		}
	}

	/**
	 * Runs over every page, the cover included, adding a border frame, a vertical credit line and
	 * a centred "n / total" number.
	 */
	private void numerotation() {
		int pageCount = mPDFWriter.getPageCount();
		for (int i = 0; i < pageCount; i++) {
			mPDFWriter.setCurrentPage(i);
			// The frame starts at (30, 30) with size 595 - 60 = 535 by 842 - 60 = 782, so it
			// matches the 30-unit margin on all four sides.
			mPDFWriter.addRectangle(yMin, yMin, WIDTH - 2 * yMin, HEIGHT - 2
					* yMin);
			// The extra matrix "0 1 -1 0" turns the text 90° so it runs upward along the left
			// margin at x = 25.
			mPDFWriter.addText(25, 30, 8,
					"© DescPedo Talrilio-USMB-CNRS", "0 1 -1 0");
			// The page number starts at x = 297 - 20 = 277 and y = 15, below the frame. Numbering
			// is one-based, for example "3 / 7".
			mPDFWriter.addText(WIDTH / 2 - 20, 15, 10,
					Integer.toString(i + 1) + " / "
							+ Integer.toString(pageCount));
		}
	}

	/**
	 * Write the PDF string to a file
	 * 
	 * @param fileName
	 *            the output file
	 * @param encoding
	 *            the charset used to encode the PDF string
	 * @throws OutOfMemoryError
	 */
	public void outputToFile(String fileName, String encoding)
			throws OutOfMemoryError {

		// Writes the stored PDF string as bytes in the requested charset. Errors from creating,
		// opening or encoding are caught and the method returns normally. If ecrireProfil has not
		// run, the file receives empty content.
		File newFile = new File(fileName);
		try {

			// createNewFile only creates the file when it does not exist. An existing file is then
			// truncated and overwritten when the output stream opens it.
			newFile.createNewFile();

			try {
				FileOutputStream pdfFile = new FileOutputStream(newFile);
				// The whole document goes out in a single write of the encoded string.
				pdfFile.write(pdfStringResult.getBytes(encoding));
				pdfFile.close();

			} catch (FileNotFoundException e) {
			}

		} catch (IOException e) {
		}

	}

	/**
	 * Adds test pages that check colours, a framed caption, text placed at the page corners at
	 * several sizes, and a font switch. It writes straight to the writer and does not use the
	 * report cursor logic, apart from the two newPage calls.
	 */
	private void qqTests() {
		mPDFWriter.newPage();
		// Raw PDF operators: a solid dash pattern, line width 1, blue stroke colour ("RG") and
		// green fill colour ("rg").
		mPDFWriter.addRawContent("[] 0 d\n");
		mPDFWriter.addRawContent("1 w\n");
		mPDFWriter.addRawContent("0 0 1 RG\n");
		mPDFWriter.addRawContent("0 1 0 rg\n");
		mPDFWriter.addRectangle(40, 50, 280, 50);
		mPDFWriter.addText(85, 75, 18, "DescPedo Laboratories");

		// test pos printing
		mPDFWriter.addText(10, HEIGHT - 12, 18, "HauT de Page Gauche 820 Pol. 18");
		mPDFWriter.addText(500, HEIGHT - 12, 16, "HauT DroiT....1....2....|....|");

		// Unlike the direct writer call above, this goes through the report's page logic, so it
		// also resets Y and sets justNewPage.
		this.newPage();
		mPDFWriter.addRawContent("1 0.1 0 rg\n");
		mPDFWriter.addText(10, HEIGHT - 12, 18, "HauT de Page Gauche 820 Pol. 18");
		mPDFWriter.addText(500, HEIGHT - 12, 16, "HauT DroiT....1....2....|....|");

		mPDFWriter.addRawContent("0 1 1 rg\n");
		mPDFWriter.addText(10, HEIGHT - 122, 24, "Haut de page gauche 720 pol. 24");
		mPDFWriter.addText(500, HEIGHT - 122, 16, "Haut droit");
		mPDFWriter.addText(10, HEIGHT - 222, 32,
				"Haut de page gauche 620 plo. 32. Haut de page gauche 620 plo. 32. Haut de page gauche 620 plo. 32");
		mPDFWriter.addText(10, 10, 16, "Bas de page gauche 10");
		mPDFWriter.addText(500, 10, 16, "Bas droit");
		mPDFWriter.addText(85, 105, 18, "DescPedo Laboratories");

		this.newPage();
		// The font change applies to all text written after it, replacing the font set in the
		// constructor.
		mPDFWriter.setFont("Type1", "Courier-Bold");
		mPDFWriter.addText(150, 150, 14, "http://www.lab.example");
		mPDFWriter.addLine(150, 140, 270, 140);
	}
}
