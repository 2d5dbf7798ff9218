/*
 * Binds a list of Homework records to card rows in a RecyclerView, showing each record's subject,
 * description, link buttons, attachment buttons, due date and submission status. onBindViewHolder
 * rebuilds the dynamic buttons on every bind and wires click handlers to private helpers. Those
 * helpers either hand a URL to an external viewer through openUrl, open the submission screen,
 * open the stored-submission viewer, or resolve the main attachment through downloadAttachment.
 * The constructor's flags decide, per adapter rather than per row, whether status and due-date
 * controls appear.
 */
package homework;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.homeWork.model.Homework;
import org.lannerel.mitra.revamp.parent.webview.AwsWebView;
import org.lannerel.mitra.revamp.parent.webview.RevampWebViewActivity;
import org.lannerel.mitra.revamp.teacher_module.activities.HomeworkSubmission;

import download.FileDownloader;
import app.api.UiUtils;
import app.util.SchoolUtils;

public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.HomeworkViewHolder> {

    /**
     * Backing data, held as passed in by the caller; getItemCount and onBindViewHolder read it
     * directly, so the caller owns any later change to it.
     */
    private List<Homework> homeworks;
    private Context context;
    private String schoolToken;
    /**
     * Used both as a folder segment in the download path and as an extra for the web viewer.
     */
    private String homeworkDate;
    /**
     * When false, the view and upload buttons are hidden and the per-row status icon logic is
     * skipped.
     */
    private boolean showDueDate;
    /**
     * Boxed flag read with auto-unboxing in onBindViewHolder; when true, it hides the upload
     * button, view button and due date after everything else has been set.
     */
    private Boolean hideDetails;

    public HomeworkAdapter(Context context, List<Homework> homeworks, String homeworkDate, String schoolToken, boolean showDueDate, Boolean hideDetails) {
        this.context = context;
        this.homeworks = homeworks;
        this.homeworkDate = homeworkDate;
        this.schoolToken = schoolToken;
        this.showDueDate = showDueDate;
        this.hideDetails = hideDetails;
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    @Override
    public HomeworkAdapter.HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homework_row, parent, false);
        return new HomeworkViewHolder(view);
    }

    /**
     * Round-trips the string through Uri.parse and passes the result to openUrl, so the
     * connectivity check and error toast apply to link buttons too.
     */
    private void openLinkClick(String link, View v) {
        openUrl(Uri.parse(link).toString());
    }

    /**
     * Same path as openLinkClick, used by the "Attachment File" buttons built from the attachment
     * location fields.
     */
    private void openAttachmentClick(String attachment, View v) {
        openUrl(Uri.parse(attachment).toString());
    }

    /**
     * Starts the submission screen only if the upload button is clickable, passing the homework id
     * as a string, the school token and a fixed action name.
     */
    private void openSubmission(HomeworkViewHolder holder, Homework homework, View v) {
        if (holder.uploadButton.isClickable()) {
            v.getContext().startActivity(new Intent(v.getContext(), HomeworkSubmission.class).putExtra(
                    "homework_ID",
                    String.valueOf(homework.getHomeworkId()))
                    .putExtra("school_token", schoolToken)
                    .setAction("student_homework_submission")
            );
        }
    }

    /**
     * Tries a plain ACTION_VIEW on the main attachment location first; only if that throws does it
     * fall through to the type-based handling below.
     */
    private void downloadAttachment(Homework homework, View v) {
        String jsonHwModel;

        try {
            Uri uri = Uri.parse(homework.getAttachmentLocation());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            // Translate object to string to send it through intent
            jsonHwModel = new GsonBuilder().create().toJson(homework);
            // Checked before any type comparison, so a missing type or location ends with a
            // message and the getAttachmentType calls below never run on an empty value.
            if (SchoolUtils.isEmpty(homework.getAttachmentType()) || SchoolUtils.isEmpty(homework.getAttachmentLocation())) {
                UiUtils.showMessage(context, "No attachment found");
                return;
            }
            Intent intent;
            // Any type other than JPEG, PNG, JPG or PDF (compared case-insensitively) is
            // downloaded to storage instead of shown in the web viewer.
            if (!homework.getAttachmentType().equalsIgnoreCase("image/jpeg") && !homework.getAttachmentType().equalsIgnoreCase("image/png") && !homework.getAttachmentType().equalsIgnoreCase("image/jpg") && !homework.getAttachmentType().equalsIgnoreCase("application/pdf")) {
                if (UiUtils.checkPermission(context, 4, "storage", Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Relative path built from the date and subject, e.g. date D and subject Math
                    // give "/laxmi_school/Homework/D/Math"; FileDownloader receives this relative
                    // path, not the full directory.
                    String storageDirectory = "/laxmi_school/Homework/" + homeworkDate + "/" + homework.getSubject();

                    // On Android 10 and later the directory object points into the app's own
                    // downloads folder and is not created here; on older versions the folder under
                    // external storage is created if absent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        File directory = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + storageDirectory);
                    } else {
                        File directory = new File(Environment.getExternalStorageDirectory() + storageDirectory);
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                    }
                    Snackbar.make(v, "Download starting in a while", Snackbar.LENGTH_SHORT).show();

                    FileDownloader downloader = new FileDownloader(context, homework.getAttachmentName(), storageDirectory);
                    downloader.download(homework.getAttachmentLocation());
                }
            } else {
                // Image and PDF types share one web-view activity; only the "link" extra differs
                // between them.
                intent = new Intent(context, RevampWebViewActivity.class);
                String link;
                if (homework.getAttachmentType().equalsIgnoreCase("image/jpeg") || homework.getAttachmentType().equalsIgnoreCase("image/png") || homework.getAttachmentType().equalsIgnoreCase("image/jpg")) {
                    link = homework.getAttachmentLocation();
                    intent.putExtra("link", link);
                } else if (homework.getAttachmentType().equalsIgnoreCase("application/pdf")) {
                    // PDFs are not loaded directly but wrapped in an embedded viewer URL, with the
                    // attachment location appended as the url parameter.
                    link = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + homework.getAttachmentLocation();
                    intent.putExtra("link", link);
                }
                intent.putExtra("action_type", "download");
                intent.putExtra("homework_date", homeworkDate);
                // Carries the whole Homework serialized to JSON by Gson so the web view can
                // rebuild the record.
                intent.putExtra("homeworkModel", jsonHwModel);
                intent.putExtra("activity_type", "homework");
                context.startActivity(intent);
            }
        }
    }

    /**
     * Passes all four storage keys, empty or not, to the viewer; the view button that calls this
     * is enabled only when the due date has not expired and at least one key is non-empty.
     */
    private void openAwsView(Homework homework, View v) {
        context.startActivity(new Intent(context, AwsWebView.class).putExtra("s3_key1", homework.getS3_key1())
                .putExtra("s3_key2", homework.getS3_key2())
                .putExtra("s3_key3", homework.getS3_key3())
                .putExtra("s3_key4", homework.getS3_key4())
                .setAction("homeworkView")
        );

    }

    /**
     * Opens the URL only if an active connected network is reported; any exception from the lookup
     * or from starting the activity, such as no app to handle the URL, shows a toast instead of
     * crashing.
     */
    private void openUrl(String url) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No internet connectivity", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "Error opening URL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBindViewHolder(final HomeworkViewHolder holder, int position) {
        // Rows are recycled, so every view changed for one row must be reset for the next; the
        // text fields below keep the old subject when the new one is empty.
        final Homework homework = homeworks.get(position);

        if (!SchoolUtils.isEmpty(homework.getSubject())) {
            holder.subjectText.setText(homework.getSubject());
        }
        if (!SchoolUtils.isEmpty(homework.getDescription())) {
            holder.chapterText.setText(homework.getDescription());
            holder.chapterText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row height the same when there is no
            // description.
            holder.chapterText.setVisibility(View.INVISIBLE);
        }
        // Clean view in case it recreated
        holder.linkLayout.removeAllViews();
        holder.multipleLayout.removeAllViews();
        // Show homework link button
        if (!SchoolUtils.isEmpty(homework.getHomeworkLink()) && (homework.getHomeworkLink().contains("ckmultiplelink"))) {
            // The link field can pack several URLs joined by the "ckmultiplelink" marker; "A" +
            // marker + "B" splits into ["A", "B"] and gives two buttons. String.split drops
            // trailing empty parts but a leading marker yields an empty first part, which still
            // gets a button.
            String[] stringArray = homework.getHomeworkLink().split("ckmultiplelink");
            if (stringArray != null && stringArray.length > 0) {
                for (int i = 0; i < stringArray.length; i++) {

                    RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    final Button button = new Button(context);
                    button.setTextColor(context.getResources().getColor(R.color.white));
                    button.setText("Attachment Link");
                    button.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.el_link_ic), null);
                    // The first button gets a top margin of 10 and later ones 5, so the stack is
                    // spaced from the content above it.
                    if (i == 0) {
                        lparams.setMargins(5, 10, 5, 5);
                    } else {
                        lparams.setMargins(5, 5, 5, 5);
                    }
                    button.setBackground(context.getResources().getDrawable(R.drawable.attachment_btn_bg));
                    button.setCompoundDrawablePadding(10);
                    button.setLayoutParams(lparams);
                    holder.linkLayout.addView(button);
                    // Copied into a final local so the anonymous listener captures this
                    // iteration's URL rather than the loop index.
                    final String part = stringArray[i];
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openUrl(Uri.parse(part).toString());
                        }
                    });
                }
            }
        } else if (!SchoolUtils.isEmpty(homework.getHomeworkLink())) {
            // A single link becomes a button only if it contains "http" somewhere; otherwise it is
            // just logged and no button is shown.
            if (homework.getHomeworkLink().contains("https") || homework.getHomeworkLink().contains("http")) {
                RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                Button button = new Button(context);
                button.setTextColor(context.getResources().getColor(R.color.white));
                button.setText("Attachment Link");
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.el_link_ic), null);
                lparams.setMargins(5, 10, 5, 5);
                button.setBackground(context.getResources().getDrawable(R.drawable.attachment_btn_bg));
                button.setCompoundDrawablePadding(10);
                button.setLayoutParams(lparams);
                holder.linkLayout.addView(button);
                String link = homework.getHomeworkLink();
                button.setOnClickListener(v -> {
                    openLinkClick(link, v);
                });

            } else {
                Log.d("homeworkLinkEmpty", "empty1");
            }

        }

        // Show homework file attachments buttons
        List<String> list = new ArrayList<>();
        if (!SchoolUtils.isEmpty(homework.getAttachmentLocation())) {
            list.add(homework.getAttachmentLocation());
        }
        if (!SchoolUtils.isEmpty(homework.getAttachmentLocation2())) {
            list.add(homework.getAttachmentLocation2());
        }
        if (!SchoolUtils.isEmpty(homework.getAttachmentLocation3())) {
            list.add(homework.getAttachmentLocation3());
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                Button button = new Button(context);
                button.setTextColor(context.getResources().getColor(R.color.white));
                button.setText("Attachment File");
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.el_ic_attachment_clip_ic), null);
                if (i == 0) {
                    lparams.setMargins(5, 10, 5, 5);
                } else {
                    lparams.setMargins(5, 5, 5, 5);
                }
                button.setBackground(context.getResources().getDrawable(R.drawable.attachment_file_btn_bg));
                button.setCompoundDrawablePadding(10);
                button.setLayoutParams(lparams);
                holder.multipleLayout.addView(button);
                String attachment = list.get(i);
                button.setOnClickListener(v -> {
                    openAttachmentClick(attachment, v);
                });

            }
        }

        if (showDueDate) {
            // Show view button for uploaded homework if has required data to open it
            if (homework.isDue_date_expired()) {
                holder.viewButton.setImageDrawable(context.getDrawable(R.drawable.ic_remove_red_eye_black_24dp));
                holder.viewButton.setClickable(false);
                holder.viewButton.setEnabled(false);
                holder.viewButton.setFocusable(false);
            }
            // Replace view button image if homework is submitted
            else if (!SchoolUtils.isEmpty(homework.getS3_key1()) || !SchoolUtils.isEmpty(homework.getS3_key2()) || !SchoolUtils.isEmpty(homework.getS3_key3()) || !SchoolUtils.isEmpty(homework.getS3_key4())) {
                holder.viewButton.setImageDrawable(context.getDrawable(R.drawable.ic_homework_uploaded));
                holder.viewButton.setClickable(true);
                holder.viewButton.setEnabled(true);
                holder.viewButton.setFocusable(true);
            } else {
                holder.viewButton.setImageDrawable(context.getDrawable(R.drawable.ic_homework_not_uploaded));
                holder.viewButton.setClickable(false);
                holder.viewButton.setEnabled(false);
                holder.viewButton.setFocusable(false);
            }
            // Show due date for the homework
            if (!SchoolUtils.isEmpty(homework.getDue_date())) {
                holder.dueDateText.setVisibility(View.VISIBLE);
                // This text and visibility are overwritten by the unconditional due-date block
                // further down whenever a due date exists.
                holder.dueDateText.setText("Due date : " + UiUtils.formatDate(homework.getDue_date(), "dd MMM yyyy"));
            }
        } else {
            holder.viewButton.setVisibility(View.GONE);
            holder.uploadButton.setVisibility(View.GONE);
        }

        // Listeners are set on every bind so the recycled row's buttons act on the current
        // homework; setting them again replaces the previous ones.
        holder.uploadButton.setOnClickListener(v -> {
            openSubmission(holder, homework, v);
        });
        // Open homework file attachment if it exists
        holder.downloadButton.setOnClickListener(v -> {
            downloadAttachment(homework, v);
        });
        // Open student homework files
        holder.viewButton.setOnClickListener(v -> {
            openAwsView(homework, v);
        });

        // Runs whatever showDueDate is, so the due date appears whenever the record has one, and
        // is hidden with GONE when it has none.
        if (!SchoolUtils.isEmpty(homework.getDue_date())) {
            holder.dueDateText.setText("Due Date : " + UiUtils.formatDate(homework.getDue_date(), "dd MMM yyyy"));
            holder.dueDateText.setVisibility(View.VISIBLE);

        } else {
            holder.dueDateText.setVisibility(View.GONE);
        }
        // Applied after the due-date block so it wins over the visibility set there.
        if (hideDetails) {
            holder.uploadButton.setVisibility(View.GONE);
            holder.dueDateText.setVisibility(View.GONE);
            holder.viewButton.setVisibility(View.GONE);
        }

        // Runs last, so the upload button ends up hidden on every row whatever the earlier
        // branches set; openSubmission can then run only through a programmatic click.
        holder.uploadButton.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Count reflects the list at call time; changes to the shared list need a matching notify
        // call on this adapter.
        return homeworks.size();
    }

    /**
     * Caches the row's child views so onBindViewHolder does not repeat findViewById for each bind.
     */
    public static class HomeworkViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout parentView;
        private LinearLayout linkLayout;
        private LinearLayout multipleLayout;
        private TextView subjectText;
        private TextView chapterText;
        private CardView linkPreviewLayout;
        private ImageView linkPreviewImage;
        private TextView linkPreviewTitle;
        private TextView linkPreviewSubTitle;
        private ImageButton downloadButton;
        private Button uploadButton;
        private ImageButton viewButton;
        private TextView dueDateText;

        /**
         * Looks up every child once when the row is inflated; each id must exist in homework_row
         * or the field stays null and the first use in onBindViewHolder throws.
         */
        public HomeworkViewHolder(View view) {
            super(view);
            parentView = view.findViewById(R.id.hw_parent_view);
            linkLayout = view.findViewById(R.id.hw_link_layout);
            multipleLayout = view.findViewById(R.id.multiple_hw_layout);
            subjectText = view.findViewById(R.id.homeWork_subject);
            chapterText = view.findViewById(R.id.homeWork_chapter);
            downloadButton = view.findViewById(R.id.homework_file_download);
            linkPreviewImage = view.findViewById(R.id.linkPreViewImageView);
            linkPreviewTitle = view.findViewById(R.id.linkPreViewTittle);
            linkPreviewSubTitle = view.findViewById(R.id.linkPreViewSubTittle);
            linkPreviewLayout = view.findViewById(R.id.linkPreViewLayout);
            uploadButton = view.findViewById(R.id.homeworkUpload);
            viewButton = view.findViewById(R.id.homeworkView);
            dueDateText = view.findViewById(R.id.due_date);
        }
    }
}
