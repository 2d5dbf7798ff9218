/*
 * Locates the views of a visitor entry form together with an included common header binding. The
 * form has phone and OTP fields with send and match buttons, ID and profile images, name, address,
 * visitor count, person and purpose fields, a submit button and a confirmation animation. No
 * variables are bound, so executeBindings only clears its own flag and then runs the header
 * binding. invalidateAll and hasPendingBindings likewise cover both this object and the header,
 * which keeps the two in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.laxmi.school.R;

public class VisitorEntryBinding2 extends VisitorEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 as all-dirty until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    public VisitorEntryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: slot 0 is the root, slot 1 the included header binding, and slots 2 to 24 the
        // views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private VisitorEntryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (IconRowBinding) bindings[1], (LottieAnimationView) bindings[24], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[15], (View) bindings[6], (View) bindings[14], (EditText) bindings[19], (ImageView) bindings[12], (TextView) bindings[13], (EditText) bindings[18], (EditText) bindings[9], (Button) bindings[10], (Button) bindings[5], (EditText) bindings[21], (EditText) bindings[4], (ImageView) bindings[16], (TextView) bindings[17], (EditText) bindings[22], (Button) bindings[23], (EditText) bindings[20]);
        // Registering the header lets this binding drive its invalidation and execution below.
        this.setContainedBinding(this.iconRow);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The single include, common_header, attaches at root index 0 and fills slot 1, which the
        // constructor casts to IconRowBinding.
        sIncludes.setIncludes(0, new String[]{"common_header"}, new int[]{1}, new int[]{R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.last_sync_date, 2);
        sViewsWithIds.put(R.id.textView22, 3);
        sViewsWithIds.put(R.id.visitor_entry_phone_et, 4);
        sViewsWithIds.put(R.id.visitor_entry_otp_send, 5);
        sViewsWithIds.put(R.id.view32, 6);
        sViewsWithIds.put(R.id.textView30, 7);
        sViewsWithIds.put(R.id.textView34, 8);
        sViewsWithIds.put(R.id.visitor_entry_otp_et, 9);
        sViewsWithIds.put(R.id.visitor_entry_otp_match, 10);
        sViewsWithIds.put(R.id.textView37, 11);
        sViewsWithIds.put(R.id.visitor_entry_id_iv, 12);
        sViewsWithIds.put(R.id.visitor_entry_id_text, 13);
        sViewsWithIds.put(R.id.view33, 14);
        sViewsWithIds.put(R.id.textView43, 15);
        sViewsWithIds.put(R.id.visitor_entry_profile_image, 16);
        sViewsWithIds.put(R.id.visitor_entry_profile_text, 17);
        sViewsWithIds.put(R.id.visitor_entry_name_et, 18);
        sViewsWithIds.put(R.id.visitor_entry_address_et, 19);
        sViewsWithIds.put(R.id.visitor_entry_visitor_count_et, 20);
        sViewsWithIds.put(R.id.visitor_entry_person_et, 21);
        sViewsWithIds.put(R.id.visitor_entry_purpose_et, 22);
        sViewsWithIds.put(R.id.visitor_entry_submit_btn, 23);
        sViewsWithIds.put(R.id.confirm_animation, 24);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the header runs, so this object has no pending work of
            // its own afterwards.
            dirtyFlags = 0L;
        }
        // Runs the header's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(iconRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then the header's pending state.
            if (dirtyFlags != 0L) return true;
        }
        if (iconRow.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only bit this class uses and marks a full rebind.
            dirtyFlags = 2L;
        }
        // The header is invalidated too, so a full rebind reaches it as well.
        iconRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never reports a change.
        return false;
    }
}
