/*
 * Builds the second environment screen for the profile held in MainActivity.profilCour. The screen
 * has a radio group for mono, bi or polylithic organisation, twenty-seven spinners, a depth field
 * and three free-text descriptions. The spinners cover material class, sub-class, dominant rock,
 * layer nature and soil age. onCreateView reads the shared profile to preselect every control,
 * then attaches listeners that write each change straight back into that same object. The spinner
 * listener built in addSpinnerProfil2 also runs a visibility cascade: the class choice reveals one
 * class layout, the sub-class choice reveals one rock layout, and gated spinners write only while
 * their layout is visible. Description clicks hand an editor dialog to the host activity through
 * the listener interface, and onDetach starts a SauveData for the profile.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.SauveData;
import org.talrilio.descpedo.data.values.ProfilOrganisation;
import org.talrilio.descpedo.utils.EditeurTextFragment;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link EnvironnementProfil2Fragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link EnvironnementProfil2Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EnvironnementProfil2Fragment extends Fragment {

    /**
     * Log tag used by every Log.i call in the fragment, so the lifecycle steps onAttach,
     * onCreateView and onDetach, and the sub-class and rock selections, can be followed together
     * in logcat.
     */
    private static final String TAG = "EnvProfil2Fragment";

    /**
     * Host activity, cast in onAttach and set back to null in onDetach. The three description
     * click handlers call it without a null check, so they rely on the fragment still being
     * attached when a click arrives; only onButtonPressed tests it first.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * One-element arrays act as mutable holders for the label currently chosen, because
     * addSpinnerProfil2 writes through sRes[0] from inside an anonymous listener, where a plain
     * String could not be reassigned. Each starts as the first name of its list and is replaced in
     * onCreateView by the stored profile value when that value is not empty.
     */
    private String[] natureCouche = new String[]{MainActivity.lProfil2MateriauxNatCouche.getNatCoucheNom(0)};
    /**
     * Soil age uses the same holder pattern. Unlike the class, sub-class and rock holders, which
     * are locals of onCreateView, this one and natureCouche live on the fragment instance, so
     * their latest labels remain reachable after the view is built.
     */
    private String[] ageSol = new String[]{MainActivity.lProfil2MateriauxAgeSol.getAgeSolNom(0)};

    /** Sélecteur de classe de matériaux */
    private View layoutClasseMat09i;
    private View layoutClasseMat13m;
    private View layoutClasseMat19s;
    private View layoutClasseMat21u;
    /**
     * The class 26 layout has no Sl container and no rock layouts of its own. Its sub-class
     * spinner therefore only records a value and reveals nothing further, which is why no class 26
     * fields follow.
     */
    private View layoutClasseMat26z;

    /** Tableau des vues des sous classes de matériaux par classe de matériaux */
    private View layoutClasseMatSl09i;
    // Classe 09 igné
    private View layoutClasseMat09i01a;
    private View layoutClasseMat09i09i;
    private View layoutClasseMat09i02b;
    private View layoutClasseMat09i21u;
    private View layoutClasseMat09i16p;

    /**
     * Each Sl container is hidden whenever the main class changes. It is shown again only by its
     * own sub-class spinner callback, and only while the parent class layout is visible, so it
     * stays hidden until such a selection is delivered.
     */
    private View layoutClasseMatSl13m;
    // Classe 13 métamorphique
    private View layoutClasseMat13m01a;
    private View layoutClasseMat13m02b;
    private View layoutClasseMat13m03c;
    private View layoutClasseMat13m21u;

    private View layoutClasseMatSl19s;
    // Classe 19 sédimentaire
    private View layoutClasseMat19s03c;
    private View layoutClasseMat19s15o;
    private View layoutClasseMat19s05e;

    private View layoutClasseMatSl21u;
    // Classe 21 régolithe
    private View layoutClasseMat21u03c;
    private View layoutClasseMat21u05e;
    private View layoutClasseMat21u06f;
    private View layoutClasseMat21u07g;
    private View layoutClasseMat21u11k;
    private View layoutClasseMat21u12l;
    /**
     * These seven views correspond to sub-class ids 3, 5, 6, 7, 11, 12 and 13 in the class 21
     * branch of the selection listener; any other id leaves all seven hidden.
     */
    private View layoutClasseMat21u13m;


    /**
     * Creates the fragment with the public no-argument constructor and attaches no arguments
     * Bundle. Everything the screen shows is read later from MainActivity.profilCour and the
     * lProfil2Materiaux lists, not from the factory.
     */
    public static EnvironnementProfil2Fragment newInstance(String param1, String param2) {
        EnvironnementProfil2Fragment fragment = new EnvironnementProfil2Fragment();
        return fragment;
    }

    public EnvironnementProfil2Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run while MainActivity.profilCour and every lProfil2Materiaux list are populated, since
     * each control is filled from them directly. The steps follow a fixed order. The radio
     * listener is set before check(). All view fields are bound before any spinner is built,
     * because the selection listener dereferences them. Each text view gets its value before its
     * TextWatcher is added, so filling the screen does not immediately write back into the
     * profile.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_environnement_profil2, container, false);

        Log.i(TAG, "onCreateView");

        ((TextView) view.findViewById(R.id.txtProfil2Titre)).setText(getResources().getString(R.string.environnement_du_profil)+" "+ MainActivity.profilCour.getNomProfil() + " (2)");

        // When a radio button is drawn with a horizontal scale below 1 and the app runs in French,
        // its label is cut to a short form so it fits. At full scale or in another language, the
        // text from the layout is kept. The same test is repeated for the polylithic button just
        // below.
        RadioButton rb = (RadioButton) view.findViewById(R.id.rdbProfil2MonoLithe);
        if (rb.getScaleX() < 1 && MainActivity.isFr()) rb.setText("Mono...");
        rb = (RadioButton) view.findViewById(R.id.rdbProfil2PolyLithe);
        if (rb.getScaleX() < 1 && MainActivity.isFr()) rb.setText("Poly...");

        // Organisation du profil (mono, bi ou polylithique)
        RadioGroup radioOrgProfil = (RadioGroup) view.findViewById(R.id.rdgrpProfil2typeLithe);
        // The listener is attached before the initial check() below, so restoring the stored
        // organisation runs this same code. It rewrites the organisation into the profile and
        // shows only the matching detail layout, keeping the screen and the profile consistent
        // from the first frame.
        radioOrgProfil.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Mono hides both detail layouts. Bi shows only the bilithic layout, which holds
                // the depth field and its description, and Poly shows only the polylithic one. An
                // id outside these three cases changes neither the profile nor the visibility.
                switch (checkedId) {
                    case R.id.rdbProfil2MonoLithe:
                        MainActivity.profilCour.setOrganisation(ProfilOrganisation.MONO);
                        view.findViewById(R.id.layoutProfil2Bilithique).setVisibility(View.GONE);
                        view.findViewById(R.id.layoutProfil2Polylithique).setVisibility(View.GONE);
                        break;
                    case R.id.rdbProfil2BiLithe:
                        MainActivity.profilCour.setOrganisation(ProfilOrganisation.BI);
                        view.findViewById(R.id.layoutProfil2Bilithique).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.layoutProfil2Polylithique).setVisibility(View.GONE);
                        break;
                    case R.id.rdbProfil2PolyLithe:
                        MainActivity.profilCour.setOrganisation(ProfilOrganisation.POLY);
                        view.findViewById(R.id.layoutProfil2Bilithique).setVisibility(View.GONE);
                        view.findViewById(R.id.layoutProfil2Polylithique).setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Any organisation other than MONO or BI, including null, falls through to the polylithic
        // button. Example: a profile stored as BI checks rdbProfil2BiLithe. The listener then
        // fires, the bilithic layout becomes visible and the polylithic one is hidden.
        if (MainActivity.profilCour.getOrganisation() == ProfilOrganisation.MONO) {
            radioOrgProfil.check(R.id.rdbProfil2MonoLithe);
        } else if (MainActivity.profilCour.getOrganisation() == ProfilOrganisation.BI) {
            radioOrgProfil.check(R.id.rdbProfil2BiLithe);
        } else {
            radioOrgProfil.check(R.id.rdbProfil2PolyLithe);
        }

        /** Association des Vues avec variable */
        layoutClasseMat09i = view.findViewById(R.id.layoutProfil2ClasseMat09i);
        // All class, Sl and rock layout fields are bound here, before the first addSpinnerProfil2
        // call. The selection listener hides and shows these fields directly, so a spinner created
        // before this point would act on unbound views.
        layoutClasseMatSl09i = view.findViewById(R.id.layoutProfil2ClasseMatSl09i);
        // Classe 09 igné
        layoutClasseMat09i01a = view.findViewById(R.id.layoutProfil2ClasseMat09i01a);
        layoutClasseMat09i09i = view.findViewById(R.id.layoutProfil2ClasseMat09i09i);
        layoutClasseMat09i02b = view.findViewById(R.id.layoutProfil2ClasseMat09i02b);
        layoutClasseMat09i21u = view.findViewById(R.id.layoutProfil2ClasseMat09i21u);
        layoutClasseMat09i16p = view.findViewById(R.id.layoutProfil2ClasseMat09i16p);

        layoutClasseMat13m = view.findViewById(R.id.layoutProfil2ClasseMat13m);
        layoutClasseMatSl13m = view.findViewById(R.id.layoutProfil2ClasseMatSl13m);
        // Classe 13 métamorphique
        layoutClasseMat13m01a = view.findViewById(R.id.layoutProfil2ClasseMat13m01a);
        layoutClasseMat13m02b = view.findViewById(R.id.layoutProfil2ClasseMat13m02b);
        layoutClasseMat13m03c = view.findViewById(R.id.layoutProfil2ClasseMat13m03c);
        layoutClasseMat13m21u = view.findViewById(R.id.layoutProfil2ClasseMat13m21u);

        layoutClasseMat19s = view.findViewById(R.id.layoutProfil2ClasseMat19s);
        layoutClasseMatSl19s = view.findViewById(R.id.layoutProfil2ClasseMatSl19s);
        // Classe 19 sédimentaire
        layoutClasseMat19s03c = view.findViewById(R.id.layoutProfil2ClasseMat19s03c);
        layoutClasseMat19s15o = view.findViewById(R.id.layoutProfil2ClasseMat19s15o);
        layoutClasseMat19s05e = view.findViewById(R.id.layoutProfil2ClasseMat19s05e);

        layoutClasseMat21u = view.findViewById(R.id.layoutProfil2ClasseMat21u);
        layoutClasseMatSl21u = view.findViewById(R.id.layoutProfil2ClasseMatSl21u);
        // Classe 21 régolithe
        layoutClasseMat21u06f = view.findViewById(R.id.layoutProfil2ClasseMat21u06f);
        layoutClasseMat21u12l = view.findViewById(R.id.layoutProfil2ClasseMat21u12l);
        layoutClasseMat21u13m = view.findViewById(R.id.layoutProfil2ClasseMat21u13m);
        layoutClasseMat21u03c = view.findViewById(R.id.layoutProfil2ClasseMat21u03c);
        layoutClasseMat21u05e = view.findViewById(R.id.layoutProfil2ClasseMat21u05e);
        layoutClasseMat21u07g = view.findViewById(R.id.layoutProfil2ClasseMat21u07g);
        layoutClasseMat21u11k = view.findViewById(R.id.layoutProfil2ClasseMat21u11k);

        layoutClasseMat26z = view.findViewById(R.id.layoutProfil2ClasseMat26z);

        /** Classes & Sous classes de matériaux du profil **/
        // Classe de matériaux
        String[] classeMat = new String[]{MainActivity.lProfil2MateriauxClasseMat.getClasseMatNom(0)};
        // An empty stored class keeps the first list name as the preselection target. A non-empty
        // one replaces it and is matched against the list case-insensitively below.
        if (!MainActivity.profilCour.getClasseMat().equalsIgnoreCase("")) {
            classeMat[0] = MainActivity.profilCour.getClasseMat();
        }
        // position is reused by every block below and reset to 0 before each search. A stored
        // value that is absent from a list therefore selects that list's first entry instead of
        // keeping the previous block's index.
        int position = 0;
        List<String> lClasseMat = new ArrayList<>();
        // The loop copies every name into the adapter list and keeps the last index whose name
        // matches, ignoring case. Example: names [A, B, C] with stored value b give position 1,
        // while stored value Z leaves it at 0. If two names matched, the later one would win.
        for (int i = 0; i < MainActivity.lProfil2MateriauxClasseMat.sizeClasseMat(); i++) {
            lClasseMat.add(MainActivity.lProfil2MateriauxClasseMat.getClasseMatNom(i));
            if (MainActivity.lProfil2MateriauxClasseMat.getClasseMatNom(i).equalsIgnoreCase(classeMat[0])) {
                position = i;
            }
        }
        // Builds the class spinner. Its callback later hides all class layouts and shows one, and
        // the sub-class and rock spinners created below test that visibility before they write
        // anything into the profile.
        addSpinnerProfil2(view, R.id.spinProfil2ClasseMat,classeMat,lClasseMat, position);

        // Classe de matériaux de la classe 09 igné
        String[] classeMat09i = new String[]{MainActivity.lProfil2MateriauxClasseMat09i.getClasseMat09iNom(0)};
        // The same stored sub-class string preselects all five sub-class spinners: 09i, 13m, 19s,
        // 21u and 26z. Only a list containing that name finds a match; the other four stay at
        // index 0 and show their first entry.
        if (!MainActivity.profilCour.getSousClasseMat().equalsIgnoreCase("")) {
            classeMat09i[0] = MainActivity.profilCour.getSousClasseMat();
        }
        position = 0;
        List<String> lClasseMat09i = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxClasseMat09i.sizeClasseMat09i(); i++) {
            lClasseMat09i.add(MainActivity.lProfil2MateriauxClasseMat09i.getClasseMat09iNom(i));
            if (MainActivity.lProfil2MateriauxClasseMat09i.getClasseMat09iNom(i).equalsIgnoreCase(classeMat09i[0])) {
                position = i;
            }
        }
        // Sub-class spinner for class 09. Its callback writes only while layoutClasseMat09i is
        // visible, so selecting an entry here while another class is chosen leaves the stored
        // sub-class untouched.
        addSpinnerProfil2(view, R.id.spinProfil2ClasseMat09i, classeMat09i, lClasseMat09i, position);
        // Roche dominante 09i01a
        String[] RocheDominante09i01a = new String[]{MainActivity.lProfil2MateriauxRocheDominante09i01a.getRocheDominante09i01aNom(0)};
        // Every rock spinner is preselected from the single stored dominant rock. The name
        // therefore matches only in lists that contain it, and each other rock spinner shows its
        // first entry.
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante09i01a[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante09i01a = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante09i01a.sizeRocheDominante09i01a(); i++) {
            lRocheDominante09i01a.add(MainActivity.lProfil2MateriauxRocheDominante09i01a.getRocheDominante09i01aNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante09i01a.getRocheDominante09i01aNom(i).equalsIgnoreCase(RocheDominante09i01a[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante09i01a, RocheDominante09i01a, lRocheDominante09i01a, position);
        // Roche dominante 09i09i
        String[] RocheDominante09i09i = new String[]{MainActivity.lProfil2MateriauxRocheDominante09i09i.getRocheDominante09i09iNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante09i09i[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante09i09i = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante09i09i.sizeRocheDominante09i09i(); i++) {
            lRocheDominante09i09i.add(MainActivity.lProfil2MateriauxRocheDominante09i09i.getRocheDominante09i09iNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante09i09i.getRocheDominante09i09iNom(i).equalsIgnoreCase(RocheDominante09i09i[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante09i09i, RocheDominante09i09i, lRocheDominante09i09i, position);
        // Roche dominante 09i02b
        String[] RocheDominante09i02b = new String[]{MainActivity.lProfil2MateriauxRocheDominante09i02b.getRocheDominante09i02bNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante09i02b[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante09i02b = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante09i02b.sizeRocheDominante09i02b(); i++) {
            lRocheDominante09i02b.add(MainActivity.lProfil2MateriauxRocheDominante09i02b.getRocheDominante09i02bNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante09i02b.getRocheDominante09i02bNom(i).equalsIgnoreCase(RocheDominante09i02b[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante09i02b, RocheDominante09i02b, lRocheDominante09i02b, position);
        // Roche dominante 09i21u
        String[] RocheDominante09i21u = new String[]{MainActivity.lProfil2MateriauxRocheDominante09i21u.getRocheDominante09i21uNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante09i21u[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante09i21u = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante09i21u.sizeRocheDominante09i21u(); i++) {
            lRocheDominante09i21u.add(MainActivity.lProfil2MateriauxRocheDominante09i21u.getRocheDominante09i21uNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante09i21u.getRocheDominante09i21uNom(i).equalsIgnoreCase(RocheDominante09i21u[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante09i21u, RocheDominante09i21u, lRocheDominante09i21u, position);
        // Roche dominante 09i16p
        String[] RocheDominante09i16p = new String[]{MainActivity.lProfil2MateriauxRocheDominante09i16p.getRocheDominante09i16pNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante09i16p[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante09i16p = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante09i16p.sizeRocheDominante09i16p(); i++) {
            lRocheDominante09i16p.add(MainActivity.lProfil2MateriauxRocheDominante09i16p.getRocheDominante09i16pNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante09i16p.getRocheDominante09i16pNom(i).equalsIgnoreCase(RocheDominante09i16p[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante09i16p, RocheDominante09i16p, lRocheDominante09i16p, position);
        // Classe 13 métamorphique
        String[] classeMat13m = new String[]{MainActivity.lProfil2MateriauxClasseMat13m.getClasseMat13mNom(0)};
        if (!MainActivity.profilCour.getSousClasseMat().equalsIgnoreCase("")) {
            classeMat13m[0] = MainActivity.profilCour.getSousClasseMat();
        }
        position = 0;
        List<String> lClasseMat13m = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxClasseMat13m.sizeClasseMat13m(); i++) {
            lClasseMat13m.add(MainActivity.lProfil2MateriauxClasseMat13m.getClasseMat13mNom(i));
            if (MainActivity.lProfil2MateriauxClasseMat13m.getClasseMat13mNom(i).equalsIgnoreCase(classeMat13m[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2ClasseMat13m, classeMat13m, lClasseMat13m, position);
        // Roche dominante 13m01a
        String[] RocheDominante13m01a = new String[]{MainActivity.lProfil2MateriauxRocheDominante13m01a.getRocheDominante13m01aNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante13m01a[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante13m01a = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante13m01a.sizeRocheDominante13m01a(); i++) {
            lRocheDominante13m01a.add(MainActivity.lProfil2MateriauxRocheDominante13m01a.getRocheDominante13m01aNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante13m01a.getRocheDominante13m01aNom(i).equalsIgnoreCase(RocheDominante13m01a[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante13m01a, RocheDominante13m01a, lRocheDominante13m01a, position);
        // Roche dominante 13m02b
        String[] RocheDominante13m02b = new String[]{MainActivity.lProfil2MateriauxRocheDominante13m02b.getRocheDominante13m02bNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante13m02b[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante13m02b = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante13m02b.sizeRocheDominante13m02b(); i++) {
            lRocheDominante13m02b.add(MainActivity.lProfil2MateriauxRocheDominante13m02b.getRocheDominante13m02bNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante13m02b.getRocheDominante13m02bNom(i).equalsIgnoreCase(RocheDominante13m02b[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante13m02b, RocheDominante13m02b, lRocheDominante13m02b, position);
        // Roche dominante 13m03c
        String[] RocheDominante13m03c = new String[]{MainActivity.lProfil2MateriauxRocheDominante13m03c.getRocheDominante13m03cNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante13m03c[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante13m03c = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante13m03c.sizeRocheDominante13m03c(); i++) {
            lRocheDominante13m03c.add(MainActivity.lProfil2MateriauxRocheDominante13m03c.getRocheDominante13m03cNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante13m03c.getRocheDominante13m03cNom(i).equalsIgnoreCase(RocheDominante13m03c[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante13m03c, RocheDominante13m03c, lRocheDominante13m03c, position);
        // Roche dominante 13m21u
        String[] RocheDominante13m21u = new String[]{MainActivity.lProfil2MateriauxRocheDominante13m21u.getRocheDominante13m21uNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante13m21u[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante13m21u = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante13m21u.sizeRocheDominante13m21u(); i++) {
            lRocheDominante13m21u.add(MainActivity.lProfil2MateriauxRocheDominante13m21u.getRocheDominante13m21uNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante13m21u.getRocheDominante13m21uNom(i).equalsIgnoreCase(RocheDominante13m21u[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante13m21u, RocheDominante13m21u, lRocheDominante13m21u, position);
        // Classe 19 sédimentaire
        String[] classeMat19s = new String[]{MainActivity.lProfil2MateriauxClasseMat19s.getClasseMat19sNom(0)};
        if (!MainActivity.profilCour.getSousClasseMat().equalsIgnoreCase("")) {
            classeMat19s[0] = MainActivity.profilCour.getSousClasseMat();
        }
        position = 0;
        List<String> lClasseMat19s = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxClasseMat19s.sizeClasseMat19s(); i++) {
            lClasseMat19s.add(MainActivity.lProfil2MateriauxClasseMat19s.getClasseMat19sNom(i));
            if (MainActivity.lProfil2MateriauxClasseMat19s.getClasseMat19sNom(i).equalsIgnoreCase(classeMat19s[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2ClasseMat19s, classeMat19s, lClasseMat19s, position);
        // Roche dominante 19s03c
        String[] RocheDominante19s03c = new String[]{MainActivity.lProfil2MateriauxRocheDominante19s03c.getRocheDominante19s03cNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante19s03c[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante19s03c = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante19s03c.sizeRocheDominante19s03c(); i++) {
            lRocheDominante19s03c.add(MainActivity.lProfil2MateriauxRocheDominante19s03c.getRocheDominante19s03cNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante19s03c.getRocheDominante19s03cNom(i).equalsIgnoreCase(RocheDominante19s03c[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante19s03c, RocheDominante19s03c, lRocheDominante19s03c, position);
        // Roche dominante 19s15o
        String[] RocheDominante19s15o = new String[]{MainActivity.lProfil2MateriauxRocheDominante19s15o.getRocheDominante19s15oNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante19s15o[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante19s15o = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante19s15o.sizeRocheDominante19s15o(); i++) {
            lRocheDominante19s15o.add(MainActivity.lProfil2MateriauxRocheDominante19s15o.getRocheDominante19s15oNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante19s15o.getRocheDominante19s15oNom(i).equalsIgnoreCase(RocheDominante19s15o[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante19s15o, RocheDominante19s15o, lRocheDominante19s15o, position);
        // Roche dominante 19s05e
        String[] RocheDominante19s05e = new String[]{MainActivity.lProfil2MateriauxRocheDominante19s05e.getRocheDominante19s05eNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante19s05e[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante19s05e = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante19s05e.sizeRocheDominante19s05e(); i++) {
            lRocheDominante19s05e.add(MainActivity.lProfil2MateriauxRocheDominante19s05e.getRocheDominante19s05eNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante19s05e.getRocheDominante19s05eNom(i).equalsIgnoreCase(RocheDominante19s05e[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante19s05e, RocheDominante19s05e, lRocheDominante19s05e, position);
        // Classe 21 régolithe
        String[] classeMat21u = new String[]{MainActivity.lProfil2MateriauxClasseMat21u.getClasseMat21uNom(0)};
        if (!MainActivity.profilCour.getSousClasseMat().equalsIgnoreCase("")) {
            classeMat21u[0] = MainActivity.profilCour.getSousClasseMat();
        }
        position = 0;
        List<String> lClasseMat21u = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxClasseMat21u.sizeClasseMat21u(); i++) {
            lClasseMat21u.add(MainActivity.lProfil2MateriauxClasseMat21u.getClasseMat21uNom(i));
            if (MainActivity.lProfil2MateriauxClasseMat21u.getClasseMat21uNom(i).equalsIgnoreCase(classeMat21u[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2ClasseMat21u, classeMat21u, lClasseMat21u, position);
        // Roche dominante 21u06f
        String[] RocheDominante21u06f = new String[]{MainActivity.lProfil2MateriauxRocheDominante21u06f.getRocheDominante21u06fNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante21u06f[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante21u06f = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante21u06f.sizeRocheDominante21u06f(); i++) {
            lRocheDominante21u06f.add(MainActivity.lProfil2MateriauxRocheDominante21u06f.getRocheDominante21u06fNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante21u06f.getRocheDominante21u06fNom(i).equalsIgnoreCase(RocheDominante21u06f[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante21u06f, RocheDominante21u06f, lRocheDominante21u06f, position);
        // Roche dominante 21u12l
        String[] RocheDominante21u12l = new String[]{MainActivity.lProfil2MateriauxRocheDominante21u12l.getRocheDominante21u12lNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante21u12l[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante21u12l = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante21u12l.sizeRocheDominante21u12l(); i++) {
            lRocheDominante21u12l.add(MainActivity.lProfil2MateriauxRocheDominante21u12l.getRocheDominante21u12lNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante21u12l.getRocheDominante21u12lNom(i).equalsIgnoreCase(RocheDominante21u12l[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante21u12l, RocheDominante21u12l, lRocheDominante21u12l, position);
        // Roche dominante 21u13m
        String[] RocheDominante21u13m = new String[]{MainActivity.lProfil2MateriauxRocheDominante21u13m.getRocheDominante21u13mNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante21u13m[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante21u13m = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante21u13m.sizeRocheDominante21u13m(); i++) {
            lRocheDominante21u13m.add(MainActivity.lProfil2MateriauxRocheDominante21u13m.getRocheDominante21u13mNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante21u13m.getRocheDominante21u13mNom(i).equalsIgnoreCase(RocheDominante21u13m[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante21u13m, RocheDominante21u13m, lRocheDominante21u13m, position);
        // Roche dominante 21u03c
        String[] RocheDominante21u03c = new String[]{MainActivity.lProfil2MateriauxRocheDominante21u03c.getRocheDominante21u03cNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante21u03c[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante21u03c = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante21u03c.sizeRocheDominante21u03c(); i++) {
            lRocheDominante21u03c.add(MainActivity.lProfil2MateriauxRocheDominante21u03c.getRocheDominante21u03cNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante21u03c.getRocheDominante21u03cNom(i).equalsIgnoreCase(RocheDominante21u03c[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante21u03c, RocheDominante21u03c, lRocheDominante21u03c, position);
        // Roche dominante 21u05e
        String[] RocheDominante21u05e = new String[]{MainActivity.lProfil2MateriauxRocheDominante21u05e.getRocheDominante21u05eNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante21u05e[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante21u05e = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante21u05e.sizeRocheDominante21u05e(); i++) {
            lRocheDominante21u05e.add(MainActivity.lProfil2MateriauxRocheDominante21u05e.getRocheDominante21u05eNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante21u05e.getRocheDominante21u05eNom(i).equalsIgnoreCase(RocheDominante21u05e[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante21u05e, RocheDominante21u05e, lRocheDominante21u05e, position);
        // Roche dominante 21u07g
        String[] RocheDominante21u07g = new String[]{MainActivity.lProfil2MateriauxRocheDominante21u07g.getRocheDominante21u07gNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante21u07g[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante21u07g = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante21u07g.sizeRocheDominante21u07g(); i++) {
            lRocheDominante21u07g.add(MainActivity.lProfil2MateriauxRocheDominante21u07g.getRocheDominante21u07gNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante21u07g.getRocheDominante21u07gNom(i).equalsIgnoreCase(RocheDominante21u07g[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante21u07g, RocheDominante21u07g, lRocheDominante21u07g, position);
        // Roche dominante 21u11k
        String[] RocheDominante21u11k = new String[]{MainActivity.lProfil2MateriauxRocheDominante21u11k.getRocheDominante21u11kNom(0)};
        if (!MainActivity.profilCour.getRocheDominante().equalsIgnoreCase("")) {
            RocheDominante21u11k[0] = MainActivity.profilCour.getRocheDominante();
        }
        position = 0;
        List<String> lRocheDominante21u11k = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxRocheDominante21u11k.sizeRocheDominante21u11k(); i++) {
            lRocheDominante21u11k.add(MainActivity.lProfil2MateriauxRocheDominante21u11k.getRocheDominante21u11kNom(i));
            if (MainActivity.lProfil2MateriauxRocheDominante21u11k.getRocheDominante21u11kNom(i).equalsIgnoreCase(RocheDominante21u11k[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2RocheDominante21u11k, RocheDominante21u11k, lRocheDominante21u11k, position);
        // Classe 26 organique
        String[] classeMat26z = new String[]{MainActivity.lProfil2MateriauxClasseMat26z.getClasseMat26zNom(0)};
        if (!MainActivity.profilCour.getSousClasseMat().equalsIgnoreCase("")) {
            classeMat26z[0] = MainActivity.profilCour.getSousClasseMat();
        }
        position = 0;
        List<String> lClasseMat26z = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxClasseMat26z.sizeClasseMat26z(); i++) {
            lClasseMat26z.add(MainActivity.lProfil2MateriauxClasseMat26z.getClasseMat26zNom(i));
            if (MainActivity.lProfil2MateriauxClasseMat26z.getClasseMat26zNom(i).equalsIgnoreCase(classeMat26z[0])) {
                position = i;
            }
        }
        // Class 26 gets a sub-class spinner but, unlike the other four classes, no rock spinners
        // follow it.
        addSpinnerProfil2(view, R.id.spinProfil2ClasseMat26z, classeMat26z, lClasseMat26z, position);




        // Layer nature uses the instance field natureCouche as its holder, so the listener's write
        // to sRes[0] updates the field itself rather than a local that disappears when this method
        // returns.
        if (!MainActivity.profilCour.getNatCouche().equalsIgnoreCase("")) {
            natureCouche[0] = MainActivity.profilCour.getNatCouche();
        }
        position = 0;
        List<String> lNatCouche = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxNatCouche.sizeNatCouche(); i++) {
            lNatCouche.add(MainActivity.lProfil2MateriauxNatCouche.getNatCoucheNom(i));
            if (MainActivity.lProfil2MateriauxNatCouche.getNatCoucheNom(i).equalsIgnoreCase(natureCouche[0])) {
                position = i;
            }
        }
        // Layer nature and soil age are not gated by any layout in the listener. Their restored
        // selections are translated and written back as soon as the initial selection is reported.
        addSpinnerProfil2(view, R.id.spinProfil2NatCouche, natureCouche, lNatCouche, position);

        // Soil age follows the same pattern with ageSol. An empty stored age leaves the first list
        // name as the target, which then matches at index 0.
        if (!MainActivity.profilCour.getAgeSol().equalsIgnoreCase("")) {
            ageSol[0] = MainActivity.profilCour.getAgeSol();
        }
        position = 0;
        List<String> lAgeSol = new ArrayList<>();
        for (int i = 0; i < MainActivity.lProfil2MateriauxAgeSol.sizeAgeSol(); i++) {
            lAgeSol.add(MainActivity.lProfil2MateriauxAgeSol.getAgeSolNom(i));
            if (MainActivity.lProfil2MateriauxAgeSol.getAgeSolNom(i).equalsIgnoreCase(ageSol[0])) {
                position = i;
            }
        }
        addSpinnerProfil2(view, R.id.spinProfil2AgeSol, ageSol, lAgeSol, position);

        EditText edt = (EditText) view.findViewById(R.id.edtProfil2BiProf2);
        // A depth of zero or less leaves the field empty rather than showing 0. The #.## pattern
        // keeps at most two decimals and drops trailing zeros, so 1.256 shows as 1.26 and 2.0 as
        // 2. The decimal separator follows the default locale.
        if (MainActivity.profilCour.getProfBilitique() > 0) {
            edt.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getProfBilitique()));
        }
        // Added after the initial setText, so restoring the stored depth does not run the parser
        // or rewrite the profile.
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                float val = 0;
                try {
                    // A comma becomes a dot so French-style input parses: 1,5 becomes 1.5.
                    // Math.abs stores -3 as 3. Text that does not parse leaves the stored depth
                    // unchanged and shows a short toast. This includes an empty field after the
                    // user clears it, and input such as 1,5,2.
                    val = Float.parseFloat(s.toString().replace(",", "."));
                    MainActivity.profilCour.setProfBilitique(Math.abs(val));
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "Profondeur 2ème matériau : saisie incorrecte", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Bilithic material description: the view shows the stored text, a click opens the editor
        // dialog, and a watcher copies every text change back into the profile's bilithic
        // description object.
        final TextView txtvBi = (TextView) view.findViewById(R.id.txtProfil2BilitDescMat);
        // The text is set before the watcher below is added, so filling the view does not write
        // the same value back into the description.
        txtvBi.setText(MainActivity.profilCour.getDescBilithique().getDesc());

        txtvBi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor receives the current stored text, the id of this view and of the
                // audio-path view, and a name built from the profile name plus a fixed suffix. The
                // dialog and the tag EditeurText are handed to the host activity, which relies on
                // mListener being set.
                android.support.v4.app.DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescBilithique().getDesc(), R.id.txtProfil2BilitDescMat, MainActivity.profilCour.getNomProfil()+"-bilithique-materiaux",R.id.txtProfil2BilitDescMatAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil2(newFragment, "EditeurText");
            }
        });

        // Any change to the view's text, whatever its source, is trimmed and stored as the
        // description. Leading and trailing spaces therefore never reach the profile, even though
        // the view itself may still show them.
        txtvBi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescBilithique().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The audio-path view receives no initial text here. Its watcher stores the trimmed path
        // into the same bilithic description object that holds the text above, so text and path
        // stay paired.
        TextView txtvBiPath = (TextView) view.findViewById(R.id.txtProfil2BilitDescMatAudioPath);
        txtvBiPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescBilithique().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Polylithic description works like the bilithic one, but it reads and writes
        // getDescPolylithique and uses the -polylithique-materiaux name suffix for its editor.
        final TextView txtvPoly = (TextView) view.findViewById(R.id.txtProfil2PolyDescMat);
        txtvPoly.setText(MainActivity.profilCour.getDescPolylithique().getDesc());

        txtvPoly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.support.v4.app.DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescPolylithique().getDesc(), R.id.txtProfil2PolyDescMat, MainActivity.profilCour.getNomProfil()+"-polylithique-materiaux",R.id.txtProfil2PolyDescMatAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil2(newFragment, "EditeurText");
            }
        });

        txtvPoly.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescPolylithique().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TextView txtvPolyPath = (TextView) view.findViewById(R.id.txtProfil2PolyDescMatAudioPath);
        txtvPolyPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescPolylithique().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Additional comment on parent materials, handled like the two descriptions above with its
        // own pair of text and audio-path views, both writing into getDescCommSuppPm.
        final TextView txtvPedo = (TextView) view.findViewById(R.id.txtProfil2CommMPfinal);
        txtvPedo.setText(MainActivity.profilCour.getDescCommSuppPm().getDesc());

        txtvPedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The -comm-supp-materiaux-parents suffix keeps this editor's name distinct from
                // the bilithic and polylithic names built from the same profile name.
                android.support.v4.app.DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescCommSuppPm().getDesc(), R.id.txtProfil2CommMPfinal, MainActivity.profilCour.getNomProfil()+"-comm-supp-materiaux-parents",R.id.txtProfil2CommMPfinalAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil2(newFragment, "EditeurText");
            }
        });

        txtvPedo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCommSuppPm().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        TextView txtvPedoPath = (TextView) view.findViewById(R.id.txtProfil2CommMPfinalAudioPath);
        txtvPedoPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCommSuppPm().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // The returned view is captured by the radio listener, which looks up the two detail
        // layouts on it each time the organisation changes.
        return view;
    }

    /**
     * Binds one spinner to the given names, installs the shared selection listener and selects the
     * starting index. spinId chooses the branch taken in the listener, and sRes receives the
     * latest chosen label. lchoix supplies the entries, and position is the preselected index
     * computed by the caller.
     */
    private void addSpinnerProfil2(View view, final int spinId, final String[] sRes, List<String> lchoix, int position) {


        // spinId must name a Spinner in the inflated layout, because the cast is unchecked.
        Spinner spinner = (Spinner) view.findViewById(spinId);

        // widget_spinner_bg1 styles the closed spinner, while the platform's simple dropdown item
        // layout styles the open list. The adapter wraps lchoix, so parent.getItemAtPosition in
        // the listener returns names from that list.
        ArrayAdapter spinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.widget_spinner_bg1, lchoix);


        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        // One listener class serves all twenty-seven spinners. It dispatches on the spinId
        // captured at creation, not on the parent view, so a new spinner needs both a new case and
        // a call to this method.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                switch(spinId) {
                    case R.id.spinProfil2ClasseMat:
                        // The class label is passed with the class description list to
                        // MainActivity.getTabValFrEn, and the result is stored as the class. The
                        // raw label is also given to setClasseMatId, whose integer, read back
                        // below, chooses the layout.
                        MainActivity.profilCour.setClasseMat(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxClasseMat.getDescListClasseMat(),parent.getItemAtPosition(pos).toString().trim()));
                        MainActivity.profilCour.setClasseMatId(parent.getItemAtPosition(pos).toString().trim());
                        // All class layouts and their Sl containers are hidden first. Switching
                        // class therefore never leaves the previous class's sub-class or rock
                        // views on screen.
                        layoutClasseMat09i.setVisibility(View.GONE);
                        layoutClasseMatSl09i.setVisibility(View.GONE);
                        layoutClasseMat13m.setVisibility(View.GONE);
                        layoutClasseMatSl13m.setVisibility(View.GONE);
                        layoutClasseMat19s.setVisibility(View.GONE);
                        layoutClasseMatSl19s.setVisibility(View.GONE);
                        layoutClasseMat21u.setVisibility(View.GONE);
                        layoutClasseMatSl21u.setVisibility(View.GONE);
                        layoutClasseMat26z.setVisibility(View.GONE);

                        // Ids 9, 13, 19, 21 and 26 each reveal one class layout; any other id
                        // leaves all of them hidden. The revealed class's Sl container stays
                        // hidden until its own sub-class spinner reports a selection.
                        switch(MainActivity.profilCour.getClasseMatId()){
                            case 9:
                                layoutClasseMat09i.setVisibility(View.VISIBLE);
                                break;
                            case 13:
                                layoutClasseMat13m.setVisibility(View.VISIBLE);
                                break;
                            case 19:
                                layoutClasseMat19s.setVisibility(View.VISIBLE);
                                break;
                            case 21:
                                layoutClasseMat21u.setVisibility(View.VISIBLE);
                                break;
                            case 26:
                                layoutClasseMat26z.setVisibility(View.VISIBLE);
                                break;
                        }

                        break;
                    case R.id.spinProfil2ClasseMat09i:
                        // The visibility gate makes this sub-class spinner act only while class 09
                        // is the class shown. Otherwise the stored sub-class is left as it is, and
                        // a hidden spinner does not overwrite the value chosen for the visible
                        // class.
                        if (layoutClasseMat09i.getVisibility()==View.VISIBLE) {
                            // The translated value is stored as the sub-class. The raw label and
                            // the same description list go to setSousClasseMatId, whose integer
                            // drives the rock switch just below, so the id must be set before that
                            // switch reads it.
                            MainActivity.profilCour.setSousClasseMat(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxClasseMat09i.getDescListClasseMat09i(),parent.getItemAtPosition(pos).toString().trim()));
                            MainActivity.profilCour.setSousClasseMatId(parent.getItemAtPosition(pos).toString().trim(),MainActivity.lProfil2MateriauxClasseMat09i.getDescListClasseMat09i());
                            Log.i(TAG, "case R.id.spinProfil2ClasseMat09i: : Sous Classe Mat = " + parent.getItemAtPosition(pos).toString().trim()+", id = "+ MainActivity.profilCour.getSousClasseMatId());

                            // The sub-class view is shown, and all rock layouts are hidden before
                            // exactly one is reshown. This is what keeps the rock cases writing a
                            // single value.
                            layoutClasseMatSl09i.setVisibility(View.VISIBLE);
                            layoutClasseMat09i01a.setVisibility(View.GONE);
                            layoutClasseMat09i09i.setVisibility(View.GONE);
                            layoutClasseMat09i02b.setVisibility(View.GONE);
                            layoutClasseMat09i21u.setVisibility(View.GONE);
                            layoutClasseMat09i16p.setVisibility(View.GONE);
                            // Sub-class ids 1, 2, 9, 16 and 21 map to rock layouts 01a, 02b, 09i,
                            // 16p and 21u. Example: id 16 shows only layoutClasseMat09i16p, so
                            // only spinProfil2RocheDominante09i16p passes its gate and writes the
                            // dominant rock.
                            switch (MainActivity.profilCour.getSousClasseMatId()){
                                case 1:
                                    layoutClasseMat09i01a.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    layoutClasseMat09i02b.setVisibility(View.VISIBLE);
                                    break;
                                case 9:
                                    layoutClasseMat09i09i.setVisibility(View.VISIBLE);
                                    break;
                                case 16:
                                    layoutClasseMat09i16p.setVisibility(View.VISIBLE);
                                    break;
                                case 21:
                                    layoutClasseMat09i21u.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        break;
                    // Roches dominantes : seule la vue visible est prise en compte
                    case R.id.spinProfil2RocheDominante09i01a:
                        // All nineteen rock cases share one stored dominant rock, each translated
                        // with its own description list. The gate stops hidden rock spinners from
                        // replacing the value chosen in the visible one.
                        if (layoutClasseMat09i01a.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 09ixx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            // getTabValFrEn receives this rock list's descriptions together with
                            // the trimmed label. Its result, not the label itself, is what
                            // setRocheDominante stores.
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante09i01a.getDescListRocheDominante09i01a(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante09i02b:
                        if (layoutClasseMat09i02b.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 09ixx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante09i02b.getDescListRocheDominante09i02b(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante09i09i:
                        if (layoutClasseMat09i09i.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 09ixx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante09i09i.getDescListRocheDominante09i09i(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante09i16p:
                        if (layoutClasseMat09i16p.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 09ixx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante09i16p.getDescListRocheDominante09i16p(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante09i21u:
                        if (layoutClasseMat09i21u.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 09ixx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante09i21u.getDescListRocheDominante09i21u(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;

                    case R.id.spinProfil2ClasseMat13m:
                        // Same gate for class 13: sub-class writes and the reveal of
                        // layoutClasseMatSl13m happen only while layoutClasseMat13m is showing.
                        if (layoutClasseMat13m.getVisibility()==View.VISIBLE) {
                            MainActivity.profilCour.setSousClasseMat(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxClasseMat13m.getDescListClasseMat13m(),parent.getItemAtPosition(pos).toString().trim()));
                            MainActivity.profilCour.setSousClasseMatId(parent.getItemAtPosition(pos).toString().trim(),MainActivity.lProfil2MateriauxClasseMat13m.getDescListClasseMat13m());
                            Log.i(TAG, "case R.id.spinProfil2ClasseMat13m: : Sous Classe Mat = " + parent.getItemAtPosition(pos).toString().trim()+", id = "+ MainActivity.profilCour.getSousClasseMatId());

                            layoutClasseMatSl13m.setVisibility(View.VISIBLE);
                            layoutClasseMat13m01a.setVisibility(View.GONE);
                            layoutClasseMat13m02b.setVisibility(View.GONE);
                            layoutClasseMat13m03c.setVisibility(View.GONE);
                            layoutClasseMat13m21u.setVisibility(View.GONE);
                            // Sub-class ids 1, 2, 3 and 21 map to rock layouts 01a, 02b, 03c and
                            // 21u; any other id leaves all four hidden.
                            switch (MainActivity.profilCour.getSousClasseMatId()){
                                case 1:
                                    layoutClasseMat13m01a.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    layoutClasseMat13m02b.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    layoutClasseMat13m03c.setVisibility(View.VISIBLE);
                                    break;
                                case 21:
                                    layoutClasseMat13m21u.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        break;
                    case R.id.spinProfil2RocheDominante13m01a:
                        if (layoutClasseMat13m01a.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 13mxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante13m01a.getDescListRocheDominante13m01a(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante13m02b:
                        if (layoutClasseMat13m02b.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 13mxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante13m02b.getDescListRocheDominante13m02b(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante13m03c:
                        if (layoutClasseMat13m03c.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 13mxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante13m03c.getDescListRocheDominante13m03c(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante13m21u:
                        if (layoutClasseMat13m21u.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 13mxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante13m21u.getDescListRocheDominante13m21u(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2ClasseMat19s:
                        if (layoutClasseMat19s.getVisibility()==View.VISIBLE) {
                            MainActivity.profilCour.setSousClasseMat(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxClasseMat19s.getDescListClasseMat19s(),parent.getItemAtPosition(pos).toString().trim()));
                            MainActivity.profilCour.setSousClasseMatId(parent.getItemAtPosition(pos).toString().trim(),MainActivity.lProfil2MateriauxClasseMat19s.getDescListClasseMat19s());
                            Log.i(TAG, "case R.id.spinProfil2ClasseMat19s: : Sous Classe Mat = " + parent.getItemAtPosition(pos).toString().trim()+", id = "+ MainActivity.profilCour.getSousClasseMatId());

                            layoutClasseMatSl19s.setVisibility(View.VISIBLE);
                            layoutClasseMat19s03c.setVisibility(View.GONE);
                            layoutClasseMat19s05e.setVisibility(View.GONE);
                            layoutClasseMat19s15o.setVisibility(View.GONE);
                            // Class 19 ids 3, 5 and 15 reveal rock layouts 03c, 05e and 15o; any
                            // other id leaves all three hidden.
                            switch (MainActivity.profilCour.getSousClasseMatId()){
                                case 3:
                                    layoutClasseMat19s03c.setVisibility(View.VISIBLE);
                                    break;
                                case 5:
                                    layoutClasseMat19s05e.setVisibility(View.VISIBLE);
                                    break;
                                case 15:
                                    layoutClasseMat19s15o.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        break;
                    case R.id.spinProfil2RocheDominante19s03c:
                        if (layoutClasseMat19s03c.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 19sxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante19s03c.getDescListRocheDominante19s03c(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante19s05e:
                        if (layoutClasseMat19s05e.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 19sxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante19s05e.getDescListRocheDominante19s05e(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante19s15o:
                        if (layoutClasseMat19s15o.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 19sxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante19s15o.getDescListRocheDominante19s15o(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2ClasseMat21u:
                        if (layoutClasseMat21u.getVisibility()==View.VISIBLE) {
                            MainActivity.profilCour.setSousClasseMat(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxClasseMat21u.getDescListClasseMat21u(),parent.getItemAtPosition(pos).toString().trim()));
                            MainActivity.profilCour.setSousClasseMatId(parent.getItemAtPosition(pos).toString().trim(),MainActivity.lProfil2MateriauxClasseMat21u.getDescListClasseMat21u());
                            Log.i(TAG, "case R.id.spinProfil2ClasseMat21u: : Sous Classe Mat = " + parent.getItemAtPosition(pos).toString().trim()+", id = "+ MainActivity.profilCour.getSousClasseMatId());

                            layoutClasseMatSl21u.setVisibility(View.VISIBLE);
                            layoutClasseMat21u03c.setVisibility(View.GONE);
                            layoutClasseMat21u05e.setVisibility(View.GONE);
                            layoutClasseMat21u06f.setVisibility(View.GONE);
                            layoutClasseMat21u07g.setVisibility(View.GONE);
                            layoutClasseMat21u11k.setVisibility(View.GONE);
                            layoutClasseMat21u12l.setVisibility(View.GONE);
                            layoutClasseMat21u13m.setVisibility(View.GONE);
                            // Class 21 has seven rock layouts, and ids 3, 5, 6, 7, 11, 12 and 13
                            // each reveal one. Example: id 11 shows only layoutClasseMat21u11k, so
                            // only the 21u11k rock spinner can then write.
                            switch (MainActivity.profilCour.getSousClasseMatId()){
                                case 3:
                                    layoutClasseMat21u03c.setVisibility(View.VISIBLE);
                                    break;
                                case 5:
                                    layoutClasseMat21u05e.setVisibility(View.VISIBLE);
                                    break;
                                case 6:
                                    layoutClasseMat21u06f.setVisibility(View.VISIBLE);
                                    break;
                                case 7:
                                    layoutClasseMat21u07g.setVisibility(View.VISIBLE);
                                    break;
                                case 11:
                                    layoutClasseMat21u11k.setVisibility(View.VISIBLE);
                                    break;
                                case 12:
                                    layoutClasseMat21u12l.setVisibility(View.VISIBLE);
                                    break;
                                case 13:
                                    layoutClasseMat21u13m.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                        break;
                    case R.id.spinProfil2RocheDominante21u03c:
                        if (layoutClasseMat21u03c.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 21uxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante21u03c.getDescListRocheDominante21u03c(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante21u05e:
                        if (layoutClasseMat21u05e.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 21uxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante21u05e.getDescListRocheDominante21u05e(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante21u06f:
                        if (layoutClasseMat21u06f.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 21uxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante21u06f.getDescListRocheDominante21u06f(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante21u07g:
                        if (layoutClasseMat21u07g.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 21uxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante21u07g.getDescListRocheDominante21u07g(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante21u11k:
                        if (layoutClasseMat21u11k.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 21uxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante21u11k.getDescListRocheDominante21u11k(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante21u12l:
                        if (layoutClasseMat21u12l.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 21uxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante21u12l.getDescListRocheDominante21u12l(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2RocheDominante21u13m:
                        if (layoutClasseMat21u13m.getVisibility()==View.VISIBLE) {
                            Log.i(TAG, "case R.id.spinProfil2RocheDominante 21uxx : roche = " + parent.getItemAtPosition(pos).toString().trim());
                            MainActivity.profilCour.setRocheDominante(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxRocheDominante21u13m.getDescListRocheDominante21u13m(),parent.getItemAtPosition(pos).toString().trim()));
                        }
                        break;
                    case R.id.spinProfil2ClasseMat26z:
                        // Class 26 records the sub-class and its id but, having no rock layouts,
                        // changes no visibility.
                        if (layoutClasseMat26z.getVisibility()==View.VISIBLE) {
                            MainActivity.profilCour.setSousClasseMat(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxClasseMat26z.getDescListClasseMat26z(),parent.getItemAtPosition(pos).toString().trim()));
                            MainActivity.profilCour.setSousClasseMatId(parent.getItemAtPosition(pos).toString().trim(),MainActivity.lProfil2MateriauxClasseMat26z.getDescListClasseMat26z());
                            Log.i(TAG, "case R.id.spinProfil2ClasseMat26z: : Sous Classe Mat = " + parent.getItemAtPosition(pos).toString().trim()+", id = "+ MainActivity.profilCour.getSousClasseMatId());
                        }
                        break;
                    // Layer nature and soil age have no gate. Every selection, including the
                    // initial one, is translated and stored.
                    case R.id.spinProfil2NatCouche:
                        MainActivity.profilCour.setNatCouche(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxNatCouche.getDescListNatCouche(),parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinProfil2AgeSol:
                        MainActivity.profilCour.setAgeSol(MainActivity.getTabValFrEn(MainActivity.lProfil2MateriauxAgeSol.getDescListAgeSol(),parent.getItemAtPosition(pos).toString().trim()));
                        break;
                }
                // Runs after every branch, gated or not. The holder therefore always tracks the
                // untrimmed label on screen, even when the gate kept the profile from being
                // updated.
                sRes[0] = parent.getItemAtPosition(pos).toString();
            }

            // Nothing is cleared when the selection disappears; the profile keeps its last stored
            // value.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // setSelection comes after the listener is attached. Android reports the initial selection
        // to onItemSelected once the spinner is laid out, and this runs the class, sub-class and
        // rock branches for the restored values.
        spinner.setSelection(position);


    }

    /**
     * Notifies the host with a null dialog and an empty tag. Unlike the click handlers, it checks
     * mListener first, so it does nothing while the fragment is detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionEnvironnementProfil2(null,"");

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a RuntimeException
        // naming the context, rather than later on the first description click.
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
        // The listener is cleared before saving. The save is started from the current shared
        // profile before super.onDetach, so it is given every change the listeners wrote while
        // this screen was shown.
        mListener = null;
        Log.i(TAG,"onDetach");

        SauveData sd = new SauveData(MainActivity.profilCour);
        sd.start();
        super.onDetach();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Receives the editor DialogFragment with the tag EditeurText from the description clicks,
         * or null and an empty string from onButtonPressed. The implementing activity decides what
         * to do with it.
         */
        void onFragmentInteractionEnvironnementProfil2(android.support.v4.app.DialogFragment DialogBoxFragm, String tagBF);


    }
}
