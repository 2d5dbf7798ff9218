/*
 * Binds a list of cancelled-fee records to RecyclerView rows built from fees_canceled_item.
 * onCreateViewHolder inflates a row, and the holder looks up its ten views once. onBindViewHolder
 * then copies each non-blank field of the record at that position into those views, trimming the
 * two timestamps to their date part. getItemViewType returns the position, so every row has its
 * own view type and a holder is only reused for the same position.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import app.util.SchoolUtils;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeCanceledResponse;

public class FeeCanceledAdapter extends RecyclerView.Adapter<FeeCanceledAdapter.FeeCanceledViewHolder> {

    private Context context;
    /**
     * Held by reference, so getItemCount and onBindViewHolder both read this same list.
     */
    private ArrayList<FeeCanceledResponse.FeeCancelledData.FeeCancelledBaseModel> cancelledFees;

    public FeeCanceledAdapter(
            Context context,
            ArrayList<FeeCanceledResponse.FeeCancelledData.FeeCancelledBaseModel> cancelledFees) {
        this.context = context;
        this.cancelledFees = cancelledFees;
    }

    public static class FeeCanceledViewHolder extends RecyclerView.ViewHolder {

        TextView studentNameView,
                classView,
                sectionView,
                rollNumberView,
                paymentDateView,
                paymentModeView,
                cancelledDateView,
                amountView,
                remarkView;
        CircleImageView profilePicView;

        public FeeCanceledViewHolder(View itemView) {
            super(itemView);
            studentNameView = (TextView) itemView.findViewById(R.id.fees_canceled_item_name);
            classView = (TextView) itemView.findViewById(R.id.fees_canceled_item_class_value);
            sectionView = (TextView) itemView.findViewById(R.id.fees_canceled_item_section_value);
            profilePicView = (CircleImageView) itemView.findViewById(R.id.fees_canceled_item_profilepic);
            rollNumberView = (TextView) itemView.findViewById(R.id.fees_canceled_item_roll_value);
            paymentDateView = (TextView) itemView.findViewById(R.id.fees_canceled_item_paymentdate_value);
            paymentModeView = (TextView) itemView.findViewById(R.id.fees_canceled_item_payment_mode_value);
            cancelledDateView = (TextView) itemView.findViewById(R.id.fees_canceled_item_cancelled_date_value);
            amountView = (TextView) itemView.findViewById(R.id.fees_canceled_item_pending_amount_value);
            remarkView = (TextView) itemView.findViewById(R.id.fees_canceled_item_remarks_value);
        }
    }

    @Override
    public void onBindViewHolder(FeeCanceledViewHolder holder, int position) {
        FeeCanceledResponse.FeeCancelledData.FeeCancelledBaseModel cancelledBaseModel =
                cancelledFees.get(position);

        // Each field is written only when its value is not blank. A blank value leaves whatever
        // text the view already had, which for a fresh holder is the text from the layout.
        if (!SchoolUtils.isBlank(cancelledBaseModel.getStudent_name())) {
            holder.studentNameView.setText(cancelledBaseModel.getStudent_name());
        }

        if (!SchoolUtils.isBlank(cancelledBaseModel.getStandard())) {
            holder.classView.setText(cancelledBaseModel.getStandard());
        }

        if (!SchoolUtils.isBlank(cancelledBaseModel.getSection())) {
            holder.sectionView.setText(cancelledBaseModel.getSection());
        }

        if (!SchoolUtils.isBlank(cancelledBaseModel.getPayment_mode())) {
            // Payment mode and both dates get a ": " prefix, while name, class, section, amount
            // and remark are written without one.
            holder.paymentModeView.setText(": " + cancelledBaseModel.getPayment_mode());
        }

        if (!SchoolUtils.isBlank(cancelledBaseModel.getPayment_date())) {
            // Keeps the part before the first "T", so a value shaped as date, then T, then time
            // shows only the date. A value with no "T" is shown whole.
            String[] paidOnSplit = cancelledBaseModel.getPayment_date().split("T");
            holder.paymentDateView.setText(": " + paidOnSplit[0]);
        }

        if (!SchoolUtils.isBlank(cancelledBaseModel.getAmount())) {
            holder.amountView.setText(cancelledBaseModel.getAmount());
        }

        if (!SchoolUtils.isBlank(cancelledBaseModel.getCancelled_on())) {
            String[] dueDateSplit = cancelledBaseModel.getCancelled_on().split("T");
            holder.cancelledDateView.setText(": " + dueDateSplit[0]);
        }

        if (!SchoolUtils.isBlank(cancelledBaseModel.getRemark())) {
            holder.remarkView.setText(cancelledBaseModel.getRemark());
        }
    }

    @Override
    public FeeCanceledViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so its layout parameters apply, with attachToRoot false
        // because RecyclerView adds the row itself.
        return new FeeCanceledViewHolder(
                LayoutInflater.from(context).inflate(R.layout.fees_canceled_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return cancelledFees.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type: position 3 gets type 3, so the view pool never hands
        // row 3's holder to another row.
        return position;
    }
}
