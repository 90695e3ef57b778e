/*
 * Edits the general description of the current profile held in MainActivity.profilCour:
 * onCreateView fills each field from it, and text watchers, spinners and a radio group write user
 * changes straight back. Picking a nature of observation rebuilds the observed-element spinner
 * through majElementObserve. Changing the environment description level rebuilds
 * MainActivity.profilPagerItems and recreates the host activity. The host must implement
 * OnFragmentInteractionListener, which onAttach enforces and which receives the coordinates dialog
 * fragment, while onDetach starts a SauveData on the current profile.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.ProfilActivity;
import org.talrilio.descpedo.ProfilPagerItem;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.SauveData;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.data.values.Profil0ElementObserve;
import org.talrilio.descpedo.gps.EditCoordsFragment;

public class DescriptionProfil0Fragment extends Fragment {

	private static final String TAG = "EnvProfil0Fragment";

	/**
	 * Host activity set in onAttach and reset to null in onDetach.
	 */
	private OnFragmentInteractionListener mListener;

	/**
	 * Set true by onAttach and cleared at the end of onCreateView, so the radio group is restored
	 * from the profile only on the first view creation after each attach.
	 */
	private boolean onAttach = false;

	public interface OnFragmentInteractionListener {
		public void onFragmentInteractionDescriptionProfil0(
				DialogFragment dialogFrag, String tag);
	}

	/**
	 * Both parameters are ignored; the fragment is returned with no arguments.
	 */
	public static DescriptionProfil0Fragment newInstance(String param1,
			String param2) {
		DescriptionProfil0Fragment fragment = new DescriptionProfil0Fragment();
		return fragment;
	}

	public DescriptionProfil0Fragment() {
		// Empty constructor required for fragment subclasses
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_description_profil0,
				container, false);

		Log.i(TAG, "onCreateView");


		TextView txtvTitre = (TextView) view.findViewById(R.id.txtProfil0Titre);
		txtvTitre.setText(getResources().getString(R.string.modification_du_profil) + " "
				+ MainActivity.profilCour.getNomProfil());
		// Nature of observation id 1 replaces the default title with an introduction title.
		if (MainActivity.profilCour.getNatureObservationId() == 1) {
			txtvTitre.setText("Introduction " + MainActivity.profilCour.getNomProfil());
		}

		EditText edtZone = (EditText) view.findViewById(R.id.edtProfil0Zone);
		edtZone.setText(MainActivity.profilCour.getZone());
		edtZone.setEnabled(false);
		// The watcher is added after setText, so the initial fill does not write back; any later
		// change stores the text upper-cased and trimmed, e.g. " ab " becomes "AB".
		edtZone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				MainActivity.profilCour.setZone(s.toString().toUpperCase().trim());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// empty
			}

			@Override
			public void afterTextChanged(Editable s) {
				// empty
			}
		});

		EditText edtCodeZone = (EditText) view
				.findViewById(R.id.edtProfil0CodeZone);
		edtCodeZone.setText(MainActivity.profilCour.getCodeZone());
		edtCodeZone.setEnabled(false);
		edtCodeZone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				MainActivity.profilCour.setCodeZone(s.toString().toUpperCase().trim());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// empty
			}

			@Override
			public void afterTextChanged(Editable s) {
				// empty
			}
		});

		EditText edtNumProfil = (EditText) view.findViewById(R.id.edtProfil0NumProfil);
		edtNumProfil.setText(Integer.toString(MainActivity.profilCour.getNumProfil()));
		edtNumProfil.setEnabled(false);
		edtNumProfil.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The text is trimmed before parsing; empty or non-numeric text such as "12a"
				// throws and leaves the stored number unchanged.
				try {
					MainActivity.profilCour.setNumProfil(Integer.parseInt(s.toString().trim()));
				} catch (NumberFormatException e) {
					// not a valid number, keep the previous value
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		EditText edtLocalisation = (EditText) view.findViewById(R.id.edtProfil0Localisation);
		edtLocalisation.setText(MainActivity.profilCour.getLocalisation());
		edtLocalisation.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				MainActivity.profilCour.setLocalisation(s.toString().trim());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		TextView txtCoords = (TextView) view.findViewById(R.id.txtProfil0Coords);
		// A click builds an EditCoordsFragment from the current geolocation and hands it to the
		// host with the tag "EditCoordsFragment".
		txtCoords.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				DialogFragment edtcf = EditCoordsFragment
						.newInstance(MainActivity.profilCour.getGeoloc());
				mListener.onFragmentInteractionDescriptionProfil0(edtcf,
						"EditCoordsFragment");
			}
		});

		// POINT_GPS shows latitude and longitude to two decimals plus the acquisition date (45.678
		// is shown as "45.68.."); String.format uses the default locale, so the separator may be a
		// comma. UNDEF shows a prompt, and any other contour type keeps the layout's text.
		switch (MainActivity.profilCour.getGeoloc().getContourType()) {
			case POINT_GPS:
				txtCoords.setText(
						String.format("%.2f", MainActivity.profilCour.getGeoloc().getLatitude())
								+ ".. / "
								+ String.format("%.2f", MainActivity.profilCour.getGeoloc().getLongitude())
								+ ".. [" + MainActivity.profilCour.getGeoloc().getDateAcq().toString("dd/MM/yyyy @ HH:mm]"));
				break;
			case UNDEF:
				txtCoords.setText(getResources().getString(R.string.non_acquises_click_pour_acquisition));
				break;
			default:
				break;
		}

		// Defaults to the first nature in the list and switches to the profile's stored nature
		// when it is not empty.
		String natureObs = MainActivity.lProfil0NatureObs.getNatureObservationNom(0);
		if (MainActivity.profilCour != null && !MainActivity.profilCour.getNatureObservation().equalsIgnoreCase("")) {
			natureObs = MainActivity.profilCour.getNatureObservation();
		}

		int i;
		int position = 0;
		List lNatureObservation = new ArrayList<String>();
		// Builds the spinner labels and records the index of the last case-insensitive match with
		// the chosen nature; with no match, position stays 0.
		for (i = 0; i < MainActivity.lProfil0NatureObs
				.sizeNatureObservation(); i++) {
			lNatureObservation.add(MainActivity.lProfil0NatureObs
					.getNatureObservationNom(i));
			if (MainActivity.lProfil0NatureObs.getNatureObservationNom(i)
					.equalsIgnoreCase(natureObs)) {
				position = i;
			}
		}
		Spinner spinNatureObs = (Spinner) view
				.findViewById(R.id.spinProfil0NatureObservation);
		ArrayAdapter spinnerAdapter2 = new ArrayAdapter(getActivity(),
				R.layout.widget_spinner_bg1, lNatureObservation);
		spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinNatureObs.setAdapter(spinnerAdapter2);

		spinNatureObs
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View itemView, int pos, long l) {
						// The displayed label is converted through getTabValFrEn with the nature
						// description list before being stored in the profile.
						MainActivity.profilCour.setNatureObservation(
								MainActivity.getTabValFrEn(
										MainActivity.lProfil0NatureObs
												.getDescListNatureObservation(),
										parent.getItemAtPosition(pos)
												.toString().trim()));
						int oldId = MainActivity.profilCour
								.getNatureObservationId();
						// Ids are one-based: the first entry gives id 1, which the title check and
						// majElementObserve treat as a surface observation.
						MainActivity.profilCour.setNatureObservationId(pos + 1);

						// The element spinner is rebuilt only when the id actually changes, so
						// reselecting the same nature keeps the current element choice.
						if (MainActivity.profilCour.getNatureObservationId() != oldId) {
							majElementObserve(view,
									MainActivity.profilCour
											.getNatureObservationId());
						}

						ProfilActivity.instance.majGotoHorizonMenu();
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {
					}
				});
		spinNatureObs.setSelection(position);

		// Builds the element spinner from the stored id, since the spinner listener rebuilds it
		// only on an id change.
		majElementObserve(view,
				MainActivity.profilCour.getNatureObservationId());
		
		RadioGroup radioDescEnvi = (RadioGroup) view.findViewById(R.id.rdgrpProfil0DescEnvi);
		radioDescEnvi
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						DescriptionEnvironnement oldDescription = MainActivity.profilCour
								.getDescriptionEnvironnement();
						Log.i(TAG, "oldDescription = " + oldDescription);
						switch (checkedId) {
						case R.id.rdbProfil0DescEnviNon:
							MainActivity.profilCour
									.setDescriptionEnvironnement(DescriptionEnvironnement.NON);
							break;
						case R.id.rdbProfil0DescEnviSimple:
							MainActivity.profilCour
									.setDescriptionEnvironnement(DescriptionEnvironnement.SIMPLE);
							break;
						case R.id.rdbProfil0DescEnviComplete:
							MainActivity.profilCour
									.setDescriptionEnvironnement(DescriptionEnvironnement.COMPLETE);
							break;
						}

						// Only a real change of level rebuilds the pages; this is what stops the
						// restore in onCreateView, which checks the already stored level, from
						// recreating the activity again.
						if (MainActivity.profilCour
								.getDescriptionEnvironnement() != oldDescription) {
							// The page list depends on the level: COMPLETE gives six pages
							// (Profil0 to Profil5), SIMPLE gives four (Profil0, ProfilS, Profil4,
							// Profil5), and NON gives three (Profil0, Profil4, Profil5).
							MainActivity.profilPagerItems = new ArrayList<ProfilPagerItem>();							
							if (MainActivity.profilCour.getDescriptionEnvironnement() == DescriptionEnvironnement.COMPLETE) {
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil0",
												DescriptionProfil0Fragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil1",
												EnvironnementProfil1Fragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil2",
												EnvironnementProfil2Fragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil3",
												EnvironnementProfil3Fragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil4",
												Generalites1Profil4Fragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil5",
												Generalites2Profil5Fragment.newInstance("","")));
							} else if (MainActivity.profilCour
									.getDescriptionEnvironnement() == DescriptionEnvironnement.SIMPLE) {
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil0",
												DescriptionProfil0Fragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("ProfilS",
												EnvironnementProfilSimpleFragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil4",
												Generalites1Profil4Fragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil5",
												Generalites2Profil5Fragment.newInstance("","")));
							} else {
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil0",
												DescriptionProfil0Fragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil4",
												Generalites1Profil4Fragment.newInstance("","")));
								MainActivity.profilPagerItems
										.add(new ProfilPagerItem("Profil5",
												Generalites2Profil5Fragment.newInstance("","")));
							}

							Log.i(TAG,
									"recreation activité "
											+ getActivity().getLocalClassName());
							
							// The detach flag is raised before recreate() so it is already set
							// when the activity is rebuilt.
							MainActivity.isProfilPagerItems2detach = true;
							getActivity().recreate();
						}		
					}
				});


		// check() fires the listener above, but with the value already stored in the profile it
		// finds no change and does not recreate.
		if (onAttach) {
			switch (MainActivity.profilCour.getDescriptionEnvironnement()) {
			case NON:
				radioDescEnvi.check(R.id.rdbProfil0DescEnviNon);
				break;
			case SIMPLE:
				radioDescEnvi.check(R.id.rdbProfil0DescEnviSimple);
				break;
			case COMPLETE:
				radioDescEnvi.check(R.id.rdbProfil0DescEnviComplete);
				break;
			}
			onAttach = false;
		}

		return view;
	}

	/**
	 * Fills the observed-element spinner for a nature id: 1 uses the surface list, 2 the auger
	 * list and any other id the profile list, then preselects the stored element or, when that is
	 * empty, the first entry.
	 */
	private void majElementObserve(View view, int natureObsId) {
		Profil0ElementObserve lProfil0ElementObs;
		switch (natureObsId) {
		case 1:
			lProfil0ElementObs = new Profil0ElementObserve();
			lProfil0ElementObs.consElementObserveSurface();
			break;
		case 2:
			lProfil0ElementObs = new Profil0ElementObserve();
			lProfil0ElementObs.consElementObserveTariere();
			break;
		default:
			lProfil0ElementObs = new Profil0ElementObserve();
			lProfil0ElementObs.consElementObserveProfil();
			break;
		}

		String elementObs;
		// A stored element missing from the new list leaves position at 0, so the first entry is
		// selected.
		if (!MainActivity.profilCour.getElementObserve().equalsIgnoreCase("")) {
			elementObs = MainActivity.profilCour.getElementObserve();
		} else {
			elementObs = lProfil0ElementObs.getElementObserveNom(0);
		}

		int position = 0;
		List lElementObserve = new ArrayList<String>();
		for (int i = 0; i < lProfil0ElementObs.sizeElementObserve(); i++) {
			lElementObserve.add(lProfil0ElementObs.getElementObserveNom(i));
			if (lProfil0ElementObs.getElementObserveNom(i).equalsIgnoreCase(
					elementObs)) {
				position = i;
			}
		}
		Spinner spinElemObs = (Spinner) view
				.findViewById(R.id.spinProfil0ElementObserve);
		// Ids 1 and 2, and any id below 1, lock the spinner on its preselected entry; only ids
		// from 3 upward let the user choose.
		if (natureObsId <= 2) {
			spinElemObs.setEnabled(false);
		} else {
			spinElemObs.setEnabled(true);
		}
		ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(),
				R.layout.widget_spinner_bg1, lElementObserve);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinElemObs.setAdapter(spinnerAdapter);

		spinElemObs
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long l) {
						// The label is converted through MainActivity.lProfil0ElementObs's
						// description list, not through the local list built above.
						MainActivity.profilCour
								.setElementObserve(MainActivity
										.getTabValFrEn(
												MainActivity.lProfil0ElementObs
														.getDescListElementObserve(),
												parent.getItemAtPosition(pos)
														.toString().trim()));
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {
					}
				});

		spinElemObs.setSelection(position);
	}

	/**
	 * The uri is ignored; the host is notified with a null dialog and an empty tag, and nothing
	 * happens while detached.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteractionDescriptionProfil0(null, "");
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Attaching to a host that does not implement the listener throws a RuntimeException
		// naming that host.
		if (context instanceof OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
			Log.i(TAG, "onAttach");
			onAttach = true;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		mListener = null;
		Log.i(TAG, "onDetach");
		// The current profile is handed to SauveData and started each time the fragment detaches,
		// before the superclass detach.
		SauveData sd = new SauveData(MainActivity.profilCour);
		sd.start();
		super.onDetach();
	}

}
