/*
 * Implements the sub-type row binding. Setters store the model or presenter, set a bit in
 * mDirtyFlags and request a rebind, and executeBindings later turns the collected bits into view
 * updates. The name text comes from an ObservableField on the model, registered in local slot 0,
 * so a change to that field can set bit 0x1 and refresh the text without a new setMModel. The
 * inner layout gets one click listener, built in the constructor and attached only on a full
 * invalidation. mDirtyFlags is shared by the setters and the binding pass, and each method shown
 * reads or writes it under the binding's own lock.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.collection.model.AdapterProductSubTypeItemModel;
import tw.com.belveren.collection.presenter.AdapterProductSubTypeItemPresenter;
import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkAdapterProductSubTypeItemBindingImpl extends BelverenSdkAdapterProductSubTypeItemBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image has an ID but no binding expression, so it is looked up by R.id.image into
        // slot 3; the other views are found through their binding tags.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback178;

    public BelverenSdkAdapterProductSubTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-entry array from the inflated tree: 0 is the root, 1 the
        // clickable inner layout, 2 the name text and 3 the image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BelverenSdkAdapterProductSubTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses at index 0 for the
        // model's name field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags mapBindings relied on keeps them from being read as binding markers
        // again; setRootTag then stores this binding on the root so it can be found from that
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback178 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Comes after the views and the callback exist, because the first binding pass uses both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies inside both masks in executeBindings (0x8 &
                // 0xb = 0x8), so every view is set. Assigning instead of OR-ing drops earlier
                // bits, which the full pass covers anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, including the presenter bit 0x4 even though that
            // bit alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller setting variables generically can tell this layout
        // lacks them; a value of the wrong type throws ClassCastException at the cast.
        if (BR.mModel == variableId) {
            setMModel((AdapterProductSubTypeItemModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((AdapterProductSubTypeItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x2 is set so the scheduled pass reads the new model;
     * notifyPropertyChanged then tells listeners of BR.mModel.
     */
    public void setMModel(@Nullable AdapterProductSubTypeItemModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies outside both masks in executeBindings (0x4 & 0xb = 0, 0x4 & 0x8 = 0), so a
     * presenter change on its own leaves every view as it was.
     */
    public void setMPresenter(@Nullable AdapterProductSubTypeItemPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    // Field changes are dispatched in native code.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2654);
    }
    /**
     * Takes the observed name field. Only the BR._all id, which ObservableField.set reports, sets
     * bit 0x1 and returns true; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeMModelName(androidx.databinding.ObservableField<java.lang.String> MModelName, int fieldId) {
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
            // Copying and clearing the flags together under the lock means a setter running during
            // this pass sets fresh bits and schedules another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelName = null;
        tw.com.belveren.collection.model.AdapterProductSubTypeItemModel mModel = mMModel;
        tw.com.belveren.collection.presenter.AdapterProductSubTypeItemPresenter mPresenter = mMPresenter;

        // 0xb covers bits 0x1, 0x2 and 0x8: a name change, a new model or a full refresh. After
        // setMModel, for example, the flags are 0x2, and 0x2 & 0xb = 0x2, so the name is re-read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (mModel != null) {
                    // read mModel.name
                    mModelName = mModel.getName();
                }
                // This runs even when the field is null, so slot 0 stops observing the previous
                // model's name field once the model is replaced or cleared.
                updateRegistration(0, mModelName);


                if (mModelName != null) {
                    // read mModel.name.get()
                    mModelNameGet = mModelName.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback178 never changes, so it is attached only on the full-refresh bit and not
            // on every model change.
            this.mboundView1.setOnClickListener(mCallback178);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model or name leaves mModelNameGet null, which empties the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, mModelNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Takes clicks from mCallback178, with sourceId 1, and passes them along with this binding
        // to JniLib1708582744.cV.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2653);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.name
        flag 1 (0x2L): mModel
        flag 2 (0x4L): mPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
