/*
 * Shows a searchable list of students, each row bound through data binding with an avatar, class
 * and upload status. Taps reach the hosting EDocStudentListActivity through StudentActionListener.
 * The class text sends a Marksheet action, and the status text opens the student's documents when
 * there are any. setStudents fills both the shown and the unfiltered list, and getFilter replaces
 * the shown list with GuestSearcher results taken from the unfiltered one.
 */
package app.edoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.edoc.EDocStudentListActivity;
import org.lannerel.mitra.revamp.principal.models.StudentBaseModel;

import app.api.UiUtils;
import app.binding.StudentItemBinding;
import app.search.GuestSearcher;

public class StudentListAdapter extends RecyclerView.Adapter implements Filterable {
    private List<StudentBaseModel> students;
    private List<StudentBaseModel> allStudents;
    private String query = "";
    private Context context;
    private StudentActionListener listener;

    public StudentListAdapter(Context context) {
        this.context = context;
        // The context must be an EDocStudentListActivity; any other context fails the cast with
        // ClassCastException.
        this.listener = (EDocStudentListActivity) context;
    }

    public List<StudentBaseModel> getStudents() {
        return students;
    }

    public void setStudents(List<StudentBaseModel> students) {
        this.students = students;
        // Both fields point at the same list, so every search starts from exactly what was set
        // here.
        this.allStudents = students;
    }

    @Override
    public int getItemCount() {
        // Must not be reached before setStudents, since the list is read without a null check.
        return students.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // Stores the latest query text; this write happens on the filter's worker thread.
                query = charSequence.toString();
                try {
                    GuestSearcher<StudentBaseModel> searcher = new GuestSearcher<>();
                    filterResults.values = searcher.search(allStudents, query);
                } catch (Exception e) {
                    // Any exception from the search falls back to the full list, so a failing
                    // query shows every student rather than none.
                    filterResults.values = allStudents;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                students = (ArrayList<StudentBaseModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row position comes from the holder rather than the position argument. The click
        // listeners below capture it and look the student up at click time, so they read whichever
        // list is current then.
        final int pos = holder.getAdapterPosition();
        Picasso.get().
                load(students.get(pos).getProfile_pic())
                .resize(300, 300)
                .placeholder(R.drawable.el_ic_student_avatar)
                .error(R.drawable.el_ic_student_avatar)
                .into(((StudentViewHolder) holder).binding.avatarImage);
        ((StudentViewHolder) holder).binding.setStudent(students.get(pos));
        ((StudentViewHolder) holder).binding.classText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemAction(view, students.get(pos), "Marksheet", pos);
            }
        });

        // The menu button is visible only for students whose getiSUploaded is true.
        if (students.get(pos).getiSUploaded()) {
            ((StudentViewHolder) holder).binding.menuButton.setVisibility(View.VISIBLE);
        } else {
            ((StudentViewHolder) holder).binding.menuButton.setVisibility(View.GONE);
        }
        ((StudentViewHolder) holder).binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Documents open when report_cards is non-null and not the string 0, or when the
                // upload flag is set. A student with report_cards 3 opens; one with 0 and no
                // upload flag gets the toast.
                if ((students.get(pos).getReport_cards() != null && !students.get(pos).getReport_cards().equalsIgnoreCase("0")) || students.get(pos).getiSUploaded()) {
                    listener.onDocumentsClick(view.getContext(), students.get(pos));
                } else {
                    UiUtils.showToast(context, "No document has been uploaded yet");
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and the binding is kept in the holder for
        // onBindViewHolder.
        StudentItemBinding studentItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.edoc_student_list_row, parent, false);
        return new StudentViewHolder(studentItemBinding);
    }

    public interface StudentActionListener {
        void onItemAction(View v, StudentBaseModel student, String action, int position);

        void onDocumentsClick(Context context, StudentBaseModel studentBaseModel);
    }

    public static class StudentViewHolder extends RecyclerView.ViewHolder {
        private StudentItemBinding binding;

        StudentViewHolder(StudentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
