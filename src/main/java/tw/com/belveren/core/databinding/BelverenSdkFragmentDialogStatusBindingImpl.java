/*
 * Binds the status dialog layout so that a TextView shows the model's statusMessage string.
 * setMModel marks bit 0x2 and requests a rebind. executeBindings then reads
 * mModel.getStatusMessage(), registers that ObservableField as local field 0 so later changes to
 * it can mark bit 0x1, and sets the text. invalidateAll uses bit 0x8. All three bits fall inside
 * the 0xb mask that executeBindings tests. mDirtyFlags is shared between setters, change callbacks
 * and the binding pass under synchronized(this).
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentDialogStatusBindingImpl extends BelverenSdkFragmentDialogStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the status_image id to index 2, so mapBindings places that ImageView in
        // bindings[2], which the constructor passes up as statusImage.
        sViewsWithIds.put(R.id.status_image, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public BelverenSdkFragmentDialogStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentDialogStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable, the statusMessage field
        // registered at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of OR-ing it in, because a full rebind already covers every
                // other bit.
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
        // Unknown ids return false; a value of the wrong type fails the cast.
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.util.status.model.StatusDialogModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.util.status.presenter.StatusDialogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.util.status.model.StatusDialogModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x2 & 0xb is nonzero, so the next pass rereads statusMessage from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.util.status.presenter.StatusDialogPresenter MPresenter) {
        // Only stores the presenter; executeBindings never reads it, so no dirty bit or rebind is
        // needed.
        this.mMPresenter = MPresenter;
    }

    private boolean onChangeMModelStatusMessage(androidx.databinding.ObservableField<java.lang.String> MModelStatusMessage, int fieldId) {
        // Only a change to the whole field marks bit 0x1 and returns true; any other fieldId
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, observable, fieldId, 2881);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.util.status.model.StatusDialogModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelStatusMessage = null;
        java.lang.String mModelStatusMessageGet = null;

        // Mask 0xb equals 0x1 | 0x2 | 0x8, so a changed message, a new model or a full
        // invalidation all refresh the text; for example, flags 0x1 give 0x1 & 0xb = 0x1.
        if ((dirtyFlags & 0xbL) != 0) {

                if (mModel != null) {
                        // read mModel.statusMessage
                        mModelStatusMessage = mModel.getStatusMessage();
                }
                // Runs whenever the mask matches, so a null model registers null, which drops the
                // listener on any previously registered statusMessage field.
                updateRegistration(0, mModelStatusMessage);


                if (mModelStatusMessage != null) {
                    // read mModel.statusMessage.get()
                    mModelStatusMessageGet = mModelStatusMessage.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null model or null field leaves the value null; for example, after setMModel(null)
            // the TextView's text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelStatusMessageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.statusMessage
        flag 1 (0x2L): mModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
