/*
 * Declares the shared shape of a leave-list content binding. It holds the bound views (an icon
 * row, a Lottie toggle binding, two recycler lists and a title) and leaves storing and applying
 * the checked flag to a subclass through setChecked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LeaveListContentBinding extends ViewDataBinding {
    public final IconRowBinding iconRow;
    public final LottieToggleBinding lottieToggle;
    /**
     * Stays null until a subclass's setChecked stores a value.
     */
    protected Boolean checked;
    public final RecyclerView primaryList;
    public final TextView titleText;
    public final RecyclerView secondaryList;

    protected LeaveListContentBinding(Object bindingComponent, View view, int localFieldCount,
                                      IconRowBinding iconRow, LottieToggleBinding lottieToggle,
                                      RecyclerView primaryList, TextView titleText,
                                      RecyclerView secondaryList) {
        super(bindingComponent, view, localFieldCount);
        this.iconRow = iconRow;
        this.lottieToggle = lottieToggle;
        this.primaryList = primaryList;
        this.titleText = titleText;
        this.secondaryList = secondaryList;
    }

    public abstract void setChecked(Boolean checked);
}
