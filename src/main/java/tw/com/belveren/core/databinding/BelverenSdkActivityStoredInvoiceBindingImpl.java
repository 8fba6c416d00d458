/*
 * Concrete binding for the stored-invoice layout: it maps the inflated hierarchy into an array,
 * hands eight entries to the base constructor and keeps the root LinearLayout itself. It binds no
 * expressions, so its dirty-flag cycle is minimal. invalidateAll sets a nonzero mDirtyFlags and
 * requests a rebind, executeBindings only clears it, and hasPendingBindings reports whether it is
 * still nonzero. The model and presenter setters only store values, and setVariable routes BR ids
 * to them.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.wallet.model.WalletStoredInvoiceModel;
import tw.com.belveren.core.wallet.presenter.WalletStoredInvoicePresenter;

public class BelverenSdkActivityStoredInvoiceBindingImpl extends BelverenSdkActivityStoredInvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills; slot 0 is
        // left for the root, so the indices run 1 to 8 and the array size of 9 passed below must
        // cover the highest.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.BelveRenCash, 2);
        sViewsWithIds.put(R.id.layAvailable, 3);
        sViewsWithIds.put(R.id.AvailableTopUp, 4);
        sViewsWithIds.put(R.id.layQRcode, 5);
        sViewsWithIds.put(R.id.qrcode, 6);
        sViewsWithIds.put(R.id.layInfo, 7);
        sViewsWithIds.put(R.id.txt_limitinfo, 8);
    }
    /**
     * Root of the layout, taken from slot 0 and not exposed as a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkActivityStoredInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object[9]; for example, the view with R.id.qrcode
        // lands at index 6, which the private constructor then casts to AppCompatImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityStoredInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered; the casts pick slots
        // by the indices in sViewsWithIds, so bindings[4] becomes AvailableTopUp.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding used to locate the root during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces that with 0x4
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than BR.mModel and BR.mPresenter so generic callers can tell
        // the variable was not accepted; a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.mModel == variableId) {
            setMModel((WalletStoredInvoiceModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((WalletStoredInvoicePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable WalletStoredInvoiceModel Model) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mMModel = Model;
    }

    @Override
    public void setMPresenter(@Nullable WalletStoredInvoicePresenter Presenter) {
        this.mMPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since the constructor registers zero local fields, no index-based field tracking exists
        // here; the call returns the answer of JniLib1708582744.cZ unchanged.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2554);}

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initial value lasts only from object creation until the constructor's
     * invalidateAll call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
