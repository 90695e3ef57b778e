/*
 * Holds one Volley RequestQueue for the whole process, created by the first getInstance call;
 * later calls ignore their context and return the same instance.
 */
package org.talrilio.descpedo.synchro;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * La file de requêtes Volley unique de l'appli
 */
public class VolleyQsingleton {

    private static VolleyQsingleton instance;
    private final RequestQueue requestQueue;

    private VolleyQsingleton(Context context) {
        // The application context keeps the queue from holding on to the first caller's activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyQsingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyQsingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
