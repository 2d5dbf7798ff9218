/*
 * Lists school buses in a RecyclerView with the driver's name, bus number, photo, a call icon and
 * a live-tracking icon. The constructor builds a SessionPrefs from the context. Its auth token is
 * read when the tracking icon is tapped and sent to SchoolBusTrackerActivity along with the school
 * id and the bus's driver and vehicle details. updateBuses swaps in a new list and rebinds every
 * row.
 */
package app.school.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.laxmi.school.R;
import app.util.SchoolUtils;
import app.util.SessionPrefs;
import org.lannerel.mitra.revamp.parent.schoolbustracker.SchoolBusTrackerActivity;
import org.lannerel.mitra.revamp.principal.models.transport.BusDetailBaseModel;

public class TransportListAdapter extends RecyclerView.Adapter<TransportListAdapter.BusViewHolder> {
    private Context context;
    private ArrayList<BusDetailBaseModel> buses;
    private String schoolId;
    /**
     * Created once per adapter. getAuthToken is called at tap time, so the token sent is whatever
     * the session holds at that moment.
     */
    private SessionPrefs session;

    public TransportListAdapter(Context context, ArrayList<BusDetailBaseModel> buses, String schoolId) {
        this.context = context;
        this.buses = buses;
        this.schoolId = schoolId;
        session = new SessionPrefs(context);
    }

    @Override
    public BusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.transport_list_item,parent,false);
        return new BusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BusViewHolder holder, int position) {
        BusDetailBaseModel bus = buses.get(position);
        if(!SchoolUtils.isBlank(bus.getDriver_name())) {
            holder.nameText.setText(bus.getDriver_name());
        } else {
            holder.nameText.setText("");
        }
        if(!SchoolUtils.isBlank(bus.getVehicle_reg_no())) {
            // A registration of "AB12" shows as "Bus No: AB12", and a blank one clears the text.
            holder.busNumberText.setText("Bus No: "+bus.getVehicle_reg_no());
        } else {
            holder.busNumberText.setText("");
        }
        // The call icon is shown with a dial listener when a number exists, and hidden without
        // a listener otherwise.
        if(!SchoolUtils.isBlank(bus.getDriver_contact_no())) {
            holder.callIcon.setVisibility(View.VISIBLE);
            holder.callIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchoolUtils.dialNumber(bus.getDriver_contact_no(), context);
                }
            });
        } else {
            holder.callIcon.setVisibility(View.GONE);
            // Clearing the listener removes any dial listener left on this holder from an earlier
            // bind with a number.
            holder.callIcon.setOnClickListener(null);
        }
        if(!SchoolUtils.isBlank(bus.getDriver_photo())) {
            // resize(300,300) forces a square image, and the placeholder shows both while loading
            // and on failure.
            Picasso.get().load(bus.getDriver_photo()).placeholder(R.drawable.teacher_placeholder).error(R.drawable.teacher_placeholder).resize(300,300).into(holder.profileImage);
        } else {
            // Cancelling stops an earlier pending photo from replacing the placeholder in this
            // reused view.
            Picasso.get().cancelRequest(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.teacher_placeholder);
        }
        // This listener is attached on every bind whatever the data. The GPS device id is checked
        // only when the icon is tapped, and a blank id gives a toast instead of opening the
        // tracker.
        holder.liveIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!SchoolUtils.isBlank(bus.getGps_device_id())) {
                    Intent intent = new Intent(context, SchoolBusTrackerActivity.class);
                    intent.putExtra("gps_device_id",bus.getGps_device_id());
                    intent.putExtra("school_id",schoolId);
                    intent.putExtra("school_token",session.getAuthToken());
                    intent.putExtra("driver_name",bus.getDriver_name());
                    intent.putExtra("driver_number",bus.getDriver_contact_no());
                    intent.putExtra("bus_number",bus.getVehicle_reg_no());
                    intent.putExtra("driver_photo",bus.getDriver_photo());
                    // intent_from and action_type carry the same fixed label.
                    intent.putExtra("intent_from","School Principal");
                    intent.putExtra("action_type","School Principal");
                    context.startActivity(intent);
                }
                else {
                    Toast.makeText(context, "There is no GPS device id for this bus", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Replaces the reference without copying, and notifyDataSetChanged rebinds all rows because no
     * finer change is reported.
     */
    public void updateBuses(ArrayList<BusDetailBaseModel> updatedBuses){
        this.buses = updatedBuses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return buses.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are pooled per position and a recycled
        // holder returns only to its own row.
        return position;
    }

    public static class BusViewHolder extends RecyclerView.ViewHolder{
        ImageView callIcon, liveIcon;
        TextView nameText, busNumberText;
        CircleImageView profileImage;
        public BusViewHolder(View itemView) {
            super(itemView);
            callIcon = itemView.findViewById(R.id.transport_list_item_call_ic);
            nameText = itemView.findViewById(R.id.transport_list_item_name);
            busNumberText = itemView.findViewById(R.id.transport_list_item_bus_no);
            profileImage = itemView.findViewById(R.id.transport_list_item_profile_image);
            liveIcon = itemView.findViewById(R.id.transport_list_item_live_ic);
        }
    }
}
