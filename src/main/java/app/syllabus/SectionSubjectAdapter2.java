/*
 * Binds one row per syllabus concept, each with an expandable header, a weightage icon, the book
 * type, the session count, and nested lists of sessions and documents. Tapping the header flips
 * the concept's expanded flag and notifies the adapter, so the row is rebound with the expanded or
 * collapsed colours. Sessions are passed to a SessionAdapter and are sorted by their numeric names
 * only when the concept has planned work. The sessions' important words are gathered into a map
 * for the vocabulary screen. Other taps start VocabularyPage, BookModeActivity or CkResourcePage,
 * passing the data each needs as intent extras.
 */
package app.syllabus;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SyllabusConceptRowBinding;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.cydabex.models.AllBooks;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse;
import org.lannerel.mitra.revamp.cydabex.syllabus.BookModeActivity;
import org.lannerel.mitra.revamp.cydabex.syllabus.CkResourcePage;
import org.lannerel.mitra.revamp.cydabex.syllabus.VocabularyPage;

public final class SectionSubjectAdapter2
   extends RecyclerView.Adapter<SectionSubjectAdapter2.SectionSubjectViewHolder> {
   /**
    * Concept items are shared with the holders, which flip each item's expanded flag in place.
    */
   private final List<ConceptResponse> concepts;
   private String lessonDisplayName;
   private final AllBooks allBooks;
   private final SessionAdapter.SessionListener listener;

   public SectionSubjectAdapter2(
      List<ConceptResponse> dataset, String lessonDisplayName, AllBooks allBooks, SessionAdapter.SessionListener listener
   ) {
      super();
      this.concepts = dataset;
      this.lessonDisplayName = lessonDisplayName;
      this.allBooks = allBooks;
      this.listener = listener;
   }

   @Override
   public void onBindViewHolder(SectionSubjectAdapter2.SectionSubjectViewHolder holder, int position) {
      // The item is looked up by the holder's adapter position rather than by the position
      // argument.
      holder.bind(
         this.concepts.get(holder.getAdapterPosition()),
         this.concepts,
         this,
         this.lessonDisplayName,
         this.allBooks,
         this.listener
      );
   }

   @Override
   public SectionSubjectAdapter2.SectionSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      SyllabusConceptRowBinding binding = SyllabusConceptRowBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false
         );
      return new SectionSubjectAdapter2.SectionSubjectViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      return this.concepts.size();
   }

   // Orders sessions by the number in their name.
   public static final class SessionNumberComparator<T> implements Comparator {
      @Override
      public final int compare(Object a, Object b) {
         // Names are parsed as integers, so "2" sorts before "10", where text order would put "10"
         // first; a name that is not a plain integer, or is null, makes parseInt throw
         // NumberFormatException.
         return ComparisonsKt.compareValues(Integer.parseInt(((SessionResponse)a).getName()), Integer.parseInt(((SessionResponse)b).getName()));
      }
   }

   public static final class SectionSubjectViewHolder extends RecyclerView.ViewHolder {
      private final SyllabusConceptRowBinding binding;

      public SectionSubjectViewHolder(SyllabusConceptRowBinding itemBinding) {
         super(itemBinding.getRoot());
         this.binding = itemBinding;
      }

      public final void bind(
         ConceptResponse syllabus,
         List<ConceptResponse> dataset,
         SectionSubjectAdapter2 sectionSubjectAdapter,
         String lessonDisplayName,
         AllBooks allBooks,
         SessionAdapter.SessionListener listener
      ) {
         // Expanded rows get white text on the primary colour and collapsed rows get blackish text
         // on event_active_color; all four texts and the header are set in both branches, so a
         // recycled row does not keep the other state's colours.
         this.binding.setExpanded(syllabus.isExpanded());
         if (syllabus.isExpanded()) {
            this.binding
               .titleText
               .setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            this.binding
               .countText
               .setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            this.binding
               .noteText
               .setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            this.binding
               .emptyText
               .setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.white));
            this.binding
               .headerLayout
               .setBackgroundColor(
                  ContextCompat.getColor(this.itemView.getContext(), R.color.eupheus_primary)
               );
         } else {
            this.binding
               .titleText
               .setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.blackish));
            this.binding
               .countText
               .setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.blackish));
            this.binding
               .noteText
               .setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.blackish));
            this.binding
               .emptyText
               .setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.blackish));
            this.binding
               .headerLayout
               .setBackgroundColor(
                  ContextCompat.getColor(
                     this.itemView.getContext(), R.color.event_active_color
                  )
               );
         }

         this.binding.emptyText.setText(syllabus.getName());
         if (syllabus.getConceptLabelNew() != null) {
            this.binding.codeText.setText(
               String.valueOf(syllabus.getConceptLabelNew())
            );
         }

         // Weightage icon: high, medium or low, in either letter case.
         String weightage = syllabus.getWeightage();
         if (weightage != null) {
            // A one-character string's hashCode is its character code, so "H" gives 72 and "h"
            // gives 104; each case still confirms the value with equals, and any other value,
            // including a longer string, leaves the icon as it was.
            switch (weightage.hashCode()) {
               case 72:
                  if (weightage.equals("H")) {
                     this.binding
                        .checkIcon
                        .setImageDrawable(
                           ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_grouph)
                        );
                  }
                  break;
               case 76:
                  if (weightage.equals("L")) {
                     this.binding
                        .checkIcon
                        .setImageDrawable(
                           ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_groupl)
                        );
                  }
                  break;
               case 77:
                  if (weightage.equals("M")) {
                     this.binding
                        .checkIcon
                        .setImageDrawable(
                           ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_groupm)
                        );
                  }
                  break;
               case 104:
                  if (weightage.equals("h")) {
                     this.binding
                        .checkIcon
                        .setImageDrawable(
                           ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_grouph)
                        );
                  }
                  break;
               case 108:
                  if (weightage.equals("l")) {
                     this.binding
                        .checkIcon
                        .setImageDrawable(
                           ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_groupl)
                        );
                  }
                  break;
               case 109:
                  if (weightage.equals("m")) {
                     this.binding
                        .checkIcon
                        .setImageDrawable(
                           ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_groupm)
                        );
                  }
               default:
            }
         }

         List<SessionResponse> sessionResponses = syllabus.getSessionResponses();
         if (sessionResponses != null) {
            // The heading given to the SessionAdapter is the concept number and name joined by one
            // space.
            String heading = syllabus.getNumber() + " " + syllabus.getName();
            // Keyed by session name: a later session with the same name replaces an earlier one's
            // words, and sessions with null or empty word lists are left out.
            HashMap vocabularyWords = new HashMap();

            for (SessionResponse session : sessionResponses) {
               Collection<?> importantWords = session.getImportantWords();
               boolean noWords;
               if (importantWords == null || importantWords.isEmpty()) {
                  noWords = true;
               } else {
                  noWords = false;
               }

               if (!noWords) {
                  vocabularyWords.put(session.getName(), session.getImportantWords());
               }
            }

            if (!vocabularyWords.isEmpty()) {
               // The container is shown here and hidden when there are no words.
               this.binding.conceptsContainer.setVisibility(View.VISIBLE);
               this.binding
                  .conceptsContainer
                  .setOnClickListener(v -> openVocabulary(this, vocabularyWords, v));
            } else {
               this.binding.conceptsContainer.setVisibility(View.GONE);
            }

            Collection<?> plannedWork = syllabus.getPlannedWorkResponses();
            if (plannedWork != null && !plannedWork.isEmpty()) {
               // sortedWith returns a new list, so the concept's own session order stays the same;
               // sorting and planned work go together, and without planned work the sessions keep
               // their given order and null is passed for planned work.
               List sortedSessions = CollectionsKt.sortedWith(sessionResponses, new SectionSubjectAdapter2.SessionNumberComparator());
               this.binding
                  .topicList
                  .setAdapter(
                     new SessionAdapter(sortedSessions, lessonDisplayName, heading, allBooks, syllabus.getPlannedWorkResponses(), listener)
                  );
            } else {
               this.binding
                  .topicList
                  .setAdapter(
                     new SessionAdapter(sessionResponses, lessonDisplayName, heading, allBooks, null, listener)
                  );
            }
         }

         List<ConceptResponse.DocumentResponse> documentResponses = syllabus.getDocumentResponses();
         // The document list is shown only for a non-empty list, and its adapter is replaced only
         // in that case.
         if (documentResponses != null) {
            DocumentAdapter documentAdapter;
            if (!documentResponses.isEmpty()) {
               documentAdapter = new DocumentAdapter(documentResponses);
               this.binding.conceptList.setAdapter(documentAdapter);
               this.binding.conceptList.setVisibility(View.VISIBLE);
            } else {
               this.binding.conceptList.setVisibility(View.GONE);
            }
         } else {
            this.binding.conceptList.setVisibility(View.GONE);
         }

         this.binding.countText.setText(syllabus.getNumber());
         // Any book type other than exactly "WORKBOOK", including null, is labelled TB.
         this.binding.titleText.setText("WORKBOOK".equals(syllabus.getBookType()) ? "WB" : "TB");
         Collection<?> sessions = syllabus.getSessionResponses();
         boolean isEmpty;
         if (sessions == null || sessions.isEmpty()) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }

         // The session count is written only when there is at least one session.
         if (!isEmpty) {
            this.binding.noteText.setText(String.valueOf(syllabus.getSessionResponses().size()));
         }

         // The header toggles expansion for the concept captured at this bind.
         this.binding.headerLayout.setOnClickListener(v -> toggleExpanded(syllabus, sectionSubjectAdapter, this, v));
         Collection<?> fullWorkbook = allBooks.getFullworkBook();
         if (fullWorkbook == null || fullWorkbook.isEmpty()) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }

         // The size check repeats the non-empty test above, so the panel is shown whenever the
         // full workbook list has items.
         if (!isEmpty && allBooks.getFullworkBook().size() > 0) {
            this.binding.headerPanel.setVisibility(View.VISIBLE);
            this.binding.headerPanel.setOnClickListener(v -> openWorkbook(this, allBooks, v));
         } else {
            this.binding.headerPanel.setVisibility(View.GONE);
         }

         CharSequence resources = syllabus.getResources();
         // The resource row is shown when resources exist and hidden otherwise.
         if (resources != null && resources.length() > 0) {
            this.binding.actionRow.setVisibility(View.VISIBLE);
            this.binding.actionRow.setOnClickListener(v -> openResources(this, syllabus, v));
         } else {
            this.binding.actionRow.setVisibility(View.GONE);
         }
      }

      /**
       * Sends the whole name-to-words map as the ck_vocabulary extra, passed as a Serializable
       * HashMap.
       */
      private static final void openVocabulary(
         SectionSubjectViewHolder holder, HashMap vocabularyWords, View view
      ) {
         holder.itemView.getContext()
            .startActivity(new Intent(holder.itemView.getContext(), VocabularyPage.class).putExtra("ck_vocabulary", vocabularyWords));
      }

      /**
       * Flipping the flag and notifying the change rebinds this row, which reapplies the expanded
       * binding and the colours.
       */
      private static final void toggleExpanded(
         ConceptResponse syllabus, SectionSubjectAdapter2 sectionSubjectAdapter, SectionSubjectViewHolder holder, View view
      ) {
         syllabus.setExpanded(!syllabus.isExpanded());
         sectionSubjectAdapter.notifyItemChanged(holder.getAdapterPosition());
      }

      /**
       * BookType is always WORKBOOK, whichever concept was tapped, and the full AllBooks object
       * goes as the allbooks extra.
       */
      private static final void openWorkbook(SectionSubjectViewHolder holder, AllBooks allBooks, View view) {
         Intent intent = new Intent(holder.itemView.getContext(), BookModeActivity.class);
         intent.putExtra("BookType", "WORKBOOK");
         intent.putExtra("allbooks", allBooks);
         holder.itemView.getContext().startActivity(intent);
      }

      /**
       * Passes the concept's resources text as the ck_resources extra.
       */
      private static final void openResources(SectionSubjectViewHolder holder, ConceptResponse syllabus, View view) {
         holder.itemView.getContext()
            .startActivity(new Intent(holder.itemView.getContext(), CkResourcePage.class).putExtra("ck_resources", syllabus.getResources()));
      }
   }
}
