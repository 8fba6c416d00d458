/*
 * Concrete binding for a layout whose root is a RelativeLayout holding a ToolbarLayout and a
 * second RelativeLayout. The public constructor has mapBindings walk the inflated tree once. The
 * private one casts each view it found, hands them to the parent and marks the binding dirty. The
 * layout declares no variables or expressions, so the dirty flag only records that a rebind is
 * due: invalidateAll sets it and executeBindings clears it. setVariable and onFieldChange return
 * whatever JniLib1708582744.cZ returns for their arguments and a fixed integer.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public class BelverenSdkActivityFragmentContainerWithAppBarBindingImpl extends BelverenSdkActivityFragmentContainerWithAppBarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array mapBindings fills: toolbarLayout takes slot 1 and
     * rl_fragment_container slot 2. Slot 0 is the root, found by its layout tag, which is why 3 is
     * passed as the array size.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.rl_fragment_container, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BelverenSdkActivityFragmentContainerWithAppBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityFragmentContainerWithAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as a pending rebind, including the all-ones start value
            // that the constructor's invalidateAll narrows to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return JniLib1708582744.cZ(this, variableId, variable, 2362);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2361);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
