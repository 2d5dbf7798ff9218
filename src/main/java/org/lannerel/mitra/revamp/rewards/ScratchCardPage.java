/*
 * Gets the tokens and the reward from the intent and shows the card. On a tap it asks
 * ScratchCardViewModel to scratch that reward by id, and the answer comes back through the
 * LiveData watched in observeScratch. The scratching flag links the two: scratch sets it and shows
 * the animation, and the observer clears both on any answer. A successful scratch replaces this
 * screen with RewardDetailPage, which carries the same reward, now marked scratched.
 */
package org.lannerel.mitra.revamp.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.rewards.data.RewardListResponse;

import app.api.UiUtils;
import app.binding.ScratchCardPageBinding;
import app.util.SchoolUtils;

import rewardlist.ScratchCardViewModel;

/**
 * A reward not yet scratched: the card shows the reward's picture, title and expiry; scratching
 * it marks the coupon scratched on the rewards host and opens its details. The list reloads when
 * this screen returns.
 */
public final class ScratchCardPage extends AppCompatActivity {

    private ScratchCardPageBinding binding;
    private ScratchCardViewModel viewModel;
    private RewardListResponse.RewardSingle reward;
    private String fmsToken, userId;
    /**
     * True from a tap until the view model answers; it keeps further taps on either card view from
     * sending a second request.
     */
    private boolean scratching;

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Missing token or user id extras become empty strings, so the request is still sent, with
        // blanks.
        fmsToken = intent.getStringExtra(ConstantsRevamp.FMS_TOKEN) != null ? intent.getStringExtra(ConstantsRevamp.FMS_TOKEN) : "";
        userId = intent.getStringExtra(ConstantsRevamp.USER_ID) != null ? intent.getStringExtra(ConstantsRevamp.USER_ID) : "";
        reward = (RewardListResponse.RewardSingle) intent.getSerializableExtra(ConstantsRevamp.REWARD_OBJECT);
    }

    private void showReward() {
        if (reward == null) {
            return;
        }
        binding.footerText.setText(SchoolUtils.isBlank(reward.getTitle()) ? "" : reward.getTitle());
        binding.titleText.setText(SchoolUtils.isBlank(reward.getDescription()) ? "" : reward.getDescription());
        binding.subtitleText.setText(SchoolUtils.isBlank(reward.getExpiryDateString()) ? "" : "Expires " + reward.getExpiryDateString());
        binding.footerDetailText.setText("Scratch the card to reveal your reward");
        // The banner is preferred; a blank banner falls back to the logo, and when both are blank
        // no image is loaded.
        String image = SchoolUtils.isBlank(reward.getBanner()) ? reward.getLogo() : reward.getBanner();
        if (!SchoolUtils.isBlank(image)) {
            Picasso.get().load(image).into(binding.pictureView);
        }
    }

    private void scratch(View view) {
        // Example: tapping scratchCard and then cardView before the answer arrives sends one
        // request, because the second tap finds scratching already true.
        if (scratching || reward == null) {
            return;
        }
        scratching = true;
        binding.animationView.setVisibility(View.VISIBLE);
        viewModel.scratchReward(fmsToken, userId, reward.getId());
    }

    private void observeScratch() {
        viewModel.getScratch().observe(this, result -> {
            binding.animationView.setVisibility(View.GONE);
            scratching = false;
            if (result == null) {
                return;
            }
            switch (result.getStatus()) {
                case SUCCESS: {
                    // The reward is marked scratched before it is put in the intent, so the
                    // details screen receives the scratched state. RESULT_OK tells the caller to
                    // reload, and finishing means Back from the details skips this card.
                    reward.setScratched(true);
                    setResult(RESULT_OK);
                    startActivity(new Intent(this, RewardDetailPage.class)
                            .putExtra(ConstantsRevamp.USER_ID, userId)
                            .putExtra(ConstantsRevamp.FMS_TOKEN, fmsToken)
                            .putExtra(ConstantsRevamp.REWARD_OBJECT, reward));
                    finish();
                    break;
                }
                default:
                    // Any status other than SUCCESS shows the server's message, or a fixed text
                    // when that is blank, and leaves the card ready for another tap.
                    UiUtils.showToast(this, SchoolUtils.isBlank(result.getMessage()) ? "Something went wrong" : result.getMessage());
                    break;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scratch_card_page);
        viewModel = ViewModelProviders.of(this).get(ScratchCardViewModel.class);
        readIntentExtras();
        showReward();
        binding.animationView.setVisibility(View.GONE);
        binding.imageView.setOnClickListener(v -> finish());
        binding.scratchCard.setOnClickListener(this::scratch);
        binding.cardView.setOnClickListener(this::scratch);
        observeScratch();
    }
}
