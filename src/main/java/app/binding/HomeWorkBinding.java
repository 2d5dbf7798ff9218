/*
 * Exposes the homework screen's views as final fields, from date labels and a month calendar to
 * separate group and individual homework lists and a progress card. It declares no bound
 * variables, so it only gives typed access to views. inflate builds the screen with no parent via
 * the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.laxmi.school.R;

public abstract class HomeWorkBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final ImageButton fullMonthButton;
    public final TextView groupButton;
    public final MaterialCalendarView calendar;
    public final TextView dayText;
    public final TextView monthYearText;
    public final TextView weekText;
    public final TextView dateText;
    public final LinearLayout selectorLayout;
    public final Toolbar toolbar;
    public final TextView individualButton;
    public final LinearLayout linearLayout;
    public final CardView progressCard;
    public final RecyclerView homeWorkRecycler;
    public final RecyclerView individualRecycler;

    /**
     * Argument order must match the order in which the implementing class passes its slots. A
     * swapped pair of same-typed views, such as the four day, month-year, week and date TextViews,
     * would compile but bind the wrong widgets.
     */
    protected HomeWorkBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar
            , TextView emptyText, ImageButton fullMonthButton, TextView groupButton, MaterialCalendarView calendar
            , TextView dayText, TextView monthYearText, TextView weekText, TextView dateText, LinearLayout selectorLayout
            , Toolbar toolbar, TextView individualButton, LinearLayout linearLayout, CardView progressCard
            , RecyclerView homeWorkRecycler, RecyclerView individualRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.fullMonthButton = fullMonthButton;
        this.groupButton = groupButton;
        this.calendar = calendar;
        this.dayText = dayText;
        this.monthYearText = monthYearText;
        this.weekText = weekText;
        this.dateText = dateText;
        this.selectorLayout = selectorLayout;
        this.toolbar = toolbar;
        this.individualButton = individualButton;
        this.linearLayout = linearLayout;
        this.progressCard = progressCard;
        this.homeWorkRecycler = homeWorkRecycler;
        this.individualRecycler = individualRecycler;
    }

    /**
     * Equivalent to inflateWithComponent with the default component registered through
     * DataBindingUtil, which may be null.
     */
    public static HomeWorkBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeWorkBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // A null parent with false for attachToRoot returns a detached root that the caller must
        // place itself.
        return ViewDataBinding.<HomeWorkBinding>inflateInternal(inflater, R.layout.activity_home_work, null, false, component);
    }
}
