package org.talrilio.descpedo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the device's permissions, moving between activities, dialogs, waiting for the saves */
class Terrain {

    static void autoriser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    static ActivityController<MainActivity> demarrer() {
        autoriser();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** starts the activity that the given one asked for, with its intent */
    static <T extends Activity> ActivityController<T> suivante(Activity depuis, Class<T> classe) {
        Intent intent = shadowOf(depuis).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(classe.getName())) {
            throw new AssertionError("expected " + classe.getSimpleName() + ", started: " + intent);
        }
        return Robolectric.buildActivity(classe, intent).setup();
    }

    /** hands the result of a finished activity back to the one that started it */
    static void retour(Activity parent, Activity enfant) {
        ShadowActivity fils = shadowOf(enfant);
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

    /** waits for the saving threads (SauveData) to end, then gives the file they were to write */
    static File attendre(File f) throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof SauveData) {
                t.join(10000);
            }
        }
        return f;
    }
}
