/*
 * Shows the soil sheet of the current profile (MainActivity.profilCour): its title, a preview of
 * its last image, and buttons to add horizons, take a photo and rotate the preview. Adding a
 * horizon first raises the profile's horizon count, then asks for confirmation, then spreads all
 * horizon limits evenly over the profile depth. Photos are taken by the camera app into a dated
 * folder and added to the profile on success. Images are decoded and rotated on a background task
 * and shown when it ends. Leaving by back or the drawer saves the profile with GereProfil.sauve,
 * and going back to the profile rebuilds MainActivity.profilPagerItems before starting
 * ProfilActivity. SchemaHorizons.instance is redrawn after every horizon change.
 */
package org.talrilio.descpedo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.talrilio.descpedo.data.HorizonView;
import org.talrilio.descpedo.data.values.DescriptionEnvironnement;
import org.talrilio.descpedo.profil.DescriptionProfil0Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfil1Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfil2Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfil3Fragment;
import org.talrilio.descpedo.profil.EnvironnementProfilSimpleFragment;
import org.talrilio.descpedo.profil.Generalites1Profil4Fragment;
import org.talrilio.descpedo.profil.Generalites2Profil5Fragment;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.xml.GereProfil;

public class FicheSolActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the most recently created instance, which stopActivity finishes.
     */
    public static Activity instance;
    private static final String TAG = "FicheSolActivity";

    /**
     * Full path of the photo being taken; set before the camera starts, read and cleared in
     * onActivityResult.
     */
    private String photoNameCour = null;
    /**
     * Request code that onActivityResult matches to recognize the camera result.
     */
    private static final int REQUEST_TAKE_PHOTO = 4;


    private ImageView imgProfil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_fichesol);
        instance = this; // pour stop l'activité à distance
        Log.i(TAG, "onCreate");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_fichesol);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_fichesol);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view_fichesol);
        navigationView.setNavigationItemSelectedListener(this);


        // Keeps the soft keyboard hidden when the sheet opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView txtt = (TextView) findViewById(R.id.txtFicheSolTitre);
        // Appends the profile name to the title text that the layout already holds.
        txtt.setText(txtt.getText() + " " + MainActivity.profilCour.getNomProfil());

        Button newHoriz = (Button) findViewById(R.id.btnContentFicheSolNewHorizon);
        newHoriz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count goes up before the dialog so that addHorizons can get the number to
                // add as count minus list size; cancelling the dialog lowers it again.
                MainActivity.profilCour.setNbHorizons(MainActivity.profilCour.getNbHorizons()+1);
                addHorizons();
            }
        });

        Button newPhoto = (Button) findViewById(R.id.btnContentFicheSolPhoto);
        newPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendrier cal = new Calendrier();
                // One folder per day, named yyyyMMdd, and file name of the form profile name,
                // dash, yyyyMMdd-HHmmss, .jpg, so two photos in the same second get the same path.
                String dir = RootParams.getUNITROOTPhotosDir() + cal.toString("yyyyMMdd") + "/";
                File newdir = new File(dir);
                newdir.mkdirs();
                photoNameCour = dir + MainActivity.profilCour.getNomProfil() + "-" + cal.toString("yyyyMMdd-HHmmss") + ".jpg";
                File newfile = new File(photoNameCour);


                try {
                    // The file is created empty so the Uri given in EXTRA_OUTPUT points to an
                    // existing file that the camera app writes the picture into.
                    newfile.createNewFile();
                    Uri outputFileUri = Uri.fromFile(newfile);
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                    startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
                }
                catch (IOException e)
                {
                    // Only createNewFile can throw here; photoNameCour keeps the path that was
                    // set.
                    Toast.makeText(FicheSolActivity.this, "Error accessing camera",Toast.LENGTH_SHORT).show();
                }

            }
        });


        Button btnRotation = (Button) findViewById(R.id.btnContentFicheSolRotation);
        btnRotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile stores the rotation as a count of quarter turns; the preview is
                // rebuilt to apply it.
                MainActivity.profilCour.incLastImageRotation();
                setImageProfil();
            }
        });

        imgProfil = (ImageView) findViewById(R.id.imgContentFicheSol);


        setImageProfil();






        // SchemaHorizons.instance must already exist when this screen is created.
        SchemaHorizons.instance.invalidate();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult pour photo " + photoNameCour);
        // A cancelled or failed capture changes nothing and leaves photoNameCour set.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    if (photoNameCour !=null){
                        File photofile = new File(photoNameCour);
                        if (photofile.exists()) {
                            // The photo is added to the profile only if its file exists, then the
                            // preview is reloaded from getLastImagePath.
                            MainActivity.profilCour.addlPhotos(photoNameCour);
                            Log.i(TAG, "add liste photo : photoNameCour = "+photoNameCour);
                            photoNameCour = null;
                            setImageProfil();
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Requires onCreate to have run so that instance is set.
     */
    public static void stopActivity() {
        Log.i(TAG, "stopActivity");
        instance.finish();
    }

    /**
     * The last image path and its rotation are read now and handed to a background task, so
     * decoding does not run on the UI thread.
     */
    private void setImageProfil(){
        File imgFile;

        imgFile = new File(MainActivity.profilCour.getLastImagePath());
        int rot = MainActivity.profilCour.getLastImageRotation();
        ReDimensionImage redimimage = new ReDimensionImage(this, imgFile, 768, rot);
        redimimage.execute();

    }

    /**
     * Inner class, so onPostExecute can write into imgProfil of this activity.
     */
    private class ReDimensionImage extends AsyncTask<Void, Void, String> {


        /** application context. */
        private Context context;
        private File imgFile;
        private double newW;
        private int rot;
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after it on
         * the UI thread.
         */
        Bitmap bitmap;

        public ReDimensionImage(Context context, File imgFile, double newW, int rot) {
            this.context = context;
            this.imgFile = imgFile;
            this.newW = newW;
            this.rot = rot;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // When the file is missing the bundled pedodesc drawable is shown instead.
            if (imgFile.exists()) {
                bitmap =redimImage();
            } else {
                bitmap = BitmapFactory.decodeResource(
                        context.getResources(),
                        R.drawable.pedodesc
                );
            }

            // rot counts quarter turns, e.g. rot 3 gives 270 degrees; zero or a negative value
            // leaves the bitmap as decoded.
            if (rot>0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rot*90);
                // createBitmap with the matrix builds a new rotated bitmap, with filtering on.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // Always returns "OK", so onPostExecute always shows the bitmap.
            return "OK";
        }

        private Bitmap redimImage() {
            Bitmap bitmap;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 8 keeps one pixel per 8x8 block, e.g. a 4000x3000 photo decodes to
            // 500x375, using 64 times less memory.
            options.inSampleSize = 8;
            bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            return bitmap;

        }

        private Bitmap redimImageold() {
            Bitmap d = new BitmapDrawable(context.getResources(), imgFile.getAbsolutePath()).getBitmap();
            int newh = (int) (d.getHeight() * (newW/d.getWidth()));
            Bitmap bitMap = Bitmap.createScaledBitmap(d, (int) newW, newh , true);
            return bitMap;
        }

        @Override
        protected void onPostExecute(String output) {
            // The bitmap is set on the UI thread, where views may be changed.
            if (output.equalsIgnoreCase("OK")) {
                imgProfil.setImageBitmap(bitmap);
            }
        }
    }



    private void addHorizons() {

        // Number of horizons still to create, e.g. list size 3 and count 4 give 1.
        int nbadd = MainActivity.profilCour.getNbHorizons() - MainActivity.profilCour.getLhorizons().size();

        String msg = "Ajouter un horizon supplémentaire ? Attention : Les limites seront modifiées";
        // Plural message when more than one horizon is pending.
        if (nbadd>1) msg = "Ajouter "+nbadd+" horizons supplémentaires ? Attention : Les limites seront modifiées";

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Horizons are built first, then the dialog is dismissed.
                        doAddHorizons();
                        dialog.cancel();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Subtracts one, undoing the increment made by the new-horizon button.
                        MainActivity.profilCour.setNbHorizons(MainActivity.profilCour.getNbHorizons()-1);
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Gives every horizon, old and new, the same thickness, top to bottom, so existing limits are
     * overwritten.
     */
    private void doAddHorizons() {
        int nbHorizons = MainActivity.profilCour.getNbHorizons();


        float ztop, zbottom;
        float epHz;
        // Thickness of each horizon, e.g. depth 120 with 4 horizons gives 30, so the limits become
        // 0-30, 30-60, 60-90 and 90-120.
        epHz = MainActivity.profilCour.getProfondeur() / nbHorizons;

        ztop = 0;
        zbottom = epHz;

        int i;
        // Existing horizons keep their list order and get new limits from the top down.
        for (i=0; i<MainActivity.profilCour.getLhorizons().size(); i++) {
            HorizonView hv = MainActivity.profilCour.getLhorizons().get(i);
            hv.setzTop(ztop);
            hv.setzBottom(zbottom);
            Log.i(TAG, "modif horizon N° " + hv.getNumHorizon() + " [ ztop = " + hv.getzTop() + ", zbottom = " + hv.getzBottom() + " ]");
            // The bottom of one horizon becomes the top of the next, so the limits have no gaps.
            ztop = zbottom;
            zbottom += epHz;
        }

        // New horizons continue the depths where the first loop stopped, until the list holds
        // nbHorizons entries.
        for (i=MainActivity.profilCour.getLhorizons().size(); i<nbHorizons; i++) {
            // Numbered from 1 and named after the profile, e.g. the fourth horizon of profile P is
            // P-H4.
            HorizonView hv = new HorizonView((i+1), MainActivity.profilCour.getBddId(), MainActivity.profilCour.getNomProfil()+"-H"+(i+1));
            hv.setzTop(ztop);
            hv.setzBottom(zbottom);
            Log.i(TAG, "ajout horizon N° " + hv.getNumHorizon() + " [ ztop = " + hv.getzTop() + ", zbottom = " + hv.getzBottom() + " ]");
            MainActivity.profilCour.getLhorizons().add(hv);
            ztop = zbottom;
            zbottom += epHz;
        }

        // Redraws the diagram so it shows the new limits.
        SchemaHorizons.instance.invalidate();

    }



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
    public void onDestroy(){
        Log.i(TAG, "onDestroy !");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a second back saves the profile and returns to
        // the profile screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_fichesol);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else {
            GereProfil.sauve(MainActivity.profilCour);
            retourProfil();
        }

    }

    /**
     * Replaces the shared pager list with fresh fragments matching the environment description
     * mode: six pages for COMPLETE, four for SIMPLE and three otherwise.
     */
    private void retourProfil() {
        MainActivity.profilPagerItems = new ArrayList<ProfilPagerItem>();
        if (MainActivity.profilCour.getDescriptionEnvironnement() == DescriptionEnvironnement.COMPLETE) {
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil1", EnvironnementProfil1Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil2", EnvironnementProfil2Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil3", EnvironnementProfil3Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
        } else if (MainActivity.profilCour.getDescriptionEnvironnement() == DescriptionEnvironnement.SIMPLE) {
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("ProfilS", EnvironnementProfilSimpleFragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
        } else {
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil0", DescriptionProfil0Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil4", Generalites1Profil4Fragment.newInstance("", "")));
            MainActivity.profilPagerItems.add(new ProfilPagerItem("Profil5", Generalites2Profil5Fragment.newInstance("", "")));
        }

        // Starts the profile screen, then finish removes this one from the back stack.
        Intent intent = new Intent(this, ProfilActivity.class);
        startActivity(intent);
        finish();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each drawer target saves the profile before leaving.
        if (id == R.id.nav_goto_profil) {
            GereProfil.sauve(MainActivity.profilCour);
            retourProfil();

        } else if (id == R.id.nav_goto_manage) {
            GereProfil.sauve(MainActivity.profilCour);
            Intent intent = new Intent(this, ActionProfilActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_goto_main) {
            GereProfil.sauve(MainActivity.profilCour);
            // Only finishes, which returns to the activity below this one.
            finish();
        }

        // The drawer is closed for any item, and returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout_fichesol);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
