/*
 * Binds an item layout holding a container, a title, a KeyBackEditText and a divider view, none of
 * them driven by expressions. Construction maps five views, passes four to the superclass and
 * keeps the LinearLayout root. The dirty flag only records whether a pass is pending, and
 * executeBindings just clears it. Field changes and variable assignment go to JniLib1708582744.cZ,
 * whose boolean result is returned as is.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.R;

public class LayoutTwqrFiscItemBindingImpl extends LayoutTwqrFiscItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The four child views are found by id at slots 1 to 4. Slot 0 is left for the root, which
        // the constructor reads separately.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_item, 1);
        sViewsWithIds.put(R.id.txt_item_title, 2);
        sViewsWithIds.put(R.id.et_item, 3);
        sViewsWithIds.put(R.id.v_item_line, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutTwqrFiscItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTwqrFiscItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: this binding registers no field listeners of its own.
        super(bindingComponent, root, 0
            , (tw.com.belveren.core.other.KeyBackEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. It makes hasPendingBindings return true until the
                // next executeBindings.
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
    protected void executeBindings() {
        // No view is updated; clearing the flags is the whole pass, which returns
        // hasPendingBindings to false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        {
            return JniLib1708582744.cZ(this,localFieldId,object,fieldId,2280);}
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, Object data){
        {
            return JniLib1708582744.cZ(this,variableId,data,2281);}
    }

}
