/*
 * Sends a multipart body that the caller has already built as a Volley POST, and hands the raw
 * NetworkResponse to the listener unchanged. Volley reads getHeaders, getBodyContentType and
 * getBody to build the request. It then calls parseNetworkResponse and passes that result to
 * deliverResponse. The class passes the body bytes and the MIME type through untouched, so the
 * boundary named in the MIME type must be the one used inside the body.
 */
package org.talrilio.descpedo.synchro;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Collections;
import java.util.Map;

/**
 * Requête POST d'un corps multipart déjà construit ; la réponse du serveur est rendue telle quelle
 */
public class MultipartRequest extends Request<NetworkResponse> {

    private final Map<String, String> headers;
    private final String mimeType;
    private final byte[] multipartBody;
    private final Response.Listener<NetworkResponse> listener;

    public MultipartRequest(String url, Map<String, String> headers, String mimeType, byte[] multipartBody,
                            Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.headers = headers;
        this.mimeType = mimeType;
        this.multipartBody = multipartBody;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map becomes an empty one, so callers may pass null.
        return (headers != null) ? headers : Collections.<String, String>emptyMap();
    }

    @Override
    public String getBodyContentType() {
        return mimeType;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return multipartBody;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is not parsed at all: it is wrapped with a cache entry read from its own
        // headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }
}
