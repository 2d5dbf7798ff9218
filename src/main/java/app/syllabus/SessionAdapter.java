/*
 * Lists the sessions of one concept, showing each session's name, completion status, class outcome
 * text and book page range. Tapping the status marker marks an open session complete at once, but
 * a completed session is reopened only after the user confirms in a dialog; either change redraws
 * the row and is reported to a SessionListener. Tapping the lesson details button opens
 * LessonDetailsActivity with the session, the previous session, the lesson and concept display
 * names, the books and the planned works. The adapter hands itself and its own fields to each
 * holder's bind, so the click handlers read live adapter state.
 */
package app.syllabus;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.cydabex.models.AllBooks;
import org.lannerel.mitra.revamp.cydabex.models.SubjectSyllabusResponse;
import org.lannerel.mitra.revamp.cydabex.syllabus.LessonDetailsActivity;

import com.bumptech.glide.Glide;

import app.binding.SyllabusSessionRowBinding;
import app.util.SchoolUtils;

public final class SessionAdapter
        extends RecyclerView.Adapter<SessionAdapter.SessionViewHolder> {

    /**
     * Row positions index straight into this list, and the previous row's entry is sent on as the
     * prior session.
     */
    private final List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse> sessions;
    /**
     * Only passed on to the details screen, serialized to JSON, and only when it holds at least
     * one item.
     */
    private List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse> plannedWorks;
    private String lessonName;
    private String conceptName;
    private final AllBooks allBooks;
    private final SessionListener listener;

    public SessionAdapter(
            List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse> dataset,
            String lessonDisplayName,
            String conceptDisplay,
            AllBooks allBooks,
            List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.PlannedWorkResponse> plannedWorks,
            SessionListener listener
    ) {
        super();

        this.sessions = dataset;
        this.lessonName = lessonDisplayName;
        this.conceptName = conceptDisplay;
        this.allBooks = allBooks;
        this.plannedWorks = plannedWorks;
        this.listener = listener;
    }

    /**
     * Called after every completion flip, in either direction, with the session whose flag has
     * already changed.
     */
    public interface SessionListener {
        void onSessionToggled(
                SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse session
        );
    }

    @Override
    public void onBindViewHolder(final SessionViewHolder holder, int position) {
        SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse session = sessions.get(position);
        // The full session list goes along so the details click can look up the previous row.
        holder.bind(session, this.sessions, this, lessonName, conceptName, allBooks, listener);
    }

    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        SyllabusSessionRowBinding itemBinding = SyllabusSessionRowBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SessionViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public static final class SessionViewHolder
            extends RecyclerView.ViewHolder {

        private final SyllabusSessionRowBinding binding;

        public SessionViewHolder(SyllabusSessionRowBinding itemBinding) {
            super(itemBinding.getRoot());

            binding = itemBinding;
        }

        public final void bind(
                final SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse syllabus,
                final List<SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse> dataset,
                final SessionAdapter sessionAdapter,
                String lessonName,
                String conceptName,
                AllBooks allBooks,
                SessionListener listener
        ) {
            // The expanded flag is handed to the data-binding layout, which decides what the row
            // shows for it.
            binding.setExpanded(syllabus.isExpanded());

            // Both branches set the status icon and strip colour on every bind, so a recycled row
            // never keeps the previous session's state.
            if (syllabus.getCompleted()) {
                Glide.with(binding.getRoot().getContext())
                        .load(R.drawable.ic_check_circle_green_24dp)
                        .into(binding.statusIcon);
                binding.statusView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.cydabex_completed_green));
            }
            else {
                Glide.with(binding.getRoot().getContext())
                        .load(R.drawable.shap)
                        .into(binding.statusIcon);
                binding.statusView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.eupheus_primary));
            }
            // The flags overload of Html.fromHtml exists only from API 24 onward, so older devices
            // fall back to the single-argument form. In both branches the text is first cleaned by
            // SchoolUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.classOutcome.setText(Html.
                        fromHtml(
                                SchoolUtils.cleanHtml(syllabus.getClassOutcome()),
                                1 | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH |Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM |Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.classOutcome.setText(Html.
                        fromHtml(
                                SchoolUtils.cleanHtml(syllabus.getClassOutcome())
                        ));
            }

            // A session named "3" shows as "P3".
            binding.sessionName.setText("P" + syllabus.getName());
            List sessionPage = syllabus.getSessionPageResponses();
            // Only the first and last page entries are read, so three pages numbered 12, 13 and 14
            // display as "Pg 12-14". The text is cleared when the list is empty, so a recycled row
            // does not keep an older range.
            if (sessionPage != null && !sessionPage.isEmpty()) {
                // Page range from the first to the last page of the session
                binding.pageRange.setText(
                               "Pg "
                                + ((SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse) sessionPage
                                .get(0)).getBookPageNo()
                                + '-'
                                + ((SubjectSyllabusResponse.TeacherAssignment.SectionSubjectResponse.SyllabusResponse.ConceptResponse.SessionResponse.SessionPageResponse) sessionPage
                                .get(sessionPage.size() - 1)).getBookPageNo()
                );
            } else {
                binding.pageRange.setText("");
            }

            // Set on every bind so the handler always acts on the session this row now shows.
            binding.statusView.setOnClickListener(view -> {
                if (!syllabus.getCompleted()) {
                    // The session is known to be open here, so the flip always marks it completed.
                    syllabus.setCompleted(!syllabus.getCompleted());
                    // Here this is the view holder, so the row at its current position is redrawn,
                    // which rebinds it with the new icon and colour.
                    sessionAdapter.notifyItemChanged(this.getAdapterPosition());
                    listener.onSessionToggled(syllabus);
                } else {
                    // Unmarking a completed session asks for confirmation first
                    AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
                    AlertDialog dialog = builder.setTitle("Mark Incomplete")
                            .setMessage("Are you sure, Mark session as incomplete?")
                            .setPositiveButton("Mark Incomplete", (dialog1, which) -> {
                                syllabus.setCompleted(!syllabus.getCompleted());
                                sessionAdapter.notifyItemChanged(this.getAdapterPosition());
                                listener.onSessionToggled(syllabus);
                            })
                            .setNegativeButton("No", (dialog1, which) -> {
                            })
                            .create();
                    dialog.show();
                }
            });

            binding.lessonDetails.setOnClickListener(image -> {
                // Sending the session as an Intent extra requires it to be Serializable or
                // Parcelable.
                Intent intent = new Intent(
                        binding.getRoot().getContext(),
                        LessonDetailsActivity.class
                ).putExtra("currentLesson", syllabus)
                        .putExtra("lessonDisplay", lessonName)
                        .putExtra("conceptDisplay", conceptName);
                // Row 0 has no previous session, so "lastLesson" is left out. Row 2 sends the
                // session at index 1.
                if (getAdapterPosition()>0)
                    intent.putExtra("lastLesson", dataset.get(getAdapterPosition() - 1));
                intent.putExtra("allbooks", allBooks);
                if (sessionAdapter.plannedWorks != null && !sessionAdapter.plannedWorks.isEmpty()) {
                    // The list is sent as a JSON string under "planned" only when it is non-empty,
                    // so the receiver finds no extra for a null or empty list.
                    intent.putExtra("planned", new Gson().toJson(sessionAdapter.plannedWorks));
                }
                binding.getRoot().getContext().startActivity(intent);
            });
        }
    }
}
