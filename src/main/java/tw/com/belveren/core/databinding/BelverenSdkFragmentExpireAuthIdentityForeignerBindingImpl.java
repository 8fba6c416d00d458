/*
 * Binds the expire-auth-identity foreigner layout: it locates five views by id plus the root and
 * passes them to the superclass, and it accepts a model variable and a presenter variable. Each
 * setter stores its value, ORs in its own dirty bit (model 0x1, presenter 0x2), notifies property
 * observers and requests a rebind. invalidateAll replaces all bits with 0x4. executeBindings
 * snapshots and clears the bits and reads both variables into locals, with no view writes in the
 * pass.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentExpireAuthIdentityForeignerBindingImpl extends BelverenSdkFragmentExpireAuthIdentityForeignerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.buttonDetermine, 2);
        sViewsWithIds.put(R.id.residencyFrontImg, 3);
        sViewsWithIds.put(R.id.uniformIssueDateEdit, 4);
        sViewsWithIds.put(R.id.uniformidEdit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkFragmentExpireAuthIdentityForeignerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in slot 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentExpireAuthIdentityForeignerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match that view's type in the layout, slot by slot; for example slot 4 is
        // uniformIssueDateEdit and is cast to EditText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the bit no variable owns, and drops any pending 0x1 or 0x2 bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares against BR ids; an id that matches neither leaves variableSet false so the
        // caller knows the value was not taken.
        if (BR.mModel == variableId) {
            // A value of the wrong type fails this cast with ClassCastException instead of being
            // stored.
            setMModel((tw.com.belveren.core.register.model.ExpireAuthIdentityForeignerPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.register.presenter.ExpireAuthIdentityForeignerPagePresenter) variable);
        }
        else {
            // The unknown id is ignored without touching any field or flag.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.register.model.ExpireAuthIdentityForeignerPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // ORs so bits already pending survive; for example presenter set first gives 0x2, then
            // this makes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies outside the lock, after the flag is recorded.
        notifyPropertyChanged(BR.mModel);
        // Only schedules a pass, so setting both variables back to back still leads to a single
        // executeBindings.
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.ExpireAuthIdentityForeignerPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Presenter owns bit 0x2, which is distinct from the model bit 0x1 and the invalidate
            // bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so any local field id returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock so a bit set concurrently is kept for the next pass
            // rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals for the rest of the pass.
        tw.com.belveren.core.register.model.ExpireAuthIdentityForeignerPageModel mModel = mMModel;
        tw.com.belveren.core.register.presenter.ExpireAuthIdentityForeignerPagePresenter mPresenter = mMPresenter;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
