/*
 * Binds one nationality item view: the root LinearLayout gets a click listener and nameText shows
 * the model's observable nationality name. Setters and field-change handlers only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;

public class BelverenSdkAdapterNationalityBindingImpl extends BelverenSdkAdapterNationalityBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback181;

    public BelverenSdkAdapterNationalityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the inflated tree: slot 0 is the root
        // LinearLayout and slot 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BelverenSdkAdapterNationalityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, matching slot 0, which executeBindings registers for
        // nationalityName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback181 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8, so the first pass attaches the listener
        // and fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 is the only bit that reattaches the click listener,
                // and mask 0xb includes it too.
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
            setMModel((tw.com.belveren.core.util.nationality.model.NationalityItemAdapterModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.util.nationality.presenter.NationalityItemAdapterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.util.nationality.model.NationalityItemAdapterModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0xb, so the next pass re-reads nationalityName and moves its
            // observer to the new model's field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.util.nationality.presenter.NationalityItemAdapterPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x4 is in neither mask that executeBindings tests, so a presenter change alone
            // updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2625);
    }
    private boolean onChangeMModelNationalityName(androidx.databinding.ObservableField<java.lang.String> MModelNationalityName, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
        // schedules nothing.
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
            // Zeroing under the lock keeps any bits set while this pass runs for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.util.nationality.model.NationalityItemAdapterModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelNationalityName = null;
        java.lang.String mModelNationalityNameGet = null;
        tw.com.belveren.core.util.nationality.presenter.NationalityItemAdapterPresenter mPresenter = mMPresenter;

        // Example: after setMModel the flags are 0x2; 0x2 & 0xb is nonzero, so the text refreshes,
        // while 0x2 & 0x8 is zero, so the listener is not reattached.
        if ((dirtyFlags & 0xbL) != 0) {


                if (mModel != null) {
                    // read mModel.nationalityName
                    mModelNationalityName = mModel.getNationalityName();
                }
                // Runs even with a null model, so slot 0 always tracks the current field; a null
                // model or field leaves nameText receiving null.
                updateRegistration(0, mModelNationalityName);


                if (mModelNationalityName != null) {
                    // read mModel.nationalityName.get()
                    mModelNationalityNameGet = mModelNationalityName.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback181);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mModelNationalityNameGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2624);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.nationalityName
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
