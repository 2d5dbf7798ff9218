/*
 * Shows lesson plans as cards and routes taps on each card back to a listener the caller supplies.
 * The adapter holds the current list, which setLessonPlans can swap, along with the viewer's role.
 * onBindViewHolder passes the plan at a position, the listener and the role to the holder. The
 * holder fills the text views from the plan and clears any whose value is null or empty. It wires
 * the card, chapter and action views to the six listener callbacks, then shows or hides the action
 * views based on the role, the plan's approval and its start date.
 */
package app.lessonplan.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.lannerel.mitra.revamp.lesson_plan.models.LessonPlanListResponse;

import app.binding.LessonPlanItemBinding;

import kotlin.text.StringsKt;

import app.util.SchoolUtils;

public final class LessonPlanAdapter extends RecyclerView.Adapter<LessonPlanAdapter.LessonPlanViewHolder> {
    /**
     * Current rows. May be null, in which case the list shows no rows; it is replaced only through
     * setLessonPlans.
     */
    private List<LessonPlanListResponse.LessonPlan> lessonPlans;
    private final LessonPlanListener listener;
    /**
     * Viewer role, compared case-insensitively with "Teacher" in bind to choose which action views
     * are visible.
     */
    private final String role;

    /**
     * Callbacks the holder fires from taps on a row; each receives the plan bound to that row at
     * the time of the tap.
     */
    public interface LessonPlanListener {
        void onEdit(LessonPlanListResponse.LessonPlan lessonPlan);

        void onOpen(LessonPlanListResponse.LessonPlan lessonPlan);

        void onDelete(LessonPlanListResponse.LessonPlan lessonPlan);

        void onView(LessonPlanListResponse.LessonPlan lessonPlan);

        void onSubmit(LessonPlanListResponse.LessonPlan lessonPlan);

        void onApprove(LessonPlanListResponse.LessonPlan lessonPlan);
    }

    public LessonPlanAdapter(List<LessonPlanListResponse.LessonPlan> lessonPlans, LessonPlanListener listener, String role) {
        this.lessonPlans = lessonPlans;
        this.listener = listener;
        this.role = role;
    }

    @Override
    public void onBindViewHolder(LessonPlanViewHolder holder, int position) {
        // Reads the field once into a local; a null list yields no rows because getItemCount
        // returns 0.
        List<LessonPlanListResponse.LessonPlan> lessonPlans = this.lessonPlans;
        if (lessonPlans != null) {
            LessonPlanListResponse.LessonPlan lessonPlan = lessonPlans.get(position);
            holder.bind(lessonPlan, this.listener, this.role);
        }

    }

    @Override
    public LessonPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates a card without attaching it, because RecyclerView attaches the holder's root
        // itself.
        LessonPlanItemBinding itemBinding = LessonPlanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LessonPlanViewHolder(itemBinding);
    }

    /**
     * Swaps in a new list and calls notifyDataSetChanged so every visible row is rebound; passing
     * null empties the list.
     */
    public final void setLessonPlans(List<LessonPlanListResponse.LessonPlan> newLessonPlans) {
        this.lessonPlans = newLessonPlans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<LessonPlanListResponse.LessonPlan> lessonPlans = this.lessonPlans;
        return lessonPlans != null ? lessonPlans.size() : 0;
    }

    /**
     * Keeps the binding so bind can reach the card's views directly.
     */
    public static final class LessonPlanViewHolder extends RecyclerView.ViewHolder {
        private final LessonPlanItemBinding binding;

        public LessonPlanViewHolder(LessonPlanItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * Empty text fields are cleared, so a recycled row does not keep the previous plan's
         * text.
         */
        public final void bind(final LessonPlanListResponse.LessonPlan map, final LessonPlanListener listener, String role) {
            // Fields are placed by the binding, whatever the view names suggest: title in
            // lessonTitleText, period name in teacherText, session in assessmentText, teacher in
            // durationText and subject in classText.
            CharSequence text = map.getTitle();
            boolean empty;
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.lessonTitleText.setText(map.getTitle());
            } else {
                this.binding.lessonTitleText.setText("");
            }

            text = map.getPeriod_name();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.teacherText.setText(map.getPeriod_name());
            } else {
                this.binding.teacherText.setText("");
            }

            text = map.getSession();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.assessmentText.setText(map.getSession());
            } else {
                this.binding.assessmentText.setText("");
            }

            text = map.getTeacher();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.durationText.setText(map.getTeacher());
            } else {
                this.binding.durationText.setText("");
            }

            text = map.getSubject();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.classText.setText(map.getSubject());
            } else {
                this.binding.classText.setText("");
            }

            text = map.getStandard();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            // Standard and section are shown together as "standard (section)"; if either is empty
            // the view is left blank.
            this.binding.reflectionText.setText("");
            if (!empty) {
                text = map.getSection();
                if (text != null && text.length() != 0) {
                    empty = false;
                } else {
                    empty = true;
                }

                if (!empty) {
                    // For example, standard "5" and section "A" give "5 (A)"; a standard with an
                    // empty section leaves the view blank from the clear above.
                    this.binding.reflectionText.setText(map.getStandard() + " (" + map.getSection() + ")");
                }
            }

            text = map.getChapter();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.subtitleText.setText(map.getChapter());
                // The chapter view opens the plan only when a chapter is present; otherwise the
                // listener is cleared.
                this.binding.subtitleText.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        listener.onOpen(map);
                    }
                });

            } else {
                this.binding.subtitleText.setText("");
                this.binding.subtitleText.setOnClickListener(null);
            }

            text = map.getDescription();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.dateText.setText(map.getDescription());
                // Once laid out, long descriptions are collapsed to three lines with a "See More" toggle
                this.binding.dateText.post(new Runnable() {
                    // Posting defers the line count check until the view has been laid out with
                    // the new text, since before layout getLineCount does not reflect it.
                    public final void run() {
                        // Three or more lines shows the toggle view and collapses the text to
                        // three lines ending in an ellipsis; fewer lines hide the toggle.
                        if (LessonPlanViewHolder.this.binding.dateText.getLineCount() >= 3) {
                            LessonPlanViewHolder.this.binding.homeworkText.setVisibility(View.VISIBLE);
                            LessonPlanViewHolder.this.binding.dateText.setMaxLines(3);
                            LessonPlanViewHolder.this.binding.dateText.setEllipsize(TextUtils.TruncateAt.END);
                            LessonPlanViewHolder.this.binding.homeworkText.setOnClickListener(new View.OnClickListener() {
                                public final void onClick(View it) {
                                    TextView toggleView;
                                    String toggleText;
                                    // The current max line count is the toggle's only state. A
                                    // value of 3 means collapsed, so a tap expands to unlimited
                                    // lines and offers "See Less"; any other value collapses back
                                    // to 3 and offers "See More". For a five-line description the
                                    // first tap shows all five lines and the second shows three.
                                    if (LessonPlanViewHolder.this.binding.dateText.getMaxLines() == 3) {
                                        LessonPlanViewHolder.this.binding.dateText.setMaxLines(Integer.MAX_VALUE);
                                        LessonPlanViewHolder.this.binding.dateText.setEllipsize(null);
                                        toggleView = LessonPlanViewHolder.this.binding.homeworkText;
                                        toggleText = "See Less";
                                    } else {
                                        LessonPlanViewHolder.this.binding.dateText.setMaxLines(3);
                                        LessonPlanViewHolder.this.binding.dateText.setEllipsize(TextUtils.TruncateAt.END);
                                        toggleView = LessonPlanViewHolder.this.binding.homeworkText;
                                        toggleText = "See More";
                                    }

                                    toggleView.setText(toggleText);
                                }
                            });
                        } else {
                            LessonPlanViewHolder.this.binding.homeworkText.setVisibility(View.GONE);
                        }

                    }
                });
            } else {
                // With no description the toggle is hidden, since there is nothing to expand.
                this.binding.dateText.setText("");
                this.binding.homeworkText.setVisibility(View.GONE);
            }

            text = map.getStatus();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.roomText.setText(map.getStatus());
            } else {
                this.binding.roomText.setText("");
            }

            text = map.getStartDate();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                // Only the part before "T" is shown, via DateUtilsKt.getDatePart; a value with no
                // "T" is shown whole.
                this.binding.timeText.setText(DateUtilsKt.getDatePart(map.getStartDate()));

            } else {
                this.binding.timeText.setText("");
            }

            text = map.getEndDate();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.periodText.setText(DateUtilsKt.getDatePart(map.getEndDate()));
            } else {
                this.binding.periodText.setText("");
            }

            text = map.getNoOfDays();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                // The day count is shown with a suffix, so "4" becomes "4 Days".
                this.binding.titleText.setText(map.getNoOfDays() + " Days");
            } else {
                this.binding.titleText.setText("");
            }

            text = map.getRemarks();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.resourceText.setText(map.getRemarks());
            } else {
                this.binding.resourceText.setText("");
            }

            // The rejection remark goes to goalText and the rejection count to noteText, shown as
            // the raw string.
            text = map.getReject_remark();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.goalText.setText(map.getReject_remark());
            } else {
                this.binding.goalText.setText("");
            }

            text = map.getReject_cnt();
            if (text != null && text.length() != 0) {
                empty = false;
            } else {
                empty = true;
            }

            if (!empty) {
                this.binding.noteText.setText(map.getReject_cnt());
            } else {
                this.binding.noteText.setText("");
            }

            // This replaces the status text written to roomText above, so that view ends up
            // showing approval as "Yes" or "No".
            this.binding.roomText.setText(map.isApproved() ? "Yes" : "No");
            // Taps are routed by view: the card calls onView, flagImage onSubmit, iconImage
            // onApprove, headerText onEdit and topicText onDelete. These listeners are set on
            // every bind, so they refer to this row's current plan.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    listener.onView(map);
                }
            });
            this.binding.flagImage.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    listener.onSubmit(map);
                }
            });
            this.binding.iconImage.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    listener.onApprove(map);
                }
            });
            this.binding.headerText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    listener.onEdit(map);
                }
            });
            this.binding.topicText.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    listener.onDelete(map);
                }
            });
            // Any role other than "Teacher" (ignoring case) takes this branch, and so does a null
            // role. Approved plans hide the edit, delete and approve views; unapproved ones show
            // them.
            if (!StringsKt.equals(role, "Teacher", true)) {
                if (map.isApproved()) {
                    this.binding.headerText.setVisibility(View.GONE);
                    this.binding.topicText.setVisibility(View.GONE);
                    this.binding.iconImage.setVisibility(View.GONE);
                } else {
                    this.binding.headerText.setVisibility(View.VISIBLE);
                    this.binding.topicText.setVisibility(View.VISIBLE);
                    this.binding.iconImage.setVisibility(View.VISIBLE);
                }

                // The submit view is hidden and bind returns early when SchoolUtils.isDateValid
                // rejects the start date; otherwise control falls through to show it at the end.
                if (!SchoolUtils.isDateValid(map.getStartDate())) {
                    this.binding.flagImage.setVisibility(View.GONE);
                    return;
                }
            } else if (map.isApproved()) {
                this.binding.iconImage.setVisibility(View.GONE);
                this.binding.flagImage.setVisibility(View.GONE);
                return;
            } else {
                this.binding.iconImage.setVisibility(View.VISIBLE);
            }

            // Reached by a non-teacher whose plan's start date passes isDateValid, or by a teacher
            // with an unapproved plan. For example, a teacher viewing an unapproved plan sees both
            // approve and submit.
            this.binding.flagImage.setVisibility(View.VISIBLE);
        }
    }
}
