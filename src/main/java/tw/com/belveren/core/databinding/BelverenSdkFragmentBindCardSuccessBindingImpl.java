/*
 * Binds the layout's button to a click callback. The constructor maps the inflated tree into three
 * slots, keeps the root RelativeLayout, creates one callback with source id 1 and calls
 * invalidateAll. invalidateAll (0x4) and setMPresenter (0x2) record dirty bits in mDirtyFlags
 * under the instance lock, and executeBindings takes and clears them in one locked step. The only
 * view work is attaching that callback to buttonDetermine when bit 0x4 is set; clicks return
 * through _internalCallbackOnClick.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;

public class BelverenSdkFragmentBindCardSuccessBindingImpl extends BelverenSdkFragmentBindCardSuccessBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag. bottom_layout lands in bindings[2], while
        // bindings[1] holds the tagged buttonDetermine and bindings[0] the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private final View.OnClickListener mCallback210;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BelverenSdkFragmentBindCardSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentBindCardSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that marked these views for mapping, now that they are held in fields.
        this.buttonDetermine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback210 = new OnClickListener(this, 1);
        // Runs after the callback exists, so the first executeBindings, with bit 0x4 set, has a
        // non-null listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1L and any pending 0x2 are replaced by
                // 0x4, the only bit executeBindings checks.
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
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.other.model.BindCardSuccessPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.other.presenter.BindCardSuccessPagePresenter) variable);
        }
        else {
            // Unknown ids report false; a known id with a value of the wrong type throws
            // ClassCastException from the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.other.model.BindCardSuccessPageModel MModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows.
        this.mMModel = MModel;
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.other.presenter.BindCardSuccessPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter change; executeBindings reads mMPresenter but updates no
            // view for this bit alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2804);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter running meanwhile sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mPresenter
        tw.com.belveren.core.other.presenter.BindCardSuccessPagePresenter mPresenter = mMPresenter;
        // The listener is attached only on a full invalidation, so setMPresenter does not rewire
        // it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonDetermine.setOnClickListener(mCallback210);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View _view) {
        // Reached through mCallback210 with sourceId 1. It forwards this binding, the id, the
        // clicked view and a fixed integer to JniLib1708582744.cV.
        JniLib1708582744.cV(this, sourceId, _view, 2803);
    }
}
