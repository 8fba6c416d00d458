package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Concrete policy binding. It has two click callbacks and two-way binding between the check box's
 * checked state and mModel.checkPolicy.
 */
public class BelverenSdkFragmentCollectionPolicyBindingImpl extends BelverenSdkFragmentCollectionPolicyBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The check box (slot 1) and button (slot 2) are absent here, so they are located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.webview_info_progressBar, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback166;
    private final android.view.View.OnClickListener mCallback165;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.checkPolicy
            boolean callbackArg_0 = checkbox.isChecked();
            // localize variables for thread safety
            // mModel.checkPolicy
            androidx.databinding.ObservableField<java.lang.Boolean> mModelCheckPolicy = null;
            // mModel
            tw.com.belveren.collection.model.CollectionPolicyPageModel mModel = mMModel;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.checkPolicy != null
            boolean mModelCheckPolicyJavaLangObjectNull = false;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelCheckPolicy = mModel.getCheckPolicy();

                mModelCheckPolicyJavaLangObjectNull = (mModelCheckPolicy) != (null);
                if (mModelCheckPolicyJavaLangObjectNull) {




                    // A changed value notifies observers, which sets flag 0x1 and schedules a
                    // rebind. The adapter's setChecked skips views already in that state, so this
                    // does not loop.
                    mModelCheckPolicy.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public BelverenSdkFragmentCollectionPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots in the bindings array, 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentCollectionPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 tracks mModel.checkPolicy through updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.buttonDetermine.setTag(null);
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback166 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback165 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8. Because 0x8 is also in the 0xb mask, the first pass both wires
                // the listeners and reads checkPolicy.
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
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.collection.model.CollectionPolicyPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.collection.presenter.CollectionPolicyPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.collection.model.CollectionPolicyPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.collection.presenter.CollectionPolicyPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other id returns false.
                return onChangeMModelCheckPolicy((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelCheckPolicy(androidx.databinding.ObservableField<java.lang.Boolean> MModelCheckPolicy, int fieldId) {
        // Only whole-field notifications count. ObservableField reports its changes as BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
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
        tw.com.belveren.collection.model.CollectionPolicyPageModel mModel = mMModel;
        tw.com.belveren.collection.presenter.CollectionPolicyPagePresenter mPresenter = mMPresenter;
        boolean modelCheckPolicyGet = false;
        // 0xb = 0x1 | 0x2 | 0x8. The value is re-read when the field, the model or everything
        // changed. A presenter-only change (0x4) skips this.
        if ((dirtyFlags & 0xbL) != 0) {

                // read mModel.checkPolicy
                androidx.databinding.ObservableField<java.lang.Boolean> mModelCheckPolicy = mModel != null ? mModel.getCheckPolicy() : null;
                // Moves the slot-0 listener to the current field and drops it from the old one. A
                // null field just unregisters.
                updateRegistration(0, mModelCheckPolicy);
                // read mModel.checkPolicy.get()
                modelCheckPolicyGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelCheckPolicy != null ? mModelCheckPolicy.get() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.buttonDetermine.setOnClickListener(mCallback166);
            this.checkbox.setOnClickListener(mCallback165);
            // Null is passed for the plain change listener, so only the inverse listener is
            // installed.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // On the first pass this runs after the inverse listener is installed. A state change
            // here therefore writes the same value back into checkPolicy.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, modelCheckPolicyGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the constructor: 1 is the check box and 2 is confirm. With a null
        // presenter, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                tw.com.belveren.collection.presenter.CollectionPolicyPagePresenter mPresenter = mMPresenter;
                // presenter != null
                boolean mPresenterJavaLangObjectNull = false;
                // presenter
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter.onCheckBox();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                tw.com.belveren.collection.presenter.CollectionPolicyPagePresenter mPresenter = mMPresenter;
                // presenter != null
                boolean mPresenterJavaLangObjectNull = false;
                // presenter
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
        flag 0 (0x1L): mModel.checkPolicy
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
