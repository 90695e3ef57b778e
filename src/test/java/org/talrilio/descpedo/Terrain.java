package org.talrilio.descpedo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import org.talrilio.descpedo.data.DescAudioTexte;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.Personnel;
import org.talrilio.descpedo.mission.Projet;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.xml.GereMission;
import org.talrilio.descpedo.xml.GerePersonnel;

import java.io.File;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the device's permissions, moving between activities, dialogs, the list dialogs,
 * a saved mission, the media store, waiting for the saves
 */
class Terrain {

    static void autoriser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    static ActivityController<MainActivity> demarrer() {
        // Permissions are granted before setup, so the whole lifecycle of the activity runs with
        // them.
        autoriser();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** starts the activity that the given one asked for, with its intent */
    static <T extends Activity> ActivityController<T> suivante(Activity depuis, Class<T> classe) {
        // Robolectric removes the intent from the queue here, so each call checks the next
        // activity that was started.
        Intent intent = shadowOf(depuis).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(classe.getName())) {
            throw new AssertionError("expected " + classe.getSimpleName() + ", started: " + intent);
        }
        return Robolectric.buildActivity(classe, intent).setup();
    }

    /** hands the result of a finished activity back to the one that started it */
    static void retour(Activity parent, Activity enfant) {
        ShadowActivity fils = shadowOf(enfant);
        // The parent matches the result through the intent it started. This works only when the
        // child was built from that intent, as suivante does.
        shadowOf(parent).receiveResult(enfant.getIntent(), fils.getResultCode(), fils.getResultIntent());
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static void clic(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void saisir(View racine, int id, String texte) {
        ((TextView) racine.findViewById(id)).setText(texte);
    }

    /** presses a button of the last AlertDialog shown */
    static AlertDialog repondre(int bouton) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(bouton).performClick();
        idle();
        return dialog;
    }

    /**
     * in the list dialog opened with this tag: types the text (when there is one) and lays the filtered
     * list out, taps the rows, presses OK; gives the rows the filter kept
     */
    static int liste(Activity a, String tag, String saisie, int... lignes) {
        DialogFragment liste = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, liste);
        ListView lv = (ListView) liste.getView().findViewById(R.id.listeData);
        if (saisie != null) {
            saisir(liste.getView(), R.id.dataListSearch, saisie);
            idle();
            // After the filter changes the list, the ListView has no child rows until it is laid
            // out, so getChildAt would give null. The exact 480 by 800 size means only rows that
            // fit in that box can be tapped.
            lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            lv.layout(0, 0, 480, 800);
        }
        for (int p : lignes) {
            // Without scrolling, child index p is also adapter position p, so the same number
            // serves as view index, position and id.
            lv.performItemClick(lv.getChildAt(p), p, p);
        }
        // This count is read before OK is pressed, since OK closes the dialog.
        int lignesGardees = lv.getCount();
        liste.getView().findViewById(R.id.btnListeDataOK).performClick();
        idle();
        return lignesGardees;
    }

    /** starts the main screen and opens the first mission of its list dialog */
    static ActivityController<MainActivity> ouvrirMission() {
        ActivityController<MainActivity> ctrl = demarrer();
        clic(ctrl.get(), R.id.btnMainOpenMission);
        // No filter is typed, so row 0 is the first mission in the full list.
        liste(ctrl.get(), "pickOpenMission", null, 0);
        return ctrl;
    }

    /** the mission Bauges, Jean Dupont its head and participant, saved through the app's own classes */
    static Mission enregistrerMission(Projet projet, Calendrier debut, Calendrier fin) {
        Personnel chef = new Personnel("Dupont", "Jean", "jean.dupont@lab.example");
        GerePersonnel.sauve(chef);
        Mission mission = new Mission("Bauges", projet, debut, fin, chef, new Personnel[]{chef}, new DescAudioTexte());
        GereMission.sauve(mission);
        return mission;
    }

    /**
     * The device's media store: with the app's target SDK, Android has the file:// camera output
     * scanned by MediaStore before the camera starts; this one hands the same file back.
     */
    public static class MediaStoreTerrain extends ContentProvider {
        @Override
        public Bundle call(String methode, String arg, Bundle extras) {
            Bundle b = new Bundle();
            b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return b;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** puts MediaStoreTerrain in the place of the device's media store */
    static void brancherMediaStore() {
        // Registered under MediaStore.AUTHORITY, so resolver calls to the media store reach
        // MediaStoreTerrain.
        Robolectric.buildContentProvider(MediaStoreTerrain.class).create(MediaStore.AUTHORITY);
    }

    /** waits for the saving threads (SauveData) to end, then gives the file they were to write */
    static File attendre(File f) throws InterruptedException {
        // Only threads still alive are listed, so saves that have already ended are skipped. A
        // SauveData started after this loop is not waited for.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof SauveData) {
                // After 10 s this stops waiting without failing, and the file is returned even if
                // the save has not ended.
                t.join(10000);
            }
        }
        return f;
    }
}
