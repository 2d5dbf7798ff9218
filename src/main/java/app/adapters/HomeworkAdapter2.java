/*
 * Shows a RecyclerView list with one row per homework class, where each row holds one card per
 * subject. Each card carries the subject's description, its link and attachment buttons, and icons
 * for viewing submissions, downloading, redoing or uploading homework. Because getItemViewType
 * returns the position and stores it in selectedPosition, RecyclerView asks onCreateViewHolder for
 * a separate view per position, and that method builds every subject card for the class at
 * selectedPosition; onBindViewHolder then only fills in the class title. Link and attachment
 * clicks go through openUrl, while redo and upload clicks start UploadHomework for a result from
 * the hosting PreviousHomework activity. Views inside a card find each other by ids made by
 * appending a digit to the homework id.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.util.SchoolUtils;
import app.util.SessionPrefs;
import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.activities.HomeworkSubmissionListActivity;
import org.lannerel.mitra.revamp.admin.activities.PreviousHomework;
import org.lannerel.mitra.revamp.admin.models.PreviousHomeworkResponse;
import org.lannerel.mitra.revamp.teacher_module.activities.UploadHomework;

/**
 * The class list is stored by reference, so the caller's list decides what each position shows and
 * what getItemCount reports.
 */
public class HomeworkAdapter2  extends RecyclerView.Adapter<HomeworkAdapter2.HomeworkViewHolder> {


    /**
     * Holds the class title and the flexbox of subject cards; the cards are added in
     * onCreateViewHolder before this holder is made, so the holder only keeps references to them.
     */
    public static class HomeworkViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        FlexboxLayout flexLayout;
        public HomeworkViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.previous_homework_item_classname);
            flexLayout = itemView.findViewById(R.id.previous_homework_item_flexLayout);
        }
    }

    /**
     * Classes to show, indexed by adapter position; getItemCount, onBindViewHolder and the card
     * building all read it.
     */
    private ArrayList<PreviousHomeworkResponse.HomeWorkClassObject> homeworkClasses;
    private Context context;
    private String schoolToken;
    private SessionPrefs session;
    private Gson gson;
    /**
     * Position most recently passed to getItemViewType; onCreateViewHolder reads it to choose
     * which class's cards to build, so it starts at 0.
     */
    private int selectedPosition = 0 ;
    /**
     * Compared with today, ignoring case, so it must use the same dd-MM-yyyy text; only when the
     * two match do redo and upload icons appear.
     */
    private String homeworkDate;
    private String today;
    /**
     * Passed on unchanged to UploadHomework as the classwork extra.
     */
    private Boolean classwork = false;
    /**
     * Set only by the first constructor; with the second one it stays null, and redo or upload
     * then send a null teacher_id.
     */
    private String teacherId;
    /**
     * When true, each subject a student has submitted gets an H/W button that leads to the
     * submission list.
     */
    private boolean submissionEnabled = false;



    /**
     * today is captured once here in the default locale, so the redo and upload icons follow the
     * day the adapter was made, not the day a row is built.
     */
    public HomeworkAdapter2(ArrayList<PreviousHomeworkResponse.HomeWorkClassObject> homeworkClasses, Context context, String schoolcode, String schoolToken, String teacherId, String homeworkDate, boolean submissionEnabled, Boolean classwork){
        this.homeworkClasses = homeworkClasses;
        this.context = context;
        this.schoolToken = schoolToken;
        this.teacherId = teacherId;
        this.session = new SessionPrefs(context);
        gson = new Gson();
        this.homeworkDate = homeworkDate;
        this.submissionEnabled = submissionEnabled;
        this.classwork = classwork;
        today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Same as the first constructor except that teacherId is not set.
     */
    public HomeworkAdapter2(ArrayList<PreviousHomeworkResponse.HomeWorkClassObject> homeworkClasses, Context context, String schoolcode, String schoolToken, String homeworkDate, boolean submissionEnabled, Boolean classwork){
        this.homeworkClasses = homeworkClasses;
        this.context = context;
        this.schoolToken = schoolToken;
        this.session = new SessionPrefs(context);
        gson = new Gson();
        this.homeworkDate = homeworkDate;
        this.submissionEnabled = submissionEnabled;
        this.classwork = classwork;
        today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    @NonNull
    @Override
    public HomeworkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.previous_homework_item, viewGroup, false);
        PreviousHomeworkResponse.HomeWorkClassObject classObject = homeworkClasses.get(selectedPosition);
        FlexboxLayout flexLayout = view.findViewById(R.id.previous_homework_item_flexLayout);
        // Clears the freshly inflated flexbox so that it holds only the cards built below.
        flexLayout.removeAllViews();
        // A class with null subjects gets a row that shows only its title.
        if (classObject.getSubjects() != null) {
            for (int i1 = 0; i1 < classObject.getSubjects().size(); i1++) {
                PreviousHomeworkResponse.HomeWorkClassObject.SubjectHomeworkBase subjectHomework = classObject.getSubjects().get(i1);

                flexLayout.setFlexDirection(FlexDirection.COLUMN);
                LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParam.setMargins(10,10,10,10);
                CardView cardView = new CardView(context);
                cardView.setLayoutParams(linearLayoutParam);

                RelativeLayout homeworkItemLayout = new RelativeLayout(context);
                RelativeLayout.LayoutParams subjectLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView subject = new TextView(context);
                subjectLayoutParams.setMargins(0,0,0,10);
                // Ids are the homework id text plus a suffix digit, parsed as int. For example,
                // homework id 57 gives subject 571, description 572, download 573, redo or upload
                // 574, H/W button 575 and link container 576. A non-numeric id, or one long enough
                // to pass the int range, makes parseInt throw NumberFormatException.
                subject.setId(Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"1"));
                subject.setText(classObject.getSubjects().get(i1).getSubject());
                subject.setTextColor(context.getResources().getColor(R.color.primary_text));
                subject.setLayoutParams(subjectLayoutParams);

                TextView description = new TextView(context);
                RelativeLayout.LayoutParams descriptionLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout.LayoutParams descriptionView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                descriptionView.setMargins(0,20,0,0);
                descriptionView.addRule(RelativeLayout.BELOW, subject.getId());
                descriptionView.addRule(RelativeLayout.ALIGN_PARENT_START);
                // Keeps the description to the start of the redo or upload icon (suffix 4), which
                // is added further down only on the current day.
                descriptionView.addRule(RelativeLayout.START_OF,Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"4"));
                description.setId(Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"2"));
                // Shows the description label followed by the text, or by " N/A" when the
                // description is blank.
                description.setText((!SchoolUtils.isBlank(classObject.getSubjects().get(i1).getDescription()))?context.getResources().getString(R.string.description)+classObject.getSubjects().get(i1).getDescription():context.getResources().getString(R.string.description)+" N/A");
                description.setTextColor(context.getResources().getColor(R.color.primary_text));
                description.setLayoutParams(descriptionView);

                descriptionLayout.setMargins(0,20,0,0);
                descriptionLayout.addRule(RelativeLayout.BELOW, description.getId());

                // The description goes in first; the link container and the attachment list are
                // placed below it by its id.
                homeworkItemLayout.addView(description);

                // A link that contains the ckmultiplelink separator holds several addresses, each
                // getting its own button. This test has to come before the single-link branch,
                // which would otherwise take the whole text as one address.
                if(!SchoolUtils.isBlank(classObject.getSubjects().get(i1).getHomeworkLink()) && classObject.getSubjects().get(i1).getHomeworkLink().contains("ckmultiplelink"))
                {
                    LinearLayout linkLayout = new LinearLayout(context);
                    linkLayout.setOrientation(LinearLayout.VERTICAL);
                    RelativeLayout.LayoutParams linkLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // For example, "ackmultiplelinkb" splits into "a" and "b", giving two buttons;
                    // String.split drops trailing empty pieces but keeps a leading empty one.
                    String links[] = classObject.getSubjects().get(i1).getHomeworkLink().split("ckmultiplelink");
                    if(links!=null && links.length > 0){
                        for(int i2= 0; i2 < links.length; i2++ ) {

                            RelativeLayout.LayoutParams hwLink = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                            Button attachmentLink = new Button(context);
                            attachmentLink.setTextColor(context.getResources().getColor(R.color.white));
                            attachmentLink.setText(R.string.attachment_link);
                            attachmentLink.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.el_link_ic), null);
                            // The first button gets a larger top margin to set the group apart
                            // from the description.
                            if(i2==0) {
                                hwLink.setMargins(5, 10, 5, 5);
                            }
                            else {
                                hwLink.setMargins(5, 5, 5, 5);
                            }
                            attachmentLink.setBackground(context.getResources().getDrawable(R.drawable.attachment_btn_bg));
                            attachmentLink.setCompoundDrawablePadding(10);
                            attachmentLink.setLayoutParams(hwLink);
                            linkLayout.addView(attachmentLink);
                            // Copied into a final local so that each lambda keeps its own address.
                            final String linkUrl = links[i2];
                            attachmentLink.setOnClickListener(v -> {
                                onMultiLinkClick(linkUrl,v);
                            });
                        }
                        // Both link branches give the container suffix 6, which the attachment
                        // list uses as its anchor.
                        linkLayoutParam.addRule(RelativeLayout.BELOW, Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"2"));
                        linkLayout.setId(Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"6"));
                        linkLayout.setLayoutParams(linkLayoutParam);
                        homeworkItemLayout.addView(linkLayout);
                    }
                }else if(!SchoolUtils.isBlank(classObject.getSubjects().get(i1).getHomeworkLink())){
                    LinearLayout linkLayout = new LinearLayout(context);
                    linkLayout.setOrientation(LinearLayout.VERTICAL);
                    RelativeLayout.LayoutParams linkLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    RelativeLayout.LayoutParams hwLink = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    Button attachmentLink = new Button(context);
                    attachmentLink.setTextColor(context.getResources().getColor(R.color.white));
                    attachmentLink.setText(R.string.attachment_link);
                    attachmentLink.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.el_link_ic), null);
                    hwLink.setMargins(5,10,5,5);
                    attachmentLink.setBackground(context.getResources().getDrawable(R.drawable.attachment_btn_bg));
                    attachmentLink.setCompoundDrawablePadding(10);
                    attachmentLink.setLayoutParams(hwLink);
                    linkLayout.addView(attachmentLink);
                    final String linkUrl = classObject.getSubjects().get(i1).getHomeworkLink();
                    attachmentLink.setOnClickListener(v -> {
                        onSingleLinkClick(linkUrl,v);
                    });

                    linkLayout.setId(Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"6"));
                    linkLayoutParam.addRule(RelativeLayout.BELOW, Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"2"));
                    linkLayout.setLayoutParams(linkLayoutParam);
                    homeworkItemLayout.addView(linkLayout);
                }

                // Stays null unless the H/W button is made; the download and redo icons check it
                // to decide where to sit.
                TextView uploadedStatus = null;


                if (submissionEnabled) {
                    if (subjectHomework.isHomeworkSubmittedByStudent()){
                        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lParam.setMargins(0,0,15,5);
                        uploadedStatus = new Button(context);
                        uploadedStatus.setTextColor(context.getResources().getColor(R.color.white));
                        uploadedStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.colorPrimary));
                        uploadedStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        uploadedStatus.setText("H/W");
                        uploadedStatus.setPadding(5,5,5,5);
                        uploadedStatus.setId(Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"5"));
                        uploadedStatus.setLayoutParams(lParam);
                        // The rule is added after setLayoutParams but on the same params object,
                        // so it still applies when the view is laid out.
                        lParam.addRule(RelativeLayout.ALIGN_PARENT_END);

                        homeworkItemLayout.addView(uploadedStatus);
                        // The subject index is captured so that the click handler reads this
                        // subject's homework id from classObject.
                        final int position = i1;
                        uploadedStatus.setOnClickListener(v -> {
                            openSubmissions(classObject,position,v);
                        });
                    }
                }

                ImageView downloadBtn = null;

                // A download icon is made only when an attachment name is present; it sits to the
                // start of the H/W button, or at the parent's end when there is none.
                if(!SchoolUtils.isBlank(classObject.getSubjects().get(i1).getAttachment_name())){
                    RelativeLayout.LayoutParams downloadbtnParm = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    downloadBtn = new ImageView(context);
                    downloadBtn.setImageResource(R.drawable.ic_file_download);
                    downloadBtn.setId(Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"3"));
                    downloadBtn.setPadding(5,5,5,5);
                    downloadBtn.setLayoutParams(downloadbtnParm);
                    if(uploadedStatus != null) {
                        downloadbtnParm.addRule(RelativeLayout.START_OF, uploadedStatus.getId());
                    }else{
                        downloadbtnParm.addRule(RelativeLayout.ALIGN_PARENT_END);
                    }
                    // Added as INVISIBLE, so it is neither shown nor clickable, but it still takes
                    // up its space and still anchors the redo and upload icons.
                    downloadBtn.setVisibility(View.INVISIBLE);
                    homeworkItemLayout.addView(downloadBtn);
                    downloadBtn.setOnClickListener(v -> {
                        openAttachment(subjectHomework,v);
                    });
                }

                // The redo icon appears only on the current day, and only when the subject already
                // has an attachment name or a description.
                if (homeworkDate.equalsIgnoreCase(today)
                        && (!SchoolUtils.isBlank(classObject.getSubjects().get(i1).getAttachment_name())
                        || !SchoolUtils.isBlank(classObject.getSubjects().get(i1).getDescription()))) {
                    RelativeLayout.LayoutParams redoParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    redoParam.setMargins(0, 0, 10, 5);
                    ImageView redoBtn = new ImageView(context);
                    redoBtn.setImageResource(R.drawable.el_redo_ic);
                    redoBtn.setPadding(5, 5, 5, 5);
                    redoBtn.setId(Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"4"));
                    redoBtn.setLayoutParams(redoParam);
                    // Placement falls back from the download icon to the H/W button to the
                    // parent's end, so the icons line up from the end without overlapping.
                    if (downloadBtn != null) {
                        redoParam.addRule(RelativeLayout.START_OF, downloadBtn.getId());
                    }else if(uploadedStatus!=null){
                        redoParam.addRule(RelativeLayout.START_OF, uploadedStatus.getId());
                    }else{
                        redoParam.addRule(RelativeLayout.ALIGN_PARENT_END);
                    }
                    homeworkItemLayout.addView(redoBtn);
                    final int position = i1;
                    redoBtn.setOnClickListener(v -> {
                        redoHomework(classObject, position, v);
                    });
                }

                // The upload icon appears only on the current day when homework_given is the text
                // "false" in any case; it uses suffix 4 like the redo icon, and its placement
                // looks only at the download icon.
                if (homeworkDate.equalsIgnoreCase(today) && !SchoolUtils.isBlank(classObject.getSubjects().get(i1).getHomework_given()) && classObject.getSubjects().get(i1).getHomework_given().equalsIgnoreCase("false")) {
                    RelativeLayout.LayoutParams uploadIconParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    uploadIconParam.setMargins(0, 0, 10, 5);
                    ImageView uploadBtn = new ImageView(context);
                    uploadBtn.setImageResource(R.drawable.el_ic_upload_blue);
                    uploadBtn.setPadding(5, 5, 5, 5);
                    uploadBtn.setId(Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"4"));
                    uploadBtn.setLayoutParams(uploadIconParam);
                    if (downloadBtn != null) {
                        uploadIconParam.addRule(RelativeLayout.START_OF, downloadBtn.getId());
                    }else{
                        uploadIconParam.addRule(RelativeLayout.ALIGN_PARENT_END);
                    }
                    homeworkItemLayout.addView(uploadBtn);
                    final int position = i1;
                    uploadBtn.setOnClickListener(v -> {
                        uploadHomework(classObject, position, v);
                    });
                }

                // Gathers up to three attachment locations in order, skipping blank ones.
                ArrayList<String> AttachmentList = new ArrayList<>();

                if(!SchoolUtils.isBlank(subjectHomework.getAttachment_location())){
                    AttachmentList.add(subjectHomework.getAttachment_location());
                }

                if(!SchoolUtils.isBlank(subjectHomework.getAttachment_location2())){
                    AttachmentList.add(subjectHomework.getAttachment_location2());
                }

                if(!SchoolUtils.isBlank(subjectHomework.getAttachment_location3())){
                    AttachmentList.add(subjectHomework.getAttachment_location3());
                }

                if(AttachmentList.size()>0)
                {
                    LinearLayout linkLayout = new LinearLayout(context);
                    linkLayout.setOrientation(LinearLayout.VERTICAL);
                    RelativeLayout.LayoutParams linkLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    linkLayout.setLayoutParams(linkLayoutParam);
                    // The list goes below the link container when the link is not blank, and
                    // otherwise below the description, using the same blank check as the link
                    // branches.
                    linkLayoutParam.addRule(RelativeLayout.BELOW,(!SchoolUtils.isBlank(classObject.getSubjects().get(i1).getHomeworkLink()))?Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"6"):Integer.parseInt(classObject.getSubjects().get(i1).getHomework_id()+"2"));
                    for(int i2= 0; i2 < AttachmentList.size(); i2++ ) {
                        RelativeLayout.LayoutParams hwLink = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        Button attachmentLink = new Button(context);
                        attachmentLink.setTextColor(context.getResources().getColor(R.color.white));
                        attachmentLink.setText(R.string.attachment_file);
                        // Buttons get ids 2000, 2001 and 2002 by their index in the list.
                        attachmentLink.setId(2000+i2);
                        attachmentLink.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.el_ic_attachment_clip_ic), null);
                        if(i2==0){
                            hwLink.setMargins(5,10,5,5);
                        }else{
                            hwLink.setMargins(5,5,5,5);
                        }
                        attachmentLink.setBackground(context.getResources().getDrawable(R.drawable.attachment_file_btn_bg));
                        attachmentLink.setCompoundDrawablePadding(10);
                        attachmentLink.setLayoutParams(hwLink);
                        linkLayout.addView(attachmentLink);
                        final String linkUrl =  AttachmentList.get(i2);
                        attachmentLink.setOnClickListener(v -> {
                            onAttachmentFileClick(linkUrl,v);
                        });
                    }
                    homeworkItemLayout.addView(linkLayout);
                }

                // The subject title is added last, after the views whose rules refer to its id.
                homeworkItemLayout.addView(subject);
                homeworkItemLayout.setLayoutParams(linearLayoutParam);
                homeworkItemLayout.setPadding(5, 5, 5, 5);

                cardView.addView(homeworkItemLayout);
                flexLayout.addView(cardView);
            }
        }


        // The holder wraps the built row; its flexbox is already filled.
        return new HomeworkAdapter2.HomeworkViewHolder(view);
    }

    /**
     * All three click handlers pass the text through Uri.parse and back to a string before calling
     * openUrl.
     */
    private void onAttachmentFileClick(String linkUrl, View v) {
        openUrl(Uri.parse(linkUrl).toString());
    }

    private void onSingleLinkClick(String linkUrl, View v) {
        openUrl(Uri.parse(linkUrl).toString());
    }

    private void onMultiLinkClick(String linkUrl, View v) {
        openUrl(Uri.parse(linkUrl).toString());
    }

    /**
     * Opens the address with ACTION_VIEW only when the active network reports connected; otherwise
     * it shows the no-connection toast. Any exception, such as no app being able to handle the
     * address, is caught and shown as an error toast.
     */
    private void openUrl(String url)
    {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
            } else {
                Toast.makeText(context, context.getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();

            }
        }catch (Exception e){
            Toast.makeText(context, context.getString(R.string.error_opening_url), Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Sends the homework id and date to the submission list. teacher_id comes from the stored
     * session's user_id rather than from teacherId, and the token is sent with the "Token token="
     * prefix.
     */
    private void openSubmissions(PreviousHomeworkResponse.HomeWorkClassObject classObject, int i1, View v) {
        context.startActivity(
                new Intent(context, HomeworkSubmissionListActivity.class)
                        .putExtra("homework_ID", classObject.getSubjects().get(i1).getHomework_id())
                        .putExtra("homework_date",homeworkDate)
                        .putExtra("teacher_id", session.getUserDetails().get("user_id"))
                        .putExtra("school_token", "Token token="+schoolToken));

    }

    /**
     * Opens only the first attachment location; if the viewer fails to start, the exception is
     * caught and no message is shown.
     */
    private void openAttachment(PreviousHomeworkResponse.HomeWorkClassObject.SubjectHomeworkBase subjectHomework, View v) {
        try {
            Uri file = Uri.parse(subjectHomework.getAttachment_location());
            Intent intent = new Intent(Intent.ACTION_VIEW, file);
            context.startActivity(intent);
        }
        catch (Exception e){
        }
    }

    /**
     * Starts UploadHomework in edit and redo mode, with the subject passed as homeworkModel. The
     * context must be a PreviousHomework activity, or the cast throws ClassCastException. Redo and
     * upload both use request code 2200, so the activity receives either result under that one
     * code.
     */
    private void redoHomework(PreviousHomeworkResponse.HomeWorkClassObject classObject, int i1, View v) {
        Intent intent = new Intent(context, UploadHomework.class);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("classwork", classwork);
        intent.putExtra("section_id", classObject.getSection_id());
        intent.putExtra("subject_name",classObject.getDisplay_name());
        intent.putExtra("is_redo", true);
        intent.putExtra("isEdit", true);
        intent.putExtra("homeworkModel", classObject.getSubjects().get(i1));
        intent.putExtra("subject_id", classObject.getSubjects().get(i1).getSubject_id());
        intent.putExtra("school_token", schoolToken);
        ((PreviousHomework) context).startActivityForResult(intent, 2200);
    }

    /**
     * Like redoHomework but without the redo, edit and homeworkModel extras, so UploadHomework
     * receives only teacher, classwork, section, subject and token.
     */
    private void uploadHomework(PreviousHomeworkResponse.HomeWorkClassObject classObject, int i1, View v) {
        Intent intent = new Intent(context, UploadHomework.class);
        intent.putExtra("teacher_id", teacherId);
        intent.putExtra("classwork", classwork);
        intent.putExtra("section_id", classObject.getSection_id());
        intent.putExtra("subject_name",classObject.getDisplay_name());
        intent.putExtra("subject_id", classObject.getSubjects().get(i1).getSubject_id());
        intent.putExtra("school_token", schoolToken);
        ((PreviousHomework) context).startActivityForResult(intent, 2200);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeworkAdapter2.HomeworkViewHolder viewHolder, int pos) {
        PreviousHomeworkResponse.HomeWorkClassObject classObject = homeworkClasses.get(pos);
        if (!SchoolUtils.isBlank(classObject.getDisplay_name())){
            viewHolder.titleView.setText(classObject.getDisplay_name());
        }
    }

    @Override
    public void onViewRecycled(@NonNull HomeworkAdapter2.HomeworkViewHolder holder){
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Reads the list's size on each call, so changes to the caller's list are counted once the
        // adapter is notified.
        return homeworkClasses.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Every position is its own view type; the position is remembered so onCreateViewHolder builds that item.
    @Override
    public int getItemViewType(int position) {
        this.selectedPosition = position;
        return position;
    }
}
