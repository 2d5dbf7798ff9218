/*
 * Shows one parent's wards as a grid of photo cells and reports each check or uncheck to the
 * hosting activity through WardSelectListener. onBindViewHolder loads each ward's photo, opens a
 * zoomed view when the photo is tapped, and flips the cell's checkbox when the cell is tapped. The
 * adapter keeps no selection list of its own; the activity receives each change with the ward and
 * its new state.
 */
package visitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.visitorentry.ZoomActivity;
import org.lannerel.mitra.revamp.visitorentry.childescort.activity.ChildEscortActivity;
import org.lannerel.mitra.revamp.visitorentry.childescort.model.Wards;

import app.api.UiUtils;

import app.binding.WardItemBinding;

public class WardAdapter extends RecyclerView.Adapter<WardAdapter.WardViewHolder> {
    private List<Wards> wards;
    private WardSelectListener listener;
    private String fatherName;

    /**
     * The context must be a ChildEscortActivity, or this cast throws ClassCastException.
     */
    WardAdapter(Context context, List<Wards> wards, String fatherName) {
        this.wards = wards;
        this.fatherName = fatherName;
        listener = (ChildEscortActivity) context;
    }

    @Override
    public int getItemCount() {
        return wards.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // As in ParentAdapter, one view type per position ties each holder to a single position,
        // so one ward's checkbox state is not shown on another ward.
        return position;
    }

    @Override
    public void onBindViewHolder(final WardViewHolder holder, final int position) {
        // Wards with a blank photo URL get no image load and no zoom listener; the others are
        // resized to 300 by 300 pixels, with profileavtar as the placeholder and error image.
        if (!UiUtils.emptyIfBlank(wards.get(position).getPhoto()).equalsIgnoreCase("")) {
            Picasso.get().load(wards.get(position).getPhoto()).placeholder(R.drawable.profileavtar)
                    .error(R.drawable.profileavtar).resize(300, 300).into(holder.binding.photoView);

            holder.binding.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), ZoomActivity.class);
                    intent.putExtra("Image", wards.get(position).getPhoto());
                    CircleImageView imageView = holder.binding.circleImage;
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) view.getContext(), imageView, "image"); //Name Image should be same as defined in that view in XML
                    view.getContext().startActivity(intent, options.toBundle());
                }
            });
        }
        holder.binding.setWard(wards.get(position));
        // A tap anywhere on the cell flips wardCheck and reports the new state, so the activity
        // receives true on the first tap and false on the second.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.binding.wardCheck.isChecked()) {
                    holder.binding.wardCheck.setChecked(false);
                    listener.onWardChecked(wards.get(position), false);
                } else {
                    holder.binding.wardCheck.setChecked(true);
                    listener.onWardChecked(wards.get(position), true);
                }

            }
        });
    }

    @Override
    public WardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
        R.layout.child_escort_row, parent, false);
        return new WardViewHolder(binding);
    }

    public interface WardSelectListener {
        void onWardChecked(Wards ward, Boolean wardChecked);
    }

    public class WardViewHolder extends RecyclerView.ViewHolder {
        private WardItemBinding binding;

        public WardViewHolder(WardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
