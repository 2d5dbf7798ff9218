/*
 * onCreate sets the layout, reads the extras and wires the views in initViews, then loadPictures
 * fetches the album once with Volley. initViews must come first, because the request callbacks use
 * loader, emptyText and photoList. Gson turns the answer's pictures array into a list of Picture,
 * which feeds PhotoAdapter in a three-column grid. No pictures, a parse failure and a network
 * error all end the same way, with the empty text shown.
 */
package org.lannerel.mitra.revamp.parent.album;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.album.AlbumModel.Picture;

import album.PhotoAdapter;

import app.api.UiUtils;
import app.util.SchoolUtils;

/**
 * All pictures of one album (album_id) in a grid; a picture opens the pager at that picture. The
 * album's name is the title and its date ("time") is shown under it.
 */
public class WholeAlbumActivity extends AppCompatActivity {

    private String albumId, albumName, schoolToken;
    private RecyclerView photoList;
    private ProgressBar loader;
    private TextView emptyText;

    private void initViews() {
        albumId = getIntent().getStringExtra("album_id");
        albumName = getIntent().getStringExtra("album_name");
        schoolToken = getIntent().getStringExtra("school_token");
        // time is only displayed and not kept; a blank value hides the date line.
        String time = getIntent().getStringExtra("time");

        Toolbar toolbar = findViewById(R.id.wholeAlbumToolbar);
        // A blank or missing album name shows "Album" instead.
        toolbar.setTitle(SchoolUtils.isBlank(albumName) ? "Album" : albumName);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView timeText = findViewById(R.id.wholeAlbumTime);
        if (!SchoolUtils.isBlank(time)) {
            timeText.setText(UiUtils.formatDate(time, "dd MMM yyyy"));
        } else {
            timeText.setVisibility(View.GONE);
        }
        loader = findViewById(R.id.wholeAlbumLoader);
        // Both the loader and the empty text stay hidden until loadPictures starts, so neither
        // appears before the first answer.
        loader.setVisibility(View.GONE);
        emptyText = findViewById(R.id.wholeAlbumEmpty);
        emptyText.setText("No photos found");
        emptyText.setVisibility(View.GONE);
        photoList = findViewById(R.id.wholeAlbumPhotos);
        // Three columns: an album of 7 pictures fills rows of 3, 3 and 1.
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void loadPictures() {
        loader.setVisibility(View.VISIBLE);
        // The album id from the intent is appended to the query of a GET that has no body.
        String url = "https://api-v1.campus-app.example/v4/schools/album_pictures?album_id=" + albumId;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            // Volley delivers the response on the main thread, so the views are updated directly.
            loader.setVisibility(View.GONE);
            try {
                JSONObject albumObj = new JSONObject(response);
                Type type = new TypeToken<List<Picture>>() {}.getType();
                // A reply without a pictures key gives null, which the check below treats the same
                // as an empty array.
                List<Picture> pictures = albumObj.has("pictures") ? new Gson().fromJson(albumObj.getJSONArray("pictures").toString(), type) : null;
                if (pictures != null && !pictures.isEmpty()) {
                    photoList.setAdapter(new PhotoAdapter(this, pictures, albumName));
                    emptyText.setVisibility(View.GONE);
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                emptyText.setVisibility(View.VISIBLE);
            }
        }, error -> {
            loader.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            // A network error also shows the empty text, along with the message from UiUtils.
            UiUtils.showNetworkError(this, error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The school token is sent as "Token token=" followed by the token. It is read
                // when Volley builds the request, which is after initViews has set it.
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };
        // A new queue is created on each load, tied to this activity's context.
        RequestQueue queue = Volley.newRequestQueue(this);
        // A 30-second timeout with 0 retries means one attempt, then the error listener runs; the
        // backoff multiplier has no effect without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_album);
        initViews();
        loadPictures();
    }
}
