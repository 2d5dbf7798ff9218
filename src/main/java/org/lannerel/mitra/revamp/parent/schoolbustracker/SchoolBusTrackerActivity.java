package org.lannerel.mitra.revamp.parent.schoolbustracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.x_2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.schoolbustracker.model.BusMovement;
import org.lannerel.mitra.revamp.parent.schoolbustracker.model.DirectionResults;
import org.lannerel.mitra.revamp.parent.schoolbustracker.model.EventDatum;
import org.lannerel.mitra.revamp.parent.schoolbustracker.model.TransportInfo;

import network.ApiCallback;
import network.ApiRequest;
import strings.StringChecks;
import app.api.UiUtils;
import util.TextDefaults;

import q1.m_2;
import q1.n_2;
import q1.o_2;
import q1.t_2;

import u7.i_2;

public class SchoolBusTrackerActivity extends FragmentActivity implements s7.e_2, r7.e_2,
        p6.f_2.b_2, p6.f_2.c_2 {
    private s7.c_2 googleMap;
    private r7.b_2 locationClient;
    private Location lastLocation;
    private u7.e_2 busMarker;
    private LocationRequest locationRequest;
    private String schoolId = "";
    private String studentId;
    private String schoolToken;
    private String userId;
    private Toolbar toolbar;
    private x_2<Object> liveData;
    private SupportMapFragment mapFragment;
    private TextView addressView, totalDistanceView, remainingDistanceView, travelTimeView, busNumberView, staffNameView;
    private float initialDistance = (float) 0.0;
    private float remainingDistance = (float) 0.0;
    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private CoordinatorLayout mapLayout;
    private p6.f_2 googleApiClient;
    private String driverContact;
    private CircleImageView driverProfileImage;
    private String gpsDeviceId = null;
    private String parentId;
    private String intentFrom = null;
    private Double currentLatitude = null, currentLongitude = null;
    private Double busLatitude = 0.0, busLongitude = 0.0;
    private Double tempBusLatitude = null, tempBusLongitude = null;
    private CardView progressCardView;
    private LinearLayout liveBusStaffLayout, liveBusStaffMainLayout;
    private TransportInfo transportInfo;
    private int zoomLevel = 12;
    private int refreshIntervalMs = 5000;
    private ApiCallback directionsListener = null;
    private Handler handler = new Handler();
    private BusMovement busMovement = null;
    private TextView navigationText;
    private int cameraCentered = 0;
    private int isFailed = 0;
    private LatLng busLatLng = null;
    private Button staffContactButton;
    private ImageButton busIconButton;
    private String driverPhotoUrl;

    //Refresh Runnable
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                fetchBusLocation(gpsDeviceId, schoolId);
            } finally {
                // 100% guarantee that this always happens, even if
                // your update method throws an exception
                handler.postDelayed(refreshRunnable, refreshIntervalMs);
            }
        }
    };

    private void showRouteMarkers(DirectionResults response, s7.c_2 googleMap) {

        if (zoomLevel < 18) {
            zoomLevel = zoomLevel + 1;
        }
        googleMap.d();

        LatLng positionCurrent = new LatLng(
                response.getRoutes().get(0).getLegs().get(0).getStartLocation().getLat(),
                response.getRoutes().get(0).getLegs().get(0).getStartLocation().getLng());

        googleMap.a(new u7.f_2().y1(positionCurrent)
                .A1(response.getRoutes().get(0).getLegs().get(0).getStartAddress())
                .u1(u7.b_2.a(120.0F))
                .A1("Your Current Position")
        );
        LatLng positionBus = new LatLng(
                response.getRoutes().get(0).getLegs().get(0).getEndLocation().getLat(),
                response.getRoutes().get(0).getLegs().get(0).getEndLocation().getLng());

        googleMap.a(new u7.f_2().y1(positionBus)
                .A1(response.getRoutes().get(0).getLegs().get(0).getStartAddress())
                .z1(updateRouteInfo(response))
                .u1(u7.b_2.c(R.drawable.bus_top_mark))
                .A1("Bus Current Position")
        );

        // The camera is moved to the bus only on the first route update
        if (cameraCentered == 0) {
            busLatLng = new LatLng(response.getRoutes().get(0).getLegs().get(0).getEndLocation().getLat(),
                    response.getRoutes().get(0).getLegs().get(0).getEndLocation().getLng());
            googleMap.e(s7.b_2.a(busLatLng, zoomLevel));
            cameraCentered = cameraCentered + 1;
        }
    }


    private void drawRoutePolyline(DirectionResults response, s7.c_2 googleMap) {
        List<LatLng> decodedPath = eb.a_2.a(response.getRoutes().get(0).getOverviewPolyline().getPoints());
        googleMap.b(new i_2().k1(decodedPath).l1(R.color.black));
        progressCardView.setVisibility(View.GONE);
        bottomSheet.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Actions to do after 1 second
                bottomSheetBehavior.z0(650);
            }
        }, 1000);
        refreshIntervalMs = 10000;
    }

    private void fetchBusLocation(String gpsDeviceId, String schooldId) {
        m_2<String> stringRequest = new r1.h_2(0, "https://api-v1.campus-portal.example/v3/vehicles/events?device_id=" + gpsDeviceId + "&school_id=" + schooldId,
                new o_2.b_2<String>() {
                    @Override
                    public void a(String result) {
                        try {
                            Gson gson = new Gson();
                            String origin, destination = "";
                            busMovement = gson.fromJson(result, BusMovement.class);
                            if (busMovement != null) {
                                if (busMovement.getDeviceList().get(0).getEventData() != null) {
                                    EventDatum eventData = busMovement.getDeviceList().get(0).getEventData().get(0);
                                    if (eventData.getGPSPointLat() != null && eventData.getGPSPointLon() != null) {

                                        origin = String.valueOf(currentLatitude) + "," + String.valueOf(currentLongitude);
                                        destination = eventData.getGPSPointLat() + "," + eventData.getGPSPointLon();
                                        if (!StringChecks.isBlank(eventData.getAddress())) {
                                            addressView.setText(eventData.getAddress());
                                        } else {
                                            addressView.setText("");
                                        }
                                        busLatitude = Double.valueOf(eventData.getGPSPointLat());
                                        busLongitude = Double.valueOf(eventData.getGPSPointLon());

                                        requestDirections(origin, destination);
                                    } else {
                                        progressCardView.setVisibility(View.GONE);
                                        handler.removeCallbacks(refreshRunnable);
                                        UiUtils.showMessageDialog(SchoolBusTrackerActivity.this, getResources().getString(R.string.tracking_unavailable));
                                    }
                                }
                            }
                        } catch (final Exception e) {
                            return;
                        }
                    }
                },
                new o_2.a_2() {
                    @Override
                    public void a(final t_2 error) {
                        handler.removeCallbacks(refreshRunnable);
                        progressCardView.setVisibility(View.GONE);
                        UiUtils.showNetworkError(SchoolBusTrackerActivity.this, error);
                    }
                }) {
            @Override
            public Map<String, String> y() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };

        final n_2 queue = r1.i_2.a(SchoolBusTrackerActivity.this);
        stringRequest.V(new q1.d_2(30000, 30000, 1.0F));
        queue.b(new n_2.a_2<Object>() {
            @Override
            public void a(m_2<Object> request) {
                queue.d().clear();
            }

        });
        queue.a(stringRequest);
    }

    private String updateRouteInfo(DirectionResults response) {
        String distance = TextDefaults.orDefault(response.getRoutes().get(0).getLegs().get(0).getDistance().getText(), "");
        if (initialDistance == 0) {
            initialDistance = Float.parseFloat(TextDefaults.orDefault(distance, ""));
        }
        remainingDistance = Float.parseFloat(TextDefaults.orDefault(distance, ""));
        float traveDistance = initialDistance - remainingDistance;
        travelTimeView.setText(response.getRoutes().get(0).getLegs().get(0).getDuration().getText());
        totalDistanceView.setText(response.getRoutes().get(0).getLegs().get(0).getDistance().getText());
        if (traveDistance != 0) {
            remainingDistanceView.setText(traveDistance + "");
        } else {
            remainingDistanceView.setText(initialDistance + "");
        }
        return "Time :" + response.getRoutes().get(0).getLegs().get(0).getDuration().getText() + " Distance :" + distance;
    }

    private void fetchTransportDetails(String studentId) {
        m_2<String> stringRequest = new r1.h_2(0, "https://api-v1.campus-portal.example/v3/students/transport_details?id=" + studentId,
                new o_2.b_2<String>() {
                    @Override
                    public void a(String response) {
                        try {
                            Gson gson = new Gson();
                            boolean status = new JSONObject(response).getBoolean("status");
                            String message = new JSONObject(response).getString("message");
                            if (status) {
                                transportInfo = gson.fromJson(new JSONObject(response).getString("transport_info"), TransportInfo.class);
                                if (transportInfo != null) {
                                    if (!StringChecks.isBlank(transportInfo.getDriverContactNo())) {
                                        driverContact = transportInfo.getDriverContactNo();
                                    }

                                    if (transportInfo.getGpsDeviceId() != null && !transportInfo.getGpsDeviceId().isEmpty()) {
                                        gpsDeviceId = transportInfo.getGpsDeviceId();

                                        if (transportInfo.getDriverName() != null && !transportInfo.getDriverName().isEmpty()) {
                                            staffNameView.setText(transportInfo.getDriverName());
                                        }

                                        if (transportInfo.getVehicleRegNo() != null && !transportInfo.getVehicleRegNo().isEmpty()) {
                                            busNumberView.setText("Bus no : " + transportInfo.getVehicleRegNo());
                                        }

                                        if (StringChecks.isBlank(gpsDeviceId) || StringChecks.isBlank(schoolId)) {
                                            if (gpsDeviceId == null) {
                                                handler.removeCallbacks(refreshRunnable);
                                                progressCardView.setVisibility(View.GONE);
                                                UiUtils.showMessageDialog(SchoolBusTrackerActivity.this, "Device id not found please try again after some time");
                                            } else if (schoolId == null) {
                                                handler.removeCallbacks(refreshRunnable);
                                                progressCardView.setVisibility(View.GONE);
                                                UiUtils.showMessageDialog(SchoolBusTrackerActivity.this, "School id not found please try again after some time");
                                            }
                                            return;
                                        } else {
                                            refreshRunnable.run();
                                        }
                                    }
                                }
                            } else {
                                progressCardView.setVisibility(View.GONE);
                                UiUtils.showToast(SchoolBusTrackerActivity.this, message);
                            }
                        } catch (final Exception e) {
                            return;

                        }
                    }
                },
                new o_2.a_2() {
                    @Override
                    public void a(final t_2 error) {
                        handler.removeCallbacks(refreshRunnable);
                        progressCardView.setVisibility(View.GONE);
                        UiUtils.showNetworkError(SchoolBusTrackerActivity.this, error);
                    }
                }) {
            @Override
            public Map<String, String> y() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };

        final n_2 queue = r1.i_2.a(SchoolBusTrackerActivity.this);
        stringRequest.V(new q1.d_2(30000, 0, 1f));
        queue.a(stringRequest);
    }

    /**
     * SetUp Directions Listener Call Back
     */
    private void initDirectionsListener() {
        directionsListener = new ApiCallback() {
            @Override
            public void onError(String url, t_2 error) {
                error.printStackTrace();
            }

            @Override
            public void onResponse(String method, String response) {

                if (method.equalsIgnoreCase("GET")) {
                    try {
                        DirectionResults directionResults = new GsonBuilder().create().fromJson(response, DirectionResults.class);

                        if (directionResults == null || directionResults.getRoutes().size() == 0) {
                            return;
                        }

                        showRouteMarkers(directionResults, googleMap);
                        drawRoutePolyline(directionResults, googleMap);
                    } catch (Exception e) {
                        UiUtils.showMessageDialog(SchoolBusTrackerActivity.this, e.getMessage());
                    }
                }
            }
        };
    }

    /**
     * Update Current Location
     */
    private void updateCurrentLocation(Location location) {
        if (location != null) {
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
        }
    }

    /**
     * Request Directions
     */
    private void requestDirections(String origin, String destination) {
        String url = "https://maps.googleapis.com/maps/api/directions/json?origin=" + origin + "&destination=" + destination + "";
        new ApiRequest(directionsListener, this).execute("GET", url, "");
    }

    /**
     * All the clickListeners will be initialize on this method
     */
    private void setupClickListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        navigationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.openMapsDirections(SchoolBusTrackerActivity.this, currentLatitude, currentLongitude, busLatitude, busLongitude);
            }
        });

        staffContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringChecks.isBlank(driverContact)) {
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + driverContact)));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SchoolBusTrackerActivity.this);
                    builder.f("Driver Number is not available");
                    builder.create();
                    builder.o();
                }
            }
        });

        bottomSheet = mapLayout.findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.q0(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
            }

            @Override
            public void onSlide(View view, float v) {
            }
        });

        bottomSheetBehavior.w0(false);
        busIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (googleMap != null) {
                    if (busLatLng != null) {
                        googleMap.c(s7.b_2.a(busLatLng, zoomLevel));
                    }
                }
            }
        });
    }

    /**
     * Sets up the location client and reads the last known location
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        locationClient = r7.f_2.a(this);
        locationClient.v().f(this, location -> updateCurrentLocation(location));
    }

    /**
     * Initializes the views used in this activity and reads the intent extras
     */
    private void initViews() {
        toolbar = findViewById(R.id.bus_trackerToolbar);
        liveData = new x_2<>();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.schoolBusTrackerMap);
        mapFragment.P1(this);
        addressView = findViewById(R.id.school_bus_track_location_address);
        totalDistanceView = findViewById(R.id.map_total_distance);
        remainingDistanceView = findViewById(R.id.map_remaining_distance);
        travelTimeView = findViewById(R.id.map_travel_time);
        driverProfileImage = findViewById(R.id.school_bus_track_driver_profile);
        progressCardView = findViewById(R.id.progressCardView);
        liveBusStaffLayout = findViewById(R.id.live_bus_staff);
        liveBusStaffMainLayout = findViewById(R.id.live_bus_staff_main_layout);
        navigationText = findViewById(R.id.schoolBusNavigation);
        busNumberView = findViewById(R.id.map_busNo);
        staffNameView = findViewById(R.id.map_staffName);
        staffContactButton = findViewById(R.id.map_staffContact);
        mapLayout = findViewById(R.id.MapLinear_Layout);
        busIconButton = findViewById(R.id.bus_icon);

        try {
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            intentFrom = getIntent().getStringExtra("intent_from");


            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 10);
                return;
            } else {
                startLocationUpdates();
            }

            if (intentFrom.equals("parent")) {
                fetchTransportDetails(studentId);
            } else if (intentFrom.equals("School Principal")) {
                gpsDeviceId = getIntent().getStringExtra("gps_device_id");
                staffNameView.setText(getIntent().getStringExtra("driver_name"));
                busNumberView.setText("Bus no : " + getIntent().getStringExtra("bus_number"));
                driverContact = getIntent().getStringExtra("driver_number");
                driverPhotoUrl = getIntent().getStringExtra("driver_photo");
                if (!StringChecks.isBlank(driverPhotoUrl)) {
                    Picasso.get().load(driverPhotoUrl)
                            .h(R.drawable.profileavtar)
                            .c(R.drawable.profileavtar)
                            .into(driverProfileImage);
                }
                fetchBusLocation(gpsDeviceId, schoolId);
            }

        } catch (Exception e) {
            schoolId = "";
            studentId = "";
            schoolToken = "";
            parentId = "";
            userId = "";
            gpsDeviceId = "";

        }

    }

    /**
     * Google Api Client
     */
    protected synchronized void buildGoogleApiClient() {
        googleApiClient = new p6.f_2.a_2(this)
                .c(this)
                .d(this)
                .a(r7.f_2.a)
                .e();
        googleApiClient.f();
    }

    /**
     * Map Ready Call Back
     */
    @Override
    public void R(s7.c_2 googleMap) {
        this.googleMap = googleMap;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            buildGoogleApiClient();
            this.googleMap.f(true);
        }
    }

    /**
     * On connected Call Back
     */
    @Override
    public void onConnected(Bundle bundle) {
        locationRequest = LocationRequest.create();
        locationRequest.n1(1000L);
        locationRequest.m1(1000L);
        locationRequest.o1(102);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            r7.f_2.b.b(googleApiClient, locationRequest, this);
        }

    }

    /**
     * On Connection Suspended
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * On Connection Failed
     */
    @Override
    public void onConnectionFailed(o6.b_2 connectionResult) {

    }

    /**
     * On Create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_bus_tracker);
        initViews();
        setupClickListeners();
        initDirectionsListener();
    }

    /**
     * On Destroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * On Location Changed Call Back
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        if (busMarker != null) {
            busMarker.c();
        }

        currentLatitude = location.getLatitude();
        currentLongitude = location.getLongitude();
        //Place current location marker
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        u7.f_2 markerOptions = new u7.f_2();
        markerOptions.y1(latLng);
        markerOptions.A1("Your Current Position");
        markerOptions.u1(u7.b_2.a(120.0F));
        busMarker = googleMap.a(markerOptions);

        //move map camera
        googleMap.e(s7.b_2.a(latLng, zoomLevel));
        if (googleApiClient != null) {
            r7.f_2.b.a(googleApiClient, this);
        }
    }

    /**
     * On Request Permission Result
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchTransportDetails(studentId);
            }
        }
    }

}
