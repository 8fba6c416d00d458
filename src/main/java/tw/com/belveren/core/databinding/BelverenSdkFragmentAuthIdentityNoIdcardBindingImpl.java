/*
 * Binds the auth-identity-no-idcard layout. Ten child views found by id are passed to the
 * superclass, and two variables, a model and a presenter, are set through setVariable or their
 * typed setters. Each setter stores the value, ORs its own bit into the dirty mask, notifies BR
 * listeners and asks for a rebind. executeBindings later takes the mask and the two values. The
 * mask is shared with invalidateAll and hasPendingBindings, and those methods read or write it
 * under the lock on this object.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentAuthIdentityNoIdcardBindingImpl extends BelverenSdkFragmentAuthIdentityNoIdcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so the ids
        // take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.birthDayEdit, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.buttonDetermine, 3);
        sViewsWithIds.put(R.id.cnameEdit, 4);
        sViewsWithIds.put(R.id.cnameText, 5);
        sViewsWithIds.put(R.id.cnameWarningText, 6);
        sViewsWithIds.put(R.id.emailWarningText, 7);
        sViewsWithIds.put(R.id.etEmail, 8);
        sViewsWithIds.put(R.id.idnoEdit, 9);
        sViewsWithIds.put(R.id.scrollView1, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkFragmentAuthIdentityNoIdcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentAuthIdentityNoIdcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers of the table: for example, slot 3 is R.id.buttonDetermine
        // as a TextView. A table change without matching casts puts views in the wrong fields or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ScrollView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, above 0x1 for the model and 0x2 for the presenter.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for either id throws ClassCastException here.
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.register.model.AuthIdentityNoIDCardPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.register.presenter.AuthIdentityNoIDCardPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.register.model.AuthIdentityNoIDCardPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // OR keeps bits already pending: setMModel then setMPresenter leaves 0x3, and 0x7 if
            // invalidateAll ran too.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.AuthIdentityNoIDCardPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setter that runs after this point sets its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Both values may be null if no setter has run.
        tw.com.belveren.core.register.model.AuthIdentityNoIDCardPageModel mModel = mMModel;
        tw.com.belveren.core.register.presenter.AuthIdentityNoIDCardPagePresenter mPresenter = mMPresenter;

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
