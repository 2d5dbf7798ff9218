/*
 * Builds a RecyclerView list of syllabus exam sections, each row holding a nested list of that
 * section's concepts. When the documents list is non-empty, position 0 becomes a "Get Started" row
 * of documents instead of an exam row. getItemViewType marks only position 0 as type 0, and both
 * onCreateViewHolder and onBindViewHolder check the documents again, so a type-0 position with no
 * documents falls back to the normal exam row. Expansion state lives on each SyllabusResponse:
 * click handlers flip it and call notifyItemChanged so the row is rebound. Each exam row passes
 * its concepts to a new SectionSubjectAdapter2.
 */
package app.syllabus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.lannerel.mitra.revamp.cydabex.models.AllBooks;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.DocumentResponse;

import app.binding.DocumentRowBinding;
import app.binding.SyllabusExamRowBinding;

public final class LessonAdapter
   extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Items are shared with both holder types, which read and flip each item's expanded flag in
    * place; the list's size is the item count.
    */
   private final List<SyllabusResponse> syllabusResponses;
   private final SectionSubjectAdapter.SubjectSelectListener listener;
   private String lessonDisplayName;
   private final AllBooks allBooks;
   /**
    * May be null; null or empty means position 0 is bound as an ordinary exam row rather than the
    * document row.
    */
   private final List<DocumentResponse> documents;
   private final SessionAdapter.SessionListener lessonListener;

   public LessonAdapter(
      List<SyllabusResponse> dataset,
      SectionSubjectAdapter.SubjectSelectListener listener,
      String lessonDisplayName,
      AllBooks allBooks,
      List<DocumentResponse> documents,
      SessionAdapter.SessionListener lessonListener
   ) {
      super();
      this.syllabusResponses = dataset;
      this.listener = listener;
      this.lessonDisplayName = lessonDisplayName;
      this.allBooks = allBooks;
      this.documents = documents;
      this.lessonListener = lessonListener;
   }

   // With bit 16 set in the mask, the documents are left out.
   public LessonAdapter(
      List dataset, SectionSubjectAdapter.SubjectSelectListener listener, String lessonDisplayName, AllBooks allBooks, List documents,
      SessionAdapter.SessionListener lessonListener, int mask, DefaultConstructorMarker marker
   ) {
      // Only bit 16 of mask is read and the marker is ignored; for example mask 16 gives 16 & 16 =
      // 16, so documents become null, while mask 0 keeps the given list.
      this(dataset, listener, lessonDisplayName, allBooks, (mask & 16) != 0 ? null : documents, lessonListener);
   }

   @Override
   public int getItemCount() {
      return this.syllabusResponses.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Only the first row can be the document row, so position 0 is type 0 and every other
      // position is type 1; the layout for type 0 still depends on the documents check below.
      return position != 0 ? 1 : 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SyllabusResponse syllabusResponseItem = this.syllabusResponses.get(position);
      // This is the same documents test as in onCreateViewHolder, so for the same documents a
      // type-0 holder here is the LessonStartViewHolder created there and the cast holds.
      if (holder.getItemViewType() == 0) {
         Collection<DocumentResponse> docs = this.documents;
         if (docs != null && !docs.isEmpty()) {
            LessonStartViewHolder startHolder = (LessonStartViewHolder)holder;
            // The start row gets the whole list rather than the item, because its holder looks up
            // its own item by adapter position when binding and when clicked.
            startHolder.bindStart(this.syllabusResponses, this.documents, this);
            return;
         }
      }

      LessonViewHolder lessonHolder = (LessonViewHolder)holder;
      lessonHolder.bind(
         syllabusResponseItem,
         this.syllabusResponses,
         this,
         this.listener,
         this.lessonDisplayName,
         this.allBooks,
         this.lessonListener
      );
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Type 0 with null or empty documents drops through to the exam-row layout, matching the
      // fallback in onBindViewHolder.
      if (viewType == 0) {
         Collection<DocumentResponse> docs = this.documents;
         boolean isEmpty = false;
         if (docs == null || docs.isEmpty()) {
            isEmpty = true;
         }

         if (!isEmpty) {
            DocumentRowBinding binding = DocumentRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LessonStartViewHolder(binding);
         }
      }

      SyllabusExamRowBinding binding = SyllabusExamRowBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
         );
      return new LessonViewHolder(binding);
   }

   public static final class LessonViewHolder extends RecyclerView.ViewHolder {
      private final SyllabusExamRowBinding binding;

      public LessonViewHolder(SyllabusExamRowBinding itemBinding) {
         super(itemBinding.getRoot());
         this.binding = itemBinding;
      }

      /**
       * This and onCollapseClicked both flip the same flag, so either button toggles the row;
       * notifyItemChanged makes the adapter rebind the row, which reapplies header visibility.
       */
      private static final void onExpandClicked(
         SyllabusResponse syllabus, LessonAdapter sectionSubjectAdapter, LessonViewHolder holder, View view
      ) {
         syllabus.setExpanded(!syllabus.isExpanded());
         sectionSubjectAdapter.notifyItemChanged(holder.getAdapterPosition());
      }

      private static final void onCollapseClicked(
         SyllabusResponse syllabus, LessonAdapter sectionSubjectAdapter, LessonViewHolder holder, View view
      ) {
         syllabus.setExpanded(!syllabus.isExpanded());
         sectionSubjectAdapter.notifyItemChanged(holder.getAdapterPosition());
      }

      public final void bind(
         SyllabusResponse syllabus,
         List<SyllabusResponse> dataset,
         LessonAdapter sectionSubjectAdapter,
         SectionSubjectAdapter.SubjectSelectListener listener,
         String lessonDisplayName,
         AllBooks allBooks,
         SessionAdapter.SessionListener lessonListener
      ) {
         // Header visibility follows the expanded flag, so the rebind after a toggle shows or
         // hides the header.
         this.binding.setHeaderVisible(syllabus.isExpanded());
         this.binding.examNameText.setText(syllabus.getExamName() + " Syllabus");
         this.binding.examSubtitleText.setText(syllabus.getExamName() + " Syllabus");
         // Listeners are replaced on every bind and capture the current item, so a recycled holder
         // toggles the item it was last bound to.
         this.binding
            .expandButton
            .setOnClickListener(v -> onExpandClicked(syllabus, sectionSubjectAdapter, this, v));
         this.binding
            .collapseButton
            .setOnClickListener(v -> onCollapseClicked(syllabus, sectionSubjectAdapter, this, v));
         // A new SectionSubjectAdapter2 is built on each bind; with null concepts the adapter is
         // cleared so a recycled row shows no concepts from an earlier item.
         List<SyllabusResponse.ConceptResponse> conceptResponses = syllabus.getConceptResponses();
         if (conceptResponses != null) {
            this.binding
               .conceptList
               .setAdapter(new SectionSubjectAdapter2(conceptResponses, lessonDisplayName, allBooks, lessonListener));
         } else {
            this.binding.conceptList.setAdapter(null);
         }
      }
   }

   public static final class LessonStartViewHolder extends RecyclerView.ViewHolder {
      private final DocumentRowBinding binding;

      public LessonStartViewHolder(DocumentRowBinding itemBinding) {
         super(itemBinding.getRoot());
         this.binding = itemBinding;
      }

      /**
       * Looks up the item at click time by the current adapter position, flips its expanded flag
       * and asks for a rebind, which then updates the document list visibility.
       */
      private static final void toggleExpanded(
         List dataset, LessonStartViewHolder holder, LessonAdapter sectionSubjectAdapter, View view
      ) {
         ((SyllabusResponse)dataset.get(holder.getAdapterPosition()))
            .setExpanded(!((SyllabusResponse)dataset.get(holder.getAdapterPosition())).isExpanded());
         sectionSubjectAdapter.notifyItemChanged(holder.getAdapterPosition());
      }

      public final void bindStart(
         List<SyllabusResponse> dataset,
         List<DocumentResponse> documents,
         LessonAdapter sectionSubjectAdapter
      ) {
         this.binding.titleText.setText("Get Started");
         if (!documents.isEmpty()) {
            DocumentAdapter2 documentAdapter = new DocumentAdapter2(documents);
            this.binding.documentList.setAdapter(documentAdapter);
         } else {
            this.binding.documentList.setAdapter(null);
         }

         View documentList;
         int visibility;
         // The document list's visibility follows the expanded flag of the item at this row's
         // position (position 0), whose exam data this row does not otherwise show.
         if (dataset.get(this.getAdapterPosition()).isExpanded()) {
            documentList = this.binding.documentList;
            visibility = View.VISIBLE;
         } else {
            documentList = this.binding.documentList;
            visibility = View.GONE;
         }

         documentList.setVisibility(visibility);
         // A tap anywhere on the row toggles it through the list and the adapter captured here.
         this.itemView.setOnClickListener(v -> toggleExpanded(dataset, this, sectionSubjectAdapter, v));
      }
   }
}
