/*
 * Android screen for creating or editing a mission. It collects the mission name, project, start
 * and return date and time, mission manager, internal participants, and an external-participants
 * description with an optional audio path. Initial state comes from the saved-instance bundle
 * first, then from MainActivity.missionCour in edit mode, and otherwise from default 06:00 and
 * 18:00 times. Each picker dialog reports back through a listener callback, which updates the
 * matching field and its view. Text watchers copy view text back into the fields. The OK button
 * validates the fields and returns a Mission in the result intent under MISSION_COUR.
 */
package org.talrilio.descpedo.mission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.SauveData;
import org.talrilio.descpedo.data.AndroidData;
import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.data.values.AndroidDataType;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.utils.DataListesDialogFragment;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.EnregAudioFragment;
import org.talrilio.descpedo.utils.GetDateActivity;
import org.talrilio.descpedo.utils.GetHeureActivity;

/**
 * Implements the callbacks of every dialog this screen opens, so the date, hour, list,
 * text-editor, audio and new-personnel dialogs can each push their result back into the fields
 * below.
 */
public class NewMissionActivity extends AppCompatActivity
        implements DataListesDialogFragment.RMListActivityDialogListener,
        GetDateActivity.OnGetDateFragmentInteractionListener,
        GetHeureActivity.OnGetHeureFragmentInteractionListener,
        EditeurTextFragment.OnFragmentInteractionListener,
        EnregAudioFragment.OnFragmentInteractionListener,
        NewPersonnelDialogFragment.OnFragmentNewPersonnelDialogInteractionListener {

    private static final String TAG = "NewMissionActivity";
    /**
     * Extra key under which the built Mission is returned to the caller.
     */
    public static final String MISSION_COUR = "MISSION_COUR";

    /**
     * Value -1 means the mission has no stored id yet; the id is copied onto the returned Mission
     * only when it is greater than zero.
     */
    private long bddId = -1;
    private String nomMission = null;
    private Personnel chefMission = null;
    public Projet projet = null;
    public Calendrier calDebut = new Calendrier();
    public Calendrier calFin = new Calendrier();
    /**
     * External participants: the description follows txtAutresParticipants and the audio path
     * follows txtAutresParticipantsAudioPath, both through text watchers.
     */
    private DescAudioTexte participants = new DescAudioTexte();
    /**
     * Selected internal participants. A new list selection replaces it whole, and it is converted
     * to an array only when the form is confirmed.
     */
    private List<Personnel> oldListeParticipants = null;

    /**
     * Bundle keys used by onSaveInstanceState and restoreInstanceState; both methods must use the
     * same keys.
     */
    private static final String CHIEF_NAME = "CHIEF_NAME";
    private static final String PROJECT_NAME = "PROJECT_NAME";
    private static final String DATE_DEB = "DATE_DEB";
    private static final String DATE_FIN = "DATE_FIN";
    private static final String PARTICIPANT_LIST = "PARTICIPANT_LIST";
    private static final String BDD_ID = "BDD_ID";
    private static final String PARTICIPANTS_EXT = "PARTICIPANTS_EXT";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_mission);
        Log.i(TAG, "onCreate");


        // Keeps the soft keyboard closed when the form opens, so the mission name field does not
        // grab input straight away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A recreated activity takes its state from the bundle, even when a mission is being
        // edited, so changes not yet confirmed survive rotation.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);

        } else if (MainActivity.missionCour != null) {
            TextView txttitre = (TextView) findViewById(R.id.txtNewMissionTitre);
            txttitre.setText("Modify Mission");

            bddId = MainActivity.missionCour.getBddId();
            nomMission = MainActivity.missionCour.getNomMission();
            chefMission = MainActivity.missionCour.getChefMission();
            projet = MainActivity.missionCour.getProjet();
            calDebut = MainActivity.missionCour.getDateDebut();
            calFin = MainActivity.missionCour.getDateFin();
            if (MainActivity.missionCour.getParticipants() != null) {
                // Arrays.asList gives a fixed-size view of the mission's array; this code only
                // reads it or replaces it.
                oldListeParticipants = Arrays.asList(MainActivity.missionCour.getParticipants());
            }
            participants = MainActivity.missionCour.getParticipantsExterieurs();

        } else {
            // For a new mission, the start is set to 06:00 and the return to 18:00, on the year,
            // month and day already carried by the fresh Calendrier objects.
            calDebut = new Calendrier(calDebut.get(Calendar.YEAR),
                    calDebut.get(Calendar.MONTH),
                    calDebut.get(Calendar.DAY_OF_MONTH),
                    6, 0);
            calFin = new Calendrier(calFin.get(Calendar.YEAR),
                    calFin.get(Calendar.MONTH),
                    calFin.get(Calendar.DAY_OF_MONTH),
                    18, 0);
        }
        final EditText edtnommission = (EditText) findViewById(R.id.edtNomMission);
        // The watcher is attached before the initial setText below, so restoring the name also
        // flows back into nomMission.
        edtnommission.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nomMission = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (nomMission != null) {
            edtnommission.setText(nomMission);
        }

        if (projet != null) {
            TextView txtprojet = (TextView) findViewById(R.id.txtNomProjet);
            txtprojet.setText(projet.toString());
        }

        TextView txtddeb = (TextView) findViewById(R.id.txtDateDebut);
        txtddeb.setText(calDebut.toString("yyyy-MM-dd"));
        TextView txtdfin = (TextView) findViewById(R.id.txtDateRetour);
        txtdfin.setText(calFin.toString("yyyy-MM-dd"));
        TextView txthdeb = (TextView) findViewById(R.id.txtHeureDebut);
        txthdeb.setText(calDebut.toString("HH:mm"));
        TextView txthfin = (TextView) findViewById(R.id.txtHeureRetour);
        txthfin.setText(calFin.toString("HH:mm"));


        if (chefMission != null) {
            TextView tv = (TextView) findViewById(R.id.txtNomChefMission);
            tv.setText(chefMission.toString());
        }

        // Builds "A, B, " and then cuts the last two characters, giving "A, B" for two
        // participants.
        if (oldListeParticipants != null) {
            TextView parts = (TextView) findViewById(R.id.txtParticipants);
            String s = "";
            for (int index = 0; index < oldListeParticipants.size(); index++) {
                s += oldListeParticipants.get(index).toString() + ", ";
            }
            parts.setText(s.substring(0, s.length() - 2));
        }

        TextView txtvParticipants = (TextView) findViewById(R.id.txtAutresParticipants);
        // The text is set before the watchers are attached, so this first display does not call
        // setDesc again.
        txtvParticipants.setText(participants.getDesc());

        txtvParticipants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor needs a mission name because the recording identifier is built from
                // it, for example "X" becomes "X-participants-mission".
                if (nomMission != null && !nomMission.equalsIgnoreCase("")) {
                    DialogFragment newFragment = EditeurTextFragment.newInstance(
                            participants.getDesc(),
                            R.id.txtAutresParticipants,
                            nomMission + "-participants-mission",
                            R.id.txtAutresParticipantsAudioPath
                    );
                    newFragment.show(getSupportFragmentManager(), "EditeurText");
                } else {
                    Toast.makeText(getBaseContext(), "Please define mission name first", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Every edit of the external-participants text is stored trimmed in participants.
        txtvParticipants.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                participants.setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextView txtvParticipantsAudioPath = (TextView) findViewById(R.id.txtAutresParticipantsAudioPath);

        // Receives the recorded file path from OnFragmentInteractionEnregAudio and stores it
        // trimmed as the audio path.
        txtvParticipantsAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                participants.setPath(s.toString().trim());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        Button addOK = (Button) findViewById(R.id.btnDescriptionOK);

        // Validates the form and, when it is valid, ends the activity with the built Mission as
        // its result.
        addOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Personnel[] tpart = null;
                // tpart stays null when no internal participant is selected, so the Mission
                // receives null instead of an empty array.
                if (oldListeParticipants != null && oldListeParticipants.size() > 0) {
                    tpart = new Personnel[oldListeParticipants.size()];
                    tpart = oldListeParticipants.toArray(tpart);
                }
                boolean erreur = false;
                // Errors are appended, so with both fields missing the toast reads "Error :
                // Mission name required. Mission manager required." and the activity stays open.
                String errmsg = "Error :";
                if (nomMission == null || nomMission.equalsIgnoreCase("")) {
                    erreur = true;
                    errmsg += " Mission name required.";
                }
                if (chefMission == null) {
                    erreur = true;
                    errmsg += " Mission manager required.";
                }
                if (erreur) {
                    Toast.makeText(getBaseContext(), errmsg, Toast.LENGTH_LONG).show();
                } else {
                    Intent returnIntent = new Intent();
                    // The mission name is always stored upper-cased.
                    Mission m = new Mission(nomMission.toUpperCase(), projet, calDebut, calFin, chefMission, tpart, participants);
                    // Only an edited mission whose stored id is positive keeps that id, so a new
                    // mission leaves the Mission's own default id in place.
                    if (bddId > 0) {
                        m.setBddId(bddId);
                    }
                    returnIntent.putExtra(MISSION_COUR,m);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        });
    }

    public void onStop() {
        Log.i(TAG, "onStop !");
        super.onStop();
    }

    /**
     * Gestion de la date
     *
     * @param v Composant clique dans l interface
     */
    public void pickDate(View v) {
        // The clicked view's id goes to the dialog and comes back as choixId, which tells the
        // callback which date is being set.
        int viewId = v.getId();

        Log.i(TAG, "pickDate");
        android.app.DialogFragment newFragment = new GetDateActivity();

        Bundle args = new Bundle();
        args.putInt("txt_date_id", viewId);
        // Both calendars are passed so the dialog can work with the whole start and return range.
        args.putSerializable("cal_deb", calDebut);
        args.putSerializable("cal_fin", calFin);
        newFragment.setArguments(args);
        newFragment.show(getFragmentManager(), "pickDate");
    }

    @Override
    public void onGetDateFragmentInteraction(int choixId, Calendrier cald, Calendrier calf) {
        // Only txtDateDebut updates the start; any other view id updates the return date from
        // calf.
        TextView txtView = (TextView) findViewById(choixId);
        if (choixId == R.id.txtDateDebut) {


            calDebut = cald;
            txtView.setText(calDebut.toString("yyyy-MM-dd"));
        } else {


            calFin = calf;
            txtView.setText(calFin.toString("yyyy-MM-dd"));
        }
    }

    public void pickHeure(View v) {
        // Works like pickDate, but opens the hour dialog under its own argument key.
        int viewId = v.getId();


        android.app.DialogFragment newFragment = new GetHeureActivity();

        Bundle args = new Bundle();
        args.putInt("txt_heure_id", viewId);
        args.putSerializable("cal_deb", calDebut);
        args.putSerializable("cal_fin", calFin);
        newFragment.setArguments(args);
        newFragment.show(getFragmentManager(), "pickHeure");
    }

    @Override
    public void onGetHeureFragmentInteraction(int choixId, Calendrier cald, Calendrier calf) {
        TextView txtView = (TextView) findViewById(choixId);
        // Only txtHeureDebut updates the start time; any other id updates the return time.
        if (choixId == R.id.txtHeureDebut) {
            calDebut = cald;
            txtView.setText(calDebut.toString("HH:mm"));
        } else {

            calFin = calf;
            txtView.setText(calFin.toString("HH:mm"));
        }
    }


    /**
     * Opens a single-choice personnel list. The clicked view's content description names the
     * target, and "chefMission" is the only target with its own handling.
     */
    public void pickPersonnel(View view) {
        DataListesDialogFragment dialog = new DataListesDialogFragment();
        Bundle args = new Bundle();
        args.putString("ARG_PRENOM_NOM", null);

        Log.i(TAG, "view = " + view.getContentDescription());
        switch (view.getContentDescription().toString()) {
            case "chefMission":
                args.putString("ARG_TITRE", getResources().getString(R.string.mission_manager));
                args.putString("ARG_CIBLE", "chefMission");
                if (chefMission != null) {
                    // Passes the current manager's name to the list dialog.
                    args.putString("ARG_PRENOM_NOM", chefMission.toString());
                } else {
                    args.putStringArray("ARG_A_COCHER", null);
                }

                break;

        }
        // Set after the switch, so ARG_A_COCHER ends up null in every case.
        args.putStringArray("ARG_A_COCHER", null);
        args.putString("ARG_DATA_TYPE", AndroidDataType.PERSONNEL.name());
        args.putBoolean("ARG_CHOIX_MULTIPLE", false);
        // The dialog sends the selection back through onFinishRMChoixListeDialogueActivity, with
        // ARG_CIBLE returned as the person argument.
        args.putString("ARG_CALLING_ACTIVITY", TAG);
        dialog.setArguments(args);

        dialog.show(getFragmentManager(), "pickPersonnel");

    }

    /**
     * Opens a multiple-choice personnel list with the current participants pre-checked by their
     * toString text.
     */
    public void pickParticipants(View v) {
        DataListesDialogFragment dialog = new DataListesDialogFragment();
        Bundle args = new Bundle();
        args.putString("ARG_PRENOM_NOM", null);
        args.putString("ARG_DATA_TYPE", AndroidDataType.PERSONNEL.name());
        args.putString("ARG_TITRE", "Participants Talrilio");
        if (oldListeParticipants != null) {
            String[] tpart = new String[oldListeParticipants.size()];
            int i = 0;
            for (Personnel p : oldListeParticipants) {
                tpart[i++] = p.toString();
            }
            args.putStringArray("ARG_A_COCHER", tpart);
        } else {
            args.putStringArray("ARG_A_COCHER", null);
        }
        args.putBoolean("ARG_CHOIX_MULTIPLE", true);
        args.putString("ARG_CALLING_ACTIVITY", TAG);

        dialog.setArguments(args);

        dialog.show(getFragmentManager(), "pickParticipants");

    }


    /**
     * Opens a single-choice project list; a typed name with no match leads to creeNewProjet.
     */
    public void pickProjet(View v) {
        DataListesDialogFragment dialog = new DataListesDialogFragment();
        Bundle args = new Bundle();
        args.putString("ARG_PRENOM_NOM", null);
        args.putString("ARG_DATA_TYPE", AndroidDataType.PROJET.name());
        args.putString("ARG_TITRE", "Liste des Projets");
        args.putStringArray("ARG_A_COCHER", null);
        args.putBoolean("ARG_CHOIX_MULTIPLE", false);
        args.putString("ARG_CALLING_ACTIVITY", TAG);
        dialog.setArguments(args);

        dialog.show(getFragmentManager(), "pickProjet");

    }

    /**
     * Splits the typed text on space, comma, semicolon or period. Exactly two fields fill the
     * first and last name: "Jean Dupont" gives Jean and Dupont. "Jean, Dupont" splits into three
     * fields with an empty middle one, so both names stay empty.
     */
    private void creeNewPersonnel(String pers, String cible) {

        String fname = "";
        String lname = "";
        try {
            String[] champs = pers.split(" |,|;|\\.");
            if (champs.length == 2) {
                fname = champs[0].trim();
                lname = champs[1].trim();
            }
        } catch (Exception e) {

        }
        // The prefilled dialog returns its answer through onFragmentInteractionNewPersonnelDial,
        // with cible passed through unchanged.
        NewPersonnelDialogFragment dialog = new NewPersonnelDialogFragment();
        Bundle args = new Bundle();
        args.putString("ARG_FIRST_NAME", fname);
        args.putString("ARG_LAST_NAME", lname);
        args.putString("ARG_CIBLE", cible);
        args.putString("ARG_DATATYPE", AndroidDataType.PERSONNEL.name());
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "creeNewPersonnel");
    }

    /**
     * Asks before creating a project from the typed name. On Yes, it builds a Projet owned by
     * "Talrilio", shows it, adds it to the shared project list and starts a SauveData for it.
     */
    private void creeNewProjet(final String proj) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Create new project " + proj + " ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Here proj is still the String parameter; from the next line on, proj
                        // names the TextView.
                        projet = new Projet(proj, "Talrilio");
                        TextView proj = (TextView) findViewById(R.id.txtNomProjet);
                        proj.setTextColor(Color.BLACK);
                        proj.setText(projet.toString());

                        Projet.addTProjet(projet);

                        SauveData sd = new SauveData(projet);
                        sd.start();

                        dialog.cancel();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Traite le resultat du dialogue de selection
     *
     * @param selection      Liste des elements selectionnes
     * @param datatype       Type d AndroidData
     * @param saisie         Texte saisi dans le dialogue
     * @param person         Cible de la selection
     * @param choixMultiple  Le choix est il multiple ?
     * @param nbElemFiltrage Nombre d elements apres filtrage
     */
    public void onFinishRMChoixListeDialogueActivity(final List<AndroidData> selection,
                                                     AndroidDataType datatype,
                                                     final String saisie,
                                                     final String person,
                                                     boolean choixMultiple,
                                                     int nbElemFiltrage) {
        // A non-empty selection sets the participants, the manager or the project. An empty
        // selection offers to create an entry, but only when filtering matched nothing and some
        // text was typed.
        TextView chef;
        TextView part;
        if (selection.size() > 0) {
            switch (datatype) {
                case PERSONNEL:
                    if (choixMultiple) {
                        // The list is rebuilt from scratch, so people unchecked in the dialog are
                        // dropped.
                        oldListeParticipants = new ArrayList<>();
                        for (AndroidData d : selection) {
                            oldListeParticipants.add((Personnel) d);
                        }
                        part = (TextView) findViewById(R.id.txtParticipants);
                        part.setTextColor(Color.BLACK);
                        String s = "";
                        for (int i = 0; i < selection.size(); i++) {
                            s += String.valueOf(selection.get(i)) + ", ";
                        }
                        part.setText(s.substring(0, s.length() - 2));
                    } else {
                        // The single-choice target comes from ARG_CIBLE; only "chefMission" is
                        // acted on.
                        switch (person) {
                            case "chefMission":
                                chefMission = (Personnel) selection.get(0);
                                chef = (TextView) findViewById(R.id.txtNomChefMission);
                                chef.setTextColor(Color.BLACK);
                                chef.setText(selection.get(0).toString());
                                break;
                        }
                    }
                    break;
                case PROJET:
                    projet = (Projet) selection.get(0);
                    TextView proj = (TextView) findViewById(R.id.txtNomProjet);
                    proj.setTextColor(Color.BLACK);
                    proj.setText(selection.get(0).toString());
                    break;
            }
        } else {
            if (nbElemFiltrage == 0 && !saisie.equals("")) {
                switch (datatype) {
                    case PERSONNEL:
                        // A multiple-choice personnel list never offers to create a new person.
                        if (!choixMultiple) {
                            creeNewPersonnel(saisie, person);
                        }
                        break;
                    case PROJET:
                        creeNewProjet(saisie);
                        break;
                }
            }
        }
    }

    @Override
    public void onFinishRMChoixListeDialogueActivity(List<AndroidData> selection, AndroidDataType datatype, boolean choixMultiple, int nbElemFiltrage) {

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onSaveInstanceState");
        savedInstanceState.putSerializable(PROJECT_NAME, projet);
        savedInstanceState.putSerializable(CHIEF_NAME, chefMission);
        savedInstanceState.putSerializable(DATE_DEB, calDebut);
        savedInstanceState.putSerializable(DATE_FIN, calFin);
        savedInstanceState.putLong(BDD_ID, bddId);
        savedInstanceState.putSerializable(PARTICIPANTS_EXT, participants);
        String[] kpart = null;
        if (oldListeParticipants != null && oldListeParticipants.size() > 0) {
            kpart = new String[oldListeParticipants.size()];
            for (int index = 0; index < oldListeParticipants.size(); index++) {
                kpart[index] = "K"+index;
                savedInstanceState.putSerializable(kpart[index].toString(), oldListeParticipants.get(index));
            }
        }
        savedInstanceState.putStringArray(PARTICIPANT_LIST, kpart);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Reverses onSaveInstanceState, looking up each participant by the stored key. A missing
     * BDD_ID falls back to -1.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "restoreInstanceState");
        projet = (Projet) savedInstanceState.getSerializable(PROJECT_NAME);
        chefMission = (Personnel) savedInstanceState.getSerializable(CHIEF_NAME);
        calDebut = (Calendrier) savedInstanceState.getSerializable(DATE_DEB);
        calFin = (Calendrier) savedInstanceState.getSerializable(DATE_FIN);
        bddId = savedInstanceState.getLong(BDD_ID, -1);
        participants = (DescAudioTexte) savedInstanceState.getSerializable(PARTICIPANTS_EXT);
        String[] kpart = savedInstanceState.getStringArray(PARTICIPANT_LIST);
        if(kpart != null){
            oldListeParticipants = new ArrayList<>();
            for(int index = 0; index < kpart.length; index++){
                oldListeParticipants.add((Personnel) savedInstanceState.getSerializable(kpart[index]));
            }

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnFragmentInteractionTextEditor(int choix, String texte, int viewId, String ident, int viewAudioPathId, DialogFragment ftostart) {
        Log.i(TAG, "OnFragmentInteractionTextEditor");
        switch (choix) {
            case (R.id.btnCLTextEditorRec):
                if (ftostart != null) {
                    ftostart.show(getSupportFragmentManager(), "RecAudio");
                }
                break;
            case (R.id.btnCLTextEditorOK):
                TextView txtv = (TextView) findViewById(viewId);
                txtv.setText(texte);
                break;
        }
    }

    @Override
    public void OnFragmentInteractionEnregAudio(boolean result, String filename, int viewAudioId) {
        // The recorded file's path goes into the hidden path view, whose watcher keeps it
        if (result) {
            TextView txtv = (TextView) findViewById(viewAudioId);
            txtv.setText(filename);
        }
    }

    @Override
    public void onFragmentInteractionNewPersonnelDial(String fname,
                                                      String lname,
                                                      String email,
                                                      String cible,
                                                      AndroidDataType datatype) {
        if (!fname.equals("") && !lname.equals("")) {
            switch (cible) {
                case "chefMission":
                    if (!email.equals("")) {
                        chefMission = new Personnel(lname, fname, email);
                        TextView chef = (TextView) findViewById(R.id.txtNomChefMission);
                        chef.setTextColor(Color.BLACK);
                        chef.setText(chefMission.toString());
                        Personnel.addTPersonnel(chefMission);
                        SauveData sd = new SauveData(chefMission);
                        sd.start();
                    } else {
                        Toast.makeText(this, "Email is mandatory for PI or mission manager", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        } else {
            Toast.makeText(this, "First name and/or last name invalid.", Toast.LENGTH_LONG).show();
        }
    }
}
