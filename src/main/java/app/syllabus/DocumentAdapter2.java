/*
 * Lists syllabus documents, one row per entry in a fixed list, each showing the document's name.
 * Tapping a row opens PDFModeActivity and hands it the document's image URL under the "url" extra.
 */
package app.syllabus;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;
import org.lannerel.mitra.revamp.cydabex.syllabus.PDFModeActivity;

import app.binding.ConceptDocumentRowBinding;

public final class DocumentAdapter2
        extends RecyclerView.Adapter<DocumentAdapter2.DocumentViewHolder> {

    /**
     * Final and never swapped, so the rows follow only this list. getItemCount and
     * onBindViewHolder both read it by position.
     */
    private final List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.DocumentResponse> documents;

    public DocumentAdapter2(List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.DocumentResponse> dataset) {
        super();
        this.documents = dataset;
    }


    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.DocumentResponse document = documents.get(position);

        holder.bind(document);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ConceptDocumentRowBinding itemBinding = ConceptDocumentRowBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new DocumentViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public static final class DocumentViewHolder
            extends RecyclerView.ViewHolder {

        private final ConceptDocumentRowBinding binding;

        public DocumentViewHolder(ConceptDocumentRowBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        public final void bind(final SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.DocumentResponse document) {
            binding.documentName.setText(document.getName());
            // The listener is set on every bind and replaces the one from the row's previous
            // document, so a recycled row opens the document it now shows.
            binding.getRoot().setOnClickListener(view -> {
                // The row's own context starts the activity. The URL is sent as it is under the
                // key "url", which the receiving activity must read by that name.
                binding.getRoot().getContext()
                        .startActivity(new Intent(binding.getRoot().getContext(), PDFModeActivity.class)
                                .putExtra("url", document.getImageUrl()));
            });
        }
    }
}
