/*
 * Binds a list of reward coupons to RecyclerView rows through data binding. onCreateViewHolder
 * inflates one row layout per holder, onBindViewHolder fills it from the coupon at that position
 * and sets the highlight, and a tap on the row passes that coupon to the listener given at
 * construction.
 */
package rewardlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.rewards.data.RewardListResponse;

import app.binding.RewardItemBinding;
import app.util.SchoolUtils;

/**
 * The user's reward coupons: title, merchant, expiry and logo. Coupons not yet scratched are
 * highlighted; a tap goes to the listener.
 */
public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder> {

    public interface OnRewardClickListener {
        void onRewardClick(RewardListResponse.RewardSingle reward);
    }

    /**
     * Held by reference, not copied: the caller's later changes to the list show only after it
     * calls one of the adapter's notify methods.
     */
    private final List<RewardListResponse.RewardSingle> rewards;
    private final OnRewardClickListener listener;

    public RewardAdapter(List<RewardListResponse.RewardSingle> rewards, OnRewardClickListener listener) {
        this.rewards = rewards;
        this.listener = listener;
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RewardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.reward_item_layout, parent, false);
        return new RewardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        RewardListResponse.RewardSingle reward = rewards.get(position);
        // A null scratched flag counts as not scratched, so such a coupon is drawn highlighted.
        boolean scratched = Boolean.TRUE.equals(reward.getScratched());
        holder.binding.rewardTitle.setText(SchoolUtils.isBlank(reward.getTitle()) ? "" : reward.getTitle());
        // The merchant name is shown in the rewardPoints view; a blank name sets an empty text, so
        // a recycled row never keeps the previous coupon's text.
        holder.binding.rewardPoints.setText(SchoolUtils.isBlank(reward.getMerchantName()) ? "" : reward.getMerchantName());
        // A blank expiry leaves the line empty; otherwise the prefix is added, so an expiry string
        // X shows as Expires X.
        holder.binding.rewardDate.setText(SchoolUtils.isBlank(reward.getExpiryDateString()) ? "" : "Expires " + reward.getExpiryDateString());
        holder.binding.setHighlighted(!scratched);
        // The thumbnail wins when it is not blank, else the logo is used; when both are blank no
        // image request is made.
        String image = SchoolUtils.isBlank(reward.getThumbnail()) ? reward.getLogo() : reward.getThumbnail();
        if (!SchoolUtils.isBlank(image)) {
            Picasso.get().load(image).into(holder.binding.rewardIcon);
        }
        // Applies the highlighted variable now rather than at the next frame, so the row is
        // measured and drawn in its final state.
        holder.binding.executePendingBindings();
        // The lambda captures this position's coupon, so a tap reports the coupon bound here; the
        // listener must not be null.
        holder.itemView.setOnClickListener(v -> listener.onRewardClick(reward));
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        private final RewardItemBinding binding;

        public RewardViewHolder(RewardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
