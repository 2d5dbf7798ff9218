package org.lannerel.mitra.revamp.geofencing;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

import kotlin.jvm.internal.Intrinsics;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.geofencing.models.SchoolLocationResponse;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;


import viewmodel.AttendanceViewModel;

import app.api.Resource;
import app.binding.GeoFenceAttendanceBinding;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

/**
 * The check runs in this order: location settings, then permission, then a device location, then
 * the school location from the server, then a distance check against the school's range.
 */
public final class GeoFenceAttendance extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    private AttendanceViewModel viewModel;
    private SessionPrefs sessionManager;
    private GeoFenceAttendanceBinding binding;
    private String token;
    private String userId;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private ActivityResultLauncher<IntentSenderRequest> locationSettingsLauncher;
    private LocationRequest locationRequest;
    private SettingsClient settingsClient;

    private LocationSettingsRequest locationSettingsRequest;
    private double latitude;
    private double longitude;


    /**
     * This runs when the settings check fails. Only a ResolvableApiException gets the in-app
     * resolution dialog, whose result comes back in onSettingsResult. Any other failure opens the
     * system location settings screen.
     */
    private static final void handleLocationSettingsException(GeoFenceAttendance activity, Exception exception) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (exception instanceof ResolvableApiException) {
            try {
                // Lets the checked SendIntentException below be caught
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                PendingIntent pendingIntent = ((ResolvableApiException) exception).getResolution();
                Intrinsics.checkNotNullExpressionValue(pendingIntent, "exception.resolution");
                IntentSenderRequest request = new IntentSenderRequest.Builder(pendingIntent).build();
                ActivityResultLauncher<IntentSenderRequest> launcher = activity.locationSettingsLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationSettingsLauncher");
                    launcher = null;
                }
                // A SendIntentException from here is caught and ignored, and the check is not
                // started.
                launcher.launch(request);
            } catch (IntentSender.SendIntentException e) {
            }
        } else {
            activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
    }


    private static final void onLocationSettingsSuccess(GeoFenceAttendance activity, LocationSettingsResponse settingsResponse) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startLocationCheck();
    }


    /**
     * This is reached only from startLocationCheck when permission is already granted, or from
     * onRequestPermissionsResult after a grant.
     */
    @SuppressLint("MissingPermission")
    private final void fetchLastLocation() {
        FusedLocationProviderClient fusedClient = this.fusedLocationClient;
        if (fusedClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
            fusedClient = null;
        }
        fusedClient.getLastLocation().addOnSuccessListener(location -> handleLastLocation(GeoFenceAttendance.this, location));
    }


    /**
     * The location itself is not used here. It only decides whether the school location is fetched
     * now or after a first update, and verifyPremisesLocation reads a location again later.
     */
    private static final void handleLastLocation(GeoFenceAttendance activity, Location location) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (location == null) {
            activity.startLocationUpdates();
        } else {
            AttendanceViewModel attendanceViewModel = activity.viewModel;
            String token = null;
            if (attendanceViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                attendanceViewModel = null;
            }
            String str = activity.token;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("token");
            } else {
                token = str;
            }
            attendanceViewModel.fetchSchoolLocation(token);
        }
    }

    /**
     * This must run during onCreate, because registerForActivityResult has to be called before the
     * activity is started. A missing token extra becomes "", and a blank user id falls back to the
     * session's.
     */
    private final void initData() {
        this.viewModel = (AttendanceViewModel) ViewModelProviders.of(this).get(AttendanceViewModel.class);
        this.sessionManager = new SessionPrefs(this);
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = getIntent().getStringExtra("school_token");
            if (stringExtra == null) {
                stringExtra = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(ConstantsRevamp.TOKEN) ?: \"\"");
            }
            this.token = stringExtra;
            String stringExtra2 = getIntent().getStringExtra("user_id");
            this.userId = (String) (stringExtra2 == null ? "" : stringExtra2);
        }
        if (SchoolUtils.isBlank(this.userId)) {
            SessionPrefs sessionPrefs = this.sessionManager;
            if (sessionPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                sessionPrefs = null;
            }
            String userId = sessionPrefs.getUserId();
            Intrinsics.checkNotNullExpressionValue(userId, "sessionManager.userId");
            this.userId = userId;
        }
        // The values are passed to setInterval, setFastestInterval and setPriority as they stand.
        // The same request is reused by buildLocationSettingsRequest and startLocationUpdates.
        LocationRequest locationRequest = LocationRequest.create();
        Intrinsics.checkNotNullExpressionValue(locationRequest, "create()");
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(100);
        this.locationRequest = locationRequest;
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Intrinsics.checkNotNullExpressionValue(settingsClient, "getSettingsClient(this)");
        this.settingsClient = settingsClient;
        ActivityResultLauncher<IntentSenderRequest> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> onSettingsResult(GeoFenceAttendance.this, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026          }\n            }");
        this.locationSettingsLauncher = registerForActivityResult;
    }


    /**
     * Only -1, the value of RESULT_OK, restarts the check. Any other result leaves it unstarted.
     */
    private static final void onSettingsResult(GeoFenceAttendance activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == -1) {
            activity.startLocationCheck();
        }
    }


    /**
     * This is reached only when the last known location was null. The callback fetches the school
     * location on each result and then passes itself to removeLocationUpdates().
     */
    @SuppressLint("MissingPermission")
    private final void startLocationUpdates() {
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                Location lastLocation = locationResult.getLastLocation();
                Intrinsics.checkNotNullExpressionValue(lastLocation, "locationResult.lastLocation");
                GeoFenceAttendance geoFenceAttendance = GeoFenceAttendance.this;
                AttendanceViewModel attendanceViewModel = GeoFenceAttendance.accessViewModel(geoFenceAttendance);
                FusedLocationProviderClient fusedClient = null;
                if (attendanceViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    attendanceViewModel = null;
                }
                String str = GeoFenceAttendance.accessToken(geoFenceAttendance);
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("token");
                    str = null;
                }
                attendanceViewModel.fetchSchoolLocation(str);
                FusedLocationProviderClient fusedClient2 = GeoFenceAttendance.accessFusedLocationClient(geoFenceAttendance);
                if (fusedClient2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                } else {
                    fusedClient = fusedClient2;
                }
                fusedClient.removeLocationUpdates(this);
            }
        };
        FusedLocationProviderClient fusedClient = this.fusedLocationClient;
        if (fusedClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
            fusedClient = null;
        }
        LocationRequest locationRequest = this.locationRequest;
        if (locationRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
            locationRequest = null;
        }
        LocationCallback callback = this.locationCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
            callback = null;
        }
        // Callbacks are delivered on the main looper, so the view-model call inside them runs on
        // the main thread.
        fusedClient.requestLocationUpdates(locationRequest, callback, getMainLooper());
    }


    private final void setupClickListeners() {
        GeoFenceAttendanceBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.markAttendanceButton.setOnClickListener(view -> onMarkAttendanceClick(GeoFenceAttendance.this, view));
    }


    /**
     * This sends the coordinates stored by the last distance check. Loading stays on until
     * handleAttendanceResult runs.
     */
    private static final void onMarkAttendanceClick(GeoFenceAttendance activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        GeoFenceAttendanceBinding binding = activity.binding;
        AttendanceViewModel attendanceViewModel = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.setIsLoading(true);
        AttendanceViewModel attendanceViewModel2 = activity.viewModel;
        if (attendanceViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            attendanceViewModel = attendanceViewModel2;
        }
        String str = activity.token;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("token");
            str = null;
        }
        String userId = activity.userId;
        if (userId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userId");
            userId = null;
        }
        attendanceViewModel.markAttendance(str, userId, activity.latitude, activity.longitude);
    }


    private final void observeViewModel() {
        AttendanceViewModel attendanceViewModel = this.viewModel;
        AttendanceViewModel attendanceViewModel2 = null;
        if (attendanceViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            attendanceViewModel = null;
        }
        attendanceViewModel.getAttendanceResponse().observe(this, resource -> handleAttendanceResult(GeoFenceAttendance.this, (Resource) resource));
        AttendanceViewModel attendanceViewModel3 = this.viewModel;
        if (attendanceViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            attendanceViewModel2 = attendanceViewModel3;
        }
        // Each successful school-location result starts a fresh device-location read in
        // verifyPremisesLocation.
        attendanceViewModel2.getSchoolLocationResponse().observe(this, resource -> handleSchoolLocationResult(GeoFenceAttendance.this, (Resource) resource));
    }


    /**
     * Status is compared as the string "true", and only then is the activity closed. Loading is
     * cleared for every non-null resource whatever its state, while a null resource changes
     * nothing.
     */
    private static final void handleAttendanceResult(GeoFenceAttendance activity, Resource resource) {
        DefaultResponseModel defaultResponse;
        GeoFenceAttendanceBinding binding = null;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource != null) {
            switch (resource.getStatus()) {
                default:
                    break;
                case SUCCESS:
                    defaultResponse = (DefaultResponseModel) resource.getData();
                    if (defaultResponse != null) {
                        if (defaultResponse.getStatus().equals("true")) {
                            Toast.makeText(activity, (CharSequence) activity.getString(R.string.attendance_successfully_marked), 1).show();
                            activity.finish();
                            break;
                        } else {
                            Toast.makeText(activity, (CharSequence) activity.getString(R.string.something_went_wrong), 1).show();
                            break;
                        }
                    }
                    break;
                case ERROR:
                    String message = resource.getMessage();
                    Toast.makeText(activity, (CharSequence) message, Toast.LENGTH_LONG).show();
                    break;
            }
            GeoFenceAttendanceBinding geoFenceAttendanceBinding = activity.binding;
            if (geoFenceAttendanceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding = geoFenceAttendanceBinding;
            }
            binding.setIsLoading(false);
        }
    }


    /**
     * A success without school details only shows a toast, and the premises flag keeps its
     * previous value.
     */
    private static final void handleSchoolLocationResult(GeoFenceAttendance activity, Resource resource) {
        GeoFenceAttendanceBinding binding;
        SchoolLocationResponse defaultResponse;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource != null) {
            GeoFenceAttendanceBinding geoFenceAttendanceBinding = null;
            switch (resource.getStatus()) {
                default:
                    break;
                case SUCCESS:
                    defaultResponse = (SchoolLocationResponse) resource.getData();
                    if (defaultResponse != null) {
                        if (defaultResponse.getSchoolDetail() != null) {
                            SchoolLocationResponse schoolLocationResponse = (SchoolLocationResponse) resource.getData();
                            Intrinsics.checkNotNull(schoolLocationResponse);
                            activity.verifyPremisesLocation(schoolLocationResponse);
                        } else {
                            Toast.makeText(activity, (CharSequence) "Something went wrong, can't find premise location. Please try again later", 1).show();
                        }
                    }
                    break;
                case ERROR:
                    String message = resource.getMessage();
                    Toast.makeText(activity, (CharSequence) message, Toast.LENGTH_LONG).show();
                    break;
            }
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                geoFenceAttendanceBinding = binding;
            }
            geoFenceAttendanceBinding.setIsLoading(false);
        }
    }


    /**
     * Tapping OK closes the activity as well as the dialog, so the user has to reopen the screen
     * to retry.
     */
    private final void showOutOfBoundsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Out Of Bounds");
        builder.setMessage("You are outside of the premises, please go inside the premises and try again to punch in");
        builder.setPositiveButton("OK", (dialog, which) -> onOutOfBoundsDismiss(GeoFenceAttendance.this, dialog, which));
        builder.show();
    }


    private static final void onOutOfBoundsDismiss(GeoFenceAttendance activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        dialog.dismiss();
        activity.finish();
    }


    /**
     * Used by the anonymous callback in startLocationUpdates, together with accessToken and
     * accessViewModel.
     */
    public static final FusedLocationProviderClient accessFusedLocationClient(GeoFenceAttendance activity) {
        return activity.fusedLocationClient;
    }


    public static final String accessToken(GeoFenceAttendance activity) {
        return activity.token;
    }


    public static final AttendanceViewModel accessViewModel(GeoFenceAttendance activity) {
        return activity.viewModel;
    }


    @SuppressLint("MissingPermission")
    private final void verifyPremisesLocation(SchoolLocationResponse locationData) {
        FusedLocationProviderClient fusedClient = this.fusedLocationClient;
        if (fusedClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
            fusedClient = null;
        }
        fusedClient.getLastLocation().addOnSuccessListener(location -> onCurrentLocationResult(GeoFenceAttendance.this, locationData, location));
    }


    /**
     * A null location leaves latitude, longitude and the premises flag unchanged and only clears
     * loading.
     */
    private static final void onCurrentLocationResult(GeoFenceAttendance activity, SchoolLocationResponse locationData, Location location) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(locationData, "$locationData");
        GeoFenceAttendanceBinding binding = null;
        if (location != null) {
            float[] distance = new float[1];
            // These are stored before the comparison, so they hold the latest reading even when
            // the user is outside the range.
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), locationData.getSchoolDetail().getLat(), locationData.getSchoolDetail().getLng(), distance);
            // distanceBetween yields metres, so getRange() must be in metres too. For example, 120
            // m against a range of 150 counts as inside, and 180 m is outside and shows the
            // dialog. A distance equal to the range counts as inside.
            if (((double) distance[0]) <= locationData.getSchoolDetail().getRange()) {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.setIsInsidePremises(true);
            } else {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.setIsInsidePremises(false);
                Toast.makeText(activity, (CharSequence) activity.getString(R.string.you_are_outside_of_the_premises_please_go_inside_the_premises_and_try_again), 1).show();
                activity.showOutOfBoundsDialog();
            }
        }
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.setIsLoading(false);
    }


    /**
     * Loading is switched on here and cleared only by the result handlers. A fresh client is
     * fetched on every call.
     */
    private final void startLocationCheck() {
        GeoFenceAttendanceBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.setIsLoading(true);
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        Intrinsics.checkNotNullExpressionValue(client, "getFusedLocationProviderClient(this)");
        this.fusedLocationClient = client;
        // 0 is PERMISSION_GRANTED. Without it, the request goes out and fetchLastLocation waits
        // for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
        } else {
            fetchLastLocation();
        }
    }

    /**
     * This runs once from onCreate. A successful check goes straight to startLocationCheck, and a
     * failure goes to handleLocationSettingsException.
     */
    private final void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest locationRequest = this.locationRequest;
        LocationSettingsRequest settingsRequest = null;
        if (locationRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
            locationRequest = null;
        }
        LocationSettingsRequest build = builder.addLocationRequest(locationRequest).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .a\u2026est)\n            .build()");
        this.locationSettingsRequest = build;
        SettingsClient settingsClient = this.settingsClient;
        if (settingsClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsClient");
            settingsClient = null;
        }
        LocationSettingsRequest settingsRequest2 = this.locationSettingsRequest;
        if (settingsRequest2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationSettingsRequest");
        } else {
            settingsRequest = settingsRequest2;
        }
        settingsClient.checkLocationSettings(settingsRequest).addOnSuccessListener(settingsResponse -> onLocationSettingsSuccess(GeoFenceAttendance.this, settingsResponse)).addOnFailureListener(exception -> handleLocationSettingsException(GeoFenceAttendance.this, exception));
    }


    /**
     * The order matters: initData creates the location request, settings client and launcher that
     * buildLocationSettingsRequest uses. The binding is set first because every later step reaches
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeoFenceAttendanceBinding inflate = GeoFenceAttendanceBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        initData();
        buildLocationSettingsRequest();
        observeViewModel();
        setupClickListeners();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches startLocationCheck. An empty result array, as when the request is
        // interrupted, is ignored, and so is a denial.
        if (requestCode == 1 && (!(grantResults.length == 0))) {
            if (grantResults[0] == 0) {
                fetchLastLocation();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultMarker) {
            this();
        }
    }
}
