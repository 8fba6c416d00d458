/*
 * Binds the foreigner-wait layout and routes clicks on buttonDetermine to the presenter's
 * onDetermine. The model setter sets bit 0x1, the presenter setter sets bit 0x2, and invalidateAll
 * replaces all bits with 0x4; each one then requests a rebind. executeBindings takes and clears
 * the bits, and only on a full pass (0x4) installs mCallback1 on the button. Clicks arrive at
 * _internalCallbackOnClick, which reads the presenter at that moment, so a presenter set after the
 * listener still receives them.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentForeignerWaitBindingImpl extends BelverenSdkFragmentForeignerWaitBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // buttonDetermine is slot 1, matching the cast in the constructor.
        sViewsWithIds.put(R.id.buttonDetermine, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public BelverenSdkFragmentForeignerWaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentForeignerWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, so onFieldChange never has a case to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets later lookups on the root view return this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback1 is created, because the full pass it schedules installs that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the full-pass bit that the executeBindings mask tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than BR.mModel or BR.mPresenter leaves variableSet false.
        if (BR.mModel == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setMModel((tw.com.belveren.core.register.model.ForeignerWaitPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.register.presenter.ForeignerWaitPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.register.model.ForeignerWaitPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // ORs so a pending presenter bit survives; for example 0x2 then this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies outside the lock, after the bit is recorded.
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.ForeignerWaitPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x2 does not reinstall the listener, and no reinstall is needed because the
            // click handler reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, any change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so a bit set during the pass is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals for the rest of the pass.
        tw.com.belveren.core.register.model.ForeignerWaitPageModel mModel = mMModel;
        tw.com.belveren.core.register.presenter.ForeignerWaitPagePresenter mPresenter = mMPresenter;

        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 is final, so setting it once per full pass is enough.
            this.buttonDetermine.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 belongs to mCallback1; other ids do nothing.
            case 1: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.core.register.presenter.ForeignerWaitPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                // A null presenter turns the click into a no-op.
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    // Called on the presenter held at click time, not the one held when the
                    // listener was installed.
                    mPresenter.onDetermine();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
