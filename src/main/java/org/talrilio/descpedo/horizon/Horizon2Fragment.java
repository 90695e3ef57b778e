/*
 * Sets up the second page for describing the soil-profile horizon being entered. It binds the
 * horizon's main and secondary structure fields to five spinners, a yes/no radio group and two
 * size fields. onCreate picks the horizon out of MainActivity.profilCour and names it.
 * onCreateView reads each stored value to preselect the widgets, and every listener writes user
 * changes straight back into that same horizon object. Choice lists come from static lists on
 * MainActivity. On detach the whole profile is handed to a SauveData that is started, and the host
 * activity must implement OnFragmentInteractionListener.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.SauveData;
import org.talrilio.descpedo.data.HorizonView;

/**
 * Fragment de la seconde page d'affichage de la description d'un nouvel horizon de profil de sol
 * <p/>
 * This fragment manages textview, spinnerview and edittextview<br>
 */
public class Horizon2Fragment extends Fragment {

    // valeurs de sélections par défaut
    private String[] typeS1 = new String[]{MainActivity.lHorizon2TypeStructPrinc.getTypeStructPrincNom(0)},
            netteteS1 = new String[]{MainActivity.lHorizon2NetteteStructure.getNetteteStructureNom(0)}, natureS2 = new String[]{MainActivity.lHorizon2NatureStruct2ndaire.getNatureStruct2ndaireNom(0)}, typeS2 = new String[]{MainActivity.lHorizon2TypeStruct2ndaire.getTypeStruct2ndaireNom(0)}, netteteS2 = new String[]{MainActivity.lHorizon2NetteteStructure.getNetteteStructureNom(0)};
    /**
     * Kept as a field, not a local, because the type spinner's listener in addSpinnerHorizon2 must
     * show or hide these main-structure options whenever the type changes.
     */
    private LinearLayout layoutStructPrinc;
    /**
     * Interaction Fragment/Activité
     */
    private OnFragmentInteractionListener mListener;

    /**
     * One-based number of the horizon being described, read from the current profile in onCreate.
     */
    private int numHorizCour;
    /**
     * Horizon en cours de création
     */
    private HorizonView horizCour;

    /**
     * Factory
     *
     * @param param1 Parameter 1
     * @param param2 Parameter 2
     * @return A new instance of fragment Horizon2Fragment
     */
    public static Horizon2Fragment newInstance(String param1, String param2) {
        // The returned fragment carries no arguments bundle; all its state comes from
        // MainActivity.profilCour in onCreate.
        Horizon2Fragment fragment = new Horizon2Fragment();
        return fragment;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay.
     */
    public Horizon2Fragment() {
        // Required empty public constructor
    }

    /**
     * Runs before onCreateView, so horizCour is set before any widget reads from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        numHorizCour = MainActivity.profilCour.getNumHorizCour();
        // The number is one-based, so one is subtracted to index the list. The horizon must
        // already be in the profile's list, or get throws IndexOutOfBoundsException.
        horizCour = MainActivity.profilCour.getLhorizons().get(numHorizCour - 1);
        horizCour.setNomHorizon(MainActivity.profilCour.getNomProfil() + "-H" + numHorizCour); // le nouvel horizon porte le nom du profil associé, par exemple BA-H3
    }

    /**
     * Builds the page and fills every widget from horizCour. Each default array is overwritten
     * with the stored value first, so the matching spinner position can be found by name.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_horizon2, container, false);
        TextView txtvTitre = (TextView) view.findViewById(R.id.txtHoriz2Titre);

        txtvTitre.setText(getResources().getString(R.string.description_horizon) + " " + horizCour.getNomHorizon() + " (2)");

        /**
         * Structure secondaire : présence ou absence, affichage des options associées
         */
        RadioGroup radioStruct2ndaire = (RadioGroup) view.findViewById(R.id.rdgrpHoriz2Struct2ndaire);
        // The listener is set before the check calls below so those calls can run it and match the
        // panel visibility and flag to the stored state.
        radioStruct2ndaire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the yes button counts as absence of a secondary
                // structure.
                if (checkedId == R.id.rdbHoriz2Struct2ndaireOui) {
                    view.findViewById(R.id.layoutHoriz2Struct2ndaire).setVisibility(View.VISIBLE);
                    horizCour.setStruct2ndaire(true);
                } else {
                    view.findViewById(R.id.layoutHoriz2Struct2ndaire).setVisibility(View.GONE);
                    horizCour.setStruct2ndaire(false);
                }
            }
        });

        if (horizCour.isStruct2ndaire()) {
            radioStruct2ndaire.check(R.id.rdbHoriz2Struct2ndaireOui);
        } else {
            radioStruct2ndaire.check(R.id.rdbHoriz2Struct2ndaireNon);
        }

        // layout des options de la structure principale
        layoutStructPrinc = (LinearLayout) view.findViewById(R.id.layoutHoriz2ExisteStructPrinc);

        /**
         * Structure principale type et taille
         */
        if (!horizCour.getTypeStructPrinc().equalsIgnoreCase("")) {
            typeS1[0] = horizCour.getTypeStructPrinc(); // modifier la valeur de type, pour la position dans le spinner
        }
        // Stays 0 when no list name matches typeS1[0] ignoring case; if several match, the last
        // one wins.
        int position0 = 0;
        List<String> lTypeS1 = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon2TypeStructPrinc.sizeTypeStructPrinc(); i++) {
            lTypeS1.add(MainActivity.lHorizon2TypeStructPrinc.getTypeStructPrincNom(i));
            if (MainActivity.lHorizon2TypeStructPrinc.getTypeStructPrincNom(i).equalsIgnoreCase(typeS1[0])) {
                position0 = i;
            }
        }
        addSpinnerHorizon2(view, R.id.spinHoriz2TypeStruct1, typeS1, lTypeS1, position0);
        // Index 0 of the type list means no main structure, so its detail options start hidden;
        // the spinner listener applies the same rule on later changes.
        if (position0 == 0) {
            layoutStructPrinc.setVisibility(View.GONE); // aucune structure principale, masquage des options
        }

        EditText edtTaille1 = (EditText) view.findViewById(R.id.edtHoriz2TailleStruct1);
        // A size of zero or below leaves the field empty rather than showing 0.
        if (horizCour.getTailleStructPrinc() > 0) { // uniquement si une valeur a été définie préemptivement
            // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 3.456 shows as 3.46
            // and 2.0 as 2.
            edtTaille1.setText(new DecimalFormat("#.##").format(horizCour.getTailleStructPrinc())); // afficher la valeur enregistrée
        }
        edtTaille1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // A comma is accepted as decimal separator and the sign is dropped, e.g.
                    // "-2,5" becomes "-2.5" and is stored as 2.5. Empty or non-numeric text throws
                    // and is ignored, so clearing the field keeps the last valid size instead of
                    // resetting it.
                    horizCour.setTailleStructPrinc(Math.abs(Float.parseFloat(s.toString().replace(",", ".")))); // mettre à jour l'horizon en création

                } catch (NumberFormatException e) {
                    // saisie invalide ignorée
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * Structure principale nettete
         */
        if (!horizCour.getNetteteStructPrinc().equalsIgnoreCase("")) {
            netteteS1[0] = horizCour.getNetteteStructPrinc(); // modifier la valeur de type, pour la position dans le spinner
        }
        // position0 is reused for the main sharpness spinner, so it is reset before the loop below
        // sets it.
        position0 = 0;

        /**
         * Structure secondaire nettete
         */
        if (!horizCour.getNetteteStruct2ndaire().equalsIgnoreCase("")) {
            netteteS2[0] = horizCour.getNetteteStruct2ndaire(); // modifier la valeur de type, pour la position dans le spinner
        }
        // Both sharpness spinners share one list, so a single pass fills lNetS1 and finds both
        // positions: position0 for the main structure and position1 for the secondary one.
        int position1 = 0;
        List<String> lNetS1 = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon2NetteteStructure.sizeNetteteStructure(); i++) {
            lNetS1.add(MainActivity.lHorizon2NetteteStructure.getNetteteStructureNom(i));
            if (MainActivity.lHorizon2NetteteStructure.getNetteteStructureNom(i).equalsIgnoreCase(netteteS1[0])) {
                position0 = i;
            }
            if (MainActivity.lHorizon2NetteteStructure.getNetteteStructureNom(i).equalsIgnoreCase(netteteS2[0])) {
                position1 = i;
            }
        }
        addSpinnerHorizon2(view, R.id.spinHoriz2NetStruct1, netteteS1, lNetS1, position0);

        /**
         * Nature de la structure secondaire
         */
        if (!horizCour.getNatureStruct2ndaire().equalsIgnoreCase("")) {
            natureS2[0] = horizCour.getNatureStruct2ndaire(); // modifier la valeur de type, pour la position dans le spinner
        }
        // Reset again so a position left from the sharpness search does not leak into the nature
        // spinner.
        position0 = 0;
        List<String> lNatureS2 = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon2NatureStruct2ndaire.sizeNatureStruct2ndaire(); i++) {
            lNatureS2.add(MainActivity.lHorizon2NatureStruct2ndaire.getNatureStruct2ndaireNom(i));
            if (MainActivity.lHorizon2NatureStruct2ndaire.getNatureStruct2ndaireNom(i).equalsIgnoreCase(natureS2[0])) {
                position0 = i;
            }
        }
        addSpinnerHorizon2(view, R.id.spinHoriz2NatStruct2, natureS2, lNatureS2, position0);

        /**
         * Type de la structure secondaire
         */
        if (!horizCour.getTypeStruct2ndaire().equalsIgnoreCase("")) {
            typeS2[0] = horizCour.getTypeStruct2ndaire(); // modifier la valeur de type, pour la position dans le spinner
        }
        // Reset so the nature spinner's position is not reused for the secondary type spinner.
        position0 = 0;
        List<String> lType2 = new ArrayList<>();
        for (int i = 0; i < MainActivity.lHorizon2TypeStruct2ndaire.sizeTypeStruct2ndaire(); i++) {
            lType2.add(MainActivity.lHorizon2TypeStruct2ndaire.getTypeStruct2ndaireNom(i));
            if (MainActivity.lHorizon2TypeStruct2ndaire.getTypeStruct2ndaireNom(i).equalsIgnoreCase(typeS2[0])) {
                position0 = i;
            }
        }
        addSpinnerHorizon2(view, R.id.spinHoriz2TypeStruct2, typeS2, lType2, position0);

        /**
         * Taille de la structure secondaire
         */
        EditText edtTaille2 = (EditText) view.findViewById(R.id.edtHoriz2TailleStruct2);
        // Same rule as the main size: only a positive stored value is shown, with at most two
        // decimals.
        if (horizCour.getTailleStruct2ndaire() > 0) {
            edtTaille2.setText(new DecimalFormat("#.##").format(horizCour.getTailleStruct2ndaire()));
        }
        edtTaille2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Same parsing as the main size: comma to dot, absolute value, invalid or
                    // empty text ignored.
                    horizCour.setTailleStruct2ndaire(Math.abs(Float.parseFloat(s.toString().replace(",", ".")))); // mettre à jour l'horizon en création
                } catch (NumberFormatException e) {
                    // saisie invalide ignorée
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Added last, but it reuses lNetS1 and position1 from the shared sharpness pass earlier in
        // this method.
        addSpinnerHorizon2(view, R.id.spinHoriz2NetStruct2, netteteS2, lNetS1, position1);

        return view;
    }

    /**
     * Méthode interne pour peupler dynamiquement les spinners
     *
     * @param view      la vue principale
     * @param spinId    identifiant du spinner
     * @param sRes      variable contextuelle pour contenir la valeur sélectionnée
     * @param lchoix    liste de choix
     * @param selection position sélectionnée initialement
     */
    private void addSpinnerHorizon2(View view, final int spinId, final String[] sRes, List<String> lchoix, int selection) {
        // Fills one spinner from lchoix and routes every selection both into horizCour, by spinId,
        // and into sRes[0].
        final Spinner spinner = (Spinner) view.findViewById(spinId);
        // Items are the display names from lchoix; the row layout is this app's own, and the
        // drop-down rows use the platform's standard item.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.widget_spinner_bg1, lchoix);

        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        // spinId is captured so this one listener class can tell the five spinners apart in the
        // switch.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {

                switch (spinId) {
                    case R.id.spinHoriz2TypeStruct1:
                        // The horizon gets the result of MainActivity.getTabValFrEn over the
                        // type's description list and the trimmed shown text, not the shown text
                        // itself.
                        horizCour.setTypeStructPrinc(MainActivity.getTabValFrEn(MainActivity.lHorizon2TypeStructPrinc.getDescListTypeStructPrinc(), parent.getItemAtPosition(pos).toString().trim()));
                        // Position 0 means no main structure, so its size and sharpness options
                        // are hidden; any other choice shows them.
                        if (pos == 0) {
                            layoutStructPrinc.setVisibility(View.GONE);
                        } else {
                            layoutStructPrinc.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.spinHoriz2NetStruct1:
                        horizCour.setNetteteStructPrinc(MainActivity.getTabValFrEn(MainActivity.lHorizon2NetteteStructure.getDescListNetteteStructure(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz2NatStruct2:
                        horizCour.setNatureStruct2ndaire(MainActivity.getTabValFrEn(MainActivity.lHorizon2NatureStruct2ndaire.getDescListNatureStruct2ndaire(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz2TypeStruct2:
                        horizCour.setTypeStruct2ndaire(MainActivity.getTabValFrEn(MainActivity.lHorizon2TypeStruct2ndaire.getDescListTypeStruct2ndaire(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinHoriz2NetStruct2:
                        horizCour.setNetteteStruct2ndaire(MainActivity.getTabValFrEn(MainActivity.lHorizon2NetteteStructure.getDescListNetteteStructure(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    // An id not listed above writes nothing to the horizon, though sRes[0] is
                    // still updated below.
                    default:
                        break;
                }

                // Writes the untrimmed shown text into the caller's one-element array, so that
                // field tracks the last choice. onCreateView overwrites it only when the horizon
                // holds a non-empty value.
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Called after the listener is attached, so the initial selection can also pass through it
        // and write its value into the horizon.
        spinner.setSelection(selection);

    }

    /**
     * Notifie l'activité via le listener
     */
    public void onButtonPressed(Uri uri) {
        // mListener is null before onAttach and after onDetach, so nothing is sent then.
        if (mListener != null) {
            mListener.onFragmentInteractionHorizon2(null, "");
        }
    }

    /**
     * Chargement
     */
    @Override
    public void onAttach(Context activity) {
        // Any host that does not implement OnFragmentInteractionListener fails here with a
        // RuntimeException, so the fragment never runs without a listener.
        super.onAttach(activity);
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Déchargement et sauvegarde
     */
    @Override
    public void onDetach() {
        // horizCour is an element of this profile's horizon list, so the edits made through the
        // listeners are part of what is passed to SauveData.
        SauveData sd = new SauveData(MainActivity.profilCour);
        sd.start();
        // Cleared after the save is started, so onButtonPressed does nothing once detached.
        mListener = null;
        super.onDetach();
    }

    /**
     * Interface intéraction fragment/activité
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called from onButtonPressed with a null dialog and an empty type string.
         */
        void onFragmentInteractionHorizon2(DialogFragment dialog, String type);
    }

}
