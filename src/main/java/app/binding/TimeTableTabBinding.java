/*
 * Exposes the timetable tab screen: an included icon-row binding, a tab layout and a ViewPager2.
 * It also holds a nullable tabsEnabled flag that a subclass applies through setTabsEnabled.
 * inflate builds the screen with no parent via the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.laxmi.school.R;

public abstract class TimeTableTabBinding extends ViewDataBinding {
    public final IconRowBinding includeBar;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;
    /**
     * Boxed, so it can be null as well as true or false. This class only declares it and never
     * reads it.
     */
    protected Boolean tabsEnabled;

    protected TimeTableTabBinding(Object _bindingComponent, View _root, int _localFieldCount, IconRowBinding includeBar
            , TabLayout tabLayout, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeBar = includeBar;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public static TimeTableTabBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimeTableTabBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TimeTableTabBinding>inflateInternal(inflater, R.layout.activity_time_table_tab, null, false, component);
    }

    public abstract void setTabsEnabled(Boolean tabsEnabled);
}
