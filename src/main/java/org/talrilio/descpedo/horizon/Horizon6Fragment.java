/*
 * Builds the summary-and-sampling screen for one horizon of the current profile held by
 * MainActivity, and keeps every widget bound to that HorizonView. onCreate fetches the horizon and
 * renames it; onCreateView then finds views, attaches listeners and restores stored choices, and
 * each listener writes its value straight back into horizCour. The single-choice spinners are
 * built by addSpinnerHorizon6 from static lists on MainActivity, and one shared listener
 * recomputes the composed RP2008 and FAO codes from the stored parts. The minor-code spinners are
 * refilled from the chosen major code through the majListeMineure helpers, and the multi-choice
 * spinners report back through onItemsSelected. Editor dialogs go to the host activity through
 * OnFragmentInteractionListener, and leaving the screen starts a SauveData on the current profile.
 */
package org.talrilio.descpedo.horizon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.SauveData;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.values.Description;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.MultiSpinner;

/**
 * Implements MultiSpinner.MultiSpinnerListener because both multi-choice spinners are given this
 * fragment in setItems, and their selections return through onItemsSelected keyed by the spinner
 * id.
 */
public class Horizon6Fragment extends Fragment implements MultiSpinner.MultiSpinnerListener {
    private static final String TAG = "Horizon6Fragment";


    /**
     * Host activity, assigned in onAttach and set back to null in onDetach; the editor click
     * handlers hand their dialog to it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The horizon being edited, a live element of the current profile's horizon list, so every
     * write made by a listener lands directly in the profile that onDetach later passes to
     * SauveData.
     */
    private HorizonView horizCour;
    /**
     * One-based horizon number read from the profile; onCreate subtracts one to index the list and
     * uses it unchanged in the horizon name.
     */
    private int numHorizCour;

    /**
     * Text views for the composed codes: principal and transition for RP2008, then the same pair
     * for FAO. The stored final code of each system is always re-read from whichever of the pair
     * the transition flag selects, so these views must be filled before that read.
     */
    private TextView codeFinalHz;
    private TextView codeFinalHzFAO;
    private TextView codeFinalTransitionHz;
    private TextView codeFinalTransitionHzFAO;
    /**
     * Blocks toggled by the three classification radio groups; the pedological-coding radio also
     * hides all three, and re-shows each one only if its own flag is set.
     */
    private LinearLayout layoutClassificationRP2008;
    private LinearLayout layoutClassificationFAO2006;
    private LinearLayout layoutClassificationWRB2014;
    /**
     * Question blocks for the three systems, shown or hidden together by the pedological-coding
     * radio group.
     */
    private LinearLayout layoutDescRP2008;
    private LinearLayout layoutDesFAO2006;
    private LinearLayout layoutDescWRP2014;

    /**
     * Minor-code spinner for the principal horizon and its wrapper layout. The spinner's adapter
     * is replaced by majListeMineure whenever the major code changes, and the wrapper is hidden
     * when that major code is not one of the twelve with a minor list.
     */
    private LinearLayout layoutSpinCodeMineurHz;
    private Spinner spinCodeMineurHz;
    /**
     * Same pair for the transition (secondary) horizon, refilled by majListeMineureSecondaire from
     * the secondary major code.
     */
    private LinearLayout layoutSpinCodeMineurSecondaireHz;
    private Spinner spinCodeMineurSecondaireHz;

    /**
     * One-element holders for the current multi-choice text of the two FAO sub-code spinners.
     * Because they are field initializers, they run during construction and read MainActivity's
     * static lists, so those lists must already be loaded when the fragment is created;
     * onCreateView then overwrites element zero with the stored value.
     */
    private String[] sousCodeSuppHorizonPrincipalFAO = {
            MainActivity.lHorizon6EnSousCodeSuppHorizonPrincipalFAO.getSousCodeSuppHorizonPrincipalFAONom(0)};
    private String[] sousCodeSuppHorizonSecondaireFAO = {
            MainActivity.lHorizon6EnSousCodeSuppHorizonSecondaireFAO.getSousCodeSuppHorizonSecondaireFAONom(0)};

    public Horizon6Fragment() {
        // Required empty public constructor
    }

    /**
     * Returns a plain new fragment with no arguments bundle; all state comes from
     * MainActivity.profilCour when onCreate runs.
     */
    public static Horizon6Fragment newInstance(String param1, String param2) {
        Horizon6Fragment fragment = new Horizon6Fragment();
        return fragment;

    }

    /**
     * Picks the horizon to edit from the current profile and names it. It requires getNumHorizCour
     * to be between 1 and the list size, otherwise the list lookup throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        numHorizCour = MainActivity.profilCour.getNumHorizCour();
        // Converts the one-based number to a list index: number 3 reads element 2.
        horizCour = MainActivity.profilCour.getLhorizons().get(numHorizCour - 1);
        // Rebuilds the name every time the fragment is created, replacing any earlier name:
        // profile name P12 with horizon number 3 gives P12-H3, a name reused for the title, the
        // editor file names and the sample name.
        horizCour.setNomHorizon(MainActivity.profilCour.getNomProfil() + "-H" + numHorizCour);
    }

    /**
     * Builds the whole form in a fixed order. Views used by listeners are found first, each
     * listener is attached before the call that restores the stored value, and the
     * pedological-coding restore comes after the three classification restores so that a stored
     * "no" hides the blocks they may have shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_horizon6, container, false);

        TextView txtvTitre = (TextView) view.findViewById(R.id.txtHoriz6Titre);
        // Title is the resource text, a space, and the horizon name, for example the title text
        // followed by P12-H3.
        txtvTitre.setText(getResources().getString(R.string.bilan_et_echantillonnage_horizon) + " " + horizCour.getNomHorizon());

        //=== contenu selon fr
        layoutClassificationRP2008 = (LinearLayout) view.findViewById(R.id.layoutClassificationRP2008);

        // Found before any spinner is set up because the spinner listeners write the composed
        // codes into these views and then read them back for storage.
        codeFinalHz = (TextView) view.findViewById(R.id.txtHoriz6CodeFinalHzRP2008);
        codeFinalTransitionHz = (TextView) view.findViewById(R.id.txtHoriz6CodeFinalTransitionRP2008);

        // Only the views are found here; the minor spinners get an adapter later, when the
        // major-code spinner's listener calls majListeMineure or majListeMineureSecondaire.
        spinCodeMineurHz = (Spinner) view.findViewById(R.id.spinHoriz6FrCodeMineurHorizon);
        layoutSpinCodeMineurHz = (LinearLayout) view.findViewById(R.id.layoutSpinHoriz6FrCodeMineurHorizon);
        spinCodeMineurSecondaireHz = (Spinner) view.findViewById(R.id.spinHoriz6FrCodeMineurSecondaireHorizon);
        layoutSpinCodeMineurSecondaireHz = (LinearLayout) view.findViewById(R.id.layoutHoriz6FrCodeMineurSecondaireHorizon);

        TextView txtvCompBilanHorizon = (TextView) view.findViewById(R.id.txtHoriz6ComplementBilanHorizon);
        // The text is set before the watcher below is attached, so showing the stored value does
        // not write it back into the model.
        txtvCompBilanHorizon.setText(horizCour.getComplementBilanHorizon().getDesc());

        txtvCompBilanHorizon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the text editor through the host with the current text, the id of this
                // view to receive the edited text, a base name, and the id of the audio-path view.
                // Because the horizon name already contains the profile name, profile P12 and
                // horizon 3 give P12-P12-H3-description-supp-BilanHorizon.
                android.support.v4.app.DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementBilanHorizon().getDesc(),
                        R.id.txtHoriz6ComplementBilanHorizon,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-description-supp-BilanHorizon",
                        R.id.txtHoriz6ComplementBilanHorizonAudioPath);
                // The host receives the dialog with this tag exactly as written, leading space
                // included.
                mListener.onFragmentInteractionHorizon6(newFragment," EditeurText");
            }
        });
        // Every text change, including text written back by the editor dialog, is trimmed and
        // copied into the horizon's summary complement, so no separate save step is needed.
        txtvCompBilanHorizon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementBilanHorizon().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // This view's id is passed to the editor; whatever text reaches it is trimmed and stored
        // as the complement's path.
        TextView txtvCompBilanHorizonAudioPath = (TextView) view.findViewById(R.id.txtHoriz6ComplementBilanHorizonAudioPath);
        txtvCompBilanHorizonAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementBilanHorizon().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        RadioGroup radioClassifFr = (RadioGroup) view.findViewById(R.id.rdgrpHoriz6FrClassificationFr);
        // Yes shows the RP2008 block and sets the flag, while any other id, including a cleared
        // group, hides it and clears the flag.
        radioClassifFr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz6FrClassificationFrOui) {
                    layoutClassificationRP2008.setVisibility(View.VISIBLE);
                    horizCour.setClassificationRP2008(true);
                } else {
                    layoutClassificationRP2008.setVisibility(View.GONE);
                    horizCour.setClassificationRP2008(false);
                }
            }
        });
        // Restores the stored flag through check(), which goes through the listener above whenever
        // it changes the checked button, so visibility and flag end up consistent.
        if (horizCour.isClassificationRP2008()) {
            radioClassifFr.check(R.id.rdbHoriz6FrClassificationFrOui);
        } else {
            radioClassifFr.check(R.id.rdbHoriz6FrClassificationFrNon);
        }

        // Spinner setup pattern repeated below: element zero defaults to the first list entry and
        // is replaced by the stored value when that is non-empty. The loop builds the displayed
        // names and keeps the last index whose name matches, ignoring case, or 0 if none matches;
        // a stored value equal to entry 4 preselects position 4. The one-element array is handed
        // to addSpinnerHorizon6 so its listener can write the shown text back.
        String[] CodeMateriauParental = {MainActivity.lHorizon6FrCodeMateriauParental.getCodeMateriauParentalNom(0)};
        // An empty stored value means nothing was chosen yet, so the first entry stays the
        // default.
        if (!horizCour.getCodeMateriauParental().equalsIgnoreCase("")) {
            CodeMateriauParental[0] = horizCour.getCodeMateriauParental();
        }
        int position = 0;
        List<String> lCodeMateriauParental = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6FrCodeMateriauParental.sizeCodeMateriauParental(); i++) {
            lCodeMateriauParental.add(MainActivity.lHorizon6FrCodeMateriauParental.getCodeMateriauParentalNom(i));
            if (MainActivity.lHorizon6FrCodeMateriauParental.getCodeMateriauParentalNom(i).equalsIgnoreCase(CodeMateriauParental[0])) {
                position = i;
            }
        }
        addSpinnerHorizon6(view, R.id.spinHoriz6FrCodeMateriauParental,
                CodeMateriauParental, lCodeMateriauParental, position);

        // Listener for the principal minor spinner. It is attached now, although the spinner has
        // no items until the major-code spinner's listener runs majListeMineure.
        spinCodeMineurHz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // Converts the shown text back to its stored value with the description list of
                // the current major code, so the major code must already be stored when this
                // fires; for an unknown major code the list holds only undef.
                horizCour.setCodeMineurHorizon(MainActivity.getTabValFrEn(Horizon6Fragment.this.getListeMineure(), parent.getItemAtPosition(pos).toString().trim()));

                // Both texts are recomputed because the transition code begins with the whole
                // principal code.
                codeFinalHz.setText(calcCodeFinalHorizon());
                codeFinalTransitionHz.setText(calcCodeFinalHorizonSecondaire());
                // Rule kept after every change: the stored RP2008 final code is the transition
                // text when the transition flag is set, and the principal text otherwise.
                horizCour.setCodeFinalHzRP2008((horizCour.isHorizTransitionRP2008() ? codeFinalTransitionHz : codeFinalHz).getText().toString());
                Log.i(TAG, "Maj code mineur = " + horizCour.getCodeMineurHorizon());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Major-code spinner; its selection rebuilds the principal minor list, so what the minor
        // spinner offers depends on it.
        String[] CodeMajeurHorizon = {MainActivity.lHorizon6FrCodeMajeurHorizon.getCodeMajeurHorizonNom(0)};
        if (!horizCour.getCodeMajeurHorizon().equalsIgnoreCase("")) {
            CodeMajeurHorizon[0] = horizCour.getCodeMajeurHorizon();
        }
        position = 0;
        List<String> lCodeMajeurHorizon = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6FrCodeMajeurHorizon.sizeCodeMajeurHorizon(); i++) {
            lCodeMajeurHorizon.add(MainActivity.lHorizon6FrCodeMajeurHorizon.getCodeMajeurHorizonNom(i));
            if (MainActivity.lHorizon6FrCodeMajeurHorizon.getCodeMajeurHorizonNom(i).equalsIgnoreCase(CodeMajeurHorizon[0])) {
                position = i;
            }
        }

        addSpinnerHorizon6(view, R.id.spinHoriz6FrCodeMajeurHorizon,
                CodeMajeurHorizon, lCodeMajeurHorizon, position);

        // Supplementary RP2008 code; calcCodeFinalHorizon appends only the part before its first
        // space, and nothing when the stored value starts with No.
        String[] CodeSupplementaireRP2008 = {MainActivity.lHorizon6FrCodeSupplementaireRP2008.getCodeSupplementaireRP2008Nom(0)};
        if (!horizCour.getCodeSupplementaireRP2008().equalsIgnoreCase("")) {
            CodeSupplementaireRP2008[0] = horizCour.getCodeSupplementaireRP2008();
        }
        position = 0;
        List<String> lCodeSupplementaireRP2008 = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6FrCodeSupplementaireRP2008.sizeCodeSupplementaireRP2008(); i++) {
            lCodeSupplementaireRP2008.add(MainActivity.lHorizon6FrCodeSupplementaireRP2008.getCodeSupplementaireRP2008Nom(i));
            if (MainActivity.lHorizon6FrCodeSupplementaireRP2008.getCodeSupplementaireRP2008Nom(i).equalsIgnoreCase(CodeSupplementaireRP2008[0])) {
                position = i;
            }
        }

        addSpinnerHorizon6(view, R.id.spinHoriz6FrCodeSupplementaireRP2008,
                CodeSupplementaireRP2008, lCodeSupplementaireRP2008, position);

        RadioGroup radioHorizTransRP2008 = (RadioGroup) view.findViewById(R.id.rdgrpHoriz6FrHorizTransRP2008);
        // Yes swaps the principal final-code block for the transition block and sets the flag,
        // while any other id does the reverse; either way the stored final code is then re-read
        // from the text view the new flag selects.
        radioHorizTransRP2008.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz6FrHorizTransRP2008Oui) {
                    view.findViewById(R.id.layoutHoriz6CodeFinalHzRP2008).setVisibility(View.GONE);
                    view.findViewById(R.id.layoutClassificationFrTransition).setVisibility(View.VISIBLE);
                    horizCour.setHorizTransitionRP2008(true);
                } else {
                    view.findViewById(R.id.layoutHoriz6CodeFinalHzRP2008).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.layoutClassificationFrTransition).setVisibility(View.GONE);
                    horizCour.setHorizTransitionRP2008(false);
                }
                horizCour.setCodeFinalHzRP2008((horizCour.isHorizTransitionRP2008() ? codeFinalTransitionHz : codeFinalHz).getText().toString());
            }
        });
        // Restored after its listener is attached, for the same reason as the classification radio
        // above.
        if (horizCour.isHorizTransitionRP2008()) {
            radioHorizTransRP2008.check(R.id.rdbHoriz6FrHorizTransRP2008Oui);
        } else {
            radioHorizTransRP2008.check(R.id.rdbHoriz6FrHorizTransRP2008Non);
        }
        // Secondary minor listener. It recomputes only the transition text, because
        // calcCodeFinalHorizon reads none of the secondary values.
        spinCodeMineurSecondaireHz.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // The transition code and the principal code share the RP2008 final code field,
                // which keeps the one the transitional horizon choice shows.
                horizCour.setCodeMineurSecondaireHorizon(MainActivity.getTabValFrEn(Horizon6Fragment.this.getListeMineureSecondaire(), parent.getItemAtPosition(pos).toString().trim()));

                codeFinalTransitionHz.setText(calcCodeFinalHorizonSecondaire());
                horizCour.setCodeFinalHzRP2008((horizCour.isHorizTransitionRP2008() ? codeFinalTransitionHz : codeFinalHz).getText().toString());
                Log.i(TAG, "Maj code mineur secondaire = " + horizCour.getCodeMineurSecondaireHorizon());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Secondary major code; its stored value comes from getCodeMajeurSecondaireHorizon, and
        // selecting it rebuilds the secondary minor list through majListeMineureSecondaire.
        String[] CodeMajeurTypeSecondaire = {MainActivity.lHorizon6FrCodeMajeurTypeSecondaire.getCodeMajeurTypeSecondaireNom(0)};
        if (!horizCour.getCodeMajeurSecondaireHorizon().equalsIgnoreCase("")) {
            CodeMajeurTypeSecondaire[0] = horizCour.getCodeMajeurSecondaireHorizon();
        }
        position = 0;
        List<String> lCodeMajeurTypeSecondaire = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6FrCodeMajeurTypeSecondaire.sizeCodeMajeurTypeSecondaire(); i++) {
            lCodeMajeurTypeSecondaire.add(MainActivity.lHorizon6FrCodeMajeurTypeSecondaire.getCodeMajeurTypeSecondaireNom(i));
            if (MainActivity.lHorizon6FrCodeMajeurTypeSecondaire.getCodeMajeurTypeSecondaireNom(i).equalsIgnoreCase(CodeMajeurTypeSecondaire[0])) {
                position = i;
            }
        }

        addSpinnerHorizon6(view, R.id.spinHoriz6FrCodeMajeurSecondaireHorizon,
                CodeMajeurTypeSecondaire, lCodeMajeurTypeSecondaire, position);

        // Secondary supplementary code, appended to the transition code by the same rule as the
        // principal one.
        String[] CodeSupplementaireSecondaireRP2008 = {MainActivity.lHorizon6FrCodeSupplementaireSecondaireRP2008.getCodeSupplementaireSecondaireRP2008Nom(0)};

        if (!horizCour.getCodeSupplementaireSecondaireRP2008().equalsIgnoreCase("")) {
            CodeSupplementaireSecondaireRP2008[0] = horizCour.getCodeSupplementaireSecondaireRP2008();
        }
        position = 0;
        List<String> lCodeSupplementaireSecondaireRP2008 = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6FrCodeSupplementaireSecondaireRP2008.sizeCodeSupplementaireSecondaireRP2008(); i++) {
            lCodeSupplementaireSecondaireRP2008.add(MainActivity.lHorizon6FrCodeSupplementaireSecondaireRP2008.getCodeSupplementaireSecondaireRP2008Nom(i));
            if (MainActivity.lHorizon6FrCodeSupplementaireSecondaireRP2008.getCodeSupplementaireSecondaireRP2008Nom(i).equalsIgnoreCase(CodeSupplementaireSecondaireRP2008[0])) {
                position = i;
            }
        }

        addSpinnerHorizon6(view, R.id.spinHoriz6FrCodeSupplementaireSecondaireRP2008,
                CodeSupplementaireSecondaireRP2008, lCodeSupplementaireSecondaireRP2008, position);

        //=== contenu selon EN
        codeFinalHzFAO = (TextView) view.findViewById(R.id.txtHoriz6EnCodeFinalHzFAO);
        // FAO views and block, found before the FAO spinners and multi-choice spinners whose
        // listeners fill these texts.
        codeFinalTransitionHzFAO = (TextView) view.findViewById(R.id.txtHoriz6EnCodeFinalTransitionFAO);
        layoutClassificationFAO2006 = (LinearLayout) view.findViewById(R.id.layoutClassificationFAO2006);
        RadioGroup radioClassifEn = (RadioGroup) view.findViewById(R.id.rdgrpHoriz6EnClassificationEn);
        // Same show-and-flag logic as the RP2008 classification radio, applied to the FAO block
        // and flag.
        radioClassifEn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz6EnClassificationEnOui) {
                    layoutClassificationFAO2006.setVisibility(View.VISIBLE);
                    horizCour.setClassificationFAO2006(true);
                } else {
                    layoutClassificationFAO2006.setVisibility(View.GONE);
                    horizCour.setClassificationFAO2006(false);
                }
            }
        });
        if (horizCour.isClassificationFAO2006()) {
            radioClassifEn.check(R.id.rdbHoriz6EnClassificationEnOui);
        } else {
            radioClassifEn.check(R.id.rdbHoriz6EnClassificationEnNon);
        }


        // Parent material for FAO; calcCodeFinalHorizonFAO prefixes it with a dash unless it
        // equals the list's first entry.
        String[] CodeMateriauParentalEN = {MainActivity.lHorizon6EnCodeMateriauParentalEN.getCodeMateriauParentalENNom(0)};
        if (!horizCour.getCodeMateriauParentalEN().equalsIgnoreCase("")) {
            CodeMateriauParentalEN[0] = horizCour.getCodeMateriauParentalEN();
        }
        position = 0;
        List<String> lCodeMateriauParentalEN = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6EnCodeMateriauParentalEN.sizeCodeMateriauParentalEN(); i++) {
            lCodeMateriauParentalEN.add(MainActivity.lHorizon6EnCodeMateriauParentalEN.getCodeMateriauParentalENNom(i));
            if (MainActivity.lHorizon6EnCodeMateriauParentalEN.getCodeMateriauParentalENNom(i).equalsIgnoreCase(CodeMateriauParentalEN[0])) {
                position = i;
            }
        }

        addSpinnerHorizon6(view, R.id.spinHoriz6EnCodeMateriauParentalEn,
                CodeMateriauParentalEN, lCodeMateriauParentalEN, position);

        // Principal FAO code, placed right after the optional parent-material prefix in the
        // composed FAO code.
        String[] CodePrincipalHorizonFAO = {MainActivity.lHorizon6EnCodePrincipalHorizonFAO.getCodePrincipalHorizonFAONom(0)};
        if (!horizCour.getCodePrincipalHorizonFAO().equalsIgnoreCase("")) {
            CodePrincipalHorizonFAO[0] = horizCour.getCodePrincipalHorizonFAO();
        }

        position = 0;
        List<String> lCodePrincipalHorizonFAO = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6EnCodePrincipalHorizonFAO.sizeCodePrincipalHorizonFAO(); i++) {
            lCodePrincipalHorizonFAO.add(MainActivity.lHorizon6EnCodePrincipalHorizonFAO.getCodePrincipalHorizonFAONom(i));
            if (MainActivity.lHorizon6EnCodePrincipalHorizonFAO.getCodePrincipalHorizonFAONom(i).equalsIgnoreCase(CodePrincipalHorizonFAO[0])) {
                position = i;
            }
        }
        addSpinnerHorizon6(view, R.id.spinHoriz6EnCodePrincipalHorizonFAO,
                CodePrincipalHorizonFAO, lCodePrincipalHorizonFAO, position);


        // Restores the stored multi-choice text into the holder, then hands the spinner all names,
        // that text and this fragment as listener. The stored value is later split on dots by
        // calcCodeFinalHorizonFAO, each part giving one appended sub-code.
        sousCodeSuppHorizonPrincipalFAO[0] = horizCour.getSousCodeSuppHorizonPrincipalFAO();
        List<String> lSousCodeSuppHorizonPrincipalFAO = new ArrayList<String>();
        MultiSpinner mspinSousCodeSuppHorizonPrincipalFAO = (MultiSpinner) view.findViewById(R.id.mspinHoriz6EnSousCodeSuppHorizonPrincipalFAO);
        for (int i = 0; i < MainActivity.lHorizon6EnSousCodeSuppHorizonPrincipalFAO.sizeSousCodeSuppHorizonPrincipalFAO(); i++) {
            lSousCodeSuppHorizonPrincipalFAO.add(MainActivity.lHorizon6EnSousCodeSuppHorizonPrincipalFAO.getSousCodeSuppHorizonPrincipalFAONom(i));
        }
        mspinSousCodeSuppHorizonPrincipalFAO.setItems(lSousCodeSuppHorizonPrincipalFAO, sousCodeSuppHorizonPrincipalFAO[0], this);

        RadioGroup radioHorizTransFAO = (RadioGroup) view.findViewById(R.id.rdgrpHoriz6EnHorizTransFAO);
        // Same swap as the RP2008 transition radio, re-storing the FAO final code from the text
        // the new flag selects.
        radioHorizTransFAO.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz6EnHorizTransFAOOui) {
                    view.findViewById(R.id.layoutHoriz6EnCodeFinalHzFAO).setVisibility(View.GONE);
                    view.findViewById(R.id.layoutClassificationEnTransition).setVisibility(View.VISIBLE);
                    horizCour.setHorizTransitionFAO(true);
                } else {
                    view.findViewById(R.id.layoutHoriz6EnCodeFinalHzFAO).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.layoutClassificationEnTransition).setVisibility(View.GONE);
                    horizCour.setHorizTransitionFAO(false);
                }
                horizCour.setCodeFinalHzFAO2006((horizCour.isHorizTransitionFAO() ? codeFinalTransitionHzFAO : codeFinalHzFAO).getText().toString());
            }
        });
        if (horizCour.isHorizTransitionFAO()) {
            radioHorizTransFAO.check(R.id.rdbHoriz6EnHorizTransFAOOui);
        } else {
            radioHorizTransFAO.check(R.id.rdbHoriz6EnHorizTransFAONon);
        }

        // Secondary principal FAO code, written after the slash in the transition FAO code.
        String[] CodePrincipalHorizonSecondaireFAO = {MainActivity.lHorizon6EnCodePrincipalHorizonSecondaireFAO.getCodePrincipalHorizonSecondaireFAONom(0)};
        if (!horizCour.getCodePrincipalHorizonSecondaireFAO().equalsIgnoreCase("")) {
            CodePrincipalHorizonSecondaireFAO[0] = horizCour.getCodePrincipalHorizonSecondaireFAO();
        }
        position = 0;
        List<String> lCodePrincipalHorizonSecondaireFAO = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6EnCodePrincipalHorizonSecondaireFAO.sizeCodePrincipalHorizonSecondaireFAO(); i++) {
            lCodePrincipalHorizonSecondaireFAO.add(MainActivity.lHorizon6EnCodePrincipalHorizonSecondaireFAO.getCodePrincipalHorizonSecondaireFAONom(i));
            if (MainActivity.lHorizon6EnCodePrincipalHorizonSecondaireFAO.getCodePrincipalHorizonSecondaireFAONom(i).equalsIgnoreCase(CodePrincipalHorizonSecondaireFAO[0])) {
                position = i;
            }
        }
        addSpinnerHorizon6(view, R.id.spinHoriz6EnCodePrincipalHorizonSecondaireFAO,
                CodePrincipalHorizonSecondaireFAO, lCodePrincipalHorizonSecondaireFAO, position);


        // Secondary multi-choice sub-codes; a selection arrives in onItemsSelected under this
        // spinner's id and only affects the transition FAO text.
        sousCodeSuppHorizonSecondaireFAO[0] = horizCour.getSousCodeSuppHorizonSecondaireFAO();
        List<String> lSousCodeSuppHorizonSecondaireFAO = new ArrayList<String>();
        MultiSpinner mspinSousCodeSuppHorizonSecondaireFAO = (MultiSpinner) view.findViewById(R.id.mspinHoriz6EnSousCodeSuppHorizonSecondaireFAO);
        for (int i = 0; i < MainActivity.lHorizon6EnSousCodeSuppHorizonSecondaireFAO.sizeSousCodeSuppHorizonSecondaireFAO(); i++) {
            lSousCodeSuppHorizonSecondaireFAO.add(MainActivity.lHorizon6EnSousCodeSuppHorizonSecondaireFAO.getSousCodeSuppHorizonSecondaireFAONom(i));
        }
        mspinSousCodeSuppHorizonSecondaireFAO.setItems(lSousCodeSuppHorizonSecondaireFAO, sousCodeSuppHorizonSecondaireFAO[0], this);


        layoutClassificationWRB2014 = (LinearLayout) view.findViewById(R.id.layoutClassificationWRB2014);
        RadioGroup radioClassifWrb = (RadioGroup) view.findViewById(R.id.rdgrpHoriz6EnClassificationWrb);
        // Same show-and-flag logic for the WRB block; none of the WRB choices feeds a composed
        // code.
        radioClassifWrb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz6EnClassificationWrbOui) {
                    layoutClassificationWRB2014.setVisibility(View.VISIBLE);
                    horizCour.setClassificationWRB2014(true);
                } else {
                    layoutClassificationWRB2014.setVisibility(View.GONE);
                    horizCour.setClassificationWRB2014(false);
                }
            }
        });
        if (horizCour.isClassificationWRB2014()) {
            radioClassifWrb.check(R.id.rdbHoriz6EnClassificationWrbOui);
        } else {
            radioClassifWrb.check(R.id.rdbHoriz6EnClassificationWrbNon);
        }

        // The three WRB spinners only store the mapped value of their selection.
        String[] HorizonsDiagnostiquesWRB = {MainActivity.lHorizon6EnHorizonsDiagnostiquesWRB.getHorizonsDiagnostiquesWRBNom(0)};
        if (!horizCour.getHorizonsDiagnostiquesWRB().equalsIgnoreCase("")) {
            HorizonsDiagnostiquesWRB[0] = horizCour.getHorizonsDiagnostiquesWRB();
        }
        position = 0;
        List<String> lHorizonsDiagnostiquesWRB = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6EnHorizonsDiagnostiquesWRB.sizeHorizonsDiagnostiquesWRB(); i++) {
            lHorizonsDiagnostiquesWRB.add(MainActivity.lHorizon6EnHorizonsDiagnostiquesWRB.getHorizonsDiagnostiquesWRBNom(i));
            if (MainActivity.lHorizon6EnHorizonsDiagnostiquesWRB.getHorizonsDiagnostiquesWRBNom(i).equalsIgnoreCase(HorizonsDiagnostiquesWRB[0])) {
                position = i;
            }
        }
        addSpinnerHorizon6(view, R.id.spinHoriz6EnHorizonsDiagnostiquesWRB,
                HorizonsDiagnostiquesWRB, lHorizonsDiagnostiquesWRB, position);

        String[] ProprietesDiagnostiquesWRB = {MainActivity.lHorizon6EnProprietesDiagnostiquesWRB.getProprietesDiagnostiquesWRBNom(0)};
        if (!horizCour.getProprietesDiagnostiquesWRB().equalsIgnoreCase("")) {
            ProprietesDiagnostiquesWRB[0] = horizCour.getProprietesDiagnostiquesWRB();
        }
        position = 0;
        List<String> lProprietesDiagnostiquesWRB = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6EnProprietesDiagnostiquesWRB.sizeProprietesDiagnostiquesWRB(); i++) {
            lProprietesDiagnostiquesWRB.add(MainActivity.lHorizon6EnProprietesDiagnostiquesWRB.getProprietesDiagnostiquesWRBNom(i));
            if (MainActivity.lHorizon6EnProprietesDiagnostiquesWRB.getProprietesDiagnostiquesWRBNom(i).equalsIgnoreCase(ProprietesDiagnostiquesWRB[0])) {
                position = i;
            }
        }
        addSpinnerHorizon6(view, R.id.spinHoriz6EnProprietesDiagnostiquesWRB,
                ProprietesDiagnostiquesWRB, lProprietesDiagnostiquesWRB, position);

        String[] MateriauxDiagnostiquesWRB = {MainActivity.lHorizon6EnMateriauxDiagnostiquesWRB.getMateriauxDiagnostiquesWRBNom(0)};
        if (!horizCour.getMateriauxDiagnostiquesWRB().equalsIgnoreCase("")) {
            MateriauxDiagnostiquesWRB[0] = horizCour.getMateriauxDiagnostiquesWRB();
        }
        position = 0;
        List<String> lMateriauxDiagnostiquesWRB = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6EnMateriauxDiagnostiquesWRB.sizeMateriauxDiagnostiquesWRB(); i++) {
            lMateriauxDiagnostiquesWRB.add(MainActivity.lHorizon6EnMateriauxDiagnostiquesWRB.getMateriauxDiagnostiquesWRBNom(i));
            if (MainActivity.lHorizon6EnMateriauxDiagnostiquesWRB.getMateriauxDiagnostiquesWRBNom(i).equalsIgnoreCase(MateriauxDiagnostiquesWRB[0])) {
                position = i;
            }
        }
        addSpinnerHorizon6(view, R.id.spinHoriz6EnMateriauxDiagnostiquesWRB,
                MateriauxDiagnostiquesWRB, lMateriauxDiagnostiquesWRB, position);

        layoutDescRP2008 = (LinearLayout) view.findViewById(R.id.layoutHoriz6RP2008Question);
        layoutDesFAO2006 = (LinearLayout) view.findViewById(R.id.layoutHoriz6FAO2006Question);
        layoutDescWRP2014 = (LinearLayout) view.findViewById(R.id.layoutHoriz6WRB2014Question);

        RadioGroup radioCodagePedo = (RadioGroup) view.findViewById(R.id.rdgrpHoriz6CodagePedo);
        // Yes shows the three question blocks and re-shows each classification block only when its
        // own flag is set, so a block switched off earlier stays hidden. No hides all six but
        // leaves the classification flags untouched, so they return when coding is switched back
        // on.
        radioCodagePedo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz6CodagePedoOui) {
                    layoutDescRP2008.setVisibility(View.VISIBLE);
                    layoutDesFAO2006.setVisibility(View.VISIBLE);
                    layoutDescWRP2014.setVisibility(View.VISIBLE);
                    if (horizCour.isClassificationRP2008()) {
                        layoutClassificationRP2008.setVisibility(View.VISIBLE);
                    }
                    if (horizCour.isClassificationFAO2006()) {
                        layoutClassificationFAO2006.setVisibility(View.VISIBLE);
                    }
                    if (horizCour.isClassificationWRB2014()) {
                        layoutClassificationWRB2014.setVisibility(View.VISIBLE);
                    }
                    horizCour.setCodagePedo(true);
                } else {
                    layoutDescRP2008.setVisibility(View.GONE);
                    layoutDesFAO2006.setVisibility(View.GONE);
                    layoutDescWRP2014.setVisibility(View.GONE);
                    layoutClassificationRP2008.setVisibility(View.GONE);
                    layoutClassificationFAO2006.setVisibility(View.GONE);
                    layoutClassificationWRB2014.setVisibility(View.GONE);
                    horizCour.setCodagePedo(false);
                }
            }
        });
        // Must run after the three classification restores: a stored "no" then hides blocks those
        // restores may have made visible.
        if (horizCour.isCodagePedo()) {
            radioCodagePedo.check(R.id.rdbHoriz6CodagePedoOui);
        } else {
            radioCodagePedo.check(R.id.rdbHoriz6CodagePedoNon);
        }

        TextView txtNomEch = (TextView) view.findViewById(R.id.txtHoriz6NomEchantillon);
        // Shown as stored; the sampling radio below may replace it.
        txtNomEch.setText(horizCour.getNomEchantillon());

        TextView txtNomsEchDa = (TextView) view.findViewById(R.id.txtHoriz6NomsEchDa);
        // Shows the names built for the current replicate count; a click shows the full list one
        // per line in a dialog.
        txtNomsEchDa.setText(horizCour.getlNomsEchDaAsString(true,""));
        txtNomsEchDa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plain message dialog whose only button cancels it; nothing in the model changes.
                AlertDialog.Builder builder = new AlertDialog.Builder(Horizon6Fragment.this.getContext());
                builder.setMessage(horizCour.getlNomsEchDaAsString(false,"\n"))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        RadioGroup radioEchantillon = (RadioGroup) view.findViewById(R.id.rdgrpHoriz6Echantillonnage);
        // Yes makes the sample name equal to the horizon name, such as P12-H3, and stores it; no
        // clears both view and model. A restore that selects yes therefore also resets the sample
        // name to the horizon name.
        radioEchantillon.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz6EchantillonnageOui) {
                    view.findViewById(R.id.layoutHoriz6NomsEchantillons).setVisibility(View.VISIBLE);
                    txtNomEch.setText(horizCour.getNomHorizon());
                    horizCour.setNomEchantillon(horizCour.getNomHorizon());
                    horizCour.setEchantillonnage(true);
                } else {
                    view.findViewById(R.id.layoutHoriz6NomsEchantillons).setVisibility(View.GONE);
                    txtNomEch.setText("");
                    horizCour.setNomEchantillon("");
                    horizCour.setEchantillonnage(false);
                }
            }
        });
        if (horizCour.isEchantillonnage()) {
            radioEchantillon.check(R.id.rdbHoriz6EchantillonnageOui);
        } else {
            radioEchantillon.check(R.id.rdbHoriz6EchantillonnageNon);
        }

        RadioGroup radioPrelevDa = (RadioGroup) view.findViewById(R.id.rdgrpHoriz6PrelevDa);
        // For observation natures with an id below 3, the whole choice is hidden and the flag
        // forced to false before the restore, so the restore below selects no; id 2 hides it, id 3
        // leaves it visible.
        if (MainActivity.profilCour.getNatureObservationId() < 3) {
            view.findViewById(R.id.layoutHoriz6PrelevDaChoix).setVisibility(View.GONE);
            horizCour.setPrelevDa(false);
        }

        radioPrelevDa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Yes shows the bulk-density block and sets the flag; any other id hides it and clears
            // the flag.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz6PrelevDaOui) {
                    view.findViewById(R.id.layoutHoriz6PrelevDa).setVisibility(View.VISIBLE);
                    horizCour.setPrelevDa(true);
                } else {
                    view.findViewById(R.id.layoutHoriz6PrelevDa).setVisibility(View.GONE);
                    horizCour.setPrelevDa(false);
                }
            }
        });
        if (horizCour.isPrelevDa()) {
            radioPrelevDa.check(R.id.rdbHoriz6PrelevDaOui);
        } else {
            radioPrelevDa.check(R.id.rdbHoriz6PrelevDaNon);
        }

        EditText edtNomNumEchDa = (EditText) view.findViewById(R.id.edtHoriz6NbReplicats);
        // A negative count is treated as unset and leaves the field empty, while 0 is shown as 0.
        // The text is set before the watcher is attached, so this does not rewrite the model.
        if (horizCour.getNbReplicatDa() >= 0) {
            edtNomNumEchDa.setText(Integer.toString(horizCour.getNbReplicatDa()));
        }

        edtNomNumEchDa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change is parsed; text that is empty or not a number throws
                // NumberFormatException and is ignored, so the model keeps the last valid count.
                // Deleting 12 one character at a time stores 1, then ignores the empty text and
                // keeps 1. Each valid count also refreshes the names list.
                try {
                    horizCour.setNbReplicatDa(Integer.parseInt(s.toString().trim()));
                    txtNomsEchDa.setText(horizCour.getlNomsEchDaAsString(true,""));
                } catch (NumberFormatException e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Bulk-density method; its selection is only stored, with no effect on any composed code.
        String[] methodeDensiteApparente = {MainActivity.lHorizon6FrTypeMethodeDensiteApparente.getTypeMethodeDensiteApparenteNom(0)};
        if (!horizCour.getTypeMethodeDa().equalsIgnoreCase("")) {
            methodeDensiteApparente[0] = horizCour.getTypeMethodeDa();
        }
        position = 0;

        List<String> lTypeMethodeDensiteApparente = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon6FrTypeMethodeDensiteApparente.sizeTypeMethodeDensiteApparente(); i++) {
            lTypeMethodeDensiteApparente.add(MainActivity.lHorizon6FrTypeMethodeDensiteApparente.getTypeMethodeDensiteApparenteNom(i));
            if (MainActivity.lHorizon6FrTypeMethodeDensiteApparente.getTypeMethodeDensiteApparenteNom(i).equalsIgnoreCase(methodeDensiteApparente[0])) {
                position = i;
            }
        }
        addSpinnerHorizon6(view, R.id.spinHoriz6FrTypeMethodeDensiteApparente,
                methodeDensiteApparente, lTypeMethodeDensiteApparente, position);


        EditText edtVolCylDa = (EditText) view.findViewById(R.id.edtHoriz6VolumeCylDa);
        // Volume is kept as typed text, trimmed, with no numeric check; set before the watcher so
        // the restore is not written back.
        edtVolCylDa.setText(horizCour.getVolumeCylDa());
        edtVolCylDa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.setVolumeCylDa(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        EditText edtPierroDa = (EditText) view.findViewById(R.id.edtHoriz6PierrositeDa);
        // Stoniness is handled like the volume field: raw trimmed text stored on every change.
        edtPierroDa.setText(horizCour.getPierrositeDa());
        edtPierroDa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.setPierrositeDa(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TextView txtvcompEch = (TextView) view.findViewById(R.id.txtHoriz6CompDescEchantillon);
        txtvcompEch.setText(horizCour.getComplementDescEchantillon().getDesc());
        txtvcompEch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same editor flow as the summary complement, with base name ending in
                // -complement-ech, for example P12-P12-H3-complement-ech.
                android.support.v4.app.DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementDescEchantillon().getDesc(),
                        R.id.txtHoriz6CompDescEchantillon,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-complement-ech",
                        R.id.txtHoriz6CompDescEchantillonAudioPath);
                mListener.onFragmentInteractionHorizon6(newFragment," EditeurText");
            }
        });
        // Copies the sample complement into the model on each change, including text written back
        // by the editor.
        txtvcompEch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescEchantillon().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextView txtvcompEchAudioPath = (TextView) view.findViewById(R.id.txtHoriz6CompDescEchantillonAudioPath);
        // The editor is given this view's id; its text becomes the sample complement's path.
        txtvcompEchAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescEchantillon().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;

    }

    /**
     * Gives a spinner an adapter over lchoix and one listener that dispatches on spinId. Each
     * branch maps the shown text back to the stored value through MainActivity.getTabValFrEn and
     * the list's descriptions, then recomputes the composed codes that depend on it. The shown
     * text is finally written into sRes[0]. The selection is applied last, after the listener
     * exists.
     */
    private void addSpinnerHorizon6(View v, final int spinId, final String[] sRes, List<String> lchoix, int pos) {
        final Spinner spinner = (Spinner) v.findViewById(spinId);
        // Items use the app's spinner layout while closed and the platform's standard drop-down
        // layout when open.
        ArrayAdapter spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.widget_spinner_bg1, lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long l) {
                // Ids with no case here only get sRes updated; a new spinner built with this
                // helper needs its own case to store anything.
                switch (spinId) {
                    case R.id.spinHoriz6FrCodeMateriauParental:
                        horizCour.setCodeMateriauParental(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6FrCodeMateriauParental.getDescListCodeMateriauParental(), parent.getItemAtPosition(pos).toString().trim()));

                        // The principal and transition RP2008 codes share one field, which keeps
                        // the one the transitional horizon choice shows.
                        codeFinalHz.setText(calcCodeFinalHorizon());
                        codeFinalTransitionHz.setText(calcCodeFinalHorizonSecondaire());
                        horizCour.setCodeFinalHzRP2008((horizCour.isHorizTransitionRP2008() ? codeFinalTransitionHz : codeFinalHz).getText().toString());
                        break;
                    case R.id.spinHoriz6FrCodeMajeurHorizon:
                        // The major code is stored before majListeMineure runs, because that
                        // method and the minor-list lookups all switch on the stored major code.
                        horizCour.setCodeMajeurHorizon(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6FrCodeMajeurHorizon.getDescListCodeMajeurHorizon(), parent.getItemAtPosition(pos).toString().trim()));

                        majListeMineure();

                        // The recomputation reads whatever minor code is stored at this moment;
                        // the minor spinner's own listener recomputes again once its new selection
                        // is delivered.
                        codeFinalHz.setText(calcCodeFinalHorizon());
                        codeFinalTransitionHz.setText(calcCodeFinalHorizonSecondaire());
                        horizCour.setCodeFinalHzRP2008((horizCour.isHorizTransitionRP2008() ? codeFinalTransitionHz : codeFinalHz).getText().toString());
                        break;
                    case R.id.spinHoriz6FrCodeSupplementaireRP2008:
                        // The supplementary code changes the end of the principal code and
                        // therefore also the transition code, which embeds it.
                        horizCour.setCodeSupplementaireRP2008(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6FrCodeSupplementaireRP2008.getDescListCodeSupplementaireRP2008(), parent.getItemAtPosition(pos).toString().trim()));
                        codeFinalHz.setText(calcCodeFinalHorizon());
                        codeFinalTransitionHz.setText(calcCodeFinalHorizonSecondaire());
                        horizCour.setCodeFinalHzRP2008((horizCour.isHorizTransitionRP2008() ? codeFinalTransitionHz : codeFinalHz).getText().toString());
                        break;
                    case R.id.spinHoriz6FrCodeMajeurSecondaireHorizon:
                        // Rebuilds the secondary minor list from the new secondary major code,
                        // then refreshes only the transition text, since the principal code is
                        // unaffected.
                        horizCour.setCodeMajeurSecondaireHorizon(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6FrCodeMajeurTypeSecondaire.getDescListCodeMajeurTypeSecondaire(), parent.getItemAtPosition(pos).toString().trim()));
                        majListeMineureSecondaire();
                        codeFinalTransitionHz.setText(calcCodeFinalHorizonSecondaire());
                        horizCour.setCodeFinalHzRP2008((horizCour.isHorizTransitionRP2008() ? codeFinalTransitionHz : codeFinalHz).getText().toString());
                        break;
                    case R.id.spinHoriz6FrCodeSupplementaireSecondaireRP2008:
                        // Only the transition code ends with the secondary supplementary code, so
                        // only that text is refreshed.
                        horizCour.setCodeSupplementaireSecondaireRP2008(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6FrCodeSupplementaireSecondaireRP2008.getDescListCodeSupplementaireSecondaireRP2008(), parent.getItemAtPosition(pos).toString().trim()));
                        codeFinalTransitionHz.setText(calcCodeFinalHorizonSecondaire());
                        horizCour.setCodeFinalHzRP2008((horizCour.isHorizTransitionRP2008() ? codeFinalTransitionHz : codeFinalHz).getText().toString());
                        break;
                    case R.id.spinHoriz6EnCodeMateriauParentalEn:
                        // Parent material opens the principal FAO code, which the transition FAO
                        // code repeats before its slash, so both texts change.
                        horizCour.setCodeMateriauParentalEN(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6EnCodeMateriauParentalEN.getDescListCodeMateriauParentalEN(), parent.getItemAtPosition(pos).toString().trim()));
                        // The FAO principal and transition codes share one field, which keeps the
                        // one the transitional horizon choice shows.
                        codeFinalHzFAO.setText(calcCodeFinalHorizonFAO());
                        codeFinalTransitionHzFAO.setText(calcCodeFinalHorizonSecondaireFAO());
                        horizCour.setCodeFinalHzFAO2006((horizCour.isHorizTransitionFAO() ? codeFinalTransitionHzFAO : codeFinalHzFAO).getText().toString());
                        break;
                    case R.id.spinHoriz6EnCodePrincipalHorizonFAO:
                        // Same reasoning for the principal FAO code: both texts embed it.
                        horizCour.setCodePrincipalHorizonFAO(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6EnCodePrincipalHorizonFAO.getDescListCodePrincipalHorizonFAO(), parent.getItemAtPosition(pos).toString().trim()));
                        codeFinalHzFAO.setText(calcCodeFinalHorizonFAO());
                        codeFinalTransitionHzFAO.setText(calcCodeFinalHorizonSecondaireFAO());
                        horizCour.setCodeFinalHzFAO2006((horizCour.isHorizTransitionFAO() ? codeFinalTransitionHzFAO : codeFinalHzFAO).getText().toString());
                        break;
                    case R.id.spinHoriz6EnCodePrincipalHorizonSecondaireFAO:
                        // The secondary FAO code appears only after the slash, so only the
                        // transition FAO text is refreshed.
                        horizCour.setCodePrincipalHorizonSecondaireFAO(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6EnCodePrincipalHorizonSecondaireFAO.getDescListCodePrincipalHorizonSecondaireFAO(), parent.getItemAtPosition(pos).toString().trim()));
                        codeFinalTransitionHzFAO.setText(calcCodeFinalHorizonSecondaireFAO());
                        horizCour.setCodeFinalHzFAO2006((horizCour.isHorizTransitionFAO() ? codeFinalTransitionHzFAO : codeFinalHzFAO).getText().toString());
                        break;
                    case R.id.spinHoriz6EnHorizonsDiagnostiquesWRB:
                        // The WRB and bulk-density branches store the mapped value only; no
                        // composed code reads them.
                        horizCour.setHorizonsDiagnostiquesWRB(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6EnHorizonsDiagnostiquesWRB.getDescListHorizonsDiagnostiquesWRB(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz6EnProprietesDiagnostiquesWRB:
                        horizCour.setProprietesDiagnostiquesWRB(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6EnProprietesDiagnostiquesWRB.getDescListProprietesDiagnostiquesWRB(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz6EnMateriauxDiagnostiquesWRB:
                        horizCour.setMateriauxDiagnostiquesWRB(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6EnMateriauxDiagnostiquesWRB.getDescListMateriauxDiagnostiquesWRB(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz6FrTypeMethodeDensiteApparente:
                        horizCour.setTypeMethodeDa(MainActivity.getTabValFrEn(
                                MainActivity.lHorizon6FrTypeMethodeDensiteApparente.getDescListTypeMethodeDensiteApparente(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                }
                // Stores the shown text untrimmed, unlike the trimmed text passed to getTabValFrEn
                // above.
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Applies the preselected index after the adapter and listener are in place, so the stored
        // value is shown and the listener can deliver it.
        spinner.setSelection(pos);
    }

    /**
     * Receives the selection text of a multi-choice spinner. The text is kept in the matching
     * holder and stored in its mapped form via MainActivity.getTabMultiValFrEn; a principal change
     * also refreshes the principal FAO text. Unknown ids skip the switch and only reach the common
     * refresh below.
     */
    @Override
    public void onItemsSelected(int spinId, String items) {
        switch (spinId) {
            case R.id.mspinHoriz6EnSousCodeSuppHorizonPrincipalFAO:
                sousCodeSuppHorizonPrincipalFAO[0] = items;
                horizCour.setSousCodeSuppHorizonPrincipalFAO(MainActivity.getTabMultiValFrEn(
                        MainActivity.lHorizon6EnSousCodeSuppHorizonPrincipalFAO.getDescListSousCodeSuppHorizonPrincipalFAO(), sousCodeSuppHorizonPrincipalFAO[0]));
                codeFinalHzFAO.setText(calcCodeFinalHorizonFAO());
                horizCour.setCodeFinalHzFAO2006((horizCour.isHorizTransitionFAO() ? codeFinalTransitionHzFAO : codeFinalHzFAO).getText().toString());
                break;
            case R.id.mspinHoriz6EnSousCodeSuppHorizonSecondaireFAO:
                sousCodeSuppHorizonSecondaireFAO[0] = items;
                horizCour.setSousCodeSuppHorizonSecondaireFAO(MainActivity.getTabMultiValFrEn(
                        MainActivity.lHorizon6EnSousCodeSuppHorizonSecondaireFAO.getDescListSousCodeSuppHorizonSecondaireFAO(), sousCodeSuppHorizonSecondaireFAO[0]));
                break;
        }

        // Runs for both spinners because the transition FAO text embeds the principal code and
        // ends with the secondary sub-codes; the final FAO code is then re-stored from the text
        // the flag selects.
        codeFinalTransitionHzFAO.setText(calcCodeFinalHorizonSecondaireFAO());
        horizCour.setCodeFinalHzFAO2006((horizCour.isHorizTransitionFAO() ? codeFinalTransitionHzFAO : codeFinalHzFAO).getText().toString());
    }

    //==== fonctions du spinCodeMineurHz
    private void majListeMineure() {
        // Installs a new empty adapter before filling it, so items from the previous major code
        // never remain in the minor spinner.
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.widget_spinner_bg1);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinCodeMineurHz.setAdapter(spinnerAdapter);

        // Default is the first minor entry of the current major code, replaced by the stored minor
        // code when non-empty. A stored code left over from another major matches nothing and
        // leaves position 0.
        String[] codeMineurHorizon = getListeMineureHorizonInit();
        if (!horizCour.getCodeMineurHorizon().equalsIgnoreCase("")) {
            codeMineurHorizon[0] = horizCour.getCodeMineurHorizon();
        }
        int position = 0;
        // Size and names both switch on the same major code. For a major code outside the twelve,
        // the size is 1 and the only name is undef., so the list holds that single entry.
        for (int i = 0; i < this.getListeMineureHorizonSize(); i++) {
            spinnerAdapter.add(getListeMineureHorizonNom(i));
            if (getListeMineureHorizonNom(i).equalsIgnoreCase(codeMineurHorizon[0])) {
                position = i;
            }
        }
        spinnerAdapter.notifyDataSetChanged();
        spinCodeMineurHz.setSelection(position);
        // The minor spinner is shown only for the twelve major codes that have their own minor
        // list; any other value, including the empty string, hides it.
        switch (horizCour.getCodeMajeurHorizon()) {
            case "A":
            case "BP":
            case "Fe":
            case "H":
            case "J":
            case "K":
            case "O":
            case "OX":
            case "S":
            case "Si":
            case "X":
            case "Y":
                this.layoutSpinCodeMineurHz.setVisibility(View.VISIBLE);
                break;
            default:
                this.layoutSpinCodeMineurHz.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns a new one-element array holding the first minor name for the current major code, or
     * undef. for any other value. A fresh array each call lets majListeMineure overwrite element
     * zero safely.
     */
    private String[] getListeMineureHorizonInit() {
        String[] ss;
        switch (horizCour.getCodeMajeurHorizon()) {
            case "A":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajA.getCodeMineurHorizonMajANom(0)};
                break;
            case "BP":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajBP.getCodeMineurHorizonMajBPNom(0)};
                break;
            case "Fe":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajFe.getCodeMineurHorizonMajFeNom(0)};
                break;
            case "H":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajH.getCodeMineurHorizonMajHNom(0)};
                break;
            case "J":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajJ.getCodeMineurHorizonMajJNom(0)};
                break;
            case "K":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajK.getCodeMineurHorizonMajKNom(0)};
                break;
            case "O":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajO.getCodeMineurHorizonMajONom(0)};
                break;
            case "OX":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajOX.getCodeMineurHorizonMajOXNom(0)};
                break;
            case "S":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajS.getCodeMineurHorizonMajSNom(0)};
                break;
            case "Si":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajSi.getCodeMineurHorizonMajSiNom(0)};
                break;
            case "X":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajX.getCodeMineurHorizonMajXNom(0)};
                break;
            case "Y":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonMajY.getCodeMineurHorizonMajYNom(0)};
                break;
            default:
                ss = new String[]{"undef."};
                break;
        }
        return ss;
    }

    /**
     * Count of minor names for the current major code; the default of 1 matches the single undef.
     * name that getListeMineureHorizonNom gives for other codes.
     */
    private int getListeMineureHorizonSize() {
        int i = 1;
        switch (horizCour.getCodeMajeurHorizon()) {
            case "A":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajA.sizeCodeMineurHorizonMajA();
                break;
            case "BP":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajBP.sizeCodeMineurHorizonMajBP();
                break;
            case "Fe":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajFe.sizeCodeMineurHorizonMajFe();
                break;
            case "H":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajH.sizeCodeMineurHorizonMajH();
                break;
            case "J":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajJ.sizeCodeMineurHorizonMajJ();
                break;
            case "K":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajK.sizeCodeMineurHorizonMajK();
                break;
            case "O":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajO.sizeCodeMineurHorizonMajO();
                break;
            case "OX":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajOX.sizeCodeMineurHorizonMajOX();
                break;
            case "S":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajS.sizeCodeMineurHorizonMajS();
                break;
            case "Si":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajSi.sizeCodeMineurHorizonMajSi();
                break;
            case "X":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajX.sizeCodeMineurHorizonMajX();
                break;
            case "Y":
                i = MainActivity.lHorizon6FrCodeMineurHorizonMajY.sizeCodeMineurHorizonMajY();
                break;
        }
        return i;
    }

    /**
     * Name at index i in the minor list of the current major code; i must be below
     * getListeMineureHorizonSize for the same code.
     */
    private String getListeMineureHorizonNom(int i) {
        String s;
        switch (horizCour.getCodeMajeurHorizon()) {
            case "A":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajA.getCodeMineurHorizonMajANom(i);
                break;
            case "BP":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajBP.getCodeMineurHorizonMajBPNom(i);
                break;
            case "Fe":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajFe.getCodeMineurHorizonMajFeNom(i);
                break;
            case "H":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajH.getCodeMineurHorizonMajHNom(i);
                break;
            case "J":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajJ.getCodeMineurHorizonMajJNom(i);
                break;
            case "K":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajK.getCodeMineurHorizonMajKNom(i);
                break;
            case "O":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajO.getCodeMineurHorizonMajONom(i);
                break;
            case "OX":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajOX.getCodeMineurHorizonMajOXNom(i);
                break;
            case "S":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajS.getCodeMineurHorizonMajSNom(i);
                break;
            case "Si":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajSi.getCodeMineurHorizonMajSiNom(i);
                break;
            case "X":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajX.getCodeMineurHorizonMajXNom(i);
                break;
            case "Y":
                s = MainActivity.lHorizon6FrCodeMineurHorizonMajY.getCodeMineurHorizonMajYNom(i);
                break;
            default:
                s = "undef.";
                break;

        }
        return s;
    }

    /**
     * Description list handed to getTabValFrEn to map the shown minor text to its stored value.
     * For an unknown major code it builds a one-item list, Description(1, undef., undef.), so the
     * lookup still has an entry matching the only name shown.
     */
    private List<Description> getListeMineure() {
        List<Description> ld;
        switch (horizCour.getCodeMajeurHorizon()) {
            case "A":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajA.getDescListCodeMineurHorizonMajA();
                break;
            case "BP":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajBP.getDescListCodeMineurHorizonMajBP();
                break;
            case "Fe":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajFe.getDescListCodeMineurHorizonMajFe();
                break;
            case "H":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajH.getDescListCodeMineurHorizonMajH();
                break;
            case "J":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajJ.getDescListCodeMineurHorizonMajJ();
                break;
            case "K":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajK.getDescListCodeMineurHorizonMajK();
                break;
            case "O":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajO.getDescListCodeMineurHorizonMajO();
                break;
            case "OX":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajOX.getDescListCodeMineurHorizonMajOX();
                break;
            case "S":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajS.getDescListCodeMineurHorizonMajS();
                break;
            case "Si":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajSi.getDescListCodeMineurHorizonMajSi();
                break;
            case "X":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajX.getDescListCodeMineurHorizonMajX();
                break;
            case "Y":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonMajY.getDescListCodeMineurHorizonMajY();
                break;
            default:
                ld = new ArrayList<>();
                ld.add(new Description(1, "undef.", "undef."));
                break;
        }
        return ld;
    }

    /**
     * Builds the principal RP2008 code: an optional parent material with a dash, then the minor
     * code when the major code is one of the twelve, otherwise the major code itself, then the
     * code part of the supplementary code. With material m, major A, minor Ah and supplement g
     * plus a description, the result is m-Ahg; with the first material entry, the dash and prefix
     * are dropped.
     */
    private String calcCodeFinalHorizon() {
        String code = "";

        // The first entry of the parent-material list counts as none, so equality with it,
        // ignoring case, leaves the prefix empty.
        if (!horizCour.getCodeMateriauParental().equalsIgnoreCase(MainActivity.lHorizon6FrCodeMateriauParental.getCodeMateriauParentalNom(0))) {
            code = horizCour.getCodeMateriauParental() + "-";
        }
        // Maps each of the twelve major codes to an index from 0 to 11 and anything else to -1;
        // the second switch only distinguishes -1 from the rest.
        int i = -1;
        switch (horizCour.getCodeMajeurHorizon()) {
            case "BP":
                i = 1;
                break;
            case "Fe":
                i = 2;
                break;
            case "H":
                i = 3;
                break;
            case "J":
                i = 4;
                break;
            case "K":
                i = 5;
                break;
            case "O":
                i = 6;
                break;
            case "OX":
                i = 7;
                break;
            case "S":
                i = 8;
                break;
            case "Si":
                i = 9;
                break;
            case "X":
                i = 10;
                break;
            case "Y":
                i = 11;
                break;
            case "A":
                i = 0;
                break;
        }
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                code += horizCour.getCodeMineurHorizon();
                break;
            default:
                code += horizCour.getCodeMajeurHorizon();
                break;
        }
        // The check is case-sensitive; a value starting with No adds nothing, otherwise only the
        // text before the first space is appended, with no separator.
        code += horizCour.getCodeSupplementaireRP2008().startsWith("No") ? "" : calcCodeSansComm(horizCour.getCodeSupplementaireRP2008());
        return code;
    }

    //==== fonctions du spinCodeMineurSecondaireHz
    private void majListeMineureSecondaire() {
        // Same rebuild as majListeMineure, but keyed on the secondary major code and filling the
        // secondary minor spinner.
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.widget_spinner_bg1);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinCodeMineurSecondaireHz.setAdapter(spinnerAdapter);

        // Stored secondary minor code replaces the default when non-empty; if it belongs to
        // another secondary major code, the index stays 0.
        String[] codeMineurSecondaireHorizon = getListeMineureSecondaireHorizonInit();
        if (!horizCour.getCodeMineurSecondaireHorizon().equalsIgnoreCase("")) {
            codeMineurSecondaireHorizon[0] = horizCour.getCodeMineurSecondaireHorizon();
        }
        int position = 0;
        for (int i = 0; i < this.getListeMineureSecondaireHorizonSize(); i++) {
            spinnerAdapter.add(getListeMineureSecondaireHorizonNom(i));
            if (getListeMineureSecondaireHorizonNom(i).equalsIgnoreCase(codeMineurSecondaireHorizon[0])) {
                position = i;
            }
        }
        spinnerAdapter.notifyDataSetChanged();
        spinCodeMineurSecondaireHz.setSelection(position);
        // Visibility follows the same twelve major codes as the principal minor spinner, read from
        // the secondary major code.
        switch (horizCour.getCodeMajeurSecondaireHorizon()) {
            case "A":
            case "BP":
            case "Fe":
            case "H":
            case "J":
            case "K":
            case "O":
            case "OX":
            case "S":
            case "Si":
            case "X":
            case "Y":
                this.layoutSpinCodeMineurSecondaireHz.setVisibility(View.VISIBLE);
                break;
            default:
                this.layoutSpinCodeMineurSecondaireHz.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fresh one-element array with the first secondary minor name for the secondary major code, or
     * undef. otherwise.
     */
    private String[] getListeMineureSecondaireHorizonInit() {
        String[] ss;
        switch (horizCour.getCodeMajeurSecondaireHorizon()) {
            case "A":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajA.getCodeMineurHorizonSecondaireMajANom(0)};
                break;
            case "BP":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajBP.getCodeMineurHorizonSecondaireMajBPNom(0)};
                break;
            case "Fe":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajFe.getCodeMineurHorizonSecondaireMajFeNom(0)};
                break;
            case "H":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajH.getCodeMineurHorizonSecondaireMajHNom(0)};
                break;
            case "J":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajJ.getCodeMineurHorizonSecondaireMajJNom(0)};
                break;
            case "K":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajK.getCodeMineurHorizonSecondaireMajKNom(0)};
                break;
            case "O":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajO.getCodeMineurHorizonSecondaireMajONom(0)};
                break;
            case "OX":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajOX.getCodeMineurHorizonSecondaireMajOXNom(0)};
                break;
            case "S":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajS.getCodeMineurHorizonSecondaireMajSNom(0)};
                break;
            case "Si":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajSi.getCodeMineurHorizonSecondaireMajSiNom(0)};
                break;
            case "X":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajX.getCodeMineurHorizonSecondaireMajXNom(0)};
                break;
            case "Y":
                ss = new String[]{MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajY.getCodeMineurHorizonSecondaireMajYNom(0)};
                break;
            default:
                ss = new String[]{"undef."};
                break;
        }
        return ss;
    }

    /**
     * Size of the secondary minor list; 1 for an unknown code, matching the single undef. name.
     */
    private int getListeMineureSecondaireHorizonSize() {
        int i = 1;
        switch (horizCour.getCodeMajeurSecondaireHorizon()) {
            case "A":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajA.sizeCodeMineurHorizonSecondaireMajA();
                break;
            case "BP":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajBP.sizeCodeMineurHorizonSecondaireMajBP();
                break;
            case "Fe":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajFe.sizeCodeMineurHorizonSecondaireMajFe();
                break;
            case "H":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajH.sizeCodeMineurHorizonSecondaireMajH();
                break;
            case "J":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajJ.sizeCodeMineurHorizonSecondaireMajJ();
                break;
            case "K":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajK.sizeCodeMineurHorizonSecondaireMajK();
                break;
            case "O":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajO.sizeCodeMineurHorizonSecondaireMajO();
                break;
            case "OX":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajOX.sizeCodeMineurHorizonSecondaireMajOX();
                break;
            case "S":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajS.sizeCodeMineurHorizonSecondaireMajS();
                break;
            case "Si":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajSi.sizeCodeMineurHorizonSecondaireMajSi();
                break;
            case "X":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajX.sizeCodeMineurHorizonSecondaireMajX();
                break;
            case "Y":
                i = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajY.sizeCodeMineurHorizonSecondaireMajY();
                break;
        }
        return i;
    }

    /**
     * Secondary minor name at index i, valid for i below getListeMineureSecondaireHorizonSize for
     * the same secondary major code.
     */
    private String getListeMineureSecondaireHorizonNom(int i) {
        String s;
        switch (horizCour.getCodeMajeurSecondaireHorizon()) {
            case "A":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajA.getCodeMineurHorizonSecondaireMajANom(i);
                break;
            case "BP":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajBP.getCodeMineurHorizonSecondaireMajBPNom(i);
                break;
            case "Fe":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajFe.getCodeMineurHorizonSecondaireMajFeNom(i);
                break;
            case "H":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajH.getCodeMineurHorizonSecondaireMajHNom(i);
                break;
            case "J":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajJ.getCodeMineurHorizonSecondaireMajJNom(i);
                break;
            case "K":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajK.getCodeMineurHorizonSecondaireMajKNom(i);
                break;
            case "O":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajO.getCodeMineurHorizonSecondaireMajONom(i);
                break;
            case "OX":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajOX.getCodeMineurHorizonSecondaireMajOXNom(i);
                break;
            case "S":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajS.getCodeMineurHorizonSecondaireMajSNom(i);
                break;
            case "Si":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajSi.getCodeMineurHorizonSecondaireMajSiNom(i);
                break;
            case "X":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajX.getCodeMineurHorizonSecondaireMajXNom(i);
                break;
            case "Y":
                s = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajY.getCodeMineurHorizonSecondaireMajYNom(i);
                break;
            default:
                s = "undef.";
                break;

        }
        return s;
    }

    /**
     * Descriptions used by getTabValFrEn for the secondary minor spinner, with the same one-item
     * undef. list for any other code.
     */
    private List<Description> getListeMineureSecondaire() {
        List<Description> ld;
        switch (horizCour.getCodeMajeurSecondaireHorizon()) {
            case "A":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajA.getDescListCodeMineurHorizonSecondaireMajA();
                break;
            case "BP":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajBP.getDescListCodeMineurHorizonSecondaireMajBP();
                break;
            case "Fe":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajFe.getDescListCodeMineurHorizonSecondaireMajFe();
                break;
            case "H":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajH.getDescListCodeMineurHorizonSecondaireMajH();
                break;
            case "J":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajJ.getDescListCodeMineurHorizonSecondaireMajJ();
                break;
            case "K":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajK.getDescListCodeMineurHorizonSecondaireMajK();
                break;
            case "O":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajO.getDescListCodeMineurHorizonSecondaireMajO();
                break;
            case "OX":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajOX.getDescListCodeMineurHorizonSecondaireMajOX();
                break;
            case "S":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajS.getDescListCodeMineurHorizonSecondaireMajS();
                break;
            case "Si":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajSi.getDescListCodeMineurHorizonSecondaireMajSi();
                break;
            case "X":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajX.getDescListCodeMineurHorizonSecondaireMajX();
                break;
            case "Y":
                ld = MainActivity.lHorizon6FrCodeMineurHorizonSecondaireMajY.getDescListCodeMineurHorizonSecondaireMajY();
                break;
            default:
                ld = new ArrayList<>();
                ld.add(new Description(1, "undef.", "undef."));
                break;
        }
        return ld;
    }

    /**
     * Transition code: the full principal code, a dash, the secondary minor or secondary major
     * code chosen by the same twelve-code rule, then the secondary supplement's code part unless
     * it starts with No. Principal m-Ahg with secondary major B and minor Bt gives m-Ahg-Bt.
     */
    private String calcCodeFinalHorizonSecondaire() {
        String code = calcCodeFinalHorizon() + "-";
        switch (horizCour.getCodeMajeurSecondaireHorizon()) {
            case "A":
            case "BP":
            case "Fe":
            case "H":
            case "J":
            case "K":
            case "O":
            case "OX":
            case "S":
            case "Si":
            case "X":
            case "Y":
                code += horizCour.getCodeMineurSecondaireHorizon();
                break;
            default:
                code += horizCour.getCodeMajeurSecondaireHorizon();
                break;
        }
        code += horizCour.getCodeSupplementaireSecondaireRP2008().startsWith("No") ? "" : calcCodeSansComm(horizCour.getCodeSupplementaireSecondaireRP2008());
        return code;
    }

    //==== fonctions du codeFinal FAO
    private String calcCodeFinalHorizonFAO() {
        // Builds the principal FAO code: optional parent material with a dash (omitted when it
        // equals the list's first entry), the principal code, then one code part for each
        // dot-separated sub-code, joined with no separator. Principal B with sub-codes "x text. y
        // text" gives Bxy.
        String code = "";

        code += horizCour.getCodeMateriauParentalEN().equalsIgnoreCase(MainActivity.lHorizon6EnCodeMateriauParentalEN.getCodeMateriauParentalENNom(0)) ? "" : horizCour.getCodeMateriauParentalEN() + "-";
        code += horizCour.getCodePrincipalHorizonFAO();
        // An empty stored value splits into one empty part, which adds nothing to the code.
        String[] scodes = horizCour.getSousCodeSuppHorizonPrincipalFAO().split("\\.");
        if (scodes != null && scodes.length > 0) {
            for (int i = 0; i < scodes.length; i++) {
                code = code + calcCodeSansComm(scodes[i].trim());
            }
        }
        return code;
    }

    /**
     * Transition FAO code: the full principal FAO code, a slash, the secondary principal code and
     * its dot-separated sub-codes. Principal Bxy with secondary C and no sub-codes gives Bxy/C.
     */
    private String calcCodeFinalHorizonSecondaireFAO() {
        String code = calcCodeFinalHorizonFAO() + "/";
        code += horizCour.getCodePrincipalHorizonSecondaireFAO();
        String[] scodes = horizCour.getSousCodeSuppHorizonSecondaireFAO().split("\\.");
        if (scodes != null && scodes.length > 0) {
            for (int i = 0; i < scodes.length; i++) {
                code = code + calcCodeSansComm(scodes[i].trim());
            }
        }
        return code;
    }

    // keeps only the code part, before the first space
    private String calcCodeSansComm(String code) {
        try {
            code = code.split(" ")[0].trim();
        } catch (Exception e) {
        }
        return code;
    }

    /**
     * Sends the host a null dialog and an empty tag when a host is attached; the uri is not passed
     * on.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionHorizon6(null,"");
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; any other context makes
     * attachment fail with a RuntimeException naming that context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Starts a SauveData on the current profile, whose horizon list holds the edited horizCour, so
     * the listener-written changes are saved whenever the fragment leaves its activity; the host
     * link is then dropped.
     */
    @Override
    public void onDetach() {
        SauveData sd = new SauveData(MainActivity.profilCour);
        sd.start();
        mListener = null;
        super.onDetach();
    }

    /**
     * Implemented by the host activity, which receives the editor dialogs built by this fragment
     * together with their tag.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteractionHorizon6(DialogFragment dialog, String tag);
    }
}
