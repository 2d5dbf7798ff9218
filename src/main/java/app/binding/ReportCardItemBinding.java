/*
 * Binds one report card row: a document name text plus view and download buttons. The report card
 * and a click listener are set as variables. The name is written during executeBindings, while
 * each button gets a PositionClickListener built with this binding and a source id, and
 * onItemClick switches on that id. onItemClick reads the current listener and report card at click
 * time and forwards them to onReportCardClick or onReportCardDownload.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.clicks.PositionClickListener;
import app.edoc.StudentDocumentAdapter;

import org.lannerel.mitra.revamp.parent.edoc.model.StudentDocument;

public class ReportCardItemBinding extends ReportCardBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Both tables are null: there are no includes or id-mapped views, so mapBindings locates all
     * four slots by their layout tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final ImageButton viewButton;
    private final ImageButton downloadButton;
    private final View.OnClickListener onViewClickListener;
    private final View.OnClickListener onDownloadClickListener;
    /**
     * Bit 1 is the listener, bit 2 the report card, and bit 4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ReportCardItemBinding(DataBindingComponent bindingComponent,
                                 View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(
                bindingComponent, view, 4, sIncludes, sViewsWithIds));

    }


    private ReportCardItemBinding(DataBindingComponent bindingComponent,
                                  View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.viewButton = (ImageButton) bindings[2];
        this.viewButton.setTag(null);
        this.downloadButton = (ImageButton) bindings[3];
        this.downloadButton.setTag(null);
        this.docNameTv.setTag(null);
        this.setRootTag(view);
        // Source id 1 is the view button and 2 the download button; onItemClick switches on these
        // ids.
        this.onViewClickListener = new PositionClickListener(this, 1);
        this.onDownloadClickListener
                = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void setListener(StudentDocumentAdapter.ReportCardListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Bit 1 is set, but executeBindings uses no mask that includes it, because the
            // listener is read at click time rather than bound into a view.
            this.mDirtyFlags |= 1L;
        }

        // Id 58 routes back to setListener in setVariable.
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setReportCard(StudentDocument.ReportCard reportCard) {
        this.mReportCard = reportCard;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Id 77 routes back to setReportCard in setVariable.
        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        boolean hasListener = false;
        StudentDocumentAdapter.ReportCardListener reportCardListener;
        StudentDocument.ReportCard localReportCard;
        // callbackView is not consulted; the action depends only on the source id given at
        // construction.
        switch (sourceId) {
            case 1:
                reportCardListener = this.mListener;
                localReportCard = this.mReportCard;
                // With no listener set, the click does nothing; the report card is passed as it
                // stands, null included.
                hasListener = reportCardListener != null;
                if (hasListener) {
                    reportCardListener.onReportCardClick(localReportCard);
                }
                break;
            case 2:
                reportCardListener = this.mListener;
                localReportCard = this.mReportCard;
                hasListener = reportCardListener != null;
                if (hasListener) {
                    reportCardListener.onReportCardDownload(localReportCard);
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name = null;
        StudentDocument.ReportCard reportCard = this.mReportCard;
        // Mask 6 covers bit 2 (report card) and bit 4 (full rebind). For example, after
        // setListener alone the flags are 1, and 1 & 6 = 0, so the name is left untouched.
        long activeFlags = dirtyFlags & 6L;

        if (activeFlags != 0L && reportCard != null) {
            // A null report card leaves name null, and that null is written to the text view when
            // the mask matches.
            name = reportCard.getName();
        }

        // The click listeners are attached only on a full rebind. They never need to change,
        // because they read the variables at click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.viewButton.setOnClickListener(this.onViewClickListener);
            this.downloadButton.setOnClickListener(this.onDownloadClickListener);
        }

        if (activeFlags != 0L) {
            TextViewBindingAdapter.setText(this.docNameTv, name);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 covers both the click listeners and the name text.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setListener((StudentDocumentAdapter.ReportCardListener) variable);
        }
        else if (77 == variableId) {
            setReportCard((StudentDocument.ReportCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
