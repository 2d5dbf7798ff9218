/*
 * Shows thumbnails of files picked for an assessment answer and uploads each one to S3 under an
 * "assessment/" key through TransferUtility, reporting progress and outcome to a host
 * UploadListener. Binding a row starts an upload only when the shared isInternetAvailable flag,
 * fed by the isInternet LiveData, is true and the item is neither in progress nor uploaded.
 * UploadTransferListener then sets the item's isProgress, isUploaded and isUploadFail flags, which
 * later binds read. Removing a row through the confirm dialog deletes the S3 object on a
 * background thread when online, drops the item from the list and redraws every row.
 */
package app.assessment.teacher

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressButtonBinding
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.DeleteObjectRequest
import com.squareup.picasso.Picasso
import org.laxmi.school.R
import org.lannerel.mitra.revamp.parent.assessment.model.UploadAssessmentAdapterModel

/**
 * uploadAssessmentModel is the caller's mutable list and is changed in place when a row is
 * removed.
 */
class UploadAdapter(
    private val uploadAssessmentModel: MutableList<UploadAssessmentAdapterModel>,
    private val s3Client: AmazonS3Client,
    private val isFileUploading: UploadListener,
    private val isInternet: MutableLiveData<Boolean>
) :
    RecyclerView.Adapter<UploadAdapter.UploadViewHolder?>() {
    /**
     * Shared by all rows and the remove dialog; it stays false until the isInternet observer
     * delivers a value, and while false no upload starts and no S3 delete is sent.
     */
    private var isInternetAvailable = false
    /**
     * Rebuilt on every uploadFile call and only read there.
     */
    private lateinit var transferUtility: TransferUtility
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): UploadViewHolder {
        val rowBinding: ProgressButtonBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(
                    viewGroup.context
                ), R.layout.upload_assessment_image_row, viewGroup, false
            ) as ProgressButtonBinding
        return UploadViewHolder(rowBinding)
    }

    /**
     * The delete runs on a new thread because Android disallows network calls on the main thread;
     * the caller does not wait, and any exception is caught and dropped, so the row is removed
     * locally whatever the remote outcome.
     */
    private fun deleteFromS3(key: String) {
        try {
            val thread = Thread {
                try {
                    s3Client.deleteObject(
                        DeleteObjectRequest(
                            "sm-app-mobile", "assessment/" + key
                        )
                    )
                } catch (e: Exception) {
                }
            }
            thread.start()
        } catch (e: Exception) {
        }
    }

    override fun onBindViewHolder(viewHolder: UploadViewHolder, position: Int) {
        val uploadFile = uploadAssessmentModel[position]
        // The row's context is cast to LifecycleOwner, so rows must be hosted by a lifecycle-aware
        // Activity; every bind registers an observer that writes into the shared flag.
        isInternet.observe(viewHolder.itemView.context as LifecycleOwner) { isInternetAvailable = it }
        Picasso.get().load(uploadFile.file).resize(200, 200).into(viewHolder.uploadAssessmentRow.icon)
        viewHolder.uploadAssessmentRow.backButton.setOnClickListener { view ->
            showRemoveDialog(
                view.context,
                position,
                uploadFile
            )
        }
        // Online, an item that is neither in progress nor uploaded starts uploading, and any other
        // item shows the done button; offline, the done button appears only when isProgress and
        // isUploaded are both set.
        if (isInternetAvailable) {
            if (!uploadFile.isProgress && !uploadFile.isUploaded) {
                uploadFile(
                    viewHolder.itemView.context,
                    uploadFile,
                    viewHolder.uploadAssessmentRow.imageProgress,
                    viewHolder.uploadAssessmentRow.uploadedDone
                )
            } else {
                viewHolder.uploadAssessmentRow.uploadedDone.visibility = View.VISIBLE
            }
        } else {
            if (uploadFile.isProgress && uploadFile.isUploaded) {
                viewHolder.uploadAssessmentRow.uploadedDone.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getItemViewType(i: Int): Int {
        return i
    }

    override fun getItemCount(): Int {
        return uploadAssessmentModel.size
    }

    class UploadViewHolder internal constructor(itemView: ProgressButtonBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val uploadAssessmentRow: ProgressButtonBinding = itemView
    }

    /**
     * The position is the one captured when the row was bound; the notifyDataSetChanged at the end
     * rebinds every row, so later removals use current indices.
     */
    private fun showRemoveDialog(
        context: Context,
        position: Int,
        uploadFile: UploadAssessmentAdapterModel
    ) {
        if (!(context as Activity).isFinishing) {
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setTitle("Alert")
            alertDialogBuilder.setMessage("Are you sure? You want to remove image")
            // Offline removal skips the S3 delete, so an already uploaded object stays in the
            // bucket; the host is told to hide its progress indicator and given the removed index
            // before the list is redrawn.
            alertDialogBuilder.setPositiveButton("ok") { dialog, id ->
                if (isInternetAvailable) {
                    deleteFromS3(uploadFile.fileKey)
                }
                uploadAssessmentModel.removeAt(position)
                isFileUploading.setProgressVisible(false)
                isFileUploading.onItemRemoved(position)
                dialog.dismiss()
                notifyDataSetChanged()
            }
            alertDialogBuilder.setNegativeButton("cancel") { dialog, _ -> dialog.dismiss() }
            alertDialogBuilder.show()
        }
    }

    /**
     * Implemented by the host screen: setProgressVisible and setUploadError let it track whether
     * an upload is running or failed, and onItemRemoved reports the index just removed from the
     * shared list.
     */
    interface UploadListener {
        fun setUploadError(isError: Boolean)
        fun onItemRemoved(position: Int)
        fun setProgressVisible(isShow: Boolean)
    }

    /**
     * Holds the row's progress bar and done button captured when the upload started, and writes
     * state into the item so later binds know whether to upload it again.
     */
    internal class UploadTransferListener(
        private val uploadFile: UploadAssessmentAdapterModel,
        private val adapter: UploadAdapter,
        private val progressBar: ProgressBar,
        private val acBtn: ImageButton
    ) : TransferListener {
        override fun onStateChanged(
            id: Int,
            state: TransferState
        ) {
            // update the state
            if (TransferState.IN_PROGRESS == state) {
                uploadFile.isProgress = true
                adapter.isFileUploading.setProgressVisible(true)
                progressBar.visibility = View.VISIBLE
                acBtn.visibility = View.GONE
            } else if (TransferState.COMPLETED == state) {
                uploadFile.isProgress = false
                adapter.isFileUploading.setProgressVisible(false)
                adapter.isFileUploading.setUploadError(false)
                uploadFile.isUploaded = true
                progressBar.visibility = View.GONE
                acBtn.visibility = View.VISIBLE
            } else if (TransferState.FAILED == state) {
                progressBar.visibility = View.GONE
                uploadFile.isProgress = false
                adapter.isFileUploading.setProgressVisible(false)
                adapter.isFileUploading.setUploadError(true)
                uploadFile.isUploadFail = true
            }
        }

        override fun onProgressChanged(
            id: Int,
            bytesCurrent: Long,
            bytesTotal: Long
        ) {
            // Example: 512 of 2048 bytes gives 0.25 * 100 = 25. If bytesTotal is 0, the float
            // division yields NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
            val donePercentage = (bytesCurrent.toFloat() / bytesTotal.toFloat() * 100).toInt()
            progressBar.progress = donePercentage
        }

        /**
         * Same bookkeeping as the FAILED state, except that the progress bar is left as it is.
         */
        override fun onError(id: Int, ex: Exception) {
            uploadFile.isProgress = false
            adapter.isFileUploading.setProgressVisible(false)
            adapter.isFileUploading.setUploadError(true)
            uploadFile.isUploadFail = true
        }

    }

    private fun uploadFile(
        context: Context,
        uploadFile: UploadAssessmentAdapterModel,
        progressBar: ProgressBar,
        acBtn: ImageButton
    ) {
        // A new TransferUtility is built per upload against the injected S3 client and the same
        // bucket deleteFromS3 uses; the key is "assessment/" plus fileKey, so removal can address
        // the same object.
        val builder = TransferUtility.builder().context(context)
        AWSMobileClient.getInstance().getConfiguration()
        transferUtility = builder
            .awsConfiguration(null)
            .s3Client(s3Client).defaultBucket("sm-app-mobile").build()
        try {
            val observer =
                transferUtility.upload("assessment/" + uploadFile.fileKey, uploadFile.file)
            // The listener is attached after upload() returns; any exception while starting is
            // caught and dropped, leaving the item's flags unchanged.
            observer.setTransferListener(UploadTransferListener(uploadFile, this, progressBar, acBtn))
        } catch (e: Exception) {
        }
    }
}
