/*
 * Shows a 24-hour time picker for either the start or the end time field and returns the chosen
 * time to the hosting activity. onAttach keeps the activity as the listener. onCreateDialog reads
 * the field id and both calendars from the arguments and seeds the picker from the matching one.
 * onTimeSet rebuilds that calendar with the new hour and minute on its old date, then sends both
 * calendars back.
 */
package org.talrilio.descpedo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import java.util.Calendar;

import org.talrilio.descpedo.R;

public class GetHeureActivity extends DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    public Calendrier calDebut = new Calendrier();
    public Calendrier calFin = new Calendrier();

    private OnGetHeureFragmentInteractionListener mListener;

    public static final String ARG_HEURE_ID = "txt_heure_id";
    public static final String ARG_HEURE_DEB = "cal_deb";
    public static final String ARG_HEURE_FIN = "cal_fin";


    /**
     * Stays -1 without arguments, so onTimeSet then changes calFin.
     */
    private int txtHeureId = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        Bundle args = getArguments();
        if (args != null) {
            txtHeureId = args.getInt(ARG_HEURE_ID);
            // Both calendars must be in the arguments, because the branch below reads the hour and
            // minute of one of them.
            calDebut = (Calendrier) args.getSerializable(ARG_HEURE_DEB);
            calFin = (Calendrier) args.getSerializable(ARG_HEURE_FIN);
            // Any other id, including 0 for a missing key, seeds the picker from calFin.
            if (txtHeureId == R.id.txtHeureDebut) {
                hour = calDebut.get(Calendar.HOUR_OF_DAY);
                minute = calDebut.get(Calendar.MINUTE);
            } else {
                hour = calFin.get(Calendar.HOUR_OF_DAY);
                minute = calFin.get(Calendar.MINUTE);
            }
        }


        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute, true);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here with the activity named in
            // the message.
            mListener = (OnGetHeureFragmentInteractionListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Keep the date, replace the time with the one chosen by the user
        if (txtHeureId == R.id.txtHeureDebut) {
            // Year, month and day are copied, so a start on a given day at 09:00 set to 17:45
            // stays on that day.
            calDebut = new Calendrier(calDebut.get(Calendar.YEAR), calDebut.get(Calendar.MONTH), calDebut.get(Calendar.DAY_OF_MONTH), hour, minute);
        } else {
            calFin = new Calendrier(calFin.get(Calendar.YEAR), calFin.get(Calendar.MONTH), calFin.get(Calendar.DAY_OF_MONTH), hour, minute);
        }
        if (mListener != null) {
            // The id lets the activity tell which of the two returned calendars holds the new
            // time.
            mListener.onGetHeureFragmentInteraction(txtHeureId, calDebut, calFin);
        }
    }

    public interface OnGetHeureFragmentInteractionListener {
        void onGetHeureFragmentInteraction(int txtHeureId, Calendrier cDeb, Calendrier cFin);
    }
}
