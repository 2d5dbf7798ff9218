/*
 * Abstract data binding for a list screen. It combines an included header binding, a RecyclerView
 * inside a swipe-to-refresh container, and empty and error layouts with their text and image. It
 * also exposes counter text views and an icon, and every reference is final and set once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBinding extends ViewDataBinding {
    /**
     * Binding of an included layout, not a view; its views are reached through this object.
     */
    public final IconRowBinding headerInclude;
    
    public final TextView titleText;
    
    public final LinearLayout listContainer;
    
    /**
     * The list's adapter and layout manager are supplied by the caller; nothing in this binding
     * sets them.
     */
    public final RecyclerView itemList;
    
    /**
     * Kept apart from the list so the caller can show one or the other by switching visibility.
     */
    public final RelativeLayout emptyLayout;
    
    public final SwipeRefreshLayout refreshLayout;
    
    public final RelativeLayout errorLayout;
    
    public final TextView emptyText;
    
    public final ImageView emptyImage;
    
    public final TextView assessmentCountText;
    
    public final TextView upcomingText;
    
    public final TextView passText;
    
    public final ImageView expiredIcon;
    
    /**
     * Fields are assigned in parameter order. Several parameters share the TextView or
     * RelativeLayout type, so a swapped argument compiles silently.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,IconRowBinding headerInclude
        ,TextView titleText
        ,LinearLayout listContainer
        ,RecyclerView itemList
        ,RelativeLayout emptyLayout
        ,SwipeRefreshLayout refreshLayout
        ,RelativeLayout errorLayout
        ,TextView emptyText
        ,ImageView emptyImage
        ,TextView assessmentCountText
        ,TextView upcomingText
        ,TextView passText
        ,ImageView expiredIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.listContainer = listContainer;
        this.itemList = itemList;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.errorLayout = errorLayout;
        this.emptyText = emptyText;
        this.emptyImage = emptyImage;
        this.assessmentCountText = assessmentCountText;
        this.upcomingText = upcomingText;
        this.passText = passText;
        this.expiredIcon = expiredIcon;
    }
}
