/*
 * Shows a non-cancelable dialog that records microphone audio to a timestamped file and reports
 * the outcome to the host activity through OnFragmentInteractionListener. One button alternates
 * start and stop by reading its own label: startRecording names the file and starts a
 * MediaRecorder, and stopRecording finishes it, reports success with the path and audioPathId or
 * failure, then dismisses. The quit button frees a running recorder and dismisses without any
 * report. recorder is the shared state: it is non-null only between a successful start and the
 * matching stop or quit.
 */
package org.talrilio.descpedo.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import java.io.File;
import java.io.IOException;

import org.talrilio.descpedo.R;
import org.talrilio.descpedo.RootParams;

public class EnregAudioFragment extends DialogFragment {

    private static final String TAG = "EnregSonActivity";

    private OnFragmentInteractionListener mListener;

    public final static int REQUEST_ENREG_SON = 10;

    /**
     * View id received from the caller and returned unchanged with the file path so the host knows
     * where to show it.
     */
    private int audioPathId;

    public static final String ARG_FILENAME = "ARG_FILENAME";

    public static final String ARG_IDENT_AUDIO = "ARG_IDENT_AUDIO";
    public static final String ARG_PATH_AUDIO_ID = "ARG_PATH_AUDIO_ID";

    private String ident;

    private MediaRecorder recorder = null;
    // formats d'enregistrement possibles, par défaut MP4
    private int[] output_formats = {
            MediaRecorder.OutputFormat.MPEG_4,
            MediaRecorder.OutputFormat.THREE_GPP
    };
    // extension des fichiers son créés
    private String[] file_exts = {".mp4", ".3gp"};
    private int currentFormat = 0;

    /**
     * Path of the current recording; set to null when stop fails, so the failure report carries no
     * file.
     */
    private String fileCour = null;


    public EnregAudioFragment() {
        // Required empty public constructor
        setCancelable(false);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EnregAudioFragment.
     */
    public static EnregAudioFragment newInstance(String ident, int audiopathid) {
        EnregAudioFragment fragment = new EnregAudioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IDENT_AUDIO, ident);
        args.putInt(ARG_PATH_AUDIO_ID, audiopathid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_enreg_audio, container, false);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (getArguments() != null) {
            ident = getArguments().getString(ARG_IDENT_AUDIO);
            audioPathId = getArguments().getInt(ARG_PATH_AUDIO_ID);
        }

        final ProgressBar progbar = (ProgressBar) view.findViewById(R.id.progBarEnregSon);

        final Button btnRec = (Button) view.findViewById(R.id.btnEnregSonStart);
        btnRec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read from the label: text starting with "Start" means idle. The
                // labels set below keep that rule, so changing or translating them changes which
                // branch runs.
                if (btnRec.getText().toString().startsWith("Start")) {
                    Log.i(TAG, "Start Recording");
                    btnRec.setText("Stop Recording");
                    progbar.setVisibility(View.VISIBLE);
                    startRecording();
                } else {
                    Log.i(TAG, "stop Recording");
                    btnRec.setText("Start Recording Voice");
                    progbar.setVisibility(View.GONE);
                    // When a recorder is running, stopRecording reports and dismisses the dialog
                    // itself.
                    stopRecording();
                }
            }
        });

        Button btnQuit = (Button) view.findViewById(R.id.btnEnregSonQuit);
        btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A recording still running is abandoned: the microphone is freed.
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * A single Calendrier gives both the day folder and the time stamp, so they name the same
     * instant. The path has the form <audio dir>yyyyMMdd/<ident>-yyyyMMdd-HHmmss plus the
     * extension, e.g. ident P3 at 14:05:09 gives P3-<day>-140509.mp4; two recordings with the same
     * ident in the same second get the same name. mkdirs creates the day folder and its result is
     * not checked.
     */
    private String getFilename() {
        Calendrier cal = new Calendrier();
        String dir = RootParams.getUNITROOTAudioDir() + cal.toString("yyyyMMdd") + "/";
        File newdir = new File(dir);
        newdir.mkdirs();
        String file = dir + ident + "-" + cal.toString("yyyyMMdd-HHmmss") + file_exts[currentFormat];
        File newfile = new File(file);
        Log.i(TAG, "filename = " + newfile.getAbsolutePath());
        return (newfile.getAbsolutePath());
    }

    /**
     * Both listeners only log the codes; error and info events neither stop the recording nor
     * change the dialog.
     */
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            Log.i(TAG, "Error: " + what + ", " + extra);
        }
    };

    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            Log.i(TAG, "Warning: " + what + ", " + extra);
        }
    };

    private void startRecording() {

        fileCour = getFilename();

        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source before output format, format before encoder and
        // output file, and prepare after them all, otherwise it throws IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(output_formats[currentFormat]);
        // The same AMR_NB encoder is used whatever container currentFormat selects.
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(fileCour);
        recorder.setOnErrorListener(errorListener);
        recorder.setOnInfoListener(infoListener);

        // If prepare or start fails (start throws a RuntimeException when the microphone is
        // busy) the recorder is released and set to null, so the later stop tap does nothing.
        try {
            recorder.prepare();
            recorder.start();
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecording() {
        if ( recorder != null ) {
            // stop, reset and release free the microphone; recorder is set to null so a second
            // stop does nothing. stop throws when no audio was captured yet: the file is then
            // unusable and is not handed on.
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                fileCour = null;
            }
            recorder.reset();
            recorder.release();
            recorder = null;

            if ( fileCour != null ) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(ARG_FILENAME, fileCour);
                returnIntent.putExtra(ARG_PATH_AUDIO_ID, audioPathId);
                onButtonPressed(true);
            } else {
                onButtonPressed(false);
            }
            dismiss();
        }
    }


    /**
     * result is true only when stop succeeded, in which case fileCour holds the path; on false it
     * is null. Nothing is reported when the quit button closes the dialog.
     */
    public void onButtonPressed(boolean result) {
        Log.i(TAG, "onButtonPressed");
        if (mListener != null) {
            mListener.OnFragmentInteractionEnregAudio(result, fileCour, audioPathId);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i(TAG, "onAttach, ativity = " + activity.getClass().getCanonicalName());
        try {
            // The host must implement this fragment's listener; otherwise attach fails with a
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
        // Cleared so a stop finishing after detach reports to no one.
        mListener = null;
    }



    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop !");
    }



    public interface OnFragmentInteractionListener {
        void OnFragmentInteractionEnregAudio(boolean ok, String file, int audioPathId);
    }

}
