/*
 * Binds dashboard models to grid cells showing a title, an icon and a value, with the value
 * formatted as an amount when it parses as a number. Tapping the cell titled exactly "Reports"
 * opens the reports screen, and other cells do nothing on tap. The list reference from the
 * constructor is used directly, so whoever changes it must notify the adapter.
 */
package app.director.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;
import app.util.SchoolUtils;
import org.lannerel.mitra.revamp.director.DirectorReports;
import org.lannerel.mitra.revamp.director.models.DirectorDashboardModel;

public class DashboardGridAdapter extends RecyclerView.Adapter<DashboardGridAdapter.DashboardViewHolder> {
    private Context context;
    private ArrayList<DirectorDashboardModel> items;

    public DashboardGridAdapter(Context context, ArrayList<DirectorDashboardModel> items){
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public DashboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.princi_dashboard_grid_item, parent, false);
        return new DashboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardViewHolder holder, int position) {
        DirectorDashboardModel item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.icon.setImageResource(item.getIcon());


        try {
            // A value like "1500" is parsed and formatted. Non-numeric text or a null value makes
            // parseFloat throw, and the catch then shows the raw value instead.
            holder.count.setText(SchoolUtils.formatAmount(Float.parseFloat(item.getValue())));
        } catch (Exception e){
            holder.count.setText(item.getValue());
        }


        // The lambda captures this position's item, and rebinding a recycled holder sets a new
        // listener, so a tap acts on the item currently shown.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(item, v);
        });
    }

    private void onItemClicked(DirectorDashboardModel item, View v){
        // The match is on the exact, case-sensitive title, so renaming that tile stops it from
        // opening reports. A null title throws here.
        if (item.getTitle().equals("Reports")){
            context.startActivity(new Intent(context, DirectorReports.class));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Looks up the three child views once per inflated cell so binding does not repeat the
     * findViewById calls.
     */
    public static class DashboardViewHolder extends RecyclerView.ViewHolder {
        TextView title, count;
        ImageView icon;
        public DashboardViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.princi_dash_grid_item_text);
            icon = itemView.findViewById(R.id.princi_dash_grid_item_icon);
            count = itemView.findViewById(R.id.princi_dash_grid_item_count);

        }
    }
}
