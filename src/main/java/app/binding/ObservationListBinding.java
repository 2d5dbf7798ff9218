/*
 * Abstract data-binding base for the observation list screen. It has a SearchView, a RecyclerView,
 * a create button and label, and an included IconRowBinding header. The static inflate methods
 * inflate the activity_observation_list layout through ViewDataBinding and return it cast to this
 * type. The loading and empty flags are primitive booleans whose setters a subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class ObservationListBinding extends ViewDataBinding {
    @NonNull
    public final TextView createButton;
    @NonNull
    public final IconRowBinding header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final CardView createLabel;
    /**
     * Primitive flags default to false, meaning not loading and not empty, until set.
     */
    @Bindable
    protected boolean mIsLoading;
    /**
     * Set separately from mIsLoading, so both flags can be true at the same time.
     */
    @Bindable
    protected boolean mIsEmpty;

    protected ObservationListBinding(Object bindingComponent, View root, int localFieldCount, TextView createButton, IconRowBinding header, RecyclerView recyclerView, SearchView searchView, CardView createLabel) {
        super(bindingComponent, root, localFieldCount);
        this.createButton = createButton;
        this.header = header;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.createLabel = createLabel;
    }

    public static ObservationListBinding inflate(LayoutInflater inflater) {
        // Passes the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ObservationListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the returned root view is not attached
        // anywhere. The caller has to add it, for example with setContentView(binding.getRoot()).
        return (ObservationListBinding)ViewDataBinding.<ObservationListBinding>inflateInternal(inflater, R.layout.activity_observation_list, null, false, bindingComponent);
    }

    public abstract void setIsEmpty(boolean isEmpty);

    public abstract void setIsLoading(boolean isLoading);
}
