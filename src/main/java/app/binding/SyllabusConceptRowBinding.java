/*
 * Declares the view holder for R.layout.syllabus_concept_row_layout. The row has a header, content
 * sections and many panels, icons and text views, plus three RecyclerViews for concepts, subjects
 * and topics. One Boolean variable, expanded, is set through the abstract setExpanded, and a
 * concrete subclass decides how it changes the views. inflate accepts a parent and an attach flag,
 * so rows can be created for a list container. Every view reference stays fixed for the life of
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class SyllabusConceptRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    /**
     * A LinearLayout here, while other bindings in this package use the same name for an
     * IconRowBinding; the type differs per layout.
     */
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final TextView progressText;
    /**
     * conceptList, subjectList and topicList are three independent RecyclerViews; each needs its
     * own adapter and layout manager before it shows items.
     */
    @NonNull
    public final RecyclerView conceptList;
    @NonNull
    public final RelativeLayout conceptsContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final ImageView lockIcon;
    /**
     * topRow, bottomRow, actionRow and the five panels below are all RelativeLayouts, so code that
     * finds one by type alone cannot tell them apart; use the field.
     */
    @NonNull
    public final RelativeLayout topRow;
    @NonNull
    public final RelativeLayout bottomRow;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RelativeLayout actionRow;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RecyclerView subjectList;
    @NonNull
    public final RecyclerView topicList;
    @NonNull
    public final TextView lessonText;
    @NonNull
    public final ImageView lessonIcon;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final RelativeLayout footerPanel;
    @NonNull
    public final RelativeLayout headerPanel;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final RelativeLayout bodyPanel;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView footerIcon;
    protected Boolean expanded;

    /**
     * Thirty-eight views follow the three ViewDataBinding arguments. With long runs of TextView,
     * ImageView and RelativeLayout parameters, a misordered call compiles and binds a view to the
     * wrong field.
     */
    protected SyllabusConceptRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , LinearLayout headerLayout
        , TextView codeText
        , ImageView expandIcon
        , TextView progressText
        , RecyclerView conceptList
        , RelativeLayout conceptsContainer
        , LinearLayout contentLayout
        , RelativeLayout emptyContainer
        , TextView emptyText
        , TextView countText
        , TextView percentText
        , ImageView checkIcon
        , ImageView infoIcon
        , TextView noteText
        , ImageView starIcon
        , ImageView lockIcon
        , RelativeLayout topRow
        , RelativeLayout bottomRow
        , TextView dateText
        , TextView timeText
        , RelativeLayout actionRow
        , TextView actionText
        , ImageView actionIcon
        , TextView statusText
        , RecyclerView subjectList
        , RecyclerView topicList
        , TextView lessonText
        , ImageView lessonIcon
        , RelativeLayout leftPanel
        , RelativeLayout rightPanel
        , RelativeLayout footerPanel
        , RelativeLayout headerPanel
        , ImageView badgeIcon
        , TextView badgeText
        , RelativeLayout bodyPanel
        , TextView footerText
        , ImageView footerIcon
    ) {
        // Each field is final and assigned only here, so the binding always refers to the views it
        // was built with.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.codeText = codeText;
        this.expandIcon = expandIcon;
        this.progressText = progressText;
        this.conceptList = conceptList;
        this.conceptsContainer = conceptsContainer;
        this.contentLayout = contentLayout;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.countText = countText;
        this.percentText = percentText;
        this.checkIcon = checkIcon;
        this.infoIcon = infoIcon;
        this.noteText = noteText;
        this.starIcon = starIcon;
        this.lockIcon = lockIcon;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.dateText = dateText;
        this.timeText = timeText;
        this.actionRow = actionRow;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.statusText = statusText;
        this.subjectList = subjectList;
        this.topicList = topicList;
        this.lessonText = lessonText;
        this.lessonIcon = lessonIcon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.footerPanel = footerPanel;
        this.headerPanel = headerPanel;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.bodyPanel = bodyPanel;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
    }
    /**
     * Accepts null; whether null counts as collapsed is left to the implementing subclass.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);

    @NonNull
    public static SyllabusConceptRowBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers without a component get
        // the same result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SyllabusConceptRowBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // When root is null the attach flag has no effect and the row gets no parent layout
        // params. Passing the list as root with attachToRoot false gives correct params without
        // adding the row.
        return (SyllabusConceptRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.syllabus_concept_row_layout, root, attachToRoot, component);
    }
}
