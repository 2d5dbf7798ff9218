/*
 * Shows bus routes as cards and turns parts of each card into actions on the route's vehicle. bind
 * sets the card's expanded and highlighted flags from the adapter's two booleans and builds a
 * title from the shift, the route name and the registration number. When the route has a vehicle,
 * bind attaches click listeners: two views open the phone dialer, two open the bus map, one opens
 * bus attendance and one opens bill upload. Without a vehicle, all six listeners are cleared.
 * studentId decides whether the map follows one student or the whole route, and setRoutes swaps
 * the list and redraws every card.
 */
package transport;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lannerel.mitra.revamp.driver.BillUploadPage;
import org.lannerel.mitra.revamp.transport.BusAttendanceActivity;
import org.lannerel.mitra.revamp.transport.ElSchoolBusMapActivity;
import org.lannerel.mitra.revamp.transport.models.RouteListResponse;

import app.binding.BusTrackCardBinding;

public final class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.RouteViewHolder> {
    private List<RouteListResponse.Route> routes;
    /**
     * Passed to every bind as its selected argument, which sets the card's expanded flag, so all
     * cards share one expanded state.
     */
    private final boolean showActions;
    /**
     * Passed to every bind as showExtras, which sets the card's highlighted flag.
     */
    private final boolean showExtras;
    /**
     * May be null or empty; the map handlers then send the route id instead of a student id.
     */
    private final String studentId;

    public static final class RouteViewHolder extends RecyclerView.ViewHolder {
        private final BusTrackCardBinding binding;

        public RouteViewHolder(BusTrackCardBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        private static final void callConductor(RouteListResponse.Route.Vehicle vehicle, RouteViewHolder holder, View view) {
            // ACTION_DIAL with a "tel:" URI only opens the dialer with the number filled in; the
            // user still has to place the call.
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + vehicle.getConductorNumber()));
            holder.itemView.getContext().startActivity(intent);
        }

        private static final void callDriver(RouteListResponse.Route.Vehicle vehicle, RouteViewHolder holder, View view) {
            Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + vehicle.getDriverNumber()));
            holder.itemView.getContext().startActivity(intent);
        }

        /**
         * Needs a non-empty GPS device id; without one no map opens and a toast is shown instead.
         * The driver name, driver number and registration number travel as extras for the map
         * screen.
         */
        private static final void openMapFromName(RouteListResponse.Route.Vehicle vehicle, RouteViewHolder holder, String studentId, RouteListResponse.Route route, View view) {
            CharSequence gpsDeviceId = vehicle.getGpsDeviceId();
            if (gpsDeviceId != null && gpsDeviceId.length() != 0) {
                Intent intent = new Intent(holder.itemView.getContext(), ElSchoolBusMapActivity.class).putExtra("driver_name", vehicle.getDriverName()).putExtra("driver_number", vehicle.getDriverNumber()).putExtra("bus_number", vehicle.getRegistrationNumber()).putExtra("gps_device_id", vehicle.getGpsDeviceId());
                // Without a student the map tracks the whole route
                if (studentId == null || studentId.length() == 0) {
                    intent.putExtra("route_id", route.getId());
                } else {
                    intent.putExtra("student_id", studentId);
                }
                holder.itemView.getContext().startActivity(intent);
                return;
            }
            Toast.makeText(holder.itemView.getContext(), "No Vehicle found on this Route", Toast.LENGTH_LONG).show();
        }

        /**
         * Same checks, extras and fallback toast as openMapFromName; it is wired to the capacity
         * view instead of the name view.
         */
        private static final void openMapFromCapacity(RouteListResponse.Route.Vehicle vehicle, RouteViewHolder holder, String studentId, RouteListResponse.Route route, View view) {
            CharSequence gpsDeviceId = vehicle.getGpsDeviceId();
            if (gpsDeviceId != null && gpsDeviceId.length() != 0) {
                Intent intent = new Intent(holder.itemView.getContext(), ElSchoolBusMapActivity.class).putExtra("driver_name", vehicle.getDriverName()).putExtra("driver_number", vehicle.getDriverNumber()).putExtra("bus_number", vehicle.getRegistrationNumber()).putExtra("gps_device_id", vehicle.getGpsDeviceId());
                if (studentId == null || studentId.length() == 0) {
                    intent.putExtra("route_id", route.getId());
                } else {
                    intent.putExtra("student_id", studentId);
                }
                holder.itemView.getContext().startActivity(intent);
                return;
            }
            Toast.makeText(holder.itemView.getContext(), "No Vehicle found on this Route", Toast.LENGTH_LONG).show();
        }

        private static final void openAttendance(RouteViewHolder holder, RouteListResponse.Route route, View view) {
            // vehicle_id carries the vehicle's id, or null when the route has no vehicle.
            Intent intent = new Intent(holder.itemView.getContext(), BusAttendanceActivity.class).putExtra("route_id", route.getId()).putExtra("shiftType", route.getRouteShift()).putExtra("vehicle_id", route.getVehicle() != null ? route.getVehicle().getId() : null);
            holder.itemView.getContext().startActivity(intent);
        }

        private static final void openBillUpload(RouteViewHolder holder, RouteListResponse.Route route, View view) {
            // Here vehicle_id carries the registration number, not the vehicle id. The driver name
            // and driver id are read from getVehicle() directly, because bind attaches this
            // listener only after it found a non-null vehicle.
            Intent intent = new Intent(holder.itemView.getContext(), BillUploadPage.class).putExtra("route_id", route.getId()).putExtra("vehicle_id", route.getVehicle() != null ? route.getVehicle().getRegistrationNumber() : null).putExtra("driver_name", route.getVehicle().getDriverName()).putExtra("driver_id", route.getVehicle().getDriver());
            holder.itemView.getContext().startActivity(intent);
        }

        public final void bind(RouteListResponse.Route route, String studentId, boolean selected, boolean showExtras) {
            this.binding.setExpanded(selected);
            this.binding.setHighlighted(showExtras);
            TextView textView = this.binding.timeText;
            // Default title without a registration: shift "Morning" and name "R1" give "Morning
            // (R1:)". It is overwritten below when a registration number exists.
            textView.setText(route.getRouteShift() + " (" + route.getName() + ":)");
            RouteListResponse.Route.Vehicle vehicle = route.getVehicle();
            // Without a vehicle, the click listeners are cleared and the dial views hidden, so a
            // recycled holder does not keep the listeners of the route it showed before.
            if (vehicle != null) {
                CharSequence registrationNumber = vehicle.getRegistrationNumber();
                boolean noRegistration = registrationNumber == null || registrationNumber.length() == 0;
                if (!noRegistration) {
                    TextView textView2 = this.binding.timeText;
                    // With registration "KA01" the same route's title becomes "Morning (R1:
                    // KA01)".
                    textView2.setText(route.getRouteShift() + " (" + route.getName() + ": " + route.getVehicle().getRegistrationNumber() + ")");
                }
                CharSequence conductorNumber = vehicle.getConductorNumber();
                boolean noConductor = conductorNumber == null || conductorNumber.length() == 0;
                if (!noConductor) {
                    this.binding.statusText.setVisibility(View.VISIBLE);
                    this.binding.statusText.setOnClickListener(view -> callConductor(vehicle, this, view));
                } else {
                    // INVISIBLE rather than GONE keeps the view's space, so the card layout does
                    // not shift between routes with and without a conductor number.
                    this.binding.statusText.setVisibility(View.INVISIBLE);
                }
                CharSequence driverNumber = vehicle.getDriverNumber();
                boolean noDriver = driverNumber == null || driverNumber.length() == 0;
                if (!noDriver) {
                    this.binding.etaText.setVisibility(View.VISIBLE);
                    this.binding.etaText.setOnClickListener(view -> callDriver(vehicle, this, view));
                } else {
                    this.binding.etaText.setVisibility(View.INVISIBLE);
                }
                // The lambdas capture this route, its vehicle and studentId, so each rebind
                // replaces the previous route's map, attendance and bill-upload actions.
                this.binding.nameText.setOnClickListener(view -> openMapFromName(vehicle, this, studentId, route, view));
                this.binding.capacityText.setOnClickListener(view -> openMapFromCapacity(vehicle, this, studentId, route, view));
                this.binding.stopText.setOnClickListener(view -> openAttendance(this, route, view));
                this.binding.busNumberText.setOnClickListener(view -> openBillUpload(this, route, view));
            } else {
                this.binding.statusText.setVisibility(View.INVISIBLE);
                this.binding.statusText.setOnClickListener(null);
                this.binding.etaText.setVisibility(View.INVISIBLE);
                this.binding.etaText.setOnClickListener(null);
                this.binding.nameText.setOnClickListener(null);
                this.binding.capacityText.setOnClickListener(null);
                this.binding.stopText.setOnClickListener(null);
                this.binding.busNumberText.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.routes.size();
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        // showActions arrives in bind as selected; studentId and showExtras are the same for every
        // position.
        holder.bind(this.routes.get(position), this.studentId, this.showActions, this.showExtras);
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BusTrackCardBinding inflate = BusTrackCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RouteViewHolder(inflate);
    }

    public RouteAdapter(List<RouteListResponse.Route> dataset, String studentId, boolean showActions, boolean showExtras) {
        this.routes = dataset;
        this.studentId = studentId;
        this.showActions = showActions;
        this.showExtras = showExtras;
    }

    public final void setRoutes(List<RouteListResponse.Route> list) {
        // Replaces the list reference and rebinds every card; the previous list is no longer read
        // by the adapter.
        this.routes = list;
        notifyDataSetChanged();
    }
}
