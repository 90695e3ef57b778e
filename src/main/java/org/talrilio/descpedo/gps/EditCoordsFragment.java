/*
 * Shows a stored geolocation (latitude, longitude, altitude, accuracy and acquisition time) in a
 * dialog with editable boxes, lets the user replace it with the latest GPS fix, and reports the
 * values to the host activity. newInstance puts the GeoLoc in the argument bundle, and onCreate
 * copies it into the fields lat, lon, alt, acc and caldate, which onCreateView formats into the
 * boxes. Text watchers parse each edited box back into its field, so the fields track what the
 * user sees. The OK and Cancel buttons both call onButtonPressed, which passes those fields and
 * the button id to the listener captured in onAttach, and then dismiss the dialog.
 */
package org.talrilio.descpedo.gps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.data.GeoLoc;
import org.talrilio.descpedo.utils.Calendrier;

/**
 * A simple {@link DialogFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link EditCoordsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link EditCoordsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class EditCoordsFragment extends DialogFragment {


    /**
     * Value stored in a coordinate whose box holds text that does not parse as a number; it is
     * reported to the listener like any other value.
     */
    public final static float VAL_NUL = -100000.f;

    private static final String TAG = "EditCoordsFrag";
    // the fragment initialization parameter
    public static final String ARG_GEOLOC = "ARG_GEOLOC";
    /**
     * Acquisition time of the shown coordinates; when null the header reads "none".
     */
    private Calendrier caldate = null;

    /**
     * Working copy of the coordinates: first taken from the arguments, then overwritten by each
     * parsed edit or new fix, and these are what onButtonPressed reports.
     */
    private double lat, lon, alt, acc;
    // UI
    private TextView txtLastAcq;
    private EditText txtLat, txtLon, txtAlt, txtAcc;


    /**
     * Host activity, set in onAttach and cleared in onDetach; while it is null, button presses
     * report nothing.
     */
    private OnFragmentInteractionListener mListener;

    public EditCoordsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EditCoordsFragment.
     */
    public static DialogFragment newInstance(GeoLoc geoloc) {
        // The GeoLoc travels as a Serializable argument so it is still available when the
        // framework re-creates the fragment through the empty constructor.
        DialogFragment fragment = new EditCoordsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GEOLOC, geoloc);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the coordinates stay at 0 and caldate stays null.
        if (getArguments() != null) {
            GeoLoc geoloc = (GeoLoc) getArguments().getSerializable(ARG_GEOLOC);
            lat = geoloc.getLatitude();
            lon = geoloc.getLongitude();
            alt = geoloc.getAltitude();
            acc = geoloc.getPrecision();
            caldate = geoloc.getDateAcq();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the dialog opens, so the boxes stay visible until
        // one is tapped.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_coords, container, false);

        this.getDialog().setTitle("Coordonn\u00e9es GPS");

        // The UI
        txtLastAcq = (TextView) view.findViewById(R.id.txtEditCoordsLastAcq);
        txtLastAcq.setText(
                (caldate == null) ? "Last Acquisition : none"
                        : "Last Acquisition : " + caldate.toString("yyyy/MM/dd HH:mm:ss"));

        txtLat = (EditText) view.findViewById(R.id.txtEditCoordsLat);
        // Six decimals for latitude and longitude, e.g. 45.1234567 shows as 45.123457.
        // String.format uses the default locale, so the separator may be a comma, which the
        // watcher below accepts.
        txtLat.setText(String.format("%.6f", lat));
        // The box is filled before the watcher is added, so the initial text does not trigger
        // parsing.
        txtLat.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box leaves the previous value in place. A comma becomes a dot, so
                // "45,5" gives 45.5, while text such as "-" or "45.5a" sets VAL_NUL until the text
                // parses again.
                if (s.length() > 0) {
                    try {
                        lat = (double) Float.parseFloat(s.toString().replace(",", "."));
                    } catch (NumberFormatException nfe) {
                        lat = VAL_NUL;
                    }
                }
            }
        });

        txtLon = (EditText) view.findViewById(R.id.txtEditCoordsLon);
        txtLon.setText(String.format("%.6f", lon));
        txtLon.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    try {
                        lon = (double) Float.parseFloat(s.toString().replace(",", "."));
                    } catch (NumberFormatException nfe) {
                        lon = VAL_NUL;
                    }
                }
            }
        });

        txtAlt = (EditText) view.findViewById(R.id.txtEditCoordsAlt);
        // Altitude and accuracy show one decimal, e.g. 312.46 shows as 312.5.
        txtAlt.setText(String.format("%.1f", alt));
        txtAlt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    try {
                        alt = (double) Float.parseFloat(s.toString().replace(",", "."));
                    } catch (NumberFormatException nfe) {
                        alt = VAL_NUL;
                    }
                }
            }
        });


        txtAcc = (EditText) view.findViewById(R.id.txtEditCoordsAcc);
        txtAcc.setText(String.format("%.1f", acc));
        txtAcc.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    try {
                        acc = (double) Float.parseFloat(s.toString().replace(",", "."));
                    } catch (NumberFormatException nfe) {
                        acc = VAL_NUL;
                    }
                }
            }
        });

        // buttons
        Button btnReAcq = (Button) view.findViewById(R.id.btnEditCoordsNewAcq);
        // Setting the boxes from the fix fires their watchers, which is how lat, lon, alt and acc
        // take the new values. caldate is assigned directly because no box holds it.
        btnReAcq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean error = false;
                // source : new gps fix
                if (MainActivity.getGeolocGPS() != null) {
                    GeoLoc geoloc = MainActivity.getGeolocGPS();
                    if (geoloc != null) {
                        // A new fix
                        String str = "At " + geoloc.getDateAcq().toString("HH:mm:ss (yyyy/MM/dd)")
                                + ", Lat : " + geoloc.getLatitude() + ", Lon : " + geoloc.getLongitude();
                        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
                        // update the UI
                        caldate = geoloc.getDateAcq();
                        // Unlike the header set at creation, this one shows minutes but not
                        // seconds.
                        txtLastAcq.setText("Last Acquisition : " + geoloc.getDateAcq().toString("yyyy/MM/dd HH:mm"));
                        txtLat.setText("" + geoloc.getLatitude());
                        txtLon.setText("" + geoloc.getLongitude());
                        txtAlt.setText("" + geoloc.getAltitude());
                        txtAcc.setText("" + geoloc.getPrecision());
                    } else {
                        error = true;
                    }
                } else {
                    error = true;
                }
                // No fix is available. If the GPS provider is off, the user is offered the
                // location settings; if it is on, the fix simply has not arrived yet.
                if (error) {// gps not fixed or disabled
                    LocationManager mlocManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    boolean enabled = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!enabled) { // gps disabled
                        buildAlertMessageNoGps();
                    } else {// not fixed yet
                        Toast.makeText(getActivity(), "GPS not fixed yet", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        Button btnOK = (Button) view.findViewById(R.id.btnEditCoordsOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK and Cancel both report the current values, and the listener tells them apart
                // by the id passed as action.
                onButtonPressed(R.id.btnEditCoordsOK);
                dismiss();
            }
        });

        Button btnCancel = (Button) view.findViewById(R.id.btnEditCoordsCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonPressed(R.id.btnEditCoordsCancel);
                dismiss();
            }
        });
        return view;
    }

    // diplay msg when gps activation needed
    private void buildAlertMessageNoGps() {
        // The alert cannot be cancelled with the back key. Yes opens the system location settings
        // and No closes the alert.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("GPS unavailable, do you want to activate it ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    // utiliser par la classe parent (notification de modifications)
    public void onButtonPressed(int choix) {
        Log.i(TAG, "onButtonPressed");
        if (mListener != null) {
            mListener.OnFragmentInteractionEditCoords(choix, lat, lon, alt, acc, caldate);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach, ativity = " + context.getClass().getCanonicalName());
        try {
            // Fails at attach time if the host does not implement the interface, rethrowing with
            // the host's name in the message.
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, "onDetach !");
        // Drops the reference so the detached activity is not held and later presses do not reach
        // it.
        mListener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop !");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The action is the layout id of the button pressed (OK or Cancel), and the date may be
         * null.
         */
        void OnFragmentInteractionEditCoords(int action, double lat, double lon, double alt, double acc, Calendrier date);
    }
}
