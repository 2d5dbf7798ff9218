/*
 * Lists a student's report cards with data binding, one row per entry passed to setReportCards.
 * Each row's binding gets the listener once, when the row is created, and its report card at bind
 * time. Clicks and downloads reach the hosting StudentDocumentListActivity through
 * ReportCardListener.
 */
package app.edoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.edoc.StudentDocumentListActivity;
import org.lannerel.mitra.revamp.parent.edoc.model.StudentDocument;

import app.binding.ReportCardBinding;
import app.file.FileNameUtils;

public class StudentDocumentAdapter extends RecyclerView.Adapter<StudentDocumentAdapter.ReportCardViewHolder> {
    private List<StudentDocument.ReportCard> reportCards;
    private StudentDocumentAdapter.ReportCardListener listener;
    private Context context;

    public StudentDocumentAdapter(Context context) {
        this.context = context;
        // The context must be a StudentDocumentListActivity, which also acts as the listener; any
        // other context throws ClassCastException here.
        this.listener = (StudentDocumentListActivity) context;
    }

    @Override
    public void onBindViewHolder(ReportCardViewHolder holder, int position) {
        // A null entry is skipped, which leaves the row's earlier binding in place.
        if (reportCards.get(position) != null) {
            StudentDocument.ReportCard reportCard = this.reportCards.get(position);
            // The .jpg test runs first, so a name containing both, such as scan.pdf.jpg, is
            // formatted with .jpg; names with neither keep their text unchanged.
            String str = this.reportCards.get(position).getName().contains(".jpg") ? FileNameUtils.formatFileName(this.reportCards.get(position).getName(), ".jpg") : this.reportCards.get(position).getName().contains(".pdf") ? FileNameUtils.formatFileName(this.reportCards.get(position).getName(), ".pdf") : this.reportCards.get(position).getName();
            // The formatted name is written back into the model, so the list itself holds the
            // changed name after binding.
            reportCard.setName(str);
            holder.binding.setReportCard(this.reportCards.get(position));
        }
    }

    @Override
    public ReportCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReportCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.student_doc_list_row, parent, false);
        binding.setListener(listener);
        return new ReportCardViewHolder(binding);
    }

    /**
     * Does not notify the adapter, and must be called before the list is shown, since getItemCount
     * reads the list without a null check.
     */
    public void setReportCards(List<StudentDocument.ReportCard> reportCards) {
        this.reportCards = reportCards;
    }

    @Override
    public int getItemCount() {
        return reportCards.size();
    }

    public interface ReportCardListener {
        void onReportCardClick(StudentDocument.ReportCard reportCard);

        void onReportCardDownload(StudentDocument.ReportCard reportCard);
    }

    public static class ReportCardViewHolder extends RecyclerView.ViewHolder {
        private ReportCardBinding binding;

        public ReportCardViewHolder(ReportCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
