/*
 * Binds the checkbox alert dialog layout. A static table maps twelve view ids to slots 1 to 12,
 * and slot 0 holds the root LinearLayout. The public constructor calls mapBindings, which fills a
 * 13-element array from that table. The private constructor passes the slots to the abstract
 * parent in field order, stores the root and invalidates. There are no variables and no observed
 * fields, so executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.R;

public class DialogAlertWithCheckboxBindingImpl extends DialogAlertWithCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id table lets mapBindings find views by their R.id without a binding marker on each
        // one; the numbers are slots in the array that is built.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay unique and below the array size passed to mapBindings, or the
        // views land in the wrong slot or fall outside the array.
        sViewsWithIds.put(R.id.layoutTitle, 1);
        sViewsWithIds.put(R.id.layoutTop, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.layoutMessage, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.layCheckbox, 6);
        sViewsWithIds.put(R.id.checkbox, 7);
        sViewsWithIds.put(R.id.lineView, 8);
        sViewsWithIds.put(R.id.layoutLeft, 9);
        sViewsWithIds.put(R.id.txtLeft, 10);
        sViewsWithIds.put(R.id.layoutRight, 11);
        sViewsWithIds.put(R.id.txtRight, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogAlertWithCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot 0 plus the twelve id slots 1 to 12; adding an id means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAlertWithCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the table above. For example, R.id.checkbox was put at 7, so
        // bindings[7] goes to the checkbox parameter, and R.id.txtRight at 12 becomes the last
        // argument. The 0 is the count of observed fields, which is none.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; the id-mapped views were found by id and keep
        // their own tags.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; hasPendingBindings returns true from construction
                // until executeBindings writes 0.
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
        // No variables are declared, so false is returned for any id.
        boolean variableSet = true;
            variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields the switch has no cases and no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to 0 under the same lock invalidateAll takes, so a new
        // invalidation is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
