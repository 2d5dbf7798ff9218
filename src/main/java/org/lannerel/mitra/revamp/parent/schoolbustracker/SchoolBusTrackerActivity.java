/*
 * Shows where a student's school bus is on a Google map and keeps that view up to date. onCreate
 * reads the launch extras and then starts a repeating poll through refreshRunnable. For a parent,
 * the bus's GPS device id comes first from a transport-details request; for a principal, it comes
 * straight from the extras. Each poll fetches the bus's latest GPS event, stores its coordinates
 * and asks the Directions service for a route from the viewer to the bus. The directions callback
 * then redraws the markers, the route line and the distance and time shown in the bottom sheet.
 * The viewer's own position comes from the fused provider's last known location and from a single
 * GoogleApiClient fix, requested once the map is ready and fine location is granted.
 */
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
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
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
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.maps.android.PolyUtil;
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

import app.school.ApiCallback;
import app.school.ApiRequest;
import app.util.SchoolUtils;
import app.api.UiUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Implements the map, location and GoogleApiClient callbacks, so the activity itself receives the
 * ready map, the single location fix and connection events.
 */
public class SchoolBusTrackerActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private GoogleMap googleMap;
    private FusedLocationProviderClient locationClient;
    private Location lastLocation;
    private Marker busMarker;
    private LocationRequest locationRequest;
    /**
     * Starts as an empty string, but initViews replaces it with the "school_id" extra, which is
     * null when that extra is absent.
     */
    private String schoolId = "";
    private String studentId;
    private String schoolToken;
    private String userId;
    private Toolbar toolbar;
    private MutableLiveData<Object> liveData;
    private SupportMapFragment mapFragment;
    private TextView addressView, totalDistanceView, remainingDistanceView, travelTimeView, busNumberView, staffNameView;
    /**
     * Distance in kilometres from the first route result; 0 means no route has been read yet.
     */
    private float initialDistance = 0.0f;
    /**
     * Distance in kilometres from the latest route result, overwritten on every directions
     * response.
     */
    private float remainingDistance = 0.0f;
    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private CoordinatorLayout mapLayout;
    private GoogleApiClient googleApiClient;
    private String driverContact;
    private CircleImageView driverProfileImage;
    /**
     * Stays null until the transport details or the principal's extras supply it; every poll URL
     * is built from it.
     */
    private String gpsDeviceId = null;
    private String parentId;
    private String intentFrom = null;
    /**
     * The viewer's position; it stays null until a last known location or a location fix arrives.
     */
    private Double currentLatitude = null, currentLongitude = null;
    /**
     * Start at 0.0 and are overwritten only when a poll returns both coordinates; the navigation
     * link reads them.
     */
    private Double busLatitude = 0.0, busLongitude = 0.0;
    private Double tempBusLatitude = null, tempBusLongitude = null;
    private CardView progressCardView;
    private LinearLayout liveBusStaffLayout, liveBusStaffMainLayout;
    private TransportInfo transportInfo;
    /**
     * Starts at 12 and rises by one on each route update, stopping at 18; every camera move uses
     * it.
     */
    private int zoomLevel = 12;
    /**
     * Delay in milliseconds between polls: 5000 at first, then 10000 once a route has been drawn.
     */
    private int refreshIntervalMs = 5000;
    /**
     * Assigned by initDirectionsListener in onCreate, after initViews has already started any
     * poll.
     */
    private ApiCallback directionsListener = null;
    /**
     * Created with the thread that constructs the activity, so the polls it schedules run on the
     * main thread.
     */
    private Handler handler = new Handler();
    private BusMovement busMovement = null;
    private TextView navigationText;
    /**
     * Counts route updates that moved the camera; only the update made while it is 0 centres on
     * the bus, and later updates leave the camera where the user put it.
     */
    private int cameraCentered = 0;
    private int isFailed = 0;
    /**
     * Set only by the first route update; the bus icon button animates the camera back to this
     * point.
     */
    private LatLng busLatLng = null;
    private Button staffContactButton;
    private ImageButton busIconButton;
    private String driverPhotoUrl;

    //Refresh Runnable
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run sends one poll and then posts itself again, so calling run() starts the
            // loop and handler.removeCallbacks(refreshRunnable) ends it.
            try {
                // fetchBusLocation only enqueues an asynchronous request, so the next run is
                // posted refreshIntervalMs after the request is sent, not after its response
                // arrives.
                fetchBusLocation(gpsDeviceId, schoolId);
            } finally {
                // 100% guarantee that this always happens, even if
                // your update method throws an exception
                handler.postDelayed(refreshRunnable, refreshIntervalMs);
            }
        }
    };

    /**
     * Reads the first leg of the first route, whose start is the viewer (the request's origin) and
     * whose end is the bus (the destination). It must run before drawRoutePolyline, because its
     * map clear would erase a line drawn earlier.
     */
    private void showRouteMarkers(DirectionResults response, GoogleMap googleMap) {

        // Zoom steps from 12 up to 18 over six route updates and then stays at 18.
        if (zoomLevel < 18) {
            zoomLevel = zoomLevel + 1;
        }
        // Clearing removes the previous route line and every marker, including the viewer marker
        // placed in onLocationChanged.
        googleMap.clear();

        LatLng positionCurrent = new LatLng(
                response.getRoutes().get(0).getLegs().get(0).getStartLocation().getLat(),
                response.getRoutes().get(0).getLegs().get(0).getStartLocation().getLng());

        // The second title call replaces the first, so the marker shows the fixed label rather
        // than the start address.
        googleMap.addMarker(new MarkerOptions().position(positionCurrent)
                .title(response.getRoutes().get(0).getLegs().get(0).getStartAddress())
                .icon(BitmapDescriptorFactory.defaultMarker(120.0F))
                .title("Your Current Position")
        );
        LatLng positionBus = new LatLng(
                response.getRoutes().get(0).getLegs().get(0).getEndLocation().getLat(),
                response.getRoutes().get(0).getLegs().get(0).getEndLocation().getLng());

        // The snippet comes from updateRouteInfo, which also fills the bottom-sheet distance and
        // time views as a side effect.
        googleMap.addMarker(new MarkerOptions().position(positionBus)
                .title(response.getRoutes().get(0).getLegs().get(0).getStartAddress())
                .snippet(updateRouteInfo(response))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bus_top_mark))
                .title("Bus Current Position")
        );

        // The camera is moved to the bus only on the first route update
        if (cameraCentered == 0) {
            // Stores the bus position for the bus icon button; later updates do not refresh it.
            busLatLng = new LatLng(response.getRoutes().get(0).getLegs().get(0).getEndLocation().getLat(),
                    response.getRoutes().get(0).getLegs().get(0).getEndLocation().getLng());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(busLatLng, zoomLevel));
            cameraCentered = cameraCentered + 1;
        }
    }


    /**
     * Decodes the route's encoded overview polyline into points and draws them as one line. It
     * also swaps the progress card for the bottom sheet and slows the polling.
     */
    private void drawRoutePolyline(DirectionResults response, GoogleMap googleMap) {
        List<LatLng> decodedPath = PolyUtil.decode(response.getRoutes().get(0).getOverviewPolyline().getPoints());
        googleMap.addPolyline(new PolylineOptions().addAll(decodedPath).color(R.color.black));
        progressCardView.setVisibility(View.GONE);
        bottomSheet.setVisibility(View.VISIBLE);
        // The peek height is set one second after the bottom sheet is made visible.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Actions to do after 1 second
                bottomSheetBehavior.setPeekHeight(650);
            }
        }, 1000);
        // refreshRunnable reads this field each time it posts, so polls sent after the first drawn
        // route are 10000 ms apart instead of 5000 ms.
        refreshIntervalMs = 10000;
    }

    /**
     * Sends one authorised GET for the device's vehicle events and parses the reply with Gson into
     * BusMovement. The first event of the first device supplies the bus coordinates, and those
     * coordinates then drive requestDirections.
     */
    private void fetchBusLocation(String gpsDeviceId, String schoolId) {
        Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.GET, "https://api-v1.campus-portal.example/v3/vehicles/events?device_id=" + gpsDeviceId + "&school_id=" + schoolId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        try {
                            Gson gson = new Gson();
                            // origin is the viewer's "lat,lng" and destination the bus's
                            // "lat,lng", the form the directions URL takes.
                            String origin, destination = "";
                            busMovement = gson.fromJson(result, BusMovement.class);
                            if (busMovement != null) {
                                // When the first device has no event data, nothing is shown and
                                // the poll already posted still runs.
                                if (busMovement.getDeviceList().get(0).getEventData() != null) {
                                    EventDatum eventData = busMovement.getDeviceList().get(0).getEventData().get(0);
                                    // Both coordinates are needed to ask for a route; if either is
                                    // missing, polling stops and a message is shown.
                                    if (eventData.getGPSPointLat() != null && eventData.getGPSPointLon() != null) {

                                        origin = String.valueOf(currentLatitude) + "," + String.valueOf(currentLongitude);
                                        destination = eventData.getGPSPointLat() + "," + eventData.getGPSPointLon();
                                        if (!SchoolUtils.isBlank(eventData.getAddress())) {
                                            // The address field is cleared when the event's
                                            // address is blank, so an address from an earlier poll
                                            // does not stay on screen.
                                            addressView.setText(eventData.getAddress());
                                        } else {
                                            addressView.setText("");
                                        }
                                        busLatitude = Double.valueOf(eventData.getGPSPointLat());
                                        busLongitude = Double.valueOf(eventData.getGPSPointLon());

                                        // The route request runs asynchronously; its result
                                        // arrives in directionsListener.
                                        requestDirections(origin, destination);
                                    } else {
                                        progressCardView.setVisibility(View.GONE);
                                        // removeCallbacks can stop the loop here because
                                        // refreshRunnable posted its next run before this response
                                        // arrived.
                                        handler.removeCallbacks(refreshRunnable);
                                        UiUtils.showMessageDialog(SchoolBusTrackerActivity.this, getResources().getString(R.string.tracking_unavailable));
                                    }
                                }
                            }
                        } catch (final Exception e) {
                            // An exception while parsing or reading the event also stops polling
                            // and shows the same message.
                            progressCardView.setVisibility(View.GONE);
                            handler.removeCallbacks(refreshRunnable);
                            UiUtils.showMessageDialog(SchoolBusTrackerActivity.this, getResources().getString(R.string.tracking_unavailable));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // Any network error or timeout ends polling, as no retry is configured
                        // below.
                        handler.removeCallbacks(refreshRunnable);
                        progressCardView.setVisibility(View.GONE);
                        UiUtils.showNetworkError(SchoolBusTrackerActivity.this, error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // The token comes from the "school_token" extra.
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };

        // Each poll creates its own queue. The listener below clears the queue's cache once the
        // request finishes, so a later poll does not start from an entry stored by this one.
        final RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(SchoolBusTrackerActivity.this);
        // 30-second timeout with zero retries and a backoff multiplier of 1.0, so a timeout goes
        // straight to the error listener.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 1.0F));
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                queue.getCache().clear();
                // The queue serves this one poll: its threads stop once the request has finished.
                queue.stop();
            }

        });
        queue.add(stringRequest);
    }

    private String updateRouteInfo(DirectionResults response) {
        // Float.parseFloat throws on an empty string; that exception passes through
        // showRouteMarkers to the directions callback's catch, which shows it in a dialog.
        String distance = UiUtils.emptyIfBlank(response.getRoutes().get(0).getLegs().get(0).getDistance().getText());
        // The directions service writes the distance with its unit ("2.8 km", or "850 m" when near):
        // the number leads, and both distances are kept in kilometres.
        float distanceKm = Float.parseFloat(distance.split(" ")[0]) / (distance.endsWith(" m") ? 1000 : 1);
        // Example: "850 m" becomes 850 / 1000 = 0.85 and "2.8 km" becomes 2.8 / 1 = 2.8. The first
        // nonzero result is kept as the total, and every result replaces the remaining distance.
        if (initialDistance == 0) {
            initialDistance = distanceKm;
        }
        remainingDistance = distanceKm;
        travelTimeView.setText(response.getRoutes().get(0).getLegs().get(0).getDuration().getText());
        // Float concatenation writes 0.85 as "0.85 km".
        totalDistanceView.setText(initialDistance + " km");
        remainingDistanceView.setText(remainingDistance + " km");
        // The returned text becomes the snippet of the bus marker.
        return "Time :" + response.getRoutes().get(0).getLegs().get(0).getDuration().getText() + " Distance :" + distance;
    }

    /**
     * Parent path: fetches the student's transport details, which supply the driver's contact and
     * name, the vehicle number and the GPS device id, and starts polling once the device id and
     * school id are both present.
     */
    private void fetchTransportDetails(String studentId) {
        Request<String> stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.GET, "https://api-v1.campus-portal.example/v3/students/transport_details?id=" + studentId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Gson gson = new Gson();
                            // The response is parsed three times into separate JSONObjects: for
                            // status, for message and for the transport_info string.
                            boolean status = new JSONObject(response).getBoolean("status");
                            String message = new JSONObject(response).getString("message");
                            if (status) {
                                transportInfo = gson.fromJson(new JSONObject(response).getString("transport_info"), TransportInfo.class);
                                if (transportInfo != null) {
                                    // driverContact is set only when the number is not blank, so
                                    // the contact button falls back to its "not available" dialog.
                                    if (!SchoolUtils.isBlank(transportInfo.getDriverContactNo())) {
                                        driverContact = transportInfo.getDriverContactNo();
                                    }

                                    // Nothing further runs without a device id, because the poll
                                    // URL needs it.
                                    if (transportInfo.getGpsDeviceId() != null && !transportInfo.getGpsDeviceId().isEmpty()) {
                                        gpsDeviceId = transportInfo.getGpsDeviceId();

                                        if (transportInfo.getDriverName() != null && !transportInfo.getDriverName().isEmpty()) {
                                            staffNameView.setText(transportInfo.getDriverName());
                                        }

                                        if (transportInfo.getVehicleRegNo() != null && !transportInfo.getVehicleRegNo().isEmpty()) {
                                            busNumberView.setText("Bus no : " + transportInfo.getVehicleRegNo());
                                        }

                                        // Polling starts only when both ids are present; when
                                        // gpsDeviceId or schoolId is null, polling is stopped and
                                        // a matching dialog is shown.
                                        if (SchoolUtils.isBlank(gpsDeviceId) || SchoolUtils.isBlank(schoolId)) {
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
                                            // Runs the first poll right away on the main thread;
                                            // that poll then schedules the rest.
                                            refreshRunnable.run();
                                        }
                                    }
                                }
                            } else {
                                progressCardView.setVisibility(View.GONE);
                                // When status is false, the server's message is shown as a toast.
                                UiUtils.showToast(SchoolBusTrackerActivity.this, message);
                            }
                        } catch (final Exception e) {
                            // A parsing failure returns without any dialog or change to the
                            // screen.
                            return;

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        // A network error here also removes any pending poll and shows the error.
                        handler.removeCallbacks(refreshRunnable);
                        progressCardView.setVisibility(View.GONE);
                        UiUtils.showNetworkError(SchoolBusTrackerActivity.this, error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Token token=" + schoolToken);
                return headers;
            }
        };

        final RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(SchoolBusTrackerActivity.this);
        // Same timeout and no-retry policy as the poll request.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, 1f));
        queue.add(stringRequest);
    }

    /**
     * SetUp Directions Listener Call Back
     */
    private void initDirectionsListener() {
        // Turns a directions reply into markers and a route line. Replies with no routes are
        // ignored, so the map keeps its last drawing.
        directionsListener = new ApiCallback() {
            @Override
            public void onError(String url, VolleyError error) {
                // Errors are only logged; polling continues, because the refresh loop does not
                // depend on this callback.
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

                        // Markers go first because showRouteMarkers clears the map; the route line
                        // is drawn afterwards so it stays visible.
                        showRouteMarkers(directionResults, googleMap);
                        drawRoutePolyline(directionResults, googleMap);
                    } catch (Exception e) {
                        // An exception during drawing, such as a distance text that cannot be
                        // parsed, is shown in a dialog, and polling continues.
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
        // A null location, for example when no last known location exists, leaves the stored
        // coordinates unchanged.
        if (location != null) {
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
        }
    }

    /**
     * Request Directions
     */
    private void requestDirections(String origin, String destination) {
        // origin and destination are each "lat,lng" strings, as built in fetchBusLocation.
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
                // Finishing the activity leads to onDestroy, which removes any pending poll.
                finish();
            }
        });

        navigationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bus coordinates from the latest successful poll; before one arrives
                // they are 0.0.
                UiUtils.openMapsDirections(SchoolBusTrackerActivity.this, currentLatitude, currentLongitude, busLatitude, busLongitude);
            }
        });

        staffContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SchoolUtils.isBlank(driverContact)) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + driverContact)));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SchoolBusTrackerActivity.this);
                    builder.setMessage("Driver Number is not available");
                    builder.create();
                    builder.show();
                }
            }
        });

        // bottomSheet and bottomSheetBehavior are looked up here, and drawRoutePolyline uses them
        // when the first route arrives, which is always after onCreate has run this method.
        bottomSheet = mapLayout.findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
            }

            @Override
            public void onSlide(View view, float v) {
            }
        });

        // The sheet cannot be swiped fully out of view.
        bottomSheetBehavior.setHideable(false);
        busIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // googleMap is null until onMapReady, and busLatLng is null until the first route
                // update, so the button does nothing before then.
                if (googleMap != null) {
                    if (busLatLng != null) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(busLatLng, zoomLevel));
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
        // Reads the last known location once; continuing fixes come from onConnected instead.
        // Callers reach this only after a location permission is granted or checked.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The listener is tied to this activity, so it is not called after the activity stops.
        locationClient.getLastLocation().addOnSuccessListener(this, location -> updateCurrentLocation(location));
    }

    /**
     * Initializes the views used in this activity and reads the intent extras
     */
    private void initViews() {
        toolbar = findViewById(R.id.bus_trackerToolbar);
        liveData = new MutableLiveData<>();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.schoolBusTrackerMap);
        // The map arrives later through onMapReady; until then googleMap is null.
        mapFragment.getMapAsync(this);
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
            // Any missing extra is read as null.
            schoolId = getIntent().getStringExtra("school_id");
            studentId = getIntent().getStringExtra("student_id");
            schoolToken = getIntent().getStringExtra("school_token");
            parentId = getIntent().getStringExtra("parent_id");
            userId = getIntent().getStringExtra("user_id");
            intentFrom = getIntent().getStringExtra("intent_from");


            // Asks for permission only when neither the fine nor the coarse location permission is
            // granted; request code 10 is matched in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 10);
            } else {
                startLocationUpdates();
            }

            // If the "intent_from" extra is missing, equals throws. The catch below then resets
            // the ids, and no polling starts.
            if (intentFrom.equals("parent")) {
                fetchTransportDetails(studentId);
            } else if (intentFrom.equals("School Principal")) {
                // Principal path: the device id, the driver details and the bus details all come
                // from extras instead of from the transport-details request.
                gpsDeviceId = getIntent().getStringExtra("gps_device_id");
                staffNameView.setText(getIntent().getStringExtra("driver_name"));
                busNumberView.setText("Bus no : " + getIntent().getStringExtra("bus_number"));
                driverContact = getIntent().getStringExtra("driver_number");
                driverPhotoUrl = getIntent().getStringExtra("driver_photo");
                if (!SchoolUtils.isBlank(driverPhotoUrl)) {
                    Picasso.get().load(driverPhotoUrl)
                            .placeholder(R.drawable.profileavtar)
                            .error(R.drawable.profileavtar)
                            .into(driverProfileImage);
                }
                // Starts polling at once, using the schoolId read above.
                refreshRunnable.run();
            }

        } catch (Exception e) {
            // After any failure while reading the extras, the ids fall back to empty strings.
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
        // connect() is asynchronous; onConnected is called once the client is ready.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    /**
     * Map Ready Call Back
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Only fine location enables the client and the my-location layer; with coarse only, the
        // viewer's position comes just from the last known location.
        this.googleMap = googleMap;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            buildGoogleApiClient();
            this.googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * On connected Call Back
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Sets a one-second update interval, but onLocationChanged unsubscribes after the first
        // fix, so in effect only one update is used.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(102);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Updates are delivered to onLocationChanged on this activity.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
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
    public void onConnectionFailed(ConnectionResult connectionResult) {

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
        // Removing the pending callback ends the poll loop, so no new request is sent after
        // destruction.
        if (refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * On Location Changed Call Back
     */
    @Override
    public void onLocationChanged(Location location) {
        // busMarker holds this viewer marker; the old one is removed before a new one is placed.
        lastLocation = location;
        if (busMarker != null) {
            busMarker.remove();
        }

        // Also updates the origin that the next poll sends to the directions request.
        currentLatitude = location.getLatitude();
        currentLongitude = location.getLongitude();
        //Place current location marker
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("Your Current Position");
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(120.0F));
        busMarker = googleMap.addMarker(markerOptions);

        //move map camera
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        if (googleApiClient != null) {
            // Stops updates after this first fix, so the camera is moved to the viewer only once
            // by this method.
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    /**
     * On Request Permission Result
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 10 is the request made in initViews. Only the first result is checked, and it is
        // ACCESS_COARSE_LOCATION because of the order of that request array.
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
        }
    }

}
