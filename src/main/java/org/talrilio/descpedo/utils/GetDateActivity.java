/*
 * Shows a date picker for either the start or the end date field and returns the chosen date to
 * the hosting activity. onAttach keeps the activity as the listener. onCreateDialog reads the
 * field id and both calendars from the arguments and seeds the picker from the one that matches.
 * onDateSet rebuilds that calendar with the new date and its old hour and minute, then sends both
 * calendars back.
 */
package org.talrilio.descpedo.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

import org.talrilio.descpedo.R;

public class GetDateActivity extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    public Calendrier calDebut = new Calendrier();
    public Calendrier calFin = new Calendrier();

    private OnGetDateFragmentInteractionListener mListener;

    public static final String ARG_DATE_ID = "txt_date_id";
    public static final String ARG_DATE_DEB = "cal_deb";
    public static final String ARG_DATE_FIN = "cal_fin";


    /**
     * Stays -1 when no arguments are given, and onDateSet then updates calFin.
     */
    private int txtDateId = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        Bundle args = getArguments();
        if (args != null) {
            txtDateId = args.getInt(ARG_DATE_ID);
            // Both calendars must be present in the arguments, because the branch below reads the
            // fields of one of them.
            calDebut = (Calendrier) args.getSerializable(ARG_DATE_DEB);
            calFin = (Calendrier) args.getSerializable(ARG_DATE_FIN);
            // Any other id, including 0 when the key is missing from the bundle, seeds the picker
            // from calFin.
            if (txtDateId == R.id.txtDateDebut) {
                year = calDebut.get(Calendar.YEAR);
                month = calDebut.get(Calendar.MONTH);
                day = calDebut.get(Calendar.DAY_OF_MONTH);
            } else {
                year = calFin.get(Calendar.YEAR);
                month = calFin.get(Calendar.MONTH);
                day = calFin.get(Calendar.DAY_OF_MONTH);
            }
        }


        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // The activity must implement the listener interface. Otherwise the cast error is
            // thrown again with the activity named in the message.
            mListener = (OnGetDateFragmentInteractionListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Keep the hour and minute, replace the date with the one chosen by the user
        if (txtDateId == R.id.txtDateDebut) {
            // The picker's zero-based month matches Calendar.MONTH, so it passes through as is. A
            // start at 14:30 stays at 14:30 on the chosen day.
            calDebut = new Calendrier(year, month, day, calDebut.get(Calendar.HOUR_OF_DAY), calDebut.get(Calendar.MINUTE));
        } else {
            calFin = new Calendrier(year, month, day, calFin.get(Calendar.HOUR_OF_DAY), calFin.get(Calendar.MINUTE));
        }
        if (mListener != null) {
            // Both calendars go back. The one not edited is exactly as it came from the arguments.
            mListener.onGetDateFragmentInteraction(txtDateId, calDebut, calFin);
        }
    }

    /**
     * The field id tells the activity which calendar changed.
     */
    public interface OnGetDateFragmentInteractionListener {
        void onGetDateFragmentInteraction(int txtDateId, Calendrier cDeb, Calendrier cFin);
    }
}
