/*
 * Concrete binding for the login and registration layout: a static table maps each view id to a
 * slot in an array, mapBindings fills that array from the inflated tree, and the private
 * constructor casts each slot into the superclass fields. With no variables and no observed
 * fields, the dirty-flag cycle runs but never writes to a view: invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings simply clears the flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.laxmi.school.R;

public class LoginRegisterBindingImpl extends LoginRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root scroll view, so ids use slots 1 to 17; that is why
        // mapBindings below is asked for 18 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_re_mobile_text, 1);
        sViewsWithIds.put(R.id.login_re_mobile_input, 2);
        sViewsWithIds.put(R.id.login_re_mobile_et, 3);
        sViewsWithIds.put(R.id.login_re_username_text, 4);
        sViewsWithIds.put(R.id.login_re_username_input, 5);
        sViewsWithIds.put(R.id.login_re_username_et, 6);
        sViewsWithIds.put(R.id.login_re_password_text, 7);
        sViewsWithIds.put(R.id.login_re_password_input, 8);
        sViewsWithIds.put(R.id.login_re_password_et, 9);
        sViewsWithIds.put(R.id.login_rememberme_checkbox, 10);
        sViewsWithIds.put(R.id.login_re_loader, 11);
        sViewsWithIds.put(R.id.login_re_login_btn, 12);
        sViewsWithIds.put(R.id.login_re_login_mobile_text, 13);
        sViewsWithIds.put(R.id.login_qr_scan_btn_card, 14);
        sViewsWithIds.put(R.id.lottieAnimationView, 15);
        sViewsWithIds.put(R.id.login_qr_scan_btn, 16);
        sViewsWithIds.put(R.id.otp_message, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public LoginRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 must stay one greater than the highest slot in sViewsWithIds, or the array
        // will be too short for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound. Each cast follows the
        // superclass parameter order, not slot order: the first argument is slot 16, the QR scan
        // button, and slot 17, the OTP field, comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (org.lannerel.mitra.revamp.principal.utils.NoChangingBackgroundTextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (org.lannerel.mitra.revamp.principal.utils.NoChangingBackgroundTextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (org.lannerel.mitra.revamp.principal.utils.NoChangingBackgroundTextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.EditText) bindings[17]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag after mapping; setRootTag next ties this binding to the root view
        // so it can be looked up from that view later.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here; any nonzero value makes hasPendingBindings report
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
