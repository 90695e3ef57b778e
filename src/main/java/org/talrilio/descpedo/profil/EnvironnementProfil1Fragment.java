/*
 * Builds the first page of the environment form for the current profile, reading and writing the
 * shared static MainActivity.profilCour and the reference lists held on MainActivity. onCreateView
 * fills single-choice spinners, one multi-select spinner, yes/no radio groups, percentage spinners
 * and description text views from the profile, and each widget listener writes the user's change
 * straight back into that profile. Long descriptions are edited in an EditeurTextFragment dialog
 * that is handed to the host activity through OnFragmentInteractionListener, so the host must
 * implement it or onAttach throws. When the fragment detaches, the edited profile is passed to a
 * new SauveData and started.
 */
package org.talrilio.descpedo.profil;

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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.SauveData;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.MultiSpinner;

/**
 *
 * Fragment de la description du profil: Environnement du profil.
 */
public class EnvironnementProfil1Fragment extends Fragment implements MultiSpinner.MultiSpinnerListener{
    /**
     * Tag for the lifecycle log lines written in onCreateView, onAttach and onDetach.
     */
    private static final String TAG = "EnvProfil1Fragment";

    /**
     * Keys under which newInstance stores its two string arguments in the fragment's Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Containers for the crop, pasture and forest detail fields, shown or hidden by the matching
     * yes/no radio group listeners.
     */
    private LinearLayout layoutExisteCulture, layoutExistePature, layoutExisteForet;

    /**
     * One-element arrays act as mutable holders that the anonymous listeners built by the helper
     * methods can overwrite through a final parameter. Each starts as the first name of its
     * reference list. These initializers run while the fragment is constructed, so the
     * MainActivity lists must already be loaded at that point.
     */
    private String[] climJPrec = {MainActivity.lProfil1ClimatJourPrec.getJourPrecNom(0)};
    private String[] condJour = {MainActivity.lProfil1ClimatCondJour.getCondJourNom(0)};
    private String[] etageBioClim = {MainActivity.lProfil1EtageBioclim.getNom(0)};
    private String[] occupSol = {MainActivity.lProfil1OccupationSol.getNom(0)};
    private String[] regimeTempSol = {MainActivity.lProfil1RegimeTemperatureSol.getRegimeTemperatureSolNom(0)};
    private String[] regimeHumidSol = {MainActivity.lProfil1RegimeHumiditeSol.getRegimeHumiditeSolNom(0)};

    /**
     * Holders for the description texts, shown in the text views and updated by their text
     * watchers; they start empty and are loaded from the profile in onCreateView.
     */
    private String[] descCulture = {""}, descPature = {""}, descForet = {""};

    /**
     * Holders for the coverage percentage of each vegetation layer, default 0, always a multiple
     * of 5 once a spinner has reported a choice (pos * 5).
     */
    private int[] pcentStrateArbo = {0}, pcentStrateArbust = {0}, pcentStrateSousArbust = {0},
            pcentStrateHerbe = {0}, pcentStrateMusc = {0};
    /**
     * Holders for the composition text of each vegetation layer, filled from the profile's
     * descriptions in onCreateView.
     */
    private String[] descStrateArbo = {""}, descStrateArbust = {""}, descStrateSousArbust = {""},
            descStrateHerbe = {""}, descStrateMusc = {""};
    /**
     * Holder for the free vegetation comment text.
     */
    private String[] descCommVegetation = {""};

    /**
     * Holders for the hydric regime and water excess spinners, defaulting to the first name of
     * their reference lists like the climate holders above.
     */
    private String[] regimeHydrique = {MainActivity.lProfil3HydroRegHydrique.getRegHydriqueNom(0)};
    private String[] excesEau = {MainActivity.lProfil3HydroExcesEau.getExcesEauNom(0)};
    private String[] origineExcesEau = {MainActivity.lProfil3HydroOrigineExcesEau.getOrgExcesEauNom(0)};
    /**
     * Rows for water excess type and origin, shown only while the hydric regime spinner is at
     * index 4 or 5.
     */
    private View layoutExcesEau, layoutOrigineExcesEau;

    /**
     * Host callback, set in onAttach and cleared in onDetach; the description click handlers use
     * it to show the editor dialog.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; use
     * newInstance to pass arguments.
     */
    public EnvironnementProfil1Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EnvironnementProfil1Fragment.
     */
    public static EnvironnementProfil1Fragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle so they survive the framework recreating
        // the fragment.
        EnvironnementProfil1Fragment fragment = new EnvironnementProfil1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are checked for presence but no value is read from them here.
        if (getArguments() != null) {
        }
    }

    /**
     * Builds the view from the current profile. The steps for each field follow one pattern: load
     * the stored value into its holder, build the list of labels, find the index to preselect,
     * then wire the widget whose listener writes back to the profile.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        int i;

        View view = inflater.inflate(R.layout.fragment_environnement_profil1, container, false);
        Log.i(TAG, "onCreateView");

        TextView titre = (TextView) view.findViewById(R.id.txtProfil1Titre);
        // Title is the localized heading, a space, the profile name, then " (1)", e.g. "<heading>
        // P1 (1)" for a profile named P1.
        titre.setText(getResources().getString(R.string.environnement_du_profil)+" "+MainActivity.profilCour.getNomProfil()+" (1)");

        //**** climat du jour précédent
        if (!MainActivity.profilCour.getClimatJourPrec().equalsIgnoreCase("")){
            // Only a non-empty stored value replaces the holder's default, so an empty field keeps
            // the first list name and preselects index 0.
            climJPrec[0] = MainActivity.profilCour.getClimatJourPrec();
        }
        // The loop collects every label and keeps the last index whose label equals the holder
        // ignoring case; with no match the spinner starts at 0. For example, a stored value equal
        // to the third label gives position 2.
        int position = 0;
        List<String> lClimJPrec = new ArrayList<String>();
        for (i = 0; i< MainActivity.lProfil1ClimatJourPrec.sizeJourPrec(); i++){
            lClimJPrec.add(MainActivity.lProfil1ClimatJourPrec.getJourPrecNom(i));
            if (MainActivity.lProfil1ClimatJourPrec.getJourPrecNom(i).equalsIgnoreCase(climJPrec[0])){
                position = i;
            }
        }
        // The helper attaches the listener before setting the selection, so the initial selection
        // goes through the same write-back path as a user choice.
        addSpinnerProfil1(view, R.id.spinProfil1ClimJPrec, climJPrec, lClimJPrec, position);

        //**** Conditions du jour
        if (!MainActivity.profilCour.getClimatCondJour().equalsIgnoreCase("")){
            condJour[0] = MainActivity.profilCour.getClimatCondJour();
        }
        position = 0;
        List<String> lCondJour = new ArrayList<String>();
        for (i = 0; i< MainActivity.lProfil1ClimatCondJour.sizeCondJour(); i++){
            lCondJour.add(MainActivity.lProfil1ClimatCondJour.getCondJourNom(i));
            if (MainActivity.lProfil1ClimatCondJour.getCondJourNom(i).equalsIgnoreCase(condJour[0])){
                position = i;
            }
        }
        addSpinnerProfil1(view, R.id.spinProfil1ClimCondJour, condJour, lCondJour, position);

        //**** Régime de temperature du sol
        if (!MainActivity.profilCour.getRegimeTemperatureSol().equalsIgnoreCase("")){
            regimeTempSol[0] = MainActivity.profilCour.getRegimeTemperatureSol();
        }
        position = 0;
        List<String> lTempSol = new ArrayList<String>();
        for (i = 0; i< MainActivity.lProfil1RegimeTemperatureSol.sizeRegimeTemperatureSol(); i++){
            lTempSol.add(MainActivity.lProfil1RegimeTemperatureSol.getRegimeTemperatureSolNom(i));
            if (MainActivity.lProfil1RegimeTemperatureSol.getRegimeTemperatureSolNom(i).equalsIgnoreCase(regimeTempSol[0])){
                position = i;
            }
        }
        addSpinnerProfil1(view, R.id.spinProfil1RegimeTemperatureSol, regimeTempSol, lTempSol, position);

        //****** Excès en eau
        layoutExcesEau = (View) view.findViewById(R.id.layoutProfil3ExcesEau);
        // Both rows must be looked up before the hydric regime spinner is wired, because its
        // listener and the visibility test just after it change their visibility.
        layoutOrigineExcesEau = (View) view.findViewById(R.id.layoutProfil3OrigineExcesEau);

        //**** Régime hydrique
        if (!MainActivity.profilCour.getRegimeHydrique().equalsIgnoreCase("")){
            regimeHydrique[0] = MainActivity.profilCour.getRegimeHydrique();
        }
        position = 0;
        List<String> lRegHydrique = new ArrayList<String>();
        for (i = 0; i< MainActivity.lProfil3HydroRegHydrique.sizeRegHydrique(); i++){
            lRegHydrique.add(MainActivity.lProfil3HydroRegHydrique.getRegHydriqueNom(i));
            if (MainActivity.lProfil3HydroRegHydrique.getRegHydriqueNom(i).equalsIgnoreCase(regimeHydrique[0])){
                position = i;
            }
        }
        // After this call, position still holds the matched regime index and drives the initial
        // visibility of the excess rows below.
        addSpinnerProfil1(view, R.id.spinProfil1RegimeHydrique, regimeHydrique, lRegHydrique, position);
        // les régimes d'indice 4 et 5 affichent les champs d'excès en eau
        if ((position != 4) && (position != 5)){
            // This first pass only sets visibility; the spinner listener repeats the same index
            // test on later choices and also stores the excess flag on the profile.
            layoutExcesEau.setVisibility(View.GONE);
            layoutOrigineExcesEau.setVisibility(View.GONE);
        } else {
            layoutExcesEau.setVisibility(View.VISIBLE);
            layoutOrigineExcesEau.setVisibility(View.VISIBLE);
        }

        //**** Excès d'eau
        if (!MainActivity.profilCour.getTypeExcesEau().equalsIgnoreCase("")){
            excesEau[0] = MainActivity.profilCour.getTypeExcesEau();
        }
        // Same lookup pattern for the water excess type list; its spinner sits inside
        // layoutExcesEau and is still wired when that row is hidden.
        position = 0;
        List<String> lExcesEau = new ArrayList<String>();
        for (i = 0; i< MainActivity.lProfil3HydroExcesEau.sizeExcesEau(); i++){
            lExcesEau.add(MainActivity.lProfil3HydroExcesEau.getExcesEauNom(i));
            if (MainActivity.lProfil3HydroExcesEau.getExcesEauNom(i).equalsIgnoreCase(excesEau[0])){
                position = i;
            }
        }
        addSpinnerProfil1(view, R.id.spinProfil1ExcesEau, excesEau, lExcesEau, position);

        //**** Origine excès d'eau
        if (!MainActivity.profilCour.getOrigineExcesEau().equalsIgnoreCase("")){
            origineExcesEau[0] = MainActivity.profilCour.getOrigineExcesEau();
        }
        // Same lookup pattern for the origin of the water excess, also inside a row that may be
        // hidden.
        position = 0;
        List<String> lOrgExcesEau = new ArrayList<String>();
        for (i = 0; i< MainActivity.lProfil3HydroOrigineExcesEau.sizeOrgExcesEau(); i++){
            lOrgExcesEau.add(MainActivity.lProfil3HydroOrigineExcesEau.getOrgExcesEauNom(i));
            if (MainActivity.lProfil3HydroOrigineExcesEau.getOrgExcesEauNom(i).equalsIgnoreCase(origineExcesEau[0])){
                position = i;
            }
        }
        addSpinnerProfil1(view, R.id.spinProfil1OrigineExcesEau, origineExcesEau, lOrgExcesEau, position);

        //**** Etage Bioclimatique
        if (!MainActivity.profilCour.getEtageBio().equalsIgnoreCase("")){
            etageBioClim[0] = MainActivity.profilCour.getEtageBio();
        }
        position = 0;
        List<String> lBioClim = new ArrayList<String>();
        // This list is read with size() and getNom(), unlike the other lists, which have their own
        // size and name accessors.
        for (i = 0; i< MainActivity.lProfil1EtageBioclim.size(); i++){
            lBioClim.add(MainActivity.lProfil1EtageBioclim.getNom(i));
            if (MainActivity.lProfil1EtageBioclim.getNom(i).equalsIgnoreCase(etageBioClim[0])){
                position = i;
            }
        }
        addSpinnerProfil1(view, R.id.spinProfil1EtageBioclim, etageBioClim, lBioClim, position);

        //**** Occupation du sol
        MultiSpinner spinOccupSol = (MultiSpinner) view.findViewById(R.id.spinProfil1OccupSol);
        // The stored value goes to the multi-select spinner with no empty check; the spinner gets
        // the preselection string and reports later choices to onItemsSelected of this fragment.
        occupSol[0] = MainActivity.profilCour.getOccupSol();
        List<String> lOccupSol = new ArrayList<String>();
        for (i = 0; i< MainActivity.lProfil1OccupationSol.size(); i++){
            lOccupSol.add(MainActivity.lProfil1OccupationSol.getNom(i));
        }
        spinOccupSol.setItems(lOccupSol, occupSol[0], EnvironnementProfil1Fragment.this);


        //******* CULTURE
        layoutExisteCulture = (LinearLayout) view.findViewById(R.id.layoutProfil1ExisteCulture);
        //*** Culturé ?
        RadioGroup radioCultur = (RadioGroup) view.findViewById(R.id.rdgrpProfil1Cultive);
        // The listener is registered before check() below, so the programmatic check can run it,
        // which sets the crop flag and the detail row visibility together.
        radioCultur.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                MainActivity.profilCour.setCulture(checkedId == R.id.rdbProfil1CultiveOui);
                if (MainActivity.profilCour.isCulture()) {
                    layoutExisteCulture.setVisibility(View.VISIBLE);
                } else {
                    layoutExisteCulture.setVisibility(View.GONE);
                }
            }
        });
        // Preselects from the stored flag; a profile with culture false gets "no" and its detail
        // row hidden through the listener.
        if (MainActivity.profilCour.isCulture()){
            radioCultur.check(R.id.rdbProfil1CultiveOui);
        } else {
            radioCultur.check(R.id.rdbProfil1CultiveNon);
        }

        //******** PATURAGE
        layoutExistePature = (LinearLayout) view.findViewById(R.id.layoutProfil1ExistePature);
        //*** Paturé ?
        RadioGroup radioPatur = (RadioGroup) view.findViewById(R.id.rdgrpProfil1Pature);
        // Same pattern as the crop group: the pasture flag drives the visibility of
        // layoutExistePature.
        radioPatur.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                MainActivity.profilCour.setPature(checkedId == R.id.rdbProfil1PatureOui);
                if (MainActivity.profilCour.isPature()) {
                    layoutExistePature.setVisibility(View.VISIBLE);
                } else {
                    layoutExistePature.setVisibility(View.GONE);
                }
            }
        });
        if (MainActivity.profilCour.isPature()){
            radioPatur.check(R.id.rdbProfil1PatureOui);
        } else {
            radioPatur.check(R.id.rdbProfil1PatureNon);
        }
        //*** fauché ?
        RadioGroup radioFauch = (RadioGroup) view.findViewById(R.id.rdgrpProfil1Fauche);
        // The mowing group only stores its flag and has no detail row of its own.
        radioFauch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                MainActivity.profilCour.setFauche(checkedId == R.id.rdbProfil1FaucheOui);
            }
        });
        if (MainActivity.profilCour.isFauche()){
            radioFauch.check(R.id.rdbProfil1FaucheOui);
        } else {
            radioFauch.check(R.id.rdbProfil1FaucheNon);
        }

        //********** FORET
        layoutExisteForet = (LinearLayout) view.findViewById(R.id.layoutProfil1ExisteForet);
        //*** forêt ?
        RadioGroup radioForet = (RadioGroup) view.findViewById(R.id.rdgrpProfil1Foret);
        // Same pattern as the crop group: the forest flag drives the visibility of
        // layoutExisteForet.
        radioForet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                MainActivity.profilCour.setForet(checkedId == R.id.rdbProfil1ForetOui);
                if (MainActivity.profilCour.isForet()) {
                    layoutExisteForet.setVisibility(View.VISIBLE);
                } else {
                    layoutExisteForet.setVisibility(View.GONE);
                }
            }
        });
        if (MainActivity.profilCour.isForet()){
            radioForet.check(R.id.rdbProfil1ForetOui);
        } else {
            radioForet.check(R.id.rdbProfil1ForetNon);
        }
        //*** exploitation sylvicole ?
        RadioGroup radioSylvicole = (RadioGroup) view.findViewById(R.id.rdgrpProfil1ExploiSylvicole);
        // Forestry use only stores its flag, like mowing.
        radioSylvicole.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                MainActivity.profilCour.setExploitSylvicole(checkedId == R.id.rdbProfil1ExploiSylvicoleOui);
            }
        });
        if (MainActivity.profilCour.isExploitSylvicole()){
            radioSylvicole.check(R.id.rdbProfil1ExploiSylvicoleOui);
        } else {
            radioSylvicole.check(R.id.rdbProfil1ExploiSylvicoleNon);
        }



        //********************** VEGETATION
        //*** description de la vegetation?
        RadioGroup radioVeget = (RadioGroup) view.findViewById(R.id.rdgrpProfil1DescVegetation);
        // The vegetation row is looked up from the inflated view on every change; choosing "yes"
        // shows it and sets the profile flag, and any other checked id hides it and clears the
        // flag.
        radioVeget.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbProfil1DescVegetationOui){
                    view.findViewById(R.id.layoutProfil1DescVegetation).setVisibility(View.VISIBLE);
                    MainActivity.profilCour.setDescVegetation(true);
                } else {
                    view.findViewById(R.id.layoutProfil1DescVegetation).setVisibility(View.GONE);
                    MainActivity.profilCour.setDescVegetation(false);
                }
            }
        });
        if (MainActivity.profilCour.isDescVegetation()){
            radioVeget.check(R.id.rdbProfil1DescVegetationOui);
        } else {
            radioVeget.check(R.id.rdbProfil1DescVegetationNon);
        }

        //***** Descriptions
        //* Culture
        descCulture[0] = MainActivity.profilCour.getDescCulture().getDesc();
        addTextViewDescTextPath(view, R.id.txtProfil1DescCulture, descCulture);
        // The audio path view gets only a watcher; this method does not fill its text from the
        // profile.
        addTextViewDescVegetationAudioPath(view, R.id.txtProfil1DescCultureAudioPath);

        //* Pature
        descPature[0] = MainActivity.profilCour.getDescPature().getDesc();
        addTextViewDescTextPath(view, R.id.txtProfil1DescPature, descPature);
        addTextViewDescVegetationAudioPath(view, R.id.txtProfil1DescPatureAudioPath);

        //* Foret
        descForet[0] = MainActivity.profilCour.getDescForet().getDesc();
        addTextViewDescTextPath(view, R.id.txtProfil1DescForet, descForet);
        addTextViewDescVegetationAudioPath(view, R.id.txtProfil1DescForetAudioPath);

        //** % recouvrement des strates
        int pos1 = 0, pos2 = 0, pos3 = 0, pos4 = 0, pos5 = 0;
        // A negative stored value keeps the holder at 0, so the spinner starts at "0 %"; for
        // example, -1 preselects index 0.
        if (MainActivity.profilCour.getPcentRecouvrStrateArbo()>= 0){
            pcentStrateArbo[0] = MainActivity.profilCour.getPcentRecouvrStrateArbo();
        }
        if (MainActivity.profilCour.getPcentRecouvrStrateArbust() >= 0){
            pcentStrateArbust[0] = MainActivity.profilCour.getPcentRecouvrStrateArbust();
        }
        if (MainActivity.profilCour.getPcentRecouvrStrateSousArbust()>= 0){
            pcentStrateSousArbust[0] = MainActivity.profilCour.getPcentRecouvrStrateSousArbust();
        }
        if (MainActivity.profilCour.getPcentRecouvrStrateHerbe() >= 0){
            pcentStrateHerbe[0] = MainActivity.profilCour.getPcentRecouvrStrateHerbe();
        }
        if (MainActivity.profilCour.getPcentRecouvrStrateMusc()>= 0){
            pcentStrateMusc[0] = MainActivity.profilCour.getPcentRecouvrStrateMusc();
        }

        // Builds 21 labels from "0 %" to "100 %" in steps of 5, so index i stands for i*5 percent.
        // A stored 35 matches at i = 7, while a value that is not a multiple of 5, such as 37, or
        // one above 100, matches no step and keeps index 0.
        List lPcent = new ArrayList();
        for (i = 0; i<= 20; i++){
            lPcent.add((i*5)+" %");
            if (pcentStrateArbo[0] == (i*5)){
                pos1 = i;
            }
            if (pcentStrateArbust[0] == (i*5)){
                pos2 = i;
            }
            if (pcentStrateSousArbust[0] == (i*5)){
                pos3 = i;
            }
            if (pcentStrateHerbe[0] == (i*5)){
                pos4 = i;
            }
            if (pcentStrateMusc[0] == (i*5)){
                pos5 = i;
            }
        }
        // All five spinners share one label list; each listener turns its index back into a
        // percentage.
        addPcentDescVegetation(view, R.id.spinProfil1PcentStrateArbo, pcentStrateArbo, lPcent, pos1);
        addPcentDescVegetation(view, R.id.spinProfil1PcentStrateArbust, pcentStrateArbust, lPcent, pos2);
        addPcentDescVegetation(view, R.id.spinProfil1PcentStrateSousArbust, pcentStrateSousArbust, lPcent, pos3);
        addPcentDescVegetation(view, R.id.spinProfil1PcentStrateHerbe, pcentStrateHerbe, lPcent, pos4);
        addPcentDescVegetation(view, R.id.spinProfil1PcentStrateMusc, pcentStrateMusc, lPcent, pos5);

        //** Composition strates
        //* arbo
        descStrateArbo[0] = MainActivity.profilCour.getDescCompoStrateArbo().getDesc();
        addTextViewDescTextPath(view, R.id.txtProfil1CompStrateArbo, descStrateArbo);
        addTextViewDescVegetationAudioPath(view, R.id.txtProfil1CompStrateArboAudioPath);
        //* arbust
        descStrateArbust[0] = MainActivity.profilCour.getDescCompoStrateArbust().getDesc();
        addTextViewDescTextPath(view, R.id.txtProfil1CompStrateArbust, descStrateArbust);
        addTextViewDescVegetationAudioPath(view, R.id.txtProfil1CompStrateArbustAudioPath);
        //* sous arbust
        descStrateSousArbust[0] = MainActivity.profilCour.getDescCompoStrateSousArbust().getDesc();
        addTextViewDescTextPath(view, R.id.txtProfil1CompStrateSousArbust, descStrateSousArbust);
        addTextViewDescVegetationAudioPath(view, R.id.txtProfil1CompStrateSousArbustAudioPath);
        //* herbe
        descStrateHerbe[0] = MainActivity.profilCour.getDescCompoStrateHerbe().getDesc();
        addTextViewDescTextPath(view, R.id.txtProfil1CompStrateHerbe, descStrateHerbe);
        addTextViewDescVegetationAudioPath(view, R.id.txtProfil1CompStrateHerbeAudioPath);
        //* muscinal
        descStrateMusc[0] = MainActivity.profilCour.getDescCompoStrateMusc().getDesc();
        addTextViewDescTextPath(view, R.id.txtProfil1CompStrateMusc, descStrateMusc);
        addTextViewDescVegetationAudioPath(view, R.id.txtProfil1CompStrateMuscAudioPath);

        //** commentaire
        descCommVegetation[0] = MainActivity.profilCour.getDescCommVegetation().getDesc();
        addTextViewDescTextPath(view, R.id.txtProfil1DescVegetationComment, descCommVegetation);
        addTextViewDescVegetationAudioPath(view, R.id.txtProfil1DescVegetationCommentAudioPath);



        return view;
    }

    /**
     * Wires a single-choice spinner: sets an adapter over lchoix, attaches a listener that writes
     * the chosen value to the profile field matching spinId, then selects position. sRes receives
     * the raw label of each choice.
     */
    private void addSpinnerProfil1(View view, final int spinId, final String[] sRes,
                                   List<String> lchoix, int position){
        Spinner spin = (Spinner) view.findViewById(spinId);
        // The adapter is built from getActivity(), so this must run while the fragment is
        // attached.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.widget_spinner_bg1, lchoix);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(spinnerAdapter);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                switch (spinId){
                    //** Climat du jour
                    case (R.id.spinProfil1ClimJPrec):
                        // The profile does not store the displayed label: the trimmed label is
                        // passed with the list's description table to MainActivity.getTabValFrEn,
                        // and its result is stored.
                        MainActivity.profilCour.setClimatJourPrec(MainActivity.getTabValFrEn(MainActivity.lProfil1ClimatJourPrec.getDescListJourPrec()
                                , parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    //** Conditions du jour
                    case (R.id.spinProfil1ClimCondJour):
                        MainActivity.profilCour.setClimatCondJour(MainActivity.getTabValFrEn(MainActivity.lProfil1ClimatCondJour.getDescListCondJour()
                                , parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    //** Regime de temperature du sol
                    case (R.id.spinProfil1RegimeTemperatureSol):
                        MainActivity.profilCour.setRegimeTemperatureSol(MainActivity.getTabValFrEn(MainActivity.lProfil1RegimeTemperatureSol.getDescListRegimeTemperatureSol()
                                , parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    //** Etage Bioclimatique
                    case (R.id.spinProfil1EtageBioclim):
                        MainActivity.profilCour.setEtageBio(MainActivity.getTabValFrEn(MainActivity.lProfil1EtageBioclim.getDescriptionList()
                                , parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    //** Régime hydrique
                    case (R.id.spinProfil1RegimeHydrique):
                        // Same index test as in onCreateView, but here it also records on the
                        // profile whether water excess applies, so the rows and the flag stay in
                        // step.
                        if ((pos != 4) && (pos != 5)){
                            MainActivity.profilCour.setExcesEau(false);
                            layoutExcesEau.setVisibility(View.GONE);
                            layoutOrigineExcesEau.setVisibility(View.GONE);
                        } else {
                            layoutExcesEau.setVisibility(View.VISIBLE);
                            layoutOrigineExcesEau.setVisibility(View.VISIBLE);
                            MainActivity.profilCour.setExcesEau(true);
                        }
                        MainActivity.profilCour.setRegimeHydrique(MainActivity.getTabValFrEn(MainActivity.lProfil3HydroRegHydrique.getDescListRegHydrique()
                                , parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    //** Excès en eau
                    case (R.id.spinProfil1ExcesEau):
                        MainActivity.profilCour.setTypeExcesEau(MainActivity.getTabValFrEn(MainActivity.lProfil3HydroExcesEau.getDescListExcesEau()
                                , parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    //** Origine excès en eau
                    case (R.id.spinProfil1OrigineExcesEau):
                        MainActivity.profilCour.setOrigineExcesEau(MainActivity.getTabValFrEn(MainActivity.lProfil3HydroOrigineExcesEau.getDescListOrgExcesEau()
                                , parent.getItemAtPosition(pos).toString().trim()));
                        break;

                }
                // Runs for every spinner id, including ones with no case above; the holder keeps
                // the untrimmed label, while the profile gets the converted trimmed one.
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Set after the listener, so when the framework reports the initial selection the profile
        // field is rewritten through the same conversion.
        spin.setSelection(position);
    }

    /**
     * Wires a percentage spinner like addSpinnerProfil1 but stores numbers: index pos becomes pos
     * * 5 in both the profile and the holder.
     */
    private void addPcentDescVegetation(View view, final int spinId, final int[] pcent,
                                        List<String> lPcent, int position){
        Spinner spinPcent = (Spinner) view.findViewById(spinId);
        ArrayAdapter<String> spinPcentAdapter = new ArrayAdapter<String>(getActivity(), R.layout.widget_spinner_bg1, lPcent);
        spinPcentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinPcent.setAdapter(spinPcentAdapter);
        spinPcent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                switch (spinId){
                    case (R.id.spinProfil1PcentStrateArbo):
                        // Index to percent is pos * 5, e.g. index 7 stores 35 and index 20 stores
                        // 100.
                        MainActivity.profilCour.setPcentRecouvrStrateArbo(pos * 5);
                        break;
                    case (R.id.spinProfil1PcentStrateArbust):
                        MainActivity.profilCour.setPcentRecouvrStrateArbust(pos * 5);
                        break;
                    case (R.id.spinProfil1PcentStrateSousArbust):
                        MainActivity.profilCour.setPcentRecouvrStrateSousArbust(pos * 5);
                        break;
                    case (R.id.spinProfil1PcentStrateHerbe):
                        MainActivity.profilCour.setPcentRecouvrStrateHerbe(pos * 5);
                        break;
                    case (R.id.spinProfil1PcentStrateMusc):
                        MainActivity.profilCour.setPcentRecouvrStrateMusc(pos * 5);
                        break;
                    default:
                        break;
                }
                // The holder is updated even for an id with no matching case.
                pcent[0] = (pos*5);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinPcent.setSelection(position);
    }

    /**
     * Shows the holder's text, opens the editor dialog when the view is clicked, and copies every
     * text change back into the matching profile description.
     */
    private void addTextViewDescTextPath(View view, final int txtvId, final String[] sRes){
        TextView txtv = (TextView) view.findViewById(txtvId);
        txtv.setText(sRes[0]);
        txtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults target the vegetation comment, so any id not matched below, including
                // txtProfil1DescVegetationComment itself, opens the editor with these values.
                String desc = "commentaire-vegetation";
                int idpathAudio = R.id.txtProfil1DescVegetationCommentAudioPath;
                switch (txtvId){
                    case (R.id.txtProfil1DescCulture):
                        desc = "description-culture";
                        idpathAudio = R.id.txtProfil1DescCultureAudioPath;
                        break;
                    case (R.id.txtProfil1DescPature):
                        desc = "description-pature";
                        idpathAudio = R.id.txtProfil1DescPatureAudioPath;
                        break;
                    case (R.id.txtProfil1DescForet):
                        desc = "description-foret";
                        idpathAudio = R.id.txtProfil1DescForetAudioPath;
                        break;
                    case (R.id.txtProfil1CompStrateArbo):
                        desc = "composition-strate-arborescente";
                        idpathAudio = R.id.txtProfil1CompStrateArboAudioPath;
                        break;
                    case (R.id.txtProfil1CompStrateArbust):
                        desc = "composition-strate-arbustive";
                        idpathAudio = R.id.txtProfil1CompStrateArbustAudioPath;
                        break;
                    case (R.id.txtProfil1CompStrateSousArbust):
                        desc = "composition-strate-sous-arbustive";
                        idpathAudio = R.id.txtProfil1CompStrateSousArbustAudioPath;
                        break;
                    case (R.id.txtProfil1CompStrateHerbe):
                        desc = "composition-strate-herbacee";
                        idpathAudio = R.id.txtProfil1CompStrateHerbeAudioPath;
                        break;
                    case (R.id.txtProfil1CompStrateMusc):
                        desc = "composition-strate-muscinale";
                        idpathAudio = R.id.txtProfil1CompStrateMuscAudioPath;
                        break;
                }
                // The editor gets the current text, the id of this text view, a title of profile
                // name plus "-" plus the key, and the id of the paired audio path view; e.g.
                // profile "P1" crop gives "P1-description-culture".
                DialogFragment newFragment = EditeurTextFragment.newInstance(sRes[0], txtvId,
                        MainActivity.profilCour.getNomProfil()+"-"+desc, idpathAudio);
                // The host shows the dialog; the tag passed has a leading space.
                mListener.onFragmentInteractionEnvironnementProfil1(newFragment," EditeurText");
            }
        });

        // The watcher is added after setText above, so loading the initial text does not write
        // back to the profile.
        txtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The profile gets the trimmed text, while the holder keeps it untrimmed and is
                // what the editor receives on the next click.
                switch (txtvId){
                    case (R.id.txtProfil1DescCulture):
                        MainActivity.profilCour.getDescCulture().setDesc(s.toString().trim());
                        break;
                    case (R.id.txtProfil1DescPature):
                        MainActivity.profilCour.getDescPature().setDesc(s.toString().trim());
                        break;
                    case (R.id.txtProfil1DescForet):
                        MainActivity.profilCour.getDescForet().setDesc(s.toString().trim());
                        break;
                    case (R.id.txtProfil1DescVegetationComment):
                        MainActivity.profilCour.getDescCommVegetation().setDesc(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateArbo):
                        MainActivity.profilCour.getDescCompoStrateArbo().setDesc(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateArbust):
                        MainActivity.profilCour.getDescCompoStrateArbust().setDesc(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateSousArbust):
                        MainActivity.profilCour.getDescCompoStrateSousArbust().setDesc(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateHerbe):
                        MainActivity.profilCour.getDescCompoStrateHerbe().setDesc(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateMusc):
                        MainActivity.profilCour.getDescCompoStrateMusc().setDesc(s.toString().trim());
                        break;
                }
                // Holder is updated for every text view id, matched or not.
                sRes[0] = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Watches an audio path text view and stores its trimmed text as the path of the matching
     * profile description on each change; an empty text stores an empty path.
     */
    private void addTextViewDescVegetationAudioPath(View view, final int txtvId){
        TextView txtv = (TextView) view.findViewById(txtvId);
        txtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each case pairs an audio path view with the same description object used by its
                // text view in addTextViewDescTextPath.
                switch (txtvId){
                    case (R.id.txtProfil1DescCultureAudioPath):
                        MainActivity.profilCour.getDescCulture().setPath(s.toString().trim());
                        break;
                    case (R.id.txtProfil1DescPatureAudioPath):
                        MainActivity.profilCour.getDescPature().setPath(s.toString().trim());
                        break;
                    case (R.id.txtProfil1DescForetAudioPath):
                        MainActivity.profilCour.getDescForet().setPath(s.toString().trim());
                        break;
                    case (R.id.txtProfil1DescVegetationCommentAudioPath):
                        MainActivity.profilCour.getDescCommVegetation().setPath(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateArboAudioPath):
                        MainActivity.profilCour.getDescCompoStrateArbo().setPath(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateArbustAudioPath):
                        MainActivity.profilCour.getDescCompoStrateArbust().setPath(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateSousArbustAudioPath):
                        MainActivity.profilCour.getDescCompoStrateSousArbust().setPath(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateHerbeAudioPath):
                        MainActivity.profilCour.getDescCompoStrateHerbe().setPath(s.toString().trim());
                        break;
                    case (R.id.txtProfil1CompStrateMuscAudioPath):
                        MainActivity.profilCour.getDescCompoStrateMusc().setPath(s.toString().trim());
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Callback from MultiSpinner; only the land use spinner is handled. The holder keeps the raw
     * string the spinner reports, and the profile gets it converted through
     * MainActivity.getTabMultiValFrEn with the land use description table.
     */
    @Override
    public void onItemsSelected(int spinId, String items) {
        switch (spinId){
            case (R.id.spinProfil1OccupSol):
                occupSol[0] = items;
                MainActivity.profilCour.setOccupSol(MainActivity.getTabMultiValFrEn(MainActivity.lProfil1OccupationSol.getDescriptionList()
                        , occupSol[0]));
                break;

        }
    }

    /**
     * The uri is not passed on; the host receives a null fragment and an empty tag, and nothing
     * happens when no host is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionEnvironnementProfil1(null, "");
        }
    }


    /**
     * Fails fast with a RuntimeException when the host context does not implement
     * OnFragmentInteractionListener, since the description click handlers call it without a null
     * check.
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
        Log.i(TAG, "onAttach");
    }

    /**
     * Clearing the listener after detaching means later calls to onButtonPressed do nothing.
     */
    @Override
    public void onDetach() {
        mListener = null;
        Log.i(TAG, "onDetach");
        // All edits were written into MainActivity.profilCour as they happened, so this hands over
        // the profile in its final state; start() runs before super.onDetach().
        SauveData sd = new SauveData(MainActivity.profilCour);
        sd.start();
        super.onDetach();
    }

    /**
     * Implemented by the host activity to show the dialog fragment built by this fragment under
     * the given tag.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteractionEnvironnementProfil1(DialogFragment fragment, String tag);
    }
}
