/*
 * Wraps the views of a library books fragment layout, a header, two lists, several texts and a
 * constraint Barrier, and adds factories that inflate that layout into this binding. Three Boolean
 * flags for empty, loading and error state are declared with abstract setters, leaving their
 * effect on the views to a subclass. inflate without a component delegates to the two-argument
 * version with the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.laxmi.school.R;

public abstract class LibraryBooksBinding2 extends ViewDataBinding {

    /**
     * Each flag is null until its setter assigns it; the three are independent, so nothing here
     * stops empty, loader and error from being true together.
     */
    protected Boolean showEmpty;

    protected Boolean showLoader;

    protected Boolean showError;

    public final Barrier barrier;

    public final TextView headerText;

    public final RecyclerView booksRecycler;

    public final TextView titleText;

    public final TextView authorText;

    public final RecyclerView categoryRecycler;

    public final TextView emptyText;


    protected LibraryBooksBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   Barrier barrier, TextView headerText, RecyclerView booksRecycler, TextView titleText, TextView authorText, RecyclerView categoryRecycler, TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.headerText = headerText;
        this.booksRecycler = booksRecycler;
        this.titleText = titleText;
        this.authorText = authorText;
        this.categoryRecycler = categoryRecycler;
        this.emptyText = emptyText;
    }

    public abstract void setShowEmpty(Boolean showEmpty);

    public abstract void setShowLoader(Boolean showLoader);

    public abstract void setShowError(Boolean showError);
    @NonNull
    public static LibraryBooksBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibraryBooksBinding2 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        // Passes a null parent without attaching, so the fragment must attach the returned root
        // itself, for example by returning it from onCreateView.
        return (LibraryBooksBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_books, null, false, bindingComponent);
    }
}
