/*
 * Abstract base for the downloads grid layout. It holds the included header's binding, the
 * empty-state text and the grid, plus a loading flag that a subclass stores through setLoading.
 * DownloadActivityBinding fills these fields from its mapped bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadsGridBinding extends ViewDataBinding {
    @NonNull
    public final IconRowBinding commonHeader;
    @NonNull
    public final TextView emptyLayout;
    @NonNull
    public final GridView downloadsGrid;
    protected Boolean loading;

    protected DownloadsGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconRowBinding commonHeader
        , TextView emptyLayout
        , GridView downloadsGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonHeader = commonHeader;
        this.emptyLayout = emptyLayout;
        this.downloadsGrid = downloadsGrid;
    }
    public abstract void setLoading(@Nullable Boolean loading);
}
