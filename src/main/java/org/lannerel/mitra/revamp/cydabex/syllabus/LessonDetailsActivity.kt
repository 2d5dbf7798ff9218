/*
 * Shows the details of one lesson session passed in through the intent and opens book pages or
 * planned work from it. onCreate inflates the binding and then calls readIntentExtras. That method
 * fills the fields from the extras and then calls populateViews, which writes the session's
 * sections, durations, page list and the previous session's vocabulary into the layout.
 * populateViews also groups the planned work by book type to show the textbook and workbook
 * buttons. Click handlers and page adapter callbacks start PlannedWorkTrackerActivity or
 * BookModeActivity, passing on allBooks and the display names that readIntentExtras stored.
 */
package org.lannerel.mitra.revamp.cydabex.syllabus

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.LessonPlanDetailsBinding
import com.google.gson.Gson
import java.io.Serializable
import org.lannerel.mitra.revamp.cydabex.models.AllBooks
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.ProductPage
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse
import app.syllabus.SyllabusPageAdapter
import app.syllabus.SyllabusPageAdapter.PageClickListener
import app.syllabus.VocabularyAdapter
import app.util.SchoolUtils

class LessonDetailsActivity : AppCompatActivity(), PageClickListener {

    private lateinit var binding: LessonPlanDetailsBinding
    /**
     * Null when the intent has no currentLesson extra; populateViews then skips every per-lesson
     * section.
     */
    private var currentLesson: SessionResponse? = null
    /**
     * Read only to list the previous session's important words in attachmentList.
     */
    private var lastLesson: SessionResponse? = null
    /**
     * Passed unchanged to every book or planned-work screen this activity starts; stays unassigned
     * if the allbooks extra cannot be cast.
     */
    private lateinit var allBooks: AllBooks
    private lateinit var lessonDisplayName: String
    private lateinit var conceptDisplayName: String
    private var plannedWorkList: List<PlannedWorkResponse>? = null
    /**
     * Planned work keyed by bookType; it is assigned only in populateViews, and openPlannedWork
     * looks up the list for the tapped button's type.
     */
    private lateinit var plannedMap: Map<String?, List<PlannedWorkResponse>>

    /**
     * Writes each non-null field of currentLesson into its view, and fields left null keep what
     * the layout shows. Must run after binding is inflated and the extras are read. The header
     * joins the names with a hyphen and adds a trailing space, so Algebra and Fractions give
     * "Algebra-Fractions ".
     */
    private fun populateViews() {

        // Set lesson name & concept name
        binding.labelOneText.setText("$lessonDisplayName-$conceptDisplayName ")


        // If currentLesson isn't null, then populate the details for current lesson
        if (currentLesson != null) {
            // Outcome list
            currentLesson!!.classOutcome?.let {
                // From API 24 the two-argument fromHtml with compact mode is used, and older
                // releases get the one-argument form. The text is passed through
                // SchoolUtils.cleanHtml before it is parsed.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    binding.homeworkText.setText(
                        Html.fromHtml(
                            SchoolUtils.cleanHtml(it),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
                } else {
                    binding.homeworkText.setText(Html.fromHtml(SchoolUtils.cleanHtml(it)))
                }
            }

            // Important words list
            currentLesson!!.importantWords?.let {
                // No adapter is set when importantWords is null.
                binding.listTwo.adapter = VocabularyAdapter(it)
            }

            // Tips list
            currentLesson!!.transactionTips?.let {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    binding.textTwo.setText(
                        Html.fromHtml(
                            SchoolUtils.cleanHtml(it),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
                } else {
                    binding.textTwo.setText(Html.fromHtml(SchoolUtils.cleanHtml(it)))
                }
            }

            // Pulse check points
            currentLesson!!.classPulseCheck?.let {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    binding.dateText.setText(
                        Html.fromHtml(
                            SchoolUtils.cleanHtml(it),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
                } else {
                    binding.dateText.setText(Html.fromHtml(SchoolUtils.cleanHtml(it)))
                }
            }

            // Class work points
            currentLesson!!.classWorkText?.let {
                var classWork = it
                // The check reads the same field as it, so a non-blank value is shown once, as
                // is.
                if (!SchoolUtils.isBlank(currentLesson!!.classWorkText)) {
                    classWork = it
                }
                // Adding a Spanned to a String calls its toString, so the parsed HTML shows as
                // plain text. Unlike the sections above, this text is not passed through
                // cleanHtml.
                binding.recommendedClassWorkText.setText("Recommended CW: "
                        + fromHtmlCompat(classWork))
            }

            // Home work
            currentLesson!!.homeWorkText?.let {
                var homeWorkList = it
                // This tests classWorkText, not homeWorkText, but the home work text is shown on
                // its own.
                if (!SchoolUtils.isBlank(currentLesson!!.classWorkText)) {
                    homeWorkList = it
                }
                binding.sectionThreeText.setText("Recommended HW: "
                        + fromHtmlCompat(homeWorkList))
            }

            // Class work points
            currentLesson!!.classWork?.let {
                // Runs after the classWorkText block and writes to the same view, so when both
                // fields are non-null the classWork text is the one left showing.
                var classWork = it
                if (!SchoolUtils.isBlank(currentLesson!!.classWork)) {
                    classWork = it
                }
                binding.recommendedClassWorkText.setText("Recommended CW: "
                        + fromHtmlCompat(classWork))
            }

            // Home work
            currentLesson!!.homeWork?.let {
                // Runs after the homeWorkText block and writes to the same view, so homeWork wins
                // when both are non-null.
                var homeWorkList = it
                if (!SchoolUtils.isBlank(currentLesson!!.homeWork)) {
                    homeWorkList = it
                }
                binding.sectionThreeText.setText("Recommended HW: "
                        + fromHtmlCompat(homeWorkList))
            }

            // Page list
            currentLesson!!.sessionPageResponses?.let {
                // The activity is passed as the page listener, so page taps reach onPageSelected
                // or onAnswerKeyRequested.
                binding.listOne.adapter = SyllabusPageAdapter(it, this)
            }

            // Duration details
            currentLesson!!.importantWordsDuration?.let { binding.detailText.setText("$it min") }
            // Each duration gets a minutes suffix, so 15 becomes "15 min".
            currentLesson!!.transactionTipsDuration?.let { binding.textOne.setText("$it min") }
            currentLesson!!.classPulseCheckDuration?.let { binding.subjectText.setText("$it min") }
        }

        // If lastLesson isn't null, then show the important words of the previous lesson
        if (lastLesson != null) {
            // Does not depend on currentLesson: the previous session's vocabulary is listed even
            // when no current lesson was passed.
            binding.attachmentList.adapter = VocabularyAdapter(lastLesson!!.importantWords)
        }

        // Planned work
        plannedWorkList?.let {
            if (it.isNotEmpty()) {
                // Planned items with bookType TEXTBOOK, WORKBOOK, TEXTBOOK give {TEXTBOOK=[1st,
                // 3rd], WORKBOOK=[2nd]}, and both buttons become visible. Items with any other
                // bookType, or a null one, fall under keys that show no button.
                plannedMap = it.groupBy { it.bookType }

                plannedMap.let { innerMap ->
                    if (innerMap.isNotEmpty()) {
                        if (innerMap.containsKey("TEXTBOOK")) {
                            binding.primaryButton.visibility = View.VISIBLE
                        }
                        if (innerMap.containsKey("WORKBOOK")) {
                            binding.secondaryButton.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses HTML for the class work and home work sections, using the same API-level choice as
     * the inline calls above.
     */
    private fun fromHtmlCompat(s: String): Spanned? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(s)
        }
    }

    /**
     * Stores every extra in a field and then calls populateViews, so the views are filled once,
     * during onCreate.
     */
    private fun readIntentExtras() {
        intent?.let {
            // Lessons arrive as Serializable extras, and a missing key leaves the field null.
            if (intent.getSerializableExtra("currentLesson") != null) {
                currentLesson = intent.getSerializableExtra(
                    "currentLesson"
                ) as SessionResponse
            }
            if (intent.getSerializableExtra("lastLesson") != null) {
                lastLesson = intent.getSerializableExtra("lastLesson") as SessionResponse
            }
            // Missing display names become empty strings, so both lateinit fields are always
            // assigned.
            lessonDisplayName = intent.getStringExtra("lessonDisplay") ?: ""
            conceptDisplayName = intent.getStringExtra("conceptDisplay") ?: ""

            // If the allbooks extra is missing or of another type, the cast throws. The exception
            // is printed and allBooks stays unassigned.
            try {
                allBooks =
                    intent?.getSerializableExtra("allbooks") as AllBooks
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (intent.hasExtra("planned")) {
                val gson = Gson()
                // The TypeToken subclass gives Gson the element type, so it builds
                // PlannedWorkResponse objects, and the result is then cast to the list type.
                val type = PlannedWorkTypeToken().type
                plannedWorkList = gson.fromJson<Any>(
                    intent.getStringExtra("planned"),
                    type
                ) as List<PlannedWorkResponse>
            }
        }
        populateViews()
    }

    /**
     * Opens the tracker with only the planned items for one book type, together with the book data
     * and both display names.
     */
    private fun openPlannedWork(bookType: String) {
        val intent = Intent(this, PlannedWorkTrackerActivity::class.java).putExtra(
            "planned",
            plannedMap[bookType] as Serializable
        ).putExtra(
            "BookType",
            bookType
        )
            .putExtra("allbooks", allBooks)
            .putExtra("lessonDisplay", lessonDisplayName)
            .putExtra("conceptDisplay", conceptDisplayName)
        startActivity(intent)
    }

    /**
     * The title works as a back control. Each button opens planned work for a fixed book type key,
     * the same keys populateViews checks before showing that button.
     */
    private fun setClickListeners() {
        binding.titleText.setOnClickListener {
            onBackPressed()
        }
        binding.secondaryButton.setOnClickListener {
            openPlannedWork("WORKBOOK")
        }

        binding.primaryButton.setOnClickListener {
            openPlannedWork("TEXTBOOK")
        }
    }

    override fun onProductPageSelected(productPage: ProductPage) {}
    /**
     * Opens the tapped page in book mode, using that page's own book type, page id and image URL.
     */
    override fun onPageSelected(sessionResponse: SessionPageResponse) {
        val intent = Intent(this, BookModeActivity::class.java)
            .putExtra("BookType", sessionResponse.bookType)
            .putExtra("allbooks", allBooks)
            .putExtra("pageId", sessionResponse.pageId)
            .putExtra("url", sessionResponse.bookImageUrl)
        startActivity(intent)
    }

    /**
     * Starts the same screen as onPageSelected, with isAnswerKey set to true and the adapter's
     * values passed on as given.
     */
    override fun onAnswerKeyRequested(pageId: String?, bookType: String?, url: String?) {
        val intent = Intent(this, BookModeActivity::class.java)
            .putExtra("BookType", bookType)
            .putExtra("allbooks", allBooks)
            .putExtra("isAnswerKey", true)
            .putExtra("pageId", pageId)
            .putExtra("url", url)
        startActivity(intent)
    }

    /**
     * binding must be inflated before readIntentExtras runs, because that call ends in
     * populateViews, which writes to the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LessonPlanDetailsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        readIntentExtras()
        setClickListeners()
    }
}
