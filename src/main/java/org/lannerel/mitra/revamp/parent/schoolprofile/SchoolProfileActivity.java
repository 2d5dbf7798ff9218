/*
 * Shows a school's profile, a map with the school's position, and a feedback form. onCreate binds
 * the layout, and initViews reads the school, student and token extras; loadProfile then installs
 * the callback and issues the GET, whose response fills the text and image views and asks for fine
 * location with request code 10. A grant connects a GoogleApiClient, whose onConnected starts
 * location updates, and each onLocationChanged stores the phone's position and redraws the school
 * marker from the profile's coordinates. Get direction uses those stored coordinates, and the
 * feedback button posts text and a star rating through Volley.
 */
package org.lannerel.mitra.revamp.parent.schoolprofile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.schoolprofile.model.School;
import org.lannerel.mitra.revamp.parent.schoolprofile.model.SchoolProfileModel;

import app.api.UiUtils;
import app.binding.StudentDetailBinding;
import app.school.ApiCallback;
import app.school.ApiRequest;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Acts as its own map, location and client callback, so the map fragment, the fused location API
 * and GoogleApiClient all call back into this one instance.
 */
public class SchoolProfileActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private StudentDetailBinding binding;
    /**
     * Null until the first location update; the direction case in onClick refuses to run while any
     * of these four values is null.
     */
    private Double currentLatitude = null, currentLongitude = null;
    /**
     * Parsed from the profile's latitude and longitude strings only inside onLocationChanged, not
     * when the profile loads.
     */
    private Double schoolLatitude = null, schoolLongitude = null;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    private Location currentLocation;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Kept so that each location update can remove the previous school marker before adding a new
     * one, which leaves one marker on the map.
     */
    private Marker schoolMarker;
    private CircleImageView profileImage;
    private ImageView backgroundImage;
    private TextInputLayout feedbackTextLayout;
    private EditText feedbackEditText;
    private RatingBar ratingBar;
    private ProgressDialog progressDialog;
    private TextView schoolNameText, schoolTitleText, schoolSubTitleText, emailText,
            websiteText, boardText, branchText, mobileText, landlineText, addressText;
    private CardView feedbackCard;

    /**
     * Filled from intent extras in initViews; getStringExtra returns null for a missing extra,
     * which replaces these empty defaults.
     */
    private String schoolId = "", studentId = "", parentId = "", userId = "",
            schoolToken = "";

    private SchoolProfileModel profileModel = null;
    private School school;
    /**
     * Must be assigned before fetchProfile runs, because the request is built with whatever this
     * field holds at that moment.
     */
    private ApiCallback responseListener = null;
    private SessionPrefs sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the content view through data binding, so the binding fields and the findViewById
        // calls in initViews both see the same inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_school_profile);
        initViews();
        setupToolbar();
        setClickListeners();
    }

    private void fetchProfile(String parent_id) {
        // The caller passes schoolId here. The id goes into the query string, the token is passed
        // as the third argument, and "GET" doubles as the flag that onResponse checks.
        new ApiRequest(responseListener, this).execute("GET", "https://api-v1.campusapp.example/v3/schools/profile?id=" + parent_id, schoolToken);
    }

    private void loadProfile() {
        responseListener = new ApiCallback() {
            @Override
            public void onResponse(String flag, String response) {
                // Dismisses the dialog created in initViews on every response, whatever its flag.
                progressDialog.dismiss();
                // Parses only responses tagged "GET", the flag that fetchProfile sends; any other
                // flag is ignored once the dialog is dismissed.
                if (flag.equalsIgnoreCase("GET")) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        // A body that is not valid JSON for SchoolProfileModel throws here and
                        // lands in the catch, which shows the exception message in a dialog.
                        profileModel = gson.fromJson(response, SchoolProfileModel.class);

                        // Each view below is set only when its value passes SchoolUtils.isBlank,
                        // so blank values leave the layout's own text or image in place.
                        if (profileModel != null && profileModel.getSchool() != null) {
                            school = profileModel.getSchool();

                            if (!SchoolUtils.isBlank(school.getImage())) {
                                // The banner drawable shows while the image loads and stays in
                                // place if the load fails.
                                Picasso.get()
                                        .load(school.getImage())
                                        .placeholder(R.drawable.topbanner)
                                        .error(R.drawable.topbanner)
                                        .into(backgroundImage);
                            }

                            if (!SchoolUtils.isBlank(school.getEmailId())) {
                                emailText.setText(": " + school.getEmailId());
                            }

                            if (!SchoolUtils.isBlank(school.getBranch())) {
                                branchText.setText(": " + school.getBranch());
                            }

                            if (!SchoolUtils.isBlank(school.getBoard())) {
                                boardText.setText(": " + school.getBoard());
                            }

                            if (!SchoolUtils.isBlank(school.getLogo())) {
                                Picasso.get()
                                        .load(school.getLogo())
                                        .placeholder(R.drawable.school_placeholder)
                                        .error(R.drawable.school_placeholder)
                                        .resize(300, 300)
                                        .into(profileImage);
                            }

                            if (!SchoolUtils.isBlank(school.getName())) {
                                schoolNameText.setText(school.getName());
                            }

                            if (!SchoolUtils.isBlank(school.getWebsite())) {
                                websiteText.setText(school.getWebsite());
                            }

                            if (!SchoolUtils.isBlank(school.getLandlineNo1())) {
                                // Landline 1 is shown in the view held as mobileText, and landline
                                // 2 in landlineText below.
                                mobileText.setText(": " + school.getLandlineNo1());
                            }

                            if (!SchoolUtils.isBlank(school.getLandlineNo2())) {
                                landlineText.setText(": " + school.getLandlineNo2());
                            }
                            // Writes the address only when both lines pass the check. Lines one
                            // and two and the city are joined with no separator, then state and
                            // pincode follow after commas, so "A", "B", "C", "S", "P" becomes
                            // "ABC, S, P".
                            if (!SchoolUtils.isBlank(school.getAddressLine1()) && !(SchoolUtils.isBlank(school.getAddressLine2()))) {
                                addressText.setText(school.getAddressLine1() + school.getAddressLine2() + school.getCity() + ", " + school.getState() + ", " + school.getPincode());
                            }
                            // The school's marker and Get direction need the phone's position, which comes
                            // once the location permission's request 10 is answered.
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10);
                        }
                    } catch (Exception e) {
                        UiUtils.showMessageDialog(SchoolProfileActivity.this, e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String flag, VolleyError error) {
                // Network failures also dismiss the dialog before the error is shown, and the
                // profile views stay unfilled.
                progressDialog.dismiss();
                UiUtils.showNetworkError(SchoolProfileActivity.this, error);
            }
        };
        fetchProfile(schoolId);
    }


    /**
     * Opens the dialer with landline 2 filled in; ACTION_DIAL does not place the call, so no call
     * permission is needed. The null check covers taps that come before the profile has loaded.
     */
    private void dialLandline2(View view) {
        if (school != null && !SchoolUtils.isBlank(school.getLandlineNo2())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + school.getLandlineNo2()));
            startActivity(intent);
        }
    }

    private void dialLandline1(View view) {
        if (school != null && !SchoolUtils.isBlank(school.getLandlineNo1())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + school.getLandlineNo1()));
            startActivity(intent);
        }
    }

    private void closeScreen(View view) {
        finish();
    }

    /**
     * Posts feedback as form fields with the token header. Each call uses a new request queue and
     * its own loading dialog, separate from the progressDialog field.
     */
    private void submitFeedback(String id, String body, String starCount) {
        final ProgressDialog progressDialog = UiUtils.createLoadingDialog(this);
        progressDialog.show();
        Request<String> request = new StringRequest(Request.Method.POST, "https://api-v1.campusapp.example/v3/students/give_feedback",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean and getString throw when "status" or "message" is
                            // missing, and the catch turns that into a retry toast; a false status
                            // shows nothing.
                            boolean status = jsonObject.getBoolean("status");
                            String message = jsonObject.getString("message");
                            if (status) {
                                UiUtils.showToast(SchoolProfileActivity.this, message);
                                // Clears the text and rating only on success, so a rejected
                                // submission keeps what the user typed.
                                feedbackEditText.setText("");
                                ratingBar.setRating(0);
                            }
                        } catch (Exception e) {
                            Log.e("FeedbackError", e.getMessage());
                            UiUtils.showToast(SchoolProfileActivity.this, "Oops! Please try again after sometimes");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                UiUtils.showNetworkError(SchoolProfileActivity.this, error);
            }
        }){
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> formData = new HashMap<>();
                formData.put("id",id);
                formData.put("body",body);
                // teacher_id and subject_id are always sent as empty strings from this screen.
                formData.put("teacher_id","");
                formData.put("subject_id","");
                // starCount comes from String.valueOf on the float rating, so four stars is sent
                // as "4.0".
                formData.put("star_count",starCount);
                return formData;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization","Token token="+schoolToken);
                return headers;
            }
        };

        RequestQueue queue = Volley.newRequestQueue(this);
        // Sets a 30000 ms timeout with zero retries and a backoff multiplier of 1.0, so a slow
        // server gets one attempt of up to 30 seconds before onErrorResponse fires.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 1.0F));
        queue.add(request);
    }

    private void setClickListeners() {
        binding.dialLandline2Button.setOnClickListener(this::dialLandline2);
        binding.dialLandline1Button.setOnClickListener(this::dialLandline1);
    }

    @SuppressLint("SuspiciousIndentation")
    private void setupToolbar() {
        binding.toolbar.labelText.setText("School Profile");
        binding.toolbar.labelText.setOnClickListener(this::closeScreen);
    }

    private void initViews() {
        try {
            // getStringExtra returns null for any extra that the launching intent lacks, and a
            // null studentId hides the feedback card below.
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            sessionManager = new SessionPrefs(this);


        } catch (Exception e) {
            e.printStackTrace();
        }

        feedbackCard = findViewById(R.id.card_feedback_school_profile);
        // The feedback card stays visible only for a known student whose session role is not
        // "School Admin", compared ignoring case.
        if (studentId != null) {
            String role = sessionManager.getUserDetails().get("user_role");
            // Fails with NullPointerException when the session holds no user_role, before
            // equalsIgnoreCase is reached; this line sits outside the try above.
            Objects.requireNonNull(role);
            if (role.equalsIgnoreCase("School Admin")) {
                feedbackCard.setVisibility(View.GONE);
            }
        } else {
            feedbackCard.setVisibility(View.GONE);
        }
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.schoolLocationMap);

        // Map loading is asynchronous; onMapReady stores the map later, possibly after location
        // updates have started.
        mapFragment.getMapAsync(this);
        feedbackTextLayout = findViewById(R.id.tl_schoolFeedbackText);
        profileImage = findViewById(R.id.profile_image);
        backgroundImage = findViewById(R.id.schoolBackgroundImage);
        feedbackEditText = findViewById(R.id.ed_schoolFeedbackText);
        schoolNameText = findViewById(R.id.schoolName);
        schoolTitleText = findViewById(R.id.school_title);
        schoolSubTitleText = findViewById(R.id.school_sub_title);
        websiteText = findViewById(R.id.schoolWebsite);
        branchText = findViewById(R.id.school_branch);
        emailText = findViewById(R.id.school_email);
        boardText = findViewById(R.id.school_board);
        mobileText = findViewById(R.id.schoolMobileNo);
        landlineText = findViewById(R.id.schoolLandLine);
        addressText = findViewById(R.id.school_address);
        ratingBar = findViewById(R.id.schoolRating);
        progressDialog = UiUtils.createLoadingDialog(this);
        loadProfile();
    }

    /**
     * Builds and connects a client for location only; onConnected or onConnectionFailed follows
     * once the connection attempt finishes. Runs each time request 10 is granted.
     */
    protected synchronized void buildGoogleApi() {

        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    @Override
    protected void onDestroy() {
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                // Location updates can only be removed on a connected client, so removal is
                // skipped otherwise, while disconnect runs in every case.
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    /**
     * Acts only after the profile has loaded. The WhatsApp ids show contact options for a number,
     * the plain ids dial it, and each case ignores blank numbers.
     */
    public void onClick(View v) {
        if (profileModel != null && v != null) {
            switch (v.getId()) {
                case R.id.schoolMobileWhatsApp:
                    if (!SchoolUtils.isBlank(profileModel.getSchool().getLandlineNo1())) {
                        UiUtils.showContactOptions(this, profileModel.getSchool().getLandlineNo1());
                    }
                    break;
                case R.id.schoolTelephone:
                    if (!SchoolUtils.isBlank(profileModel.getSchool().getLandlineNo2())) {
                        UiUtils.dialNumber(this, profileModel.getSchool().getLandlineNo2());
                    }
                    break;
                case R.id.schoolTelephoneWhatsApp:
                    if (!SchoolUtils.isBlank(profileModel.getSchool().getLandlineNo2())) {
                        UiUtils.showContactOptions(this, profileModel.getSchool().getLandlineNo2());
                    }
                    break;
                case R.id.schoolMobile:
                    if (!SchoolUtils.isBlank(profileModel.getSchool().getLandlineNo1())) {
                        UiUtils.dialNumber(this, profileModel.getSchool().getLandlineNo1());
                    }
                    break;

                case R.id.getDirection:
                    // All four coordinates exist only after at least one location update for a
                    // profile with parsable school coordinates; otherwise a toast says there is no
                    // location for directions.
                    if (currentLatitude != null && currentLongitude != null && schoolLatitude != null && schoolLongitude != null) {
                        UiUtils.openMapsDirections(this,
                                currentLatitude, currentLongitude,
                                schoolLatitude, schoolLongitude);
                    } else {
                        Toast.makeText(this, "No location found for directions", Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.submit_schoolFeedback:
                    // Feedback that is only whitespace trims to empty and gets the required-field
                    // error instead of being sent.
                    String feedback = feedbackEditText.getText().toString().trim();
                    if (feedback.length() > 0) {
                        submitFeedback(studentId, feedback, String.valueOf(ratingBar.getRating()));
                    } else {
                        feedbackTextLayout.setError("Field required");
                    }
                    break;
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onConnected(Bundle bundle) {
        // Asks for updates every 1000 ms, with the fastest accepted rate also 1000 ms, so the
        // stored position and the marker refresh about once a second.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(102);
        // Requests updates only if fine location is granted; without it onLocationChanged never
        // runs and no school marker is drawn.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    /**
     * Ignores a failed connection, so the current position stays unset and Get direction shows its
     * toast.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }


    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // Stores the phone's position on every update; these values are the origin coordinates
            // for Get direction.
            currentLocation = location;
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();

            // Removes the old marker before the coordinates are parsed, so a parse failure below
            // leaves no school marker at all.
            if (schoolMarker != null)
                schoolMarker.remove();

            MarkerOptions markerOptions = new MarkerOptions();
            try {
                // school is assigned before the permission request, so it is non-null here.
                // Double.valueOf throws NumberFormatException on text it cannot parse, and a null
                // googleMap throws NullPointerException; the catch logs both.
                if (!SchoolUtils.isBlank(school.getLatitude()) && !SchoolUtils.isBlank(school.getLongitude())) {
                    LatLng latLng = new LatLng(Double.valueOf(school.getLatitude()), Double.valueOf(school.getLongitude()));
                    schoolLatitude = Double.valueOf(school.getLatitude());
                    schoolLongitude = Double.valueOf(school.getLongitude());
                    markerOptions.position(latLng);
                    markerOptions.title((SchoolUtils.isBlank(school.getName()) ? "School" : school.getName()) + " Position");

                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(0.0F));
                    schoolMarker = googleMap.addMarker(markerOptions);
                    // Centres the camera on the school at zoom 14 on every update, so the view
                    // returns to the school about once a second.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0F));
                }
            } catch (Exception e) {
                android.util.Log.e("location>>>>", e.toString());
            }
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                // An interrupted request delivers empty results, so the length is checked before
                // the first entry is read. A denial does nothing, which leaves no location and no
                // marker.
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    buildGoogleApi();
                    // Enables the my-location layer only if the map was already ready when the
                    // grant arrived.
                    if (googleMap != null) {
                        googleMap.setMyLocationEnabled(true);
                    }
                }
                break;
        }
    }
}
