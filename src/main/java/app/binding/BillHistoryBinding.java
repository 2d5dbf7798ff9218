/*
 * Exposes the bill history screen's views, including a nested binding for an included toolbar row.
 * It also holds three nullable Boolean state flags that a subclass stores and applies through the
 * abstract setters. The inflate methods build the whole screen with no parent, using the default
 * binding component unless one is passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class BillHistoryBinding extends ViewDataBinding {
    public final RecyclerView listRecycler;
    public final IconRowBinding includeToolbar;
    public final TextView emptyText;
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final AppCompatTextView captionText;
    /**
     * These are boxed Booleans, so each state can also be null. The abstract setters are the only
     * shown way to change them, and how null is shown is up to the subclass.
     */
    protected Boolean loading;
    protected Boolean error;
    protected Boolean empty;

    protected BillHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView listRecycler, IconRowBinding includeToolbar, TextView emptyText
            , Button actionButton, LinearLayout contentLayout, AppCompatTextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
        this.includeToolbar = includeToolbar;
        this.emptyText = emptyText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
    }

    public static BillHistoryBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillHistoryBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // A null parent with false for attachToRoot means no parent layout params are applied and
        // the returned root is detached, so the caller must attach it.
        return ViewDataBinding.<BillHistoryBinding>inflateInternal(inflater, R.layout.activity_bill_history_page, null, false, component);
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setError(Boolean error);

    public abstract void setEmpty(Boolean empty);
}
