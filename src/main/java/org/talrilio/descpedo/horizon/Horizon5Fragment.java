/*
 * Binds the fifth input page of a horizon description form to the HorizonView object picked in
 * onCreate from MainActivity.profilCour. Each widget reads its starting value from that object and
 * writes every change straight back to it. onCreateView builds single-choice spinners through
 * addSpinnerHorizon5, multi-choice MultiSpinner widgets that report to onItemsSelected, radio
 * groups, and tappable text views whose editing dialog is handed to the host activity through
 * OnFragmentInteractionListener. Several choices also show or hide dependent sub-layouts held in
 * fields. The static lists in MainActivity must be filled before the fragment is built, and
 * onAttach must supply the listener before any text view is tapped.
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
import android.widget.RadioGroup;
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
 * Fragment de saisie du formulaire - horizon 5.
 * <p/>
 * Les activités doivent implémenter {@link Horizon5Fragment.OnFragmentInteractionListener } pour communiquer
 */
public class Horizon5Fragment extends Fragment implements MultiSpinner.MultiSpinnerListener {

    /**
     * 1-based number of the horizon being entered, copied from the current profile in onCreate and
     * used both as a list index (minus one) and in the horizon name.
     */
    private int numHorizCour;
    /**
     * Horizon object read from the profile list in onCreate; every widget listener set up in
     * onCreateView and onItemsSelected writes its value into this object.
     */
    private HorizonView horizCour;

    /**
     * Sub-layouts whose visibility follows a choice made elsewhere on the page. Each is assigned
     * in onCreateView before the widget whose listener toggles it is built, because those
     * listeners read the field directly.
     */
    private LinearLayout layoutExisteTaches;
    private LinearLayout layoutExisteRevetements;
    private LinearLayout layoutExisteActiviteBio;
    private LinearLayout layoutExisteTurricules;
    /**
     * Held as plain View because only their visibility is changed.
     */
    private View layoutExisteForteMatOrga;
    private View layoutExisteHorizonHistique;

    /**
     * Host activity callback, set in onAttach and cleared in onDetach; the text-view click
     * handlers call it directly, so they rely on the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;

    //valeurs sélectionnées dans les Spinner (initialisées avec le premier choix de chaque liste)
    private String[] abondanceTaches=new String[]{MainActivity.lHorizon5AbondanceTaches.getAbondanceTachesNom(0)};
    /**
     * Each selected label is kept in a one-element array so the reference can stay final, be
     * captured by anonymous listeners, and be passed to addSpinnerHorizon5, which writes into slot
     * 0. Every initializer reads element 0 of a static list in MainActivity, so those lists must
     * be populated and non-empty before this fragment is constructed.
     */
    private String[] natureTaches=new String[]{MainActivity.lHorizon5NatureTaches.getNatureTachesNom(0)};
    private String[] dimensionTaches=new String[]{MainActivity.lHorizon5DimensionTaches.getDimensionTachesNom(0)};
    private String[] distributionTaches=new String[]{MainActivity.lHorizon5DistributionTaches.getDistributionTachesNom(0)};
    private String[] natureRevet=new String[]{MainActivity.lHorizon5NatureRevet.getNatureRevetNom(0)};
    private String[] locRevet=new String[]{MainActivity.lHorizon5LocRevet.getLocRevetNom(0)};
    private String[] degreCiment=new String[]{MainActivity.lHorizon5DegreCimentation.getDegreCimentationNom(0)};
    private String[] natureCiment=new String[]{MainActivity.lHorizon5NatureCimentation.getNatureCimentationNom(0)};
    private String[] aspectFaces=new String[]{MainActivity.lHorizon5AspectFaces.getAspectFacesNom(0)};
    private String[] galeriesVers=new String[]{MainActivity.lHorizon5GaleriesVers.getGaleriesVersNom(0)};
    private String[] abondanceActivitesBio=new String[]{MainActivity.lHorizon5AbondanceActivitesBio.getAbondanceActivitesBioNom(0)};
    private String[] natureTracesActivitesBio=new String[]{MainActivity.lHorizon5NatureTracesActivitesBio.getNatureTracesActivitesBioNom(0)};
    private String[] abondanceMatOrga=new String[]{MainActivity.lHorizon5AbondanceMatOrga.getAbondanceMatOrgaNom(0)};
    private String[] degreDecompoHumif=new String[]{MainActivity.lHorizon5DegreDecompoHumif.getDegreDecompoHumifNom(0)};
    private String[] indiceVonPost=new String[]{MainActivity.lHorizon5IndiceVonPost.getIndiceVonPostNom(0)};
    private String[] typeHorizonH=new String[]{MainActivity.lHorizon5TypeHorizonH.getTypeHorizonHNom(0)};




    /**
     * No-argument constructor required by the framework for re-creation; the fragment takes its
     * data from MainActivity statics rather than from an argument bundle.
     */
    public Horizon5Fragment() {
        // Required empty public constructor
    }


    /**
     * Returns a new instance with no arguments attached; the horizon to edit is resolved later in
     * onCreate from MainActivity.profilCour.
     */
    public static Horizon5Fragment newInstance(String param1, String param2) {
        Horizon5Fragment fragment = new Horizon5Fragment();
        return fragment;
    }

    /**
     * Resolves the horizon to edit and renames it from the profile name and horizon number, for
     * example profile "P12" and horizon 3 give "P12-H3". The number is 1-based, hence the index
     * numHorizCour - 1; a number of 0 or above the list size would make get throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //récupère le numéro de l'horizon en cours d'acquisition
        numHorizCour = MainActivity.profilCour.getNumHorizCour();
        //récupere une vue pour remplir les éléments dans la vue
        horizCour = (HorizonView) MainActivity.profilCour.getLhorizons().get(numHorizCour - 1);
        //modification du nom de l'horizon en temps réelle
        horizCour.setNomHorizon(MainActivity.profilCour.getNomProfil()+"-H"+numHorizCour);

    }

    /**
     * Inflates the page and, section by section, loads each widget from horizCour, attaches
     * listeners that write edits back, and sets the starting visibility of the dependent layouts.
     * The inflated view is final because the fentes radio listener looks up a layout in it after
     * this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_horizon5, container, false);

        //titre avec le nom de l'horizon en cours
        TextView txtvTitre = (TextView) view.findViewById(R.id.txtHoriz5Titre);
        // Title is the localized heading, a space, the horizon name set in onCreate and the page
        // marker, e.g. heading followed by " P12-H3 (5)".
        txtvTitre.setText(getResources().getString(R.string.description_horizon) + " " + horizCour.getNomHorizon() +" (5)");


        /******
         * partie GENERALITES sur les TACHES
         ***********************/
        layoutExisteTaches = (LinearLayout) view.findViewById(R.id.layoutHoriz5ExisteTaches);
        // Spinner -> abondanceTaches
        if (!horizCour.getAbondanceTaches().equalsIgnoreCase(""))
            abondanceTaches[0] = horizCour.getAbondanceTaches();
        // The stored label replaces the default only when non-empty. The loop then compares every
        // list entry case-insensitively and keeps the last match, so position stays 0 when the
        // horizon holds nothing or a label absent from the list. With entries [a, b, c] and stored
        // "B", position becomes 1.
        int position = 0;
        List<String> lAbondanceTaches = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5AbondanceTaches.sizeAbondanceTaches(); i++) {
            lAbondanceTaches.add((MainActivity.lHorizon5AbondanceTaches.getAbondanceTachesNom(i)));
            if (MainActivity.lHorizon5AbondanceTaches.getAbondanceTachesNom(i).equalsIgnoreCase(abondanceTaches[0]))
                position = i;
        }
        // This spinner is wired by hand rather than through addSpinnerHorizon5 because its own
        // listener also toggles layoutExisteTaches.
        Spinner spinAbondTaches = (Spinner) view.findViewById(R.id.spinHoriz5AbondanceTaches);
        ArrayAdapter spinAbondTachesAdapter =
                new ArrayAdapter(getActivity(), R.layout.widget_spinner_bg1, lAbondanceTaches);
        spinAbondTachesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAbondTaches.setAdapter(spinAbondTachesAdapter);
        // Stores the displayed label in abondanceTaches and the getTabValFrEn lookup of the
        // trimmed label in the horizon. The spots sub-layout is first made visible and then hidden
        // again when index 0 is chosen, so only index 0 hides it.
        spinAbondTaches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {

                abondanceTaches[0] = parent.getItemAtPosition(pos).toString();
                horizCour.setAbondanceTaches(
                        MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceTaches.getDescListAbondanceTaches(),
                                parent.getItemAtPosition(pos).toString().trim()));
                layoutExisteTaches.setVisibility(View.VISIBLE);
                if (pos == 0) layoutExisteTaches.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Called after the listener is attached, so when the spinner reports its initial selection
        // the listener sets the horizon value and the sub-layout visibility from the loaded
        // position.
        spinAbondTaches.setSelection(position);

        //mSpinner -> Nature des taches
        natureTaches[0] = horizCour.getNatureTaches();
        // Unlike the single spinners, the stored string is taken as is, even when empty, and
        // passed to setItems as the current selection; later changes come back through
        // onItemsSelected with this widget's id.
        List<String> lNatureTaches = new ArrayList<>();
        MultiSpinner mspinNatureTaches = (MultiSpinner) view.findViewById(R.id.mspinHoriz5NatureTaches);
        for (int i = 0; i < MainActivity.lHorizon5NatureTaches.sizeNatureTaches(); i++)
            lNatureTaches.add(MainActivity.lHorizon5NatureTaches.getNatureTachesNom(i));
        mspinNatureTaches.setItems(lNatureTaches, natureTaches[0], this);

        //TextView -> Couleur Taches
        TextView txtvCoulT = (TextView) view.findViewById(R.id.txtHoriz5CouleurTaches);
        // The text is set before the watcher is attached, so loading the saved description does
        // not run the watcher.
        txtvCoulT.setText(horizCour.getCouleurTaches().getDesc());
        // A tap asks the host activity to show an EditeurTextFragment seeded with the current
        // description, the id of this view, a name built as profile-horizon-couleur-taches, and
        // the id of the paired audio-path view.
        txtvCoulT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getCouleurTaches().getDesc(),
                        R.id.txtHoriz5CouleurTaches,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-couleur-taches",
                        R.id.txtHoriz5CouleurTachesAudioPath);
                mListener.onFragmentInteractionHorizon5(newFragment, " EditeurText");
            }
        });
        // Any change to the text, whatever sets it, is copied trimmed into the description of the
        // horizon's spot-colour entry; before and after hooks are left empty.
        txtvCoulT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getCouleurTaches().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Companion view for the audio path of the same entry; its watcher copies the trimmed text
        // into the entry's path.
        TextView txtvCoulTAudioPath = (TextView) view.findViewById(R.id.txtHoriz5CouleurTachesAudioPath);
        txtvCoulTAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getCouleurTaches().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // mSpinner -> Dimension Taches
        dimensionTaches[0] = horizCour.getDimensionTaches();
        // Same scheme as the spot-nature multi-spinner: the raw stored string seeds the selection
        // and updates arrive in onItemsSelected under this widget's id.
        List<String> lDimensionTaches = new ArrayList<>();
        MultiSpinner mspinDimensionTaches = (MultiSpinner) view.findViewById(R.id.mspinHoriz5DimensionTaches);
        for (int i = 0; i < MainActivity.lHorizon5DimensionTaches.sizeDimensionTaches(); i++)
            lDimensionTaches.add(MainActivity.lHorizon5DimensionTaches.getDimensionTachesNom(i));
        mspinDimensionTaches.setItems(lDimensionTaches, dimensionTaches[0], this);

        // Spinner -> distributionTaches
        if (!horizCour.getDistributionTaches().equalsIgnoreCase(""))
            distributionTaches[0] = horizCour.getDistributionTaches();
        // position is shared by every spinner section and must be reset to 0 before each search,
        // otherwise a missing match would inherit the previous spinner's index.
        position = 0;
        List<String> lDistributionTaches = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5DistributionTaches.sizeDistributionTaches(); i++) {
            lDistributionTaches.add((MainActivity.lHorizon5DistributionTaches.getDistributionTachesNom(i)));
            if (MainActivity.lHorizon5DistributionTaches.getDistributionTachesNom(i).equalsIgnoreCase(distributionTaches[0]))
                position = i;
        }
        // From here on single spinners go through addSpinnerHorizon5, whose listener chooses the
        // horizon setter by widget id and stores the displayed label in the array passed here.
        addSpinnerHorizon5(view, R.id.spinHoriz5DistribTaches, distributionTaches, lDistributionTaches, position);

        //TextView -> complement description taches
        TextView txtvcompTach = (TextView) view.findViewById(R.id.txtHoriz5CompDescTaches);
        // Same tap-to-edit and watcher pattern as the colour field, here bound to the horizon's
        // complementary spot description and a dialog name ending in -description-taches.
        txtvcompTach.setText(horizCour.getComplementDescTaches().getDesc());
        txtvcompTach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementDescTaches().getDesc(),
                        R.id.txtHoriz5CompDescTaches,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-description-taches",
                        R.id.txtHoriz5CompDescTachesAudioPath);
                mListener.onFragmentInteractionHorizon5(newFragment, " EditeurText");
            }
        });
        txtvcompTach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementDescTaches().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Audio path of the complementary spot description, stored trimmed as the entry's path.
        TextView txtvcompTachAudioPath = (TextView) view.findViewById(R.id.txtHoriz5CompDescTachesAudioPath);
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


        /******
         * partie GENERALITES sur les REVETEMENTS
         ***********************/
        layoutExisteRevetements = (LinearLayout) view.findViewById(R.id.layoutHoriz5ExisteRevetements);
        //spinner -> aspect des faces
        if (!horizCour.getAspectFaces().equalsIgnoreCase(""))
            aspectFaces[0] = horizCour.getAspectFaces();
        // When the horizon has no aspect value, aspectFaces keeps the first list label and the
        // search below returns 0.
        position = 0;
        List<String> lAspectFaces = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5AspectFaces.sizeAspectFaces(); i++) {
            lAspectFaces.add(MainActivity.lHorizon5AspectFaces.getAspectFacesNom(i));
            if (MainActivity.lHorizon5AspectFaces.getAspectFacesNom(i).equalsIgnoreCase(aspectFaces[0]))
                position = i;
        }
        // layoutExisteRevetements must already be assigned here because the listener built inside
        // reads it. Only index 2 of the aspect list shows the coatings layout, both in the
        // load-time check that follows and in the listener.
        addSpinnerHorizon5(view, R.id.spinHoriz5AspectFaces, aspectFaces, lAspectFaces, position);
        //activation ou non du layout suivant le choix dans le spinner
        if (position == 2) layoutExisteRevetements.setVisibility(View.VISIBLE);
        else layoutExisteRevetements.setVisibility(View.GONE);

        //spinner -> Nature Revetements
        if (!horizCour.getNatureRevet().equalsIgnoreCase(""))
            natureRevet[0] = horizCour.getNatureRevet();
        // Coating nature uses the same stored-label search and shared spinner helper.
        position = 0;
        List<String> lNatureRevet = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5NatureRevet.sizeNatureRevet(); i++) {
            lNatureRevet.add(MainActivity.lHorizon5NatureRevet.getNatureRevetNom(i));
            if (MainActivity.lHorizon5NatureRevet.getNatureRevetNom(i).equalsIgnoreCase(natureRevet[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5NatureRevet, natureRevet, lNatureRevet, position);

        //spinner -> Localisation Revetements
        if (!horizCour.getLocRevet().equalsIgnoreCase(""))
            locRevet[0] = horizCour.getLocRevet();
        // Coating location, same pattern; an unknown stored label falls back to index 0.
        position = 0;
        List<String> lLocRevet = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5LocRevet.sizeLocRevet(); i++) {
            lLocRevet.add(MainActivity.lHorizon5LocRevet.getLocRevetNom(i));
            if (MainActivity.lHorizon5LocRevet.getLocRevetNom(i).equalsIgnoreCase(locRevet[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5LocRevet, locRevet, lLocRevet, position);

        //EditText -> Couleur Revetements
        EditText edtCoulRevet = (EditText) view.findViewById(R.id.edtHoriz5CouleurRevet);
        // The coating colour is typed in place rather than through the dialog; the field is filled
        // only for a non-empty stored value, so otherwise it keeps whatever the layout gives it.
        if (!horizCour.getCouleurRevet().equalsIgnoreCase("")) {
            edtCoulRevet.setText(horizCour.getCouleurRevet());
        }
        // Each keystroke saves the trimmed text into the horizon at once.
        edtCoulRevet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.setCouleurRevet(s.toString().trim());//sauvegarde immédiatement la modification
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //TextView -> Nodules Concertions
        TextView txtvNodulesConcretions = (TextView) view.findViewById(R.id.txtHoriz5NodulesConcretions);
        // Nodules and concretions use the tap-to-edit dialog pattern with the name suffix
        // -nodules-et-concretions.
        txtvNodulesConcretions.setText(horizCour.getNodulesConcretions().getDesc());
        txtvNodulesConcretions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getNodulesConcretions().getDesc(),
                        R.id.txtHoriz5NodulesConcretions,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-nodules-et-concretions",
                        R.id.txtHoriz5NodulesConcretionsAudioPath);
                mListener.onFragmentInteractionHorizon5(newFragment, " EditeurText");
            }
        });
        txtvNodulesConcretions.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getNodulesConcretions().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Audio path of the nodules entry, stored trimmed as its path.
        TextView txtvNodulesConcretionsAudioPath = (TextView) view.findViewById(R.id.txtHoriz5NodulesConcretionsAudioPath);
        txtvNodulesConcretionsAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getNodulesConcretions().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //spinner -> degre de cimentation
        if (!horizCour.getDegreCimentation().equalsIgnoreCase(""))
            degreCiment[0] = horizCour.getDegreCimentation();
        // Cementation degree, same stored-label search and spinner helper.
        position = 0;
        List<String> lDegreCimentation = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5DegreCimentation.sizeDegreCimentation(); i++) {
            lDegreCimentation.add(MainActivity.lHorizon5DegreCimentation.getDegreCimentationNom(i));
            if (MainActivity.lHorizon5DegreCimentation.getDegreCimentationNom(i).equalsIgnoreCase(degreCiment[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5DegreCimentation, degreCiment, lDegreCimentation, position);

        //spinner -> nature de cimentation
        if (!horizCour.getNatureCimentation().equalsIgnoreCase(""))
            natureCiment[0] = horizCour.getNatureCimentation();
        // Cementation nature, same pattern.
        position = 0;
        List<String> lNatureCimentation = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5NatureCimentation.sizeNatureCimentation(); i++) {
            lNatureCimentation.add(MainActivity.lHorizon5NatureCimentation.getNatureCimentationNom(i));
            if (MainActivity.lHorizon5NatureCimentation.getNatureCimentationNom(i).equalsIgnoreCase(natureCiment[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5NatureCimentation, natureCiment, lNatureCimentation, position);

        //Radiogroup -> fentes
        final RadioGroup radioFentes = (RadioGroup) view.findViewById(R.id.rdgrpHoriz5Fentes);
        // The listener keeps the flag and the complement layout together: the Oui button sets true
        // and shows it, any other checked id sets false and hides it. It is installed before the
        // initial check below so a check that changes the selection runs it.
        radioFentes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz5FentesOui) {
                    horizCour.setFentes(true);
                    view.findViewById(R.id.layoutHoriz5ComplementFentes).setVisibility(View.VISIBLE);
                } else {
                    horizCour.setFentes(false);
                    view.findViewById(R.id.layoutHoriz5ComplementFentes).setVisibility(View.GONE);
                }
            }
        });
        // Hidden by default so the complement only appears once the listener sees the Oui button
        // checked.
        view.findViewById(R.id.layoutHoriz5ComplementFentes).setVisibility(View.GONE);
        // Restores the saved yes/no answer; a false flag checks the Non button.
        if (horizCour.isFentes()) {
            radioFentes.check(R.id.rdbHoriz5FentesOui);
        } else {
            radioFentes.check(R.id.rdbHoriz5FentesNon);
        }
        TextView txtvCompFentes = (TextView) view.findViewById(R.id.txtHoriz5ComplementFentes);
        // Complementary crack description with the tap-to-edit dialog, name suffix
        // -complement-fentes.
        txtvCompFentes.setText(horizCour.getComplementFentes().getDesc());
        txtvCompFentes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementFentes().getDesc(),
                        R.id.txtHoriz5ComplementFentes,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-complement-fentes",
                        R.id.txtHoriz5ComplementFentesAudioPath);
                mListener.onFragmentInteractionHorizon5(newFragment, " EditeurText");
            }
        });
        txtvCompFentes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementFentes().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Audio path of the crack complement.
        TextView txtvCompFentesAudioPath = (TextView) view.findViewById(R.id.txtHoriz5ComplementFentesAudioPath);
        txtvCompFentesAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementFentes().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //TextView -> complement de revetements
        TextView txtvCompRevetements = (TextView) view.findViewById(R.id.txtHoriz5ComplementRevetements);
        // Extra coating description with the tap-to-edit dialog, name suffix
        // -description-supp-revetements.
        txtvCompRevetements.setText(horizCour.getComplementRevetements().getDesc());
        txtvCompRevetements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementRevetements().getDesc(),
                        R.id.txtHoriz5ComplementRevetements,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-description-supp-revetements",
                        R.id.txtHoriz5ComplementRevetementsAudioPath);
                mListener.onFragmentInteractionHorizon5(newFragment, " EditeurText");
            }
        });
        txtvCompRevetements.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementRevetements().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Audio path of the extra coating description.
        TextView txtvCompRevetementsAudioPath = (TextView) view.findViewById(R.id.txtHoriz5ComplementRevetementsAudioPath);
        txtvCompRevetementsAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementRevetements().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        /******
         * partie sur les ACTIVITES BIOLOGIQUES
         ***********************/
        layoutExisteActiviteBio = (LinearLayout) view.findViewById(R.id.layoutHoriz5ExisteActiviteBio);
        // Both activity layouts are looked up before the spinner and multi-spinner that toggle
        // them are built.
        layoutExisteTurricules = (LinearLayout) view.findViewById(R.id.layoutHoriz5ExisteTurricules);
        //spinner -> abondance activites biologiques
        if (!horizCour.getAbondanceActivitesBio().equalsIgnoreCase(""))
            abondanceActivitesBio[0] = horizCour.getAbondanceActivitesBio();
        // Any index other than 0 of the abundance list shows the biological activity layout, at
        // load time below and in the helper's listener.
        position = 0;
        List<String> lAbondanceActivitesBio = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5AbondanceActivitesBio.sizeAbondanceActivitesBio(); i++) {
            lAbondanceActivitesBio.add(MainActivity.lHorizon5AbondanceActivitesBio.getAbondanceActivitesBioNom(i));
            if (MainActivity.lHorizon5AbondanceActivitesBio.getAbondanceActivitesBioNom(i).equalsIgnoreCase(abondanceActivitesBio[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5AbondanceActivitesBio, abondanceActivitesBio, lAbondanceActivitesBio, position);
        //activation ou non du layout suivant le choix dans le spinner
        if (position != 0) layoutExisteActiviteBio.setVisibility(View.VISIBLE);
        else layoutExisteActiviteBio.setVisibility(View.GONE);

        //mSpinner -> Nature des traces d'activites bio
        natureTracesActivitesBio[0] = horizCour.getNatureTracesActivitesBio();
        // Trace natures use a multi-spinner; the stored string is taken as is and later selections
        // arrive in onItemsSelected.
        List<String> lnatureTracesActivitesBio = new ArrayList<>();
        MultiSpinner mspinNatureTracesActivitesBio = (MultiSpinner) view.findViewById(R.id.mspinHoriz5NatureTracesActivitesBio);
        for (int i = 0; i < MainActivity.lHorizon5NatureTracesActivitesBio.sizeNatureTracesActivitesBio(); i++)
            lnatureTracesActivitesBio.add(MainActivity.lHorizon5NatureTracesActivitesBio.getNatureTracesActivitesBioNom(i));
        // After setItems, the casts layout is shown when the stored string contains "turricules"
        // or "earthworms" in any letter case, e.g. "Turricules" shows it and an empty string hides
        // it; onItemsSelected repeats the same test on later changes.
        mspinNatureTracesActivitesBio.setItems(lnatureTracesActivitesBio, natureTracesActivitesBio[0], this);
        //activation ou non du layout suivant le choix des traces d'activités biologiques
        if (natureTracesActivitesBio[0].toLowerCase().contains("turricules") | (natureTracesActivitesBio[0].toLowerCase().contains("earthworms")))
            layoutExisteTurricules.setVisibility(View.VISIBLE);
        else layoutExisteTurricules.setVisibility(View.GONE);

        //spinner -> galeries et constructions
        if (!horizCour.getGaleriesVers().equalsIgnoreCase(""))
            galeriesVers[0] = horizCour.getGaleriesVers();
        // Galleries and constructions, same stored-label search and spinner helper.
        position = 0;
        List<String> lGaleriesVers = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5GaleriesVers.sizeGaleriesVers(); i++) {
            lGaleriesVers.add(MainActivity.lHorizon5GaleriesVers.getGaleriesVersNom(i));
            if (MainActivity.lHorizon5GaleriesVers.getGaleriesVersNom(i).equalsIgnoreCase(galeriesVers[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5GaleriesVers, galeriesVers, lGaleriesVers, position);

        // TextView -> complement des activites biologiques
        TextView txtvCompActivitesBio = (TextView) view.findViewById(R.id.txtHoriz5ComplementActivitesBio);
        // Extra biological activity description with the tap-to-edit dialog, name suffix
        // -description-supp-ActivitesBio.
        txtvCompActivitesBio.setText(horizCour.getComplementActivitesBio().getDesc());
        txtvCompActivitesBio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementActivitesBio().getDesc(),
                        R.id.txtHoriz5ComplementActivitesBio,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-description-supp-ActivitesBio",
                        R.id.txtHoriz5ComplementActivitesBioAudioPath);
                mListener.onFragmentInteractionHorizon5(newFragment, " EditeurText");
            }
        });
        txtvCompActivitesBio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementActivitesBio().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Audio path of the biological activity complement.
        TextView txtvCompActivitesBioAudioPath = (TextView) view.findViewById(R.id.txtHoriz5ComplementActivitesBioAudioPath);
        txtvCompActivitesBioAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementActivitesBio().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        /******
         * partie sur les MATIERES ORGANIQUES
         ***********************/
        layoutExisteForteMatOrga = (View) view.findViewById(R.id.layoutHoriz5ExisteForteMatOrga);
        // Both organic-matter layouts are assigned before the spinner and radio listeners that use
        // them.
        layoutExisteHorizonHistique = (View) view.findViewById(R.id.layoutHoriz5ExisteHorizonHistique);
        //spinner -> abondance forte accumulation matière organique
        if (!horizCour.getAbondanceMatOrga().equalsIgnoreCase(""))
            abondanceMatOrga[0] = horizCour.getAbondanceMatOrga();
        // Only indices 6 and 7 of the abundance list show the strong-accumulation layout, e.g. a
        // stored label found at index 6 makes it visible at load and the listener applies the same
        // test; a list with fewer than seven entries never shows it.
        position = 0;
        List<String> lAbondanceMatOrga = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5AbondanceMatOrga.sizeAbondanceMatOrga(); i++) {
            lAbondanceMatOrga.add(MainActivity.lHorizon5AbondanceMatOrga.getAbondanceMatOrgaNom(i));
            if (MainActivity.lHorizon5AbondanceMatOrga.getAbondanceMatOrgaNom(i).equalsIgnoreCase(abondanceMatOrga[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5AbondanceMatOrga, abondanceMatOrga, lAbondanceMatOrga, position);
        //activation ou non du layout suivant le choix dans le spinner
        if (position == 6 | position == 7) layoutExisteForteMatOrga.setVisibility(View.VISIBLE);
        else layoutExisteForteMatOrga.setVisibility(View.GONE);

        // Radiogroup -> horizon historique
        final RadioGroup radioHorizonHistique = (RadioGroup) view.findViewById(R.id.rdgrpHoriz5HorizonHistique);
        // Oui sets the flag true and shows the histic layout; any other checked id sets it false
        // and hides it.
        radioHorizonHistique.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbHoriz5HorizonHistiqueOui) {
                    horizCour.setHorizonHistique(true);
                    layoutExisteHorizonHistique.setVisibility(View.VISIBLE);
                } else {
                    horizCour.setHorizonHistique(false);
                    layoutExisteHorizonHistique.setVisibility(View.GONE);
                }
            }
        });
        // Visibility is also set directly here, so the layout matches the saved flag even when
        // check does not change the selection and the listener does not run.
        if (horizCour.isHorizonHistique()) {
            radioHorizonHistique.check(R.id.rdbHoriz5HorizonHistiqueOui);
            layoutExisteHorizonHistique.setVisibility(View.VISIBLE);
        } else {
            radioHorizonHistique.check(R.id.rdbHoriz5HorizonHistiqueNon);
            layoutExisteHorizonHistique.setVisibility(View.GONE);
        }

        // spinner -> degre de decomposition et d'humification
        if (!horizCour.getDegreDecompoHumification().equalsIgnoreCase(""))
            degreDecompoHumif[0] = horizCour.getDegreDecompoHumification();
        // Decomposition and humification degree, same stored-label search and spinner helper.
        position = 0;
        List<String> lDegreDecompoHumif = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5DegreDecompoHumif.sizeDegreDecompoHumif(); i++) {
            lDegreDecompoHumif.add(MainActivity.lHorizon5DegreDecompoHumif.getDegreDecompoHumifNom(i));
            if (MainActivity.lHorizon5DegreDecompoHumif.getDegreDecompoHumifNom(i).equalsIgnoreCase(degreDecompoHumif[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5DegreDecompoHumification, degreDecompoHumif, lDegreDecompoHumif, position);

        // spinner -> indice de von Post
        if (!horizCour.getIndiceVonPost().equalsIgnoreCase(""))
            indiceVonPost[0] = horizCour.getIndiceVonPost();
        // Von Post index, same pattern.
        position = 0;
        List<String> lIndiceVonPost = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5IndiceVonPost.sizeIndiceVonPost(); i++) {
            lIndiceVonPost.add(MainActivity.lHorizon5IndiceVonPost.getIndiceVonPostNom(i));
            if (MainActivity.lHorizon5IndiceVonPost.getIndiceVonPostNom(i).equalsIgnoreCase(indiceVonPost[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5IndiceVonPost, indiceVonPost, lIndiceVonPost, position);

        // spinner -> type horizon h
        if (!horizCour.getTypeHorizonH().equalsIgnoreCase(""))
            typeHorizonH[0] = horizCour.getTypeHorizonH();
        // Type of H horizon, same pattern.
        position = 0;
        List<String> lTypeHorizonH = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon5TypeHorizonH.sizeTypeHorizonH(); i++) {
            lTypeHorizonH.add(MainActivity.lHorizon5TypeHorizonH.getTypeHorizonHNom(i));
            if (MainActivity.lHorizon5TypeHorizonH.getTypeHorizonHNom(i).equalsIgnoreCase(typeHorizonH[0]))
                position = i;
        }
        addSpinnerHorizon5(view, R.id.spinHoriz5TypeHorizonH, typeHorizonH, lTypeHorizonH, position);

        //TextView -> complement des matière organiques
        TextView txtvCompMatOrga = (TextView) view.findViewById(R.id.txtHoriz5ComplementMatOrga);
        // Organic matter complement with the tap-to-edit dialog, name suffix -complement-mat-orga.
        txtvCompMatOrga.setText(horizCour.getComplementMatOrga().getDesc());
        txtvCompMatOrga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getComplementMatOrga().getDesc(),
                        R.id.txtHoriz5ComplementMatOrga,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-complement-mat-orga",
                        R.id.txtHoriz5ComplementMatOrgaAudioPath);
                mListener.onFragmentInteractionHorizon5(newFragment, " EditeurText");
            }
        });
        txtvCompMatOrga.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementMatOrga().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Audio path of the organic matter complement.
        TextView txtvCompMatOrgaAudioPath = (TextView) view.findViewById(R.id.txtHoriz5ComplementMatOrgaAudioPath);
        txtvCompMatOrgaAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getComplementMatOrga().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //TextView -> Element supplémentaires fin du formulaire
        TextView txtvCompSuppFinal = (TextView) view.findViewById(R.id.txtHoriz5CompSuppFinal);
        // Final free-text entry for the horizon, name suffix -elements-suppl-fin.
        txtvCompSuppFinal.setText(horizCour.getCompSuppFinal().getDesc());
        txtvCompSuppFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(horizCour.getCompSuppFinal().getDesc(),
                        R.id.txtHoriz5CompSuppFinal,
                        MainActivity.profilCour.getNomProfil() + "-" + horizCour.getNomHorizon() + "-elements-suppl-fin",
                        R.id.txtHoriz5CompSuppFinalAudioPath);
                mListener.onFragmentInteractionHorizon5(newFragment, " EditeurText");
            }
        });
        txtvCompSuppFinal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getCompSuppFinal().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Audio path of the final entry.
        TextView txtvCompSuppFinalAudioPath = (TextView) view.findViewById(R.id.txtHoriz5CompSuppFinalAudioPath);
        txtvCompSuppFinalAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                horizCour.getCompSuppFinal().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Each widget writes to horizCour as it changes, so nothing is read back from this view
        // later in the class.
        return view;
    }

    /**
     * ajoute un Spinner avec le contenu de lchoix dans sRes à la vue view
     * @param view vue pour modifier les éléments
     * @param spinId id du widget Spinner
     * @param sRes tableau de String pour enregistrer le choix de l'utilisateur
     * @param lchoix tableau de String contenant les choix à proposer dans le tableau déroulant
     * @param position position à initialiser dans la liste
     */
    private void addSpinnerHorizon5(final View view, final int spinId, final String[] sRes, final List<String> lchoix, int position) {
        // The adapter shows lchoix with the app's spinner background layout and the platform
        // dropdown row, so the displayed labels are the strings the callers searched.
        Spinner spinner = (Spinner) view.findViewById(spinId);
        ArrayAdapter spinnerAdapter =
                new ArrayAdapter(getActivity(), R.layout.widget_spinner_bg1, lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // The listener dispatches on spinId to the matching horizon setter, each fed
        // MainActivity.getTabValFrEn of that list's description table and the trimmed label; the
        // aspect, activity abundance and organic matter cases also toggle their dependent layout.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                switch (spinId) {
                    case R.id.spinHoriz5AbondanceTaches :
                        horizCour.setAbondanceTaches(
                                MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceTaches.getDescListAbondanceTaches(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz5DistribTaches :
                        horizCour.setDistributionTaches(
                                MainActivity.getTabValFrEn(MainActivity.lHorizon5DistributionTaches.getDescListDistributionTaches(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz5AspectFaces :
                        horizCour.setAspectFaces(
                                MainActivity.getTabValFrEn(MainActivity.lHorizon5AspectFaces.getDescListAspectFaces(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        // Index 2 rule, the same one applied at load time in onCreateView.
                        if (pos==2) layoutExisteRevetements.setVisibility(View.VISIBLE);
                        else layoutExisteRevetements.setVisibility(View.GONE);
                        break;
                    case R.id.spinHoriz5NatureRevet :
                        horizCour.setNatureRevet(
                                MainActivity.getTabValFrEn(MainActivity.lHorizon5NatureRevet.getDescListNatureRevet(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz5LocRevet :
                        horizCour.setLocRevet(
                                MainActivity.getTabValFrEn(MainActivity.lHorizon5LocRevet.getDescListLocRevet(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz5DegreCimentation :
                        horizCour.setDegreCimentation(
                                MainActivity.getTabValFrEn(
                                        MainActivity.lHorizon5DegreCimentation.getDescListDegreCimentation(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz5NatureCimentation :
                        horizCour.setNatureCimentation(
                                MainActivity.getTabValFrEn(
                                        MainActivity.lHorizon5NatureCimentation.getDescListNatureCimentation(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz5AbondanceActivitesBio :
                        horizCour.setAbondanceActivitesBio(
                                MainActivity.getTabValFrEn(
                                        MainActivity.lHorizon5AbondanceActivitesBio.getDescListAbondanceActivitesBio(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        // Any index but 0 shows the activity layout, matching the load-time check.
                        if (pos!=0) layoutExisteActiviteBio.setVisibility(View.VISIBLE);
                        else layoutExisteActiviteBio.setVisibility(View.GONE);
                        break;
                    case R.id.spinHoriz5GaleriesVers :
                        horizCour.setGaleriesVers(
                                MainActivity.getTabValFrEn(MainActivity.lHorizon5GaleriesVers.getDescListGaleriesVers(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz5AbondanceMatOrga :
                        horizCour.setAbondanceMatOrga(
                                MainActivity.getTabValFrEn(MainActivity.lHorizon5AbondanceMatOrga.getDescListAbondanceMatOrga(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        // Indices 6 and 7 show the strong organic matter layout, matching the
                        // load-time check.
                        if (pos == 6 | pos == 7) layoutExisteForteMatOrga.setVisibility(View.VISIBLE);
                        else layoutExisteForteMatOrga.setVisibility(View.GONE);
                        break;
                    case R.id.spinHoriz5DegreDecompoHumification :
                        horizCour.setDegreDecompoHumification(
                                MainActivity.getTabValFrEn(
                                        MainActivity.lHorizon5DegreDecompoHumif.getDescListDegreDecompoHumif(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz5IndiceVonPost :
                        horizCour.setIndiceVonPost(
                                MainActivity.getTabValFrEn(MainActivity.lHorizon5IndiceVonPost.getDescListIndiceVonPost(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz5TypeHorizonH :
                        horizCour.setTypeHorizonH(
                                MainActivity.getTabValFrEn(MainActivity.lHorizon5TypeHorizonH.getDescListTypeHorizonH(),
                                        parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    // An id not listed here leaves the horizon unchanged, though sRes below is
                    // still updated.
                    default:
                        break;
                }
                // sRes gets the untrimmed displayed label, kept apart from the converted value
                // stored in the horizon.
                sRes[0] = parent.getItemAtPosition(pos).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Applied last so the listener is in place when the spinner reports the initial selection;
        // position comes from the caller's case-insensitive search.
        spinner.setSelection(position);
    }

    /**
     * Callback for the three multi-spinners registered with this fragment in onCreateView: stores
     * the selection string in the matching field and its getTabMultiValFrEn conversion in the
     * horizon. Ids not listed are ignored.
     */
    @Override
    public void onItemsSelected(int spinId, String items) {
        switch (spinId) {
            case R.id.mspinHoriz5NatureTaches:
                natureTaches[0] = items;
                horizCour.setNatureTaches(
                        MainActivity.getTabMultiValFrEn(MainActivity.lHorizon5NatureTaches.getDescListNatureTaches(), natureTaches[0]));
                break;
            case R.id.mspinHoriz5DimensionTaches:
                dimensionTaches[0] = items;
                horizCour.setDimensionTaches(
                        MainActivity.getTabMultiValFrEn(MainActivity.lHorizon5DimensionTaches.getDescListDimensionTaches(), dimensionTaches[0]));
                break;
            // The casts layout follows the same "turricules" or "earthworms" test as at load time,
            // applied to the new selection string.
            case R.id.mspinHoriz5NatureTracesActivitesBio:
                natureTracesActivitesBio[0] = items;
                horizCour.setNatureTracesActivitesBio(
                        MainActivity.getTabMultiValFrEn(MainActivity.lHorizon5NatureTracesActivitesBio.getDescListNatureTracesActivitesBio(), natureTracesActivitesBio[0]));
                //activation ou non du layout suivant le choix des traces d'activités biologiques
                if (natureTracesActivitesBio[0].toLowerCase().contains("turricules") | (natureTracesActivitesBio[0].toLowerCase().contains("earthworms")))
                    layoutExisteTurricules.setVisibility(View.VISIBLE);
                else layoutExisteTurricules.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Notifies the host with no dialog and an empty tag; the uri argument is not passed on, and
     * nothing is sent while detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionHorizon5(null, "");
        }
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement the callback, because
     * the text-view taps depend on it.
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
     * Clears the listener so the fragment holds no reference to the activity after it is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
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
         * Receives the dialog to show and its tag; tap handlers pass " EditeurText" with a leading
         * space, and onButtonPressed passes null and an empty string.
         */
        void onFragmentInteractionHorizon5(DialogFragment newFragment, String tag);
    }
}
