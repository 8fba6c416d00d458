/*
 * Implements the product type row binding. It fills one private text view with the model's
 * productTypeName and leaves the arrow views untouched. setMModel, and changes to that observable
 * name, set bits in mDirtyFlags and request a rebind; executeBindings then snapshots the bits,
 * re-reads the name and re-registers the observed field in slot 0. The single mask 0x7 covers
 * every bit, so any pending change rewrites the text.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.collection.model.AdapterProductTypeModel;
import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkAdapterProductTypeBindingImpl extends BelverenSdkAdapterProductTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow views have IDs but no expressions, so they are found by ID into slots 2 and 3;
        // the root and the text view come through binding tags as slots 0 and 1.
        sViewsWithIds.put(R.id.arrow_image, 2);
        sViewsWithIds.put(R.id.arrow_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public BelverenSdkAdapterProductTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 the root RelativeLayout, 1 the type name text, 2 the arrow
        // image and 3 the arrow view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BelverenSdkAdapterProductTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the markers mapBindings relied on keeps them from being read again; setRootTag
        // lets the binding be found from its root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and 0x4 & 0x7 = 0x4, so the first pass sets the
                // text even before a model arrives, leaving it empty.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; every bit lies inside 0x7, so a pending bit always means
            // the text will be rewritten.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.mModel is handled; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.mModel == variableId) {
            setMModel((AdapterProductTypeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks a new model; notifyPropertyChanged tells listeners of BR.mModel, and
     * requestRebind schedules the pass.
     */
    public void setMModel(@Nullable AdapterProductTypeModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    // Field changes are dispatched in native code.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2658);
    }
    /**
     * Only BR._all, the id ObservableField.set reports, sets bit 0x1 and returns true; any other
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeMModelProductTypeName(androidx.databinding.ObservableField<java.lang.String> MModelProductTypeName, int fieldId) {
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
            // Taking and clearing the flags together under the lock keeps a bit set by a
            // concurrent setter for the next scheduled pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelProductTypeNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelProductTypeName = null;
        tw.com.belveren.collection.model.AdapterProductTypeModel mModel = mMModel;

        // 0x7 = 0x1 | 0x2 | 0x4, so a name change, a new model or a full refresh each lead here.
        // For example, flags of 0x1 after the name field changes give 0x1 & 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (mModel != null) {
                    // read mModel.productTypeName
                    mModelProductTypeName = mModel.getProductTypeName();
                }
                // This runs with a null field too, so a previous model's name stops being observed
                // once the model is replaced or cleared.
                updateRegistration(0, mModelProductTypeName);


                if (mModelProductTypeName != null) {
                    // read mModel.productTypeName.get()
                    mModelProductTypeNameGet = mModelProductTypeName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as above, so the text is set exactly when the name was re-read; a
            // null name empties it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelProductTypeNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.productTypeName
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/
}
