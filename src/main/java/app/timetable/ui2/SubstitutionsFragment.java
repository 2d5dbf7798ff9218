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
import java.util.Collection;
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
    private String startDateStr;
    private String endDateStr;
    private final Calendar calendar = Calendar.getInstance();
    private SubstitutionBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final SubstitutionBinding substitutionBinding = SubstitutionBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(substitutionBinding, "inflate(layoutInflater)");
        this.binding = substitutionBinding;
        View root = null;
        // The binding was just assigned, so this branch cannot be reached and the root is always
        // returned.
        if (substitutionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        else {
            root = substitutionBinding.getRoot();
        }
        return root;
    }

    /**
     * This order matters: the role and default dates must be set before the fetch, and the
     * observer must be attached before the fetch so the result is not missed.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        this.viewModel = (SubstitutionsViewModel)new ViewModelProvider(activity).get((Class)SubstitutionsViewModel.class);
        this.resolveUserType();
        this.setDefaultDates();
        this.setClickListeners();
        this.observeSubstitutions();
        this.fetchSubstitutions();
    }

    private final void resolveUserType() {
        SubstitutionsViewModel viewModel = this.viewModel;
        SubstitutionsViewModel viewModel2 = null;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }
        // The role is matched without regard to case. Both "principal" and "school principal" map
        // to principal; every other role, including an empty one, is treated as teacher.
        if (!StringsKt.equals(viewModel.getRole(), "principal", true)) {
            final SubstitutionsViewModel viewModel3 = this.viewModel;
            if (viewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            else {
                viewModel2 = viewModel3;
            }
            if (!StringsKt.equals(viewModel2.getRole(), "school principal", true)) {
                this.userType = "teacher";
                return;
            }
        }
        this.userType = "principal";
    }

    private final void setDefaultDates() {
        final Calendar instance = Calendar.getInstance();
        // Both dates default to today. The "dd-MM-yyyy" pattern must stay the same as the one used
        // in the picker and in compareDates.
        final String format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(instance.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "formattedDate");
        final SubstitutionBinding binding = null;
        this.endDateStr = (this.startDateStr = format);
        SubstitutionBinding binding2;
        if ((binding2 = this.binding) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = binding;
        }
        binding2.startDate.setText((CharSequence)("Start Date\n" + format));
        final SubstitutionBinding binding3 = this.binding;
        SubstitutionBinding binding4;
        if ((binding4 = binding3) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = binding;
        }
        binding4.endDate.setText((CharSequence)("End Date\n" + format));
    }

    private final void setClickListeners() {
        SubstitutionBinding binding = this.binding;
        SubstitutionBinding binding2 = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.startDate.setOnClickListener(view -> SubstitutionsFragment.onStartDateClicked(this, view));
        final SubstitutionBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        else {
            binding2 = binding3;
        }
        binding2.endDate.setOnClickListener(view -> SubstitutionsFragment.onEndDateClicked(this, view));
    }

    private static final void onStartDateClicked(final SubstitutionsFragment substitutionsFragment, final View view) {
        Intrinsics.checkNotNullParameter(substitutionsFragment, "this$0");
        substitutionsFragment.showDatePicker(true);
    }

    private static final void onEndDateClicked(final SubstitutionsFragment substitutionsFragment, final View view) {
        Intrinsics.checkNotNullParameter(substitutionsFragment, "this$0");
        final String startDateStr = substitutionsFragment.startDateStr;
        String startDateStr2;
        if (startDateStr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startDateStr");
            startDateStr2 = null;
        }
        else {
            startDateStr2 = startDateStr;
        }
        // An end date can only be picked once a start date is set.
        if (((CharSequence)startDateStr2).length() == 0) {
            Toast.makeText(substitutionsFragment.getContext(), (CharSequence)"Please select start date first", 1).show();
        }
        else {
            substitutionsFragment.showDatePicker(false);
        }
    }

    private final void observeSubstitutions() {
        SubstitutionsViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }
        viewModel.getSubstitutions().observe(this.getViewLifecycleOwner(), resource -> SubstitutionsFragment.onSubstitutionsChanged(this, resource));
    }

    private static final void onSubstitutionsChanged(final SubstitutionsFragment substitutionsFragment, final Resource resource) {
        Intrinsics.checkNotNullParameter(substitutionsFragment, "this$0");
        if (resource != null) {
            switch (resource.getStatus()) {
                case ERROR: {
                    Toast.makeText(substitutionsFragment.getContext(), (CharSequence)resource.getMessage(), 1).show();
                    final SubstitutionBinding binding2 = substitutionsFragment.binding;
                    SubstitutionBinding binding3;
                    if ((binding3 = binding2) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    binding3.substitutionsList.setAdapter(null);
                    final SubstitutionBinding binding4 = substitutionsFragment.binding;
                    SubstitutionBinding binding5;
                    if ((binding5 = binding4) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding5 = null;
                    }
                    binding5.setIsEmpty((Boolean)true);
                    break;
                }
                case SUCCESS: {
                    final SubstitutionsMainResponse substitutionsMainResponse = (SubstitutionsMainResponse)resource.getData();
                    if (substitutionsMainResponse != null) {
                        // A list of period substitutions takes priority. The count list is shown
                        // only when there is no substitution list or it is empty.
                        if (substitutionsMainResponse.getPeriodDetails() != null && substitutionsMainResponse.getPeriodDetails().getSubstitutions() != null && !((Collection)substitutionsMainResponse.getPeriodDetails().getSubstitutions()).isEmpty()) {
                            final Iterable ungroupedList = (Iterable)substitutionsMainResponse.getPeriodDetails().getSubstitutions();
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
                            // This check is always true here, because the list was checked as
                            // non-empty above; the empty state below it is never reached.
                            if (!linkedList.isEmpty()) {
                                kotlin.collections.CollectionsKt.reverse(linkedList);
                                final SubstitutionDateAdapter mAdapter = new SubstitutionDateAdapter(linkedList);
                                final SubstitutionBinding binding6 = substitutionsFragment.binding;
                                SubstitutionBinding binding7;
                                if ((binding7 = binding6) == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding7 = null;
                                }
                                binding7.substitutionsList.setAdapter(mAdapter);
                                final SubstitutionBinding binding8 = substitutionsFragment.binding;
                                SubstitutionBinding binding9;
                                if ((binding9 = binding8) == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding9 = null;
                                }
                                binding9.setIsEmpty((Boolean)false);
                                break;
                            }
                            final SubstitutionBinding binding10 = substitutionsFragment.binding;
                            SubstitutionBinding binding11;
                            if ((binding11 = binding10) == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding11 = null;
                            }
                            binding11.substitutionsList.setAdapter(null);
                            final SubstitutionBinding binding12 = substitutionsFragment.binding;
                            SubstitutionBinding binding13;
                            if ((binding13 = binding12) == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding13 = null;
                            }
                            binding13.setIsEmpty((Boolean)true);
                            break;
                        }
                        else if (substitutionsMainResponse.getCountDetails() != null && substitutionsMainResponse.getCountDetails().getSubstitutionsCountList() != null && !((Collection)substitutionsMainResponse.getCountDetails().getSubstitutionsCountList()).isEmpty()) {
                            final SubstitutionCountAdapter mAdapter2 = new SubstitutionCountAdapter(substitutionsMainResponse.getCountDetails().getSubstitutionsCountList());
                            final SubstitutionBinding binding14 = substitutionsFragment.binding;
                            SubstitutionBinding binding15;
                            if ((binding15 = binding14) == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding15 = null;
                            }
                            binding15.substitutionsList.setAdapter(mAdapter2);
                            final SubstitutionBinding binding16 = substitutionsFragment.binding;
                            SubstitutionBinding binding17;
                            if ((binding17 = binding16) == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding17 = null;
                            }
                            binding17.setIsEmpty((Boolean)false);
                            break;
                        }
                        else {
                            final SubstitutionBinding binding18 = substitutionsFragment.binding;
                            SubstitutionBinding binding19;
                            if ((binding19 = binding18) == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding19 = null;
                            }
                            binding19.substitutionsList.setAdapter(null);
                            final SubstitutionBinding binding20 = substitutionsFragment.binding;
                            SubstitutionBinding binding21;
                            if ((binding21 = binding20) == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                binding21 = null;
                            }
                            binding21.setIsEmpty((Boolean)true);
                            break;
                        }
                    }
                    // A success with no data leaves the list as it was and only clears the loading
                    // flag below.
                    break;
                }
                case LOADING:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Runs after every status, including a null resource and LOADING, so loading is turned off
        // even while a load is still running.
        final SubstitutionBinding binding22 = substitutionsFragment.binding;
        SubstitutionBinding binding23;
        if ((binding23 = binding22) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding23 = null;
        }
        binding23.setIsLoading((Boolean)false);
    }

    private final void fetchSubstitutions() {
        SubstitutionBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // The loading flag is set before the request and cleared by the observer when a result
        // arrives.
        binding.setIsLoading((Boolean)true);
        final String endDateStr = this.endDateStr;
        final SubstitutionsViewModel viewModel = null;
        String endDateStr2;
        if ((endDateStr2 = endDateStr) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endDateStr");
            endDateStr2 = null;
        }
        final String startDateStr = this.startDateStr;
        String startDateStr2;
        if ((startDateStr2 = startDateStr) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startDateStr");
            startDateStr2 = null;
        }
        final SubstitutionsViewModel viewModel2 = this.viewModel;
        SubstitutionsViewModel viewModel3;
        if ((viewModel3 = viewModel2) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel3 = null;
        }
        final String userId = viewModel3.getUserId();
        final String userType = this.userType;
        String userType2;
        if ((userType2 = userType) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usetType");
            userType2 = null;
        }
        // The end date is passed before the start date, in the order SubstitutionParams takes
        // them.
        final SubstitutionParams params = new SubstitutionParams(endDateStr2, startDateStr2, userId, userType2);
        final SubstitutionsViewModel viewModel4 = this.viewModel;
        SubstitutionsViewModel viewModel5;
        if ((viewModel5 = viewModel4) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel5 = null;
        }
        final SubstitutionsViewModel viewModel6 = this.viewModel;
        SubstitutionsViewModel viewModel7;
        if ((viewModel7 = viewModel6) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel7 = viewModel;
        }
        viewModel5.fetchSubstitutions(viewModel7.getToken(), params);
    }

    private final void showDatePicker(final boolean isStartDate) {
        final Context context = this.getContext();
        Intrinsics.checkNotNull((Object)context);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, (DatePickerDialog.OnDateSetListener)new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int dayOfMonth) {
                final Calendar instance = Calendar.getInstance();
                instance.set(year, month, dayOfMonth);
                final String format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(instance.getTime());
                if (isStartDate) {
                    // A new start date clears the end date and does not fetch; a fetch only runs
                    // once a valid end date is chosen.
                    SubstitutionsFragment.this.binding.startDate.setText((CharSequence)("Start Date\n" + format));
                    Intrinsics.checkNotNullExpressionValue(format, "formattedDate");
                    SubstitutionsFragment.this.startDateStr = format;
                    SubstitutionsFragment.this.endDateStr = "";
                    SubstitutionsFragment.this.binding.endDate.setText((CharSequence)"End Date\nDD-MM-YYYY");
                }
                else {
                    Intrinsics.checkNotNullExpressionValue(format, "formattedDate");
                    final String startDateStr = SubstitutionsFragment.this.startDateStr;
                    String startDateStr2;
                    if ((startDateStr2 = startDateStr) == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("startDateStr");
                        startDateStr2 = null;
                    }
                    final int comparison = SubstitutionsFragment.this.compareDates(format, startDateStr2);
                    // The end date is accepted when it is the same as or later than the start
                    // date. On a parse failure compareDates returns 0, so the end date is
                    // accepted. An earlier end date shows a message and opens the picker again.
                    if (comparison != 0 && comparison != 1) {
                        Toast.makeText(SubstitutionsFragment.this.getContext(), (CharSequence)"End date cannot be smaller than start date.", 1).show();
                        SubstitutionsFragment.this.showDatePicker(false);
                    }
                    else {
                        SubstitutionsFragment.this.binding.endDate.setText((CharSequence)("End Date\n" + format));
                        SubstitutionsFragment.this.endDateStr = format;
                        SubstitutionsFragment.this.fetchSubstitutions();
                    }
                }
            }
        }, this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
        datePickerDialog.show();
    }

    /**
     * Returns the result of Date.compareTo (-1, 0 or 1), or 0 if either string cannot be parsed.
     */
    private final int compareDates(final String first, final String second) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        int compareTo = 0;
        try {
            final Date parse2 = simpleDateFormat.parse(first);
            Intrinsics.checkNotNull((Object)parse2);
            final Date parse3 = simpleDateFormat.parse(second);
            Intrinsics.checkNotNull((Object)parse3);
            compareTo = parse2.compareTo(parse3);
            return compareTo;
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return compareTo;
        }
    }
}
