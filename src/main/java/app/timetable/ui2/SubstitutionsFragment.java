/*
 * Shows substitutions for a date range, which starts as today only, for a principal or a teacher
 * according to the role held by an activity-scoped view model. onViewCreated runs the setup in a
 * fixed order: view model, user type, default dates, picker listeners, observer, then a first
 * fetch. The fields startDateStr, endDateStr and userType are the shared state that
 * fetchSubstitutions turns into request parameters. Picking a start date clears the end date, and
 * only a valid end date starts a new fetch; its result arrives through the observer. A reply with
 * substitutions is shown grouped by date; otherwise a non-empty count list is shown, or else the
 * empty state.
 */
package app.timetable.ui2;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.api.Resource;
import app.binding.SubstitutionBinding;
import app.timetable.ui.SubstitutionCountAdapter;
import app.timetable.ui.SubstitutionDateAdapter;
import app.timetable.viewmodel.SubstitutionsViewModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.lannerel.mitra.revamp.timetable.models.SubstitutionParams;
import org.lannerel.mitra.revamp.timetable.models.SubstitutionsMainResponse;
import org.lannerel.mitra.revamp.timetable.models.SubstitutionsMap;

public final class SubstitutionsFragment extends Fragment {
    
    private SubstitutionsViewModel viewModel;
    private String userType;
    /**
     * Both dates are held as "dd-MM-yyyy" strings. An empty endDateStr means a new start date was
     * picked but no end date yet.
     */
    private String startDateStr;
    private String endDateStr;
    /**
     * This is created with the fragment and never moved, so every date picker opens on that day
     * rather than on the last date chosen.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Set in onCreateView and used by every later step. Reading it while unset throws through the
     * uninitialized-property check.
     */
    private SubstitutionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater and no parent, so the inflater and
        // container arguments are not used.
        final SubstitutionBinding substitutionBinding = SubstitutionBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(substitutionBinding, "inflate(layoutInflater)");
        this.binding = substitutionBinding;
        View root = null;
        if (substitutionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        else {
            root = substitutionBinding.getRoot();
        }
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Scoped to the activity, so the view model and its data outlive this fragment's view and
        // are shared with any fragment of the same activity that asks the provider for this class.
        this.viewModel = new ViewModelProvider(activity).get(SubstitutionsViewModel.class);
        // The order matters: fetchSubstitutions reads the view model, userType and both dates, so
        // all of them are set before the first fetch, and the observer is attached before that
        // fetch.
        this.resolveUserType();
        this.setDefaultDates();
        this.setClickListeners();
        this.observeSubstitutions();
        this.fetchSubstitutions();
    }

    private final void resolveUserType() {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Both checks ignore case, so "Principal" or "SCHOOL PRINCIPAL" gives "principal". Any
        // other role, null included, gives "teacher"; for example "Teacher" fails the first check,
        // fails the second, and returns early.
        if (!StringsKt.equals(this.viewModel.getRole(), "principal", true)) {
            if (this.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            if (!StringsKt.equals(this.viewModel.getRole(), "school principal", true)) {
                this.userType = "teacher";
                return;
            }
        }
        this.userType = "principal";
    }

    private final void setDefaultDates() {
        final Calendar instance = Calendar.getInstance();
        final String format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(instance.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "formattedDate");
        // Both ends hold today's date, so the first fetch covers a single day.
        this.endDateStr = (this.startDateStr = format);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The label puts a heading and the date on two lines, and showDatePicker rewrites it in
        // the same form.
        this.binding.startDate.setText("Start Date\n" + format);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        this.binding.endDate.setText("End Date\n" + format);
    }

    private final void setClickListeners() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The lambdas hand this fragment to static helpers, which check it and open the right
        // picker.
        this.binding.startDate.setOnClickListener(view -> SubstitutionsFragment.onStartDateClicked(this, view));
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        this.binding.endDate.setOnClickListener(view -> SubstitutionsFragment.onEndDateClicked(this, view));
    }

    private static final void onStartDateClicked(final SubstitutionsFragment substitutionsFragment, final View view) {
        Intrinsics.checkNotNullParameter(substitutionsFragment, "this$0");
        substitutionsFragment.showDatePicker(true);
    }

    private static final void onEndDateClicked(final SubstitutionsFragment substitutionsFragment, final View view) {
        Intrinsics.checkNotNullParameter(substitutionsFragment, "this$0");
        if (substitutionsFragment.startDateStr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startDateStr");
        }
        // An empty start date keeps the end picker closed and shows a toast instead.
        if (substitutionsFragment.startDateStr.length() == 0) {
            Toast.makeText(substitutionsFragment.getContext(), "Please select start date first", Toast.LENGTH_LONG).show();
        }
        else {
            substitutionsFragment.showDatePicker(false);
        }
    }

    private final void observeSubstitutions() {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and added again when it is recreated, without piling up duplicates.
        this.viewModel.getSubstitutions().observe(this.getViewLifecycleOwner(), resource -> SubstitutionsFragment.onSubstitutionsChanged(this, resource));
    }

    private static final void onSubstitutionsChanged(final SubstitutionsFragment substitutionsFragment, final Resource resource) {
        Intrinsics.checkNotNullParameter(substitutionsFragment, "this$0");
        // A null resource skips all rendering, but the loading flag below is still cleared.
        if (resource != null) {
            switch (resource.getStatus()) {
                case ERROR: {
                    // On error the message is toasted, and the adapter is removed so results from
                    // an earlier range do not stay beside the error.
                    Toast.makeText(substitutionsFragment.getContext(), resource.getMessage(), Toast.LENGTH_LONG).show();
                    if (substitutionsFragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    substitutionsFragment.binding.substitutionsList.setAdapter(null);
                    if (substitutionsFragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    substitutionsFragment.binding.setIsEmpty(true);
                    break;
                }
                case SUCCESS: {
                    final SubstitutionsMainResponse substitutionsMainResponse = (SubstitutionsMainResponse)resource.getData();
                    if (substitutionsMainResponse != null) {
                        // Substitution details take precedence; the count list is considered only
                        // when they are absent or empty.
                        if (substitutionsMainResponse.getPeriodDetails() != null && substitutionsMainResponse.getPeriodDetails().getSubstitutions() != null && !substitutionsMainResponse.getPeriodDetails().getSubstitutions().isEmpty()) {
                            final Iterable ungroupedList = substitutionsMainResponse.getPeriodDetails().getSubstitutions();
                            // group the substitutions by date, keeping their order
                            final LinkedHashMap groupedBySubDate = new LinkedHashMap();
                            for (final Object next : ungroupedList) {
                                final String date = ((SubstitutionsMainResponse.PeriodDetails.Substitution)next).getDate();
                                Object element;
                                if ((element = groupedBySubDate.get(date)) == null) {
                                    element = new ArrayList<Object>();
                                    groupedBySubDate.put(date, element);
                                }
                                ((List<Object>)element).add(next);
                            }
                            final ArrayList<SubstitutionsMap> linkedList = new ArrayList<SubstitutionsMap>();
                            final Iterator iterator2 = groupedBySubDate.entrySet().iterator();
                            while (iterator2.hasNext()) {
                                final Map.Entry entry3 = (Map.Entry)iterator2.next();
                                linkedList.add(new SubstitutionsMap((String)entry3.getKey(), (List)entry3.getValue()));
                            }
                            if (!linkedList.isEmpty()) {
                                // Reversing puts the date that first appeared last at the top, so
                                // with D1 and D2 above, D2 is listed before D1.
                                kotlin.collections.CollectionsKt.reverse(linkedList);
                                final SubstitutionDateAdapter mAdapter = new SubstitutionDateAdapter(linkedList);
                                if (substitutionsFragment.binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }
                                substitutionsFragment.binding.substitutionsList.setAdapter(mAdapter);
                                if (substitutionsFragment.binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }
                                substitutionsFragment.binding.setIsEmpty(false);
                                break;
                            }
                            if (substitutionsFragment.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            substitutionsFragment.binding.substitutionsList.setAdapter(null);
                            if (substitutionsFragment.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            substitutionsFragment.binding.setIsEmpty(true);
                            break;
                        }
                        else if (substitutionsMainResponse.getCountDetails() != null && substitutionsMainResponse.getCountDetails().getSubstitutionsCountList() != null && !substitutionsMainResponse.getCountDetails().getSubstitutionsCountList().isEmpty()) {
                            final SubstitutionCountAdapter mAdapter2 = new SubstitutionCountAdapter(substitutionsMainResponse.getCountDetails().getSubstitutionsCountList());
                            if (substitutionsFragment.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            substitutionsFragment.binding.substitutionsList.setAdapter(mAdapter2);
                            if (substitutionsFragment.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            substitutionsFragment.binding.setIsEmpty(false);
                            break;
                        }
                        else {
                            // Neither list has entries, so the list is cleared and the empty state
                            // is shown.
                            if (substitutionsFragment.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            substitutionsFragment.binding.substitutionsList.setAdapter(null);
                            if (substitutionsFragment.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }
                            substitutionsFragment.binding.setIsEmpty(true);
                            break;
                        }
                    }
                    // A SUCCESS with null data changes neither the adapter nor the empty flag, so
                    // the previous list stays on screen.
                    break;
                }
                case LOADING:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Runs after every emission, LOADING included, so the loading flag set by
        // fetchSubstitutions is cleared on the first update that arrives.
        if (substitutionsFragment.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        substitutionsFragment.binding.setIsLoading(false);
    }

    private final void fetchSubstitutions() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Turns the loading state on before the request; only the observer turns it off.
        this.binding.setIsLoading(true);
        if (this.endDateStr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endDateStr");
        }
        if (this.startDateStr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startDateStr");
        }
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        final String userId = this.viewModel.getUserId();
        if (this.userType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usetType");
        }
        // The constructor receives the end date first and the start date second, then the user id
        // and the user type.
        final SubstitutionParams params = new SubstitutionParams(this.endDateStr, this.startDateStr, userId, this.userType);
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Nothing is returned here; the screen changes only when the observer registered in
        // observeSubstitutions receives the result.
        this.viewModel.fetchSubstitutions(this.viewModel.getToken(), params);
    }

    private final void showDatePicker(final boolean isStartDate) {
        final Context context = this.getContext();
        // Throws if the fragment has no context, for example when a click is handled after the
        // fragment has left its activity.
        Intrinsics.checkNotNull(context);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
                final Calendar instance = Calendar.getInstance();
                instance.set(year, month, dayOfMonth);
                final String format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(instance.getTime());
                // A new start date invalidates the end date: endDateStr is emptied and its label
                // reset to a placeholder, and nothing is fetched until an end date is chosen.
                if (isStartDate) {
                    SubstitutionsFragment.this.binding.startDate.setText("Start Date\n" + format);
                    Intrinsics.checkNotNullExpressionValue(format, "formattedDate");
                    SubstitutionsFragment.this.startDateStr = format;
                    SubstitutionsFragment.this.endDateStr = "";
                    SubstitutionsFragment.this.binding.endDate.setText("End Date\nDD-MM-YYYY");
                }
                else {
                    Intrinsics.checkNotNullExpressionValue(format, "formattedDate");
                    if (SubstitutionsFragment.this.startDateStr == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("startDateStr");
                    }
                    // Date.compareTo gives -1, 0 or 1, so the end date is accepted when it equals
                    // or follows the start date. If either string fails to parse, compareDates
                    // gives 0 and the date is accepted.
                    final int comparison = SubstitutionsFragment.this.compareDates(format, SubstitutionsFragment.this.startDateStr);
                    if (comparison != 0 && comparison != 1) {
                        Toast.makeText(SubstitutionsFragment.this.getContext(), "End date cannot be smaller than start date.", Toast.LENGTH_LONG).show();
                        // Opens the end picker again so the user must choose another date; the
                        // rejected date is neither stored nor fetched.
                        SubstitutionsFragment.this.showDatePicker(false);
                    }
                    else {
                        SubstitutionsFragment.this.binding.endDate.setText("End Date\n" + format);
                        SubstitutionsFragment.this.endDateStr = format;
                        // A refetch happens only here, using the current start date, end date,
                        // user id and role.
                        SubstitutionsFragment.this.fetchSubstitutions();
                    }
                }
            }
        }, this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Parses both strings as dd-MM-yyyy and returns the result of comparing the dates. If parsing
     * throws, the exception is logged and 0 is returned, so the caller treats the dates as equal.
     */
    private final int compareDates(final String first, final String second) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        int compareTo = 0;
        try {
            final Date parse2 = simpleDateFormat.parse(first);
            Intrinsics.checkNotNull(parse2);
            final Date parse3 = simpleDateFormat.parse(second);
            Intrinsics.checkNotNull(parse3);
            compareTo = parse2.compareTo(parse3);
            return compareTo;
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return compareTo;
        }
    }
}
