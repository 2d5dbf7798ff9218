/*
 * Shows a school bus and its stops on a Google map, using GPS data that the view model fetches.
 * onCreate inflates the binding and then runs initialize, which reads the ids and session tokens,
 * requests the map asynchronously and starts the first fetch, or a 15-second timer for school
 * admins, before the observers are attached. The busGps observer places the bus and stop markers
 * and records the bus position in busLat, busLng and busLocation. Choosing a stop then requests
 * directions for that stop and the bus, and the direction observer draws a pulsing route line and
 * fills in the time and distance.
 */
package org.lannerel.mitra.revamp.transport

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.api.LoadState
import app.api.UiUtils
import app.binding.ActivityElSchoolbusMapBinding
import app.transport.viewmodel.SchoolBusViewModel
import app.util.SchoolUtils
import app.util.SessionPrefs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.PolyUtil
import java.util.Timer
import java.util.TimerTask
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.schoolbustracker.model.DirectionResults
import org.lannerel.mitra.revamp.transport.models.BusGpsResponse

class ElSchoolBusMapActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private lateinit var viewModel: SchoolBusViewModel
    /**
     * Holds every marker that addMarker places, so scheduleRefresh can take them off the map
     * again.
     */
    private val markers = ArrayList<Marker>()
    private var gMap: GoogleMap? = null

    /**
     * Bus coordinates from the latest successful GPS result; they stay 0.0 until then, which the
     * bus icon click treats as no position yet.
     */
    private var busLat = 0.0
    private var busLng = 0.0

    private var polylineToBus: Polyline? = null
    /**
     * The route-width pulse posted on handler, kept so it can be removed before a new pulse starts
     * and in onDestroy.
     */
    private var runnableCode: Runnable? = null
    private var busRunnableCode: Runnable? = null
    /**
     * The last stop marker tapped in route mode; the admin timer taps it again on each tick so the
     * route follows the moving bus.
     */
    private var clickedMarker: Marker? = null
    private var busTimer: Timer? = null

    private lateinit var handler: Handler
    private lateinit var busHandler: Handler

    private lateinit var binding: ActivityElSchoolbusMapBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * The bus position as "lat,lng"; it stays null until a GPS fix arrives, and stop taps and
     * showStoppageDetails do nothing useful without it.
     */
    private var busLocation: String? = null
    private var stoppages: List<BusGpsResponse.GpsData.Stoppage>? = null
    private lateinit var driverName: String
    private lateinit var role: String
    private lateinit var token: String
    private lateinit var fmsToken: String
    private lateinit var studentId: String
    private lateinit var driverNumber: String
    private lateinit var busNumber: String
    private lateinit var sessionManager: SessionPrefs
    private lateinit var gpsId: String
    private lateinit var routeId: String

    /**
     * Zoom used by moveCamera; the admin timer raises it to 16 once a stop has been tapped.
     */
    private var zoomLevel = 14.0f
    private var errorCount = 0

    /**
     * Called only when routes is non-empty; the old line is removed first so only one route is
     * shown at a time.
     */
    private fun drawRoute(results: DirectionResults, map: GoogleMap) {
        // Clear previous
        polylineToBus?.remove()

        // 1) Decode path
        val decoded = PolyUtil.decode(results.routes[0].overviewPolyline.points)

        // 2) Create polyline
        polylineToBus = map.addPolyline(
            PolylineOptions()
                .addAll(decoded)
                .width(8f)
                .jointType(JointType.ROUND)
                .color(ContextCompat.getColor(this, R.color.dashboard_start_color))
        )

        // 3) Update summary
        showRouteSummary(results)

        // 4) Animate
        schedulePolylineAnimation()
    }

    //region Map & Marker Helpers
    private fun loadBusIcon(context: Context, resId: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        // Bounds must be set before draw, or the drawable paints nothing into the bitmap; it is
        // rasterised at its intrinsic size.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun addMarker(lat: Double, lng: Double, title: String) {
        if (gMap == null) return
        val position = LatLng(lat, lng)
        // The literal title "Bus Location" is how the bus marker is told apart; onMarkerClick and
        // the busGps observer use the same string.
        val markerOptions = if (title == "Bus Location") {
            MarkerOptions()
                .position(position)
                .icon(loadBusIcon(this, R.drawable.el_ic_bus_placeholder))
                .title(title)
        } else {
            MarkerOptions()
                .position(position)
                .title(title)
        }
        // If the map is not ready yet, no marker is created and nothing is tracked.
        val marker = gMap?.addMarker(markerOptions) ?: return
        markers.add(marker)
    }

    private fun moveCamera(position: LatLng) {
        gMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoomLevel))
    }
    //endregion

    //region Data Loading & UI Logic
    private fun fetchBusLocation() {
        binding.isLoading = true
        val gpsToken = fmsToken
        val gpsBaseUrl = "https://bus-tracking.example/"
        // A non-empty student id requests data by student with an empty route id; otherwise it
        // requests by route with an empty student id, so studentId "" sends routeId.
        val useStudent = ::studentId.isInitialized && !SchoolUtils.isEmpty(studentId)
        viewModel.fetchGpsData(
            gpsToken,
            gpsBaseUrl,
            if (useStudent) "" else routeId,
            gpsId,
            if (useStudent) studentId else ""
        )
    }

    private fun refreshBusLocation() {
        Log.e("timer", "refresh here")
        binding.isLoading = true
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        // Posted to the UI thread because the admin Timer calls this from its own background
        // thread.
        runOnUiThread {
            gMap?.apply {
                if (markers.isNotEmpty()) {
                    // clear() removes every overlay, including the route polyline, before each
                    // marker in the list is also removed.
                    clear()
                    for (m in markers) m.remove()
                }
            }
        }
    }

    private fun showStoppageDetails(lat: Double, lng: Double, name: String) {
        if (busLocation == null) {
            Toast.makeText(this, "Bus Location not found", Toast.LENGTH_LONG).show()
            return
        }
        binding.isLoading = true
        // The stop's coordinates go first as "lat,lng" and the bus position string second; the
        // result arrives through the direction observer.
        viewModel.fetchDirection(
            "$lat,$lng",
            busLocation!!,
            "YOUR_GOOGLE_MAPS_API_KEY",
            "https://maps.googleapis.com/"
        )

        // Update UI
        binding.contentBinding.locationNameView.text = "Location Name - $name"

        // Only non-admins have the camera moved to the stop; admins keep the view that the bus
        // refresh sets.
        if (::role.isInitialized && role != "School Admin") {
            moveCamera(LatLng(lat, lng))
        }
        bindDirectionsButton(lat, lng)
    }

    private fun bindDirectionsButton(lat: Double, lng: Double) {
        binding.contentBinding.directionsButton.setOnClickListener {
            // The stop coordinates are captured when the listener is bound, but busLat and busLng
            // are read at click time, so the latest bus fix is used.
            UiUtils.openMapsDirections(this, lat, lng, busLat, busLng)
        }
    }

    //endregion

    //region Lifecycle & Listeners
    private fun readIntentExtras() {
        driverName = intent?.getStringExtra("driver_name").toString()
        driverNumber = intent?.getStringExtra("driver_number").toString()
        busNumber = intent?.getStringExtra("bus_number").toString()

        binding.contentBinding.apply {
            driverNameView.text = driverName
            busNumberView.text = "Bus No. : $busNumber"
            // Dials only when the number is non-empty; ACTION_DIAL opens the dialer without
            // placing the call.
            callButton.setOnClickListener {
                if (driverNumber.isNotEmpty()) {
                    Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$driverNumber")
                        startActivity(this)
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.iconView.setOnClickListener {
            // Only a strictly positive latitude and longitude count as a known bus position, since
            // both start at 0.0.
            if (busLat > 0 && busLng > 0) {
                moveCamera(LatLng(busLat, busLng))
            }
        }
        binding.headerBinding.labelText.setOnClickListener { onBackPressed() }
        // Tapping the title starts a manual refresh and a 20-second cooldown.
        binding.titleView.setOnClickListener { startRefreshCountdown() }
    }

    private fun observeViewModel() {
        viewModel.direction.observe(this) { result ->
            when (result.status) {
                // Without a ready map (no Play services) only the time and distance show.
                LoadState.SUCCESS -> if ((result.data as DirectionResults).routes.isNotEmpty()) {
                    gMap?.let { drawRoute(result.data as DirectionResults, it) }
                        ?: showRouteSummary(result.data as DirectionResults)
                }
                else -> {
                }
            }
            // The loader is cleared whatever the status, including errors that draw nothing.
            binding.isLoading = false
        }

        viewModel.busGps.observe(this) { result ->
            when (result.status) {
                LoadState.SUCCESS -> {
                    // The coordinate array is read as latitude at index 0 and longitude at index
                    // 1.
                    result.data?.gpsData?.let { data ->
                        data.gps?.cordinate?.let { coords ->
                            addMarker(coords[0].toDouble(), coords[1].toDouble(), "Bus Location")
                            busLat = coords[0].toDouble()
                            busLng = coords[1].toDouble()
                            val pos = LatLng(coords[0].toDouble(), coords[1].toDouble())
                            busLocation = "${coords[0]},${coords[1]}"
                            moveCamera(pos)
                        }
                        // In student mode only the student's own stop is shown, and its directions
                        // are requested at once; in route mode every stop with both coordinates
                        // gets a marker and waits for a tap.
                        if (::studentId.isInitialized && !SchoolUtils.isEmpty(studentId)) {
                            data.studentStoppage?.let { s ->
                                addMarker(s.location.lat.toDouble(), s.location.lng.toDouble(), s.name)
                                showStoppageDetails(s.location.lat.toDouble(), s.location.lng.toDouble(), s.name)
                            }
                        } else {
                            data.stoppage?.let { list ->
                                stoppages = list
                                list.forEach { s ->
                                    if (!s.location?.lat.isNullOrEmpty() && !s.location!!.lng.isNullOrEmpty()) {
                                        addMarker(s.location.lat.toDouble(), s.location.lng.toDouble(), s.name)
                                    }
                                }
                            }
                        }
                    }
                }

                LoadState.ERROR -> {
                    if (errorCount > 3 && busRunnableCode != null) busHandler.removeCallbacks(busRunnableCode!!)
                    // The error message from the result is shown to the user.
                    Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
                }

                else -> {
                    if (errorCount > 3 && busRunnableCode != null) busHandler.removeCallbacks(busRunnableCode!!)
                }
            }
            binding.isLoading = false
        }
    }
    //endregion

    //region Polyline Animation & Route Summary
    private fun showRouteSummary(results: DirectionResults) {
        binding.contentBinding.apply {
            // Reads the first leg of the first route; for example, a duration text of "12 mins"
            // shows as "Time" and "12 mins" on two lines.
            timeView.text = "Time\n${results.routes[0].legs[0].duration.text}"
            distanceView.text = "Distance\n${results.routes[0].legs[0].distance.text}"
        }
    }

    // Pulses the route line width every 20 ms, wrapping back to 1 after 20
    private fun schedulePolylineAnimation() {
        // Cancels any earlier pulse, so at most one runs at a time.
        runnableCode?.let { handler.removeCallbacks(it) }
        // Starts from the current width, 8 after drawRoute; from 1.0 it takes 38 steps to reach
        // 20.0 and resets on the 39th, so each cycle lasts about 780 ms.
        var width = polylineToBus!!.width
        runnableCode = object : Runnable {
            override fun run() {
                width += 0.5f
                if (width > 20) width = 1.0f
                polylineToBus!!.width = width
                handler.postDelayed(this, 20)
            }
        }.also {
            handler.postDelayed(it, 20)
        }
    }
    //endregion

    //region Overrides
    fun initialize() {
        sessionManager = SessionPrefs(this)
        // A missing student id stays empty, so a route opened without a student shows that route;
        // the other missing extras are stored as "null" by toString().
        studentId = intent?.getStringExtra("student_id") ?: ""
        gpsId = intent?.getStringExtra("gps_device_id").toString()
        routeId = intent?.getStringExtra("route_id").toString()

        role = sessionManager.userRole
        token = sessionManager.token
        fmsToken = sessionManager.fmsToken

        val mapFragment = supportFragmentManager.findFragmentById(R.id.schoolBusTrackerMap) as SupportMapFragment
        // gMap stays null until onMapReady, so any GPS result that arrives earlier adds no
        // markers.
        mapFragment.getMapAsync(this)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.contentBinding.mapBottomSheetLayout)
        binding.headerBinding.labelText.text = "Track School Bus"

        viewModel = ViewModelProviders.of(this).get(SchoolBusViewModel::class.java)
        handler = Handler(Looper.getMainLooper())
        // Both handlers run on the main looper, so their runnables may touch views and the map.
        busHandler = Handler(Looper.getMainLooper())
        // School admins get the bus position refreshed every 15 seconds
        if (::role.isInitialized && role == "School Admin") {
            // Runs at once and then every 15000 ms on the Timer's thread; each tick clears the map
            // and fetches again, so the markers are redrawn from the new result.
            Timer().also { busTimer = it }.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    refreshBusLocation()
                    fetchBusLocation()
                    // Tapping the saved stop again at zoom 16 requests fresh directions against
                    // the bus position now held.
                    runOnUiThread {
                        try {
                            clickedMarker?.let { marker ->
                                zoomLevel = 16.0f
                                onMarkerClick(marker)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }, 0, 15000)
        } else {
            fetchBusLocation()
        }
    }

    private fun startRefreshCountdown() {
        binding.titleView.isEnabled = false
        binding.isLoading = true
        scheduleRefresh()
        fetchBusLocation()
        // Ticks once a second for 20 s, so the title reads something like "Refresh (19)" and is
        // enabled again when the count ends.
        object : CountDownTimer(20000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = millisUntilFinished / 1000
                binding.titleView.text = "Refresh ($secondsLeft)"
            }
            override fun onFinish() {
                binding.titleView.isEnabled = true
                binding.titleView.text = "Refresh"
            }
        }.start()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        gMap = googleMap
        // Marker taps come to onMarkerClick only after the map is ready.
        googleMap.setOnMarkerClickListener(this)
    }

    /**
     * Returning true consumes the tap, so the map's default camera move does not happen; the info
     * window is opened here by hand.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        busLocation?.let {
            if (marker.title != "Bus Location") {
                // Stop taps fetch directions only in route mode; in student mode the student's
                // stop is already routed.
                if (!::studentId.isInitialized || SchoolUtils.isEmpty(studentId)) {
                    clickedMarker = marker
                    showStoppageDetails(marker.position.latitude, marker.position.longitude, marker.title!!)
                }
            } else {
                moveCamera(LatLng(busLat, busLng))
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initialize, which reads views from it.
        binding = ActivityElSchoolbusMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
        readIntentExtras()
        setupClickListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        // Cancelling the timer and removing the pulse stops both from touching the map after the
        // activity is gone.
        busTimer?.cancel()
        busTimer = null
        runnableCode?.let { handler.removeCallbacks(it) }
        super.onDestroy()
    }
    //endregion
}
