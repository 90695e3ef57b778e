/*
 * Binds the third environment screen of the current profile, the static profilCour shared through
 * MainActivity, to its widgets. onCreateView fills single-choice spinners from MainActivity's
 * reference lists, multi-choice MultiSpinners and editable description fields, then preselects the
 * stored values. It attaches listeners that write every change straight back into profilCour,
 * passing spinner values through getTabValFrEn or getTabMultiValFrEn first. Three answers drive
 * the visibility of other sections: the slope rate, the human-activity radio group and the chosen
 * impact types. Description fields open an EditeurTextFragment dialog through the host activity,
 * which onAttach requires to implement OnFragmentInteractionListener.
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
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.MultiSpinner;

import static org.talrilio.descpedo.MainActivity.getTabMultiValFrEn;
import static org.talrilio.descpedo.MainActivity.getTabValFrEn;
import static org.talrilio.descpedo.MainActivity.profilCour;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link EnvironnementProfil3Fragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link EnvironnementProfil3Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EnvironnementProfil3Fragment extends Fragment implements MultiSpinner.MultiSpinnerListener {


    private static final String TAG = "EnvProfil3Fragment";

    /**
     * Host activity, set in onAttach and cleared in onDetach. The description click handlers hand
     * their editor dialogs to it, so they rely on the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;

    //Profil 3 : taux de pente (%)
    private int[] pcentPente = new int[]{0};
    /**
     * Each selection is held in a one-element array so the anonymous listeners and
     * addSpinnerProfil3 can replace the value through a final reference. The defaults are the
     * first name of each MainActivity reference list. They are read when the fragment is
     * constructed, so those lists must already be loaded at that point.
     */
    private String[] orientPente = new String[]{MainActivity.lProfil3GeomorphoOrientPente.getOrientationPenteNom(0)};
    private String[] situVersant = new String[]{MainActivity.lProfil3GeomorphoSituVersant.getSituationVersantNom(0)};
    /**
     * Unlike the two private arrays above, the multi-choice arrays from here on are overwritten
     * with the profile's stored text in onCreateView without an empty check. Their first-item
     * defaults therefore only last until the view is built.
     */
    String[] formeMorpho = new String[]{MainActivity.lProfil3GeomorphoFormeMorpho.getFormeMorphoNom(0)};
    String[] formeMorphoParticuliere = new String[]{MainActivity.lProfil3GeomorphoFormeMorphoParticuliere.getFormeMorphoParticuliereNom(0)};
    String[] typeImpactHumain = new String[]{MainActivity.lProfil3TypeImpactHumain.getTypeImpactHumainNom(0)};
    String[] impactPhysique = new String[]{MainActivity.lProfil3ImpactPhysique.getImpactPhysiqueNom(0)};
    String[] impactVegetation = new String[]{MainActivity.lProfil3ImpactVegetation.getImpactVegetationNom(0)};
    String[] impactTopo = new String[]{MainActivity.lProfil3ImpactTopo.getImpactTopoNom(0)};
    String[] impactAmenagement = new String[]{MainActivity.lProfil3ImpactAmenagement.getImpactAmenagementNom(0)};
    /**
     * Kept as fields, unlike the other layouts, because addPcentDesc's listener and
     * onItemsSelected toggle them from outside onCreateView. They stay null until onCreateView
     * looks them up.
     */
    private LinearLayout layoutOrientPente,layoutSituationVersant, layoutContaminationOrigine;
    private LinearLayout layoutContaminationSurface, layoutContaminationNature, layoutContaminationConsequence, layoutContaminationDetection;
    private LinearLayout layoutImpactPhysique, layoutImpactVegetation, layoutImpactTopo, layoutImpactAmenagement;

    public EnvironnementProfil3Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     * @return A new instance of fragment EnvironnementProfil3Fragment.
     */
    public static EnvironnementProfil3Fragment newInstance(String param1, String param2) {
        EnvironnementProfil3Fragment fragment = new EnvironnementProfil3Fragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View v = inflater.inflate(R.layout.fragment_environnement_profil3, container, false);
        Log.i(TAG, "onCreateView");
        ((TextView)v.findViewById(R.id.txtProfil3Titre)).setText(getResources().getString(R.string.environnement_du_profil)+" "+profilCour.getNomProfil()+" (3)");
        // Looked up before addPcentDesc is called, so that its selection listener, which shows or
        // hides these two rows, finds them set.
        layoutOrientPente = (LinearLayout)v.findViewById(R.id.layoutProfil3OrientPente);
        layoutSituationVersant = (LinearLayout)v.findViewById(R.id.layoutProfil3SituationVersant);
        //Profil 3 : taux de pente
        if(profilCour.getPcentPente()!=0) pcentPente[0] = profilCour.getPcentPente();

        // Builds the 21 choices 0 %, 5 %, ... 100 % and finds the index of the stored rate. A
        // stored 35 matches at i = 7, so position1 is 7. A rate off the 5 % grid, such as 37,
        // matches nothing and leaves position1 at 0. A stored 0 keeps the default 0 and also
        // selects index 0.
        int position1 = 0;
        List<String> lPcent = new ArrayList<>();
        for(int i=0; i<=20; i++){
            lPcent.add(i*5+" %");
            if (pcentPente[0] == i*5) position1 = i;
        }
        // The spinner's listener turns the chosen index back into a rate as pos*5, which only
        // holds while this list keeps its 5 % step starting from 0.
        addPcentDesc(v, R.id.spinProfil3TauxPente, pcentPente,  lPcent, position1);

        // An empty stored orientation keeps the default, the reference list's first name.
        if(!profilCour.getOrientationPente().equalsIgnoreCase("")) orientPente[0] = profilCour.getOrientationPente();
        int position = 0;
        List<String> lOrientPente = new ArrayList<>();
        // The stored value is compared to each display name ignoring case. The last match gives
        // the position, and with no match index 0 is preselected. The same search is repeated
        // below for the slope-position and contamination spinners.
        for(int i=0; i<(MainActivity.lProfil3GeomorphoOrientPente.sizeOrientationPente()); i++){
            lOrientPente.add( MainActivity.lProfil3GeomorphoOrientPente.getOrientationPenteNom(i));
            if (MainActivity.lProfil3GeomorphoOrientPente.getOrientationPenteNom(i).equalsIgnoreCase(orientPente[0])) position = i;
        }
        addSpinnerProfil3(v, R.id.spinProfil3OrientPente, orientPente,  lOrientPente, position);

        if(!profilCour.getSituationVersant().equalsIgnoreCase("")) situVersant[0] = profilCour.getSituationVersant();
        int position2 = 0;
        List<String> lSituVersant = new ArrayList<>();
        for(int i=0; i< MainActivity.lProfil3GeomorphoSituVersant.sizeSituationVersant(); i++){
            lSituVersant.add(MainActivity.lProfil3GeomorphoSituVersant.getSituationVersantNom(i));
            if (MainActivity.lProfil3GeomorphoSituVersant.getSituationVersantNom(i).equalsIgnoreCase(situVersant[0])) position2 = i;
        }
        addSpinnerProfil3(v, R.id.spinProfil3SituationVersant, situVersant,  lSituVersant, position2);

        // The stored text goes to the MultiSpinner unchanged. setItems receives the full name
        // list, the current selection text and this fragment, which then gets the spinner's
        // choices through onItemsSelected.
        formeMorpho[0] = profilCour.getFormeMorpho();
        List<String> lFormeMorpho = new ArrayList<>();
        MultiSpinner mspinFormeMorpho = (MultiSpinner) v.findViewById(R.id.spinProfil3FormeMorpho);
        for(int i=0; i< MainActivity.lProfil3GeomorphoFormeMorpho.sizeFormeMorpho(); i++){
            lFormeMorpho.add(MainActivity.lProfil3GeomorphoFormeMorpho.getFormeMorphoNom(i));
        }
        mspinFormeMorpho.setItems(lFormeMorpho, formeMorpho[0], this);

        formeMorphoParticuliere[0] = profilCour.getSituationMorphoParticuliere();
        List<String> lFormeMorphoParticuliere = new ArrayList<>();
        MultiSpinner mspinFormeMorphoParticuliere = (MultiSpinner) v.findViewById(R.id.spinProfil3SituationMorphoParticulieres);
        for(int i=0; i< MainActivity.lProfil3GeomorphoFormeMorphoParticuliere.sizeFormeMorphoParticuliere(); i++){
            lFormeMorphoParticuliere.add(MainActivity.lProfil3GeomorphoFormeMorphoParticuliere.getFormeMorphoParticuliereNom(i));
        }
        mspinFormeMorphoParticuliere.setItems(lFormeMorphoParticuliere, formeMorphoParticuliere[0], this);


        // The view shows the stored description. Its text is set before the watcher is added
        // below, so this initial fill is not written back to the profile.
        final TextView txtvDescCommSuppMorpho = (TextView)v.findViewById(R.id.txtProfil3DescCompMorpho);
        txtvDescCommSuppMorpho.setText(profilCour.getDescCommSuppMorpho().getDesc());
        txtvDescCommSuppMorpho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor on the current description. It passes the ids of this text view
                // and of its audio path view, plus a name made of the profile name and a fixed
                // suffix. The dialog is then handed to the host activity to show.
                DialogFragment newFragment = EditeurTextFragment.newInstance(
                        profilCour.getDescCommSuppMorpho().getDesc(), R.id.txtProfil3DescCompMorpho,
                        ""+ profilCour.getNomProfil()+"-description-commentaire-supp-morpho", R.id.txtProfil3DescCompMorphoAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil3(newFragment,  " EditeurText");

            }
        });
        txtvDescCommSuppMorpho.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whatever changes this view's text, the editor included, stores the trimmed text
                // as the description on every change.
                profilCour.getDescCommSuppMorpho().setDesc(s.toString().trim());

            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // The audio path view gets no initial text here. Each change of its text is stored,
        // trimmed, as the description's path.
        final TextView txtvtxtProfil3DescCommSuppMorphoAudioPath = (TextView)v.findViewById(R.id.txtProfil3DescCompMorphoAudioPath);
        txtvtxtProfil3DescCommSuppMorphoAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                profilCour.getDescCommSuppMorpho().setPath(s.toString().trim());

            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        //LAYOUT IMPACTS
        final LinearLayout layoutActiviteHumaine = (LinearLayout)v.findViewById(R.id.layoutProfil3ActiviteHumaine);
        final LinearLayout layoutCompActiviteHumaine = (LinearLayout)v.findViewById(R.id.layoutProfil3CompActiviteHumaine);
        // The detail layouts are looked up before onItemsSelected is called for the impact types
        // below. That method hides and shows each of them, so they must not be null by then.
        layoutContaminationNature = (LinearLayout)v.findViewById(R.id.layoutProfil3ContaminationNature);
        layoutContaminationOrigine = (LinearLayout)v.findViewById(R.id.layoutProfil3ContaminationOrigine);
        layoutContaminationSurface = (LinearLayout)v.findViewById(R.id.layoutProfil3ContaminationSurface);
        layoutContaminationConsequence = (LinearLayout)v.findViewById(R.id.layoutProfil3ContaminationConsequence);
        layoutContaminationDetection = (LinearLayout)v.findViewById(R.id.layoutProfil3ContaminationDetection);
        layoutImpactPhysique = (LinearLayout)v.findViewById(R.id.layoutProfil3ImpactPhysique);
        layoutImpactVegetation = (LinearLayout)v.findViewById(R.id.layoutProfil3ImpactVegetation);
        layoutImpactTopo = (LinearLayout)v.findViewById(R.id.layoutProfil3ImpactTopo);
        layoutImpactAmenagement = (LinearLayout)v.findViewById(R.id.layoutProfil3ImpactAmenagement);

        final RadioGroup radioActiviteHumaine = (RadioGroup)v.findViewById(R.id.rdgrpProfil3FortImpactHumain);
        radioActiviteHumaine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A check of the yes button stores true and any other check stores false. The two
                // activity sections follow the same answer.
                MainActivity.profilCour.setActiviteHumaineImpactante(checkedId == R.id.rdbProfil3FortImpactHumainOui);
                if(checkedId == R.id.rdbProfil3FortImpactHumainOui){
                    layoutActiviteHumaine.setVisibility(View.VISIBLE);
                    layoutCompActiviteHumaine.setVisibility(View.VISIBLE);
                }else{
                    layoutActiviteHumaine.setVisibility(View.GONE);
                    layoutCompActiviteHumaine.setVisibility(View.GONE);
                }
            }
        });
        // The listener is attached first, so check() reports a change of state to it. The
        // visibility is also set here directly, because check() on a button that is already
        // checked does not call the listener.
        if(profilCour.isActiviteHumaineImpactante()){
            radioActiviteHumaine.check(R.id.rdbProfil3FortImpactHumainOui);
            layoutActiviteHumaine.setVisibility(View.VISIBLE);
            layoutCompActiviteHumaine.setVisibility(View.VISIBLE);
        }else{
            radioActiviteHumaine.check(R.id.rdbProfil3FortImpactHumainNon);
            layoutActiviteHumaine.setVisibility(View.GONE);
            layoutCompActiviteHumaine.setVisibility(View.GONE);
        }

        final TextView txtvDescContamination = (TextView)v.findViewById(R.id.txtProfil3DescContaminationNature);
        // Same pattern as the morphology description: filled before its watcher is added, opened
        // in the editor on click, and saved trimmed on every text change, with its own audio path
        // view.
        txtvDescContamination.setText(profilCour.getDescContamination().getDesc());
        txtvDescContamination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(
                        profilCour.getDescContamination().getDesc(), R.id.txtProfil3DescContaminationNature,
                        ""+ profilCour.getNomProfil()+"-description-nature-contamination", R.id.txtProfil3DescContaminationNatureAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil3(newFragment,  " EditeurText");
            }
        });
        txtvDescContamination.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                profilCour.getDescContamination().setDesc(s.toString().trim());

            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        final TextView txtvtxtDescContaminationAudioPath = (TextView)v.findViewById(R.id.txtProfil3DescContaminationNatureAudioPath);
        txtvtxtDescContaminationAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                profilCour.getDescContamination().setPath(s.toString().trim());

            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The stored types are fed back in unchanged. The onItemsSelected call right after
        // setItems therefore rewrites both the type names and the type ids in profilCour from that
        // text.
        typeImpactHumain[0] = profilCour.getTypeImpactHumain();
        List<String> lTypeImpactHumain = new ArrayList<>();
        MultiSpinner mspinTypeImpactHumain = (MultiSpinner) v.findViewById(R.id.spinProfil3TypeImpactHumain);
        for(int i=0; i< MainActivity.lProfil3TypeImpactHumain.sizeTypeImpactHumain(); i++){
            lTypeImpactHumain.add(MainActivity.lProfil3TypeImpactHumain.getTypeImpactHumainNom(i));
        }
        mspinTypeImpactHumain.setItems(lTypeImpactHumain, typeImpactHumain[0], this);
        // The stored types show their detail sections from the start.
        onItemsSelected(R.id.spinProfil3TypeImpactHumain, typeImpactHumain[0]);

        // Local one-element arrays, since these contamination choices are only used by their own
        // spinner. Each starts at its list's first name and takes the stored value when that is
        // not empty.
        final String[] ContaminationOrigine = new String[]{ MainActivity.lProfil3ImpactContaminationOrigine.getImpactContaminationOrigineNom(0) };
        if(!profilCour.getContaminationOrigine().equalsIgnoreCase("")) ContaminationOrigine[0] = profilCour.getContaminationOrigine();
        int position3 = 0;
        List<String> lContaminationOrigine = new ArrayList<>();
        for(int i=0; i< MainActivity.lProfil3ImpactContaminationOrigine.sizeImpactContaminationOrigine(); i++){
            lContaminationOrigine.add(MainActivity.lProfil3ImpactContaminationOrigine.getImpactContaminationOrigineNom(i));
            if (MainActivity.lProfil3ImpactContaminationOrigine.getImpactContaminationOrigineNom(i).equalsIgnoreCase(ContaminationOrigine[0])) position3 = i;
        }
        addSpinnerProfil3(v, R.id.spinProfil3ContaminationOrigine, ContaminationOrigine, lContaminationOrigine, position3);

        final String[] ContaminationSurface = new String[]{ MainActivity.lProfil3ImpactContaminationSurface.getImpactContaminationSurfaceNom(0) };
        if(!profilCour.getContaminationSurface().equalsIgnoreCase("")) ContaminationSurface[0] = profilCour.getContaminationSurface();
        int position4 = 0;
        List<String> lContaminationSurface = new ArrayList<>();
        for(int i=0; i< MainActivity.lProfil3ImpactContaminationSurface.sizeImpactContaminationSurface(); i++){
            lContaminationSurface.add(MainActivity.lProfil3ImpactContaminationSurface.getImpactContaminationSurfaceNom(i));
            if (MainActivity.lProfil3ImpactContaminationSurface.getImpactContaminationSurfaceNom(i).equalsIgnoreCase(ContaminationSurface[0])) position4 = i;
        }
        addSpinnerProfil3(v, R.id.spinProfil3ContaminationSurface, ContaminationSurface, lContaminationSurface, position4);

        final String[] ContaminationConsequence = new String[]{ MainActivity.lProfil3ImpactContaminationConsequence.getImpactContaminationConsequenceNom(0) };
        if(!profilCour.getContaminationConsequence().equalsIgnoreCase("")) ContaminationConsequence[0] = profilCour.getContaminationConsequence();
        int position5 = 0;
        List<String> lContaminationConsequence = new ArrayList<>();
        for(int i=0; i< MainActivity.lProfil3ImpactContaminationConsequence.sizeImpactContaminationConsequence(); i++){
            lContaminationConsequence.add(MainActivity.lProfil3ImpactContaminationConsequence.getImpactContaminationConsequenceNom(i));
            if (MainActivity.lProfil3ImpactContaminationConsequence.getImpactContaminationConsequenceNom(i).equalsIgnoreCase(ContaminationConsequence[0])) position5 = i;
        }
        addSpinnerProfil3(v, R.id.spinProfil3ContaminationConsequence, ContaminationConsequence, lContaminationConsequence, position5);

        final String[] ContaminationDetection = new String[]{ MainActivity.lProfil3ImpactContaminationDetection.getImpactContaminationDetectionNom(0) };
        if(!profilCour.getContaminationDetection().equalsIgnoreCase("")) ContaminationDetection[0] = profilCour.getContaminationDetection();
        int position6 = 0;
        List<String> lContaminationDetection = new ArrayList<>();
        for(int i=0; i< MainActivity.lProfil3ImpactContaminationDetection.sizeImpactContaminationDetection(); i++){
            lContaminationDetection.add(MainActivity.lProfil3ImpactContaminationDetection.getImpactContaminationDetectionNom(i));
            if (MainActivity.lProfil3ImpactContaminationDetection.getImpactContaminationDetectionNom(i).equalsIgnoreCase(ContaminationDetection[0])) position6 = i;
        }
        addSpinnerProfil3(v, R.id.spinProfil3ContaminationDetection, ContaminationDetection, lContaminationDetection, position6);

        // The four impact-detail MultiSpinners follow the morphology pattern: stored text in, the
        // full name list, and this fragment as listener.
        impactPhysique[0] = profilCour.getImpactPhysique();
        List<String> lImpactPhysique = new ArrayList<>();
        MultiSpinner mspinImpactPhysique = (MultiSpinner) v.findViewById(R.id.spinProfil3ImpactPhysique);
        for(int i=0; i< MainActivity.lProfil3ImpactPhysique.sizeImpactPhysique(); i++){
            lImpactPhysique.add(MainActivity.lProfil3ImpactPhysique.getImpactPhysiqueNom(i));
        }
        mspinImpactPhysique.setItems(lImpactPhysique, impactPhysique[0], this);

        impactVegetation[0] = profilCour.getImpactVegetation();
        List<String> lImpactVegetation = new ArrayList<>();
        MultiSpinner mspinImpactVegetation = (MultiSpinner) v.findViewById(R.id.spinProfil3ImpactVegetation);
        for(int i=0; i< MainActivity.lProfil3ImpactVegetation.sizeImpactVegetation(); i++){
            lImpactVegetation.add(MainActivity.lProfil3ImpactVegetation.getImpactVegetationNom(i));
        }
        mspinImpactVegetation.setItems(lImpactVegetation, impactVegetation[0], this);

        impactTopo[0] = profilCour.getImpactTopo();
        List<String> lImpactTopo = new ArrayList<>();
        MultiSpinner mspinImpactTopo = (MultiSpinner) v.findViewById(R.id.spinProfil3ImpactTopo);
        for(int i=0; i< MainActivity.lProfil3ImpactTopo.sizeImpactTopo(); i++){
            lImpactTopo.add(MainActivity.lProfil3ImpactTopo.getImpactTopoNom(i));
        }
        mspinImpactTopo.setItems(lImpactTopo, impactTopo[0], this);

        impactAmenagement[0] = profilCour.getImpactAmenagement();
        List<String> lImpactAmenagement = new ArrayList<>();
        MultiSpinner mspinImpactAmenagement = (MultiSpinner) v.findViewById(R.id.spinProfil3ImpactAmenagement);
        for(int i=0; i< MainActivity.lProfil3ImpactAmenagement.sizeImpactAmenagement(); i++){
            lImpactAmenagement.add(MainActivity.lProfil3ImpactAmenagement.getImpactAmenagementNom(i));
        }
        mspinImpactAmenagement.setItems(lImpactAmenagement, impactAmenagement[0], this);

        // The human-activity complement uses the same text view, editor and audio path pattern as
        // the two descriptions above.
        final TextView txtvDescCompActiviteHumaine = (TextView)v.findViewById(R.id.txtProfil3DescCompActiviteHumaine);
        txtvDescCompActiviteHumaine.setText(profilCour.getDescCompActiviteHumaine().getDesc());
        txtvDescCompActiviteHumaine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(
                        profilCour.getDescCompActiviteHumaine().getDesc(), R.id.txtProfil3DescCompActiviteHumaine,
                        ""+ profilCour.getNomProfil()+"-complement-activite-humaine", R.id.txtProfil3DescCompActiviteHumaineAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil3(newFragment,  " EditeurText");
            }
        });
        txtvDescCompActiviteHumaine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                profilCour.getDescCompActiviteHumaine().setDesc(s.toString().trim());

            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        final TextView txtvtxtDescCompActiviteHumaineAudioPath = (TextView)v.findViewById(R.id.txtProfil3DescCompActiviteHumaineAudioPath);
        txtvtxtDescCompActiviteHumaineAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                profilCour.getDescCompActiviteHumaine().setPath(s.toString().trim());

            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Returned with all listeners attached. Later changes reach profilCour only through those
        // listeners.
        return v;
    }

    /**
     * Fills a single-choice spinner with lchoix and keeps the profile in step with it. spinId
     * picks which profilCour field receives the choice, and sRes receives the chosen display text.
     */
    private void addSpinnerProfil3(final View v, final int spinId, final String[] sRes, final List<String>lchoix, int position) {

        Spinner spinner = (Spinner) v.findViewById(spinId);
        // The closed spinner uses the app's widget_spinner_bg1 layout, and the open list uses the
        // platform's simple dropdown item.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.widget_spinner_bg1, lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // Each case maps the trimmed display text through getTabValFrEn, using the
                // matching reference list's descriptions, before storing it. A spinId that is not
                // listed updates nothing in the profile but still sets sRes.
                switch (spinId) {
                    case R.id.spinProfil3OrientPente:
                        profilCour.setOrientationPente(getTabValFrEn(MainActivity.lProfil3GeomorphoOrientPente.getDescListOrientationPente(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinProfil3SituationVersant:
                        profilCour.setSituationVersant(getTabValFrEn(MainActivity.lProfil3GeomorphoSituVersant.getDescListSituationVersant(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinProfil3ContaminationOrigine:
                        profilCour.setContaminationOrigine(getTabValFrEn(MainActivity.lProfil3ImpactContaminationOrigine.getDescListImpactContaminationOrigine(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinProfil3ContaminationSurface:
                        profilCour.setContaminationSurface(getTabValFrEn(MainActivity.lProfil3ImpactContaminationSurface.getDescListImpactContaminationSurface(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinProfil3ContaminationConsequence:
                        profilCour.setContaminationConsequence(getTabValFrEn(MainActivity.lProfil3ImpactContaminationConsequence.getDescListImpactContaminationConsequence(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinProfil3ContaminationDetection:
                        profilCour.setContaminationDetection( getTabValFrEn(MainActivity.lProfil3ImpactContaminationDetection.getDescListImpactContaminationDetection(), parent.getItemAtPosition(pos).toString().trim()) );
                        break;
                    default:
                        break;
                }
                // sRes keeps the untrimmed display text, unlike the value written to the profile.
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
        // Called after the listener is attached, so the preselected item is also reported to it
        // and written back to the profile. With position 0, the first choice is stored even if the
        // profile held a value that matched no name.
        spinner.setSelection(position);
    }

    /**
     * Same set-up as addSpinnerProfil3, but for the slope rate. The value is computed from the
     * index instead of looked up, so pos 7 gives 35, and pcent receives that rate.
     */
    private void addPcentDesc(final View v, final int spinId, final int[] pcent,  final List<String>lchoix, int position) {

        Spinner spinPcent = (Spinner) v.findViewById(spinId);
        ArrayAdapter<String> spinPcentAdapter = new ArrayAdapter<>(getActivity(), R.layout.widget_spinner_bg1, lchoix);
        spinPcentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinPcent.setAdapter(spinPcentAdapter);
        spinPcent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                switch (spinId) {
                    case R.id.spinProfil3TauxPente:
                        // A rate of 0 (pos 0) hides the orientation and slope-position rows, and
                        // any other rate, such as pos 4 giving 20, shows them. Since the initial
                        // selection is reported too, the rows start hidden for a profile with no
                        // slope.
                        profilCour.setPcentPente(pos*5);
                        if(pos==0){
                            layoutOrientPente.setVisibility(View.GONE);
                            layoutSituationVersant.setVisibility(View.GONE);
                        }else {
                            layoutOrientPente.setVisibility(View.VISIBLE);
                            layoutSituationVersant.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
                pcent[0] = pos*5;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
        spinPcent.setSelection(position);
    }

    /**
     * Receives each MultiSpinner's choices as text, keyed by the spinner id. The text is kept in
     * the matching array and stored in profilCour after getTabMultiValFrEn maps it against the
     * reference descriptions. Ids of other views are ignored.
     */
    @Override
    public void onItemsSelected(int spinId, String items) {
        switch (spinId) {
            case R.id.spinProfil3FormeMorpho:
                formeMorpho[0] = items;
                profilCour.setFormeMorpho(getTabMultiValFrEn(MainActivity.lProfil3GeomorphoFormeMorpho.getDescListFormeMorpho(), formeMorpho[0]));
                break;
            case R.id.spinProfil3SituationMorphoParticulieres:
                formeMorphoParticuliere[0] = items;
                profilCour.setSituationMorphoParticuliere(getTabMultiValFrEn(MainActivity.lProfil3GeomorphoFormeMorphoParticuliere.getDescListFormeMorphoParticuliere(), formeMorphoParticuliere[0]));
                break;
            case R.id.spinProfil3TypeImpactHumain:
                typeImpactHumain[0] = items;
                profilCour.setTypeImpactHumain(getTabMultiValFrEn(MainActivity.lProfil3TypeImpactHumain.getDescListTypeImpactHumain(), typeImpactHumain[0]));
                // The id list is set from the same getTabMultiValFrEn result as the names. The
                // loop below reads it back through getTypeImpactHumainId.
                profilCour.setTypeImpactHumainId(getTabMultiValFrEn(MainActivity.lProfil3TypeImpactHumain.getDescListTypeImpactHumain(), typeImpactHumain[0]));

                // All nine detail layouts are hidden first, so a type removed from the selection
                // hides its section again. The loop then shows only the sections that match a
                // selected id.
                layoutContaminationNature.setVisibility(View.GONE);
                layoutContaminationOrigine.setVisibility(View.GONE);
                layoutContaminationSurface.setVisibility(View.GONE);
                layoutContaminationConsequence.setVisibility(View.GONE);
                layoutContaminationDetection.setVisibility(View.GONE);
                layoutImpactPhysique.setVisibility(View.GONE);
                layoutImpactVegetation.setVisibility(View.GONE);
                layoutImpactTopo.setVisibility(View.GONE);
                layoutImpactAmenagement.setVisibility(View.GONE);

                // show only the detail layouts matching the selected impact types
                for(int type : profilCour.getTypeImpactHumainId()) {

                    // Example: ids 3 and 16 show the five contamination layouts and the physical
                    // impact layout and leave the others hidden. An id with no case shows nothing,
                    // and a repeated id only sets the same visibility again.
                    switch (type){
                        case 3 : // Contamination
                            layoutContaminationNature.setVisibility(View.VISIBLE);
                            layoutContaminationOrigine.setVisibility(View.VISIBLE);
                            layoutContaminationSurface.setVisibility(View.VISIBLE);
                            layoutContaminationConsequence.setVisibility(View.VISIBLE);
                            layoutContaminationDetection.setVisibility(View.VISIBLE);
                            break;
                        case 13 : // Aménagement
                            layoutImpactAmenagement.setVisibility(View.VISIBLE);
                            break;
                        case 16 : // Impact physique
                            layoutImpactPhysique.setVisibility(View.VISIBLE);
                            break;
                        case 20 : // Modification topographique
                            layoutImpactTopo.setVisibility(View.VISIBLE);
                            break;
                        case 22 : // Impact sur la végétation
                            layoutImpactVegetation.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                break;
            // The four detail spinners only store their choice; they change no visibility.
            case R.id.spinProfil3ImpactPhysique:
                impactPhysique[0] = items;
                profilCour.setImpactPhysique(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3ImpactPhysique.getDescListImpactPhysique(), impactPhysique[0]));
                break;
            case R.id.spinProfil3ImpactVegetation:
                impactVegetation[0] = items;
                profilCour.setImpactVegetation(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3ImpactVegetation.getDescListImpactVegetation(), impactVegetation[0]));
                break;
            case R.id.spinProfil3ImpactTopo:
                impactTopo[0] = items;
                profilCour.setImpactTopo(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3ImpactTopo.getDescListImpactTopo(), impactTopo[0]));
                break;
            case R.id.spinProfil3ImpactAmenagement:
                impactAmenagement[0] = items;
                profilCour.setImpactAmenagement(MainActivity.getTabMultiValFrEn(MainActivity.lProfil3ImpactAmenagement.getDescListImpactAmenagement(), impactAmenagement[0]));
                break;
            default:
                break;
        }
    }

    /**
     * Notifies the host with no dialog and an empty label, but only while a listener is attached.
     * The uri argument is not passed on.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionEnvironnementProfil3(null,  "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener. Any other context fails
        // the attach with a RuntimeException.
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
        // Drops the reference to the host once detached. onButtonPressed checks for this null
        // before notifying.
        mListener = null;
        Log.i(TAG, "onDetach");
        super.onDetach();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * dialog is the editor to show, or null when called from onButtonPressed. what is the
         * label: " EditeurText" from the click handlers, or empty from onButtonPressed.
         */
        void onFragmentInteractionEnvironnementProfil3(DialogFragment dialog, String what);
    }
}
