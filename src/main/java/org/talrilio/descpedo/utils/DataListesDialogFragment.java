/*
 * Shows a dialog listing the entries that MainActivity.tData holds for one data type, lets the
 * user tick one or several of them and narrow the list by typing, and returns the result when the
 * fragment stops. onCreateView reads the arguments (title, target, type, choice mode, texts to
 * pre-check, caller name), builds the list and fills lSelection with the pre-checked rows; row
 * clicks then keep lSelection in step with the checks. onStop sends lSelection to the caller named
 * by ARG_CALLING_ACTIVITY, casting getActivity() to that class. For NewMissionActivity it also
 * sends the typed text, the target and a count of filter results, reset to 0 unless one result
 * matches the typed text exactly.
 */
package org.talrilio.descpedo.utils;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.data.AndroidData;
import org.talrilio.descpedo.data.values.AndroidDataType;
import org.talrilio.descpedo.mission.NewMissionActivity;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.mission.Projet;

/**
 * Dialogue permettant d'afficher une activité permettant
 * la selection d'éléments dans une liste.
 *
 */
public class DataListesDialogFragment extends DialogFragment
{
	private static final String TAG = "DataListesDialFrag";
	
	public static final String ARG_IDX_CAR = "ARG_IDX_CAR";
	public static final String ARG_COL_CAR = "ARG_COL_CAR";
	public static final String ARG_CIBLE = "ARG_CIBLE";
	public static final String ARG_DATA_TYPE = "ARG_DATA_TYPE";
	public static final String ARG_CHOIX_MULTIPLE = "ARG_CHOIX_MULTIPLE";
	public static final String ARG_A_COCHER = "ARG_A_COCHER";
	public static final String ARG_TITRE = "ARG_TITRE";
	public static final String ARG_CALLING_ACTIVITY = "ARG_CALLING_ACTIVITY";
	
	/**
	 * Stays null when tData has no list for the type; the search watcher and onStop test it before
	 * use.
	 */
	private MyArrayAdapter<AndroidData> adapter = null;
	private ListView listView;
	// contient la sélection
	private List<AndroidData> lSelection = new ArrayList<AndroidData>();
	private boolean choixMultiple = false;
	// cellule consernée par la modification
	private int idxCar = -1;
	private int colCar = -1;
	/**
	 * Target key given by the caller and handed back unchanged to NewMissionActivity in onStop.
	 */
	private String cible = "";
	
	// la liste des éléments à cocher si tabGrille
	private String[] aCocher = null;
	
	// pour savoir quelle activité a appelé
	private String callingActivity = null;
	// le texte saisi dans le champ de recherche
	private String textSaisi = "";
	// le type de données d'un élément sélectionné
	private AndroidDataType dataType = AndroidDataType.UNDEF;
	
	
	
	public DataListesDialogFragment() {
		// Empty constructor required for DialogFragment
	}
	
	public interface RMListActivityDialogListener
	{
		void onFinishRMChoixListeDialogueActivity(List<AndroidData> sel_item, AndroidDataType aType, boolean isChangeTabGrilleActivity, int nbElemFiltres);
	}
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		Log.i(TAG, "onCreateView !");
		// The soft keyboard stays hidden when the dialog opens, even though the dialog has a
		// search field.
		getDialog().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
				);
		String titre = "DescPedo";
		
		View view = inflater.inflate(R.layout.activity_data_list, container);
		
		// suivant l'activité qui a appelé, les paramètres seront traités différement
		Bundle args = getArguments();
		// With no arguments the defaults remain: dataType UNDEF, single choice, nothing
		// pre-checked, no caller name.
		if( args != null ) {
			titre = args.getString(DataListesDialogFragment.ARG_TITRE);
			cible = args.getString(DataListesDialogFragment.ARG_CIBLE);
			// ARG_DATA_TYPE must be the exact name of an AndroidDataType constant; valueOf throws
			// otherwise.
			dataType = AndroidDataType.valueOf(args.getString(DataListesDialogFragment.ARG_DATA_TYPE));
			choixMultiple = args.getBoolean(DataListesDialogFragment.ARG_CHOIX_MULTIPLE);
			aCocher = args.getStringArray(DataListesDialogFragment.ARG_A_COCHER);
			callingActivity = args.getString(DataListesDialogFragment.ARG_CALLING_ACTIVITY);
			idxCar = getArguments().getInt(DataListesDialogFragment.ARG_IDX_CAR);
			colCar = getArguments().getInt(DataListesDialogFragment.ARG_COL_CAR);
		}
		
		getDialog().setTitle(titre);
		
		
		listView = (ListView)view.findViewById(R.id.listeData);
		
		// tData is indexed by the type's ordinal, so its slots follow the declaration order of
		// AndroidDataType.
		if ( MainActivity.tData[dataType.ordinal()] != null ) {
			adapter = new MyArrayAdapter<AndroidData>(
					getActivity().getApplicationContext(),
					R.layout.bg1_list_item_checked,
					MainActivity.tData[dataType.ordinal()]
					);
			listView.setAdapter(adapter);
			
			if (choixMultiple) {
				listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			}
			
			// Each row's toString is compared, ignoring case, with every text in aCocher; the
			// first match checks the row and adds it, and the break keeps a row from being added
			// twice when aCocher repeats a text. In single choice each match goes to index 0, so
			// with two matching rows the later one ends up first.
			if ( aCocher != null ) {
				int nbelem = listView.getAdapter().getCount();
				for (int i = 0; i < nbelem; i++) {
					AndroidData data = (AndroidData)listView.getItemAtPosition(i);
					String itemText = data.toString();
					for ( String cocher : aCocher ) {
						if(cocher.equalsIgnoreCase(itemText)) {
							listView.setItemChecked(i, true);
							if (choixMultiple) {
								lSelection.add((AndroidData)listView.getItemAtPosition(i));
							} else {
								lSelection.add(0, (AndroidData)listView.getItemAtPosition(i));
							}
							// on arrête cette boucle sur aCocher :
							break;
						}
					}
				}
			}
			
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
				public void onItemClick(AdapterView<?> parent, View view, 
						int position, long id) { 
					// The row view must be a CheckedTextView, which the bg1_list_item_checked
					// layout has to provide. In multiple mode the ListView toggles the row before
					// calling this listener, so isChecked gives the new state.
					CheckedTextView check = (CheckedTextView)view;
					
					if (choixMultiple) {
						if (check.isChecked()) {
							// ajout a lSelection
							lSelection.add((AndroidData)listView.getItemAtPosition(position));
						} else {
							// suppression de lSelection
							lSelection.remove((AndroidData)listView.getItemAtPosition(position));
						}
					} else {
						// In single choice index 0 holds the latest choice; unchecking clears the
						// row and removes that first element.
						if (check.isChecked()) {
							lSelection.add(0, (AndroidData)listView.getItemAtPosition(position));
						} else {
							listView.setItemChecked(position, false);
							lSelection.remove(0);
						}
					}
				} 
			});
			
			
			
			listView.setTextFilterEnabled(true);
		}
			

		
		EditText inputSearch = (EditText) view.findViewById(R.id.dataListSearch);
		
		
		// In single choice the hint invites typing a new value; the typed text reaches
		// NewMissionActivity through textSaisi.
		if ( choixMultiple ) {
			inputSearch.setHint(getResources().getString(R.string.rechercher_liste));
		} else {
			inputSearch.setHint(getResources().getString(R.string.rechercher_liste_ou_nouveau));
		}
		
		/**
		 * Enabling Search Filter
		 * */
		inputSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// When user changed the Text
				if (adapter!=null){
					// Each change refilters the adapter; the trimmed text is kept for the
					// exact-match test in onStop.
					adapter.getFilter().filter(cs);
				}
				
				
				textSaisi = cs.toString().trim();
			}

			
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		
		
		
		Button btnOK = (Button)view.findViewById(R.id.btnListeDataOK);
		// OK only closes the dialog; the result is sent from onStop, so it is also sent when the
		// dialog stops for any other reason.
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Close the Dialog
				dismiss();
			}
		});
		return view;
	}
	
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Log.i(TAG, "onAttach ativity = " + activity.getClass().getCanonicalName());
	}
	
	
	
	@Override
	public void onDetach() {
		super.onDetach();
		Log.i(TAG, "onDetach !");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		Log.i(TAG, "onStop !");
		
		// Caller names are compared ignoring case and must match the class of the hosting
		// activity, or the cast fails.
		if ( callingActivity.equalsIgnoreCase("NewMissionActivity") ) {
			NewMissionActivity activity = (NewMissionActivity)getActivity();
			
			// TRIER la liste suivant toString :
			if ( choixMultiple ) {
				triListeData(lSelection);
			}
			int nbElemFiltres = 0;
			if ( adapter != null ) {
				// Number of rows left by the last filtering pass of the adapter's ArrayFilter.
				nbElemFiltres = ((MyArrayAdapter.ArrayFilter)adapter.getFilter()).getFilterNbResult();
			}
			Log.i(TAG, "Dans OnStop : nb elements filtrés : " + nbElemFiltres);
			if ( nbElemFiltres > 0 ) {
				MyArrayAdapter.ArrayFilter af = (MyArrayAdapter.ArrayFilter)adapter.getFilter();
				if (dataType == AndroidDataType.PERSONNEL) {
					// Once a result matches, !differ keeps differ false for the rest of the loop,
					// so it ends true only when no result matches.
					boolean differ = true;
					ArrayList<Personnel> lres = af.getFilterListResult();
					for (Personnel p : lres) {
						if ( p.memePersonne(textSaisi) || !differ ) {
							differ = false;
						} else {
							differ = true;
						}
					}
					if ( differ ) {
						nbElemFiltres = 0;
					}
				} else {
					// Every type other than PERSONNEL is read as Projet. E.g. with results Alpha
					// and Alpine, typing "alpha" matches Alpha ignoring case and the count stays
					// 2, while "Alp" equals no name and the count becomes 0.
					boolean differ = true;
					ArrayList<Projet> lres = af.getFilterListResult();
					for (Projet p : lres) {
						if ( p.getNomProjet().equalsIgnoreCase(textSaisi) || !differ ) {
							differ = false;
						} else {
							differ = true;
						}
					}
					if ( differ ) {
						nbElemFiltres = 0;
					}
				}
			}
			activity.onFinishRMChoixListeDialogueActivity(lSelection, dataType, textSaisi, cible, choixMultiple, nbElemFiltres);
		} else if ( callingActivity.equalsIgnoreCase("MainActivity") ) {
			MainActivity activity = (MainActivity)getActivity();
			// MainActivity gets no typed text or target, and -1 in place of a filter count.
			activity.onFinishRMChoixListeDialogueActivity(lSelection, dataType, choixMultiple, -1);
		}
		
	}
	
	
	// permet de ranger les éléments de lSelection dans l'ordre alphabétique
	private void triListeData(List<?> atrier) {
		// Sorts in place by toString with String.compareTo, which is case-sensitive: "Zoe" sorts
		// before "alain" because capitals come first.
		Collections.sort(atrier, new Comparator<Object>() {
			@Override
			public int compare(Object arg0, Object arg1) {
				return arg0.toString().compareTo(arg1.toString());
			}
		});
	}
	
	
	
	@Override
	public void onPause() {
		super.onPause();
		Log.i(TAG, "onPause !");
	}
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy !");
	}

}
