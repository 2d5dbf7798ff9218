package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

/**
 * Base binding for a substitutions item, a title with a nested list.
 */
public abstract class SubstitutionsItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateText;
    /**
     * The nested list needs its own adapter and layout manager set from code each time the row is
     * bound.
     */
    @NonNull
    public final RecyclerView substitutionsList;

    protected SubstitutionsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dateText, RecyclerView substitutionsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.substitutionsList = substitutionsList;
    }

    /**
     * Inflates this binding's layout with the default binding component.
     * @param inflater The LayoutInflater to use.
     * @param root Optional root that this View will be added to.
     * @param attachToRoot Whether the inflated View should be added to the given root. This value is
     *        ignored if root is null.
     * @return The newly created binding.
     */
    @NonNull
    public static SubstitutionsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this binding's layout with the given binding component.
     * @param inflater The LayoutInflater to use.
     * @param root Optional root that this View will be added to.
     * @param attachToRoot Whether the inflated View should be added to the given root. This value is
     *        ignored if root is null.
     * @param component The binding component to use.
     * @return The newly created binding.
     */
    @Deprecated
    @NonNull
    public static SubstitutionsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into the given root, attaching only if attachToRoot is true.
        return ViewDataBinding.<SubstitutionsItemBinding>inflateInternal(inflater, R.layout.el_substitutions_main_item, root, attachToRoot, component);
    }
}
