/*
 * A Spinner that shows the ticked names, joined, as its only row, and that opens a multi-choice
 * dialog over the same names when clicked. setItems must run first: it stores the names and builds
 * the boolean array that the dialog updates in place through onClick. Closing the dialog with OK
 * or with back ends in onCancel, which redraws the row and passes the joined names and this view's
 * id to the listener.
 */
package org.talrilio.descpedo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner ouvrant une liste à choix multiples ; les noms choisis sont séparés par ". "
 */
public class MultiSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener,
        DialogInterface.OnCancelListener {

    private List<String> items = new ArrayList<>();
    /**
     * One flag per entry of items, at the same index; only setItems gives it a new length.
     */
    private boolean[] selected = new boolean[0];
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context) {
        super(context);
    }

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // The dialog is built from items in order, so which is also the index into items and
        // selected.
        selected[which] = isChecked;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        String choix = getSelection();
        afficher(choix);
        if (listener != null) {
            listener.onItemsSelected(getId(), choix);
        }
    }

    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMultiChoiceItems(items.toArray(new CharSequence[items.size()]), selected, this);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK is turned into a cancel so that both ways of closing the dialog end in
                // onCancel.
                dialog.cancel();
            }
        });
        builder.setOnCancelListener(this);
        builder.show();
        // super is not called, so the Spinner's own dropdown never opens; true reports the click
        // as handled.
        return true;
    }

    /**
     * @param items les noms proposés
     * @param selection les noms déjà choisis, séparés par un point suivi d'un espace
     * @param listener reçoit les noms choisis à la fermeture de la liste
     */
    public void setItems(List<String> items, String selection, MultiSpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        selected = new boolean[items.size()];
        if (selection != null) {
            // The regex splits on a period followed by a space or by the end of the text, so
            // "Sand. Clay." gives "Sand" and "Clay". Each piece is then compared trimmed and
            // case-blind, and empty pieces tick nothing.
            for (String nom : selection.split("\\.( |$)")) {
                for (int i = 0; i < items.size(); i++) {
                    if (!nom.trim().isEmpty() && items.get(i).trim().equalsIgnoreCase(nom.trim())) {
                        selected[i] = true;
                    }
                }
            }
        }
        afficher(getSelection());
    }

    private String getSelection() {
        List<String> choix = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selected[i]) {
                choix.add(items.get(i));
            }
        }
        // With nothing ticked this gives an empty string, which is then shown and sent to the
        // listener.
        return String.join(". ", choix);
    }

    private void afficher(String texte) {
        // A one-entry adapter makes the closed spinner show the joined text as its only row.
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, new String[]{texte}));
    }

    public interface MultiSpinnerListener {
        void onItemsSelected(int spinId, String items);
    }
}
