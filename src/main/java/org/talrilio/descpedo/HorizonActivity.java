/*
 * Pages through the horizon screens of the current soil profile held in MainActivity's static
 * fields, inside an activity with a navigation drawer. The inner pager adapter chooses how many
 * pages there are and which fragment each one holds from the profile's nature-of-observation id: 2
 * gives three pages, 3 gives four, and any other value gives six. Each page change stores the page
 * index in MainActivity.horizonPageCour and starts a SauveData on the profile, so a later onCreate
 * can reopen the same page. Horizon fragments call back through their listener interfaces so that
 * this activity shows their dialog fragments. Taking photos cycles through photoHorizon,
 * onActivityResult and nextPhoto, and repeats for as long as the user keeps answering yes.
 */
package org.talrilio.descpedo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.horizon.Horizon1Fragment;
import org.talrilio.descpedo.horizon.Horizon1SimpleFragment;
import org.talrilio.descpedo.horizon.Horizon2Fragment;
import org.talrilio.descpedo.horizon.Horizon345SimpleFragment;
import org.talrilio.descpedo.horizon.Horizon3Fragment;
import org.talrilio.descpedo.horizon.Horizon4Fragment;
import org.talrilio.descpedo.horizon.Horizon5Fragment;
import org.talrilio.descpedo.horizon.Horizon6Fragment;
import org.talrilio.descpedo.profil.DescriptionProfil0Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfil1Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfil2Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfil3Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfilSimpleFragment;
import org.talrilio.descpedo.profil.Generalites1Profil4Fragment;
import org.talrilio.descpedo.profil.Generalites2Profil5Fragment;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.EnregAudioFragment;
import org.talrilio.descpedo.xml.GereProfil;

public class HorizonActivity extends AppCompatActivity
        implements Horizon1Fragment.OnFragmentInteractionListener,
        NavigationView.OnNavigationItemSelectedListener,
        Horizon1SimpleFragment.OnFragmentInteractionListener,
        Horizon2Fragment.OnFragmentInteractionListener,
        Horizon3Fragment.OnFragmentInteractionListener,
        Horizon345SimpleFragment.OnFragmentInteractionListener,
        Horizon4Fragment.OnFragmentInteractionListener,
        Horizon5Fragment.OnFragmentInteractionListener,
        Horizon6Fragment.OnFragmentInteractionListener,
        EditeurTextFragment.OnFragmentInteractionListener,
        EnregAudioFragment.OnFragmentInteractionListener
{
    private final static String TAG = "HorizonsActivity";
    /**
     * Request code sent with the camera intent in photoHorizon and the only request code that
     * onActivityResult handles.
     */
    private final static int REQUEST_TAKE_PHOTO = 3;

    /**
     * Built once in onCreate and shared by the ViewPager for the whole life of the activity.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_horizon);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_horizon);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_horizon);
        // The toggle links the drawer to the toolbar's navigation button; syncState then sets the
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view_horizon);
        navigationView.setNavigationItemSelectedListener(this);


        // Keeps the soft keyboard hidden when the window gets focus, so that the text fields of a
        // horizon page do not open it on arrival.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // Create the adapter that will return a fragment for each
        // section of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.horizonsContainer);
        // Keeps one page on each side of the current one alive. Fragments further away stay in the
        // FragmentPagerAdapter's manager but lose their views.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored in a static field so that onCreate can restore this page the next time
                // the activity is created. The save that follows always covers the whole current
                // profile, not just this page.
                MainActivity.horizonPageCour = position;
                // Sauvegarde le profil en cours
                SauveData sd = new SauveData(MainActivity.profilCour );
                sd.start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A negative value means there is no page to restore. This call has to come after
        // setAdapter, because ViewPager ignores it while it has no adapter. An index past the last
        // page is clamped by ViewPager to the last page, for example index 5 when only 3 pages
        // exist.
        if (MainActivity.horizonPageCour >= 0)
        {
            // Réaffiche la page précédente
            mViewPager.setCurrentItem(MainActivity.horizonPageCour);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful capture is handled. After a cancel, horizonPhotoNameCour keeps its
        // value until the next photoHorizon overwrites it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                /* ajout nom photo dans la liste des photos de l'horizon courant */
                    if ((MainActivity.horizonPhotoNameCour != null)
                            && (new File(MainActivity.horizonPhotoNameCour).exists()))
                    {
                        // ajout nom photo dans liste des photos de l'horizon courant
                        int numHorizCour = MainActivity.profilCour.getNumHorizCour();
                        ((HorizonView) MainActivity.profilCour.getLhorizons().get(numHorizCour - 1)).addlPhotos(MainActivity.horizonPhotoNameCour);
                        Log.i(TAG, "add liste photo : MainActivity.horizonPhotoNameCour = " + MainActivity.horizonPhotoNameCour);
                        // Cleared after use so that a later result cannot add the same file name
                        // to the list a second time.
                        MainActivity.horizonPhotoNameCour = null;


                        // demande nouvelle prise photo
                        nextPhoto();
                    }
                    break;
            }
        }
    }

    /**
     * Shows a modal yes/no prompt that back or a touch outside cannot dismiss. Yes starts the
     * camera again through photoHorizon, whose result comes back here through onActivityResult.
     * The user can therefore add several photos to one horizon until they answer no.
     */
    private void nextPhoto() {
        // Demande de prendre une autre photo
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.new_photo))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        photoHorizon();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.non), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Shows the dialog fragment the page asked for, using this activity's fragment manager and the
     * tag nom. A null fragment is only logged. The other horizon callbacks below follow the same
     * pattern.
     */
    @Override
    public void onFragmentInteractionHorizon1(DialogFragment ftostart, String nom) {
        // Affiche le fragment de dialogue demandé
        Log.i(TAG, "onFragmentInteractionHorizon1");
        if (ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }

    /**
     * Called by the simplified first page, which the adapter uses when the observation nature id
     * is 2 or 3.
     */
    @Override
    public void onFragmentInteractionHorizon1Simple(DialogFragment ftostart, String nom) {
        // Affiche le fragment de dialogue demandé
        Log.i(TAG, "onFragmentInteractionHorizon1Simple");
        if (ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);


    }

    @Override
    public void onFragmentInteractionHorizon2(DialogFragment ftostart, String nom) {
        // Affiche le fragment de dialogue demandé
        Log.i(TAG, "onFragmentInteractionHorizon2");
        if (ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }

    @Override
    public void onFragmentInteractionHorizon3(DialogFragment ftostart, String nom) {
        // Affiche le fragment de dialogue demandé
        Log.i(TAG, "onFragmentInteractionHorizon3");
        if (ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }

    /**
     * Called by the combined 3-4-5 page, which the adapter uses only when the nature id is 2 or 3.
     */
    @Override
    public void onFragmentInteractionHorizon345Simple(DialogFragment ftostart, String nom) {
        // Affiche le fragment de dialogue demandé
        Log.i(TAG, "onFragmentInteractionHorizon345Simple");
        if (ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);
    }


    @Override
    public void onFragmentInteractionHorizon4(DialogFragment ftostart, String nom) {
        // Affiche le fragment de dialogue demandé
        Log.i(TAG, "onFragmentInteractionHorizon4");
        if (ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }

    @Override
    public void onFragmentInteractionHorizon5(DialogFragment ftostart, String nom) {
        // Affiche le fragment de dialogue demandé
        Log.i(TAG, "onFragmentInteractionHorizon5");
        if (ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }

    @Override
    public void onFragmentInteractionHorizon6(DialogFragment ftostart, String nom) {
        // Affiche le fragment de dialogue demandé
        Log.i(TAG, "onFragmentInteractionHorizon6");
        if (ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);
    }

    /**
     * On success, writes the recorded file name into the view with id viewAudioId. findViewById
     * searches only this activity's current hierarchy, so that view has to belong to a page that
     * is currently attached. When result is false, nothing changes on screen.
     */
    @Override
    public void OnFragmentInteractionEnregAudio(boolean result, String filename, int viewAudioId) {
        if (result) {
            Log.i(TAG, "OnFragmentInteractionEnregAudio, filename = " + filename);
            // Affiche le nom de fichier dans le champs courant
            TextView txtv = (TextView) findViewById(viewAudioId);
            txtv.setText(filename);
        }
        else
            Log.i(TAG, "OnFragmentInteractionEnregAudio, resultCode non ok");
    }

    /**
     * choix is the id of the editor button that was pressed. The record button shows ftostart
     * under the tag "RecAudio", and the OK button copies texte into the view with id viewId. Any
     * other value does nothing. As with the audio callback, viewId has to resolve within this
     * activity's attached views.
     */
    @Override
    public void OnFragmentInteractionTextEditor(int choix, String texte, int viewId, String ident, int viewAudioPathId, DialogFragment ftostart) {
        Log.i(TAG, "OnFragmentInteractionTextEditor");

        switch (choix) {
            case (R.id.btnCLTextEditorRec):
                // Lance le fragment d'enregistrement audio
                if (ftostart != null) {
                    ftostart.show(getSupportFragmentManager(), "RecAudio");
                }

                break;
            case (R.id.btnCLTextEditorOK):
                // affiche le texte saisi ou corrigé dans le champs courant
                TextView txtv = (TextView) findViewById(viewId);
                txtv.setText(texte);

                break;
        }
    }


    /**
     * These lifecycle overrides only log and then defer to the superclass. Saving happens on page
     * change and in the navigation handler.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause !");
    }

    @Override
    public void onStop() {
        Log.i(TAG, "onStop !");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy !");
        super.onDestroy();
    }

    /**
     * When the drawer is open, back closes it and the activity stays. Otherwise the default
     * handling applies.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_horizon);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the photo path as the photos root plus a yyyyMMdd day folder, then HZ, the horizon
     * number, the profile name and a yyyyMMdd-HHmmss stamp. For example, horizon 2 of a profile
     * named P1 gives <day folder>/HZ2-P1-<stamp>.jpg.
     */
    private void photoHorizon()
    {
        Calendrier cal = new Calendrier();
        String dir = RootParams.getUNITROOTPhotosDir() + cal.toString("yyyyMMdd") + "/";
        File newdir = new File(dir);
        // Creates the day folder if it is missing. The boolean result is not checked.
        newdir.mkdirs();
        int numHorizCour = MainActivity.profilCour.getNumHorizCour();
        // The path is kept in a static field before the camera starts, so that onActivityResult
        // can still read it when the camera returns.
        MainActivity.horizonPhotoNameCour =
                dir + "HZ" + numHorizCour + "-" + MainActivity.profilCour.getNomProfil()
                        + "-" + cal.toString("yyyyMMdd-HHmmss") + ".jpg";
        File newfile = new File(MainActivity.horizonPhotoNameCour);
        try {
            // If creating the file throws an IOException, a toast is shown and the camera is not
            // launched. horizonPhotoNameCour still holds the new path in that case.
            newfile.createNewFile();
            // The file URI goes in EXTRA_OUTPUT, so the camera app writes the full-size image to
            // that path instead of returning a thumbnail in the result intent.
            Uri outputFileUri = Uri.fromFile(newfile);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);

        } catch (IOException e) {
            Toast.makeText(HorizonActivity.this, getResources().
                    getString(R.string.erreur_acces_camera), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every destination except the camera first saves the current profile with GereProfil.sauve
     * and then finishes this activity. The camera item stays here and only launches the capture.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_camera_horizon) {
            photoHorizon();
        } else if (id == R.id.nav_goto_fiche_sol) {
            // Finishing goes back to whichever activity is below this one in the task. No new
            // activity is started here.
            GereProfil.sauve(MainActivity.profilCour);
            finish();
        } else if (id == R.id.nav_goto_profil) {
            GereProfil.sauve(MainActivity.profilCour);

            // Initialise la liste d'items du gestionnaire de fragments pour ProfilActivity
            // selon le type de description de l'environnement associé au profil
            MainActivity.profilPagerItems = new ArrayList<ProfilPagerItem>();



            if (MainActivity.profilCour.getDescriptionEnvironnement() == DescriptionEnvironnement.COMPLETE) {
                //Definition des fragments (TABulations) à afficher dans ProfilActivity
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil1", EnvironnementProfil1Fragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil2", EnvironnementProfil2Fragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil3", EnvironnementProfil3Fragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
            } else if (MainActivity.profilCour.getDescriptionEnvironnement() == DescriptionEnvironnement.SIMPLE) {
                //Definition des fragments (TABulations) à afficher dans ProfilActivity
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("ProfilS", EnvironnementProfilSimpleFragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
            } else {
                //Definition des fragments (TABulations) à afficher dans ProfilActivity
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
                MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
            }


            // ProfilActivity is started before this activity finishes.
            // FicheSolActivity.stopActivity() is then called as well, which is also done for the
            // manage and main destinations.
            Intent intent = new Intent(this, ProfilActivity.class);

            startActivity(intent);
            finish();
            FicheSolActivity.stopActivity();
        } else if (id == R.id.nav_goto_manage) {
            GereProfil.sauve(MainActivity.profilCour);

            Intent intent = new Intent(this, ActionProfilActivity.class);

            startActivity(intent);
            finish();
            FicheSolActivity.stopActivity();
        } else if (id == R.id.nav_goto_main) {
            GereProfil.sauve(MainActivity.profilCour);
            finish();
            FicheSolActivity.stopActivity();

        }

        // The drawer is closed whatever item was chosen. Returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_horizon);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Both the page count and the page contents are read again from MainActivity.profilCour on
         * every call, so the adapter has no state of its own.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called only when the fragment manager has no fragment for this position yet, so
         * fragments that already exist are reused. The three switches have to stay in step with
         * getCount and getPageTitle. A position with no matching case returns null, for example
         * position 3 when the nature id is 2.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem est appelé pour instancier le fragment de la section courante
            // getItem qui renvoie un fragment spécifique à la section de la position
            if (MainActivity.profilCour.getNatureObservationId() == 2) {
                switch (position) {
                    case 0:
                        return Horizon1SimpleFragment.newInstance("", "");
                    case 1:
                        return Horizon345SimpleFragment.newInstance("", "");
                    case 2:
                        return Horizon6Fragment.newInstance("", "");
                }
            } else if (MainActivity.profilCour.getNatureObservationId() == 3) {
                switch (position) {
                    case 0:
                        return Horizon1SimpleFragment.newInstance("", "");
                    case 1:
                        return Horizon2Fragment.newInstance("", "");
                    case 2:
                        return Horizon345SimpleFragment.newInstance("", "");
                    case 3:
                        return Horizon6Fragment.newInstance("", "");
                }
            } else {
                switch (position) {
                    case 0:
                        return Horizon1Fragment.newInstance("", "");
                    case 1:
                        return Horizon2Fragment.newInstance("", "");
                    case 2:
                        return Horizon3Fragment.newInstance("", "");
                    case 3:
                        return
                                Horizon4Fragment.newInstance("", "");
                    case 4:
                        return Horizon5Fragment.newInstance("", "");
                    case 5:
                        return Horizon6Fragment.newInstance("", "");
                }
            }

            return null;
        }

        /**
         * Each count equals the number of cases in the matching getItem branch: 3 for nature id 2,
         * 4 for id 3, and 6 otherwise. A mismatch would make the pager ask for pages that have no
         * fragment.
         */
        @Override
        public int getCount() {
            // Nombre d'onglets selon le type d'observation
            if(MainActivity.profilCour.getNatureObservationId() == 2)  return 3;
            else if(MainActivity.profilCour.getNatureObservationId() == 3)  return 4;
            else return 6; // par défaut

        }

        /**
         * The titles mirror getItem position by position. For nature id 3, position 2 is titled
         * "SECTION 345S" and holds Horizon345SimpleFragment, and the S suffix marks the simplified
         * pages. A position outside the count returns null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (MainActivity.profilCour.getNatureObservationId() == 2) {
                switch (position) {
                    case 0:
                        return "SECTION 1S";
                    case 1:
                        return "SECTION 345S";
                    case 2:
                        return "SECTION 6";
                }
            } else if (MainActivity.profilCour.getNatureObservationId() == 3) {
                switch (position) {
                    case 0:
                        return "SECTION 1S";
                    case 1:
                        return "SECTION 2";
                    case 2:
                        return "SECTION 345S";
                    case 3:
                        return "SECTION 6";
                }
            } else {
                switch (position) {
                    case 0:
                        return "SECTION 1";
                    case 1:
                        return "SECTION 2";
                    case 2:
                        return "SECTION 3";
                    case 3:
                        return "SECTION 4";
                    case 4:
                        return "SECTION 5";
                    case 5:
                        return "SECTION 6";
                }

            }
            return null;
        }
    }

}
