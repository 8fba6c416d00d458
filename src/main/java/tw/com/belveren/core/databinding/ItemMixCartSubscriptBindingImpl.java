/*
 * Implements the mix cart subscription binding. The constructor maps seven slots from the root and
 * passes the six named views to the base class. It keeps the root LinearLayout privately, tags the
 * root with this binding and requests a first rebind. executeBindings only clears the dirty flags
 * and updates no view. Variable assignment and observed-field changes are handed to
 * JniLib1708582744.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public class ItemMixCartSubscriptBindingImpl extends ItemMixCartSubscriptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // One slot index per view ID. Slot 0 is reserved for the root, which is why mapBindings is
        // asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscribeItem, 1);
        sViewsWithIds.put(R.id.authInterval, 2);
        sViewsWithIds.put(R.id.payAmount, 3);
        sViewsWithIds.put(R.id.payLimitAmountSepLine, 4);
        sViewsWithIds.put(R.id.payLimitAmountSection, 5);
        sViewsWithIds.put(R.id.payLimitAmount, 6);
    }
    /**
     * The root is kept here because the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at first so pending bindings are reported until the first rebind clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public ItemMixCartSubscriptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMixCartSubscriptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor parameters: slots 2, 3, 6, 5, 4, then 1. Reordering
        // the casts would put views in the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the dirty flags with 0x1 rather than ORing into them, then schedules a
            // rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return JniLib1708582744.cZ(this, variableId, variable, 2227);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2226);
    }
}
