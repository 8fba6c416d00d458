/*
 * Binds the underage-wait layout by mapping the root, buttonDetermine and bottom_layout views,
 * then attaching one click callback to buttonDetermine in executeBindings. No model value is bound
 * into any view, so the base class gets zero observed fields. Bit 2 marks the presenter and bit 4
 * a full invalidation. Setters and invalidateAll set bits and request a rebind, and
 * executeBindings reads and clears the bits under the object lock.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.register.model.UnderageWaitPageModel;
import tw.com.belveren.core.register.presenter.UnderageWaitPagePresenter;

public class BelverenSdkFragmentUnderageWaitBindingImpl extends BelverenSdkFragmentUnderageWaitBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * It is created with source id 1, which is the id _internalCallbackOnClick receives for clicks
     * on buttonDetermine.
     */
    @Nullable
    private final View.OnClickListener mCallback158;

    static {
        // bottom_layout has only an id, so this table places it in slot 2.
        sViewsWithIds.put(R.id.bottom_layout, 2);
    }

    public BelverenSdkFragmentUnderageWaitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the root layout, 1 buttonDetermine and 2 bottom_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BelverenSdkFragmentUnderageWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[2], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.buttonDetermine.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.mCallback158 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            // Only bit 4 remains, and bit 4 alone decides whether the click listener is attached.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown BR ids return false, and a value of the wrong class throws ClassCastException at
        // its cast.
        if (BR.mModel == variableId) {
            this.setMModel((UnderageWaitPageModel)variable);
        } else {
            if (BR.mPresenter != variableId) {
                return false;
            }

            this.setMPresenter((UnderageWaitPagePresenter)variable);
        }

        return true;
    }

    public void setMModel(@Nullable UnderageWaitPageModel Model) {
        // Only the field is written here. No dirty bit, notification or rebind request follows,
        // and executeBindings never reads the model.
        this.mMModel = Model;
    }

    public void setMPresenter(@Nullable UnderageWaitPagePresenter Presenter) {
        this.mMPresenter = Presenter;
        synchronized(this){
            // executeBindings never tests bit 2, so a new presenter leaves the views unchanged,
            // though hasPendingBindings reports true until the next pass.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    // Dispatched through the native library.
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 3098);
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            // Taking and clearing the flags inside the lock keeps bits set during this pass for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UnderageWaitPagePresenter mPresenter = this.mMPresenter;
        // For example, the constructor leaves the flags at 4, so the first pass attaches
        // mCallback158. A later presenter change gives 2, and 2 & 4 is 0.
        if ((dirtyFlags & 4L) != 0L) {
            this.buttonDetermine.setOnClickListener(this.mCallback158);
        }

    }

    // Dispatched through the native library.
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 3097);
    }
}
