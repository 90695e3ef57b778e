/*
 * Lets the user create a soil profile for the current mission, or pick an existing one, and then
 * opens ProfilActivity to edit it. The text fields, spinners and radio group each copy their value
 * into a field as the user edits. The create button checks those fields, saves the profile that
 * was open, builds a ProfilView and registers it in MainActivity's shared state. Shared state
 * means the profile list, the current profile and the list of pager pages. onCreate must run
 * before anything else, because it sets up listeners and fills lActionProfilElementObs, and
 * creeNewProfil(boolean) reads that object.
 */
package org.talrilio.descpedo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.data.GeoLoc;
import org.talrilio.descpedo.data.GeolocModele;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.data.values.Profil0ElementObserve;
import org.talrilio.descpedo.gps.EditCoordsFragment;
import org.talrilio.descpedo.profil.DescriptionProfil0Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfil1Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfil2Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfil3Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfilSimpleFragment;
import org.talrilio.descpedo.profil.Generalites1Profil4Fragment;
import org.talrilio.descpedo.profil.Generalites2Profil5Fragment;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.xml.GereProfil;

/**
 * Screen that handles profiles. It also receives the result of the EditCoordsFragment coordinate
 * dialog through OnFragmentInteractionEditCoords.
 */
public class ActionProfilActivity extends AppCompatActivity implements EditCoordsFragment.OnFragmentInteractionListener {

    private static final String TAG = "ActionProfilActivity";

    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static ActionProfilActivity instance;

    private Button btnNewProfil;
    private ViewGroup profilListContainer;

    /**
     * Profile number typed by the user. It starts at -1 so that the create check rejects a form
     * where no number was ever entered.
     */
    private int numProfil = -1;
    private String zone = "";
    private String codeZone = "";
    private String localisation = "";
    private String natureObs = "";
    /**
     * Nature id, worked out as the spinner position plus one. It picks which element list
     * majElementObserve builds and whether that spinner is enabled.
     */
    private int natureObsId = 1;
    private String elementObs = "";
    /**
     * Element list for the current nature. majElementObserve replaces it, and
     * creeNewProfil(boolean) reads it, so it is null until onCreate has called majElementObserve.
     */
    Profil0ElementObserve lActionProfilElementObs =null;
    /**
     * Environment level chosen with the radio group. It decides how many pager pages the new
     * profile gets.
     */
    private DescriptionEnvironnement descEnvi = DescriptionEnvironnement.NON;
    /**
     * Starts as UNDEF with -1 for every number. OnFragmentInteractionEditCoords replaces it only
     * when the user confirms the dialog.
     */
    private GeoLoc geoloc = new GeoLoc(-1, -1, -1, -1, new Calendrier(), GeolocModele.UNDEF);

    /**
     * Only calls the superclass and logs. None of the form fields are written to the bundle here.
     */
    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        Log.i(TAG, "onSaveInstanceState");

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_profil);
        Log.i(TAG, "onCreate");
        // Set before anything else, so that other classes that read ActionProfilActivity.instance
        // see this screen once it is created.
        instance = this;
        // Clavier masqué à l'ouverture de l'activité
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        TextView txtTitre = (TextView)findViewById(R.id.txtGestProfilTitre);
        // Needs MainActivity.missionCour to be non-null, because the title is built from the
        // mission name.
        txtTitre.setText(getResources().getString(R.string.gestion_profils_mission) + " " + MainActivity.missionCour.getNomMission());

        final EditText edtZone = (EditText)findViewById(R.id.edtGestProfilZone);
        edtZone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The zone is stored in upper case and without surrounding spaces. For example, "
                // nord " becomes "NORD". The empty check and the zone comparison in creeNewProfil
                // both use this form.
                zone = charSequence.toString().toUpperCase().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        final EditText edtCodeZone = (EditText)findViewById(R.id.edtGestProfilCodeZone);
        edtCodeZone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                codeZone = charSequence.toString().toUpperCase().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        final EditText edtNumProfil = (EditText)findViewById(R.id.edtGestProfilNumProfil);
        edtNumProfil.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // If the text cannot be parsed, for example "" or "12a", the exception is
                    // swallowed and numProfil keeps its last valid value. A negative number such
                    // as "-3" parses and is then rejected by the create check.
                    numProfil = Integer.parseInt(charSequence.toString().trim());
                } catch (NumberFormatException nfe) {
                    ;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        final EditText edtLocalisation = (EditText)findViewById(R.id.edtGestProfilLocalisation);
        edtLocalisation.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                localisation = charSequence.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        final TextView txtCoords = (TextView) findViewById(R.id.txtGestProfilCoords);
        txtCoords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the coordinate dialog with the current geoloc. The result comes back
                // asynchronously through OnFragmentInteractionEditCoords.
                DialogFragment edtcf = EditCoordsFragment.newInstance(geoloc);
                // Show DialogFragment
                edtcf.show(getSupportFragmentManager(), "EditCoordsFragment");
            }
        });

        if (geoloc != null) {
            // On a fresh screen geoloc is still the UNDEF value set where the field is declared,
            // so the label shows the "not acquired" prompt until the dialog is confirmed.
            switch (geoloc.getContourType()) {

                case POINT_GPS:
                    txtCoords.setText(String.format("%.2f", geoloc.getLatitude()) + ".. / " + String.format("%.2f", geoloc.getLongitude()) + ".." +
                            "[" + geoloc.getDateAcq().toString("dd/MM/yyyy @ HH:mm]"));
                    break;

                case UNDEF:
                    txtCoords.setText("Non acquises [Click pour acquisition]");
                    break;
                default:
                    break;
            }
        }

        // Nature d'observation initiale
        natureObs = MainActivity.lProfil0NatureObs.getNatureObservationNom(0);
        // The nature starts as the first entry in the list. If an existing profile is open and has
        // a non-empty nature, its name and id are used instead, so the form starts from the
        // profile that was being edited.
        if (MainActivity.profilCour != null &&
                !MainActivity.profilCour.getNatureObservation().equalsIgnoreCase("")) {
            natureObs = MainActivity.profilCour.getNatureObservation();
            natureObsId = MainActivity.profilCour.getNatureObservationId();
        }

        // Initialisation du spinner des natures d'observation
        int position = 0;
        List lNatureObservation = new ArrayList();
        // Copies every nature name into the adapter list and remembers where the current nature
        // sits. The match ignores case, the last match wins, and if nothing matches the position
        // stays 0.
        for(int i=0; i<MainActivity.lProfil0NatureObs.sizeNatureObservation(); i++){
            lNatureObservation.add(MainActivity.lProfil0NatureObs.getNatureObservationNom(i));
            if(MainActivity.lProfil0NatureObs.getNatureObservationNom(i).equalsIgnoreCase(natureObs)){
                position = i;
            }
        }
        Spinner spinNatureObs = (Spinner) findViewById(R.id.spinGestProfilNatureObservation);
        ArrayAdapter spinnerAdapterNatureObs = new ArrayAdapter(this,
                R.layout.widget_spinner_bg2_bleu, lNatureObservation);
        spinnerAdapterNatureObs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinNatureObs.setAdapter(spinnerAdapterNatureObs);
        spinNatureObs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The id is worked out from the position. For example, position 0 gives id 1 and
            // position 2 gives id 3. The element list is rebuilt only when the id really changes,
            // so a selection event that re-reports the same nature keeps the element already
            // chosen.
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                natureObs = parent.getItemAtPosition(pos).toString().trim();
                int oldId = natureObsId;
                natureObsId = pos + 1;
                if (natureObsId != oldId) {
                    majElementObserve();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
        // The listener rebuilds elements only when the id changes. The element spinner is filled
        // by the direct call to majElementObserve that follows, so it is built for the starting
        // nature even when the selection does not move.
        spinNatureObs.setSelection(position);

        // Maj des données élément observé
        majElementObserve();

        // Initialisation des boutons radio
        RadioGroup radioDescEnvi = (RadioGroup) findViewById(R.id.rdgrpGestProfilDescEnvi);
        // Registered before the pre-fill block further down. That way, radioDescEnvi.check() there
        // fires this listener and descEnvi matches the button shown.
        radioDescEnvi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdbGestProfilDescEnviNon:
                        descEnvi = DescriptionEnvironnement.NON;
                        break;
                    case R.id.rdbGestProfilDescEnviSimple:
                        descEnvi = DescriptionEnvironnement.SIMPLE;
                        break;
                    case R.id.rdbGestProfilDescEnviComplete:
                        descEnvi = DescriptionEnvironnement.COMPLETE;
                        break;
                    default:
                        break;
                }
            }
        });

        btnNewProfil = (Button) findViewById(R.id.btnGestProfilNew);
        btnNewProfil.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String msgerr = "";
                boolean err = false;

                // Every failed check appends its own message, so one toast can list several
                // problems. For example, a missing number and a missing zone give "Numéro de
                // profil obligatoire. Zone obligatoire. ".
                if (numProfil < 0) {
                    msgerr += "Numéro de profil obligatoire. ";
                    err = true;
                }
                if (zone.equalsIgnoreCase("")) {
                    msgerr += "Zone obligatoire. ";
                    err = true;
                }
                if (codeZone.equalsIgnoreCase("")) {
                    msgerr += "Code zone obligatoire. ";
                    err = true;
                }

                // Rejects the profile when ProfilView.getProfilByName returns a profile for the
                // same code zone and number pair.
                if(ProfilView.getProfilByName(codeZone, numProfil)!=null){
                    msgerr += "Couple (code zone, n° profil) existant.";
                    err = true;
                }
                if (!err){
                    // Clearing the field fires the number TextWatcher with empty text. The parse
                    // fails, so numProfil still holds the validated number when creeNewProfil
                    // reads it right after.
                    edtNumProfil.setText("");
                    creeNewProfil();
                }else{
                    // On any error nothing is created or saved, and the form keeps its values so
                    // the user can correct them.
                    Toast.makeText(getBaseContext(), msgerr, Toast.LENGTH_LONG).show();
                }


            }
        });

        profilListContainer = (ViewGroup) findViewById(R.id.layoutSamplesContainer);

    // Récupération des données de dernier profil si existant pour faciliter la création
        int numProfil = MainActivity.lProfils.size();
        // This local holds the size of the profile list and is separate from the numProfil field.
        // When at least one profile exists, the form is pre-filled from the last one. The setText
        // calls fire the TextWatchers registered above, so zone, codeZone and localisation are
        // filled too, with zone and code zone in upper case.
        if(numProfil>0) {
            edtZone.setText(MainActivity.lProfils.get(numProfil - 1).getZone());
            edtCodeZone.setText(MainActivity.lProfils.get(numProfil - 1).getCodeZone());
            edtLocalisation.setText(MainActivity.lProfils.get(numProfil - 1).getLocalisation());
            // Checking a button fires the radio listener set above, so descEnvi takes the last
            // profile's level.
            switch (MainActivity.lProfils.get(numProfil - 1).getDescriptionEnvironnement()) {
                case NON:
                    radioDescEnvi.check(R.id.rdbGestProfilDescEnviNon);
                    break;
                case SIMPLE:
                    radioDescEnvi.check(R.id.rdbGestProfilDescEnviSimple);
                    break;
                case COMPLETE:
                    radioDescEnvi.check(R.id.rdbGestProfilDescEnviComplete);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Entry point of the create button. It saves the open profile first, so that switching to the
     * new one loses no edits. It asks whether to copy the environment only when the last profile
     * in the list has the same zone (ignoring case) and its environment level is not NON.
     */
    private void creeNewProfil(){
        if (MainActivity.profilCour != null) {
            // on sauvegarde les données du profil en cours avant d'en créer un nouveau
            GereProfil.sauve(MainActivity.profilCour);
        }
        // si le précédent profil avait la même zone et un environnement décrit, on propose de le copier
        if (MainActivity.lProfils.size() >= 1 &&
                MainActivity.lProfils.get(MainActivity.lProfils.size() - 1).getZone().equalsIgnoreCase(zone) &&
                MainActivity.lProfils.get(MainActivity.lProfils.size() - 1).getDescriptionEnvironnement() != DescriptionEnvironnement.NON) {
            // The dialog cannot be cancelled, so one of its two buttons always leads to
            // creeNewProfil(boolean). Creation happens in that callback, after this method has
            // already returned.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.profil_copie_environnement))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            creeNewProfil(true);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.non), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            creeNewProfil(false);
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        } else {
            creeNewProfil(false);
        }
    }

    /**
     * Builds the new profile from the form fields, saves it, adds it to the shared list, prepares
     * its pages and then replaces this screen with ProfilActivity.
     */
    private void creeNewProfil(boolean copieEnv) {

        // Création du profil juste avant le changement de page
        MainActivity.profilCour = new ProfilView(MainActivity.newBddId(),
                MainActivity.missionCour.getBddId(),
                zone, codeZone, numProfil);
        // The object passed here is the one held in the geoloc field, so it is either the UNDEF
        // starting value or the value from the last confirmed dialog.
        MainActivity.profilCour.setGeoloc(geoloc);
        MainActivity.profilCour.setLocalisation(localisation);
        // The selected nature name is passed to MainActivity.getTabValFrEn together with the
        // nature description list, and its result is stored on the profile. The element line below
        // works the same way with lActionProfilElementObs, which majElementObserve must already
        // have filled.
        MainActivity.profilCour.setNatureObservation(MainActivity.getTabValFrEn(MainActivity.lProfil0NatureObs.getDescListNatureObservation(),natureObs));
        MainActivity.profilCour.setElementObserve(MainActivity.getTabValFrEn(lActionProfilElementObs.getDescListElementObserve(),elementObs));
        MainActivity.profilCour.setNatureObservationId(natureObsId);
        MainActivity.profilCour.setDescriptionEnvironnement(descEnvi);
        // The name is built as "SOL-", code zone, mission start year and profile number. For
        // example, code zone "AB" and number 7 give "SOL-AB-", the year, then "-7".
        MainActivity.profilCour.setNomProfil("SOL-" + codeZone + "-" +
                MainActivity.missionCour.getDateDebut().getAnnee() + "-" + numProfil);

        // si copie on recopie l'environnement du profil précédent
        if (copieEnv) {
            // Copies from the last profile in the list. This has to happen before the new profile
            // is added below, otherwise the last entry would be the new profile itself.
            MainActivity.profilCour.copieEnv(MainActivity.lProfils.get(MainActivity.lProfils.size() - 1));
        }

        // Saved before it is added to the list and before the screen changes. The profile is on
        // disk even if ProfilActivity never opens.
        GereProfil.sauve(MainActivity.profilCour);

        // ajout du profil courant à la liste des profils
        MainActivity.lProfils.add(MainActivity.profilCour);
        // Redraws the list so it includes the new entry before the screen is left.
        AddProfilToListContainer();

        // Construction des pages du profil selon la description de l'environnement
        MainActivity.profilPagerItems = new ArrayList<ProfilPagerItem>();
        // The pages depend on the environment level. COMPLETE gives six pages (0 to 5), SIMPLE
        // gives four (0, the simple environment page, 4 and 5), and any other value gives three
        // (0, 4 and 5).
        if (MainActivity.profilCour.getDescriptionEnvironnement() == DescriptionEnvironnement.COMPLETE) {
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil1", EnvironnementProfil1Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil2", EnvironnementProfil2Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil3", EnvironnementProfil3Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
        } else if (MainActivity.profilCour.getDescriptionEnvironnement() == DescriptionEnvironnement.SIMPLE) {
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("ProfilS", EnvironnementProfilSimpleFragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
        } else {
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
        }

        // Both page indices are reset to -1 for a new profile, so ProfilActivity does not reuse
        // the positions of the previous profile.
        MainActivity.profilPageCour = -1;
        MainActivity.horizonPageCour = -1;

    // Ouverture de l'activité d'édition du profil
        Intent intent = new Intent(this, ProfilActivity.class);
        // finish() removes this screen, so pressing back in ProfilActivity does not return to the
        // creation form.
        startActivity(intent);
        finish();
    }


    /**
     * Builds the element list for the current nature. Id 1 uses the consElementObserveSurface
     * entries, id 2 the consElementObserveTariere entries, and any other id the
     * consElementObserveProfil entries. It then resets the element spinner to match.
     */
    private void majElementObserve() {
        // définition de la liste des élements observés par défaut
        switch (natureObsId) {
            case 1:
                lActionProfilElementObs = new Profil0ElementObserve();
                lActionProfilElementObs.consElementObserveSurface();
                break;
            case 2:
                lActionProfilElementObs = new Profil0ElementObserve();
                lActionProfilElementObs.consElementObserveTariere();
                break;
            default:
                lActionProfilElementObs = new Profil0ElementObserve();
                lActionProfilElementObs.consElementObserveProfil();
        }

        // Keeps the open profile's element if it is non-empty. Otherwise it takes the first entry
        // of the new list. A kept value that is not in the new list leaves the spinner at position
        // 0.
        if (MainActivity.profilCour != null &&
                !MainActivity.profilCour.getElementObserve().equalsIgnoreCase("")) {
            elementObs = MainActivity.profilCour.getElementObserve();
        } else {
            elementObs = lActionProfilElementObs.getElementObserveNom(0);
        }


        // Initialisation du spinner des éléments observés
        int position = 0;
        List lElementObserve = new ArrayList();
        // The lookup ignores case and the last match wins, the same as for the nature spinner.
        for (int i = 0; i < lActionProfilElementObs.sizeElementObserve(); i++) {
            lElementObserve.add(lActionProfilElementObs.getElementObserveNom(i));
            if (lActionProfilElementObs.getElementObserveNom(i).equalsIgnoreCase(elementObs)) {
                position = i;
            }
        }
        Spinner spinElemObs = (Spinner) findViewById(R.id.spinGestProfilElementObserve);
        // The element spinner can only be changed for ids above 2. For ids 1 and 2 it stays fixed
        // on the element chosen above.
        if (natureObsId <= 2) {
            spinElemObs.setEnabled(false);
        } else {
            spinElemObs.setEnabled(true);
        }
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this,
                R.layout.widget_spinner_bg2_bleu, lElementObserve);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinElemObs.setAdapter(spinnerAdapter);
        // Every selection overwrites elementObs with the shown item, trimmed. That value is what
        // creeNewProfil(boolean) stores.
        spinElemObs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                elementObs = parent.getItemAtPosition(pos).toString().trim();
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
        spinElemObs.setSelection(position);
    }

    @Override
    public void onResume(){
        super.onResume();
        Log.i(TAG, "onResume");
       // The list is rebuilt on every resume, so returning to this screen shows profiles added
       // elsewhere in MainActivity.lProfils.
       AddProfilToListContainer();
    }

    /**
     * Add profilView to container
     */
    private void AddProfilToListContainer() {
        // Removes the old rows first so that repeated calls from onResume and from creation do not
        // stack duplicates.
        profilListContainer.removeAllViews();
        Log.i(TAG,"AddProfilToListContainer :MainActivity.lProfils size = "+MainActivity.lProfils.size());
        // Each row is inserted at index 0, so the list shows the newest profile at the top and the
        // first profile at the bottom.
        for (int i=0; i < MainActivity.lProfils.size(); i++) {
            AddProfilToListContainer(MainActivity.lProfils.get(i), i);
        }
    }

    /**
     * Add profilView to container
     *
     * @param profil : ProfilView
     */
    private void AddProfilToListContainer(final ProfilView profil, final int idx) {
        // Uses the shared sample row layout. It is inflated with attachToRoot false so the row can
        // be inserted at a chosen index below.
        ViewGroup viewItemSample = (ViewGroup) LayoutInflater.from(this).
                inflate(R.layout.widget_sample_and_cc_list_item, profilListContainer, false);

        // Ajout du nom du profil
        TextView sampleName = (TextView) viewItemSample.findViewById(R.id.txtListeSampleCCNom);
        sampleName.setText(profil.getNomProfil());

        // Répartition des largeurs des deux layouts
        LinearLayout layout1 = (LinearLayout) viewItemSample.findViewById(R.id.layoutListeSampleCC1);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)layout1.getLayoutParams();
        // The two halves of the row get weights 0.63 and 0.37, so the name side takes about 63% of
        // the width.
        params1.weight = 0.63f;
        layout1.setLayoutParams(params1);
        LinearLayout layout2 = (LinearLayout) viewItemSample.findViewById(R.id.layoutListeSampleCC2);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)layout2.getLayoutParams();
        params2.weight = 0.37f;
        layout2.setLayoutParams(params2);



        // Ajout du nom de la zone
        TextView sampleMat = (TextView) viewItemSample.findViewById(R.id.txtListeSampleCCZone);
        sampleMat.setText(profil.getZone());

        // Désactivation de la longueur
        TextView sampleLong = (TextView) viewItemSample.findViewById(R.id.txtListeSampleCCLong);
        // The length, type and cut widgets of the shared row have no meaning for a profile, so
        // they are hidden with GONE and take no space.
        sampleLong.setVisibility(View.GONE);

        // Désactivation du type (carotte ou sample)
        TextView sampleType = (TextView) viewItemSample.findViewById(R.id.txtListeSampleCCMat);
        sampleType.setVisibility(View.GONE);

        // Désactivation du bouton de cut des samples
        Button btnListeSampleCCCut = (Button) viewItemSample.findViewById(R.id.btnListeSampleCCCut);
        btnListeSampleCCCut.setVisibility(View.GONE);


        // Choisir le profil
        Button btnListeSampleCCEdit = (Button) viewItemSample.findViewById(R.id.btnListeSampleCCEdit);
        // Opening an existing profile saves the one currently open, makes the clicked row's object
        // the current profile, rebuilds its pages and replaces this screen with ProfilActivity.
        btnListeSampleCCEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.profilCour != null) {
                    // on sauvegarde les données du profil en cours avant d'en changer
                    GereProfil.sauve(MainActivity.profilCour);
                }
                // The current profile becomes the same object that is stored in
                // MainActivity.lProfils, not a copy, so edits made in ProfilActivity change the
                // list entry.
                MainActivity.profilCour = profil;

                // Construction des pages du profil selon la description de l'environnement
                MainActivity.profilPagerItems = new ArrayList<ProfilPagerItem>();
                // Same page selection by environment level as at creation, but the page indices
                // are left unchanged here; only creation resets them to -1.
                if (MainActivity.profilCour.getDescriptionEnvironnement() == DescriptionEnvironnement.COMPLETE) {
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil1", EnvironnementProfil1Fragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil2", EnvironnementProfil2Fragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil3", EnvironnementProfil3Fragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
                } else if (MainActivity.profilCour.getDescriptionEnvironnement() == DescriptionEnvironnement.SIMPLE) {
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("ProfilS", EnvironnementProfilSimpleFragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
                } else {
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
                    MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
                }

                // Ouverture de l'activité d'édition du profil
                Intent intent = new Intent(ActionProfilActivity.this, ProfilActivity.class);
                // finish() removes this screen from the back stack, as creation does.
                startActivity(intent);
                finish();

            }
        });


        // Index 0 puts this row above the rows added before it.
        profilListContainer.addView(viewItemSample, 0);
    }



    /**
     * Traitement de l'utilisation de la fenêtre d'édition de coordonnées :
     * mise à jour des coordonnées si la saisie est validée.
     *
     * @param choix    identifiant du bouton choisi
     * @param lat      latitude
     * @param lon      longitude
     * @param alt      altitude
     * @param precl    précision
     * @param dateHeur date et heure de l'acquisition.
     */
    @Override
    public void OnFragmentInteractionEditCoords(int choix, double lat, double lon, double alt,
                                                double precl, Calendrier dateHeur) {
        Log.i(TAG, "OnFragmentInteractionEditCoords");

        // Only the dialog's OK button replaces geoloc, now as a POINT_GPS. Any other button id
        // leaves the coordinates and the label unchanged.
        if (choix == R.id.btnEditCoordsOK) {
            geoloc = new GeoLoc(lat, lon, alt, precl, dateHeur, GeolocModele.POINT_GPS);
            final TextView txtCoords = (TextView) findViewById(R.id.txtGestProfilCoords);
            // "%.2f" uses the default locale, so the decimal separator can be a comma. For
            // example, latitude 45.1234 shows as "45.12" or "45,12", followed by "..".
            txtCoords.setText(String.format("%.2f", geoloc.getLatitude()) + ".. / " + String.format("%.2f", geoloc.getLongitude()) + ".." +
                    "[le " + geoloc.getDateAcq().toString("dd/MM/yyyy à HH:mm]"));
        }
    }



    /**
     * onStart, onPause and onStop only call the superclass and log a line.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
    }

    @Override
    public void onPause(){
        super.onPause();
        Log.i(TAG,"onPause");
    }

    @Override
    public void onStop(){
        super.onStop();
        Log.i(TAG,"onStop");


    }



}
