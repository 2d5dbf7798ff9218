/*
 * Receives the result of each network request, labelled with the caller's tag.
 */
package app.school;

import com.android.volley.VolleyError;

public interface ApiCallback {
    void onResponse(String tag, String jsonString);

    void onError(String tag, VolleyError error);
}
