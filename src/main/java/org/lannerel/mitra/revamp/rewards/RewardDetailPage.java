/*
 * Reads one reward from the launching intent in onCreate and fills the layout once through
 * showReward. It then wires the taps: the code text and its Copy label both call copyCode, the row
 * calls redeem, and the chip closes the screen. The reward field is the only state and stays null
 * when the extra is missing, in which case every handler returns early or shows a toast.
 */
package org.lannerel.mitra.revamp.rewards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.rewards.data.RewardListResponse;

import app.api.UiUtils;
import app.binding.RewardDetailPageBinding;
import app.util.SchoolUtils;

/**
 * A scratched reward: banner, merchant logo, title, description, terms of use, the coupon code
 * (copied to the clipboard on tap), its expiry, and Redeem Now, which opens the merchant's link.
 */
public final class RewardDetailPage extends AppCompatActivity {

    private RewardDetailPageBinding binding;
    private RewardListResponse.RewardSingle reward;

    /**
     * Nothing is shown when no reward arrived, so the layout keeps its own defaults; blank fields
     * become empty text rather than null.
     */
    private void showReward() {
        if (reward == null) {
            return;
        }
        binding.textView.setText("Reward");
        binding.textView2.setText(SchoolUtils.isBlank(reward.getTitle()) ? "" : reward.getTitle());
        binding.footerText.setText(SchoolUtils.isBlank(reward.getDescription()) ? "" : reward.getDescription());
        // Terms of use are joined one per line, so the list "A", "B" shows as two lines, A and B.
        binding.noteText.setText(reward.getTermsOfUse() == null ? "" : TextUtils.join("\n", reward.getTermsOfUse()));
        // dateText carries the coupon code, and amountText below is the Copy label.
        binding.dateText.setText(SchoolUtils.isBlank(reward.getCode()) ? "" : reward.getCode());
        binding.amountText.setText("Copy");
        binding.textView3.setText("Expiry");
        binding.timeText.setText(SchoolUtils.isBlank(reward.getExpiryDateString()) ? "" : reward.getExpiryDateString());
        // Images load only when their address is non-blank, so a missing banner or logo leaves the
        // view's current drawable.
        if (!SchoolUtils.isBlank(reward.getBanner())) {
            Picasso.get().load(reward.getBanner()).into(binding.badgeImage);
        }
        if (!SchoolUtils.isBlank(reward.getLogo())) {
            Picasso.get().load(reward.getLogo()).into(binding.iconImage);
        }
    }

    private void copyCode() {
        if (reward == null || SchoolUtils.isBlank(reward.getCode())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("coupon", reward.getCode()));
        UiUtils.showToast(this, "Code copied");
    }

    private void redeem() {
        if (reward == null || SchoolUtils.isBlank(reward.getLink())) {
            UiUtils.showToast(this, "Url not found");
            return;
        }
        // If no installed app can handle the link, startActivity throws, and the user sees the
        // error string instead of a crash.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reward.getLink())));
        } catch (Exception e) {
            UiUtils.showToast(this, getString(R.string.error_opening_url));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_detail_page);
        reward = (RewardListResponse.RewardSingle) getIntent().getSerializableExtra(ConstantsRevamp.REWARD_OBJECT);
        showReward();
        binding.amountText.setOnClickListener(v -> copyCode());
        binding.dateText.setOnClickListener(v -> copyCode());
        binding.rowRoot.setOnClickListener(v -> redeem());
        binding.statusChip.setOnClickListener(v -> finish());
    }
}
