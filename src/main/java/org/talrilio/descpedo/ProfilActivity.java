/*
 * Android screen for filling in one soil profile, the shared static MainActivity.profilCour, as a
 * set of swipeable pages listed in MainActivity.profilPagerItems. Each page change records the
 * page index and saves the profile on a new SauveData thread. The drawer menu takes environment or
 * profile photos through the camera app, returns to other screens after saving with
 * GereProfil.sauve, or opens FicheSolActivity once the horizon list matches the requested horizon
 * count. Page fragments call back here to show dialog fragments, and those dialogs call back to
 * write edited text, audio file names or GPS coordinates into views or into the profile.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.data.GeoLoc;
import org.talrilio.descpedo.data.GeolocModele;
import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.gps.EditCoordsFragment;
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

public class ProfilActivity extends AppCompatActivity
    implements NavigationView.OnNavigationItemSelectedListener,
                DescriptionProfil0Fragment.OnFragmentInteractionListener,
                EnvironnementProfilSimpleFragment.OnFragmentInteractionListener,
                EnvironnementProfil1Fragment.OnFragmentInteractionListener,
                EnvironnementProfil2Fragment.OnFragmentInteractionListener,
                EnvironnementProfil3Fragment.OnFragmentInteractionListener,
                Generalites1Profil4Fragment.OnFragmentInteractionListener,
                Generalites2Profil5Fragment.OnFragmentInteractionListener,
                EditCoordsFragment.OnFragmentInteractionListener,
                EditeurTextFragment.OnFragmentInteractionListener,
                EnregAudioFragment.OnFragmentInteractionListener
{
    private static final String TAG ="ProfilActivity" ;

    /**
     * Set to the most recently created instance in onCreate; nothing in this class clears it.
     */
    public static ProfilActivity instance;
    /**
     * Request codes passed to startActivityForResult so onActivityResult knows which photo list
     * the captured file belongs to.
     */
    private static final int REQUEST_TAKE_PHOTO_ENV = 1;
    private static final int REQUEST_TAKE_PHOTO_PROFIL = 2;

    /**
     * The {@link android.support.v4.view.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory.
     */
    public SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    /**
     * Kept as a field so majGotoHorizonMenu can reach the drawer menu after onCreate.
     */
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_profil);

        instance = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_profil);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_profil);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view_profil);

        navigationView.setNavigationItemSelectedListener(this);



        // Keeps the soft keyboard closed when the screen opens, even if a page's first view is a
        // text field.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        FragmentManager fm = getSupportFragmentManager();
        // FragmentPagerAdapter reuses any fragment the manager already holds under its position
        // tag, so when the flag is set every held fragment is removed first and the adapter asks
        // getItem for the current page items instead. The flag is then cleared so this purge
        // happens once per request.
        if(MainActivity.isProfilPagerItems2detach)
        {
            List<Fragment> lf = fm.getFragments();

            for (int i = lf.size() - 1; i >= 0; i--) {
                // Null entries in the manager's list are only logged, since there is nothing to
                // remove.
                if (lf.get(i) != null) {
                    Log.i(TAG, "suppression fragment "+lf.get(i).toString());
                    fm.beginTransaction().remove(lf.get(i)).commit();
                } else {
                    Log.i(TAG, "fragment null à supprimer !!!! ");
                }
            }
            MainActivity.isProfilPagerItems2detach = false;
        }
        // The adapter keeps a reference to the shared list itself, so the pages are whatever
        // MainActivity.profilPagerItems holds.
        mSectionsPagerAdapter = new SectionsPagerAdapter(fm, MainActivity.profilPagerItems);

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.profilContainer);
        // One page on each side of the visible one stays attached, so neighbouring fields exist in
        // the view hierarchy for findViewById lookups.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored so the next opening of this screen can return to the same page.
                MainActivity.profilPageCour = position;
                // Every page switch starts a fresh save thread on the current profile, so data
                // entered on the page just left is persisted without blocking the swipe.
                SauveData sd = new SauveData(MainActivity.profilCour);
                sd.start();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A negative stored index means no page was remembered, and the pager stays on its first
        // page.
        if(MainActivity.profilPageCour >= 0)
            mViewPager.setCurrentItem(MainActivity.profilPageCour);

    }

    /**
     * Disables the drawer item that leads to the soil sheet when the profile's observation nature
     * id is 1, and enables it for any other id.
     */
    public void majGotoHorizonMenu()
    {
        Menu menuDrawer = navigationView.getMenu();;
        if(MainActivity.profilCour.getNatureObservationId() == 1){
            menuDrawer.findItem(R.id.nav_goto_fichesol).setEnabled(false);

        }else{
            menuDrawer.findItem(R.id.nav_goto_fichesol).setEnabled(true);
        }
    }

    /**
     * Only RESULT_OK is handled; any other result leaves profilPhotoNameCour and the pre-created
     * file untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        //Test si l'utilisation de l'activité "caméra" a réussi
        if(resultCode == RESULT_OK ) {
            switch (requestCode) {
                // Environment shots are saved under the plain name and only renamed once the
                // capture succeeds: the first "SOL-" anywhere in the path becomes "ENV-SOL-", e.g.
                // a profile named SOL-A gives ENV-SOL-A-<stamp>.jpg. The renamed path is what gets
                // recorded.
                case REQUEST_TAKE_PHOTO_ENV:

                    //Boite de dialogue pour demander si on continue avec la prise de photos
                    if (MainActivity.profilPhotoNameCour != null && new File(MainActivity.profilPhotoNameCour).exists()) {
                        File f1 = new File(MainActivity.profilPhotoNameCour);
                        File f2 = new File(MainActivity.profilPhotoNameCour.replaceFirst("SOL-","ENV-SOL-"));
                        f1.renameTo(f2);
                        MainActivity.profilCour.addlPhotosEnv(MainActivity.profilPhotoNameCour.replaceFirst("SOL-","ENV-SOL-"));
                        MainActivity.profilPhotoNameCour = null;
                        // The pending name is cleared before offering another shot so a later
                        // result cannot record the same file twice.
                        nextPhoto(true);
                    }
                    break;
                case REQUEST_TAKE_PHOTO_PROFIL:
                    //Boite de dialogue pour demander si on continue avec la prise de photos
                    if (MainActivity.profilPhotoNameCour != null && new File(MainActivity.profilPhotoNameCour).exists()) {
                        // Profile shots keep the name chosen in photoProfil and are recorded
                        // unchanged.
                        MainActivity.profilCour.addlPhotos(MainActivity.profilPhotoNameCour);
                        MainActivity.profilPhotoNameCour = null;
                        nextPhoto(false);
                    }
                    break;
                default:
                    break;
            }


        }



    }

    /**
     * Non-cancellable yes/no dialog; yes launches another capture of the same kind, so photos
     * chain until the user answers no.
     */
    private void nextPhoto(final boolean env)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.new_photo))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if(env)
                            photoEnv();
                        else
                            photoProfil();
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
     * The save runs on its own thread while FicheSolActivity is started, and this activity
     * finishes so it is not left on the back stack.
     */
    private void startFicheSol()
    {
        SauveData sd = new SauveData(MainActivity.profilCour);
        sd.start();
        Intent intent = new Intent(this, FicheSolActivity.class);
        startActivity(intent);

        ProfilActivity.this.finish();
    }

    /**
     * Called only when the horizon list is empty and depth and count are both positive, so the
     * division is safe. Depth is split evenly: depth 90 with 3 horizons gives a thickness of 30
     * and bounds [0,30], [30,60], [60,90], named <profile name>-H1 to -H3.
     */
    private void initHorizons()
    {
        int nbHorizons = MainActivity.profilCour.getNbHorizons();
        float epHz = MainActivity.profilCour.getProfondeur() / nbHorizons;
        float ztop = 0.f;
        float zbottom = epHz;
        for (int i = 0; i < nbHorizons; i++) {
            HorizonView hv = new HorizonView(
                    i + 1,
                    MainActivity.profilCour.getBddId(),
                    MainActivity.profilCour.getNomProfil() + "-H" + (i + 1)
            );
            hv.setzTop(ztop);
            hv.setzBottom(zbottom);
            Log.i(TAG, "création horizon N° " + hv.getNumHorizon()+ " [ ztop = "+ hv.getzTop()+", zbottom = "+ hv.getzBottom()+" ]");

            // Inserting at index i into an empty list appends in order, so list position i holds
            // horizon number i + 1.
            MainActivity.profilCour.getLhorizons().add(i, hv);
            ztop = zbottom;
            zbottom += epHz;
        }
        startFicheSol();
    }

    /**
     * Reached only when the list is shorter than the requested count, so nbadd is at least 1.
     * Either answer ends by opening the soil sheet.
     */
    private void addHorizons()
    {
        final int nbadd = MainActivity.profilCour.getNbHorizons() - MainActivity.profilCour.getLhorizons().size();
        String msg = getResources().getString(R.string.ajouter_1_horizon);
        if(nbadd > 1)
            msg = getResources().getString(R.string.ajouter_n_horizon_a) +" "+ nbadd +" "+getResources().getString(R.string.ajouter_n_horizon_b);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        doAddHorizons();
                        startFicheSol();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On cancel the requested count is lowered back to the current list size,
                        // keeping count and list in agreement.
                        MainActivity.profilCour.setNbHorizons(MainActivity.profilCour.getNbHorizons() - nbadd);
                        startFicheSol();
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Re-splits the whole depth evenly, overwriting the bounds of existing horizons too. Depth
     * 100, two existing and four requested: thickness 25, existing H1 [0,25] and H2 [25,50], new
     * H3 [50,75] and H4 [75,100].
     */
    private void doAddHorizons()
    {
        int nbHorizons = MainActivity.profilCour.getNbHorizons();
        float epHz = MainActivity.profilCour.getProfondeur() / nbHorizons;
        float ztop = 0.f;
        float zbottom = epHz;
        int i;
        for (i = 0; i < MainActivity.profilCour.getLhorizons().size(); i++) {
            HorizonView hv = MainActivity.profilCour.getLhorizons().get(i);
            hv.setzTop(ztop);
            hv.setzBottom(zbottom);
            ztop = zbottom;
            zbottom += epHz;
        }

        // New horizons are numbered from the current list size plus one, continuing the existing
        // numbering.
        for (i = MainActivity.profilCour.getLhorizons().size(); i < nbHorizons; i++) {
            HorizonView hv = new HorizonView(
                    i + 1,
                    MainActivity.profilCour.getBddId(),
                    MainActivity.profilCour.getNomProfil() + "-H" + (i + 1)
            );
            hv.setzTop(ztop);
            hv.setzBottom(zbottom);
            MainActivity.profilCour.getLhorizons().add(hv);
            ztop = zbottom;
            zbottom += epHz;
        }
    }
    /**
     * Reached only when the list is longer than the requested count, and that count is positive,
     * so at least one horizon survives the removal. Horizons are dropped from the end.
     */
    private void suppHorizons()
    {
        final int nbsupp = MainActivity.profilCour.getLhorizons().size()-MainActivity.profilCour.getNbHorizons();
        String msg = getResources().getString(R.string.supprimer_1_horizon);
        if(nbsupp > 1)
            msg = getResources().getString(R.string.supprimer_n_horizon_a) +" "+ nbsupp +" "+getResources().getString(R.string.supprimer_n_horizon_b);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The old deepest bottom is read before removal so the last remaining
                        // horizon can be stretched to it, keeping the total depth. Bottoms 25, 50,
                        // 75, 100 reduced to two horizons: H4 and H3 go, H2's bottom moves from 50
                        // to 100.
                        float zbottom =  MainActivity.profilCour.getLhorizons().get(MainActivity.profilCour.getLhorizons().size()-1).getzBottom();
                        for (int i = 0; i < nbsupp; i++) {
                            MainActivity.profilCour.getLhorizons().remove(MainActivity.profilCour.getLhorizons().size() - 1);
                        }
                        MainActivity.profilCour.getLhorizons().get(MainActivity.profilCour.getLhorizons().size()-1).setzBottom(zbottom);
                        startFicheSol();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On cancel the requested count is raised back to the list size, so
                        // nothing is removed and the counts agree.
                        MainActivity.profilCour.setNbHorizons(MainActivity.profilCour.getNbHorizons() + nbsupp);
                        startFicheSol();
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Page fragments hand over a dialog fragment to show on the activity's fragment manager under
     * the tag nom; a null dialog is ignored. The callbacks that follow work the same way.
     */
    @Override
    public void onFragmentInteractionDescriptionProfil0(DialogFragment ftostart, String nom) {
        Log.i(TAG, "onFragmentInteractionDescriptionProfil0");
        if(ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }

    @Override
    public void onFragmentInteractionEnvironnementProfilSimple(DialogFragment ftostart, String nom) {
        Log.i(TAG, "onFragmentInteractionEnvironnementProfilSimple");
        if(ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }
    @Override
    public void onFragmentInteractionEnvironnementProfil1(DialogFragment ftostart, String nom) {
        Log.i(TAG, "onFragmentInteractionEnvironnementProfil1");
        if(ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }
    @Override
    public void onFragmentInteractionEnvironnementProfil2(DialogFragment ftostart, String nom) {
        Log.i(TAG, "onFragmentInteractionEnvironnementProfil2");
        if(ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }
    @Override
    public void onFragmentInteractionEnvironnementProfil3(DialogFragment ftostart, String nom) {
        Log.i(TAG, "onFragmentInteractionEnvironnementProfil3");
        if(ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }
    /**
     * The callbacks for pages 4 and 5 log the same message, so the log does not tell them apart.
     */
    @Override
    public void onFragmentInteractionEnvironnementProfil4(DialogFragment ftostart, String nom) {
        Log.i(TAG, "onFragmentInteractionGeneraliteProfil");
        if(ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }
    @Override
    public void onFragmentInteractionEnvironnementProfil5(DialogFragment ftostart, String nom) {
        Log.i(TAG, "onFragmentInteractionGeneraliteProfil");
        if(ftostart != null)
            ftostart.show(getSupportFragmentManager(), nom);

    }

    /**
     * viewAudioId is looked up in this activity's whole view hierarchy, so the target view must
     * belong to a page that is currently attached.
     */
    @Override
    public void OnFragmentInteractionEnregAudio(boolean result, String filename, int viewAudioId) {
        if (result == true) {
            Log.i(TAG, "OnFragmentInteractionEnregAudio, filename = " + filename);
            TextView txtv;
            txtv = (TextView) findViewById(viewAudioId);
            txtv.setText(filename);
        } else {
            Log.i(TAG, "OnFragmentInteractionEnregAudio, resultCode non ok");
        }


    }

    /**
     * choix is the id of the button pressed in the text editor: the record button opens the given
     * audio dialog under the tag "RecAudio", OK copies the text into the view viewId, and any
     * other id does nothing.
     */
    @Override
    public void OnFragmentInteractionTextEditor(int choix,
                                                String texte ,
                                                int viewId ,
                                                String ident ,
                                                int viewAudioPathId ,
                                                DialogFragment ftostart) {
        Log.i(TAG, "OnFragmentInteractionTextEditor");

        switch (choix) {
            case R.id.btnCLTextEditorRec:
                if(ftostart != null)
                    ftostart.show(getSupportFragmentManager(), "RecAudio");
                break;
            case R.id.btnCLTextEditorOK:
                TextView txtv = (TextView) findViewById(viewId);
                txtv.setText(texte);
                break;
            default:
                break;
        }
    }
    @Override
    public void OnFragmentInteractionEditCoords(int choix, double lat, double lon, double alt, double acc, Calendrier cal) {
        Log.i(TAG, "OnFragmentInteractionEditCoords");

        // Only the OK button is acted on; any other choice discards the coordinates.
        if(choix == R.id.btnEditCoordsOK) {

            // The edited values are wrapped as a GPS point; the display keeps two decimals of
            // latitude and longitude and uses the default locale, so the decimal separator follows
            // the device language.
            GeoLoc geoloc = new GeoLoc(lat, lon, alt, acc, cal, GeolocModele.POINT_GPS);
            ((TextView)findViewById(R.id.txtProfil0Coords)).setText(String.format("%.2f", geoloc.getLatitude()) + ".. / " +
                    String.format("%.2f", geoloc.getLongitude()) + ".. [" + geoloc.getDateAcq().toString("dd/MM/yyyy @ HH:mm]"));
            // The label is updated even when no profile is loaded; the coordinates are stored only
            // when one is.
            if (MainActivity.profilCour != null)
                MainActivity.profilCour.setGeoloc(geoloc);
        }

    }

    /**
     * The lifecycle overrides only log; saving happens at the page-change and navigation points
     * instead.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        Log.i(TAG,"onPause !");
    }


    @Override
    public void onStop() {
        Log.i(TAG,"onStop !");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG,"onDestroy !");
        super.onDestroy();
    }

    /**
     * A first back press only closes an open drawer; otherwise the profile is saved and the user
     * is sent to ActionProfilActivity, finishing this screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_profil);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            GereProfil.sauve(MainActivity.profilCour);
            Intent intent = new Intent(this, ActionProfilActivity.class);
            startActivity(intent);
            finish();

        }
    }
    /**
     * Photos go into a folder named after the current day under the photos root, created if
     * absent; the file name is the profile name plus a timestamp to the second. The name is kept
     * in the static profilPhotoNameCour because onActivityResult needs it after the camera app
     * returns.
     */
    private void photoEnv()
    {
        Calendrier cal = new Calendrier();
        String dir = RootParams.getUNITROOTPhotosDir()+cal.toString("yyyyMMdd")+"/";
        File newdir = new File(dir);
        newdir.mkdirs();

        MainActivity.profilPhotoNameCour = dir+MainActivity.profilCour.getNomProfil()+"-"+cal.toString("yyyyMMdd-HHmmss")+".jpg";
        File newfile = new File(MainActivity.profilPhotoNameCour);
        try {
            // The file is created empty beforehand and its file Uri passed as EXTRA_OUTPUT, so the
            // camera writes the image there and onActivityResult can check it exists.
            newfile.createNewFile();
            Uri outputFileUri = Uri.fromFile(newfile);

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

            startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO_ENV);
        }
        catch (IOException e)
        {
            // An IOException while creating the file only shows a toast; no capture starts.
            Toast.makeText(this,getResources().getString(R.string.erreur_acces_camera),
                    Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Same steps as photoEnv, but with the profile request code, so the file is recorded under its
     * original name.
     */
    private void photoProfil()
    {
        Calendrier cal = new Calendrier();
        String dir = RootParams.getUNITROOTPhotosDir()+cal.toString("yyyyMMdd")+"/";
        File newdir = new File(dir);
        newdir.mkdirs();

        MainActivity.profilPhotoNameCour = dir+MainActivity.profilCour.getNomProfil()+"-"+cal.toString("yyyyMMdd-HHmmss")+".jpg";
        File newfile = new File(MainActivity.profilPhotoNameCour);
        try {
            newfile.createNewFile();
            Uri outputFileUri = Uri.fromFile(newfile);

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

            startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO_PROFIL);

        }
        catch (IOException e)
        {
            Toast.makeText(this,getResources().getString(R.string.erreur_acces_camera),
                    Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Each navigation choice saves the profile first through GereProfil.sauve.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_camera_env) {
            photoEnv();
        } else if (id == R.id.nav_camera_profil) {
            photoProfil();
        } else if (id == R.id.nav_goto_fichesol) {
            GereProfil.sauve(MainActivity.profilCour);
            // The soil sheet needs a positive horizon count, a positive depth and a defined
            // coordinate contour type; the list is then built, extended, trimmed or left as is to
            // match the count.
            if(MainActivity.profilCour.getNbHorizons() > 0
                    && MainActivity.profilCour.getProfondeur()>0
                    && MainActivity.profilCour.getGeoloc().getContourType() != GeolocModele.UNDEF) {
                if(MainActivity.profilCour.getLhorizons().size() == 0)
                {
                    initHorizons();
                }
                else
                {
                    if(MainActivity.profilCour.getLhorizons().size() < MainActivity.profilCour.getNbHorizons())
                    {
                        addHorizons();
                    }
                    else if (MainActivity.profilCour.getNbHorizons() < MainActivity.profilCour.getLhorizons().size())
                    {
                        suppHorizons();
                    }
                    else
                    {
                        startFicheSol();
                    }
                }
            }
            else
            {   String msgerr="";
                // Every failing condition adds its own message line, so the toast can list up to
                // three problems at once.
                if(MainActivity.profilCour.getGeoloc().getContourType() == GeolocModele.UNDEF)
                    msgerr +=  getResources().getString(R.string.intro_coords_incorrectes)+"\n";
                if(MainActivity.profilCour.getProfondeur() <= 0)
                    msgerr += getResources().getString(R.string.generalite_prof_incorrecte)+"\n";
                if(MainActivity.profilCour.getNbHorizons() <= 0)
                    msgerr +=  getResources().getString(R.string.generalite_nb_hz_incorrects)+"\n";
                Toast.makeText(this, msgerr , Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.nav_goto_manage) {
            GereProfil.sauve(MainActivity.profilCour);
            Intent intent = new Intent(this, ActionProfilActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.nav_goto_main) {
            GereProfil.sauve(MainActivity.profilCour);
            finish();

        }
        // The drawer is closed after every choice, including a refused soil-sheet request;
        // returning true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_profil);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Shared list of page descriptors whose fragments and titles the pager displays.
         */
        private ArrayList<ProfilPagerItem> mPagerItems;
        private FragmentManager mFragmentManager;
        public SectionsPagerAdapter(FragmentManager fm, ArrayList<ProfilPagerItem> pagerItems) {
            super(fm);
            mFragmentManager = fm;
            mPagerItems = pagerItems;
        }

        /**
         * The fragment held by the page item is returned instead of a new one;
         * FragmentPagerAdapter calls this only when the manager holds no fragment for that
         * position.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return mPagerItems.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return mPagerItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mPagerItems.get(position).getTitle();
        }
    }
}
