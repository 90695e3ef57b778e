package org.talrilio.descpedo.utils;

import java.util.Comparator;

/**
 * Classe générique de tri d'un tableau.
 * La classe T doit être munie d'un comparateur.
 * <p/>
 * Le comparateur est une classe avec sa méthode compare.
 */
public class QuickSort<T> {

	/**
	 * Set on each sort call, so one instance must not sort from two threads at once.
	 */
	Comparator<T> comparator;

	/**
	 * Tri du tableau en utilisant l'algorithme ++Quick Sort++.
	 *
	 * @param values le tableau à trier
	 * @param cp     le comparateur
	 * @return le tableau trié (le tri est réalisé en place)
	 */
	public T[] sort(T[] values, Comparator<T> cp) {
		// Check for empty or null array
		if (values == null || values.length == 0) {
			// Null or empty input is returned as is, without the comparator ever being used.
			return values;
		}
		int number = values.length;
		comparator = cp;
		quicksort(values, 0, number - 1);
		return values;
	}

	/**
	 * Tri sur place utilisant l'algorithme ++Quick Sort++.
	 *
	 * @param tab  le tableau à trier
	 * @param low  l'indice de positionnement du tri
	 * @param high l'indice de positionnement de la longueur du tri
	 */
	private void quicksort(T[] tab, int low, int high) {
		// Hoare-style partition around the middle element; elements equal to the pivot may end up
		// on either side, so the sort is not stable.
		int i = low, j = high;
		// Get the pivot element from the middle of the list
		T pivot = tab[(low + high) / 2];

		// Divide into two lists
		while (i <= j) {
			// If the current value from the left list is smaller than the pivot
			// element then get the next element from the left list
			while (comparator.compare(tab[i], pivot) < 0) {
				i++;
			}
			// If the current value from the right list is larger than the pivot
			// element then get the next element from the right list
			while (comparator.compare(tab[j], pivot) > 0) {
				j--;
			}

			// If we have found a value in the left list which is not smaller than
			// the pivot element and a value in the right list which is not
			// larger than the pivot element then we exchange the values.
			// As we are done we can increase i and j
			if (i <= j) {
				exchange(tab, i, j);
				i++;
				j--;
			}
		}
		// Recursion
		if (low < j) {
			quicksort(tab, low, j);
		}
		if (i < high) {
			quicksort(tab, i, high);
		}
	}

	private void exchange(T[] tab, int i, int j) {
		T temp = tab[i];
		tab[i] = tab[j];
		tab[j] = temp;
	}
}
