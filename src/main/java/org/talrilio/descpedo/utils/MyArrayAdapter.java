/*
 * An ArrayAdapter whose filter keeps the original elements whose toString contains the typed text,
 * ignoring case and surrounding spaces, and puts them in the adapter. The adapter works on a copy
 * of the array, so clear and addAll in publishResults never touch lOrigine, which every filtering
 * reads again in full.
 */
package org.talrilio.descpedo.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ArrayAdapter dont le filtre garde les éléments contenant le texte saisi,
 * et donne le nombre et la liste des éléments gardés par le dernier filtrage
 */
public class MyArrayAdapter<T> extends ArrayAdapter<T> {

	private final List<T> lOrigine;
	private ArrayFilter filtre;

	public MyArrayAdapter(Context context, int resource, T[] objects) {
		super(context, resource, new ArrayList<T>(Arrays.asList(objects)));
		lOrigine = Arrays.asList(objects);
	}

	@Override
	public Filter getFilter() {
		if (filtre == null) {
			filtre = new ArrayFilter();
		}
		return filtre;
	}

	public class ArrayFilter extends Filter {

		/**
		 * Holds the whole list until the first publishResults, so the count is right before any
		 * filtering.
		 */
		private ArrayList<T> lResultat = new ArrayList<T>(lOrigine);

		public int getFilterNbResult() {
			return lResultat.size();
		}

		public ArrayList<T> getFilterListResult() {
			return lResultat;
		}

		@Override
		protected FilterResults performFiltering(CharSequence texte) {
			// Null or blank text becomes "", which every element contains, so all elements are
			// kept.
			String cherche = (texte == null) ? "" : texte.toString().trim().toLowerCase();
			ArrayList<T> lres = new ArrayList<T>();
			for (T elem : lOrigine) {
				if (elem.toString().toLowerCase().contains(cherche)) {
					lres.add(elem);
				}
			}
			FilterResults res = new FilterResults();
			res.values = lres;
			res.count = lres.size();
			return res;
		}

		@Override
		@SuppressWarnings("unchecked")
		protected void publishResults(CharSequence texte, FilterResults res) {
			lResultat = (ArrayList<T>) res.values;
			// Change notices are held back during clear and addAll, and the view is told once
			// after both.
			setNotifyOnChange(false);
			clear();
			addAll(lResultat);
			notifyDataSetChanged();
		}
	}
}
