/*
 * Edits the first page of a soil horizon description by binding each form widget to the current
 * HorizonView taken from MainActivity.profilCour. onCreate picks the horizon by its 1-based number
 * and names it. onCreateView then fills every widget from that horizon before attaching listeners,
 * so later user edits write straight back into the shared object. Choice lists come from static
 * MainActivity catalogues: single choices go through addSpinnerHorizon1, and the coarse-element
 * size goes through MultiSpinner, which calls onItemsSelected. Free-text notes open an
 * EditeurTextFragment that the host activity shows through OnFragmentInteractionListener, which
 * onAttach requires.
 */
package org.talrilio.descpedo.horizon;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.MultiSpinner;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link org.talrilio.descpedo.horizon.Horizon1SimpleFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link org.talrilio.descpedo.horizon.Horizon1SimpleFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Horizon1SimpleFragment extends Fragment implements MultiSpinner.MultiSpinnerListener {
    /**
     * Log tag for the lifecycle messages below.
     */
    private static final String TAG = "HorizonSimpleFragment";

    /**
     * Horizon being edited. It is the same object held in the profile's list, so every setter call
     * here changes the profile directly.
     */
    private HorizonView horizCour;
    /**
     * 1-based number of that horizon, so its list index is numHorizCour-1.
     */
    private int numHorizCour;

    // Mesure ponctuelle de la profondeur de l'horizon
    private float zTop = -1;
    private float zBottom = -1;

    // Variables pour stocker les données relatives à l'horizon
    private String[] limHorizInf = {MainActivity.lHorizon1LimiteHorizInf.getLimiteHorizInfNom(0)};
    /**
     * Like limHorizInf, each one-element array holds the name shown by its spinner. The array lets
     * the anonymous listener in addSpinnerHorizon1 replace the value. Each starts on its
     * catalogue's first name until onCreateView loads the stored one.
     */
    private String[] regulLimiteHorizInf = {MainActivity.lHorizon1RegulLimiteHorizInf.getRegulLimiteHorizInfNom(0)};
    private String[] relationlimiteHorizInf = {MainActivity.lHorizon1RelationLimiteHorizInf.getRelationLimiteHorizInfNom(0)};
    private String[] coulMatHue = {MainActivity.lHorizon1CoulMatHue.getCoulMatHueNom(0)};
    private float coulMatVal = -1;
    private float coulmatChrome = -1;
    private String[] texture = {MainActivity.lHorizon1Texture.getTextureNom(0)};
    private String[] tailleSable = {MainActivity.lHorizon1TailleSable.getTailleSableNom(0)};
    /**
     * Taken from a Horizon4 catalogue. It holds the joined MultiSpinner selection rather than a
     * single name.
     */
    private String[] tailleEG = {MainActivity.lHorizon4TailleEG.getTailleEGNom(0)};

    // Liste des tailles des éléments grossiers
    private List lTailleEG;
    // Layout de saisie de la taille du sable
    private LinearLayout layoutTailleSable;

        public Horizon1SimpleFragment() {
        // Required empty public constructor
    }


    /**
     * Builds a fragment with no argument bundle. All state is read from MainActivity.profilCour in
     * onCreate, so the profile and its current horizon number must be set before the fragment is
     * created.
     */
    public static Horizon1SimpleFragment newInstance(String param1, String param2) {
        Horizon1SimpleFragment fragment = new Horizon1SimpleFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Numéro de l'horizon courant
        numHorizCour = MainActivity.profilCour.getNumHorizCour();
        horizCour = (HorizonView) MainActivity.profilCour.getLhorizons().get(numHorizCour-1);
        // Initialisation du nom de l'horizon
        horizCour.setNomHorizon(MainActivity.profilCour.getNomProfil()+"-H"+numHorizCour);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_horizon1_simple, container, false);
        TextView txtvTitre;
        // Titre de la page
        txtvTitre = (TextView) view.findViewById(R.id.txtHoriz1SimpleTitre);
        // The title is the localized description label, then the horizon name, then "(1)".
        txtvTitre.setText(getResources().getString(R.string.description_horizon) +" "+ horizCour.getNomHorizon() +" (1)");

        // Définir profondeur apparition horizon
        EditText edtZTop = (EditText) view.findViewById(R.id.edtHoriz1SimpleZTop);
        // Prefilled before the watcher is attached, so this setText does not write back. A
        // negative depth leaves the field blank. "#.##" keeps at most two decimals, so 1.5 shows
        // "1.5" and 2.0 shows "2".
        if (horizCour.getzTop() >= 0) {
            DecimalFormat df2 = new DecimalFormat("#.##");
            edtZTop.setText(df2.format(horizCour.getzTop()));
        }
        edtZTop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Accepts a comma as the decimal separator and drops any sign, so "-1,5"
                    // stores 1.5. An empty or partial entry such as "" or "." throws
                    // NumberFormatException. That only shows the toast and leaves the stored depth
                    // unchanged.
                    float z = Math.abs(Float.parseFloat(s.toString().replace(",",".")));
                    horizCour.setzTop(z);
                    // Keeps the profile contiguous: the top of horizon n is also the bottom of
                    // horizon n-1, found at index n-2. Horizon 1 has no predecessor, so nothing
                    // else is touched.
                    if (numHorizCour >= 2) {
                        ((HorizonView)MainActivity.profilCour.getLhorizons().get(numHorizCour-2)).setzBottom(z);
                    }
                } catch (NumberFormatException nfe) {
                    Toast.makeText(getContext(), "Profondeur d'apparition : saisie incorrecte", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Définir profondeur disparition horizon
        EditText edtZBottom = (EditText) view.findViewById(R.id.edtHoriz1SimpleZBottom);
        // Unlike the top depth, zero also leaves the field blank here, so a stored bottom of 0
        // shows an empty field.
        if (horizCour.getzBottom() > 0) {
            DecimalFormat df2 = new DecimalFormat("#.##");
            edtZBottom.setText(df2.format(horizCour.getzBottom()));
        }
        edtZBottom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    float z = Math.abs(Float.parseFloat(s.toString().replace(",",".")));
                    horizCour.setzBottom(z);
                    // Mirror of the top-depth rule: the bottom of horizon n becomes the top of
                    // horizon n+1 at index n. That horizon exists only while n is below the list
                    // size, so the last horizon changes nothing else.
                    if (numHorizCour < MainActivity.profilCour.getLhorizons().size()) {
                        ((HorizonView)MainActivity.profilCour.getLhorizons().get(numHorizCour)).setzTop(z);
                    }
                } catch (NumberFormatException nfe) {
                    Toast.makeText(getContext(), "Profondeur de disparition : saisie incorrecte", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Limite inférieure de l'horizon
        if (!horizCour.getLimiteHorizInf().equalsIgnoreCase("")) {
            // An empty stored value keeps the catalogue's first name as the default.
            limHorizInf[0] = horizCour.getLimiteHorizInf();
        }
        // Preselects the last catalogue entry whose name matches the current value, ignoring case.
        // With no match the spinner falls back to entry 0.
        int position = 0;
        List<String> lLimHorizInf = new ArrayList<>();
        for (int i = 0; i<MainActivity.lHorizon1LimiteHorizInf.sizeLimiteHorizInf(); i++) {
            lLimHorizInf.add(MainActivity.lHorizon1LimiteHorizInf.getLimiteHorizInfNom(i));
            if (MainActivity.lHorizon1LimiteHorizInf.getLimiteHorizInfNom(i).equalsIgnoreCase(limHorizInf[0])) {
                position = i;
            }
        }
        // The helper's listener writes each choice both to horizCour and to limHorizInf[0].
        addSpinnerHorizon1(view, R.id.spinHoriz1SimpleLimiteHorizInf, limHorizInf, lLimHorizInf, position);

        // Regularité de la limite inférieure de l'horizon
        if (!horizCour.getRegulLimiteHorizInf().equalsIgnoreCase("")) {
            regulLimiteHorizInf[0] = horizCour.getRegulLimiteHorizInf();
        }
        position = 0;
        List<String> lRegulLimHorizInf = new ArrayList<>();
        for (int i = 0; i<MainActivity.lHorizon1RegulLimiteHorizInf.sizeRegulLimiteHorizInf(); i++) {
            lRegulLimHorizInf.add(MainActivity.lHorizon1RegulLimiteHorizInf.getRegulLimiteHorizInfNom(i));
            if (MainActivity.lHorizon1RegulLimiteHorizInf.getRegulLimiteHorizInfNom(i).equalsIgnoreCase(regulLimiteHorizInf[0])) {
                position = i;
            }
        }
        
        // Regularity is asked only when the observation nature id is 3 or more. Otherwise its
        // layout is hidden and the spinner gets no adapter, so this page writes no regularity
        // value.
        if (MainActivity.profilCour.getNatureObservationId() >= 3) {
            addSpinnerHorizon1(view, R.id.spinHoriz1SimpleRegulLimiteHorizInf, regulLimiteHorizInf, lRegulLimHorizInf, position);
        } else if (MainActivity.profilCour.getNatureObservationId() < 3) {
            view.findViewById(R.id.layoutHoriz1SimpleRegularite).setVisibility(View.GONE);
        }

        // Couleur de l'horizon
        EditText edtCouleur = (EditText) view.findViewById(R.id.edtHoriz1SimpleCoulCouleur);
        // Text fields are filled before their watchers exist, so loading does not count as an
        // edit. After that, each keystroke stores the trimmed text.
        if (!horizCour.getCouleur().equalsIgnoreCase("")) {
            edtCouleur.setText(horizCour.getCouleur());
        }
        edtCouleur.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.setCouleur(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The listener is attached before check() below, so the initial check runs it once. That
        // sets the Munsell layout visibility and writes descMunsell back with its current value.
        RadioGroup radioMunsell = (RadioGroup) view.findViewById(R.id.rdgrpHoriz1SimpleDescMunsell);
        radioMunsell.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz1SimpleDescMunsellOui) {
                    view.findViewById(R.id.layoutHoriz1SimpleDescMunsell).setVisibility(View.VISIBLE);
                    horizCour.setDescMunsell(true);
                } else {
                    view.findViewById(R.id.layoutHoriz1SimpleDescMunsell).setVisibility(View.GONE);
                    horizCour.setDescMunsell(false);
                }
            }
        });
        if (horizCour.isDescMunsell()) {
            radioMunsell.check(R.id.rdbHoriz1SimpleDescMunsellOui);
        } else {
            radioMunsell.check(R.id.rdbHoriz1SimpleDescMunsellNon);
        }


        // Couleur de l'horizon dans la matrice
        if (!horizCour.getCoulMatHue().equalsIgnoreCase("")) {
            coulMatHue[0] = horizCour.getCoulMatHue();
        }
        position = 0;
        List<String> lCoulMatHue = new ArrayList<>();
        for (int i = 0; i<MainActivity.lHorizon1CoulMatHue.sizeCoulMatHue(); i++) {
            lCoulMatHue.add(MainActivity.lHorizon1CoulMatHue.getCoulMatHueNom(i));
            if (MainActivity.lHorizon1CoulMatHue.getCoulMatHueNom(i).equalsIgnoreCase(coulMatHue[0])) {
                position = i;
            }
        }
        addSpinnerHorizon1(view, R.id.spinHoriz1SimpleCoulMatriceHue, coulMatHue, lCoulMatHue, position);

        // Value and chroma are stored as trimmed text and are not parsed, so any string is
        // accepted.
        EditText edtCoulMatVal = (EditText) view.findViewById(R.id.edtHoriz1SimpleCoulMatriceValue);
        if (!horizCour.getCoulMatValue().equalsIgnoreCase("")) {
            edtCoulMatVal.setText(horizCour.getCoulMatValue());
        }
        edtCoulMatVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.setCoulMatValue(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        EditText edtCoulMatChrome = (EditText) view.findViewById(R.id.edtHoriz1SimpleCoulMatriceChrome);
        if (!horizCour.getCoulMatChrome().equalsIgnoreCase("")) {
            edtCoulMatChrome.setText(horizCour.getCoulMatChrome());
        }
        edtCoulMatChrome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.setCoulMatChrome(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Layout pour la saisie de la taille du sable
        layoutTailleSable = (LinearLayout) view.findViewById(R.id.layoutHoriz1SimpleTailleSable);

        // Texture de l'horizon
        if (!horizCour.getTexture().equalsIgnoreCase("")) {
            texture[0] = horizCour.getTexture();
        }
        position = 0;
        List<String> lTexture = new ArrayList<>();
        for (int i = 0; i<MainActivity.lHorizon1Texture.sizeTexture(); i++) {
            lTexture.add(MainActivity.lHorizon1Texture.getTextureNom(i));
            if (MainActivity.lHorizon1Texture.getTextureNom(i).equalsIgnoreCase(texture[0])) {
                position = i;
            }
        }
        // Must run after layoutTailleSable is assigned, because the spinner listener toggles it.
        // The sand-size layout is shown only for texture indexes 4, 6, 8, 9 and 10, and the same
        // set is repeated in addSpinnerHorizon1, so both must change together. Here position is
        // the index found for the stored texture.
        addSpinnerHorizon1(view, R.id.spinHoriz1SimpleTexture, texture, lTexture, position);
        // Taille du sable affichée uniquement pour certaines textures
        if (position == 4 || position == 6 || position == 8 || position == 9 || position == 10) {
            layoutTailleSable.setVisibility(View.VISIBLE);
        } else {
            layoutTailleSable.setVisibility(View.GONE);
        }

        // Taille du sable de l'horizon
        if (!horizCour.getTailleSable().equalsIgnoreCase("")) {
            tailleSable[0] = horizCour.getTailleSable();
        }
        position = 0;
        List<String> lTailleSable = new ArrayList<>();
        for (int i = 0; i<MainActivity.lHorizon1TailleSable.sizeTailleSable(); i++) {
            lTailleSable.add(MainActivity.lHorizon1TailleSable.getTailleSableNom(i));
            if (MainActivity.lHorizon1TailleSable.getTailleSableNom(i).equalsIgnoreCase(tailleSable[0])) {
                position = i;
            }
        }
        addSpinnerHorizon1(view, R.id.spinHoriz1SimpleTailleSable, tailleSable, lTailleSable, position);

        // Label for the texture note. Tapping it asks the host to open a text editor dialog seeded
        // with the current note.
        final TextView txtvCompDescTexture = (TextView) view.findViewById(R.id.txtHoriz1SimpleCompDescTexture);
        txtvCompDescTexture.setText(horizCour.getComplementDescTexture().getDesc());
        txtvCompDescTexture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are the current text, the id of this label, a name built from the
                // profile and horizon names plus "-description-texture", and the id of the audio
                // path label.
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementDescTexture().getDesc(),
                        R.id.txtHoriz1SimpleCompDescTexture,
                        MainActivity.profilCour.getNomProfil()+"-"+horizCour.getNomHorizon()+"-description-texture",
                        R.id.txtHoriz1SimpleCompDescTextureAudioPath);
                // Uses mListener, which is set only between onAttach and onDetach.
                mListener.onFragmentInteractionHorizon1Simple(newFragment, " EditeurText");
            }
        });
        // Whatever text ends up on the label, including text set from outside this fragment, is
        // trimmed and copied into the note's description.
        txtvCompDescTexture.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescTexture().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Counterpart for the audio path: any text set on this label becomes the note's path.
        final TextView txtvCompDescTextureAudioPath = (TextView) view.findViewById(R.id.txtHoriz1SimpleCompDescTextureAudioPath);
        txtvCompDescTextureAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescTexture().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Definir la présence ou l'absence d'élément grossiers dans l'horizon
        final LinearLayout layoutEG = (LinearLayout) view.findViewById(R.id.layoutHoriz1SimpleExisteEG);
        // abondance des EG
        position = 0;
        // Offers 0 % to 100 % in 5 % steps, 21 entries in all, so an abundance of 35 selects index
        // 7. A stored value off that grid, such as 12, matches nothing and leaves index 0.
        List lPcent = new ArrayList();
        for (int i=0; i<=20; i++) {
            lPcent.add((i*5)+" %");
            if (horizCour.getAbondanceEG() == i*5) {
                position = i;
            }
        }
        Spinner spinPcent = (Spinner) view.findViewById(R.id.spinHoriz1SimpleAbondanceEG);
        ArrayAdapter<String> spinPcentAdapter = new ArrayAdapter<String>(
                getActivity(),
                R.layout.widget_spinner_bg1,
                lPcent);
        spinPcentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinPcent.setAdapter(spinPcentAdapter);
        spinPcent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // Afficher le layout contenant les infos relatives aux EG uniquement si le pourcentage!=0
                horizCour.setAbondanceEG(pos*5);
                // Stores pos*5, so index 7 stores 35. Index 0 means no coarse elements, so their
                // detail layout is hidden.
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
        // The selection is set after the listener is attached, so the initial entry is reported to
        // it and the layout visibility follows the stored abundance.
        spinPcent.setSelection(position);
        // Nature des éléments grossiers
        final TextView txtvNatEG = (TextView) view.findViewById(R.id.txtHoriz1SimpleNatureEG);
        // Same editor pattern as the texture note, with the "-nature-eg" suffix and its own audio
        // label.
        txtvNatEG.setText(horizCour.getNatureEG().getDesc());
        txtvNatEG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getNatureEG().getDesc(),
                        R.id.txtHoriz1SimpleNatureEG,
                        MainActivity.profilCour.getNomProfil()+"-"+horizCour.getNomHorizon()+"-nature-eg",
                        R.id.txtHoriz1SimpleNatureEGAudioPath);
                mListener.onFragmentInteractionHorizon1Simple(newFragment, " EditeurText");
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
        final TextView txtvNatEGAudioPath = (TextView) view.findViewById(R.id.txtHoriz1SimpleNatureEGAudioPath);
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

        // Taille des éléments grossiers de l'horizon
        tailleEG[0] = horizCour.getTailleEG();
        // Rebuilt on each view creation from the lHorizon4TailleEG names.
        lTailleEG = new ArrayList();
        MultiSpinner mspinTailleEG = (MultiSpinner) view.findViewById(R.id.spinHoriz1SimpleTailleEG);
        for (int i = 0; i<MainActivity.lHorizon4TailleEG.sizeTailleEG(); i++) {
            lTailleEG.add(MainActivity.lHorizon4TailleEG.getTailleEGNom(i));
        }
        // This fragment receives the combined choice through onItemsSelected. tailleEG[0] is the
        // stored selection to show.
        mspinTailleEG.setItems(lTailleEG, tailleEG[0], this);


        return view;
    }

    /**
     * Called by MultiSpinner with the joined selection. Only the coarse-element size spinner is
     * handled, and its value is stored through setTailleEG.
     */
    @Override
    public void onItemsSelected(int spinId, String items) {
        // Ids other than the coarse-size spinner fall through and are ignored. The joined text is
        // kept as shown in tailleEG, while horizCour receives what getTabMultiValFrEn returns for
        // it against the catalogue's description list.
        switch (spinId) {
            case R.id.spinHoriz1SimpleTailleEG :
                tailleEG[0] = items;
                horizCour.setTailleEG(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon4TailleEG.getDescListTailleEG(), tailleEG[0]));
                break;
        }

    }

    /**
     * Binds one single-choice spinner. It fills the spinner with lchoix, routes each selection by
     * spinId to the matching horizCour setter, and keeps the shown name in sRes[0]. position must
     * be a valid index in lchoix.
     */
    private void addSpinnerHorizon1(View view, final int spinId,
                               final String[] sRes, List<String> lchoix, int position) {
        Spinner spinner = (Spinner) view.findViewById(spinId);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                getActivity(),
                R.layout.widget_spinner_bg1,
                lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // Each branch passes the catalogue's description list and the trimmed displayed
                // name to MainActivity.getTabValFrEn, and stores its result rather than the
                // displayed name.
                switch (spinId) {
                    case R.id.spinHoriz1SimpleLimiteHorizInf :
                        horizCour.setLimiteHorizInf(MainActivity.getTabValFrEn(MainActivity.lHorizon1LimiteHorizInf.getDescListLimiteHorizInf(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz1SimpleRegulLimiteHorizInf :
                        horizCour.setRegulLimiteHorizInf(MainActivity.getTabValFrEn(MainActivity.lHorizon1RegulLimiteHorizInf.getDescListRegulLimiteHorizInf(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz1SimpleCoulMatriceHue :
                        horizCour.setCoulMatHue(MainActivity.getTabValFrEn(MainActivity.lHorizon1CoulMatHue.getDescListCoulMatHue(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    // The index test inside this case must stay in step with the set used in
                    // onCreateView.
                    case R.id.spinHoriz1SimpleTexture :
                        horizCour.setTexture(MainActivity.getTabValFrEn(MainActivity.lHorizon1Texture.getDescListTexture(), parent.getItemAtPosition(pos).toString().trim()));
                        // Activer ou non le layout pour la saisie de la taille du sable
                        if (pos == 4 || pos == 6 || pos == 8 || pos == 9 || pos == 10) {
                            layoutTailleSable.setVisibility(View.VISIBLE);
                        } else {
                            layoutTailleSable.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.spinHoriz1SimpleTailleSable:
                        horizCour.setTailleSable(MainActivity.getTabValFrEn(MainActivity.lHorizon1TailleSable.getDescListTailleSable(), parent.getItemAtPosition(pos).toString().trim()));
                        break;

                }
                // Runs for every spinId, including ids with no case above, and keeps the untrimmed
                // name.
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Set after the listener is attached, so the preselected entry is reported to it and
        // written back to horizCour.
        spinner.setSelection(position);
    }

    /**
     * Notifies the host with no dialog and an empty tag, and only while attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionHorizon1Simple(null, "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
        // The host activity must implement the interface. Any other context fails immediately with
        // a RuntimeException during attach.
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
        Log.i(TAG, "onDetach");
        // Cleared so the fragment holds no reference to the activity once detached.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives a dialog to show, such as an EditeurTextFragment, and its tag. The tag used by
         * this fragment, " EditeurText", begins with a space.
         */
        void onFragmentInteractionHorizon1Simple(DialogFragment newFragment, String tag);
    }

    /**
     * Host callback; it is null outside the onAttach to onDetach window.
     */
    private OnFragmentInteractionListener mListener;

}
