/*
 * Sends one attendance submission through Volley. The constructor fixes the method to POST and
 * keeps the token and the JSON array. Volley later reads the headers, content type and body from
 * the three overrides when it performs the request.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * POSTs a JSON array of attendance entries ({student_id, is_absent[, send_sms]}) to the given
 * mark_attendance URL with the user's token, and hands the raw reply to the listener.
 */
public class AttendanceRequest extends StringRequest {

    private final String authToken;
    private final JSONArray attendance;

    public AttendanceRequest(String authToken, JSONArray attendance, String url,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.authToken = authToken;
        this.attendance = attendance;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // A new map is built on every call, so this Authorization header, in the Token token=
        // scheme, is the only header the request adds.
        headers.put("Authorization", "Token token=" + authToken);
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The array is serialised only when Volley asks for the body, and it is encoded in UTF-8
        // to match the charset declared in getBodyContentType.
        return attendance.toString().getBytes(StandardCharsets.UTF_8);
    }
}
