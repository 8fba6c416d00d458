/*
 * Concrete binding that shows the two hint strings from SetSecurityNumPwdModel in the two hint
 * TextViews. Setting the model sets flag 0x4. Each hint is an ObservableField watched in its own
 * slot (0 and 1), and a change reaches onFieldChange, which sets flag 0x1 or 0x2. executeBindings
 * snapshots and clears the flags, then re-reads and re-registers only the hints whose bits are
 * set, then writes the values to the views. The constructor's invalidateAll sets 0x10, which is in
 * both masks, so the first pass is full.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentSetSecurityNumPwdBindingImpl extends BelverenSdkFragmentSetSecurityNumPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to positions in the bindings array, with slot 0 being the root. The
        // constructor casts slots 1 to 4 by these positions, so changing an index here needs the
        // same change there.
        sViewsWithIds.put(R.id.nkpl_security_pwd, 1);
        sViewsWithIds.put(R.id.tvNumPwdHint, 2);
        sViewsWithIds.put(R.id.nkpl_security_pwd_again, 3);
        sViewsWithIds.put(R.id.tvNumPwdAgainHint, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkFragmentSetSecurityNumPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentSetSecurityNumPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, which executeBindings uses as registration slots 0 and 1.
        super(bindingComponent, root, 2
            , (tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout) bindings[1]
            , (tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, so the first pass updates both hints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Returns true when the id matches model or presenter, and false otherwise. A value of the
        // wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.verify.model.SetSecurityNumPwdModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.verify.presenter.SetSecurityNumPwdPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tw.com.belveren.core.verify.model.SetSecurityNumPwdModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, 0x15 and 0x16, so a new model refreshes both hints.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners registered on this binding for BR.model, then schedules the pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable tw.com.belveren.core.verify.presenter.SetSecurityNumPwdPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 records the presenter change, and requestRebind schedules a pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is numPwdHint and 1 is
        // numPwdAgainHint. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNumPwdHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNumPwdAgainHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNumPwdHint(androidx.databinding.ObservableField<java.lang.String> ModelNumPwdHint, int fieldId) {
        // Only a whole-value notice (BR._all) marks the hint dirty; any other field id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumPwdAgainHint(androidx.databinding.ObservableField<java.lang.String> ModelNumPwdAgainHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass set new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.verify.model.SetSecurityNumPwdModel model = mModel;
        tw.com.belveren.core.verify.presenter.SetSecurityNumPwdPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelNumPwdHint = null;
        java.lang.String modelNumPwdHintGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> modelNumPwdAgainHint = null;
        java.lang.String modelNumPwdAgainHintGetValue = null;

        // 0x15 is 0x10|0x4|0x1, meaning a full invalidate, a new model or a changed numPwdHint.
        // For example, after setModel alone dirtyFlags is 0x4, and 0x4 & 0x15 = 0x4, so this block
        // runs.
        if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.numPwdHint
                    modelNumPwdHint = model.getNumPwdHint();
                }
                // Re-registers slot 0 on the current field, so replacing the model moves the watch
                // to the new model's field. With a null model the field passed is null.
                updateRegistration(0, modelNumPwdHint);

                // A null model or a null field leaves the value null, and setText then receives
                // null.
                if (modelNumPwdHint != null) {
                    // read model.numPwdHint.get
                    modelNumPwdHintGetValue = modelNumPwdHint.get();
                }
        }
        // 0x16 is 0x10|0x4|0x2. A change to numPwdHint alone (0x1) gives 0x1 & 0x16 = 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x16L) != 0) {

                if (model != null) {
                    // read model.numPwdAgainHint
                    modelNumPwdAgainHint = model.getNumPwdAgainHint();
                }
                // Moves the slot 1 watch to the current numPwdAgainHint field, or to null when
                // there is no model.
                updateRegistration(1, modelNumPwdAgainHint);

                if (modelNumPwdAgainHint != null) {
                    // read model.numPwdAgainHint.get
                    modelNumPwdAgainHintGetValue = modelNumPwdAgainHint.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // Views are written only after all reads are done, using the same masks as the read
            // blocks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumPwdHint, modelNumPwdHintGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumPwdAgainHint, modelNumPwdAgainHintGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.numPwdHint
        flag 1 (0x2L): model.numPwdAgainHint
        flag 2 (0x4L): model
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
