/*
 * Shows one day of a week-long time table that is loaded through the activity-scoped
 * SubstitutionsViewModel. On view creation it resolves the role, starts on today's weekday name
 * and observes the view model's time-table LiveData. Each success stores the whole week, and a
 * calendar tap only changes the day name, so switching days never sends a request. A teacher's own
 * week is fetched at once. A principal sees the empty state until a teacher is picked in a dialog,
 * which then fetches that teacher's week. showDay draws the current day from the last stored week.
 */
package app.timetable.ui2;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.lannerel.mitra.revamp.principal.models.teachers.TeacherBaseModel;
import org.lannerel.mitra.revamp.timetable.models.TimeTableMainResponse;
import org.lannerel.mitra.revamp.timetable.models.TimeTableParams;

import app.binding.TimeTableBinding;
import app.timetable.ui.PeriodAdapter;
import app.timetable.viewmodel.SubstitutionsViewModel;

/**
 * The time-table tab: the periods of the day picked on the calendar (today at first). A teacher
 * sees their own week; a principal first picks a teacher.
 */
public final class TeacherTimetableFragment extends Fragment {

    private SubstitutionsViewModel viewModel;
    private TimeTableBinding binding;
    /**
     * This is the last week loaded. It is null until the first success, and showDay treats null as
     * a day with no periods.
     */
    private TimeTableMainResponse timeTable;
    /**
     * This holds the English weekday name, which showDay compares with the week's day names,
     * ignoring case.
     */
    private String dayName;
    private boolean isPrincipal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TimeTableBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this screen shares the token, user id, role and teacher list
        // that the screen put into the view model.
        viewModel = new ViewModelProvider(requireActivity()).get(SubstitutionsViewModel.class);
        // Both principal role texts count, ignoring case. Any other role, including "", is treated
        // as a teacher.
        isPrincipal = "principal".equalsIgnoreCase(viewModel.getRole()) || "school principal".equalsIgnoreCase(viewModel.getRole());
        dayName = dayOf(new Date());
        binding.timeTableList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Only the day name changes; the week already loaded is reused, so no request is sent.
        binding.calendarHeader.calendarView.setOnDateChangedListener((widget, date, selected) -> {
            dayName = dayOf(date.getDate());
            showDay();
        });
        // emptyButton is the teacher picker; only a principal chooses whose time table to see.
        binding.emptyButton.setVisibility(isPrincipal ? View.VISIBLE : View.GONE);
        binding.emptyButton.setOnClickListener(v -> pickTeacher());
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed,
        // and a recreated view gets the latest value again.
        viewModel.getTimeTable().observe(getViewLifecycleOwner(), resource -> {
            // Loading is cleared on every emission, including a null one, so every posted result
            // ends the spinner.
            binding.setIsLoading(false);
            if (resource == null) {
                return;
            }
            switch (resource.getStatus()) {
                case SUCCESS:
                    timeTable = resource.getData();
                    showDay();
                    break;
                case ERROR:
                    // An error leaves timeTable and the shown list as they were, so the previous
                    // week stays visible.
                    Toast.makeText(getContext(), resource.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                // Any other status is ignored here.
                default:
                    break;
            }
        });
        if (isPrincipal) {
            // A principal starts with the empty state and no request until a teacher is picked.
            binding.setIsEmpty(true);
        } else {
            // This is the signed-in teacher's own week, using the user id passed to initialize.
            fetchTimeTable(viewModel.getUserId(), "teacher");
        }
    }

    private static String dayOf(Date date) {
        // EEEE gives the full weekday name in English, whatever the device language; a Monday date
        // gives "Monday".
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);
    }

    private void fetchTimeTable(String teacherId, String userType) {
        // Set before the request; the observer clears it when any result arrives.
        binding.setIsLoading(true);
        // The request always asks for a whole week, so showDay can pick days locally.
        viewModel.fetchTimeTable(viewModel.getToken(), new TimeTableParams(teacherId, userType, "week", ""));
    }

    private void pickTeacher() {
        // The fragment never fetches the teacher list itself. The list stays empty until a
        // fetchTeachers result has been posted to the view model.
        List<TeacherBaseModel> teachers = new ArrayList<>();
        if (viewModel.getTeacherList().getValue() != null && viewModel.getTeacherList().getValue().getData() != null
                && viewModel.getTeacherList().getValue().getData().getTeachersList() != null) {
            teachers.addAll(viewModel.getTeacherList().getValue().getData().getTeachersList());
        }
        // A failed or missing teacher result also ends up here, because it leaves the list empty.
        if (teachers.isEmpty()) {
            Toast.makeText(getContext(), "No teachers", Toast.LENGTH_LONG).show();
            return;
        }
        // Names are copied in list order, so the dialog's which index maps straight back into
        // teachers.
        CharSequence[] names = new CharSequence[teachers.size()];
        for (int i = 0; i < teachers.size(); i++) {
            names[i] = teachers.get(i).getName();
        }
        new AlertDialog.Builder(requireContext()).setItems(names, (dialog, which) -> {
            // The button then shows the chosen name. For example, picking the second entry fetches
            // the week of teachers.get(1).
            binding.emptyButton.setText(names[which]);
            fetchTimeTable(teachers.get(which).getId(), "teacher");
        }).show();
    }

    /**
     * Shows the periods of dayName from the last loaded week; a day without periods is empty.
     */
    private void showDay() {
        // emptyTv shows the day's name above its periods.
        binding.emptyTv.setText(dayName);
        // periods stays null when no week is loaded or no day name matches, and null counts as
        // empty below.
        List<TimeTableMainResponse.PeriodDetails.Day.Period> periods = null;
        if (timeTable != null && timeTable.getPeriodDetails() != null && timeTable.getPeriodDetails().getDays() != null) {
            for (TimeTableMainResponse.PeriodDetails.Day day : timeTable.getPeriodDetails().getDays()) {
                // There is no break, so if two days share a name the last one wins.
                if (dayName.equalsIgnoreCase(day.getName())) {
                    periods = day.getPeriods();
                }
            }
        }
        binding.setIsEmpty(periods == null || periods.isEmpty());
        // A new adapter is set on every call, even for an empty day, so the previous day's rows
        // are always replaced.
        binding.timeTableList.setAdapter(new PeriodAdapter(periods));
    }
}
