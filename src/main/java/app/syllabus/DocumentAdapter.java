/*
 * Lists a concept's documents by name; tapping a row opens PDFModeActivity with the document's
 * image URL in the "url" extra. Each bind resets both the text and the click listener, so a
 * recycled row never keeps an earlier document's listener.
 */
package app.syllabus;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConceptDocumentRowBinding;

import java.util.List;

import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;
import org.lannerel.mitra.revamp.cydabex.syllabus.PDFModeActivity;

public final class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentHolder> {
    /**
     * The list is held by reference, so the caller must notify the adapter after changing it.
     */
    private final List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.DocumentResponse> documents;

    public DocumentAdapter(List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.DocumentResponse> dataset) {
        this.documents = dataset;
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public void onBindViewHolder(DocumentHolder holder, final int position) {
        holder.bind(this.documents.get(position));
    }

    @Override
    public DocumentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConceptDocumentRowBinding conceptDocumentRowBinding = ConceptDocumentRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DocumentHolder(conceptDocumentRowBinding);
    }

    public static final class DocumentHolder extends RecyclerView.ViewHolder {
        private final ConceptDocumentRowBinding binding;

        public DocumentHolder(ConceptDocumentRowBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Starts the viewer from the row view's context and does not read the view argument; the
         * URL from getImageUrl is passed unchanged under the key "url".
         */
        private static void openDocument(DocumentHolder holder, SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.DocumentResponse document, View view) {
            holder.itemView.getContext()
                    .startActivity(new Intent(holder.itemView.getContext(), PDFModeActivity.class)
                    .putExtra("url", document.getImageUrl()));
        }

        public final void bind(final SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.DocumentResponse document) {
            this.binding.documentName.setText(document.getName());
            // The anonymous listener captures this row's document, which is why it is replaced on
            // every bind.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    openDocument(DocumentHolder.this, document, view);
                }
            });
        }
    }
}
