/*
 * Exposes the planned work tracker screen's views, among them header and footer layouts, a list, a
 * summary card and side panels. It also holds two nullable flags for showing the header and
 * footer, which a subclass applies. inflate builds the screen with no parent through the default
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class PlannedWorkTrackerBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final RecyclerView trackerRecycler;
    public final TextView subtitleText;
    public final RelativeLayout plannedRow;
    public final TextView statusText;
    public final CardView summaryCard;
    public final TextView dueText;
    public final TextView countText;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final TextView noteText;
    public final ImageView trackerIcon;
    /**
     * Both flags are boxed Booleans, so null is possible alongside true and false. How each value
     * is shown is decided by the subclass that implements the setters.
     */
    protected Boolean footerVisible;
    protected Boolean headerVisible;

    /**
     * Takes fourteen view arguments in field order. Six TextViews and three RelativeLayouts share
     * types, so a swapped pair compiles but wires the wrong view.
     */
    protected PlannedWorkTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout
            , LinearLayout footerLayout, TextView titleText, RecyclerView trackerRecycler, TextView subtitleText
            , RelativeLayout plannedRow, TextView statusText, CardView summaryCard, TextView dueText, TextView countText
            , RelativeLayout leftPanel, RelativeLayout rightPanel, TextView noteText, ImageView trackerIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.trackerRecycler = trackerRecycler;
        this.subtitleText = subtitleText;
        this.plannedRow = plannedRow;
        this.statusText = statusText;
        this.summaryCard = summaryCard;
        this.dueText = dueText;
        this.countText = countText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.noteText = noteText;
        this.trackerIcon = trackerIcon;
    }

    public static PlannedWorkTrackerBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlannedWorkTrackerBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached root for the caller to attach.
        return ViewDataBinding.<PlannedWorkTrackerBinding>inflateInternal(inflater, R.layout.activity_planned_work_tracker, null, false, component);
    }

    /**
     * The two setters are separate, so the header and footer can be toggled independently.
     */
    public abstract void setFooterVisible(Boolean footerVisible);

    public abstract void setHeaderVisible(Boolean headerVisible);
}
