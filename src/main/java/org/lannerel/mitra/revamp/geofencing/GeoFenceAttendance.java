/*
 * Checks that the device is within a school's range before letting the user mark attendance with
 * their coordinates. onCreate binds the layout, reads the token and user id, and asks the
 * SettingsClient whether location settings fit the request. Once settings pass, startLocationCheck
 * obtains fine-location permission and reads the last location. A known fix, or the first live
 * update when none is cached, calls fetchSchoolLocation. The observed school response leads to
 * verifyPremisesLocation, which stores the coordinates and flags the binding as inside or outside.
 * The mark button sends those coordinates, and a "true" status closes the screen.
 */
package org.lannerel.mitra.revamp.geofencing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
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

public final class GeoFenceAttendance extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    private AttendanceViewModel viewModel;
    private SessionPrefs sessionManager;
    private GeoFenceAttendanceBinding binding;
    private String token;
    private String userId;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Launches the resolution dialog carried by a ResolvableApiException. It is assigned once, in
     * initData.
     */
    private ActivityResultLauncher<IntentSenderRequest> locationSettingsLauncher;
    private LocationRequest locationRequest;
    private SettingsClient settingsClient;

    private LocationSettingsRequest locationSettingsRequest;
    /**
     * Both stay 0.0 until onCurrentLocationResult stores a fix. onMarkAttendanceClick sends
     * whatever they hold.
     */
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
                if (activity.locationSettingsLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationSettingsLauncher");
                }
                // If the user declines the dialog, onSettingsResult gets a non-OK code and nothing
                // further starts.
                activity.locationSettingsLauncher.launch(request);
            } catch (IntentSender.SendIntentException e) {
            }
        } else {
            // No result is awaited from this screen, so coming back from system settings does not
            // restart the check.
            activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
    }


    private static final void onLocationSettingsSuccess(GeoFenceAttendance activity, LocationSettingsResponse settingsResponse) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Settings already satisfy locationRequest, so the permission and location steps can
        // begin.
        activity.startLocationCheck();
    }


    @SuppressLint("MissingPermission")
    private final void fetchLastLocation() {
        if (this.fusedLocationClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
        }
        // Every caller reaches this only after startLocationCheck found the permission granted or
        // onRequestPermissionsResult reported a grant, which the lint suppression relies on.
        this.fusedLocationClient.getLastLocation().addOnSuccessListener(location -> handleLastLocation(GeoFenceAttendance.this, location));
    }


    private static final void handleLastLocation(GeoFenceAttendance activity, Location location) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // getLastLocation yields null when no fix is cached, so live updates are requested to
        // obtain one.
        if (location == null) {
            activity.startLocationUpdates();
        } else {
            if (activity.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            if (activity.token == null) {
                Intrinsics.throwUninitializedPropertyAccessException("token");
            }
            // The coordinates are not stored here. verifyPremisesLocation reads the last location
            // again once the school location arrives.
            activity.viewModel.fetchSchoolLocation(activity.token);
        }
    }

    private final void initData() {
        // The view model is scoped to this activity, so it and its LiveData survive configuration
        // changes.
        this.viewModel = ViewModelProviders.of(this).get(AttendanceViewModel.class);
        this.sessionManager = new SessionPrefs(this);
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = getIntent().getStringExtra("school_token");
            // A missing token extra is replaced with an empty string rather than left null.
            if (stringExtra == null) {
                stringExtra = "";
            } else {
                Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(ConstantsRevamp.TOKEN) ?: \"\"");
            }
            this.token = stringExtra;
            String stringExtra2 = getIntent().getStringExtra("user_id");
            this.userId = stringExtra2 == null ? "" : stringExtra2;
        }
        // When the intent gives no usable user_id, the id stored in the session is used instead.
        if (SchoolUtils.isBlank(this.userId)) {
            if (this.sessionManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            }
            String userId = this.sessionManager.getUserId();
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
        // Registering inside onCreate keeps this ahead of the STARTED state, which result
        // launchers require. Its result is handled by onSettingsResult.
        ActivityResultLauncher<IntentSenderRequest> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> onSettingsResult(GeoFenceAttendance.this, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026          }\n            }");
        this.locationSettingsLauncher = registerForActivityResult;
    }


    private static final void onSettingsResult(GeoFenceAttendance activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == Activity.RESULT_OK) {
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
                // Only the latest fix in the batch is read, and its coordinates are not used here.
                Location lastLocation = locationResult.getLastLocation();
                Intrinsics.checkNotNullExpressionValue(lastLocation, "locationResult.lastLocation");
                GeoFenceAttendance geoFenceAttendance = GeoFenceAttendance.this;
                if (geoFenceAttendance.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                if (geoFenceAttendance.token == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("token");
                }
                geoFenceAttendance.viewModel.fetchSchoolLocation(geoFenceAttendance.token);
                if (geoFenceAttendance.fusedLocationClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                }
                geoFenceAttendance.fusedLocationClient.removeLocationUpdates(this);
            }
        };
        if (this.fusedLocationClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
        }
        if (this.locationRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
        }
        if (this.locationCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationCallback");
        }
        // Callbacks are delivered on the main looper, so they can reach the view model and binding
        // directly.
        this.fusedLocationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, getMainLooper());
    }


    private final void setupClickListeners() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        this.binding.markAttendanceButton.setOnClickListener(view -> onMarkAttendanceClick(GeoFenceAttendance.this, view));
    }


    private static final void onMarkAttendanceClick(GeoFenceAttendance activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Loading stays on until handleAttendanceResult receives a non-null resource.
        activity.binding.setIsLoading(true);
        if (activity.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        if (activity.token == null) {
            Intrinsics.throwUninitializedPropertyAccessException("token");
        }
        if (activity.userId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userId");
        }
        // This handler does not check whether the user is inside the premises. It sends the stored
        // coordinates as they are.
        activity.viewModel.markAttendance(activity.token, activity.userId, activity.latitude, activity.longitude);
    }


    private final void observeViewModel() {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Both observers follow this activity's lifecycle. A result posted while the activity is
        // stopped is delivered when it restarts, and none are delivered after it is destroyed.
        this.viewModel.getAttendanceResponse().observe(this, resource -> handleAttendanceResult(GeoFenceAttendance.this, resource));
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        this.viewModel.getSchoolLocationResponse().observe(this, resource -> handleSchoolLocationResult(GeoFenceAttendance.this, resource));
    }


    private static final void handleAttendanceResult(GeoFenceAttendance activity, Resource resource) {
        DefaultResponseModel defaultResponse;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource != null) {
            // A status other than SUCCESS or ERROR hits default, and the loading flag below is
            // still cleared.
            switch (resource.getStatus()) {
                default:
                    break;
                case SUCCESS:
                    defaultResponse = (DefaultResponseModel) resource.getData();
                    if (defaultResponse != null) {
                        // Only the exact status text "true" counts as success. Any other text
                        // shows the generic error and leaves the screen open for another try.
                        if (defaultResponse.getStatus().equals("true")) {
                            Toast.makeText(activity, activity.getString(R.string.attendance_successfully_marked), Toast.LENGTH_LONG).show();
                            activity.finish();
                            break;
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                    // A SUCCESS with null data shows nothing, but loading is still cleared below.
                    break;
                case ERROR:
                    String message = resource.getMessage();
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    break;
            }
            if (activity.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            activity.binding.setIsLoading(false);
        }
    }


    private static final void handleSchoolLocationResult(GeoFenceAttendance activity, Resource resource) {
        SchoolLocationResponse defaultResponse;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource != null) {
            switch (resource.getStatus()) {
                default:
                    break;
                case SUCCESS:
                    defaultResponse = (SchoolLocationResponse) resource.getData();
                    if (defaultResponse != null) {
                        // Without a school detail there is no point or range to compare against,
                        // so the check stops with a toast.
                        if (defaultResponse.getSchoolDetail() != null) {
                            SchoolLocationResponse schoolLocationResponse = (SchoolLocationResponse) resource.getData();
                            Intrinsics.checkNotNull(schoolLocationResponse);
                            activity.verifyPremisesLocation(schoolLocationResponse);
                        } else {
                            Toast.makeText(activity, "Something went wrong, can't find premise location. Please try again later", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case ERROR:
                    String message = resource.getMessage();
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    break;
            }
            if (activity.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // On SUCCESS this clears loading while verifyPremisesLocation's own lookup is still
            // pending. onCurrentLocationResult clears it again when that lookup returns.
            activity.binding.setIsLoading(false);
        }
    }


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
        // Closing the dialog also closes the screen, so the user must reopen it to try again.
        activity.finish();
    }


    @SuppressLint("MissingPermission")
    private final void verifyPremisesLocation(SchoolLocationResponse locationData) {
        if (this.fusedLocationClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
        }
        // Reads the cached last location again instead of reusing the fix from fetchLastLocation.
        this.fusedLocationClient.getLastLocation().addOnSuccessListener(location -> onCurrentLocationResult(GeoFenceAttendance.this, locationData, location));
    }


    private static final void onCurrentLocationResult(GeoFenceAttendance activity, SchoolLocationResponse locationData, Location location) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(locationData, "$locationData");
        // A null location skips the comparison. Only the loading flag is cleared, and
        // isInsidePremises keeps its previous value.
        if (location != null) {
            float[] distance = new float[1];
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();
            // distanceBetween writes the distance in metres between the device and the school's
            // lat/lng into distance[0].
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), locationData.getSchoolDetail().getLat(), locationData.getSchoolDetail().getLng(), distance);
            // The test is inclusive and in metres. With a range of 100, a distance of 100.0 counts
            // as inside and 100.5 as outside.
            if (((double) distance[0]) <= locationData.getSchoolDetail().getRange()) {
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                activity.binding.setIsInsidePremises(true);
            } else {
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                activity.binding.setIsInsidePremises(false);
                Toast.makeText(activity, activity.getString(R.string.you_are_outside_of_the_premises_please_go_inside_the_premises_and_try_again), Toast.LENGTH_LONG).show();
                // Both a toast and a dialog are shown, and dismissing the dialog finishes the
                // activity.
                activity.showOutOfBoundsDialog();
            }
        }
        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        activity.binding.setIsLoading(false);
    }


    private final void startLocationCheck() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Loading stays on through the permission and location steps until a result handler clears
        // it.
        this.binding.setIsLoading(true);
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this);
        Intrinsics.checkNotNullExpressionValue(client, "getFusedLocationProviderClient(this)");
        // The client is first created here, so fetchLastLocation, startLocationUpdates and
        // verifyPremisesLocation all depend on this having run.
        this.fusedLocationClient = client;
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult. The answer arrives
            // asynchronously, and fetchLastLocation runs only if it is a grant.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
        } else {
            fetchLastLocation();
        }
    }

    private final void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        if (this.locationRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationRequest");
        }
        LocationSettingsRequest build = builder.addLocationRequest(this.locationRequest).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .a\u2026est)\n            .build()");
        this.locationSettingsRequest = build;
        if (this.settingsClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsClient");
        }
        if (this.locationSettingsRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationSettingsRequest");
        }
        // Success goes on to startLocationCheck. Failure either shows the resolution dialog or
        // opens the system location settings.
        this.settingsClient.checkLocationSettings(this.locationSettingsRequest).addOnSuccessListener(settingsResponse -> onLocationSettingsSuccess(GeoFenceAttendance.this, settingsResponse)).addOnFailureListener(exception -> handleLocationSettingsException(GeoFenceAttendance.this, exception));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeoFenceAttendanceBinding inflate = GeoFenceAttendanceBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        setContentView(inflate.getRoot());
        // initData must come first, because buildLocationSettingsRequest needs locationRequest and
        // settingsClient, and its failure path needs locationSettingsLauncher.
        initData();
        buildLocationSettingsRequest();
        // The settings listeners run on the main thread after onCreate returns, so these observers
        // are attached before any result can arrive.
        observeViewModel();
        setupClickListeners();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was interrupted. That case and a denial
        // both start nothing further.
        if (requestCode == 1 && (!(grantResults.length == 0))) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLastLocation();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultMarker) {
            this();
        }
    }
}
