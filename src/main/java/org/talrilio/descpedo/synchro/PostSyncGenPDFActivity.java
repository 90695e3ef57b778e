/*
 * Builds, on a background task, the files to send for one profile, taken from
 * MainActivity.lProfils2email at index MainActivity.profil2emailCourId. onCreate shows the profile
 * name and a spinner in a small window, then starts GenerePDF. doInBackground saves the profile
 * and its XML copy and writes a PDF. In French mode it also writes an English PDF and zips all
 * these with the profile's photos, appending the zip's Uri to MainActivity.attachments.
 * onPostExecute restores the saved locale if it was switched, sets RESULT_OK or RESULT_CANCELED
 * and finishes the activity.
 */
package org.talrilio.descpedo.synchro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.utils.FonctionsFichiers;
import org.talrilio.descpedo.xml.GereProfil;

public class PostSyncGenPDFActivity extends Activity {

    private ProgressBar progBar;
    private TextView textView;
    /**
     * Profile being processed; set in onCreate before the task starts, then read by the task and
     * by onStop.
     */
    private ProfilView profil2emailCour;
    private static final String TAG = "PostSyncGenPDFActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        // MainActivity.profil2emailCourId must index an entry of lProfils2email, or get throws
        // before any view is built.
        profil2emailCour = MainActivity.lProfils2email.get(MainActivity.profil2emailCourId);
        Log.i(TAG, "Traitement pdf profil " + profil2emailCour.getNomProfil());

        LinearLayout activityLayout = new LinearLayout(this);

        activityLayout.getKeepScreenOn();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        activityLayout.setLayoutParams(lp);
        activityLayout.setOrientation(LinearLayout.VERTICAL);
        activityLayout.setPadding(16, 16, 16, 16);

        ViewGroup.LayoutParams tlp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        textView = new TextView(this);
        textView.setTextSize(18);
        textView.setText(profil2emailCour.getNomProfil() + "\n" + getResources().getString(R.string.creation_fichiers));
        textView.setLayoutParams(tlp);
        textView.setPadding(16, 16, 16, 16);
        textView.setVerticalScrollBarEnabled(true);
        textView.setMovementMethod(new ScrollingMovementMethod());
        activityLayout.addView(textView);

        // ProgressBar
        progBar = new ProgressBar(this);
        activityLayout.addView(progBar);

        setContentView(activityLayout);

        // Resizes the window to 550 by 200 pixels and offsets it by -20 and -10 from its gravity
        // position, so it appears as a small box.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = -20;
        params.height = 200;
        params.width = 550;
        params.y = -10;

        this.getWindow().setAttributes(params);
        Log.i(TAG, "GenerePDF(this).execute()");

        // The task keeps this activity as its context: it reads its resources, and onPostExecute
        // calls setResult and finish on it.
        GenerePDF gpdf = new GenerePDF(this);
        gpdf.execute();

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.i(TAG, "onResume");


    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop : " + profil2emailCour.getNomProfil());
        super.onStop();

    }

    private class GenerePDF extends AsyncTask<Void, Void, String> {

        private Context context;
        /**
         * Set when doInBackground switched the resources to English, so onPostExecute knows to
         * restore MainActivity.configLocaleSave.
         */
        private boolean pdfEn = false;


        public GenerePDF(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... params) {

            // Stays "ERR" unless every step below completes; a caught OutOfMemoryError leaves it
            // so, and onPostExecute then shows the memory error message.
            String status = "ERR";
            try {
                List<String> zipfiles = new ArrayList<String>();
                GereProfil.sauve(profil2emailCour);
                // calcProfilFilename with false gives the file written by sauve, and with true the
                // XML from genXMLen, so each name is added after its file is written.
                zipfiles.add(RootParams.calcProfilFilename(profil2emailCour, false));



                GereProfil.genXMLen(profil2emailCour);
                zipfiles.add(RootParams.calcProfilFilename(profil2emailCour, true));

                Profil2PDF pdf = new Profil2PDF(context, profil2emailCour, MainActivity.missionCour);

                pdf.ecrireProfil();
                String pdfRes = RootParams.getUNITROOTTEMPDir() + "PedoDesc." + profil2emailCour.getNomProfil() + ".pdf";
                pdf.outputToFile(pdfRes, "ISO-8859-1");
                zipfiles.add(pdfRes);

                // The English PDF and the zip are only produced in French mode; otherwise the
                // collected list is dropped and nothing is added to the attachments.
                if(MainActivity.isFr()) {

                    pdfEn = true;
                    // Both the French flag and the resource locale are switched so that Profil2PDF
                    // renders this second document in English; the flag is set back after zipping,
                    // the locale only in onPostExecute.
                    MainActivity.setFr(false);
                    Configuration config = new Configuration(context.getResources().getConfiguration());
                    config.locale = Locale.UK;
                    context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
                    // This local hides the boolean field of the same name; the field was already
                    // set to true above.
                    final Profil2PDF pdfEn = new Profil2PDF(context, profil2emailCour, MainActivity.missionCour);
                    pdfEn.ecrireProfil();

                    String pdfResEn = RootParams.getUNITROOTTEMPDir() + "PedoDesc." + profil2emailCour.getNomProfil() + ".en.pdf";
                    pdfEn.outputToFile(pdfResEn, "ISO-8859-1");
                    zipfiles.add(pdfResEn);

                    // Adds the profile photo paths, then the environment photos, then each
                    // horizon's photos in horizon order, after the four generated files.
                    int i;
                    for (i = 0; i < profil2emailCour.getlPhotos().size(); i++)
                        zipfiles.add(profil2emailCour.getlPhotos().get(i).path);

                    for (i = 0; i < profil2emailCour.getlPhotosEnv().size(); i++)
                        zipfiles.add(profil2emailCour.getlPhotosEnv().get(i));
                    int k;
                    for (i = 0; i < profil2emailCour.getLhorizons().size(); i++) {
                        for (k = 0; k < profil2emailCour.getLhorizons().get(i).getlPhotos().size(); k++) {
                            zipfiles.add(profil2emailCour.getLhorizons().get(i).getlPhotos().get(k));

                        }
                    }

                    // FonctionsFichiers.zip returns the archive as a File named after the profile
                    // in the temp directory; its Uri goes at the end of the shared attachment
                    // list.
                    MainActivity.attachments.add(Uri.fromFile( FonctionsFichiers.zip(zipfiles, RootParams.getUNITROOTTEMPDir() + profil2emailCour.getNomProfil() + ".zip")  ) ); // ajout dernier fichier : le zip

                    MainActivity.setFr(true);
                }
                status = "OK";
            }
            catch(OutOfMemoryError e) {

            }
            return status;
        }

        @Override
        protected void onPostExecute(String output) {
            if(pdfEn) {
                getResources().updateConfiguration(MainActivity.configLocaleSave, getResources().getDisplayMetrics());
            }
            Intent returnIntent = new Intent();
            // Any status other than "OK" is reported as the out-of-memory case.
            if(output.equalsIgnoreCase("OK"))
                setResult(RESULT_OK, returnIntent);
            else {
                setResult(RESULT_CANCELED, returnIntent);
                Toast.makeText(context, context.getResources().getString(R.string.msg_erreur_memoire), Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }

}
