/*
 * Shows a list with one entry per class object: a heading naming the student with standard and
 * section, and a vertical stack of cards with one card per homework. The cards are built in code
 * inside onCreateViewHolder from the object at selectedPosition, which getItemViewType and
 * onBindViewHolder set beforehand. onBindViewHolder builds a fresh set and moves those cards into
 * the holder. Each card's views get ids made by appending a digit to the homework id, and
 * RelativeLayout rules use those ids to place text and icons. Taps go to private handlers that
 * open links, view or download attachments, or start the submission and upload screens with
 * extras.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.api.UiUtils;
import app.util.SchoolUtils;
import app.util.SessionPrefs;

import download.FileDownloader;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.activities.HomeworkSubmissionListActivity;
import org.lannerel.mitra.revamp.admin.activities.PreviousHomework;
import org.lannerel.mitra.revamp.admin.models.PreviousHomeworkResponse;
import org.lannerel.mitra.revamp.parent.homeWork.model.Homework;
import org.lannerel.mitra.revamp.parent.webview.RevampWebViewActivity;
import org.lannerel.mitra.revamp.teacher_module.activities.UploadHomework;

/**
 * Lists one card per class object; every homework card is built at view-creation time and built
 * again at bind time.
 */
public class HomeworkAdapter extends RecyclerView.Adapter<HomeworkAdapter.HomeworkViewHolder> {
    /**
     * Backing list where RecyclerView position i maps to index i, and each element supplies both
     * the heading and the homework cards; it must be non-null because getItemCount reads its size.
     */
    private ArrayList<PreviousHomeworkResponse.HomeWorkClassObject> classObjects;
    /**
     * Used for inflation, resources and every startActivity call; the redo handlers cast it to
     * PreviousHomework, so those taps need the adapter to be hosted by that activity.
     */
    private Context context;
    /**
     * Serializes the Homework model that onAttachmentClick hands to the in-app viewer.
     */
    private Gson gson;
    /**
     * Date of the shown homework: sent as an extra, used in the download folder path, and compared
     * with today to decide whether redo icons appear; it must be non-null because
     * onCreateViewHolder calls equalsIgnoreCase on it.
     */
    private String homeworkDate;
    /**
     * Source of the logged-in user's id, which onSubmissionsClick sends as teacher_id.
     */
    private SessionPrefs session;
    /**
     * Sent as teacher_id to UploadHomework; the shorter constructor never sets it, so it stays
     * null there.
     */
    private String teacherId;
    /**
     * Current date as a dd-MM-yyyy string, captured once in the constructor, so an adapter kept
     * past midnight still compares against the day it was built.
     */
    private String today;
    /**
     * Forwarded unchanged to UploadHomework by both redo handlers.
     */
    private Boolean classwork = Boolean.FALSE;
    /**
     * Position whose object onCreateViewHolder builds; RecyclerView calls getItemViewType for a
     * position before creating a holder for it, and onBindViewHolder sets this before its own
     * call, so it names the position about to be built.
     */
    private int selectedPosition = 0;
    /**
     * Enables the submissions button, which still appears only for homeworks the student has
     * submitted.
     */
    private boolean showSubmitButton = false;
    /**
     * Raw token; onSubmissionsClick prefixes it with "Token token=" while the redo handlers pass
     * it as is.
     */
    private String schoolToken;


    /**
     * Holds the heading text view and the FlexboxLayout that receives the homework cards, both
     * taken from the inflated previous_homework_item layout.
     */
    public static class HomeworkViewHolder extends RecyclerView.ViewHolder {
        TextView classNameView;
        FlexboxLayout flexLayout;

        /**
         * Looks both views up once, so binding does not search the view tree again.
         */
        public HomeworkViewHolder(View itemView) {
            super(itemView);
            this.classNameView = (TextView) itemView.findViewById(R.id.previous_homework_item_classname);
            this.flexLayout = (FlexboxLayout) itemView.findViewById(R.id.previous_homework_item_flexLayout);
        }
    }

    /**
     * Stores the arguments and fixes today's date string; this form is the one that gives the redo
     * screens a teacher id.
     */
    public HomeworkAdapter(ArrayList<PreviousHomeworkResponse.HomeWorkClassObject> classObjects, Context context, String classMap, String schoolToken, String teacherId, String homeworkDate, boolean showSubmitButton, Boolean classwork) {
        this.classObjects = classObjects;
        this.context = context;
        this.schoolToken= schoolToken;
        this.teacherId = teacherId;
        session = new SessionPrefs(context);
        gson = new Gson();
        this.homeworkDate = homeworkDate;
        this.showSubmitButton = showSubmitButton;
        this.classwork = classwork;
        // Formatted with the device's default locale, so homeworkDate must use the same two-digit
        // day, month and four-digit year pattern for the redo checks to match.
        today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Same as the full constructor but without a teacher id, so redo taps send a null teacher_id.
     */
    public HomeworkAdapter(ArrayList<PreviousHomeworkResponse.HomeWorkClassObject> classObjects, Context context, String classMap, String schoolToken, String homeworkDate, boolean showSubmitButton, Boolean classwork) {
        this.classObjects = classObjects;
        this.context = context;
        this.schoolToken= schoolToken;
        session = new SessionPrefs(context);
        gson = new Gson();
        this.homeworkDate = homeworkDate;
        this.showSubmitButton = showSubmitButton;
        this.classwork = classwork;
        today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }
    /**
     * Handles one button of a multi-link homework; the string goes through Uri.parse and back to
     * text before openUrl checks connectivity and starts a viewer.
     */
    private void onLinkClick(String linkStr, View view) {
        String link = Uri.parse(linkStr).toString();
        openUrl(link);
    }
    /**
     * Handles the single-link button and takes the same route as onLinkClick.
     */
    private void onHomeworkLinkClick(String linkStr, View view) {
        String link = Uri.parse(linkStr).toString();
        openUrl(link);

    }
    /**
     * Opens the submission list for the homework at the given index of object's list; teacher_id
     * comes from the session's user_id entry, not from teacherId, and the token gets the "Token
     * token=" prefix.
     */
    private void onSubmissionsClick(PreviousHomeworkResponse.HomeWorkClassObject object, int position, View view) {
        context.startActivity(new Intent(context, HomeworkSubmissionListActivity.class).putExtra("homework_ID", object.getHomeworks().get(position).getHomework_id()).putExtra("homework_date", homeworkDate).putExtra("teacher_id", session.getUserDetails().get("user_id")).putExtra("school_token", "Token token=" + schoolToken));
    }
    /**
     * First asks the system to open the attachment location with a VIEW intent; only if that
     * throws, for example when no installed app handles it, does the catch branch pick a fallback
     * by MIME type.
     */
    private void onAttachmentClick(PreviousHomeworkResponse.HomeWorkClassObject.SubjectHomeworkBase homework, View view) {
        try {
            Uri attachmentUri = Uri.parse(homework.getAttachment_location());
            Intent intent = new Intent("android.intent.action.VIEW", attachmentUri);
            context.startActivity(intent);
        } catch (Exception e) {
            // No app could open the link: show it in the in-app viewer or download it
            if (!homework.getAttachment_type().equalsIgnoreCase("image/jpeg") && !homework.getAttachment_type().equalsIgnoreCase("image/png") && !homework.getAttachment_type().equalsIgnoreCase("image/jpg") && !homework.getAttachment_type().equalsIgnoreCase("application/pdf")) {
                // Types other than JPEG, PNG, JPG and PDF are downloaded, but only when the
                // storage permission check passes; otherwise this branch starts nothing.
                boolean isGranted = UiUtils.checkPermission(context, 4, "storage", "android.permission.WRITE_EXTERNAL_STORAGE");
                if (isGranted) {

                    // Relative folder path, for example
                    // /sample_academy/Homework/<homeworkDate>/Maths for subject Maths; this same
                    // relative path is what FileDownloader receives.
                    String basePath = "/sample_academy/Homework/" + homeworkDate + "/" + homework.getSubject();
                    File homeworkRoot = null;
                    // From Android 10 (API 29) on, the folder sits in the app's own Downloads
                    // directory; earlier versions use the shared external storage root and create
                    // the folder first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String path;
                        path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + basePath;
                        homeworkRoot = new File(path);
                    } else {
                        String path;
                        path = Environment.getExternalStorageDirectory() + basePath;
                        homeworkRoot = new File(path);
                        if (!homeworkRoot.exists()) {
                            homeworkRoot.mkdirs();
                        }
                    }

                    // The snackbar is anchored to the tapped view and shown before the download
                    // request is made.
                    Snackbar.make(view, context.getString(R.string.dowloading_starting_in_a_while), Snackbar.LENGTH_SHORT).show();
                    new FileDownloader(context, homework.getAttachment_name(), basePath).download(homework.getAttachment_location());
                }
            } else {
                // Images and PDFs open in RevampWebViewActivity instead: images by their direct
                // location, and PDFs by their location appended to an embedded document viewer
                // URL.
                Intent intent2 = new Intent(context, RevampWebViewActivity.class);
                if (homework.getAttachment_type().equalsIgnoreCase("image/jpeg") || homework.getAttachment_type().equalsIgnoreCase("image/png") || homework.getAttachment_type().equalsIgnoreCase("image/jpg")) {
                    intent2.putExtra("link", homework.getAttachment_location());
                } else if (homework.getAttachment_type().equalsIgnoreCase("application/pdf")) {
                    intent2.putExtra("link", "https://drive.google.com/viewerng/viewer?embedded=true&url=" + homework.getAttachment_location());
                }
                intent2.putExtra("action_type", "download");
                // Packs the homework into one JSON string for the viewer; the homework id must
                // parse as an int, otherwise NumberFormatException escapes this catch block.
                String jsonString = gson.toJson(new Homework(homework.getDescription(), homework.getSubject(), homework.getAttachment_name(), homework.getAttachment_type(), homework.getAttachment_name(), homework.getAttachment_name(), homework.getAttachment_name(), Integer.parseInt(homework.getHomework_id()), homework.getAttachment_location(), UiUtils.emptyIfBlank(homework.getHomeworkLink())));
                intent2.putExtra("homework_date", homeworkDate);
                intent2.putExtra("homeworkModel", jsonString);
                intent2.putExtra("activity_type", "homework");
                context.startActivity(intent2);
            }
        }
    }
    /**
     * Opens UploadHomework in edit and redo mode with the tapped homework, its section, student
     * and subject, and waits for a result through the hosting PreviousHomework; a context of any
     * other type makes the cast throw ClassCastException.
     */
    private void onRedoClick(PreviousHomeworkResponse.HomeWorkClassObject.SubjectHomeworkBase homework, PreviousHomeworkResponse.HomeWorkClassObject object, int position, View view) {
        Intent intent = new Intent(context, UploadHomework.class);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("classwork", classwork);
        intent.putExtra("isEdit", true);
        intent.putExtra("is_redo", true);
        intent.putExtra("homeworkModel", homework);
        intent.putExtra("section_id", object.getSection_id());
        intent.putExtra("student_id", object.getStudent_id());
        intent.putExtra("subject_name", object.getHomeworks().get(position).getSubject());
        intent.putExtra("subject_id", object.getHomeworks().get(position).getSubject_id());
        intent.putExtra("school_token", schoolToken);
        ((PreviousHomework) context).startActivityForResult(intent, 2200);
    }
    /**
     * Opens UploadHomework without isEdit, is_redo or a homework model, passing the section, the
     * object's display name as subject_name and the subject id; like onRedoClick, it reports back
     * through PreviousHomework with the same request code.
     */
    private void onClassworkRedoClick(PreviousHomeworkResponse.HomeWorkClassObject object, int position, View view) {
        Intent intent = new Intent(context, UploadHomework.class);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("classwork", classwork);
        intent.putExtra("section_id", object.getSection_id());
        intent.putExtra("subject_name", object.getDisplay_name());
        intent.putExtra("subject_id", object.getHomeworks().get(position).getSubject_id());
        intent.putExtra("school_token", schoolToken);
        ((PreviousHomework) context).startActivityForResult(intent, 2200);
    }
    /**
     * Starts a VIEW intent only when the active network reports connected, and shows the
     * connection toast when there is no active network. Any exception, including no app able to
     * handle the link, ends in the error toast rather than propagating.
     */
    private void openUrl(String link) {
        try {
            // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE.
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                context.startActivity(intent);
            } else {
                Toast.makeText(context, context.getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.error_opening_url), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Fills a holder by building a fresh item through onCreateViewHolder and moving its cards
     * across; the holder's old cards are cleared first, so a reused holder does not keep cards
     * from an earlier bind.
     */
    @Override
    public void onBindViewHolder(HomeworkViewHolder holder, int position) {
        PreviousHomeworkResponse.HomeWorkClassObject object;

        // The heading is bound here; the cards in the flex layout are rebuilt for this position.
        object = classObjects.get(position);
        holder.flexLayout.removeAllViews();
        // Set before the call below because onCreateViewHolder reads the object at
        // selectedPosition, not from its second argument.
        selectedPosition = position;
        // LayoutInflater accepts a null parent here; the inflated item serves only as a source of
        // cards and is dropped afterwards.
        FlexboxLayout built = onCreateViewHolder(null, position).flexLayout;
        holder.flexLayout.setFlexDirection(built.getFlexDirection());
        // Each card is detached from the temporary layout before being added, since a view that
        // still has a parent cannot be added elsewhere; index 0 is read on every pass because
        // removal shifts the rest down, so three cards take three passes.
        while (built.getChildCount() > 0) {
            View card = built.getChildAt(0);
            built.removeViewAt(0);
            holder.flexLayout.addView(card);
        }
        // The heading reads like "Name (5-B)" from name, standard and section; when the name is
        // blank, the text view is left as it was.
        if (!SchoolUtils.isBlank(object.getStudent_name())) {
            holder.classNameView.setText(object.getStudent_name() +" ("+ object.getStudent_standard()+"-"+object.getStudent_section()+")");
        }

    }
    /**
     * Inflates previous_homework_item and fills its FlexboxLayout with one card per homework of
     * the object at selectedPosition; viewType is not read. A null homework list yields the item
     * with no cards. RecyclerView calls this method, and so does onBindViewHolder.
     */
    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.previous_homework_item, parent, false);
        PreviousHomeworkResponse.HomeWorkClassObject object = classObjects.get(selectedPosition);
        FlexboxLayout flexLayout = inflate.findViewById(R.id.previous_homework_item_flexLayout);
        if (object.getHomeworks() != null) {
            // View ids are built from the homework id followed by a digit per view kind
            for (int i = 0; i < object.getHomeworks().size(); i++) {
                PreviousHomeworkResponse.HomeWorkClassObject.SubjectHomeworkBase homeworkData = object.getHomeworks().get(i);
                // Value 2 is Flexbox's column direction, so cards stack vertically; it is set
                // inside the loop, so an object with no homeworks keeps the layout's own
                // direction.
                flexLayout.setFlexDirection(2);
                LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins here are raw pixels, not dp, so spacing varies with screen density.
                cardLayoutParams.setMargins(10, 10, 10, 10);
                CardView card = new CardView(context);
                card.setLayoutParams(cardLayoutParams);
                RelativeLayout layout = new RelativeLayout(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView subject = new TextView(context);
                layoutParams.setMargins(0, 0, 0, 10);
                // Homework id 57 gives subject 571, description 572, download icon 573, redo icon
                // 574 and submissions button 575; an id that is not numeric, or long enough that
                // the joined string passes Integer.MAX_VALUE (300000000 becomes 3000000001), makes
                // Integer.parseInt throw.
                subject.setId(Integer.parseInt(object.getHomeworks().get(i).getHomework_id() + "1"));
                subject.setText(object.getHomeworks().get(i).getSubject());
                subject.setTextColor(context.getResources().getColor(R.color.primary_text));
                subject.setLayoutParams(layoutParams);
                TextView description = new TextView(context);
                RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (!SchoolUtils.isBlank(object.getHomeworks().get(i).getDescription())) {
                    RelativeLayout.LayoutParams descTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    descTextParams.setMargins(0, 20, 0, 0);
                    // Rule 3 is RelativeLayout.BELOW and 20 is ALIGN_PARENT_START, so the
                    // description sits under the subject at the start edge; 16 is START_OF, which
                    // keeps it before the redo icon whose id ends in 4.
                    descTextParams.addRule(3, subject.getId());
                    descTextParams.addRule(20);
                    descTextParams.addRule(16, Integer.parseInt(object.getHomeworks().get(i).getHomework_id() + "4"));
                    description.setId(Integer.parseInt(object.getHomeworks().get(i).getHomework_id() + "2"));
                    description.setText(context.getResources().getString(R.string.description) + object.getHomeworks().get(i).getDescription());
                    description.setTextColor(context.getResources().getColor(R.color.primary_text));
                    description.setLayoutParams(descTextParams);
                    descParams.setMargins(0, 20, 0, 0);
                    descParams.addRule(3, description.getId());
                    layout.addView(description);
                }
                View button = null;
                // Links joined by the marker ckmultiplelink become one button each, so
                // "AckmultiplelinkB" gives two buttons; String.split drops trailing empty parts,
                // so a trailing marker adds no button, while a leading one yields an empty first
                // link.
                if (!SchoolUtils.isBlank(object.getHomeworks().get(i).getHomeworkLink()) && object.getHomeworks().get(i).getHomeworkLink().contains("ckmultiplelink")) {
                    LinearLayout attachmentlayout = new LinearLayout(context);
                    attachmentlayout.setOrientation(LinearLayout.VERTICAL);
                    RelativeLayout.LayoutParams attachmentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    String[] attachments = object.getHomeworks().get(i).getHomeworkLink().split("ckmultiplelink");
                    if (attachments != null && attachments.length > 0) {
                        for (int a = 0; a < attachments.length; a++) {
                            RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            Button btn = new Button(context);
                            btn.setTextColor(context.getResources().getColor(R.color.white));
                            btn.setText(R.string.attachment_link);
                            btn.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.el_link_ic), null);
                            // Only the first button gets the larger top margin.
                            if (a == 0) {
                                btnParams.setMargins(5, 10, 5, 5);
                            } else {
                                btnParams.setMargins(5, 5, 5, 5);
                            }
                            btn.setBackground(context.getResources().getDrawable(R.drawable.attachment_btn_bg));
                            btn.setCompoundDrawablePadding(10);
                            btn.setLayoutParams(btnParams);
                            attachmentlayout.addView(btn);
                            // Copied to a local on each iteration so every listener opens its own
                            // link.
                            String link = attachments[a];
                            btn.setOnClickListener(view -> {
                                onLinkClick(link, view);
                            });
                        }
                        // Placed below the view whose id ends in 2, the description.
                        attachmentParams.addRule(3, Integer.parseInt(object.getHomeworks().get(i).getHomework_id() + "2"));
                        attachmentlayout.setLayoutParams(attachmentParams);
                        layout.addView(attachmentlayout);
                    }
                } else if (!SchoolUtils.isBlank(object.getHomeworks().get(i).getHomeworkLink())) {
                    LinearLayout attachmentlayout2 = new LinearLayout(context);
                    attachmentlayout2.setOrientation(LinearLayout.VERTICAL);
                    RelativeLayout.LayoutParams attachmentParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    RelativeLayout.LayoutParams btnParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    Button btn2 = new Button(context);
                    btn2.setTextColor(context.getResources().getColor(R.color.white));
                    btn2.setText(R.string.attachment_link);
                    btn2.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.el_link_ic), null);
                    btnParams2.setMargins(5, 10, 5, 5);
                    btn2.setBackground(context.getResources().getDrawable(R.drawable.attachment_btn_bg));
                    btn2.setCompoundDrawablePadding(10);
                    btn2.setLayoutParams(btnParams2);
                    attachmentlayout2.addView(btn2);
                    String homeworkLink = object.getHomeworks().get(i).getHomeworkLink();
                    btn2.setOnClickListener(view -> {
                        onHomeworkLinkClick(homeworkLink, view);
                    });
                    attachmentParams2.addRule(3, Integer.parseInt(object.getHomeworks().get(i).getHomework_id() + "2"));
                    attachmentlayout2.setLayoutParams(attachmentParams2);
                    layout.addView(attachmentlayout2);
                }

                // The submissions button needs both the adapter flag and the homework's submitted
                // state; it is aligned to the parent's end (rule 21) and kept in button so the
                // icons before it can anchor to it.
                if (showSubmitButton && homeworkData.isHomeworkSubmittedByStudent()) {
                    RelativeLayout.LayoutParams viewSubmissionIconParams;
                    View submissions;
                    viewSubmissionIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    viewSubmissionIconParams.setMargins(0, 0, 15, 5);
                    submissions = new Button(context);
                    ((Button) submissions).setTextColor(context.getResources().getColor(R.color.white));
                    ((Button) submissions).setBackgroundTintList(context.getResources().getColorStateList(R.color.colorPrimary));
                    ((Button) submissions).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
                    ((Button) submissions).setText("H/W");
                    ((Button) submissions).setPadding(5, 5, 5, 5);
                    submissions.setId(Integer.parseInt(object.getHomeworks().get(i).getHomework_id() + "5"));
                    submissions.setLayoutParams(viewSubmissionIconParams);
                    viewSubmissionIconParams.addRule(21);
                    layout.addView(submissions);
                    button = submissions;
                    // Index captured for the lambda; onSubmissionsClick reads the homework at that
                    // index from object again.
                    int finalI = i;
                    submissions.setOnClickListener(view -> {
                        onSubmissionsClick(object, finalI, view);
                    });
                }

                ImageView downloadIcon = null;
                // Shown only when an attachment name is present; it sits just before the
                // submissions button, or at the parent's end when there is none.
                if (!SchoolUtils.isBlank(object.getHomeworks().get(i).getAttachment_name())) {
                    RelativeLayout.LayoutParams downloadIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    downloadIcon = new ImageView(context);
                    downloadIcon.setImageResource(R.drawable.ic_file_download);
                    downloadIcon.setId(Integer.parseInt(object.getHomeworks().get(i).getHomework_id() + "3"));
                    downloadIcon.setPadding(5, 5, 5, 5);
                    downloadIcon.setLayoutParams(downloadIconParams);
                    if (button != null) {
                        downloadIconParams.addRule(16, button.getId());
                    } else {
                        downloadIconParams.addRule(21);
                    }
                    layout.addView(downloadIcon);
                    downloadIcon.setOnClickListener(view -> {
                        onAttachmentClick(homeworkData, view);
                    });
                }

                // Edit-redo icon for today's homework that has an attachment or a description; it
                // goes before the download icon, else at the parent's end when no button exists,
                // else before the submissions button.
                if (homeworkDate.equalsIgnoreCase(today) && (!SchoolUtils.isBlank(object.getHomeworks().get(i).getAttachment_name()) || !SchoolUtils.isBlank(object.getHomeworks().get(i).getDescription()))) {
                    RelativeLayout.LayoutParams redoIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    redoIconParams.setMargins(0, 0, 10, 5);
                    ImageView redoIcon = new ImageView(context);
                    redoIcon.setImageResource(R.drawable.el_redo_ic);
                    redoIcon.setPadding(5, 5, 5, 5);
                    redoIcon.setId(Integer.parseInt(object.getHomeworks().get(i).getHomework_id() + "4"));
                    redoIcon.setLayoutParams(redoIconParams);
                    if (downloadIcon != null) {
                        redoIconParams.addRule(16, downloadIcon.getId());
                    } else if (button == null) {
                        redoIconParams.addRule(21);
                    } else {
                        redoIconParams.addRule(16, button.getId());
                    }
                    layout.addView(redoIcon);
                    int finalI2 = i;
                    redoIcon.setOnClickListener(view -> {
                        onRedoClick(homeworkData, object, finalI2, view);
                    });
                }

                // Second redo icon for today's entries whose homework_given equals "false" in any
                // case; it anchors to the download icon or the parent's end and opens the
                // classwork upload path.
                if (homeworkDate.equalsIgnoreCase(today) && !SchoolUtils.isBlank(object.getHomeworks().get(i).getHomework_given()) && object.getHomeworks().get(i).getHomework_given().equalsIgnoreCase("false")) {
                    RelativeLayout.LayoutParams redoIconParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    redoIconParams2.setMargins(0, 0, 10, 5);
                    ImageView redoIcon2 = new ImageView(context);
                    redoIcon2.setImageResource(R.drawable.homework_redo_ic);
                    redoIcon2.setPadding(5, 5, 5, 5);
                    redoIcon2.setId(Integer.parseInt(object.getHomeworks().get(i).getHomework_id() + "4"));
                    redoIcon2.setLayoutParams(redoIconParams2);
                    if (downloadIcon != null) {
                        redoIconParams2.addRule(16, downloadIcon.getId());
                    } else {
                        redoIconParams2.addRule(21);
                    }
                    layout.addView(redoIcon2);
                    int finalI3 = i;
                    redoIcon2.setOnClickListener(view -> {
                        onClassworkRedoClick(object, finalI3, view);
                    });
                }

                // The subject is added after the icons; RelativeLayout resolves BELOW and START_OF
                // rules by id, so the add order does not change where the rules place views.
                layout.addView(subject);
                // The inner layout takes the same params object as the card, so both carry the
                // 10px margins.
                layout.setLayoutParams(cardLayoutParams);
                layout.setPadding(5, 5, 5, 5);
                card.addView(layout);
                flexLayout.addView(card);
            }
        }
        // The holder looks its views up in the inflated item, so callers reach the filled cards
        // through holder.flexLayout.
        return new HomeworkViewHolder(inflate);
    }

    /**
     * Adds nothing to the default; old cards are cleared on the next bind instead.
     */
    @Override
    public void onViewRecycled(HomeworkViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * One list row per class object.
     */
    @Override
    public int getItemCount() {
        return classObjects.size();
    }

    /**
     * Returns the position as the id, so ids follow position rather than the object.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // Remembers the position so onCreateViewHolder builds the matching item
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position; setting selectedPosition here lets the onCreateViewHolder call that follows
        // build this position's cards.
        selectedPosition = position;
        return position;
    }
}
