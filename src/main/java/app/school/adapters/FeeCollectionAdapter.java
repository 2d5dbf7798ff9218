/*
 * Shows fee collection totals as RecyclerView rows, one for each entry of the caller's list, each
 * giving an entry's month and total amount. The holder finds the two text views of the fee
 * collection item layout once, and onBindViewHolder writes into them.
 */
package app.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.principal.models.fee_models.FeeCollectionResponse;

public class FeeCollectionAdapter extends RecyclerView.Adapter<FeeCollectionAdapter.FeeCollectionHolder> {
    private Context context;
    private ArrayList<FeeCollectionResponse.FeeCollectionBase> collections;

    public FeeCollectionAdapter(Context context, ArrayList<FeeCollectionResponse.FeeCollectionBase> collections){
        this.context = context;
        this.collections = collections;
    }

    @NonNull
    @Override
    public FeeCollectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeId) {
        View v = LayoutInflater.from(context).inflate(R.layout.fees_collection_item, parent, false);
        return new FeeCollectionHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeCollectionHolder holder, int position) {
        FeeCollectionResponse.FeeCollectionBase collection = collections.get(position);
        // Both values go to setText exactly as the getters return them, with no blank check.
        holder.monthView.setText(collection.getMonth());
        holder.totalAmountView.setText(collection.getTotal_amount());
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
        return collections.size();
    }

    public static class FeeCollectionHolder extends RecyclerView.ViewHolder{
        TextView monthView, totalAmountView;
        public FeeCollectionHolder(View v){
            super(v);
            monthView = v.findViewById(R.id.fees_collection_item_month);
            totalAmountView = v.findViewById(R.id.fees_collection_item_money);
        }
    }
}
