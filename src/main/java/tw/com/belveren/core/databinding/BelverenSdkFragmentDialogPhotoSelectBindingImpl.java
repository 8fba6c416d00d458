/*
 * Binds the photo-select dialog layout to its presenter through click listeners. The constructor
 * maps three views (a root LinearLayout and two RelativeLayouts), creates two click callbacks with
 * source ids 1 and 2, and calls invalidateAll. The resulting executeBindings pass installs those
 * callbacks on the two RelativeLayouts, but only when the invalidate-all bit is set. Clicks come
 * back through _internalCallbackOnClick carrying the source id. mDirtyFlags is shared state
 * guarded by synchronized(this): setters raise bits in it, and executeBindings reads and clears
 * it.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;

public class BelverenSdkFragmentDialogPhotoSelectBindingImpl extends BelverenSdkFragmentDialogPhotoSelectBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback73;

    public BelverenSdkFragmentDialogPhotoSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 3-entry array; with no includes and no id map,
        // the entries come only from the layout's tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentDialogPhotoSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after mapping removes the marker mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback73 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with just the invalidate-all bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and that is the bit executeBindings tests before attaching
                // the click listeners.
                mDirtyFlags = 4;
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
        // Dispatches on the BR id: an id for neither variable returns false and changes nothing,
        // and a value of the wrong type fails the cast.
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.util.photo.model.PhotoSelectDialogModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.util.photo.presenter.PhotoSelectDialogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.util.photo.model.PhotoSelectDialogModel MModel) {
        // Only stores the model, with no dirty bit or rebind, since executeBindings reads nothing
        // from it.
        this.mMModel = MModel;
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.util.photo.presenter.PhotoSelectDialogPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Sets bit 0x2 and schedules a rebind; executeBindings acts only on 0x4, so this alone
            // does not reattach the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, observable, fieldId, 2877);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock lets setters that run during this
            // pass raise fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.util.photo.presenter.PhotoSelectDialogPresenter mPresenter = mMPresenter;

        // Listeners are set once per full invalidation; for example, after the constructor the
        // flags are 0x4, so both RelativeLayouts receive their callbacks.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback73);
            this.mboundView2.setOnClickListener(mCallback74);
        }
    }

    // Click dispatch for mCallback73 (id 1) and mCallback74 (id 2), handled natively
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2876);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
