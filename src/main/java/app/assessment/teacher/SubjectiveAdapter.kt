/*
 * Binds a list of subjective assessments into RecyclerView rows. Each row shows a PDF icon or a
 * Picasso thumbnail for the question file, plus start, end and submitted times parsed from UTC
 * strings. When the adapter is built with showSubmitted, each row's button is disabled and tinted
 * as Attempted or Expired. Otherwise tapping it sends getQuestionPaperStartTime for that paper.
 * StartTestCallback then reads the adapter's token, standard, section and student id to launch
 * UploadSubjectiveAssessment, or shows an alert with the start time captured during binding.
 */
package app.assessment.teacher

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import remote.api.ApiService
import app.binding.SubjectiveItemBinding
import com.squareup.picasso.Picasso
import app.api.UiUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.assessment.UploadSubjectiveAssessment
import org.lannerel.mitra.revamp.parent.assessment.model.StartTestModel
import org.lannerel.mitra.revamp.parent.assessment.model.SubjectiveList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.SchoolUtils

/**
 * The constructor values are never reassigned; StartTestCallback reads token, standard, section
 * and studentId from here when launching the upload screen.
 */
class SubjectiveAdapter(
    private val subjectiveList: List<SubjectiveList>,
    private val token: String,
    private val standard: String,
    private val section: String,
    private val studentId: String,
    private val showSubmitted: Boolean,
    private val apiInterface: ApiService
) :
    RecyclerView.Adapter<SubjectiveAdapter.SubjectiveViewHolder?>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SubjectiveViewHolder {
        // Inflates subjective_assessment_row without attaching it to the parent, since
        // RecyclerView attaches rows itself.
        val rowBinding: SubjectiveItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), R.layout.subjective_assessment_row,
            viewGroup, false
        )
        return SubjectiveViewHolder(rowBinding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: SubjectiveViewHolder, i: Int) {
        // Stays empty unless startDateMob is non-blank; the click handler passes it on, and an
        // empty value makes the alert use its scheduled-time wording.
        var testStartDate = ""
        val subject = subjectiveList[i]
        // The converted start and end strings are stored back on the list item before it is handed
        // to the binding, so the layout's data binding sees them; the items are mutated on every
        // bind.
        val startDate = UiUtils.changeDateByMonth(UiUtils.emptyIfBlank(subject.startDateMob), "dd MMM yyyy, hh: mm a")
        subject.startDate = startDate
        val endDate = UiUtils.changeDateByMonth(UiUtils.emptyIfBlank(subject.endDateMob), "dd MMM yyyy, hh: mm a")
        subject.endDate = endDate
        viewHolder.binding.subjective = subject

        //Question
        if (subject.contentType.equals(
                "application/pdf",
                true
            )
        ) {
            viewHolder.binding.iconImage
                .setImageDrawable(viewHolder.itemView.context.resources.getDrawable(R.drawable.ic_baseline_picture_as_pdf_24))
        } else {
            Picasso.get().load(subject.questionFile)
                .placeholder(R.drawable.ic_baseline_image_loading)
                .error(R.drawable.ic_baseline_broken_image_loading)
                .resize(80, 80).into(viewHolder.binding.iconImage)
        }
        if (!SchoolUtils.isBlank(subject.startDateMob)) {
            // Date formats for startDateMob: for example "2024-03-05T14:30:00Z" becomes "05 Mar
            // 2024, 14:30". The 'Z' is matched as a literal, so the parser is set to the UTC time
            // zone.
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            parser.timeZone = TimeZone.getTimeZone("UTC")
            val formatter = SimpleDateFormat("dd MMM yyyy, HH:mm")
            val formatStartDate: String
            // If startDateMob does not match the pattern, the ParseException is logged and the
            // current time is shown instead, so a non-blank field always yields some date.
            formatStartDate = try {
                val date = parser.parse(subject.startDateMob)
                formatter.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                val date = Date()
                formatter.format(date)
            }
            // Kept for the click handler, which shows it in the "Test will start on" alert.
            testStartDate = formatStartDate
            viewHolder.binding.optionBText.text = "StartDate : $formatStartDate"
        } else {
            viewHolder.binding.optionBText.text = "StartDate : " + "N/A"
        }
        // The end date goes through the same UTC parse, local format and fall-back to the current
        // time as the start date.
        if (!SchoolUtils.isBlank(subject.endDateMob)) {
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            parser.timeZone = TimeZone.getTimeZone("UTC")
            val formatter = SimpleDateFormat("dd MMM yyyy, HH:mm")
            var formatEndDate: String
            try {
                val date = parser.parse(subject.endDateMob)
                formatEndDate = formatter.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                val date = Date()
                formatEndDate = formatter.format(date)
            }
            viewHolder.binding.optionAText.text = "EndDate : $formatEndDate"
        } else {
            viewHolder.binding.optionAText.text = "EndDate : N/A"
        }

        // In submitted mode the third text line stays visible only when the item is submitted and
        // submittedDate is non-blank; unsubmitted items are labelled Expired and lose that line.
        if (showSubmitted) {
            viewHolder.binding.optionCText.visibility = View.VISIBLE
            if (!SchoolUtils.isBlank(subject.submittedDate)) {
                val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                parser.timeZone = TimeZone.getTimeZone("UTC")
                val formatter = SimpleDateFormat("dd MMM yyyy, HH:mm")
                var formatSubmittedDate: String
                try {
                    val date = parser.parse(subject.submittedDate)
                    formatSubmittedDate = formatter.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    val date = Date()
                    formatSubmittedDate = formatter.format(date)
                }
                viewHolder.binding.optionCText.text = "Submitted On : $formatSubmittedDate"
            } else {
                viewHolder.binding.optionCText.visibility = View.GONE
            }
            // Both outcomes disable the button, so the click listener set below does not fire in
            // this mode; only rows bound with showSubmitted false can start a test.
            if (subject.isSubmitted) {
                viewHolder.binding.questionText.backgroundTintList = viewHolder.itemView.context.resources.getColorStateList(R.color.green)
                viewHolder.binding.questionText.text = "Attempted"
                viewHolder.binding.questionText.isClickable = false
                viewHolder.binding.questionText.isEnabled = false
            } else {
                viewHolder.binding.questionText.backgroundTintList = viewHolder.itemView.context.resources.getColorStateList(R.color.red)
                viewHolder.binding.questionText.text = "Expired"
                viewHolder.binding.questionText.isClickable = false
                viewHolder.binding.questionText.isEnabled = false
                viewHolder.binding.optionCText.visibility = View.GONE
            }
        }
        // The context is cast to Activity because the callback needs it to start an activity for a
        // result and to check isFinishing; a non-Activity context would throw ClassCastException
        // here.
        viewHolder.binding.questionText.setOnClickListener { view ->
            startTest(
                subject.id,
                view.context as Activity,
                subject.subject,
                testStartDate
            )
        }
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Ids and view types both equal the position, so each position is its own view type and
     * RecyclerView only reuses a holder for the same position.
     */
    override fun getItemViewType(i: Int): Int {
        return i
    }

    override fun getItemCount(): Int {
        return subjectiveList.size
    }

    class SubjectiveViewHolder internal constructor(itemView: SubjectiveItemBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val binding: SubjectiveItemBinding = itemView
    }

    /**
     * Enqueues the request asynchronously; Retrofit on Android delivers the response on the main
     * thread to StartTestCallback, which gets the adapter so it can read its identifiers.
     */
    private fun startTest(questionPaperId: String, activity: Activity, subject: String, startDate: String) {
        apiInterface.getQuestionPaperStartTime(token, questionPaperId).enqueue(
            StartTestCallback(
                activity,
                this@SubjectiveAdapter,
                subject,
                questionPaperId,
                startDate
            )
        )
    }

    /**
     * Carries the tapped paper's id, subject and formatted start date from the click to the
     * response.
     */
    internal class StartTestCallback(
        private val activity: Activity,
        private val adapter: SubjectiveAdapter,
        private val subject: String,
        private val questionPaperId: String,
        private val startDate: String
    ) : Callback<StartTestModel?> {
        override fun onResponse(
            call: Call<StartTestModel?>,
            response: Response<StartTestModel?>
        ) {
            if (response.isSuccessful) {
                val apiStatus = response.body()!!
                // Acts only when the HTTP call succeeded, the body's status flag is true and its
                // code converts to 200 through 299; for example code 200 passes, while 404 leaves
                // the tap with no effect.
                if (apiStatus.status && (apiStatus.code.toInt() in 200..299)) {
                    // A result above zero opens the upload screen with request code 101, so the
                    // hosting Activity gets the outcome in onActivityResult; zero or less shows
                    // the alert instead.
                    if (apiStatus.getResult() > 0) {
                        val questionIntent = Intent(
                            activity,
                            UploadSubjectiveAssessment::class.java
                        )
                        questionIntent.putExtra("school_token", adapter.token)
                            .putExtra("standard_id", adapter.standard)
                            .putExtra("section_id", adapter.section)
                            .putExtra("student_id", adapter.studentId)
                            .putExtra("subject_id", subject)
                            .putExtra("questionPaperId", questionPaperId)
                        activity.startActivityForResult(questionIntent, 101)
                    } else {
                        // The alert is skipped when the Activity is finishing, since showing a
                        // dialog for a finishing Activity can fail.
                        if (!activity.isFinishing) {
                            val alertDialogBuilder =
                                AlertDialog.Builder(activity)
                            alertDialogBuilder.setTitle("Alert")
                            // Uses the start date captured at bind time, or generic wording when
                            // the row had no start date.
                            alertDialogBuilder.setMessage(if (!SchoolUtils.isBlank(startDate)) "Test will start on $startDate" else "Test will start on schedule time")
                            alertDialogBuilder.setPositiveButton("ok") { dialog, _ -> dialog.dismiss() }
                            alertDialogBuilder.show()
                        }
                    }
                }
            }
        }

        /**
         * A failed request is ignored, so the tap has no visible effect.
         */
        override fun onFailure(call: Call<StartTestModel?>, t: Throwable) {}

    }
}
