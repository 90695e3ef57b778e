/*
 * Fragment that shows and edits the first page of the current horizon of the profile held in
 * MainActivity.profilCour. onCreate picks that horizon by its 1-based number and names it;
 * onCreateView fills every widget from the horizon and attaches listeners that write each edit
 * straight back into that shared object, so there is no separate save step. Depth edits also move
 * the matching bound of the neighbouring horizons. The six choice lists go through
 * addSpinnerHorizon1, which converts the chosen label with MainActivity.getTabValFrEn before
 * storing it. Free-text complements open an EditeurTextFragment dialog that the host activity
 * shows through the listener captured in onAttach.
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

/**
 * A {@link Fragment} subclass.
 * Activities that contain this fragment must implement
 * {@link Horizon1Fragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Horizon1Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Horizon1Fragment extends Fragment {

    /**
     * Tag for the lifecycle log messages below.
     */
    private static final String TAG = "Horizon1Fragment";

    private float zTop =-1, zBottom =-1;
    /**
     * Each array has one element holding the label a spinner currently shows; a one-element array
     * lets the anonymous listener in addSpinnerHorizon1 write it back through sRes. The
     * constructor fills it with entry 0 of its list, and onCreateView replaces that with the
     * horizon's stored value when non-empty.
     */
    private String[]
            limHorizInf, regulLimiteHorizInf, relationlimiteHorizInf, coulMatHue, texture, tailleSable;
    /**
     * Horizon being edited; every listener in onCreateView writes into this object directly.
     */
    private HorizonView horizCour;
    /**
     * 1-based number of the horizon in the profile list: index numHorizCour-1 is this horizon,
     * numHorizCour-2 the previous one and numHorizCour the next one.
     */
    private int numHorizCour;

    /**
     * Kept as a field because the texture spinner's listener changes its visibility after
     * onCreateView has returned.
     */
    private LinearLayout layoutTailleSable;

    /**
     * Reads entry 0 of each of MainActivity's static lists as the default label, so those lists
     * must be loaded before the fragment is constructed.
     */
    public Horizon1Fragment() {
        // Required public no-argument constructor
        limHorizInf = new String[]{MainActivity.lHorizon1LimiteHorizInf.getLimiteHorizInfNom(0)};
        regulLimiteHorizInf = new String[]{MainActivity.lHorizon1RegulLimiteHorizInf.getRegulLimiteHorizInfNom(0)};
        relationlimiteHorizInf = new String[]{MainActivity.lHorizon1RelationLimiteHorizInf.getRelationLimiteHorizInfNom(0)};
        coulMatHue = new String[]{MainActivity.lHorizon1CoulMatHue.getCoulMatHueNom(0)};
        texture = new String[]{MainActivity.lHorizon1Texture.getTextureNom(0)};
        tailleSable = new String[]{MainActivity.lHorizon1TailleSable.getTailleSableNom(0)};
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment Horizon1Fragment.
     */
    public static Horizon1Fragment newInstance(String param1, String param2) {
        // The fragment's state comes from MainActivity.profilCour in onCreate, not from an
        // arguments bundle.
        Horizon1Fragment fragment = new Horizon1Fragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG,"onCreate");
        super.onCreate(savedInstanceState);

        // Needs profilCour to have numHorizCour >= 1 and at least that many horizons, otherwise
        // get() throws; for example numHorizCour 3 reads index 2.
        numHorizCour = MainActivity.profilCour.getNumHorizCour();
        horizCour = MainActivity.profilCour.getLhorizons().get(numHorizCour-1);
        // The name is rebuilt on every creation: profile "P1" and horizon 3 give "P1-H3". It feeds
        // the title and the dialog names below.
        horizCour.setNomHorizon(MainActivity.profilCour.getNomProfil()+"-H"+numHorizCour);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG,"onCreateView");
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_horizon1, container, false);

        TextView txtvTitre = (TextView) view.findViewById(R.id.txtHoriz1Titre);
        // The literal " (1)" is appended after the horizon name, e.g. "<description_horizon> P1-H3
        // (1)".
        txtvTitre.setText(getResources().getString(R.string.description_horizon)+" "+horizCour.getNomHorizon()+" (1)");

        EditText edtZTop = (EditText) view.findViewById(R.id.edtHoriz1ZTop);
        // A negative top depth leaves the field empty, while 0 is shown. "#.##" keeps at most two
        // decimals and drops trailing zeros: 12.5 shows "12.5", 3.0 shows "3", 0.456 shows "0.46".
        if(horizCour.getzTop()>=0) {
            edtZTop.setText(new DecimalFormat("#.##").format(horizCour.getzTop()));
        }
        // Added after setText, so filling the field does not fire the watcher.
        edtZTop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try{
                    // The comma is replaced so "12,5" parses as 12.5, and abs turns "-30" into 30.
                    // Empty or partial text such as "" or "." throws, shows the toast and leaves
                    // the stored depth unchanged, so clearing the field keeps the old value.
                    float z = Math.abs(Float.parseFloat(charSequence.toString().replace(",",".")));
                    horizCour.setzTop(z);
                    // The top of this horizon is also the bottom of the previous one; for horizon
                    // 3 that is index 1. Horizon 1 has no previous horizon.
                    if(numHorizCour>=2) {
                        HorizonView horizPrec = MainActivity.profilCour.getLhorizons().get(numHorizCour-2);
                        horizPrec.setzBottom(z);
                    }
                } catch (NumberFormatException nfe) {
                    Toast.makeText(getContext(), "Profondeur d'apparition : saisie incorrecte", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        EditText edtZBottom = (EditText) view.findViewById(R.id.edtHoriz1ZBottom);
        // Unlike the top depth, a bottom depth of 0 is not shown; only values above 0 fill the
        // field.
        if(horizCour.getzBottom()>0) {
            edtZBottom.setText(new DecimalFormat("#.##").format(horizCour.getzBottom()));
        }
        edtZBottom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try{
                    float z = Math.abs(Float.parseFloat(charSequence.toString().replace(",",".")));
                    horizCour.setzBottom(z);
                    // A next horizon exists only when numHorizCour is below the list size; with 3
                    // horizons, editing horizon 3 updates none.
                    if(numHorizCour<MainActivity.profilCour.getLhorizons().size()) {
                        HorizonView horizSuiv = MainActivity.profilCour.getLhorizons().get(numHorizCour);
                        horizSuiv.setzTop(z);
                    }
                } catch (NumberFormatException nfe) {
                    Toast.makeText(getContext(), "Profondeur de disparition : saisie incorrecte", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only a non-empty stored value replaces the default label. The loop below matches it
        // against the list names ignoring case; with no match the spinner stays at position 0, and
        // with several matches the last one wins. The same pattern repeats for each spinner below.
        if(!horizCour.getLimiteHorizInf().equalsIgnoreCase("")) {
            limHorizInf[0] = horizCour.getLimiteHorizInf();
        }
        int position1 = 0;        //position par defaut
        List<String> lLimHorizInf = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon1LimiteHorizInf.sizeLimiteHorizInf(); i++) {
            lLimHorizInf.add(MainActivity.lHorizon1LimiteHorizInf.getLimiteHorizInfNom(i));
            if (MainActivity.lHorizon1LimiteHorizInf.getLimiteHorizInfNom(i).equalsIgnoreCase(limHorizInf[0]))
                position1 = i;
        }

        // The spinner is built and its listener installed before the initial position is applied.
        addSpinnerHorizon1(view, R.id.spinHoriz1LimiteHorizInf, limHorizInf, lLimHorizInf, position1);

        if(!horizCour.getRegulLimiteHorizInf().equalsIgnoreCase("")) {
            regulLimiteHorizInf[0] = horizCour.getRegulLimiteHorizInf();
        }
        position1 = 0;        //position par defaut
        List<String> lRegulLimHorizInf = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon1RegulLimiteHorizInf.sizeRegulLimiteHorizInf(); i++) {
            lRegulLimHorizInf.add(MainActivity.lHorizon1RegulLimiteHorizInf.getRegulLimiteHorizInfNom(i));
            if (MainActivity.lHorizon1RegulLimiteHorizInf.getRegulLimiteHorizInfNom(i).equalsIgnoreCase(regulLimiteHorizInf[0]))
                position1 = i;
        }

        addSpinnerHorizon1(view, R.id.spinHoriz1RegulLimiteHorizInf, regulLimiteHorizInf, lRegulLimHorizInf, position1);

        if(!horizCour.getRelationLimiteHorizInf().equalsIgnoreCase("")) {
            relationlimiteHorizInf[0] = horizCour.getRelationLimiteHorizInf();
        }
        position1 = 0;        //position par defaut
        List<String> lRelationLimiteHorizInf = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon1RelationLimiteHorizInf.sizeRelationLimiteHorizInf(); i++) {
            lRelationLimiteHorizInf.add(MainActivity.lHorizon1RelationLimiteHorizInf.getRelationLimiteHorizInfNom(i));
            if (MainActivity.lHorizon1RelationLimiteHorizInf.getRelationLimiteHorizInfNom(i).equalsIgnoreCase(relationlimiteHorizInf[0]))
                position1 = i;
        }

        addSpinnerHorizon1(view, R.id.spinHoriz1RelationHorizInf, relationlimiteHorizInf, lRelationLimiteHorizInf, position1);

        // The complement is shown here as a tappable TextView rather than being typed in place.
        TextView txtvCompLimitesComplexes = (TextView) view.findViewById(R.id.txtHoriz1CompLimitesComplexes);
        txtvCompLimitesComplexes.setText(horizCour.getComplementLimitesComplexes().getDesc());
        txtvCompLimitesComplexes.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The dialog gets the current text, this TextView's id, a name built from the
                // profile and horizon names and the audio path TextView's id. Because the horizon
                // name already starts with the profile name, profile "P1", horizon 3 gives
                // "P1-P1-H3-description-limites-complexes".
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementLimitesComplexes().getDesc(), R.id.txtHoriz1CompLimitesComplexes, MainActivity.profilCour.getNomProfil()+"-"+horizCour.getNomHorizon()+"-description-limites-complexes",R.id.txtHoriz1CompLimitesComplexesAudioPath);
                // The dialog is handed to the host activity with the tag " EditeurText", leading
                // space included; mListener is set in onAttach.
                mListener.onFragmentInteractionHorizon1(newFragment," EditeurText");
            }
        });
        // Added after setText, so the initial display does not write back; any later change to
        // this TextView is stored, trimmed, as the complement's description.
        txtvCompLimitesComplexes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                horizCour.getComplementLimitesComplexes().setDesc(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // No text is set here; whenever this TextView changes, its trimmed text becomes the
        // complement's path.
        TextView txtvCompLimitesComplexesAudioPath = (TextView) view.findViewById(R.id.txtHoriz1CompLimitesComplexesAudioPath);
        txtvCompLimitesComplexesAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                horizCour.getComplementLimitesComplexes().setPath(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        EditText edtCouleur = (EditText) view.findViewById(R.id.edtHoriz1CoulCouleur);
        // The colour is a free string: shown only when non-empty and stored trimmed on every
        // keystroke.
        if(!horizCour.getCouleur().equalsIgnoreCase("")) {
            edtCouleur.setText(horizCour.getCouleur());
        }
        edtCouleur.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                horizCour.setCouleur(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The listener is set before check() below, so the initial check fires it and applies both
        // the layout visibility and the descMunsell flag from the stored state.
        RadioGroup radioMunsell = (RadioGroup) view.findViewById(R.id.rdgrpHoriz1DescMunsell);
        radioMunsell.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group,int checkedId)
            {
                if(checkedId == R.id.rdbHoriz1DescMunsellOui) {
                    view.findViewById(R.id.layoutHoriz1DescMunsell).setVisibility(View.VISIBLE);
                    horizCour.setDescMunsell(true);
                } else{
                    view.findViewById(R.id.layoutHoriz1DescMunsell).setVisibility(View.GONE);
                    horizCour.setDescMunsell(false);
                }
            }
        });
        if(horizCour.isDescMunsell()) {
            radioMunsell.check(R.id.rdbHoriz1DescMunsellOui);
        } else {
            radioMunsell.check(R.id.rdbHoriz1DescMunsellNon);
        }

        // Hue uses the same lookup pattern as the spinners above.
        if(!horizCour.getCoulMatHue().equalsIgnoreCase("")) {
            coulMatHue[0] = horizCour.getCoulMatHue();
        }
        position1 = 0;        //position par defaut
        List<String> lCoulMatHue = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon1CoulMatHue.sizeCoulMatHue(); i++) {
            lCoulMatHue.add(MainActivity.lHorizon1CoulMatHue.getCoulMatHueNom(i));
            if (MainActivity.lHorizon1CoulMatHue.getCoulMatHueNom(i).equalsIgnoreCase(coulMatHue[0]))
                position1 = i;
        }

        addSpinnerHorizon1(view, R.id.spinHoriz1CoulMatriceHue, coulMatHue, lCoulMatHue, position1);

        EditText edtCoulMatVal = (EditText) view.findViewById(R.id.edtHoriz1CoulMatriceValue);
        // Munsell value and chroma are stored as trimmed strings without any parsing.
        if(!horizCour.getCoulMatValue().equalsIgnoreCase("")) {
            edtCoulMatVal.setText(horizCour.getCoulMatValue());
        }
        edtCoulMatVal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                horizCour.setCoulMatValue(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        EditText edtCoulMatChrome = (EditText) view.findViewById(R.id.edtHoriz1CoulMatriceChrome);
        if(!horizCour.getCoulMatChrome().equalsIgnoreCase("")) {
            edtCoulMatChrome.setText(horizCour.getCoulMatChrome());
        }
        edtCoulMatChrome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                horizCour.setCoulMatChrome(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Fetched before the texture spinner is built, because that spinner's listener uses it.
        layoutTailleSable = (LinearLayout) view.findViewById(R.id.layoutHoriz1TailleSable);
        if(!horizCour.getTexture().equalsIgnoreCase("")) {
            texture[0] = horizCour.getTexture();
        }
        position1 = 0;        //position par defaut
        List<String> lTexture = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon1Texture.sizeTexture(); i++) {
            lTexture.add(MainActivity.lHorizon1Texture.getTextureNom(i));
            if (MainActivity.lHorizon1Texture.getTextureNom(i).equalsIgnoreCase(texture[0]))
                position1 = i;
        }

        addSpinnerHorizon1(view, R.id.spinHoriz1Texture, texture, lTexture, position1);
        // Visibility at creation uses the index of the stored texture. The same set of positions
        // 4, 6, 8, 9 and 10 is tested in the texture case of addSpinnerHorizon1, so both places
        // must change together. For example, position 5 hides the layout and position 6 shows it.
        if(position1 == 4 || position1 == 6 || position1 == 8 || position1 == 9 || position1 == 10) {
            layoutTailleSable.setVisibility(View.VISIBLE);
        } else {
            layoutTailleSable.setVisibility(View.GONE);
        }

        // The sand-size spinner is filled even when its layout is hidden, so its stored value is
        // still set up.
        if(!horizCour.getTailleSable().equalsIgnoreCase("")) {
            tailleSable[0] = horizCour.getTailleSable();
        }
        position1 = 0;        //position par defaut
        List<String> lTailleSable = new ArrayList<String>();
        for (int i = 0; i < MainActivity.lHorizon1TailleSable.sizeTailleSable(); i++) {
            lTailleSable.add(MainActivity.lHorizon1TailleSable.getTailleSableNom(i));
            if (MainActivity.lHorizon1TailleSable.getTailleSableNom(i).equalsIgnoreCase(tailleSable[0]))
                position1 = i;
        }

        addSpinnerHorizon1(view, R.id.spinHoriz1TailleSable, tailleSable, lTailleSable, position1);

        // Same tap-to-edit and write-back scheme as the boundary complement, applied to the
        // texture complement.
        TextView txtvCompDescTexture = (TextView) view.findViewById(R.id.txtHoriz1CompDescTexture);
        txtvCompDescTexture.setText(horizCour.getComplementDescTexture().getDesc());
        txtvCompDescTexture.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The dialog name ends in "-description-texture", and the audio path goes to
                // txtHoriz1CompDescTextureAudioPath.
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementDescTexture().getDesc(), R.id.txtHoriz1CompDescTexture, MainActivity.profilCour.getNomProfil()+"-"+horizCour.getNomHorizon()+"-description-texture",R.id.txtHoriz1CompDescTextureAudioPath);
                mListener.onFragmentInteractionHorizon1(newFragment," EditeurText");
            }
        });
        txtvCompDescTexture.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                horizCour.getComplementDescTexture().setDesc(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Whenever this TextView changes, its trimmed text becomes the texture complement's path.
        TextView txtvCompDescTextureAudioPath = (TextView) view.findViewById(R.id.txtHoriz1CompDescTextureAudioPath);
        txtvCompDescTextureAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                horizCour.getComplementDescTexture().setPath(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Every listener above holds horizCour, so edits keep going to the same horizon for as
        // long as this view lives.
        return view;
    }

    /**
     * Fills a spinner with lchoix and installs a listener that picks the horizon setter and source
     * list from spinId, stores the converted value, then records the shown label in sRes[0]. An id
     * that matches none of the six cases only updates sRes[0].
     */
    private void addSpinnerHorizon1(View view, final int spinId, final String[] sRes, List<String> lchoix, int position) {
        Spinner spinner = (Spinner) view.findViewById(spinId);

        // widget_spinner_bg1 draws the closed spinner, and the platform dropdown item layout draws
        // the open list.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this.getActivity(), R.layout.widget_spinner_bg1, lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (spinId) {
                    case R.id.spinHoriz1LimiteHorizInf :
                        // The value stored is what MainActivity.getTabValFrEn returns for the
                        // list's description table and the trimmed label, not the label itself.
                        horizCour.setLimiteHorizInf(MainActivity.getTabValFrEn(MainActivity.lHorizon1LimiteHorizInf.getDescListLimiteHorizInf(),adapterView.getItemAtPosition(i).toString().trim()));
                        break;
                    case R.id.spinHoriz1RegulLimiteHorizInf :
                        horizCour.setRegulLimiteHorizInf(MainActivity.getTabValFrEn(MainActivity.lHorizon1RegulLimiteHorizInf.getDescListRegulLimiteHorizInf(),adapterView.getItemAtPosition(i).toString().trim()));
                        break;
                    case R.id.spinHoriz1RelationHorizInf :
                        horizCour.setRelationLimiteHorizInf(MainActivity.getTabValFrEn(MainActivity.lHorizon1RelationLimiteHorizInf.getDescListRelationLimiteHorizInf(),adapterView.getItemAtPosition(i).toString().trim()));
                        break;
                    case R.id.spinHoriz1CoulMatriceHue:
                        horizCour.setCoulMatHue(MainActivity.getTabValFrEn(MainActivity.lHorizon1CoulMatHue.getDescListCoulMatHue(),adapterView.getItemAtPosition(i).toString().trim()));
                        break;
                    case R.id.spinHoriz1Texture:
                        horizCour.setTexture(MainActivity.getTabValFrEn(MainActivity.lHorizon1Texture.getDescListTexture(),adapterView.getItemAtPosition(i).toString().trim()));
                        // Same position set as the creation-time check, so selecting a texture
                        // shows or hides the sand-size layout immediately.
                        if(i == 4 || i == 6 || i == 8 || i == 9 || i == 10) {
                            layoutTailleSable.setVisibility(View.VISIBLE);
                        } else {
                            layoutTailleSable.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.spinHoriz1TailleSable:
                        horizCour.setTailleSable(MainActivity.getTabValFrEn(MainActivity.lHorizon1TailleSable.getDescListTailleSable(),adapterView.getItemAtPosition(i).toString().trim()));
                        break;
                }
                // sRes keeps the label as the adapter returns it, without trim, after the horizon
                // has been updated.
                sRes[0] = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Called after the listener is installed, so the initial selection is also delivered to
        // onItemSelected and the stored value is rewritten from the spinner.
        spinner.setSelection(position);
    }

    /**
     * Sends a null dialog and an empty tag to the host, and only while attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionHorizon1(null,"");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG,"onAttach");

        // The host context must implement OnFragmentInteractionListener, otherwise attaching fails
        // with a RuntimeException.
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
        Log.i(TAG,"onDetach");
        // Cleared on detach so the fragment no longer refers to the host activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * df is the dialog the host should show and tag its label; this fragment passes "
         * EditeurText", or null with "".
         */
        void onFragmentInteractionHorizon1(DialogFragment df, String tag);
    }

    /**
     * Set in onAttach and cleared in onDetach; the tap handlers in onCreateView call it without a
     * null check.
     */
    private OnFragmentInteractionListener mListener;
}
