/*
 * Shows a non-cancelable dialog with one text field, pre-filled from the arguments, and reports to
 * the host activity through OnFragmentInteractionListener. Every edit is copied into textEdit, so
 * each button report carries the current text together with the button id and the viewId,
 * identAudio and audioPathViewId received as arguments. OK and Cancel report and then dismiss; the
 * record button builds an EnregAudioFragment for the same audio ident and passes it to the host,
 * leaving this dialog open. onAttach requires the host to implement the listener.
 */
package org.talrilio.descpedo.utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import org.talrilio.descpedo.R;

public class EditeurTextFragment extends DialogFragment {

    private static final String TAG = "EditeurTextFragment";

    private OnFragmentInteractionListener mListener;

    public static final String ARG_TXT = "ARG_TXT";
    public static final String ARG_VIEW = "ARG_VIEW";
    public static final String ARG_IDENT_AUDIO = "ARG_IDENT_AUDIO";
    public static final String ARG_AUDIO_PATH = "ARG_AUDIO_PATH";

    private String textEdit;
    private int viewId;
    private String identAudio;
    private int audioPathViewId;

    /**
     * Back and outside taps do not close the dialog; only OK and Cancel do.
     */
    public EditeurTextFragment() {
        // Required empty public constructor
        setCancelable(false);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param txt initialement en cours.
     * @return A new instance of fragment EditeurTextFragment.
     */
    public static EditeurTextFragment newInstance(String txt, int viewid, String ident, int audiopathid) {
        EditeurTextFragment fragment = new EditeurTextFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TXT, txt);
        args.putInt(ARG_VIEW, viewid);
        args.putString(ARG_IDENT_AUDIO, ident);
        args.putInt(ARG_AUDIO_PATH, audiopathid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_text_editor_dialog, container, false);

        // requestFeature must run before the dialog window gets its content, which is why the
        // title is removed here in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (getArguments() != null) {
            textEdit = getArguments().getString(ARG_TXT);
            viewId = getArguments().getInt(ARG_VIEW);
            identAudio = getArguments().getString(ARG_IDENT_AUDIO);
            audioPathViewId = getArguments().getInt(ARG_AUDIO_PATH);
        }

        EditText txtEditText = (EditText) view.findViewById(R.id.txtCLTextEditorText);
        // textEdit comes from ARG_TXT and must not be null here; an empty text leaves the field as
        // laid out.
        if(!textEdit.equals("")) {
            txtEditText.setText(textEdit);
        }

        txtEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Cancel reports this text too; the host tells OK from Cancel by the button id.
                textEdit = s.toString();
            }
        });

        Button btnRec = (Button) view.findViewById(R.id.btnCLTextEditorRec);
        btnRec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the audio ident and the path view id are passed on; the host receives
                // newFragment to show it.
                DialogFragment newFragment = EnregAudioFragment.newInstance(identAudio, audioPathViewId);
                onButtonPressed(R.id.btnCLTextEditorRec, newFragment);
            }
        });

        Button btnOK = (Button) view.findViewById(R.id.btnCLTextEditorOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonPressed(R.id.btnCLTextEditorOK, null);
                dismiss();
            }
        });

        Button btnCancel = (Button) view.findViewById(R.id.btnCLTextEditorCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonPressed(R.id.btnCLTextEditorCancel, null);
                dismiss();
            }
        });

        return view;
    }

    public void onButtonPressed(int choix, DialogFragment ftostart) {
        Log.i(TAG, "onButtonPressed");
        // mListener is null once detached, so a press after onDetach is dropped.
        if (mListener != null) {
            mListener.OnFragmentInteractionTextEditor(choix, textEdit, viewId, identAudio, audioPathViewId, ftostart);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i(TAG, "onAttach, ativity = " + activity.getClass().getCanonicalName());
        try {
            // A host that does not implement the listener fails at attach time with a
            // ClassCastException naming the activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnTextEditorFragmentInteractionListener");
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach !");
        // Clearing the reference keeps the fragment from calling the detached activity.
        mListener = null;
    }



    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop !");
    }



    public interface OnFragmentInteractionListener {
        void OnFragmentInteractionTextEditor(int choix, String text, int viewId, String ident, int audioPathViewId, DialogFragment fragmenttostart);
    }

}
