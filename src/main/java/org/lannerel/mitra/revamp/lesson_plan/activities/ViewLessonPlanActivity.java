/*
 * Shows one lesson plan and lets the user start it on a chosen date or mark it complete. The plan
 * arrives either as a serialized extra or, failing that, is fetched by id through the ViewModel;
 * either way bindLessonPlan fills the views and asks the ViewModel for a period check. The
 * period-check result is kept in a field that gates the start button and shows or hides the
 * last-period title. Start and mark-complete requests go through the ViewModel, and their
 * observers close the screen when the server reports status "true". The binding's selected flag is
 * set true before each request and set back to false by the observers.
 */
package org.lannerel.mitra.revamp.lesson_plan.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.lessonplan.adapters.AudioAdapter;
import app.lessonplan.adapters.LinkAdapter;
import app.lessonplan.adapters.VideoAdapter;
import app.lessonplan.viewmodel.LessonPlanViewModel;
import app.util.SchoolUtils;

import app.binding.LessonPlanViewBinding;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.lesson_plan.models.LessonPlanListResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.PeriodCheckResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.SingleLessonPlanResponse;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;

/**
 * Screen to display a lesson plan in detail along with related media lists.
 * It also provides actions like marking the plan complete or updating the start date.
 */
public final class ViewLessonPlanActivity extends AppCompatActivity {

    private LessonPlanViewBinding binding;
    /**
     * Stays null when the extra is missing or of another type; it is then filled from the
     * single-plan fetch result.
     */
    private LessonPlanListResponse.LessonPlan lessonPlan;
    /**
     * Null until the period-check request succeeds; while null, tapping the start button does
     * nothing.
     */
    private PeriodCheckResponse lastPeriodDate;

    /**
     * Each id field stays null when its extra is absent, but becomes "" when the extra is present
     * with a null value; remark is written by the mark-complete dialog and read by
     * markLessonPlanComplete.
     */
    private String token, lessonPlanId, role, schoolId, teacherId, remark;
    /**
     * Rebuilt on every bindLessonPlan call, so a refetched plan never adds links on top of earlier
     * ones.
     */
    private List<String> audioLinks, videoLinks, attachmentLinks;

    private LessonPlanViewModel viewModel;
private String defaultText = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LessonPlanViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Requests may be issued here before the observers are attached, but LiveData hands its
        // latest value to an observer once the activity is active, so a quick response is still
        // handled.
        loadIntentData();
        setupClickListeners();
        observeViewModel();
    }

    /**
     * Extracts lesson information and other arguments passed from the previous screen.
     */
    private void loadIntentData() {

        // ViewModelProviders scopes the ViewModel to this activity, so it and its LiveData survive
        // configuration changes such as rotation.
        viewModel = ViewModelProviders.of(this).get(LessonPlanViewModel.class);

        binding.header.labelText.setText(getString(R.string.view_lesson_plan));

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("lesson_plan")) {
                Serializable serializableExtra = intent.getSerializableExtra("lesson_plan");
                // A missing extra or an object of any other type leaves lessonPlan null, which
                // makes the code below fall back to fetchLessonPlan.
                lessonPlan = serializableExtra instanceof LessonPlanListResponse.LessonPlan ? (LessonPlanListResponse.LessonPlan) serializableExtra : null;
            }
            if (intent.hasExtra("school_token")) token = intent.getStringExtra("school_token") == null ? "" : intent.getStringExtra("school_token");
            if (intent.hasExtra("lesson_id")) lessonPlanId = intent.getStringExtra("lesson_id") == null ? "" : intent.getStringExtra("lesson_id");
            if (intent.hasExtra("role")) role = intent.getStringExtra("role") == null ? "" : intent.getStringExtra("role");
            if (intent.hasExtra("teacher_id")) teacherId = intent.getStringExtra("teacher_id") == null ? "" : intent.getStringExtra("teacher_id");
            if (intent.hasExtra("school_id")) schoolId = intent.getStringExtra("school_id") == null ? "" : intent.getStringExtra("school_id");
        }

        // The title text is set here once; only its visibility changes later, when the
        // period-check result arrives.
        setLastPeriodLabel();
        if (lessonPlan == null) fetchLessonPlan();
        else bindLessonPlan();
    }

    /**
     * Maps the lesson plan information to UI components.
     */
    private void bindLessonPlan() {
        if (lessonPlan != null) {
            // The response lands in the period-check observer, which stores lastPeriodDate and
            // shows the title only when it is the last period.
            viewModel.checkLastPeriod(token, lessonPlan.getId());

            audioLinks = new ArrayList<>();
            videoLinks = new ArrayList<>();
            attachmentLinks = new ArrayList<>();

            // The class and section label is set only when standard, section, subject and chapter
            // are all non-empty; if any is blank the label keeps its layout text even though
            // subject and chapter are shown on their own below.
            if ((lessonPlan.getStandard() != null && !lessonPlan.getStandard().isEmpty()) && (lessonPlan.getSection() != null && !lessonPlan.getSection().isEmpty()) && (lessonPlan.getSubject() != null && !lessonPlan.getSubject().isEmpty()) && (lessonPlan.getChapter() != null && !lessonPlan.getChapter().isEmpty()))
                binding.classSectionText.setText(lessonPlan.getStandard() + " (" + lessonPlan.getSection() + ")");
            if (lessonPlan.getSubject() != null && !lessonPlan.getSubject().isEmpty()) binding.subjectText.setText(lessonPlan.getSubject());
            if (lessonPlan.getChapter() != null && !lessonPlan.getChapter().isEmpty()) binding.chapterText.setText(lessonPlan.getChapter());
            if (lessonPlan.getTeacher() != null && !lessonPlan.getTeacher().isEmpty()) binding.teacherText.setText(lessonPlan.getTeacher());

            // For an unapproved plan neither button's visibility is touched, so both keep whatever
            // the layout gives them.
            if (lessonPlan.isApproved()) {
                binding.approvedText.setText("True");
                // Start shows only while no start date is set; mark-complete shows only after the
                // plan has started and is not yet complete. So a plan with a start date but not
                // complete shows mark-complete and hides start.
                if (SchoolUtils.isBlank(lessonPlan.getStartDate())) binding.startButton.setVisibility(View.VISIBLE); else binding.startButton.setVisibility(View.GONE);
                if (SchoolUtils.isBlank(lessonPlan.getStartDate()) || lessonPlan.getMarkComplete()) binding.markCompleteButton.setVisibility(View.GONE); else binding.markCompleteButton.setVisibility(View.VISIBLE);
            }
            else binding.approvedText.setText("False");

            if (lessonPlan.getTitle() != null && !lessonPlan.getTitle().isEmpty()) binding.planTitleText.setText(lessonPlan.getTitle());
            if (lessonPlan.getHomework() != null && !lessonPlan.getHomework().isEmpty()) binding.homeworkText.setText(lessonPlan.getHomework());
            if (lessonPlan.getClasswork() != null && !lessonPlan.getClasswork().isEmpty()) binding.classworkText.setText(lessonPlan.getClasswork());
            if (lessonPlan.getDescription() != null && !lessonPlan.getDescription().isEmpty()) binding.descriptionText.setText(lessonPlan.getDescription());

            if (lessonPlan.getStartDate() != null && !lessonPlan.getStartDate().isEmpty()) binding.startDateText.setText(lessonPlan.getStartDate());
            if (lessonPlan.getEndDate() != null && !lessonPlan.getEndDate().isEmpty()) binding.endDateText.setText(lessonPlan.getEndDate());

            // Blank links are skipped and order is kept, so each list holds at most three audio,
            // three video or two attachment links.
            if (lessonPlan.getAudioLink1() != null && !lessonPlan.getAudioLink1().isEmpty()) audioLinks.add(lessonPlan.getAudioLink1());
            if (lessonPlan.getAudioLink2() != null && !lessonPlan.getAudioLink2().isEmpty()) audioLinks.add(lessonPlan.getAudioLink2());
            if (lessonPlan.getAudioLink3() != null && !lessonPlan.getAudioLink3().isEmpty()) audioLinks.add(lessonPlan.getAudioLink3());
            if (lessonPlan.getVideoLink1() != null && !lessonPlan.getVideoLink1().isEmpty()) videoLinks.add(lessonPlan.getVideoLink1());
            if (lessonPlan.getVideoLink2() != null && !lessonPlan.getVideoLink2().isEmpty()) videoLinks.add(lessonPlan.getVideoLink2());
            if (lessonPlan.getVideoLink3() != null && !lessonPlan.getVideoLink3().isEmpty()) videoLinks.add(lessonPlan.getVideoLink3());
            if (lessonPlan.getAttachment1() != null && !lessonPlan.getAttachment1().isEmpty()) attachmentLinks.add(lessonPlan.getAttachment1());
            if (lessonPlan.getAttachment2() != null && !lessonPlan.getAttachment2().isEmpty()) attachmentLinks.add(lessonPlan.getAttachment2());

            // An empty list gets no adapter; instead a binding flag is set, and the layout uses
            // that flag.
            if (!audioLinks.isEmpty()) binding.secondaryList.setAdapter(new AudioAdapter(audioLinks)); else binding.setChecked(true);
            if (!videoLinks.isEmpty()) binding.sessionList.setAdapter(new VideoAdapter(videoLinks)); else binding.setActive(true);
            if (!attachmentLinks.isEmpty()) binding.primaryList.setAdapter(new LinkAdapter(attachmentLinks)); else binding.setExpanded(true);
        }
    }

    /**
     * Assigns click handlers to interactive elements.
     */
    private void setupClickListeners() {
        // The title is visible only for the last period; tapping it opens the create screen with
        // the same token, role and school id, and adds the teacher id only when one was received.
        binding.title.setOnClickListener(v -> {
            Intent i = new Intent(ViewLessonPlanActivity.this, CreateLessonPlanActivity.class);
            i.putExtra("school_token", token);
            i.putExtra("role", role);
            i.putExtra("school_id", schoolId);
            if (teacherId != null) i.putExtra("teacher_id", teacherId);
            startActivity(i);
        });

        // Tapping the header label acts as the back button.
        binding.header.labelText.setOnClickListener(v -> { onBackPressed(); });

        binding.startButton.setOnClickListener(v -> {

            if (lastPeriodDate != null) {
                // Starting is refused with a toast when this is not the first record and the
                // previous period has no start date; the first record may always be started.
                if (!lastPeriodDate.isFirstRecord() && (lastPeriodDate.getPreviousPeriodStart() == null || lastPeriodDate.getPreviousPeriodStart().isEmpty()))
                    Toast.makeText(this, getString(R.string.please_start_previous_period_lesson_plan_before_starting_this_one), Toast.LENGTH_LONG).show();
                else showStartDialog();
            }
        });

        binding.markCompleteButton.setOnClickListener(v -> showMarkCompleteDialog());
    }

    /**
     * Shows dialog allowing the user to mark the lesson plan as complete.
     */
    private void showMarkCompleteDialog() {
        // The remark field is filled only when Mark is tapped; Cancel just dismisses and sends
        // nothing.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.mark_complete_lesson_plan_dialog_layout);
        EditText remarksEditText = dialog.findViewById(R.id.mark_lesson_plan_remark_et);
        Button cancelButton = dialog.findViewById(R.id.btnCancel);
        Button markButton = dialog.findViewById(R.id.btnmark_completeLessonPlan);
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        markButton.setOnClickListener(v -> {
            remark = remarksEditText.getText().toString();
            if (remark == null || remark.isEmpty()) remark = "";
            // remark must be assigned before this call, because markLessonPlanComplete reads it
            // from the field.
            markLessonPlanComplete();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Sends API request to mark lesson plan as completed.
     */
    private void markLessonPlanComplete() {
        binding.setSelected(true);
        // The plan's current audio and video links are sent again with the completion request
        // along with the remark.
        viewModel.markLessonPlanComplete(token, String.valueOf(lessonPlan != null ? lessonPlan.getId() : null), remark,
                lessonPlan != null ? lessonPlan.getAudioLink1() : null, lessonPlan != null ? lessonPlan.getAudioLink2() : null, lessonPlan != null ? lessonPlan.getAudioLink3() : null,
                lessonPlan != null ? lessonPlan.getVideoLink1() : null, lessonPlan != null ? lessonPlan.getVideoLink2() : null, lessonPlan != null ? lessonPlan.getVideoLink3() : null);
    }

    /**
     * Displays dialog used to set the start date of the lesson plan.
     */
    private void showStartDialog() {
        // A one-element array lets the date-change listener and the start button's listener share
        // and update the same value from inside lambdas.
        final String[] formattedDate = {""};
        View dialogView = getLayoutInflater().inflate(R.layout.start_lesson_plan_dialog_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // The dialog is shown before the views are looked up; findViewById on dialogView works
        // either way because the view was inflated above.
        dialog.show();
        DatePicker datePicker = dialogView.findViewById(R.id.datePicker);
        TextView startDateTextView = dialogView.findViewById(R.id.startDateTextView);
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based, so one is added here and formatDate takes it off
        // again. Day 5 of the third month arrives as monthOfYear 2, is passed as 3, is set back to
        // 2, and is printed as 03 in the middle of the yyyy-MM-dd string.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), (v, year, monthOfYear, dayOfMonth) -> {
            formattedDate[0] = formatDate(year, monthOfYear + 1, dayOfMonth);
            startDateTextView.setText("Selected Date: " + formattedDate[0]);
        });
        // The change listener fires only when the user moves the picker, so this seeds today's
        // date; tapping Start without touching the picker sends today.
        formattedDate[0] = formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        startDateTextView.setText("Selected Date: " + formattedDate[0]);
        Button btnStartLessonPlan = dialogView.findViewById(R.id.btnStartLessonPlan);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnStartLessonPlan.setOnClickListener(v -> {
            binding.setSelected(true);
            // The chosen yyyy-MM-dd date is sent along with the plan's current audio and video
            // links; the start-date observer handles the reply.
            viewModel.startDateLessonPlan(token, String.valueOf(lessonPlan != null ? lessonPlan.getId() : null), formattedDate[0],
                    lessonPlan != null ? lessonPlan.getAudioLink1() : null, lessonPlan != null ? lessonPlan.getAudioLink2() : null, lessonPlan != null ? lessonPlan.getAudioLink3() : null,
                    lessonPlan != null ? lessonPlan.getVideoLink1() : null, lessonPlan != null ? lessonPlan.getVideoLink2() : null, lessonPlan != null ? lessonPlan.getVideoLink3() : null);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Builds a formatted date string from the provided values.
     */
    private String formatDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set takes a zero-based month, which is why one is taken off the one-based value
        // passed in.
        calendar.set(year, monthOfYear - 1, dayOfMonth);
        // The pattern always gives a four-digit year and two-digit month and day; the day's time
        // fields from getInstance are ignored by the pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Calls backend to retrieve the lesson plan details by id.
     */
    private void fetchLessonPlan() {
        // When neither a plan nor a lesson_id extra was passed, no request is made and the screen
        // stays empty.
        if (lessonPlanId != null){
            binding.setSelected(true); viewModel.fetchLessonPlan(token, lessonPlanId);
        }
    }

    /**
     * Observes various LiveData streams provided by the ViewModel.
     */
    private void observeViewModel() {
        viewModel.getPeriodCheckLiveData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        PeriodCheckResponse response = resource.getData();
                        if (response != null) {
                            // Storing this response is what lets the start button work, since its
                            // click handler returns early while lastPeriodDate is null.
                            lastPeriodDate = response;
                            if (response.isLastPeriod()) binding.title.setVisibility(View.VISIBLE);
                            else binding.title.setVisibility(View.GONE);

                        }
                        break;
                    case ERROR:
                        Toast.makeText(this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
                // The flag is cleared here only for a non-null resource, and also after a LOADING
                // status.
                binding.setSelected(false);
            }
        });

        viewModel.getStartDateLiveData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        DefaultResponseModel response = resource.getData();
                        // Success needs the status string to be exactly "true"; any other value
                        // leaves the screen open with no message, while a transport error shows
                        // the server message.
                        if (response != null && response.getStatus() != null && !response.getStatus().isEmpty() && response.getStatus().equals("true")) {
                            Toast.makeText(this, getString(R.string.lesson_plan_successfully_updated), Toast.LENGTH_LONG).show();
                            // The screen closes only after the update succeeds, so the user goes
                            // back to the previous screen.
                            finish();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case LOADING:
                        break;
                }
            }
            // Unlike the other observers, this one clears the flag even for a null resource.
            binding.setSelected(false);
        });

        viewModel.getMarkCompleteLiveData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        DefaultResponseModel response = resource.getData();
                        // The same "true" rule applies to completion; on success the screen closes
                        // with the same message as a start-date update.
                        if (response != null && response.getStatus() != null && !response.getStatus().isEmpty() && response.getStatus().equals("true")) {
                            Toast.makeText(this, getString(R.string.lesson_plan_successfully_updated), Toast.LENGTH_LONG).show();
                            finish();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    case LOADING:
                        break;
                }
            }
            binding.setSelected(false);
        });

        viewModel.getSingleLessonPlanLiveData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        SingleLessonPlanResponse response = resource.getData();
                        if (response != null) {
                            // The fetched plan replaces the field, and bindLessonPlan then fills
                            // the views and starts the period check as well.
                            lessonPlan = response.getLessonPlan();
                            bindLessonPlan();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
                binding.setSelected(false);
            }
        });
    }

    /**
     * Applies colour and underline to the title indicating the last period.
     */
    private void setLastPeriodLabel() {

        String text = getString(R.string.last_period);
        SpannableString spannableString = new SpannableString(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLUE);
        // The string resource must be at least 127 characters long, or setSpan throws an
        // IndexOutOfBoundsException; the colour covers characters 110 to 126, since the end index
        // is exclusive.
        spannableString.setSpan(colorSpan, 110, 127, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The underline uses the same range as the colour, so both styles mark exactly the same
        // characters.
        spannableString.setSpan(underlineSpan, 110, 127, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.title.setText(spannableString);
    }
}
