/*
 * Uploads files to a server through a shared Volley request queue. onStart, which does its work
 * only while progressDialog1 is null, writes a PDF for the first profile and saves each profile
 * with its XML. It then posts the PDF and every XML file, one per multipart/form-data request.
 * Each success handler clicks btnCountMP to send the next file, while part counts from 1 to
 * nbpart. postAsMultiJson instead reads one file in 2 MiB chunks through the stream fis and posts
 * each as Base64 inside a JSON object, chained the same way through btnCountJson. Both paths share
 * part and nbpart.
 */
package org.talrilio.descpedo.synchro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.talrilio.descpedo.MainActivity;
import org.talrilio.descpedo.R;
import org.talrilio.descpedo.RootParams;
import org.talrilio.descpedo.xml.GereProfil;
import org.json.JSONException;
import org.json.JSONObject;

public class PostSyncMultipartActivity extends Activity {

    private static final String TAG = "MultipartActivity";
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * The boundary is fixed when the activity is created, so every multipart request it sends uses
     * the same one; mimeType carries it in the Content-Type.
     */
    private final String boundary = "androidclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data; boundary=" + boundary;
    private byte[] multipartBody;
    /**
     * Chunk size for the JSON path: 2*1024*1024 = 2097152 bytes.
     */
    private final int bufSize = 2*1024*1024;

    private ProgressDialog progressDialog1;
    private ProgressDialog progressDialog2;
    private RequestQueue vQueue;
    /**
     * 1-based index of the file or chunk being sent; it is advanced only in success handlers, so
     * it always names the request in flight.
     */
    private int part;
    private int nbpart;
    private Button btnCountMP;
    private Button btnCountJson;
    private String MPUrlLabo = "http://203.0.113.10:8080/ClimCoreWS3/ClimUpFile";
    private String jsUrl = "http://203.0.113.10:8080/ClimCoreWS3/ClimUpJson";
    private String[] _filenames = null;
    private InputStream fis;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multipart);
        Log.i(TAG, "onCreate...");
        btnCountMP = (Button) findViewById(R.id.btnMultiPartUploadCount);
        btnCountJson = (Button) findViewById(R.id.btnMultiPartJsonBigUploadCount);

        vQueue = VolleyQsingleton.getInstance(getApplicationContext()).getRequestQueue();
        // adresse du serveur du labo : réglage "MPUrlLabo", par défaut l'adresse ci-dessus
        MPUrlLabo = PreferenceManager.getDefaultSharedPreferences(this).getString("MPUrlLabo", MPUrlLabo);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Log.i(TAG, "onStart");
        // progressDialog1 is created just before the upload starts, so a later onStart on the same
        // instance does not start the batch a second time.
        if (progressDialog1 != null)
            return;
        // TEST

        Profil2PDF pdf = new Profil2PDF(this, MainActivity.lProfils.get(0), MainActivity.missionCour);
        // Builds the test PDF from the first profile in MainActivity.lProfils; an empty list makes
        // get(0) throw.
        pdf.ecrireProfil();

        String pdfRes = RootParams.getUNITROOTTEMPDir() + "testpdf-iso-" + MainActivity. newBddId() + ".pdf";
        pdf.outputToFile( pdfRes, "ISO-8859-1");

        // One slot for the PDF plus one per profile: with 3 profiles, index 0 holds the PDF and
        // indexes 1 to 3 hold the XML files.
        String filenames[] = new String[MainActivity.lProfils.size() + 1];
        filenames[0] = pdfRes;

        for(int i=1; i<filenames.length; i++) {

            GereProfil.sauve( MainActivity.lProfils.get(i-1));
            GereProfil.genXMLen( MainActivity.lProfils.get(i-1));
            filenames[i] = RootParams.calcProfilFilename( MainActivity.lProfils.get(i-1), true);
        }

        progressDialog1 = new ProgressDialog(PostSyncMultipartActivity.this);

            // appel
            postAsMultiPart(MPUrlLabo, filenames);

        Log.i(TAG, "multipartRequest MPUrlDT queued !");
    }

    /**
     * Each click sends filenames[part-1]. The first click is made here and each successful
     * response clicks again, so files go strictly one after another.
     */
    private void postAsMultiPart(String url, final String filenames[]) { // TODO Thread ??
        part=1;
        nbpart = filenames.length;
        Log.i(TAG, "nb part = " + nbpart);


        btnCountMP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postMultipart(url, filenames[part-1], filenames);
            }
        });

        progressDialog1.setMessage("Sending file... Please wait...");
        progressDialog1.show();
        btnCountMP.performClick();
    }

    /**
     * Builds the whole request body in memory: one part holding the file, followed by the closing
     * boundary.
     */
    private void postMultipart(String url, String filename, final String filenames[]) {
        Log.i(TAG, "postMultipart, file = " + filename);
        progressDialog1.setMessage("Sending file : " + filenames[part-1] +" (" + part + "/" + nbpart + ")... Please wait...");

        try {

            File file = new File(filename);
            // A missing file ends the whole batch with RESULT_OK, STATUS "ERR" and the file name,
            // so the caller must check STATUS rather than the result code.
            if(!file.exists()) {
                Toast.makeText(this, "Problem opening file", Toast.LENGTH_LONG).show();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("STATUS", "ERR");
                returnIntent.putExtra("FILENAME", filename);
                setResult(Activity.RESULT_OK, returnIntent);

                finish();
                return;
            }

            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final DataOutputStream dos = new DataOutputStream(bos);
            buildPart(dos, file);

            // Closing delimiter "--boundary--" after the single part.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

            multipartBody = bos.toByteArray();




        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Problem opening file", Toast.LENGTH_LONG).show();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("STATUS", "ERR");
            returnIntent.putExtra("FILENAME", filename);
            setResult(Activity.RESULT_OK, returnIntent);
            progressDialog1.dismiss();
            finish();
            return;
        }
        // An IOException above ends the batch before any request is sent, so multipartBody here
        // holds the current file's bytes.
        MultipartRequest multipartRequest = new MultipartRequest(url, null, mimeType, multipartBody,
            new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {

                    // With nbpart 3, the first two responses trigger the next file and the third
                    // dismisses the dialog and finishes.
                    part++;
                    if(part<=nbpart)
                        btnCountMP.performClick();
                    else {
                        Toast.makeText(PostSyncMultipartActivity.this, "Upload successfully !", Toast.LENGTH_SHORT).show();
                        progressDialog1.dismiss();
                        finish();
                    }
                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(PostSyncMultipartActivity.this, "Multipart Upload failed!\r\n" + error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog1.dismiss();
                    finish();
                }
            });
        // 12.5 s timeout per attempt, with Volley's default retry count and backoff multiplier.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(12500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        vQueue.add(multipartRequest);
    }

    /**
     * Writes the part header with the file's absolute path as its filename, a blank line, then the
     * file contents, then CRLF. Each round's read size comes from available(), capped at 1 MiB.
     */
    private void buildPart(DataOutputStream dataOutputStream, File file) throws IOException {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.writeBytes("Content-Disposition: form-data;");
        dataOutputStream.writeBytes("name=\"uploaded_file\"; filename=\"" + file.getAbsolutePath() + "\"" + lineEnd);
        dataOutputStream.writeBytes(lineEnd);

        FileInputStream fileInputStream = new FileInputStream(file);
        int bytesAvailable = fileInputStream.available();

        int maxBufferSize = 1024 * 1024;
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        while (bytesRead > 0) {
            dataOutputStream.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }

        dataOutputStream.writeBytes(lineEnd);
    }



    private void postAsMultiJson(final String url, final String filename)
    {

        try {
            part = 1;
            File file = new File(filename);
            // Ceiling division: a 5 MiB file gives 2 full chunks plus one partial, so 3 parts; an
            // exact multiple of bufSize gets no extra part.
            nbpart = (int)file.length()/bufSize + ((int)file.length() % bufSize == 0 ? 0 : 1);
            // The stream stays open across callbacks. Each decoupeBigFile call reads the next
            // chunk, and the JSON success or error handler closes it.
            fis = new FileInputStream(file);

            Log.i(TAG, "nb part = " + nbpart);

            btnCountJson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decoupeBigFile(url, file.getName());
                }
            });

            progressDialog2.show();
            btnCountJson.performClick();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the next chunk from fis and posts it with its part number, the part total and the file
     * name. At end of stream, or on an exception, nothing is sent and the chain stops without a
     * message.
     */
    private void decoupeBigFile(String url, String fname) {

        byte[] buffer = new byte[bufSize];

        JSONObject jsonbin = new JSONObject();
        try {
            int lu = fis.read(buffer);
            if(lu >0) {
                Log.i(TAG, "jsonRequest, part "+part+", bytes lu = " + lu);
                // Only the lu bytes just read are encoded, so a shorter last chunk carries no
                // leftover bytes from the previous read; flag 0 is Base64.DEFAULT, which inserts
                // line breaks.
                byte[] bytes=  Base64.encode( buffer, 0, lu, 0);
                jsonbin.put("nbpart", nbpart);
                jsonbin.put("filename", fname);
                jsonbin.put("part",part);
                jsonbin.put("data", new String( bytes ));
                progressDialog2.setMessage("Sending file : " + fname +" ("+ part + "/" + nbpart + ")... Please wait...");
                postJSONRReq(url, jsonbin);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void postJSONRReq(String url, JSONObject json)
    {
        JsonObjectRequest jsr = new JsonObjectRequest(Request.Method.POST, url, json, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                Log.i(TAG, "json post OK, part = "+ part + " : Reponse: " + response.toString());
                // A success advances part and clicks btnCountJson for the next chunk; after the
                // last chunk the stream is closed and the activity finishes.
                part++;
                if(part<=nbpart)
                    btnCountJson.performClick();
                else {
                    progressDialog2.hide();
                    try {
                        if(fis!=null)
                            fis.close();
                    } catch (IOException ignored) {
                    }
                    Toast.makeText(PostSyncMultipartActivity.this, "Upload successfully !", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is hidden and the stream closed, but the activity stays
                // open.
                Log.i(TAG, "json post ERR, part = "+ part + " : Reponse: " + error.toString());
                progressDialog2.hide();
                try {
                    if(fis!=null)
                        fis.close();
                } catch (IOException ignored) {
                }
                Toast.makeText(PostSyncMultipartActivity.this, "Json Upload failed!\r\n" + error.toString(), Toast.LENGTH_SHORT).show();
            }

        });
        vQueue.add(jsr);
    }


    /**
     * "&" is replaced first so that the ampersands added by later replacements are not escaped
     * again: "<" becomes "&lt;", not "&amp;lt;".
     */
    private String htmlEscape(String str) {
        return str
                .replace("&", "&amp;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("=", "&#61;");
    }

    /**
     * Turns &amp; back into & only after the other entities, so text like "&amp;lt;" is not
     * decoded twice; &#61; is decoded last.
     */
    private String htmlUnescape(String str) {
        return str
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&")
                .replace("&#61;", "=");
    }
}
