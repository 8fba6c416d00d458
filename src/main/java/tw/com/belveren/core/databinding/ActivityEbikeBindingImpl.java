/*
 * Concrete binding for activity_ebike that maps a two-slot view array, with the root in slot 0 and
 * the toolbar in slot 1. Unlike layouts with a private root field, this one stores the root in the
 * public layout_6 field. The constructor tags the root and calls invalidateAll, which sets one
 * dirty bit and requests a rebind. executeBindings clears the bit, and setVariable and
 * onFieldChange delegate to JniLib1708582744.cZ with fixed integers.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public class ActivityEbikeBindingImpl extends ActivityEbikeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is looked up by id. The root reaches slot 0 through its layout tag.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
    }

    public ActivityEbikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 0 for the root and slot 1 for the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityEbikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so layout_6 and the view returned by getRoot are the same
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[1]
            );
        // Clears the mapping tag on the root through the public field, since no separate root
        // field exists.
        this.layout_6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 so exactly one bind pass is pending.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return JniLib1708582744.cZ(this, variableId, variable, 1908);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 1907);
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
