/*
 * An Android support Fragment that shows the soil-surface and humus fields of the current profile
 * held in the static MainActivity.profilCour, and lets the user edit them. onCreateView inflates
 * the layout and reads each value from profilCour to preset its widget. It then wires listeners
 * that write every change straight back into profilCour, so there is no separate save step.
 * Spinners are built by addSpinnerProfil4 and addPcentDesc, whose listeners also show or hide
 * dependent sections. Long texts are edited in EditeurTextFragment dialogs handed to the host
 * through OnFragmentInteractionListener, and the multi-choice sample-type spinner reports back
 * through onItemsSelected.
 */
package org.talrilio.descpedo.profil;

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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.MultiSpinner;

/**
 * Implements MultiSpinner.MultiSpinnerListener because it passes itself to the sample-type
 * MultiSpinner in onCreateView, which then calls onItemsSelected.
 */
public class Generalites1Profil4Fragment extends Fragment implements MultiSpinner.MultiSpinnerListener{

    private static final String TAG = "EnvProfil4Fragment";

    /**
     * Kept as fields rather than locals because spinner, radio and multi-spinner callbacks toggle
     * their visibility after onCreateView has returned.
     */
    private LinearLayout layoutIntensiteErosion,
            layoutProfOL, layoutProfOf, layoutProfOh,
            layoutDescHumus,
            layoutEchantillonnageHumus, layoutTypeEchantillonHumus,
            layoutNomsEchantillonsHumus;
    /**
     * Held as a field so onItemsSelected can refresh the sample-names summary.
     */
    private TextView txtLNomsEch;

    /**
     * Set in onAttach and cleared in onDetach; the click handlers call it without a null check, so
     * they rely on the fragment still being attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * One-element arrays so the final parameter of addPcentDesc's listener can write the latest
     * selection back; both start at 0 %. Because they outlive the view, a zero in the profile
     * leaves whatever they already hold.
     */
    private int[] pcentElementsGrossiers = {0},
            pcentSolNu = {0};
    /**
     * Each default is entry 0 of its static list, read when the fragment is constructed, so those
     * lists must already be filled by then. The spinner listeners later overwrite element 0 with
     * the displayed label.
     */
    private  String[] typeHumus= {MainActivity.lProfil4SurfaceSolTypeHumus.getTypeHumusNom(0)},
            erosion = {MainActivity.lProfil4SurfaceSolErosion.getErosionNom(0)},
            intensiteErosion = {MainActivity.lProfil4SurfaceSolIntensiteErosion.getIntensiteErosionNom(0)},
            typeEchantillonHumus = {MainActivity.lProfil4TypeEchantillonHumus.getTypeEchantillonHumusNom(0)};

    public Generalites1Profil4Fragment() {
    }

    /**
     * Both parameters are ignored; a plain new fragment is returned.
     */
    public static Generalites1Profil4Fragment newInstance(String param1, String param2) {
        Generalites1Profil4Fragment fragment = new Generalites1Profil4Fragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_generalites1_profil4,
                container, false);
        Log.i(TAG, "onCreateView");

        TextView txtvTitre = (TextView) view.findViewById(R.id.txtProfil4Titre);
        // Title is the localized heading followed by a space and the profile name.
        txtvTitre.setText(getResources().getString(R.string.generalites_sur_le_profil) + " " + MainActivity.profilCour.getNomProfil());

        //ELEMENTS GROSSIERS DE SURFACE
        if (MainActivity.profilCour.getPcentEGSurface() != 0) {
            pcentElementsGrossiers[0] = MainActivity.profilCour.getPcentEGSurface();
        }
        int position = 0;
        List<String> lPcent = new ArrayList<>();
        // Builds 21 labels from "0 %" to "100 %" in steps of 5, and finds the index whose value
        // equals the stored percentage. For example, 35 gives i = 7. A value that is not a
        // multiple of 5, such as 37, matches nothing, and the spinner falls back to index 0.
        for (int i = 0; i <= 20; i++) {
            lPcent.add(5 * i + " %");
            if (pcentElementsGrossiers[0] == 5 * i) {
                position = i;
            }
        }
        addPcentDesc(view, R.id.spinProfil4TauxElemGrosSurface, pcentElementsGrossiers, lPcent, position);

        //SOL-NU DE SURFACE
        if (MainActivity.profilCour.getPcentSolNuSurface() != 0) {
            pcentSolNu[0] = MainActivity.profilCour.getPcentSolNuSurface();
        }
        position = 0;
        // Reuses the same 21 labels; only the matching index is recomputed for the bare-soil
        // value.
        for (int i = 0; i <= 20; i++) {
            if (pcentSolNu[0] == 5 * i) {
                position = i;
            }
        }
        addPcentDesc(view, R.id.spinProfil4TauxSolNuSurface, pcentSolNu, lPcent, position);

        //EROSION
        layoutIntensiteErosion = (LinearLayout) view.findViewById(R.id.layoutProfil4IntensiteErosion);
        // An empty erosion string keeps the default or earlier label. The match against list names
        // ignores case, and no match leaves index 0.
        if (!MainActivity.profilCour.getErosion().equalsIgnoreCase("")) {
            erosion[0] = MainActivity.profilCour.getErosion();
        }
        position = 0;
        List<String> lErosion = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil4SurfaceSolErosion.sizeErosion(); i++) {
            lErosion.add(MainActivity.lProfil4SurfaceSolErosion.getErosionNom(i));
            if (MainActivity.lProfil4SurfaceSolErosion.getErosionNom(i).equalsIgnoreCase(erosion[0])) {
                position = i;
            }
        }
        // Must come after layoutIntensiteErosion is looked up, because this spinner's listener
        // toggles that layout.
        addSpinnerProfil4(view, R.id.spinProfil4Erosion, erosion, lErosion, position);
        // Index 0 of the erosion list hides the intensity section; every other entry shows it. The
        // listener applies the same rule on each later selection.
        layoutIntensiteErosion.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        //INTENSITE EROSION
        if (!MainActivity.profilCour.getIntensiteErosion().equalsIgnoreCase("")) {
            intensiteErosion[0] = MainActivity.profilCour.getIntensiteErosion();
        }
        position = 0;
        List<String> lIntensiteErosion = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil4SurfaceSolIntensiteErosion.sizeIntensiteErosion(); i++) {
            lIntensiteErosion.add(MainActivity.lProfil4SurfaceSolIntensiteErosion.getIntensiteErosionNom(i));
            if (MainActivity.lProfil4SurfaceSolIntensiteErosion.getIntensiteErosionNom(i).equalsIgnoreCase(intensiteErosion[0])) {
                position = i;
            }
        }
        addSpinnerProfil4(view, R.id.spinProfil4IntensiteErosion, intensiteErosion, lIntensiteErosion, position);

        //SOURCE SEDIMENT
        RadioGroup radioSed = (RadioGroup) view.findViewById(R.id.rdgrpProfil4SourceSediment);
        // The listener is attached before check() so that the preset check also runs it. It stores
        // true only when the "Oui" button is the checked one.
        radioSed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                MainActivity.profilCour.setSourceSediment(checkedId == R.id.rdbProfil4SourceSedimentOui);
            }
        });
        if (MainActivity.profilCour.isSourceSediment()) {
            radioSed.check(R.id.rdbProfil4SourceSedimentOui);
        } else {
            radioSed.check(R.id.rdbProfil4SourceSedimentNon);
        }

        //COMPLEMENT SURFACE
        TextView txtvComplementSurface = (TextView) view.findViewById(R.id.txtProfil4DescComplementSurface);
        // The text is set before the watcher below is added, so this preset does not write itself
        // back.
        txtvComplementSurface.setText(MainActivity.profilCour.getDescComplementSurface().getDesc());
        txtvComplementSurface.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the text editor with the current text, the ids of the description view and
                // its audio-path view in this layout, and a name built from the profile name plus
                // a fixed suffix. The dialog is handed to the host rather than shown here.
                DialogFragment newFragment = EditeurTextFragment
                        .newInstance
                                (MainActivity.profilCour.getDescComplementSurface().getDesc(),
                                        R.id.txtProfil4DescComplementSurface,
                                        MainActivity.profilCour.getNomProfil() + "-description-complement-surface",
                                        R.id.txtProfil4DescComplementSurfaceAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil4(newFragment, " EditeurText");
            }
        });
        // Any change to the displayed text is stored, trimmed, as the complement description.
        txtvComplementSurface.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescComplementSurface().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //PATH Complement surface
        TextView txtvtxtProfil3ComplementSurfaceAudioPath = (TextView) view.findViewById(R.id.txtProfil4DescComplementSurfaceAudioPath);
        // The audio-path view is not preset from the profile. Only changes to its text are stored,
        // trimmed, as the description's path.
        txtvtxtProfil3ComplementSurfaceAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescComplementSurface().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //PROF OL
        layoutProfOL = (LinearLayout) view.findViewById(R.id.layoutProfil4ProfOL);
        //PROF Of
        layoutProfOf = (LinearLayout) view.findViewById(R.id.layoutProfil4ProfOf);
        //PROF Oh
        layoutProfOh = (LinearLayout) view.findViewById(R.id.layoutProfil4ProfOh);
        //DESC HUMUS
        layoutDescHumus = (LinearLayout) view.findViewById(R.id.layoutProfil4DescHumus);
        //ECHANTILLONNAGE HUMUS
        layoutEchantillonnageHumus = (LinearLayout) view.findViewById(R.id.layoutProfil4EchantillonnageHumus);
        //TYPE ECHANTILLONNAGE HUMUS
        layoutTypeEchantillonHumus = (LinearLayout) view.findViewById(R.id.layoutProfil4TypeEchantillonHumus);
        //NOMS ECHANTILLONS HUMUS
        layoutNomsEchantillonsHumus = (LinearLayout) view.findViewById(R.id.layoutProfil4NomsEchHumus);

        //TYPE HUMUS
        if (!MainActivity.profilCour.getTypeHumus().equalsIgnoreCase("")) {
            // Same pattern as erosion: an empty stored type keeps the default, matching ignores
            // case, and no match selects index 0.
            typeHumus[0] = MainActivity.profilCour.getTypeHumus();
        }
        position = 0;
        List<String> lTypeHumus = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil4SurfaceSolTypeHumus.sizeTypeHumus(); i++) {
            lTypeHumus.add(MainActivity.lProfil4SurfaceSolTypeHumus.getTypeHumusNom(i));
            if (MainActivity.lProfil4SurfaceSolTypeHumus.getTypeHumusNom(i).equalsIgnoreCase(typeHumus[0])) {
                position = i;
            }
        }
        // The layouts used by this spinner's listener are all looked up above, before this call,
        // because the listener may run as soon as the selection is applied.
        addSpinnerProfil4(view, R.id.spinProfil4TypeHumus, typeHumus, lTypeHumus, position);

        //PROFOL
        EditText edtProfil3ProfOL = (EditText) view.findViewById(R.id.edtProfil4ProfOL);
        // A negative depth counts as unset and leaves the field empty. "#.##" prints at most two
        // decimals, so 2.5 shows as "2.5" and 3.0 as "3". DecimalFormat uses the default locale,
        // which may print a comma as the decimal separator.
        if (MainActivity.profilCour.getProfOL() >= 0) {
            edtProfil3ProfOL.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getProfOL()));
        }
        edtProfil3ProfOL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Commas are turned into dots so that locale-formatted input parses, and Math.abs
                // stores "-3" as 3. Text that does not parse, such as "" or "-", is ignored, so
                // clearing the field keeps the previous depth.
                try {
                    MainActivity.profilCour.setProfOL(Math.abs(Float.parseFloat(s.toString().replace(",","."))));
                }
                catch (NumberFormatException ex){
                    //rien faire
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //PROFOf
        EditText edtProfil3ProfOf = (EditText) view.findViewById(R.id.edtProfil4ProfOf);
        // Same preset and parsing rules as the OL depth, applied to Of.
        if (MainActivity.profilCour.getProfOf() >= 0) {
            edtProfil3ProfOf.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getProfOf()));
        }
        edtProfil3ProfOf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    MainActivity.profilCour.setProfOf(Math.abs(Float.parseFloat(s.toString().replace(",","."))));
                }
                catch (NumberFormatException ex){
                    //rien faire
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //PROFOh
        EditText edtProfil3ProfOh = (EditText) view.findViewById(R.id.edtProfil4ProfOh);
        // Same preset and parsing rules as the OL depth, applied to Oh.
        if (MainActivity.profilCour.getProfOh() >= 0) {
            edtProfil3ProfOh.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getProfOh()));
        }
        edtProfil3ProfOh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    MainActivity.profilCour.setProfOh(Math.abs(Float.parseFloat(s.toString().replace(",","."))));
                }
                catch (NumberFormatException ex){
                    //rien faire
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //DESCRIPTION HUMUS
        TextView txtvHumus = (TextView) view.findViewById(R.id.txtProfil4DescHumus);
        // Preset before the watcher is attached; the click opens the editor for the humus
        // description with its own view ids and name suffix.
        txtvHumus.setText(MainActivity.profilCour.getDescHumus().getDesc());
        txtvHumus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment
                        .newInstance
                                (MainActivity.profilCour.getDescHumus().getDesc(),
                                        R.id.txtProfil4DescHumus,
                                        MainActivity.profilCour.getNomProfil()+"-description-humus",
                                        R.id.txtProfil4DescHumusAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil4(newFragment, " EditeurText");
            }
        });
        txtvHumus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescHumus().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //PATH Humus
        TextView txtvtxtProfil3HumusAudioPath = (TextView) view.findViewById(R.id.txtProfil4DescHumusAudioPath);
        // Stores the humus audio path, trimmed, whenever the hidden path view changes.
        txtvtxtProfil3HumusAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescHumus().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //ECHANTILLONNAGE HUMUS
        RadioGroup radioEchHumus = (RadioGroup) view.findViewById(R.id.rdgrpProfil4EchantillonnageHumus);
        // Choosing "Oui" shows the sample-type and sample-names sections, and any other choice
        // hides them. This runs independently of the humus-type spinner, which can also hide them.
        radioEchHumus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                MainActivity.profilCour.setEchantillonnageHumus(checkedId == R.id.rdbProfil4EchantillonnageHumusOui);
                if(MainActivity.profilCour.isEchantillonnageHumus()){
                    layoutTypeEchantillonHumus.setVisibility(View.VISIBLE);
                    layoutNomsEchantillonsHumus.setVisibility(View.VISIBLE);
                }
                else{
                    layoutTypeEchantillonHumus.setVisibility(View.GONE);
                    layoutNomsEchantillonsHumus.setVisibility(View.GONE);
                }
            }
        });
        // check() fires the listener above, so the initial visibility follows the stored flag.
        if (MainActivity.profilCour.isEchantillonnageHumus()) {
            radioEchHumus.check(R.id.rdbProfil4EchantillonnageHumusOui);
        } else {
            radioEchHumus.check(R.id.rdbProfil4EchantillonnageHumusNon);
        }

        //TYPE ECHANTILLONNAGE HUMUS
        txtLNomsEch = (TextView) view.findViewById(R.id.txtProfil4NomsEchHumus);
        // Taken as stored, with no empty-string fallback, and passed to the MultiSpinner as its
        // initial selection.
        typeEchantillonHumus[0] = MainActivity.profilCour.getTypeEchantillonHumus();

        MultiSpinner multiSpinner = (MultiSpinner) view.findViewById(R.id.spinProfil4TypeEchantillonHumus);
        List<String> lTypeEchantillonHumus = new ArrayList<>();
        for (int i = 0 ; i < MainActivity.lProfil4TypeEchantillonHumus.sizeTypeEchantillonHumus() ; i++){
            lTypeEchantillonHumus.add(MainActivity.lProfil4TypeEchantillonHumus.getTypeEchantillonHumusNom(i));
        }

        // Passing this as listener routes later selections to onItemsSelected.
        multiSpinner.setItems(lTypeEchantillonHumus, typeEchantillonHumus[0], this);
        // Shows one form of the names list inline. Clicking it shows another form,
        // newline-separated, in a dialog.
        txtLNomsEch.setText(MainActivity.profilCour.getlNomsEchHumusAsString(true, ""));

        txtLNomsEch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read-only dialog; its single button only cancels it.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(MainActivity.profilCour.getlNomsEchHumusAsString(false, "\n"))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Rien faire, juste fermer la boite
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        return view;
    }

    /**
     * Builds a single-choice spinner over lchoix and applies position last, so the preset
     * selection also passes through the listener. The listener branches on spinId to store a value
     * in profilCour: the result of MainActivity.getTabValFrEn for the trimmed label. It then puts
     * the untrimmed label into sRes[0], which is used for matching when the view is next created.
     * An unknown spinId only updates sRes.
     */
    private void addSpinnerProfil4(View view, final int spinId, final String[] sRes, List<String> lchoix, int position) {

        Spinner spinner = (Spinner) view.findViewById(spinId);
        ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(this.getActivity(),
                R.layout.widget_spinner_bg1,
                lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long l) {

                switch (spinId) {
                    case R.id.spinProfil4Erosion:
                        MainActivity.profilCour.setErosion(MainActivity.getTabValFrEn(MainActivity.lProfil4SurfaceSolErosion.getDescListErosion(), parent.getItemAtPosition(pos).toString().trim()));
                        layoutIntensiteErosion.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
                        break;

                    case R.id.spinProfil4IntensiteErosion:
                        MainActivity.profilCour.setIntensiteErosion(MainActivity.getTabValFrEn(MainActivity.lProfil4SurfaceSolIntensiteErosion.getDescListIntensiteErosion(), parent.getItemAtPosition(pos).toString().trim()));
                        break;

                    case R.id.spinProfil4TypeHumus:
                        // The flag is set first and cleared again only for index 0, which counts
                        // as no humus type chosen. That choice hides every humus section.
                        MainActivity.profilCour.setTypeHumusDetermine(true);
                        MainActivity.profilCour.setTypeHumus(MainActivity.getTabValFrEn(MainActivity.lProfil4SurfaceSolTypeHumus.getDescListTypeHumus(), parent.getItemAtPosition(pos).toString().trim()));
                        if(pos == 0){
                            layoutProfOL.setVisibility(View.GONE);
                            layoutProfOf.setVisibility(View.GONE);
                            layoutProfOh.setVisibility(View.GONE);
                            layoutDescHumus.setVisibility(View.GONE);
                            layoutEchantillonnageHumus.setVisibility(View.GONE);
                            layoutTypeEchantillonHumus.setVisibility(View.GONE);
                            layoutNomsEchantillonsHumus.setVisibility(View.GONE);
                            MainActivity.profilCour.setTypeHumusDetermine(false);
                        }else {
                            // A real humus type shows the depth, description and sampling
                            // sections. The sample-type and sample-names sections are shown only
                            // if sampling is enabled; otherwise their current visibility is left
                            // unchanged.
                            layoutProfOL.setVisibility(View.VISIBLE);
                            layoutProfOf.setVisibility(View.VISIBLE);
                            layoutProfOh.setVisibility(View.VISIBLE);
                            layoutDescHumus.setVisibility(View.VISIBLE);
                            layoutEchantillonnageHumus.setVisibility(View.VISIBLE);
                            if(MainActivity.profilCour.isEchantillonnageHumus()) {
                                layoutTypeEchantillonHumus.setVisibility(View.VISIBLE);
                                layoutNomsEchantillonsHumus.setVisibility(View.VISIBLE);
                            }
                        }
                        break;

                }
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinner.setSelection(position);
    }

    /**
     * Builds one percentage spinner; position pos means pos * 5 percent. For example, pos 7 stores
     * 35 in the profile field chosen by spinId and in pcent[0]. Ids other than the two handled
     * only update pcent[0]. The selection is applied last, after the listener is in place.
     */
    private void addPcentDesc(View view, final int spinId, final int[] pcent, List<String> lPcent, int position) {

        //SPINNER pourcentage par pas de 5
        Spinner spinPcent = (Spinner) view.findViewById(spinId);
        ArrayAdapter spinPcentAdapter = new ArrayAdapter<String>(this.getActivity(),
                R.layout.widget_spinner_bg1,
                lPcent);
        spinPcentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinPcent.setAdapter(spinPcentAdapter);

        spinPcent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long l) {

                switch (spinId) {
                    case R.id.spinProfil4TauxElemGrosSurface:
                        MainActivity.profilCour.setPcentEGSurface(pos * 5);
                        break;

                    case R.id.spinProfil4TauxSolNuSurface:
                        MainActivity.profilCour.setPcentSolNuSurface(pos * 5);
                        break;

                    default:
                        break;
                }
                pcent[0] = (pos * 5);
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinPcent.setSelection(position);

    }

    @Override
    public void onItemsSelected(int spinId, String items) {
        if(spinId == R.id.spinProfil4TypeEchantillonHumus) {
            typeEchantillonHumus[0] = items;
            MainActivity.profilCour.setTypeEchantillonHumus(MainActivity.getTabMultiValFrEn(MainActivity.lProfil4TypeEchantillonHumus.getDescListTypeEchantillonHumus(),typeEchantillonHumus[0]));
            layoutNomsEchantillonsHumus.setVisibility(View.GONE);
            if(MainActivity.profilCour.getTypeEchantillonHumus().length() > 0) {
                layoutNomsEchantillonsHumus.setVisibility(View.VISIBLE);
                txtLNomsEch.setText(MainActivity.profilCour.getlNomsEchHumusAsString(true, ""));
            }
        }
    }



    /**
     * The uri is ignored; the host gets a null fragment and an empty tag.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionEnvironnementProfil4(null, "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        Log.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        Log.i(TAG, "onDetach");
        // Cleared so the detached fragment holds no reference to the activity; any click arriving
        // after this would throw.
        mListener = null;
        super.onDetach();
    }

    /**
     * Implemented by the host activity, which receives each editor DialogFragment together with a
     * tag string.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteractionEnvironnementProfil4(DialogFragment fragment, String tag);
    }

}
