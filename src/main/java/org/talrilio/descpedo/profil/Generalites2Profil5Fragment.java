/*
 * Builds and runs the screen that edits the depth, horizon count, stop causes, horizon
 * differentiation, soil classification, sampling and parent-rock fields of the profile held in the
 * shared static MainActivity.profilCour. onCreateView first loads each widget from that profile
 * and only then attaches its listener, so every later keystroke, radio choice or spinner selection
 * is written straight back into the same object. Single-choice spinners are wired through
 * addSpinnerProfil5, and multi-choice ones report to onItemsSelected; both paths also show or hide
 * dependent layouts that are kept in fields. Long free-text descriptions go to the host activity
 * as EditeurTextFragment dialogs through OnFragmentInteractionListener. onDetach then starts a
 * SauveData on the profile.
 */
package org.talrilio.descpedo.profil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.SauveData;
import org.talrilio.descpedo.utils.EditeurTextFragment;
import org.talrilio.descpedo.utils.MultiSpinner;

/**
 * Implements MultiSpinnerListener so that the four multi-choice spinners on this screen call back
 * into onItemsSelected, each passing its own view id to tell the cases apart.
 */
public class Generalites2Profil5Fragment extends Fragment implements MultiSpinner.MultiSpinnerListener {

    private final static String TAG = "EnvProfil5Fragment";
    /**
     * One-element arrays act as mutable holders for the current text of each multi-choice spinner.
     * They are filled with the first name of each MainActivity list when the instance is
     * constructed, so those static lists must already be loaded and hold at least one entry.
     * onCreateView then overwrites them with the profile's values, and onItemsSelected overwrites
     * them with the user's selection.
     */
    private String[] causeArret={MainActivity.lProfil5CauseArret.getCauseArretNom(0)};
    private String[] differenciationHoriz={MainActivity.lProfil5DifferenciationHoriz.getDifferenciationHorizNom(0)};
    private String[] natEchantillonnage={MainActivity.lProfil5NatEchantillonnage.getNatEchantillonnageNom(0)};
    private String[] outilEchantillonnage={MainActivity.lProfil5OutilEchantillonnage.getOutilEchantillonnageNom(0)};

    /**
     * These layouts are fields rather than locals because onItemsSelected and the single-choice
     * spinner listener change their visibility after onCreateView has returned. They only hold
     * views once onCreateView has run.
     */
    private LinearLayout layoutNatureEchantillonnage;
    private LinearLayout layoutEchantillonnageSystematique;
    private LinearLayout layoutEchantillonnageSurface;
    private LinearLayout layoutEchantillonnageSurfaceCompositesPool;
    private LinearLayout layoutEchantillonnageSurfaceNBComposites;
    private LinearLayout layoutEchantillonnageSurfaceM2;
    private LinearLayout layoutEchantillonnageOutil;
    private LinearLayout layoutDescCompEchantillonnage;
    /**
     * These are the inline lists of generated sample names. They are refreshed whenever a value
     * that feeds them changes, and clicking one shows its full list in a dialog.
     */
    private TextView txtNomEchSyst;
    private TextView txtNomEchSurf;

    /**
     * Holds the host activity. It is set in onAttach and cleared in onDetach, and the description
     * click handlers use it to open the editor dialogs.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Creates the fragment with no arguments; neither parameter is read.
     */
    public static Generalites2Profil5Fragment newInstance(String param1, String param2) {
        Generalites2Profil5Fragment fragment = new Generalites2Profil5Fragment();
        return fragment;
    }

    public Generalites2Profil5Fragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        final View view = inflater.inflate(R.layout.fragment_generalites2_profil5, container, false);

        ((TextView)view.findViewById(R.id.txtProfil5Titre)).setText(getResources().getString(R.string.generalites_echantillonnage_profil)+" "+MainActivity.profilCour.getNomProfil());

        // Looked up early because the sampling watchers and the surface-type spinner further down
        // refresh these two views.
        txtNomEchSyst=(TextView)view.findViewById(R.id.txtProfil5EchantillonnageSystematiqueNomsEch);
        txtNomEchSurf=(TextView)view.findViewById(R.id.txtProfil5EchantillonnageSurfaceNomsEch);

        //profondeur totale
        EditText edtProfTotale = (EditText)view.findViewById(R.id.edtProfil5ProfTotale);
        // A negative stored depth means no value, so the field stays empty. The text is set before
        // the watcher is attached, so loading it neither writes back nor raises a toast.
        // DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros: 3.0 shows as 3
        // and 12.5 as 12.5.
        if(MainActivity.profilCour.getProfondeur() >= 0) {
            edtProfTotale.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getProfondeur()));
        }
        edtProfTotale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Runs on every keystroke, so partial input is normal. Commas become dots, so
                    // "1,5" parses as 1.5, and Math.abs stores "-1,5" as 1.5.
                    float profTotale = Float.parseFloat(s.toString().trim().replace(",", "."));
                    MainActivity.profilCour.setProfondeur(Math.abs(profTotale));
                } catch (NumberFormatException e) {
                    // Empty or unparseable text leaves the previous depth in the profile. The
                    // toast only appears when the nature id is above 1, because for nature 1 this
                    // field's layout is hidden further down.
                    if(MainActivity.profilCour.getNatureObservationId() > 1)
                        Toast.makeText(getContext(), "Profondeur totale : saisie incorrecte", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        //nombre d'horizons
        EditText edtNbHorizons = (EditText)view.findViewById(R.id.edtProfil5NbHorizons);
        // A value of zero or less counts as unset, so a stored 0 shows an empty field.
        if(MainActivity.profilCour.getNbHorizons() > 0) {
            edtNbHorizons.setText(String.format("%d", MainActivity.profilCour.getNbHorizons()));
        }
        edtNbHorizons.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Integer.parseInt rejects decimals: after the comma swap, "2,0" becomes "2.0"
                    // and fails, which keeps the old count. No Math.abs is applied here, so a
                    // typed negative whole number is stored as it is.
                    MainActivity.profilCour.setNbHorizons(Integer.parseInt(s.toString().trim().replace(",",".")));
                } catch (NumberFormatException e) {
                    if(MainActivity.profilCour.getNatureObservationId() > 1)
                        Toast.makeText(getContext(), "Nombre d'horizons : saisie incorrecte", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        //causes d'arrêt
        causeArret[0]= MainActivity.profilCour.getCauseArret();
        // The stop-cause spinner receives every name from the static list, plus the profile's
        // stored text as its current selection. Later choices come back through onItemsSelected
        // under this view id.
        MultiSpinner multiSpinnerCauseArret = (MultiSpinner)view.findViewById(R.id.spinProfil5CauseArret);
        List<String> lCauseArret=new ArrayList<>();
        for(int i=0;i<MainActivity.lProfil5CauseArret.sizeCauseArret();i++)
            lCauseArret.add(MainActivity.lProfil5CauseArret.getCauseArretNom(i));
        multiSpinnerCauseArret.setItems(lCauseArret,causeArret[0],this);

        //differenciation des horizons
        differenciationHoriz[0]= MainActivity.profilCour.getDifferenciationHoriz();
        MultiSpinner multiSpinnerDifferenciationHoriz = (MultiSpinner)view.findViewById(R.id.spinProfil5DifferenciationHoriz);
        List<String> lDifferenciationHoriz=new ArrayList<>();
        for(int i=0;i<MainActivity.lProfil5DifferenciationHoriz.sizeDifferenciationHoriz();i++)
            lDifferenciationHoriz.add(MainActivity.lProfil5DifferenciationHoriz.getDifferenciationHorizNom(i));
        multiSpinnerDifferenciationHoriz.setItems(lDifferenciationHoriz,differenciationHoriz[0],this);

        // The nature of observation decides which blocks are shown. Nature 1 hides depth, horizon
        // count and the stop/differentiation block; 2 hides only the stop/differentiation block; 3
        // hides only its differentiation part. Any other id leaves all of them visible.
        if(MainActivity.profilCour.getNatureObservationId() == 1){
            view.findViewById(R.id.layoutProfil5ProfTotale).setVisibility(View.GONE);
            view.findViewById(R.id.layoutProfil5NbHorizons).setVisibility(View.GONE);
            view.findViewById(R.id.layoutProfil5ArretDifferenciation).setVisibility(View.GONE);
        }else if(MainActivity.profilCour.getNatureObservationId() == 2){
            view.findViewById(R.id.layoutProfil5ArretDifferenciation).setVisibility(View.GONE);
        }else if(MainActivity.profilCour.getNatureObservationId() == 3){
            view.findViewById(R.id.layoutProfil5Differenciation).setVisibility(View.GONE);
        }

        //classification du profil
        RadioGroup radioClassif = (RadioGroup) view.findViewById(R.id.rdgrpProfil5ClassificationProfil);
        // Yes stores true and shows the four classification layouts (both references and their
        // descriptions); any other checked id stores false and hides them.
        radioClassif.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbProfil5ClassificationProfilOui) {
                    MainActivity.profilCour.setClassificationProfil(true);
                    view.findViewById(R.id.layoutProfil5RefSol2008).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.layoutProfil5DescRefSol2008).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.layoutProfil5RefSol2014).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.layoutProfil5DescRefSol2014).setVisibility(View.VISIBLE);
                }
                else {
                    MainActivity.profilCour.setClassificationProfil(false);
                    view.findViewById(R.id.layoutProfil5RefSol2008).setVisibility(View.GONE);
                    view.findViewById(R.id.layoutProfil5DescRefSol2008).setVisibility(View.GONE);
                    view.findViewById(R.id.layoutProfil5RefSol2014).setVisibility(View.GONE);
                    view.findViewById(R.id.layoutProfil5DescRefSol2014).setVisibility(View.GONE);
                }
            }
        });
        // The layouts are hidden first. The check() below runs the listener whenever it changes
        // the checked button, which shows them again for a classified profile.
        view.findViewById(R.id.layoutProfil5RefSol2008).setVisibility(View.GONE);
        view.findViewById(R.id.layoutProfil5DescRefSol2008).setVisibility(View.GONE);
        view.findViewById(R.id.layoutProfil5RefSol2014).setVisibility(View.GONE);
        view.findViewById(R.id.layoutProfil5DescRefSol2014).setVisibility(View.GONE);
        if(MainActivity.profilCour.isClassificationProfil())
            radioClassif.check(R.id.rdbProfil5ClassificationProfilOui);
        else
            radioClassif.check(R.id.rdbProfil5ClassificationProfilNon);

        //classification RefSol2008
        final String[] ref2008={MainActivity.lProfil5RefSol2008.getRefSol2008Nom(0)};
        // Works out the selection for the 2008 spinner. The default is the first name, replaced by
        // the profile's value when that is non-empty. The loop keeps the last name equal to it,
        // ignoring case: names A, B, C with a stored "b" give position 1. If nothing matches,
        // position stays 0.
        int position=0;
        if(!MainActivity.profilCour.getRefSol2008().equalsIgnoreCase(""))
            ref2008[0] = MainActivity.profilCour.getRefSol2008();
        List<String> lref2008=new ArrayList<>();
        for(int i=0;i<MainActivity.lProfil5RefSol2008.sizeRefSol2008();i++) {
            lref2008.add(MainActivity.lProfil5RefSol2008.getRefSol2008Nom(i));
            if(MainActivity.lProfil5RefSol2008.getRefSol2008Nom(i).equalsIgnoreCase(ref2008[0]))
                position=i;
        }
        addSpinnerProfil5(view,R.id.spinProfil5RefSol2008,ref2008,lref2008,position);

        final TextView txtvDescRef2008 = (TextView) view.findViewById(R.id.txtProfil5DescRefSol2008);
        txtvDescRef2008.setText(MainActivity.profilCour.getDescRefSol2008().getDesc());
        txtvDescRef2008.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current text, the id of the view that displays it, a name built from
                // the profile name (profile P1 gives P1-desc-RefSol2008), and the id of the audio
                // path view. The host activity receives the dialog under the code EditeurText.
                DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescRefSol2008().getDesc(),
                        R.id.txtProfil5DescRefSol2008,MainActivity.profilCour.getNomProfil()+"-desc-RefSol2008",R.id.txtProfil5DescRefSol2008AudioPath);
                mListener.onFragmentInteractionEnvironnementProfil5(newFragment,"EditeurText");
            }
        });
        // Any later change to this view's text is trimmed and copied into the profile's 2008
        // description. The watcher is added after the initial setText, so loading does not write
        // the text back.
        txtvDescRef2008.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescRefSol2008().setDesc(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // The audio path view gets no initial text here. Its changes only flow into the path of
        // the same description object.
        final TextView txtvDescRef2008AudioPath = (TextView) view.findViewById(R.id.txtProfil5DescRefSol2008AudioPath);
        txtvDescRef2008AudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescRefSol2008().setPath(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        //classification RefSol2014
        final String[] ref2014={MainActivity.lProfil5RefSol2014.getRefSol2014Nom(0)};
        // Same lookup as for 2008, this time on the 2014 list. position is reused, so it is reset
        // to 0 first; otherwise an index found for 2008 would carry over when 2014 has no match.
        position=0;
        if(!MainActivity.profilCour.getRefSol2014().equalsIgnoreCase(""))
            ref2014[0] = MainActivity.profilCour.getRefSol2014();
        List<String> lref2014=new ArrayList<>();
        for(int i=0;i<MainActivity.lProfil5RefSol2014.sizeRefSol2014();i++) {
            lref2014.add(MainActivity.lProfil5RefSol2014.getRefSol2014Nom(i));
            if(MainActivity.lProfil5RefSol2014.getRefSol2014Nom(i).equalsIgnoreCase(ref2014[0]))
                position=i;
        }
        addSpinnerProfil5(view,R.id.spinProfil5RefSol2014,ref2014,lref2014,position);

        final TextView txtvDescRef2014 = (TextView) view.findViewById(R.id.txtProfil5DescRefSol2014);
        txtvDescRef2014.setText(MainActivity.profilCour.getDescRefSol2014().getDesc());
        txtvDescRef2014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same editor route as the 2008 description, with its own view ids and a name
                // ending in -desc-RefSol2014.
                DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescRefSol2014().getDesc(),
                        R.id.txtProfil5DescRefSol2014,MainActivity.profilCour.getNomProfil()+"-desc-RefSol2014",R.id.txtProfil5DescRefSol2014AudioPath);
                mListener.onFragmentInteractionEnvironnementProfil5(newFragment,"EditeurText");
            }
        });
        txtvDescRef2014.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescRefSol2014().setDesc(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        final TextView txtvDescRef2014AudioPath = (TextView) view.findViewById(R.id.txtProfil5DescRefSol2014AudioPath);
        txtvDescRef2014AudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescRefSol2014().setPath(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        //echantillonnage
        layoutNatureEchantillonnage=(LinearLayout)view.findViewById(R.id.layoutProfil5NatureEchantillonnage);
        // Assigned to the fields here, before the sampling radio and multi-spinner below start
        // changing their visibility.
        layoutEchantillonnageSystematique=(LinearLayout)view.findViewById(R.id.layoutProfil5EchantillonageSystematique);
        layoutEchantillonnageSurface=(LinearLayout)view.findViewById(R.id.layoutProfil5EchantillonageSurface);
        layoutEchantillonnageSurfaceCompositesPool=(LinearLayout)view.findViewById(R.id.layoutProfil5EchSurfaceCompositePool);
        layoutEchantillonnageSurfaceNBComposites=(LinearLayout)view.findViewById(R.id.layoutProfil5EchSurfaceCompositeNb);
        layoutEchantillonnageSurfaceM2=(LinearLayout)view.findViewById(R.id.layoutProfil5EchSurfaceCompositeM2);
        layoutEchantillonnageOutil=(LinearLayout)view.findViewById(R.id.layoutProfil5EchantillonageOutil);
        layoutDescCompEchantillonnage=(LinearLayout)view.findViewById(R.id.layoutProfil5DescCompEchantillonnage);

        RadioGroup radioEchantillons = (RadioGroup)view.findViewById(R.id.rdgrpProfil5PrelevEchantillons);
        radioEchantillons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Yes stores true and shows the nature, tool and extra-description blocks. It also
                // shows the systematic or surface block when the current nature text, lowercased,
                // contains "syst" or "surf".
                if (checkedId == R.id.rdbProfil5PrelevEchantillonsOui) {
                    MainActivity.profilCour.setPrelevEchantillons(true);
                    //afficher les autres éléments relatifs a l'echantillonnage
                    layoutNatureEchantillonnage.setVisibility(View.VISIBLE);
                    layoutEchantillonnageOutil.setVisibility(View.VISIBLE);
                    layoutDescCompEchantillonnage.setVisibility(View.VISIBLE);
                    if(natEchantillonnage[0].toLowerCase().contains("syst"))
                        layoutEchantillonnageSystematique.setVisibility(View.VISIBLE);
                    if(natEchantillonnage[0].toLowerCase().contains("surf"))
                        layoutEchantillonnageSurface.setVisibility(View.VISIBLE);
                } else {
                    // No stores false and hides all five sampling blocks, whatever the selected
                    // natures are.
                    MainActivity.profilCour.setPrelevEchantillons(false);
                    layoutNatureEchantillonnage.setVisibility(View.GONE);
                    layoutEchantillonnageSurface.setVisibility(View.GONE);
                    layoutEchantillonnageSystematique.setVisibility(View.GONE);
                    layoutEchantillonnageOutil.setVisibility(View.GONE);
                    layoutDescCompEchantillonnage.setVisibility(View.GONE);
                }
            }
        });
        //nature de echantillonnage
        // Loaded before the check below, so the listener tests the profile's own natures.
        // onItemsSelected recomputes these blocks whenever the nature changes.
        natEchantillonnage[0]= MainActivity.profilCour.getNatEchantillonnage();
        // check() runs the listener above when it changes the button, which both stores the flag
        // and sets the blocks from the profile's nature text loaded just before.
        if(MainActivity.profilCour.isPrelevEchantillons())
            radioEchantillons.check(R.id.rdbProfil5PrelevEchantillonsOui);
        else
            radioEchantillons.check(R.id.rdbProfil5PrelevEchantillonsNon);

        MultiSpinner multiSpinnerNatEchantillonnage = (MultiSpinner)view.findViewById(R.id.spinProfil5NatureEchantillonnage);
        List<String> lNatEchantillonnage=new ArrayList<>();
        for(int i=0;i<MainActivity.lProfil5NatEchantillonnage.sizeNatEchantillonnage();i++)
            lNatEchantillonnage.add(MainActivity.lProfil5NatEchantillonnage.getNatEchantillonnageNom(i));
        // Later choices come back through onItemsSelected, which recomputes the sampling blocks
        // from the new text.
        multiSpinnerNatEchantillonnage.setItems(lNatEchantillonnage,natEchantillonnage[0],this);

        //description des echantillons
        final TextView txtvDescEch = (TextView) view.findViewById(R.id.txtProfil5DescCompEchantillonnage);
        txtvDescEch.setText(MainActivity.profilCour.getDescCompEchantillonnage().getDesc());
        txtvDescEch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same editor route for the sampling description, named with the suffix
                // -desc-comp-echantillonnage.
                DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescCompEchantillonnage().getDesc(),
                        R.id.txtProfil5DescCompEchantillonnage,MainActivity.profilCour.getNomProfil()+"-desc-comp-echantillonnage",R.id.txtProfil5DescCompEchantillonnageAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil5(newFragment,"EditeurText");
            }
        });
        txtvDescEch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCompEchantillonnage().setDesc(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        final TextView txtvDescEchAudioPath = (TextView) view.findViewById(R.id.txtProfil5DescCompEchantillonnageAudioPath);
        txtvDescEchAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCompEchantillonnage().setPath(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        //ChoixEchSurf type d'echantillonnage en surface
        final String[] typeEchSurf={MainActivity.lProfil5TypeEchantillonnageSurface.getTypeEchantillonnageSurfaceNom(0)};
        // The surface sampling type uses the same default and match logic as the classification
        // spinners. In addition, its spinner listener shows or hides the composite count and area
        // blocks.
        position=0;
        if(!MainActivity.profilCour.getEchantillonnageSurfaceType().equalsIgnoreCase(""))
            typeEchSurf[0] = MainActivity.profilCour.getEchantillonnageSurfaceType();
        List<String> ltypeEchSurf=new ArrayList<>();
        for(int i=0;i<MainActivity.lProfil5TypeEchantillonnageSurface.sizeTypeEchantillonnageSurface();i++) {
            ltypeEchSurf.add(MainActivity.lProfil5TypeEchantillonnageSurface.getTypeEchantillonnageSurfaceNom(i));
            if(MainActivity.lProfil5TypeEchantillonnageSurface.getTypeEchantillonnageSurfaceNom(i).equalsIgnoreCase(typeEchSurf[0]))
                position=i;
        }
        addSpinnerProfil5(view,R.id.spinProfil5EchantillonSurfaceType,typeEchSurf,ltypeEchSurf,position);

        //outil d'echantillonnage
        outilEchantillonnage[0]= MainActivity.profilCour.getOutilEchantillonnage();
        // The sampling tool multi-spinner is filled the same way as the stop causes, and its
        // choices are handled in onItemsSelected.
        MultiSpinner multiSpinnerOutilEchantillonnage = (MultiSpinner)view.findViewById(R.id.spinProfil5OutilEchantillonnage);
        List<String> lOutilEchantillonnage=new ArrayList<>();
        for(int i=0;i<MainActivity.lProfil5OutilEchantillonnage.sizeOutilEchantillonnage();i++)
            lOutilEchantillonnage.add(MainActivity.lProfil5OutilEchantillonnage.getOutilEchantillonnageNom(i));
        multiSpinnerOutilEchantillonnage.setItems(lOutilEchantillonnage,outilEchantillonnage[0],this);

        //prelevement de la roche mere
        RadioGroup radioRocheMere = (RadioGroup) view.findViewById(R.id.rdgrpProfil5PrelevRocheMere);
        // Yes stores true and shows the sample code block; any other checked id stores false and
        // hides it.
        radioRocheMere.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbProfil5PrelevRocheMereOui) {
                    MainActivity.profilCour.setPrelevRocheMere(true);
                    view.findViewById(R.id.layoutProfil5CodeEchantillonRM).setVisibility(View.VISIBLE);
                }
                else {
                    MainActivity.profilCour.setPrelevRocheMere(false);
                    view.findViewById(R.id.layoutProfil5CodeEchantillonRM).setVisibility(View.GONE);
                }
            }
        });
        // Visibility is also set directly here, because check() on a button that is already
        // checked does not call the listener.
        if(MainActivity.profilCour.isPrelevRocheMere()) {
            radioRocheMere.check(R.id.rdbProfil5PrelevRocheMereOui);
            view.findViewById(R.id.layoutProfil5CodeEchantillonRM).setVisibility(View.VISIBLE);
        }
        else {
            radioRocheMere.check(R.id.rdbProfil5PrelevRocheMereNon);
            view.findViewById(R.id.layoutProfil5CodeEchantillonRM).setVisibility(View.GONE);
        }

        final TextView txtCodeEch = (TextView)view.findViewById(R.id.txtProfil5CodeEchantillonRM);
        // The parent-rock sample code is always the profile name followed by -RM, so profile P12
        // gives P12-RM. It is written to the profile on every view creation, whether or not parent
        // rock is sampled.
        txtCodeEch.setText(MainActivity.profilCour.getNomProfil()+"-RM");
        MainActivity.profilCour.setCodeEchantillonRocheMere(MainActivity.profilCour.getNomProfil()+"-RM");

        //echantillonnage systematique
        EditText edtPas = (EditText)view.findViewById(R.id.edtProfil5EchantillonnageSystematiquePas);
        // A negative stored step means unset. Each of the three systematic fields (step, start
        // depth, end depth) refreshes the inline name list after a valid change.
        if(MainActivity.profilCour.getEchantillonnageSystematiquePas() >= 0) {
            edtPas.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getEchantillonnageSystematiquePas()));
        }
        edtPas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // There is no trim here, since Float.parseFloat already ignores surrounding
                    // whitespace. Invalid or empty text is skipped silently, leaving both the old
                    // value and the old name list in place.
                    MainActivity.profilCour.setEchantillonnageSystematiquePas(Math.abs(Float.parseFloat(s.toString().replace(",","."))));
                    // The name list is rebuilt from the profile right after the store, so it shows
                    // the values just entered.
                    txtNomEchSyst.setText(MainActivity.profilCour.getlNomsEchSystematiqueAsString(true,""));
                } catch (NumberFormatException e) {
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        EditText edtProfDeb = (EditText)view.findViewById(R.id.edtProfil5EchantillonnageSystematiqueProfondeurDebut);
        if(MainActivity.profilCour.getEchantillonnageSystematiqueProfondeurDebut() >= 0) {
            edtProfDeb.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getEchantillonnageSystematiqueProfondeurDebut()));
        }
        edtProfDeb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Same parse rules as the step. The start depth also feeds the systematic
                    // names.
                    MainActivity.profilCour.setEchantillonnageSystematiqueProfondeurDebut(Math.abs(Float.parseFloat(s.toString().replace(",", "."))));
                    txtNomEchSyst.setText(MainActivity.profilCour.getlNomsEchSystematiqueAsString(true,""));
                } catch (NumberFormatException e) {}
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        EditText edtProfFin = (EditText)view.findViewById(R.id.edtProfil5EchantillonnageSystematiqueProfondeurFin);
        if(MainActivity.profilCour.getEchantillonnageSystematiqueProfondeurFin() >= 0) {
            edtProfFin.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getEchantillonnageSystematiqueProfondeurFin()));
        }
        edtProfFin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The end depth is stored and the names refreshed in the same way as for the
                    // start depth.
                    MainActivity.profilCour.setEchantillonnageSystematiqueProfondeurFin(Math.abs(Float.parseFloat(s.toString().replace(",", "."))));
                    txtNomEchSyst.setText(MainActivity.profilCour.getlNomsEchSystematiqueAsString(true,""));
                } catch (NumberFormatException e) {}
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        //echantillonnage de surface
        EditText edtProfSurf = (EditText)view.findViewById(R.id.edtProfil5EchantillonnageSurfaceProfondeur);
        // The surface depth is stored as an absolute value without refreshing any name list.
        if(MainActivity.profilCour.getEchantillonnageSurfaceProfondeur() >= 0) {
            edtProfSurf.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getEchantillonnageSurfaceProfondeur()));
        }
        edtProfSurf.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    MainActivity.profilCour.setEchantillonnageSurfaceProfondeur(Math.abs(Float.parseFloat(s.toString().replace(",", "."))));
                } catch (NumberFormatException e) {}
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        RadioGroup radioPool = (RadioGroup) view.findViewById(R.id.rdgrpProfil5EchSurfaceCompositePool);
        // Toggles the pool details block, stores the flag, and then refreshes the surface sample
        // names, which are rebuilt after each toggle.
        radioPool.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdbProfil5EchSurfaceCompositePoolOui) {
                    layoutEchantillonnageSurfaceCompositesPool.setVisibility(View.VISIBLE);
                    MainActivity.profilCour.setEchantillonnageSurfacePoolComposites(true);
                }
                else {
                    layoutEchantillonnageSurfaceCompositesPool.setVisibility(View.GONE);
                    MainActivity.profilCour.setEchantillonnageSurfacePoolComposites(false);
                }
                txtNomEchSurf.setText(MainActivity.profilCour.getlNomsEchSurfaceAsString(true,""));
            }
        });
        // Checked after the listener is attached, so a change of button sets the pool block's
        // visibility from the stored flag.
        if(MainActivity.profilCour.isEchantillonnageSurfacePoolComposites())
            radioPool.check(R.id.rdbProfil5EchSurfaceCompositePoolOui);
        else
            radioPool.check(R.id.rdbProfil5EchSurfaceCompositePoolNon);

        EditText edtEchantillonnageSurfaceNBComposites = (EditText)view.findViewById(R.id.edtProfil5EchantillonnageSurfaceNBComposites);
        // DecimalFormat prints the integer count with no decimals, so 4 shows as 4.
        if(MainActivity.profilCour.getEchantillonnageSurfaceNBComposites() >= 0) {
            edtEchantillonnageSurfaceNBComposites.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getEchantillonnageSurfaceNBComposites()));
        }
        edtEchantillonnageSurfaceNBComposites.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // "3" is stored as 3, while "3,5" becomes "3.5" and Integer.parseInt rejects
                    // it. The absolute value is stored, and the surface names are refreshed
                    // afterwards.
                    MainActivity.profilCour.setEchantillonnageSurfaceNBComposites(Math.abs(Integer.parseInt(s.toString().replace(",","."))));
                    txtNomEchSurf.setText(MainActivity.profilCour.getlNomsEchSurfaceAsString(true,""));
                } catch (NumberFormatException e) {
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        EditText edtEchantillonnageSurfaceM2 = (EditText)view.findViewById(R.id.edtProfil5EchantillonnageSurfaceM2);
        if(MainActivity.profilCour.getEchantillonnageSurfaceM2Composites() >= 0) {
            edtEchantillonnageSurfaceM2.setText(new DecimalFormat("#.##").format(MainActivity.profilCour.getEchantillonnageSurfaceM2Composites()));
        }
        edtEchantillonnageSurfaceM2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The area per composite is stored as an absolute value; unlike the count, it
                    // does not refresh the surface names.
                    MainActivity.profilCour.setEchantillonnageSurfaceM2Composites(Math.abs(Float.parseFloat(s.toString().replace(",","."))));
                } catch (NumberFormatException e) {}
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The initial name lists are set once every field above has been loaded from the profile,
        // so they match what the screen shows.
        txtNomEchSyst.setText(MainActivity.profilCour.getlNomsEchSystematiqueAsString(true,""));
        txtNomEchSyst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // The dialog asks for the names with false and a newline separator, giving one
                // name per line, while the inline view uses true and an empty separator.
                builder.setMessage(MainActivity.profilCour.getlNomsEchSystematiqueAsString(false,"\n"))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // OK only closes the dialog; nothing in the profile changes.
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        txtNomEchSurf.setText(MainActivity.profilCour.getlNomsEchSurfaceAsString(true,""));
        txtNomEchSurf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(MainActivity.profilCour.getlNomsEchSurfaceAsString(false,"\n"))
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Free-text comment on the whole profile. It goes through the same editor dialog route and
        // is copied back by the two watchers below.
        final TextView txtvDescCompEch = (TextView) view.findViewById(R.id.txtProfil5DescCompProfil);
        txtvDescCompEch.setText(MainActivity.profilCour.getDescCompProfil().getDesc());
        txtvDescCompEch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = EditeurTextFragment.newInstance(MainActivity.profilCour.getDescCompProfil().getDesc(),
                            R.id.txtProfil5DescCompProfil,MainActivity.profilCour.getNomProfil()+"-desc-comp-Profil",R.id.txtProfil5DescCompProfilAudioPath);
                mListener.onFragmentInteractionEnvironnementProfil5(newFragment,"EditeurText");
            }
        });
        txtvDescCompEch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCompProfil().setDesc(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        final TextView txtvDescCompEchAudioPath = (TextView) view.findViewById(R.id.txtProfil5DescCompProfilAudioPath);
        txtvDescCompEchAudioPath.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MainActivity.profilCour.getDescCompProfil().setPath(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    }

    /**
     * Wires one single-choice spinner. The adapter shows lchoix, and the listener writes the
     * choice into the profile field that matches spinId and copies the shown name into sRes[0].
     * setSelection comes last, so the listener is already attached when the initial position is
     * reported.
     */
    private void addSpinnerProfil5(View view,final int spinId, final String[] sRes, List<String> lchoix,int position ){
        //gestion du spinner
        Spinner spinner = (Spinner) view.findViewById(spinId);
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getActivity(),R.layout.widget_spinner_bg1,lchoix);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // spinId is captured from the call, so one listener class serves all three
                // spinners. An id not listed here only updates sRes[0].
                switch(spinId) {
                    case R.id.spinProfil5RefSol2008:
                        // The shown name and the list's description table are passed to
                        // MainActivity.getTabValFrEn. The profile stores the result of that call,
                        // not the shown name.
                        MainActivity.profilCour.setRefSol2008(MainActivity.getTabValFrEn(MainActivity.lProfil5RefSol2008.getDescListRefSol2008(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinProfil5RefSol2014:
                        MainActivity.profilCour.setRefSol2014(MainActivity.getTabValFrEn(MainActivity.lProfil5RefSol2014.getDescListRefSol2014(), parent.getItemAtPosition(pos).toString().trim()));
                        break;
                    case R.id.spinProfil5EchantillonSurfaceType:
                        MainActivity.profilCour.setEchantillonnageSurfaceType(MainActivity.getTabValFrEn(MainActivity.lProfil5TypeEchantillonnageSurface.getDescListTypeEchantillonnageSurface(), parent.getItemAtPosition(pos).toString().trim()));
                        //si melange de composites en surface, demande le nb de composites et leur surface
                        if(MainActivity.profilCour.getEchantillonnageSurfaceType().toLowerCase().contains("composit")){
                            layoutEchantillonnageSurfaceM2.setVisibility(View.VISIBLE);
                            layoutEchantillonnageSurfaceNBComposites.setVisibility(View.VISIBLE);
                        }else{
                            layoutEchantillonnageSurfaceM2.setVisibility(View.GONE);
                            layoutEchantillonnageSurfaceNBComposites.setVisibility(View.GONE);
                        }
                        // Changing the type changes the surface names, so the inline list is
                        // rebuilt here.
                        txtNomEchSurf.setText(MainActivity.profilCour.getlNomsEchSurfaceAsString(true,""));
                        break;
                }
                // Keeps the holder in step with the visible name, including for ids not handled by
                // the switch.
                sRes[0]=parent.getItemAtPosition(pos).toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Because the listener is already in place, the spinner's report of this initial item sets
        // the profile value and, for the surface type, the composite blocks from the loaded
        // choice.
        spinner.setSelection(position);
    }

    //gestion des reponses de spinner multiple
    @Override
    public void onItemsSelected(int spinId, String items) {
        // Each MultiSpinner calls this with its own id and its selection as one string. Each case
        // keeps the raw string in its holder and stores, in the profile, the result of
        // MainActivity.getTabMultiValFrEn applied to that string and the list's description table.
        switch(spinId){
            case R.id.spinProfil5CauseArret:
                causeArret[0]=items;
                MainActivity.profilCour.setCauseArret(MainActivity.getTabMultiValFrEn(MainActivity.lProfil5CauseArret.getDescListCauseArret(),causeArret[0]));
                break;
            case R.id.spinProfil5DifferenciationHoriz:
                differenciationHoriz[0]=items;
                MainActivity.profilCour.setDifferenciationHoriz(MainActivity.getTabMultiValFrEn(MainActivity.lProfil5DifferenciationHoriz.getDescListDifferenciationHoriz(),differenciationHoriz[0]));
                break;
            case R.id.spinProfil5NatureEchantillonnage:
                natEchantillonnage[0]=items;
                MainActivity.profilCour.setNatEchantillonnage(MainActivity.getTabMultiValFrEn(MainActivity.lProfil5NatEchantillonnage.getDescListNatEchantillonnage(),natEchantillonnage[0]));
                // The tool and extra-description blocks are hidden, then shown again only if
                // sampling is on, so changing the natures does not override a No on the sampling
                // radio.
                layoutEchantillonnageOutil.setVisibility(View.GONE);
                layoutDescCompEchantillonnage.setVisibility(View.GONE);
                if(MainActivity.profilCour.isPrelevEchantillons()){
                    layoutEchantillonnageOutil.setVisibility(View.VISIBLE);
                    layoutDescCompEchantillonnage.setVisibility(View.VISIBLE);
                }
                // The systematic and surface blocks are each hidden first, then shown only if the
                // new text contains "syst" or "surf". A selection containing both shows both, and
                // dropping one nature hides its block.
                layoutEchantillonnageSystematique.setVisibility(View.GONE);
                if(natEchantillonnage[0].toLowerCase().contains("syst")){
                    layoutEchantillonnageSystematique.setVisibility(View.VISIBLE);
                }
                layoutEchantillonnageSurface.setVisibility(View.GONE);
                if(natEchantillonnage[0].toLowerCase().contains("surf")){
                    layoutEchantillonnageSurface.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spinProfil5OutilEchantillonnage:
                outilEchantillonnage[0]=items;
                MainActivity.profilCour.setOutilEchantillonnage(MainActivity.getTabMultiValFrEn(MainActivity.lProfil5OutilEchantillonnage.getDescListOutilEchantillonnage(),outilEchantillonnage[0]));
                break;
        }
    }


    /**
     * Notifies the host with no dialog and an empty code.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionEnvironnementProfil5(null,"");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, "onAttach");
        // The host activity must implement the listener; otherwise attaching fails with a
        // RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        Log.i(TAG, "onAttach");
    }

    @Override
    public void onDetach() {
        // The listener is dropped first. A SauveData is then built on the current profile and
        // started, so the values edited on this screen are handed over when the fragment leaves
        // its activity.
        mListener = null;
        Log.i(TAG, "onDetach");
        SauveData sd = new SauveData(MainActivity.profilCour);
        sd.start();
        super.onDetach();
    }

    /**
     * Implemented by the host activity. It receives either a dialog to show with a code
     * (EditeurText for the description editors), or null with an empty code from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteractionEnvironnementProfil5(DialogFragment dialogFragment, String code);
    }

}
