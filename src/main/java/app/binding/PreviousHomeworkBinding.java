/*
 * Declares the typed view holder for R.layout.activity_previous_homework. It exposes twenty-seven
 * views, among them a calendar view, two RecyclerViews, several cards and an empty-state
 * container, together with a single enabled flag. inflate builds the layout through
 * ViewDataBinding without a parent and casts the result. A concrete subclass supplies the views to
 * the constructor and implements setEnabled. The views are fixed for the life of the binding; only
 * the flag changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.laxmi.school.R;

public abstract class PreviousHomeworkBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final CardView dateCard;
    @NonNull
    public final TextView dueDateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CardView homeworkCard;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final LinearLayout attachmentsLayout;
    @NonNull
    public final LinearLayout submitLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final ImageView calendarIcon;
    /**
     * View type from the materialcalendarview library, exposed directly so callers can configure
     * it without a lookup by id.
     */
    @NonNull
    public final MaterialCalendarView calendarView;
    @NonNull
    public final CardView filterCard;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * filterList and historyList are separate RecyclerViews; each needs its own adapter and layout
     * manager before it shows any items.
     */
    @NonNull
    public final RecyclerView filterList;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView countLabel;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView footerText;
    protected Boolean enabled;

    /**
     * The order of the twenty-seven view arguments must match the assignments below. With many
     * TextView and CardView parameters, a swapped pair still compiles.
     */
    protected PreviousHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageButton backButton
        , TextView title
        , TextView subtitle
        , TextView dateText
        , CardView dateCard
        , TextView dueDateText
        , TextView statusText
        , CardView homeworkCard
        , TextView subjectText
        , LinearLayout attachmentsLayout
        , LinearLayout submitLayout
        , TextView countText
        , RelativeLayout emptyContainer
        , ImageView calendarIcon
        , MaterialCalendarView calendarView
        , CardView filterCard
        , TextView filterText
        , TextView sortText
        , LinearLayout bottomLayout
        , RecyclerView filterList
        , CardView summaryCard
        , TextView summaryText
        , TextView countLabel
        , RecyclerView historyList
        , ImageView arrowIcon
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.title = title;
        this.subtitle = subtitle;
        this.dateText = dateText;
        this.dateCard = dateCard;
        this.dueDateText = dueDateText;
        this.statusText = statusText;
        this.homeworkCard = homeworkCard;
        this.subjectText = subjectText;
        this.attachmentsLayout = attachmentsLayout;
        this.submitLayout = submitLayout;
        this.countText = countText;
        this.emptyContainer = emptyContainer;
        this.calendarIcon = calendarIcon;
        this.calendarView = calendarView;
        this.filterCard = filterCard;
        this.filterText = filterText;
        this.sortText = sortText;
        this.bottomLayout = bottomLayout;
        this.filterList = filterList;
        this.summaryCard = summaryCard;
        this.summaryText = summaryText;
        this.countLabel = countLabel;
        this.historyList = historyList;
        this.arrowIcon = arrowIcon;
        this.footerText = footerText;
    }
    /**
     * Accepts null; the implementing subclass decides how a null flag affects the views.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    @NonNull
    public static PreviousHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, so a call without a component
        // behaves the same as passing that default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PreviousHomeworkBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // With no parent and attachToRoot false, the root's layout_ attributes get no parent
        // params. The caller must add the view itself, for example through
        // setContentView(binding.getRoot()).
        return (PreviousHomeworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_previous_homework, null, false, component);
    }
}
