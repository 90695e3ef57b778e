package org.talrilio.descpedo.mission;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.talrilio.descpedo.R;
import org.talrilio.descpedo.data.values.AndroidDataType;

public class NewPersonnelDialogFragment extends DialogFragment {

    public static final String ARG_CIBLE = "ARG_CIBLE";    // parametre de retour de param du choix de destination de l'enregistrement
    public static final String ARG_FIRST_NAME = "ARG_FIRST_NAME";   // parametre de retour de param de Fname
    public static final String ARG_LAST_NAME = "ARG_LAST_NAME";
    public static final String ARG_EMAIL = "ARG_EMAIL";
    public static final String ARG_DATATYPE = "ARG_DATATYPE" ;
    private static final String TAG = "NewPersDialogFragment" ;

    private String firstName = "" ;
    private String lastName = "";
    private String email = "" ;
    private String cible = "none";
    private AndroidDataType datatype ;

    private OnFragmentNewPersonnelDialogInteractionListener mListener;

    public NewPersonnelDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate") ;

        // selon la doc :
        // Normal dialogs use an Activity's onPrepareDialog() callback to modify the contents of a fragment's dialog when it opens.
        // However, because a DialogFragment uses Fragment lifecycle callbacks to report Dialog lifecycle events to an Activity,
        // onPrepareDialog() is not called when a DialogFragment appears.
        // Therefore, if you want to change the contents of the dialog when the user opens Dialog, then you should haver
        // implement onPrepareDialog() on the DialogFragment. To retrieve the original values of the Dialog, use the fragment arguments.

        setCancelable(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView") ;
        // Inflate the layout for this fragment
        View fragView = inflater.inflate(R.layout.fragment_new_personnel_dialog, container, false);

        // le clavier virtuel reste masqué à l'ouverture du dialog
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // sauvegarde de la valeur courante du champ dans la variable globale Nom/prenom/email du dialog
        // pour que cette valeur puisse être rappelée lors de l'évènement du bouton Invert

        Bundle args = getArguments() ;
        if (args != null) {
            // Any key missing from the arguments yields null here, replacing the "" defaults; a
            // null cible would make the Save button throw on equalsIgnoreCase.
            firstName = args.getString(ARG_FIRST_NAME) ;
            lastName = args.getString(ARG_LAST_NAME)  ;
            email = args.getString(ARG_EMAIL) ;
            cible = args.getString(ARG_CIBLE) ;
            // Throws IllegalArgumentException if ARG_DATATYPE does not name an AndroidDataType
            // constant; a missing key hands null to valueOf, which also throws, so callers must
            // always supply this argument.
            datatype = AndroidDataType.valueOf(args.getString(ARG_DATATYPE)) ;
        }
        getDialog().setTitle("Create New Person");


        final EditText edtFName = (EditText) fragView.findViewById(R.id.edtNewPersFirstName);
        edtFName.setText(firstName);
        edtFName.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                // Kept trimmed on every keystroke so that save and
                                                // Invert see the current field content without
                                                // reading the EditText again.
                                                firstName = s.toString().trim() ;
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                            }
                                        }
        ) ;

        final EditText edtLName = (EditText) fragView.findViewById(R.id.edtNewPersLastName);
        edtLName.setText(lastName);
        edtLName.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                lastName = s.toString().trim() ;
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                            }
                                        }
        ) ;

        EditText edtMail = (EditText) fragView.findViewById(R.id.edtNewPersEmail) ;
        edtMail.setText(email);
        edtMail.addTextChangedListener(new TextWatcher() {
                                           @Override
                                           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                           }

                                           @Override
                                           public void onTextChanged(CharSequence s, int start, int before, int count) {
                                               email = s.toString().trim() ;
                                           }

                                           @Override
                                           public void afterTextChanged(Editable s) {

                                           }
                                       }
        ) ;

        Button btnCancel = (Button) fragView.findViewById(R.id.btnNewPersCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Button btnInvert = (Button) fragView.findViewById(R.id.btnNewPersInvert) ;
        btnInvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first name is read from the field, but the last name comes from the lastName
                // field kept current by the watcher, so both swaps use the trimmed or untrimmed
                // values as they stand.
                String fname = edtFName.getText().toString() ;
                edtFName.setText(lastName);
                edtLName.setText(fname);
            }
        });


        Button btnSave = (Button)fragView.findViewById(R.id.btnNewPersSave) ;
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the "chefPi" and "chefMission" targets require a valid email before saving;
                // every other target is saved with whatever email was typed, including an empty
                // one.
                if (cible.equalsIgnoreCase("chefPi") || cible.equalsIgnoreCase("chefMission")) {
                    if (isValidEmail(email)) {
                        onButtonPressed();
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Invalid email", Toast.LENGTH_LONG).show();
                    }
                } else { // auteur
                    onButtonPressed();
                    dismiss();
                }
            }
        });


        return fragView;
    }

    /**
     * Rejects null or empty input before the pattern check; the trimmed email is what gets tested.
     */
    private boolean isValidEmail(CharSequence target) {
        return (target != null && !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()) ;
    }

    // appel de callback vers l'activité (retour des args firstName et lastName)
    public void onButtonPressed() {
        if (mListener != null) {

            // première lettre du mot en majuscule
            firstName = miseMaj(firstName) ;
            // Only the first character is uppercased; "de la Tour" becomes "De la Tour" and the
            // rest keeps its case.
            lastName = miseMaj(lastName);

            mListener.onFragmentInteractionNewPersonnelDial(firstName, lastName, email, cible, datatype);
        }
    }

    /**
     * Returns null or "" unchanged; otherwise uppercases the first character only, so "jean" gives
     * "Jean".
     */
    private String miseMaj(String name) {

        // la chaine peut être renseignée et le contenu ne pas être un mot : robustesse (/,... ?)
        if (name != null && name.length() >= 1) {
            String uname = name.substring(0, 1).toUpperCase() + name.substring(1);
            return uname ;
        }

        return name ;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Log.i(TAG, "onAttach, ativity = "+activity.getClass().getCanonicalName()) ;

        try {
            // The host activity must implement the listener interface; any other host fails here
            // at attach time with an explicit message.
            mListener = (OnFragmentNewPersonnelDialogInteractionListener) activity;
        }
           catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement OnFragmentNewPersonnelDialogInteractionListener");
            }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a late Save after detach does not call back into a destroyed activity.
        mListener = null;
    }

    public interface OnFragmentNewPersonnelDialogInteractionListener {
        void onFragmentInteractionNewPersonnelDial(String firstName, String lastName, String email, String cible, AndroidDataType data);
    }
}
