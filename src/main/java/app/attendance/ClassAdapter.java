/*
 * Shows one clickable row per class, and the mode string given at construction decides what a tap
 * does. In the two attendance modes, a tap on a non-holiday row starts an activity. The class's
 * ids, its unique identifier and the school token go to that activity as string extras. A holiday
 * row only shows a toast, and in teacher mode taps go to onTeacherClassClick instead. The view
 * holder remembers each row's original colours so binding can undo the holiday styling.
 */
package app.attendance;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.admin.MarksAttendance.StudentAbsentActivity;
import org.lannerel.mitra.revamp.admin.MarksAttendance.StudentAttendanceList;
import org.lannerel.mitra.revamp.admin.MarksAttendance.model.Class;

//RecyclerView.Adapter<> : Super Class
public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassViewHolder> {

    /**
     * Backing list read by position; getItemCount returns its size, so the adapter only shows
     * changes to it after the usual notify calls.
     */
    private List<Class> classes;
    private Context context;
    /**
     * Compared by exact, case-sensitive equality against "StudentMarkAttendance",
     * "StudentAbsentAttendance" and "GetTeacherClasses". Any other value binds like an attendance
     * mode, but a non-holiday tap starts nothing.
     */
    private String mode;
    private String schoolToken;

    public ClassAdapter(List<Class> classes, Context context, String mode, String schoolToken) {
        this.classes = classes;
        this.context = context;
        this.mode = mode;
        this.schoolToken = schoolToken;
    }

    private static void onTeacherClassClick(Class classModel, View v) {
        classModel.getStandardId();
        classModel.getSectionId();
    }

    private void onHolidayClick(View view) {
        Toast.makeText(context, context.getString(R.string.today_is_holiday_for_this_class), Toast.LENGTH_SHORT).show();
    }

    /**
     * Ids are turned into strings with String.valueOf, so a standard id of 5 is sent as the extra
     * "5". The absent screen gets no standard_id, only the section, token and identifier.
     */
    private void onClassClick(Class classModel, View view) {
        String standardId = String.valueOf(classModel.getStandardId());
        String sectionId = String.valueOf(classModel.getSectionId());
        String uniqIdentifier = classModel.getUniqIdentifier();

        if (mode.equals("StudentMarkAttendance")) {
            // The activity is started from the tapped view's context, while the intent is built
            // with the adapter's context.
            view.getContext().startActivity(new Intent(context, StudentAttendanceList.class)
                    .putExtra("standard_id", standardId)
                    .putExtra("section_id", sectionId)
                    .putExtra("school_token", schoolToken)
                    .putExtra("uniqueIdentity", uniqIdentifier));
        } else if (mode.equals("StudentAbsentAttendance")) {
            view.getContext().startActivity(new Intent(context, StudentAbsentActivity.class)
                    .putExtra("section_id", sectionId)
                    .putExtra("school_token", schoolToken)
                    .putExtra("uniqueIdentity", uniqIdentifier));
        } else if (mode.equals("GetTeacherClasses")) {
        }
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        Class classModel = classes.get(position);

        holder.classNameText.setText(classModel.getDisplay());
        // Teacher mode skips holiday styling entirely, so holiday classes look and behave like any
        // other row there.
        if (mode.equals("GetTeacherClasses")) {
            holder.classNameText.setOnClickListener((v -> {
                onTeacherClassClick(classModel, v);
            }));
        } else {
            // Holiday classes get red styling and a toast in place of navigation. Non-holiday rows
            // restore the view's original colours, as a recycled view may come from a holiday row.
            if (!classModel.getTodayHoliday()) {
                holder.classNameText.setBackground(holder.defaultBackground);
                holder.classNameText.setTextColor(holder.defaultTextColors);
                holder.classNameText.setOnClickListener(v -> {
                    onClassClick(classModel, v);
                });
            } else {
                holder.classNameText.setBackgroundColor(context.getResources().getColor(R.color.red));
                holder.classNameText.setTextColor(context.getResources().getColor(R.color.white));

                holder.classNameText.setOnClickListener((v) -> {
                    onHolidayClick(v);
                });
            }
        }
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the view to the parent
     * itself.
     */
    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //here we define how the Recycler View lists look like :
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_class, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Captures the TextView's background and text colours as inflated, before any bind changes
     * them, so non-holiday binds can restore them on a recycled view.
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder {
        private TextView classNameText;
        private Drawable defaultBackground;
        private ColorStateList defaultTextColors;

        public ClassViewHolder(View itemView) {
            super(itemView);
            classNameText = itemView.findViewById(R.id.rv_standardName);
            defaultBackground = classNameText.getBackground();
            defaultTextColors = classNameText.getTextColors();
        }
    }
}
