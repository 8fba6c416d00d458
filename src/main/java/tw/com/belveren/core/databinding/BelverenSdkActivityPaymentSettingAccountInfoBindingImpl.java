/*
 * Concrete binding for the account-info layout. A static table maps each view id to a slot 1 to 10
 * in the array that mapBindings fills, with slot 0 holding the root FrameLayout. The private
 * constructor casts those slots to their widget types and passes them to the superclass.
 * executeBindings writes nothing to the views, so dirty tracking is a single bit: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 * onFieldChange and setVariable go to JniLib1708582744.cZ.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public class BelverenSdkActivityPaymentSettingAccountInfoBindingImpl extends BelverenSdkActivityPaymentSettingAccountInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; for example
        // R.id.btn_ok maps to 10 and is read back as bindings[10] and cast to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.accountlink, 2);
        sViewsWithIds.put(R.id.edtBankAccount, 3);
        sViewsWithIds.put(R.id.txt_error, 4);
        sViewsWithIds.put(R.id.postUI, 5);
        sViewsWithIds.put(R.id.issue_type_radiogroup, 6);
        sViewsWithIds.put(R.id.issue_type_radiobutton1, 7);
        sViewsWithIds.put(R.id.issue_type_radiobutton2, 8);
        sViewsWithIds.put(R.id.webview, 9);
        sViewsWithIds.put(R.id.btn_ok, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BelverenSdkActivityPaymentSettingAccountInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root at slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityPaymentSettingAccountInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked by this binding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag stores this binding on the root
        // view, so later lookups of the binding from that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 only.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // a concurrent set or clear is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole binding pass, because no expressions are bound to the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id, the object and the field id are passed to cZ with a fixed integer,
        // and its boolean is returned.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2463);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable id and value go to cZ with a different fixed integer.
        return JniLib1708582744.cZ(this, variableId, variable, 2464);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
