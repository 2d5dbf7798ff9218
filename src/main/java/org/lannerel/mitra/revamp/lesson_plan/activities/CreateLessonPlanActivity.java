/*
 * Runs a form for creating a new lesson plan or editing one passed in through the intent, and
 * sends the result through LessonPlanViewModel. onCreate reads the intent extras, wires click
 * handlers, subscribes to the view model's LiveData, and then loads data that depends on the role.
 * In create mode the user picks in order: teacher (admin-like roles only), then class section,
 * then subject, then chapter. Each pick stores an id field and triggers the next fetch, whose
 * observer fills parallel name and data lists and resets the picks that depend on it. Picked files
 * are copied to cache and held as multipart parts until submit builds CreateLessonPlanParams. The
 * busy flag is set true before each request and cleared in the observers.
 */
package org.lannerel.mitra.revamp.lesson_plan.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import app.api.ProcessPickedImage;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import app.binding.CreateLessonPlanBinding;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.lesson_plan.models.ChapterListForNameResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.CreateLessonPlanParams;
import org.lannerel.mitra.revamp.lesson_plan.models.LessonPlanListResponse;
import org.lannerel.mitra.revamp.lesson_plan.models.SingleLessonPlanResponse;
import org.lannerel.mitra.revamp.principal.models.DefaultResponseModel;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherBaseModel;
import org.lannerel.mitra.revamp.principal.models.teachers.TeacherListResponse;
import org.lannerel.mitra.revamp.teacher_module.models.TeacherSubjectClassesResponse;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

import app.lessonplan.viewmodel.LessonPlanViewModel;

/**
 * Holds all selection state in fields shared between the popup click handlers, the LiveData
 * observers and the two submit paths. Changing one selection must also clear the selections that
 * depend on it.
 */
public final class CreateLessonPlanActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate. Every UI update and the busy flag (setEnabledFlag) go
     * through it.
     */
    private CreateLessonPlanBinding binding;
    /**
     * Created in readIntentExtras, so that method must run before observeViewModel and any fetch.
     */
    private LessonPlanViewModel viewModel;

    /**
     * Ids start as empty strings rather than null, so TextUtils.isEmpty treats an unset id as "not
     * chosen". teacherId may arrive already filled from the intent for non-admin roles.
     */
    private String teacherId = "";
    private String subjectId = "";
    private String sectionId = "";
    private String chapterId = "";

    /**
     * The plan being edited. It comes from the intent extra and is replaced by the fetched copy
     * after an attachment is deleted.
     */
    private LessonPlanListResponse.LessonPlan lessonPlan;
    /**
     * Multipart parts built by handlePickedFile. Each stays null until a file is picked for its
     * slot.
     */
    private MultipartBody.Part attachment1, attachment2;

    /**
     * Last parameter object built by a submit method and handed to the view model.
     */
    private CreateLessonPlanParams params;

    /**
     * Read from the intent. If the intent has no role, role falls back to the value in
     * SessionPrefs.
     */
    private String token, role, schoolId;

    /**
     * hasAttachment1 and hasAttachment2 mirror whether the server copy of the plan already has
     * each attachment. While one is true, that slot's add button refuses a new pick.
     */
    private boolean isEdit, hasAttachment1, hasAttachment2;

    /**
     * Each name list is shown in a popup, and the chosen position indexes into the matching data
     * list. teacherNameList and teacherDataList are filled together. classSectionStringList gets
     * one entry per class. subjectStringList comes from getSubjectNames.
     */
    private List<String> classSectionStringList, subjectStringList, teacherNameList, chapterNameList;

    private List<TeacherSubjectClassesResponse.Classe> classesList;
    private List<TeacherSubjectClassesResponse.Classe.Subject> subjectList;

    private List<ChapterListForNameResponse.Chapter> chapterDataList;
    private List<TeacherBaseModel> teacherDataList;

    /**
     * Slot 1 or 2, set by the add buttons before the chooser opens. handlePickedFile reads it to
     * decide which part and preview to fill. Its initial 0 matches neither slot.
     */
    private int attachmentSlot;

    /**
     * Each launcher is bound to one fixed MIME type that it passes on to handlePickedFile.
     */
    private final ActivityResultLauncher<Intent> pickImageLauncher;
    private final ActivityResultLauncher<Intent> pickPdfLauncher;
    private final ActivityResultLauncher<Intent> pickDocLauncher;

    /**
     * registerForActivityResult must be called before the activity reaches the started state, so
     * registering here while the fields are being initialised meets that rule.
     */
    public CreateLessonPlanActivity() {
        // Every image pick is tagged "image/jpg" whatever the real image format. handlePickedFile
        // uses this exact string to choose the preview.
        this.pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                // A cancelled pick or an empty result does nothing. Only RESULT_OK with a non-null
                // Uri goes on to the copy step.
                Uri uri = intent != null ? intent.getData() : null;
                if (uri != null) {
                    try {
                        // Any exception from copying or building the part becomes a generic toast,
                        // and the slot keeps its previous attachment.
                        handlePickedFile(uri, "image/jpg");
                    } catch (Exception e) {
                        Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same flow as the image launcher, tagged "application/pdf".
        this.pickPdfLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                Uri uri = intent != null ? intent.getData() : null;
                if (uri != null) {
                    try {
                        handlePickedFile(uri, "application/pdf");
                    } catch (Exception e) {
                        Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same flow as the image launcher, tagged "application/msword".
        this.pickDocLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                Uri uri = intent != null ? intent.getData() : null;
                if (uri != null) {
                    try {
                        handlePickedFile(uri, "application/msword");
                    } catch (Exception e) {
                        Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Registers one observer per request type with this activity as lifecycle owner, so callbacks
     * arrive only while it is started and stop when it is destroyed. Each observer ends by
     * clearing the busy flag that the matching request method set.
     */
    private void observeViewModel() {
        // Fires after refreshLessonPlan. Repopulating rebinds the attachment previews, the
        // hasAttachment flags and the delete buttons to the fresh plan.
        viewModel.getSingleLessonPlanLiveData().observe(CreateLessonPlanActivity.this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        SingleLessonPlanResponse data = (SingleLessonPlanResponse) resource.getData();
                        if (data != null) {
                            lessonPlan = data.getLessonPlan();
                            populateLessonPlanFields();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(CreateLessonPlanActivity.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
                // Cleared for any non-null emission, whatever its status.
                binding.setEnabledFlag(false);
            }
        });
        // After a delete succeeds, the plan is fetched again so the attachment slot shows the
        // server's new state and can take a new file.
        viewModel.getDeleteAttachmentLiveData().observe(CreateLessonPlanActivity.this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        DefaultResponseModel data = (DefaultResponseModel) resource.getData();
                        if (data != null) {
                            Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.attachment_deleted_successfully), Toast.LENGTH_LONG).show();
                            refreshLessonPlan();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(CreateLessonPlanActivity.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
                binding.setEnabledFlag(false);
            }
        });
        // A null or empty chapter list produces empty lists, so populateChapterFields clears the
        // chapter. Otherwise the names are collected and the first chapter is preselected.
        viewModel.getChapterListLiveData().observe(CreateLessonPlanActivity.this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        ChapterListForNameResponse data = (ChapterListForNameResponse) resource.getData();
                        if (data != null) {
                            if (data.getChapters() == null || data.getChapters().isEmpty()) {
                                chapterDataList = new ArrayList<>();
                                chapterNameList = new ArrayList<>();
                            } else {
                                chapterDataList = data.getChapters();
                                chapterNameList = new ArrayList<>();
                                // Chapters whose name is empty are left out of the name list.
                                for (ChapterListForNameResponse.Chapter chapter : chapterDataList)
                                    if (!TextUtils.isEmpty(chapter.getChapterName()))
                                        chapterNameList.add(chapter.getChapterName());
                            }
                            populateChapterFields();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(CreateLessonPlanActivity.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
                binding.setEnabledFlag(false);
            }
        });
        // Used only by admin-like roles. An empty teacher list hides the form, the class label and
        // the teacher selector, so nothing can be picked.
        viewModel.getTeacherListLiveData().observe(CreateLessonPlanActivity.this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case SUCCESS:
                        TeacherListResponse data = (TeacherListResponse) resource.getData();
                        if (data != null) {
                            if (data.getTeachersList() == null || data.getTeachersList().isEmpty()) {
                                binding.formLayout.setVisibility(View.GONE);
                                binding.classLabel.setVisibility(View.GONE);
                                binding.addressInput.setVisibility(View.GONE);
                            } else {
                                teacherNameList = new ArrayList<>();
                                teacherDataList = new ArrayList<>();
                                // Only teachers with a non-empty name are kept, and each one is
                                // added to both lists at once, so a popup position maps to the
                                // right teacher id.
                                for (TeacherBaseModel model : data.getTeachersList())
                                    if (!TextUtils.isEmpty(model.getName())) {
                                        teacherNameList.add(model.getName());
                                        teacherDataList.add(model);
                                    }
                                binding.formLayout.setVisibility(View.VISIBLE);
                                binding.classLabel.setVisibility(View.VISIBLE);
                                binding.addressInput.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case ERROR:
                        Toast.makeText(CreateLessonPlanActivity.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
                binding.setEnabledFlag(false);
            }
        });
        // Each new class list replaces the old one. resetSelections clears the section and subject
        // so that no id from the previous teacher survives.
        viewModel.getTeacherClassesLiveData().observe(CreateLessonPlanActivity.this, resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    TeacherSubjectClassesResponse data = (TeacherSubjectClassesResponse) resource.getData();
                    if (data != null) {
                        // The list is created before resetSelections, so after a success
                        // classSectionStringList is never null. If no classes come back it stays
                        // empty, and the class picker then shows the "no section or subject
                        // allocated" toast instead of "select teacher first".
                        classSectionStringList = new ArrayList<>();
                        resetSelections();
                        if (data.getClasses() != null && !data.getClasses().isEmpty()) {
                            classesList = data.getClasses();
                            for (TeacherSubjectClassesResponse.Classe classe : data.getClasses())
                                classSectionStringList.add(classe.getDisplay());
                            binding.formLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(CreateLessonPlanActivity.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                    // On error the selections are reset, so no stale section or subject id can be
                    // submitted.
                    resetSelections();
                    break;
                default:
                    break;
            }
            binding.setEnabledFlag(false);
        });
        // A response counts as success only if its status string is exactly "true". The activity
        // then closes. Any other status leaves the form open with a generic toast.
        viewModel.getCreateLessonPlanLiveData().observe(CreateLessonPlanActivity.this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        DefaultResponseModel data = (DefaultResponseModel) resource.getData();
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("true")) {
                                Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.lesson_plan_successfully_added), Toast.LENGTH_LONG).show();
                                finish();
                            } else
                                Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(CreateLessonPlanActivity.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
            }
            // This line sits outside the null check, so the flag is cleared even for a null
            // emission.
            binding.setEnabledFlag(false);
        });
        // Mirrors the create observer, but for updates in edit mode.
        viewModel.getUpdateLessonPlanLiveData().observe(CreateLessonPlanActivity.this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        DefaultResponseModel data = (DefaultResponseModel) resource.getData();
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("true")) {
                                Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.lesson_plan_successfully_updated), Toast.LENGTH_LONG).show();
                                finish();
                            } else
                                Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(CreateLessonPlanActivity.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
            }
            binding.setEnabledFlag(false);
        });
        // On success the chapter list is reloaded. The chapter observer then preselects the first
        // chapter, which may not be the one just created.
        viewModel.getCreateChapterLiveData().observe(CreateLessonPlanActivity.this, resource -> {
            if (resource != null) {
                switch (resource.getStatus()) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        DefaultResponseModel data = (DefaultResponseModel) resource.getData();
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("true")) {
                                Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.new_chapter_created_successfully), Toast.LENGTH_LONG).show();
                                loadChapterList();
                            } else
                                Toast.makeText(CreateLessonPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(CreateLessonPlanActivity.this, resource.getMessage(), Toast.LENGTH_LONG).show();
                        break;
                }
            }
            binding.setEnabledFlag(false);
        });
    }

    /**
     * A null list means chapters were never loaded for the current selection. An empty list still
     * opens an empty popup.
     */
    private void showChapterPopup(final View view) {
        if (chapterNameList == null) {
            Toast.makeText(this, getString(R.string.no_previous_chapters_found_please_create_new_chapter), Toast.LENGTH_LONG).show();
            return;
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, chapterNameList);
        final ListPopupWindow window = new ListPopupWindow(this);
        window.setAdapter(adapter);
        window.setAnchorView(view);
        window.setModal(true);
        window.setOnItemClickListener((parent, view1, position, id) -> {
            // Copies the chosen chapter's name, its next period and its id. Submit sends the text
            // shown in chapterSelector and periodText.
            binding.chapterSelector.setText(chapterNameList.get(position));
            binding.periodText.setText(chapterDataList.get(position).getNextPeriod());
            chapterId = chapterDataList.get(position).getChapterId();
            window.dismiss();
        });
        window.show();
    }

    // The callback receives the yyyy-M-d value first and the d-M-yyyy display text second
    private void showDatePicker(final Function2<? super String, ? super String, Unit> dateAdapter) {
        // The picker opens on today's date in the device's default calendar.
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    // DatePicker months are zero-based, so 1 is added. No zero padding is applied:
                    // day 5 with monthOfYear 0 gives a value ending "-1-5" and display text
                    // starting "5-1-".
                    dateAdapter.invoke(year1 + "-" + (monthOfYear + 1) + "-" + dayOfMonth, dayOfMonth + "-" + (monthOfYear + 1) + "-" + year1);
                }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * The option order must match the switch: 0 is Image, 1 is PDF, 2 is Word.
     */
    private void showAttachmentChooser() {
        final String[] options = {"Image", "PDF", "Word"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose an option").setItems(options, (dialog, which) -> {
            ActivityResultLauncher<Intent> launcher;
            Intent intent;
            String type;
            switch (which) {
                case 0:
                    launcher = pickImageLauncher;
                    // Images use ACTION_PICK. Documents use ACTION_OPEN_DOCUMENT with
                    // CATEGORY_OPENABLE, so the returned Uri can be opened as a stream.
                    intent = new Intent(Intent.ACTION_PICK);
                    type = "image/*";
                    break;
                case 1:
                    launcher = pickPdfLauncher;
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
                    type = "application/pdf";
                    break;
                case 2:
                    launcher = pickDocLauncher;
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
                    type = "application/msword";
                    break;
                default:
                    // Guards against any index outside the three options.
                    return;
            }
            intent.setType(type);
            launcher.launch(intent);
        });
        builder.show();
    }

    /**
     * For the Teacher role, the list may still be loading and is checked for null. For other
     * roles, a non-null list means a teacher was picked, because the classes observer creates the
     * list only after that fetch.
     */
    private void showClassSectionPicker(final View view) {
        if (StringsKt.equals(role, "Teacher", true) || classSectionStringList != null) {
            if (classSectionStringList == null) {
                Toast.makeText(this, getString(R.string.please_wait_while_we_get_the_standards), Toast.LENGTH_LONG).show();
                return;
            }
            if (classSectionStringList.isEmpty()) {
                Toast.makeText(this, getString(R.string.this_teacher_doesn_t_have_any_section_or_subject_allocated), Toast.LENGTH_LONG).show();
                return;
            }
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, classSectionStringList);
            final ListPopupWindow window = new ListPopupWindow(this);
            window.setAdapter(adapter);
            window.setAnchorView(view);
            window.setModal(true);
            // Choosing a section drops any chosen subject, then loads that class's subjects.
            // Position lines up with classesList because the observer adds one display string per
            // class in the same order.
            window.setOnItemClickListener((parent, view1, position, id) -> {
                binding.subjectSelector.setText("Select Subject");
                subjectId = "";
                subjectStringList = new ArrayList<>();
                subjectList = new ArrayList<>();
                binding.classSectionSelector.setText(classSectionStringList.get(position));
                sectionId = classesList.get(position).getSectionId();
                subjectStringList = getSubjectNames(classesList.get(position));
                subjectList = classesList.get(position).getSubjects();
                window.dismiss();
            });
            window.show();
        } else {
            Toast.makeText(this, getString(R.string.please_select_teacher_first), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears. In edit mode
     * the teacher, section and subject check is skipped because those come from the existing plan.
     * The chapter needs both an id and visible text.
     */
    private boolean validateForm() {
        if (!isEdit) {
            if (TextUtils.isEmpty(teacherId) || TextUtils.isEmpty(sectionId) || TextUtils.isEmpty(subjectId)) {
                SchoolUtils.showToast(this, getString(R.string.please_select_section_and_subject));
                return false;
            }
        }
        if (TextUtils.isEmpty(binding.titleInput.getText().toString())) {
            SchoolUtils.showToast(this, getString(R.string.please_enter_title_for_lesson_plan));
            return false;
        }
        if (TextUtils.isEmpty(chapterId) || TextUtils.isEmpty(binding.chapterSelector.getText().toString())) {
            SchoolUtils.showToast(this, getString(R.string.select_chapter));
            return false;
        }
        return true;
    }

    /**
     * Parses both values with the pattern yyyy-MM-dd. The default lenient parsing also accepts the
     * unpadded "yyyy-M-d" values from showDatePicker. Equal dates compare as 0 and pass. If
     * parsing fails, result stays true.
     */
    private boolean isEndDateNotBeforeStart(final String startDate, final String endDate) {
        final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        boolean result = true;
        try {
            Date start = sdf.parse(startDate);
            Date end = sdf.parse(endDate);
            if (end.compareTo(start) < 0)
                result = false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The two subject lists come from the same subjects in the same order, so a position picks the
     * matching id. An empty or null name list means no section was picked yet.
     */
    private void showSubjectPicker(final View view) {
        if (subjectStringList != null && !subjectStringList.isEmpty()) {
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, subjectStringList);
            final ListPopupWindow window = new ListPopupWindow(this);
            window.setAdapter(adapter);
            window.setAnchorView(view);
            window.setModal(true);
            window.setOnItemClickListener((parent, view1, position, id) -> {
                final String selected = subjectStringList.get(position);
                binding.subjectSelector.setText(selected);
                binding.subjectInput.setText(selected);
                // The subject id is turned into a string for the chapter fetch and for the
                // multipart body.
                subjectId = String.valueOf(subjectList.get(position).getId());
                // A new subject changes which chapters apply, so chapters are fetched again.
                loadChapterList();
                window.dismiss();
            });
            window.show();
        } else
            Toast.makeText(this, "Please select standard first", Toast.LENGTH_LONG).show();
    }

    /**
     * Edit mode only fills the form from the plan. Roles are compared ignoring case. The listed
     * admin-like roles fetch the school's teachers first. Every other role fetches classes for the
     * teacherId taken from the intent.
     */
    private void loadRoleData() {
        if (isEdit)
            populateLessonPlanFields();
        else if (!StringsKt.equals(role, "principal", true)
                && !StringsKt.equals(role, "school principal", true)
                && !StringsKt.equals(role, "School Admin", true)
                && !StringsKt.equals(role, "school principal", true)
                && !StringsKt.equals(role, "Admin", true)
                && !StringsKt.equals(role, "Director", true))
            loadTeacherClasses();
        else {
            binding.setEnabledFlag(true);
            viewModel.fetchTeachers(token, schoolId);
        }
    }

    /**
     * teacherNameList is filled by the teacher observer only, so this picker relies on that fetch
     * having succeeded. That observer shows the selector only then.
     */
    private void showTeacherPicker(final View view) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, teacherNameList);
        final ListPopupWindow window = new ListPopupWindow(this);
        window.setAdapter(adapter);
        window.setAnchorView(view);
        window.setModal(true);
        window.setOnItemClickListener((parent, view1, position, id) -> {
            binding.addressInput.setText(teacherNameList.get(position));
            // A new teacher loads their classes, and the classes observer resets the section and
            // subject.
            teacherId = teacherDataList.get(position).getId();
            loadTeacherClasses();
            window.dismiss();
        });
        window.show();
    }

    /**
     * Builds the new-chapter dialog. The chapter is created for the currently selected teacher,
     * section and subject.
     */
    private void showCreateChapterDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.create_chapter_dialog);
        final TextView startDateBtn = dialog.findViewById(R.id.create_lp_start_date_btn);
        final TextView endDateBtn = dialog.findViewById(R.id.create_lp_start_end_btn);
        final EditText chapterNameEt = dialog.findViewById(R.id.create_chapter_name_et);
        final Button cancelBtn = dialog.findViewById(R.id.btnCancel);
        final Button createChapterBtn = dialog.findViewById(R.id.create_chapter_btn);
        // Mutable holders let the date callbacks below replace the chosen values. Both start
        // empty.
        final Ref.ObjectRef<String> startDate = new Ref.ObjectRef<>();
        startDate.element = "";
        final Ref.ObjectRef<String> endDate = new Ref.ObjectRef<>();
        endDate.element = "";
        cancelBtn.setOnClickListener(v -> dialog.dismiss());

        startDateBtn.setOnClickListener(v -> {
            showDatePicker(new Function2<String, String, Unit>() {
                @Override
                public Unit invoke(final String startDateValue, final String showDate) {
                    startDateBtn.setText(showDate);
                    startDate.element = startDateValue;
                    return Unit.INSTANCE;
                }
            });
        });
        endDateBtn.setOnClickListener(v -> {
            // The end date can be chosen only after a start date, because it is checked against
            // that start.
            if (TextUtils.isEmpty(startDate.element)) {
                Toast.makeText(this, getString(R.string.please_select_start_date_first), Toast.LENGTH_LONG).show();
                return;
            }
            showDatePicker(new Function2<String, String, Unit>() {
                @Override
                public Unit invoke(final String endDateValue, final String newDateString) {
                    // An end date earlier than the start is rejected and the previous end date
                    // stays. An equal date is accepted.
                    if (isEndDateNotBeforeStart(startDate.element, endDateValue)) {
                        endDateBtn.setText(newDateString);
                        endDate.element = endDateValue;
                    } else
                        Toast.makeText(CreateLessonPlanActivity.this, "End date cannot be smaller than the start date. Pleas select again", Toast.LENGTH_LONG).show();
                    return Unit.INSTANCE;
                }
            });
        });
        // Only the name is required. Dates left unset are sent as empty strings.
        createChapterBtn.setOnClickListener(v -> {
            if (SchoolUtils.isBlank(chapterNameEt.getText().toString()))
                Toast.makeText(this, "Please enter chapter name", Toast.LENGTH_LONG).show();
            else {
                createChapter(chapterNameEt.getText().toString(), startDate.element, endDate.element);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * An update sends only the plan id, the links, the title, the chapter text, the description,
     * homework and classwork. The teacher, section, subject, chapter id and period slots are
     * passed as null.
     */
    private void submitUpdate() {
        binding.setEnabledFlag(true);
        // With no plan or no id, the id part is null.
        final RequestBody lessonPlanId = (lessonPlan != null && lessonPlan.getId() != null) ?
                RequestBody.Companion.create(lessonPlan.getId(), null) : null;
        // A null media type makes each text body plain bytes with no Content-Type.
        final RequestBody audioLink1 = RequestBody.Companion.create(binding.audioLink1Input.getText().toString(), null);
        final RequestBody audioLink2 = RequestBody.Companion.create(binding.audioLink2Input.getText().toString(), null);
        final RequestBody audioLink3 = RequestBody.Companion.create(binding.audioLink3Input.getText().toString(), null);
        final RequestBody videoLink1 = RequestBody.Companion.create(binding.videoLink1Input.getText().toString(), null);
        final RequestBody videoLink2 = RequestBody.Companion.create(binding.videoLink2Input.getText().toString(), null);
        final RequestBody videoLink3 = RequestBody.Companion.create(binding.videoLink3Input.getText().toString(), null);
        final RequestBody title = RequestBody.Companion.create(binding.titleInput.getText().toString(), null);
        final RequestBody chapter = RequestBody.Companion.create(binding.chapterSelector.getText().toString(), null);
        final RequestBody description = RequestBody.Companion.create(binding.descriptionInput.getText().toString(), null);
        final RequestBody homeWork = RequestBody.Companion.create(binding.homeworkInput.getText().toString(), null);
        final RequestBody classWork = RequestBody.Companion.create(binding.classworkInput.getText().toString(), null);
        params = new CreateLessonPlanParams(lessonPlanId, null, null,
                audioLink1, audioLink2, audioLink3, null, null, description, null, null,
                null, title, null, null, null, videoLink1, videoLink2, videoLink3,
                null, chapter, homeWork, classWork);
        // Attachments are added only when newly picked. An existing server attachment is left as
        // it is.
        if (attachment1 != null)
            params.setAttachment1(attachment1);
        if (attachment2 != null)
            params.setAttachment2(attachment2);
        viewModel.updateCompleteLessonPlan(token, params);
    }

    /**
     * Uses the ids chosen at the time of the click. In edit mode these can still be empty or come
     * only from the intent.
     */
    private void createChapter(final String chapterName, final String startDate, final String endDate) {
        binding.setEnabledFlag(true);
        viewModel.createNewChapter(token, teacherId, sectionId, subjectId, chapterName, startDate, endDate);
    }

    /**
     * The view model takes the lesson plan id before the attachment id, the reverse of this
     * method's parameters.
     */
    private void deleteAttachment(final String attachmentId, final String lessonPlanId) {
        binding.setEnabledFlag(true);
        viewModel.deleteAttachment(token, lessonPlanId, attachmentId);
    }

    /**
     * The uploaded file name is a fixed prefix plus the current millisecond time, not the picked
     * file's name. The MIME type comes from the launcher that picked the file.
     */
    private MultipartBody.Part createAttachmentPart(final File file, final String fieldName, final String mime) {
        final RequestBody fileContent = RequestBody.Companion.create(file, MediaType.Companion.parse(mime));
        return MultipartBody.Part.Companion.createFormData(fieldName, "LESSON_ATTACHMENT__" + System.currentTimeMillis(), fileContent);
    }

    /**
     * Creation sends every chosen id along with the form text, and both attachment parts, which
     * are null when no file was picked.
     */
    private void submitNewLessonPlan() {
        binding.setEnabledFlag(true);
        final RequestBody audioLink1 = RequestBody.Companion.create(binding.audioLink1Input.getText().toString(), null);
        final RequestBody audioLink2 = RequestBody.Companion.create(binding.audioLink2Input.getText().toString(), null);
        final RequestBody audioLink3 = RequestBody.Companion.create(binding.audioLink3Input.getText().toString(), null);
        final RequestBody videoLink1 = RequestBody.Companion.create(binding.videoLink1Input.getText().toString(), null);
        final RequestBody videoLink2 = RequestBody.Companion.create(binding.videoLink2Input.getText().toString(), null);
        final RequestBody videoLink3 = RequestBody.Companion.create(binding.videoLink3Input.getText().toString(), null);
        final RequestBody title = RequestBody.Companion.create(binding.titleInput.getText().toString(), null);
        final RequestBody description = RequestBody.Companion.create(binding.descriptionInput.getText().toString(), null);
        final RequestBody chapter = RequestBody.Companion.create(binding.chapterSelector.getText().toString(), null);
        final RequestBody chapterId = RequestBody.Companion.create(this.chapterId, null);
        final RequestBody teacherId = RequestBody.Companion.create(this.teacherId, null);
        final RequestBody subjectId = RequestBody.Companion.create(this.subjectId, null);
        final RequestBody sectionId = RequestBody.Companion.create(this.sectionId, null);
        final MultipartBody.Part attachment1 = this.attachment1 != null ? this.attachment1 : null;
        final MultipartBody.Part attachment2 = this.attachment2 != null ? this.attachment2 : null;
        // The period text shown for the chosen chapter is sent in the no_days position.
        final RequestBody no_days = RequestBody.Companion.create(binding.periodText.getText().toString(), null);
        final RequestBody homeWork = RequestBody.Companion.create(binding.homeworkInput.getText().toString(), null);
        final RequestBody classWork = RequestBody.Companion.create(binding.classworkInput.getText().toString(), null);
        params = new CreateLessonPlanParams(null, attachment1, attachment2, audioLink1,
                audioLink2, audioLink3, chapterId, null, description, sectionId, subjectId,
                teacherId, title, null, null, null, videoLink1, videoLink2, videoLink3,
                no_days, chapter, homeWork, classWork);
        viewModel.createLessonPlan(token, params);
    }

    /**
     * Chapters are fetched only when teacher, section and subject are all set.
     */
    private void loadChapterList() {
        binding.setEnabledFlag(true);
        if (!TextUtils.isEmpty(teacherId) && !TextUtils.isEmpty(sectionId) && !TextUtils.isEmpty(subjectId))
            viewModel.fetchChapterList(token, teacherId, sectionId, subjectId);
    }

    /**
     * Does nothing when no plan is loaded, because the fetch needs its id.
     */
    private void refreshLessonPlan() {
        if (lessonPlan != null) {
            binding.setEnabledFlag(true);
            viewModel.fetchLessonPlan(token, lessonPlan.getId());
        }

    }

    /**
     * Adds one name per subject in the same order as getSubjects, without skipping any, so
     * positions match subjectList. A null or empty subject list gives an empty list.
     */
    private List<String> getSubjectNames(final TeacherSubjectClassesResponse.Classe classe) {
        final List<String> subjects = new ArrayList<>();
        if (classe.getSubjects() != null && !classe.getSubjects().isEmpty()) {
            for (TeacherSubjectClassesResponse.Classe.Subject model : classe.getSubjects())
                subjects.add(model.getName());
        }
        return subjects;
    }

    /**
     * The teacher's classes arrive through the teacher classes observer, which rebuilds the
     * section list.
     */
    private void loadTeacherClasses() {
        binding.setEnabledFlag(true);
        viewModel.fetchTeacherClasses(token, teacherId, false);
    }

    /**
     * Creates the view model and copies the extras into fields. Extras that are missing leave the
     * defaults: token and schoolId null, teacherId "", isEdit false.
     */
    private void readIntentExtras() {
        viewModel = ViewModelProviders.of(this).get(LessonPlanViewModel.class);
        final Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("school_token"))
                token = intent.getStringExtra("school_token") != null ? intent.getStringExtra("school_token") :
                        "";
            if (intent.hasExtra("isEdit"))
                isEdit = intent.getBooleanExtra("isEdit", false);
            if (intent.hasExtra("role"))
                role = intent.getStringExtra("role") != null ? intent.getStringExtra("role") :
                        "";
            if (intent.hasExtra("teacher_id"))
                teacherId = intent.getStringExtra("teacher_id") != null ? intent.getStringExtra("teacher_id") :
                        "";
            if (intent.hasExtra("school_id"))
                schoolId = intent.getStringExtra("school_id") != null ? intent.getStringExtra("school_id") :
                        "";
            if (intent.hasExtra("lesson_plan")) {
                final Serializable data = intent.getSerializableExtra("lesson_plan");
                // An extra of any other type leaves lessonPlan null, and edit mode then has no
                // plan to fill from.
                lessonPlan = data instanceof LessonPlanListResponse.LessonPlan ? (LessonPlanListResponse.LessonPlan) data : null;
            }
        }
        // Edit mode relabels both the header and the submit button. Create mode changes only the
        // header.
        if (isEdit) {
            binding.footerInclude.labelText.setText("Edit Lesson Plan");
            binding.submitLabel.setText("Edit Lesson Plan");
        } else
            binding.footerInclude.labelText.setText("Create New Lesson Plan");
        // The SessionPrefs fallback applies only when the intent has no role extra. A null value
        // inside the extra becomes "".
        if (role == null)
            role = new SessionPrefs(this).getUserRole();
    }

    /**
     * Copies the picked content to a cache file, then builds the part for the current slot under
     * the field name "attachment1" or "attachment2". Images preview the picked Uri itself. PDF and
     * Word show a fixed icon. The switch matches the exact MIME strings passed in by the
     * launchers.
     */
    private void handlePickedFile(final Uri uri, final String mime) {
        File file = ProcessPickedImage.Companion.copyUriToCacheFile(uri, this);
        if (file != null) {
            if (attachmentSlot == 1) {
                attachment1 = createAttachmentPart(file, "attachment1", mime);
                binding.toolbarInclude.addAttachment1Button.setText(getString(R.string.change_attachment));
                switch (mime) {
                    case "image/jpg":
                        Glide.with(this).load(uri).into(binding.toolbarInclude.attachment1Image);
                        break;
                    case "application/pdf":
                        Glide.with(this).load(R.drawable.pdf_ic).into(binding.toolbarInclude.attachment1Image);
                        break;
                    case "application/msword":
                        Glide.with(this).load(R.drawable.doc_ic).into(binding.toolbarInclude.attachment1Image);
                        break;
                }
            } else if (attachmentSlot == 2) {
                attachment2 = createAttachmentPart(file, "attachment2", mime);
                binding.toolbarInclude.addAttachment2Button.setText(getString(R.string.change_attachment));
                switch (mime) {
                    case "image/jpg":
                        Glide.with(this).load(uri).into(binding.toolbarInclude.attachment2Image);
                        break;
                    case "application/pdf":
                        Glide.with(this).load(R.drawable.pdf_ic).into(binding.toolbarInclude.attachment2Image);
                        break;
                    case "application/msword":
                        Glide.with(this).load(R.drawable.doc_ic).into(binding.toolbarInclude.attachment2Image);
                        break;
                }
            } else
                Toast.makeText(this, getString(R.string.please_check_permissions), Toast.LENGTH_LONG).show();
        } else
            Toast.makeText(this, getString(R.string.please_check_permissions), Toast.LENGTH_LONG).show();
    }

    /**
     * Clears every section and subject id, list and label, so a stale selection cannot be sent
     * after the teacher changes or a fetch fails. The chapter selection is not cleared here.
     */
    private void resetSelections() {
        subjectId = "";
        if (subjectStringList != null)
            subjectStringList.clear();
        subjectList = CollectionsKt.emptyList();
        sectionId = "";
        if (classSectionStringList != null)
            classSectionStringList.clear();
        classesList = CollectionsKt.emptyList();
        binding.subjectSelector.setText("Select Subject");
        binding.classSectionSelector.setText("Select Standard and Section");
        binding.subjectInput.setText("");
        binding.subjectInput.setHint("Enter Subject");
    }

    private void populateChapterFields() {
        // Preselects the first chapter. An empty list clears the chapter id, so validateForm will
        // reject submitting.
        if (!chapterDataList.isEmpty()) {
            binding.chapterSelector.setText(chapterDataList.get(0).getChapterName());
            binding.periodText.setText(chapterDataList.get(0).getNextPeriod());
            chapterId = chapterDataList.get(0).getChapterId();
        } else {
            binding.chapterSelector.setText("");
            binding.periodText.setText("");
            chapterId = "";
        }
    }

    /**
     * Copies only non-empty plan values, so an empty server field leaves the current text in
     * place. This is safe to call again after a refresh.
     */
    private void populateLessonPlanFields() {
        if (lessonPlan != null) {
            if (!TextUtils.isEmpty(lessonPlan.getSubject()))
                binding.subjectInput.setText(lessonPlan.getSubject());
            if (!TextUtils.isEmpty(lessonPlan.getChapter()))
                binding.chapterSelector.setText(lessonPlan.getChapter());
            if (!TextUtils.isEmpty(lessonPlan.getPeriod_name()))
                binding.periodText.setText(lessonPlan.getPeriod_name());
            if (!TextUtils.isEmpty(lessonPlan.getTitle()))
                binding.titleInput.setText(lessonPlan.getTitle());
            if (!TextUtils.isEmpty(lessonPlan.getDescription()))
                binding.descriptionInput.setText(lessonPlan.getDescription());
            if (!TextUtils.isEmpty(lessonPlan.getNoOfDays()))
                binding.noOfDaysInput.setText(lessonPlan.getNoOfDays());
            if (!TextUtils.isEmpty(lessonPlan.getHomework()))
                binding.homeworkInput.setText(lessonPlan.getHomework());
            if (!TextUtils.isEmpty(lessonPlan.getClasswork()))
                binding.classworkInput.setText(lessonPlan.getClasswork());
            if (!TextUtils.isEmpty(lessonPlan.getAudioLink1()))
                binding.audioLink1Input.setText(lessonPlan.getAudioLink1());
            if (!TextUtils.isEmpty(lessonPlan.getAudioLink2()))
                binding.audioLink2Input.setText(lessonPlan.getAudioLink2());
            if (!TextUtils.isEmpty(lessonPlan.getAudioLink3()))
                binding.audioLink3Input.setText(lessonPlan.getAudioLink3());
            if (!TextUtils.isEmpty(lessonPlan.getVideoLink1()))
                binding.videoLink1Input.setText(lessonPlan.getVideoLink1());
            if (!TextUtils.isEmpty(lessonPlan.getVideoLink2()))
                binding.videoLink2Input.setText(lessonPlan.getVideoLink2());
            if (!TextUtils.isEmpty(lessonPlan.getVideoLink3()))
                binding.videoLink3Input.setText(lessonPlan.getVideoLink3());
            if (isEdit) {
                // In edit mode the chapter id comes from the plan, because the chapter selector
                // has no click handler, and the new-chapter button is hidden.
                chapterId = lessonPlan.getChapter_id();
                binding.saveButton.setVisibility(View.GONE);
            } else
                binding.saveButton.setVisibility(View.VISIBLE);
            // Captured so the delete listeners use the plan that was shown when they were bound.
            final LessonPlanListResponse.LessonPlan plan = lessonPlan;
            // An attachment counts as present only when both its URL and its id are non-empty.
            // Otherwise the slot shows the placeholder, its delete button is unbound, and new
            // picks are allowed.
            if (TextUtils.isEmpty(lessonPlan.getAttachment1()) || TextUtils.isEmpty(lessonPlan.getAttachment1_id())) {
                hasAttachment1 = false;
                binding.toolbarInclude.setHasAttachment1(hasAttachment1);
                // resize(300, 0) fixes the width at 300 pixels and keeps the aspect ratio.
                Picasso.get().load(R.drawable.el_ic_attachment_placeholder).resize(300, 0).placeholder(R.drawable.el_ic_attachment_placeholder).error(R.drawable.el_ic_attachment_placeholder).into(binding.toolbarInclude.attachment1Image);
                binding.toolbarInclude.deleteAttachment1Button.setOnClickListener(null);
                binding.toolbarInclude.attachment1Name.setText("");
            } else {
                hasAttachment1 = true;
                Picasso.get().load(lessonPlan.getAttachment1()).resize(300, 0).placeholder(R.drawable.el_ic_attachment_placeholder).error(R.drawable.el_ic_attachment_placeholder).into(binding.toolbarInclude.attachment1Image);
                binding.toolbarInclude.setHasAttachment1(hasAttachment1);
                binding.toolbarInclude.attachment1Name.setText(SchoolUtils.getFileName(lessonPlan.getAttachment1()));
                binding.toolbarInclude.deleteAttachment1Button.setOnClickListener(view -> {
                    deleteAttachment(plan.getAttachment1_id(), plan.getId());
                });
            }
            if (TextUtils.isEmpty(lessonPlan.getAttachment2()) || TextUtils.isEmpty(lessonPlan.getAttachment2_id())) {
                hasAttachment2 = false;
                binding.toolbarInclude.setHasAttachment2(hasAttachment2);
                Picasso.get().load(R.drawable.el_ic_attachment_placeholder).resize(300, 0).placeholder(R.drawable.el_ic_attachment_placeholder).error(R.drawable.el_ic_attachment_placeholder).into(binding.toolbarInclude.attachment2Image);
                binding.toolbarInclude.deleteAttachment2Button.setOnClickListener(null);
                binding.toolbarInclude.attachment2Name.setText("");
            } else {
                hasAttachment2 = true;
                Picasso.get().load(lessonPlan.getAttachment2()).resize(300, 0).placeholder(R.drawable.el_ic_attachment_placeholder).error(R.drawable.el_ic_attachment_placeholder).into(binding.toolbarInclude.attachment2Image);
                binding.toolbarInclude.setHasAttachment2(hasAttachment2);
                binding.toolbarInclude.attachment2Name.setText(SchoolUtils.getFileName(lessonPlan.getAttachment2()));
                binding.toolbarInclude.deleteAttachment2Button.setOnClickListener(view -> {
                    deleteAttachment(plan.getAttachment2_id(), plan.getId());
                });
            }
        }
    }

    /**
     * Wires all buttons once. The chapter selector gets a handler only in create mode, because
     * edit mode uses the plan's chapter.
     */
    private void setClickListeners() {
        binding.saveButton.setOnClickListener(view -> {
            if (!isEdit) {
                // A new chapter needs a teacher, section and subject in create mode. In edit mode
                // no such check is made.
                if (TextUtils.isEmpty(teacherId) || TextUtils.isEmpty(sectionId) || TextUtils.isEmpty(subjectId)) {
                    SchoolUtils.showToast(this, getString(R.string.please_select_section_and_subject));
                    return;
                }
            }
            showCreateChapterDialog();
        });
        binding.toolbarInclude.addAttachment1Button.setOnClickListener(view -> {
            if (!hasAttachment1) {
                attachmentSlot = 1;
                showAttachmentChooser();
            } else
                Toast.makeText(this, getString(R.string.please_delete_the_attachment_first_to_add_new_one), Toast.LENGTH_LONG).show();
        });
        binding.toolbarInclude.addAttachment2Button.setOnClickListener(view -> {
            if (!hasAttachment2) {
                attachmentSlot = 2;
                showAttachmentChooser();
            } else
                Toast.makeText(this, getString(R.string.please_delete_the_attachment_first_to_add_new_one), Toast.LENGTH_LONG).show();
        });
        binding.subjectSelector.setOnClickListener(view -> {
            showSubjectPicker(view);
        });
        binding.addressInput.setOnClickListener(view -> {
            showTeacherPicker(view);
        });
        binding.classSectionSelector.setOnClickListener(view -> {
            showClassSectionPicker(view);
        });
        // Both modes validate first. Edit calls submitUpdate and create calls submitNewLessonPlan.
        binding.submitButton.setOnClickListener(view -> {
            if (isEdit) {
                if (validateForm())
                    submitUpdate();
            } else {
                if (validateForm())
                    submitNewLessonPlan();
            }
        });
        binding.footerInclude.labelText.setOnClickListener(view -> {
            onBackPressed();
        });
        if (!isEdit)
            binding.chapterSelector.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(teacherId) && !TextUtils.isEmpty(sectionId) && !TextUtils.isEmpty(subjectId))
                    showChapterPopup(view);
                else
                    SchoolUtils.showToast(this, getString(R.string.select_teacher_sub_sec));
            });
    }

    /**
     * The order matters. The binding must exist before readIntentExtras sets labels.
     * readIntentExtras creates the view model and sets isEdit and role, which setClickListeners
     * and loadRoleData read. Observers are attached before loadRoleData starts the first request.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateLessonPlanBinding.inflateBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        setClickListeners();
        observeViewModel();
        loadRoleData();
    }

}
