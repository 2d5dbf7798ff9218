/*
 * Backs a grid of the sections of one class. Each cell shows the section name cut to three
 * characters and a student count, and can also show an absent count. The name is colored to show
 * whether attendance, homework or classwork is recorded. A tap opens a screen chosen from
 * activityType and a few flags, and every route adds the same extras naming the section, class,
 * school, token and edit permission. The second constructor also stores liveClassUrl, which only
 * the "book" route reads.
 */
package app.school.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.SchoolUtils;
import app.util.SessionPrefs;

import java.util.ArrayList;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.MarksAttendance.StudentAttendanceList;
import org.lannerel.mitra.revamp.admin.activities.PreviousHomework;
import org.lannerel.mitra.revamp.parent.album.AlbumActivity;
import org.lannerel.mitra.revamp.parent.calendar.ElCalendarActivity;
import org.lannerel.mitra.revamp.parent.liveclass.LiveClassWebview;
import org.lannerel.mitra.revamp.principal.activities.StudentsAbsentList;
import org.lannerel.mitra.revamp.principal.activities.StudentsList;
import org.lannerel.mitra.revamp.principal.activities.StudentsView;
import org.lannerel.mitra.revamp.principal.models.students.SectionBaseModels;
import org.lannerel.mitra.revamp.teacher_module.activities.SelectExams;

public class StudentSectionAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SectionBaseModels> sections;
    private String className,liveClassUrl;
    private Boolean isHomework,classworkFlag;
    private String schoolId, schoolToken;
    private SessionPrefs preferences;
    private String standardId;
    private String activityType;
    private boolean isEditable;

    public StudentSectionAdapter(Context context, ArrayList<SectionBaseModels> sections, String className, Boolean isHomework,String schoolId,
                                 String schoolToken, String activityType, int standardId, boolean isEditable,Boolean classworkFlag){
        this.context = context;
        this.sections = sections;
        this.className = className;
        this.isHomework =isHomework;
        this.schoolId = schoolId;
        this.schoolToken = schoolToken;
        this.activityType = activityType;
        // Kept as text because it is passed on as the String extra standard_id, for example 7
        // becomes "7".
        this.standardId = String.valueOf(standardId);
        preferences = new SessionPrefs(context);
        this.isEditable=isEditable;
        this.classworkFlag=classworkFlag;
    }

    public StudentSectionAdapter(Context context, ArrayList<SectionBaseModels> sections, String className, Boolean isHomework,String schoolId,
                                 String schoolToken, String activityType, int standardId, boolean isEditable,String liveClassUrl,Boolean classworkFlag){
        this.context = context;
        this.sections = sections;
        this.className = className;
        this.isHomework =isHomework;
        this.schoolId = schoolId;
        this.schoolToken = schoolToken;
        this.activityType = activityType;
        this.standardId = String.valueOf(standardId);
        preferences = new SessionPrefs(context);
        this.isEditable=isEditable;
        this.liveClassUrl=liveClassUrl;
        this.classworkFlag=classworkFlag;


    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled cell view is reused; a new one is inflated without a parent. The child views
        // are looked up again on every call.
        if(view==null){
            view = inflater.inflate(R.layout.student_list_grid_item,null);
        }

            TextView student_absent_count = view.findViewById(R.id.student_list_grid_student_absent_count);
            View vAbsent=view.findViewById(R.id.student_list_grid_student_absent_view);
            TextView section = (TextView) view.findViewById(R.id.student_list_grid_section);
            TextView studentCount=view.findViewById(R.id.student_list_grid_student_count);
            if(!SchoolUtils.isBlank(sections.get(position).getSection_name())) {
                String secName = sections.get(position).getSection_name();
                // Names longer than three characters are cut, for example "Rose" becomes "Ros";
                // shorter names are shown whole.
                if (secName.length() > 3) {
                    secName = secName.substring(0, 3);
                }
                section.setText(secName);
            }


            if(!SchoolUtils.isBlank(String.valueOf(sections.get(position).getStudentCount()))){
                studentCount.setText(String.valueOf(sections.get(position).getStudentCount()));
            }

            // The absent count is shown, underlined, only when isHomework is true. In that case
            // the section name turns green if attendance_marked equals "true" in any letter case,
            // and red otherwise.
            if(!SchoolUtils.isBlank(String.valueOf(sections.get(position).getStudents_absent())) && isHomework){
                student_absent_count.setText(String.valueOf(sections.get(position).getStudents_absent()));
                student_absent_count.setPaintFlags(student_absent_count.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                student_absent_count.setVisibility(View.VISIBLE);
                vAbsent.setVisibility(View.VISIBLE);
                section.setTextColor(sections.get(position).getAttendance_marked().equalsIgnoreCase("true")? context.getResources().getColor(R.color.green):context.getResources().getColor(R.color.red));
            }

            // A null activityType is replaced in the field by the literal text "null", so later
            // equalsIgnoreCase calls, including those in the click handler, have a non-null
            // receiver. On that call the admin branch below is skipped.
            if(activityType==null){
                activityType="null";
            }else if(activityType.equalsIgnoreCase("homework_admin") || activityType.equalsIgnoreCase("classwork_admin")){

                // On the homework and classwork admin screens the student count is hidden. The
                // color follows classwork_given when classworkFlag is true and homework_given
                // otherwise, green for "true" and red otherwise, overriding any attendance color
                // set above.
                studentCount.setVisibility(View.GONE);
                section.setTextColor((classworkFlag? sections.get(position)
                        .getClasswork_given().equalsIgnoreCase("true") : sections.get(position).getHomework_given().equalsIgnoreCase("true")) ? context.getResources().getColor(R.color.green):context.getResources().getColor(R.color.red));

            }

            // A new listener is set on every call, replacing the one from the cell's previous
            // position; it uses the final position parameter.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i;
                    // Branch order matters. The absent list is chosen first when there is an
                    // absent count, isHomework is true and activityType is blank.
                    // "principal_dashboard" also leads there, before any other type is checked.
                    if(!SchoolUtils.isBlank(String.valueOf(sections.get(position).getStudents_absent())) && isHomework &&
                            SchoolUtils.isBlank(activityType)){
                        i = new Intent(context, StudentsAbsentList.class);
                    }else if(activityType.equalsIgnoreCase("principal_dashboard")){
                        i = new Intent(context, StudentsAbsentList.class);
                    }else {
                        // "book" opens the live class web view only with a non-blank liveClassUrl,
                        // using that value with the class name appended. For example, a base
                        // ending in "/" and class "5" gives a URL ending in "/5". "book" without a
                        // URL falls through to the chain below.
                        if (activityType.equalsIgnoreCase("book") && !SchoolUtils.isBlank(liveClassUrl)) {
                            String bookUrl = liveClassUrl + "" + className;

                            i = new Intent(context, LiveClassWebview.class );
                            i.putExtra("action_type", "book");
                            i.setAction("live_class");
                            i.putExtra("live_class_url", bookUrl);
                        }else {
                            // Matching ignores case, so "ALBUM_MODULE" routes the same as
                            // "album_module". Each screen in this chain receives activity_type as
                            // an extra.
                            if (activityType.equalsIgnoreCase("album_module")) {
                                i = new Intent(context, AlbumActivity.class);
                                i.putExtra("activity_type", activityType);
                            }else if (activityType.equalsIgnoreCase("calendar_module")) {

                                i = new Intent(context, ElCalendarActivity.class);
                                i.putExtra("activity_type", activityType);
                            }else if (activityType.equalsIgnoreCase("homework_admin")) {

                                i = new Intent(context, PreviousHomework.class);
                                i.putExtra("activity_type", activityType);
                            }else if (activityType.equalsIgnoreCase("classwork_admin")) {

                                i = new Intent(context, PreviousHomework.class);
                                i.putExtra("activity_type", activityType);
                                // Only the classwork route passes classworkFlag, under the key
                                // "classwork".
                                i.putExtra("classwork",classworkFlag);
                            }else if(activityType.equalsIgnoreCase("adminDashboard")){
                                i = new Intent(context, StudentAttendanceList.class );
                                i.putExtra("activity_type", activityType);
                            } else if (activityType.equalsIgnoreCase("mark_attendance")) {
                                i = new Intent(context, StudentAttendanceList.class );
                                i.putExtra("activity_type", activityType);
                                // The mark attendance route also sends the section's unique
                                // identifier under "uniqueIdentity".
                                i.putExtra("uniqueIdentity",sections.get(position).getUniq_identifier());
                            } else {
                                // Both marks types open SelectExams. Any other type, including
                                // "book" without a URL, opens StudentsView with the static
                                // StudentsList.actionType as action_type.
                                if (activityType.equalsIgnoreCase("Marks_Report")) {
                                    i = new Intent(context, SelectExams.class);
                                } else if (activityType.equalsIgnoreCase("admin_marks")) {
                                    i = new Intent(context, SelectExams.class);
                                } else {
                                    i = new Intent(context, StudentsView.class);
                                    i.putExtra("action_type", StudentsList.actionType);
                                }
                                i.putExtra("activity_type", activityType);
                            }
                        }
                    }
                    // Every route gets these extras. standard_name joins class and the full, uncut
                    // section name with a dash, for example "5" and "A" give "5-A".
                    i.putExtra("section_id", sections.get(position).getId());
                    i.putExtra("standard_id", standardId);
                    i.putExtra("school_id", schoolId);
                    i.putExtra("isEditable", isEditable);
                    i.putExtra("school_token", schoolToken);
                    i.putExtra("standard_name", className+"-"+sections.get(position).getSection_name());
                    context.startActivity(i);

                }
            });
        return view;
    }
}
