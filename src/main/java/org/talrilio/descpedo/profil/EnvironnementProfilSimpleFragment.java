/*
 * Shows and edits the environment part of the profile held in MainActivity.profilCour: a title
 * with the profile name, four free-text descriptions with their audio paths, and a yes/no choice
 * on human impact. Each description view is filled from the profile. Tapping it builds an
 * EditeurTextFragment, which the host activity is asked to display. Every change writes the
 * trimmed text back to the profile, and each audio-path view does the same for the path. The host
 * must implement OnFragmentInteractionListener, which onAttach enforces, and the profile is handed
 * to SauveData when the fragment detaches.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.SauveData;
import org.talrilio.descpedo.utils.EditeurTextFragment;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link EnvironnementProfilSimpleFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link EnvironnementProfilSimpleFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 * @see EnvironnementProfilSimpleFragment.OnFragmentInteractionListener
 */
public class EnvironnementProfilSimpleFragment extends Fragment {
    /**
     * Log tag shared by onCreateView, onAttach and onDetach.
     */
    private static final String TAG = "EnvProfilSimpleFragment";

    /**
     * Host activity, set in onAttach and cleared in onDetach; the click handlers call it without a
     * null check, so they rely on the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;
    private LinearLayout layoutExisteForet;
    private LinearLayout layoutExistePature;
    private LinearLayout layoutExisteCulture;
    /**
     * Use this factory method to create a new instance of
     * this fragment. The parameters are not used.
     *
     * @return A new instance of fragment EnvironnementProfilSimple.
     */
    public static EnvironnementProfilSimpleFragment newInstance(String param1, String param2) {
        // No arguments Bundle is set, so the fragment carries no state of its own and reads
        // everything from MainActivity.profilCour when its view is built.
        EnvironnementProfilSimpleFragment fragment = new EnvironnementProfilSimpleFragment();
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so data must not
     * arrive through constructor parameters.
     */
    public EnvironnementProfilSimpleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_environnement_profil_simple, container, false);
        Log.i(TAG, "onCreateView");
        // The title is the localized string, one space, then the profile name; a profile named
        // "P1" gives "<string> P1". profilCour must be non-null here and in every handler below.
        final TextView txtvProfilSimpleTitre =(TextView)view.findViewById(R.id.txtProfilSimpleTitre);
        txtvProfilSimpleTitre.setText(getResources().getString(R.string.environnement_du_profil) +" "+MainActivity .profilCour.getNomProfil());



        final TextView txtvVegetationSols = (TextView)view.findViewById(R.id.txtProfilSimpleVegetationSols);
        // The text is set before the watcher is added, so this initial fill does not fire
        // onTextChanged and does not rewrite the stored description.
        txtvVegetationSols.setText(MainActivity.profilCour.getDescCommVegetation().getDesc());
        txtvVegetationSols.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The editor receives the current description, the id of the view it edits, a name
                // made of the profile name plus a fixed suffix (profile "P1" gives
                // "P1-comm-supp-vegetation-sols"), and the id of the matching audio-path view.
                DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescCommVegetation().getDesc(),
                        R.id.txtProfilSimpleVegetationSols,
                        MainActivity.profilCour.getNomProfil()+"-comm-supp-vegetation-sols",
                        R.id.txtProfilSimpleVegetationSolsAudioPath );
                // The fragment does not show the dialog itself; the host displays it under the
                // given tag.
                mListener.onFragmentInteractionEnvironnementProfilSimple(newFragment, "EditeurText" );
            }
        });
        txtvVegetationSols.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every keystroke or replacement, so the profile always holds the current
                // text with outer whitespace dropped: " sable " is stored as "sable".
                MainActivity.profilCour.getDescCommVegetation().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This view is never filled here; its watcher copies into the vegetation description's
        // path any text later placed in it, trimmed the same way.
        final TextView txtvVegetationSolsAudioPath = (TextView)view.findViewById(R.id.txtProfilSimpleVegetationSolsAudioPath);
        txtvVegetationSolsAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCommVegetation().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same pattern as the vegetation field, bound to getDescCommSuppPm and its own audio-path
        // view.
        final TextView txtvMatParent = (TextView)view.findViewById(R.id.txtProfilSimpleMatParent);
        txtvMatParent.setText(MainActivity.profilCour.getDescCommSuppPm().getDesc());
        txtvMatParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With profile "P1" the name passed is "P1-comm-supp-materiaux-parents".
                DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescCommSuppPm().getDesc(),
                        R.id.txtProfilSimpleMatParent,
                        MainActivity.profilCour.getNomProfil()+"-comm-supp-materiaux-parents",
                        R.id.txtProfilSimpleMatParentAudioPath );
               mListener.onFragmentInteractionEnvironnementProfilSimple(newFragment, "EditeurText" );
            }
        });
        txtvMatParent.addTextChangedListener(new TextWatcher() {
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

        // Paired with the parent-material description; its text becomes that description's path.
        final TextView txtvMatParentAudioPath = (TextView)view.findViewById(R.id.txtProfilSimpleMatParentAudioPath);
        txtvMatParentAudioPath.addTextChangedListener(new TextWatcher() {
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

        // Same pattern again, bound to getDescCommSuppMorpho.
        final TextView txtvDescCommSuppMorpho = (TextView)view.findViewById(R.id.txtProfilSimpleDescCompMorpho);
        txtvDescCommSuppMorpho.setText(MainActivity.profilCour.getDescCommSuppMorpho().getDesc());
        txtvDescCommSuppMorpho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With profile "P1" the name passed is "P1-description-commentaire-supp-morpho".
                DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescCommSuppMorpho().getDesc(),
                        R.id.txtProfilSimpleDescCompMorpho,
                        MainActivity.profilCour.getNomProfil()+"-description-commentaire-supp-morpho",
                        R.id.txtProfilSimpleDescCompMorphoAudioPath );
                mListener.onFragmentInteractionEnvironnementProfilSimple(newFragment, " EditeurText" );
            }
        });
        txtvDescCommSuppMorpho.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                MainActivity.profilCour.getDescCommSuppMorpho().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Paired with the morphology description; its text becomes that description's path.
        final TextView txtvtxtProfilSimpleDescCommSuppMorphoAudioPath = (TextView)view.findViewById(R.id.txtProfilSimpleDescCompMorphoAudioPath);
        txtvtxtProfilSimpleDescCommSuppMorphoAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCommSuppMorpho().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // The group is preset from the profile; the profile value then changes when the user
        // picks a button.
        final RadioGroup radioActiviteHumaine = (RadioGroup)view.findViewById(R.id.rdgrpProfilSimpleFortImpactHumain);
        // Registered before the check() call below, so the preset also passes through this
        // listener. Any id other than the Oui button, including -1 when the group is cleared,
        // stores false.
        radioActiviteHumaine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // la methode sera appelée à chaque changement du status des radiogroup

                MainActivity.profilCour.setActiviteHumaineImpactante(checkedId == R.id.rdbProfilSimpleFortImpactHumainOui ? true: false );
            }
        });
        // Selects Oui when the profile flag is true and Non otherwise; since the listener is
        // already attached, this writes the same boolean back to the profile.
        radioActiviteHumaine.check(MainActivity.profilCour.isActiviteHumaineImpactante() ? R.id.rdbProfilSimpleFortImpactHumainOui : R.id.rdbProfilSimpleFortImpactHumainNon);

        // Same description pattern, bound to getDescCompActiviteHumaine.
        final TextView txtvDescCompActiviteHumaine = (TextView)view.findViewById(R.id.txtProfilSimpleDescCompActiviteHumaine);
        txtvDescCompActiviteHumaine.setText(MainActivity.profilCour.getDescCompActiviteHumaine().getDesc());
        txtvDescCompActiviteHumaine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With profile "P1" the name passed is "P1-complement-activite-humaine".
                DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescCompActiviteHumaine().getDesc(),
                        R.id.txtProfilSimpleDescCompActiviteHumaine,
                        MainActivity.profilCour.getNomProfil()+"-complement-activite-humaine",
                        R.id.txtProfilSimpleDescCompActiviteHumaineAudioPath);
                mListener.onFragmentInteractionEnvironnementProfilSimple(newFragment, " EditeurText" );
            }
        });
        txtvDescCompActiviteHumaine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCompActiviteHumaine().setDesc(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Paired with the human-activity description; its text becomes that description's path.
        final TextView txtvtxtDescCompActiviteHumaineAudioPath = (TextView)view.findViewById(R.id.txtProfilSimpleDescCompActiviteHumaineAudioPath);
        txtvtxtDescCompActiviteHumaineAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCompActiviteHumaine().setPath(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // All listeners capture profilCour through the static field at call time, so they act on
        // whatever profile is current when the event fires.
        return view;
    }

    /**
     * Sends the host a null dialog and an empty tag. The uri argument is not read, and nothing is
     * sent while detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionEnvironnementProfilSimple(null, "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement the listener, because the click handlers
        // call mListener directly.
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
        // Cleared before saving so the detached fragment keeps no reference to the activity.
        mListener = null;
        Log.i(TAG, "onDetach");
        // Builds a SauveData from the current profile and calls start() on it, each time the
        // fragment leaves its activity, carrying the edits the watchers have written into the
        // profile.
        SauveData sd = new SauveData(MainActivity.profilCour);
        sd.start();
        super.onDetach();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the editor dialog and the tag to show it under; onButtonPressed calls it with
         * null and an empty tag, so implementations meet that case too.
         */
        void onFragmentInteractionEnvironnementProfilSimple(DialogFragment newFragment, String tag);
    }
}
