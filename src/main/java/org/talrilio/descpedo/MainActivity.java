/*
 * Runs the app's start screen and holds the state that other screens read through public static
 * fields. onCreate sets the static instance, works out screen size and language, and creates the
 * storage folders. It then loads people, projects and missions into tData, fills every bilingual
 * value list, restores a saved mission and starts GPS. Buttons create, open or edit a mission, and
 * the three that need one stay disabled until missionCour is set. Export relaunches
 * PostSyncGenPDFActivity once per chosen profile before offering to email the attachments, and
 * onDestroy saves loaded profiles, releases GPS and clears the mission.
 */
package org.talrilio.descpedo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.data.AndroidData;
import org.talrilio.descpedo.data.GeoLoc;
import org.talrilio.descpedo.data.ProfilView;
import org.talrilio.descpedo.data.values.AndroidDataType;
import org.talrilio.descpedo.data.values.Description;
import org.talrilio.descpedo.data.values.Horizon1;
import org.talrilio.descpedo.data.values.Horizon2;
import org.talrilio.descpedo.data.values.Horizon3;
import org.talrilio.descpedo.data.values.Horizon4;
import org.talrilio.descpedo.data.values.Horizon5;
import org.talrilio.descpedo.data.values.Horizon6En;
import org.talrilio.descpedo.data.values.Horizon6Fr;
import org.talrilio.descpedo.data.values.Profil0ElementObserve;
import org.talrilio.descpedo.data.values.Profil0NatureObs;
import org.talrilio.descpedo.data.values.Profil1Climat;
import org.talrilio.descpedo.data.values.Profil1EtageBioClimatique;
import org.talrilio.descpedo.data.values.Profil1OccupationSol;
import org.talrilio.descpedo.data.values.Profil2Materiaux;
import org.talrilio.descpedo.data.values.Profil3ActiviteHumaine;
import org.talrilio.descpedo.data.values.Profil3Geomorpho;
import org.talrilio.descpedo.data.values.Profil3Hydro;
import org.talrilio.descpedo.data.values.Profil4SurfaceSol;
import org.talrilio.descpedo.data.values.Profil5General;
import org.talrilio.descpedo.gps.MyLocationListener;
import org.talrilio.descpedo.mission.Mission;
import org.talrilio.descpedo.mission.NewMissionActivity;
import org.talrilio.descpedo.synchro.PostSyncGenPDFActivity;
import org.talrilio.descpedo.utils.Calendrier;
import org.talrilio.descpedo.utils.DataListesDialogFragment;
import org.talrilio.descpedo.xml.GereMission;
import org.talrilio.descpedo.xml.GerePersonnel;
import org.talrilio.descpedo.xml.GereProfil;
import org.talrilio.descpedo.xml.GereProjet;

/**
 * Activité d'entrée dans l'appli
 */
public class MainActivity extends AppCompatActivity {
    final static private String TAG = "MainActivity";
    /**
     * Request code handed to requestPermissions in verifyStoragePermissions; it only labels that
     * one request.
     */
    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Assigned by showNotification, not by onCreate, so stopNotification only works once a
     * notification has been shown; onDestroy checks it for null before cancelling.
     */
    private static NotificationManager notificationManager;

    /**
     * Assigned at the start of onCreate. The static GPS and notification methods use it as their
     * Context, so they can only run after an onCreate has happened.
     */
    public static MainActivity instance = null;

    /**
     * plus petite dimension de l'écran en unité "dp"
     */
    public static float dpSize;
    /**
     * Copy of the resources' configuration taken in onCreate. The Configuration copy constructor
     * means later changes to the live configuration don't alter it. Its locale decides the value
     * of fr.
     */
    public static Configuration configLocaleSave;
    /**
     * Liste contenant des données Android
     * 0 : personnes
     * 1 : projets
     * 2 : missions
     * 3 : profils de la mission
     */
    public static AndroidData[][] tData;
    public static ArrayList<ProfilPagerItem> profilPagerItems = null;
    public static boolean isProfilPagerItems2detach = false;

    /**
     * Defaults to French. onCreate overwrites it from the device language, and setFr lets other
     * code switch it afterwards; it is read through isFr.
     */
    private static boolean fr = true;

    /**
     * Every value list below stays null until initListesPedoDesc runs in onCreate. Several fields
     * share one type and differ only in which initList/cons pair filled their instance, so the
     * field chosen decides which list is obtained.
     */
    public static Profil0NatureObs lProfil0NatureObs = null;
    public  static Profil0ElementObserve lProfil0ElementObs = null;

    /**
     * Four separate Profil1Climat instances, each filled with a different list.
     */
    public static Profil1Climat lProfil1ClimatJourPrec = null;
    public static Profil1Climat lProfil1RegimeTemperatureSol = null ;
    public static Profil1Climat lProfil1RegimeHumiditeSol = null;
    public static Profil1Climat lProfil1ClimatCondJour = null;

    public static Profil1OccupationSol lProfil1OccupationSol = null;
    public static Profil1EtageBioClimatique lProfil1EtageBioclim = null;

    public static Profil2Materiaux lProfil2MateriauxClasseMat = null;
    public static Profil2Materiaux lProfil2MateriauxFormSup = null;
    public static Profil2Materiaux lProfil2MateriauxNatCouche = null;
    public static Profil2Materiaux lProfil2MateriauxAgeSol = null;

    /**
     * Profil2Materiaux sub-lists named after suffix codes. Each is its own instance, filled by the
     * initList/cons pair carrying the same suffix.
     */
    public static Profil2Materiaux lProfil2MateriauxClasseMat09i=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante09i01a=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante09i09i=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante09i02b=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante09i21u=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante09i16p=null;
    public static Profil2Materiaux lProfil2MateriauxClasseMat13m=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante13m01a=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante13m02b=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante13m03c=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante13m21u=null;
    public static Profil2Materiaux lProfil2MateriauxClasseMat19s=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante19s03c=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante19s15o=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante19s05e=null;
    public static Profil2Materiaux lProfil2MateriauxClasseMat21u=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante21u06f=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante21u12l=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante21u13m=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante21u03c=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante21u05e=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante21u07g=null;
    public static Profil2Materiaux lProfil2MateriauxRocheDominante21u11k=null;
    public static Profil2Materiaux lProfil2MateriauxClasseMat26z=null;

    /**
     * Three Profil3Hydro lists, then four Profil3Geomorpho and nine Profil3ActiviteHumaine lists,
     * each one built separately in initListesPedoDesc.
     */
    public static Profil3Hydro lProfil3HydroRegHydrique = null;
    public static Profil3Hydro lProfil3HydroExcesEau = null;
    public static Profil3Hydro lProfil3HydroOrigineExcesEau = null;

    public static Profil3Geomorpho lProfil3GeomorphoOrientPente = null;
    public static Profil3Geomorpho lProfil3GeomorphoSituVersant = null;
    public static Profil3Geomorpho lProfil3GeomorphoFormeMorpho = null;
    public static Profil3Geomorpho lProfil3GeomorphoFormeMorphoParticuliere = null;
    public static Profil3ActiviteHumaine lProfil3TypeImpactHumain = null ;
    public static Profil3ActiviteHumaine lProfil3ImpactContaminationOrigine = null;
    public static Profil3ActiviteHumaine lProfil3ImpactContaminationSurface = null;
    public static Profil3ActiviteHumaine lProfil3ImpactContaminationConsequence = null;
    public static Profil3ActiviteHumaine lProfil3ImpactContaminationDetection = null;
    public static Profil3ActiviteHumaine lProfil3ImpactPhysique = null;
    public static Profil3ActiviteHumaine lProfil3ImpactVegetation = null;
    public static Profil3ActiviteHumaine lProfil3ImpactTopo = null;
    public static Profil3ActiviteHumaine lProfil3ImpactAmenagement = null;
    public static Profil4SurfaceSol lProfil4SurfaceSolTypeHumus = null;
    public static Profil4SurfaceSol lProfil4SurfaceSolErosion = null;
    public static Profil4SurfaceSol lProfil4SurfaceSolIntensiteErosion = null;
    public static Profil4SurfaceSol lProfil4TypeEchantillonHumus = null ;
    public static Profil5General lProfil5CauseArret = null ;
    public static Profil5General lProfil5NatEchantillonnage = null ;
    public static Profil5General lProfil5OutilEchantillonnage = null ;
    public static Profil5General lProfil5DifferenciationHoriz = null ;
    public static Profil5General lProfil5RefSol2008 = null ;
    public static Profil5General lProfil5RefSol2014 = null ;
    public static Profil5General lProfil5TypeEchantillonnageSurface = null ;

    /**
     * Horizon1 to Horizon5 lists follow the same three-step build as the profile lists: construct,
     * initList, then cons.
     */
    public static Horizon1 lHorizon1LimiteHorizInf = null;
    public static Horizon1 lHorizon1RegulLimiteHorizInf = null ;
    public static Horizon1 lHorizon1RelationLimiteHorizInf = null ;
    public static Horizon1 lHorizon1CoulMatHue = null;
    public static Horizon1 lHorizon1Texture = null;
    public static Horizon1 lHorizon1TailleSable = null;

    public static Horizon2 lHorizon2TypeStructPrinc = null;
    public static Horizon2 lHorizon2NatureStruct2ndaire = null ;
    public static Horizon2 lHorizon2TypeStruct2ndaire = null;
    public static Horizon2 lHorizon2NetteteStructure = null;


    public static Horizon3 lHorizon3Humidite = null;
    public static Horizon3 lHorizon3Pores = null;
    public static Horizon3 lHorizon3Plasticite = null;
    public static Horizon3 lHorizon3Adhesivite = null;
    public static Horizon3 lHorizon3Friabilite = null;
    public static Horizon3 lHorizon3Fragilite = null ;
    public static Horizon3 lHorizon3Compacite = null;
    public static Horizon3 lHorizon3EffervescenceHCL = null;
    public static Horizon3 lHorizon3LocEffervescenceHCL = null;
    public static Horizon3 lHorizon3NatureZonesCarbonatees = null ;
    public static Horizon3 lHorizon3OdeurSol = null;
    public static Horizon3 lHorizon3SelsSolubles = null;


    public static Horizon4 lHorizon4AbondanceRacines = null;
    public static Horizon4 lHorizon4TailleRacines = null;
    public static Horizon4 lHorizon4LocRacines = null;
    public static Horizon4 lHorizon4OrientRacines = null;
    public static Horizon4 lHorizon4PenetrationRacines = null;
    public static Horizon4 lHorizon4EtatRacines = null;
    public static Horizon4 lHorizon4TailleEG = null ;
    public static Horizon4 lHorizon4EffervescenceEG = null;
    public static Horizon4 lHorizon4FormeEG = null;

    public static Horizon5 lHorizon5AbondanceTaches = null;
    public static Horizon5 lHorizon5NatureTaches = null  ;
    public static Horizon5 lHorizon5DimensionTaches = null ;
    public static Horizon5 lHorizon5DistributionTaches = null;
    public static Horizon5 lHorizon5NatureRevet = null;
    public static Horizon5 lHorizon5LocRevet = null;
    public static Horizon5 lHorizon5AspectFaces = null;
    public static Horizon5 lHorizon5GaleriesVers = null;
    public static Horizon5 lHorizon5AbondanceActivitesBio = null;
    public static Horizon5 lHorizon5NatureTracesActivitesBio = null;
    public static Horizon5 lHorizon5AbondanceMatOrga = null;
    public static Horizon5 lHorizon5FragmentationMatOrga = null ;
    public static Horizon5 lHorizon5DegreDecompoHumif = null;
    public static Horizon5 lHorizon5IndiceVonPost = null;
    public static Horizon5 lHorizon5TypeHorizonH = null;
    public static Horizon5 lHorizon5DegreCimentation = null;
    public static Horizon5 lHorizon5NatureCimentation = null;

    /**
     * Horizon6Fr lists are filled by a single cons call, without the initList step that the
     * earlier types use.
     */
    public static Horizon6Fr lHorizon6FrCodeMateriauParental= null;
    public static Horizon6Fr lHorizon6FrCodeMajeurHorizon= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajA= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajBP= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajFe= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajH= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajJ= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajK= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajO= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajOX= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajS= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajSi= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajX= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonMajY= null;
    public static Horizon6Fr lHorizon6FrCodeSupplementaireRP2008= null;
    public static Horizon6Fr lHorizon6FrCodeMajeurTypeSecondaire= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajA= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajBP= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajFe= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajH= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajJ= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajK= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajO= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajOX= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajS= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajSi= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajX= null;
    public static Horizon6Fr lHorizon6FrCodeMineurHorizonSecondaireMajY= null;
    public static Horizon6Fr lHorizon6FrCodeSupplementaireSecondaireRP2008= null;
    public static Horizon6Fr lHorizon6FrTypeMethodeDensiteApparente= null;

    /**
     * Horizon6En lists: all eight are constructed first in initListesPedoDesc, and only then
     * filled by their cons calls.
     */
    public static Horizon6En lHorizon6EnCodeMateriauParentalEN = null;
    public static Horizon6En lHorizon6EnCodePrincipalHorizonFAO = null;
    public static Horizon6En lHorizon6EnSousCodeSuppHorizonPrincipalFAO = null;
    public static Horizon6En lHorizon6EnCodePrincipalHorizonSecondaireFAO = null;
    public static Horizon6En lHorizon6EnSousCodeSuppHorizonSecondaireFAO = null;
    public static Horizon6En lHorizon6EnHorizonsDiagnostiquesWRB = null;
    public static Horizon6En lHorizon6EnProprietesDiagnostiquesWRB = null;
    public static Horizon6En lHorizon6EnMateriauxDiagnostiquesWRB = null;

    public static boolean isFr() {
        return fr;
    }

    public static void setFr(boolean pfr) {
        fr = pfr;
    }

    /**
     * Request codes told apart in onActivityResult. New and modify are handled by the same branch
     * there, and the PDF code drives the export chain.
     */
    private static int RETURN_CODE_NEW_MISSION = 11;
    private static int RETURN_CODE_MODIF_MISSION = 12;
    private static int RETURN_CODE_GEN_PDF = 13;
    /**
     * Bundle key under which onSaveInstanceState stores missionCour and recupBundle reads it back.
     */
    private static final String ARG_MISSION_COUR = "ARG_MISSION_COUR";

    /**
     * Current mission. While it is non-null, the new and open buttons first ask to close it; while
     * it is null, valideBoutonsMission keeps the three mission buttons disabled.
     */
    public static Mission missionCour = null;
    public static ProfilView profilCour = null;
    /**
     * Profiles of the current mission. loadProfils fills it by appending. Closing a mission or
     * destroying the activity replaces it with a new empty list, so profiles of a previous mission
     * are dropped rather than mixed in.
     */
    public static List<ProfilView> lProfils = new ArrayList<>();
    /**
     * Export state: the profiles chosen in pickProfils, the Uris gathered for the email, and the
     * index of the profile being processed. PostSyncGenPDFActivity is launched without extras, so
     * these static fields are all that is set up for it here.
     */
    public static List<ProfilView> lProfils2email ;
    public static ArrayList<Uri> attachments;
    public static String profilPhotoNameCour = null;
    public static int profil2emailCourId;
    /**
     * Both start at -1, and this class never changes them.
     */
    public static int profilPageCour = -1;
    public static int horizonPageCour = -1;
    public static String horizonPhotoNameCour = null;


    /**
     * Set by startMyLocationListener and released in onDestroy. getGeolocGPS calls it without a
     * null check, so it expects startMyLocationListener to have run.
     */
    private static LocationManager locationManager = null;
    private static MyLocationListener locationListener = null;
    /**
     * Fixed id, so each showNotification replaces the current notification instead of adding a
     * second one, and cancel with this id removes it.
     */
    private static int NOTIFICATION = 1; // Pour identifier la notification
    private boolean isBound = false;

    private Button btnMainNewMission;
    private Button btnMainOpenMission;
    private Button btnMainModifMission;
    private Button btnMainGestionProfil;
    private Button btnMainSynchro;

    /**
     * Both storage permissions are asked for together, though verifyStoragePermissions only checks
     * the write one before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     *
     * @return la géoloc actuelle, à null s'il n'y a pas de gps
     */
    public static GeoLoc getGeolocGPS() {
        GeoLoc geoloc = null;
        try {
        // Three cases. If the GPS provider is off, the result is null. If the provider is on but
        // there is no listener, a new listener is created, registered and read at once. If the
        // provider is on and a listener exists, its current value is returned.
        if ((!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) || locationListener == null) {
            // The outer test was true, so either GPS is off or the listener is null. If GPS is on,
            // the listener must be null and this test is false; this return therefore happens only
            // when GPS is off.
            if ((!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) || locationListener != null) {
                // pas de gps ou service déconnecté
                return null;
            } else if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) || locationListener == null) {
                // reconnection
                locationListener = new MyLocationListener();
                // Same update settings as startMyLocationListener: at most every 1000 ms, or after
                // 1 m of movement.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
                geoloc = locationListener.getGeoloc();
            }
        } else if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) || locationListener != null) {
            // Reached only with the provider on and a listener present, because the outer test was
            // false.
            geoloc = locationListener.getGeoloc();
        }
        }catch(final SecurityException securityException){
            // The LocationManager calls throw this when location permission isn't granted. The
            // user sees a toast and geoloc is returned as it stood, null unless it was already
            // set.
            Toast.makeText(instance, "GPS not enabled for application", Toast.LENGTH_LONG).show();

        }
        return geoloc;
    }


    private static void startMyLocationListener() {
        // Called once from onCreate, after instance is set. Updates start only if the GPS provider
        // is on; either way the notification tells the user the state. When GPS is off no listener
        // is made, and getGeolocGPS creates one later, once the provider is on.
        try {
            locationManager = (LocationManager) instance.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Si oui on démarre l'écouteur
                locationListener = new MyLocationListener();
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
                showNotification("DescPedo", "GPS is on");
            } else {
                // Si non, on le signale
                showNotification("DescPedo", "GPS not connected");
            }
        }catch(final SecurityException securityException){
            // If requestLocationUpdates throws, locationListener has already been assigned but not
            // registered, and locationManager stays set.
            Toast.makeText(instance, "GPS not enabled for application", Toast.LENGTH_LONG).show();

        }
    }




    /**
     * stoppe la notification gps
     */
    public static void stopNotification() {
        // Relies on showNotification having run, since that is where notificationManager gets its
        // value.
        notificationManager.cancel(NOTIFICATION);
    }

    /**
     * Affiche une notification
     * @param msg titre de la notification
     * @param text texte de la notification
     */
    public static void showNotification(String msg, String text) {
        // Builds a fresh notification on each call, stamped with the current time. instance
        // supplies the Context for the builder and for the service lookup, so it must already be
        // set.
        Notification notification = new Notification.Builder(instance)
                .setSmallIcon(R.drawable.descpedo_ic)
                .setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(msg)
                .setContentText(text)
                .build();

        // Référence du service
        notificationManager = (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // La notification va avoir le contenu et le libellé passé en paramètre
        notificationManager.notify(NOTIFICATION, notification);
    }

    private int testSDCard() {
        // Free space on external storage in thousandths of a GiB, truncated to int. For 2 GiB
        // free: 2147483648 / 1073741824 = 2.0, times 1000 gives 2000; 1.5 GiB gives 1500.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory()
                .getPath());
        // Both factors are cast to double before multiplying, so a large card can't overflow an
        // int product.
        double sdAvailSize = (double) stat.getAvailableBlocks()
                * (double) stat.getBlockSize();
        int availableSpace = (int) (sdAvailSize / 1073741824 * 1000);
        return availableSpace;
    }

    // Storage Permissions

    /**
     * Checks if the app has permission to write to device storage
     * <p/>
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     */
    public  void verifyStoragePermissions() {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // When permission is missing, requestPermissions returns at once and the answer arrives
        // later. onCreate therefore goes on into initFileSystem while the prompt may still be
        // open.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate");
        // Set before startMyLocationListener and showNotification, which reach the activity only
        // through this static field.
        instance = this;
        verifyStoragePermissions();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Smaller screen side in dp, computed as pixels over density. A 1080 x 1920 screen at
        // density 3.0 gives min(1080, 1920) / 3.0 = 360.
        dpSize = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        configLocaleSave = new Configuration(getResources().getConfiguration());
        // Only the language part is compared, so any French locale such as fr_FR or fr_CA sets fr
        // to true, and every other language sets it to false.
        fr = configLocaleSave.locale.getLanguage().equalsIgnoreCase("fr");
        Log.i(TAG, "onCreate, locale = " + configLocaleSave.locale.getCountry() + "/" + configLocaleSave.locale.getLanguage());

        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_main);
        // initFileSystem sets the storage root that recupBundle needs for the mission folder path
        // and that loadProfils relies on, so it must run before recupBundle.
        initFileSystem();
        initListesPedoDesc();
        // Runs before the buttons are looked up, so it can't touch them. It returns whether a
        // mission was restored, and valideBoutonsMission applies that at the end of onCreate.
        boolean valideBoutons = recupBundle(savedInstanceState);
        startMyLocationListener();

        btnMainNewMission = (Button) findViewById(R.id.btnMainNewMission);
        btnMainNewMission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a mission open, the user must confirm closing it, and that confirmation
                // then opens NewMissionActivity itself.
                if (missionCour != null) {
                    closeMissionCreateNewDial();
                } else {
                    Intent intent = new Intent(MainActivity.this, NewMissionActivity.class);
                    startActivityForResult(intent, RETURN_CODE_NEW_MISSION);
                }
            }
        });


        btnMainOpenMission = (Button) findViewById(R.id.btnMainOpenMission);
        btnMainOpenMission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern: an open mission is closed only after confirmation, and only then
                // is the mission list offered.
                if (missionCour != null) {
                    closeMissionOpenExistingDial();
                } else {
                    openMissionDial();
                }
            }
        });


        btnMainModifMission = (Button) findViewById(R.id.btnMainModifMission);
        // Disabled straight away; valideBoutonsMission at the end of onCreate enables it if a
        // mission was restored.
        btnMainModifMission.setEnabled(false);//waiting for mission
        btnMainModifMission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same activity as for creation, but under the modify code; no mission is put in
                // the intent here.
                Intent intent = new Intent(MainActivity.this, NewMissionActivity.class);
                startActivityForResult(intent, RETURN_CODE_MODIF_MISSION);
            }
        });

        btnMainGestionProfil = (Button) findViewById(R.id.btnMainGestionProfil);
        btnMainGestionProfil.setEnabled(false);//waiting for mission
        btnMainGestionProfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without asking for a result; this class reads nothing back from it.
                Intent intent = new Intent(MainActivity.this, ActionProfilActivity.class);
                startActivity(intent);
            }
        });

        // choix des profils de la mission à exporter
        btnMainSynchro = (Button) findViewById(R.id.btnMainPostSynchro);
        btnMainSynchro.setEnabled(false);//waiting for mission
        btnMainSynchro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export needs at least one loaded profile; otherwise only a toast is shown.
                if (lProfils != null && lProfils.size() > 0) {
                    pickProfils();
                }else{
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.pas_de_profil_defini),Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Enables or greys out the three mission buttons, depending on what recupBundle found.
        valideBoutonsMission(valideBoutons);


    }

    /**
     * Choix des profils à exporter
     */
    public void pickProfils() {
        // Builds two arrays with matching indexes: labels from toString for the dialog's
        // checklist, and the profiles themselves. Multiple choice is on, and the selection comes
        // back through the default branch of onFinishRMChoixListeDialogueActivity.
        String[] tprof = new String[lProfils.size()];
        AndroidData[] tProfil = new AndroidData[lProfils.size()];
        for (int i = 0; i < lProfils.size(); i++) {
            tprof[i] = lProfils.get(i).toString();
            tProfil[i] = lProfils.get(i);
        }
        // Overwrites the PROFIL slot of tData on each call, so it always matches the labels just
        // built.
        tData[AndroidDataType.PROFIL.ordinal()] = tProfil;
        DataListesDialogFragment dialog = new DataListesDialogFragment();
        Bundle args = new Bundle();
        args.putString("ARG_PRENOM_NOM", null);
        args.putString("ARG_DATA_TYPE", AndroidDataType.PROFIL.name());
        args.putString("ARG_TITRE", getResources().getString(R.string.choix_email_profil));
        args.putStringArray("ARG_A_COCHER", tprof);
        args.putBoolean("ARG_CHOIX_MULTIPLE", true);
        args.putString("ARG_CALLING_ACTIVITY", "MainActivity");
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "pickProfils");
    }


    /**
     * interface callback fragment
     */
    public void onFinishRMChoixListeDialogueActivity(List<AndroidData> selection, AndroidDataType datatype, boolean newEntry, int request) {
        Log.i(TAG, "onFinishRMChoixListeDialogueActivity");
        // MISSIONPEDO, the single choice from openMissionDial, opens that mission. Any other type,
        // such as the PROFIL choice from pickProfils, starts the PDF export chain.
        switch (datatype){
            case MISSIONPEDO: {
                // An empty selection leaves the current mission and profiles as they were.
                if (selection.size() == 0) {
                    return;
                }
                // Only the first item is used; the mission dialog is opened with multiple choice
                // off.
                missionCour = (Mission) (selection.get(0));
                valideBoutonsMission(true);

                // Creates the mission's profile folder when it is absent; the boolean result of
                // mkdir is not checked.
                File f = new File(RootParams.getUNITROOTProfilDir(missionCour.getBddId()));
                if (!f.isDirectory()) {
                    f.mkdir();
                }

                // loadProfils appends. The paths that reach here have an empty lProfils: either a
                // fresh start, or a close confirmation that replaced the list.
                loadProfils();
            }
            break;
            default: {
                // A fresh attachments list, so Uris from an earlier export are not sent again.
                if (selection.size() > 0) {
                    lProfils2email = new ArrayList<ProfilView>();
                    attachments = new ArrayList<Uri>();
                    for (AndroidData p : selection) {
                        lProfils2email.add((ProfilView)p);
                        Log.i(TAG, "lProfils2email : add : " + ((ProfilView)p).getNomProfil());
                    }
                    // Index into lProfils2email. The chain starts at 0, and onActivityResult
                    // advances it after each PDF result.
                    profil2emailCourId = 0;
                    Intent intent = new Intent(this, PostSyncGenPDFActivity.class);
                    startActivityForResult(intent, RETURN_CODE_GEN_PDF);
                } else {
                    // Nothing was chosen, so only a toast is shown and no activity starts.
                    Toast.makeText(this,getResources().getString(R.string.rien_a_envoyer),Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }



    @Override
    public void onBackPressed() {
        // The back key asks for confirmation instead of leaving straight away.
        quitPedoDesc();
    }

    /**
     * demande confirmation avant de quitter l'appli
     */
    public void quitPedoDesc() {
        // setCancelable(false) means the dialog can't be dismissed with back or an outside tap, so
        // the user must pick a button. Yes calls finish(), which leads to onDestroy, where loaded
        // profiles are saved.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.quitter_appli))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.non), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void closeMissionOpenExistingDial() {
        // Yes clears the mission, replaces lProfils with an empty list and greys the buttons, then
        // opens the mission list. Cancel keeps everything as it was.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.quitter_mission))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cleared before openMissionDial, so loadProfils after the next choice
                        // starts from an empty list.
                        missionCour = null;
                        lProfils = new ArrayList<ProfilView>();
                        valideBoutonsMission(false);
                        dialog.cancel();
                        // on ouvre maintenant une autre mission
                        openMissionDial();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * lance le dial qui charge une mission
     */
    private void openMissionDial() {
        // Indexes tData by the enum ordinal. MISSIONPEDO's ordinal must stay equal to the slot
        // where missions are stored (2). Reread at each opening, so missions saved since the
        // start are listed.
        tData[AndroidDataType.MISSIONPEDO.ordinal()] = GereMission.getAll();
        // A null from GereMission.getAll stops here with a toast. An empty array still goes on to
        // the dialog.
        if (tData[AndroidDataType.MISSIONPEDO.ordinal()] == null) {
            Toast.makeText(this, "Open existing mission : No data !", Toast.LENGTH_LONG).show();
            return;
        }
        Log.i(TAG, "openMissionDial");
        DataListesDialogFragment dialog = new DataListesDialogFragment();
        Bundle args = new Bundle();
        args.putString("ARG_DATA_TYPE", AndroidDataType.MISSIONPEDO.name());
        args.putString("ARG_TITRE", getResources().getString(R.string.open_mission) );
        // No preselected items and single choice; the chosen mission comes back under MISSIONPEDO
        // in onFinishRMChoixListeDialogueActivity.
        args.putStringArray("ARG_A_COCHER", null);
        args.putBoolean("ARG_CHOIX_MULTIPLE", false);
        args.putString("ARG_CALLING_ACTIVITY", "MainActivity");
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "pickOpenMission");
    }

    private void closeMissionCreateNewDial() {
        // Same confirmation as closeMissionOpenExistingDial, but after the reset, Yes launches
        // NewMissionActivity for a new mission under RETURN_CODE_NEW_MISSION.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.quitter_mission))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        missionCour = null;
                        lProfils = new ArrayList<ProfilView>();
                        valideBoutonsMission(false);
                        dialog.cancel();
                        Intent intent = new Intent(MainActivity.this, NewMissionActivity.class);
                        startActivityForResult(intent, RETURN_CODE_NEW_MISSION);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onSaveInstanceState");
        // Only the mission is saved, and recupBundle reloads its profiles from storage. The Bundle
        // holds the object itself, so onDestroy later setting the static field to null does not
        // empty the saved entry.
        savedInstanceState.putSerializable(ARG_MISSION_COUR, missionCour);
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * tente de recup l'état précédent avant la destruction de l'activité. Renvoie true si on a retrouvé une mission
     * @param savedInstanceState état sauvegardé
     * @return true si une mission a été retrouvée
     */
    private boolean recupBundle(Bundle savedInstanceState) {
        // Restore state members from saved instance
        boolean missionFound = false;
        // A fresh start passes null: there is nothing to restore, so the result is false.
        if (savedInstanceState == null) {
            return missionFound;
        }
        // A stored null, meaning no mission was open when state was saved, also ends with false.
        missionCour = (Mission) savedInstanceState.getSerializable(ARG_MISSION_COUR);
        if (missionCour != null) {
            // la mission est renseignée, on contrôle la dispo de profil

            File f = new File(RootParams.getUNITROOTProfilDir(missionCour.getBddId()));
            if (!f.isDirectory()) {
                f.mkdir();
            }
            // Profiles are read back from storage, since only the mission itself went into the
            // Bundle.
            loadProfils();
            missionFound = true;
        }
        return missionFound;
    }

    private void loadProfils() {
        // Appends every profile GereProfil returns for missionCour, in array order. It never
        // clears lProfils, so callers reset it first. A null array only logs.
        ProfilView tabE[] = GereProfil.getAll(missionCour);
        if (tabE != null) {
            for (int j = 0; j < tabE.length; j++) {
                lProfils.add(tabE[j]);
            }
            Log.i(TAG, "Chargement des profils de la mission : nb = " + lProfils.size());
        }else{
            Log.i(TAG, "Chargement des profils de la mission : liste vide");

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        // Any other result code, for example the user backing out, is only logged. In the PDF
        // chain this also stops the chain before the remaining profiles.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RETURN_CODE_NEW_MISSION
                    || requestCode == RETURN_CODE_MODIF_MISSION) {
                // The mission comes back as a Serializable extra under MISSION_COUR. For a
                // modification it replaces missionCour with the returned object, and lProfils is
                // left as it was.
                missionCour = (Mission) data.getSerializableExtra("MISSION_COUR");
                if (missionCour == null) {
                    Toast.makeText(this, getResources().getString(R.string.mission_selection_vide), Toast.LENGTH_SHORT).show();
                } else {
                    // Profile folder created if missing, as in
                    // onFinishRMChoixListeDialogueActivity.
                    File f = new File(RootParams.getUNITROOTProfilDir(missionCour.getBddId()));
                    if (!f.isDirectory()) {
                        f.mkdir();
                    }
                    // SauveData is handed the mission and started; the buttons are enabled right
                    // after.
                    SauveData sd = new SauveData(missionCour);
                    sd.start();
                    Log.i(TAG, "onActivityResult (new/mod mission), missionCour = " + missionCour.getNomMission());
                    valideBoutonsMission(true);
                }
            }else if(requestCode == RETURN_CODE_GEN_PDF){
                // Example with three profiles: the activity runs with index 0, 1 and 2. After the
                // third result the index becomes 3, which is not below size 3, so
                // choixRecupProfils is shown.
                profil2emailCourId ++;
                if(profil2emailCourId<lProfils2email.size()){
                    Intent intent = new Intent(this, PostSyncGenPDFActivity.class);
                    startActivityForResult(intent, RETURN_CODE_GEN_PDF);
                }else{
                    choixRecupProfils();

                }

            }else{
                // OK results with any other request code are only logged.
                Log.i(TAG, "onActivityResult, requestCode = " + requestCode);
            }
        }else{
            Log.i(TAG, "onActivityResult, resultCode non ok = " + resultCode);

        }
    }

    private void choixRecupProfils() {
        // Shown once after the last PDF. Yes emails the attachments; the other button shows where
        // the profiles are stored.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.choix_recup_profils))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.oui), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // on envoie les profils par mail
                        envoiProfils();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.non_je_recup_moi_meme), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // on affiche le chemin des profils dans un popup
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        // The inner builder shadows the outer one and uses MainActivity.this,
                        // because this inside the listener is the listener itself.
                        builder.setMessage(getResources().getString(R.string.chemin_profils))
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                        // The first dialog is closed once the path popup is shown; the popup stays
                        // until Ok is pressed.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void envoiProfils() {
        // ACTION_SEND_MULTIPLE with EXTRA_STREAM carries every Uri gathered in attachments, and
        // the recipient is the mission chief's email. It reads missionCour, which is set whenever
        // the export button is enabled. createChooser lets the user pick the sending app each
        // time.
        final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{missionCour.getChefMission().getEmail()});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.envoi_sujet));
        emailIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.envoi_corps));
        emailIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, attachments);
        final Intent emailer = Intent.createChooser(emailIntent, getResources().getString(R.string.envoi_msg));
        startActivity(emailer);
    }

    /**
     * active/désactive les boutons "sélectionnés"
     */
    private void valideBoutonsMission(boolean valide) {
        // Only the three mission-dependent buttons change; new and open stay usable. It must run
        // after the findViewById calls in onCreate. Enabled text is opaque white; disabled text is
        // ARGB 0x99BBBBBB, a light grey at alpha 0x99 (153/255, about 60%).
        if (valide) {
            int color = Color.parseColor("#FFFFFFFF");
            btnMainGestionProfil.setEnabled(true);
            btnMainGestionProfil.setTextColor(color);

            btnMainModifMission.setEnabled(true);
            btnMainModifMission.setTextColor(color);

            btnMainSynchro.setEnabled(true);
            btnMainSynchro.setTextColor(color);

        } else {
            int color = Color.parseColor("#99BBBBBB");
            btnMainGestionProfil.setEnabled(false);
            btnMainGestionProfil.setTextColor(color);

            btnMainModifMission.setEnabled(false);
            btnMainModifMission.setTextColor(color);

            btnMainSynchro.setEnabled(false);
            btnMainSynchro.setTextColor(color);
        }

    }


    /**
     * @param l la liste à parcourir
     * @param valdef la valeur à identifier
     * @return renvoie un tableau contenant les 2 valeurs associées
     */
    public static String[] getTabValFrEn(List<Description> l, String valdef) {
        // Returns {French, English} for the first entry whose French or English name equals
        // valdef, ignoring case; French is tested first for each entry. For an entry Fr "Sableux",
        // En "Sandy", the value "SANDY" matches the English test and returns {"Sableux", "Sandy"}.
        // A null list or no match gives {"", ""}.
        if (l != null) {
            for (int i = 0; i < l.size(); i++) {
                if (l.get(i).getNomFr().equalsIgnoreCase(valdef)) {
                    return new String[]{l.get(i).getNomFr(), l.get(i).getNomEn()};
                } else if (l.get(i).getNomEn().equalsIgnoreCase(valdef)) {
                    return new String[]{l.get(i).getNomFr(), l.get(i).getNomEn()};
                }
            }
        } else {
            return new String[]{"", ""};
        }
        return new String[]{"", ""};
    }


    /**
     * @param l la liste à parcourir
     * @param valdef la suite des valeurs à identifier
     * @return renvoie un tableau contenant les 2 valeurs associées
     */
    public static String[] getTabMultiValFrEn(List<Description> l, String valdef) {


        // A null list gives {"", ""}. Otherwise each dot-separated value is looked up by French or
        // English name, and both translations are rebuilt in the order given.
        if (l == null) {
            return new String[]{"", ""};
        } else {

            String sresFr = "";
            String sresEn = "";

            // Splits only on the separator, a dot followed by a space or the end of the text, so a
            // dot inside an entry's name (e.g. "<0.5mm") stays.
            String[] champs = valdef.split("\\.( |$)");

            // String.split drops trailing empty strings, so a final dot adds no empty field. An
            // empty valdef still yields one field, "", so this check doesn't stop it.
            if (champs == null || champs.length <= 0) {
                return new String[]{"", ""};
            }

            // Example with entries Sableux/Sandy and Argileux/Clayey: "Sableux. Argileux." splits
            // into "Sableux" and "Argileux". Each is matched, and "Sableux. " / "Sandy. " then
            // "Argileux. " / "Clayey. " are appended. Fields that match no entry are dropped.
            for (int i = 0; i < champs.length; i++) {
                // Removes one leading space, if any.
                champs[i] = champs[i].replaceFirst("^ ", "");
                // Every entry is tested, not just up to the first match, so a field equal to the
                // names of two entries adds both.
                for (int k = 0; k < l.size(); k++) {
                    if (champs[i].equalsIgnoreCase(l.get(k).getNomFr())) {
                        sresFr = sresFr + l.get(k).getNomFr() + ". ";
                        sresEn = sresEn + l.get(k).getNomEn() + ". ";
                    } else if (champs[i].equalsIgnoreCase(l.get(k).getNomEn())) {
                        sresFr = sresFr + l.get(k).getNomFr() + ". ";
                        sresEn = sresEn + l.get(k).getNomEn() + ". ";
                    }
                }
            }

            // trim removes the space left after the last dot, giving {"Sableux. Argileux.",
            // "Sandy. Clayey."} in the example above.
            return new String[]{sresFr.trim(), sresEn.trim()};
        }
    }

    private void initListesPedoDesc() {
        // Runs on each onCreate and replaces the previous objects in the static fields. Most lists
        // take three steps: construct, the initList method, then the cons method with the same
        // suffix. The Horizon6Fr and Horizon6En lists skip the initList step.
        lProfil0NatureObs = new Profil0NatureObs();
        lProfil0NatureObs.consNatureObservation();

        lProfil0ElementObs = new Profil0ElementObserve();
        lProfil0ElementObs.consElementObserve();

        lProfil1OccupationSol = new Profil1OccupationSol();
        lProfil1OccupationSol.cons();

        // Four Profil1Climat instances share one type, and each gets only the list named by its
        // own initList/cons pair.
        lProfil1ClimatJourPrec = new Profil1Climat();
        lProfil1ClimatJourPrec.initListJourPrec();
        lProfil1ClimatJourPrec.consJourPrec();

        lProfil1ClimatCondJour = new Profil1Climat();
        lProfil1ClimatCondJour.initListCondJour();
        lProfil1ClimatCondJour.consCondJour();

        lProfil1RegimeTemperatureSol = new Profil1Climat();
        lProfil1RegimeTemperatureSol.initListRegimeTemperatureSol();
        lProfil1RegimeTemperatureSol.consRegimeTemperatureSol();

        lProfil1RegimeHumiditeSol = new Profil1Climat();
        lProfil1RegimeHumiditeSol.initListRegimeHumiditeSol();
        lProfil1RegimeHumiditeSol.consRegimeHumiditeSol();

        lProfil1EtageBioclim = new Profil1EtageBioClimatique();
        lProfil1EtageBioclim.cons();

        // Profil2Materiaux sub-lists with suffix codes come first; the ClasseMat, FormSup,
        // NatCouche and AgeSol lists follow, built the same way.
        lProfil2MateriauxClasseMat09i = new Profil2Materiaux();
        lProfil2MateriauxClasseMat09i.initListClasseMat09i();
        lProfil2MateriauxClasseMat09i.consClasseMat09i();

        lProfil2MateriauxRocheDominante09i01a = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante09i01a.initListRocheDominante09i01a();
        lProfil2MateriauxRocheDominante09i01a.consRocheDominante09i01a();

        lProfil2MateriauxRocheDominante09i09i = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante09i09i.initListRocheDominante09i09i();
        lProfil2MateriauxRocheDominante09i09i.consRocheDominante09i09i();

        lProfil2MateriauxRocheDominante09i02b = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante09i02b.initListRocheDominante09i02b();
        lProfil2MateriauxRocheDominante09i02b.consRocheDominante09i02b();

        lProfil2MateriauxRocheDominante09i21u = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante09i21u.initListRocheDominante09i21u();
        lProfil2MateriauxRocheDominante09i21u.consRocheDominante09i21u();

        lProfil2MateriauxRocheDominante09i16p = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante09i16p.initListRocheDominante09i16p();
        lProfil2MateriauxRocheDominante09i16p.consRocheDominante09i16p();

        lProfil2MateriauxClasseMat13m = new Profil2Materiaux();
        lProfil2MateriauxClasseMat13m.initListClasseMat13m();
        lProfil2MateriauxClasseMat13m.consClasseMat13m();

        lProfil2MateriauxRocheDominante13m01a = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante13m01a.initListRocheDominante13m01a();
        lProfil2MateriauxRocheDominante13m01a.consRocheDominante13m01a();

        lProfil2MateriauxRocheDominante13m02b = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante13m02b.initListRocheDominante13m02b();
        lProfil2MateriauxRocheDominante13m02b.consRocheDominante13m02b();

        lProfil2MateriauxRocheDominante13m03c = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante13m03c.initListRocheDominante13m03c();
        lProfil2MateriauxRocheDominante13m03c.consRocheDominante13m03c();

        lProfil2MateriauxRocheDominante13m21u = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante13m21u.initListRocheDominante13m21u();
        lProfil2MateriauxRocheDominante13m21u.consRocheDominante13m21u();

        lProfil2MateriauxClasseMat19s = new Profil2Materiaux();
        lProfil2MateriauxClasseMat19s.initListClasseMat19s();
        lProfil2MateriauxClasseMat19s.consClasseMat19s();

        lProfil2MateriauxRocheDominante19s03c = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante19s03c.initListRocheDominante19s03c();
        lProfil2MateriauxRocheDominante19s03c.consRocheDominante19s03c();

        lProfil2MateriauxRocheDominante19s15o = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante19s15o.initListRocheDominante19s15o();
        lProfil2MateriauxRocheDominante19s15o.consRocheDominante19s15o();

        lProfil2MateriauxRocheDominante19s05e = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante19s05e.initListRocheDominante19s05e();
        lProfil2MateriauxRocheDominante19s05e.consRocheDominante19s05e();

        lProfil2MateriauxClasseMat21u = new Profil2Materiaux();
        lProfil2MateriauxClasseMat21u.initListClasseMat21u();
        lProfil2MateriauxClasseMat21u.consClasseMat21u();

        lProfil2MateriauxRocheDominante21u06f = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante21u06f.initListRocheDominante21u06f();
        lProfil2MateriauxRocheDominante21u06f.consRocheDominante21u06f();

        lProfil2MateriauxRocheDominante21u12l = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante21u12l.initListRocheDominante21u12l();
        lProfil2MateriauxRocheDominante21u12l.consRocheDominante21u12l();

        lProfil2MateriauxRocheDominante21u13m = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante21u13m.initListRocheDominante21u13m();
        lProfil2MateriauxRocheDominante21u13m.consRocheDominante21u13m();

        lProfil2MateriauxRocheDominante21u03c = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante21u03c.initListRocheDominante21u03c();
        lProfil2MateriauxRocheDominante21u03c.consRocheDominante21u03c();

        lProfil2MateriauxRocheDominante21u05e = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante21u05e.initListRocheDominante21u05e();
        lProfil2MateriauxRocheDominante21u05e.consRocheDominante21u05e();

        lProfil2MateriauxRocheDominante21u07g = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante21u07g.initListRocheDominante21u07g();
        lProfil2MateriauxRocheDominante21u07g.consRocheDominante21u07g();

        lProfil2MateriauxRocheDominante21u11k = new Profil2Materiaux();
        lProfil2MateriauxRocheDominante21u11k.initListRocheDominante21u11k();
        lProfil2MateriauxRocheDominante21u11k.consRocheDominante21u11k();

        lProfil2MateriauxClasseMat26z = new Profil2Materiaux();
        lProfil2MateriauxClasseMat26z.initListClasseMat26z();
        lProfil2MateriauxClasseMat26z.consClasseMat26z();

        lProfil2MateriauxClasseMat = new Profil2Materiaux();
        lProfil2MateriauxClasseMat.initListClasseMat();
        lProfil2MateriauxClasseMat.consClasseMat();

        lProfil2MateriauxFormSup = new Profil2Materiaux();
        lProfil2MateriauxFormSup.initListFormSup();
        lProfil2MateriauxFormSup.consFormSup();

        lProfil2MateriauxNatCouche = new Profil2Materiaux();
        lProfil2MateriauxNatCouche.initListNatCouche();
        lProfil2MateriauxNatCouche.consNatCouche();

        lProfil2MateriauxAgeSol = new Profil2Materiaux();
        lProfil2MateriauxAgeSol.initListAgeSol();
        lProfil2MateriauxAgeSol.consAgeSol();

        // Three Profil3Hydro instances, then four Profil3Geomorpho ones.
        lProfil3HydroRegHydrique = new Profil3Hydro();
        lProfil3HydroRegHydrique.initListRegHydrique();
        lProfil3HydroRegHydrique.consRegimeHydrique();

        lProfil3HydroExcesEau = new Profil3Hydro();
        lProfil3HydroExcesEau.initListExcesEau();
        lProfil3HydroExcesEau.consExcesEau();

        lProfil3HydroOrigineExcesEau = new Profil3Hydro();
        lProfil3HydroOrigineExcesEau.initListOrigineExcesEau();
        lProfil3HydroOrigineExcesEau.consOrigineExcesEau();

        lProfil3GeomorphoOrientPente = new Profil3Geomorpho();
        lProfil3GeomorphoOrientPente.initListOrientationPente();
        lProfil3GeomorphoOrientPente.consOrientationPente();

        lProfil3GeomorphoSituVersant = new Profil3Geomorpho();
        lProfil3GeomorphoSituVersant.initListSituationVersant();
        lProfil3GeomorphoSituVersant.consSituationVersant();

        lProfil3GeomorphoFormeMorpho = new Profil3Geomorpho();
        lProfil3GeomorphoFormeMorpho.initListFormeMorpho();
        lProfil3GeomorphoFormeMorpho.consFormeMorpho();

        lProfil3GeomorphoFormeMorphoParticuliere = new Profil3Geomorpho();
        lProfil3GeomorphoFormeMorphoParticuliere.initListFormeMorphoParticuliere();
        lProfil3GeomorphoFormeMorphoParticuliere.consFormeMorphoParticuliere();

        // Nine Profil3ActiviteHumaine instances, each filled with a different list.
        lProfil3TypeImpactHumain = new Profil3ActiviteHumaine();
        lProfil3TypeImpactHumain.initListTypeImpactHumain();
        lProfil3TypeImpactHumain.consTypeImpactHumain();

        lProfil3ImpactContaminationOrigine = new Profil3ActiviteHumaine();
        lProfil3ImpactContaminationOrigine.initListImpactContaminationOrigine();
        lProfil3ImpactContaminationOrigine.consImpactContaminationOrigine();

        lProfil3ImpactContaminationSurface = new Profil3ActiviteHumaine();
        lProfil3ImpactContaminationSurface.initListImpactContaminationSurface();
        lProfil3ImpactContaminationSurface.consImpactContaminationSurface();

        lProfil3ImpactContaminationConsequence = new Profil3ActiviteHumaine();
        lProfil3ImpactContaminationConsequence.initListImpactContaminationConsequence();
        lProfil3ImpactContaminationConsequence.consImpactContaminationConsequence();

        lProfil3ImpactContaminationDetection = new Profil3ActiviteHumaine();
        lProfil3ImpactContaminationDetection.initListImpactContaminationDetection();
        lProfil3ImpactContaminationDetection.consImpactContaminationDetection();

        lProfil3ImpactPhysique = new Profil3ActiviteHumaine();
        lProfil3ImpactPhysique.initListImpactPhysique();
        lProfil3ImpactPhysique.consImpactPhysique();

        lProfil3ImpactVegetation = new Profil3ActiviteHumaine();
        lProfil3ImpactVegetation.initListImpactVegetation();
        lProfil3ImpactVegetation.consImpactVegetation();

        lProfil3ImpactTopo = new Profil3ActiviteHumaine();
        lProfil3ImpactTopo.initListImpactTopo();
        lProfil3ImpactTopo.consImpactTopo();

        lProfil3ImpactAmenagement = new Profil3ActiviteHumaine();
        lProfil3ImpactAmenagement.initListImpactAmenagement();
        lProfil3ImpactAmenagement.consImpactAmenagement();

        // Four Profil4SurfaceSol instances, then seven Profil5General ones.
        lProfil4SurfaceSolTypeHumus = new Profil4SurfaceSol();
        lProfil4SurfaceSolTypeHumus.initListTypeHumus();
        lProfil4SurfaceSolTypeHumus.consTypeHumus();

        lProfil4SurfaceSolErosion = new Profil4SurfaceSol();
        lProfil4SurfaceSolErosion.initListErosion();
        lProfil4SurfaceSolErosion.consErosion();

        lProfil4SurfaceSolIntensiteErosion = new Profil4SurfaceSol();
        lProfil4SurfaceSolIntensiteErosion.initListIntensiteErosion();
        lProfil4SurfaceSolIntensiteErosion.consIntensiteErosion();

        lProfil4TypeEchantillonHumus = new Profil4SurfaceSol();
        lProfil4TypeEchantillonHumus.initListTypeEchantillonHumus();
        lProfil4TypeEchantillonHumus.consTypeEchantillonHumus();

        lProfil5CauseArret = new Profil5General();
        lProfil5CauseArret.initListCauseArret();
        lProfil5CauseArret.consCauseArret();

        lProfil5NatEchantillonnage = new Profil5General();
        lProfil5NatEchantillonnage.initListNatEchantillonnage();
        lProfil5NatEchantillonnage.consNatEchantillonnage();

        lProfil5OutilEchantillonnage = new Profil5General();
        lProfil5OutilEchantillonnage.initListOutilEchantillonnage();
        lProfil5OutilEchantillonnage.consOutilEchantillonnage();

        lProfil5DifferenciationHoriz = new Profil5General();
        lProfil5DifferenciationHoriz.initListDifferenciationHoriz();
        lProfil5DifferenciationHoriz.consDifferenciationHoriz();

        lProfil5RefSol2008 = new Profil5General();
        lProfil5RefSol2008.initListRefSol2008();
        lProfil5RefSol2008.consRefSol2008();

        lProfil5RefSol2014 = new Profil5General();
        lProfil5RefSol2014.initListRefSol2014();
        lProfil5RefSol2014.consRefSol2014();

        lProfil5TypeEchantillonnageSurface = new Profil5General();
        lProfil5TypeEchantillonnageSurface.initListTypeEchantillonnageSurface();
        lProfil5TypeEchantillonnageSurface.consTypeEchantillonnageSurface();

        // Six Horizon1 lists, then four Horizon2 lists.
        lHorizon1LimiteHorizInf = new Horizon1();
        lHorizon1LimiteHorizInf.initListLimiteHorizInf();
        lHorizon1LimiteHorizInf.consLimiteHorizInf();

        lHorizon1RegulLimiteHorizInf = new Horizon1();
        lHorizon1RegulLimiteHorizInf.initListRegulLimiteHorizInf();
        lHorizon1RegulLimiteHorizInf.consRegulLimiteHorizInf();

        lHorizon1RelationLimiteHorizInf = new Horizon1();
        lHorizon1RelationLimiteHorizInf.initListRelationLimiteHorizInf();
        lHorizon1RelationLimiteHorizInf.consRelationLimiteHorizInf();

        lHorizon1CoulMatHue = new Horizon1();
        lHorizon1CoulMatHue.initListCoulMatHue();
        lHorizon1CoulMatHue.consCoulMatHue();

        lHorizon1Texture = new Horizon1();
        lHorizon1Texture.initListTexture();
        lHorizon1Texture.consTexture();

        lHorizon1TailleSable = new Horizon1();
        lHorizon1TailleSable.initListTailleSable();
        lHorizon1TailleSable.consTailleSable();

        lHorizon2TypeStructPrinc = new Horizon2();
        lHorizon2TypeStructPrinc.initListTypeStructPrinc();
        lHorizon2TypeStructPrinc.consTypeStructPrinc();

        lHorizon2NatureStruct2ndaire = new Horizon2();
        lHorizon2NatureStruct2ndaire.initListNatureStruct2ndaire();
        lHorizon2NatureStruct2ndaire.consNatureStruct2ndaire();

        lHorizon2TypeStruct2ndaire = new Horizon2();
        lHorizon2TypeStruct2ndaire.initListTypeStruct2ndaire();
        lHorizon2TypeStruct2ndaire.consTypeStruct2ndaire();

        lHorizon2NetteteStructure = new Horizon2();
        lHorizon2NetteteStructure.initListNetteteStructure();
        lHorizon2NetteteStructure.consNetteteStructure();

        // Twelve Horizon3 lists, each its own instance.
        lHorizon3Humidite = new Horizon3();
        lHorizon3Humidite.initListHumidite();
        lHorizon3Humidite.consHumidite();

        lHorizon3Pores = new Horizon3();
        lHorizon3Pores.initListPores();
        lHorizon3Pores.consPores();

        lHorizon3Plasticite = new Horizon3();
        lHorizon3Plasticite.initListPlasticite();
        lHorizon3Plasticite.consPlasticite();

        lHorizon3Adhesivite = new Horizon3();
        lHorizon3Adhesivite.initListAdhesivite();
        lHorizon3Adhesivite.consAdhesivite();

        lHorizon3Friabilite = new Horizon3();
        lHorizon3Friabilite.initListFriabilite();
        lHorizon3Friabilite.consFriabilite();

        lHorizon3Fragilite = new Horizon3();
        lHorizon3Fragilite.initListFragilite();
        lHorizon3Fragilite.consFragilite();

        lHorizon3Compacite = new Horizon3();
        lHorizon3Compacite.initListCompacite();
        lHorizon3Compacite.consCompacite();

        lHorizon3EffervescenceHCL = new Horizon3();
        lHorizon3EffervescenceHCL.initListEffervescenceHCL();
        lHorizon3EffervescenceHCL.consEffervescenceHCL();

        lHorizon3LocEffervescenceHCL = new Horizon3();
        lHorizon3LocEffervescenceHCL.initListLocEffervescenceHCL();
        lHorizon3LocEffervescenceHCL.consLocEffervescenceHCL();

        lHorizon3NatureZonesCarbonatees = new Horizon3();
        lHorizon3NatureZonesCarbonatees.initListNatureZonesCarbonatees();
        lHorizon3NatureZonesCarbonatees.consNatureZonesCarbonatees();

        lHorizon3OdeurSol = new Horizon3();
        lHorizon3OdeurSol.initListOdeurSol();
        lHorizon3OdeurSol.consOdeurSol();

        lHorizon3SelsSolubles = new Horizon3();
        lHorizon3SelsSolubles.initListSelsSolubles();
        lHorizon3SelsSolubles.consSelsSolubles();

        // Nine Horizon4 lists.
        lHorizon4AbondanceRacines = new Horizon4();
        lHorizon4AbondanceRacines.initListAbondanceRacines();
        lHorizon4AbondanceRacines.consAbondanceRacines();

        lHorizon4TailleRacines = new Horizon4();
        lHorizon4TailleRacines.initListTailleRacines();
        lHorizon4TailleRacines.consTailleRacines();

        lHorizon4LocRacines = new Horizon4();
        lHorizon4LocRacines.initListLocRacines();
        lHorizon4LocRacines.consLocRacines();

        lHorizon4OrientRacines = new Horizon4();
        lHorizon4OrientRacines.initListOrientRacines();
        lHorizon4OrientRacines.consOrientRacines();

        lHorizon4PenetrationRacines = new Horizon4();
        lHorizon4PenetrationRacines.initListPenetrationRacines();
        lHorizon4PenetrationRacines.consPenetrationRacines();

        lHorizon4EtatRacines = new Horizon4();
        lHorizon4EtatRacines.initListEtatRacines();
        lHorizon4EtatRacines.consEtatRacines();

        lHorizon4TailleEG = new Horizon4();
        lHorizon4TailleEG.initListTailleEG();
        lHorizon4TailleEG.consTailleEG();

        lHorizon4EffervescenceEG = new Horizon4();
        lHorizon4EffervescenceEG.initListEffervescenceEG();
        lHorizon4EffervescenceEG.consEffervescenceEG();

        lHorizon4FormeEG = new Horizon4();
        lHorizon4FormeEG.initListFormeEG();
        lHorizon4FormeEG.consFormeEG();

        // Seventeen Horizon5 lists.
        lHorizon5AbondanceTaches = new Horizon5();
        lHorizon5AbondanceTaches.initListAbondanceTaches();
        lHorizon5AbondanceTaches.consAbondanceTaches();

        lHorizon5NatureTaches = new Horizon5();
        lHorizon5NatureTaches.initListNatureTaches();
        lHorizon5NatureTaches.consNatureTaches();

        lHorizon5DimensionTaches = new Horizon5();
        lHorizon5DimensionTaches.initListDimensionTaches();
        lHorizon5DimensionTaches.consDimensionTaches();

        lHorizon5DistributionTaches = new Horizon5();
        lHorizon5DistributionTaches.initListDistributionTaches();
        lHorizon5DistributionTaches.consDistributionTaches();

        lHorizon5NatureRevet = new Horizon5();
        lHorizon5NatureRevet.initListNatureRevet();
        lHorizon5NatureRevet.consNatureRevet();

        lHorizon5LocRevet = new Horizon5();
        lHorizon5LocRevet.initListLocRevet();
        lHorizon5LocRevet.consLocRevet();

        lHorizon5AspectFaces = new Horizon5();
        lHorizon5AspectFaces.initListAspectFaces();
        lHorizon5AspectFaces.consAspectFaces();

        lHorizon5GaleriesVers = new Horizon5();
        lHorizon5GaleriesVers.initListGaleriesVers();
        lHorizon5GaleriesVers.consGaleriesVers();

        lHorizon5AbondanceActivitesBio = new Horizon5();
        lHorizon5AbondanceActivitesBio.initListAbondanceActivitesBio();
        lHorizon5AbondanceActivitesBio.consAbondanceActivitesBio();

        lHorizon5NatureTracesActivitesBio = new Horizon5();
        lHorizon5NatureTracesActivitesBio.initListNatureTracesActivitesBio();
        lHorizon5NatureTracesActivitesBio.consNatureTracesActivitesBio();

        lHorizon5AbondanceMatOrga = new Horizon5();
        lHorizon5AbondanceMatOrga.initListAbondanceMatOrga();
        lHorizon5AbondanceMatOrga.consAbondanceMatOrga();

        lHorizon5FragmentationMatOrga = new Horizon5();
        lHorizon5FragmentationMatOrga.initListFragmentationMatOrga();
        lHorizon5FragmentationMatOrga.consFragmentationMatOrga();

        lHorizon5DegreDecompoHumif = new Horizon5();
        lHorizon5DegreDecompoHumif.initListDegreDecompoHumif();
        lHorizon5DegreDecompoHumif.consDegreDecompoHumif();

        lHorizon5IndiceVonPost = new Horizon5();
        lHorizon5IndiceVonPost.initListIndiceVonPost();
        lHorizon5IndiceVonPost.consIndiceVonPost();

        lHorizon5TypeHorizonH = new Horizon5();
        lHorizon5TypeHorizonH.initListTypeHorizonH();
        lHorizon5TypeHorizonH.consTypeHorizonH();

        lHorizon5DegreCimentation = new Horizon5();
        lHorizon5DegreCimentation.initListDegreCimentation();
        lHorizon5DegreCimentation.consDegreCimentation();

        lHorizon5NatureCimentation = new Horizon5();
        lHorizon5NatureCimentation.initListNatureCimentation();
        lHorizon5NatureCimentation.consNatureCimentation();

        // Horizon6Fr lists: construct, then a single cons call with no initList step.
        lHorizon6FrCodeMateriauParental= new Horizon6Fr();
        lHorizon6FrCodeMateriauParental.consCodeMateriauParental();

        lHorizon6FrCodeMajeurHorizon= new Horizon6Fr();
        lHorizon6FrCodeMajeurHorizon.consCodeMajeurHorizon();

        lHorizon6FrCodeMineurHorizonMajA= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajA.consCodeMineurHorizonMajA();

        lHorizon6FrCodeMineurHorizonMajBP= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajBP.consCodeMineurHorizonMajBP();

        lHorizon6FrCodeMineurHorizonMajFe= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajFe.consCodeMineurHorizonMajFe();

        lHorizon6FrCodeMineurHorizonMajH= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajH.consCodeMineurHorizonMajH();

        lHorizon6FrCodeMineurHorizonMajJ= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajJ.consCodeMineurHorizonMajJ();

        lHorizon6FrCodeMineurHorizonMajK= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajK.consCodeMineurHorizonMajK();

        lHorizon6FrCodeMineurHorizonMajO= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajO.consCodeMineurHorizonMajO();

        lHorizon6FrCodeMineurHorizonMajOX= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajOX.consCodeMineurHorizonMajOX();

        lHorizon6FrCodeMineurHorizonMajS= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajS.consCodeMineurHorizonMajS();

        lHorizon6FrCodeMineurHorizonMajSi= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajSi.consCodeMineurHorizonMajSi();

        lHorizon6FrCodeMineurHorizonMajX= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajX.consCodeMineurHorizonMajX();

        lHorizon6FrCodeMineurHorizonMajY= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonMajY.consCodeMineurHorizonMajY();

        lHorizon6FrCodeSupplementaireRP2008= new Horizon6Fr();
        lHorizon6FrCodeSupplementaireRP2008.consCodeSupplementaireRP2008();

        lHorizon6FrCodeMajeurTypeSecondaire= new Horizon6Fr();
        lHorizon6FrCodeMajeurTypeSecondaire.consCodeMajeurTypeSecondaire();

        lHorizon6FrCodeMineurHorizonSecondaireMajA= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajA.consCodeMineurHorizonSecondaireMajA();

        lHorizon6FrCodeMineurHorizonSecondaireMajBP= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajBP.consCodeMineurHorizonSecondaireMajBP();

        lHorizon6FrCodeMineurHorizonSecondaireMajFe= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajFe.consCodeMineurHorizonSecondaireMajFe();

        lHorizon6FrCodeMineurHorizonSecondaireMajH= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajH.consCodeMineurHorizonSecondaireMajH();

        lHorizon6FrCodeMineurHorizonSecondaireMajJ= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajJ.consCodeMineurHorizonSecondaireMajJ();

        lHorizon6FrCodeMineurHorizonSecondaireMajK= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajK.consCodeMineurHorizonSecondaireMajK();

        lHorizon6FrCodeMineurHorizonSecondaireMajO= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajO.consCodeMineurHorizonSecondaireMajO();

        lHorizon6FrCodeMineurHorizonSecondaireMajOX= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajOX.consCodeMineurHorizonSecondaireMajOX();

        lHorizon6FrCodeMineurHorizonSecondaireMajS= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajS.consCodeMineurHorizonSecondaireMajS();

        lHorizon6FrCodeMineurHorizonSecondaireMajSi= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajSi.consCodeMineurHorizonSecondaireMajSi();

        lHorizon6FrCodeMineurHorizonSecondaireMajX= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajX.consCodeMineurHorizonSecondaireMajX();

        lHorizon6FrCodeMineurHorizonSecondaireMajY= new Horizon6Fr();
        lHorizon6FrCodeMineurHorizonSecondaireMajY.consCodeMineurHorizonSecondaireMajY();

        lHorizon6FrCodeSupplementaireSecondaireRP2008= new Horizon6Fr();
        lHorizon6FrCodeSupplementaireSecondaireRP2008.consCodeSupplementaireSecondaireRP2008();

        lHorizon6FrTypeMethodeDensiteApparente= new Horizon6Fr();
        lHorizon6FrTypeMethodeDensiteApparente.consTypeMethodeDensiteApparente();

        // All eight Horizon6En objects are constructed before any is filled.
        lHorizon6EnCodeMateriauParentalEN = new Horizon6En();
        lHorizon6EnCodePrincipalHorizonFAO = new Horizon6En();
        lHorizon6EnSousCodeSuppHorizonPrincipalFAO = new Horizon6En();
        lHorizon6EnCodePrincipalHorizonSecondaireFAO = new  Horizon6En();
        lHorizon6EnSousCodeSuppHorizonSecondaireFAO = new  Horizon6En();
        lHorizon6EnHorizonsDiagnostiquesWRB = new  Horizon6En();
        lHorizon6EnProprietesDiagnostiquesWRB = new  Horizon6En();
        lHorizon6EnMateriauxDiagnostiquesWRB = new  Horizon6En();

        // Filled in the same order they were constructed, each by its own cons call.
        lHorizon6EnCodeMateriauParentalEN.consCodeMateriauParentalEN();
        lHorizon6EnCodePrincipalHorizonFAO.consCodePrincipalHorizonFAO();
        lHorizon6EnSousCodeSuppHorizonPrincipalFAO.consSousCodeSuppHorizonPrincipalFAO();
        lHorizon6EnCodePrincipalHorizonSecondaireFAO.consCodePrincipalHorizonSecondaireFAO();
        lHorizon6EnSousCodeSuppHorizonSecondaireFAO.consSousCodeSuppHorizonSecondaireFAO();
        lHorizon6EnHorizonsDiagnostiquesWRB.consHorizonsDiagnostiquesWRB();
        lHorizon6EnProprietesDiagnostiquesWRB.consProprietesDiagnostiquesWRB();
        lHorizon6EnMateriauxDiagnostiquesWRB.consMateriauxDiagnostiquesWRB();
    }


    /**
     * Crée les répertoires de l'appli et charge les personnels, projets et missions
     */
    public void initFileSystem() {
        Log.i(TAG, "lireParams");
        // Points the storage root at the external storage directory; each folder below is created
        // only when it is missing.
        RootParams.setUNITROOT(Environment.getExternalStorageDirectory().getAbsolutePath());

        // The root comes first because mkdir creates only the last path level. The boolean results
        // of mkdir and mkdirs are not checked.
        File f = new File(RootParams.getUNITROOTDir());
        if (!f.isDirectory()) {
            f.mkdir();
        }

        File f1 = new File(RootParams.getUNITROOTTEMPDir());
        if (!f1.isDirectory()) {
            f1.mkdir();
        }

        // Profile folder built with -1 rather than a mission's getBddId(); each mission's own
        // folder is made when that mission is opened or created.
        File f2 = new File(RootParams.getUNITROOTProfilDir(-1));
        if (!f2.isDirectory()) {
            f2.mkdir();
        }

        File f3 = new File(RootParams.getUNITROOTPersonnelDir());
        if (!f3.isDirectory()) {
            f3.mkdir();
        }

        File f4 = new File(RootParams.getUNITROOTProjetDir());
        if (!f4.isDirectory()) {
            f4.mkdir();
        }

        File f5 = new File(RootParams.getUNITROOTMissionDir());
        if (!f5.isDirectory()) {
            f5.mkdir();
        }
        // mkdirs here, since FICHIERSBRUTS and PHOTOS may both be missing.
        String photoDir = RootParams.getUNITROOTDir() + "FICHIERSBRUTS/PHOTOS/";
        File f6 = new File(photoDir);
        if (!f6.isDirectory()) {
            f6.mkdirs();
        }

        String audioDir = RootParams.getUNITROOTDir() + "FICHIERSBRUTS/SONS/";
        File f7 = new File(audioDir);
        if (!f7.isDirectory()) {
            f7.mkdirs();
        }

        // Five slots indexed by AndroidDataType ordinals, in a new array on each onCreate.
        // Personnel, project and mission slots are filled here, and the PROFIL slot stays null
        // until pickProfils. getAll may return null; openMissionDial checks for that in the
        // mission slot.
        tData = new AndroidData[5][];

        tData[AndroidDataType.PERSONNEL.ordinal()] = GerePersonnel.getAll();

        tData[AndroidDataType.PROJET.ordinal()] = GereProjet.getAll();

        tData[AndroidDataType.MISSIONPEDO.ordinal()] = GereMission.getAll();


    }



    /**
     *
     * @return new id isolé pour toutes les BDD !
     */
    public static synchronized long newBddId() {
        // synchronized makes callers take turns, and each one sleeps at least 1 ms before reading
        // the time. If Calendrier reports the current time in ms, successive ids are therefore
        // distinct. An interrupt ends the sleep early and is ignored.
        try {
            Thread.sleep(1);//ne pas mettre 0 ou il renvoit le même id
        } catch (InterruptedException e) {
        }
        return new Calendrier().getTimeInMillisSinceTheEpoch();
    }

    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageWritable() {
        // Only MEDIA_MOUNTED counts as writable; MEDIA_MOUNTED_READ_ONLY and every other state
        // give false.
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }


    @Override
    public void onStart() {
        // Only adds a log line after the superclass call.
        super.onStart();
        /**
         * Called when the Activity is becoming visible to the user.
         */
        Log.i(TAG, "onStart");
    }

    @Override
    public void onResume() {
        // Only logs; nothing is refreshed when the screen comes back.
        super.onResume();
        /**
         * Called when the Activity will start interacting with the user.
         * At this point your activity is at the top of the activity stack, with user input going to it.
         */
        Log.i(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        // Logs after the superclass call; no state is saved here.
        super.onPause();
        Log.i(TAG, "onPause !");
    }

    @Override
    public void onStop() {
        // Logs before calling the superclass, the reverse of onPause.
        Log.i(TAG, "onStop !");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // sauvegarde des profils encore en mémoire
        if (lProfils != null && lProfils.size() > 0) {
            // Writes every loaded profile through GereProfil.sauve before the list is dropped
            // below; this is the last save of in-memory profiles on the way out.
            for (int i = 0; i < lProfils.size(); i++) {
                GereProfil.sauve(lProfils.get(i));
            }
        }
        // Cancels the GPS notification and stops location updates. A SecurityException is
        // swallowed, so the mission reset below still runs.
        try {
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION);
            }
            if (locationManager != null) {
                if (locationListener != null) {
                    locationManager.removeUpdates(locationListener);
                    locationListener = null;
                }
            }
            // Set to null even when there was no listener; startMyLocationListener fetches the
            // service again on the next onCreate.
            locationManager = null;
        } catch (SecurityException e) {

        }


        // on ferme la mission courante
        missionCour = null;
        // Static state outlives this activity object, so it is reset here. When the activity is
        // recreated, recupBundle restores the mission from the saved Bundle and reloads its
        // profiles.
        lProfils = new ArrayList<ProfilView>();
        Log.i(TAG, "onDestroy : fin des sauvegardes...");
        super.onDestroy();
    }


}
