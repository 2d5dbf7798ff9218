/*
 * Shows a school's photo albums in category sections, each a horizontal list with a heading.
 * onCreate copies ids from the intent into static fields and wires views and listeners. It then
 * fetches albums with a Volley GET and hides each empty section. If a teacher id is present it
 * also fetches that teacher's classes through Retrofit to fill a filter picker. Picking a class
 * changes the section id and reloads the albums. Swipe-to-refresh and regained connectivity reload
 * the albums too, always from the current static ids.
 */
package org.lannerel.mitra.revamp.parent.album;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import album.CelebrationAlbumAdapter;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.album.AlbumModel.AlbumModel;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherClassesResponse;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import remote.api.ApiClient;
import remote.api.ApiService;

import app.api.NetworkReceiver;
import app.api.SelectionListener;
import app.api.UiUtils;

import app.util.SchoolUtils;

import retrofit2.Call;
import retrofit2.Callback;


public class AlbumActivity extends AppCompatActivity implements SelectionListener {

    /**
     * These ids are static, so they outlive this instance, and initViews overwrites them on each
     * creation.
     */
    private static String schoolId = "";
    private static String studentId = "";
    private static String userId = "";
    private static String parentId = "";
    private static String schoolToken = "";
    private static String sectionId = "";
    /**
     * Rebuilt by each loadAlbums call from the current ids.
     */
    private static String albumsUrl;
    private RecyclerView recentAlbumView, recentPhotosView, celebrationView, eventView, miscView, competitionView, ptmView, sportsView, exhibitionView, functionView;
    private TextView recentTag, celebrationAlbumTag, eventAlbumTag, miscAlbumTag, competitionAlbumTag, ptmAlbumTag, sportAlbumTag, exhibitionAlbumTag, functionAlbumTag;
    private CelebrationAlbumAdapter recentAdapter, celebrationAdapter, eventAdapter, miscAdapter, competitionAdapter, ptmAdapter, sportsAdapter, exhibitionAdapter, functionAdapter;
    private ProgressBar loader;
    private SwipeRefreshLayout refreshLayout;
    private Toolbar toolbar;
    private String teacherId;
    /**
     * Parallel to classNames. Entry i of each list comes from the same class, and showClassPicker
     * relies on this to map the chosen row back to a section id.
     */
    private ArrayList<TeacherClassesResponse.TeacherClassBaseModel> teacherClasses;
    private ArrayList<String> classNames;
    private ApiService apiService;
    /**
     * Overwritten only when the intent carries a role, so without that extra it keeps the value
     * from an earlier instance.
     */
    private static String role = "";

    private ImageView noDataImage;
    private TextView noDataText;

    /**
     * Holds the most recently parsed album response.
     */
    private AlbumModel albumModel;

    private NetworkReceiver networkReceiver;

    private void initViews() {

        // Used only by loadTeacherClasses.
        apiService = ApiClient.getInstance().create(ApiService.class);

        // Starts empty on each creation, and loadTeacherClasses appends one label per class.
        classNames = new ArrayList<>();

        if (getIntent().hasExtra("role"))
            role = getIntent().getStringExtra("role");

        // A missing extra gives null rather than an exception, so absent ids arrive here as null.
        try{
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            sectionId = getIntent().getStringExtra("section_id");
            teacherId = getIntent().getStringExtra("teacher_id");
        }
        catch (Exception e){
          e.printStackTrace();
        }

        // Blank ids become "", so the album URL gets an empty parameter. Concatenating null would
        // add the text "null".
        if(SchoolUtils.isBlank(sectionId))
            sectionId = "";

        if(SchoolUtils.isBlank(studentId))
            studentId = "";

        noDataImage = findViewById(R.id.no_data_image);
        noDataText = findViewById(R.id.no_data_text);
        loader = findViewById(R.id.album_loader);

        recentTag = findViewById(R.id.tv_recent_tag);

        eventAlbumTag = findViewById(R.id.tv_eventAlbum);
        celebrationAlbumTag = findViewById(R.id.tv_celebrationAlbum);
        miscAlbumTag = findViewById(R.id.tv_misc_album);

        exhibitionAlbumTag = findViewById(R.id.tv_exhibition_album);
        ptmAlbumTag = findViewById(R.id.tv_ptm_album);
        functionAlbumTag = findViewById(R.id.tv_function_album);
        sportAlbumTag = findViewById(R.id.tv_sport_album);
        competitionAlbumTag = findViewById(R.id.tv_competetion_album);

        recentPhotosView = findViewById(R.id.rv_recentPhotos);
        recentAlbumView = findViewById(R.id.rv_recentAlbum);
        functionView = findViewById(R.id.rv_function_album);
        celebrationView = findViewById(R.id.rv_celebrationAlbum);
        eventView = findViewById(R.id.rv_eventAlbum);
        miscView = findViewById(R.id.rv_misc_album);

        competitionView = findViewById(R.id.rv_competetion_album);
        ptmView = findViewById(R.id.rv_ptm_album);
        sportsView = findViewById(R.id.rv_sport_album);
        exhibitionView = findViewById(R.id.rv_exhibition_album);

        refreshLayout = findViewById(R.id.album_swipeRefresh);

        toolbar = findViewById(R.id.albumToolbar);
        setSupportActionBar(toolbar);

        // Each RecyclerView needs its own LayoutManager, because one manager cannot be attached to
        // two lists at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recentPhotosView.setHasFixedSize(true);
        recentAlbumView.setHasFixedSize(true);
        celebrationView.setHasFixedSize(true);
        eventView.setHasFixedSize(true);
        functionView.setHasFixedSize(true);

        recentPhotosView.setLayoutManager(layoutManager);
        recentAlbumView.setLayoutManager(layoutManager2);
        celebrationView.setLayoutManager(layoutManager3);
        eventView.setLayoutManager(layoutManager4);
        miscView.setLayoutManager(layoutManager5);

        ptmView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        exhibitionView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        competitionView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sportsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

    }

    /**
     * Builds the URL from the current static ids and sends a GET with the school token in the
     * header. On success it rebuilds every category section. It is called from onCreate,
     * swipe-refresh, a class pick and regained connectivity.
     */
    private void loadAlbums() {

        // Ids are concatenated without URL encoding. For example, school 12, section empty and
        // student 7 give "...albums?id=12&sectionId=&studentId=7".
        albumsUrl = "https://api-v1.campus-app.example/v4/schools/albums?id=" + schoolId + "&sectionId=" + sectionId + "&studentId=" + studentId;

        // Stays visible until one of the two callbacks hides it. loadTeacherClasses uses the same
        // loader, so whichever request finishes first hides it.
        loader.setVisibility(View.VISIBLE);

        StringRequest request = new StringRequest(Request.Method.GET, albumsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The refresh spinner is cleared here and in the error listener, which ends the
                // indicator that setupListeners turns on.
                loader.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);

                try{

                    Gson gson = new GsonBuilder().create();

                    albumModel = gson.fromJson(response, AlbumModel.class);

                    // The response is parsed a second time just to read status. Android's
                    // JSONObject.getString turns a boolean true into "true", so a boolean or a
                    // string status both pass. A missing status throws and ends in the catch
                    // below.
                    JSONObject albumObj = new JSONObject(response);

                    if (albumObj.getString("status").equalsIgnoreCase("true")) {

                        if(albumModel != null){

                            // Recent is hidden with its list view while keeping its old adapter.
                            // The other eight sections drop their adapters, and only their
                            // headings are hidden. A null getAlbums() throws in the checks below,
                            // and the catch turns it into a toast.
                            recentAlbumView.setVisibility(View.GONE);
                            recentTag.setVisibility(View.GONE);
                            celebrationView.setAdapter(null);
                            celebrationAlbumTag.setVisibility(View.GONE);
                            functionView.setAdapter(null);
                            functionAlbumTag.setVisibility(View.GONE);
                            miscView.setAdapter(null);
                            miscAlbumTag.setVisibility(View.GONE);
                            eventView.setAdapter(null);
                            eventAlbumTag.setVisibility(View.GONE);
                            competitionView.setAdapter(null);
                            competitionAlbumTag.setVisibility(View.GONE);
                            ptmView.setAdapter(null);
                            ptmAlbumTag.setVisibility(View.GONE);
                            sportsView.setAdapter(null);
                            sportAlbumTag.setVisibility(View.GONE);
                            exhibitionView.setAdapter(null);
                            exhibitionAlbumTag.setVisibility(View.GONE);

                            // A section is shown only when its list is non-empty. Rows from the
                            // previous load are cleared first, so a refresh that returns fewer
                            // albums drops the old rows.
                            if (albumModel.getAlbums().getRecent() != null && albumModel.getAlbums().getRecent().size() > 0) {
                                // The recent, celebration and function sections use the adapter
                                // constructor that takes a category string as well as the token.
                                recentAdapter = new CelebrationAlbumAdapter(AlbumActivity.this, albumModel.getAlbums().getRecent(), "recent" ,schoolToken);
                                recentAlbumView.setAdapter(recentAdapter);
                                recentAlbumView.setVisibility(View.VISIBLE);
                                recentTag.setVisibility(View.VISIBLE);
                            }

                            if (albumModel.getAlbums().getCelebration() != null && albumModel.getAlbums().getCelebration().size() > 0) {
                                celebrationAdapter = new CelebrationAlbumAdapter(AlbumActivity.this, albumModel.getAlbums().getCelebration(), "celebration", schoolToken);
                                celebrationView.setAdapter(celebrationAdapter);
                                celebrationAlbumTag.setVisibility(View.VISIBLE);
                            }

                            if (albumModel.getAlbums().getFunction() != null && albumModel.getAlbums().getFunction().size() > 0) {
                                functionAdapter = new CelebrationAlbumAdapter(AlbumActivity.this, albumModel.getAlbums().getFunction(), "function", schoolToken);
                                functionView.setAdapter(functionAdapter);
                                functionAlbumTag.setVisibility(View.VISIBLE);
                            }

                            if (albumModel.getAlbums().getMiscellaneous() != null && albumModel.getAlbums().getMiscellaneous().size() > 0) {
                                // The remaining six sections use the three-argument constructor
                                // (token, context, list), which takes no category string.
                                miscAdapter = new CelebrationAlbumAdapter(schoolToken, AlbumActivity.this, albumModel.getAlbums().getMiscellaneous());
                                miscView.setAdapter(miscAdapter);
                                miscAlbumTag.setVisibility(View.VISIBLE);
                            }

                            if (albumModel.getAlbums().getEvents() != null && albumModel.getAlbums().getEvents().size() > 0) {
                                eventAdapter = new CelebrationAlbumAdapter(schoolToken, AlbumActivity.this, albumModel.getAlbums().getEvents());
                                eventView.setAdapter(eventAdapter);
                                eventAlbumTag.setVisibility(View.VISIBLE);
                            }

                            if (albumModel.getAlbums().getCompetitions() != null && albumModel.getAlbums().getCompetitions().size() > 0) {
                                competitionAdapter = new CelebrationAlbumAdapter(schoolToken, AlbumActivity.this, albumModel.getAlbums().getCompetitions());
                                competitionView.setAdapter(competitionAdapter);
                                competitionAlbumTag.setVisibility(View.VISIBLE);
                            }

                            if (albumModel.getAlbums().getPtms() != null && albumModel.getAlbums().getPtms().size() > 0) {
                                ptmAdapter = new CelebrationAlbumAdapter(schoolToken, AlbumActivity.this, albumModel.getAlbums().getPtms());
                                ptmView.setAdapter(ptmAdapter);
                                ptmAlbumTag.setVisibility(View.VISIBLE);
                            }

                            if (albumModel.getAlbums().getSports() != null && albumModel.getAlbums().getSports().size() > 0) {
                                sportsAdapter = new CelebrationAlbumAdapter(schoolToken, AlbumActivity.this, albumModel.getAlbums().getSports());
                                sportsView.setAdapter(sportsAdapter);
                                sportAlbumTag.setVisibility(View.VISIBLE);
                            }

                            if (albumModel.getAlbums().getExhibitions() != null && albumModel.getAlbums().getExhibitions().size() > 0) {
                                exhibitionAdapter = new CelebrationAlbumAdapter(schoolToken, AlbumActivity.this, albumModel.getAlbums().getExhibitions());
                                exhibitionView.setAdapter(exhibitionAdapter);
                                exhibitionAlbumTag.setVisibility(View.VISIBLE);
                            }

                            // Cleared whenever the status is true and a model parsed, however many
                            // sections were filled.
                            noDataImage.setVisibility(View.GONE);
                            noDataText.setVisibility(View.GONE);
                         }
                        else{
                            // Reached when Gson yields no model although the status is true. It
                            // shows the empty-state views and a dialog.
                            noDataImage.setVisibility(View.VISIBLE);
                            noDataText.setVisibility(View.VISIBLE);

                            AlertDialog.Builder builder = new AlertDialog.Builder(AlbumActivity.this);

                            builder.setMessage("No album found");

                            builder.create();

                            // Show the dialog
                            builder.show();
                       }
                    }
                    else{
                        // When the status is not true, the server's message is shown. If message
                        // is missing, the lookup throws and the catch shows the exception text
                        // instead.
                        UiUtils.showToast(AlbumActivity.this,new JSONObject(response).getString("message"));
                    }

                }
                catch (Exception e){
                    // Handles malformed JSON, missing fields and null album groups alike, showing
                    // the exception message as a toast.
                    UiUtils.showToast(AlbumActivity.this,e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any view update that fails here is swallowed, so the error callback never
                // crashes the activity.
                try {
                    noDataImage.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                    // The snackbar appears only when the device is offline, anchored to the recent
                    // heading. Other failures show only the empty-state views.
                    if (!SchoolUtils.isNetworkAvailable(AlbumActivity.this))
                        SchoolUtils.showTimedSnackbar("Oops! No internet Connection", false, recentTag);
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Sends the header value as "Token token=" plus the token, the same form
                // loadTeacherClasses passes to Retrofit.
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };

        // Each load builds a new request queue rather than reusing one.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Sets a 30000 ms timeout and 0 retries. The backoff multiplier of 1 has no effect when
        // there are no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        requestQueue.add(request);
    }

    /**
     * Fetches the teacher's classes and fills the parallel lists that the filter picker uses.
     * classNames is appended to, not cleared, and this runs once per creation from onCreate.
     */
    private void loadTeacherClasses(){

        loader.setVisibility(View.VISIBLE);

        apiService.getTeacherClasses("Token token="+schoolToken,teacherId,false).enqueue(new Callback<TeacherClassesResponse>() {
            @Override
            public void onResponse(Call<TeacherClassesResponse> call, retrofit2.Response<TeacherClassesResponse> response) {
                // Uses INVISIBLE where loadAlbums uses GONE, so the loader keeps its layout space
                // after this call.
                loader.setVisibility(View.INVISIBLE);
                // Retrofit leaves body null for non-2xx responses, so those responses add no
                // classes.
                if(response.body() != null && response.body().getStatus().equalsIgnoreCase("true")){
                     teacherClasses = response.body().getClasses();
                     if(response.body().getClasses().size() > 0){
                         for(TeacherClassesResponse.TeacherClassBaseModel teacherClass : response.body().getClasses()){
                             // A class with standard "5" and section "A" becomes the label "5
                             // (A)".
                             classNames.add(teacherClass.getStandard_name()+" ("+teacherClass.getSection_name()+")");
                         }
                     }
                }
            }

            @Override
            public void onFailure(Call<TeacherClassesResponse> call, Throwable t) {
                // A failure only logs. classNames stays empty, so the filter item does nothing.
                t.printStackTrace();
            }
        });
    }

    private void onNavigationClick(View v) {
        finish();
    }

    private void setupListeners() {

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // Shows the refresh indicator until the first album load finishes.
        refreshLayout.setRefreshing(true);
        // Reloads with the current sectionId, so a refresh keeps the class chosen in the picker.
        refreshLayout.setOnRefreshListener(this::loadAlbums);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // Must come before initViews, whose findViewById calls need this layout. setupListeners
        // needs the toolbar and refresh layout that initViews finds.
        setContentView(R.layout.activity_album);

        initViews();
        setupListeners();

        // Both requests run asynchronously, so the picker may still be empty while albums are
        // already shown.
        if(!SchoolUtils.isBlank(teacherId))
            loadTeacherClasses();

        loadAlbums();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The Staff role gets no menu at all, and the comparison ignores case.
        if(role.equalsIgnoreCase("Staff"))
            return false;

        if(teacherId != null){
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.filter_menu,menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.menu_filter){

            // The tap is consumed even when there are no classes to pick from.
            if(classNames != null && classNames.size() > 0){
                showClassPicker();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showClassPicker(){

         // Copies the labels into an array of matching size, which the dialog's setItems requires.
         String[] arr = new String[classNames.size()];
         arr = classNames.toArray(arr);

         // Create an AlertDialog Builder
         AlertDialog.Builder builder = new AlertDialog.Builder(this);

         // Set the title
         builder.setTitle("Select Action");

        // Set the list to display
        builder.setItems(arr, (dialog, which) -> {
            // which indexes teacherClasses directly, which works because both lists were filled in
            // the same order from one response.
            if(teacherClasses != null && teacherClasses.size() > 0){
                String section_id = teacherClasses.get(which).getSection_id();
                // Stored in the static sectionId, so later refreshes keep the chosen section until
                // initViews runs again.
                sectionId = section_id;
                loadAlbums();
            }
        });
        // Show the dialog
        builder.show();
    }

    @Override
    public void onConnectivityChanged(boolean online) {

        // Going online reloads albums only when a school token is present. Both states show a
        // snackbar anchored to the empty-state text.
        if (online) {
            SchoolUtils.showTimedSnackbar("We are back online",online,noDataText);
            if (!SchoolUtils.isBlank(schoolToken)) {
               loadAlbums();
            }
        } else{
            SchoolUtils.showTimedSnackbar("Oops! No internet Connection",online,noDataText);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStart runs before onResume and always assigns a receiver, so on the normal lifecycle
        // path this finds one already set.
        if(networkReceiver==null) {
            networkReceiver = new NetworkReceiver(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Replaces any previous receiver each time the activity starts, and onStop unregisters the
        // current one.
        networkReceiver = new NetworkReceiver(this);
    }

    @Override
    protected void onStop() {
        if(networkReceiver!=null)
            unregisterReceiver(networkReceiver);
        super.onStop();
    }

}
