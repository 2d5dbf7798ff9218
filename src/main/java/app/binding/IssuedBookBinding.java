/*
 * Collects the views of an issued-book card into its base class. Slots 1 to 8 go to the base
 * constructor and slot 0, a CardView, becomes the root. No data is bound, so a pass only resets
 * the dirty flag set by the constructor's invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.laxmi.school.R;

public class IssuedBookBinding extends BookTileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor; slot 0 is kept
        // for the root, which makes the count 9.
        sViewsWithIds.put(R.id.notification_icon, 1);
        sViewsWithIds.put(R.id.issued_book_name, 2);
        sViewsWithIds.put(R.id.my_book_accession_number, 3);
        sViewsWithIds.put(R.id.my_book_subject, 4);
        sViewsWithIds.put(R.id.my_book_standard_name, 5);
        sViewsWithIds.put(R.id.my_book_language, 6);
        sViewsWithIds.put(R.id.my_book_available_copies, 7);
        sViewsWithIds.put(R.id.my_book_authors, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.cardview.widget.CardView rootCard;

    public IssuedBookBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IssuedBookBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order (2, 3, 8, 7, 6, 5, 4, 1); they follow the base
        // constructor's parameters, so any reordering has to match those.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
        );
        // initialize components
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 carries no bit meaning here; any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Stores nothing and reports true for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
