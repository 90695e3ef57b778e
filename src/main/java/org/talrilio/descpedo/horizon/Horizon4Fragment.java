/*
 * Edits the fourth page of the current soil horizon, with a Racines section and an EG section, and
 * writes every user change straight into the shared horizon object. onCreate picks the horizon out
 * of MainActivity.profilCour, and onCreateView wires three kinds of input. Single-choice spinners
 * store a value converted through MainActivity.getTabValFrEn. Multi-choice spinners report back
 * through onItemsSelected. Text fields open an EditeurTextFragment dialog through the hosting
 * activity's listener. The one-element String arrays hold the label currently shown by each
 * spinner, so the anonymous listeners can update them.
 */
package org.talrilio.descpedo.horizon;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.MultiSpinner;

/**
 * Implements MultiSpinner.MultiSpinnerListener because onCreateView passes this to each
 * MultiSpinner.setItems, so every multi-choice spinner calls back into onItemsSelected with its
 * own view id.
 */
public class Horizon4Fragment extends Fragment implements MultiSpinner.MultiSpinnerListener {
    private static final String TAG = "Horizon4Fragment";

    /**
     * Set in onCreate and read by every listener, so all edits made on this page go to the same
     * HorizonView instance that the profile holds.
     */
    private HorizonView horizCour;
    /**
     * One-based horizon number taken from the profile; it is used both as a list index after
     * subtracting one and as the suffix of the horizon name.
     */
    private int numHorizCour;

    // Les listes de critères de choix pour les listes déroulantes
    private List lTailleRacine, lLocRacines, lTailleEG, lFormeEG;

    /**
     * Host activity, set in onAttach and cleared in onDetach; the click handlers call it without a
     * null check, so they rely on the fragment still being attached.
     */
    private OnFragmentInteractionListener mListener;

    // Les éléments de choix pour les listes déroulantes
    private String[] abondanceRacines = {MainActivity.lHorizon4AbondanceRacines.getAbondanceRacinesNom(0)};
    /**
     * Each array holds one label and starts with entry 0 of its MainActivity list; this also
     * applies to abondanceRacines above. For the single-choice lists, that entry stays as the
     * default when the horizon has no value. Being field initializers, they run when the fragment
     * is constructed, so the MainActivity lists must already be filled by then.
     */
    private String[] tailleRacines = {MainActivity.lHorizon4TailleRacines.getTailleRacinesNom(0)};
    private String[] locRacines = {MainActivity.lHorizon4LocRacines.getLocRacinesNom(0)};
    private String[] orientRacines = {MainActivity.lHorizon4OrientRacines.getOrientRacinesNom(0)};
    private String[] etatRacines = {MainActivity.lHorizon4EtatRacines.getEtatRacinesNom(0)};

    private String[] tailleEG = {MainActivity.lHorizon4TailleEG.getTailleEGNom(0)};
    private String[] formeEG = {MainActivity.lHorizon4FormeEG.getFormeEGNom(0)};
    private String[] effervescenceEG = {MainActivity.lHorizon4EffervescenceEG.getEffervescenceEGNom(0)};

    /**
     * Méthode à utiliser pour créer une nouvelle instance du fragment
     * @param param1
     * @param param2
     * @return un nouveau fragment crée
     */
    public static Horizon4Fragment newInstance(String param1, String param2) {
        // Both parameters are ignored; the fragment is built with no arguments bundle.
        Horizon4Fragment fragment = new Horizon4Fragment();
        return fragment;
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay
     * even though it does nothing.
     */
    public Horizon4Fragment() {
        // Required empty public constructor
    }

    /**
     * Fonction appelée lors de la création du fragment -> On récupère l'horizon courant
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The profile's current horizon number decides which horizon this page edits.
        numHorizCour = MainActivity.profilCour.getNumHorizCour();
        // The list is zero-based, so horizon number 2 reads element 1.
        horizCour = (HorizonView) MainActivity.profilCour.getLhorizons().get(numHorizCour - 1);
        // The name is rebuilt on every creation from the profile name, so profile "P1" with
        // horizon 2 gives "P1-H2".
        horizCour.setNomHorizon(MainActivity.profilCour.getNomProfil() + "-H" + numHorizCour);
    }

    /**
     * Fonction appelée lors de la création de la vue du fragment
     * @param inflater le LayoutInflater
     * @param container le container où est attaché le fragmetn
     * @param savedInstanceState l'instance de l'activité sauvée
     * @return la view créée
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // position is reused by every single-choice spinner below and is reset to 0 before each
        // search.
        int i, position;

        // Definition de l'interface de saisie
        final View view = inflater.inflate(R.layout.fragment_horizon4, container, false);

        // Titre
        TextView txtvTitre = (TextView) view.findViewById(R.id.txtHoriz4Titre);
        // The title reads the description_horizon string, the horizon name and "(4)", for example
        // "<description_horizon> P1-H2 (4)".
        txtvTitre.setText(getResources().getString(R.string.description_horizon) + " " +
                horizCour.getNomHorizon() + " (4)");

        // Layout de choix
        final LinearLayout layoutRacines = (LinearLayout) view.findViewById(R.id.layoutHoriz4ExisteRacines);
        // Both sub-layouts are shown or hidden by the abundance spinners: entry 0 hides them, any
        // other entry shows them.
        final LinearLayout layoutEG = (LinearLayout) view.findViewById(R.id.layoutHoriz4ExisteEG);

        // Racines : Abondance
        if (!horizCour.getAbondanceRacines().equalsIgnoreCase("")) {
            abondanceRacines[0] = horizCour.getAbondanceRacines();
        }
        // -- Recherche de la position
        position = 0;
        // Builds the displayed list and finds the entry matching the current label, ignoring case.
        // If several entries match, the last one wins; if none matches, position stays 0. For
        // example, a stored label equal to entry 3 gives position 3.
        final List lAbondanceRacines = new ArrayList<String>();
        for (i = 0; i < MainActivity.lHorizon4AbondanceRacines.sizeAbondanceRacines(); i++) {
            lAbondanceRacines.add(MainActivity.lHorizon4AbondanceRacines.getAbondanceRacinesNom(i));

            if (MainActivity.lHorizon4AbondanceRacines.getAbondanceRacinesNom(i)
                    .equalsIgnoreCase(abondanceRacines[0])) {
                position = i;
            }
        }
        Spinner spinAbondRacines = (Spinner) view.findViewById(R.id.spinHoriz4AbondanceRacines);

        // Création de l'adaptateur
        ArrayAdapter spinAbondRacinesAdapter;
        // widget_spinner_bg1 draws the closed spinner, while the standard dropdown item layout
        // below draws the open list.
        spinAbondRacinesAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.widget_spinner_bg1,
                lAbondanceRacines);
        spinAbondRacinesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Ajout sur le condteur de la liste déroulante
        spinAbondRacines.setAdapter(spinAbondRacinesAdapter);
        // The horizon gets the value converted by getTabValFrEn from the trimmed label, while
        // abondanceRacines[0] keeps the label as displayed. Picking entry 0 hides the Racines
        // detail layout.
        spinAbondRacines.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // On enregistre la valeur
                horizCour.setAbondanceRacines(MainActivity.getTabValFrEn(
                        MainActivity.lHorizon4AbondanceRacines.getDescListAbondanceRacines(),
                        parent.getItemAtPosition(pos).toString().trim()));
                abondanceRacines[0] = parent.getItemAtPosition(pos).toString();

                // On gère si la sous partie est visible ou non
                if (pos == 0) {
                    layoutRacines.setVisibility(View.GONE);
                } else {
                    layoutRacines.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The listener is set before this call, so the initial selection is also reported to
        // onItemSelected. That sets the layout visibility to match the loaded value and rewrites
        // the converted value into the horizon.
        spinAbondRacines.setSelection(position);

        // Racines : Taille
        tailleRacines[0] = horizCour.getTailleRacines();
        lTailleRacine = new ArrayList<String>();

        final MultiSpinner mspinTailleRacines = (MultiSpinner) view.findViewById(R.id.spinHoriz4TailleRacines);
        for (i = 0; i < MainActivity.lHorizon4TailleRacines.sizeTailleRacines(); i++) {
            lTailleRacine.add(MainActivity.lHorizon4TailleRacines.getTailleRacinesNom(i));
        }
        // Passing this makes the MultiSpinner call onItemsSelected with spinHoriz4TailleRacines
        // when the user changes the selection.
        mspinTailleRacines.setItems(lTailleRacine, tailleRacines[0], this);


        // Racines : Localisation
        locRacines[0] = horizCour.getLocRacines();
        lLocRacines = new ArrayList<String>();

        final MultiSpinner mspinLocRacines = (MultiSpinner) view.findViewById(R.id.spinHoriz4LocRacines);
        for (i = 0; i < MainActivity.lHorizon4LocRacines.sizeLocRacines(); i++) {
            lLocRacines.add(MainActivity.lHorizon4LocRacines.getLocRacinesNom(i));
        }
        // Same pattern as the size spinner; changes arrive in onItemsSelected under
        // spinHoriz4LocRacines.
        mspinLocRacines.setItems(lLocRacines, locRacines[0], this);


        // Racines : Orientation
        if (!horizCour.getOrientRacines().equalsIgnoreCase("")) {
            orientRacines[0] = horizCour.getOrientRacines();
        }
        // -- Recherche de la position
        position = 0;
        final List<String> lOrientRacines = new ArrayList<String>();
        for (i = 0; i < MainActivity.lHorizon4OrientRacines.sizeOrientRacines(); i++) {
            lOrientRacines.add(MainActivity.lHorizon4OrientRacines.getOrientRacinesNom(i));
            if (MainActivity.lHorizon4OrientRacines.getOrientRacinesNom(i)
                    .equalsIgnoreCase(orientRacines[0])) {
                position = i;
            }
        }
        // orientRacines is passed by reference, so the helper's listener updates this field's
        // label.
        addSpinnerHorizon4(view, R.id.spinHoriz4OrientRacines, orientRacines, lOrientRacines, position);


        // Racines : Etat des racines
        if (!horizCour.getEtatRacines().equalsIgnoreCase("")) {
            etatRacines[0] = horizCour.getEtatRacines();
        }
        // -- Recherche de la position
        position = 0;
        final List<String> lEtatRacines = new ArrayList<String>();
        for (i = 0; i < MainActivity.lHorizon4EtatRacines.sizeEtatRacines(); i++) {
            lEtatRacines.add(MainActivity.lHorizon4EtatRacines.getEtatRacinesNom(i));
            if (MainActivity.lHorizon4EtatRacines.getEtatRacinesNom(i)
                    .equalsIgnoreCase(etatRacines[0])) {
                position = i;
            }
        }
        addSpinnerHorizon4(view, R.id.spinHoriz4EtatRacines, etatRacines, lEtatRacines, position);


        // Racines : Description
        TextView txtvDescRacines = (TextView) view.findViewById(R.id.txtHoriz4CompDescRacines);
        // The text is set before the watcher is added, so loading it does not write back into the
        // horizon.
        txtvDescRacines.setText(horizCour.getComplementDescRacines().getDesc());
        // Ajout de l'éditeur
        txtvDescRacines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with the current text, the id of the TextView to fill and the
                // id of the audio path view. It also passes a name built from the profile and
                // horizon names; since the horizon name already starts with the profile name, "P1"
                // and "P1-H2" give "P1-P1-H2-description-racines". The activity is asked to show
                // the dialog.
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementDescRacines().getDesc(),
                        R.id.txtHoriz4CompDescRacines,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() +
                        "-description-racines",
                        R.id.txtHoriz4CompDescRacinesAudioPath);

                // On appelle l'éditeur de texte
                mListener.onFragmentInteractionHorizon4(newFragment, " EditeurText");
            }
        });
        // Every later change to this TextView, including text set by the editor dialog, is trimmed
        // and stored at once as the Racines complementary description.
        txtvDescRacines.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescRacines().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Path
        TextView txtvDescRacinesAudioPath = (TextView) view.findViewById(R.id.txtHoriz4CompDescRacinesAudioPath);
        // No initial text is set on the path view here; only changes made later are trimmed and
        // stored as the description's path.
        txtvDescRacinesAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescRacines().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // EG : Abondance
        // -- Recherche de la position
        position = 0;
        // Builds 21 labels from "0 %" to "100 %" in steps of 5. The stored abundance selects the
        // entry whose value equals i * 5, so 35 gives position 7. A value that is not a multiple
        // of 5 matches nothing, and the spinner opens on "0 %".
        final List lPcent = new ArrayList<>();
        for (i = 0; i <= 20; i++) {
            lPcent.add(i * 5 + " %");
            if (horizCour.getAbondanceEG() == i * 5) {
                position = i;
            }
        }
        final Spinner spinPcent = (Spinner) view.findViewById(R.id.spinHoriz4AbondanceEG);

        // Création de l'adaptateur
        ArrayAdapter spinPcentAdapter;
        spinPcentAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.widget_spinner_bg1,
                lPcent);
        spinPcentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Ajout sur le condteur de la liste déroulante
        spinPcent.setAdapter(spinPcentAdapter);
        // Stores pos * 5 as the EG abundance, so position 7 stores 35. Position 0 hides the EG
        // detail layout.
        spinPcent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // On enregistre la valeur
                horizCour.setAbondanceEG(pos * 5);

                // On gère si la sous partie est visible ou non
                if (pos == 0) {
                    layoutEG.setVisibility(View.GONE);
                } else {
                    layoutEG.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // As with the Racines abundance, the initial selection goes through the listener, which
        // sets the EG layout visibility for the loaded value.
        spinPcent.setSelection(position);


        // EG : Nature
        TextView txtvNatEG = (TextView) view.findViewById(R.id.txtHoriz4NatureEG);
        // Same editor and watcher pattern as the Racines description, applied to the EG nature
        // text and its audio path.
        txtvNatEG.setText(horizCour.getNatureEG().getDesc());
        // Ajout de l'éditeur
        txtvNatEG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file name part ends in "-nature-eg"; otherwise the arguments match the
                // Racines description editor.
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getNatureEG().getDesc(),
                        R.id.txtHoriz4NatureEG,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() +
                                "-nature-eg",
                        R.id.txtHoriz4NatureEGAudioPath);

                // On appelle l'éditeur de texte
                mListener.onFragmentInteractionHorizon4(newFragment, " EditeurText");
            }
        });
        txtvNatEG.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getNatureEG().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Path
        TextView txtvNatEGAudioPath = (TextView) view.findViewById(R.id.txtHoriz4NatureEGAudioPath);
        txtvNatEGAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getNatureEG().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // EG : Taille
        tailleEG[0] = horizCour.getTailleEG();
        lTailleEG = new ArrayList<String>();

        final MultiSpinner mspinTailleEG = (MultiSpinner) view.findViewById(R.id.spinHoriz4TailleEG);
        for (i = 0; i < MainActivity.lHorizon4TailleEG.sizeTailleEG(); i++) {
            lTailleEG.add(MainActivity.lHorizon4TailleEG.getTailleEGNom(i));
        }
        mspinTailleEG.setItems(lTailleEG, tailleEG[0], this);


        // EG : Effervescence
        if (!horizCour.getEffervescenceEG().equalsIgnoreCase("")) {
            effervescenceEG[0] = horizCour.getEffervescenceEG();
        }
        // -- Recherche de la position
        position = 0;
        final List<String> lEffervescenceEG = new ArrayList<String>();
        for (i = 0; i < MainActivity.lHorizon4EffervescenceEG.sizeEffervescenceEG(); i++) {
            lEffervescenceEG.add(MainActivity.lHorizon4EffervescenceEG.getEffervescenceEGNom(i));
            if (MainActivity.lHorizon4EffervescenceEG.getEffervescenceEGNom(i)
                    .equalsIgnoreCase(effervescenceEG[0])) {
                position = i;
            }
        }
        addSpinnerHorizon4(view, R.id.spinHoriz4EffervescenceEG, effervescenceEG, lEffervescenceEG, position);


        // EG : Forme
        formeEG[0] = horizCour.getFormeEG();
        lFormeEG = new ArrayList<String>();

        final MultiSpinner mspinFormeEG = (MultiSpinner) view.findViewById(R.id.spinHoriz4FormeEG);
        for (i = 0; i < MainActivity.lHorizon4FormeEG.sizeFormeEG(); i++) {
            lFormeEG.add(MainActivity.lHorizon4FormeEG.getFormeEGNom(i));
        }
        mspinFormeEG.setItems(lFormeEG, formeEG[0], this);


        // EG : Description
        TextView txtvCompDescEG = (TextView) view.findViewById(R.id.txtHoriz4CompDescEG);
        // Same editor and watcher pattern for the EG complementary description, with
        // "-description-eg" in the file name part.
        txtvCompDescEG.setText(horizCour.getComplementDescEG().getDesc());
        // Ajout de l'éditeur
        txtvCompDescEG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementDescEG().getDesc(),
                        R.id.txtHoriz4CompDescEG,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() +
                                "-description-eg",
                        R.id.txtHoriz4CompDescEGAudioPath);

                // On appelle l'éditeur de texte
                mListener.onFragmentInteractionHorizon4(newFragment, " EditeurText");
            }
        });
        txtvCompDescEG.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescEG().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Path
        TextView txtvCompDescEGAudioPath = (TextView) view.findViewById(R.id.txtHoriz4CompDescEGAudioPath);
        txtvCompDescEGAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescEG().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Every listener above holds horizCour directly, so no separate save step runs when the
        // view is left.
        return view;
    }

    /**
     * Méthode qui génère un spinner
     *
     * @param spinId   l'id de la liste déroulante
     * @param sRes     le résultat
     * @param lchoix   la liste des choix
     * @param position la position à choisir à chargement du spinner
     */
    private void addSpinnerHorizon4(final View view, final int spinId, final String[] sRes,
                                    final List<String> lchoix, int position) {

        //Création du spinner
        final Spinner spinner = (Spinner) view.findViewById(spinId);

        // Création de l'adaptateur
        ArrayAdapter spinnerAdapter;
        // Shared builder for the orientation, state and effervescence spinners: it sets the
        // adapter, registers a listener keyed on spinId and selects the given position. As with
        // the inline spinners, the initial selection is reported to the listener too.
        spinnerAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.widget_spinner_bg1,
                lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Ajout de l'adapteur sur la liste déroulante
        spinner.setAdapter(spinnerAdapter);

        // Ajout de l'écouteur
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The switch on spinId picks which horizon setter receives the value converted by
            // getTabValFrEn. Any other id writes nothing to the horizon but still updates sRes.
            @Override
            public void onItemSelected(
                    AdapterView<?> parent, View view, int pos, long l) {

                // On enregistre la valeur
                switch (spinId) {
                    // Each case converts the trimmed label against the description list that
                    // belongs to the same field.
                    case R.id.spinHoriz4OrientRacines:
                        horizCour.setOrientRacines(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon4OrientRacines.getDescListOrientRacines(),
                                parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz4EtatRacines:
                        horizCour.setEtatRacines(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon4EtatRacines.getDescListEtatRacines(),
                                parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz4EffervescenceEG:
                        horizCour.setEffervescenceEG(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon4EffervescenceEG.getDescListEffervescenceEG(),
                                parent.getItemAtPosition(pos).toString().trim()));
                        break;

                }

                // The caller's array keeps the untrimmed displayed label, not the converted value.
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clearing the selection changes neither the horizon nor the label.
                return;
            }
        });

        // Choix de l'objet à sélectionner à l'ouverture
        spinner.setSelection(position);
    }

    /**
     * Méthode permettant d'enregistrer la sélection dans le spinner multiple
     *
     * @param spinId l'id du spinner multiple
     * @param items  les items sélectionnées
     */
    @Override
    public void onItemsSelected(int spinId, String items) {

        // Each case keeps the selection string in its array as the MultiSpinner gave it, then
        // stores the result of getTabMultiValFrEn on that string in the horizon. Ids not listed
        // here are ignored.
        switch (spinId) {
            case R.id.spinHoriz4TailleRacines:
                tailleRacines[0] = items;
                horizCour.setTailleRacines(MainActivity.getTabMultiValFrEn(
                        MainActivity.lHorizon4TailleRacines.getDescListTailleRacines(),
                        tailleRacines[0]));
                break;
            case R.id.spinHoriz4LocRacines:
                locRacines[0] = items;
                horizCour.setLocRacines(MainActivity.getTabMultiValFrEn(
                        MainActivity.lHorizon4LocRacines.getDescListLocRacines(),
                        locRacines[0]));
                break;
            case R.id.spinHoriz4TailleEG:
                tailleEG[0] = items;
                horizCour.setTailleEG(MainActivity.getTabMultiValFrEn(
                        MainActivity.lHorizon4TailleEG.getDescListTailleEG(),
                        tailleEG[0]));
                break;
            case R.id.spinHoriz4FormeEG:
                formeEG[0] = items;
                horizCour.setFormeEG(MainActivity.getTabMultiValFrEn(
                        MainActivity.lHorizon4FormeEG.getDescListFormeEG(),
                        formeEG[0]));
                break;
        }
    }

    /**
     * Fonction utilisée pour la gestion de l'évènement avec l'activité
     * @param uri
     */
    public void onButtonPressed(Uri uri) {
        // The uri is not used; the activity receives a null dialog and an empty tag, and the null
        // check avoids a call when the fragment is detached.
        if (mListener != null) {
            mListener.onFragmentInteractionHorizon4(null, "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface, or attaching fails at once with a
        // RuntimeException instead of failing later on a click.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding the activity after detachment.
        mListener = null;
    }

    /**
     * Communication entre le fragment et l'activité
     */
    public interface OnFragmentInteractionListener {
        /**
         * The activity receives the editor dialog together with a tag and is left to display it.
         */
        public void onFragmentInteractionHorizon4(DialogFragment dia, String tag);
    }

}
