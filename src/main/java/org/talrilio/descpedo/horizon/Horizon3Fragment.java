/*
 * Shows and edits the third page of a soil horizon description for the horizon currently selected
 * in the shared profile held by MainActivity. onCreate takes that horizon from the profile's list
 * and names it. onCreateView then fills each spinner from a MainActivity value list, preselects
 * the stored value, and writes every later choice straight back into the horizon object. Choosing
 * a humidity reveals one matching consistency spinner, and a non-zero effervescence choice reveals
 * the related group. Numeric and comment fields also write through on every change, and taps on
 * the comment text hand an editor dialog to the host activity through
 * OnFragmentInteractionListener, which onAttach requires the host to implement.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.utils.EditeurTextFragment;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link Horizon3Fragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link Horizon3Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Horizon3Fragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // Globals
    private String[] humidite = new String[]{MainActivity.lHorizon3Humidite.getHumiditeNom(0)};
    /**
     * Each of these one-element arrays holds the label currently shown in its spinner. It starts
     * as item 0 of the matching MainActivity list, is replaced by the horizon's stored value in
     * onCreateView when that value is non-empty, and is rewritten by the spinner listener. Using
     * an array lets an anonymous listener change the content of a reference it captures. Because
     * these initializers run when the fragment is constructed, the MainActivity lists must already
     * be loaded at that moment.
     */
    private String[] pores = new String[]{MainActivity.lHorizon3Pores.getPoresNom(0)};
    private String[] plasticite = new String[]{MainActivity.lHorizon3Plasticite.getPlasticiteNom(0)};
    private String[] adhesivite = new String[]{MainActivity.lHorizon3Adhesivite.getAdhesiviteNom(0)};
    private String[] friabilite = new String[]{MainActivity.lHorizon3Friabilite.getFriabiliteNom(0)};
    private String[] fragilite = new String[]{MainActivity.lHorizon3Fragilite.getFragiliteNom(0)};
    private String[] compacite = new String[]{MainActivity.lHorizon3Compacite.getCompaciteNom(0)};

    /**
     * Horizon being edited, taken from the profile's horizon list in onCreate. Every listener in
     * this class writes directly into this object, and this class has no separate save step.
     */
    private HorizonView horizCour;
    /**
     * One-based number of the edited horizon as reported by the profile. For example, 3 selects
     * list index 2 and gives the name suffix -H3.
     */
    private int numHorizCour;

    /**
     * Group of effervescence detail fields. It is kept as a field because the listener built in
     * addSpinnerHorizon3 toggles it on later selections, after onCreateView has returned.
     */
    private LinearLayout layoutEffHCL;
    private String[] hcl = new String[]{MainActivity.lHorizon3EffervescenceHCL.getEffervescenceHCLNom(0)};
    private String[] locHcl = new String[]{MainActivity.lHorizon3LocEffervescenceHCL.getLocEffervescenceHCLNom(0)};
    private String[] zoneCarbo = new String[]{MainActivity.lHorizon3NatureZonesCarbonatees.getNatureZonesCarbonateesNom(0)};
    private String[] odeur = new String[]{MainActivity.lHorizon3OdeurSol.getOdeurSolNom(0)};
    private String[] sels = new String[]{MainActivity.lHorizon3SelsSolubles.getSelsSolublesNom(0)};

    private String mParam1;
    private String mParam2;

    /**
     * Host callback, set in onAttach and cleared in onDetach. The comment click handlers use it to
     * pass the editor dialog to the activity for display.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so any setup data
     * has to travel in the arguments Bundle built by newInstance.
     */
    public Horizon3Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Horizon3Fragment.
     */
    public static Horizon3Fragment newInstance(String param1, String param2) {
        // Arguments stored in the Bundle survive fragment recreation and are read back in
        // onCreate.
        Horizon3Fragment fragment = new Horizon3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resolves the edited horizon before any view is built, because onCreateView reads horizCour
     * from its first line onward.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // The number is one-based here: the lookup subtracts one, so a value of 0, or one above
        // the list size, makes get throw IndexOutOfBoundsException.
        numHorizCour = MainActivity.profilCour.getNumHorizCour();
        horizCour = MainActivity.profilCour.getLhorizons().get(numHorizCour-1);
        // The name is rebuilt on every creation from the profile name and overwrites any earlier
        // name. For example, profile P12 with horizon 3 gives P12-H3.
        horizCour.setNomHorizon(MainActivity.profilCour.getNomProfil() + "-H" + numHorizCour);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_horizon3, container, false);

        // Titre de la partie
        TextView txtvTitre	= (TextView) view.findViewById(R.id.txtHoriz3Titre);
        txtvTitre.setText(getResources().getString(R.string.description_horizon)+" "+horizCour.getNomHorizon()+" (3)");
        // The four consistency field pairs start hidden. The humidity listener below reveals at
        // most one pair, chosen by the selected humidity position.
        final Spinner spinPlasticite = (Spinner) view.findViewById(R.id.spinHoriz3Plasticite);
        final TextView txtPlasticite = (TextView) view.findViewById(R.id.txtHoriz3Plasticite);
        txtPlasticite.setVisibility(View.GONE);
        spinPlasticite.setVisibility(View.GONE);
        final Spinner spinAdhesivite = (Spinner) view.findViewById(R.id.spinHoriz3Adhesivite);
        final TextView txtAdhesivite = (TextView) view.findViewById(R.id.txtHoriz3Adhesivite);
        txtAdhesivite.setVisibility(View.GONE);
        spinAdhesivite.setVisibility(View.GONE);
        final Spinner spinFriabilite = (Spinner) view.findViewById(R.id.spinHoriz3Friabilite);
        final TextView txtFriabilite = (TextView) view.findViewById(R.id.txtHoriz3Friabilite);
        txtFriabilite.setVisibility(View.GONE);
        spinFriabilite.setVisibility(View.GONE);
        final Spinner spinFragilite = (Spinner) view.findViewById(R.id.spinHoriz3Fragilite);
        final TextView txtFragilite = (TextView) view.findViewById(R.id.txtHoriz3Fragilite);
        txtFragilite.setVisibility(View.GONE);
        spinFragilite.setVisibility(View.GONE);

        ///-----------------------------------------------------------------------------------------------------
        // Remplissage des spinners (Choix unique)
        //-----------------------------------------------------------------------------------------------------
        if(!horizCour.getHumidite().equalsIgnoreCase("")){
            // An empty stored value keeps the default label, item 0 of the list, so a horizon with
            // no humidity yet opens on the first choice.
            humidite[0] = horizCour.getHumidite();
        }
        // position defaults to 0. The loop keeps the last case-insensitive match, so a stored
        // value that is absent from the list leaves the first item selected. Every spinner below
        // uses this same lookup.
        int position = 0;
        List<String> lHumidite=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3Humidite.sizeHumidite();i++){
            lHumidite.add(MainActivity.lHorizon3Humidite.getHumiditeNom(i));
            if (MainActivity.lHorizon3Humidite.getHumiditeNom(i).equalsIgnoreCase(humidite[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        final Spinner spinHumidite = (Spinner) view.findViewById(R.id.spinHoriz3Humidite);
        // Items use widget_spinner_bg1 for the closed spinner and the platform dropdown layout for
        // the open list.
        ArrayAdapter<String> spinHumiditeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.widget_spinner_bg1, lHumidite);
        spinHumiditeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinHumidite.setAdapter(spinHumiditeAdapter);
        spinHumidite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // Mise à jour à chaque changement
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // The trimmed label is passed, together with the list's descriptions, to
                // MainActivity.getTabValFrEn, and the result is what the horizon stores. humidite
                // keeps the raw label instead.
                horizCour.setHumidite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Humidite.getDescListHumidite(), parent.getItemAtPosition(pos).toString().trim()));
                humidite[0] = parent.getItemAtPosition(pos).toString();
                // All four consistency pairs are hidden first, so that after the switch only the
                // pair matching the new choice remains visible.
                spinPlasticite.setVisibility(View.GONE);
                txtPlasticite.setVisibility(View.GONE);
                spinAdhesivite.setVisibility(View.GONE);
                txtAdhesivite.setVisibility(View.GONE);
                spinFriabilite.setVisibility(View.GONE);
                txtFriabilite.setVisibility(View.GONE);
                spinFragilite.setVisibility(View.GONE);
                txtFragilite.setVisibility(View.GONE);
                // Affiche le champ de consistance adapté à l'humidité choisie
                switch (pos) {
                    // Fields map by list position: 0 or 1 shows the Fragilite pair, 2 or 3
                    // Friabilite, 4 Adhesivite, 5 Plasticite. Any other position leaves all four
                    // hidden, so reordering the humidity list changes which field appears.
                    case 0:
                    case 1:
                        spinFragilite.setVisibility(View.VISIBLE);
                        txtFragilite.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        spinFriabilite.setVisibility(View.VISIBLE);
                        txtFriabilite.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        spinAdhesivite.setVisibility(View.VISIBLE);
                        txtAdhesivite.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        spinPlasticite.setVisibility(View.VISIBLE);
                        txtPlasticite.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Set after the listener is attached, so that when the selection is reported, the stored
        // humidity goes through the same update path. That path also restores the matching
        // consistency field.
        spinHumidite.setSelection(position);//Valeur en base pour le spinner

        // Same lookup as for humidity. The remaining single-choice spinners are built by
        // addSpinnerHorizon3, which attaches the write-back listener and applies the preselection.
        if(!horizCour.getPores().equalsIgnoreCase("")){
            pores[0] = horizCour.getPores();
        }
        position = 0;
        List<String> lPores=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3Pores.sizePores();i++){
            lPores.add(MainActivity.lHorizon3Pores.getPoresNom(i));
            if (MainActivity.lHorizon3Pores.getPoresNom(i).equalsIgnoreCase(pores[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3Pores, pores, lPores, position);

        if(!horizCour.getPlasticite().equalsIgnoreCase("")){
            plasticite[0] = horizCour.getPlasticite();
        }
        position = 0;
        List<String> lPlasticite=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3Plasticite.sizePlasticite();i++){
            lPlasticite.add(MainActivity.lHorizon3Plasticite.getPlasticiteNom(i));
            if (MainActivity.lHorizon3Plasticite.getPlasticiteNom(i).equalsIgnoreCase(plasticite[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        // Plasticite, Adhesivite, Friabilite and Fragilite spinners are filled and preselected
        // even while hidden, so each keeps its stored value whichever one humidity later reveals.
        addSpinnerHorizon3(view, R.id.spinHoriz3Plasticite, plasticite, lPlasticite, position);

        if(!horizCour.getAdhesivite().equalsIgnoreCase("")){
            adhesivite[0] = horizCour.getAdhesivite();
        }
        position = 0;
        List<String> lAdhesivite=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3Adhesivite.sizeAdhesivite();i++){
            lAdhesivite.add(MainActivity.lHorizon3Adhesivite.getAdhesiviteNom(i));
            if (MainActivity.lHorizon3Adhesivite.getAdhesiviteNom(i).equalsIgnoreCase(adhesivite[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3Adhesivite, adhesivite, lAdhesivite, position);

        if(!horizCour.getFriabilite().equalsIgnoreCase("")){
            friabilite[0] = horizCour.getFriabilite();
        }
        position = 0;
        List<String> lFriabilite=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3Friabilite.sizeFriabilite();i++){
            lFriabilite.add(MainActivity.lHorizon3Friabilite.getFriabiliteNom(i));
            if (MainActivity.lHorizon3Friabilite.getFriabiliteNom(i).equalsIgnoreCase(friabilite[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3Friabilite, friabilite, lFriabilite, position);

        if(!horizCour.getFragilite().equalsIgnoreCase("")){
            fragilite[0] = horizCour.getFragilite();
        }
        position = 0;
        List<String> lFragilite=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3Fragilite.sizeFragilite();i++){
            lFragilite.add(MainActivity.lHorizon3Fragilite.getFragiliteNom(i));
            if (MainActivity.lHorizon3Fragilite.getFragiliteNom(i).equalsIgnoreCase(fragilite[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3Fragilite, fragilite, lFragilite, position);

        if(!horizCour.getCompacite().equalsIgnoreCase("")){
            compacite[0] = horizCour.getCompacite();
        }
        position = 0;
        List<String> lCompacite=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3Compacite.sizeCompacite();i++){
            lCompacite.add(MainActivity.lHorizon3Compacite.getCompaciteNom(i));
            if (MainActivity.lHorizon3Compacite.getCompaciteNom(i).equalsIgnoreCase(compacite[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3Compacite, compacite, lCompacite, position);

        // Humidité sonde terrain
        EditText edtHumiditeSonde = (EditText) view.findViewById(R.id.edtHoriz3HumiditeSonde);
        // The pattern #.## shows at most two decimals and drops trailing zeros; for example, 7.0
        // prints as 7 and 6.5 as 6.5. DecimalFormat uses the default locale's separator, which may
        // be a comma, and the parsers below accept commas.
        DecimalFormat df = new DecimalFormat("#.##");
        // Only positive values are shown. A stored 0 leaves the field empty and looks the same as
        // a value never entered.
        if(horizCour.getHumiditeSondeterrain() > 0){
            edtHumiditeSonde.setText(df.format(horizCour.getHumiditeSondeterrain()));
        }
        edtHumiditeSonde.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Commas become dots, so 12,5 parses as 12.5, and the absolute value turns -3
                    // into 3. Empty or partial text, such as a lone minus sign or a dot, throws
                    // NumberFormatException and leaves the previous stored value in place, so
                    // clearing the field does not reset it.
                    float res = Math.abs(Float.parseFloat(s.toString().replace(",", ".")));
                    horizCour.setHumiditeSondeterrain(res);
                }
                catch (NumberFormatException nfe){
                    // Saisie non numérique ignorée
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Looked up before the effervescence spinner is built, because that spinner's listener
        // reads layoutEffHCL as soon as a selection is reported.
        layoutEffHCL = (LinearLayout) view.findViewById(R.id.layoutHoriz3ExisteEffervescenceHCL);
        if(!horizCour.getEffervescenceHCL().equalsIgnoreCase("")){
            hcl[0] = horizCour.getEffervescenceHCL();
        }
        position = 0;
        List<String> lEffervescenceHCL=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3EffervescenceHCL.sizeEffervescenceHCL();i++){
            lEffervescenceHCL.add(MainActivity.lHorizon3EffervescenceHCL.getEffervescenceHCLNom(i));
            if (MainActivity.lHorizon3EffervescenceHCL.getEffervescenceHCLNom(i).equalsIgnoreCase(hcl[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3EffervescenceHCL, hcl, lEffervescenceHCL, position);
        // Item 0 of the effervescence list hides the detail group and any other position shows it.
        // A stored value missing from the list also yields position 0. This matches the rule the
        // listener applies on each change.
        if(position==0){ //>> Non -> on n'affiche pas les autres champs
            layoutEffHCL.setVisibility(View.GONE);
        }else{
            layoutEffHCL.setVisibility(View.VISIBLE);
        }

        // LocEffervescenceHCL and NatureZonesCarbonatees are restored from the horizon whatever
        // the effervescence choice is, so their values persist while the group is hidden.
        if(!horizCour.getLocEffervescenceHCL().equalsIgnoreCase("")){
            locHcl[0] = horizCour.getLocEffervescenceHCL();
        }
        position = 0;
        List<String> lLocEffervescenceHCL=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3LocEffervescenceHCL.sizeLocEffervescenceHCL();i++){
            lLocEffervescenceHCL.add(MainActivity.lHorizon3LocEffervescenceHCL.getLocEffervescenceHCLNom(i));
            if (MainActivity.lHorizon3LocEffervescenceHCL.getLocEffervescenceHCLNom(i).equalsIgnoreCase(locHcl[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3LocEffervescenceHCL, locHcl, lLocEffervescenceHCL, position);

        if(!horizCour.getNatureZonesCarbonatees().equalsIgnoreCase("")){
            zoneCarbo[0] = horizCour.getNatureZonesCarbonatees();
        }
        position = 0;
        List<String> lNatureZonesCarbonatees=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3NatureZonesCarbonatees.sizeNatureZonesCarbonatees();i++){
            lNatureZonesCarbonatees.add(MainActivity.lHorizon3NatureZonesCarbonatees.getNatureZonesCarbonateesNom(i));
            if (MainActivity.lHorizon3NatureZonesCarbonatees.getNatureZonesCarbonateesNom(i).equalsIgnoreCase(zoneCarbo[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3NatureZonesCarbonatees, zoneCarbo, lNatureZonesCarbonatees, position);

        // Commentaire propriété chimiques
        TextView txtvCommAddFinal = (TextView) view.findViewById(R.id.txtHoriz3ComplementPropChimiques);
        // The view shows the stored description, and editing happens in a dialog. The dialog is
        // given the current text plus the ids of this view and of the audio path view.
        txtvCommAddFinal.setText(horizCour.getComplementPropChimiques().getDesc());
        txtvCommAddFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument combines profile and horizon names. Because the horizon name
                // already contains the profile name, profile P12 with horizon 3 gives
                // P12-P12-H3-description-prop-chimiques.
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementPropChimiques().getDesc(),
                        R.id.txtHoriz3ComplementPropChimiques
                        ,MainActivity.profilCour.getNomProfil()+"-"+horizCour.getNomHorizon()+"-description-prop-chimiques"
                        ,R.id.txtHoriz3ComplementPropChimiquesAudioPath); // chem d'initialisation de l'enregistrement audio
                // The host activity displays the dialog under the tag " EditeurText", leading
                // space included. mListener is called without a null check, so this relies on the
                // fragment still being attached when the view is tapped.
                mListener.onFragmentInteractionHorizon3(newFragment, " EditeurText");
            }
        });
        // Registered after the initial setText, so loading the stored text does not write it back.
        // Each later change is trimmed and replaces the description.
        txtvCommAddFinal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementPropChimiques().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // No initial text is set on the path view here. Each change to it is trimmed and stored as
        // the description's path.
        TextView txtvCommAddFinalAudioPath = (TextView) view.findViewById(R.id.txtHoriz3ComplementPropChimiquesAudioPath);
        txtvCommAddFinalAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementPropChimiques().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The soil odour and soluble salts spinners follow the same restore-then-listen pattern
        // through addSpinnerHorizon3.
        if(!horizCour.getOdeurSol().equalsIgnoreCase("")){
            odeur[0] = horizCour.getOdeurSol();
        }
        position = 0;
        List<String> lOdeurSol=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3OdeurSol.sizeOdeurSol();i++){
            lOdeurSol.add(MainActivity.lHorizon3OdeurSol.getOdeurSolNom(i));
            if (MainActivity.lHorizon3OdeurSol.getOdeurSolNom(i).equalsIgnoreCase(odeur[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3OdeurSol, odeur, lOdeurSol, position);

        if(!horizCour.getSelsSolubles().equalsIgnoreCase("")){
            sels[0] = horizCour.getSelsSolubles();
        }
        position = 0;
        List<String> lSelsSolubles=new ArrayList<String>();
        for(int i=0; i<MainActivity.lHorizon3SelsSolubles.sizeSelsSolubles();i++){
            lSelsSolubles.add(MainActivity.lHorizon3SelsSolubles.getSelsSolublesNom(i));
            if (MainActivity.lHorizon3SelsSolubles.getSelsSolublesNom(i).equalsIgnoreCase(sels[0])) { //Teste l'égalité de la chaine et la valeur en Français de l'enregistrement
                position = i;// position pour le spinner
            }
        }
        addSpinnerHorizon3(view, R.id.spinHoriz3SelsSolubles, sels, lSelsSolubles, position);

        // PH sonde terrain
        EditText edtPH = (EditText) view.findViewById(R.id.edtHoriz3PH);
        // The pH field follows the probe humidity rules: it is shown only when above 0, parsed
        // with either comma or dot, stored as an absolute value, and non-numeric text is ignored.
        if(horizCour.getpHterrain() > 0){
            edtPH.setText(df.format(horizCour.getpHterrain()));
        }
        edtPH.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    float res = Math.abs(Float.parseFloat(s.toString().replace(",", ".")));
                    horizCour.setpHterrain(res);
                }
                catch (NumberFormatException nfe){
                    // Saisie non numérique ignorée
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //CondElec Conductivité électrique sonde terrain
        EditText edtCondElec = (EditText) view.findViewById(R.id.edtHoriz3CondElec);
        // Electrical conductivity uses the same display and parsing rules as pH and probe
        // humidity, with the same shared two-decimal format.
        if(horizCour.getCondElec() > 0){
            edtCondElec.setText(df.format(horizCour.getCondElec()));
        }
        edtCondElec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    float res = Math.abs(Float.parseFloat(s.toString().replace(",", ".")));
                    horizCour.setCondElec(res);
                }
                catch (NumberFormatException nfe){
                    // Saisie non numérique ignorée
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Commentaire Comm Additionnels
        TextView txtvCommAdditionnelFinal = (TextView) view.findViewById(R.id.txtHoriz3ComplementPropChimiques);
        // This lookup returns the same views as the chemical properties block above, and setText
        // writes the same description again. Since setOnClickListener keeps only the last
        // listener, taps open the editor with the -comment-additionnel identifier.
        txtvCommAdditionnelFinal.setText(horizCour.getComplementPropChimiques().getDesc());
        txtvCommAdditionnelFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementPropChimiques().getDesc(),
                        R.id.txtHoriz3ComplementPropChimiques
                        ,MainActivity.profilCour.getNomProfil()+"-"+horizCour.getNomHorizon()+"-comment-additionnel"
                        ,R.id.txtHoriz3ComplementPropChimiquesAudioPath); // chem d'initialisation de l'enregistrement audio
                mListener.onFragmentInteractionHorizon3(newFragment, " EditeurText");
            }
        });
        // These watchers are added alongside the earlier ones rather than replacing them, so each
        // edit writes the same trimmed description twice.
        txtvCommAdditionnelFinal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementPropChimiques().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView txtvCommAdditionnelFinalAudioPath = (TextView) view.findViewById(R.id.txtHoriz3ComplementPropChimiquesAudioPath);
        // Likewise a second watcher on the same path view, storing the same trimmed text into the
        // same path field.
        txtvCommAdditionnelFinalAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementPropChimiques().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return view;
    }

    /**
     * Remplissage des spinners (Choix unique)
     *
     */
    private void addSpinnerHorizon3(View view, final int spinId, final String[] sRes, List<String> lchoix, int position){
        // sRes is the caller's one-element label holder, lchoix supplies the items in display
        // order, and position is the index preselected at the end.
        final Spinner spinner = (Spinner) view.findViewById(spinId);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.widget_spinner_bg1, lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { // Mise à jour de la donnée au changement
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // spinId decides which horizon field receives the value, each via getTabValFrEn
                // with that list's descriptions. An id not listed here updates only sRes.
                switch (spinId){
                    case R.id.spinHoriz3Pores:
                        horizCour.setPores(MainActivity.getTabValFrEn(MainActivity.lHorizon3Pores.getDescListPores(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz3Plasticite:
                        horizCour.setPlasticite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Plasticite.getDescListPlasticite(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz3Adhesivite:
                        horizCour.setAdhesivite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Adhesivite.getDescListAdhesivite(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz3Friabilite:
                        horizCour.setFriabilite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Friabilite.getDescListFriabilite(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz3Fragilite:
                        horizCour.setFragilite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Fragilite.getDescListFragilite(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz3Compacite:
                        horizCour.setCompacite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Compacite.getDescListCompacite(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz3EffervescenceHCL:
                        horizCour.setEffervescenceHCL(MainActivity.getTabValFrEn(MainActivity.lHorizon3EffervescenceHCL.getDescListEffervescenceHCL(), parent.getItemAtPosition(pos).toString().trim()));
                        // Position 0 hides the effervescence group and any other position shows
                        // it. This relies on layoutEffHCL being assigned in onCreateView before
                        // this spinner is built.
                        if(pos==0){ //>> Non -> on n'affiche pas les autres champs
                            layoutEffHCL.setVisibility(View.GONE);
                        }else{
                            layoutEffHCL.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.spinHoriz3LocEffervescenceHCL:
                        horizCour.setLocEffervescenceHCL(MainActivity.getTabValFrEn(MainActivity.lHorizon3LocEffervescenceHCL.getDescListLocEffervescenceHCL(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz3NatureZonesCarbonatees:
                        horizCour.setNatureZonesCarbonatees(MainActivity.getTabValFrEn(MainActivity.lHorizon3NatureZonesCarbonatees.getDescListNatureZonesCarbonatees(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz3SelsSolubles:
                        horizCour.setSelsSolubles(MainActivity.getTabValFrEn(MainActivity.lHorizon3SelsSolubles.getDescListSelsSolubles(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz3OdeurSol:
                        horizCour.setOdeurSol(MainActivity.getTabValFrEn(MainActivity.lHorizon3OdeurSol.getDescListOdeurSol(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                }
                // sRes keeps the untrimmed label, while the horizon field receives the converted,
                // trimmed one.
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Called after the listener is attached, so a reported selection of the stored position
        // passes through the same write-back path.
        spinner.setSelection(position);//Valeur en base pour le spinner
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionHorizon3(null, "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface. Otherwise attachment fails at once with a
        // RuntimeException whose message names the context.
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
        // Cleared so the fragment holds no reference to a detached activity. The click handlers
        // call mListener without checking it.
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
         * Receives a dialog to display and its tag. The comment editors pass an
         * EditeurTextFragment with the tag " EditeurText".
         */
        void onFragmentInteractionHorizon3(DialogFragment dialogFragment, String tag);
    }
}
