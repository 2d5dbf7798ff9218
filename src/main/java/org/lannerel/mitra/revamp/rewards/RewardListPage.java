/*
 * Activity that lists rewards taken from ScratchCardViewModel's LiveData. onCreate reads the ids,
 * observes the data, then starts a fetch, and onRestart fetches again. A successful non-empty
 * result installs a RewardAdapter, and every non-null result updates the empty state and the
 * listEmpty binding flag. Tapping a reward opens its detail page if it is scratched, and otherwise
 * opens the scratch card page.
 */
package org.lannerel.mitra.revamp.rewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import java.util.List;

import app.binding.ActivityRewardListPageBinding;
import app.util.SessionPrefs;

import rewardlist.RewardAdapter;
import rewardlist.ScratchCardViewModel;

import org.lannerel.mitra.revamp.rewards.data.RewardListResponse;

public final class RewardListPage extends AppCompatActivity implements RewardAdapter.OnRewardClickListener {

    private ScratchCardViewModel viewModel;
    private ActivityRewardListPageBinding binding;
    /**
     * Each id is an empty string when its extra is missing. fmsToken is then always overwritten
     * from the session.
     */
    private String fmsToken, studentId, userId;
    private SessionPrefs sessionManager;

    private void updateEmptyState() {
        // True when no adapter has been set or the adapter holds no items. An adapter is only
        // installed for a non-empty list.
        boolean isEmpty = binding.rewardList.getAdapter() == null ||
                (binding.rewardList.getAdapter() != null && binding.rewardList.getAdapter().getItemCount() <= 0);

        binding.setRewardVisible(isEmpty);
        // The title depends only on whether an adapter exists, not on its item count.
        if (binding.rewardList.getAdapter() != null) {
            binding.title.setVisibility(View.GONE);
        } else {
            binding.title.setVisibility(View.VISIBLE);
        }
    }

    private void loadRewards() {
        // Set to true before each fetch. The observer sets it back to false when any non-null
        // result arrives, whatever its status.
        binding.setListEmpty(true);
        viewModel.fetchRewards(fmsToken, userId);
    }

    private void readIntentExtras() {
        // The ViewModel is scoped to this activity and survives configuration changes. It must
        // exist before observeRewards and loadRewards use it, which is why onCreate calls this
        // method first.
        viewModel = ViewModelProviders.of(this).get(ScratchCardViewModel.class);
        sessionManager = new SessionPrefs(RewardListPage.this);

          Intent intent = getIntent();
        if (intent != null) {
            // A null extra becomes "", so later putExtra calls never pass null ids.
            fmsToken = intent.getStringExtra(ConstantsRevamp.FMS_TOKEN) != null ? intent.getStringExtra(ConstantsRevamp.FMS_TOKEN) : "";
            userId = intent.getStringExtra(ConstantsRevamp.USER_ID) != null ? intent.getStringExtra(ConstantsRevamp.USER_ID) : "";
            studentId = intent.getStringExtra(ConstantsRevamp.STUDNET_ID) != null ? intent.getStringExtra(ConstantsRevamp.STUDNET_ID) : "";

        }
        // The session's token replaces the one passed in the intent
        fmsToken = sessionManager.getFmsToken();
    }

    private void bindBackButton() {
        binding.emptyText.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void observeRewards() {
        // Uses this activity as the lifecycle owner, so results are delivered only while it is
        // started and the observer is removed when it is destroyed.
        viewModel.getRewards().observe(this, result -> {
            if (result != null) {
                // Only SUCCESS is handled. Any other status skips straight to updateEmptyState and
                // leaves the current adapter in place.
                switch (result.getStatus()) {
                    case SUCCESS: {
                        RewardListResponse response = result.getData();
                        if (response != null) {
                            List<RewardListResponse.RewardSingle> list = response.getResult();
                            if (list != null && !list.isEmpty()) {
                                binding.rewardList.setAdapter(new RewardAdapter(list, this));
                            }
                        }
                        break;
                    }
                }
                // Runs for every non-null result, including results with no data or an empty list.
                updateEmptyState();
                binding.setListEmpty(false);
            }
        });
    }

    @Override
    public void onRewardClick(RewardListResponse.RewardSingle reward) {
        // A scratched reward goes to the detail page. An unscratched one goes to ScratchCardPage,
        // which also gets studentId. Returning from either page passes through onRestart, which
        // reloads the list.
        if (reward.getScratched()) {
            Intent intent = new Intent(this, RewardDetailPage.class);
            intent.putExtra(ConstantsRevamp.USER_ID, userId)
                    .putExtra(ConstantsRevamp.FMS_TOKEN, fmsToken)
                    .putExtra(ConstantsRevamp.REWARD_OBJECT, reward);
            startActivity(intent);
        } else {
              Intent intent = new Intent(RewardListPage.this, ScratchCardPage.class);
              intent.putExtra(ConstantsRevamp.USER_ID, userId)
                      .putExtra(ConstantsRevamp.FMS_TOKEN, fmsToken)
                      .putExtra(ConstantsRevamp.STUDNET_ID, studentId)
                      .putExtra(ConstantsRevamp.REWARD_OBJECT, reward);
            startActivityForResult(intent, 2001);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView, because every later step reads views
        // through it.
        binding = ActivityRewardListPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The order matters: the ViewModel and ids come first, then the observer, and the fetch
        // comes last.
        readIntentExtras();
        bindBackButton();
        observeRewards();
        loadRewards();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on every return to the activity, so rewards scratched elsewhere show their new
        // state.
        loadRewards();
    }
}
