/*
 * Sends GET and form POST requests through Volley and passes each result, labelled with the
 * caller's tag, to a single ApiCallback. Both methods build a StringRequest, give it a 30-second
 * timeout with no retries, and add it to a static queue that every instance shares. The queue is
 * rebuilt whenever a caller's application context differs from the one it was built with.
 * Responses and errors are forwarded only when a non-null listener was given to the constructor.
 */
package app.school;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class ApiRequest {
    private Context context;
    private ApiCallback listener;
    /**
     * Shared by all instances and replaced only inside getQueue when the application context
     * changes.
     */
    private static RequestQueue sharedQueue;
    private static Context queueContext;

    /**
     * Synchronized so that two threads calling at once cannot each build a queue. Keying on the
     * application context rather than the caller's context means that calls from different screens
     * reuse one queue.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        Context application = context.getApplicationContext();
        if (sharedQueue == null || queueContext != application) {
            sharedQueue = Volley.newRequestQueue(application);
            queueContext = application;
        }
        return sharedQueue;
    }

    public ApiRequest(ApiCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * EndPoint is used as the complete URL. The token is concatenated into the header, so a null
     * token is sent as "Token token=null".
     */
    public void execute(final String tag, String EndPoint, final String token) {
        String url = EndPoint;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String data) {

                        if (listener != null) listener.onResponse(tag, data);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (listener != null) listener.onError(tag, error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Token token=" + token);
                return params;
            }
        };
        // All calls share one queue built from the application context.
        RequestQueue requestQueue = getQueue(context);
        // A 30000 ms initial timeout and 0 retries: one attempt per request, so the 1.0 backoff
        // multiplier never comes into play.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        requestQueue.add(stringRequest);
    }


    /**
     * Unlike execute, this sends no Authorization header of its own. The caller's headers and
     * params maps are returned as the request's headers and form body by reference.
     */
    public void requestWithParams(final String tag,
                         String endPoint,
                         final Map<String, String> headers,
                         final Map<String, String> params) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, endPoint,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String data) {

                        if (listener != null) listener.onResponse(tag, data);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (listener != null) listener.onError(tag, error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };

        RequestQueue requestQueue = getQueue(context);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        requestQueue.add(stringRequest);
    }

}
