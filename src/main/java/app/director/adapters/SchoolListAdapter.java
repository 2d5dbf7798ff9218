/*
 * Lists schools with their name, their joined address lines and their logo, which Picasso loads
 * with a placeholder shown while loading and on failure. Tapping a row opens the principal
 * dashboard for that school, passing its id, principal token and name as intent extras. The list
 * reference from the constructor is used directly, so whoever changes it must notify the adapter.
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
import app.util.SchoolUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.director.models.DirectorSchoolResponse;
import org.lannerel.mitra.revamp.principal.ElPrincipalDashboard;

public class SchoolListAdapter extends RecyclerView.Adapter<SchoolListAdapter.SchoolViewHolder> {
    private Context context;
    private ArrayList<DirectorSchoolResponse.SchoolBaseModel> schools;

    public SchoolListAdapter(Context context, ArrayList<DirectorSchoolResponse.SchoolBaseModel> schools){
        this.context = context;
        this.schools = schools;
    }

    @NonNull
    @Override
    public SchoolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.school_list_item, parent, false);
        return new SchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolViewHolder holder, int position) {
        DirectorSchoolResponse.SchoolBaseModel school = schools.get(position);
        holder.name.setText(school.getSchool_name());
        // The two address lines are joined with one space. An empty second line leaves a trailing
        // space, and a null line is rendered as the text "null" by string concatenation.
        holder.address.setText(school.getAddress_line_1()+" "+school.getAddress_line_2());

        // The image load is skipped when there is no logo; any pending load is cancelled and the
        // placeholder is shown instead.
        if (!SchoolUtils.isBlank(school.getLogo()))
        Picasso.get()
                .load(school.getLogo())
                .error(R.drawable.school_placeholder)
                .placeholder(R.drawable.school_placeholder)
                .into(holder.logo);
        else {
            // Cancelling matters because row views are recycled: a load started for the school
            // previously bound to this ImageView could otherwise finish later and show that
            // school's logo here.
            Picasso.get().cancelRequest(holder.logo);
            holder.logo.setImageResource(R.drawable.school_placeholder);
        }

        // The listener captures this position's school, and each bind sets a new one, so the
        // extras always belong to the row on screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ElPrincipalDashboard.class);
                // These three keys are the only way the opened screen receives the school, so any
                // reader of the extras must use exactly "school_id", "school_token" and
                // "school_name".
                intent.putExtra("school_id", school.getSchool_id());
                intent.putExtra("school_token", school.getPrincipal_token());
                intent.putExtra("school_name", school.getSchool_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return schools.size();
    }

    /**
     * Holds the name, address and logo views, looked up once per inflated row.
     */
    public static class SchoolViewHolder extends RecyclerView.ViewHolder {
        TextView name, address;
        ImageView logo;
        public SchoolViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.school_list_item_schoolname);
            logo = itemView.findViewById(R.id.school_list_item_icon);
            address = itemView.findViewById(R.id.school_list_item_school_address);
        }
    }
}
