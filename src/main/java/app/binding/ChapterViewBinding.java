/*
 * Exposes the views of a chapter screen as final fields and provides static factories that inflate
 * the chapter layout into a new binding. The constructor passes the binding component, root and
 * local field count up to ViewDataBinding, then stores each view in argument order; the toolbar
 * field is itself a nested binding for an included row. Two Boolean values can be held for
 * binding, but only setCompleted is declared for subclasses to implement. Callers normally use the
 * one-argument inflate, which supplies the default binding component and delegates to the
 * two-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class ChapterViewBinding extends ViewDataBinding {

    /**
     * Protected so subclass setters can store into them; both start as null until assigned, so
     * readers must allow for null as well as true and false.
     */
    protected Boolean isCompleted;

    protected Boolean isLocked;

    public final TextView chapterTitle;

    public final TextView chapterNumber;

    public final TextView chapterSubject;

    public final RecyclerView topicsRecycler;

    public final TextView topicTitle;

    public final TextView topicDuration;

    public final TextView topicStatus;

    public final TextView topicNotes;

    /**
     * A binding for an included row rather than a plain view; its own views are reached through
     * it, not through this class.
     */
    public final IconRowBinding toolbar;

    public final View divider;

    public final TextView titleLabel;

    public final TextView subjectLabel;

    public final TextView chapterLabel;

    public final TextView pageLabel;

    public final TextView durationLabel;

    public final TextView statusLabel;

    public final TextView notesLabel;

    public final TextView pdfLabel;

    public final TextView videoLabel;

    public final View separator;

    public final TextView sectionLabel;

    public final TextView summaryLabel;

    public final TextView progressText;

    public final TextView progressLabel;

    public final TextView scoreText;

    public final TextView scoreLabel;

    public final TextView remarkText;

    public final TextView remarkLabel;


    /**
     * Many TextView parameters sit in a row, so the subclass call must match this order exactly or
     * labels and values get crossed without any compile error.
     */
    protected ChapterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView chapterTitle, TextView chapterNumber, TextView chapterSubject, RecyclerView topicsRecycler, TextView topicTitle, TextView topicDuration, TextView topicStatus, TextView topicNotes, IconRowBinding toolbar, View divider, TextView titleLabel, TextView subjectLabel, TextView chapterLabel, TextView pageLabel, TextView durationLabel, TextView statusLabel, TextView notesLabel, TextView pdfLabel, TextView videoLabel, View separator, TextView sectionLabel, TextView summaryLabel, TextView progressText, TextView progressLabel, TextView scoreText, TextView scoreLabel, TextView remarkText, TextView remarkLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterTitle = chapterTitle;
        this.chapterNumber = chapterNumber;
        this.chapterSubject = chapterSubject;
        this.topicsRecycler = topicsRecycler;
        this.topicTitle = topicTitle;
        this.topicDuration = topicDuration;
        this.topicStatus = topicStatus;
        this.topicNotes = topicNotes;
        this.toolbar = toolbar;
        this.divider = divider;
        this.titleLabel = titleLabel;
        this.subjectLabel = subjectLabel;
        this.chapterLabel = chapterLabel;
        this.pageLabel = pageLabel;
        this.durationLabel = durationLabel;
        this.statusLabel = statusLabel;
        this.notesLabel = notesLabel;
        this.pdfLabel = pdfLabel;
        this.videoLabel = videoLabel;
        this.separator = separator;
        this.sectionLabel = sectionLabel;
        this.summaryLabel = summaryLabel;
        this.progressText = progressText;
        this.progressLabel = progressLabel;
        this.scoreText = scoreText;
        this.scoreLabel = scoreLabel;
        this.remarkText = remarkText;
        this.remarkLabel = remarkLabel;
    }

    public abstract void setCompleted(Boolean completed);
    @NonNull
    public static ChapterViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default component, which is null when none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChapterViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the returned root is detached
        // and the caller must attach it, for example through setContentView; the cast relies on
        // this layout being generated into this binding type.
        return (ChapterViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chapter_view, null, false, bindingComponent);
    }
}
