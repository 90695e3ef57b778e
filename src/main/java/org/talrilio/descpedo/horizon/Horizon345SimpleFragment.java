/*
 * Edits the description fields of the current horizon of MainActivity.profilCour: humidite, HCl
 * effervescence, zones carbonatees, odeur, racines, taches, revetements, cimentation, activites
 * biologiques and matiere organique. onCreate picks the horizon and renames it. onCreateView
 * builds each single-choice Spinner or MultiSpinner from a MainActivity choice list, restores the
 * stored value as the selected entry, and attaches a listener that writes each new choice back
 * into that HorizonView, converted by MainActivity.getTabValFrEn or getTabMultiValFrEn.
 * One-element String arrays keep the displayed label of each choice, and several LinearLayout
 * blocks are shown or hidden according to the current choice. The host activity must implement
 * OnFragmentInteractionListener, through which the text-editor dialog for the taches complement is
 * opened.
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

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.MultiSpinner;

/**
 * Implements MultiSpinner.MultiSpinnerListener so the four multi-choice selectors built in
 * onCreateView report their changes to onItemsSelected, identified by their view id.
 */
public class Horizon345SimpleFragment extends Fragment implements MultiSpinner.MultiSpinnerListener {

    /**
     * Each one-element array holds the displayed label of one choice and starts at entry 0 of its
     * MainActivity list. An array is used so the anonymous listeners and addSpinnerHorizon345S can
     * overwrite the label through a final reference. These initializers read MainActivity's static
     * lists when the fragment object is constructed, so the lists must already be available then.
     */
    private String[] humidite = { MainActivity.lHorizon3Humidite.getHumiditeNom(0)};
    private String[] hcl = {MainActivity.lHorizon3EffervescenceHCL.getEffervescenceHCLNom(0)};
    private String[] locHcl = {MainActivity.lHorizon3LocEffervescenceHCL.getLocEffervescenceHCLNom(0)} ;
    private String[] zoneCarbo = {MainActivity.lHorizon3NatureZonesCarbonatees.getNatureZonesCarbonateesNom(0)};
    private String[] odeur = {MainActivity.lHorizon3OdeurSol.getOdeurSolNom(0)} ;
    private String[] abondanceRacines = {MainActivity.lHorizon4AbondanceRacines.getAbondanceRacinesNom(0)};
    /**
     * Filled in onCreateView with the racine size names and handed to the MultiSpinner; a new list
     * is built on every view creation.
     */
    private List lTailleRacine;
    private String[] tailleRacines = {MainActivity.lHorizon4TailleRacines.getTailleRacinesNom(0)} ;
    private String[] orientRacines = {MainActivity.lHorizon4OrientRacines.getOrientRacinesNom(0)};
    private String[] abondanceTaches = {MainActivity.lHorizon5AbondanceTaches.getAbondanceTachesNom(0)};
    private String[] natureTaches = {MainActivity.lHorizon5NatureTaches.getNatureTachesNom(0)};
    private String[] dimensionTaches = {MainActivity.lHorizon5DimensionTaches.getDimensionTachesNom(0)};
    private String[] natureRevet = {MainActivity.lHorizon5NatureRevet.getNatureRevetNom(0)};
    private String[] locRevet = {MainActivity.lHorizon5LocRevet.getLocRevetNom(0)};
    private String[] degreCiment = {MainActivity.lHorizon5DegreCimentation.getDegreCimentationNom(0)};
    private String[] aspectFaces = {MainActivity.lHorizon5AspectFaces.getAspectFacesNom(0)};
    private String[] galeriesVers = {MainActivity.lHorizon5GaleriesVers.getGaleriesVersNom(0)};
    private String[] abondanceActivitesBio = {MainActivity.lHorizon5AbondanceActivitesBio.getAbondanceActivitesBioNom(0)};
    private String[] natureTracesActivitesBio = {MainActivity.lHorizon5NatureTracesActivitesBio.getNatureTracesActivitesBioNom(0)};
    private String[] abondanceMatOrga = {MainActivity.lHorizon5AbondanceMatOrga.getAbondanceMatOrgaNom(0)};

    /**
     * Blocks whose visibility follows a selection. They are found in onCreateView and then toggled
     * both there and in the listeners, so they stay null until the view exists.
     */
    private LinearLayout layoutEffHCL;
    private LinearLayout layoutExisteRacines;
    private LinearLayout layoutExisteTaches;
    private LinearLayout layoutExisteRevetements;
    private LinearLayout layoutExisteActiviteBio;
    private LinearLayout layoutExisteTurricules;

    /**
     * The HorizonView being edited. Every listener writes into this one object, which is taken
     * from the profile's horizon list.
     */
    private HorizonView horizCour;
    /**
     * A 1-based horizon number from the profile, stored at index numHorizCour - 1 in
     * getLhorizons().
     */
    private int numHorizCour;

    private OnFragmentInteractionListener mListener;

    public Horizon345SimpleFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; the fragment reads everything it needs from
     * MainActivity.profilCour.
     */
    public static Horizon345SimpleFragment newInstance(String param1, String param2) {
        Horizon345SimpleFragment fragment = new Horizon345SimpleFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On enregistre l'horizon courant de la session de description
        numHorizCour = MainActivity.profilCour.getNumHorizCour();
        // getNumHorizCour() is 1-based, so horizon 1 is element 0. A number of 0 or one beyond the
        // list size makes get throw IndexOutOfBoundsException.
        horizCour = (HorizonView) MainActivity.profilCour.getLhorizons().get(numHorizCour - 1);
        // The horizon is renamed each time the fragment is created. For example, profile "P12"
        // with horizon 3 gives "P12-H3". The title and the editor key below both use this name.
        horizCour.setNomHorizon(MainActivity.profilCour.getNomProfil() + "-H" + numHorizCour);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horizon345_simple, container, false);

        // Title
        final TextView txtvTitre = (TextView) view.findViewById(R.id.txtHoriz345SimpleTitre);
        // Observation nature 2 gives the suffix "(2)" and any other value gives "(3)"; for
        // example, nature 4 still shows "(3)".
        if (MainActivity.profilCour.getNatureObservationId() == 2) {
            txtvTitre.setText(getResources().getString(R.string.description_horizon) + " " + horizCour.getNomHorizon() + " (2)");
        } else {
            txtvTitre.setText(getResources().getString(R.string.description_horizon) + " " + horizCour.getNomHorizon() + " (3)");
        }

        // Humidite
        if (!horizCour.getHumidite().equalsIgnoreCase("")) {
            // An empty stored value means nothing was chosen yet, so the label keeps entry 0. The
            // getter must not return null, because equalsIgnoreCase is called on its result.
            humidite[0] = horizCour.getHumidite();
        }
        // The stored value is compared case-insensitively with each displayed name, and the last
        // match wins. If nothing matches, position stays 0. For example, if entry 2 reads "X" and
        // the horizon holds "x", position becomes 2.
        int position = 0;
        List lHumidite = new ArrayList();
        for (int i = 0 ; i < MainActivity.lHorizon3Humidite.sizeHumidite() ; i++) {
            lHumidite.add(MainActivity.lHorizon3Humidite.getHumiditeNom(i));
            if (MainActivity.lHorizon3Humidite.getHumiditeNom(i).equalsIgnoreCase(humidite[0])) {
                position = i;
            }
        }
        final Spinner spinHumidite = (Spinner) view.findViewById(R.id.spinHoriz345SimpleHumidite);
        // The closed spinner uses widget_spinner_bg1 and the open list uses the standard dropdown
        // item; addSpinnerHorizon345S uses the same pair.
        ArrayAdapter spinHumiditeAdapter = new ArrayAdapter(getActivity(), R.layout.widget_spinner_bg1, lHumidite);
        spinHumiditeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinHumidite.setAdapter(spinHumiditeAdapter);
        spinHumidite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // The model receives the trimmed name after conversion by getTabValFrEn against
                // the list's description table, while humidite[0] keeps the label exactly as
                // shown.
                horizCour.setHumidite(MainActivity.getTabValFrEn(MainActivity.lHorizon3Humidite.getDescListHumidite(), parent.getItemAtPosition(pos).toString().trim()));
                humidite[0] = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // This runs after the listener is attached, so when the Spinner reports its initial
        // selection, the restored value also passes through onItemSelected and is written back to
        // horizCour.
        spinHumidite.setSelection(position);


        // Existe-t-il une effervescence a HCl
        layoutEffHCL = (LinearLayout) view.findViewById(R.id.layoutHoriz345SimpleExisteEffervescenceHCL);
        if (!horizCour.getEffervescenceHCL().equalsIgnoreCase("")) {
            hcl[0] = horizCour.getEffervescenceHCL();
        }
        position = 0;
        List<String> lEffervescenceHCL = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon3EffervescenceHCL.sizeEffervescenceHCL() ; i++) {
            lEffervescenceHCL.add(MainActivity.lHorizon3EffervescenceHCL.getEffervescenceHCLNom(i));
            if (MainActivity.lHorizon3EffervescenceHCL.getEffervescenceHCLNom(i).equalsIgnoreCase(hcl[0])) {
                position = i;
            }
        }
        // This field and most later single-choice fields go through addSpinnerHorizon345S, which
        // stores the choice through the switch case matching the spinner id.
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleEffervescenceHCL, hcl, lEffervescenceHCL, position);
        // The initial visibility follows the same rule as the HCl case in addSpinnerHorizon345S:
        // entry 0 hides layoutEffHCL and any other entry shows it.
        if (position == 0) {
            layoutEffHCL.setVisibility(View.GONE);
        } else {
            layoutEffHCL.setVisibility(View.VISIBLE);
        }

        // Localisation effervescence HCl
        if (!horizCour.getLocEffervescenceHCL().equalsIgnoreCase("")) {
            locHcl[0] = horizCour.getLocEffervescenceHCL();
        }
        position = 0;
        List<String> lLocEffervescenceHCL = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon3LocEffervescenceHCL.sizeLocEffervescenceHCL() ; i++) {
            lLocEffervescenceHCL.add(MainActivity.lHorizon3LocEffervescenceHCL.getLocEffervescenceHCLNom(i));
            if (MainActivity.lHorizon3LocEffervescenceHCL.getLocEffervescenceHCLNom(i).equalsIgnoreCase(locHcl[0])) {
                position = i;
            }
        }
        // The localisation is restored and stored even while layoutEffHCL is hidden, so a value
        // chosen earlier stays in horizCour after the effervescence goes back to entry 0.
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleLocEffervescenceHCL, locHcl, lLocEffervescenceHCL, position);

        // Zones carbonates
        if (!horizCour.getNatureZonesCarbonatees().equalsIgnoreCase("")) {
            zoneCarbo[0] = horizCour.getNatureZonesCarbonatees();
        }
        position = 0;
        List<String> lNatureZonesCarbonatees = new ArrayList<String>();
        for (int i = 0 ; i <MainActivity.lHorizon3NatureZonesCarbonatees.sizeNatureZonesCarbonatees() ; i++) {
            lNatureZonesCarbonatees.add(MainActivity.lHorizon3NatureZonesCarbonatees.getNatureZonesCarbonateesNom(i));
            if (MainActivity.lHorizon3NatureZonesCarbonatees.getNatureZonesCarbonateesNom(i).equalsIgnoreCase(zoneCarbo[0])) {
                position = i;
            }
        }
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleNatureZonesCarbonatees, zoneCarbo, lNatureZonesCarbonatees, position);

        // Odeur
        if (!horizCour.getOdeurSol().equalsIgnoreCase("")) {
            odeur[0] = horizCour.getOdeurSol();
        }
        position = 0;
        List<String> lOdeurSol = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon3OdeurSol.sizeOdeurSol() ; i++) {
            lOdeurSol.add(MainActivity.lHorizon3OdeurSol.getOdeurSolNom(i));
            if (MainActivity.lHorizon3OdeurSol.getOdeurSolNom(i).equalsIgnoreCase(odeur[0])) {
                position = i;
            }
        }
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleOdeurSol, odeur, lOdeurSol, position);

        // Existe t-il des racines
        final LinearLayout layoutRacines = (LinearLayout) view.findViewById(R.id.layoutHoriz345SimpleExisteRacines);

        if (!horizCour.getAbondanceRacines().equalsIgnoreCase("")) {
            abondanceRacines[0] = horizCour.getAbondanceRacines();
        }
        position = 0;
        List lAbondanceRacines = new ArrayList();
        for (int i = 0 ; i <MainActivity.lHorizon4AbondanceRacines.sizeAbondanceRacines() ; i++) {
            lAbondanceRacines.add(MainActivity.lHorizon4AbondanceRacines.getAbondanceRacinesNom(i));
            if (MainActivity.lHorizon4AbondanceRacines.getAbondanceRacinesNom(i).equalsIgnoreCase(abondanceRacines[0])) {
                position = i;
            }
        }
        final Spinner spinAbondRacines = (Spinner) view.findViewById(R.id.spinHoriz345SimpleAbondanceRacines);
        ArrayAdapter spinAbondRacinesAdapter = new ArrayAdapter(getActivity(), R.layout.widget_spinner_bg1, lAbondanceRacines);
        spinAbondRacinesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAbondRacines.setAdapter(spinAbondRacinesAdapter);
        spinAbondRacines.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                horizCour.setAbondanceRacines(MainActivity.getTabValFrEn(MainActivity.lHorizon4AbondanceRacines.getDescListAbondanceRacines(), parent.getItemAtPosition(pos).toString().trim()));
                abondanceRacines[0] = parent.getItemAtPosition(pos).toString();

                // Entry 0 hides the racines block and any other entry shows it. No visibility is
                // set here before the Spinner reports its first selection, so the layout's own
                // default applies until then.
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
        // Same order as for humidite: the listener first, then the restored position.
        spinAbondRacines.setSelection(position);

        // Taille des racines
        tailleRacines[0] = horizCour.getTailleRacines();
        lTailleRacine = new ArrayList();
        MultiSpinner mspinTailleRacines = (MultiSpinner) view.findViewById(R.id.spinHoriz345SimpleTailleRacines);
        for (int i = 0 ; i < MainActivity.lHorizon4TailleRacines.sizeTailleRacines() ; i++) {
            lTailleRacine.add(MainActivity.lHorizon4TailleRacines.getTailleRacinesNom(i));
        }
        // Passing this routes changes to onItemsSelected, whose case
        // spinHoriz345SimpleTailleRacines must equal the id used for this view.
        mspinTailleRacines.setItems(lTailleRacine, tailleRacines[0], this);


        // orientation des racines
        if (!horizCour.getOrientRacines().equalsIgnoreCase("")) {
            orientRacines[0] = horizCour.getOrientRacines();
        }
        position = 0;
        List<String> lOrientRacines = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon4OrientRacines.sizeOrientRacines() ; i++) {
            lOrientRacines.add(MainActivity.lHorizon4OrientRacines.getOrientRacinesNom(i));
            if (MainActivity.lHorizon4OrientRacines.getOrientRacinesNom(i).equalsIgnoreCase(orientRacines[0])) {
                position = i;
            }
        }
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleOrientRacines, orientRacines, lOrientRacines, position);

        // Taches, revetements, activites biologiques

        layoutExisteRacines = (LinearLayout) view.findViewById(R.id.layoutHoriz345SimpleExisteRacines);
        layoutExisteTaches = (LinearLayout) view.findViewById(R.id.layoutHoriz345SimpleExisteTaches);
        layoutExisteRevetements = (LinearLayout) view.findViewById(R.id.layoutHoriz345SimpleExisteRevetements);
        layoutExisteActiviteBio = (LinearLayout) view.findViewById(R.id.layoutHoriz345SimpleExisteActiviteBio);

        // abondance des taches
        if (!horizCour.getAbondanceTaches().equalsIgnoreCase("")) {
            abondanceTaches[0] = horizCour.getAbondanceTaches();
        }
        position = 0;
        List lAbondanceTaches = new ArrayList();
        for (int i = 0 ; i < MainActivity.lHorizon5AbondanceTaches.sizeAbondanceTaches() ; i++) {
            lAbondanceTaches.add(MainActivity.lHorizon5AbondanceTaches.getAbondanceTachesNom(i));
            if (MainActivity.lHorizon5AbondanceTaches.getAbondanceTachesNom(i).equalsIgnoreCase(abondanceTaches[0])) {
                position = i;
            }
        }
        final Spinner spinAbondTaches = (Spinner) view.findViewById(R.id.spinHoriz345SimpleAbondanceTaches);
        ArrayAdapter spinAbondTachesAdapter = new ArrayAdapter(getActivity(), R.layout.widget_spinner_bg1, lAbondanceTaches);
        spinAbondTachesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAbondTaches.setAdapter(spinAbondTachesAdapter);
        spinAbondTaches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                abondanceTaches[0] = parent.getItemAtPosition(pos).toString();
                horizCour.setAbondanceTaches(MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceTaches.getDescListAbondanceTaches(), parent.getItemAtPosition(pos).toString().trim()));
                // The block is shown first and hidden again only for entry 0, which gives the same
                // result as an if/else. For example, pos 0 hides it and pos 3 shows it.
                layoutExisteTaches.setVisibility(View.VISIBLE);
                if (pos == 0) {
                    layoutExisteTaches.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinAbondTaches.setSelection(position);


        // nature des taches ...
        natureTaches[0] = horizCour.getNatureTaches();
        List<String> lNatureTaches = new ArrayList<String>();
        MultiSpinner mspinNatureTaches = (MultiSpinner) view.findViewById(R.id.mspinHoriz345SimpleNatureTaches);
        for (int i = 0 ; i < MainActivity.lHorizon5NatureTaches.sizeNatureTaches() ; i++) {
            lNatureTaches.add(MainActivity.lHorizon5NatureTaches.getNatureTachesNom(i));
        }
        mspinNatureTaches.setItems(lNatureTaches, natureTaches[0], this);

        // dimensions des taches
        dimensionTaches[0] = horizCour.getDimensionTaches();
        List<String> lDimensionTaches = new ArrayList<String>();
        MultiSpinner mspinDimensionTaches = (MultiSpinner) view.findViewById(R.id.mspinHoriz345SimpleDimensionTaches);
        for (int i = 0 ; i < MainActivity.lHorizon5DimensionTaches.sizeDimensionTaches() ; i++) {
            lDimensionTaches.add(MainActivity.lHorizon5DimensionTaches.getDimensionTachesNom(i));
        }
        // Changes come back to onItemsSelected under mspinHoriz345SimpleDimensionTaches.
        mspinDimensionTaches.setItems(lDimensionTaches, dimensionTaches[0], this);

        // complements de description des taches
        final TextView txtvcompTach = (TextView) view.findViewById(R.id.txtHoriz345SimpleCompDescTaches);
        // The text is filled before the TextWatcher is added, so this initial text does not
        // trigger a write back into horizCour.
        txtvcompTach.setText(horizCour.getComplementDescTaches().getDesc());
        txtvcompTach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with the current text, the ids of this view and of the
                // audio-path view, and a key built from both names. For example, profile "P12"
                // with horizon "P12-H3" gives the key "P12-P12-H3-description-taches". The dialog
                // goes to the host through mListener, which is null after onDetach.
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementDescTaches().getDesc(), R.id.txtHoriz345SimpleCompDescTaches, MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-description-taches", R.id.txtHoriz345SimpleCompDescTachesAudioPath);
                mListener.onFragmentInteractionHorizon345Simple(newFragment, " EditeurText");
            }
        });
        txtvcompTach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, however the text was set, is trimmed and saved into the horizon's
                // complement object.
                horizCour.getComplementDescTaches().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // path audio pour les complements de description des taches
        final TextView txtvcompTachAudioPath = (TextView) view.findViewById(R.id.txtHoriz345SimpleCompDescTachesAudioPath);
        // This view is not filled from the model here; only changes made to it after this point
        // reach setPath.
        txtvcompTachAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescTaches().setPath(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Aspect des faces d'aggregat
        if (!horizCour.getAspectFaces().equalsIgnoreCase("")) {
            aspectFaces[0] = horizCour.getAspectFaces();
        }
        position = 0;
        List<String> lAspectFaces = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon5AspectFaces.sizeAspectFaces() ; i++) {
            lAspectFaces.add(MainActivity.lHorizon5AspectFaces.getAspectFacesNom(i));
            if (MainActivity.lHorizon5AspectFaces.getAspectFacesNom(i).equalsIgnoreCase(aspectFaces[0])) {
                position = i;
            }
        }
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleAspectFaces,aspectFaces, lAspectFaces, position);
        // Only the third entry (position 2) shows the revetements block. The listener in
        // addSpinnerHorizon345S applies the same rule on each change.
        if (position == 2) {
            layoutExisteRevetements.setVisibility(View.VISIBLE);
        } else {
            layoutExisteRevetements.setVisibility(View.GONE);
        }

        // Nature du ou des revetements
        if (!horizCour.getNatureRevet().equalsIgnoreCase("")) {
            natureRevet[0] = horizCour.getNatureRevet();
        }
        position= 0;
        List<String> lNatureRevet = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon5NatureRevet.sizeNatureRevet() ; i++) {
            lNatureRevet.add(MainActivity.lHorizon5NatureRevet.getNatureRevetNom(i));
            if (MainActivity.lHorizon5NatureRevet.getNatureRevetNom(i).equalsIgnoreCase(natureRevet[0])) {
                position = i;
            }
        }
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleNatureRevet, natureRevet, lNatureRevet, position);

        // Localisation des revetement(s)
        if (!horizCour.getLocRevet().equalsIgnoreCase("")) {
            locRevet[0] = horizCour.getLocRevet();
        }
        position = 0;
        List<String> lLocRevet = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon5LocRevet.sizeLocRevet() ; i++) {
            lLocRevet.add(MainActivity.lHorizon5LocRevet.getLocRevetNom(i));
            if (MainActivity.lHorizon5LocRevet.getLocRevetNom(i).equalsIgnoreCase(locRevet[0])) {
                position = i;
            }
        }
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleLocRevet, locRevet, lLocRevet, position);

        // couleur revetements
        final EditText edtCoulRevet = (EditText) view.findViewById(R.id.edtHoriz345SimpleCouleurRevet);
        // An empty stored colour leaves the field with its layout text. Setting the text before
        // adding the watcher avoids an immediate write-back.
        if (!horizCour.getCouleurRevet().equalsIgnoreCase("")) {
            edtCoulRevet.setText(horizCour.getCouleurRevet());
        }
        edtCoulRevet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved on every change, trimmed, so leading or trailing spaces typed by the user
                // do not reach the model.
                horizCour.setCouleurRevet(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Degree de cimentation
        if (!horizCour.getDegreCimentation().equalsIgnoreCase("")) {
            degreCiment[0] = horizCour.getDegreCimentation();
        }
        position = 0;
        List<String> lDegreCimentation = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon5DegreCimentation.sizeDegreCimentation() ; i++) {
            lDegreCimentation.add(MainActivity.lHorizon5DegreCimentation.getDegreCimentationNom(i));
            if (MainActivity.lHorizon5DegreCimentation.getDegreCimentationNom(i).equalsIgnoreCase(degreCiment[0])) {
                position = i;
            }
        }
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleDegreCimentation, degreCiment, lDegreCimentation, position);

        // Existe t-il des turricules
        layoutExisteTurricules = (LinearLayout) view.findViewById(R.id.layoutHoriz345SimpleExisteTurricules);

        // Abondance des activites biologiques
        if (!horizCour.getAbondanceActivitesBio().equalsIgnoreCase("")) {
            abondanceActivitesBio[0] = horizCour.getAbondanceActivitesBio();
        }
        position = 0;
        List<String> lAbondanceActivitesBio = new ArrayList<String>();
        for (int i = 0 ; i <MainActivity.lHorizon5AbondanceActivitesBio.sizeAbondanceActivitesBio() ; i++) {
            lAbondanceActivitesBio.add(MainActivity.lHorizon5AbondanceActivitesBio.getAbondanceActivitesBioNom(i));
            if (MainActivity.lHorizon5AbondanceActivitesBio.getAbondanceActivitesBioNom(i).equalsIgnoreCase(abondanceActivitesBio[0])) {
                position = i;
            }
        }
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleAbondanceActivitesBio, abondanceActivitesBio, lAbondanceActivitesBio, position);
        // Entry 0 hides the activite block and any other entry shows it, which is the same rule as
        // the listener's.
        if (position != 0) {
            layoutExisteActiviteBio.setVisibility(View.VISIBLE);
        } else {
            layoutExisteActiviteBio.setVisibility(View.GONE);
        }

        // Nature des traces ...
        natureTracesActivitesBio[0] = horizCour.getNatureTracesActivitesBio();
        List<String> lnatureTracesActivitesBio = new ArrayList<String>();
        MultiSpinner mspinNatureTracesActivitesBio = (MultiSpinner) view.findViewById(R.id.mspinHoriz345SimpleNatureTracesActivitesBio);
        for (int i = 0; i < MainActivity.lHorizon5NatureTracesActivitesBio.sizeNatureTracesActivitesBio(); i++) {
            lnatureTracesActivitesBio.add(MainActivity.lHorizon5NatureTracesActivitesBio.getNatureTracesActivitesBioNom(i));
        }
        mspinNatureTracesActivitesBio.setItems(lnatureTracesActivitesBio, natureTracesActivitesBio[0], this);
        // A case-insensitive substring test on the whole selection string. For example, "Galeries,
        // Turricules" contains "turricules" and shows the block, while an empty selection hides
        // it.
        if (natureTracesActivitesBio[0].toLowerCase().contains("turricules") || natureTracesActivitesBio[0].toLowerCase().contains("earthworms")) {
            layoutExisteTurricules.setVisibility(View.VISIBLE);
        } else {
            layoutExisteTurricules.setVisibility(View.GONE);
        }

        // Galeries de vers
        if (!horizCour.getGaleriesVers().equalsIgnoreCase("")) {
            galeriesVers[0] = horizCour.getGaleriesVers();
        }
        position = 0;
        List<String> lGaleriesVers = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon5GaleriesVers.sizeGaleriesVers() ; i++) {
            lGaleriesVers.add(MainActivity.lHorizon5GaleriesVers.getGaleriesVersNom(i));
            if (MainActivity.lHorizon5GaleriesVers.getGaleriesVersNom(i).equalsIgnoreCase(galeriesVers[0])) {
                position = i;
            }
        }
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleGaleriesVers, galeriesVers, lGaleriesVers, position);

        // Abondance des materiaux organique présents dans les cavités
        if (!horizCour.getAbondanceMatOrga().equalsIgnoreCase("")) {
            abondanceMatOrga[0] = horizCour.getAbondanceMatOrga();
        }
        position = 0;
        List<String> lAbondanceMatOrga = new ArrayList<String>();
        for (int i = 0 ; i < MainActivity.lHorizon5AbondanceMatOrga.sizeAbondanceMatOrga() ; i++) {
            lAbondanceMatOrga.add(MainActivity.lHorizon5AbondanceMatOrga.getAbondanceMatOrgaNom(i));
            if (MainActivity.lHorizon5AbondanceMatOrga.getAbondanceMatOrgaNom(i).equalsIgnoreCase(abondanceMatOrga[0])) {
                position = i;
            }
        }
        // This is the last single-choice field; like the others, it is stored through its case in
        // addSpinnerHorizon345S.
        addSpinnerHorizon345S(view, R.id.spinHoriz345SimpleAbondanceMatOrga, abondanceMatOrga, lAbondanceMatOrga, position);


        // Observation nature values below 3 hide the racines, revetements and activites sections.
        // This runs last, so it overrides the visibility set above, but the spinner listeners set
        // these same inner blocks again whenever they run.
        if(MainActivity.profilCour.getNatureObservationId() < 3) {
            view.findViewById(R.id.titleHoriz345SimpleAbondanceRacines).setVisibility(View.GONE);
            view.findViewById(R.id.layoutHoriz345SimpleAbondanceRacines).setVisibility(View.GONE);
            layoutExisteRacines.setVisibility(View.GONE);

            view.findViewById(R.id.titleHoriz345SimpleExisteRevetements).setVisibility(View.GONE);
            view.findViewById(R.id.layoutHoriz345SimpleAspectFaces).setVisibility(View.GONE);
            layoutExisteRevetements.setVisibility(View.GONE);

            view.findViewById(R.id.titleHoriz345SimpleAbondanceActivitesBio).setVisibility(View.GONE);
            view.findViewById(R.id.layoutHoriz345SimpleAbondanceActivitesBio).setVisibility(View.GONE);
            layoutExisteActiviteBio.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Builds a single-choice Spinner from lchoix and selects position. On each choice it stores
     * the converted value in horizCour through the case for spinId, then records the shown label
     * in sRes[0]. spinId and sRes are final because the anonymous listener captures them.
     */
    private void addSpinnerHorizon345S(View view, final int spinId, final String[] sRes, List<String> lchoix, int position) {
        Spinner spinner = (Spinner) view.findViewById(spinId);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(), R.layout.widget_spinner_bg1, lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // Switching on R.id values needs them to be compile-time constants. An id without
                // a case still updates sRes[0] but leaves horizCour unchanged.
                switch(spinId) {
                    case R.id.spinHoriz345SimpleEffervescenceHCL:
                        horizCour.setEffervescenceHCL(MainActivity.getTabValFrEn(MainActivity.lHorizon3EffervescenceHCL.getDescListEffervescenceHCL(), parent.getItemAtPosition(pos).toString().trim()));
                        if (pos == 0) {
                            layoutEffHCL.setVisibility(View.GONE);

                        } else {
                            layoutEffHCL.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.spinHoriz345SimpleLocEffervescenceHCL:
                        horizCour.setLocEffervescenceHCL(MainActivity.getTabValFrEn(MainActivity.lHorizon3LocEffervescenceHCL.getDescListLocEffervescenceHCL(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz345SimpleNatureZonesCarbonatees:
                        horizCour.setNatureZonesCarbonatees(MainActivity.getTabValFrEn(MainActivity.lHorizon3NatureZonesCarbonatees.getDescListNatureZonesCarbonatees(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz345SimpleOdeurSol:
                        horizCour.setOdeurSol(MainActivity.getTabValFrEn(MainActivity.lHorizon3OdeurSol.getDescListOdeurSol(), parent.getItemAtPosition(pos).toString().trim()));
                        break;

                    case R.id.spinHoriz345SimpleOrientRacines:
                        horizCour.setOrientRacines(MainActivity.getTabValFrEn(MainActivity.lHorizon4OrientRacines.getDescListOrientRacines(), parent.getItemAtPosition(pos).toString().trim()));
                        break;

                    case R.id.spinHoriz345SimpleAbondanceTaches:
                        horizCour.setAbondanceTaches(MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceTaches.getDescListAbondanceTaches(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz345SimpleAspectFaces:
                        horizCour.setAspectFaces(MainActivity.getTabValFrEn(MainActivity.lHorizon5AspectFaces.getDescListAspectFaces(), parent.getItemAtPosition(pos).toString().trim()));
                        // Position 2 is the only value that shows the revetements block, which is
                        // the same test onCreateView applies when restoring.
                        if (pos == 2) {
                            layoutExisteRevetements.setVisibility(View.VISIBLE);
                        } else {
                            layoutExisteRevetements.setVisibility(View.GONE);
                        }
                        break;

                    case R.id.spinHoriz345SimpleNatureRevet:
                        horizCour.setNatureRevet(MainActivity.getTabValFrEn(MainActivity.lHorizon5NatureRevet.getDescListNatureRevet(), parent.getItemAtPosition(pos).toString().trim()));
                        break;

                    case R.id.spinHoriz345SimpleLocRevet:
                        horizCour.setLocRevet(MainActivity.getTabValFrEn(MainActivity.lHorizon5LocRevet.getDescListLocRevet(), parent.getItemAtPosition(pos).toString().trim()));
                        break;

                    case R.id.spinHoriz345SimpleDegreCimentation:
                        horizCour.setDegreCimentation(MainActivity.getTabValFrEn(MainActivity.lHorizon5DegreCimentation.getDescListDegreCimentation(), parent.getItemAtPosition(pos).toString().trim()));
                        break;

                    case R.id.spinHoriz345SimpleAbondanceActivitesBio:
                        horizCour.setAbondanceActivitesBio(MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceActivitesBio.getDescListAbondanceActivitesBio(), parent.getItemAtPosition(pos).toString().trim()));
                        // Entry 0 hides the activite block and any other entry shows it.
                        if (pos != 0) {
                            layoutExisteActiviteBio.setVisibility(View.VISIBLE);
                        } else {
                            layoutExisteActiviteBio.setVisibility(View.GONE);
                        }
                        break;

                    case R.id.spinHoriz345SimpleGaleriesVers:
                        horizCour.setGaleriesVers(MainActivity.getTabValFrEn(MainActivity.lHorizon5GaleriesVers.getDescListGaleriesVers(), parent.getItemAtPosition(pos).toString().trim()));
                        break;

                    case R.id.spinHoriz345SimpleAbondanceMatOrga:
                        horizCour.setAbondanceMatOrga(MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceMatOrga.getDescListAbondanceMatOrga(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                }
                // This runs after the switch for every spinner, so the holder ends up with the
                // label as displayed, untrimmed.
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Set after the listener, so the initial selection, when reported, passes through the same
        // storage code.
        spinner.setSelection(position);
    }



    /**
     * Receives the combined selection text of a MultiSpinner. Each case stores the raw text in its
     * holder and the value converted by getTabMultiValFrEn in horizCour. Ids without a case are
     * ignored.
     */
    @Override
    public void onItemsSelected(int spinId, String items) {
        switch (spinId) {

            case R.id.spinHoriz345SimpleTailleRacines:
                tailleRacines[0] = items;
                horizCour.setTailleRacines(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon4TailleRacines.getDescListTailleRacines(), tailleRacines[0]));
                break;

            case R.id.mspinHoriz345SimpleNatureTaches:
                natureTaches[0] = items;
                horizCour.setNatureTaches(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon5NatureTaches.getDescListNatureTaches(), natureTaches[0]));
                break;

            case R.id.mspinHoriz345SimpleDimensionTaches:
                dimensionTaches[0] = items;
                horizCour.setDimensionTaches(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon5DimensionTaches.getDescListDimensionTaches(), dimensionTaches[0]));
                break;

            case R.id.mspinHoriz345SimpleNatureTracesActivitesBio:
                natureTracesActivitesBio[0] = items;
                horizCour.setNatureTracesActivitesBio(MainActivity.getTabMultiValFrEn(MainActivity.lHorizon5NatureTracesActivitesBio.getDescListNatureTracesActivitesBio(), natureTracesActivitesBio[0]));
                // Re-evaluated on each change with the same substring test used when the view is
                // built.
                if (natureTracesActivitesBio[0].toLowerCase().contains("turricules") || natureTracesActivitesBio[0].toLowerCase().contains("earthworms")) {
                    layoutExisteTurricules.setVisibility(View.VISIBLE);
                } else {
                    layoutExisteTurricules.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * The uri is not used. The host is called with a null dialog and an empty name, and nothing
     * happens while the fragment is detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            DialogFragment fenText = null;
            mListener.onFragmentInteractionHorizon345Simple(fenText, "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the callback interface, so attaching to any other context fails
        // at once rather than when the editor is first opened.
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
        // Cleared so the detached fragment holds no reference to the activity; the click handler
        // for the taches complement needs it set.
        mListener = null;
    }


    /**
     * The host receives dialogs built here together with a name: " EditeurText", with its leading
     * space, for the text editor, or an empty name from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteractionHorizon345Simple(DialogFragment inputFragmentFen, String nomFen);
    }
}
