/*
 * Abstract data-binding base for a substitution list fragment. It holds start and end date
 * TextViews, a RecyclerView of substitutions, and boxed empty and loading flags with abstract
 * setters. The static inflate methods create it from the fragment_substitution layout and cast the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class SubstitutionBinding extends ViewDataBinding {
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final RecyclerView substitutionsList;
    /**
     * Both flags are boxed and start null, so a subclass that binds them sees null before the
     * first setter call.
     */
    @Bindable
    protected Boolean mIsEmpty;
    @Bindable
    protected Boolean mIsLoading;

    protected SubstitutionBinding(Object bindingComponent, View root, int localFieldCount, TextView endDate, TextView startDate, RecyclerView substitutionsList) {
        super(bindingComponent, root, localFieldCount);
        this.endDate = endDate;
        this.startDate = startDate;
        this.substitutionsList = substitutionsList;
    }

    public static SubstitutionBinding inflate(LayoutInflater inflater) {
        // Delegates with the app-wide default DataBindingComponent, which is null unless one has
        // been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubstitutionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated with no parent and not attached. The caller places the root itself, for example
        // by returning binding.getRoot() from a fragment's onCreateView.
        return (SubstitutionBinding)ViewDataBinding.<SubstitutionBinding>inflateInternal(inflater, R.layout.fragment_substitution, null, false, bindingComponent);
    }

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    public abstract void setIsLoading(@Nullable Boolean isLoading);
}
