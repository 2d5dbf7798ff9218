/*
 * Shows a list of transport routes, choosing what to load and which toolbar controls to show from
 * intent extras and the stored session role. onCreate sets the binding, then initData reads the
 * ids, role and tokens and starts a request, setupListeners wires the token observer and the click
 * and search handlers, and observeRouteList handles the route response. When no FMS token is
 * stored, the view model first fetches one, and a successful result saves it and only then
 * requests the route list. The route result picks one of four adapter setups and, in some cases,
 * keeps the full list in dataset for the search filter.
 */
package org.lannerel.mitra.revamp.transport;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;

import app.api.Resource;

import kotlin.collections.CollectionsKt;

import app.binding.BusTrackingBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.driver.BillHistoryPage;
import org.lannerel.mitra.revamp.transport.models.FmsTokenResponse;
import org.lannerel.mitra.revamp.transport.models.RouteListResponse;

import app.util.SessionPrefs;

import kotlin.text.StringsKt;

import transport.RouteAdapter;

import app.transport.viewmodel.SchoolBusViewModel;

/**
 * ElRouteListActivity displays the list of routes.
 * It interacts with SchoolBusViewModel to fetch route data and updates the UI accordingly.
 */
public final class ElRouteListActivity extends AppCompatActivity {

    // Binding for the activity's layout, allows access to UI components.
    private BusTrackingBinding binding;
    /**
     * Replaced on each successful, non-empty route result; filterRoutes pushes filtered lists into
     * it and throws if no result has set it yet.
     */
    private RouteAdapter adapter;
    /**
     * The three ids default to empty strings, so later length() checks read a missing extra as
     * "not this kind of user".
     */
    private String studentUserId = "";
    private String conductorId = "";
    private String driverId = "";
    /**
     * Unfiltered list the search box filters; only the driver and general branches of
     * onRouteListResult set it, so it stays null for student and conductor lists and the watcher
     * then skips filtering.
     */
    private List<RouteListResponse.Route> dataset;
    private SchoolBusViewModel viewModel;
    /**
     * Token sent with every route request; loaded from the session in initData and replaced by a
     * freshly fetched one in onFmsTokenResult.
     */
    private String fmsToken;
    private String role;
    private SessionPrefs sessionManager;
    /**
     * Auth token from the session, used here only to request a new FMS token.
     */
    private String token;

    /**
     * Static accessor so the anonymous TextWatcher can read dataset; returns null until a route
     * result has stored a list.
     */
    public static final List getDataset(ElRouteListActivity activity) {
        return activity.dataset;
    }

    /**
     * Must run after binding is assigned, since every role branch changes views through it.
     */
    private final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra replaces the empty default only when its key is present; checkNotNull
            // throws if the key exists but maps to null.
            if (intent.hasExtra("student_userid")) {
                String stringExtra = getIntent().getStringExtra("student_userid");
                Intrinsics.checkNotNull(stringExtra);
                studentUserId = stringExtra;
            }
            if (intent.hasExtra("conductor_id")) {
                String stringExtra = getIntent().getStringExtra("conductor_id");
                Intrinsics.checkNotNull(stringExtra);
                conductorId = stringExtra;
            }
            if (intent.hasExtra("driver_id")) {
                String stringExtra = getIntent().getStringExtra("driver_id");
                Intrinsics.checkNotNull(stringExtra);
                driverId = stringExtra;
            }
        }
        SessionPrefs sessionPrefs = new SessionPrefs(this);
        sessionManager = sessionPrefs;
        String userRole = sessionPrefs.getUserRole();
        Intrinsics.checkNotNullExpressionValue(userRole, "sessionManager.userRole");
        role = userRole;
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        String authToken = sessionManager.getAuthToken();
        Intrinsics.checkNotNullExpressionValue(authToken, "sessionManager.token");
        token = authToken;
        if (role == null) {
            Intrinsics.throwUninitializedPropertyAccessException("role");
        }
        // For a conductor the session user id overrides any conductor_id extra, the right icon
        // (logout) is shown and the search box is hidden.
        if (Intrinsics.areEqual(role, "Bus Conductor")) {
            if (sessionManager != null) {
                String userId = sessionManager.getUserId();
                Intrinsics.checkNotNullExpressionValue(userId, "sessionManager.userId");
                conductorId = userId;
                binding.toolbar.rightIcon.setVisibility(View.VISIBLE);
                binding.searchEditText.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
        }
        if (role == null) {
            Intrinsics.throwUninitializedPropertyAccessException("role");
        }
        // Principals and directors get the route action icon, whose click opens bill history with
        // driverId, which for them is the driver_id extra or an empty string.
        if (Intrinsics.areEqual(role, "School Principal") || Intrinsics.areEqual(role, "Director")) {
            binding.toolbar.centerIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.route_action_ic, null));
            binding.toolbar.centerIcon.setVisibility(View.VISIBLE);
        }
        if (role == null) {
            Intrinsics.throwUninitializedPropertyAccessException("role");
        }
        // Drivers get the same treatment as conductors plus the center icon, and their session
        // user id overrides any driver_id extra.
        if (Intrinsics.areEqual(role, "Driver")) {
            if (sessionManager != null) {
                String userId = sessionManager.getUserId();
                Intrinsics.checkNotNullExpressionValue(userId, "sessionManager.userId");
                driverId = userId;
                binding.toolbar.rightIcon.setVisibility(View.VISIBLE);
                binding.searchEditText.setVisibility(View.GONE);
                binding.toolbar.centerIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.route_action_ic, null));
                binding.toolbar.centerIcon.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                throw null;
            }
        }
        // A student id from the intent hides search regardless of role, since the student list is
        // never stored in dataset.
        if (studentUserId != null && studentUserId.length() != 0) {
            binding.searchEditText.setVisibility(View.GONE);
        }
        if (sessionManager != null) {
            String storedFmsToken = sessionManager.getFmsToken();
            Intrinsics.checkNotNullExpressionValue(storedFmsToken, "sessionManager.fmsToken");
            fmsToken = storedFmsToken;
            binding.toolbar.labelText.setText(getString(R.string.route_list));
            // The view model is obtained here, before setupListeners and observeRouteList run, and
            // both of those throw if it is unset.
            viewModel = ViewModelProviders.of(this).get(SchoolBusViewModel.class);
            // With no stored token, only the token request starts here; the route list is
            // requested later from onFmsTokenResult once the token arrives.
            if (fmsToken == null || fmsToken.length() == 0) {
                binding.setIsLoading(Boolean.TRUE);
                if (viewModel != null) {
                    String userId = sessionManager.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "sessionManager.userId");
                    viewModel.fetchFmsToken(token, userId);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                binding.setIsLoading(Boolean.TRUE);
                if (viewModel != null) {
                    // Empty ids are passed as empty strings, not omitted; for example a driver
                    // sends studentUserId "", conductorId "" and driverId set to the session user
                    // id.
                    viewModel.fetchRouteList(fmsToken, "https://transport.example/", studentUserId, conductorId, driverId);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
    }

    private final void setupListeners() {
        if (viewModel != null) {
            // Registered once here; each success re-stores the token and issues a new route
            // request.
            viewModel.getFmsToken().observe(this, resource -> onFmsTokenResult(this, resource));
            binding.toolbar.centerIcon.setOnClickListener(view -> onBillHistoryClick(this, view));
            binding.searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Filtering runs only once a route result has stored a non-empty dataset;
                    // typing before that, or in the student or conductor cases, does nothing.
                    if (getDataset(ElRouteListActivity.this) != null) {
                        List dataset = getDataset(ElRouteListActivity.this);
                        if (!dataset.isEmpty()) {
                            List dataset2 = getDataset(ElRouteListActivity.this);
                            if (dataset2.size() > 0) {
                                filterRoutes(editable.toString());
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            });
            // Tapping the title text acts as a back button.
            binding.toolbar.labelText.setOnClickListener(view -> onBackClick(this, view));
            // The right icon is only made visible for conductors and drivers, so only they
            // normally reach the logout dialog.
            binding.toolbar.rightIcon.setOnClickListener(view -> onLogoutClick(this, view));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * On success with a non-null token, saves it both to the field and to the session, so a later
     * launch finds it in initData and skips the token request, then requests routes. On error it
     * clears the loading flag and shows a generic message; other statuses are ignored.
     */
    private static final void onFmsTokenResult(ElRouteListActivity activity, Resource resource) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (resource != null) {
            switch (resource.getStatus()) {
                case SUCCESS: {
                    FmsTokenResponse response = (FmsTokenResponse) resource.getData();
                    if (response != null) {
                        String newFmsToken = response.getFmsToken();
                        if (newFmsToken != null) {
                            activity.fmsToken = newFmsToken;
                            if (activity.sessionManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                                throw null;
                            }
                            activity.sessionManager.setFmsToken(newFmsToken);
                            if (activity.viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            activity.viewModel.fetchRouteList(activity.fmsToken, "https://transport.example/", activity.studentUserId, activity.conductorId, activity.driverId);
                        }
                    }
                    break;
                }
                case ERROR: {
                    activity.binding.setIsLoading(Boolean.FALSE);
                    Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Builds a confirmation dialog; the cancel button has no listener, so it only dismisses the
     * dialog.
     */
    private static final void onLogoutClick(ElRouteListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ElAlertDialog);
        builder.setTitle(activity.getString(R.string.logout));
        builder.setMessage(activity.getString(R.string.logout_message));
        builder.setPositiveButton(activity.getString(R.string.ok), (dialogInterface, i) -> onLogoutConfirmed(activity, dialogInterface, i));
        builder.setNegativeButton(activity.getString(R.string.cancel), null);
        builder.create();
        builder.show();
    }

    /**
     * Confirming calls the session logout; this method does not finish the activity or start
     * another screen itself.
     */
    private static final void onLogoutConfirmed(ElRouteListActivity activity, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.sessionManager != null) {
            activity.sessionManager.logout();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
    }

    private static final void onBackClick(ElRouteListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    /**
     * Opens bill history, passing the current driverId under the same "driver_id" key initData
     * reads.
     */
    private static final void onBillHistoryClick(ElRouteListActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent putExtra = new Intent(activity, BillHistoryPage.class).putExtra("driver_id", activity.driverId);
        activity.startActivity(putExtra);
    }

    private final void observeRouteList() {
        if (viewModel != null) {
            // Attached after initData has already started a request, so results are handled
            // through this observer rather than at the call site.
            viewModel.getRouteList().observe(this, resource -> onRouteListResult(this, resource));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Chooses the list in priority order: student routes when a student id is set and they are
     * non-empty, otherwise the general routes, configured by conductor, then driver, then neither.
     * For example, studentUserId "42" with an empty student list falls through to the general
     * routes, built with both adapter flags false when no conductor or driver id is set.
     */
    private static final void onRouteListResult(ElRouteListActivity activity, Resource resource) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        switch (resource.getStatus()) {
            case SUCCESS: {
                RouteListResponse response = (RouteListResponse) resource.getData();
                if (response != null) {
                    Boolean isEmpty;
                    Collection<RouteListResponse.Route> studentRoutes = response.getStudentRoutes();
                    // Students see their own routes when any are assigned
                    if (activity.studentUserId.length() > 0 && studentRoutes != null && !studentRoutes.isEmpty()) {
                        activity.adapter = new RouteAdapter(response.getStudentRoutes(), activity.studentUserId, false, false);
                        activity.binding.routesRecyclerView.setAdapter(activity.adapter);
                        isEmpty = Boolean.FALSE;
                    } else {
                        Collection<RouteListResponse.Route> routes = response.getRoutes();
                        if (routes == null || routes.isEmpty()) {
                            isEmpty = Boolean.TRUE;
                        } else {
                            // The conductor check comes first, so if both ids are set the adapter
                            // gets the conductor flag and dataset is left unset.
                            if (activity.conductorId.length() > 0) {
                                activity.adapter = new RouteAdapter(response.getRoutes(), activity.studentUserId, true, false);
                            } else if (activity.driverId.length() > 0) {
                                activity.dataset = response.getRoutes();
                                activity.adapter = new RouteAdapter(response.getRoutes(), activity.studentUserId, false, true);
                            } else {
                                activity.dataset = response.getRoutes();
                                activity.adapter = new RouteAdapter(response.getRoutes(), activity.studentUserId, false, false);
                            }
                            activity.binding.routesRecyclerView.setAdapter(activity.adapter);
                            isEmpty = Boolean.FALSE;
                        }
                    }
                    // isEmpty drives the empty-state view through the binding; a null response
                    // also counts as empty.
                    activity.binding.setIsEmpty(isEmpty);
                } else {
                    activity.binding.setIsEmpty(Boolean.TRUE);
                }
                break;
            }
            case ERROR:
                // Shows the message carried by the resource, unlike the token error, which uses a
                // fixed string.
                Toast.makeText(activity, resource.getMessage(), Toast.LENGTH_LONG).show();
                activity.binding.setIsEmpty(Boolean.TRUE);
                break;
            default:
                break;
        }
        // Runs after every status, including ones the switch does not handle, so the loading
        // indicator is cleared whenever this observer fires.
        activity.binding.setIsLoading(Boolean.FALSE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the binding must exist before initData touches views, and initData must
        // create the view model before listeners and observers are attached to it.
        super.onCreate(savedInstanceState);
        BusTrackingBinding inflate = BusTrackingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate != null) {
            setContentView(inflate.getRoot());
            initData();
            setupListeners();
            observeRouteList();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Keeps routes whose vehicle registration number contains the query, both lowercased with the
     * default locale; routes with no vehicle or no registration number are dropped. For example,
     * registration "KA01" and query "a0" give "ka01" containing "a0", so the route is kept, and an
     * empty query keeps every route that has a registration number.
     */
    public final void filterRoutes(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        ArrayList arrayList = new ArrayList();
        // Throws if no list has been stored; the text watcher checks for null before calling, but
        // a direct call from elsewhere has no such guard.
        if (dataset == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataset");
            throw null;
        }
        for (RouteListResponse.Route route : dataset) {
            RouteListResponse.Route.Vehicle vehicle = route.getVehicle();
            if (vehicle != null) {
                String registrationNumber = vehicle.getRegistrationNumber();
                if (registrationNumber != null) {
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    String lowerCase = registrationNumber.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                    String lowerCase2 = str.toLowerCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                    if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                        arrayList.add(route);
                    }
                }
            }
        }
        if (this.adapter != null) {
            // The adapter receives a new list built from the matches, not dataset itself, so the
            // unfiltered list stays intact for the next query.
            this.adapter.setRoutes(CollectionsKt.toList(arrayList));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
