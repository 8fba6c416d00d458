/*
 * Connects the collection-fail page to its model and presenter: the model's observable
 * failStatusMessage, a Spanned, is shown in tvFailStatusMessage, and a button click calls the
 * presenter's onDetermine. Setters and field changes set dirty bits and request a rebind.
 * executeBindings takes the bits under the lock, re-reads the model's field and keeps slot 0
 * registered to it, then sets the text and, on a full invalidate, attaches the click listener.
 * Because the click handler reads the presenter when the click happens, presenter changes need no
 * view update.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentCollectionFailBindingImpl extends BelverenSdkFragmentCollectionFailBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the views with ids. With the root at 0, the array needs 3 entries, the
        // count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFailStatusMessage, 1);
        sViewsWithIds.put(R.id.buttonDetermine, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public BelverenSdkFragmentCollectionFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentCollectionFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the observed failStatusMessage.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the no-variable flag 0x8. Since 0xb includes 0x8, a full invalidate
                // also refreshes the message.
                mDirtyFlags = 0x8L;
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
        // A known id with an object of another type throws at the cast; an unknown id returns
        // false without side effects.
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.collection.model.CollectionFailPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.collection.presenter.CollectionFailPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.collection.model.CollectionFailPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass read failStatusMessage from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.collection.presenter.CollectionFailPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // No view depends on bit 0x4; it only marks the binding as pending.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast must match the ObservableField<Spanned> that executeBindings registered
                // in slot 0.
                return onChangeMModelFailStatusMessage((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelFailStatusMessage(androidx.databinding.ObservableField<android.text.Spanned> MModelFailStatusMessage, int fieldId) {
        // Returns true only for BR._all, the id an ObservableField sends on set; true tells the
        // base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.collection.model.CollectionFailPageModel mModel = mMModel;
        tw.com.belveren.collection.presenter.CollectionFailPagePresenter mPresenter = mMPresenter;
        androidx.databinding.ObservableField<android.text.Spanned> mModelFailStatusMessage = null;
        android.text.Spanned mModelFailStatusMessageGetValue = null;

        // Mask 0xb = 0x8 | 0x2 | 0x1. For example, after onChangeMModelFailStatusMessage sets 0x1,
        // 0x1 & 0xb is nonzero, so the field is read again while the listener step (0x8) is
        // skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (mModel != null) {
                    // read mModel.failStatusMessage
                    mModelFailStatusMessage = mModel.getFailStatusMessage();
                }
                // Re-registering on each pass moves the observer to the current field. Passing
                // null drops the old observer, so a replaced model's field no longer triggers
                // rebinds.
                updateRegistration(0, mModelFailStatusMessage);

                if (mModelFailStatusMessage != null) {
                    // read mModel.failStatusMessage.get
                    mModelFailStatusMessageGetValue = mModelFailStatusMessage.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Null passes through when the model or its field is null or holds no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFailStatusMessage, mModelFailStatusMessageGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on bit 0x8, since the same listener instance stays attached afterwards.
            this.buttonDetermine.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.collection.presenter.CollectionFailPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                // Checks the local copy, so a presenter cleared on another thread cannot be called
                // as null. Without a presenter, the click is ignored.
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onDetermine();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.failStatusMessage
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
