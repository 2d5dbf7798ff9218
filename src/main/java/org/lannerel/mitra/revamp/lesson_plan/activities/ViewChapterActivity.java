/*
 * Shows one lesson-plan chapter. It reads the chapter id, token, role, teacher id and school id
 * from the intent, subscribes to the view model's chapter LiveData, and then asks the view model
 * for the chapter. The binding's completed flag is set true before the request and false once a
 * result arrives. A successful result fills the header text and, when periods exist, a
 * PeriodAdapter list. Tapping a period opens ViewLessonPlanActivity and forwards the same token,
 * role and ids along with the period's id.
 */
package org.lannerel.mitra.revamp.lesson_plan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.lessonplan.adapters.PeriodAdapter;
import app.api.Resource;
import app.lessonplan.viewmodel.LessonPlanViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.lannerel.mitra.revamp.lesson_plan.models.ViewChapterResponse;

import app.binding.ChapterViewBinding;

public final class ViewChapterActivity extends AppCompatActivity implements PeriodAdapter.PeriodListener {
    private String chapterId;
    private String token;
    private String role;
    private String teacherId;
    private String schoolId;
    private LessonPlanViewModel viewModel;
    private ViewChapterResponse.Chapter chapter;
    private List<ViewChapterResponse.Chapter.Period> periodsDataList;

    private ChapterViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        setBackButtonListener();
        observeChapter();
        // Loading runs after observeChapter, so the observer is already registered when the result
        // is posted.
        loadChapter();
    }

    private void loadChapter() {
        // Only a chapter_id extra triggers a request; without it nothing loads and the completed
        // flag is never set.
        if (chapterId != null) {
            binding.setCompleted(true);
            viewModel.getChapter(token, chapterId);
        }
    }

    private void readIntentExtras() {
        // The view model is obtained here, so readIntentExtras must run before observeChapter and
        // loadChapter, which both dereference it.
        viewModel = ViewModelProviders.of(this).get(LessonPlanViewModel.class);
        binding.toolbar.labelText.setText("View Chapter");

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("chapter_id")) {
                String extraChapterId = intent.getStringExtra("chapter_id");
                // Extras that are present but null are stored as empty strings. Missing extras
                // leave the field null, which onPeriodClick checks for teacherId.
                chapterId = extraChapterId != null ? extraChapterId : "";
            }
            if (intent.hasExtra("school_token")) {
                String extraToken = intent.getStringExtra("school_token");
                token = extraToken != null ? extraToken : "";
            }
            if (intent.hasExtra("role")) {
                String extraRole = intent.getStringExtra("role");
                role = extraRole != null ? extraRole : "";
            }
            if (intent.hasExtra("teacher_id")) {
                String extraTeacherId = intent.getStringExtra("teacher_id");
                teacherId = extraTeacherId != null ? extraTeacherId : "";
            }
            if (intent.hasExtra("school_id")) {
                String extraSchoolId = intent.getStringExtra("school_id");
                schoolId = extraSchoolId != null ? extraSchoolId : "";
            }
        }
    }

    private void bindChapterDetails() {
        if (chapter != null) {
            // Resets the list on every bind to Kotlin's immutable empty list; it is replaced only
            // when the chapter has periods.
            periodsDataList = CollectionsKt.emptyList();

            // Shows "standard (section)" only when standard, section and subject are all
            // non-empty; for example, standard "8" and section "B" give "8 (B)".
            if (!TextUtils.isEmpty(chapter.getStandard()) && !TextUtils.isEmpty(chapter.getSection()) && !TextUtils.isEmpty(chapter.getSubject()))
                binding.scoreText.setText(chapter.getStandard() + " (" + chapter.getSection() + ")");

            if (!TextUtils.isEmpty(chapter.getSubject()))
                binding.scoreLabel.setText(chapter.getSubject());

            if (!TextUtils.isEmpty(chapter.getName()))
                binding.remarkLabel.setText(chapter.getName());

            if (!TextUtils.isEmpty(chapter.getTeacher()))
                binding.remarkText.setText(chapter.getTeacher());

            // Only counts above 1 use the plural: 3 gives "3 Periods", while 1 or 0 gives "1
            // Period" or "0 Period".
            if (chapter.getNoOfPeriods() > 1)
                binding.progressLabel.setText(chapter.getNoOfPeriods() + " Periods");
            else
                binding.progressLabel.setText(chapter.getNoOfPeriods() + " Period");

            if (!TextUtils.isEmpty(chapter.getTentativeStart()))
                binding.topicDuration.setText(chapter.getTentativeStart());

            if (!TextUtils.isEmpty(chapter.getTentativeEnd()))
                binding.chapterSubject.setText(chapter.getTentativeEnd());

            // The adapter is attached only for a non-empty period list, so a chapter without
            // periods leaves the recycler with whatever adapter it already had.
            if (chapter.getPeriods() != null && !chapter.getPeriods().isEmpty()) {
                periodsDataList = chapter.getPeriods();
                binding.topicsRecycler.setAdapter(new PeriodAdapter(periodsDataList, this, role));
            }
        }
    }

    private void setBackButtonListener() {
        // The back action is attached to the toolbar's label text rather than a separate button.
        binding.toolbar.labelText.setOnClickListener(this::onBackButtonClicked);
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    private void observeChapter() {
        viewModel.getViewChapterLiveData().observe(this, this::onChapterResult);
    }

    private void onChapterResult(Resource<ViewChapterResponse> response) {
        // A null response is ignored completely, including the reset of the completed flag.
        if (response != null) {
            // Statuses other than SUCCESS and ERROR skip the switch but still reach the flag reset
            // below.
            switch (response.getStatus()) {
                case SUCCESS:
                    ViewChapterResponse data = response.getData();
                    if (data != null) {
                        chapter = data.getChapter();
                        if (chapter != null) {
                            bindChapterDetails();
                        }
                    }
                    break;
                case ERROR:
                    // The server's message is shown unchanged in a long toast.
                    Toast.makeText(ViewChapterActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                    break;
            }
            binding.setCompleted(false);
        }
    }

    @Override
    public void onPeriodClick(ViewChapterResponse.Chapter.Period lessonPlan) {
        Intent intent = new Intent(ViewChapterActivity.this, ViewLessonPlanActivity.class);
        // The period id is forwarded as text through String.valueOf, next to the same token, role
        // and school id this screen received.
        intent.putExtra("school_token", token)
                .putExtra("role", role)
                .putExtra("school_id", schoolId)
                .putExtra("lesson_id", String.valueOf(lessonPlan.getId()));
        // teacher_id is forwarded only when this screen itself received that extra.
        if (teacherId != null) {
            intent.putExtra("teacher_id", teacherId);
        }
        startActivity(intent);
    }
}
