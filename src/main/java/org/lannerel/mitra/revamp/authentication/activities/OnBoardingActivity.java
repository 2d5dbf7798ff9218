/*
 * Shows a swipeable series of image pages in a ViewPager2 with a dot indicator and one action
 * button that moves to the next page or, on the last page, closes the screen. onCreate builds the
 * page list and adapter first, because setupViewPager and updateButtons both read the adapter. It
 * then wires the pager, indicator and checkbox, sets the button for position 0, and registers the
 * click and page-change listeners. The checkbox writes a first-time flag into SessionPrefs.
 */
package org.lannerel.mitra.revamp.authentication.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.OnboardingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.authentication.models.OnBoardingModelClass;

import app.binding.OnBoardingBinding;

import app.util.SessionPrefs;

public final class OnBoardingActivity extends AppCompatActivity {

    private OnBoardingBinding binding;
    private OnboardingAdapter onboardingAdapter;
    private SessionPrefs sessionManager;
    private void setupViewPager() {
        sessionManager = new SessionPrefs(this, true);
        ViewPager2 viewPager = binding.onboardingViewPager;
        if (viewPager != null) {
            viewPager.setAdapter(this.onboardingAdapter);
        }
        binding.layoutOnboardingIndicators.setViewPager(binding.onboardingViewPager);
        // Checking the box stores the first-time flag as false; unchecking removes the stored flag
        // rather than writing true.
        binding.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                sessionManager.setFirstTime(false);
            }else{
                sessionManager.clearFirstTime();
            }
        });
    }

    private void setupListeners() {
        binding.buttonOnBoardingAction.setOnClickListener(v -> {
            // With six pages, index 4 gives nextPage 5, which is below 6, so the pager advances;
            // index 5 gives 6, which equals the count, so the activity finishes.
            int nextPage = binding.onboardingViewPager.getCurrentItem() + 1;
            if (nextPage < this.onboardingAdapter.getItemCount()) {
                ViewPager2 viewPager = binding.onboardingViewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(binding.onboardingViewPager.getCurrentItem() + 1);
                }
            } else {
                finish();
            }
        });
        // Fires for swipes as well as button moves, so the label follows the current page either
        // way.
        binding.onboardingViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                updateButtons(i);
            }
        });
    }

    private void updateButtons(int position) {
        // The last index is count minus one, 5 for six pages; setIsLastPage sets a binding
        // variable that the layout can read.
        if (position == this.onboardingAdapter.getItemCount() - 1) {
            this.binding.buttonOnBoardingAction.setText("Start");
            this.binding.setIsLastPage(true);
            return;
        }
        this.binding.buttonOnBoardingAction.setText("Next");
        this.binding.setIsLastPage(false);
    }

    private void loadPages() {
        List<OnBoardingModelClass> list = new ArrayList<>();
        new OnBoardingModelClass("", R.drawable.onboarding_1, "");
        OnBoardingModelClass page2 = new OnBoardingModelClass("", R.drawable.onboarding_2, "");
        OnBoardingModelClass page3 = new OnBoardingModelClass("", R.drawable.onboarding_3, "");
        OnBoardingModelClass page4 = new OnBoardingModelClass("", R.drawable.onboarding_4, "");
        OnBoardingModelClass page5 = new OnBoardingModelClass("", R.drawable.onboarding_5, "");
        OnBoardingModelClass page6 = new OnBoardingModelClass("", R.drawable.onboarding_6, "");
        OnBoardingModelClass page7 = new OnBoardingModelClass("", R.drawable.onboarding_7, "");

        // Pages appear in this add order: images 3 to 7, then image 2, six pages in all.
        list.add(page3);
        list.add(page4);
        list.add(page5);
        list.add(page6);
        list.add(page7);
        list.add(page2);

        this.onboardingAdapter = new OnboardingAdapter(list);
        this.onboardingAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBoardingBinding inflate = OnBoardingBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        loadPages();
        setupViewPager();
        // Sets the label for the first page explicitly before the page-change callback is
        // registered.
        updateButtons(0);
        setupListeners();

    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored on this screen.
    }
}
