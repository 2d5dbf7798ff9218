package org.lannerel.mitra.revamp.cydabex.syllabus;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.syllabus.LessonAdapter;
import app.syllabus.SectionSubjectAdapter;
import app.syllabus.SessionAdapter;

import app.cydabex.viewmodel.CydabexViewModel;
import app.util.SessionPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.lannerel.mitra.revamp.cydabex.models.AllBooks;
import org.lannerel.mitra.revamp.cydabex.models.CkTeacherSubjectsResponse;
import org.lannerel.mitra.revamp.cydabex.models.DefaultCKReponse;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;

import app.binding.SyllabusBinding;

public final class SyllabusActivity extends AppCompatActivity implements SectionSubjectAdapter.SubjectSelectListener, SessionAdapter.SessionListener {
	private SyllabusBinding binding; // Explained: Binding object for accessing the layout views.
	private CydabexViewModel viewModel; // Explained: ViewModel used for network calls and data observation.
	private String ckToken, phoneNumber, schoolCode, lessonDisplayName, teacherId, academicYear; // Explained: Strings to store the authentication and session info.
	private List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse> dataSetExam; // Explained: List to hold the syllabus items fetched from API.
	private List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.DocumentResponse> documents; // Explained: List to hold attached documents for a lesson.
	private AllBooks allBooks; // Explained: Object grouping all textbooks and workbooks for the current subject.
	private List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage> fullTextBook, fullworkBook, fullTextBookAnswerKey, fullworkBookAnswerKey; // Explained: Separated lists for different types of book pages.
	private SessionPrefs sessionManager; // Explained: Reads the session values and saves the teacher's selected class, section and subject.

	@Override protected void onCreate(Bundle savedInstanceState) { // Explained: The entry point of the screen lifecycle.
		super.onCreate(savedInstanceState);
		binding = SyllabusBinding.inflate(getLayoutInflater()); // Explained: Inflating the view.
		setContentView(binding.getRoot()); // Explained: Setting the root view as the content.
		initData(); // Explained: Fetching necessary input data and preferences.
		setupBackButton(); // Explained: Configuring the header back button.
		observeViewModel(); // Explained: Subscribing to LiveData for network updates.
	}

	private void initData() { // Explained: Retrieves the teacher's data and fetches the initial list of subjects.
		sessionManager = new SessionPrefs(this); // Explained: Instantiate SessionPrefs for local data access.
		Intent intent = getIntent(); // Explained: Gets the intent passed to this activity.
		if (intent != null) { // Explained: Checks that an intent is present.
			ckToken = intent.getStringExtra("school_token"); // Explained: Extracts the security token.
			if (ckToken == null) ckToken = ""; // Explained: Prevents null token string.
			schoolCode = intent.getStringExtra("school_id"); // Explained: Extracts the school ID.
			if (schoolCode == null) schoolCode = ""; // Explained: Prevents null school code.
			teacherId = intent.getStringExtra("ck_teacher_id"); // Explained: Extracts the teacher's ID.
			if (teacherId == null) teacherId = ""; // Explained: Prevents null teacher ID.
		}
		phoneNumber = sessionManager.getCkPhoneNumber(); // Explained: Reads the phone number from preferences.
		// The intent extras read above are overwritten here by the stored session values, so the
		// extras never reach the requests; only the preferences decide the token, school code and
		// teacher ID.
		ckToken = sessionManager.getCkToken(); // Explained: Reads the token from preferences.
		schoolCode = sessionManager.getCkSchoolcode(); // Explained: Reads the school code from preferences.
		teacherId = sessionManager.getCkTeacherId(); // Explained: Reads the teacher ID from preferences.
		academicYear = sessionManager.getCkAcademicYear(); // Explained: Reads the active academic year from preferences.
		viewModel = ViewModelProviders.of(this).get(CydabexViewModel.class); // Explained: Instantiates the SyllabusViewModel.
		binding.includedHeader.labelText.setText("Syllabus"); // Explained: Sets the header title text.
		binding.setLoading(true); // Explained: Turns on the loading progress indicator.
		viewModel.fetchSubjects(ckToken, "https://api.learning-portal.example/", teacherId, schoolCode, phoneNumber, academicYear); // Explained: Initiates the network request to get subjects.
	}

	private void setupBackButton() { // Explained: Sets up the header back action.
		binding.includedHeader.labelText.setOnClickListener(v -> onBackPressed()); // Explained: Triggers standard back navigation.
	}

	private void observeViewModel() { // Explained: Sets up all LiveData observations for API responses.
		viewModel.getTeacherSubjects().observe(this, resource -> { // Explained: Observes the result of fetching the teacher's subjects.
			switch (resource.getStatus()) { // Explained: Branches execution based on what the API returned.
				case SUCCESS: CkTeacherSubjectsResponse response = resource.getData(); // Explained: Gets the actual data object.
					if (response != null) { // Explained: Verifies the data object is not null.
						binding.chapterList.setAdapter(new SectionSubjectAdapter(response.getTeacherAssignments(), SyllabusActivity.this)); // Explained: Attaches adapter to display the list.
						binding.chapterList.post(() -> { // Explained: Waits for the list to be drawn.
							// findViewHolderForAdapterPosition(0) returns null when the first row is not yet laid out, so the
							// click is posted to run after the adapter has been attached and the
							// list has had a layout pass.
							RecyclerView.ViewHolder firstRow = binding.chapterList.findViewHolderForAdapterPosition(0); // Explained: Targets the first view holder.
							// Clicking the first card calls onSubjectSelected, so the syllabus for
							// the first subject loads without the teacher choosing one.
							if (firstRow != null && firstRow.itemView != null) firstRow.itemView.performClick(); // Explained: Simulates clicking the first item automatically.
						});
					} break; default: break; } // Explained: Handles other cases by doing nothing.
			// Loading is turned off for every status, including an empty or failed result.
			binding.setLoading(false); // Explained: Turns off the progress indicator.
		});

		viewModel.getSyllabus().observe(this, resource -> { // Explained: Observes the result of fetching a subject's syllabus details.
			switch (resource.getStatus()) { // Explained: Branches execution based on the API status.
				case SUCCESS: SubjectSyllabusResponse response = resource.getData(); // Explained: Gets the data object containing syllabus.
					if (response != null) { // Explained: Ensures the object exists.
						// Cleared on every successful response so documents from a previously
						// selected subject are not shown with the new syllabus.
						documents = null; // Explained: Resets previous documents.
						// Only the first teacher assignment and its section subject are used; any
						// later assignments in the response are ignored.
						if (response.getTeacherAssignments() != null && !response.getTeacherAssignments().isEmpty() && response.getTeacherAssignments().get(0).getSectionSubjectResponse() != null && response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses() != null && !response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().isEmpty()) { // Explained: Complex check ensuring nested data is valid.
							dataSetExam = new ArrayList<>(); // Explained: Resets the local list.
							// The book lists must be rebuilt before the adapter is created,
							// because allBooks is handed to the adapter and would otherwise hold
							// the previous subject's pages.
							buildBookLists(response); // Explained: Processes the book pages into categorized lists.
							if (response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(0).getDocumentResponses() != null && response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(0).getDocumentResponses().size() > 0) { // Explained: Checks if the first lesson has attached docs.
								documents = response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(0).getDocumentResponses(); // Explained: Assigns the docs.
								// This all-null row is added only when the first lesson has
								// documents, so the lessons shift down by one position in that
								// case and the adapter is built with the documents list.
								dataSetExam.add(new SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse(null, null, null, null, null, null, null, null, null, null, false, null)); // Explained: Inserts an empty placeholder item before the lessons.
							}
							dataSetExam.addAll(response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses()); // Explained: Adds all lessons to the local list.
							// The name is set in onSubjectSelected, so it can still be null only
							// if a syllabus result arrives before any subject was selected.
							if (lessonDisplayName == null) lessonDisplayName = ""; // Explained: Defaults the display name to an empty string.
							// A null documents list counts as empty, which picks the adapter that
							// takes no documents.
							if (!Optional.ofNullable(documents).map(Collection::isEmpty).orElse(true)) { // Explained: Checks if the document collection is non-empty.
								binding.subjectList.setAdapter(new LessonAdapter(dataSetExam, SyllabusActivity.this, lessonDisplayName, allBooks, documents, SyllabusActivity.this)); // Explained: Passing documents to the adapter.
							} else binding.subjectList.setAdapter(new LessonAdapter(dataSetExam, SyllabusActivity.this, lessonDisplayName, allBooks, null, this)); // Explained: Attaches adapter without documents.
							binding.setIsEmpty(false); // Explained: Hides the empty state.
						} else clearSyllabusList(); // Explained: Hides the list if empty.
					} break; default: clearSyllabusList(); break; } // Explained: Clear list on error.
			binding.setLoading(false); // Explained: Turns off the progress indicator.
		});

		viewModel.getLessonPlan().observe(this, resource -> { // Explained: Observes the result of submitting a lesson plan update.
			switch (resource.getStatus()) { // Explained: Branches based on API status.
				case SUCCESS: DefaultCKReponse response = resource.getData(); // Explained: Gets the raw success object.
					// Only this exact message counts as success; any other text on SUCCESS gives
					// no feedback.
					if (response != null && response.getMessage() != null && !response.getMessage().isEmpty() && response.getMessage().equals("Successfully Updated!")) { // Explained: Checks for the specific success string.
						Toast.makeText(SyllabusActivity.this, "Lesson Plan Updated", Toast.LENGTH_LONG).show(); // Explained: Shows a confirmation toast.
					} break; default: break; } // Explained: Does nothing on error or loading.
			binding.setLoading(false); // Explained: Hides the progress indicator.
		});
	}

	private void clearSyllabusList() { // Explained: Sets the UI to display an empty state.
		binding.subjectList.setAdapter(null); // Explained: Removes the adapter from the recycler view.
		binding.setIsEmpty(true); // Explained: Shows the empty state text view in the layout.
	}

	/**
	 * Class, section and subject are saved to preferences before the request, so they reflect the
	 * last selection even if the request fails.
	 */
	@Override public void onSubjectSelected(CkTeacherSubjectsResponse.TeacherAssignment subject) { // Explained: Handles clicking a specific subject/section card.
		binding.setLoading(true); // Explained: Shows the progress indicator.
		// For class 5, section A and subject Maths the name is "5-A(Maths)".
		lessonDisplayName = subject.getClassX() + "-" + subject.getSection().getName() + "(" + subject.getSubject() + ")"; // Explained: Creates the display name passed to the lesson list.
		sessionManager.setStandard(subject.getClassX()); // Explained: Saves class name.
		sessionManager.setSection(subject.getSection().getName()); // Explained: Saves section name.
		sessionManager.setSubject(subject.getSubject()); // Explained: Saves subject name.
		viewModel.fetchSyllabus(ckToken, "https://api.learning-portal.example/", teacherId, schoolCode, subject.getClassX(), subject.getSection().getName(), subject.getSubject(), subject.getSection().getId(), phoneNumber); // Explained: Initiates the network request for the syllabus.
	}

	/**
	 * The session's completed flag is read as the state after the toggle.
	 */
	@Override public void onSessionToggled(SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse session) { // Explained: Handles toggling the completion of a lesson session.
		binding.setLoading(true); // Explained: Shows the progress indicator.
		Date today = Calendar.getInstance().getTime(); // Explained: Gets current time/date.
		// The pattern gives a day-month-year string such as "07-03-2024" in the device's default
		// locale and time zone.
		String current = new SimpleDateFormat("dd-MM-yyyy").format(today); // Explained: Formats the date to a standard string.
		if (session.getCompleted()) { // Explained: Checks the new toggled state.
			// A completed session sends today's date in both date fields.
			viewModel.updateLessonPlan(ckToken, "https://api.learning-portal.example/", current, current, teacherId, String.valueOf(session.getSessionId())); // Explained: Posts completion.
		} else viewModel.updateLessonPlan(ckToken, "https://api.learning-portal.example/", current, null, teacherId, String.valueOf(session.getSessionId())); // Explained: Posts uncompletion.
	}

	/**
	 * Answer keys are split by a prefix match on the book type, while session pages need an exact
	 * "TEXTBOOK" or "WORKBOOK" value; pages of any other type are dropped.
	 */
	private void buildBookLists(SubjectSyllabusResponse response) { // Explained: Splits the book pages into separate distinct lists.
		// All four lists are recreated on each call, so pages never carry over between subjects,
		// and they stay empty when the response has no matching data.
		fullTextBook = new ArrayList<>(); // Explained: Initializes text book list.
		fullworkBook = new ArrayList<>(); // Explained: Initializes workbook list.
		fullTextBookAnswerKey = new ArrayList<>(); // Explained: Initializes text book answers list.
		fullworkBookAnswerKey = new ArrayList<>(); // Explained: Initializes workbook answers list.
		if (response.getTeacherAssignments() != null && !response.getTeacherAssignments().isEmpty()) { // Explained: Checks data exists.
			if (response.getTeacherAssignments().get(0) != null && response.getTeacherAssignments().get(0).getSectionSubjectResponse() != null && response.getTeacherAssignments().get(0).getSectionSubjectResponse().getAnswerKeys() != null) { // Explained: Checks nested structure.
				for (int index = 0; index < response.getTeacherAssignments().get(0).getSectionSubjectResponse().getAnswerKeys().size(); index++) { // Explained: Loops through all answer key pages.
					SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage productPage = response.getTeacherAssignments().get(0).getSectionSubjectResponse().getAnswerKeys().get(index); // Explained: Retrieves the current item.
					// A null book type on an answer key page throws here, since startsWith is
					// called on it directly.
					if (productPage.getBookType().startsWith("TEXTBOOK")) { // Explained: Checks if it belongs to textbook.
						fullTextBookAnswerKey.add(productPage); // Explained: Sorts into text book answer key.
					} else if (productPage.getBookType().startsWith("WORKBOOK")) { // Explained: Checks if it belongs to workbook.
						fullworkBookAnswerKey.add(productPage); // Explained: Sorts into workbook answer key.
					}
				}
			}
			if (response.getTeacherAssignments().get(0) != null && response.getTeacherAssignments().get(0).getSectionSubjectResponse() != null && response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses() != null) { // Explained: Checks nested structure again.
				for (int lessonIndex = 0; lessonIndex < response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().size(); lessonIndex++) { // Explained: Loops through main lessons.
					// Null concept, session and page lists are skipped, so a lesson with missing
					// nested data adds nothing instead of failing.
					if (response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(lessonIndex).getConceptResponses() == null) continue; // Explained: Skips lessons without concepts.
					for (int conceptIndex = 0; conceptIndex < response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(lessonIndex).getConceptResponses().size(); conceptIndex++) { // Explained: Loops through concepts.
						if (response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(lessonIndex).getConceptResponses().get(conceptIndex).getSessionResponses() == null) continue; // Explained: Skips concepts without sessions.
						for (int i = 0; i < response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(lessonIndex).getConceptResponses().get(conceptIndex).getSessionResponses().size(); i++) { // Explained: Loops through sessions.
							if (response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(lessonIndex).getConceptResponses().get(conceptIndex).getSessionResponses().get(i).getSessionPageResponses() == null) continue; // Explained: Skips sessions without pages.
							for (int j = 0; j < response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(lessonIndex).getConceptResponses().get(conceptIndex).getSessionResponses().get(i).getSessionPageResponses().size(); j++) { // Explained: Loops through session specific pages.
								SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse sessionPage = response.getTeacherAssignments().get(0).getSectionSubjectResponse().getSyllabusResponses().get(lessonIndex).getConceptResponses().get(conceptIndex).getSessionResponses().get(i).getSessionPageResponses().get(j); // Explained: Retrieves the session page.
								if ("TEXTBOOK".equals(sessionPage.getBookType())) { // Explained: Sorts to text book.
									fullTextBook.add(new SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage("", "", "", "", sessionPage.getBookType(), sessionPage.getBookImageUrl(), sessionPage.getPageId(), sessionPage.getBookPageNo(), sessionPage.getPart(), sessionPage.getProductId())); // Explained: Builds and adds the object.
								} else if ("WORKBOOK".equals(sessionPage.getBookType())) { // Explained: Sorts to workbook.
									fullworkBook.add(new SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage("", "", "", "", sessionPage.getBookType(), sessionPage.getBookImageUrl(), sessionPage.getPageId(), sessionPage.getBookPageNo(), sessionPage.getPart(), sessionPage.getProductId())); // Explained: Builds and adds the object.
								}
							}
						}
					}
				}
			}
		}
		// allBooks is replaced on every call, even when all four lists are empty.
		allBooks = new AllBooks(fullTextBook, fullworkBook, fullTextBookAnswerKey, fullworkBookAnswerKey); // Explained: Bundles the distinctly sorted lists.
	}
}
