/*
 * Shows a row of assessment images for one of two lists, and checkedMode picks the list: checked
 * subjective solutions or student assessment files. Items the user picked on the device are shown
 * from their local path and uploaded once to S3. UploadTransferListener then updates that row's
 * progress bar and done button, sets the item's isUploading and isUploaded flags, and reports
 * loading to OnEditListener. Items not picked locally are loaded from a web address with Picasso,
 * and tapping them opens AwsWebView for a result. The upload flags on each model item decide
 * whether a later bind starts another upload or only shows the done button.
 */
package app.assessment.teacher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressButtonBinding
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.squareup.picasso.Picasso
import java.io.File
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.assessment.model.CheckedSubjectiveSolXX
import org.lannerel.mitra.revamp.parent.assessment.model.StudentAssessmentFile
import org.lannerel.mitra.revamp.parent.webview.AwsWebView
import app.util.SchoolUtils
import app.api.UiUtils
import com.droidninja.imageeditengine.ImageEditor

/**
 * The adapter keeps the caller's two lists themselves, not copies, and reads items from them at
 * bind time. Only the list chosen by checkedMode is ever indexed.
 */
class AssessmentImageAdapter(
    assessmentFiles: MutableList<StudentAssessmentFile>,
    checkedSubjectiveSol: MutableList<CheckedSubjectiveSolXX>,
    private val onEdit: AssessmentImageAdapter.OnEditListener,
    private val s3Client: AmazonS3Client,
    private val checkedMode: Boolean
) : RecyclerView.Adapter<AssessmentImageAdapter.ImageViewHolder>() {
    private val studentAssessmentFiles: MutableList<StudentAssessmentFile>
    private val checkedSubjectiveSolutions: MutableList<CheckedSubjectiveSolXX>
    /**
     * Assigned in uploadFile just before each transfer starts and read nowhere else, so it must
     * not be touched before the first upload.
     */
    private lateinit var transferUtility: TransferUtility
    /**
     * Every bind sets the row's click listeners again, and each listener captures the item and
     * position of this bind.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.binding.backButton.visibility = View.GONE
        if (checkedMode) {
            // getItemCount uses this same list in checked mode, so position is always a valid
            // index here.
            val checkedSolutionXX = checkedSubjectiveSolutions[position]
            if (checkedSolutionXX.isSelected) {
                holder.binding.icon.setImageURI(Uri.parse(checkedSolutionXX.file.path))
                // The upload starts only when the item is neither uploading nor uploaded, so
                // rebinding a row after a scroll does not start a second transfer. The blank
                // StudentAssessmentFile is never read, because uploadFile takes the checked item
                // when checkedMode is true.
                if (!checkedSolutionXX.isUploading && !checkedSolutionXX.isUploaded) {
                    uploadFile(
                        holder.itemView.context,
                        StudentAssessmentFile("", "", "", "", "", File(""), false, false, false),
                        checkedSolutionXX,
                        holder.binding.imageProgress,
                        holder.binding.uploadedDone
                    )
                } else {
                    // The done button is shown both while a transfer is running and after it has
                    // finished.
                    holder.binding.uploadedDone.visibility = View.VISIBLE
                }
            } else {
                if (!SchoolUtils.isBlank(checkedSolutionXX.checkedSubjSolImage)
                    && checkedSolutionXX.checkedSubjSolImage.startsWith("http://")
                    || checkedSolutionXX.checkedSubjSolImage.startsWith("https://")
                ) {
                    Picasso.get().load(checkedSolutionXX.checkedSubjSolImage)
                        .placeholder(R.drawable.ic_baseline_image_loading)
                        .error(R.drawable.ic_baseline_broken_image_loading)
                        .into(holder.binding.icon)
                } else if (!SchoolUtils.isBlank(checkedSolutionXX.checkedSubjSolImage)) {
                    // A bare key is turned into a full CDN address
                    checkedSolutionXX.checkedSubjSolImage ="https://cdn.example/assessment/"+checkedSolutionXX.checkedSubjSolImage
                    Picasso.get().load(checkedSolutionXX.checkedSubjSolImage)
                        .placeholder(R.drawable.ic_baseline_image_loading)
                        .error(R.drawable.ic_baseline_broken_image_loading)
                        .resize(100,100)
                        .into(holder.binding.icon)
                }
            }
            // Tapping done reports the edit first, then clears both upload flags so the next bind
            // of this item uploads the file again, then opens the editor on the local file.
            holder.binding.uploadedDone.setOnClickListener { v: View? ->
                onEdit.onItemEdit(position)
                checkedSolutionXX.isUploading = false
                checkedSolutionXX.isUploaded = false
                checkedSolutionXX.isUploading = false
                checkedSolutionXX.isUploaded = false
                showFile(v!!.context, checkedSolutionXX.file.path)
            }
            // Local picks open the editor, as the done button does. Remote items open AwsWebView
            // with the image value, the position as a string and the "teacherAssessment" action.
            // The result comes back to the hosting activity under request code 101, and the cast
            // requires the row's context to be an Activity.
            holder.binding.icon.setOnClickListener { v: View ->
                if (checkedSolutionXX.isSelected) {
                    onEdit.onItemEdit(position)
                    checkedSolutionXX.isUploading = false
                    checkedSolutionXX.isUploaded = false
                    checkedSolutionXX.isUploading = false
                    checkedSolutionXX.isUploaded = false
                    showFile(v.context, checkedSolutionXX.file.path)
                } else {
                    (v!!.context as Activity).startActivityForResult(
                        Intent(v.context, AwsWebView::class.java)
                            .putExtra("s3_key1", checkedSolutionXX.checkedSubjSolImage)
                            .putExtra("s3_key2", "")
                            .putExtra("position", position.toString()).setAction("teacherAssessment"),
                        101
                    )
                }
            }
        } else {
            // Same flow as the checked branch, but on studentAssessmentFiles and
            // subjectiveSolImage.
            val assessmentFile = studentAssessmentFiles[position]
            if (assessmentFile.isSelected) {
                holder.binding.icon.setImageURI(Uri.parse(assessmentFile.file.path))
                if (!assessmentFile.isUploading && !assessmentFile.isUploaded) {
                    uploadFile(
                        holder.itemView.context,
                        assessmentFile,
                        CheckedSubjectiveSolXX("", "", "", "", "", File(""), false, false, false),
                        holder.binding.imageProgress,
                        holder.binding.uploadedDone
                    )
                } else {
                    holder.binding.uploadedDone.visibility = View.VISIBLE
                }
            } else {
                // Here the full-address branch is the one that resizes to 100 by 100, while the
                // prefixed branch below loads at full size.
                if (!SchoolUtils.isBlank(assessmentFile.subjectiveSolImage) && assessmentFile.subjectiveSolImage.startsWith(
                        "http://"
                    )
                    || assessmentFile.subjectiveSolImage.startsWith("https://")
                ) {
                    Picasso.get().load(assessmentFile.subjectiveSolImage)
                        .placeholder(R.drawable.ic_baseline_image_loading)
                        .error(R.drawable.ic_baseline_broken_image_loading)
                        .resize(100,100)
                        .into(holder.binding.icon)
                } else if (!SchoolUtils.isBlank(assessmentFile.subjectiveSolImage)) {
                    // A bare key is turned into a full CDN address
                    assessmentFile.subjectiveSolImage ="https://cdn.example/assessment/"+assessmentFile.subjectiveSolImage
                    Picasso.get().load(assessmentFile.subjectiveSolImage)
                        .placeholder(R.drawable.ic_baseline_image_loading)
                        .error(R.drawable.ic_baseline_broken_image_loading)
                        .into(holder.binding.icon)
                }
            }
            holder.binding.uploadedDone.setOnClickListener { v: View? ->
                onEdit.onItemEdit(position)
                assessmentFile.isUploading = false
                assessmentFile.isUploaded = false
                assessmentFile.isUploading = false
                assessmentFile.isUploaded = false
                showFile(v!!.context, assessmentFile.file.path)
            }
            holder.binding.icon.setOnClickListener { v: View ->
                if (assessmentFile.isSelected) {
                    onEdit.onItemEdit(position)
                    assessmentFile.isUploading = false
                    assessmentFile.isUploaded = false
                    showFile(v.context, assessmentFile.file.path)
                } else {
                    (v.context as Activity).startActivityForResult(
                        Intent(v.context, AwsWebView::class.java)
                            .putExtra("s3_key1", assessmentFile.subjectiveSolImage).putExtra("s3_key2", "")
                            .putExtra("position", position.toString()).setAction("teacherAssessment"),
                        101
                    )
                }
            }
        }
    }

    /**
     * Every row inflates the same data-bound layout, whatever the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.upload_assessment_image_row, parent, false
            )
        )
    }

    /**
     * Counts only the list chosen by checkedMode, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return if (checkedMode) checkedSubjectiveSolutions.size else studentAssessmentFiles.size
    }

    /**
     * Item ids are simply positions, so an id follows the slot and not the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position. This keeps the progress bar and button captured by an upload listener tied to that
     * position's row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The Activity cast sits inside the try, so a non-Activity context, like any failure to open
     * the editor, ends in the toast instead of a crash.
     */
    private fun showFile(context: Context, path: String) {
        try {
            ImageEditor.Builder(context as Activity, path)
                .setStickerAssets("stickers")
                .disable(2)
                .open()
        } catch (e: Exception) {
            UiUtils.showToast(context, "Please wait while processing..")
        }
    }

    private fun uploadFile(
        context: Context,
        assessmentFile: StudentAssessmentFile,
        checkedSolutionXX: CheckedSubjectiveSolXX,
        progressBar: ProgressBar,
        actionButton: ImageButton
    ) {
        // A new TransferUtility is built on every call from the shared AWSMobileClient
        // configuration and the injected client, and the field keeps only the latest one.
        transferUtility = TransferUtility.builder()
            .context(context)
            .awsConfiguration(AWSMobileClient.getInstance().configuration)
            .s3Client(s3Client)
            .defaultBucket("example-bucket")
            .build()
        try {
            // The object key is "assessment/" plus the bare file name, so "photo.jpg" goes to
            // "assessment/photo.jpg". Two files with the same name get the same key.
            val name: String = if (checkedMode) checkedSolutionXX.file.name else assessmentFile.file.name
            val file = if (checkedMode) checkedSolutionXX.file else assessmentFile.file
            // Both model items go to the listener, and it picks one with checkedMode, as this
            // method does.
            transferUtility.upload("assessment/$name", file)
                .setTransferListener(UploadTransferListener(actionButton, this, checkedSolutionXX, assessmentFile, progressBar))
        } catch (ex: Exception) {
            // If starting the transfer throws, the in-progress flag is cleared, so with isUploaded
            // still false the next bind tries again.
            if (checkedMode) {
                checkedSolutionXX.isUploading = false
                checkedSolutionXX.isUploadFail = false
            } else {
                assessmentFile.isUploading = false
                assessmentFile.isUploadFail = false
            }
        }
    }

    /**
     * onItemEdit fires when a local item is tapped. onLoadingChanged gets true when a transfer
     * reaches IN_PROGRESS and false on completion, failure or error.
     */
    interface OnEditListener {
        fun onItemEdit(position: Int)
        fun onLoadingChanged(isLoading: Boolean)
    }

    /**
     * Holds the views of the row that started the transfer and writes to whichever model item
     * matches the adapter's mode.
     */
    internal class UploadTransferListener(
        private val button: ImageButton,
        private val adapter: AssessmentImageAdapter,
        private val checkedSolution: CheckedSubjectiveSolXX,
        private val file: StudentAssessmentFile,
        private val bar: ProgressBar
    ) : TransferListener {
        /**
         * Only IN_PROGRESS, COMPLETED and FAILED are handled, and any other state leaves the views
         * and flags as they are.
         */
        override fun onStateChanged(id: Int, state: TransferState) {
            if (TransferState.IN_PROGRESS == state) {
                button.visibility = View.GONE
                adapter.onEdit.onLoadingChanged(true)
                // Setting isUploading while the transfer runs stops rebinds from starting another
                // one.
                if (adapter.checkedMode) checkedSolution.isUploading =
                    true else file.isUploading = true
                bar.visibility = View.VISIBLE
            } else if (TransferState.COMPLETED == state) {
                adapter.onEdit.onLoadingChanged(false)
                bar.visibility = View.GONE
                button.visibility = View.VISIBLE
                if (adapter.checkedMode) {
                    checkedSolution.isUploading = false
                    // With isUploaded true, later binds only show the done button.
                    checkedSolution.isUploaded = true
                } else {
                    file.isUploading = false
                    file.isUploaded = true
                }
            } else if (TransferState.FAILED == state) {
                // On failure the progress bar is hidden but the button, hidden at IN_PROGRESS, is
                // not shown again. With isUploading cleared, the next bind starts the upload over.
                adapter.onEdit.onLoadingChanged(false)
                if (adapter.checkedMode) {
                    checkedSolution.isUploading = false
                    checkedSolution.isUploadFail = false
                } else {
                    file.isUploading = false
                    file.isUploadFail = false
                }
                bar.visibility = View.GONE
            }
        }

        override fun onProgressChanged(id: Int, current: Long, total: Long) {
            // Gives a percentage: 512 of 2048 bytes gives 0.25 times 100, which is 25. If total is
            // 0, the float division yields NaN or infinity rather than throwing.
            bar.progress = (current.toFloat() / total * 100).toInt()
        }

        /**
         * Clears the same flags as FAILED but leaves the row's views as they are.
         */
        override fun onError(id: Int, ex: Exception) {
            adapter.onEdit.onLoadingChanged(false)
            if (adapter.checkedMode) {
                checkedSolution.isUploading = false
                checkedSolution.isUploadFail = false
            } else {
                file.isUploading = false
                file.isUploadFail = false
            }
        }
    }

    /**
     * Exposes the inflated binding through a read-only property.
     */
    class ImageViewHolder(itemView: ProgressButtonBinding) : RecyclerView.ViewHolder(itemView.root) {
        private val itemBinding: ProgressButtonBinding
        val binding: ProgressButtonBinding
            get() = itemBinding

        init {
            itemBinding = itemView
        }
    }

    /**
     * Runs after the property declarations and fills the two lists from the constructor arguments.
     */
    init {
        studentAssessmentFiles = assessmentFiles
        checkedSubjectiveSolutions = checkedSubjectiveSol
    }
}
