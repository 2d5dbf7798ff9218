/*
 * Lists fee defaulters in a RecyclerView, one row for each student record in the caller's list.
 * Each row shows name, class, section, roll number, admission number, pending amount and pending
 * months. The holder looks up the views of the fees defaulter item layout once, when the row is
 * created. onBindViewHolder then fills the text views from the record at that position. The
 * caller's list is stored by reference, and getItemCount reads its size on each call.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;
import app.util.SchoolUtils;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeDefaulterResponse;

public class FeeDefaulterAdapter extends RecyclerView.Adapter<FeeDefaulterAdapter.FeeDefaulterHolder> {
    private Context context;
    private ArrayList<FeeDefaulterResponse.FeeDefaulterData.FeeDefaulterBaseModel> defaulters;

    public FeeDefaulterAdapter(Context context, ArrayList<FeeDefaulterResponse.FeeDefaulterData.FeeDefaulterBaseModel> defaulters){
        this.context = context;
        this.defaulters = defaulters;
    }

    @NonNull
    @Override
    public FeeDefaulterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeId) {
        View v = LayoutInflater.from(context).inflate(R.layout.fees_defaulter_item, parent, false);
        return new FeeDefaulterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeDefaulterHolder holder, int position) {
        FeeDefaulterResponse.FeeDefaulterData.FeeDefaulterBaseModel defaulter = defaulters.get(position);
        // Each of the seven fields is written only when SchoolUtils.isBlank reports it not blank,
        // so a blank value leaves the view's existing text in place.
        if(!SchoolUtils.isBlank(defaulter.getStudent_name()))
            holder.nameView.setText(defaulter.getStudent_name());
        // The standard value is shown in the view the holder names classView.
        if(!SchoolUtils.isBlank(defaulter.getStandard()))
            holder.classView.setText(defaulter.getStandard());
        if(!SchoolUtils.isBlank(defaulter.getSection()))
            holder.sectionView.setText(defaulter.getSection());
        if(!SchoolUtils.isBlank(defaulter.getRoll_no()))
            holder.rollNoView.setText(defaulter.getRoll_no());
        if(!SchoolUtils.isBlank(defaulter.getPending_fee_amount()))
            holder.pendingAmountView.setText(defaulter.getPending_fee_amount());
        if(!SchoolUtils.isBlank(defaulter.getPending_months()))
            holder.pendingMonthsView.setText(defaulter.getPending_months());
        if(!SchoolUtils.isBlank(defaulter.getAdmission_no()))
            holder.admissionNoView.setText(defaulter.getAdmission_no());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a pooled holder is only reused at the position
        // that created it.
        return position;
    }

    @Override
    public int getItemCount() {
        return defaulters.size();
    }

    public static class FeeDefaulterHolder extends RecyclerView.ViewHolder {
        TextView nameView, classView, sectionView, rollNoView, pendingAmountView,
                admissionNoView, pendingMonthsView;
        CircleImageView profilePic;
        Spinner monthSpinner;
        RelativeLayout spinnerLayout;

        public FeeDefaulterHolder(View v){
            super(v);
            // These ids come from the fees defaulter item layout; findViewById returns null for an
            // id that layout does not contain.
            nameView = v.findViewById(R.id.fees_defaulter_item_name);
            classView = v.findViewById(R.id.fees_defaulter_item_class_value);
            sectionView = v.findViewById(R.id.fees_defaulter_item_section_value);
            profilePic = v.findViewById(R.id.fees_defaulter_item_profilepic);
            rollNoView = v.findViewById(R.id.fees_defaulter_item_roll_value);
            pendingAmountView = v.findViewById(R.id.fees_defaulter_item_pending_amount_value);
            admissionNoView = v.findViewById(R.id.fees_defaulter_item_admission_value);

            // Pending months go to the view with the "new" month id, which is separate from the
            // spinner and its layout looked up below.
            pendingMonthsView = v.findViewById(R.id.fees_defaulter_item_pending_month_new_value);
            monthSpinner = v.findViewById(R.id.fee_defaulter_pending_month_spinner);
            spinnerLayout = v.findViewById(R.id.fee_defaulter_spinner_layout);
        }
    }
}
